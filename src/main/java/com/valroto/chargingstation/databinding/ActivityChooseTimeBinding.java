/*
 * Gives typed access to the views of the activity_choose_time layout through thirteen public
 * fields plus its ConstraintLayout root. inflate builds the view tree and passes it to bind. bind
 * looks up every required id in a fixed order, wraps the included title view in a TopBarBinding,
 * and only then calls the private constructor. Callers read the fields and getRoot after that.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.valroto.chargingstation.wideget.ShapeRoundTextView;

public final class ActivityChooseTimeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root it is given to ConstraintLayout, so a layout
   * with another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consTime;

  @NonNull
  public final ConstraintLayout cvTimeEnd;

  @NonNull
  public final ConstraintLayout cvTimeStart;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvSpecialTimeList;

  @NonNull
  public final RecyclerView rvTimeWeek;

  @NonNull
  public final ShapeRoundTextView stvSave;

  /**
   * Holds the nested binding for the included top bar, built from the view with id title rather
   * than that view itself.
   */
  @NonNull
  public final TopBarBinding title;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final View unchecked;

  /**
   * Private, so every instance comes from bind after all thirteen lookups have succeeded. Each
   * argument is stored unchanged.
   */
  private ActivityChooseTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTime, @NonNull ConstraintLayout cvTimeEnd,
      @NonNull ConstraintLayout cvTimeStart, @NonNull ImageView ivEnd, @NonNull ImageView ivStart,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvSpecialTimeList,
      @NonNull RecyclerView rvTimeWeek, @NonNull ShapeRoundTextView stvSave,
      @NonNull TopBarBinding title, @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart,
      @NonNull View unchecked) {
    this.rootView = rootView;
    this.consTime = consTime;
    this.cvTimeEnd = cvTimeEnd;
    this.cvTimeStart = cvTimeStart;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.linearLayout = linearLayout;
    this.rvSpecialTimeList = rvSpecialTimeList;
    this.rvTimeWeek = rvTimeWeek;
    this.stvSave = stvSave;
    this.title = title;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.unchecked = unchecked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so that inflate returns the new root rather than the
    // parent. Passing parent still lets the root take layout params that suit it.
    View root = inflater.inflate(R.layout.activity_choose_time, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found. For example, if cons_time and cv_time_end exist but cv_time_start does not, id
      // holds R.id.cv_time_start and the later views are never searched.
      id = R.id.cons_time;
      ConstraintLayout consTime = ViewBindings.findChildViewById(rootView, id);
      if (consTime == null) {
        break missingId;
      }

      id = R.id.cv_time_end;
      ConstraintLayout cvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (cvTimeEnd == null) {
        break missingId;
      }

      id = R.id.cv_time_start;
      ConstraintLayout cvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (cvTimeStart == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rv_special_time_list;
      RecyclerView rvSpecialTimeList = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialTimeList == null) {
        break missingId;
      }

      id = R.id.rv_time_week;
      RecyclerView rvTimeWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeWeek == null) {
        break missingId;
      }

      id = R.id.stv_save;
      ShapeRoundTextView stvSave = ViewBindings.findChildViewById(rootView, id);
      if (stvSave == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because its typed wrapper is the nested TopBarBinding created
      // just below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopBarBinding binding_title = TopBarBinding.bind(title);

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.unchecked;
      View unchecked = ViewBindings.findChildViewById(rootView, id);
      if (unchecked == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new ActivityChooseTimeBinding((ConstraintLayout) rootView, consTime, cvTimeEnd,
          cvTimeStart, ivEnd, ivStart, linearLayout, rvSpecialTimeList, rvTimeWeek, stvSave,
          binding_title, tvTimeEnd, tvTimeStart, unchecked);
    }
    // Runs only after a break. It turns the numeric id into its resource name, so the message ends
    // with something like id/cv_time_start instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
