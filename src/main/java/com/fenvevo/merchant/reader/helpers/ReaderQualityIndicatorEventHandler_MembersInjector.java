/*
 * Fills the three injected fields of a ReaderQualityIndicatorEventHandler: the preferences
 * manager, card reader helper and monitoring logger. The static inject methods each assign one
 * field from a given value and are shared with ReaderQualityIndicatorEventHandler_Factory, while
 * injectMembers pulls a fresh value from each stored provider and applies all three in order.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderQualityIndicatorEventHandler_MembersInjector implements MembersInjector {
  private final Provider<ReaderPreferencesManager> mReaderPreferencesManagerProvider;

  private final Provider<CardReaderHelper> mCardReaderHelperProvider;

  private final Provider<PythiaMonitoringLogger> mPythiaMonitoringLoggerProvider;

  public ReaderQualityIndicatorEventHandler_MembersInjector(
      Provider<ReaderPreferencesManager> mReaderPreferencesManagerProvider,
      Provider<CardReaderHelper> mCardReaderHelperProvider,
      Provider<PythiaMonitoringLogger> mPythiaMonitoringLoggerProvider) {
    this.mReaderPreferencesManagerProvider = mReaderPreferencesManagerProvider;
    this.mCardReaderHelperProvider = mCardReaderHelperProvider;
    this.mPythiaMonitoringLoggerProvider = mPythiaMonitoringLoggerProvider;
  }

  public static MembersInjector<ReaderQualityIndicatorEventHandler> create(
      Provider<ReaderPreferencesManager> mReaderPreferencesManagerProvider,
      Provider<CardReaderHelper> mCardReaderHelperProvider,
      Provider<PythiaMonitoringLogger> mPythiaMonitoringLoggerProvider) {
    return new ReaderQualityIndicatorEventHandler_MembersInjector(mReaderPreferencesManagerProvider, mCardReaderHelperProvider, mPythiaMonitoringLoggerProvider);
  }

  /**
   * Writes the field directly, so the handler's fields must stay visible to this package; the
   * static form lets callers inject without a MembersInjector instance.
   */
  public static void injectMReaderPreferencesManager(
      ReaderQualityIndicatorEventHandler instance,
      ReaderPreferencesManager mReaderPreferencesManager) {
    instance.mReaderPreferencesManager = mReaderPreferencesManager;
  }

  public static void injectMCardReaderHelper(ReaderQualityIndicatorEventHandler instance,
      CardReaderHelper mCardReaderHelper) {
    instance.mCardReaderHelper = mCardReaderHelper;
  }

  public static void injectMPythiaMonitoringLogger(ReaderQualityIndicatorEventHandler instance,
      PythiaMonitoringLogger mPythiaMonitoringLogger) {
    instance.mPythiaMonitoringLogger = mPythiaMonitoringLogger;
  }

  /**
   * Casts before injecting; an object of another type throws ClassCastException and no field is
   * set.
   */
  public void injectMembers(Object instance) {
    injectMembers((ReaderQualityIndicatorEventHandler) instance);
  }

  /**
   * Provider calls happen in this order, so a failure in a later provider leaves the earlier
   * fields already assigned on the instance.
   */
  public void injectMembers(ReaderQualityIndicatorEventHandler instance) {
    injectMReaderPreferencesManager(instance, mReaderPreferencesManagerProvider.get());
    injectMCardReaderHelper(instance, mCardReaderHelperProvider.get());
    injectMPythiaMonitoringLogger(instance, mPythiaMonitoringLoggerProvider.get());
  }
}
