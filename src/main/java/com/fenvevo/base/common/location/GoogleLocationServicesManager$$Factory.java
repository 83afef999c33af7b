/*
 * Toothpick factory for GoogleLocationServicesManager. It resolves a SettingsClient, a
 * FusedLocationProviderClient, the system LocationManager and a LocationServicesHealthTracker from
 * the scope it is given.
 */
package com.fenvevo.base.common.location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;

import toothpick.Factory;

import toothpick.Scope;

// SCOPES: []
public final class GoogleLocationServicesManager$$Factory implements Factory<GoogleLocationServicesManager> {
    @Override
    public GoogleLocationServicesManager createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Arguments are looked up in the order of the constructor's parameters, so any change to
        // that constructor needs the same change here.
        return new GoogleLocationServicesManager(
            targetScope.getInstance(SettingsClient.class),
            targetScope.getInstance(FusedLocationProviderClient.class),
            targetScope.getInstance(android.location.LocationManager.class),
            targetScope.getInstance(LocationServicesHealthTracker.class)
        );
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Lookups use the caller's scope unchanged.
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
