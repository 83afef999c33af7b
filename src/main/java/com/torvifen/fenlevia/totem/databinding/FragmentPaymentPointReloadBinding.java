/*
 * Binds the fragment_payment_point_reload layout to final fields: a ConstraintLayout Group, a text
 * view, a RecyclerView, a FrameLayout and a continue button. inflate creates the tree and passes
 * it to bind. bind resolves the five ids in field order and builds the binding only when every one
 * exists.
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
 * View binding for the points reload screen (fragment_payment_point_reload).
 */
public final class FragmentPaymentPointReloadBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * A ConstraintLayout Group is a view whose visibility is applied to every view it references,
     * so changing it on this field affects several views at once.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group grpCampaign;
    @NonNull
    public final android.widget.TextView txtCombinable;
    /**
     * Bound as it is. Nothing in this class sets its adapter or layout manager.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView lstCampaign;
    @NonNull
    public final android.widget.FrameLayout paymentFragment;
    @NonNull
    public final android.widget.Button btnContinue;

    /**
     * Assigns the views without validation. Callers outside bind must pass non-null views
     * themselves.
     */
    public FragmentPaymentPointReloadBinding(@NonNull View rootView, @NonNull androidx.constraintlayout.widget.Group grpCampaign, @NonNull android.widget.TextView txtCombinable, @NonNull androidx.recyclerview.widget.RecyclerView lstCampaign, @NonNull android.widget.FrameLayout paymentFragment, @NonNull android.widget.Button btnContinue) {
        this.rootView = rootView;
        this.grpCampaign = grpCampaign;
        this.txtCombinable = txtCombinable;
        this.lstCampaign = lstCampaign;
        this.paymentFragment = paymentFragment;
        this.btnContinue = btnContinue;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentPointReloadBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with parent used only for the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_payment_point_reload, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws when the view lacks one of the bound views, naming the first one missing.
     */
    @NonNull
    public static FragmentPaymentPointReloadBinding bind(@NonNull View rootView) {
        // The ids are resolved in field order, so a layout missing both grpCampaign and
        // btnContinue reports only grpCampaign.
        androidx.constraintlayout.widget.Group grpCampaign = ViewBindings.findChildViewById(rootView, R.id.grpCampaign);
        if (grpCampaign == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.grpCampaign));
        }
        android.widget.TextView txtCombinable = ViewBindings.findChildViewById(rootView, R.id.txtCombinable);
        if (txtCombinable == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtCombinable));
        }
        androidx.recyclerview.widget.RecyclerView lstCampaign = ViewBindings.findChildViewById(rootView, R.id.lstCampaign);
        if (lstCampaign == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lstCampaign));
        }
        android.widget.FrameLayout paymentFragment = ViewBindings.findChildViewById(rootView, R.id.paymentFragment);
        if (paymentFragment == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.paymentFragment));
        }
        android.widget.Button btnContinue = ViewBindings.findChildViewById(rootView, R.id.btnContinue);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnContinue));
        }
        // Reached only when all five views were found.
        return new FragmentPaymentPointReloadBinding(rootView, grpCampaign, txtCombinable, lstCampaign, paymentFragment, btnContinue);
    }
}
