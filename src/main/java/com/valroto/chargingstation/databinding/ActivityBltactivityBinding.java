/*
 * Inflates the charging-session screen and keeps typed references to its 23 children. These
 * include two nested bindings (a BLE details card and the top bar), start and stop containers, two
 * GIF image views, several status images and texts, and a custom SVG path view. Both inflate
 * overloads end in bind. bind resolves each child by ID in a fixed order, binds the two included
 * layouts into their own binding objects as it meets them, and then passes everything to the
 * private constructor. If any lookup finds nothing, bind stops and throws NullPointerException
 * naming that ID.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.valroto.chargingstation.wideget.ShapeRoundLinearlayout;
import com.valroto.chargingstation.wideget.SvgPathView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityBltactivityBinding implements ViewBinding {
  /**
   * Unlike the other screen bindings, this root is a ConstraintLayout, and bind casts to that
   * type, so the layout's top element must match.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included details-card layout; its inner views are resolved by
   * LayoutBleDetailsCardBinding.bind.
   */
  @NonNull
  public final LayoutBleDetailsCardBinding card;

  @NonNull
  public final ConstraintLayout clCarCharging;

  @NonNull
  public final ConstraintLayout clS2;

  @NonNull
  public final ConstraintLayout clStartCharge;

  @NonNull
  public final ConstraintLayout clStopCharge;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final AppCompatImageView ivBatteryCharge;

  @NonNull
  public final ImageView ivCarNormal;

  @NonNull
  public final ImageView ivChargeIdle;

  /**
   * GifImageView comes from the pl.droidsonroids gif library; ivStop below is the same type.
   */
  @NonNull
  public final GifImageView ivStart;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final GifImageView ivStop;

  @NonNull
  public final TextView s2Remind;

  @NonNull
  public final ShapeRoundLinearlayout sllState;

  /**
   * SvgPathView is an app view class; bind only checks that a child with this ID exists.
   */
  @NonNull
  public final SvgPathView spvChargeLine;

  @NonNull
  public final TopBarBinding title;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvStartCharge;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvZb;

  @NonNull
  public final View viewBottom;

  /**
   * The parameter order must match the argument order in bind's constructor call, since several
   * neighbouring parameters share a type. For example, swapping two TextView arguments would
   * compile but wire the wrong views to fields.
   */
  private ActivityBltactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBleDetailsCardBinding card, @NonNull ConstraintLayout clCarCharging,
      @NonNull ConstraintLayout clS2, @NonNull ConstraintLayout clStartCharge,
      @NonNull ConstraintLayout clStopCharge, @NonNull ImageView imageView3,
      @NonNull ImageView ivAlarm, @NonNull AppCompatImageView ivBatteryCharge,
      @NonNull ImageView ivCarNormal, @NonNull ImageView ivChargeIdle, @NonNull GifImageView ivStart,
      @NonNull ImageView ivState, @NonNull GifImageView ivStop, @NonNull TextView s2Remind,
      @NonNull ShapeRoundLinearlayout sllState, @NonNull SvgPathView spvChargeLine,
      @NonNull TopBarBinding title, @NonNull TextView tvAlarm, @NonNull TextView tvStartCharge,
      @NonNull TextView tvState, @NonNull TextView tvStop, @NonNull TextView tvZb,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.card = card;
    this.clCarCharging = clCarCharging;
    this.clS2 = clS2;
    this.clStartCharge = clStartCharge;
    this.clStopCharge = clStopCharge;
    this.imageView3 = imageView3;
    this.ivAlarm = ivAlarm;
    this.ivBatteryCharge = ivBatteryCharge;
    this.ivCarNormal = ivCarNormal;
    this.ivChargeIdle = ivChargeIdle;
    this.ivStart = ivStart;
    this.ivState = ivState;
    this.ivStop = ivStop;
    this.s2Remind = s2Remind;
    this.sllState = sllState;
    this.spvChargeLine = spvChargeLine;
    this.title = title;
    this.tvAlarm = tvAlarm;
    this.tvStartCharge = tvStartCharge;
    this.tvState = tvState;
    this.tvStop = tvStop;
    this.tvZb = tvZb;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBltactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is inflated standalone, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBltactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root is returned itself and attached by hand below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_bltactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBltactivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      // The card is bound right after its lookup, before any other child is checked, so its nested
      // binding exists even if a later lookup fails and bind throws.
      LayoutBleDetailsCardBinding binding_card = LayoutBleDetailsCardBinding.bind(card);

      id = R.id.cl_car_charging;
      ConstraintLayout clCarCharging = ViewBindings.findChildViewById(rootView, id);
      if (clCarCharging == null) {
        break missingId;
      }

      id = R.id.cl_s2;
      ConstraintLayout clS2 = ViewBindings.findChildViewById(rootView, id);
      if (clS2 == null) {
        break missingId;
      }

      id = R.id.cl_start_charge;
      ConstraintLayout clStartCharge = ViewBindings.findChildViewById(rootView, id);
      if (clStartCharge == null) {
        break missingId;
      }

      id = R.id.cl_stop_charge;
      ConstraintLayout clStopCharge = ViewBindings.findChildViewById(rootView, id);
      if (clStopCharge == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_alarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_battery_charge;
      AppCompatImageView ivBatteryCharge = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryCharge == null) {
        break missingId;
      }

      id = R.id.iv_car_normal;
      ImageView ivCarNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivCarNormal == null) {
        break missingId;
      }

      id = R.id.iv_charge_idle;
      ImageView ivChargeIdle = ViewBindings.findChildViewById(rootView, id);
      if (ivChargeIdle == null) {
        break missingId;
      }

      // This ID and R.id.ivStop are camelCase, while most IDs here are snake_case; renaming either
      // in the layout requires the matching change here.
      id = R.id.ivStart;
      GifImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ivStop;
      GifImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.s2_remind;
      TextView s2Remind = ViewBindings.findChildViewById(rootView, id);
      if (s2Remind == null) {
        break missingId;
      }

      id = R.id.sll_state;
      ShapeRoundLinearlayout sllState = ViewBindings.findChildViewById(rootView, id);
      if (sllState == null) {
        break missingId;
      }

      id = R.id.spv_charge_line;
      SvgPathView spvChargeLine = ViewBindings.findChildViewById(rootView, id);
      if (spvChargeLine == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is the second included layout; like the card, it is wrapped in its own binding
      // before the remaining lookups.
      TopBarBinding binding_title = TopBarBinding.bind(title);

      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_start_charge;
      TextView tvStartCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCharge == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_zb;
      TextView tvZb = ViewBindings.findChildViewById(rootView, id);
      if (tvZb == null) {
        break missingId;
      }

      // Last lookup; once it passes, all 23 children are known to be present.
      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout, and arguments follow the constructor's declared
      // order, with the two nested bindings passed in place of their raw views.
      return new ActivityBltactivityBinding((ConstraintLayout) rootView, binding_card,
          clCarCharging, clS2, clStartCharge, clStopCharge, imageView3, ivAlarm, ivBatteryCharge,
          ivCarNormal, ivChargeIdle, ivStart, ivState, ivStop, s2Remind, sllState, spvChargeLine,
          binding_title, tvAlarm, tvStartCharge, tvState, tvStop, tvZb, viewBottom);
    }
    // Reached only via a break, with id still set to the failing lookup; for example, a missing
    // tv_state leaves id equal to R.id.tv_state, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
