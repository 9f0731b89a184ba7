/*
 * Wraps the item_select_country layout: a text, two images and the ConstraintLayout root, which is
 * exposed both through getRoot() and through the itemCountry field. bind checks country_name, then
 * takes the root as itemCountry, then checks the two images. It constructs the binding only when
 * none of them is missing.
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

public final class ItemSelectCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ConstraintLayout itemCountry;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView nationalFlag;

  @NonNull
  public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the row has no layout params until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_country, parent, false);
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

  private ItemSelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryName, @NonNull ConstraintLayout itemCountry,
      @NonNull ImageView ivCountry, @NonNull ImageView nationalFlag) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.itemCountry = itemCountry;
    this.ivCountry = ivCountry;
    this.nationalFlag = nationalFlag;
  }

  @NonNull
  public static ItemSelectCountryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // itemCountry is the root itself, so it needs no lookup or null check. A root of another
      // type throws ClassCastException here, once country_name has already been found.
      ConstraintLayout itemCountry = (ConstraintLayout) rootView;

      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.national_flag;
      ImageView nationalFlag = ViewBindings.findChildViewById(rootView, id);
      if (nationalFlag == null) {
        break missingId;
      }

      return new ItemSelectCountryBinding((ConstraintLayout) rootView, countryName, itemCountry,
          ivCountry, nationalFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException. Example: when iv_country is absent, the
    // message is "Missing required view with ID: " followed by that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
