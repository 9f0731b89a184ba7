/*
 * Binds the item_appointment_time layout to typed fields: a ConstraintLayout root and eight
 * required children. The children are a nested ConstraintLayout, an ImageView, five TextViews and
 * a plain View. inflate builds the tree and passes the root to bind. bind resolves the children in
 * field order and stops at the first missing one, turning its id into the NullPointerException
 * message. The root is held twice, as rootView and as item, so both fields always refer to the
 * same layout.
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

public final class ItemAppointmentTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView endTimeTv;

  /**
   * Same object as rootView; bind assigns the cast root here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView timeTypeTv;

  /**
   * Declared as View, so any view type carrying the v_time_uncheck id satisfies the lookup.
   */
  @NonNull
  public final View vTimeUncheck;

  /**
   * The generic lookup result is cast to TextView on assignment, so a view of another type with
   * this id causes a ClassCastException, not a missing-view error.
   */
  @NonNull
  public final TextView weekRecyclerView;

  @NonNull
  public static ItemAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies the parent's layout params; the addView below
    // attaches only when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_appointment_time, parent, false);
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

  private ItemAppointmentTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView endTimeTv,
      @NonNull ConstraintLayout item, @NonNull ImageView ivTime, @NonNull TextView startTimeTv,
      @NonNull TextView textView2, @NonNull TextView timeTypeTv, @NonNull View vTimeUncheck,
      @NonNull TextView weekRecyclerView) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.endTimeTv = endTimeTv;
    this.item = item;
    this.ivTime = ivTime;
    this.startTimeTv = startTimeTv;
    this.textView2 = textView2;
    this.timeTypeTv = timeTypeTv;
    this.vTimeUncheck = vTimeUncheck;
    this.weekRecyclerView = weekRecyclerView;
  }

  @NonNull
  public static ItemAppointmentTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // If both constraintLayout2 and end_time_tv are absent, only constraintLayout2 is reported,
      // since each check breaks out at once.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root of the wrong type fails with
      // ClassCastException only after constraintLayout2 and end_time_tv are found.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.time_type_tv;
      TextView timeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTypeTv == null) {
        break missingId;
      }

      id = R.id.v_time_uncheck;
      View vTimeUncheck = ViewBindings.findChildViewById(rootView, id);
      if (vTimeUncheck == null) {
        break missingId;
      }

      // The last lookup: if every earlier one succeeded and this one fails, the error names
      // week_recyclerView.
      id = R.id.week_recyclerView;
      TextView weekRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weekRecyclerView == null) {
        break missingId;
      }

      return new ItemAppointmentTimeBinding((ConstraintLayout) rootView, constraintLayout2,
          endTimeTv, item, ivTime, startTimeTv, textView2, timeTypeTv, vTimeUncheck,
          weekRecyclerView);
    }
    // id holds the lookup that broke out of the block; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
