/*
 * Binds the fragment_payment_external layout to final fields: the content LinearLayout, the
 * polling FrameLayout and the cancel button. Use inflate to build and bind in one call, or bind on
 * a view that is already inflated. Both paths end in the same id lookups.
 */
package com.torvifen.fenlevia.totem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvifen.fenlevia.totem.R;

/**
 * View binding for the external payment screen (fragment_payment_external).
 */
public final class FragmentPaymentExternalBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.LinearLayout contentView;
    @NonNull
    public final android.widget.FrameLayout boxPolling;
    @NonNull
    public final android.widget.Button btnCancel;

    /**
     * Stores the three views without checking them. bind is what guarantees they are non-null.
     */
    public FragmentPaymentExternalBinding(@NonNull View rootView, @NonNull android.widget.LinearLayout contentView, @NonNull android.widget.FrameLayout boxPolling, @NonNull android.widget.Button btnCancel) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.boxPolling = boxPolling;
        this.btnCancel = btnCancel;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentExternalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false. Otherwise addView below throws.
        View root = inflater.inflate(R.layout.fragment_payment_external, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws when the view lacks one of the bound views, naming the first one missing.
     */
    @NonNull
    public static FragmentPaymentExternalBinding bind(@NonNull View rootView) {
        // Checked in the order contentView, boxPolling, btnCancel. The first missing view throws,
        // and the later ids are never looked up.
        android.widget.LinearLayout contentView = ViewBindings.findChildViewById(rootView, R.id.contentView);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.contentView));
        }
        android.widget.FrameLayout boxPolling = ViewBindings.findChildViewById(rootView, R.id.boxPolling);
        if (boxPolling == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.boxPolling));
        }
        android.widget.Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnCancel));
        }
        // Built only after all three lookups returned a view.
        return new FragmentPaymentExternalBinding(rootView, contentView, boxPolling, btnCancel);
    }
}
