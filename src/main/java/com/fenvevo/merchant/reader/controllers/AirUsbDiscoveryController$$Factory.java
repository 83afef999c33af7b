/*
 * Toothpick factory that builds an AirUsbDiscoveryController with its no-argument constructor. It
 * takes nothing from the scope and reports no scope or singleton annotations, so instances belong
 * to whichever scope asks.
 */
package com.fenvevo.merchant.reader.controllers;

import toothpick.Factory;

import toothpick.Scope;

public final class AirUsbDiscoveryController$$Factory implements Factory<AirUsbDiscoveryController> {
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public AirUsbDiscoveryController createInstance(Scope scope) {
    // A new controller is created on each call, so each one reads the attached USB device when it
    // is built.
    return new AirUsbDiscoveryController();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
