/*
 * Binds the activity_appointment_charging layout. inflate builds the tree from the resource and
 * passes its root to bind. bind finds a SmartRefreshLayout, three SwipeRecyclerViews, three
 * ShapeRoundLinearlayout items and the title child, then constructs the instance from them. The
 * lists and add items come in parallel cycle, once and special groups, each exposed as its own
 * final field, and a missing view stops binding with an exception naming its ID.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.valroto.chargingstation.wideget.ShapeRoundLinearlayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityAppointmentChargingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final SwipeRecyclerView rvTimeCycleList;

  @NonNull
  public final SwipeRecyclerView rvTimeOnceList;

  @NonNull
  public final SwipeRecyclerView rvTimeSpecialList;

  @NonNull
  public final ShapeRoundLinearlayout sllAddCycleTime;

  @NonNull
  public final ShapeRoundLinearlayout sllAddOnceTime;

  @NonNull
  public final ShapeRoundLinearlayout sllAddSpecialTime;

  @NonNull
  public final TopBarBinding title;

  /**
   * Private, and bind is its only caller. The three SwipeRecyclerView and three
   * ShapeRoundLinearlayout parameters share types, so a different argument order would still
   * compile and silently put lists in the wrong fields.
   */
  private ActivityAppointmentChargingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull SwipeRecyclerView rvTimeCycleList,
      @NonNull SwipeRecyclerView rvTimeOnceList, @NonNull SwipeRecyclerView rvTimeSpecialList,
      @NonNull ShapeRoundLinearlayout sllAddCycleTime, @NonNull ShapeRoundLinearlayout sllAddOnceTime,
      @NonNull ShapeRoundLinearlayout sllAddSpecialTime, @NonNull TopBarBinding title) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvTimeCycleList = rvTimeCycleList;
    this.rvTimeOnceList = rvTimeOnceList;
    this.rvTimeSpecialList = rvTimeSpecialList;
    this.sllAddCycleTime = sllAddCycleTime;
    this.sllAddOnceTime = sllAddOnceTime;
    this.sllAddSpecialTime = sllAddSpecialTime;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentChargingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout parameters; attaching waits for the flag check below.
    View root = inflater.inflate(R.layout.activity_appointment_charging, parent, false);
    if (attachToParent) {
      // Runs before bind, so the root stays attached even if bind throws. A null parent with the
      // flag set throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentChargingBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its ID set, which is then reported.
    int id;
    missingId: {
      id = R.id.refresh;
      // Lookup order is refresh, the three lists, the three add items, then title, and the first
      // null one ends the search.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_time_cycle_list;
      SwipeRecyclerView rvTimeCycleList = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeCycleList == null) {
        break missingId;
      }

      id = R.id.rv_time_once_list;
      SwipeRecyclerView rvTimeOnceList = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeOnceList == null) {
        break missingId;
      }

      id = R.id.rv_time_special_list;
      SwipeRecyclerView rvTimeSpecialList = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeSpecialList == null) {
        break missingId;
      }

      id = R.id.sll_add_cycle_time;
      ShapeRoundLinearlayout sllAddCycleTime = ViewBindings.findChildViewById(rootView, id);
      if (sllAddCycleTime == null) {
        break missingId;
      }

      id = R.id.sll_add_once_time;
      ShapeRoundLinearlayout sllAddOnceTime = ViewBindings.findChildViewById(rootView, id);
      if (sllAddOnceTime == null) {
        break missingId;
      }

      id = R.id.sll_add_special_time;
      ShapeRoundLinearlayout sllAddSpecialTime = ViewBindings.findChildViewById(rootView, id);
      if (sllAddSpecialTime == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Only the TopBarBinding built from the title view is stored; the raw view is not kept.
      TopBarBinding binding_title = TopBarBinding.bind(title);

      // Reached only after all eight lookups pass. The cast requires the layout root to be a
      // LinearLayoutCompat, otherwise ClassCastException is thrown here.
      return new ActivityAppointmentChargingBinding((LinearLayoutCompat) rootView, refresh,
          rvTimeCycleList, rvTimeOnceList, rvTimeSpecialList, sllAddCycleTime, sllAddOnceTime,
          sllAddSpecialTime, binding_title);
    }
    // For example, if every view is present except sll_add_once_time, id holds that ID here and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
