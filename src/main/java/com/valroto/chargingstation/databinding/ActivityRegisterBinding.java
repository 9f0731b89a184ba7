/*
 * Binds the activity_register layout to typed fields for its eleven widgets. inflate builds the
 * tree and passes its root to bind. bind checks each id in turn and creates the object only when
 * all are present; otherwise it throws a NullPointerException naming the first missing id. The
 * view with id title is wrapped in a TopBarBinding, and getRoot returns the same root that bind
 * received.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.valroto.chargingstation.wideget.ShapeRoundTextView;

public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; it is exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields are final and set once by the private constructor, and each is non-null
     * because bind returns only after every lookup succeeds. Their types must match the casts in
     * bind.
     */
    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final CardView cvSignUp;

    @NonNull
    public final AppCompatEditText etCode;

    @NonNull
    public final AppCompatEditText etEmail;

    @NonNull
    public final AppCompatEditText etPassword;

    @NonNull
    public final AppCompatEditText etPasswordConfirm;

    @NonNull
    public final LinearLayout llAgree;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ShapeRoundTextView stvGetCode;

    /**
     * Holds the nested binding of the top bar, built in bind from the view with id title.
     */
    @NonNull
    public final TopBarBinding title;

    @NonNull
    public final TextView tvAgreement;

    /**
     * Inflates with no parent and leaves the root detached for the caller to attach.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent lets the inflater build fitting layout params. Attaching is false so
        // that the layout root, not the parent, is what bind receives.
        View inflate = layoutInflater.inflate(R.layout.activity_register, viewGroup, false);
        // A true flag needs a non-null viewGroup, since addView is called on it.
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

    /**
     * Only bind calls this constructor, so every instance has passed all eleven lookups; the
     * constructor stores the arguments without checks.
     */
    private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbAgree, @NonNull CardView cvSignUp,
            @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etEmail,
            @NonNull AppCompatEditText etPassword,
            @NonNull AppCompatEditText etPasswordConfirm, @NonNull LinearLayout llAgree,
            @NonNull ImageView logo, @NonNull ShapeRoundTextView stvGetCode,
            @NonNull TopBarBinding title, @NonNull TextView tvAgreement) {
        this.rootView = rootView;
        this.cbAgree = cbAgree;
        this.cvSignUp = cvSignUp;
        this.etCode = etCode;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.llAgree = llAgree;
        this.logo = logo;
        this.stvGetCode = stvGetCode;
        this.title = title;
        this.tvAgreement = tvAgreement;
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        // id is set before each lookup so that it names the failing id when the nesting falls
        // through to the throw. With cb_agree present but cv_sign_up absent, the message names
        // cv_sign_up and no later id is tried.
        int id = R.id.cb_agree;
        CheckBox cbAgree = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (cbAgree != null) {
            id = R.id.cv_sign_up;
            CardView cvSignUp = (CardView) ViewBindings.findChildViewById(view, id);
            if (cvSignUp != null) {
                id = R.id.et_code;
                AppCompatEditText etCode = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                if (etCode != null) {
                    id = R.id.et_email;
                    AppCompatEditText etEmail = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                    if (etEmail != null) {
                        id = R.id.et_password;
                        AppCompatEditText etPassword = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                        if (etPassword != null) {
                            id = R.id.et_password_confirm;
                            AppCompatEditText etPasswordConfirm = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                            if (etPasswordConfirm != null) {
                                id = R.id.ll_agree;
                                LinearLayout llAgree = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (llAgree != null) {
                                    id = R.id.logo;
                                    ImageView logo = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (logo != null) {
                                        id = R.id.stv_get_code;
                                        ShapeRoundTextView stvGetCode = (ShapeRoundTextView) ViewBindings.findChildViewById(view, id);
                                        if (stvGetCode != null) {
                                            id = R.id.title;
                                            // Found as a plain View because TopBarBinding.bind, on
                                            // the next line, binds the top bar's own children from
                                            // it.
                                            View titleView = ViewBindings.findChildViewById(view, id);
                                            if (titleView != null) {
                                                TopBarBinding title = TopBarBinding.bind(titleView);
                                                id = R.id.tv_agreement;
                                                TextView tvAgreement = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvAgreement != null) {
                                                    // Reached only when every lookup succeeded. The cast
                                                    // requires the layout root to be a ConstraintLayout,
                                                    // or it throws ClassCastException.
                                                    return new ActivityRegisterBinding((ConstraintLayout) view, cbAgree, cvSignUp, etCode, etEmail, etPassword, etPasswordConfirm, llAgree, logo, stvGetCode, title, tvAgreement);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the readable id, for example "com.valroto.chargingstation:id/et_email"
        // when the email field is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
