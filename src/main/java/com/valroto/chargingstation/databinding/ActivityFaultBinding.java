/*
 * Gives typed access to the activity_fault layout: its RecyclerView and a nested TopBarBinding for
 * the included title. bind checks rv_fault_list first and title second, so when both are missing
 * the exception names rv_fault_list.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

public final class ActivityFaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFaultList;

  @NonNull
  public final TopBarBinding title;

  private ActivityFaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFaultList, @NonNull TopBarBinding title) {
    this.rootView = rootView;
    this.rvFaultList = rvFaultList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; a true attachToParent then needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_fault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.rv_fault_list;
      RecyclerView rvFaultList = ViewBindings.findChildViewById(rootView, id);
      if (rvFaultList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is passed to TopBarBinding.bind, so the nested binding's own setup runs
      // inside this call.
      TopBarBinding binding_title = TopBarBinding.bind(title);

      return new ActivityFaultBinding((ConstraintLayout) rootView, rvFaultList, binding_title);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
