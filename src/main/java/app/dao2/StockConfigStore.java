/*
 * Maps stock configuration entities to SQLite column values, turns stock filters into
 * parameterised WHERE clauses, and runs filtered updates on the "stock_config" table. update
 * builds partial values with toPartialContentValues and a clause with bound arguments with
 * buildWhereClause, then runs them through the SQLiteDatabase given at construction. Errors from
 * that call become DataAccessException.
 */
package app.dao2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;

import app.dal.filter.ItemStockFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;

import com.torvifen.fenlevia.dal.items.entity.DAOStockConfig;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class StockConfigStore {

    public static final String TAG = "SQLITE_MANAGE";
    private static final DateFormat DAL_DATE_TIME_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            Locale.ENGLISH
    );
    /**
     * Database handle used by update; owned and managed outside this class.
     */
    public final SQLiteDatabase database;

    public StockConfigStore(SQLiteDatabase database) {this.database = database;}

    /**
     * Omits each null field, so that column is left out of the statement instead of being set to
     * NULL. Column names are double-quoted so they are used exactly.
     */
    @NonNull
    public static ContentValues toContentValues(@NonNull DAOStockConfig item) {
        final ContentValues contentValues = new ContentValues();
        if (item.getId() != null) {
            contentValues.put("\"id\"", item.getId());
        }
        if (item.getIdSku() != null) {
            contentValues.put("\"idSku\"", item.getIdSku());
        }
        if (item.getWarningLevel() != null) {
            contentValues.put("\"warningLevel\"", item.getWarningLevel().toPlainString());
        }
        if (item.getClock() != null) {
            contentValues.put("\"clock\"", item.getClock());
        }
        if (item.getLastUpdate() != null) {
            // Milliseconds divided by 1000 with the remainder dropped; 90500 ms becomes 90
            // seconds.
            contentValues.put("\"lastUpdate\"", item.getLastUpdate().getTime() / 1000L);
        }
        if (item.getLive() != null) {
            contentValues.put("\"live\"", item.getLive());
        }
        return contentValues;
    }

    /**
     * Has no selection parameter: each column's inclusion is decided by FieldSelections.isIncluded
     * with a null selection. Included columns get the value or an explicit NULL, so a null field
     * clears the stored value.
     */
    @NonNull
    public static ContentValues toPartialContentValues(@NonNull DAOStockConfig item) {
        final ContentValues contentValues = new ContentValues();
        if (FieldSelections.isIncluded("id", null)) {
            if (item.getId() != null) {
                contentValues.put("\"id\"", item.getId());
            } else {
                contentValues.putNull("\"id\"");
            }
        }
        if (FieldSelections.isIncluded("idSku", null)) {
            if (item.getIdSku() != null) {
                contentValues.put("\"idSku\"", item.getIdSku());
            } else {
                contentValues.putNull("\"idSku\"");
            }
        }
        if (FieldSelections.isIncluded("warningLevel", null)) {
            if (item.getWarningLevel() != null) {
                contentValues.put("\"warningLevel\"", item.getWarningLevel().toPlainString());
            } else {
                contentValues.putNull("\"warningLevel\"");
            }
        }
        if (FieldSelections.isIncluded("clock", null)) {
            if (item.getClock() != null) {
                contentValues.put("\"clock\"", item.getClock());
            } else {
                contentValues.putNull("\"clock\"");
            }
        }
        if (FieldSelections.isIncluded("lastUpdate", null)) {
            if (item.getLastUpdate() != null) {
                contentValues.put("\"lastUpdate\"", item.getLastUpdate().getTime() / 1000L);
            } else {
                contentValues.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isIncluded("live", null)) {
            if (item.getLive() != null) {
                contentValues.put("\"live\"", item.getLive());
            } else {
                contentValues.putNull("\"live\"");
            }
        }
        return contentValues;
    }

    /**
     * Appends one AND-joined condition per non-null filter field and binds every value as a string
     * argument in placeholder order; an empty filter gives an empty clause with no arguments.
     */
    @NonNull
    public static WhereClause buildWhereClause(@NonNull ItemStockFilter filter) {
        String queryClause = "";
        final List<String> queryArgs = new LinkedList<String>();
        if (!filter.isEmpty()) {
            boolean addAndOperator = false;
            if (filter.ids != null) {
                // An empty array yields 0=1, which matches no rows, while a null array adds no
                // condition.
                if (0 < filter.ids.length) {
                    queryClause += "\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; i += 1) {
                        if (0 < i) {
                            queryClause += ",";
                        }
                        queryClause += "?";
                        queryArgs.add(String.valueOf(filter.ids[i]));
                    }
                    queryClause += ")";
                } else {
                    // An empty id list matches no rows
                    queryClause += "0=1";
                }
                addAndOperator = true;
            }
            // Each item id is bound to the idSku column.
            if (filter.itemIds != null) {
                if (addAndOperator) {
                    queryClause += " AND ";
                }
                if (0 < filter.itemIds.length) {
                    queryClause += "\"idSku\" IN (";
                    for (int i = 0; i < filter.itemIds.length; i += 1) {
                        if (0 < i) {
                            queryClause += ",";
                        }
                        queryClause += "?";
                        queryArgs.add(String.valueOf(filter.itemIds[i]));
                    }
                    queryClause += ")";
                } else {
                    queryClause += "0=1";
                }
                addAndOperator = true;
            }
            if (filter.active != null) {
                if (addAndOperator) {
                    queryClause += " AND ";
                }
                queryClause += "\"live\" = ?";
                // The active flag is compared with the live column as 1 or 0.
                queryArgs.add(String.valueOf(filter.active ? 1 : 0));
                addAndOperator = true;
            }
            if (filter.fromQuantity != null) {
                if (addAndOperator) {
                    queryClause += " AND ";
                }
                queryClause += "\"clock\" > ?";
                queryArgs.add(String.valueOf(filter.fromQuantity));
                addAndOperator = true;
            }
            if (filter.toQuantity != null) {
                if (addAndOperator) {
                    queryClause += " AND ";
                }
                queryClause += "\"clock\" > ?";
                queryArgs.add(String.valueOf(filter.toQuantity));
                addAndOperator = true;
            }
            if (filter.fromLevel != null) {
                if (addAndOperator) {
                    queryClause += " AND ";
                }
                queryClause += "\"clock\" <= ?";
                queryArgs.add(String.valueOf(filter.fromLevel));
                addAndOperator = true;
            }
            // Last condition, so it leaves addAndOperator unset; any condition added after it
            // needs the flag set here.
            if (filter.toLevel != null) {
                if (addAndOperator) {
                    queryClause += " AND ";
                }
                queryClause += "\"clock\" = ?";
                queryArgs.add(String.valueOf(filter.toLevel));
            }
        }
        return new WhereClause(queryClause, queryArgs, 0);
    }

    /**
     * Returns the count of updated rows. Because the filter may be empty, the clause can be empty,
     * and Android then runs the update with no WHERE, touching every row of stock_config.
     */
    @NonNull
    public final Integer update(@NonNull ItemStockFilter filter, DAOStockConfig item) throws DataAccessException {
        // The elapsed time is sampled but not reported.
        System.currentTimeMillis();
        try {
            final ContentValues contentValues = toPartialContentValues(item);
            final WhereClause whereClauseObj = buildWhereClause(filter);
            final String whereClause = whereClauseObj.selection;
            final List<String> whereClauseArgs = whereClauseObj.args;
            final String[] whereClauseArgArray = whereClauseArgs.toArray(
                    new String[whereClauseArgs.size()]
            );
            final int changes;
            try {
                // CONFLICT_FAIL raises an error on a constraint violation, which is then wrapped
                // below.
                changes = this.database.updateWithOnConflict(
                        "stock_config",
                        contentValues,
                        whereClause,
                        whereClauseArgArray,
                        SQLiteDatabase.CONFLICT_FAIL
                );
            } catch (final Throwable ex) {
                // Every Throwable, errors included, is rethrown as DataAccessException.
                throw new DataAccessException(ex);
            }
            return changes;
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
}
