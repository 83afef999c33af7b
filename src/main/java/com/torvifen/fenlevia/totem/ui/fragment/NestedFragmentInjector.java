/*
 * Single-method contract for injecting members into a PrintPaymentFailureFragment instance.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface NestedFragmentInjector {
  void inject(PrintPaymentFailureFragment instance);
}
