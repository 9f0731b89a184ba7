/*
 * Gives the load balance detail screen typed access to its views. inflate builds
 * activity_load_balance_detail and passes its root to bind, which looks up each required child by
 * id in a fixed order, wraps the included top bar in its own TopBarBinding, and returns an
 * instance only when every view was found. The first missing view ends the lookup with a
 * NullPointerException naming that resource, so a layout change that drops or renames an id fails
 * at bind time rather than on first use of the field.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.valroto.chargingstation.wideget.ShapeRoundTextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds activity_load_balance_detail: the group's current limit and meter ratio with their set
 * buttons, the load balance and three-phase switches, the warning, and the swipe list of its
 * chargers with the empty hint. title is the included top bar.
 */
public final class ActivityLoadBalanceDetailBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot returns it so the caller can set it as
   * content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView empty;

  @NonNull
  public final AppCompatEditText etCurrentLimit;

  @NonNull
  public final AppCompatEditText etElectricLimit;

  @NonNull
  public final SwipeRecyclerView recyclerview;

  @NonNull
  public final ShapeRoundTextView stvElectricCurrent;

  @NonNull
  public final ShapeRoundTextView stvSetCurrent;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final CheckBox threeCheckbox;

  /**
   * Not a view but the nested binding built from the view found under R.id.title; the top bar's
   * own views are reached through it.
   */
  @NonNull
  public final TopBarBinding title;

  @NonNull
  public final TextView warning;

  private ActivityLoadBalanceDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull CheckBox checkbox, @NonNull TextView empty, @NonNull AppCompatEditText etCurrentLimit,
      @NonNull AppCompatEditText etElectricLimit, @NonNull SwipeRecyclerView recyclerview,
      @NonNull ShapeRoundTextView stvElectricCurrent, @NonNull ShapeRoundTextView stvSetCurrent,
      @NonNull TextView textView13, @NonNull CheckBox threeCheckbox, @NonNull TopBarBinding title,
      @NonNull TextView warning) {
    this.rootView = rootView;
    this.add = add;
    this.checkbox = checkbox;
    this.empty = empty;
    this.etCurrentLimit = etCurrentLimit;
    this.etElectricLimit = etElectricLimit;
    this.recyclerview = recyclerview;
    this.stvElectricCurrent = stvElectricCurrent;
    this.stvSetCurrent = stvSetCurrent;
    this.textView13 = textView13;
    this.threeCheckbox = threeCheckbox;
    this.title = title;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, because inflate with attach true would return the
    // parent; adding by hand keeps bind working on the layout root.
    View root = inflater.inflate(R.layout.activity_load_balance_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadBalanceDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, the message names the first of
      // them, starting with add.
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.et_current_limit;
      AppCompatEditText etCurrentLimit = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentLimit == null) {
        break missingId;
      }

      id = R.id.et_electric_limit;
      AppCompatEditText etElectricLimit = ViewBindings.findChildViewById(rootView, id);
      if (etElectricLimit == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      SwipeRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.stv_electric_current;
      ShapeRoundTextView stvElectricCurrent = ViewBindings.findChildViewById(rootView, id);
      if (stvElectricCurrent == null) {
        break missingId;
      }

      id = R.id.stv_set_current;
      ShapeRoundTextView stvSetCurrent = ViewBindings.findChildViewById(rootView, id);
      if (stvSetCurrent == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.three_checkbox;
      CheckBox threeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (threeCheckbox == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is the include's root, which becomes the root of the
      // nested binding.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopBarBinding binding_title = TopBarBinding.bind(title);

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // All twelve children are non-null here; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityLoadBalanceDetailBinding((LinearLayout) rootView, add, checkbox, empty,
          etCurrentLimit, etElectricLimit, recyclerview, stvElectricCurrent, stvSetCurrent,
          textView13, threeCheckbox, binding_title, warning);
    }
    // getResourceName gives the full package:type/entry name of the id left over from the failed
    // step.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so from both inflate overloads, after the layout has already been
    // inflated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
