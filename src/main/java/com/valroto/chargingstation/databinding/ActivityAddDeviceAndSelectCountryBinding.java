/*
 * Gives typed references to the views of the activity_add_device_and_select_country layout. The
 * inflate overloads build the view tree and hand its root to bind. bind looks up each required
 * child by id in a fixed order, wraps the nested top bar in its own TopBarBinding, and returns a
 * binding that holds them all. If an id is absent, the lookups stop at that view and a
 * NullPointerException names the missing resource, so a layout edit that drops or renames one of
 * these ids fails at inflation rather than later.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Instances come only from bind, since the constructor is private. Callers keep the binding and
 * use its fields instead of findViewById.
 */
public final class ActivityAddDeviceAndSelectCountryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout5;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final TextView noData;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * title holds a TopBarBinding rather than a View, so the top bar's children are reached
     * through title's own fields.
     */
    @NonNull
    public final TopBarBinding title;

    private ActivityAddDeviceAndSelectCountryBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull ConstraintLayout constraintLayout5, @NonNull AppCompatEditText etSearch,
                                                     @NonNull ImageView ivSearch, @NonNull TextView noData,
                                                     @NonNull RecyclerView recyclerView, @NonNull TopBarBinding title) {
        this.rootView = rootView;
        this.constraintLayout5 = constraintLayout5;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.noData = noData;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddDeviceAndSelectCountryBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceAndSelectCountryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root, which bind needs.
        // parent still supplies the layout parameters.
        View root = inflater.inflate(R.layout.activity_add_device_and_select_country, parent, false);
        // Passing true requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddDeviceAndSelectCountryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out with id still set to the missing view's
        // id, so one throw site reports every case.
        missingId: {
            id = R.id.constraintLayout5;
            ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout5 == null) {
                break missingId;
            }

            id = R.id.et_search;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.noData;
            TextView noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            TopBarBinding binding_title = TopBarBinding.bind(title);

            // The cast assumes the layout's root is a ConstraintLayout; a different root type
            // would raise ClassCastException here.
            return new ActivityAddDeviceAndSelectCountryBinding((ConstraintLayout) rootView,
                    constraintLayout5, etSearch, ivSearch, noData, recyclerView, binding_title);
        }
        // getResourceName turns the numeric id into its readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
