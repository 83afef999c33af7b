/*
 * Declares the component method that fills in a PaymentShowEReceiptUrlFragment's members.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface PaymentShowEReceiptUrlInjector {

    void inject(PaymentShowEReceiptUrlFragment paymentShowEReceiptUrlFragment);
}
