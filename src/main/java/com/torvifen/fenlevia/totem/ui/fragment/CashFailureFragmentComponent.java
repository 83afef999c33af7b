/*
 * Declares the injection entry point that fills CashFailureFragment's injected members.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface CashFailureFragmentComponent {
  void inject(CashFailureFragment cashFailureFragment);
}
