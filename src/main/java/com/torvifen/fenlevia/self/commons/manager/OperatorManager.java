/*
 * Keeps the id of the current operator in the private "operator_manager" preferences and turns it
 * into a User from the shared SQLite database. getCurrentUser acquires the shared database and
 * looks up the stored id among live users. If no id is stored, or the stored id no longer matches,
 * it falls back to the first active live user, and it always releases the database in finally.
 * setCurrentUser stores an id and broadcasts ON_UPDATE without any extras. The instance methods
 * synchronize on the manager, so the stale-id repair cannot interleave with another caller.
 */
package com.torvifen.fenlevia.self.commons.manager;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserFilterImpl;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.dao.provider.UserDbReader;
import app.database.SharedDatabase;
import paging.PagedResult;
import query.QueryResult;
import app.user.impl.UserRepositoryImpl;
import service.ServiceException;

/**
 * The {@link OperatorManager} allows to store and retrieve the current operator.
 */
@Singleton
public class OperatorManager {

    @Inject
    Application mApplication;

    @Inject
    public OperatorManager() {

    }

    public final synchronized User getCurrentUser() throws ServiceException {
        SharedPreferences preferences = mApplication.getSharedPreferences("operator_manager", Context.MODE_PRIVATE);
        // Paired with release in the finally block, so every return path and every exception gives
        // the database back.
        SQLiteDatabase database = SharedDatabase.getInstance().acquire();
        try{
            UserDbReader userReader = new UserDbReader(database);
            UserRepositoryImpl userRepository = new UserRepositoryImpl(userReader);
            if (!preferences.contains("idUser")) {
                // The fallback user is returned without being stored, so each call repeats this
                // search until setCurrentUser is called.
                return loadUser(userRepository);
            } else {
                UserFilterImpl userFilter = new UserFilterImpl();
                // Filters on the single stored id; the getString default of null is never used
                // because contains was checked above.
                userFilter.ids = new String[]{preferences.getString("idUser", null)};
                userFilter.live = Boolean.TRUE;
                QueryResult queryResult = userRepository.searchUsers(null, null, userFilter);

                if (queryResult.getRecords().size() > 0) {
                    return (User) queryResult.getRecords().iterator().next();
                } else {
                    // Replaces a stale id and persists the new one, which also sends ON_UPDATE
                    // from inside the getter.
                    User impl = loadUser(userRepository);
                    setCurrentUser(impl);
                    return impl;
                }
            }
        } finally {
            SharedDatabase.getInstance().release();
        }
    }

    /**
     * Needs at least one user that is both active and live; with none it throws
     * UnsupportedOperationException, which is unchecked, rather than ServiceException.
     */
    public static User loadUser(UserRepositoryImpl userRepository) throws ServiceException {
        UserFilterImpl userFilter = new UserFilterImpl();
        userFilter.active = Boolean.TRUE;
        userFilter.live = Boolean.TRUE;
        PagedResult queryResult = userRepository.searchUsers(null, null, userFilter);
        if (queryResult.getRecords().size() > 0) {
            return (User) android.support.v4.media.c_2.firstRecord(queryResult);
        } else {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * A null value throws NullPointerException at getId, before anything is written or broadcast.
     */
    public final synchronized void setCurrentUser(User value) {
        SharedPreferences preferences = mApplication.getSharedPreferences("operator_manager", Context.MODE_PRIVATE);
        preferences.edit().putString("idUser", value.getId()).apply();
        LocalBroadcastManager.getInstance(mApplication).sendBroadcast(new Intent(OperatorEvents.ON_UPDATE));
    }

    public static final class OperatorEvents {

        public static final String ON_UPDATE = OperatorManager.class.getName() + ".event.ON_UPDATE";

    }

}
