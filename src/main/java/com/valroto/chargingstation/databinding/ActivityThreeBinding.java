/*
 * Binds the views of the activity_three layout into typed final fields: a save control, two text
 * views, three plain views and the included title bar wrapped in a TopBarBinding. inflate builds
 * R.layout.activity_three and passes the result to bind, which checks each required id in order
 * before constructing the object. bind fails with a NullPointerException naming the first missing
 * id, and the root must be a ConstraintLayout.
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

public final class ActivityThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeRoundTextView stvSave;

  @NonNull
  public final TopBarBinding title;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View vIntervalUncheck;

  @NonNull
  public final View vNumUncheck;

  @NonNull
  public final View vSaveUncheck;

  private ActivityThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeRoundTextView stvSave, @NonNull TopBarBinding title,
      @NonNull TextView tvInterval, @NonNull TextView tvNum, @NonNull View vIntervalUncheck,
      @NonNull View vNumUncheck, @NonNull View vSaveUncheck) {
    this.rootView = rootView;
    this.stvSave = stvSave;
    this.title = title;
    this.tvInterval = tvInterval;
    this.tvNum = tvNum;
    this.vIntervalUncheck = vIntervalUncheck;
    this.vNumUncheck = vNumUncheck;
    this.vSaveUncheck = vSaveUncheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching happens on the next lines, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order stv_save, title, tv_interval, tv_num and then the three uncheck
   * views. The first null stops the search, so later ids are never checked.
   */
  @NonNull
  public static ActivityThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.stv_save;
      ShapeRoundTextView stvSave = ViewBindings.findChildViewById(rootView, id);
      if (stvSave == null) {
        break missingId;
      }

      // The title view is found as a plain View and then bound through TopBarBinding. Any
      // exception from that call escapes directly rather than through the missingId path.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopBarBinding binding_title = TopBarBinding.bind(title);

      id = R.id.tv_interval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.v_interval_uncheck;
      View vIntervalUncheck = ViewBindings.findChildViewById(rootView, id);
      if (vIntervalUncheck == null) {
        break missingId;
      }

      id = R.id.v_num_uncheck;
      View vNumUncheck = ViewBindings.findChildViewById(rootView, id);
      if (vNumUncheck == null) {
        break missingId;
      }

      id = R.id.v_save_uncheck;
      View vSaveUncheck = ViewBindings.findChildViewById(rootView, id);
      if (vSaveUncheck == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the only check on the root's type, and it throws
      // ClassCastException for any other root.
      return new ActivityThreeBinding((ConstraintLayout) rootView, stvSave, binding_title,
          tvInterval, tvNum, vIntervalUncheck, vNumUncheck, vSaveUncheck);
    }
    // id still holds the value from the failed lookup; for example, a layout without v_num_uncheck
    // is reported with a name ending in id/v_num_uncheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
