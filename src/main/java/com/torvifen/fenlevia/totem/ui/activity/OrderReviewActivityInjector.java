/*
 * HiltOrderReviewActivity.inject() casts generatedComponent() to this and passes the activity.
 */
package com.torvifen.fenlevia.totem.ui.activity;

public interface OrderReviewActivityInjector {
  /**
   * Fills the injectable fields of the given activity.
   */
  void inject(OrderReviewActivity activity);
}
