/*
 * Binds the activity_ocpp layout to typed fields so callers reach its widgets without their own
 * findViewById calls. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up thirty child ids in a fixed order and builds the object only when every lookup
 * succeeds; the first missing id aborts with a NullPointerException that names it. The private
 * constructor only stores references, so an instance always holds a complete set of non-null
 * widgets. The title entry is wrapped in a nested TopBarBinding rather than kept as a bare view,
 * and getRoot returns the same root that bind received.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.valroto.chargingstation.wideget.ShapeRoundTextView;

public final class ActivityOcppBinding implements ViewBinding {
    /**
     * Root of the layout, the very view handed to bind, narrowed to ConstraintLayout by the cast
     * in bind; it stays private and is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is final and set once by the constructor. None can be null, because
     * bind creates the object only after all of its lookups succeed. Each field's type matches the
     * cast in bind, so a layout change to a widget's class must be made in both places.
     */
    @NonNull
    public final AppCompatEditText authorizationKey;

    @NonNull
    public final ImageView authorizationKeyIv;

    /**
     * The cl fields hold the ConstraintLayout rows; their layout ids use underscores, such as
     * cl_authorizationKey and cl_ocpp_charger_id, while the fields are camel case.
     */
    @NonNull
    public final ConstraintLayout clAuthorizationKey;

    @NonNull
    public final ConstraintLayout clCpoName;

    @NonNull
    public final ConstraintLayout clOcppChargerId;

    @NonNull
    public final ConstraintLayout clOcppVersion;

    @NonNull
    public final ConstraintLayout clSecurityPrifile;

    @NonNull
    public final ConstraintLayout clUrl;

    @NonNull
    public final ShapeRoundTextView confirm;

    /**
     * cpoName and etOcppChargerId are plain EditText, while authorizationKey and url are
     * AppCompatEditText; bind casts each id to the type declared for its field.
     */
    @NonNull
    public final EditText cpoName;

    @NonNull
    public final ImageView cpoNameIv;

    @NonNull
    public final EditText etOcppChargerId;

    @NonNull
    public final ImageView ivOcppChargerId;

    @NonNull
    public final ImageView ivOcppVersion;

    @NonNull
    public final Spinner securityPrifile;

    @NonNull
    public final ImageView securityPrifileIv;

    @NonNull
    public final Spinner spOcppVersion;

    /**
     * The textView fields keep the layout's numbered ids as they stand, with gaps (13, 15, 16,
     * 17). Each one must still be present in the layout, or bind throws.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView17;

    /**
     * Holds the binding of the top bar rather than a widget: bind finds the view with id title and
     * hands it to TopBarBinding.bind, so the bar's children are reached through this object.
     */
    @NonNull
    public final TopBarBinding title;

    @NonNull
    public final TextView tvOcppChargerId;

    @NonNull
    public final TextView tvOcppVersion;

    @NonNull
    public final AppCompatEditText url;

    @NonNull
    public final ImageView urlIv;

    /**
     * Plain View references with no narrowing cast. bind finds the first of them under the local
     * name view0, because its own parameter is already called view.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached; the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityOcppBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Acts the same as the one-argument form when viewGroup is null and attachToParent is false.
     */
    @NonNull
    public static ActivityOcppBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that suit it. Attaching
        // stays false because inflate with attach set to true returns the parent, not the layout
        // root that bind has to search and cast.
        View inflate = layoutInflater.inflate(R.layout.activity_ocpp, viewGroup, false);
        // Attaching here, after inflation, keeps bind working on the layout root. Passing true
        // requires a non-null viewGroup, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // This overload either returns a full binding or throws from bind when any id is missing
        // from the inflated layout.
        return bind(inflate);
    }

    /**
     * Declares ConstraintLayout instead of View, which a covariant return on the ViewBinding
     * method allows, so callers get the narrower type without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to build an instance. The arguments arrive in field order
     * and are stored without checks, relying on bind having already rejected every null.
     */
    private ActivityOcppBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText authorizationKey, @NonNull ImageView authorizationKeyIv,
            @NonNull ConstraintLayout clAuthorizationKey, @NonNull ConstraintLayout clCpoName,
            @NonNull ConstraintLayout clOcppChargerId, @NonNull ConstraintLayout clOcppVersion,
            @NonNull ConstraintLayout clSecurityPrifile, @NonNull ConstraintLayout clUrl,
            @NonNull ShapeRoundTextView confirm, @NonNull EditText cpoName,
            @NonNull ImageView cpoNameIv, @NonNull EditText etOcppChargerId, @NonNull ImageView ivOcppChargerId,
            @NonNull ImageView ivOcppVersion, @NonNull Spinner securityPrifile, @NonNull ImageView securityPrifileIv,
            @NonNull Spinner spOcppVersion, @NonNull TextView textView, @NonNull TextView textView13,
            @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17,
            @NonNull TopBarBinding title, @NonNull TextView tvOcppChargerId, @NonNull TextView tvOcppVersion,
            @NonNull AppCompatEditText url, @NonNull ImageView urlIv, @NonNull View view,
            @NonNull View view1, @NonNull View view2) {
        this.rootView = rootView;
        this.authorizationKey = authorizationKey;
        this.authorizationKeyIv = authorizationKeyIv;
        this.clAuthorizationKey = clAuthorizationKey;
        this.clCpoName = clCpoName;
        this.clOcppChargerId = clOcppChargerId;
        this.clOcppVersion = clOcppVersion;
        this.clSecurityPrifile = clSecurityPrifile;
        this.clUrl = clUrl;
        this.confirm = confirm;
        this.cpoName = cpoName;
        this.cpoNameIv = cpoNameIv;
        this.etOcppChargerId = etOcppChargerId;
        this.ivOcppChargerId = ivOcppChargerId;
        this.ivOcppVersion = ivOcppVersion;
        this.securityPrifile = securityPrifile;
        this.securityPrifileIv = securityPrifileIv;
        this.spOcppVersion = spOcppVersion;
        this.textView = textView;
        this.textView13 = textView13;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.title = title;
        this.tvOcppChargerId = tvOcppChargerId;
        this.tvOcppVersion = tvOcppVersion;
        this.url = url;
        this.urlIv = urlIv;
        this.view = view;
        this.view1 = view1;
        this.view2 = view2;
    }

    @NonNull
    public static ActivityOcppBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the
        // failing id, and the throw at the end names that id. Order decides which absence is
        // reported: if both cl_url and url are missing, cl_url is named because it is looked up
        // first.
        int id = R.id.authorizationKey;
        // The cast runs before the null check. A view found under this id but of another class
        // throws ClassCastException here, not the missing-view exception.
        AppCompatEditText authorizationKey = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        // Each nested if goes deeper only when the last lookup found a view. A null at any depth
        // skips all later lookups and falls out of the nesting to the throw.
        if (authorizationKey != null) {
            id = R.id.authorizationKey_iv;
            ImageView authorizationKeyIv = (ImageView) ViewBindings.findChildViewById(view, id);
            if (authorizationKeyIv != null) {
                id = R.id.cl_authorizationKey;
                ConstraintLayout clAuthorizationKey = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (clAuthorizationKey != null) {
                    id = R.id.cl_cpoName;
                    ConstraintLayout clCpoName = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (clCpoName != null) {
                        id = R.id.cl_ocpp_charger_id;
                        ConstraintLayout clOcppChargerId = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (clOcppChargerId != null) {
                            id = R.id.cl_ocpp_version;
                            ConstraintLayout clOcppVersion = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (clOcppVersion != null) {
                                id = R.id.cl_securityPrifile;
                                ConstraintLayout clSecurityPrifile = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                if (clSecurityPrifile != null) {
                                    id = R.id.cl_url;
                                    ConstraintLayout clUrl = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (clUrl != null) {
                                        id = R.id.confirm;
                                        ShapeRoundTextView confirm = (ShapeRoundTextView) ViewBindings.findChildViewById(view, id);
                                        if (confirm != null) {
                                            id = R.id.cpoName;
                                            EditText cpoName = (EditText) ViewBindings.findChildViewById(view, id);
                                            if (cpoName != null) {
                                                id = R.id.cpoName_iv;
                                                ImageView cpoNameIv = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (cpoNameIv != null) {
                                                    id = R.id.et_ocpp_charger_id;
                                                    EditText etOcppChargerId = (EditText) ViewBindings.findChildViewById(view, id);
                                                    if (etOcppChargerId != null) {
                                                        id = R.id.iv_ocpp_charger_id;
                                                        ImageView ivOcppChargerId = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (ivOcppChargerId != null) {
                                                            id = R.id.iv_ocpp_version;
                                                            ImageView ivOcppVersion = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (ivOcppVersion != null) {
                                                                id = R.id.securityPrifile;
                                                                Spinner securityPrifile = (Spinner) ViewBindings.findChildViewById(view, id);
                                                                if (securityPrifile != null) {
                                                                    id = R.id.securityPrifile_iv;
                                                                    ImageView securityPrifileIv = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (securityPrifileIv != null) {
                                                                        id = R.id.sp_ocpp_version;
                                                                        Spinner spOcppVersion = (Spinner) ViewBindings.findChildViewById(view, id);
                                                                        if (spOcppVersion != null) {
                                                                            id = R.id.textView;
                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (textView != null) {
                                                                                id = R.id.textView13;
                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (textView13 != null) {
                                                                                    id = R.id.textView15;
                                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (textView15 != null) {
                                                                                        id = R.id.textView16;
                                                                                        TextView textView16 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (textView16 != null) {
                                                                                            id = R.id.textView17;
                                                                                            TextView textView17 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (textView17 != null) {
                                                                                                id = R.id.title;
                                                                                                // Kept first as a bare View, because the id belongs
                                                                                                // to the top bar, whose own binding is built from
                                                                                                // this view on the next line.
                                                                                                View titleView = ViewBindings.findChildViewById(view, id);
                                                                                                if (titleView != null) {
                                                                                                    // The outer binding stores this nested
                                                                                                    // TopBarBinding, not the title view, in its title
                                                                                                    // field.
                                                                                                    TopBarBinding title = TopBarBinding.bind(titleView);
                                                                                                    id = R.id.tv_ocpp_charger_id;
                                                                                                    TextView tvOcppChargerId = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (tvOcppChargerId != null) {
                                                                                                        id = R.id.tv_ocpp_version;
                                                                                                        TextView tvOcppVersion = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (tvOcppVersion != null) {
                                                                                                            id = R.id.url;
                                                                                                            AppCompatEditText url = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                                                                                                            if (url != null) {
                                                                                                                id = R.id.url_iv;
                                                                                                                ImageView urlIv = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (urlIv != null) {
                                                                                                                    id = R.id.view;
                                                                                                                    // Named view0 because view is the root being
                                                                                                                    // searched. It is passed as the constructor's view
                                                                                                                    // argument and ends up in the view field.
                                                                                                                    View view0 = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (view0 != null) {
                                                                                                                        id = R.id.view1;
                                                                                                                        View view1 = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (view1 != null) {
                                                                                                                            id = R.id.view2;
                                                                                                                            View view2 = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (view2 != null) {
                                                                                                                                // Reached only when all thirty lookups succeeded.
                                                                                                                                // The cast assumes the layout root is a
                                                                                                                                // ConstraintLayout; calling bind on any other root,
                                                                                                                                // such as a parent container, fails here with
                                                                                                                                // ClassCastException after the lookups have run.
                                                                                                                                return new ActivityOcppBinding((ConstraintLayout) view, authorizationKey, authorizationKeyIv, clAuthorizationKey, clCpoName, clOcppChargerId, clOcppVersion, clSecurityPrifile, clUrl, confirm, cpoName, cpoNameIv, etOcppChargerId, ivOcppChargerId, ivOcppVersion, securityPrifile, securityPrifileIv, spOcppVersion, textView, textView13, textView15, textView16, textView17, title, tvOcppChargerId, tvOcppVersion, url, urlIv, view0, view1, view2);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/name form, for example "com.valroto.chargingstation:id/cl_url" when the URL
        // row is absent. The message thus points at the layout entry rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
