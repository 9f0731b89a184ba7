/*
 * Wraps the dialog_delete_card layout, a LinearLayoutCompat root holding a ConstraintLayout, a
 * CardView and an ImageView. The inflate overloads create the view tree, and bind pulls out the
 * three children by ID. bind either returns a binding with all three set or throws a
 * NullPointerException that names the first ID it could not find.
 */
package com.valroto.chargingstation.databinding;

import com.valroto.chargingstation.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogDeleteCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clCardDelete;

  @NonNull
  public final CardView cvCardDelete;

  @NonNull
  public final ImageView ivTemp;

  /**
   * Only called from bind, once every view has been found.
   */
  private DialogDeleteCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clCardDelete, @NonNull CardView cvCardDelete,
      @NonNull ImageView ivTemp) {
    this.rootView = rootView;
    this.clCardDelete = clCardDelete;
    this.cvCardDelete = cvCardDelete;
    this.ivTemp = ivTemp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives parent to the inflater for layout params only; attachment is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.dialog_delete_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup being tried, so a break out of this block reports
    // exactly the view that failed. Once a lookup fails, the ones after it are skipped.
    missingId: {
      id = R.id.cl_card_delete;
      ConstraintLayout clCardDelete = ViewBindings.findChildViewById(rootView, id);
      if (clCardDelete == null) {
        break missingId;
      }

      id = R.id.cv_card_delete;
      CardView cvCardDelete = ViewBindings.findChildViewById(rootView, id);
      if (cvCardDelete == null) {
        break missingId;
      }

      id = R.id.iv_temp;
      ImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of dialog_delete_card is not a LinearLayoutCompat.
      return new DialogDeleteCardBinding((LinearLayoutCompat) rootView, clCardDelete, cvCardDelete,
          ivTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
