package app.fentemex.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.fentemex.entity.impl.DAOFenteMexImpl;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelections;

import sync.QueryOptions;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Turns DAOFenteMexImpl entities into column values and updates matching rows in tableName. Both
 * database and tableName must be set before update is called.
 */
public final class FenteMexWriter {

    /** The tag attached to the logs */
    public static final String TAG = "SQLITE_MANAGE";

    /** The database instance to be used */
    public SQLiteDatabase database;

    /** The table name that matches the entity */
    public String tableName;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Builds the content values from the DAOFenteMexImpl
     * 
     * @param entity the source entity
     * @return the ContentValues
     */
    public static ContentValues toContentValues(final DAOFenteMexImpl entity) {
        // Null attributes are left out entirely rather than written as NULL. When these values are
        // used for a write, the columns that were left out keep what is stored.
        final ContentValues contentValues = new ContentValues();

        if (entity.id != null) {
            contentValues.put("\"id\"", entity.id);
        }
        if (entity.description != null) {
            contentValues.put("\"description\"", entity.description);
        }
        if (entity.getClock() != null) {
            contentValues.put("\"clock\"", entity.getClock());
        }
        if (entity.getLastUpdate() != null) {
            // lastUpdate is stored as whole seconds. For example 1700000000999 ms becomes
            // 1700000000, and the remainder is dropped.
            contentValues.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000);
        }
        if (entity.getLive() != null) {
            contentValues.put("\"live\"", entity.getLive());
        }

        return contentValues;
    }

    /**
     * Builds the content values from the DAOFenteMexImpl, including a null value in case any attribute is not set
     * 
     * @param entity the source entity
     * @return the ContentValues
     */
    public static ContentValues toContentValuesWithNulls(final DAOFenteMexImpl entity) {
        // Unlike toContentValues, an unset attribute is written as an explicit NULL. An update
        // with these values therefore clears that column instead of keeping it.
        final ContentValues contentValues = new ContentValues();

        if (FieldSelections.isSelected("id", null)) {
            if (entity.id != null) {
                contentValues.put("\"id\"", entity.id);
            } else {
                contentValues.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("description", null)) {
            if (entity.description != null) {
                contentValues.put("\"description\"", entity.description);
            } else {
                contentValues.putNull("\"description\"");
            }
        }
        if (FieldSelections.isSelected("clock", null)) {
            if (entity.getClock() != null) {
                contentValues.put("\"clock\"", entity.getClock());
            } else {
                contentValues.putNull("\"clock\"");
            }
        }
        if (FieldSelections.isSelected("lastUpdate", null)) {
            if (entity.getLastUpdate() != null) {
                contentValues.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000);
            } else {
                contentValues.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isSelected("live", null)) {
            if (entity.getLive() != null) {
                contentValues.put("\"live\"", entity.getLive());
            } else {
                contentValues.putNull("\"live\"");
            }
        }

        return contentValues;
    }

    /**
     * Builds the WHERE clause
     * 
     * @param queryOptions the {@link QueryOptions}
     * @return the WHERE clause
     */
    public static WhereClause buildWhere(final QueryOptions queryOptions) {
        // queryOptions must not be null, because its fields are read without a check.
        String where = "";
        final List<String> whereArgs = new LinkedList<String>();
        // Only these six options are looked at. If none is set, where stays "" and update changes
        // every row in the table.
        if (queryOptions.ids != null || queryOptions.offset != null || queryOptions.active != null || queryOptions.createdFrom != null || queryOptions.createdTo != null || queryOptions.updatedAt != null) {
            boolean needsAnd = false;

            if (queryOptions.ids != null) {
                if (needsAnd) {
                    where += " AND ";
                    needsAnd = false;
                }
                // An empty ids array matches no rows (0=1), while a null one applies no id filter.
                if (queryOptions.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"id\" IN (";
                    // One placeholder per id, with arguments in the same order. For example
                    // {"x","y","z"} gives "id" IN (?,?,?).
                    for (int index = 0; index < queryOptions.ids.length; index++) {
                        final String value = queryOptions.ids[index];

                        if (index > 0) {
                            where += ",";
                        }

                        where += "?";
                        whereArgs.add(value);
                    }

                    where += ")";
                }
                needsAnd = true;
            }
            if (queryOptions.offset != null) {
                if (needsAnd) {
                    where += " AND ";
                    needsAnd = false;
                }

                where += "\"clock\" > ?";
                whereArgs.add(String.valueOf(queryOptions.offset));
                needsAnd = true;
            }
            if (queryOptions.active != null) {
                if (needsAnd) {
                    where += " AND ";
                    needsAnd = false;
                }

                where += "\"live\" = ?";
                // BindArgs.addBooleanArg must add exactly one argument for the single live placeholder, or every
                // argument after it binds to the wrong condition.
                BindArgs.addBooleanArg(queryOptions.active, whereArgs);
                needsAnd = true;
            }
            // minClock is strict like clockGreaterThan, and setting both adds two clock >
            // conditions joined with AND.
            if (queryOptions.createdFrom != null) {
                if (needsAnd) {
                    where += " AND ";
                    needsAnd = false;
                }

                where += "\"clock\" > ?";
                whereArgs.add(String.valueOf(queryOptions.createdFrom));
                needsAnd = true;
            }
            if (queryOptions.createdTo != null) {
                if (needsAnd) {
                    where += " AND ";
                    needsAnd = false;
                }

                where += "\"clock\" <= ?";
                whereArgs.add(String.valueOf(queryOptions.createdTo));
                needsAnd = true;
            }
            // exactClock is the last condition and does not set needsAnd. A condition added after
            // it must set needsAnd here.
            if (queryOptions.updatedAt != null) {
                if (needsAnd) {
                    where += " AND ";
                    needsAnd = false;
                }

                where += "\"clock\" = ?";
                whereArgs.add(String.valueOf(queryOptions.updatedAt));
            }
        }

        return new WhereClause(where, whereArgs, 0);
    }

    /**
     * Updates the rows matching the query options with the values of the entity
     *
     * @param queryOptions the {@link QueryOptions} selecting the rows
     * @param entity the source entity
     * @return the number of updated rows
     */
    public Integer update(final QueryOptions queryOptions, final DAOFenteMexImpl entity) throws DataAccessException {
        final long initialTime = System.currentTimeMillis();

        try {
            // The values include explicit NULLs, so every column not set on the entity is cleared
            // in every matched row.
            final ContentValues contentValues = toContentValuesWithNulls(entity);
            final WhereClause whereClause = buildWhere(queryOptions);
            final String where = whereClause.selection;
            final String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            final Integer result;

            try {
                // With CONFLICT_FAIL, a constraint violation stops the statement with an error,
                // and rows already changed by it stay changed. The error reaches the caller as a
                // DataAccessException, and on success the number of changed rows is returned.
                result = database.updateWithOnConflict(tableName, contentValues, where, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (final Throwable t2) {
                throw new DataAccessException(t2);
            }
            return result;
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long endTime = System.currentTimeMillis();
            }
        }
    }
}
