package app.location;

import com.google.android.gms.tasks.OnFailureListener;
import com.fenvevo.base.common.location.LocationManager;

/**
 * Hands the message of a failed Play services task to the location callback.
 */
public final class LocationFailureListener implements OnFailureListener {

    public final LocationManager.LocationAvailableListener listener;

    public LocationFailureListener(LocationManager.LocationAvailableListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Exception e) {
        listener.onLocationFailure(e.getMessage());
    }
}
