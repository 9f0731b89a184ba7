package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.king.view.circleprogressview.CircleProgressView;

/**
 * ActivityUpgradeDetailBinding class
 */
public final class ActivityUpgradeDetailBinding implements ViewBinding {

    /**
     * Top-level view of the layout. getRoot returns it, and the constructor stores the cast
     * argument here.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The cancel
     */
    @NonNull
    public final TextView cancel;

    /**
     * The circleProgress
     */
    @NonNull
    public final CircleProgressView circleProgress;

    /**
     * The version
     */
    @NonNull
    public final TextView version;

    /**
     * Inflate binding view
     *
     * @param inflater LayoutInflater
     * @return the binding
     */
    @NonNull
    public static ActivityUpgradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityUpgradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is always passed to the inflater as false because LayoutInflater would then
        // return root rather than the new view. Root only supplies layout params, and attaching
        // happens below.
        View rootView = inflater.inflate(R.layout.activity_upgrade_detail, root, false);
        if (attachToRoot) {
            // Throws NullPointerException if attachToRoot is true while root is null.
            root.addView(rootView);
        }
        return ActivityUpgradeDetailBinding.bind(rootView);
    }

    /**
     * Returns the root view of this {@link androidx.viewbinding.ViewBinding} object.
     *
     * @return The root view of this {@link androidx.viewbinding.ViewBinding} object
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityUpgradeDetailBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView cancel,
                                         @NonNull CircleProgressView circleProgress,
                                         @NonNull TextView version) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.circleProgress = circleProgress;
        this.version = version;
    }

    /**
     * Bind the child views of the given root view
     *
     * @param view The view of activity_upgrade_detail.xml
     * @return the ActivityUpgradeDetailBinding
     */
    @NonNull
    public static ActivityUpgradeDetailBinding bind(@NonNull View view) {
        int id;
        // id always holds the ID of the lookup in progress, so a break leaves it naming the first
        // missing view.
        missingId:
        {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(view, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.circleProgress;
            CircleProgressView circleProgress = ViewBindings.findChildViewById(view, id);
            if (circleProgress == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(view, id);
            if (version == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other type
            // throws ClassCastException here.
            return new ActivityUpgradeDetailBinding((LinearLayout) view, cancel, circleProgress,
                    version);
        }
        // Reached only after a break. getResourceName turns the numeric ID into a readable name
        // for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
