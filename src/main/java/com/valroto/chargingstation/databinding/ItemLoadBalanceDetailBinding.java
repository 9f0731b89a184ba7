/*
 * Wraps the item_load_balance_detail layout: a ConstraintLayout root holding four TextViews and
 * one ImageView. bind fetches each child once and keeps it in a final public field. inflate builds
 * the view tree and passes it to bind; callers then set text and images through the fields and
 * place the result via getRoot().
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

public final class ItemLoadBalanceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView current;

  @NonNull
  public final TextView sn;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final ImageView typeIv;

  @NonNull
  public static ItemLoadBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_load_balance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemLoadBalanceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView current, @NonNull TextView sn, @NonNull TextView state,
      @NonNull TextView textView19, @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.current = current;
    this.sn = sn;
    this.state = state;
    this.textView19 = textView19;
    this.typeIv = typeIv;
  }

  @NonNull
  public static ItemLoadBalanceDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // Children are checked in this order, so only the first missing one is reported even when
      // several are absent.
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.sn;
      TextView sn = ViewBindings.findChildViewById(rootView, id);
      if (sn == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // findChildViewById infers its return type from the assignment. A view with this id that is
      // not an ImageView therefore fails with ClassCastException instead of returning null.
      id = R.id.typeIv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      // The private constructor is reached only here, after every lookup has passed, so each field
      // of an instance is non-null.
      return new ItemLoadBalanceDetailBinding((ConstraintLayout) rootView, current, sn, state,
          textView19, typeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
