/*
 * Builds OSUtils for the Toothpick injector: createInstance pulls a Context, CrashTracker and
 * ConfigProvider from the resolved scope and passes them to the constructor, producing a new
 * OSUtils each time. Both annotation checks return false, so no scope or singleton binding is
 * declared.
 */
package com.fenvevo.base.common.util;

import android.content.Context;

import com.fenvevo.base.analytics.reporting.CrashTracker;
import com.fenvevo.base.common.config.ConfigProvider;

import toothpick.Factory;

import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class OSUtils$$Factory implements Factory<OSUtils> {
  @Override
  public OSUtils createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context param1 = targetScope.getInstance(Context.class);
    CrashTracker param2 = targetScope.getInstance(CrashTracker.class);
    ConfigProvider param3 = targetScope.getInstance(ConfigProvider.class);
    return new OSUtils(param1, param2, param3);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is used unchanged, so dependencies resolve from where the request was
    // made.
    return scope;
  }
}
