/*
 * Feeds two observed values into a PaymentAwaitFragment, chosen by kind. Kind 0 stores an Optional
 * payment state, and any other kind stores a Currency. Each branch then calls refreshStepDisplay
 * after updating its field.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import androidx.lifecycle.Observer;

import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.google.common.base.Optional;


public final class PaymentAwaitObserver implements Observer {
    // Selects which observed value this instance handles
    public final int kind;
    public final PaymentAwaitFragment fragment;

    public PaymentAwaitObserver(PaymentAwaitFragment paymentAwaitFragment, int i) {
        this.kind = i;
        this.fragment = paymentAwaitFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        PaymentAwaitFragment paymentAwaitFragment = this.fragment;
        switch (i) {
            case 0:
                // The cast is unchecked, so a kind-0 observer must be attached to a source of
                // Optional values.
                Optional resource = (Optional) obj;
                PaymentAwaitFragment.Companion companion = PaymentAwaitFragment.Companion;
                paymentAwaitFragment.paymentState = resource;
                paymentAwaitFragment.refreshStepDisplay();
                return;
            default:
                // Every kind other than 0 lands here, so a source of another type throws
                // ClassCastException.
                Currency currency = (Currency) obj;
                PaymentAwaitFragment.Companion companion2 = PaymentAwaitFragment.Companion;
                paymentAwaitFragment.currency = currency;
                paymentAwaitFragment.refreshStepDisplay();
                return;
        }
    }
}
