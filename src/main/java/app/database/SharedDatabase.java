/*
 * Process-wide holder of one FenleviaDatabase helper and a reference-counted SQLiteDatabase.
 * initializeInstance must run before getInstance, and each acquire must be matched by one release
 * so that the last release closes the connection.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.totem.ConfigLoader;

import java.util.concurrent.atomic.AtomicInteger;

public final class SharedDatabase {

    //singleton
    public static SharedDatabase instance;

    //database
    public static FenleviaDatabase helper;
    public SQLiteDatabase         database;
    public final AtomicInteger referenceCount = new AtomicInteger();

    public synchronized static SharedDatabase getInstance() {
        if (instance == null) {
            throw new IllegalStateException(
                    SharedDatabase.class.getSimpleName() +
                            " is not initialized, call initializeInstance(..) method first."
            );
        } else {
            return instance;
        }
    }

    /**
     * Later calls do nothing, so their arguments are ignored; the helper keeps the application
     * context and opens and closes the database once here.
     */
    public synchronized static void initializeInstance(Context context, ConfigLoader configLoader) {
        if (instance == null) {
            instance = new SharedDatabase();
            helper = new FenleviaDatabase(context.getApplicationContext(), configLoader);
            helper.getWritableDatabase();
            helper.close();
        }
    }

    public final synchronized SQLiteDatabase acquire() {
        // Only an acquire that raises the count from zero to one opens the database and turns on
        // write-ahead logging; other callers get the shared instance.
        if (referenceCount.incrementAndGet() == 1) {
            // opening new database
            database = helper.getWritableDatabase();
            database.enableWriteAheadLogging();
        }
        return database;
    }

    public final synchronized void release() {
        if (referenceCount.decrementAndGet() == 0) {
            // closing database
            database.close();
        }
    }

}
