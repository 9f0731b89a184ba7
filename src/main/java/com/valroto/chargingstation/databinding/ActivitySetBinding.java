/*
 * Holds typed references to the views of the activity_set layout so callers reach them without
 * repeated lookups. An instance comes either from inflate, which builds R.layout.activity_set and
 * then binds it, or from bind on a view tree that already exists. bind resolves every required
 * child id in a fixed order and wraps the included title view in a TopBarBinding. Only after all
 * of that succeeds does it call the private constructor, so a returned object never holds a null
 * view. getRoot hands back the same view that was passed to bind, cast to LinearLayoutCompat.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.valroto.chargingstation.wideget.ShapeRoundLinearlayout;
import com.valroto.chargingstation.wideget.ShapeRoundTextView;

/**
 * Every field is final and is set once by the constructor, and only bind calls the constructor, so
 * the view references never change after binding.
 */
public final class ActivitySetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the ViewBinding contract for the top
   * of the bound tree.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView checkboxDelay;

  @NonNull
  public final CheckBox checkboxGf;

  @NonNull
  public final ConstraintLayout clChargingMode;

  @NonNull
  public final ConstraintLayout clDelay;

  @NonNull
  public final ConstraintLayout clLightMode;

  @NonNull
  public final ConstraintLayout clLoadCurrent;

  @NonNull
  public final ConstraintLayout clRestart;

  @NonNull
  public final ConstraintLayout clRestartCard;

  @NonNull
  public final ConstraintLayout cslCurrent;

  @NonNull
  public final CardView cvRestart;

  @NonNull
  public final AppCompatEditText etCurrentLimit;

  @NonNull
  public final AppCompatEditText etLoadCurrent;

  @NonNull
  public final ConstraintLayout flLigth;

  @NonNull
  public final ConstraintLayout flWorkModel;

  @NonNull
  public final CheckBox ivLoadCheck;

  @NonNull
  public final ConstraintLayout parameterCons;

  @NonNull
  public final ShapeRoundLinearlayout shapeRoundLinearlayout;

  @NonNull
  public final ShapeRoundLinearlayout shapeRoundLinearlayout2;

  @NonNull
  public final ConstraintLayout srlLoadCurrent;

  @NonNull
  public final ShapeRoundTextView stvSetCurrent;

  @NonNull
  public final ShapeRoundTextView stvSetLoadCurrent;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final CardView timedCharging;

  /**
   * Unlike the other fields this is not a view but the nested binding for the view found under
   * R.id.title, so that view's own children are reached through it.
   */
  @NonNull
  public final TopBarBinding title;

  @NonNull
  public final TextView tvAdvancedSetting;

  @NonNull
  public final TextView tvChargingMode;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvGfNum;

  @NonNull
  public final TextView tvLightMode;

  @NonNull
  public final TextView tvModelRemind;

  @NonNull
  public final View vCurrentUncheck;

  @NonNull
  public final View vDelayUncheck;

  @NonNull
  public final View vGfldUncheck;

  @NonNull
  public final View vLoadCurrentUncheck;

  @NonNull
  public final View vModelUncheck;

  @NonNull
  public final View vRestartUncheck;

  @NonNull
  public final View vThreeUncheck;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup;
   * the constructor itself stores its arguments without checking them.
   */
  private ActivitySetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView checkboxDelay, @NonNull CheckBox checkboxGf,
      @NonNull ConstraintLayout clChargingMode, @NonNull ConstraintLayout clDelay,
      @NonNull ConstraintLayout clLightMode, @NonNull ConstraintLayout clLoadCurrent,
      @NonNull ConstraintLayout clRestart, @NonNull ConstraintLayout clRestartCard,
      @NonNull ConstraintLayout cslCurrent, @NonNull CardView cvRestart,
      @NonNull AppCompatEditText etCurrentLimit, @NonNull AppCompatEditText etLoadCurrent,
      @NonNull ConstraintLayout flLigth, @NonNull ConstraintLayout flWorkModel,
      @NonNull CheckBox ivLoadCheck, @NonNull ConstraintLayout parameterCons,
      @NonNull ShapeRoundLinearlayout shapeRoundLinearlayout,
      @NonNull ShapeRoundLinearlayout shapeRoundLinearlayout2,
      @NonNull ConstraintLayout srlLoadCurrent, @NonNull ShapeRoundTextView stvSetCurrent,
      @NonNull ShapeRoundTextView stvSetLoadCurrent, @NonNull TextView textView10,
      @NonNull TextView textView3, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull CardView timedCharging,
      @NonNull TopBarBinding title, @NonNull TextView tvAdvancedSetting,
      @NonNull TextView tvChargingMode, @NonNull TextView tvDelay, @NonNull TextView tvGfNum,
      @NonNull TextView tvLightMode, @NonNull TextView tvModelRemind,
      @NonNull View vCurrentUncheck, @NonNull View vDelayUncheck, @NonNull View vGfldUncheck,
      @NonNull View vLoadCurrentUncheck, @NonNull View vModelUncheck,
      @NonNull View vRestartUncheck, @NonNull View vThreeUncheck, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.checkboxDelay = checkboxDelay;
    this.checkboxGf = checkboxGf;
    this.clChargingMode = clChargingMode;
    this.clDelay = clDelay;
    this.clLightMode = clLightMode;
    this.clLoadCurrent = clLoadCurrent;
    this.clRestart = clRestart;
    this.clRestartCard = clRestartCard;
    this.cslCurrent = cslCurrent;
    this.cvRestart = cvRestart;
    this.etCurrentLimit = etCurrentLimit;
    this.etLoadCurrent = etLoadCurrent;
    this.flLigth = flLigth;
    this.flWorkModel = flWorkModel;
    this.ivLoadCheck = ivLoadCheck;
    this.parameterCons = parameterCons;
    this.shapeRoundLinearlayout = shapeRoundLinearlayout;
    this.shapeRoundLinearlayout2 = shapeRoundLinearlayout2;
    this.srlLoadCurrent = srlLoadCurrent;
    this.stvSetCurrent = stvSetCurrent;
    this.stvSetLoadCurrent = stvSetLoadCurrent;
    this.textView10 = textView10;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.timedCharging = timedCharging;
    this.title = title;
    this.tvAdvancedSetting = tvAdvancedSetting;
    this.tvChargingMode = tvChargingMode;
    this.tvDelay = tvDelay;
    this.tvGfNum = tvGfNum;
    this.tvLightMode = tvLightMode;
    this.tvModelRemind = tvModelRemind;
    this.vCurrentUncheck = vCurrentUncheck;
    this.vDelayUncheck = vDelayUncheck;
    this.vGfldUncheck = vGfldUncheck;
    this.vLoadCurrentUncheck = vLoadCurrentUncheck;
    this.vModelUncheck = vModelUncheck;
    this.vRestartUncheck = vRestartUncheck;
    this.vThreeUncheck = vThreeUncheck;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Returns the view that bind received. On the inflate path this is the top view of the freshly
   * inflated layout, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The root therefore gets no
   * layout parameters from a parent, and the caller decides where to add it.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout parameters during inflation, because the inflater
   * is always told not to attach. Attaching is done afterwards by addView. parent must be non-null
   * whenever attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the inflated layout's own top view
    // as the returned root. Passing true would make the inflater return parent instead.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. A layout missing a required id therefore still throws
    // here, even though its root has already been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayoutCompat, because the final step casts it; any other type
   * throws ClassCastException, but only after every lookup has succeeded. Each id is searched only
   * among the descendants of rootView, not rootView itself. A NullPointerException names the first
   * id, in lookup order, that cannot be found.
   */
  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block to the shared error path after it. The block
    // ends in a return, so the only way to reach the code after it is a break.
    missingId: {
      // Lookups follow the order of the fields. If both checkbox_delay and cl_delay are missing,
      // id stays at R.id.checkbox_delay and only that name is reported.
      id = R.id.checkbox_delay;
      // The result is assigned straight to the declared widget type. A view with this id but of a
      // different class fails with ClassCastException rather than the missing-id error.
      ImageView checkboxDelay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDelay == null) {
        break missingId;
      }

      id = R.id.checkbox_gf;
      CheckBox checkboxGf = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGf == null) {
        break missingId;
      }

      id = R.id.cl_charging_mode;
      ConstraintLayout clChargingMode = ViewBindings.findChildViewById(rootView, id);
      if (clChargingMode == null) {
        break missingId;
      }

      id = R.id.cl_delay;
      ConstraintLayout clDelay = ViewBindings.findChildViewById(rootView, id);
      if (clDelay == null) {
        break missingId;
      }

      id = R.id.cl_light_mode;
      ConstraintLayout clLightMode = ViewBindings.findChildViewById(rootView, id);
      if (clLightMode == null) {
        break missingId;
      }

      id = R.id.cl_load_current;
      ConstraintLayout clLoadCurrent = ViewBindings.findChildViewById(rootView, id);
      if (clLoadCurrent == null) {
        break missingId;
      }

      id = R.id.cl_restart;
      ConstraintLayout clRestart = ViewBindings.findChildViewById(rootView, id);
      if (clRestart == null) {
        break missingId;
      }

      id = R.id.cl_restart_card;
      ConstraintLayout clRestartCard = ViewBindings.findChildViewById(rootView, id);
      if (clRestartCard == null) {
        break missingId;
      }

      id = R.id.csl_current;
      ConstraintLayout cslCurrent = ViewBindings.findChildViewById(rootView, id);
      if (cslCurrent == null) {
        break missingId;
      }

      id = R.id.cv_restart;
      CardView cvRestart = ViewBindings.findChildViewById(rootView, id);
      if (cvRestart == null) {
        break missingId;
      }

      id = R.id.et_current_limit;
      AppCompatEditText etCurrentLimit = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentLimit == null) {
        break missingId;
      }

      id = R.id.et_load_current;
      AppCompatEditText etLoadCurrent = ViewBindings.findChildViewById(rootView, id);
      if (etLoadCurrent == null) {
        break missingId;
      }

      id = R.id.fl_ligth;
      ConstraintLayout flLigth = ViewBindings.findChildViewById(rootView, id);
      if (flLigth == null) {
        break missingId;
      }

      id = R.id.fl_work_model;
      ConstraintLayout flWorkModel = ViewBindings.findChildViewById(rootView, id);
      if (flWorkModel == null) {
        break missingId;
      }

      id = R.id.iv_load_check;
      CheckBox ivLoadCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadCheck == null) {
        break missingId;
      }

      id = R.id.parameter_cons;
      ConstraintLayout parameterCons = ViewBindings.findChildViewById(rootView, id);
      if (parameterCons == null) {
        break missingId;
      }

      id = R.id.shapeRoundLinearlayout;
      ShapeRoundLinearlayout shapeRoundLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeRoundLinearlayout == null) {
        break missingId;
      }

      id = R.id.shapeRoundLinearlayout2;
      ShapeRoundLinearlayout shapeRoundLinearlayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeRoundLinearlayout2 == null) {
        break missingId;
      }

      id = R.id.srl_load_current;
      ConstraintLayout srlLoadCurrent = ViewBindings.findChildViewById(rootView, id);
      if (srlLoadCurrent == null) {
        break missingId;
      }

      id = R.id.stv_set_current;
      ShapeRoundTextView stvSetCurrent = ViewBindings.findChildViewById(rootView, id);
      if (stvSetCurrent == null) {
        break missingId;
      }

      id = R.id.stv_set_load_current;
      ShapeRoundTextView stvSetLoadCurrent = ViewBindings.findChildViewById(rootView, id);
      if (stvSetLoadCurrent == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.timed_charging;
      CardView timedCharging = ViewBindings.findChildViewById(rootView, id);
      if (timedCharging == null) {
        break missingId;
      }

      // The included top bar is looked up as a plain View, because its fields live in
      // TopBarBinding rather than here.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs in the middle of the lookups. Any exception thrown from TopBarBinding.bind propagates
      // directly and never reaches the missingId path below, and lookups after this point are not
      // attempted.
      TopBarBinding binding_title = TopBarBinding.bind(title);

      id = R.id.tv_advanced_setting;
      TextView tvAdvancedSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedSetting == null) {
        break missingId;
      }

      id = R.id.tv_charging_mode;
      TextView tvChargingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingMode == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_gf_num;
      TextView tvGfNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGfNum == null) {
        break missingId;
      }

      id = R.id.tv_light_mode;
      TextView tvLightMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLightMode == null) {
        break missingId;
      }

      id = R.id.tv_model_remind;
      TextView tvModelRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvModelRemind == null) {
        break missingId;
      }

      id = R.id.v_current_uncheck;
      View vCurrentUncheck = ViewBindings.findChildViewById(rootView, id);
      if (vCurrentUncheck == null) {
        break missingId;
      }

      id = R.id.v_delay_uncheck;
      View vDelayUncheck = ViewBindings.findChildViewById(rootView, id);
      if (vDelayUncheck == null) {
        break missingId;
      }

      id = R.id.v_gfld_uncheck;
      View vGfldUncheck = ViewBindings.findChildViewById(rootView, id);
      if (vGfldUncheck == null) {
        break missingId;
      }

      id = R.id.v_load_current_uncheck;
      View vLoadCurrentUncheck = ViewBindings.findChildViewById(rootView, id);
      if (vLoadCurrentUncheck == null) {
        break missingId;
      }

      id = R.id.v_model_uncheck;
      View vModelUncheck = ViewBindings.findChildViewById(rootView, id);
      if (vModelUncheck == null) {
        break missingId;
      }

      id = R.id.v_restart_uncheck;
      View vRestartUncheck = ViewBindings.findChildViewById(rootView, id);
      if (vRestartUncheck == null) {
        break missingId;
      }

      id = R.id.v_three_uncheck;
      View vThreeUncheck = ViewBindings.findChildViewById(rootView, id);
      if (vThreeUncheck == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all lookups have returned non-null. Arguments are passed in the same
      // order as the constructor's parameters, with the TopBarBinding in place of the raw title
      // view.
      return new ActivitySetBinding((LinearLayoutCompat) rootView, checkboxDelay, checkboxGf,
          clChargingMode, clDelay, clLightMode, clLoadCurrent, clRestart, clRestartCard, cslCurrent,
          cvRestart, etCurrentLimit, etLoadCurrent, flLigth, flWorkModel, ivLoadCheck,
          parameterCons, shapeRoundLinearlayout, shapeRoundLinearlayout2, srlLoadCurrent,
          stvSetCurrent, stvSetLoadCurrent, textView10, textView3, textView5, textView6, textView8,
          textView9, timedCharging, binding_title, tvAdvancedSetting, tvChargingMode, tvDelay,
          tvGfNum, tvLightMode, tvModelRemind, vCurrentUncheck, vDelayUncheck, vGfldUncheck,
          vLoadCurrentUncheck, vModelUncheck, vRestartUncheck, vThreeUncheck, view2, view3);
    }
    // Converts the numeric id into its full resource name, such as one ending in id/view3 when
    // view3 is the first view missing, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a layout that lacks a
    // required view, so callers catching it cannot tell the two apart by type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
