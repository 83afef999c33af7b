/*
 * Declares the single method that injects members into a PaymentSelectReceiptTypeFragment.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface PaymentSelectReceiptTypeFragmentInjector {
  void injectPaymentSelectReceiptTypeFragment(PaymentSelectReceiptTypeFragment paymentSelectReceiptTypeFragment);
}
