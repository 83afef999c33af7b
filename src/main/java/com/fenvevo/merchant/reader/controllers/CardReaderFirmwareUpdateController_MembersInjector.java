/*
 * Dagger members injector that fills four dependency fields of a
 * CardReaderFirmwareUpdateController once it exists. The constructor or create() stores one
 * ObjectProvider per dependency. injectMembers takes one value from each and assigns it through a
 * static inject method. Each static method sets exactly one field and can also be called on its
 * own.
 */
package com.fenvevo.merchant.reader.controllers;

import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager;
import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.helpers.ReaderQualityIndicatorEventHandler;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;

import dagger.MembersInjector;

import provider.ObjectProvider;

public final class CardReaderFirmwareUpdateController_MembersInjector implements MembersInjector<CardReaderFirmwareUpdateController> {
  /**
   * Providers are held rather than values, so each injection takes whatever the provider returns
   * at that moment.
   */
  private final ObjectProvider<ReaderQualityIndicatorEventHandler> mReaderQualityIndicatorEventHandlerProvider;

  private final ObjectProvider<ReaderPreferencesManager> mReaderPreferencesManagerProvider;

  private final ObjectProvider<CardReaderHelper> mCardReaderHelperProvider;

  private final ObjectProvider<ReaderCoreManager> mReaderCoreManagerProvider;

  /**
   * Only stores the four providers; nothing is fetched or injected until injectMembers is called.
   */
  public CardReaderFirmwareUpdateController_MembersInjector(
      ObjectProvider<ReaderQualityIndicatorEventHandler> mReaderQualityIndicatorEventHandlerProvider,
      ObjectProvider<ReaderPreferencesManager> mReaderPreferencesManagerProvider,
      ObjectProvider<CardReaderHelper> mCardReaderHelperProvider,
      ObjectProvider<ReaderCoreManager> mReaderCoreManagerProvider) {
    this.mReaderQualityIndicatorEventHandlerProvider = mReaderQualityIndicatorEventHandlerProvider;
    this.mReaderPreferencesManagerProvider = mReaderPreferencesManagerProvider;
    this.mCardReaderHelperProvider = mCardReaderHelperProvider;
    this.mReaderCoreManagerProvider = mReaderCoreManagerProvider;
  }

  /**
   * Static equivalent of the constructor; it takes the same four providers in the same order.
   */
  public static MembersInjector<CardReaderFirmwareUpdateController> create(
      ObjectProvider<ReaderQualityIndicatorEventHandler> mReaderQualityIndicatorEventHandlerProvider,
      ObjectProvider<ReaderPreferencesManager> mReaderPreferencesManagerProvider,
      ObjectProvider<CardReaderHelper> mCardReaderHelperProvider,
      ObjectProvider<ReaderCoreManager> mReaderCoreManagerProvider) {
    return new CardReaderFirmwareUpdateController_MembersInjector(mReaderQualityIndicatorEventHandlerProvider, mReaderPreferencesManagerProvider, mCardReaderHelperProvider, mReaderCoreManagerProvider);
  }

  /**
   * Direct field assignment with no checks, so the target field must be reachable from this
   * package and a null argument is stored as is.
   */
  public static void injectMReaderQualityIndicatorEventHandler(
      CardReaderFirmwareUpdateController instance,
      ReaderQualityIndicatorEventHandler mReaderQualityIndicatorEventHandler) {
    instance.mReaderQualityIndicatorEventHandler = mReaderQualityIndicatorEventHandler;
  }

  public static void injectMReaderPreferencesManager(CardReaderFirmwareUpdateController instance,
      ReaderPreferencesManager mReaderPreferencesManager) {
    instance.mReaderPreferencesManager = mReaderPreferencesManager;
  }

  public static void injectMCardReaderHelper(CardReaderFirmwareUpdateController instance,
      CardReaderHelper mCardReaderHelper) {
    instance.mCardReaderHelper = mCardReaderHelper;
  }

  public static void injectMReaderCoreManager(CardReaderFirmwareUpdateController instance,
      ReaderCoreManager mReaderCoreManager) {
    instance.mReaderCoreManager = mReaderCoreManager;
  }

  /**
   * Resolves the providers in declaration order and overwrites all four fields on every call.
   */
  @Override
  public void injectMembers(CardReaderFirmwareUpdateController instance) {
    injectMReaderQualityIndicatorEventHandler(instance, mReaderQualityIndicatorEventHandlerProvider.get());
    injectMReaderPreferencesManager(instance, mReaderPreferencesManagerProvider.get());
    injectMCardReaderHelper(instance, mCardReaderHelperProvider.get());
    injectMReaderCoreManager(instance, mReaderCoreManagerProvider.get());
  }
}
