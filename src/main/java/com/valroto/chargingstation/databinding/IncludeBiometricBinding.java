/*
 * Binds the include_biometric layout to typed view references. inflate builds the view tree and
 * passes its root to bind. bind finds each required child by id, then either returns a binding
 * that holds them or throws, naming the first one that is missing. The ConstraintLayout root is
 * stored twice, as rootView for getRoot and as clBiometric, so both always point to the same
 * object.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

public final class IncludeBiometricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout clBiometric;

  @NonNull
  public final ImageView ivBiometric;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public static IncludeBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching false lets the inflater build layout params from the parent
    // without adding the view, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private IncludeBiometricBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBiometric, @NonNull ImageView ivBiometric,
      @NonNull TextView tvMail) {
    this.rootView = rootView;
    this.clBiometric = clBiometric;
    this.ivBiometric = ivBiometric;
    this.tvMail = tvMail;
  }

  @NonNull
  public static IncludeBiometricBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException, not with the missing-view message.
      ConstraintLayout clBiometric = (ConstraintLayout) rootView;

      id = R.id.iv_biometric;
      ImageView ivBiometric = ViewBindings.findChildViewById(rootView, id);
      if (ivBiometric == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      return new IncludeBiometricBinding((ConstraintLayout) rootView, clBiometric, ivBiometric,
          tvMail);
    }
    // Turns the numeric id left in id into its resource name in package:type/entry form, so a
    // missing tv_mail is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
