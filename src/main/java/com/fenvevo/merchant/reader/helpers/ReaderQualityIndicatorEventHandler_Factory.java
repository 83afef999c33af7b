/*
 * Dagger provider for ReaderQualityIndicatorEventHandler, which is built with a no-argument
 * constructor and then filled by field injection. get creates the object, then assigns the
 * preferences manager, card reader helper and monitoring logger through the static setters of
 * ReaderQualityIndicatorEventHandler_MembersInjector, pulling one value from each stored provider.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;

import javax.inject.Provider;

public final class ReaderQualityIndicatorEventHandler_Factory implements Provider {
  private final Provider<ReaderPreferencesManager> mReaderPreferencesManagerProvider;

  private final Provider<CardReaderHelper> mCardReaderHelperProvider;

  private final Provider<PythiaMonitoringLogger> mPythiaMonitoringLoggerProvider;

  public ReaderQualityIndicatorEventHandler_Factory(
      Provider<ReaderPreferencesManager> mReaderPreferencesManagerProvider,
      Provider<CardReaderHelper> mCardReaderHelperProvider,
      Provider<PythiaMonitoringLogger> mPythiaMonitoringLoggerProvider) {
    this.mReaderPreferencesManagerProvider = mReaderPreferencesManagerProvider;
    this.mCardReaderHelperProvider = mCardReaderHelperProvider;
    this.mPythiaMonitoringLoggerProvider = mPythiaMonitoringLoggerProvider;
  }

  public static ReaderQualityIndicatorEventHandler_Factory create(
      Provider<ReaderPreferencesManager> mReaderPreferencesManagerProvider,
      Provider<CardReaderHelper> mCardReaderHelperProvider,
      Provider<PythiaMonitoringLogger> mPythiaMonitoringLoggerProvider) {
    return new ReaderQualityIndicatorEventHandler_Factory(mReaderPreferencesManagerProvider, mCardReaderHelperProvider, mPythiaMonitoringLoggerProvider);
  }

  /**
   * Returns an object whose three injected fields are still unset; a caller that uses this alone
   * must inject them before use.
   */
  public static ReaderQualityIndicatorEventHandler newInstance() {
    return new ReaderQualityIndicatorEventHandler();
  }

  @Override
  public ReaderQualityIndicatorEventHandler get() {
    // Fields are set one by one after construction, so the handler's constructor cannot rely on
    // them; a provider that throws leaves a partly injected object that is never returned.
    ReaderQualityIndicatorEventHandler instance = newInstance();
    ReaderQualityIndicatorEventHandler_MembersInjector.injectMReaderPreferencesManager(instance, mReaderPreferencesManagerProvider.get());
    ReaderQualityIndicatorEventHandler_MembersInjector.injectMCardReaderHelper(instance, mCardReaderHelperProvider.get());
    ReaderQualityIndicatorEventHandler_MembersInjector.injectMPythiaMonitoringLogger(instance, mPythiaMonitoringLoggerProvider.get());
    return instance;
  }
}
