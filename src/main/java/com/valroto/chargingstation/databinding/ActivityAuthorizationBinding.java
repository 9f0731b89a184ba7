/*
 * Inflates the authorization screen and keeps typed references to its children: two recycler
 * views, a card, an image and a nested top-bar binding. The one-argument inflate calls the
 * three-argument inflate. That method inflates the layout without attaching it, adds the root to
 * the parent only if asked, then passes the root to bind. bind finds each child by ID and either
 * builds the immutable holder or throws, naming the first ID it could not find.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

public final class ActivityAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView advancedRecyclerView;

  @NonNull
  public final RecyclerView baseRecyclerView;

  @NonNull
  public final CardView cvConfirm;

  @NonNull
  public final ImageView imageView5;

  /**
   * Wraps the included top bar; its inner children are resolved by TopBarBinding.bind, not by this
   * class.
   */
  @NonNull
  public final TopBarBinding title;

  private ActivityAuthorizationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView advancedRecyclerView, @NonNull RecyclerView baseRecyclerView,
      @NonNull CardView cvConfirm, @NonNull ImageView imageView5, @NonNull TopBarBinding title) {
    this.rootView = rootView;
    this.advancedRecyclerView = advancedRecyclerView;
    this.baseRecyclerView = baseRecyclerView;
    this.cvConfirm = cvConfirm;
    this.imageView5 = imageView5;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no parent layout params and is
    // not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, and
    // attaching is then done by hand. If attachToParent is true but parent is null, the addView
    // call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.advanced_recyclerView;
      RecyclerView advancedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (advancedRecyclerView == null) {
        break missingId;
      }

      id = R.id.base_recyclerView;
      RecyclerView baseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseRecyclerView == null) {
        break missingId;
      }

      id = R.id.cv_confirm;
      CardView cvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cvConfirm == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title child is an included layout, so it gets its own binding object before this
      // holder is constructed.
      TopBarBinding binding_title = TopBarBinding.bind(title);

      return new ActivityAuthorizationBinding((LinearLayoutCompat) rootView, advancedRecyclerView,
          baseRecyclerView, cvConfirm, imageView5, binding_title);
    }
    // Reached only through a break, with id still holding the last ID tried; for example, if
    // base_recyclerView is absent, id is R.id.base_recyclerView and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
