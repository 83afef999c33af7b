/*
 * Fills six dependency fields of an already constructed ReceiptPresenter: affiliate model,
 * identity model, crash tracker, auto-receipt feature flag, analytics tracker and config provider.
 * It follows the Dagger members-injector form. The constructor or create stores one provider per
 * field, and injectMembers pulls a value from each and passes it to the matching static setter.
 * Each setter writes straight into a ReceiptPresenter field, so those fields must be visible
 * within the package.
 */
package com.fenvevo.merchant.reader.presenter;

import app.analytics.AnalyticsTracker;

import com.fenvevo.base.analytics.reporting.CrashTracker;
import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.merchant.reader.autoreceipt.AutoReceiptFeatureFlag;
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;
import com.fenvevo.merchant.reader.models.AffiliateModel;

import dagger.MembersInjector;
import provider.ObjectProvider;

public final class ReceiptPresenter_MembersInjector implements MembersInjector<ReceiptPresenter> {
  /**
   * Each provider is only stored here and is first read inside injectMembers, so building the
   * injector does not create any dependency.
   */
  private final ObjectProvider<AffiliateModel> mAffiliateModelProvider;

  private final ObjectProvider<IdentityModel> mIdentityModelProvider;

  private final ObjectProvider<CrashTracker> mCrashTrackerProvider;

  private final ObjectProvider<AutoReceiptFeatureFlag> mAutoReceiptFeatureFlagProvider;

  private final ObjectProvider<AnalyticsTracker> mAnalyticsProvider;

  private final ObjectProvider<ConfigProvider> mConfigProvider;

  public ReceiptPresenter_MembersInjector(
      ObjectProvider<AffiliateModel> mAffiliateModelProvider,
      ObjectProvider<IdentityModel> mIdentityModelProvider,
      ObjectProvider<CrashTracker> mCrashTrackerProvider,
      ObjectProvider<AutoReceiptFeatureFlag> mAutoReceiptFeatureFlagProvider,
      ObjectProvider<AnalyticsTracker> mAnalyticsProvider,
      ObjectProvider<ConfigProvider> mConfigProvider) {
    this.mAffiliateModelProvider = mAffiliateModelProvider;
    this.mIdentityModelProvider = mIdentityModelProvider;
    this.mCrashTrackerProvider = mCrashTrackerProvider;
    this.mAutoReceiptFeatureFlagProvider = mAutoReceiptFeatureFlagProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mConfigProvider = mConfigProvider;
  }

  /**
   * Static alias for the constructor that takes the same argument order. Every parameter has a
   * different provider type, so passing two providers in swapped positions fails to compile.
   */
  public static MembersInjector<ReceiptPresenter> create(
      ObjectProvider<AffiliateModel> mAffiliateModelProvider,
      ObjectProvider<IdentityModel> mIdentityModelProvider,
      ObjectProvider<CrashTracker> mCrashTrackerProvider,
      ObjectProvider<AutoReceiptFeatureFlag> mAutoReceiptFeatureFlagProvider,
      ObjectProvider<AnalyticsTracker> mAnalyticsProvider,
      ObjectProvider<ConfigProvider> mConfigProvider) {
    return new ReceiptPresenter_MembersInjector(mAffiliateModelProvider, mIdentityModelProvider, mCrashTrackerProvider, mAutoReceiptFeatureFlagProvider, mAnalyticsProvider, mConfigProvider);
  }

  /**
   * Each static setter assigns one field with no check, so passing null leaves that field null. A
   * caller can use these setters to set a single dependency without going through the providers.
   */
  public static void injectMAffiliateModel(ReceiptPresenter instance,
      AffiliateModel mAffiliateModel) {
    instance.mAffiliateModel = mAffiliateModel;
  }

  public static void injectMAnalytics(ReceiptPresenter instance, AnalyticsTracker mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  public static void injectMAutoReceiptFeatureFlag(ReceiptPresenter instance,
      AutoReceiptFeatureFlag mAutoReceiptFeatureFlag) {
    instance.mAutoReceiptFeatureFlag = mAutoReceiptFeatureFlag;
  }

  public static void injectMConfigProvider(ReceiptPresenter instance, ConfigProvider mConfigProvider) {
    instance.mConfigProvider = mConfigProvider;
  }

  public static void injectMCrashTracker(ReceiptPresenter instance, CrashTracker mCrashTracker) {
    instance.mCrashTracker = mCrashTracker;
  }

  public static void injectMIdentityModel(ReceiptPresenter instance, IdentityModel mIdentityModel) {
    instance.mIdentityModel = mIdentityModel;
  }

  @Override
  public void injectMembers(ReceiptPresenter instance) {
    // Fields are filled in the same order as the provider fields, each from a new get call. If a
    // provider throws, the fields set before it keep their new values and the later ones keep
    // their old values.
    injectMAffiliateModel(instance, mAffiliateModelProvider.get());
    injectMIdentityModel(instance, mIdentityModelProvider.get());
    injectMCrashTracker(instance, mCrashTrackerProvider.get());
    injectMAutoReceiptFeatureFlag(instance, mAutoReceiptFeatureFlagProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMConfigProvider(instance, mConfigProvider.get());
  }
}
