/*
 * Wraps the dialog_basic layout, a LinearLayoutCompat root holding a title, a content FrameLayout,
 * and two ShapeRoundTextView actions. The inflate overloads create the view tree and delegate to
 * bind. bind resolves five children in a fixed order and throws on the first one it cannot find,
 * so a returned binding always has every field set. The root is exposed twice, through getRoot and
 * through the dialog field.
 */
package com.valroto.chargingstation.databinding;

import com.valroto.chargingstation.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.wideget.ShapeRoundLinearlayout;
import com.valroto.chargingstation.wideget.ShapeRoundTextView;

public final class DialogBasicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeRoundTextView cancel;

  /**
   * Same object as rootView, not a separate child; it is assigned from the cast root in bind.
   */
  @NonNull
  public final LinearLayoutCompat dialog;

  /**
   * The FrameLayout found by R.id.dialog_container, kept as a separate field from the title and
   * the two buttons.
   */
  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final ShapeRoundLinearlayout dialogLayout;

  @NonNull
  public final ShapeRoundTextView save;

  @NonNull
  public final TextView title;

  /**
   * Only reachable from bind, after all five lookups have succeeded.
   */
  private DialogBasicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeRoundTextView cancel, @NonNull LinearLayoutCompat dialog,
      @NonNull FrameLayout dialogContainer, @NonNull ShapeRoundLinearlayout dialogLayout,
      @NonNull ShapeRoundTextView save, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dialog = dialog;
    this.dialogContainer = dialogContainer;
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
  public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it, so the layout params match parent. addView
    // below attaches the view when the caller asks for it.
    View root = inflater.inflate(R.layout.dialog_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so the exception after the block reports the first ID
    // that was missing. Lookups after that one are never tried.
    missingId: {
      id = R.id.cancel;
      ShapeRoundTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Not looked up: the root itself fills the dialog field, and this cast throws
      // ClassCastException if the root is another type.
      LinearLayoutCompat dialog = (LinearLayoutCompat) rootView;

      id = R.id.dialog_container;
      FrameLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogBasicBinding((LinearLayoutCompat) rootView, cancel, dialog, dialogContainer,
          dialogLayout, save, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
