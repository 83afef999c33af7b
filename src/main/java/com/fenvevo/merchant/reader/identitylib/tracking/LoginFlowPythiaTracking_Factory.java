/*
 * Builds a LoginFlowPythiaTracking by setting a field after construction. get creates the object
 * with the no-argument constructor, then sets its PythiaMonitoringLogger using the static setter
 * in LoginFlowPythiaTracking_MembersInjector. The logger provider is asked once per get call, and
 * a new tracking object is returned each time.
 */
package com.fenvevo.merchant.reader.identitylib.tracking;

import com.fenvevo.base.analytics.monitoring.PythiaMonitoringLogger;

import provider.ObjectProvider;

public final class LoginFlowPythiaTracking_Factory implements ObjectProvider<LoginFlowPythiaTracking> {
  private final ObjectProvider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider;

  public LoginFlowPythiaTracking_Factory(
      ObjectProvider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider) {
    this.pythiaMonitoringLoggerProvider = pythiaMonitoringLoggerProvider;
  }

  @Override
  public LoginFlowPythiaTracking get() {
    // The logger is assigned before the instance is returned, so get never hands out a tracker
    // without it. newInstance on its own does not set the logger.
    LoginFlowPythiaTracking instance = newInstance();
    LoginFlowPythiaTracking_MembersInjector.injectPythiaMonitoringLogger(instance, pythiaMonitoringLoggerProvider.get());
    return instance;
  }

  public static LoginFlowPythiaTracking_Factory create(
      ObjectProvider<PythiaMonitoringLogger> pythiaMonitoringLoggerProvider) {
    return new LoginFlowPythiaTracking_Factory(pythiaMonitoringLoggerProvider);
  }

  public static LoginFlowPythiaTracking newInstance() {
    return new LoginFlowPythiaTracking();
  }
}
