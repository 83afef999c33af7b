/*
 * Fills the dependency fields of an EmvCardReaderController from five providers captured at
 * construction. create builds the injector, and injectMembers pulls one value from each provider
 * and passes it to the matching static inject method, which writes the field directly. The static
 * methods can also be called on their own to set a single field, for example with a test double.
 * Because the fields are assigned from this package, they cannot be private in
 * EmvCardReaderController.
 */
package com.fenvevo.merchant.reader.controllers;

import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.helpers.ReaderQualityIndicatorEventHandler;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel;

import dagger.MembersInjector;

import provider.ObjectProvider;

public final class EmvCardReaderController_MembersInjector implements MembersInjector<EmvCardReaderController> {
  private final ObjectProvider<PaymentController> mPaymentControllerProvider;

  private final ObjectProvider<ReaderConfigurationModel> mReaderConfigurationModelProvider;

  private final ObjectProvider<ReaderPreferencesManager> mReaderPreferencesManagerProvider;

  private final ObjectProvider<ReaderQualityIndicatorEventHandler> mReaderQualityIndicatorEventHandlerProvider;

  private final ObjectProvider<CardReaderHelper> mCardReaderHelperProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public EmvCardReaderController_MembersInjector(ObjectProvider<PaymentController> mPaymentControllerProvider, ObjectProvider<ReaderConfigurationModel> mReaderConfigurationModelProvider, ObjectProvider<ReaderPreferencesManager> mReaderPreferencesManagerProvider, ObjectProvider<ReaderQualityIndicatorEventHandler> mReaderQualityIndicatorEventHandlerProvider, ObjectProvider<CardReaderHelper> mCardReaderHelperProvider) {
    this.mPaymentControllerProvider = mPaymentControllerProvider;
    this.mReaderConfigurationModelProvider = mReaderConfigurationModelProvider;
    this.mReaderPreferencesManagerProvider = mReaderPreferencesManagerProvider;
    this.mReaderQualityIndicatorEventHandlerProvider = mReaderQualityIndicatorEventHandlerProvider;
    this.mCardReaderHelperProvider = mCardReaderHelperProvider;
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor and adds
   * nothing beyond it.
   */
  public static MembersInjector<EmvCardReaderController> create(
      ObjectProvider<PaymentController> mPaymentControllerProvider, ObjectProvider<ReaderConfigurationModel> mReaderConfigurationModelProvider, ObjectProvider<ReaderPreferencesManager> mReaderPreferencesManagerProvider, ObjectProvider<ReaderQualityIndicatorEventHandler> mReaderQualityIndicatorEventHandlerProvider, ObjectProvider<CardReaderHelper> mCardReaderHelperProvider) {
    return new EmvCardReaderController_MembersInjector(mPaymentControllerProvider, mReaderConfigurationModelProvider, mReaderPreferencesManagerProvider, mReaderQualityIndicatorEventHandlerProvider, mCardReaderHelperProvider);
  }

  /**
   * Each inject method is a plain field write with no null check, so passing null leaves the field
   * null.
   */
  public static void injectMCardReaderHelper(EmvCardReaderController instance,
      CardReaderHelper mCardReaderHelper) {
    instance.mCardReaderHelper = mCardReaderHelper;
  }

  public static void injectMPaymentController(EmvCardReaderController instance,
      PaymentController mPaymentController) {
    instance.mPaymentController = mPaymentController;
  }

  public static void injectMReaderConfigurationModel(EmvCardReaderController instance,
      ReaderConfigurationModel mReaderConfigurationModel) {
    instance.mReaderConfigurationModel = mReaderConfigurationModel;
  }

  public static void injectMReaderPreferencesManager(EmvCardReaderController instance,
      ReaderPreferencesManager mReaderPreferencesManager) {
    instance.mReaderPreferencesManager = mReaderPreferencesManager;
  }

  public static void injectMReaderQualityIndicatorEventHandler(
      EmvCardReaderController instance, ReaderQualityIndicatorEventHandler mReaderQualityIndicatorEventHandler) {
    instance.mReaderQualityIndicatorEventHandler = mReaderQualityIndicatorEventHandler;
  }

  /**
   * Calls get() on every provider each time it runs, so whether the controller shares an instance
   * with other objects depends on how each provider is bound, not on this class. The writes happen
   * in a fixed order: payment controller, configuration model, preferences manager, quality
   * indicator handler, then card reader helper. If one provider throws, the fields before it are
   * already set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(EmvCardReaderController instance) {
    injectMPaymentController(instance, mPaymentControllerProvider.get());
    injectMReaderConfigurationModel(instance, mReaderConfigurationModelProvider.get());
    injectMReaderPreferencesManager(instance, mReaderPreferencesManagerProvider.get());
    injectMReaderQualityIndicatorEventHandler(instance, mReaderQualityIndicatorEventHandlerProvider.get());
    injectMCardReaderHelper(instance, mCardReaderHelperProvider.get());
  }
}
