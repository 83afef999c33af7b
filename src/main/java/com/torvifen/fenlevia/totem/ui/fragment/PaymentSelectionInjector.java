/*
 * Declares the component method that injects the members of a PaymentSelectionFragment.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface PaymentSelectionInjector {

    void inject(PaymentSelectionFragment paymentSelectionFragment);
}
