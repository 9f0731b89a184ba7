/*
 * Gives typed access to the views of an inflated dialog_set layout. inflate reads the layout, then
 * bind looks up the edit field, the two buttons, the unit and title texts and the card container
 * by id, in the order written, before building the binding. An absent view ends the lookups with a
 * NullPointerException that names its id, so an instance always holds all six views plus the root.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.valroto.chargingstation.wideget.ShapeRoundLinearlayout;
import com.valroto.chargingstation.wideget.ShapeRoundTextView;

/**
 * Binds dialog_set: a titled card with one input field, the unit shown after it (company), and
 * cancel and save.
 */
public final class DialogSetBinding implements ViewBinding {
  /**
   * The root LinearLayoutCompat as given to bind, returned by getRoot without any lookup.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText appCompatEditText;

  @NonNull
  public final ShapeRoundTextView cancel;

  @NonNull
  public final TextView company;

  @NonNull
  public final ShapeRoundLinearlayout dialogLayout;

  @NonNull
  public final ShapeRoundTextView save;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind creates instances, and only after each of the six lookups has found its
   * view.
   */
  private DialogSetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText appCompatEditText, @NonNull ShapeRoundTextView cancel,
      @NonNull TextView company, @NonNull ShapeRoundLinearlayout dialogLayout,
      @NonNull ShapeRoundTextView save, @NonNull TextView title) {
    this.rootView = rootView;
    this.appCompatEditText = appCompatEditText;
    this.cancel = cancel;
    this.company = company;
    this.dialogLayout = dialogLayout;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root starts
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the root itself and bind always
    // sees the dialog's own root; addView then attaches it. A null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.dialog_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.appCompatEditText;
      AppCompatEditText appCompatEditText = ViewBindings.findChildViewById(rootView, id);
      if (appCompatEditText == null) {
        break missingId;
      }

      id = R.id.cancel;
      ShapeRoundTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      ShapeRoundLinearlayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.save;
      ShapeRoundTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // title is looked up last, so it is reported only when the five views before it were all
      // found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new DialogSetBinding((LinearLayoutCompat) rootView, appCompatEditText, cancel, company,
          dialogLayout, save, title);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
