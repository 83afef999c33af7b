/*
 * Fills eleven injected fields of a ReaderCoreManager after it has been constructed. The
 * constructor and create store one provider per field; injectMembers then calls get on each
 * provider in a fixed order and passes the result to the matching static inject method, which
 * writes straight into the manager's field. The static inject methods can also be called on their
 * own to set a single field. Nothing is checked along the way, so whatever a provider returns,
 * null included, is stored as is.
 */
package com.fenvevo.merchant.reader.cardreader;

import app.analytics.AnalyticsTracker;

import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;
import com.fenvevo.base.analytics.reporting.CrashTracker;
import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.base.common.permission.PermissionUtils;
import com.fenvevo.merchant.reader.helpers.BluetoothHelper;
import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.models.AffiliateModel;
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel;

import dagger.MembersInjector;

import provider.ObjectProvider;

public final class ReaderCoreManager_MembersInjector implements MembersInjector<ReaderCoreManager> {
  private final ObjectProvider<ReaderConfigurationModel> mReaderConfigurationModelProvider;

  private final ObjectProvider<ReaderPreferencesManager> mReaderPreferencesManagerProvider;

  private final ObjectProvider<BluetoothHelper> mBluetoothHelperProvider;

  private final ObjectProvider<AnalyticsTracker> mAnalyticsTrackerProvider;

  /**
   * Provider for the monitoring logger; like every provider here it is final, so it is only read
   * and never reassigned after construction.
   */
  private final ObjectProvider<PythiaMonitoringLogger> mPythiaMonitoringLoggerProvider;

  private final ObjectProvider<CardReaderHelper> mCardReaderHelperProvider;

  private final ObjectProvider<AffiliateModel> mAffiliateModelProvider;

  private final ObjectProvider<CrashTracker> mCrashTrackerProvider;

  private final ObjectProvider<PermissionUtils> mPermissionUtilsProvider;

  private final ObjectProvider<RemoteConfig> mRemoteConfigProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, yet it still holds a provider;
   * its get result is the ConfigProvider written into the manager's mConfigProvider.
   */
  private final ObjectProvider<ConfigProvider> mConfigProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public ReaderCoreManager_MembersInjector(
      ObjectProvider<ReaderConfigurationModel> mReaderConfigurationModelProvider,
      ObjectProvider<ReaderPreferencesManager> mReaderPreferencesManagerProvider,
      ObjectProvider<BluetoothHelper> mBluetoothHelperProvider,
      ObjectProvider<AnalyticsTracker> mAnalyticsTrackerProvider,
      ObjectProvider<PythiaMonitoringLogger> mPythiaMonitoringLoggerProvider,
      ObjectProvider<CardReaderHelper> mCardReaderHelperProvider,
      ObjectProvider<AffiliateModel> mAffiliateModelProvider,
      ObjectProvider<CrashTracker> mCrashTrackerProvider,
      ObjectProvider<PermissionUtils> mPermissionUtilsProvider,
      ObjectProvider<RemoteConfig> mRemoteConfigProvider,
      ObjectProvider<ConfigProvider> mConfigProvider) {
    this.mReaderConfigurationModelProvider = mReaderConfigurationModelProvider;
    this.mReaderPreferencesManagerProvider = mReaderPreferencesManagerProvider;
    this.mBluetoothHelperProvider = mBluetoothHelperProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPythiaMonitoringLoggerProvider = mPythiaMonitoringLoggerProvider;
    this.mCardReaderHelperProvider = mCardReaderHelperProvider;
    this.mAffiliateModelProvider = mAffiliateModelProvider;
    this.mCrashTrackerProvider = mCrashTrackerProvider;
    this.mPermissionUtilsProvider = mPermissionUtilsProvider;
    this.mRemoteConfigProvider = mRemoteConfigProvider;
    this.mConfigProvider = mConfigProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers, while the
   * static inject methods stay reachable by class name.
   */
  public static MembersInjector<ReaderCoreManager> create(
      ObjectProvider<ReaderConfigurationModel> mReaderConfigurationModelProvider,
      ObjectProvider<ReaderPreferencesManager> mReaderPreferencesManagerProvider,
      ObjectProvider<BluetoothHelper> mBluetoothHelperProvider,
      ObjectProvider<AnalyticsTracker> mAnalyticsTrackerProvider,
      ObjectProvider<PythiaMonitoringLogger> mPythiaMonitoringLoggerProvider,
      ObjectProvider<CardReaderHelper> mCardReaderHelperProvider,
      ObjectProvider<AffiliateModel> mAffiliateModelProvider,
      ObjectProvider<CrashTracker> mCrashTrackerProvider,
      ObjectProvider<PermissionUtils> mPermissionUtilsProvider,
      ObjectProvider<RemoteConfig> mRemoteConfigProvider,
      ObjectProvider<ConfigProvider> mConfigProvider) {
    return new ReaderCoreManager_MembersInjector(mReaderConfigurationModelProvider, mReaderPreferencesManagerProvider, mBluetoothHelperProvider, mAnalyticsTrackerProvider, mPythiaMonitoringLoggerProvider, mCardReaderHelperProvider, mAffiliateModelProvider, mCrashTrackerProvider, mPermissionUtilsProvider, mRemoteConfigProvider, mConfigProvider);
  }

  /**
   * Each static inject method assigns one field directly, which requires the manager's fields to
   * be visible from this package rather than private.
   */
  public static void injectMAffiliateModel(ReaderCoreManager instance,
      AffiliateModel mAffiliateModel) {
    instance.mAffiliateModel = mAffiliateModel;
  }

  public static void injectMAnalyticsTracker(ReaderCoreManager instance,
      AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }

  public static void injectMBluetoothHelper(ReaderCoreManager instance,
      BluetoothHelper mBluetoothHelper) {
    instance.mBluetoothHelper = mBluetoothHelper;
  }

  public static void injectMCardReaderHelper(ReaderCoreManager instance,
      CardReaderHelper mCardReaderHelper) {
    instance.mCardReaderHelper = mCardReaderHelper;
  }

  public static void injectMConfigProvider(ReaderCoreManager instance,
      ConfigProvider mConfigProvider) {
    instance.mConfigProvider = mConfigProvider;
  }

  public static void injectMCrashTracker(ReaderCoreManager instance,
      CrashTracker mCrashTracker) {
    instance.mCrashTracker = mCrashTracker;
  }

  public static void injectMPermissionUtils(ReaderCoreManager instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  public static void injectMPythiaMonitoringLogger(ReaderCoreManager instance,
      PythiaMonitoringLogger mPythiaMonitoringLogger) {
    instance.mPythiaMonitoringLogger = mPythiaMonitoringLogger;
  }

  public static void injectMReaderConfigurationModel(ReaderCoreManager instance,
      ReaderConfigurationModel mReaderConfigurationModel) {
    // injectMembers writes the configuration model first, but this method can be called at any
    // point and overwrites whatever value was there before.
    instance.mReaderConfigurationModel = mReaderConfigurationModel;
  }

  public static void injectMReaderPreferencesManager(ReaderCoreManager instance,
      ReaderPreferencesManager mReaderPreferencesManager) {
    instance.mReaderPreferencesManager = mReaderPreferencesManager;
  }

  public static void injectMRemoteConfig(ReaderCoreManager instance, RemoteConfig mRemoteConfig) {
    instance.mRemoteConfig = mRemoteConfig;
  }

  /**
   * Pulls each dependency at call time, so calling this twice replaces every field with whatever
   * the providers return on the second call.
   */
  @Override
  public void injectMembers(ReaderCoreManager instance) {
    // Assignment starts with configuration and preferences and ends with remote config and the
    // config provider; since the manager's constructor has already run, code inside that
    // constructor sees none of these fields.
    injectMReaderConfigurationModel(instance, mReaderConfigurationModelProvider.get());
    injectMReaderPreferencesManager(instance, mReaderPreferencesManagerProvider.get());
    injectMBluetoothHelper(instance, mBluetoothHelperProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectMPythiaMonitoringLogger(instance, mPythiaMonitoringLoggerProvider.get());
    injectMCardReaderHelper(instance, mCardReaderHelperProvider.get());
    injectMAffiliateModel(instance, mAffiliateModelProvider.get());
    // If any provider's get throws, the fields set before it stay assigned and those after it keep
    // their prior values, leaving the manager partly injected.
    injectMCrashTracker(instance, mCrashTrackerProvider.get());
    injectMPermissionUtils(instance, mPermissionUtilsProvider.get());
    injectMRemoteConfig(instance, mRemoteConfigProvider.get());
    // Last step; once it returns, all eleven fields hold provider results.
    injectMConfigProvider(instance, mConfigProvider.get());
  }
}
