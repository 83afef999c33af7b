/*
 * Contract a component exposes for injecting a PaymentPointReloadFragment's members.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface PaymentPointReloadFragmentInjector {
  void injectPaymentPointReloadFragment(PaymentPointReloadFragment paymentPointReloadFragment);
}
