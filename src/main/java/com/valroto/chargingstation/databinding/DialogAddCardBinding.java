/*
 * Binds the views of the dialog_add_card layout to typed fields, and is created only through
 * inflate or bind. bind looks up six child ids in turn and builds an instance through the private
 * constructor only when all are present. If one is missing, it throws a NullPointerException
 * naming that id. The two LinearLayoutCompat fields and the edit field let a caller switch the
 * dialog between an entry state and a success state, but this class only holds the references.
 */
package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;
import com.valroto.chargingstation.wideget.ShapeRoundTextView;

/**
 * DialogAddCardBinding class
 */
public final class DialogAddCardBinding implements ViewBinding {

    /**
     * Cast from the view passed to bind; a root of any other class makes bind throw a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The btnCancel
     */
    @NonNull
    public final ShapeRoundTextView btnCancel;

    /**
     * The btnEnsure
     */
    @NonNull
    public final CardView btnEnsure;

    /**
     * The llBindCard
     */
    @NonNull
    public final LinearLayoutCompat llBindCard;

    /**
     * The llBindSuccess
     */
    @NonNull
    public final LinearLayoutCompat llBindSuccess;

    /**
     * The tvCard
     */
    @NonNull
    public final EditText tvCard;

    /**
     * The tvCardId
     */
    @NonNull
    public final TextView tvCardId;

    /**
     * Inflate binding view
     *
     * @param inflater LayoutInflater
     * @return the binding
     */
    @NonNull
    public static DialogAddCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view; the caller must place getRoot() into a dialog or parent before
        // anything is shown.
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
    public static DialogAddCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is always false for the inflater itself; root only contributes layout
        // params here.
        View rootView = inflater.inflate(R.layout.dialog_add_card, root, false);
        if (attachToRoot) {
            // A null root with attachToRoot true fails here with a NullPointerException before any
            // binding is done.
            root.addView(rootView);
        }
        // The view is already attached to root if requested, even when bind then throws for a
        // missing child.
        return DialogAddCardBinding.bind(rootView);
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
     * Private; the argument order is the one bind uses in its final call.
     */
    private DialogAddCardBinding(@NonNull LinearLayoutCompat rootView,
                                 @NonNull ShapeRoundTextView btnCancel,
                                 @NonNull CardView btnEnsure,
                                 @NonNull LinearLayoutCompat llBindCard,
                                 @NonNull LinearLayoutCompat llBindSuccess,
                                 @NonNull EditText tvCard,
                                 @NonNull TextView tvCardId) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnEnsure = btnEnsure;
        this.llBindCard = llBindCard;
        this.llBindSuccess = llBindSuccess;
        this.tvCard = tvCard;
        this.tvCardId = tvCardId;
    }

    /**
     * Bind the child views of the given root view
     *
     * @param view The view of dialog_add_card.xml
     * @return the DialogAddCardBinding
     */
    @NonNull
    public static DialogAddCardBinding bind(@NonNull View view) {
        // Set before each lookup so that, after a break, it still identifies the missing view.
        int id;
        // A failed lookup breaks here to skip straight to the throw below the block.
        missingId:
        {
            // btn_cancel is bound as the custom ShapeRoundTextView type, and btn_ensure just below
            // as a CardView, so each layout element must be of that class or the typed assignment
            // fails.
            id = R.id.btn_cancel;
            ShapeRoundTextView btnCancel = ViewBindings.findChildViewById(view, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ensure;
            CardView btnEnsure = ViewBindings.findChildViewById(view, id);
            if (btnEnsure == null) {
                break missingId;
            }

            id = R.id.ll_bind_card;
            LinearLayoutCompat llBindCard = ViewBindings.findChildViewById(view, id);
            if (llBindCard == null) {
                break missingId;
            }

            id = R.id.ll_bind_success;
            LinearLayoutCompat llBindSuccess = ViewBindings.findChildViewById(view, id);
            if (llBindSuccess == null) {
                break missingId;
            }

            // tv_card is an EditText despite its prefix, while tv_card_id just below is a plain
            // TextView.
            id = R.id.tv_card;
            EditText tvCard = ViewBindings.findChildViewById(view, id);
            if (tvCard == null) {
                break missingId;
            }

            id = R.id.tv_card_id;
            TextView tvCardId = ViewBindings.findChildViewById(view, id);
            if (tvCardId == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view.
            return new DialogAddCardBinding((LinearLayoutCompat) view, btnCancel, btnEnsure,
                    llBindCard, llBindSuccess, tvCard, tvCardId);
        }
        // The resource name comes from the bound view's own resources, so the message shows the
        // full name of the missing id.
        String missingId = view.getResources().getResourceName(id);
        // Unlike a null check in the constructor, this reports which view was absent instead of
        // failing later on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
