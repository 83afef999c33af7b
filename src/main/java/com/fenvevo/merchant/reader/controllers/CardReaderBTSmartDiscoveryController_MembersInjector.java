/*
 * Dagger members injector that fills the six dependency fields of a
 * CardReaderBTSmartDiscoveryController after it has been constructed. Each dependency has its own
 * ObjectProvider, passed to the constructor or to create(). injectMembers calls get() on each
 * provider and writes the result through a matching static inject method, one field per method.
 * Because those methods assign fields directly, the fields must be visible from this package, and
 * any one of them can be set alone by calling its static method.
 */
package com.fenvevo.merchant.reader.controllers;

import app.analytics.AnalyticsTracker;
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager;
import com.fenvevo.merchant.reader.helpers.BluetoothHelper;
import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.models.AffiliateModel;

import dagger.MembersInjector;

import provider.ObjectProvider;

public final class CardReaderBTSmartDiscoveryController_MembersInjector implements MembersInjector<CardReaderBTSmartDiscoveryController> {
  /**
   * The providers themselves are kept, not their values. A value is fetched only when
   * injectMembers runs, so whether a call gets a new or a shared object depends on each provider.
   */
  private final ObjectProvider<BluetoothHelper> mBluetoothHelperProvider;

  private final ObjectProvider<ReaderCoreManager> mReaderCoreManagerProvider;

  private final ObjectProvider<ReaderPreferencesManager> mReaderPreferencesManagerProvider;

  private final ObjectProvider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final ObjectProvider<AffiliateModel> mAffiliateModelProvider;

  private final ObjectProvider<CardReaderHelper> mCardReaderHelperProvider;

  /**
   * Only stores the six providers; nothing is fetched or injected until injectMembers is called.
   */
  public CardReaderBTSmartDiscoveryController_MembersInjector(
      ObjectProvider<BluetoothHelper> mBluetoothHelperProvider,
      ObjectProvider<ReaderCoreManager> mReaderCoreManagerProvider,
      ObjectProvider<ReaderPreferencesManager> mReaderPreferencesManagerProvider,
      ObjectProvider<AnalyticsTracker> mAnalyticsTrackerProvider,
      ObjectProvider<AffiliateModel> mAffiliateModelProvider,
      ObjectProvider<CardReaderHelper> mCardReaderHelperProvider) {
    this.mBluetoothHelperProvider = mBluetoothHelperProvider;
    this.mReaderCoreManagerProvider = mReaderCoreManagerProvider;
    this.mReaderPreferencesManagerProvider = mReaderPreferencesManagerProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mAffiliateModelProvider = mAffiliateModelProvider;
    this.mCardReaderHelperProvider = mCardReaderHelperProvider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface; the arguments must be
   * given in the constructor's order.
   */
  public static MembersInjector<CardReaderBTSmartDiscoveryController> create(
      ObjectProvider<BluetoothHelper> mBluetoothHelperProvider,
      ObjectProvider<ReaderCoreManager> mReaderCoreManagerProvider,
      ObjectProvider<ReaderPreferencesManager> mReaderPreferencesManagerProvider,
      ObjectProvider<AnalyticsTracker> mAnalyticsTrackerProvider,
      ObjectProvider<AffiliateModel> mAffiliateModelProvider,
      ObjectProvider<CardReaderHelper> mCardReaderHelperProvider) {
    return new CardReaderBTSmartDiscoveryController_MembersInjector(mBluetoothHelperProvider, mReaderCoreManagerProvider, mReaderPreferencesManagerProvider, mAnalyticsTrackerProvider, mAffiliateModelProvider, mCardReaderHelperProvider);
  }

  /**
   * A plain field write with no null check: a null argument leaves the field null, and any earlier
   * value is overwritten.
   */
  public static void injectMBluetoothHelper(CardReaderBTSmartDiscoveryController instance,
      BluetoothHelper mBluetoothHelper) {
    instance.mBluetoothHelper = mBluetoothHelper;
  }

  public static void injectMReaderCoreManager(CardReaderBTSmartDiscoveryController instance,
      ReaderCoreManager mReaderCoreManager) {
    instance.mReaderCoreManager = mReaderCoreManager;
  }

  public static void injectMReaderPreferencesManager(CardReaderBTSmartDiscoveryController instance,
      ReaderPreferencesManager mReaderPreferencesManager) {
    instance.mReaderPreferencesManager = mReaderPreferencesManager;
  }

  public static void injectMAnalyticsTracker(CardReaderBTSmartDiscoveryController instance,
      AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }

  public static void injectMAffiliateModel(CardReaderBTSmartDiscoveryController instance,
      AffiliateModel mAffiliateModel) {
    instance.mAffiliateModel = mAffiliateModel;
  }

  public static void injectMCardReaderHelper(CardReaderBTSmartDiscoveryController instance,
      CardReaderHelper mCardReaderHelper) {
    instance.mCardReaderHelper = mCardReaderHelper;
  }

  /**
   * Fetches from the providers in field declaration order, calling get() once per dependency.
   * Calling this again on the same instance replaces all six fields with fresh provider results.
   */
  @Override
  public void injectMembers(CardReaderBTSmartDiscoveryController instance) {
    injectMBluetoothHelper(instance, mBluetoothHelperProvider.get());
    injectMReaderCoreManager(instance, mReaderCoreManagerProvider.get());
    injectMReaderPreferencesManager(instance, mReaderPreferencesManagerProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectMAffiliateModel(instance, mAffiliateModelProvider.get());
    injectMCardReaderHelper(instance, mCardReaderHelperProvider.get());
  }
}
