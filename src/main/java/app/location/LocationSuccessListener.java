package app.location;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.fenvevo.base.common.location.LocationManager;

/**
 * Hands the location of a successful Play services task to the location callback.
 */
public final class LocationSuccessListener implements OnSuccessListener {

    public final LocationManager.LocationAvailableListener listener;

    public LocationSuccessListener(LocationManager.LocationAvailableListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object location) {
        listener.onLocationSuccess((Location) location);
    }
}
