/*
 * Binds the item_account_list layout to typed fields: a LinearLayout root holding an ImageView, a
 * TextView and a ShapeRoundTextView. Either inflate overload inflates the layout and passes the
 * root to bind. bind resolves the three children by id in order and builds the binding only when
 * all are found. No field other than rootView refers to the root, so it is reached only through
 * getRoot.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.valroto.chargingstation.wideget.ShapeRoundTextView;

public final class ItemAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final ShapeRoundTextView tvTime;

  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachment is deferred to the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemAccountListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView2,
      @NonNull TextView tvEmail, @NonNull ShapeRoundTextView tvTime) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.tvEmail = tvEmail;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemAccountListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The first lookup to fail leaves its id in id, and the code after the block turns that id
      // into the error message.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_time;
      ShapeRoundTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a wrong root
      // type surfaces here as a ClassCastException.
      return new ItemAccountListBinding((LinearLayout) rootView, imageView2, tvEmail, tvTime);
    }
    // Reached only through a break, so id names exactly one of imageView2, tv_email or tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
