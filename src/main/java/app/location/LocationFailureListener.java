package app.location;

import com.google.android.gms.tasks.OnFailureListener;
import com.fenvevo.base.common.location.LocationManager;

/**
 * Holds the location callback for a Play services task failure; no handler body is defined here.
 */
public final class LocationFailureListener implements OnFailureListener {

    public final LocationManager.LocationAvailableListener listener;

    public LocationFailureListener(LocationManager.LocationAvailableListener listener) {
        this.listener = listener;
    }
}
