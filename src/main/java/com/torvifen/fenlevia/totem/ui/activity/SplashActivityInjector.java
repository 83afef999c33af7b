/*
 * Single-method contract whose implementation assigns SplashActivity's injected fields, such as
 * mViewModelFactory.
 */
package com.torvifen.fenlevia.totem.ui.activity;

public interface SplashActivityInjector {
  /**
   * Fills the injectable fields of the given activity.
   */
  void inject(SplashActivity activity);
}
