/*
 * Binds the item_authorization layout to typed fields: a LinearLayoutCompat root with an ImageView
 * and two TextViews. inflate creates the tree and passes its root to bind. bind checks the
 * children in order and either returns the binding or throws a NullPointerException naming the
 * first missing id. The root appears twice, as rootView for getRoot and as item.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

public final class ItemAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imageView4;

  /**
   * Same object as rootView, because bind uses the cast root rather than a lookup.
   */
  @NonNull
  public final LinearLayoutCompat item;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView type;

  @NonNull
  public static ItemAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  private ItemAuthorizationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imageView4, @NonNull LinearLayoutCompat item, @NonNull TextView model,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.item = item;
    this.model = model;
    this.type = type;
  }

  @NonNull
  public static ItemAuthorizationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails here with ClassCastException, but only after
      // imageView4 is found.
      LinearLayoutCompat item = (LinearLayoutCompat) rootView;

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      // If model is present and type is absent, this check breaks out and the message names type.
      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemAuthorizationBinding((LinearLayoutCompat) rootView, imageView4, item, model,
          type);
    }
    // Builds the message from the name of whichever id broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
