/*
 * Wraps the dialog_charge_more layout, a LinearLayoutCompat with eight ShapeRoundLinearlayout
 * rows. The inflate overloads create the view tree and pass its root to bind. bind resolves the
 * rows one by one and stops at the first missing ID. A returned binding therefore has every row
 * set, so callers can attach listeners to the public fields without null checks. No click handling
 * or state lives in this class.
 */
package com.valroto.chargingstation.databinding;

import com.valroto.chargingstation.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.wideget.ShapeRoundLinearlayout;

public final class DialogChargeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeRoundLinearlayout sllChargeAbout;

  @NonNull
  public final ShapeRoundLinearlayout sllChargeFault;

  @NonNull
  public final ShapeRoundLinearlayout sllChargeSetting;

  @NonNull
  public final ShapeRoundLinearlayout sllChargeUpgrade;

  @NonNull
  public final ShapeRoundLinearlayout sllChargeWifi;

  @NonNull
  public final ShapeRoundLinearlayout sllJurisdiction;

  @NonNull
  public final ShapeRoundLinearlayout sllOcpp;

  @NonNull
  public final ShapeRoundLinearlayout sllWhiteList;

  /**
   * Private; bind is the only caller and passes the rows in the same order the fields are
   * declared.
   */
  private DialogChargeMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeRoundLinearlayout sllChargeAbout,
      @NonNull ShapeRoundLinearlayout sllChargeFault,
      @NonNull ShapeRoundLinearlayout sllChargeSetting,
      @NonNull ShapeRoundLinearlayout sllChargeUpgrade, @NonNull ShapeRoundLinearlayout sllChargeWifi,
      @NonNull ShapeRoundLinearlayout sllJurisdiction, @NonNull ShapeRoundLinearlayout sllOcpp,
      @NonNull ShapeRoundLinearlayout sllWhiteList) {
    this.rootView = rootView;
    this.sllChargeAbout = sllChargeAbout;
    this.sllChargeFault = sllChargeFault;
    this.sllChargeSetting = sllChargeSetting;
    this.sllChargeUpgrade = sllChargeUpgrade;
    this.sllChargeWifi = sllChargeWifi;
    this.sllJurisdiction = sllJurisdiction;
    this.sllOcpp = sllOcpp;
    this.sllWhiteList = sllWhiteList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The root is not checked in bind, apart from the final cast.
    return rootView;
  }

  @NonNull
  public static DialogChargeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which is the only safe way to call the
    // three-argument form without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to compute layout params here. The view joins parent only through the
    // explicit addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_charge_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeMoreBinding bind(@NonNull View rootView) {
    int id;
    // Rows are checked in declaration order, from sll_charge_about to sll_white_list. If, say,
    // sll_charge_wifi and sll_ocpp were both missing, id would hold sll_charge_wifi at the break
    // and only that name would be reported.
    missingId: {
      id = R.id.sll_charge_about;
      // Each result is typed by the assignment, so a view of another class under this ID throws
      // ClassCastException, not the missing-view exception.
      ShapeRoundLinearlayout sllChargeAbout = ViewBindings.findChildViewById(rootView, id);
      if (sllChargeAbout == null) {
        break missingId;
      }

      id = R.id.sll_charge_fault;
      ShapeRoundLinearlayout sllChargeFault = ViewBindings.findChildViewById(rootView, id);
      if (sllChargeFault == null) {
        break missingId;
      }

      id = R.id.sll_charge_setting;
      ShapeRoundLinearlayout sllChargeSetting = ViewBindings.findChildViewById(rootView, id);
      if (sllChargeSetting == null) {
        break missingId;
      }

      id = R.id.sll_charge_upgrade;
      ShapeRoundLinearlayout sllChargeUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (sllChargeUpgrade == null) {
        break missingId;
      }

      id = R.id.sll_charge_wifi;
      ShapeRoundLinearlayout sllChargeWifi = ViewBindings.findChildViewById(rootView, id);
      if (sllChargeWifi == null) {
        break missingId;
      }

      id = R.id.sll_jurisdiction;
      ShapeRoundLinearlayout sllJurisdiction = ViewBindings.findChildViewById(rootView, id);
      if (sllJurisdiction == null) {
        break missingId;
      }

      id = R.id.sll_ocpp;
      ShapeRoundLinearlayout sllOcpp = ViewBindings.findChildViewById(rootView, id);
      if (sllOcpp == null) {
        break missingId;
      }

      id = R.id.sll_white_list;
      ShapeRoundLinearlayout sllWhiteList = ViewBindings.findChildViewById(rootView, id);
      if (sllWhiteList == null) {
        break missingId;
      }

      // All eight lookups passed; the cast of the root to LinearLayoutCompat is the last check and
      // can throw ClassCastException.
      return new DialogChargeMoreBinding((LinearLayoutCompat) rootView, sllChargeAbout,
          sllChargeFault, sllChargeSetting, sllChargeUpgrade, sllChargeWifi, sllJurisdiction,
          sllOcpp, sllWhiteList);
    }
    // Produces a name such as "com.valroto.chargingstation:id/sll_ocpp", which makes the missing entry
    // identifiable from the stack trace alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
