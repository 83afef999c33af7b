/*
 * Dagger members injector for CardReaderPaymentFlowController. It sets only its mPaymentController
 * field, taking the value from the stored provider each time injectMembers runs.
 */
package com.fenvevo.merchant.reader.controllers;

import dagger.MembersInjector;

import provider.ObjectProvider;

public final class CardReaderPaymentFlowController_MembersInjector implements MembersInjector<CardReaderPaymentFlowController> {
  private final ObjectProvider<PaymentController> mPaymentControllerProvider;

  public CardReaderPaymentFlowController_MembersInjector(
      ObjectProvider<PaymentController> mPaymentControllerProvider) {
    this.mPaymentControllerProvider = mPaymentControllerProvider;
  }

  public static MembersInjector<CardReaderPaymentFlowController> create(
      ObjectProvider<PaymentController> mPaymentControllerProvider) {
    return new CardReaderPaymentFlowController_MembersInjector(mPaymentControllerProvider);
  }

  /**
   * Assigns the field directly, with no null check, replacing any earlier value.
   */
  public static void injectMPaymentController(CardReaderPaymentFlowController instance,
      PaymentController mPaymentController) {
    instance.mPaymentController = mPaymentController;
  }

  @Override
  public void injectMembers(CardReaderPaymentFlowController instance) {
    // Calls get() once per injection, so injecting the same instance again may replace the
    // controller.
    injectMPaymentController(instance, mPaymentControllerProvider.get());
  }
}
