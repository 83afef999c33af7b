/*
 * Collects the views shown when printing after a payment fails: a sub-message text, an admin area
 * and retry, continue and cancel buttons. bind resolves all five under the given root and stops at
 * the first one missing. inflate creates the tree from the layout and then binds it. The fields
 * are final and public, so a fragment reads them directly but cannot swap a view after binding.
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
 * View binding for the payment print failure screen (fragment_print_payment_failure).
 */
public final class FragmentPrintPaymentFailureBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.TextView txtSubMessage;
    /**
     * A container rather than a single widget, so one reference covers every view laid out inside
     * it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout adminContent;
    @NonNull
    public final android.widget.Button btnRetry;
    @NonNull
    public final android.widget.Button btnContinue;
    @NonNull
    public final android.widget.Button btnCancel;

    /**
     * Stores the references as given; unlike bind, it performs no checks.
     */
    public FragmentPrintPaymentFailureBinding(@NonNull View rootView, @NonNull android.widget.TextView txtSubMessage, @NonNull androidx.constraintlayout.widget.ConstraintLayout adminContent, @NonNull android.widget.Button btnRetry, @NonNull android.widget.Button btnContinue, @NonNull android.widget.Button btnCancel) {
        this.rootView = rootView;
        this.txtSubMessage = txtSubMessage;
        this.adminContent = adminContent;
        this.btnRetry = btnRetry;
        this.btnContinue = btnContinue;
        this.btnCancel = btnCancel;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrintPaymentFailureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed to inflate only for layout parameters. The tree joins it only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_print_payment_failure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws when the view lacks one of the bound views, naming the first one missing.
     */
    @NonNull
    public static FragmentPrintPaymentFailureBinding bind(@NonNull View rootView) {
        // Each lookup is followed by its own check, so the exception names the first absent ID in
        // this order: sub-message, admin area, retry, continue, cancel. getResourceName turns the
        // numeric ID into its full resource name for the message.
        android.widget.TextView txtSubMessage = ViewBindings.findChildViewById(rootView, R.id.txtSubMessage);
        if (txtSubMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtSubMessage));
        }
        androidx.constraintlayout.widget.ConstraintLayout adminContent = ViewBindings.findChildViewById(rootView, R.id.adminContent);
        if (adminContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.adminContent));
        }
        android.widget.Button btnRetry = ViewBindings.findChildViewById(rootView, R.id.btnRetry);
        if (btnRetry == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnRetry));
        }
        android.widget.Button btnContinue = ViewBindings.findChildViewById(rootView, R.id.btnContinue);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnContinue));
        }
        android.widget.Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnCancel));
        }
        return new FragmentPrintPaymentFailureBinding(rootView, txtSubMessage, adminContent, btnRetry, btnContinue, btnCancel);
    }
}
