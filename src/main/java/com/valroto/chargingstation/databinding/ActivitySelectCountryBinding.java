/*
 * Binds the country selection screen and holds typed references to its included top bar, a
 * RecyclerView and a ShapeRoundTextView. Callers inflate through either overload or call bind on
 * an existing root. bind checks the three children in a fixed order (top bar, list, save view) and
 * returns a binding only when all are present. Otherwise the first missing ID becomes a
 * NullPointerException that carries its resource name.
 */
package com.valroto.chargingstation.databinding;

import com.valroto.chargingstation.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.wideget.ShapeRoundTextView;

public final class ActivitySelectCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopBarBinding inTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ShapeRoundTextView stvSave;

  private ActivitySelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarBinding inTitle, @NonNull RecyclerView recyclerview,
      @NonNull ShapeRoundTextView stvSave) {
    this.rootView = rootView;
    this.inTitle = inTitle;
    this.recyclerview = recyclerview;
    this.stvSave = stvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root view gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.in_title;
      View inTitle = ViewBindings.findChildViewById(rootView, id);
      if (inTitle == null) {
        break missingId;
      }
      // The top bar is bound as soon as it is found, so an exception from TopBarBinding.bind stops
      // the method before the list and save view are looked up.
      TopBarBinding binding_inTitle = TopBarBinding.bind(inTitle);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.stv_save;
      ShapeRoundTextView stvSave = ViewBindings.findChildViewById(rootView, id);
      if (stvSave == null) {
        break missingId;
      }

      return new ActivitySelectCountryBinding((ConstraintLayout) rootView, binding_inTitle,
          recyclerview, stvSave);
    }
    // id still holds the lookup that broke out; for example, if the list is absent, id is
    // R.id.recyclerview and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
