/*
 * Binds the item_fault_list layout: its LinearLayout root and two TextViews are looked up once and
 * kept in final fields for a list row to fill. inflate creates the view tree and hands it to bind.
 * bind checks the children in a fixed order and builds the instance only when every one is
 * present.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

public final class ItemFaultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFaultName;

  @NonNull
  public final TextView tvFaultStatus;

  @NonNull
  public static ItemFaultListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fault_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemFaultListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFaultName,
      @NonNull TextView tvFaultStatus) {
    this.rootView = rootView;
    this.tvFaultName = tvFaultName;
    this.tvFaultStatus = tvFaultStatus;
  }

  @NonNull
  public static ItemFaultListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.tv_fault_name;
      TextView tvFaultName = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultName == null) {
        break missingId;
      }

      // Reached only after tv_fault_name was found. If both views are absent, the exception names
      // tv_fault_name, because id still holds that first value.
      id = R.id.tv_fault_status;
      TextView tvFaultStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFaultStatus == null) {
        break missingId;
      }

      return new ItemFaultListBinding((LinearLayout) rootView, tvFaultName, tvFaultStatus);
    }
    // getResourceName turns the int id into its package:type/entry name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
