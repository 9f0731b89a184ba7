/*
 * Binds the item_device_list layout to typed fields: a ConstraintLayout root and nine required
 * children. The children are two ImageViews, two AppCompatTextViews, three TextViews, a nested
 * ConstraintLayout and a plain View. inflate builds the tree and hands the root to bind. bind
 * resolves the children in field order and stops at the first missing one, throwing a
 * NullPointerException with its resource name. The root is held both as rootView and as clItem,
 * while tagCl is a separate view found by its own id.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView dot;

  @NonNull
  public final ImageView ivBlue;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ConstraintLayout tagCl;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvDeviceSn;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvRssi;

  /**
   * Typed as View, so whatever widget carries view_one is accepted.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the row its parent's layout params; the addView
    // below attaches it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull TextView dot, @NonNull ImageView ivBlue,
      @NonNull ImageView ivCloud, @NonNull ConstraintLayout tagCl,
      @NonNull AppCompatTextView tvDeviceName, @NonNull AppCompatTextView tvDeviceSn,
      @NonNull TextView tvOwner, @NonNull TextView tvRssi, @NonNull View viewOne) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.dot = dot;
    this.ivBlue = ivBlue;
    this.ivCloud = ivCloud;
    this.tagCl = tagCl;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
    this.tvOwner = tvOwner;
    this.tvRssi = tvRssi;
    this.viewOne = viewOne;
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root of the wrong type throws ClassCastException
      // before any child is checked.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Checks run in this order: with dot and iv_blue both missing, only dot is reported.
      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.iv_blue;
      ImageView ivBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.iv_cloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      // Unlike clItem, which is the root itself, tagCl comes from a lookup and must exist as a
      // ConstraintLayout with this id.
      id = R.id.tag_cl;
      ConstraintLayout tagCl = ViewBindings.findChildViewById(rootView, id);
      if (tagCl == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      // The lookup result is cast to AppCompatTextView, so the view with this id must be that type
      // or a subclass.
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      AppCompatTextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_rssi;
      TextView tvRssi = ViewBindings.findChildViewById(rootView, id);
      if (tvRssi == null) {
        break missingId;
      }

      // The final check: when it passes, all nine children exist and the binding is built below.
      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      return new ItemDeviceListBinding((ConstraintLayout) rootView, clItem, dot, ivBlue, ivCloud,
          tagCl, tvDeviceName, tvDeviceSn, tvOwner, tvRssi, viewOne);
    }
    // id holds the first failed lookup's id, whose resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
