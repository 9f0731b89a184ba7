/*
 * Gives the login screen typed access to its views. inflate creates activity_login and hands its
 * root to bind, which turns the two include roots into their own nested bindings and looks up the
 * three links as TextViews, in the order they are declared. Lookup stops at the first missing view
 * with a NullPointerException naming its resource.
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

/**
 * Binds activity_login: the two included login forms (mail and password, biometric) and the three
 * text links below them. bind either fills every field or throws.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the biometric form; its inner views are reached through it, not through
   * fields of this class.
   */
  @NonNull
  public final IncludeBiometricBinding includeBiometric;

  /**
   * Nested binding for the mail and password form, built the same way from the view under
   * R.id.include_mail_pwd.
   */
  @NonNull
  public final IncludeLoginMailPwdBinding includeMailPwd;

  @NonNull
  public final TextView otherLogin;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvSignUp;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBiometricBinding includeBiometric,
      @NonNull IncludeLoginMailPwdBinding includeMailPwd, @NonNull TextView otherLogin,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvSignUp) {
    this.rootView = rootView;
    this.includeBiometric = includeBiometric;
    this.includeMailPwd = includeMailPwd;
    this.otherLogin = otherLogin;
    this.tvForgotPassword = tvForgotPassword;
    this.tvSignUp = tvSignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, so the caller attaches the root,
    // typically via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards so bind always receives the layout root, never the
    // parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.include_biometric;
      View includeBiometric = ViewBindings.findChildViewById(rootView, id);
      if (includeBiometric == null) {
        break missingId;
      }
      // The include's id replaces the id of the included root, which bind takes as its root.
      IncludeBiometricBinding binding_includeBiometric = IncludeBiometricBinding.bind(includeBiometric);

      id = R.id.include_mail_pwd;
      View includeMailPwd = ViewBindings.findChildViewById(rootView, id);
      if (includeMailPwd == null) {
        break missingId;
      }
      // A missing inner view of the included form would fail inside this nested bind, after the
      // outer lookup succeeded.
      IncludeLoginMailPwdBinding binding_includeMailPwd = IncludeLoginMailPwdBinding.bind(includeMailPwd);

      id = R.id.other_login;
      TextView otherLogin = ViewBindings.findChildViewById(rootView, id);
      if (otherLogin == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ActivityLoginBinding((ConstraintLayout) rootView, binding_includeBiometric,
          binding_includeMailPwd, otherLogin, tvForgotPassword, tvSignUp);
    }
    // Only the first missing id is reported; later views were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
