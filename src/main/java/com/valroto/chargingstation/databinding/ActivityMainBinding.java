/*
 * Gives the main screen typed access to the fragment container and the three footer tabs. inflate
 * creates activity_main detached, optionally adds it to a parent, and passes the root to bind,
 * which finds each of the seven children by id in a fixed order and builds the binding only if all
 * are present. A missing view ends the lookup with a NullPointerException carrying the resource
 * name of that id.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

/**
 * Binds activity_main: the fragment container fl_main above a footer of three tabs (main, record,
 * profile), each a LinearLayout holding its ImageView.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed FrameLayout found under R.id.fl_main; the tab layouts and icons below are separate
   * fields for click handling and state.
   */
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivRecord;

  /**
   * Each tab's LinearLayout and its icon are separate fields, so listeners and selected states can
   * be set on either.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llRecord;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMain,
      @NonNull ImageView ivMain, @NonNull ImageView ivProfile, @NonNull ImageView ivRecord,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llProfile,
      @NonNull LinearLayout llRecord) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.ivMain = ivMain;
    this.ivProfile = ivProfile;
    this.ivRecord = ivRecord;
    this.llMain = llMain;
    this.llProfile = llProfile;
    this.llRecord = llRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the returned view is the layout root; attaching happens in the
    // next step instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // Lookups follow this order, so with several views missing the exception names fl_main
      // first, then the icons, then the tab layouts.
      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      // All seven children exist here; a root that is not a LinearLayout throws ClassCastException
      // on this cast.
      return new ActivityMainBinding((LinearLayout) rootView, flMain, ivMain, ivProfile, ivRecord,
          llMain, llProfile, llRecord);
    }
    // getResourceName turns the remaining id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
