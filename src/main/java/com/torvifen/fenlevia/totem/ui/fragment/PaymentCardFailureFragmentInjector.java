/*
 * Component entry point that fills the injected fields of a PaymentCardFailureFragment.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface PaymentCardFailureFragmentInjector {
  void inject(PaymentCardFailureFragment fragment);
}
