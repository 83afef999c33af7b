/*
 * Declares the injection entry point that fills PaymentExternalFragment's injected members.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface PaymentExternalFragmentComponent {
  void inject(PaymentExternalFragment paymentExternalFragment);
}
