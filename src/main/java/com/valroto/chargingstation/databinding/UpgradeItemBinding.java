/*
 * Binds the upgrade_item layout, whose views show a software version, a release time, a progress
 * bar with progress text, and an upgrade label, under a ConstraintLayout root. Callers inflate
 * through either overload, and both delegate to bind. bind resolves eight required children in
 * declaration order and either builds an instance holding them all or throws for the first missing
 * ID. The binding keeps no state besides these final references.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

public final class UpgradeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView releaseTime;

  @NonNull
  public final TextView softwareVersion;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView upgrade;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vCurrentUncheck;

  private UpgradeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView releaseTime, @NonNull TextView softwareVersion, @NonNull TextView textView4,
      @NonNull TextView textView7, @NonNull TextView tvProgress, @NonNull TextView upgrade,
      @NonNull View vCurrentUncheck) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.releaseTime = releaseTime;
    this.softwareVersion = softwareVersion;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.tvProgress = tvProgress;
    this.upgrade = upgrade;
    this.vCurrentUncheck = vCurrentUncheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated root is returned directly; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.upgrade_item, parent, false);
    // A true flag with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this block leaves id holding the ID
    // that was not found.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.release_time;
      TextView releaseTime = ViewBindings.findChildViewById(rootView, id);
      if (releaseTime == null) {
        break missingId;
      }

      id = R.id.software_version;
      TextView softwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (softwareVersion == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.upgrade;
      TextView upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.v_current_uncheck;
      // Any View subclass is accepted for this ID, so this lookup fails only when no view with the
      // ID exists under the root.
      View vCurrentUncheck = ViewBindings.findChildViewById(rootView, id);
      if (vCurrentUncheck == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast throws
      // ClassCastException if the bound view is not a ConstraintLayout.
      return new UpgradeItemBinding((ConstraintLayout) rootView, progressBar, releaseTime,
          softwareVersion, textView4, textView7, tvProgress, upgrade, vCurrentUncheck);
    }
    // Example: with tv_progress absent, the first five lookups succeed, id holds R.id.tv_progress,
    // and upgrade and v_current_uncheck are never searched before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
