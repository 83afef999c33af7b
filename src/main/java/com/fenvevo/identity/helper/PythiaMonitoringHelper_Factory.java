/*
 * Builds PythiaMonitoringHelper objects from two injected providers, one for the monitoring logger
 * and one for the labels and tags helper. The providers are stored at construction and resolved
 * only when get is called, so each get asks both providers again and returns a new helper.
 */
package com.fenvevo.identity.helper;

import com.fenvevo.base.analytics.monitoring.PythiaLabelsAndTagsHelper;
import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;

import provider.ObjectProvider;

public final class PythiaMonitoringHelper_Factory implements ObjectProvider<PythiaMonitoringHelper> {
  private final ObjectProvider<PythiaMonitoringLogger> pythiaLoggerProvider;

  private final ObjectProvider<PythiaLabelsAndTagsHelper> pythiaLabelsAndTagsHelperProvider;

  public PythiaMonitoringHelper_Factory(
      ObjectProvider<PythiaMonitoringLogger> pythiaLoggerProvider,
      ObjectProvider<PythiaLabelsAndTagsHelper> pythiaLabelsAndTagsHelperProvider) {
    this.pythiaLoggerProvider = pythiaLoggerProvider;
    this.pythiaLabelsAndTagsHelperProvider = pythiaLabelsAndTagsHelperProvider;
  }

  @Override
  public PythiaMonitoringHelper get() {
    // Resolves the logger before the labels helper, matching the constructor's parameter order in
    // newInstance.
    return newInstance(pythiaLoggerProvider.get(), pythiaLabelsAndTagsHelperProvider.get());
  }

  public static PythiaMonitoringHelper_Factory create(
      ObjectProvider<PythiaMonitoringLogger> pythiaLoggerProvider,
      ObjectProvider<PythiaLabelsAndTagsHelper> pythiaLabelsAndTagsHelperProvider) {
    return new PythiaMonitoringHelper_Factory(pythiaLoggerProvider, pythiaLabelsAndTagsHelperProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold both
   * dependencies.
   */
  public static PythiaMonitoringHelper newInstance(PythiaMonitoringLogger pythiaLogger,
      PythiaLabelsAndTagsHelper pythiaLabelsAndTagsHelper) {
    return new PythiaMonitoringHelper(pythiaLogger, pythiaLabelsAndTagsHelper);
  }
}
