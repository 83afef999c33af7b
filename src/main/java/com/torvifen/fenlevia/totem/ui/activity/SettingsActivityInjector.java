/*
 * Single-method contract whose implementation assigns SettingsActivity's injected fields, such as
 * mOperatorManager.
 */
package com.torvifen.fenlevia.totem.ui.activity;

public interface SettingsActivityInjector {
  /**
   * Fills the injectable fields of the given activity.
   */
  void inject(SettingsActivity activity);
}
