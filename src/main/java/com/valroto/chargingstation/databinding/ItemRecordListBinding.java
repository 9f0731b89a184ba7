/*
 * Binds the item_record_list layout, whose root is a CardView, to five TextViews that a record row
 * fills in. inflate creates the row, and bind resolves the five children in turn, throwing on the
 * first id it cannot find, so any binding it returns is complete. getRoot hands back the CardView
 * for a parent or adapter to display.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

public final class ItemRecordListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvElectricity;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvTimeCost;

  @NonNull
  public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent only lends layout
    // params and addView below does the attaching, so getRoot() is the card, not the parent.
    View root = inflater.inflate(R.layout.item_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private ItemRecordListBinding(@NonNull CardView rootView, @NonNull TextView tvDeviceSn,
      @NonNull TextView tvElectricity, @NonNull TextView tvRecordName,
      @NonNull TextView tvRecordTime, @NonNull TextView tvTimeCost) {
    this.rootView = rootView;
    this.tvDeviceSn = tvDeviceSn;
    this.tvElectricity = tvElectricity;
    this.tvRecordName = tvRecordName;
    this.tvRecordTime = tvRecordTime;
    this.tvTimeCost = tvTimeCost;
  }

  @NonNull
  public static ItemRecordListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // Lookups run from tv_device_sn to tv_time_cost. If tv_electricity and tv_record_time are
      // both missing, only tv_electricity is reported.
      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_electricity;
      TextView tvElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricity == null) {
        break missingId;
      }

      id = R.id.tv_record_name;
      TextView tvRecordName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordName == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_time_cost;
      TextView tvTimeCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCost == null) {
        break missingId;
      }

      // A root other than a CardView throws ClassCastException here, but only after all five
      // children were found.
      return new ItemRecordListBinding((CardView) rootView, tvDeviceSn, tvElectricity, tvRecordName,
          tvRecordTime, tvTimeCost);
    }
    // This line runs only when some lookup failed. id still holds the id that failed; for example,
    // if only the last lookup fails it is R.id.tv_time_cost, and the message carries that view's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
