/*
 * Binds the activity_advanced_setting layout, whose root is a LinearLayoutCompat, to 28 public
 * fields: 27 views and one nested TopBarBinding for the title. inflate builds the tree from the
 * resource and passes its root to bind. bind looks up each ID in a fixed order and constructs the
 * instance only when every lookup succeeds. The fields cover CheckBoxes, ConstraintLayout and
 * ShapeRoundLinearlayout containers, TextViews, a SeekBar inside a FrameLayout, and several plain
 * Views, and none is reassigned after construction.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.valroto.chargingstation.wideget.ShapeRoundLinearlayout;

public final class ActivityAdvancedSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete LinearLayoutCompat type, so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is final and filled once from the matching lookup in bind, so it is non-null
   * on any constructed instance.
   */
  @NonNull
  public final CheckBox cbRippleControl;

  @NonNull
  public final CheckBox checkboxPe;

  @NonNull
  public final CheckBox checkboxS2;

  /**
   * The five ConstraintLayout fields share one type, so only their order in the constructor call
   * keeps each bound to its own ID.
   */
  @NonNull
  public final ConstraintLayout clInterval;

  @NonNull
  public final ConstraintLayout clNum;

  @NonNull
  public final ConstraintLayout clPe;

  @NonNull
  public final ConstraintLayout clRippleControl;

  @NonNull
  public final ConstraintLayout clS2;

  @NonNull
  public final FrameLayout flLed;

  @NonNull
  public final TextView ledNum;

  /**
   * ledSb is bound as a SeekBar, and ledNum and flLed are separate fields; nothing here links
   * their values, so any syncing between them happens in calling code.
   */
  @NonNull
  public final SeekBar ledSb;

  @NonNull
  public final ShapeRoundLinearlayout srInterval;

  @NonNull
  public final ShapeRoundLinearlayout srNum;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Holds the binding returned by TopBarBinding.bind rather than the view found under R.id.title,
   * so its children are reached through this object.
   */
  @NonNull
  public final TopBarBinding title;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPe;

  @NonNull
  public final TextView tvRippleControl;

  @NonNull
  public final TextView tvS2;

  /**
   * The six v...Uncheck fields are typed as plain View, so only View members are reachable on them
   * without a cast.
   */
  @NonNull
  public final View vLedUncheck;

  @NonNull
  public final View vNumUncheck;

  @NonNull
  public final View vPeUncheck;

  @NonNull
  public final View vRippleControlUncheck;

  @NonNull
  public final View vS2Uncheck;

  @NonNull
  public final View vTvIntervalUncheck;

  /**
   * Private, and bind is its only caller. Several parameters share a type (three CheckBoxes, five
   * ConstraintLayouts, nine TextViews, six Views), so a swapped argument would still compile and
   * silently bind a field to the wrong view.
   */
  private ActivityAdvancedSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox cbRippleControl, @NonNull CheckBox checkboxPe, @NonNull CheckBox checkboxS2,
      @NonNull ConstraintLayout clInterval, @NonNull ConstraintLayout clNum,
      @NonNull ConstraintLayout clPe, @NonNull ConstraintLayout clRippleControl,
      @NonNull ConstraintLayout clS2, @NonNull FrameLayout flLed, @NonNull TextView ledNum,
      @NonNull SeekBar ledSb, @NonNull ShapeRoundLinearlayout srInterval,
      @NonNull ShapeRoundLinearlayout srNum, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TopBarBinding title,
      @NonNull TextView tvInterval, @NonNull TextView tvNum, @NonNull TextView tvPe,
      @NonNull TextView tvRippleControl, @NonNull TextView tvS2, @NonNull View vLedUncheck,
      @NonNull View vNumUncheck, @NonNull View vPeUncheck, @NonNull View vRippleControlUncheck,
      @NonNull View vS2Uncheck, @NonNull View vTvIntervalUncheck) {
    this.rootView = rootView;
    this.cbRippleControl = cbRippleControl;
    this.checkboxPe = checkboxPe;
    this.checkboxS2 = checkboxS2;
    this.clInterval = clInterval;
    this.clNum = clNum;
    this.clPe = clPe;
    this.clRippleControl = clRippleControl;
    this.clS2 = clS2;
    this.flLed = flLed;
    this.ledNum = ledNum;
    this.ledSb = ledSb;
    this.srInterval = srInterval;
    this.srNum = srNum;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.title = title;
    this.tvInterval = tvInterval;
    this.tvNum = tvNum;
    this.tvPe = tvPe;
    this.tvRippleControl = tvRippleControl;
    this.tvS2 = tvS2;
    this.vLedUncheck = vLedUncheck;
    this.vNumUncheck = vNumUncheck;
    this.vPeUncheck = vPeUncheck;
    this.vRippleControlUncheck = vRippleControlUncheck;
    this.vS2Uncheck = vS2Uncheck;
    this.vTvIntervalUncheck = vTvIntervalUncheck;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is inflated without parent layout parameters and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvancedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_advanced_setting, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the root stays attached to
      // parent. A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvancedSettingBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its ID set, which is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first absent ID is the one reported. Later IDs are
      // never checked, so a single failure names at most one missing view.
      id = R.id.cb_ripple_control;
      // The result is typed by its assignment target. A view that has the right ID but a different
      // class fails with ClassCastException, not with the missing-ID message.
      CheckBox cbRippleControl = ViewBindings.findChildViewById(rootView, id);
      if (cbRippleControl == null) {
        break missingId;
      }

      id = R.id.checkbox_pe;
      CheckBox checkboxPe = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPe == null) {
        break missingId;
      }

      id = R.id.checkbox_s2;
      CheckBox checkboxS2 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxS2 == null) {
        break missingId;
      }

      id = R.id.cl_interval;
      ConstraintLayout clInterval = ViewBindings.findChildViewById(rootView, id);
      if (clInterval == null) {
        break missingId;
      }

      id = R.id.cl_num;
      ConstraintLayout clNum = ViewBindings.findChildViewById(rootView, id);
      if (clNum == null) {
        break missingId;
      }

      id = R.id.cl_pe;
      ConstraintLayout clPe = ViewBindings.findChildViewById(rootView, id);
      if (clPe == null) {
        break missingId;
      }

      id = R.id.cl_ripple_control;
      ConstraintLayout clRippleControl = ViewBindings.findChildViewById(rootView, id);
      if (clRippleControl == null) {
        break missingId;
      }

      id = R.id.cl_s2;
      ConstraintLayout clS2 = ViewBindings.findChildViewById(rootView, id);
      if (clS2 == null) {
        break missingId;
      }

      id = R.id.fl_led;
      FrameLayout flLed = ViewBindings.findChildViewById(rootView, id);
      if (flLed == null) {
        break missingId;
      }

      id = R.id.led_num;
      TextView ledNum = ViewBindings.findChildViewById(rootView, id);
      if (ledNum == null) {
        break missingId;
      }

      id = R.id.led_sb;
      SeekBar ledSb = ViewBindings.findChildViewById(rootView, id);
      if (ledSb == null) {
        break missingId;
      }

      id = R.id.sr_interval;
      ShapeRoundLinearlayout srInterval = ViewBindings.findChildViewById(rootView, id);
      if (srInterval == null) {
        break missingId;
      }

      id = R.id.sr_num;
      ShapeRoundLinearlayout srNum = ViewBindings.findChildViewById(rootView, id);
      if (srNum == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs right after the title null check, so anything it throws propagates
      // before tv_interval and the later IDs are looked up.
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

      id = R.id.tv_pe;
      TextView tvPe = ViewBindings.findChildViewById(rootView, id);
      if (tvPe == null) {
        break missingId;
      }

      id = R.id.tv_ripple_control;
      TextView tvRippleControl = ViewBindings.findChildViewById(rootView, id);
      if (tvRippleControl == null) {
        break missingId;
      }

      id = R.id.tv_s2;
      TextView tvS2 = ViewBindings.findChildViewById(rootView, id);
      if (tvS2 == null) {
        break missingId;
      }

      id = R.id.v_led_uncheck;
      View vLedUncheck = ViewBindings.findChildViewById(rootView, id);
      if (vLedUncheck == null) {
        break missingId;
      }

      id = R.id.v_num_uncheck;
      View vNumUncheck = ViewBindings.findChildViewById(rootView, id);
      if (vNumUncheck == null) {
        break missingId;
      }

      id = R.id.v_pe_uncheck;
      View vPeUncheck = ViewBindings.findChildViewById(rootView, id);
      if (vPeUncheck == null) {
        break missingId;
      }

      id = R.id.v_ripple_control_uncheck;
      View vRippleControlUncheck = ViewBindings.findChildViewById(rootView, id);
      if (vRippleControlUncheck == null) {
        break missingId;
      }

      id = R.id.v_s2_uncheck;
      View vS2Uncheck = ViewBindings.findChildViewById(rootView, id);
      if (vS2Uncheck == null) {
        break missingId;
      }

      id = R.id.v_tv_interval_uncheck;
      View vTvIntervalUncheck = ViewBindings.findChildViewById(rootView, id);
      if (vTvIntervalUncheck == null) {
        break missingId;
      }

      // Reached only when all 28 lookups have returned non-null. The cast requires the layout root
      // to be a LinearLayoutCompat.
      return new ActivityAdvancedSettingBinding((LinearLayoutCompat) rootView, cbRippleControl,
          checkboxPe, checkboxS2, clInterval, clNum, clPe, clRippleControl, clS2, flLed, ledNum,
          ledSb, srInterval, srNum, textView, textView1, textView2, binding_title, tvInterval,
          tvNum, tvPe, tvRippleControl, tvS2, vLedUncheck, vNumUncheck, vPeUncheck,
          vRippleControlUncheck, vS2Uncheck, vTvIntervalUncheck);
    }
    // id still holds the last value assigned before the break, which is the ID that returned null.
    // For example, if only checkbox_s2 is absent, the block exits right after id =
    // R.id.checkbox_s2 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes through inflate to callers without a throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
