/*
 * Binds the activity_reset_password layout to five typed fields. inflate builds the tree and hands
 * its root to bind. bind checks each id in a fixed order and builds the object only when all are
 * present. The view with id title becomes a nested TopBarBinding, and getRoot returns the root
 * that bind received.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.valroto.chargingstation.wideget.ShapeRoundTextView;

public final class ActivityResetPasswordBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; it is exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvSubmit;

    @NonNull
    public final AppCompatEditText etCode;

    @NonNull
    public final AppCompatEditText etPassword;

    @NonNull
    public final ShapeRoundTextView stvGetCode;

    @NonNull
    public final TopBarBinding title;

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params, but attaching stays false so that bind gets the
        // layout root rather than the parent; attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_reset_password, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cvSubmit, @NonNull AppCompatEditText etCode,
            @NonNull AppCompatEditText etPassword,
            @NonNull ShapeRoundTextView stvGetCode, @NonNull TopBarBinding title) {
        this.rootView = rootView;
        this.cvSubmit = cvSubmit;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.stvGetCode = stvGetCode;
        this.title = title;
    }

    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View view) {
        // id is updated before each lookup, so after a failed lookup it still holds the id that
        // was not found.
        int id = R.id.cv_submit;
        CardView cvSubmit = (CardView) ViewBindings.findChildViewById(view, id);
        if (cvSubmit != null) {
            id = R.id.et_code;
            AppCompatEditText etCode = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (etCode != null) {
                id = R.id.et_password;
                AppCompatEditText etPassword = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                if (etPassword != null) {
                    id = R.id.stv_get_code;
                    ShapeRoundTextView stvGetCode = (ShapeRoundTextView) ViewBindings.findChildViewById(view, id);
                    if (stvGetCode != null) {
                        id = R.id.title;
                        View titleView = ViewBindings.findChildViewById(view, id);
                        if (titleView != null) {
                            // Built only after all five lookups succeed; the title view is wrapped
                            // in TopBarBinding before being stored, and the root must be a
                            // ConstraintLayout or the cast throws.
                            return new ActivityResetPasswordBinding((ConstraintLayout) view, cvSubmit, etCode, etPassword, stvGetCode, TopBarBinding.bind(titleView));
                        }
                    }
                }
            }
        }
        // With et_password missing, the stv_get_code and title lookups never run, and
        // getResourceName turns the et_password id into a message such as
        // "com.valroto.chargingstation:id/et_password".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
