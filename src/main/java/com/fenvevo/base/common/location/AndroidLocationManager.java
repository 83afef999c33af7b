/*
 * Tracks the best device location using the platform location service. The constructor seeds
 * mLatestLocation from each provider's cached fix, and isBetterLocation decides whether a
 * candidate replaces it. startLocationScanning or requestLocationUpdates registers this object as
 * a listener on the enabled providers. onLocationChanged then keeps the better fix and removes the
 * listener once the callback count exceeds the number of enabled providers. endLocationScanning
 * schedules the same stop through a Handler after a grace period, and a new requestLocationUpdates
 * cancels that pending stop.
 */
package com.fenvevo.base.common.location;

import android.app.Activity;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenvevo.base.common.config.ConfigProvider;

import registry.AppLogger;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * An implementation of the LocationManager interface using Android's LocationManager framework.
 */
public class AndroidLocationManager implements LocationManager, LocationListener {

    /**
     * Message code the handler acts on; requestLocationUpdates removes pending messages with this
     * code to cancel a delayed stop.
     */
    private static final int MSG_ID_STOP = 0;

    /**
     * Delay in milliseconds between endLocationScanning and the actual removal of updates.
     */
    private static final long END_SCANNING_GRACE_PERIOD = 3000;
    /**
     * Used both as the minimum update time passed to the platform and as the time window in
     * isBetterLocation: 2 * 60 * 1000 = 120000 ms.
     */
    public static final long LOCATION_SCAN_INTERVAL = 2 * 60 * 1000; // 2 minutes
    /**
     * Request code that GoogleLocationServicesManager passes to startResolutionForResult, so an
     * activity can match the dialog's result.
     */
    public static final int LOCATION_RESOLUTION_REQUEST_CODE = 10;

    private final LocationManagerHandler mHandler;
    private android.location.LocationManager mLocationManager;
    private ConfigProvider mConfigProvider;
    private Location mLatestLocation;
    /**
     * True from the first requestLocationUpdates until stopLocationUpdates; getAndSet on it keeps
     * listeners from being registered twice.
     */
    private final AtomicBoolean mLocationScanningEnabled;
    /**
     * Counts callbacks from all providers since the last start; it is reset only when updates are
     * started.
     */
    private int mLocationUpdateCount;

    @Inject
    public AndroidLocationManager(android.location.LocationManager locationManager,
                                  ConfigProvider configProvider) {
        mLocationManager = locationManager;
        mConfigProvider = configProvider;
        mLocationScanningEnabled = new AtomicBoolean();
        // Seeds mLatestLocation from cached fixes so hasRecentLocation can be true before any
        // scan; it stays null if no provider has a fix.
        fetchBestLastKnownLocation();
        AppLogger.info(String.format("Starting up with initial location: %s", mLatestLocation));

        // A Handler built this way binds to the Looper of the thread running this constructor, so
        // delayed stops run on that thread.
        mHandler = new LocationManagerHandler(this);
    }

    /**
     * Asks each provider returned by getAllProviders for its cached fix and keeps any that beats
     * the current best. Because the comparison starts from mLatestLocation, the stored value is
     * only replaced by a better fix and is never cleared.
     */
    private Location fetchBestLastKnownLocation() {
        List<String> providers = SystemLocationServicesUtils.getAllProviders(mLocationManager);
        for (String provider : providers) {
            Location candidate = mLocationManager.getLastKnownLocation(provider);
            if (candidate != null && isBetterLocation(candidate, mLatestLocation)) {
                mLatestLocation = candidate;
            }
        }
        return mLatestLocation;
    }

    /**
     * The rules, in order: any fix beats null; a fix more than 120000 ms newer wins and one more
     * than 120000 ms older loses; otherwise a more accurate fix wins, a newer one that is not less
     * accurate wins, and a newer one from the same provider wins if it is at most 200 m worse.
     * Example: same provider, 60000 ms newer, accuracy 150 against 20 gives a delta of 130, so it
     * wins.
     */
    private static boolean isBetterLocation(Location location, Location currentBestLocation) {
        boolean result;
        if (currentBestLocation == null) {
            // A new location is always better than no location
            result = true;
        } else {
            // Check whether the new location fix is newer or older
            long timeDelta = location.getTime() - currentBestLocation.getTime();
            boolean isSignificantlyNewer = timeDelta > LOCATION_SCAN_INTERVAL;
            boolean isSignificantlyOlder = timeDelta < -LOCATION_SCAN_INTERVAL;
            boolean isNewer = timeDelta > 0;
            if (isSignificantlyNewer) {
                // More than one scanning interval newer: use the new location
                result = true;
            } else if (isSignificantlyOlder) {
                result = false;
            } else {
                // Check whether the new location fix is more or less accurate
                int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
                boolean isLessAccurate = accuracyDelta > 0;
                boolean isMoreAccurate = accuracyDelta < 0;
                boolean isSignificantlyLessAccurate = accuracyDelta > 200;
                // Check if the old and new location are from the same provider
                boolean isFromSameProvider = currentBestLocation.getProvider().equals(location.getProvider());
                // Determine location quality using a combination of timeliness and accuracy
                if (isMoreAccurate) {
                    result = true;
                } else if (isNewer && !isLessAccurate) {
                    result = true;
                } else result = isNewer && !isSignificantlyLessAccurate && isFromSameProvider;
            }
        }
        return result;
    }

    /**
     * Removes this listener from every provider at once and clears the flag, so the next
     * requestLocationUpdates registers again.
     */
    private void stopLocationUpdates() {
        AppLogger.info("Stopping location updates...");
        mLocationManager.removeUpdates(this);
        mLocationScanningEnabled.set(false);
    }

    @Override
    public void areLocationServicesEnabled(LocationStatusListener listener,
                                           Activity activity) {
        // When isRegisterApp() is true, enabled is reported without checking providers; otherwise
        // any enabled provider counts as enabled, and the second argument is true.
        if (mConfigProvider.isRegisterApp()) {
            listener.onStatus(true, false);
        } else {
            List<String> enabledProviders = SystemLocationServicesUtils.getEnabledProviders(mLocationManager);
            listener.onStatus(!enabledProviders.isEmpty(), true);
        }
    }

    @Override
    public void endLocationScanning() {
        // The stop runs after 3000 ms unless requestLocationUpdates removes the message first, so
        // scanning that is restarted within the grace period continues without registering again.
        mHandler.sendEmptyMessageDelayed(MSG_ID_STOP, END_SCANNING_GRACE_PERIOD);
    }

    @Override
    public void getLastKnownLocation(LocationAvailableListener listener) {
        listener.onLocationSuccess(fetchBestLastKnownLocation());
    }

    @Override
    public Location getLatestLocation() {
        return fetchBestLastKnownLocation();
    }

    @Override
    public boolean hasRecentLocation() {
        AppLogger.debug("hasRecentLocation() called");
        // Checks only that some fix has been stored, not how old it is.
        return mLatestLocation != null;
    }
    @Override
    public void onLocationChanged(Location location) {
        // Called when a new location is found by enabled location providers
        AppLogger.debug(String.format("Location changed! %s", location));
        boolean isBetterLocation = isBetterLocation(location, mLatestLocation);
        if (isBetterLocation) {
            AppLogger.debug("-- and it's better than the previous one");
            mLatestLocation = location;
        }

        // Counts every callback, whether or not the fix was kept.
        mLocationUpdateCount++;

        int enabledProviders = SystemLocationServicesUtils.getEnabledProviders(mLocationManager).size();
        // With two enabled providers the listener is removed on the third callback; the count is
        // compared with the providers enabled now, not with those enabled at the start.
        if (mLocationUpdateCount > enabledProviders) {
            AppLogger.info("Stopping location updates, as we have been listening for long enough");
            stopLocationUpdates();
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        AppLogger.info("New provider available: " + provider);
    }
    @Override
    public void requestLocationUpdates() {
        AppLogger.debug("requestLocationUpdates() called");
        // Cancel any pending delayed stop
        mHandler.removeMessages(MSG_ID_STOP);

        // getAndSet returns the previous value, so only a call made while stopped registers
        // listeners; a call made while already scanning only cancels a pending stop.
        if (!mLocationScanningEnabled.getAndSet(true)) {
            // Only start updates if scanning was not already running
            if (mLocationScanningEnabled.get()) {
                AppLogger.info("Starting location updates...");
                // This gets incremented whenever a new location is found
                mLocationUpdateCount = 0;
                List<String> list = SystemLocationServicesUtils.getEnabledProviders(mLocationManager);
                for (String s: list) {
                    AppLogger.debug(String.format("> provider: %s", s));
                    // Each provider enabled at this moment reports to this listener with a 120000
                    // ms minimum time and no minimum distance; providers enabled later are not
                    // added until the next start.
                    mLocationManager.requestLocationUpdates(s,
                            LOCATION_SCAN_INTERVAL,
                            0.0f,
                            this);
                }
            } else {
                throw new IllegalStateException("Location scanning was not started");
            }
        }
    }

    @Override
    public void startLocationScanning(boolean isMandatory) {
        AppLogger.debug("startLocationScanning() called with: isMandatory = [" + isMandatory + "]");
        if (isMandatory) {
            requestLocationUpdates();
        } else {
            // Non-mandatory scanning only runs when no location is known yet
            if (!hasRecentLocation()) {
                requestLocationUpdates();
            } else {
                AppLogger.info("No need to update location");
            }
        }
    }

    /////////////////////////////////////////////////////////
    //** BEGIN: LocationListener implementation
    /////////////////////////////////////////////////////////

    @Override
    public void onProviderDisabled(String provider) {
        // Not handled
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Not handled
    }

    /////////////////////////////////////////////////////////
    //** END: LocationListener implementation
    /////////////////////////////////////////////////////////

    /**
     * Handler that stops location updates when it receives MSG_ID_STOP.
     * <p>
     * It holds the AndroidLocationManager through a WeakReference.
     */
    public static class LocationManagerHandler extends Handler {

        /**
         * Weak, so a pending delayed message does not keep the manager reachable.
         */
        private WeakReference<AndroidLocationManager> mAndroidLocationManagerRef;

        public LocationManagerHandler(AndroidLocationManager androidLocationManager) {
            mAndroidLocationManagerRef = new WeakReference<>(
                    androidLocationManager
            );
        }

        @Override
        public void handleMessage(Message msg) {
            // If the manager has been garbage collected the message is dropped; otherwise only
            // MSG_ID_STOP triggers a stop.
            AndroidLocationManager androidLocationManager = mAndroidLocationManagerRef.get();
            if (androidLocationManager != null) {
                if (msg.what == MSG_ID_STOP) {
                    androidLocationManager.stopLocationUpdates();
                }
            }
        }
    }
}
