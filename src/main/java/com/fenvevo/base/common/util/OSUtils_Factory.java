/*
 * Builds OSUtils from three ObjectProvider dependencies. create wraps the providers in a factory,
 * and get asks each provider for its value and hands the results to newInstance, which calls the
 * OSUtils constructor. Nothing is cached, so every get call constructs a new OSUtils and queries
 * the providers again.
 */
package com.fenvevo.base.common.util;

import android.content.Context;

import com.fenvevo.base.analytics.reporting.CrashTracker;
import com.fenvevo.base.common.config.ConfigProvider;

import provider.ObjectProvider;

public final class OSUtils_Factory implements ObjectProvider {
  private final ObjectProvider<Context> contextProvider;

  private final ObjectProvider<CrashTracker> crashTrackerProvider;

  private final ObjectProvider<ConfigProvider> configProvider;

  public OSUtils_Factory(ObjectProvider<Context> contextProvider,
      ObjectProvider<CrashTracker> crashTrackerProvider,
      ObjectProvider<ConfigProvider> configProvider) {
    this.contextProvider = contextProvider;
    this.crashTrackerProvider = crashTrackerProvider;
    this.configProvider = configProvider;
  }

  public static OSUtils_Factory create(ObjectProvider<Context> contextProvider,
      ObjectProvider<CrashTracker> crashTrackerProvider,
      ObjectProvider<ConfigProvider> configProvider) {
    return new OSUtils_Factory(contextProvider, crashTrackerProvider, configProvider);
  }

  public static OSUtils newInstance(Context context, CrashTracker crashTracker,
      ConfigProvider config) {
    return new OSUtils(context, crashTracker, config);
  }

  @Override
  public OSUtils get() {
    // Arguments must follow the constructor order: context, crash tracker, then config.
    return newInstance(contextProvider.get(), crashTrackerProvider.get(), configProvider.get());
  }
}
