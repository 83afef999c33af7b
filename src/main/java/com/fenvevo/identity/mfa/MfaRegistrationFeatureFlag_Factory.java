/*
 * Produces MfaRegistrationFeatureFlag objects backed by a RemoteConfig taken from an injected
 * provider. The provider is held and only queried inside get, so each flag object is built around
 * whatever config the provider supplies at that moment.
 */
package com.fenvevo.identity.mfa;

import com.fenvevo.analyticskit.RemoteConfig;

import provider.ObjectProvider;

public final class MfaRegistrationFeatureFlag_Factory implements ObjectProvider<MfaRegistrationFeatureFlag> {
  private final ObjectProvider<RemoteConfig> remoteConfigProvider;

  public MfaRegistrationFeatureFlag_Factory(ObjectProvider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public MfaRegistrationFeatureFlag get() {
    return newInstance(remoteConfigProvider.get());
  }

  public static MfaRegistrationFeatureFlag_Factory create(
      ObjectProvider<RemoteConfig> remoteConfigProvider) {
    return new MfaRegistrationFeatureFlag_Factory(remoteConfigProvider);
  }

  /**
   * Bypasses the provider when a RemoteConfig is already at hand.
   */
  public static MfaRegistrationFeatureFlag newInstance(RemoteConfig remoteConfig) {
    return new MfaRegistrationFeatureFlag(remoteConfig);
  }
}
