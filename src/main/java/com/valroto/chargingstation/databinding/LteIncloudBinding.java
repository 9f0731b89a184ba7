/*
 * Holds typed references to the views of the lte_incloud layout, so callers can read and fill the
 * APN, user, password and authentication inputs without repeated lookups. Both inflate overloads
 * build the view tree and pass it to bind, which is the only path that creates an instance. bind
 * looks up each required child by ID in a fixed order, stops at the first one it cannot find, and
 * throws with that ID's resource name. The root ConstraintLayout is stored twice, as rootView and
 * as lteCloud, so both refer to the same object.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Instances do not change once built: every field is final and is set once by the private
 * constructor, which is called only from bind.
 */
public final class LteIncloudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText IteApn;

  @NonNull
  public final ImageView IteApnIv;

  @NonNull
  public final Spinner IteAuthentication;

  @NonNull
  public final ImageView IteAuthenticationIv;

  @NonNull
  public final AppCompatEditText ItePassword;

  @NonNull
  public final ImageView ItePasswordIv;

  @NonNull
  public final AppCompatEditText IteUser;

  @NonNull
  public final ImageView IteUserIv;

  @NonNull
  public final ConstraintLayout lteCloud;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  /**
   * Private, so every instance has passed the lookups in bind; the constructor stores the
   * references as given and checks nothing itself.
   */
  private LteIncloudBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText IteApn,
      @NonNull ImageView IteApnIv, @NonNull Spinner IteAuthentication,
      @NonNull ImageView IteAuthenticationIv, @NonNull AppCompatEditText ItePassword,
      @NonNull ImageView ItePasswordIv, @NonNull AppCompatEditText IteUser,
      @NonNull ImageView IteUserIv, @NonNull ConstraintLayout lteCloud, @NonNull TextView textView13,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17) {
    this.rootView = rootView;
    this.IteApn = IteApn;
    this.IteApnIv = IteApnIv;
    this.IteAuthentication = IteAuthentication;
    this.IteAuthenticationIv = IteAuthenticationIv;
    this.ItePassword = ItePassword;
    this.ItePasswordIv = ItePasswordIv;
    this.IteUser = IteUser;
    this.IteUserIv = IteUserIv;
    this.lteCloud = lteCloud;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LteIncloudBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // gets them only when it is later added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LteIncloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself; the
    // parent is still passed so the inflater can create layout params that match it.
    View root = inflater.inflate(R.layout.lte_incloud, parent, false);
    // attachToParent true needs a non-null parent, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LteIncloudBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor and reach the throw below; id
    // is set before each lookup, so after a break it holds the ID that was not found.
    missingId: {
      id = R.id.IteApn;
      AppCompatEditText IteApn = ViewBindings.findChildViewById(rootView, id);
      if (IteApn == null) {
        break missingId;
      }

      id = R.id.IteApn_iv;
      ImageView IteApnIv = ViewBindings.findChildViewById(rootView, id);
      if (IteApnIv == null) {
        break missingId;
      }

      id = R.id.IteAuthentication;
      Spinner IteAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (IteAuthentication == null) {
        break missingId;
      }

      id = R.id.IteAuthentication_iv;
      ImageView IteAuthenticationIv = ViewBindings.findChildViewById(rootView, id);
      if (IteAuthenticationIv == null) {
        break missingId;
      }

      id = R.id.ItePassword;
      AppCompatEditText ItePassword = ViewBindings.findChildViewById(rootView, id);
      if (ItePassword == null) {
        break missingId;
      }

      id = R.id.ItePassword_iv;
      ImageView ItePasswordIv = ViewBindings.findChildViewById(rootView, id);
      if (ItePasswordIv == null) {
        break missingId;
      }

      id = R.id.IteUser;
      AppCompatEditText IteUser = ViewBindings.findChildViewById(rootView, id);
      if (IteUser == null) {
        break missingId;
      }

      id = R.id.IteUser_iv;
      ImageView IteUserIv = ViewBindings.findChildViewById(rootView, id);
      if (IteUserIv == null) {
        break missingId;
      }

      // The root is bound by cast rather than by lookup, so lteCloud and getRoot() return the same
      // object; a root that is not a ConstraintLayout throws ClassCastException here, before
      // textView13 onward are checked.
      ConstraintLayout lteCloud = (ConstraintLayout) rootView;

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

      return new LteIncloudBinding((ConstraintLayout) rootView, IteApn, IteApnIv,
          IteAuthentication, IteAuthenticationIv, ItePassword, ItePasswordIv, IteUser, IteUserIv,
          lteCloud, textView13, textView15, textView16, textView17);
    }
    // Example: if ItePassword is absent, the lookups for IteApn through IteAuthenticationIv have
    // succeeded, id still equals R.id.ItePassword, and the message ends with that ID's full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
