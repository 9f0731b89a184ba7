/*
 * Binds the include_login_mail_pwd layout to typed final fields. The layout is a ConstraintLayout
 * root holding two AppCompatEditText fields, an ImageView, a CardView and a TextView. Both inflate
 * overloads finish through bind, so they share the same checks. bind looks up the five children in
 * a fixed order and stops at the first one absent, throwing a NullPointerException that carries
 * its resource name. The root is kept both as rootView for getRoot and as clMailPwd.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

public final class IncludeLoginMailPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMailPwd;

  @NonNull
  public final CardView cvSignIn;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final ImageView ivHidePassword;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public static IncludeLoginMailPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoginMailPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_login_mail_pwd, parent, false);
    // The view is added here rather than by the inflater, so the inflater still sees parent for
    // layout params; calling with a null parent and true fails on this line.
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

  private IncludeLoginMailPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMailPwd, @NonNull CardView cvSignIn,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etPassword,
      @NonNull ImageView ivHidePassword, @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.clMailPwd = clMailPwd;
    this.cvSignIn = cvSignIn;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivHidePassword = ivHidePassword;
    this.tvSignIn = tvSignIn;
  }

  @NonNull
  public static IncludeLoginMailPwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Cast without a lookup because the root itself serves as clMailPwd; a root of another type
      // throws ClassCastException before any child is checked.
      ConstraintLayout clMailPwd = (ConstraintLayout) rootView;

      // Lookups run in this order, so if both cv_sign_in and et_email are absent, only cv_sign_in
      // is reported.
      id = R.id.cv_sign_in;
      CardView cvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cvSignIn == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_hide_password;
      ImageView ivHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivHidePassword == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      return new IncludeLoginMailPwdBinding((ConstraintLayout) rootView, clMailPwd, cvSignIn,
          etEmail, etPassword, ivHidePassword, tvSignIn);
    }
    // id still holds the failed lookup's id; its resource name makes the message identify the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
