/*
 * Supplies RegistrationFlowPythiaTrackingImpl instances that wrap a PythiaMonitoringLogger. The
 * logger provider is captured once, in the constructor or through create, and get pulls a logger
 * from it and passes it to newInstance, which does the actual construction.
 */
package com.fenvevo.identity.mfa;

import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;

import provider.ObjectProvider;

public final class RegistrationFlowPythiaTrackingImpl_Factory implements ObjectProvider<RegistrationFlowPythiaTrackingImpl> {
  private final ObjectProvider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider;

  public RegistrationFlowPythiaTrackingImpl_Factory(
      ObjectProvider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider) {
    this.pythiaMonitoringLoggerProvider = pythiaMonitoringLoggerProvider;
  }

  @Override
  public RegistrationFlowPythiaTrackingImpl get() {
    // Each call yields a new tracker, even if the provider returns the same logger every time.
    return newInstance(pythiaMonitoringLoggerProvider.get());
  }

  public static RegistrationFlowPythiaTrackingImpl_Factory create(
      ObjectProvider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider) {
    return new RegistrationFlowPythiaTrackingImpl_Factory(pythiaMonitoringLoggerProvider);
  }

  public static RegistrationFlowPythiaTrackingImpl newInstance(
      PythiaMonitoringLogger pythiaMonitoringLogger) {
    return new RegistrationFlowPythiaTrackingImpl(pythiaMonitoringLogger);
  }
}
