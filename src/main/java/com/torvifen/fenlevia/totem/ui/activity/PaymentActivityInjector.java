/*
 * Single-method contract whose implementation assigns PaymentActivity's injected fields, such as
 * mViewModelFactory.
 */
package com.torvifen.fenlevia.totem.ui.activity;

public interface PaymentActivityInjector {
  /**
   * Fills the injectable fields of the given activity.
   */
  void inject(PaymentActivity activity);
}
