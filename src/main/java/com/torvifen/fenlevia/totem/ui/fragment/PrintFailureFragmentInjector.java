/*
 * Component entry point that fills the injected fields of a PrintFailureFragment.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

public interface PrintFailureFragmentInjector {
  void inject(PrintFailureFragment fragment);
}
