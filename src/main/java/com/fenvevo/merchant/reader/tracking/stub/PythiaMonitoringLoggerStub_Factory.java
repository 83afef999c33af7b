/*
 * Supplies PythiaMonitoringLoggerStub objects through ObjectProvider. create() always returns the
 * single factory object kept in InstanceHolder, while get() and newInstance() build a fresh logger
 * stub on each call.
 */
package com.fenvevo.merchant.reader.tracking.stub;

import provider.ObjectProvider;

public final class PythiaMonitoringLoggerStub_Factory implements ObjectProvider {
  public static PythiaMonitoringLoggerStub_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static PythiaMonitoringLoggerStub newInstance() {
    return new PythiaMonitoringLoggerStub();
  }

  @Override
  public PythiaMonitoringLoggerStub get() {
    // Nothing is cached, so two get calls give two distinct stubs.
    return newInstance();
  }

  public static final class InstanceHolder {
    private static final PythiaMonitoringLoggerStub_Factory INSTANCE = new PythiaMonitoringLoggerStub_Factory();

    private InstanceHolder() {}

    public static PythiaMonitoringLoggerStub_Factory getInstance() {
      return INSTANCE;
    }
  }
}
