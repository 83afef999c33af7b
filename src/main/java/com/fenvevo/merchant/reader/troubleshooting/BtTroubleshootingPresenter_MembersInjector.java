/*
 * Fills the six injected fields of a BtTroubleshootingPresenter under Dagger's MembersInjector
 * contract. The constructor, or create, stores one ObjectProvider per dependency; each
 * injectMembers call asks every provider for a value with get and writes it into the matching
 * presenter field through a static inject helper. The helpers can also be called on their own to
 * set a single field. Fields are assigned directly, so the presenter must expose them to this
 * package.
 */
package com.fenvevo.merchant.reader.troubleshooting;

import app.analytics.AnalyticsTracker;

import com.fenvevo.base.analytics.reporting.CrashTracker;
import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel;
import com.fenvevo.merchant.reader.troubleshooting.model.BtTroubleshootingModel;

import dagger.MembersInjector;

import provider.ObjectProvider;

public final class BtTroubleshootingPresenter_MembersInjector implements MembersInjector {
  /**
   * Providers are kept rather than values, so values are fetched at injection time, not when the
   * injector is built.
   */
  private final ObjectProvider<ReaderConfigurationModel> mReaderConfigurationModelProvider;

  private final ObjectProvider<ReaderPreferencesManager> mReaderPreferencesManagerProvider;

  private final ObjectProvider<CardReaderHelper> mCardReaderHelperProvider;

  private final ObjectProvider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final ObjectProvider<CrashTracker> mCrashTrackerProvider;

  private final ObjectProvider<BtTroubleshootingModel> mBtTroubleshootingModelProvider;

  /**
   * Arguments go in this fixed order; the six provider types all differ, so a swapped pair fails
   * at compile time.
   */
  public BtTroubleshootingPresenter_MembersInjector(
      ObjectProvider<ReaderConfigurationModel> mReaderConfigurationModelProvider,
      ObjectProvider<ReaderPreferencesManager> mReaderPreferencesManagerProvider,
      ObjectProvider<CardReaderHelper> mCardReaderHelperProvider,
      ObjectProvider<AnalyticsTracker> mAnalyticsTrackerProvider,
      ObjectProvider<CrashTracker> mCrashTrackerProvider,
      ObjectProvider<BtTroubleshootingModel> mBtTroubleshootingModelProvider) {
    this.mReaderConfigurationModelProvider = mReaderConfigurationModelProvider;
    this.mReaderPreferencesManagerProvider = mReaderPreferencesManagerProvider;
    this.mCardReaderHelperProvider = mCardReaderHelperProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mCrashTrackerProvider = mCrashTrackerProvider;
    this.mBtTroubleshootingModelProvider = mBtTroubleshootingModelProvider;
  }
  /**
   * Static entry point that returns the injector typed as
   * MembersInjector<BtTroubleshootingPresenter>; it only forwards its arguments to the constructor
   * in the same order.
   */
  public static MembersInjector<BtTroubleshootingPresenter> create(
      ObjectProvider<ReaderConfigurationModel> mReaderConfigurationModelProvider,
      ObjectProvider<ReaderPreferencesManager> mReaderPreferencesManagerProvider,
      ObjectProvider<CardReaderHelper> mCardReaderHelperProvider,
      ObjectProvider<AnalyticsTracker> mAnalyticsTrackerProvider,
      ObjectProvider<CrashTracker> mCrashTrackerProvider,
      ObjectProvider<BtTroubleshootingModel> mBtTroubleshootingModelProvider) {
    return new BtTroubleshootingPresenter_MembersInjector(mReaderConfigurationModelProvider, mReaderPreferencesManagerProvider, mCardReaderHelperProvider, mAnalyticsTrackerProvider, mCrashTrackerProvider, mBtTroubleshootingModelProvider);
  }

  /**
   * Each inject helper writes its field directly with no null check, so a null value is stored as
   * given.
   */
  public static void injectMAnalyticsTracker(
      BtTroubleshootingPresenter instance, AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }

  public static void injectMBtTroubleshootingModel(BtTroubleshootingPresenter instance,
      BtTroubleshootingModel mBtTroubleshootingModel) {
    instance.mBtTroubleshootingModel = mBtTroubleshootingModel;
  }

  public static void injectMCardReaderHelper(BtTroubleshootingPresenter instance,
      CardReaderHelper mCardReaderHelper) {
    instance.mCardReaderHelper = mCardReaderHelper;
  }

  public static void injectMCrashTracker(BtTroubleshootingPresenter instance,
      CrashTracker mCrashTracker) {
    instance.mCrashTracker = mCrashTracker;
  }

  public static void injectMReaderConfigurationModel(BtTroubleshootingPresenter instance,
      ReaderConfigurationModel mReaderConfigurationModel) {
    instance.mReaderConfigurationModel = mReaderConfigurationModel;
  }

  public static void injectMReaderPreferencesManager(BtTroubleshootingPresenter instance,
      ReaderPreferencesManager mReaderPreferencesManager) {
    instance.mReaderPreferencesManager = mReaderPreferencesManager;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((BtTroubleshootingPresenter) instance);
  }

  /**
   * Fields are set in this fixed order with one get per provider. If a get throws, the fields set
   * before it keep their new values and the rest keep their old ones.
   */
  public void injectMembers(BtTroubleshootingPresenter instance) {
    injectMReaderConfigurationModel(instance, mReaderConfigurationModelProvider.get());
    injectMReaderPreferencesManager(instance, mReaderPreferencesManagerProvider.get());
    injectMCardReaderHelper(instance, mCardReaderHelperProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectMCrashTracker(instance, mCrashTrackerProvider.get());
    injectMBtTroubleshootingModel(instance, mBtTroubleshootingModelProvider.get());
  }
}
