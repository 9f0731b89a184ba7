/*
 * Wraps the item_special_time layout: a ConstraintLayout root, a nested ConstraintLayout, four
 * TextViews and one ShapeRoundTextView, each held in a final public field. bind runs six child
 * lookups and one root cast in field-name order and stops at the first missing id, so any binding
 * it returns has every view set. The root appears twice, as getRoot() and as item, and both are
 * the same object.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.valroto.chargingstation.wideget.ShapeRoundTextView;

public final class ItemSpecialTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final ShapeRoundTextView stvCompleted;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView weekRecyclerView;

  @NonNull
  public static ItemSpecialTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; attaching, if asked for, is done by addView on the
    // next lines.
    View root = inflater.inflate(R.layout.item_special_time, parent, false);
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

  private ItemSpecialTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView endTimeTv,
      @NonNull ConstraintLayout item, @NonNull TextView startTimeTv,
      @NonNull ShapeRoundTextView stvCompleted, @NonNull TextView textView2,
      @NonNull TextView weekRecyclerView) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.endTimeTv = endTimeTv;
    this.item = item;
    this.startTimeTv = startTimeTv;
    this.stvCompleted = stvCompleted;
    this.textView2 = textView2;
    this.weekRecyclerView = weekRecyclerView;
  }

  @NonNull
  public static ItemSpecialTimeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // The nested layout is found by id like any other child. item below differs: it is the root
      // and needs no search.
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

      // Any root that is not a ConstraintLayout throws ClassCastException here, after
      // constraintLayout2 and end_time_tv were found.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.stv_completed;
      // The target type comes from the declared variable, so the view with this id must be a
      // ShapeRoundTextView or a subclass. Anything else throws ClassCastException instead of
      // reaching the null check.
      ShapeRoundTextView stvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (stvCompleted == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.week_recyclerView;
      // The variable and its field are both typed TextView, so the view with the week_recyclerView
      // id must be a TextView for this assignment to succeed.
      TextView weekRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (weekRecyclerView == null) {
        break missingId;
      }

      return new ItemSpecialTimeBinding((ConstraintLayout) rootView, constraintLayout2, endTimeTv,
          item, startTimeTv, stvCompleted, textView2, weekRecyclerView);
    }
    // Example: if start_time_tv and textView2 are both missing, id was last set at the
    // start_time_tv step, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
