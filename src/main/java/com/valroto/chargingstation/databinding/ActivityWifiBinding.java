/*
 * Holds typed references to the views of the activity_wifi layout, so callers can reach them
 * without looking them up again. An instance comes from inflate, which inflates the layout and
 * passes its root to bind, or from bind on a view already inflated from that layout. bind looks up
 * each child id in a fixed order and wraps the three included sub-layouts in their own binding
 * classes. Only after every lookup succeeds does it call the private constructor, so each public
 * field is set and non-null; the first id not found is reported by resource name in a
 * NullPointerException.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.google.android.material.tabs.TabLayout;

/**
 * ActivityWifiBinding class
 */
public final class ActivityWifiBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot; bind gets it by casting the view it was
     * given, so that view must be a LinearLayoutCompat.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The clWifiSsid
     */
    @NonNull
    public final ConstraintLayout clWifiSsid;

    /**
     * The cvSetUp
     */
    @NonNull
    public final CardView cvSetUp;

    /**
     * The etWifiIpFour
     */
    @NonNull
    public final AppCompatEditText etWifiIpFour;

    /**
     * The etWifiIpOne
     */
    @NonNull
    public final AppCompatEditText etWifiIpOne;

    /**
     * The etWifiIpThree
     */
    @NonNull
    public final AppCompatEditText etWifiIpThree;

    /**
     * The etWifiIpTwo
     */
    @NonNull
    public final AppCompatEditText etWifiIpTwo;

    /**
     * The etWifiPassword
     */
    @NonNull
    public final AppCompatEditText etWifiPassword;

    /**
     * The etWifiPort
     */
    @NonNull
    public final AppCompatEditText etWifiPort;

    /**
     * The etWifiSsid
     */
    @NonNull
    public final AppCompatEditText etWifiSsid;

    /**
     * The ivHidePassword
     */
    @NonNull
    public final ImageView ivHidePassword;

    /**
     * The ivWifi
     */
    @NonNull
    public final ImageView ivWifi;

    /**
     * The ivWifiClick
     */
    @NonNull
    public final View ivWifiClick;

    /**
     * The lteCloud
     */
    @NonNull
    public final LteIncloudBinding lteCloud;

    /**
     * The tabLayout
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * The title
     */
    @NonNull
    public final TopBarBinding title;

    /**
     * The wifiCloud
     */
    @NonNull
    public final WifiIncloudBinding wifiCloud;

    /**
     * The wifiLl
     */
    @NonNull
    public final LinearLayoutCompat wifiLl;

    /**
     * Inflate binding view
     *
     * @param inflater LayoutInflater
     * @return the binding
     */
    @NonNull
    public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root and attachToRoot false, the new view has no parent and no layout params
        // from a parent; the caller must add getRoot() to the screen, for example through
        // setContentView.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate binding view and attach to root
     *
     * @param inflater LayoutInflater
     * @param root     ViewGroup
     * @param attachToRoot True will attach to root
     * @return the binding
     */
    @NonNull
    public static ActivityWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater is always told not to attach, even when attachToRoot is true; root is still
        // passed so it can supply layout params for the new view.
        View rootView = inflater.inflate(R.layout.activity_wifi, root, false);
        // Attaching is done here by hand instead, so root must be non-null whenever attachToRoot
        // is true, or addView throws a NullPointerException.
        if (attachToRoot) {
            root.addView(rootView);
        }
        // Binding happens after attaching, so if a required child is missing, the view has already
        // been added to root when bind throws.
        return ActivityWifiBinding.bind(rootView);
    }

    /**
     * Returns the root view of this {@link androidx.viewbinding.ViewBinding} object.
     *
     * @return The root view of this {@link androidx.viewbinding.ViewBinding} object
     */
    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        // Always the same view that bind received and cast.
        return rootView;
    }

    /**
     * Private so that only bind can build an instance, after all lookups have passed; the argument
     * order must match the call at the end of bind.
     */
    private ActivityWifiBinding(@NonNull LinearLayoutCompat rootView,
                                @NonNull ConstraintLayout clWifiSsid,
                                @NonNull CardView cvSetUp,
                                @NonNull AppCompatEditText etWifiIpFour,
                                @NonNull AppCompatEditText etWifiIpOne,
                                @NonNull AppCompatEditText etWifiIpThree,
                                @NonNull AppCompatEditText etWifiIpTwo,
                                @NonNull AppCompatEditText etWifiPassword,
                                @NonNull AppCompatEditText etWifiPort,
                                @NonNull AppCompatEditText etWifiSsid,
                                @NonNull ImageView ivHidePassword,
                                @NonNull ImageView ivWifi,
                                @NonNull View ivWifiClick,
                                @NonNull LteIncloudBinding lteCloud,
                                @NonNull TabLayout tabLayout,
                                @NonNull TopBarBinding title,
                                @NonNull WifiIncloudBinding wifiCloud,
                                @NonNull LinearLayoutCompat wifiLl) {
        // Plain assignment; no checks here, because bind has already rejected any null.
        this.rootView = rootView;
        this.clWifiSsid = clWifiSsid;
        this.cvSetUp = cvSetUp;
        this.etWifiIpFour = etWifiIpFour;
        this.etWifiIpOne = etWifiIpOne;
        this.etWifiIpThree = etWifiIpThree;
        this.etWifiIpTwo = etWifiIpTwo;
        this.etWifiPassword = etWifiPassword;
        this.etWifiPort = etWifiPort;
        this.etWifiSsid = etWifiSsid;
        this.ivHidePassword = ivHidePassword;
        this.ivWifi = ivWifi;
        this.ivWifiClick = ivWifiClick;
        this.lteCloud = lteCloud;
        this.tabLayout = tabLayout;
        this.title = title;
        this.wifiCloud = wifiCloud;
        this.wifiLl = wifiLl;
    }

    /**
     * Bind the child views of the given root view
     *
     * @param view The view of activity_wifi.xml
     * @return the ActivityWifiBinding
     */
    @NonNull
    public static ActivityWifiBinding bind(@NonNull View view) {
        // Holds the id currently being looked up, so that after a failed lookup it still names the
        // view that was missing.
        int id;
        // Breaking out of this labeled block skips the return and reaches the code that throws; it
        // acts as a shared error path for every lookup below.
        missingId:
        {
            id = R.id.cl_wifi_ssid;
            // The lookup is generic and typed by the assignment, so a view found under this id but
            // of another class fails with a ClassCastException rather than returning null.
            ConstraintLayout clWifiSsid = ViewBindings.findChildViewById(view, id);
            if (clWifiSsid == null) {
                break missingId;
            }

            id = R.id.cv_set_up;
            CardView cvSetUp = ViewBindings.findChildViewById(view, id);
            if (cvSetUp == null) {
                break missingId;
            }

            id = R.id.et_wifi_ip_four;
            AppCompatEditText etWifiIpFour = ViewBindings.findChildViewById(view, id);
            if (etWifiIpFour == null) {
                break missingId;
            }

            id = R.id.et_wifi_ip_one;
            AppCompatEditText etWifiIpOne = ViewBindings.findChildViewById(view, id);
            if (etWifiIpOne == null) {
                break missingId;
            }

            id = R.id.et_wifi_ip_three;
            AppCompatEditText etWifiIpThree = ViewBindings.findChildViewById(view, id);
            if (etWifiIpThree == null) {
                break missingId;
            }

            id = R.id.et_wifi_ip_two;
            AppCompatEditText etWifiIpTwo = ViewBindings.findChildViewById(view, id);
            if (etWifiIpTwo == null) {
                break missingId;
            }

            id = R.id.et_wifi_password;
            AppCompatEditText etWifiPassword = ViewBindings.findChildViewById(view, id);
            if (etWifiPassword == null) {
                break missingId;
            }

            id = R.id.et_wifi_port;
            AppCompatEditText etWifiPort = ViewBindings.findChildViewById(view, id);
            if (etWifiPort == null) {
                break missingId;
            }

            id = R.id.et_wifi_ssid;
            AppCompatEditText etWifiSsid = ViewBindings.findChildViewById(view, id);
            if (etWifiSsid == null) {
                break missingId;
            }

            id = R.id.iv_hide_password;
            ImageView ivHidePassword = ViewBindings.findChildViewById(view, id);
            if (ivHidePassword == null) {
                break missingId;
            }

            id = R.id.iv_wifi;
            ImageView ivWifi = ViewBindings.findChildViewById(view, id);
            if (ivWifi == null) {
                break missingId;
            }

            id = R.id.iv_wifi_click;
            View ivWifiClick = ViewBindings.findChildViewById(view, id);
            if (ivWifiClick == null) {
                break missingId;
            }

            // An included layout is found as a plain View first, because only its binding class
            // knows the views inside it.
            id = R.id.lteCloud;
            View lteCloud = ViewBindings.findChildViewById(view, id);
            if (lteCloud == null) {
                break missingId;
            }
            // The nested bind runs its own checks and can throw for a view missing inside the
            // included layout, with that view's id in the message.
            LteIncloudBinding binding_lteCloud = LteIncloudBinding.bind(lteCloud);

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            // title is a TopBarBinding, so callers reach the top bar's own views through this
            // field, not through a raw View.
            TopBarBinding binding_title = TopBarBinding.bind(title);

            id = R.id.wifiCloud;
            View wifiCloud = ViewBindings.findChildViewById(view, id);
            if (wifiCloud == null) {
                break missingId;
            }
            // Bound the same way as lteCloud; both cloud sections are required, and a missing one
            // stops the whole bind.
            WifiIncloudBinding binding_wifiCloud = WifiIncloudBinding.bind(wifiCloud);

            // Lookups run in this fixed order, so when several ids are missing, the error names
            // the first missing one in this sequence, not in layout order.
            id = R.id.wifi_ll;
            LinearLayoutCompat wifiLl = ViewBindings.findChildViewById(view, id);
            if (wifiLl == null) {
                break missingId;
            }

            // Reached only when none of the seventeen lookups broke out, so no constructor
            // argument can be null.
            return new ActivityWifiBinding((LinearLayoutCompat) view, clWifiSsid, cvSetUp,
                    etWifiIpFour, etWifiIpOne, etWifiIpThree, etWifiIpTwo, etWifiPassword,
                    etWifiPort, etWifiSsid, ivHidePassword, ivWifi, ivWifiClick, binding_lteCloud,
                    tabLayout, binding_title, binding_wifiCloud, wifiLl);
        }
        // Turns the numeric id into its full resource name, for example package:id/wifi_ll, so the
        // error message is readable.
        String missingId = view.getResources().getResourceName(id);
        // Thrown only after a break from the labeled block; successful binds return from inside
        // the block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
