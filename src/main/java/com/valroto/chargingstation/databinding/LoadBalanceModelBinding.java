/*
 * Turns an inflated load_balance_model tree into typed fields. inflate reads the layout, and bind
 * looks up eleven children by id, in a fixed order, before calling the private constructor. Ten of
 * them are stored as found. The eleventh, title, is found as a plain View and passed to
 * TopBarBinding.bind, so the top bar is reached through a nested binding. The first absent child
 * stops the lookups with a NullPointerException naming its id, so a binding is created only when
 * every lookup succeeds.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

/**
 * Binds load_balance_model: five mode rows, each a ConstraintLayout holding the ImageView that
 * marks it chosen (checkbox1 to checkbox5 in row order), under the included top bar.
 */
public final class LoadBalanceModelBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ThreePhaseLoadBalancingCl;

  @NonNull
  public final ImageView checkbox1;

  @NonNull
  public final ImageView checkbox2;

  @NonNull
  public final ImageView checkbox3;

  @NonNull
  public final ImageView checkbox4;

  @NonNull
  public final ImageView checkbox5;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout lightCl;

  @NonNull
  public final ConstraintLayout loadBalanceCl;

  /**
   * A nested binding rather than a view; the top bar's own views are reached through it.
   */
  @NonNull
  public final TopBarBinding title;

  /**
   * Private; bind calls it only after all eleven lookups and the nested bind have succeeded.
   */
  private LoadBalanceModelBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ThreePhaseLoadBalancingCl, @NonNull ImageView checkbox1,
      @NonNull ImageView checkbox2, @NonNull ImageView checkbox3, @NonNull ImageView checkbox4,
      @NonNull ImageView checkbox5, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout lightCl,
      @NonNull ConstraintLayout loadBalanceCl, @NonNull TopBarBinding title) {
    this.rootView = rootView;
    this.ThreePhaseLoadBalancingCl = ThreePhaseLoadBalancingCl;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.checkbox4 = checkbox4;
    this.checkbox5 = checkbox5;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.lightCl = lightCl;
    this.loadBalanceCl = loadBalanceCl;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadBalanceModelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadBalanceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters, because the inflater is told not to attach, so bind
    // receives this layout's root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.load_balance_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadBalanceModelBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.Three_phase_load_balancing_cl;
      ConstraintLayout ThreePhaseLoadBalancingCl = ViewBindings.findChildViewById(rootView, id);
      if (ThreePhaseLoadBalancingCl == null) {
        break missingId;
      }

      // The five ImageViews are looked up in a row from checkbox1 to checkbox5, while the row
      // containers are found in separate lookups before and after them.
      id = R.id.checkbox1;
      ImageView checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox2;
      ImageView checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.checkbox3;
      ImageView checkbox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3 == null) {
        break missingId;
      }

      id = R.id.checkbox4;
      ImageView checkbox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox4 == null) {
        break missingId;
      }

      id = R.id.checkbox5;
      ImageView checkbox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.light_cl;
      ConstraintLayout lightCl = ViewBindings.findChildViewById(rootView, id);
      if (lightCl == null) {
        break missingId;
      }

      id = R.id.load_balance_cl;
      ConstraintLayout loadBalanceCl = ViewBindings.findChildViewById(rootView, id);
      if (loadBalanceCl == null) {
        break missingId;
      }

      id = R.id.title;
      // Typed as View because it only needs to exist here; its typing is left to
      // TopBarBinding.bind on the next line.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after title has been found, so it receives a non-null view.
      TopBarBinding binding_title = TopBarBinding.bind(title);

      return new LoadBalanceModelBinding((LinearLayout) rootView, ThreePhaseLoadBalancingCl,
          checkbox1, checkbox2, checkbox3, checkbox4, checkbox5, constraintLayout3,
          constraintLayout4, lightCl, loadBalanceCl, binding_title);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
