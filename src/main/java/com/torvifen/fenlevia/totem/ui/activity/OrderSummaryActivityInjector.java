/*
 * OrderSummaryActivityContextListener casts the generated component to this to inject the
 * activity.
 */
package com.torvifen.fenlevia.totem.ui.activity;

public interface OrderSummaryActivityInjector {
  /**
   * Fills the injectable fields of the given activity.
   */
  void inject(OrderSummaryActivity activity);
}
