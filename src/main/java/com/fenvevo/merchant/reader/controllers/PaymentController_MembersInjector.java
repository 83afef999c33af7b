/*
 * Fills the two dependency fields of a PaymentController, the reader configuration model and the
 * card reader helper, from providers captured at construction. injectMembers resolves them and
 * writes each one through a static inject method that can also be used on its own.
 */
package com.fenvevo.merchant.reader.controllers;

import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel;

import dagger.MembersInjector;

import provider.ObjectProvider;

public final class PaymentController_MembersInjector implements MembersInjector<PaymentController> {
  private final ObjectProvider<ReaderConfigurationModel> mReaderConfigurationModelProvider;

  private final ObjectProvider<CardReaderHelper> mCardReaderHelperProvider;

  public PaymentController_MembersInjector(
      ObjectProvider<ReaderConfigurationModel> mReaderConfigurationModelProvider,
      ObjectProvider<CardReaderHelper> mCardReaderHelperProvider) {
    this.mReaderConfigurationModelProvider = mReaderConfigurationModelProvider;
    this.mCardReaderHelperProvider = mCardReaderHelperProvider;
  }

  public static MembersInjector<PaymentController> create(
      ObjectProvider<ReaderConfigurationModel> mReaderConfigurationModelProvider,
      ObjectProvider<CardReaderHelper> mCardReaderHelperProvider) {
    return new PaymentController_MembersInjector(mReaderConfigurationModelProvider, mCardReaderHelperProvider);
  }

  /**
   * Direct field write; a null value is stored as given.
   */
  public static void injectMCardReaderHelper(PaymentController instance,
      CardReaderHelper mCardReaderHelper) {
    instance.mCardReaderHelper = mCardReaderHelper;
  }

  public static void injectMReaderConfigurationModel(PaymentController instance,
      ReaderConfigurationModel mReaderConfigurationModel) {
    instance.mReaderConfigurationModel = mReaderConfigurationModel;
  }

  /**
   * Resolves the configuration model first and the helper second, so a provider that throws on
   * get() leaves the helper unset. Each call asks the providers again rather than reusing earlier
   * results.
   */
  @Override
  public void injectMembers(PaymentController instance) {
    injectMReaderConfigurationModel(instance, mReaderConfigurationModelProvider.get());
    injectMCardReaderHelper(instance, mCardReaderHelperProvider.get());
  }
}
