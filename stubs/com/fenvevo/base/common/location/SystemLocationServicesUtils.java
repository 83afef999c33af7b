// Stand-in for the fenvevo SDK's location provider helper (not served by any registry).
package com.fenvevo.base.common.location;

import java.util.List;

public final class SystemLocationServicesUtils {

    private SystemLocationServicesUtils() {
    }

    public static List<String> getEnabledProviders(android.location.LocationManager locationManager) {
        return locationManager.getProviders(true);
    }

    public static List<String> getAllProviders(android.location.LocationManager locationManager) {
        return locationManager.getAllProviders();
    }
}
