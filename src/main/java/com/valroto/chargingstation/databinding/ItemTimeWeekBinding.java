/*
 * Wraps an inflated item_time_week row for the code that fills and styles it. inflate reads the
 * layout, and bind finds tv_time_week under the root and then builds the binding. The root is not
 * looked up by id; it is cast and stored twice, as rootView and as llTimeWeek.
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

/**
 * Binding for item_time_week, one weekday of the cycle picker: a LinearLayout root, ll_time_week,
 * holding the TextView tv_time_week.
 */
public final class ItemTimeWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so a change made through either field affects the one root view.
   */
  @NonNull
  public final LinearLayout llTimeWeek;

  @NonNull
  public final TextView tvTimeWeek;

  private ItemTimeWeekBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTimeWeek,
      @NonNull TextView tvTimeWeek) {
    this.rootView = rootView;
    this.llTimeWeek = llTimeWeek;
    this.tvTimeWeek = tvTimeWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without container layout parameters, which the caller adds to a list
    // or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeWeekBinding bind(@NonNull View rootView) {
    int id = R.id.tv_time_week;
    TextView tvTimeWeek = ViewBindings.findChildViewById(rootView, id);
    // An absent text view raises a NullPointerException naming its id.
    if (tvTimeWeek == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // ll_time_week is the root itself, so bind needs no lookup for it, only this cast.
    LinearLayout llTimeWeek = (LinearLayout) rootView;
    return new ItemTimeWeekBinding(llTimeWeek, llTimeWeek, tvTimeWeek);
  }
}
