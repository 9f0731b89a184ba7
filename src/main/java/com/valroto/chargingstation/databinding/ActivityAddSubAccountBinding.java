/*
 * Binds the activity_add_sub_account layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up a SmartRefreshLayout, a ShapeRoundLinearlayout, a
 * SwipeRecyclerView and the title child, then stores them in a new instance. Callers reach the
 * views through the public final fields and the tree through getRoot.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.valroto.chargingstation.wideget.ShapeRoundLinearlayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityAddSubAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ShapeRoundLinearlayout sllAddAccount;

  @NonNull
  public final SwipeRecyclerView srvAccount;

  @NonNull
  public final TopBarBinding title;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after each
   * argument has passed its null check.
   */
  private ActivityAddSubAccountBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull ShapeRoundLinearlayout sllAddAccount,
      @NonNull SwipeRecyclerView srvAccount, @NonNull TopBarBinding title) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.sllAddAccount = sllAddAccount;
    this.srvAccount = srvAccount;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and the root is
    // added by hand below. If attachToParent is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_add_sub_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSubAccountBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its ID set, which is then reported.
    int id;
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.sll_add_account;
      ShapeRoundLinearlayout sllAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (sllAddAccount == null) {
        break missingId;
      }

      id = R.id.srv_account;
      SwipeRecyclerView srvAccount = ViewBindings.findChildViewById(rootView, id);
      if (srvAccount == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the nested binding returned by TopBarBinding.bind is kept, not the raw view found
      // under R.id.title.
      TopBarBinding binding_title = TopBarBinding.bind(title);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-ID message.
      return new ActivityAddSubAccountBinding((LinearLayout) rootView, refresh, sllAddAccount,
          srvAccount, binding_title);
    }
    // getResourceName turns the numeric ID back into its full package:type/entry name, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
