/*
 * Wraps the dialog_authorization layout. The inflate overloads build the view tree and pass its
 * root to bind. bind finds the three RadioButtons by ID and stores them with the CardView root. It
 * either returns a binding with every field set or throws, so callers can read the public fields
 * without null checks.
 */
package com.valroto.chargingstation.databinding;

import com.valroto.chargingstation.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class DialogAuthorizationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton invisible;

  @NonNull
  public final RadioButton read;

  @NonNull
  public final RadioButton readWrite;

  /**
   * Private, so bind is the only way to get an instance and no field can be null.
   */
  private DialogAuthorizationBinding(@NonNull CardView rootView, @NonNull RadioButton invisible,
      @NonNull RadioButton read, @NonNull RadioButton readWrite) {
    this.rootView = rootView;
    this.invisible = invisible;
    this.read = read;
    this.readWrite = readWrite;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come only from its own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that fit parent without
    // attaching the view. Attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.dialog_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorizationBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before each lookup, so a break leaves it holding the ID that was not found.
    // For example, if invisible exists but read does not, the exception names read.
    missingId: {
      id = R.id.invisible;
      RadioButton invisible = ViewBindings.findChildViewById(rootView, id);
      if (invisible == null) {
        break missingId;
      }

      id = R.id.read;
      RadioButton read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.read_write;
      RadioButton readWrite = ViewBindings.findChildViewById(rootView, id);
      if (readWrite == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new DialogAuthorizationBinding((CardView) rootView, invisible, read, readWrite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
