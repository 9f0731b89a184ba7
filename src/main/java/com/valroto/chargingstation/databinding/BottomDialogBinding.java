package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

/**
 * BottomDialogBinding class
 */
public final class BottomDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The cancel
     */
    @NonNull
    public final TextView cancel;

    /**
     * The confirm
     */
    @NonNull
    public final TextView confirm;

    /**
     * The recyclerView
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Inflate binding view
     *
     * @param inflater LayoutInflater
     * @return the binding
     */
    @NonNull
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so nothing is attached and no container layout params apply.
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
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // False keeps the inflated view as the return value; root, if given, only supplies layout
        // params.
        View rootView = inflater.inflate(R.layout.bottom_dialog, root, false);
        if (attachToRoot) {
            // Requires a non-null root whenever attachToRoot is true.
            root.addView(rootView);
        }
        return BottomDialogBinding.bind(rootView);
    }

    /**
     * Returns the root view of this {@link androidx.viewbinding.ViewBinding} object.
     *
     * @return The root view of this {@link androidx.viewbinding.ViewBinding} object
     */
    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * cancel and confirm are both TextView, so swapping these arguments would compile but bind the
     * wrong views.
     */
    private BottomDialogBinding(@NonNull LinearLayoutCompat rootView,
                                @NonNull TextView cancel,
                                @NonNull TextView confirm,
                                @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.recyclerView = recyclerView;
    }

    /**
     * Bind the child views of the given root view
     *
     * @param view The view of bottom_dialog.xml
     * @return the BottomDialogBinding
     */
    @NonNull
    public static BottomDialogBinding bind(@NonNull View view) {
        int id;
        // id records the lookup in progress so the exception can name the first missing child.
        missingId:
        {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(view, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(view, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayoutCompat, otherwise
            // ClassCastException.
            return new BottomDialogBinding((LinearLayoutCompat) view, cancel, confirm, recyclerView);
        }
        // Reached only when one of the three children is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
