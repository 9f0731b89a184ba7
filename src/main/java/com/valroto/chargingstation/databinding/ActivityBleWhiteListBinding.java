/*
 * Inflates the BLE white-list screen and keeps typed references to a SmartRefreshLayout, a
 * recycler view, a rounded-shape add button and a nested top-bar binding. The one-argument inflate
 * calls the three-argument form. That form inflates the layout without attaching it, adds it to
 * the parent when requested, then calls bind. bind finds each of the four children by ID in order
 * and returns the holder, or throws with the resource name of the first one missing.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.valroto.chargingstation.wideget.ShapeRoundLinearlayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBleWhiteListBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayoutCompat in bind, so the layout's top element must be of that
   * type or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The refresh layout comes from the SmartRefreshLayout library; pull-to-refresh behaviour is
   * configured by the code that uses this binding, not here.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvWhiteList;

  @NonNull
  public final ShapeRoundLinearlayout sllAddWhiteList;

  @NonNull
  public final TopBarBinding title;

  private ActivityBleWhiteListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvWhiteList,
      @NonNull ShapeRoundLinearlayout sllAddWhiteList, @NonNull TopBarBinding title) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvWhiteList = rvWhiteList;
    this.sllAddWhiteList = sllAddWhiteList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleWhiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so the layout root itself is returned; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ble_white_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleWhiteListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_white_list;
      RecyclerView rvWhiteList = ViewBindings.findChildViewById(rootView, id);
      if (rvWhiteList == null) {
        break missingId;
      }

      id = R.id.sll_add_white_list;
      // ShapeRoundLinearlayout is an app view class; the lookup only checks that a child with this
      // ID exists and is returned as that type.
      ShapeRoundLinearlayout sllAddWhiteList = ViewBindings.findChildViewById(rootView, id);
      if (sllAddWhiteList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Binds the included top bar into its own TopBarBinding, which is stored instead of the raw
      // view.
      TopBarBinding binding_title = TopBarBinding.bind(title);

      return new ActivityBleWhiteListBinding((LinearLayoutCompat) rootView, refresh, rvWhiteList,
          sllAddWhiteList, binding_title);
    }
    // id holds the ID whose lookup returned null; for example, a missing rv_white_list leaves id
    // at R.id.rv_white_list, and that resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
