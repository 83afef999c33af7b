// Stand-in for the fenvevo SDK's location interface (not served by any registry), implemented by
// the tree's AndroidLocationManager and GoogleLocationServicesManager.
package com.fenvevo.base.common.location;

import android.app.Activity;
import android.location.Location;

public interface LocationManager {

    void areLocationServicesEnabled(LocationStatusListener listener, Activity activity);

    void endLocationScanning();

    void getLastKnownLocation(LocationAvailableListener listener);

    Location getLatestLocation();

    boolean hasRecentLocation();

    void requestLocationUpdates();

    void startLocationScanning(boolean isMandatory);

    interface LocationAvailableListener {

        void onLocationSuccess(Location location);

        void onLocationFailure(String message);
    }

    interface LocationStatusListener {

        /**
         * @param enabled whether a location can be had
         * @param showCustomDialog whether the caller should explain it with its own dialog
         */
        void onStatus(boolean enabled, boolean showCustomDialog);
    }
}
