/*
 * Writes role data into a SQLite table. It turns a role object into ContentValues and a filter
 * into a WHERE text with bind values, and update applies those values to every row the filter
 * matches. db and tableName are set from outside and must be assigned before update is called.
 * Column names are double-quoted but not table-qualified, because the table comes from tableName.
 */
package app.role.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.permission.entity.DAORole;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import rolequery.RoleFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;

public final class RoleSqliteWriter {

    public static final String TAG = "SQLITE_MANAGE";

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public String tableName;
    public SQLiteDatabase db;

    /**
     * Puts only non-null properties, so a missing property leaves its column out of the statement
     * entirely. Booleans are bound by Android as 1 or 0, which the reader's nonzero check turns
     * back into true or false.
     */
    public static ContentValues toContentValues(DAORole role) {
        ContentValues values = new ContentValues();

        if (role.getId() != null) {
            values.put("\"id\"", role.getId());
        }

        if (role.getDescription() != null) {
            values.put("\"description\"", role.getDescription());
        }

        if (role.getLocal() != null) {
            values.put("\"local\"", role.getLocal());
        }

        if (role.getClock() != null) {
            values.put("\"clock\"", role.getClock());
        }

        if (role.getLastUpdate() != null) {
            // Date milliseconds are stored as whole seconds, truncating: 1,500,999 ms becomes
            // 1500.
            values.put("\"lastUpdate\"", role.getLastUpdate().getTime() / 1000);
        }

        if (role.getLive() != null) {
            values.put("\"live\"", role.getLive());
        }

        return values;
    }

    /**
     * Unlike toContentValues, a null property becomes an explicit NULL for each column that
     * FieldSelections.contains accepts with a null selection. An update with these values
     * therefore overwrites those columns instead of leaving them unchanged.
     */
    public static ContentValues toContentValuesWithNulls(DAORole role) {
        ContentValues values = new ContentValues();
        if (FieldSelections.contains("id", null)) {
            if (role.getId() != null) {
                values.put("\"id\"", role.getId());
            } else {
                values.putNull("\"id\"");
            }
        }

        if (FieldSelections.contains("description", null)) {
            if (role.getDescription() != null) {
                values.put("\"description\"", role.getDescription());
            } else {
                values.putNull("\"description\"");
            }
        }

        if (FieldSelections.contains("local", null)) {
            if (role.getLocal() != null) {
                values.put("\"local\"", role.getLocal());
            } else {
                values.putNull("\"local\"");
            }
        }

        if (FieldSelections.contains("clock", null)) {
            if (role.getClock() != null) {
                values.put("\"clock\"", role.getClock());
            } else {
                values.putNull("\"clock\"");
            }
        }

        if (FieldSelections.contains("lastUpdate", null)) {
            if (role.getLastUpdate() != null) {
                values.put("\"lastUpdate\"", role.getLastUpdate().getTime() / 1000);
            } else {
                values.putNull("\"lastUpdate\"");
            }
        }

        if (FieldSelections.contains("live", null)) {
            if (role.getLive() != null) {
                values.put("\"live\"", role.getLive());
            } else {
                values.putNull("\"live\"");
            }
        }


        return values;
    }

    /**
     * Builds the same conditions and argument order as the reader's selection, but with
     * unqualified column names. filter is dereferenced without a null check, so it must not be
     * null. An empty filter produces an empty text, and an update with no WHERE clause changes
     * every row in the table.
     */
    public static WhereClause buildSelection(RoleFilter filter) {
        List<Object> args = new LinkedList<Object>();
        String where = "";
        if (!filter.isEmpty()) {
            String and = "";

            if (filter.id != null) {
                where = and;
                // An empty id array becomes 0=1, which matches no row, so the update touches
                // nothing.
                if (filter.id.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"id\" IN (";
                    for (int i = 0; i < filter.id.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        args.add(filter.id[i]);
                    }
                    where += ")";
                }
                and = " AND ";
            }

            if (filter.description != null) {
                where += and;
                if (filter.description.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"description\" IN (";
                    for (int i = 0; i < filter.description.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        args.add(filter.description[i]);
                    }
                    where += ")";
                }
                and = " AND ";
            }

            if (filter.local != null) {
                where += and + "\"local\" = ?";
                // adds the flag as a bind argument
                BindArgs.addBooleanArg(filter.local, args);

                and = " AND ";
            }

            if (filter.clockFrom != null) {
                where += and + "\"clock\" > ?";
                args.add(String.valueOf(filter.clockFrom));
                and = " AND ";
            }

            if (filter.zeroClock != null) {
                where += and + "\"clock\" > ?";
                args.add(String.valueOf(filter.zeroClock));
                and = " AND ";
            }


            if (filter.clockTo != null) {
                where += and + "\"clock\" <= ?";
                args.add(String.valueOf(filter.clockTo));
                and = " AND ";
            }

            if (filter.clock != null) {
                where += and + "\"clock\" = ?";
                args.add(String.valueOf(filter.clock));
                and = " AND ";
            }

            if (filter.live != null) {
                where += and + "\"live\" = ?";
                BindArgs.addBooleanArg(filter.live, args);
                and = " AND ";
            }
        }
        return new WhereClause(where, args, 0);
    }


    /**
     * Returns the number of rows changed. With CONFLICT_FAIL, a constraint violation stops the
     * statement with an error while keeping rows it had already changed. That error, and any other
     * failure of the update call, is wrapped in DataAccessException. Failures while building the
     * values or the selection happen outside that try and are not wrapped.
     */
    public Integer update(RoleFilter filter, DAORole role) throws DataAccessException {

        long startTime = System.currentTimeMillis();
        try {
            ContentValues values = toContentValuesWithNulls(role);
            WhereClause where = buildSelection(filter);
            String whereClause = where.selection;
            // buildSelection turns clock bounds into text so that every argument fits this
            // String[].
            String[] whereArgs = where.args.toArray(new String[where.args.size()]);
            try {
                return db.updateWithOnConflict(tableName, values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long timeSpent = System.currentTimeMillis() - startTime;
            }
        }
    }
}
