/*
 * Tracks whether a sync is running and records how the last one ended. The running flag lives only
 * in memory, while the time of the last finished sync and the last error code are kept in a
 * private SharedPreferences file. Each of the three sync callbacks updates that state and then
 * sends the ON_UPDATE local broadcast, so listeners can re-read it. One shared instance sits in a
 * static field, and init or setInstance must run before getInstance, which otherwise throws.
 */
package com.torvifen.fenlevia.sync.bl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.google.common.base.Optional;

@Singleton
public class SyncStatusManager {
    
    /**
     * Set at most once: init and setInstance both leave an existing instance in place, so an
     * object passed later is ignored.
     */
    public static SyncStatusManager instance;
    
    /**
     * Needed by every method that reads preferences or broadcasts, and filled only by injection or
     * by init.
     */
    @Inject
    Context mContext;
    
    public boolean syncing;
    
    @Inject
    public SyncStatusManager() {
        syncing = false;
    }    

    public static synchronized SyncStatusManager getInstance() {
        if (instance != null) {
            return instance;
        } else {
            throw new UnsupportedOperationException("need initialization before call getInstance");
        }
    }

    public static synchronized void init(Context applicationContext) {
        if (instance == null) {
            instance = new SyncStatusManager();
            instance.syncing = false;
            instance.mContext = applicationContext;
        }
    }
    
    public static synchronized void setInstance(SyncStatusManager statusManager) {
        if (instance == null) {
            instance = statusManager;
        }
    }
    
    /**
     * The date is stored as text in the default locale's date-time format and parsed back with the
     * same format; absent means no sync has finished yet.
     */
    public final synchronized Optional<Date> getLastSyncDate() {
        SharedPreferences preferences = mContext.getSharedPreferences(Preferences.FILE_NAME, Context.MODE_PRIVATE);
        if (preferences.contains(Preferences.LAST_SYNC_DATE)) {
            final String stringDate = preferences.getString(Preferences.LAST_SYNC_DATE, null);
            try {
                return Optional.of(DateFormat.getDateTimeInstance().parse(stringDate));
            } catch (ParseException e) {
                // an unreadable stored date falls back to the current one
                return Optional.of(new Date());
            }
        } else {
            return Optional.absent();
        }
    }
    
    public final synchronized boolean isSyncing() {
        return syncing;
    }
    
    public final synchronized void onSyncError(int errorCode) {
        syncing = false;
        SharedPreferences preferences = mContext.getSharedPreferences(Preferences.FILE_NAME, Context.MODE_PRIVATE);
        // A failed sync still counts as the last sync date; apply writes to disk in the
        // background, but reads through SharedPreferences see the new values at once.
        preferences
                .edit()
                .putString(Preferences.LAST_SYNC_DATE, DateFormat.getDateTimeInstance().format(new Date()))
                .putInt(Preferences.ERROR_CODE, errorCode)
                .apply();
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(Events.ON_UPDATE));
    }
    
    public final synchronized void onSyncStarted() {
        // Only the in-memory flag changes here; nothing is stored until the sync ends with success
        // or error.
        syncing = true;
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(Events.ON_UPDATE));
    }
    
    public final synchronized void onSyncSucceeded() {
        syncing = false;
        SharedPreferences preferences = mContext.getSharedPreferences(Preferences.FILE_NAME, Context.MODE_PRIVATE);
        // The error code is removed rather than overwritten, so after a successful run it reads as
        // absent.
        preferences
                .edit()
                .putString(Preferences.LAST_SYNC_DATE, DateFormat.getDateTimeInstance().format(new Date()))
                .remove(Preferences.ERROR_CODE)
                .apply();
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(Events.ON_UPDATE));
    }

    public static final class Events {

        /**
         * The class's full name as prefix keeps this action string apart from other broadcasts.
         */
        public static final String ON_UPDATE = SyncStatusManager.class.getName() + ".event.ON_UPDATE";
    }

    private static final class Preferences {

        private static final String LAST_SYNC_DATE = "last_sync_date";

        private static final String ERROR_CODE = "error_code";

        private static final String FILE_NAME = "sync_status_manager";

        private Preferences() {
        }
    }
}
