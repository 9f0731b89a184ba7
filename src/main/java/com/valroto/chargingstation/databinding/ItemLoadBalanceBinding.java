/*
 * Holds typed references to the item_load_balance views: a checkbox, two images, a text and the
 * ConstraintLayout root, which is exposed both as getRoot() and as the public item field. bind
 * validates four children in order and casts the root itself for item, so item and getRoot() are
 * the same object. Callers get an instance either by inflating a fresh tree or by binding a view
 * that is already inflated.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

public final class ItemLoadBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView warning;

  @NonNull
  public static ItemLoadBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. The parent only lends layout params, and the addView call
    // below does any attaching.
    View root = inflater.inflate(R.layout.item_load_balance, parent, false);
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

  private ItemLoadBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView imageView, @NonNull ConstraintLayout item, @NonNull TextView name,
      @NonNull ImageView warning) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imageView = imageView;
    this.item = item;
    this.name = name;
    this.warning = warning;
  }

  @NonNull
  public static ItemLoadBalanceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // item is the root itself, not a child, so it has no lookup or null check. A root that is
      // not a ConstraintLayout throws ClassCastException here, and only after checkbox and
      // imageView were found.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.warning;
      ImageView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      return new ItemLoadBalanceBinding((ConstraintLayout) rootView, checkbox, imageView, item, name,
          warning);
    }
    // Example: if imageView is present but name is missing, id was last set to R.id.name. The
    // message then ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
