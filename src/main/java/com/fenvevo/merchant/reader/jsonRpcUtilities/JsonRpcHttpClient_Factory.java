/*
 * Provides JsonRpcHttpClient instances from five javax.inject providers. get() builds a new client
 * from the OkHttpClient provider, then sets the four injected fields through the static setters of
 * JsonRpcHttpClient_MembersInjector. Each get() asks every provider once, so whether dependencies
 * are shared depends on those providers.
 */
package com.fenvevo.merchant.reader.jsonRpcUtilities;

import app.analytics.AnalyticsTracker;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class JsonRpcHttpClient_Factory implements Provider<JsonRpcHttpClient> {
  /**
   * Supplies the OkHttpClient passed to the constructor. The other four providers feed the
   * injected fields.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<com.fenvevo.base.analytics.reporting.CrashTracker> mCrashTrackerProvider;

  private final Provider<com.fenvevo.merchant.reader.monitoring.JsonRpcCallResultLogger> mJsonRpcCallResultLoggerProvider;

  private final Provider<com.fenvevo.base.common.config.model.DeviceInformation> mDeviceInformationProvider;

  public JsonRpcHttpClient_Factory(Provider<OkHttpClient> httpClientProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<com.fenvevo.base.analytics.reporting.CrashTracker> mCrashTrackerProvider,
      Provider<com.fenvevo.merchant.reader.monitoring.JsonRpcCallResultLogger> mJsonRpcCallResultLoggerProvider,
      Provider<com.fenvevo.base.common.config.model.DeviceInformation> mDeviceInformationProvider) {
    this.httpClientProvider = httpClientProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mCrashTrackerProvider = mCrashTrackerProvider;
    this.mJsonRpcCallResultLoggerProvider = mJsonRpcCallResultLoggerProvider;
    this.mDeviceInformationProvider = mDeviceInformationProvider;
  }

  /**
   * Construction must come before field injection because the setters write to the built instance.
   * Without the inject calls the fields stay null, and doJSONRequest fails at the first device
   * header.
   */
  @Override
  public JsonRpcHttpClient get() {
    JsonRpcHttpClient instance = newInstance(httpClientProvider.get());
    JsonRpcHttpClient_MembersInjector.injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    JsonRpcHttpClient_MembersInjector.injectMCrashTracker(instance, mCrashTrackerProvider.get());
    JsonRpcHttpClient_MembersInjector.injectMJsonRpcCallResultLogger(instance, mJsonRpcCallResultLoggerProvider.get());
    JsonRpcHttpClient_MembersInjector.injectMDeviceInformation(instance, mDeviceInformationProvider.get());
    return instance;
  }

  /**
   * Static creation point; parameter order must match the constructor, since all five providers
   * share the generic type Provider and a swap may still compile.
   */
  public static JsonRpcHttpClient_Factory create(
      Provider<OkHttpClient> httpClientProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<com.fenvevo.base.analytics.reporting.CrashTracker> mCrashTrackerProvider,
      Provider<com.fenvevo.merchant.reader.monitoring.JsonRpcCallResultLogger> mJsonRpcCallResultLoggerProvider,
      Provider<com.fenvevo.base.common.config.model.DeviceInformation> mDeviceInformationProvider) {
    return new JsonRpcHttpClient_Factory(httpClientProvider, mAnalyticsTrackerProvider, mCrashTrackerProvider, mJsonRpcCallResultLoggerProvider, mDeviceInformationProvider);
  }

  /**
   * Only calls the constructor. A client made here has no injected fields until a members injector
   * or the static inject methods run on it.
   */
  public static JsonRpcHttpClient newInstance(OkHttpClient httpClient) {
    return new JsonRpcHttpClient(httpClient);
  }
}
