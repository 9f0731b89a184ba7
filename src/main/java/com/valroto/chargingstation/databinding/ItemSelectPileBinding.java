/*
 * Binds the item_select_pile layout, giving a list row typed access to its text, its image and its
 * ConstraintLayout root, which is also exposed as item. bind checks the two children around a cast
 * of the root and builds the instance only when both exist. The inflate overloads create the view
 * tree first and delegate to bind.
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

public final class ItemSelectPileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView iv;

  @NonNull
  public static ItemSelectPileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null, or
    // addView below fails.
    View root = inflater.inflate(R.layout.item_select_pile, parent, false);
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

  private ItemSelectPileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countryName,
      @NonNull ConstraintLayout item, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.item = item;
    this.iv = iv;
  }

  @NonNull
  public static ItemSelectPileBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // item and getRoot() refer to the same view. The cast fails with ClassCastException for any
      // root that is not a ConstraintLayout.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      return new ItemSelectPileBinding((ConstraintLayout) rootView, countryName, item, iv);
    }
    // Example: if country_name is found but iv is not, id holds R.id.iv and the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
