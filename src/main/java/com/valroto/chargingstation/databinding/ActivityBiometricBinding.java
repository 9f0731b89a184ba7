/*
 * Inflates the biometric screen and keeps typed references to a container, a switch image and a
 * nested top-bar binding. The inflate overloads inflate the layout detached, optionally add it to
 * the given parent, and always finish in bind. bind resolves the three children in order and
 * constructs the holder, or throws NullPointerException naming the first absent ID.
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

public final class ActivityBiometricBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TopBarBinding title;

  private ActivityBiometricBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView ivSwitch,
      @NonNull TopBarBinding title) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.ivSwitch = ivSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach: the root has no container and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiometricBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is an included layout, so it is wrapped in its own binding before the
      // holder is built.
      TopBarBinding binding_title = TopBarBinding.bind(title);

      return new ActivityBiometricBinding((LinearLayoutCompat) rootView, constraintLayout4,
          ivSwitch, binding_title);
    }
    // Only reached by a break; id is the ID that failed, such as R.id.iv_switch when that image is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
