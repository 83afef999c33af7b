/*
 * Dagger provider for IdentityAuthLoginFeatureFlag that holds providers for its ConfigProvider,
 * RemoteConfig and IdentityPreferencesManager and builds a new flag from one value of each on
 * every get.
 */
package com.fenvevo.merchant.reader.identitylib.authlogin;

import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.merchant.reader.identitylib.managers.IdentityPreferencesManager;

import javax.inject.Provider;

public final class IdentityAuthLoginFeatureFlag_Factory implements Provider {
  private final Provider<ConfigProvider> configProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<IdentityPreferencesManager> identityPreferencesManagerProvider;

  public IdentityAuthLoginFeatureFlag_Factory(Provider<ConfigProvider> configProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<IdentityPreferencesManager> identityPreferencesManagerProvider) {
    this.configProvider = configProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.identityPreferencesManagerProvider = identityPreferencesManagerProvider;
  }

  public static IdentityAuthLoginFeatureFlag_Factory create(
      Provider<ConfigProvider> configProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<IdentityPreferencesManager> identityPreferencesManagerProvider) {
    return new IdentityAuthLoginFeatureFlag_Factory(configProvider, remoteConfigProvider, identityPreferencesManagerProvider);
  }

  /**
   * Bypasses the providers; a null IdentityPreferencesManager passed here is accepted, and the
   * flag then skips its preference-based checks.
   */
  public static IdentityAuthLoginFeatureFlag newInstance(ConfigProvider configProvider,
      RemoteConfig remoteConfig, IdentityPreferencesManager identityPreferencesManager) {
    return new IdentityAuthLoginFeatureFlag(configProvider, remoteConfig, identityPreferencesManager);
  }

  @Override
  public IdentityAuthLoginFeatureFlag get() {
    // Provider order matches the constructor: config, remote config, preferences manager. Each get
    // resolves all three again, so the result is not cached here.
    return newInstance(configProvider.get(), remoteConfigProvider.get(), identityPreferencesManagerProvider.get());
  }
}
