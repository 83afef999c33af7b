/*
 * Sets the four injected fields of an existing JsonRpcHttpClient from javax.inject providers, and
 * never constructs the client. injectMembers reads each provider once and passes the value to the
 * matching static setter. The factory's get() calls the same setters directly with its own
 * providers, so both paths write the fields the same way.
 */
package com.fenvevo.merchant.reader.jsonRpcUtilities;

import app.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JsonRpcHttpClient_MembersInjector implements MembersInjector<JsonRpcHttpClient> {
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<com.fenvevo.base.analytics.reporting.CrashTracker> mCrashTrackerProvider;

  private final Provider<com.fenvevo.merchant.reader.monitoring.JsonRpcCallResultLogger> mJsonRpcCallResultLoggerProvider;

  private final Provider<com.fenvevo.base.common.config.model.DeviceInformation> mDeviceInformationProvider;

  public JsonRpcHttpClient_MembersInjector(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<com.fenvevo.base.analytics.reporting.CrashTracker> mCrashTrackerProvider,
      Provider<com.fenvevo.merchant.reader.monitoring.JsonRpcCallResultLogger> mJsonRpcCallResultLoggerProvider,
      Provider<com.fenvevo.base.common.config.model.DeviceInformation> mDeviceInformationProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mCrashTrackerProvider = mCrashTrackerProvider;
    this.mJsonRpcCallResultLoggerProvider = mJsonRpcCallResultLoggerProvider;
    this.mDeviceInformationProvider = mDeviceInformationProvider;
  }

  /**
   * Returns a new injector on every call, holding the four providers it was given.
   */
  public static MembersInjector<JsonRpcHttpClient> create(
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<com.fenvevo.base.analytics.reporting.CrashTracker> mCrashTrackerProvider,
      Provider<com.fenvevo.merchant.reader.monitoring.JsonRpcCallResultLogger> mJsonRpcCallResultLoggerProvider,
      Provider<com.fenvevo.base.common.config.model.DeviceInformation> mDeviceInformationProvider) {
    return new JsonRpcHttpClient_MembersInjector(mAnalyticsTrackerProvider, mCrashTrackerProvider, mJsonRpcCallResultLoggerProvider, mDeviceInformationProvider);
  }

  /**
   * Every call reads each provider anew, so two injected clients may receive different objects
   * unless the providers return the same one.
   */
  @Override
  public void injectMembers(JsonRpcHttpClient instance) {
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectMCrashTracker(instance, mCrashTrackerProvider.get());
    injectMJsonRpcCallResultLogger(instance, mJsonRpcCallResultLoggerProvider.get());
    injectMDeviceInformation(instance, mDeviceInformationProvider.get());
  }

  /**
   * The setters are public and static so the factory can inject without building an injector. Each
   * one only assigns its argument, null included.
   */
  public static void injectMAnalyticsTracker(JsonRpcHttpClient instance,
      AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }

  public static void injectMCrashTracker(JsonRpcHttpClient instance,
      com.fenvevo.base.analytics.reporting.CrashTracker mCrashTracker) {
    instance.mCrashTracker = mCrashTracker;
  }

  public static void injectMJsonRpcCallResultLogger(JsonRpcHttpClient instance,
      com.fenvevo.merchant.reader.monitoring.JsonRpcCallResultLogger mJsonRpcCallResultLogger) {
    instance.mJsonRpcCallResultLogger = mJsonRpcCallResultLogger;
  }

  public static void injectMDeviceInformation(JsonRpcHttpClient instance,
      com.fenvevo.base.common.config.model.DeviceInformation mDeviceInformation) {
    instance.mDeviceInformation = mDeviceInformation;
  }
}
