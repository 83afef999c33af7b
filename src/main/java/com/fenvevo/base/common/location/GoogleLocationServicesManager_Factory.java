/*
 * Builds GoogleLocationServicesManager objects from four providers: SettingsClient,
 * FusedLocationProviderClient, the system LocationManager and LocationServicesHealthTracker.
 * create and the constructor only store the providers. get() fetches one value from each, in
 * constructor order, and passes them through newInstance to the manager's constructor.
 */
package com.fenvevo.base.common.location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;

import provider.ObjectProvider;

public final class GoogleLocationServicesManager_Factory implements ObjectProvider<GoogleLocationServicesManager> {
    /**
     * Each provider field is read only in get(), so the providers are not queried until a manager
     * is requested.
     */
    private final ObjectProvider<SettingsClient>
            settingsClientProvider;

    private final ObjectProvider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

    private final ObjectProvider<android.location.LocationManager>
            locationManagerProvider;
    private final ObjectProvider<LocationServicesHealthTracker>
            locationServicesHealthTrackerProvider;

    /**
     * Providers are stored as given and none is checked for null here, so a missing provider shows
     * up only when get() runs.
     */
    public GoogleLocationServicesManager_Factory(
            ObjectProvider<SettingsClient> settingsClientProvider,
            ObjectProvider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
            ObjectProvider<android.location.LocationManager> locationManagerProvider,
            ObjectProvider<LocationServicesHealthTracker> locationServicesHealthTrackerProvider) {
        this.settingsClientProvider = settingsClientProvider;
        this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.locationServicesHealthTrackerProvider = locationServicesHealthTrackerProvider;
    }

    /**
     * Same as the constructor, offered as a static way to build the factory.
     */
    public static GoogleLocationServicesManager_Factory create(
            ObjectProvider<SettingsClient> settingsClientProvider,
            ObjectProvider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
            ObjectProvider<android.location.LocationManager> locationManagerProvider,
            ObjectProvider<LocationServicesHealthTracker> locationServicesHealthTrackerProvider) {
        return new GoogleLocationServicesManager_Factory(
                settingsClientProvider,
                fusedLocationProviderClientProvider,
                locationManagerProvider,
                locationServicesHealthTrackerProvider);
    }

    /**
     * Builds a manager directly from ready values; the constructor it calls creates the location
     * callback at once.
     */
    public static GoogleLocationServicesManager newInstance(
            SettingsClient settingsClient,
            FusedLocationProviderClient fusedLocationProviderClient,
            android.location.LocationManager systemLocationManager,
            LocationServicesHealthTracker locationServicesHealthTracker) {
        return new GoogleLocationServicesManager(
                settingsClient,
                fusedLocationProviderClient,
                systemLocationManager,
                locationServicesHealthTracker);
    }

    @Override
    public GoogleLocationServicesManager get() {
        // Each call builds a new manager with its own callback, stored location and updating flag,
        // so two managers obtained here do not share scanning state even if the providers return
        // the same clients.
        return newInstance(
                settingsClientProvider.get(),
                fusedLocationProviderClientProvider.get(),
                locationManagerProvider.get(),
                locationServicesHealthTrackerProvider.get());
    }
}
