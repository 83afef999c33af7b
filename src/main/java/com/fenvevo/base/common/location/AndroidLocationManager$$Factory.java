/*
 * Toothpick factory that builds an AndroidLocationManager by looking up the system
 * android.location.LocationManager and a ConfigProvider in the scope it is given, then passing
 * them in constructor order.
 */
package com.fenvevo.base.common.location;

import com.fenvevo.base.common.config.ConfigProvider;

import toothpick.Factory;

import toothpick.Scope;

// SCOPES: []
public final class AndroidLocationManager$$Factory implements Factory<AndroidLocationManager> {
    @Override
    public AndroidLocationManager createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        return new AndroidLocationManager(
            targetScope.getInstance(android.location.LocationManager.class),
            targetScope.getInstance(ConfigProvider.class)
        );
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // The passed scope is used as is, so the lookups in createInstance resolve against the
        // caller's scope.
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
