/*
 * Binds the eight required child views of the fragment_main layout (an AppCompatEditText, two
 * ImageViews, a SmartRefreshLayout, a ShapeRoundLinearlayout, two SwipeRecyclerViews and a
 * TextView) to public final fields, so callers need no findViewById calls of their own. Both
 * inflate overloads build the layout and hand it to bind. bind resolves every id under the root
 * and then either throws a NullPointerException naming the first absent id or passes all eight
 * views to the private constructor. An instance keeps nothing beyond these references, so it
 * belongs to one inflated view tree.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.valroto.chargingstation.wideget.ShapeRoundLinearlayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Reached only through getRoot; it is the very view passed to bind, after the cast to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView pileGroup;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ShapeRoundLinearlayout sllAddDevice;

  @NonNull
  public final SwipeRecyclerView srvCloudDevice;

  @NonNull
  public final SwipeRecyclerView srvLocalDevice;

  @NonNull
  public final TextView textView14;

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true. The parent still lets the inflater
    // build matching LayoutParams, and because addView does the attaching, root is the layout's
    // own root view rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.et_search;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.pileGroup;
      ImageView pileGroup = ViewBindings.findChildViewById(rootView, id);
      if (pileGroup == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.sll_add_device;
      ShapeRoundLinearlayout sllAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (sllAddDevice == null) {
        break missingId;
      }

      id = R.id.srv_cloud_device;
      SwipeRecyclerView srvCloudDevice = ViewBindings.findChildViewById(rootView, id);
      if (srvCloudDevice == null) {
        break missingId;
      }

      id = R.id.srv_local_device;
      SwipeRecyclerView srvLocalDevice = ViewBindings.findChildViewById(rootView, id);
      if (srvLocalDevice == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast comes last, so a missing
      // child is reported before a root of the wrong type surfaces as ClassCastException.
      return new FragmentMainBinding((LinearLayoutCompat) rootView, etSearch, ivSearch, pileGroup,
          refresh, sllAddDevice, srvCloudDevice, srvLocalDevice, textView14);
    }
    // getResourceName returns the full name, for example "com.valroto.chargingstation:id/et_search",
    // so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only way to build an instance and every field is non-null. The
   * argument order must match that call; swapping the two ImageViews or the two SwipeRecyclerViews
   * would still compile.
   */
  private FragmentMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etSearch, @NonNull ImageView ivSearch,
      @NonNull ImageView pileGroup, @NonNull SmartRefreshLayout refresh,
      @NonNull ShapeRoundLinearlayout sllAddDevice, @NonNull SwipeRecyclerView srvCloudDevice,
      @NonNull SwipeRecyclerView srvLocalDevice, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.pileGroup = pileGroup;
    this.refresh = refresh;
    this.sllAddDevice = sllAddDevice;
    this.srvCloudDevice = srvCloudDevice;
    this.srvLocalDevice = srvLocalDevice;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
