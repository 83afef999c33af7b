/*
 * Single-method contract whose implementation assigns MainActivity's injected fields, such as
 * mViewModelFactory.
 */
package com.torvifen.fenlevia.totem.ui.activity;

public interface MainActivityInjector {
  /**
   * Fills the injectable fields of the given activity.
   */
  void inject(MainActivity activity);
}
