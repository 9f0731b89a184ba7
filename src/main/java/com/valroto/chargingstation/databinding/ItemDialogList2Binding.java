/*
 * Wraps the item_dialog_list2 layout so callers reach its LinearLayout root and its one TextView
 * through typed fields instead of repeated lookups. Both inflate overloads funnel into bind, which
 * resolves the child by id once. The constructor is private and bind calls it only after the null
 * check, so every instance holds non-null views.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

public final class ItemDialogList2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogListItemTv;

  @NonNull
  public static ItemDialogList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching happens separately below, so the returned root is the layout's own root, never the
    // parent.
    View root = inflater.inflate(R.layout.item_dialog_list2, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemDialogList2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogListItemTv) {
    this.rootView = rootView;
    this.dialogListItemTv = dialogListItemTv;
  }

  @NonNull
  public static ItemDialogList2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.dialog_list_item_tv;
      TextView dialogListItemTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogListItemTv == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemDialogList2Binding((LinearLayout) rootView, dialogListItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
