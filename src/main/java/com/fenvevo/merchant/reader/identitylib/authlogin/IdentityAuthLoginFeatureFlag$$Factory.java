/*
 * Toothpick factory that constructs an IdentityAuthLoginFeatureFlag from a ConfigProvider,
 * RemoteConfig and IdentityPreferencesManager resolved from the requesting scope, creating a new
 * flag object on each createInstance call.
 */
package com.fenvevo.merchant.reader.identitylib.authlogin;

import com.fenvevo.analyticskit.RemoteConfig;
import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.merchant.reader.identitylib.managers.IdentityPreferencesManager;

import toothpick.Factory;

import toothpick.Scope;

public final class IdentityAuthLoginFeatureFlag$$Factory implements Factory<IdentityAuthLoginFeatureFlag> {

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public IdentityAuthLoginFeatureFlag createInstance(Scope scope) {
        // getTargetScope returns its argument, so all three lookups run against the scope that
        // asked for the flag.
        final Scope targetScope = getTargetScope(scope);
        ConfigProvider configProviderInstance = targetScope.getInstance(ConfigProvider.class);
        RemoteConfig remoteConfigurationInstance = targetScope.getInstance(RemoteConfig.class);
        IdentityPreferencesManager identityPreferencesManagerInstance = targetScope.getInstance(IdentityPreferencesManager.class);
        // Arguments are passed in constructor order: config provider, remote config, then
        // preferences manager.
        return new IdentityAuthLoginFeatureFlag(configProviderInstance, remoteConfigurationInstance,
                identityPreferencesManagerInstance);
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
