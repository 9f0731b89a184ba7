/*
 * Gives typed access to the activity_edit_user layout, whose root is a LinearLayoutCompat: four
 * AppCompatEditText fields, a save button and the nested top bar binding. inflate creates the tree
 * and passes it to bind. bind checks each id in order and constructs the binding only when all six
 * are present. Otherwise it throws, naming the first absent id.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.valroto.chargingstation.wideget.ShapeRoundTextView;

public final class ActivityEditUserBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to LinearLayoutCompat, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etCity;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etZipcode;

  @NonNull
  public final ShapeRoundTextView stvSave;

  /**
   * Wraps the included top bar found under id title.
   */
  @NonNull
  public final TopBarBinding title;

  private ActivityEditUserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etAddress, @NonNull AppCompatEditText etCity,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etZipcode,
      @NonNull ShapeRoundTextView stvSave, @NonNull TopBarBinding title) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etPhone = etPhone;
    this.etZipcode = etZipcode;
    this.stvSave = stvSave;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached even when a parent is given, so attaching happens only
    // through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in this fixed order. If et_address is present but et_city is not, id still
      // equals R.id.et_city at the break, and et_phone onward are skipped.
      id = R.id.et_address;
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_city;
      AppCompatEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_zipcode;
      AppCompatEditText etZipcode = ViewBindings.findChildViewById(rootView, id);
      if (etZipcode == null) {
        break missingId;
      }

      id = R.id.stv_save;
      ShapeRoundTextView stvSave = ViewBindings.findChildViewById(rootView, id);
      if (stvSave == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built only after the title view is confirmed non-null.
      TopBarBinding binding_title = TopBarBinding.bind(title);

      return new ActivityEditUserBinding((LinearLayoutCompat) rootView, etAddress, etCity, etPhone,
          etZipcode, stvSave, binding_title);
    }
    // Reached only through a break. The resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
