/*
 * Inserts one zero clock entity row into the table named by tableName on the database field. Both
 * public fields must be set before insert is called, because insert reads them without checks.
 */
package app.sqlite.store;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.sync.entity.impl.DAOZeroClockEntityImpl;

import dataaccess.DataAccessException;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ZeroClockWriter {
    public static final String TAG = "SQLITE_MANAGE";

    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public final void insert(DAOZeroClockEntityImpl zeroClockEntity) throws DataAccessException {
        long startTime = System.currentTimeMillis();

        try {
            ContentValues values = new ContentValues();
            // A null entityTable leaves the column out, so SQLite fills it with the column
            // default. Any exception from the insert becomes a DataAccessException, and the
            // returned row id is not checked.
            if (zeroClockEntity.getEntityTable() != null) {
                values.put("\"entityTable\"", zeroClockEntity.getEntityTable());
            }
            try {
                this.database.insertWithOnConflict(this.tableName, null, values, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable ex) {
                throw new DataAccessException(ex);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long endTime = System.currentTimeMillis();
            }
        }
    }

    public String tableName;
    public SQLiteDatabase database;
}
