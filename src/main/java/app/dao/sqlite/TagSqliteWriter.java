/*
 * Converts DAOTag objects into ContentValues and a TagFilter into a WHERE clause, then updates the
 * matching rows of the table named by tableName. update pairs toContentValuesWithNulls with
 * buildWhere in one updateWithOnConflict call. toContentValues is the variant that leaves null
 * properties out. database and tableName are public and not assigned here, so a caller must set
 * both before calling update. Column names match those TagSqliteRetriever reads, and lastUpdate is
 * stored in whole seconds.
 */
package app.dao.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOTag;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import filter.TagFilter;
import query.FieldSelections;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

public final class TagSqliteWriter {

    public static final String TAG = "SQLITE_MANAGE";

    public SQLiteDatabase database;
    public String tableName;
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Puts only non-null properties under double-quoted keys. A column whose property is null is
     * absent from the values, so an update keeps its current content and an insert falls back to
     * the column default.
     */
    public static ContentValues toContentValues(DAOTag obj) {
        ContentValues contentValues = new ContentValues();
            if (obj.getId() != null) {
                contentValues.put("\"id\"", obj.getId());
            }
            if (obj.getValue() != null) {
                contentValues.put("\"value\"", obj.getValue());
            }
            if (obj.getLocal() != null) {
                // Android binds a Boolean as 1 or 0, which the retriever's getInt(...) != 0 turns
                // back into the flag.
                contentValues.put("\"local\"", obj.getLocal());
            }
            if (obj.getClock() != null) {
                contentValues.put("\"clock\"", obj.getClock());
            }
            if (obj.getLastUpdate() != null) {
                // Integer division truncates to whole seconds, so 5999 ms is stored as 5 and the
                // milliseconds are lost.
                contentValues.put("\"lastUpdate\"", obj.getLastUpdate().getTime() / 1000);
            }
            if (obj.getLive() != null) {
                contentValues.put("\"live\"", obj.getLive());
            }
        return contentValues;
    }

    /**
     * Each column is gated on FieldSelections.isSelected with a null selection. For a column that
     * passes, a null property becomes an explicit SQL NULL instead of being omitted, so update
     * overwrites that column rather than keeping its value.
     */
    public static ContentValues toContentValuesWithNulls(DAOTag obj) {
        ContentValues contentValues = new ContentValues();
        if (FieldSelections.isSelected("id", null)) {
            if (obj.getId() != null) {
                contentValues.put("\"id\"", obj.getId());
            } else {
                contentValues.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("value", null)) {
            if (obj.getValue() != null) {
                contentValues.put("\"value\"", obj.getValue());
            } else {
                contentValues.putNull("\"value\"");
            }
        }
        if (FieldSelections.isSelected("local", null)) {
            if (obj.getLocal() != null) {
                contentValues.put("\"local\"", obj.getLocal());
            } else {
                contentValues.putNull("\"local\"");
            }
        }
        if (FieldSelections.isSelected("clock", null)) {
            if (obj.getClock() != null) {
                contentValues.put("\"clock\"", obj.getClock());
            } else {
                contentValues.putNull("\"clock\"");
            }
        }
        if (FieldSelections.isSelected("lastUpdate", null)) {
            if (obj.getLastUpdate() != null) {
                // Same seconds encoding as toContentValues: getTime() / 1000, truncated.
                contentValues.put("\"lastUpdate\"", obj.getLastUpdate().getTime() / 1000);
            } else {
                contentValues.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isSelected("live", null)) {
            if (obj.getLive() != null) {
                contentValues.put("\"live\"", obj.getLive());
            } else {
                contentValues.putNull("\"live\"");
            }
        }
        return contentValues;
    }

    /**
     * Builds the same conditions as the retriever's buildWhere, but with unqualified column names,
     * since UPDATE names its table separately. filter must not be null, because isEmpty() is
     * called on it without a check. An empty filter gives an empty selection, which makes update
     * change every row of the table.
     */
    public static WhereClause buildWhere(TagFilter filter) {
        List<String> whereArgs = new LinkedList<>();
        String where = "";
        if (!filter.isEmpty()) {
            boolean and = false;
            if (filter.ids != null) {
                // An empty array writes 0=1, so no row is updated, while a null array adds no
                // condition.
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"id\" IN (";
                    // The counter advances to whatever o0_2.addBindArg returns for the element,
                    // whereArgs, i and 1. ids {"a","b"} give "id" IN (?,?).
                    for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], whereArgs, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
                and = true;
            }
            if (filter.values != null) {
                if (and) {
                    where += " AND ";
                }
                if (filter.values.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"value\" IN (";
                    for (int i = 0; i < filter.values.length; i = o0_2.addBindArg(filter.values[i], whereArgs, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
                and = true;
            }
            if (filter.local != null) {
                if (and) {
                    where += " AND ";
                }
                where += "\"local\" = ?";
                // The one ? must be matched by the entry BindArgs.addBooleanArg adds to whereArgs.
                BindArgs.addBooleanArg(filter.local, whereArgs);
                and = true;
            }
            if (filter.live != null) {
                if (and) {
                    where += " AND ";
                }
                where += "\"live\" = ?";
                BindArgs.addBooleanArg(filter.live, whereArgs);
                and = true;
            }
            if (filter.clockGreaterThan != null) {
                if (and) {
                    where += " AND ";
                }
                where += "\"clock\" > ?";
                whereArgs.add(String.valueOf(filter.clockGreaterThan));
                and = true;
            }
            // This adds the same clock > ? test as clockGreaterThan. Both are ANDed when set, so
            // the larger bound decides.
            if (filter.clockAfter != null) {
                if (and) {
                    where += " AND ";
                }
                where += "\"clock\" > ?";
                whereArgs.add(String.valueOf(filter.clockAfter));
                and = true;
            }
            if (filter.clockAtMost != null) {
                if (and) {
                    where += " AND ";
                }
                where += "\"clock\" <= ?";
                whereArgs.add(String.valueOf(filter.clockAtMost));
                and = true;
            }
            if (filter.clock != null) {
                if (and) {
                    where += " AND ";
                }
                where += "\"clock\" = ?";
                whereArgs.add(String.valueOf(filter.clock));
                and = true;
            }
            // The pattern is bound as given, so wildcards come from the caller; SQLite's LIKE
            // ignores ASCII case by default. This is the last clause, so and stays unset.
            if (filter.valueLike != null) {
                if (and) {
                    where += " AND ";
                }
                where += "\"value\" LIKE ?";
                whereArgs.add(String.valueOf(filter.valueLike));
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }

    /**
     * Writes obj's selected columns, nulls included, into every row that matches filter, and
     * returns the number of rows changed. Under CONFLICT_FAIL a constraint violation stops the
     * statement with an exception, and rows changed before the failing one stay changed. That
     * exception, and an empty values set rejected by updateWithOnConflict, are wrapped in
     * DataAccessException.
     */
    public final Integer update(TagFilter filter, DAOTag obj) throws DataAccessException {
        System.currentTimeMillis();
        try {
            ContentValues values = toContentValuesWithNulls(obj);
            WhereClause whereClause = buildWhere(filter);
            String where = whereClause.selection;
            // updateWithOnConflict takes its arguments as String[], in the order of the ?
            // placeholders in where.
            String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            try {
                return database.updateWithOnConflict(tableName, values, where, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
}
