/*
 * Builds manual entry fragments for Toothpick. createInstance makes a new fragment with the
 * no-argument constructor and then runs the member injector against the scope from getTargetScope.
 * That scope is the one passed in, unchanged, and both annotation checks return false, so every
 * request yields a new fragment.
 */
package com.fenvevo.merchant.reader.ui.fragments;

import toothpick.Factory;
import toothpick.MemberInjector;

import toothpick.Scope;

public final class ManualEntryFragment$$Factory implements Factory<ManualEntryFragment> {
  private MemberInjector<ManualEntryFragment> memberInjector = new ManualEntryFragment$$MemberInjector();

  @Override public ManualEntryFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ManualEntryFragment manualEntryFragment = new ManualEntryFragment();
    memberInjector.inject(manualEntryFragment, targetScope);
    return manualEntryFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
