/*
 * Builds AndroidLocationManager objects from providers of the system LocationManager and a
 * ConfigProvider. get() fetches both values and passes them through newInstance to the
 * constructor, while create and the constructor only store the providers.
 */
package com.fenvevo.base.common.location;

import com.fenvevo.base.common.config.ConfigProvider;

import provider.ObjectProvider;

public final class AndroidLocationManager_Factory implements ObjectProvider<AndroidLocationManager> {
    private final ObjectProvider<android.location.LocationManager> locationManagerProvider;

    private final ObjectProvider<ConfigProvider> configProvider;

    public AndroidLocationManager_Factory(
            ObjectProvider<android.location.LocationManager> locationManagerProvider,
            ObjectProvider<ConfigProvider> configProvider) {
        this.locationManagerProvider = locationManagerProvider;
        this.configProvider = configProvider;
    }

    public static AndroidLocationManager_Factory create(
            ObjectProvider<android.location.LocationManager> locationManagerProvider,
            ObjectProvider<ConfigProvider> configProvider) {
        return new AndroidLocationManager_Factory(locationManagerProvider, configProvider);
    }

    public static AndroidLocationManager newInstance(android.location.LocationManager locationManager,
                                                     ConfigProvider configProvider) {
        return new AndroidLocationManager(locationManager, configProvider);
    }

    @Override
    public AndroidLocationManager get() {
        // Every call constructs a new manager, whose constructor also reads each provider's cached
        // fix, so managers from separate calls do not share scanning state.
        return newInstance(locationManagerProvider.get(), configProvider.get());
    }
}
