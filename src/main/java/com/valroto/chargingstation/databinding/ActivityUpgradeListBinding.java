package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ActivityUpgradeListBinding class
 */
public final class ActivityUpgradeListBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The recyclerview
     */
    @NonNull
    public final RecyclerView recyclerview;

    /**
     * The refresh
     */
    @NonNull
    public final SmartRefreshLayout refresh;

    /**
     * The title
     */
    @NonNull
    public final TopBarBinding title;

    /**
     * The tvEmpty
     */
    @NonNull
    public final TextView tvEmpty;

    /**
     * Inflate binding view
     *
     * @param inflater LayoutInflater
     * @return the binding
     */
    @NonNull
    public static ActivityUpgradeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so nothing is attached and no container params apply.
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
    public static ActivityUpgradeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false makes the inflater return the new view, not root; root still supplies
        // layout params.
        View rootView = inflater.inflate(R.layout.activity_upgrade_list, root, false);
        if (attachToRoot) {
            // Throws NullPointerException when attachToRoot is true and root is null.
            root.addView(rootView);
        }
        return ActivityUpgradeListBinding.bind(rootView);
    }

    /**
     * Returns the root view of this {@link androidx.viewbinding.ViewBinding} object.
     *
     * @return The root view of this {@link androidx.viewbinding.ViewBinding} object
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ActivityUpgradeListBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull RecyclerView recyclerview,
                                       @NonNull SmartRefreshLayout refresh,
                                       @NonNull TopBarBinding title,
                                       @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.refresh = refresh;
        this.title = title;
        this.tvEmpty = tvEmpty;
    }

    /**
     * Bind the child views of the given root view
     *
     * @param view The view of activity_upgrade_list.xml
     * @return the ActivityUpgradeListBinding
     */
    @NonNull
    public static ActivityUpgradeListBinding bind(@NonNull View view) {
        int id;
        // Each step sets id before searching. The first null result breaks out with id still
        // naming that view, and later views are not checked.
        missingId:
        {
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(view, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(view, id);
            if (refresh == null) {
                break missingId;
            }

            // title is an included layout. Its top view is found as a plain View, then wrapped in
            // its own binding.
            id = R.id.title;
            View title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            // Any check of the included layout's children happens inside TopBarBinding.bind, after
            // recyclerview and refresh have already been found.
            TopBarBinding binding_title = TopBarBinding.bind(title);

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(view, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout, otherwise
            // ClassCastException.
            return new ActivityUpgradeListBinding((ConstraintLayout) view, recyclerview, refresh,
                    binding_title, tvEmpty);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
