/*
 * Persists the chosen operator as JSON in a private file, resolves that user by id from the shared
 * SQLite database, and passes the result to OperatorManager before broadcasting ON_UPDATE. The
 * instance comes either from the injector, through setInstance, or from init. getInstance throws
 * until one of those has stored it. The synchronized instance methods share one lock, which
 * saveCurrentUser re-enters when it calls queryUser.
 */
package com.torvifen.fenlevia.manager;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.managment.entity.CurrentUser;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.managment.entity.impl.UserFilterImpl;
import com.torvifen.fenlevia.self.commons.manager.OperatorManager;

import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.permission.PermissionConverter;
import app.permission.RoleLoader;
import query.QueryResult;
import app.role.sqlite.RoleLogReader;
import app.role.sqlite.RoleSqliteReader;
import app.role.sqlite.SqlitePermissionRetriever;
import service.ServiceException;
import app.database.SharedDatabase;
import app.user.impl.UserRepositoryImpl;
import app.dao.provider.UserDbReader;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;

/**
 * Gives the kiosk's operator, as OperatorManager holds it; saveCurrentUser keeps an operator's id in
 * a private app file and makes that user the kiosk's operator.
 */
@Singleton
public class CurrentOperatorManager {

    /**
     * This is the process-wide instance; the first init or setInstance call wins and later calls
     * are ignored.
     */
    public static CurrentOperatorManager instance;
    public String fileName;

    /**
     * Set by field injection. It stays null on the int constructor path until init assigns it, and
     * saveCurrentUser needs it to open the file.
     */
    @Inject
    Context mContext;

    /** The kiosk's operator store, set by the app's component. */
    public OperatorManager operatorManager;

    public static CurrentOperatorManager getInstance() {
        if (instance == null) {
            throw new UnsupportedOperationException("need initialization before call getInstance");
        }
        return instance;
    }

    /**
     * On the injector path the file name is set here, while mContext arrives through field
     * injection after construction.
     */
    @Inject
    public CurrentOperatorManager() {
        fileName = "current_operator";
    }

    // Leaves the fields unset; init() fills them in.
    public CurrentOperatorManager(int i) {
    }

    /**
     * On the non-injected path, mContext and the same file name are filled in by hand, so both
     * paths write to current_operator. operatorManager is not set here.
     */
    public synchronized static void init(Context context) {
        if (instance == null) {
            CurrentOperatorManager manager = new CurrentOperatorManager(0);
            manager.mContext = context;
            manager.fileName = "current_operator";
            instance = manager;
        }
    }

    /**
     * Lets an injector-built object become the shared instance; the call is ignored if an instance
     * is already stored.
     */
    public synchronized static void setInstance(CurrentOperatorManager ps) {
        if (instance == null) {
            instance = ps;
        }
    }

    /**
     * The operator chosen at the settings login, else the first active user (OperatorManager);
     * null while no user is active, as before the first sync.
     */
    public final synchronized User getCurrentUser() {
        try {
            return operatorManager.getCurrentUser();
        } catch (ServiceException | UnsupportedOperationException e) {
            return null;
        }
    }

    /**
     * Builds a role repository and a user repository over one acquired database handle, runs
     * searchUsers with the filter and returns the first record, or null when none match. The
     * finally block releases the handle on every path, including the return inside try. A
     * ServiceException is rethrown as an unchecked exception without its cause.
     */
    public final synchronized User queryUser(UserFilterImpl filter) {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            
            RoleSqliteReader roleProvider = new RoleSqliteReader(db);
            RoleLoader roleRepo = new RoleLoader(roleProvider);
            roleRepo.permissionLoader = new PermissionConverter(new SqlitePermissionRetriever(db));
            roleRepo.logLoader = new PermissionConverter(new RoleLogReader(db));

            UserDbReader userProvider = new UserDbReader(db);
            UserRepositoryImpl userRepo = new UserRepositoryImpl(userProvider);
            userRepo.roleRepository = roleRepo;
            QueryResult result = userRepo.searchUsers(null, null, filter);

            if (result.getRecords() == null || result.getRecords().size() == 0) {
                return null;
            }

            return (User) result.getRecords().iterator().next();
        } catch (ServiceException e) {
            throw new RuntimeException();
        } finally {
            SharedDatabase.getInstance().release();
        }
    }

    public final synchronized void saveCurrentUser(CurrentUser user) {
        // The file is written before the lookup, so if queryUser throws, the JSON is already saved
        // but the operator update and the broadcast are skipped. Serialization or I/O errors are
        // swallowed, which also skips both.
        try (FileOutputStream fos = mContext.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            String content = JSONSerializer.getInstance().getJSON(user).toString();
            fos.write(content.getBytes("UTF-8"));
            // The kiosk's operator, which getCurrentUser reads, becomes the saved user too.
            UserFilterImpl filter = new UserFilterImpl();
            filter.ids = new String[]{user.getIdCurrentUser()};
            operatorManager.setCurrentUser(queryUser(filter));

            Intent changeIntent = new Intent(Events.ON_UPDATE);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(changeIntent);
        } catch (JSONSerializerException | IOException e) {
        }
    }

    public static final class Events {

        /**
         * The action string is built from the class name, so receivers must register for this
         * exact value.
         */
        public static final String ON_UPDATE = CurrentOperatorManager.class.getName() + ".event.ON_UPDATE";
    }

}
