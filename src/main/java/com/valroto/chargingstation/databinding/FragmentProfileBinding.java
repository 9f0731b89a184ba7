/*
 * Binds the 25 required child views of the fragment_profile layout (eight ConstraintLayouts, one
 * CardView, two ImageViews and fourteen TextViews) to public final fields. Both inflate overloads
 * end in bind. bind searches the root for each id in a fixed order and, once all are found, passes
 * them with the root to the private constructor; any gap ends in a NullPointerException instead.
 * The binding does no work after construction and holds no state but these references, which
 * callers read directly.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

/**
 * Final and created only through bind, so the 26 references it holds (the root plus 25 children)
 * are set once and never reassigned.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clAccountCancel;

  @NonNull
  public final ConstraintLayout clAddAccount;

  @NonNull
  public final ConstraintLayout clResetPassword;

  @NonNull
  public final ConstraintLayout clSelectBiometric;

  @NonNull
  public final ConstraintLayout clSelectCountry;

  @NonNull
  public final ConstraintLayout clUserAgreement;

  @NonNull
  public final ConstraintLayout clUserLogout;

  @NonNull
  public final ConstraintLayout clVersion;

  /**
   * The one CardView here. findChildViewById returns whatever type the assignment asks for, so a
   * view of another class under cv_version_new throws ClassCastException in bind rather than
   * yielding null.
   */
  @NonNull
  public final CardView cvVersionNew;

  /**
   * Field names copy the ids, camel-cased only where the id has underscores: tv_zip_code becomes
   * tvZipCode, while imageview and textView43 keep their spelling.
   */
  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView ivInfoEdit;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBiometric;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTextFive;

  @NonNull
  public final TextView tvTextFour;

  @NonNull
  public final TextView tvTextOne;

  @NonNull
  public final TextView tvTextThree;

  @NonNull
  public final TextView tvTextTwo;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvZipCode;

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-derived LayoutParams and no attachment; placing the returned
    // root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams. Attaching is left to addView so that root is the
    // inflated layout itself, the view bind expects, and not the parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from fragment_profile, not only one from inflate. Lookups search
   * rootView's descendants, and the root itself must be a LinearLayoutCompat for the final cast.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Each step sets id before searching, so when a break fires, id is the view just looked for;
      // setting it after the lookup would report the previous id instead.
      id = R.id.cl_account_cancel;
      ConstraintLayout clAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (clAccountCancel == null) {
        break missingId;
      }

      id = R.id.cl_add_account;
      ConstraintLayout clAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAddAccount == null) {
        break missingId;
      }

      id = R.id.cl_reset_password;
      ConstraintLayout clResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (clResetPassword == null) {
        break missingId;
      }

      id = R.id.cl_select_biometric;
      ConstraintLayout clSelectBiometric = ViewBindings.findChildViewById(rootView, id);
      if (clSelectBiometric == null) {
        break missingId;
      }

      id = R.id.cl_select_country;
      ConstraintLayout clSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (clSelectCountry == null) {
        break missingId;
      }

      id = R.id.cl_user_agreement;
      ConstraintLayout clUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (clUserAgreement == null) {
        break missingId;
      }

      id = R.id.cl_user_logout;
      ConstraintLayout clUserLogout = ViewBindings.findChildViewById(rootView, id);
      if (clUserLogout == null) {
        break missingId;
      }

      id = R.id.cl_version;
      ConstraintLayout clVersion = ViewBindings.findChildViewById(rootView, id);
      if (clVersion == null) {
        break missingId;
      }

      id = R.id.cv_version_new;
      CardView cvVersionNew = ViewBindings.findChildViewById(rootView, id);
      if (cvVersionNew == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.iv_info_edit;
      ImageView ivInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoEdit == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_biometric;
      TextView tvBiometric = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometric == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_text_five;
      TextView tvTextFive = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFive == null) {
        break missingId;
      }

      id = R.id.tv_text_four;
      TextView tvTextFour = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFour == null) {
        break missingId;
      }

      id = R.id.tv_text_one;
      TextView tvTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOne == null) {
        break missingId;
      }

      id = R.id.tv_text_three;
      TextView tvTextThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTextThree == null) {
        break missingId;
      }

      id = R.id.tv_text_two;
      TextView tvTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTwo == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The last of the 25 lookups. If only tv_zip_code is absent, 24 views are found and then
      // discarded before the throw.
      id = R.id.tv_zip_code;
      TextView tvZipCode = ViewBindings.findChildViewById(rootView, id);
      if (tvZipCode == null) {
        break missingId;
      }

      // With all 25 children found, fourteen TextView and eight ConstraintLayout arguments sit in
      // one list. Swapping two of the same type still compiles and silently binds each field to
      // the other's view.
      return new FragmentProfileBinding((LinearLayoutCompat) rootView, clAccountCancel, clAddAccount,
          clResetPassword, clSelectBiometric, clSelectCountry, clUserAgreement, clUserLogout,
          clVersion, cvVersionNew, imageview, ivInfoEdit, textView43, tvAddress, tvBiometric, tvCity,
          tvDot, tvEmail, tvPhone, tvTextFive, tvTextFour, tvTextOne, tvTextThree, tvTextTwo,
          tvVersion, tvZipCode);
    }
    // Checks run in the order above, so only the earliest gap is reported. If both cl_version and
    // tv_zip_code are absent, the message names "com.valroto.chargingstation:id/cl_version" and says
    // nothing of the other.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException, not a checked exception, so a caller probing a
    // possibly incomplete layout must catch that type. getResourceName can resolve id because each
    // value given to it comes from R.id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clAccountCancel, @NonNull ConstraintLayout clAddAccount,
      @NonNull ConstraintLayout clResetPassword, @NonNull ConstraintLayout clSelectBiometric,
      @NonNull ConstraintLayout clSelectCountry, @NonNull ConstraintLayout clUserAgreement,
      @NonNull ConstraintLayout clUserLogout, @NonNull ConstraintLayout clVersion,
      @NonNull CardView cvVersionNew, @NonNull ImageView imageview, @NonNull ImageView ivInfoEdit,
      @NonNull TextView textView43, @NonNull TextView tvAddress, @NonNull TextView tvBiometric,
      @NonNull TextView tvCity, @NonNull TextView tvDot, @NonNull TextView tvEmail,
      @NonNull TextView tvPhone, @NonNull TextView tvTextFive, @NonNull TextView tvTextFour,
      @NonNull TextView tvTextOne, @NonNull TextView tvTextThree, @NonNull TextView tvTextTwo,
      @NonNull TextView tvVersion, @NonNull TextView tvZipCode) {
    this.rootView = rootView;
    this.clAccountCancel = clAccountCancel;
    this.clAddAccount = clAddAccount;
    this.clResetPassword = clResetPassword;
    this.clSelectBiometric = clSelectBiometric;
    this.clSelectCountry = clSelectCountry;
    this.clUserAgreement = clUserAgreement;
    this.clUserLogout = clUserLogout;
    this.clVersion = clVersion;
    this.cvVersionNew = cvVersionNew;
    this.imageview = imageview;
    this.ivInfoEdit = ivInfoEdit;
    this.textView43 = textView43;
    this.tvAddress = tvAddress;
    this.tvBiometric = tvBiometric;
    this.tvCity = tvCity;
    this.tvDot = tvDot;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvTextFive = tvTextFive;
    this.tvTextFour = tvTextFour;
    this.tvTextOne = tvTextOne;
    this.tvTextThree = tvTextThree;
    this.tvTextTwo = tvTextTwo;
    this.tvVersion = tvVersion;
    this.tvZipCode = tvZipCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the view bind received, already typed as LinearLayoutCompat.
    return rootView;
  }
}
