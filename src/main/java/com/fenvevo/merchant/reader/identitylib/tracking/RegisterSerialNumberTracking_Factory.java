/*
 * Builds a RegisterSerialNumberTracking from an AnalyticsTracker and an
 * IdentityPreferencesManager, each drawn from its own stored provider. create and the constructor
 * only keep the providers. get fetches one value from each and passes them to newInstance, which
 * calls the constructor with the tracker first and the preferences manager second.
 */
package com.fenvevo.merchant.reader.identitylib.tracking;

import com.fenvevo.merchant.reader.identitylib.managers.IdentityPreferencesManager;

import app.analytics.AnalyticsTracker;

import provider.ObjectProvider;

public final class RegisterSerialNumberTracking_Factory implements ObjectProvider<RegisterSerialNumberTracking> {
  private final ObjectProvider<AnalyticsTracker> analyticsTrackerProvider;

  private final ObjectProvider<IdentityPreferencesManager> identityPreferencesManagerProvider;

  public RegisterSerialNumberTracking_Factory(
      ObjectProvider<AnalyticsTracker> analyticsTrackerProvider,
      ObjectProvider<IdentityPreferencesManager> identityPreferencesManagerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.identityPreferencesManagerProvider = identityPreferencesManagerProvider;
  }

  @Override
  public RegisterSerialNumberTracking get() {
    // Both providers are asked on every call, tracker before preferences manager, and a new
    // tracking object is returned each time; this factory caches nothing.
    return newInstance(analyticsTrackerProvider.get(), identityPreferencesManagerProvider.get());
  }

  public static RegisterSerialNumberTracking_Factory create(
      ObjectProvider<AnalyticsTracker> analyticsTrackerProvider,
      ObjectProvider<IdentityPreferencesManager> identityPreferencesManagerProvider) {
    return new RegisterSerialNumberTracking_Factory(analyticsTrackerProvider, identityPreferencesManagerProvider);
  }

  /**
   * Lets code that already holds both dependencies build the object without going through
   * providers.
   */
  public static RegisterSerialNumberTracking newInstance(AnalyticsTracker analyticsTracker,
      IdentityPreferencesManager identityPreferencesManager) {
    return new RegisterSerialNumberTracking(analyticsTracker, identityPreferencesManager);
  }
}
