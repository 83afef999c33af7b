/*
 * Provider for AirUsbDiscoveryController. get() builds a fresh controller through newInstance() on
 * every call, while create() always returns the single factory held in InstanceHolder, which the
 * class loader initialises on first use.
 */
package com.fenvevo.merchant.reader.controllers;

import provider.ObjectProvider;

public final class AirUsbDiscoveryController_Factory implements ObjectProvider<AirUsbDiscoveryController> {
  @Override
  public AirUsbDiscoveryController get() {
    return newInstance();
  }

  public static AirUsbDiscoveryController_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AirUsbDiscoveryController newInstance() {
    return new AirUsbDiscoveryController();
  }

  public static final class InstanceHolder {
    private static final AirUsbDiscoveryController_Factory INSTANCE = new AirUsbDiscoveryController_Factory();

    private InstanceHolder() {
    }

    public static AirUsbDiscoveryController_Factory getInstance() {
      return INSTANCE;
    }
  }
}
