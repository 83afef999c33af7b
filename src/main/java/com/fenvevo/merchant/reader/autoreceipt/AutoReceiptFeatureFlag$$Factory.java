/*
 * Toothpick factory that builds an AutoReceiptFeatureFlag by looking up its RemoteConfig and
 * IdentityModel in the scope it is handed.
 */
package com.fenvevo.merchant.reader.autoreceipt;

import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;

import toothpick.Factory;

import toothpick.Scope;

public final class AutoReceiptFeatureFlag$$Factory implements Factory<AutoReceiptFeatureFlag> {
  @Override
  public AutoReceiptFeatureFlag createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so both dependencies come from the caller's
    // own scope rather than from a parent or root scope.
    Scope targetScope = getTargetScope(scope);
    RemoteConfig remoteConfig = targetScope.getInstance(RemoteConfig.class);
    IdentityModel identityModel = targetScope.getInstance(IdentityModel.class);
    return new AutoReceiptFeatureFlag(remoteConfig, identityModel);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
