/*
 * Reads the order ticket configuration held by the shared AppConfigManager instance. On save it
 * hands the configuration back to that instance and announces the change with a local broadcast
 * carrying Event.ON_UPDATE.
 */
package com.torvifen.fenlevia.totem.manager;

import android.app.Application;
import android.content.Intent;

import app.ticket.OrderTicketConfiguration;
import com.torvifen.fenlevia.manager.AppConfigManager;

import javax.inject.Inject;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class OrderTicketConfigurationManager {

    @Inject
    Application mApplication;

    @Inject
    public OrderTicketConfigurationManager() {
    }

    public final synchronized OrderTicketConfiguration getConfig() {
        return AppConfigManager.getInstance().orderTicketConfiguration;
    }

    public final void saveConfig(OrderTicketConfiguration config) {
        AppConfigManager.getInstance().updateConfiguration(config);
        // The broadcast is sent only after updateConfiguration has returned, so receivers that
        // reload through getConfig run after the update.
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(Event.ON_UPDATE));
    }

    public static final class Event {
        /**
         * The class name prefix keeps this action apart from the other managers' ON_UPDATE
         * actions.
         */
        public static final String ON_UPDATE =
                OrderTicketConfigurationManager.class.getName().concat(".event.ON_UPDATE");
    }
}
