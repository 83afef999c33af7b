/*
 * Wraps the receipt-type layout's root and its four views (two buttons, the e-mail field and the
 * countdown text), so a fragment reaches them as typed fields instead of looking them up again. A
 * fragment gets an instance from inflate, which builds the view tree, or from bind when the tree
 * already exists. Both paths end in the same checked lookup, so every instance holds non-null
 * references. The class only resolves views; listeners, text and the countdown are set by its
 * caller.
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
 * View binding for the receipt type choice (fragment_payment_select_receipt_type).
 */
public final class FragmentPaymentSelectReceiptTypeBinding implements ViewBinding {
    /**
     * The layout's root view, which getRoot hands to the fragment as its content.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.Button btnClassic;
    @NonNull
    public final android.widget.Button btnEReceipt;
    @NonNull
    public final android.widget.EditText edtEmail;
    @NonNull
    public final android.widget.TextView txtCountDown;

    /**
     * Stores the views as given and checks nothing, so callers normally go through bind, where the
     * null checks run first.
     */
    public FragmentPaymentSelectReceiptTypeBinding(@NonNull View rootView, @NonNull android.widget.Button btnClassic, @NonNull android.widget.Button btnEReceipt, @NonNull android.widget.EditText edtEmail, @NonNull android.widget.TextView txtCountDown) {
        this.rootView = rootView;
        this.btnClassic = btnClassic;
        this.btnEReceipt = btnEReceipt;
        this.edtEmail = edtEmail;
        this.txtCountDown = txtCountDown;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentSelectReceiptTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added afterwards only on request, so the parent
        // still supplies layout parameters. When attachToParent is true, parent must not be null
        // or addView throws.
        View root = inflater.inflate(R.layout.fragment_payment_select_receipt_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws when the view lacks one of the bound views, naming the first one missing.
     */
    @NonNull
    public static FragmentPaymentSelectReceiptTypeBinding bind(@NonNull View rootView) {
        // The lookups run in field order, so a layout missing several views reports btnClassic
        // before any later one.
        android.widget.Button btnClassic = ViewBindings.findChildViewById(rootView, R.id.btnClassic);
        if (btnClassic == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnClassic));
        }
        android.widget.Button btnEReceipt = ViewBindings.findChildViewById(rootView, R.id.btnEReceipt);
        if (btnEReceipt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnEReceipt));
        }
        android.widget.EditText edtEmail = ViewBindings.findChildViewById(rootView, R.id.edtEmail);
        if (edtEmail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edtEmail));
        }
        android.widget.TextView txtCountDown = ViewBindings.findChildViewById(rootView, R.id.txtCountDown);
        if (txtCountDown == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtCountDown));
        }
        return new FragmentPaymentSelectReceiptTypeBinding(rootView, btnClassic, btnEReceipt, edtEmail, txtCountDown);
    }
}
