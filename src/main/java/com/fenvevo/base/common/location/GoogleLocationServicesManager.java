/*
 * Provides device location through Play services' fused provider and checks location settings
 * through a SettingsClient. requestLocationUpdates registers one low-power callback; the first
 * non-null result stores its last location and removes the callback, so each start yields one fix.
 * getLatestLocation returns that stored fix or, when there is none, tries to read one from tasks
 * that have already finished. areLocationServicesEnabled runs a settings check and may show the
 * system resolution dialog. It keeps a flag across calls so that a later failure on Android 10 can
 * be accepted when platform providers are enabled.
 */
package com.fenvevo.base.common.location;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.IntentSender;
import android.location.Location;
import android.os.Build;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;

import registry.AppLogger;

import javax.inject.Inject;

/**
 * An implementation of the LocationManager interface using Google Play Service's Fused Location
 * Provider.
 */
@SuppressLint("MissingPermission")
public class GoogleLocationServicesManager implements LocationManager {

    /**
     * Same 120000 ms value as in AndroidLocationManager, used both for update requests and for the
     * request inside settings checks.
     */
    private final static long LOCATION_SCAN_INTERVAL = 2 * 60 * 1000L; // 2 minutes

    private SettingsClient mSettingsClient;
    private LocationCallback mLocationCallback;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private Location mLatestLocation;
    private LocationServicesHealthTracker mLocationServicesHealthTracker;
    /**
     * Set just before the resolution dialog is launched and cleared when the Android 10 fallback
     * accepts a failure; it lets the next failure after a dialog take that fallback.
     */
    private boolean mHasTriedResolvingLocationServicesFailure;
    /**
     * Prevents a second registration and lets stopLocationUpdates skip removal when nothing is
     * registered.
     */
    private boolean mIsUpdating;
    private android.location.LocationManager mSystemLocationManager;

    // DI Constructor
    @Inject
    public GoogleLocationServicesManager(SettingsClient settingsClient,
                                         FusedLocationProviderClient fusedLocationProviderClient,
                                         android.location.LocationManager systemLocationManager,
                                         LocationServicesHealthTracker locationServicesHealthTracker) {
        mSettingsClient = settingsClient;
        mFusedLocationProviderClient = fusedLocationProviderClient;
        mSystemLocationManager = systemLocationManager;
        mLocationServicesHealthTracker = locationServicesHealthTracker;
        // The callback is created once, so the same instance is both registered and removed;
        // removal matches by that instance.
        setLocationCallback();
    }

    /**
     * Low-power priority with a 120000 ms interval; the settings check asks the system to satisfy
     * this same request.
     */
    private LocationRequest buildRequest() {LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
        locationRequest.setInterval(LOCATION_SCAN_INTERVAL);
        return locationRequest;
    }

    private void setLocationCallback() {
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    // Keeps only the most recent location in the batch, then stops updates, so
                    // scanning ends after the first result.
                    mLatestLocation = locationResult.getLastLocation();
                    AppLogger.debug("onLocationResult() = " +mLatestLocation);
                    stopLocationUpdates();
                }
            }
        };
    }

    private void stopLocationUpdates() {
        // Do not try to stop updates if they are not currently running.
        if (mIsUpdating) {
            AppLogger.debug("stopLocationUpdates()");
            mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
            mIsUpdating = false;
        }
    }

    private Location updateLatestLocation() {
        // Neither task is awaited: if the availability task has not already finished, or the
        // last-location task has not already succeeded, the stored value is returned unchanged and
        // may be null.
        Task<LocationAvailability> locationAvailabilityTask = mFusedLocationProviderClient.getLocationAvailability();

        if (locationAvailabilityTask.isComplete()) {
            if (locationAvailabilityTask.getResult().isLocationAvailable()) {
                // getResult() is read only if the last-location task has already succeeded.
                Task<Location> lastLocationTask = mFusedLocationProviderClient.getLastLocation();
                if (lastLocationTask.isSuccessful()) {
                    mLatestLocation = lastLocationTask.getResult();
                }
            }
        }

        return mLatestLocation;
    }


    /////////////////////////////////////////////////////////
    //** BEGIN: LocationManager implementation
    /////////////////////////////////////////////////////////

    @Override
    public void areLocationServicesEnabled(final LocationStatusListener listener,
                                           final Activity activity) {
        AppLogger.info("Checking if Google location services are enabled");

        // Reported before the check starts, whatever its outcome.
        mLocationServicesHealthTracker.reportCheckingLocationServices();

        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(buildRequest())
                .build();

        Task<LocationSettingsResponse> locationSettingsResponseTask =
                mSettingsClient.checkLocationSettings(locationSettingsRequest);

        AppLogger.info("Preparing location settings task");

        locationSettingsResponseTask.addOnSuccessListener(new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                AppLogger.info("Google location settings returned successfully");
                LocationSettingsStates locationSettingsStates =
                        locationSettingsResponse.getLocationSettingsStates();
                boolean didLocationServicesUpdate =
                        locationSettingsStates.isLocationUsable();
                // The first argument comes from the returned settings states; the second is always
                // false on success.
                listener.onStatus(didLocationServicesUpdate, false);
            }
        });

        locationSettingsResponseTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                AppLogger.debug("onFailure() " + e.getMessage());
                // On Android 10, after a resolution attempt, continue if system providers are enabled
                if (activity != null &&
                        e instanceof ResolvableApiException &&
                        mHasTriedResolvingLocationServicesFailure &&
                        Build.VERSION.SDK_INT == Build.VERSION_CODES.Q &&
                        !SystemLocationServicesUtils.getEnabledProviders(mSystemLocationManager).isEmpty()){
                    // Reached only when a dialog was already tried, the device runs SDK level Q
                    // and at least one platform provider is enabled; clearing the flag makes a
                    // later failure show the dialog again.
                    AppLogger.info("Location permissions are granted and services are enabled. Continuing regardless Google Location Services failures");
                    mHasTriedResolvingLocationServicesFailure = false;
                    listener.onStatus(true, false);

                } else if (activity != null && e instanceof ResolvableApiException) {
                    ResolvableApiException rae = (ResolvableApiException) e;
                    boolean resolutionFailed = false;
                    try {
                        AppLogger.debug("show dialog");
                        // Set before launching, so the next failure after this dialog can take the
                        // Android 10 branch.
                        mHasTriedResolvingLocationServicesFailure = true;
                        // Show dialog, without showing custom dialog fragment
                        rae.startResolutionForResult(activity, AndroidLocationManager.LOCATION_RESOLUTION_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException sie) {
                        AppLogger.error("Could not show dialog " + sie.getMessage());
                        resolutionFailed = true;
                    } finally {
                        // On a successful launch the listener hears false without the fallback
                        // flag, and the dialog's outcome arrives separately through the activity
                        // with LOCATION_RESOLUTION_REQUEST_CODE; on SendIntentException the status
                        // is reported after the finally block with the fallback flag set.
                        if (!resolutionFailed) {
                            listener.onStatus(false, false);
                        }
                    }
                    if (resolutionFailed) {
                        // Fall back to the custom dialog
                        listener.onStatus(false, true);
                    }
                } else {
                    // Failures that cannot be resolved, or that have no activity to host a dialog,
                    // report disabled with the second argument true.
                    AppLogger.debug("Show custom dialog");
                    listener.onStatus(false, true);
                }

            }
        });
    }

    /**
     * Passes only the exception message, which is null for exceptions created without one.
     */
    private static void notifyLocationFailure(final LocationAvailableListener listener, Exception e) {
        listener.onLocationFailure(e.getMessage());
    }

    @Override
    public void endLocationScanning() {
        AppLogger.debug("endLocationScanning()");
        // Stops immediately, unlike the delayed stop in AndroidLocationManager.
        stopLocationUpdates();
    }

    @Override
    public void getLastKnownLocation(final LocationAvailableListener listener) {
        // Asks for a fresh high-accuracy fix and reports it asynchronously through the listener,
        // without updating mLatestLocation. The token never requests cancellation, and the
        // listener given to onCanceledRequested is never called, so this request cannot be
        // cancelled from here.
        mFusedLocationProviderClient.getCurrentLocation(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                new CancellationToken() {
                    @Override
                    public boolean isCancellationRequested() {
                        return false;
                    }
                    @Override
                    public CancellationToken onCanceledRequested(OnTokenCanceledListener onTokenCanceledListener) {
                        return new CancellationTokenSource().getToken();
                    }
                }
        ).addOnSuccessListener(listener::onLocationSuccess)
        .addOnFailureListener(e -> notifyLocationFailure(listener, e));
    }

    @Override
    public Location getLatestLocation() {
        AppLogger.debug("getLatestLocation() called with mLatestLocation = " + mLatestLocation);
        // updateLatestLocation is tried only when nothing is stored, so a stored fix is returned
        // regardless of age until a new callback result replaces it.
        return mLatestLocation == null ? updateLatestLocation() : mLatestLocation;
    }

    @Override
    public boolean hasRecentLocation() {
        AppLogger.debug("hasRecentLocation() called");
        // Checks only that a fix is stored, not how old it is.
        return mLatestLocation != null;
    }

    @Override
    public void requestLocationUpdates() {
        if (mIsUpdating) {
            AppLogger.debug("Already receiving location updates");
        } else {
            AppLogger.debug("requestLocationUpdates()");
            // Set before registering, so a second call made before any result sees the
            // registration as active.
            mIsUpdating = true;
            LocationRequest locationRequest = buildRequest();

            // A null Looper makes the client deliver callbacks on the calling thread's Looper.
            mFusedLocationProviderClient.requestLocationUpdates(
                    locationRequest,
                    mLocationCallback, null
            );
        }
    }

    @Override
    public void startLocationScanning(boolean isMandatory) {
        AppLogger.debug("startLocationScanning() called with: isMandatory = [" + isMandatory + "]");
        if (isMandatory) {
            // Mandatory scans start even when a fix is already stored.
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
    //** END: LocationManager implementation
    /////////////////////////////////////////////////////////

    public LocationCallback getLocationCallback() { return mLocationCallback; }

}
