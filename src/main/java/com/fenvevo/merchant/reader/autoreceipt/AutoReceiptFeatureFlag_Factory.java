/*
 * Provider-style factory for AutoReceiptFeatureFlag that holds providers for the remote config and
 * identity model. On each get it pulls one of each and hands them to newInstance, which calls the
 * flag's constructor.
 */
package com.fenvevo.merchant.reader.autoreceipt;

import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.merchant.reader.identitylib.models.IdentityModel;

import provider.ObjectProvider;

public final class AutoReceiptFeatureFlag_Factory implements ObjectProvider {
  private final ObjectProvider<RemoteConfig> remoteConfigProvider;

  private final ObjectProvider<IdentityModel> identityModelProvider;

  public AutoReceiptFeatureFlag_Factory(ObjectProvider<RemoteConfig> remoteConfigProvider,
      ObjectProvider<IdentityModel> identityModelProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.identityModelProvider = identityModelProvider;
  }

  public static AutoReceiptFeatureFlag_Factory create(
      ObjectProvider<RemoteConfig> remoteConfigProvider,
      ObjectProvider<IdentityModel> identityModelProvider) {
    return new AutoReceiptFeatureFlag_Factory(remoteConfigProvider, identityModelProvider);
  }

  public static AutoReceiptFeatureFlag newInstance(RemoteConfig remoteConfig, IdentityModel identityModel) {
    return new AutoReceiptFeatureFlag(remoteConfig, identityModel);
  }

  @Override
  public AutoReceiptFeatureFlag get() {
    // The providers are called on every get and no instance is cached here, so each call returns a
    // newly constructed flag.
    return newInstance(remoteConfigProvider.get(), identityModelProvider.get());
  }
}
