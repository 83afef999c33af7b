/*
 * Dagger provider for PythiaReaderHelper: holds providers for its two dependencies and, on get,
 * pulls one value from each and constructs a new helper.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.base.analytics.monitoring.PythiaLabelsAndTagsHelper;
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;

import javax.inject.Provider;

public final class PythiaReaderHelper_Factory implements Provider {
  private final Provider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider;

  private final Provider<PythiaLabelsAndTagsHelper> pythiaLabelsAndTagsHelperProvider;

  public PythiaReaderHelper_Factory(
      Provider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider,
      Provider<PythiaLabelsAndTagsHelper> pythiaLabelsAndTagsHelperProvider) {
    this.pythiaMonitoringLoggerProvider = pythiaMonitoringLoggerProvider;
    this.pythiaLabelsAndTagsHelperProvider = pythiaLabelsAndTagsHelperProvider;
  }

  public static PythiaReaderHelper_Factory create(
      Provider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider,
      Provider<PythiaLabelsAndTagsHelper> pythiaLabelsAndTagsHelperProvider) {
    return new PythiaReaderHelper_Factory(pythiaMonitoringLoggerProvider, pythiaLabelsAndTagsHelperProvider);
  }

  /**
   * Builds directly from ready values without touching any provider, for callers that already hold
   * both dependencies.
   */
  public static PythiaReaderHelper newInstance(PythiaMonitoringLogger pythiaMonitoringLogger,
      PythiaLabelsAndTagsHelper pythiaLabelsAndTagsHelper) {
    return new PythiaReaderHelper(pythiaMonitoringLogger, pythiaLabelsAndTagsHelper);
  }

  @Override
  public PythiaReaderHelper get() {
    // Each get resolves both providers again, logger first and labels helper second, and returns a
    // new instance rather than a cached one.
    return newInstance(pythiaMonitoringLoggerProvider.get(), pythiaLabelsAndTagsHelperProvider.get());
  }
}
