/*
 * Gives typed references to thirteen views of the activity_add_device layout, plus the nested top
 * bar bound through TopBarBinding. inflate builds the layout, optionally attaches it, and passes
 * the root to bind. bind resolves each id in a fixed order and stops at the first absent one with
 * a NullPointerException that names it. The constructor is private, so a binding exists only after
 * every lookup has succeeded.
 */
package com.valroto.chargingstation.databinding;

import com.valroto.chargingstation.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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


/**
 * All fourteen public fields are final and marked NonNull. That holds because bind builds a
 * binding only after every lookup has returned a view.
 */
public final class ActivityAddDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field name follows the id R.id.Warranty. Changing that id in the layout makes bind throw
     * for this view.
     */
    @NonNull
    public final LinearLayoutCompat Warranty;

    @NonNull
    public final ConstraintLayout clDeviceSn;

    @NonNull
    public final CardView cvConfirm;

    @NonNull
    public final AppCompatEditText etAddress;

    @NonNull
    public final AppCompatEditText etCity;

    /**
     * etCountry is typed as TextView, not AppCompatEditText, so EditText-specific methods cannot
     * be called on it without a cast.
     */
    @NonNull
    public final TextView etCountry;

    @NonNull
    public final AppCompatEditText etDeviceName;

    @NonNull
    public final AppCompatEditText etDeviceSn;

    @NonNull
    public final AppCompatEditText etMail;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final AppCompatEditText etPostalCode;

    @NonNull
    public final AppCompatEditText etUserName;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final TopBarBinding title;

    /**
     * Eight parameters share the type AppCompatEditText, so swapping two in a call still compiles
     * but binds the wrong fields. The order must match bind's argument list.
     */
    private ActivityAddDeviceBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull LinearLayoutCompat Warranty, @NonNull ConstraintLayout clDeviceSn,
                                     @NonNull CardView cvConfirm, @NonNull AppCompatEditText etAddress,
                                     @NonNull AppCompatEditText etCity, @NonNull TextView etCountry,
                                     @NonNull AppCompatEditText etDeviceName, @NonNull AppCompatEditText etDeviceSn,
                                     @NonNull AppCompatEditText etMail, @NonNull AppCompatEditText etPhone,
                                     @NonNull AppCompatEditText etPostalCode, @NonNull AppCompatEditText etUserName,
                                     @NonNull ImageView ivScan, @NonNull TopBarBinding title) {
        this.rootView = rootView;
        this.Warranty = Warranty;
        this.clDeviceSn = clDeviceSn;
        this.cvConfirm = cvConfirm;
        this.etAddress = etAddress;
        this.etCity = etCity;
        this.etCountry = etCountry;
        this.etDeviceName = etDeviceName;
        this.etDeviceSn = etDeviceSn;
        this.etMail = etMail;
        this.etPhone = etPhone;
        this.etPostalCode = etPostalCode;
        this.etUserName = etUserName;
        this.ivScan = ivScan;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // This convenience overload inflates with no parent, so the root's layout parameters are
        // not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced false here so that inflate returns the layout root instead of
        // parent, which keeps bind's cast valid.
        View root = inflater.inflate(R.layout.activity_add_device, parent, false);
        // When attachToParent is true, parent must be non-null; the root is then added as parent's
        // last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order listed. If two ids are missing, only the earlier one is
        // reported, for example Warranty before cl_device_sn.
        missingId: {
            id = R.id.Warranty;
            LinearLayoutCompat Warranty = ViewBindings.findChildViewById(rootView, id);
            if (Warranty == null) {
                break missingId;
            }

            id = R.id.cl_device_sn;
            ConstraintLayout clDeviceSn = ViewBindings.findChildViewById(rootView, id);
            if (clDeviceSn == null) {
                break missingId;
            }

            id = R.id.cv_confirm;
            CardView cvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (cvConfirm == null) {
                break missingId;
            }

            id = R.id.et_address;
            AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_city;
            AppCompatEditText etCity = ViewBindings.findChildViewById(rootView, id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.et_country;
            TextView etCountry = ViewBindings.findChildViewById(rootView, id);
            if (etCountry == null) {
                break missingId;
            }

            id = R.id.et_device_name;
            AppCompatEditText etDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (etDeviceName == null) {
                break missingId;
            }

            id = R.id.et_device_sn;
            AppCompatEditText etDeviceSn = ViewBindings.findChildViewById(rootView, id);
            if (etDeviceSn == null) {
                break missingId;
            }

            id = R.id.et_mail;
            AppCompatEditText etMail = ViewBindings.findChildViewById(rootView, id);
            if (etMail == null) {
                break missingId;
            }

            id = R.id.et_phone;
            AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            // The id uses the mixed-case name et_Postal_code, so the layout must declare exactly
            // that id.
            id = R.id.et_Postal_code;
            AppCompatEditText etPostalCode = ViewBindings.findChildViewById(rootView, id);
            if (etPostalCode == null) {
                break missingId;
            }

            id = R.id.et_user_name;
            AppCompatEditText etUserName = ViewBindings.findChildViewById(rootView, id);
            if (etUserName == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            // title is found as a plain View and then handed to TopBarBinding.bind, so the top
            // bar's children are reached through a nested binding.
            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            TopBarBinding binding_title = TopBarBinding.bind(title);

            // The root is cast to ConstraintLayout only after every child was found, so a wrong
            // root type shows up as ClassCastException, not as the missing-id message.
            return new ActivityAddDeviceBinding((ConstraintLayout) rootView, Warranty, clDeviceSn,
                    cvConfirm, etAddress, etCity, etCountry, etDeviceName, etDeviceSn, etMail, etPhone,
                    etPostalCode, etUserName, ivScan, binding_title);
        }
        // This point is reached only through a break, so id still holds the failed lookup. For
        // example, if only the scan icon is absent, id is R.id.iv_scan and getResourceName puts
        // its full name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
