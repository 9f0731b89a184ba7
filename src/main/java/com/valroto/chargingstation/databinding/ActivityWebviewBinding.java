package com.valroto.chargingstation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.chargingstation.R;

/**
 * ActivityWebviewBinding class
 */
public final class ActivityWebviewBinding implements ViewBinding {

    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The title
     */
    @NonNull
    public final TopBarBinding title;

    /**
     * The webView
     */
    @NonNull
    public final WebView webView;

    /**
     * Inflate binding view
     *
     * @param inflater LayoutInflater
     * @return the binding
     */
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // False here keeps the return value the inflated view. Attaching to root, if asked, is
        // done separately below.
        View rootView = inflater.inflate(R.layout.activity_webview, root, false);
        if (attachToRoot) {
            // root must be non-null whenever attachToRoot is true.
            root.addView(rootView);
        }
        return ActivityWebviewBinding.bind(rootView);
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

    private ActivityWebviewBinding(@NonNull LinearLayoutCompat rootView,
                                   @NonNull TopBarBinding title,
                                   @NonNull WebView webView) {
        this.rootView = rootView;
        this.title = title;
        this.webView = webView;
    }

    /**
     * Bind the child views of the given root view
     *
     * @param view The view of activity_webview.xml
     * @return the ActivityWebviewBinding
     */
    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View view) {
        int id;
        // id tracks the current lookup so the exception after the block names the missing view.
        missingId:
        {
            id = R.id.title;
            View title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            // The included title layout gets its own binding, and any check of its children
            // happens inside that call.
            TopBarBinding binding_title = TopBarBinding.bind(title);

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(view, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayoutCompat.
            return new ActivityWebviewBinding((LinearLayoutCompat) view, binding_title, webView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
