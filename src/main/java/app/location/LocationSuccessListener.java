package app.location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.fenvevo.base.common.location.LocationManager;

/**
 * Holds the location callback for a Play services task success; no handler body is defined here.
 */
public final class LocationSuccessListener implements OnSuccessListener {

    public final LocationManager.LocationAvailableListener listener;

    public LocationSuccessListener(LocationManager.LocationAvailableListener listener) {
        this.listener = listener;
    }
}
