// Stand-in for the fenvevo SDK's location health tracker (the monitoring service is not rebuilt
// and the SDK is not served by any registry): counts and logs the location services checks.
package com.fenvevo.base.common.location;

import javax.inject.Inject;

import registry.AppLogger;

public class LocationServicesHealthTracker {

    private int mChecks;

    @Inject
    public LocationServicesHealthTracker() {
    }

    public void reportCheckingLocationServices() {
        mChecks++;
        AppLogger.info("Checking location services (" + mChecks + ")");
    }
}
