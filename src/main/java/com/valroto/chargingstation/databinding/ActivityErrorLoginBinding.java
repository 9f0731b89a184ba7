/*
 * Gives typed access to the activity_error_login layout: a card, an image and a text view under a
 * ConstraintLayout root, with no nested binding. bind resolves the three ids in order and creates
 * the binding only if all of them are found. Otherwise it throws with the resource name of the
 * first missing one.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

public final class ActivityErrorLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSignIn;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final TextView textView59;

  /**
   * Private, so bind is the only path to an instance.
   */
  private ActivityErrorLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvSignIn, @NonNull ImageView imageView35, @NonNull TextView textView59) {
    this.rootView = rootView;
    this.cvSignIn = cvSignIn;
    this.imageView35 = imageView35;
    this.textView59 = textView59;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the new view instead of the parent. A true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_error_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // If cv_sign_in is missing, the block breaks at once with id naming it, so imageView35 and
      // textView59 are never checked.
      id = R.id.cv_sign_in;
      CardView cvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cvSignIn == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView textView59 = ViewBindings.findChildViewById(rootView, id);
      if (textView59 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ActivityErrorLoginBinding((ConstraintLayout) rootView, cvSignIn, imageView35,
          textView59);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
