/*
 * Inflates the authorization-choice screen and keeps typed references to three clickable rows
 * (hide, read, read_write), their three icons, a divider and a nested top-bar binding. inflate
 * without a parent calls the three-argument inflate, which inflates the layout detached, adds it
 * to the parent only when attachToParent is true, then hands it to bind. bind looks up all eight
 * children in a fixed order and returns the holder only if each is present; otherwise it throws
 * with the resource name of the first missing ID.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

public final class ActivityAuthorizationSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout hide;

  @NonNull
  public final ImageView ivHide;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final ImageView ivReadWrite;

  @NonNull
  public final ConstraintLayout read;

  @NonNull
  public final ConstraintLayout readWrite;

  /**
   * Holds the bound included top bar rather than its raw view; access its own children through
   * this object.
   */
  @NonNull
  public final TopBarBinding title;

  private ActivityAuthorizationSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View divider, @NonNull ConstraintLayout hide, @NonNull ImageView ivHide,
      @NonNull ImageView ivRead, @NonNull ImageView ivReadWrite, @NonNull ConstraintLayout read,
      @NonNull ConstraintLayout readWrite, @NonNull TopBarBinding title) {
    this.rootView = rootView;
    this.divider = divider;
    this.hide = hide;
    this.ivHide = ivHide;
    this.ivRead = ivRead;
    this.ivReadWrite = ivReadWrite;
    this.read = read;
    this.readWrite = readWrite;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root itself. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_authorization_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // The lookup order matters only for the error: if several children are missing, the one
      // checked first is reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hide;
      ConstraintLayout hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      id = R.id.iv_hide;
      ImageView ivHide = ViewBindings.findChildViewById(rootView, id);
      if (ivHide == null) {
        break missingId;
      }

      id = R.id.iv_read;
      ImageView ivRead = ViewBindings.findChildViewById(rootView, id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.iv_read_write;
      ImageView ivReadWrite = ViewBindings.findChildViewById(rootView, id);
      if (ivReadWrite == null) {
        break missingId;
      }

      id = R.id.read;
      ConstraintLayout read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.read_write;
      ConstraintLayout readWrite = ViewBindings.findChildViewById(rootView, id);
      if (readWrite == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included layout is bound into its own TopBarBinding before the constructor call, so
      // the field stores that binding.
      TopBarBinding binding_title = TopBarBinding.bind(title);

      return new ActivityAuthorizationSelectBinding((LinearLayoutCompat) rootView, divider, hide,
          ivHide, ivRead, ivReadWrite, read, readWrite, binding_title);
    }
    // id still holds the failing lookup's ID; for example, a missing iv_read leaves id equal to
    // R.id.iv_read, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
