/*
 * Wraps the dialog_charge_about layout, a LinearLayout holding one ShapeRoundTextView button and
 * six TextViews. inflate creates the view tree and hands its root to bind. bind looks up the seven
 * children in a fixed order and either returns a binding with all of them set or throws on the
 * first one it cannot find. The text fields have no logic here, so callers fill and read them
 * directly.
 */
package com.valroto.chargingstation.databinding;

import com.valroto.chargingstation.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.wideget.ShapeRoundTextView;

public final class DialogChargeAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeRoundTextView btnSure;

  @NonNull
  public final TextView tvChargeSn;

  @NonNull
  public final TextView tvChargeSoft;

  @NonNull
  public final TextView tvLan1Mac;

  @NonNull
  public final TextView tvLan2Mac;

  @NonNull
  public final TextView tvWifiMac;

  @NonNull
  public final TextView tvZb;

  /**
   * Private, so every instance comes from bind, which checks each argument for null before calling
   * this.
   */
  private DialogChargeAboutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeRoundTextView btnSure, @NonNull TextView tvChargeSn,
      @NonNull TextView tvChargeSoft, @NonNull TextView tvLan1Mac, @NonNull TextView tvLan2Mac,
      @NonNull TextView tvWifiMac, @NonNull TextView tvZb) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.tvChargeSn = tvChargeSn;
    this.tvChargeSoft = tvChargeSoft;
    this.tvLan1Mac = tvLan1Mac;
    this.tvLan2Mac = tvLan2Mac;
    this.tvWifiMac = tvWifiMac;
    this.tvZb = tvZb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attachToParent is always false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the view is always inflated unattached and added by hand
    // below. This still gives the inflater parent for building layout params.
    View root = inflater.inflate(R.layout.dialog_charge_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit path: any failed lookup breaks out with id still set to
    // that lookup's ID. A successful run returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = R.id.btn_sure;
      // Searches beneath rootView for the ID. If the matching view is of another type, the
      // assignment throws ClassCastException rather than taking the null branch.
      ShapeRoundTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tv_charge_sn;
      TextView tvChargeSn = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeSn == null) {
        break missingId;
      }

      id = R.id.tv_charge_soft;
      TextView tvChargeSoft = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeSoft == null) {
        break missingId;
      }

      id = R.id.tv_lan1_mac;
      TextView tvLan1Mac = ViewBindings.findChildViewById(rootView, id);
      if (tvLan1Mac == null) {
        break missingId;
      }

      id = R.id.tv_lan2_mac;
      TextView tvLan2Mac = ViewBindings.findChildViewById(rootView, id);
      if (tvLan2Mac == null) {
        break missingId;
      }

      id = R.id.tv_wifi_mac;
      TextView tvWifiMac = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiMac == null) {
        break missingId;
      }

      id = R.id.tv_zb;
      TextView tvZb = ViewBindings.findChildViewById(rootView, id);
      if (tvZb == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of dialog_charge_about is not a LinearLayout.
      return new DialogChargeAboutBinding((LinearLayout) rootView, btnSure, tvChargeSn,
          tvChargeSoft, tvLan1Mac, tvLan2Mac, tvWifiMac, tvZb);
    }
    // getResourceName yields the package:type/entry form, e.g. "com.valroto.chargingstation:id/tv_zb"
    // when tv_zb is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
