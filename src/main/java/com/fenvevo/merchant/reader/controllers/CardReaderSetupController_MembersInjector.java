/*
 * Dagger members injector that fills eleven dependency fields of a CardReaderSetupController after
 * it has been constructed. The constructor or create() stores one ObjectProvider per dependency.
 * They include providers for the two discovery controllers, AirUsbDiscoveryController and
 * CardReaderBTSmartDiscoveryController. injectMembers calls get() on each provider in a fixed
 * order and passes the value to a static inject method that writes a single field. Those methods
 * assign fields directly, so each field must be visible from this package, and any one of them can
 * be called alone to set just that field.
 */
package com.fenvevo.merchant.reader.controllers;

import app.analytics.AnalyticsTracker;
import com.fenvevo.base.analytics.reporting.CrashTracker;
import com.fenvevo.base.common.location.LocationManager;
import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager;
import com.fenvevo.merchant.reader.helpers.BluetoothHelper;
import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.helpers.ReaderQualityIndicatorEventHandler;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.models.ReaderConfigurationModel;

import dagger.MembersInjector;

import provider.ObjectProvider;

public final class CardReaderSetupController_MembersInjector implements MembersInjector<CardReaderSetupController> {
  /**
   * Each field holds a provider, not the dependency, so nothing is resolved when the injector
   * itself is built.
   */
  private final ObjectProvider<BluetoothHelper> mBluetoothHelperProvider;

  private final ObjectProvider<ReaderCoreManager> mReaderCoreManagerProvider;

  private final ObjectProvider<ReaderConfigurationModel> mReaderConfigurationModelProvider;

  private final ObjectProvider<CardReaderHelper> mCardReaderHelperProvider;

  private final ObjectProvider<ReaderPreferencesManager> mReaderPreferencesManagerProvider;

  private final ObjectProvider<ReaderQualityIndicatorEventHandler> mQualityEventHandlerProvider;

  private final ObjectProvider<LocationManager> mLocationManagerProvider;

  /**
   * If this provider is backed by AirUsbDiscoveryController_Factory, each get() builds a new
   * controller, and that controller reads the attached USB device when it is built.
   */
  private final ObjectProvider<AirUsbDiscoveryController> mAirUsbDiscoveryControllerProvider;

  private final ObjectProvider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final ObjectProvider<CrashTracker> mCrashTrackerProvider;

  /**
   * Supplies the discovery controller that has its own members injector above, in
   * CardReaderBTSmartDiscoveryController_MembersInjector.
   */
  private final ObjectProvider<CardReaderBTSmartDiscoveryController> mCardReaderBTSmartDiscoveryControllerProvider;

  /**
   * The eleven parameters are positional and share few types, so swapping two of the same type
   * would compile and inject the wrong object.
   */
  public CardReaderSetupController_MembersInjector(
      ObjectProvider<BluetoothHelper> mBluetoothHelperProvider,
      ObjectProvider<ReaderCoreManager> mReaderCoreManagerProvider,
      ObjectProvider<ReaderConfigurationModel> mReaderConfigurationModelProvider,
      ObjectProvider<CardReaderHelper> mCardReaderHelperProvider,
      ObjectProvider<ReaderPreferencesManager> mReaderPreferencesManagerProvider,
      ObjectProvider<ReaderQualityIndicatorEventHandler> mQualityEventHandlerProvider,
      ObjectProvider<LocationManager> mLocationManagerProvider,
      ObjectProvider<AirUsbDiscoveryController> mAirUsbDiscoveryControllerProvider,
      ObjectProvider<AnalyticsTracker> mAnalyticsTrackerProvider,
      ObjectProvider<CrashTracker> mCrashTrackerProvider,
      ObjectProvider<CardReaderBTSmartDiscoveryController> mCardReaderBTSmartDiscoveryControllerProvider) {
    this.mBluetoothHelperProvider = mBluetoothHelperProvider;
    this.mReaderCoreManagerProvider = mReaderCoreManagerProvider;
    this.mReaderConfigurationModelProvider = mReaderConfigurationModelProvider;
    this.mCardReaderHelperProvider = mCardReaderHelperProvider;
    this.mReaderPreferencesManagerProvider = mReaderPreferencesManagerProvider;
    this.mQualityEventHandlerProvider = mQualityEventHandlerProvider;
    this.mLocationManagerProvider = mLocationManagerProvider;
    this.mAirUsbDiscoveryControllerProvider = mAirUsbDiscoveryControllerProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mCrashTrackerProvider = mCrashTrackerProvider;
    this.mCardReaderBTSmartDiscoveryControllerProvider = mCardReaderBTSmartDiscoveryControllerProvider;
  }

  /**
   * Static factory matching the constructor's parameter order exactly, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<CardReaderSetupController> create(
      ObjectProvider<BluetoothHelper> mBluetoothHelperProvider,
      ObjectProvider<ReaderCoreManager> mReaderCoreManagerProvider,
      ObjectProvider<ReaderConfigurationModel> mReaderConfigurationModelProvider,
      ObjectProvider<CardReaderHelper> mCardReaderHelperProvider,
      ObjectProvider<ReaderPreferencesManager> mReaderPreferencesManagerProvider,
      ObjectProvider<ReaderQualityIndicatorEventHandler> mQualityEventHandlerProvider,
      ObjectProvider<LocationManager> mLocationManagerProvider,
      ObjectProvider<AirUsbDiscoveryController> mAirUsbDiscoveryControllerProvider,
      ObjectProvider<AnalyticsTracker> mAnalyticsTrackerProvider,
      ObjectProvider<CrashTracker> mCrashTrackerProvider,
      ObjectProvider<CardReaderBTSmartDiscoveryController> mCardReaderBTSmartDiscoveryControllerProvider) {
    return new CardReaderSetupController_MembersInjector(mBluetoothHelperProvider, mReaderCoreManagerProvider, mReaderConfigurationModelProvider, mCardReaderHelperProvider, mReaderPreferencesManagerProvider, mQualityEventHandlerProvider, mLocationManagerProvider, mAirUsbDiscoveryControllerProvider, mAnalyticsTrackerProvider, mCrashTrackerProvider, mCardReaderBTSmartDiscoveryControllerProvider);
  }

  /**
   * Each static inject method writes a field with a plain assignment, with no null check. Calling
   * one replaces only that field.
   */
  public static void injectMBluetoothHelper(CardReaderSetupController instance,
      BluetoothHelper mBluetoothHelper) {
    instance.mBluetoothHelper = mBluetoothHelper;
  }

  public static void injectMReaderCoreManager(CardReaderSetupController instance,
      ReaderCoreManager mReaderCoreManager) {
    instance.mReaderCoreManager = mReaderCoreManager;
  }

  public static void injectMReaderConfigurationModel(CardReaderSetupController instance,
      ReaderConfigurationModel mReaderConfigurationModel) {
    instance.mReaderConfigurationModel = mReaderConfigurationModel;
  }

  public static void injectMCardReaderHelper(CardReaderSetupController instance,
      CardReaderHelper mCardReaderHelper) {
    instance.mCardReaderHelper = mCardReaderHelper;
  }

  public static void injectMReaderPreferencesManager(CardReaderSetupController instance,
      ReaderPreferencesManager mReaderPreferencesManager) {
    instance.mReaderPreferencesManager = mReaderPreferencesManager;
  }

  public static void injectMQualityEventHandler(CardReaderSetupController instance,
      ReaderQualityIndicatorEventHandler mQualityEventHandler) {
    instance.mQualityEventHandler = mQualityEventHandler;
  }

  public static void injectMLocationManager(CardReaderSetupController instance,
      LocationManager mLocationManager) {
    instance.mLocationManager = mLocationManager;
  }

  /**
   * Stores whatever controller the caller passes; the device check happens later, when that
   * controller's discover() runs, not here.
   */
  public static void injectMAirUsbDiscoveryController(CardReaderSetupController instance,
      AirUsbDiscoveryController mAirUsbDiscoveryController) {
    instance.mAirUsbDiscoveryController = mAirUsbDiscoveryController;
  }

  public static void injectMAnalyticsTracker(CardReaderSetupController instance,
      AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }

  public static void injectMCrashTracker(CardReaderSetupController instance,
      CrashTracker mCrashTracker) {
    instance.mCrashTracker = mCrashTracker;
  }

  /**
   * Like the others, this overwrites the field, so calling it after injectMembers replaces the
   * injected controller.
   */
  public static void injectMCardReaderBTSmartDiscoveryController(
      CardReaderSetupController instance,
      CardReaderBTSmartDiscoveryController mCardReaderBTSmartDiscoveryController) {
    instance.mCardReaderBTSmartDiscoveryController = mCardReaderBTSmartDiscoveryController;
  }

  /**
   * Resolves all eleven providers in declaration order, one get() each, and writes each value
   * through its static method. Running it again replaces every field with fresh results.
   */
  @Override
  public void injectMembers(CardReaderSetupController instance) {
    injectMBluetoothHelper(instance, mBluetoothHelperProvider.get());
    injectMReaderCoreManager(instance, mReaderCoreManagerProvider.get());
    injectMReaderConfigurationModel(instance, mReaderConfigurationModelProvider.get());
    injectMCardReaderHelper(instance, mCardReaderHelperProvider.get());
    injectMReaderPreferencesManager(instance, mReaderPreferencesManagerProvider.get());
    injectMQualityEventHandler(instance, mQualityEventHandlerProvider.get());
    injectMLocationManager(instance, mLocationManagerProvider.get());
    injectMAirUsbDiscoveryController(instance, mAirUsbDiscoveryControllerProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectMCrashTracker(instance, mCrashTrackerProvider.get());
    injectMCardReaderBTSmartDiscoveryController(instance, mCardReaderBTSmartDiscoveryControllerProvider.get());
  }
}
