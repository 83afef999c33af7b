/*
 * Sends each click to one handler, picked by the kind number fixed at construction, and casts
 * target to the type that handler expects. Kind 6 calls onBackRequested on the menu activity. Kind
 * 11 opens a fidelity identification dialog, which can't be cancelled, through the payment
 * fragment's parent fragment manager. Any other kind does nothing.
 */
package com.google.android.material.textfield;

import android.view.View;

import com.torvifen.fenlevia.self.commons.ui.dialog.FidelityIdentificationDialog;
import com.torvifen.fenlevia.totem.ui.activity.MenuActivity;
import com.torvifen.fenlevia.totem.ui.fragment.PaymentSelectionFragment;

/**
 * Click listener that the shrinker merged from several lambdas; the kind given at construction
 * selects the body.
 */
public final class b_2 implements View.OnClickListener {
    /**
     * Must match the type the chosen kind casts to, or onClick throws ClassCastException.
     */
    public final Object target;

    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 6:
                // The menu's promo button leads to the order review, where promos are shown.
                ((MenuActivity) target).onBackRequested();
                return;
            case 11: {
                // The customer identifies before paying; the dialog answers the payment activity.
                PaymentSelectionFragment fragment = (PaymentSelectionFragment) target;
                FidelityIdentificationDialog dialog = new FidelityIdentificationDialog();
                // Back press and outside touch can't dismiss it, so the user has to answer it.
                dialog.setCancelable(false);
                // The tag is the name the fragment manager files this dialog under.
                dialog.show(fragment.getParentFragmentManager(), "fidelity_identification_dialog_tag");
                return;
            }
            // Unknown kinds are ignored without error.
            default:
                return;
        }
    }
}
