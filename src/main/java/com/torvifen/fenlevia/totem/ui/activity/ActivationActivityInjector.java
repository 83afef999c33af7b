/*
 * The context listener casts the activity's component to this type to inject an
 * ActivationActivity.
 */
package com.torvifen.fenlevia.totem.ui.activity;

public interface ActivationActivityInjector {
  /**
   * Fills the injectable fields of the given activity.
   */
  void inject(ActivationActivity activity);
}
