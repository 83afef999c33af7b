/*
 * Writes a PythiaMonitoringLogger into the pythiaMonitoringLogger field of a
 * LoginFlowPythiaTracking. injectMembers pulls a logger from the stored provider and passes it to
 * the static setter. LoginFlowPythiaTracking_Factory also calls that setter directly after
 * constructing the object.
 */
package com.fenvevo.merchant.reader.identitylib.tracking;

import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;

import dagger.MembersInjector;

import provider.ObjectProvider;

public final class LoginFlowPythiaTracking_MembersInjector implements MembersInjector<LoginFlowPythiaTracking> {

  private final ObjectProvider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider;

  public LoginFlowPythiaTracking_MembersInjector(
      ObjectProvider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider) {
    this.pythiaMonitoringLoggerProvider = pythiaMonitoringLoggerProvider;
  }

  public static MembersInjector<LoginFlowPythiaTracking> create(
      ObjectProvider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider) {
    return new LoginFlowPythiaTracking_MembersInjector(pythiaMonitoringLoggerProvider);
  }

  /**
   * Each call asks the provider again and replaces whatever logger the instance already held.
   */
  @Override
  public void injectMembers(LoginFlowPythiaTracking instance) {
    injectPythiaMonitoringLogger(instance, pythiaMonitoringLoggerProvider.get());
  }

  public static void injectPythiaMonitoringLogger(LoginFlowPythiaTracking instance,
      PythiaMonitoringLogger pythiaMonitoringLogger) {
    // Plain assignment with no null check, so a null logger is stored as is.
    instance.pythiaMonitoringLogger = pythiaMonitoringLogger;
  }
}
