/*
 * Gives typed access to the wifi_incloud layout under a ConstraintLayout root. It holds a DHCP
 * spinner with its container and icon, IP, subnet mask, gateway and DNS text fields, each with an
 * icon, and five TextViews. Either inflate overload creates the view tree and passes it to bind,
 * which looks up sixteen children in a fixed order and throws, naming the first missing ID. The
 * root is also stored as wifiCloud, so that field and getRoot() refer to the same view.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

public final class WifiIncloudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner dhcpEnabled;

  @NonNull
  public final ConstraintLayout dhcpEnabledCheck;

  @NonNull
  public final ImageView dhcpEnabledIv;

  @NonNull
  public final AppCompatEditText dns;

  @NonNull
  public final ImageView dnsIv;

  @NonNull
  public final AppCompatEditText gateway;

  @NonNull
  public final ImageView gatewayIv;

  /**
   * Declared as EditText while the other text inputs are AppCompatEditText; code reading this
   * field gets only EditText methods without a cast.
   */
  @NonNull
  public final EditText ip;

  @NonNull
  public final ImageView ipIv;

  @NonNull
  public final AppCompatEditText subnetMask;

  @NonNull
  public final ImageView subnetMaskIv;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final ConstraintLayout wifiCloud;

  /**
   * Private, so every instance comes from bind after all sixteen children were found; the
   * constructor only stores the references.
   */
  private WifiIncloudBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner dhcpEnabled,
      @NonNull ConstraintLayout dhcpEnabledCheck, @NonNull ImageView dhcpEnabledIv,
      @NonNull AppCompatEditText dns, @NonNull ImageView dnsIv, @NonNull AppCompatEditText gateway,
      @NonNull ImageView gatewayIv, @NonNull EditText ip, @NonNull ImageView ipIv,
      @NonNull AppCompatEditText subnetMask, @NonNull ImageView subnetMaskIv,
      @NonNull TextView textView13, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull ConstraintLayout wifiCloud) {
    this.rootView = rootView;
    this.dhcpEnabled = dhcpEnabled;
    this.dhcpEnabledCheck = dhcpEnabledCheck;
    this.dhcpEnabledIv = dhcpEnabledIv;
    this.dns = dns;
    this.dnsIv = dnsIv;
    this.gateway = gateway;
    this.gatewayIv = gatewayIv;
    this.ip = ip;
    this.ipIv = ipIv;
    this.subnetMask = subnetMask;
    this.subnetMaskIv = subnetMaskIv;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.wifiCloud = wifiCloud;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiIncloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiIncloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view; the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.wifi_incloud, parent, false);
    // Attaching by hand requires a non-null parent when attachToParent is true, otherwise addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiIncloudBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the missing ID. Because
    // findChildViewById returns a generic type, a view found under an ID but of another class
    // fails with ClassCastException at the assignment rather than breaking.
    missingId: {
      id = R.id.dhcpEnabled;
      Spinner dhcpEnabled = ViewBindings.findChildViewById(rootView, id);
      if (dhcpEnabled == null) {
        break missingId;
      }

      id = R.id.dhcpEnabled_check;
      // A ConstraintLayout nested under the root and found by ID; unlike wifiCloud, it is not the
      // root itself.
      ConstraintLayout dhcpEnabledCheck = ViewBindings.findChildViewById(rootView, id);
      if (dhcpEnabledCheck == null) {
        break missingId;
      }

      id = R.id.dhcpEnabled_iv;
      ImageView dhcpEnabledIv = ViewBindings.findChildViewById(rootView, id);
      if (dhcpEnabledIv == null) {
        break missingId;
      }

      id = R.id.dns;
      AppCompatEditText dns = ViewBindings.findChildViewById(rootView, id);
      if (dns == null) {
        break missingId;
      }

      id = R.id.dns_iv;
      ImageView dnsIv = ViewBindings.findChildViewById(rootView, id);
      if (dnsIv == null) {
        break missingId;
      }

      id = R.id.gateway;
      AppCompatEditText gateway = ViewBindings.findChildViewById(rootView, id);
      if (gateway == null) {
        break missingId;
      }

      id = R.id.gateway_iv;
      ImageView gatewayIv = ViewBindings.findChildViewById(rootView, id);
      if (gatewayIv == null) {
        break missingId;
      }

      id = R.id.ip;
      EditText ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.ip_iv;
      ImageView ipIv = ViewBindings.findChildViewById(rootView, id);
      if (ipIv == null) {
        break missingId;
      }

      id = R.id.subnetMask;
      AppCompatEditText subnetMask = ViewBindings.findChildViewById(rootView, id);
      if (subnetMask == null) {
        break missingId;
      }

      id = R.id.subnetMask_iv;
      ImageView subnetMaskIv = ViewBindings.findChildViewById(rootView, id);
      if (subnetMaskIv == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // wifiCloud is cast from the root only after all sixteen lookups pass, so a missing child is
      // reported before a root of the wrong type is.
      ConstraintLayout wifiCloud = (ConstraintLayout) rootView;

      return new WifiIncloudBinding((ConstraintLayout) rootView, dhcpEnabled, dhcpEnabledCheck,
          dhcpEnabledIv, dns, dnsIv, gateway, gatewayIv, ip, ipIv, subnetMask, subnetMaskIv,
          textView13, textView15, textView16, textView17, textView18, wifiCloud);
    }
    // Example: if dns is absent, dhcpEnabled, dhcpEnabled_check and dhcpEnabled_iv are found, id
    // holds R.id.dns, and the message is the fixed prefix followed by the dns resource name;
    // gateway through textView18 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
