/*
 * Turns an inflated item_white_list row into typed fields. inflate reads the layout and passes the
 * root to bind, which finds the more icon, the card number and the nickname by id, in that order,
 * and then calls the private constructor. A row missing any of the three makes bind throw a
 * NullPointerException naming the first absent id.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

/**
 * Binds item_white_list: one RFID card of the white list, its nickname and number, and the more
 * button that opens the delete popup.
 */
public final class ItemWhiteListBinding implements ViewBinding {
  /**
   * The row's root ConstraintLayout, the view bind received, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCardMore;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvNickName;

  /**
   * Called only from bind, once all three views have been found.
   */
  private ItemWhiteListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCardMore,
      @NonNull TextView tvCardNo, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivCardMore = ivCardMore;
    this.tvCardNo = tvCardNo;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so its result is the row root even when parent is given.
    // attachToParent true then adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_white_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.iv_card_more;
      ImageView ivCardMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCardMore == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      // Last of the three lookups, so its absence is reported only if the first two succeeded.
      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemWhiteListBinding((ConstraintLayout) rootView, ivCardMore, tvCardNo, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
