/*
 * Writes changes to rows of the "settings" table. `update` builds a column map from the chosen
 * fields of a setting with `toValuesFor` and a selection from a `SettingFilter2` with
 * `buildWhere`. It then runs a single UPDATE with conflict mode FAIL and returns the number of
 * affected rows. `toValues` is a separate conversion that keeps only non-null properties. Column
 * names are double-quoted and unqualified. Booleans are matched as 1/0 and timestamps are stored
 * and matched as whole seconds.
 */
package app.dal.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.app.dal.settings.entity.DAOSetting;
import com.torvifen.fenlevia.app.dal.settings.entity.impl.DAOSettingImpl;

import app.filter.SettingFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/** Writes settings rows to SQLite. */
public final class SettingWriter {

    /**
     * Used with `Log.isLoggable` to decide whether the INFO branch in `update` runs.
     */
    public static final String TAG = "SQLITE_MANAGE";

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Supplied once by the constructor and used by `update` for every write.
     */
    public final SQLiteDatabase database;

    public SettingWriter(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * `filter` must be non-null because `buildWhere` calls `isEmpty()` on it. An empty filter
     * gives an empty selection, so every row of the table is updated. Only errors from the
     * database call are wrapped in `DataAccessException`.
     */
    public final Integer update(SettingFilter2 filter, DAOSetting bean, FieldSelection fields) throws DataAccessException {
        System.currentTimeMillis();
        try {
            ContentValues values = toValuesFor(bean, fields);
            WhereClause whereClause = buildWhere(filter);
            String where = whereClause.selection;
            String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            try {
                // If no field is selected, `values` is empty and `updateWithOnConflict` rejects it
                // with an exception, which surfaces as `DataAccessException`.
                int updated = database.updateWithOnConflict(
                        "settings", values, where, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
                return updated;
            } catch (Throwable error) {
                throw new DataAccessException(error);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Puts only non-null properties, so absent ones are left out of the map rather than written as
     * NULL. `lastUpdate` milliseconds are divided by 1000 and truncated, so 1999 ms is stored as
     * 1.
     */
    public static ContentValues toValues(DAOSettingImpl setting) {
        ContentValues values = new ContentValues();
        if (setting.id != null) values.put("\"id\"", setting.id);
        if (setting.key != null) values.put("\"key\"", setting.key);
        if (setting.value != null) values.put("\"value\"", setting.value);
        if (setting.device != null) values.put("\"device\"", setting.device);
        if (setting.local != null) values.put("\"local\"", setting.local);
        if (setting.getClock() != null) values.put("\"clock\"", setting.getClock());
        if (setting.getLastUpdate() != null) values.put("\"lastUpdate\"", setting.getLastUpdate().getTime() / 1000);
        if (setting.getLive() != null) values.put("\"live\"", setting.getLive());
        return values;
    }

    /**
     * Every selected field is always present in the map, and a null property becomes an explicit
     * NULL, so an update can clear a column. Unselected fields are left out and keep their stored
     * values.
     */
    public static ContentValues toValuesFor(DAOSetting setting, FieldSelection fields) {
        ContentValues values = new ContentValues();
        if (FieldSelections.isSelected("id", fields)) {
            if (setting.getId() != null) values.put("\"id\"", setting.getId());
            else values.putNull("\"id\"");
        }
        if (FieldSelections.isSelected("key", fields)) {
            if (setting.getKey() != null) values.put("\"key\"", setting.getKey());
            else values.putNull("\"key\"");
        }
        if (FieldSelections.isSelected("value", fields)) {
            if (setting.getValue() != null) values.put("\"value\"", setting.getValue());
            else values.putNull("\"value\"");
        }
        if (FieldSelections.isSelected("device", fields)) {
            if (setting.getDevice() != null) values.put("\"device\"", setting.getDevice());
            else values.putNull("\"device\"");
        }
        if (FieldSelections.isSelected("local", fields)) {
            if (setting.getLocal() != null) values.put("\"local\"", setting.getLocal());
            else values.putNull("\"local\"");
        }
        if (FieldSelections.isSelected("clock", fields)) {
            if (setting.getClock() != null) values.put("\"clock\"", setting.getClock());
            else values.putNull("\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fields)) {
            if (setting.getLastUpdate() != null) values.put("\"lastUpdate\"", setting.getLastUpdate().getTime() / 1000);
            else values.putNull("\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fields)) {
            if (setting.getLive() != null) values.put("\"live\"", setting.getLive());
            else values.putNull("\"live\"");
        }
        return values;
    }

    /**
     * Conditions are joined with AND in the fixed order of these blocks, and every value is bound
     * through a placeholder. Ids {"a"} with `live` true give `"id" IN (?) AND "live" = ?` with
     * arguments a, 1.
     */
    public static WhereClause buildWhere(SettingFilter2 filter) {
        List<String> whereArgs = new LinkedList<String>();
        String where = "";
        if (!filter.isEmpty()) {
            boolean prevClause = false;
            if (filter.ids != null) {
                // An empty id array gives "0=1", which matches nothing. Assignment is fine here
                // because this is always the first clause.
                if (filter.ids.length == 0) {
                    where = "0=1";
                    prevClause = true;
                } else {
                    where += "\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; i++) {
                        if (i > 0) where += ",";
                        where += "?";
                        whereArgs.add(filter.ids[i]);
                    }
                    where += ")";
                    prevClause = true;
                }
            }
            if (filter.keys != null) {
                if (prevClause) where += " AND ";
                // An empty key array appends "0=1", making the whole AND chain match nothing.
                if (filter.keys.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"key\" IN (";
                    for (int i = 0; i < filter.keys.length; i++) {
                        if (i > 0) where += ",";
                        where += "?";
                        whereArgs.add(filter.keys[i]);
                    }
                    where += ")";
                }
                prevClause = true;
            }
            if (filter.values != null) {
                if (prevClause) where += " AND ";
                if (filter.values.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"value\" IN (";
                    for (int i = 0; i < filter.values.length; i++) {
                        if (i > 0) where += ",";
                        where += "?";
                        whereArgs.add(filter.values[i]);
                    }
                    where += ")";
                }
                prevClause = true;
            }
            if (filter.device != null) {
                if (prevClause) where += " AND ";
                where += "\"device\" = ?";
                // `device` is compared as the integer 1 or 0.
                whereArgs.add(String.valueOf(filter.device ? 1 : 0));
                prevClause = true;
            }
            if (filter.timestamp != null) {
                if (prevClause) where += " AND ";
                where += "\"lastUpdate\" = ?";
                // Milliseconds are truncated to seconds to match how `lastUpdate` is written, so
                // only the whole second must be equal.
                whereArgs.add(String.valueOf(filter.timestamp.getTime() / 1000));
                prevClause = true;
            }
            if (filter.live != null) {
                if (prevClause) where += " AND ";
                where += "\"live\" = ?";
                whereArgs.add(String.valueOf(filter.live ? 1 : 0));
                prevClause = true;
            }
            if (filter.local != null) {
                if (prevClause) where += " AND ";
                where += "\"local\" = ?";
                whereArgs.add(String.valueOf(filter.local ? 1 : 0));
                prevClause = true;
            }
            // Both `minClock` and `clockAfter` add a strict lower bound. With 5 and 8 the result
            // is `clock > 5 AND clock > 8`, so only clocks above 8 match.
            if (filter.minClock != null) {
                if (prevClause) where += " AND ";
                where += "\"clock\" > ?";
                whereArgs.add(String.valueOf(filter.minClock));
                prevClause = true;
            }
            if (filter.clockAfter != null) {
                if (prevClause) where += " AND ";
                where += "\"clock\" > ?";
                whereArgs.add(String.valueOf(filter.clockAfter));
                prevClause = true;
            }
            // The upper bound is inclusive, so `minClock` 5 and `maxClock` 10 select clocks in (5,
            // 10].
            if (filter.maxClock != null) {
                if (prevClause) where += " AND ";
                where += "\"clock\" <= ?";
                whereArgs.add(String.valueOf(filter.maxClock));
                prevClause = true;
            }
            // An exact clock is the last condition, so `prevClause` needs no update after it.
            if (filter.clock != null) {
                if (prevClause) where += " AND ";
                where += "\"clock\" = ?";
                whereArgs.add(String.valueOf(filter.clock));
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }
}
