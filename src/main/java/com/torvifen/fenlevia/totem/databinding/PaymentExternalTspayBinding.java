/*
 * Binds the two views of the tspay payment layout, a progress bar and a QR image. inflate creates
 * the tree, bind finds and checks each view, and the instance exposes them as final public fields.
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
 * View binding for the wallet QR code (payment_external_tspay).
 */
public final class PaymentExternalTspayBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * Uses the same ID name as the Satispay layout; each binding looks it up only under its own
     * root.
     */
    @NonNull
    public final android.widget.ProgressBar loading;
    @NonNull
    public final android.widget.ImageView imgQr;

    public PaymentExternalTspayBinding(@NonNull View rootView, @NonNull android.widget.ProgressBar loading, @NonNull android.widget.ImageView imgQr) {
        this.rootView = rootView;
        this.loading = loading;
        this.imgQr = imgQr;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentExternalTspayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, parent may be null and the caller attaches the returned
        // root itself.
        View root = inflater.inflate(R.layout.payment_external_tspay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws when the view lacks one of the bound views, naming the first one missing.
     */
    @NonNull
    public static PaymentExternalTspayBinding bind(@NonNull View rootView) {
        // Stops at the first missing view, loading before imgQr; the message carries that view's
        // full resource name.
        android.widget.ProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
        if (loading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading));
        }
        android.widget.ImageView imgQr = ViewBindings.findChildViewById(rootView, R.id.imgQr);
        if (imgQr == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgQr));
        }
        return new PaymentExternalTspayBinding(rootView, loading, imgQr);
    }
}
