/*
 * Gives typed access to the four value texts of an inflated layout_ble_details_card. inflate reads
 * the layout, and bind finds power, time, voltage and current by id, in that order, before calling
 * the private constructor. If any of them is absent, bind throws a NullPointerException naming the
 * first one missing, so a binding always holds all four texts. bind also works on an already
 * inflated copy of the layout.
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

/**
 * Binds layout_ble_details_card, the card of live charging values (power, time, voltage, current)
 * that activity_bltactivity includes as card.
 */
public final class LayoutBleDetailsCardBinding implements ViewBinding {
  /**
   * The LinearLayout root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChargePower;

  @NonNull
  public final TextView tvChargeTime;

  @NonNull
  public final TextView tvChargeVoltage;

  @NonNull
  public final TextView tvRechargeCurrent;

  /**
   * Private; bind is the only caller and passes in the four views it found.
   */
  private LayoutBleDetailsCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChargePower, @NonNull TextView tvChargeTime,
      @NonNull TextView tvChargeVoltage, @NonNull TextView tvRechargeCurrent) {
    this.rootView = rootView;
    this.tvChargePower = tvChargePower;
    this.tvChargeTime = tvChargeTime;
    this.tvChargeVoltage = tvChargeVoltage;
    this.tvRechargeCurrent = tvRechargeCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBleDetailsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBleDetailsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters while the inflater still returns this layout's
    // root. The manual addView then attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_ble_details_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBleDetailsCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.tv_charge_power;
      TextView tvChargePower = ViewBindings.findChildViewById(rootView, id);
      if (tvChargePower == null) {
        break missingId;
      }

      id = R.id.tv_charge_time;
      TextView tvChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTime == null) {
        break missingId;
      }

      id = R.id.tv_charge_voltage;
      TextView tvChargeVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeVoltage == null) {
        break missingId;
      }

      // tv_recharge_current is reported only when the three texts before it were all found.
      id = R.id.tv_recharge_current;
      TextView tvRechargeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeCurrent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutBleDetailsCardBinding((LinearLayout) rootView, tvChargePower, tvChargeTime,
          tvChargeVoltage, tvRechargeCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
