/*
 * Single-method contract through which a component injects a FailureFragment.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface FailureFragmentInjector {
  void injectFailureFragment(FailureFragment failureFragment);
}
