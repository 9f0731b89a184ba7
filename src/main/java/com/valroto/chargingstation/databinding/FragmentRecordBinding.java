/*
 * Binds the twelve required child views of the fragment_record layout (four ConstraintLayouts, a
 * SmartRefreshLayout, a RecyclerView and six TextViews) to public final fields. inflate produces
 * the layout, and bind resolves each id beneath the root. An absent child ends in a
 * NullPointerException naming its id, and no binding is returned. Otherwise every field is set
 * once by the private constructor and never changes.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clCardRecord;

  @NonNull
  public final ConstraintLayout clPileRecord;

  /**
   * Typed ConstraintLayout like cvDateStart, so the view under cv_date_end must be a
   * ConstraintLayout or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cvDateEnd;

  @NonNull
  public final ConstraintLayout cvDateStart;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvRecordList;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvPileName;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPower;

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here: parent only informs LayoutParams, addView attaches, and root stays the
    // layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.cl_card_record;
      ConstraintLayout clCardRecord = ViewBindings.findChildViewById(rootView, id);
      if (clCardRecord == null) {
        break missingId;
      }

      id = R.id.cl_pile_record;
      ConstraintLayout clPileRecord = ViewBindings.findChildViewById(rootView, id);
      if (clPileRecord == null) {
        break missingId;
      }

      id = R.id.cv_date_end;
      ConstraintLayout cvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (cvDateEnd == null) {
        break missingId;
      }

      id = R.id.cv_date_start;
      ConstraintLayout cvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (cvDateStart == null) {
        break missingId;
      }

      // refresh is also an id that FragmentMainBinding binds. The lookup runs only under this
      // rootView, so it finds this layout's view.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_record_list;
      RecyclerView rvRecordList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordList == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_pile_name;
      TextView tvPileName = ViewBindings.findChildViewById(rootView, id);
      if (tvPileName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_power;
      TextView tvTotalPower = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPower == null) {
        break missingId;
      }

      // All twelve views are found. The six TextViews and four ConstraintLayouts must stay in
      // constructor order, since a swap within either type still compiles.
      return new FragmentRecordBinding((LinearLayoutCompat) rootView, clCardRecord, clPileRecord,
          cvDateEnd, cvDateStart, refresh, rvRecordList, tvCardName, tvDateEnd, tvDateStart,
          tvPileName, tvTotal, tvTotalPower);
    }
    // Only the first missing id in lookup order is reported, for example
    // "com.valroto.chargingstation:id/cl_card_record" when the whole header is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers of inflate get either a complete binding or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private and reached only from bind, once each argument is non-null.
   */
  private FragmentRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clCardRecord, @NonNull ConstraintLayout clPileRecord,
      @NonNull ConstraintLayout cvDateEnd, @NonNull ConstraintLayout cvDateStart,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvRecordList,
      @NonNull TextView tvCardName, @NonNull TextView tvDateEnd, @NonNull TextView tvDateStart,
      @NonNull TextView tvPileName, @NonNull TextView tvTotal, @NonNull TextView tvTotalPower) {
    this.rootView = rootView;
    this.clCardRecord = clCardRecord;
    this.clPileRecord = clPileRecord;
    this.cvDateEnd = cvDateEnd;
    this.cvDateStart = cvDateStart;
    this.refresh = refresh;
    this.rvRecordList = rvRecordList;
    this.tvCardName = tvCardName;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvPileName = tvPileName;
    this.tvTotal = tvTotal;
    this.tvTotalPower = tvTotalPower;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
