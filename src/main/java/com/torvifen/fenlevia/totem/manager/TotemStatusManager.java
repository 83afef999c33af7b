/*
 * Keeps the NSD service name in the app's private shared preferences, with "Comandi" as the
 * default, and broadcasts each change locally.
 */
package com.torvifen.fenlevia.totem.manager;

import android.app.Application;
import android.content.Context;
import android.content.Intent;


import javax.inject.Inject;
import javax.inject.Singleton;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

@Singleton
public class TotemStatusManager {

    @Inject
    Application mApplication;

    @Inject
    public TotemStatusManager() {
    }

    public final synchronized String getNsdServiceName() {
        return mApplication
                .getSharedPreferences("totem_status_manager", Context.MODE_PRIVATE)
                .getString("nsd_service_name", "Comandi");
    }

    public final synchronized void setNsdServiceName(String nsdServiceName) {
        mApplication
        .getSharedPreferences("totem_status_manager", Context.MODE_PRIVATE)
        .edit()
        .putString("nsd_service_name", nsdServiceName)
        .apply();

        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // receiver that calls getNsdServiceName already reads the new name. The KEY extra names
        // the preference that changed.
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(Event.ON_UPDATE).putExtra(Event.KEY, "nsd_service_name"));
    }
    public static final class Event {
        public static final String KEY = "key";
        public static final String ON_UPDATE = TotemStatusManager.class.getName().concat(".event.ON_UPDATE");
    }
}
