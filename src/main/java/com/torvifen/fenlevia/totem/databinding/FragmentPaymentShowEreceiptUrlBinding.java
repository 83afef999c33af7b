/*
 * Holds the views of the screen that shows an order code and a QR image with a continue button,
 * each looked up once under the layout's root. inflate builds the tree and hands it to bind. bind
 * checks each view in turn and only then builds the instance, so the fields are never null.
 * Setting the code text, the QR image and the click handler is left to the caller.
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
 * View binding for the e-receipt address screen (fragment_payment_show_ereceipt_url).
 */
public final class FragmentPaymentShowEreceiptUrlBinding implements ViewBinding {
    /**
     * Root of the inflated or given tree; getRoot returns it unchanged.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.TextView txtOrderCode;
    @NonNull
    public final android.widget.ImageView imgQr;
    @NonNull
    public final android.widget.Button btnContinue;

    public FragmentPaymentShowEreceiptUrlBinding(@NonNull View rootView, @NonNull android.widget.TextView txtOrderCode, @NonNull android.widget.ImageView imgQr, @NonNull android.widget.Button btnContinue) {
        this.rootView = rootView;
        this.txtOrderCode = txtOrderCode;
        this.imgQr = imgQr;
        this.btnContinue = btnContinue;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentShowEreceiptUrlBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the caller gets a detached tree and parent may be null. With
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_payment_show_ereceipt_url, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws when the view lacks one of the bound views, naming the first one missing.
     */
    @NonNull
    public static FragmentPaymentShowEreceiptUrlBinding bind(@NonNull View rootView) {
        // findChildViewById searches the children of rootView, so an ID carried only by the root
        // itself is not found here.
        android.widget.TextView txtOrderCode = ViewBindings.findChildViewById(rootView, R.id.txtOrderCode);
        if (txtOrderCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtOrderCode));
        }
        android.widget.ImageView imgQr = ViewBindings.findChildViewById(rootView, R.id.imgQr);
        if (imgQr == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgQr));
        }
        android.widget.Button btnContinue = ViewBindings.findChildViewById(rootView, R.id.btnContinue);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnContinue));
        }
        return new FragmentPaymentShowEreceiptUrlBinding(rootView, txtOrderCode, imgQr, btnContinue);
    }
}
