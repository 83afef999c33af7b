// Stand-in for the fenvevo SDK's location helper (not served by any registry): a and b are the
// bodies of its dialog button listeners (app.location.ButtonClickAction 0 and 1), which run the
// action the dialog was given.
package com.fenvevo.base.common.location;

import android.content.DialogInterface;

public final class LocationHelper {

    private LocationHelper() {
    }

    /** Whether the Google Play services location API is on the class path. */
    public static boolean hasGoogleLocationServicesAPI() {
        try {
            Class.forName("com.google.android.gms.location.LocationServices");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static void a(Runnable action, DialogInterface dialog, int which) {
        action.run();
    }

    public static void b(Runnable action, DialogInterface dialog, int which) {
        action.run();
    }
}
