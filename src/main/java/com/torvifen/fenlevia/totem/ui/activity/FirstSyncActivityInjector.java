/*
 * The context listener casts the activity's component to this type to inject a FirstSyncActivity.
 */
package com.torvifen.fenlevia.totem.ui.activity;

public interface FirstSyncActivityInjector {
  /**
   * Fills the injectable fields of the given activity.
   */
  void inject(FirstSyncActivity activity);
}
