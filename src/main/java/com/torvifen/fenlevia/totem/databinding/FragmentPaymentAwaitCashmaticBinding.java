/*
 * Binds the fragment_payment_await_cashmatic layout to final fields: a LinearLayout and four
 * PriceView displays for the paid, inserted, change and missing-change amounts. inflate creates
 * the view tree and hands it to bind. bind resolves each view by id and stops at the first one
 * that is absent, so a constructed binding always holds five non-null views. The amount fields are
 * typed to the custom PriceView class, so the layout must declare those ids with that class.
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
 * View binding for the payment waiting screens (every await layout holds these views) (fragment_payment_await_cashmatic).
 */
public final class FragmentPaymentAwaitCashmaticBinding implements ViewBinding {
    /**
     * Private and returned by getRoot.
     */
    @NonNull
    private final View rootView;
    /**
     * Looked up first in bind, so a layout lacking it is reported before any amount view.
     */
    @NonNull
    public final android.widget.LinearLayout boxCashInfo;
    @NonNull
    public final com.torvifen.fenlevia.self.commons.ui.view.PriceView txtPaidAmount;
    @NonNull
    public final com.torvifen.fenlevia.self.commons.ui.view.PriceView txtInsertedAmount;
    @NonNull
    public final com.torvifen.fenlevia.self.commons.ui.view.PriceView txtChangeAmount;
    @NonNull
    public final com.torvifen.fenlevia.self.commons.ui.view.PriceView txtMissingChangeAmount;

    /**
     * Performs no checks. Only bind verifies that the views exist.
     */
    public FragmentPaymentAwaitCashmaticBinding(@NonNull View rootView, @NonNull android.widget.LinearLayout boxCashInfo, @NonNull com.torvifen.fenlevia.self.commons.ui.view.PriceView txtPaidAmount, @NonNull com.torvifen.fenlevia.self.commons.ui.view.PriceView txtInsertedAmount, @NonNull com.torvifen.fenlevia.self.commons.ui.view.PriceView txtChangeAmount, @NonNull com.torvifen.fenlevia.self.commons.ui.view.PriceView txtMissingChangeAmount) {
        this.rootView = rootView;
        this.boxCashInfo = boxCashInfo;
        this.txtPaidAmount = txtPaidAmount;
        this.txtInsertedAmount = txtInsertedAmount;
        this.txtChangeAmount = txtChangeAmount;
        this.txtMissingChangeAmount = txtMissingChangeAmount;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentAwaitCashmaticBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that attaching happens in exactly one place below, while
        // parent still supplies the layout parameters.
        View root = inflater.inflate(R.layout.fragment_payment_await_cashmatic, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws when the view lacks one of the bound views, naming the first one missing.
     */
    @NonNull
    public static FragmentPaymentAwaitCashmaticBinding bind(@NonNull View rootView) {
        // Lookups follow the field order: boxCashInfo, txtPaidAmount, txtInsertedAmount,
        // txtChangeAmount, then txtMissingChangeAmount.
        android.widget.LinearLayout boxCashInfo = ViewBindings.findChildViewById(rootView, R.id.boxCashInfo);
        if (boxCashInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.boxCashInfo));
        }
        // If the view with this id is not a PriceView, the assignment's implicit generic cast
        // throws a ClassCastException rather than the message below.
        com.torvifen.fenlevia.self.commons.ui.view.PriceView txtPaidAmount = ViewBindings.findChildViewById(rootView, R.id.txtPaidAmount);
        if (txtPaidAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtPaidAmount));
        }
        com.torvifen.fenlevia.self.commons.ui.view.PriceView txtInsertedAmount = ViewBindings.findChildViewById(rootView, R.id.txtInsertedAmount);
        if (txtInsertedAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtInsertedAmount));
        }
        com.torvifen.fenlevia.self.commons.ui.view.PriceView txtChangeAmount = ViewBindings.findChildViewById(rootView, R.id.txtChangeAmount);
        if (txtChangeAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtChangeAmount));
        }
        com.torvifen.fenlevia.self.commons.ui.view.PriceView txtMissingChangeAmount = ViewBindings.findChildViewById(rootView, R.id.txtMissingChangeAmount);
        if (txtMissingChangeAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtMissingChangeAmount));
        }
        // Reached only after all five views were found with the expected types.
        return new FragmentPaymentAwaitCashmaticBinding(rootView, boxCashInfo, txtPaidAmount, txtInsertedAmount, txtChangeAmount, txtMissingChangeAmount);
    }
}
