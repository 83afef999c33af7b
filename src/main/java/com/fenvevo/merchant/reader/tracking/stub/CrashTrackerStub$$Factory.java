/*
 * Lets Toothpick build a CrashTrackerStub: each createInstance call returns a new stub and reads
 * nothing from the scope it is given.
 */
package com.fenvevo.merchant.reader.tracking.stub;

import toothpick.Factory;
import toothpick.Scope;

public final class CrashTrackerStub$$Factory implements Factory<CrashTrackerStub> {

  @Override
  public CrashTrackerStub createInstance(Scope scope) {
    return new CrashTrackerStub();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the scope passed in, so the stub is created in the caller's own scope.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
