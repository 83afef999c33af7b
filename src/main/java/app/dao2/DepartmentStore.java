/*
 * Maps department entities to SQLite column values, turns department filters into parameterised
 * WHERE clauses, and runs filtered updates on the "department" table. The update method ties these
 * together: it builds partial ContentValues from the entity and the field selection, builds the
 * clause and its bound arguments from the filter, and passes both to the SQLiteDatabase given at
 * construction. The full mapping in toContentValues leaves out null fields, while the partial
 * mapping writes an explicit NULL for each selected field that is null. Errors from the database
 * call reach the caller as DataAccessException.
 */
package app.dao2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dal.filter.DepartmentFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import com.torvifen.fenlevia.dal.items.entity.DAODepartment;
import com.torvifen.fenlevia.dal.items.entity.impl.DAODepartmentImpl;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class DepartmentStore {

    /**
     * Tag checked with Log.isLoggable in the finally block of update.
     */
    public static final String TAG = "SQLITE_MANAGE";
    private static final DateFormat DAL_DATE_TIME_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            Locale.ENGLISH
    );
    /**
     * Database handle shared by every call to update; the class neither opens nor closes it.
     */
    public final SQLiteDatabase database;

    public DepartmentStore(SQLiteDatabase database) {this.database = database;}

    /**
     * Builds values from the entity's public fields plus the clock, lastUpdate and live getters. A
     * null field adds no key at all, so the column is left out of the statement rather than set to
     * NULL. Keys are wrapped in double quotes, so SQLite reads them as exact column identifiers.
     */
    @NonNull
    public static ContentValues toContentValues(@NonNull DAODepartmentImpl instance) {
        final ContentValues contentValues = new ContentValues();
        if (instance.id != null) {
            contentValues.put("\"id\"", instance.id);
        }
        if (instance.idTax != null) {
            contentValues.put("\"idTax\"", instance.idTax);
        }
        if (instance.description != null) {
            contentValues.put("\"description\"", instance.description);
        }
        if (instance.descriptionLabel != null) {
            contentValues.put("\"descriptionLabel\"", instance.descriptionLabel);
        }
        if (instance.descriptionReceipt != null) {
            contentValues.put("\"descriptionReceipt\"", instance.descriptionReceipt);
        }
        if (instance.color != null) {
            contentValues.put("\"color\"", instance.color);
        }
        if (instance.starred != null) {
            contentValues.put("\"starred\"", instance.starred);
        }
        if (instance.local != null) {
            contentValues.put("\"local\"", instance.local);
        }
        if (instance.externalId != null) {
            contentValues.put("\"externalId\"", instance.externalId);
        }
        if (instance.amountLimit != null) {
            // Stored as the text of toPlainString rather than as a number.
            contentValues.put("\"amountLimit\"", instance.amountLimit.toPlainString());
        }
        if (instance.position != null) {
            contentValues.put("\"position\"", instance.position);
        }
        if (instance.salesType != null) {
            // The sales type is stored as the text of its toString.
            contentValues.put("\"salesType\"", instance.salesType.toString());
        }
        if (instance.localizedDescription != null) {
            contentValues.put("\"localizedDescription\"", instance.localizedDescription);
        }
        if (instance.localizedDescriptionLabel != null) {
            contentValues.put("\"localizedDescriptionLabel\"", instance.localizedDescriptionLabel);
        }
        if (instance.getClock() != null) {
            contentValues.put("\"clock\"", instance.getClock());
        }
        if (instance.getLastUpdate() != null) {
            // Converts milliseconds to whole seconds by integer division, which drops the
            // fraction; for example 90500 ms is stored as 90.
            contentValues.put("\"lastUpdate\"", instance.getLastUpdate().getTime() / 1000L);
        }
        if (instance.getLive() != null) {
            contentValues.put("\"live\"", instance.getLive());
        }
        return contentValues;
    }

    /**
     * For each column accepted by FieldSelections.isIncluded, writes the getter's value, or an
     * explicit NULL when it is null, so an update can clear a column. A column that is not
     * accepted adds no key and keeps its stored value. Conversions match toContentValues.
     */
    @NonNull
    public static ContentValues toPartialContentValues(@NonNull DAODepartment instance, @Nullable FieldSelection selection) {
        final ContentValues contentValues = new ContentValues();
        if (FieldSelections.isIncluded("id", selection)) {
            if (instance.getId() != null) {
                contentValues.put("\"id\"", instance.getId());
            } else {
                // putNull, unlike skipping the key, makes the update write SQL NULL into this
                // column.
                contentValues.putNull("\"id\"");
            }
        }
        if (FieldSelections.isIncluded("idTax", selection)) {
            if (instance.getIdTax() != null) {
                contentValues.put("\"idTax\"", instance.getIdTax());
            } else {
                contentValues.putNull("\"idTax\"");
            }
        }
        if (FieldSelections.isIncluded("description", selection)) {
            if (instance.getDescription() != null) {
                contentValues.put("\"description\"", instance.getDescription());
            } else {
                contentValues.putNull("\"description\"");
            }
        }
        if (FieldSelections.isIncluded("descriptionLabel", selection)) {
            if (instance.getDescriptionLabel() != null) {
                contentValues.put("\"descriptionLabel\"", instance.getDescriptionLabel());
            } else {
                contentValues.putNull("\"descriptionLabel\"");
            }
        }
        if (FieldSelections.isIncluded("descriptionReceipt", selection)) {
            if (instance.getDescriptionReceipt() != null) {
                contentValues.put("\"descriptionReceipt\"", instance.getDescriptionReceipt());
            } else {
                contentValues.putNull("\"descriptionReceipt\"");
            }
        }
        if (FieldSelections.isIncluded("color", selection)) {
            if (instance.getColor() != null) {
                contentValues.put("\"color\"", instance.getColor());
            } else {
                contentValues.putNull("\"color\"");
            }
        }
        if (FieldSelections.isIncluded("starred", selection)) {
            if (instance.getStarred() != null) {
                contentValues.put("\"starred\"", instance.getStarred());
            } else {
                contentValues.putNull("\"starred\"");
            }
        }
        if (FieldSelections.isIncluded("local", selection)) {
            if (instance.getLocal() != null) {
                contentValues.put("\"local\"", instance.getLocal());
            } else {
                contentValues.putNull("\"local\"");
            }
        }
        if (FieldSelections.isIncluded("externalId", selection)) {
            if (instance.getExternalId() != null) {
                contentValues.put("\"externalId\"", instance.getExternalId());
            } else {
                contentValues.putNull("\"externalId\"");
            }
        }
        if (FieldSelections.isIncluded("amountLimit", selection)) {
            if (instance.getAmountLimit() != null) {
                contentValues.put("\"amountLimit\"", instance.getAmountLimit().toPlainString());
            } else {
                contentValues.putNull("\"amountLimit\"");
            }
        }
        if (FieldSelections.isIncluded("position", selection)) {
            if (instance.getPosition() != null) {
                contentValues.put("\"position\"", instance.getPosition());
            } else {
                contentValues.putNull("\"position\"");
            }
        }
        if (FieldSelections.isIncluded("salesType", selection)) {
            if (instance.getSalesType() != null) {
                contentValues.put("\"salesType\"", instance.getSalesType().toString());
            } else {
                contentValues.putNull("\"salesType\"");
            }
        }
        if (FieldSelections.isIncluded("localizedDescription", selection)) {
            if (instance.getLocalizedDescription() != null) {
                contentValues.put("\"localizedDescription\"", instance.getLocalizedDescription());
            } else {
                contentValues.putNull("\"localizedDescription\"");
            }
        }
        if (FieldSelections.isIncluded("localizedDescriptionLabel", selection)) {
            if (instance.getLocalizedDescriptionLabel() != null) {
                contentValues.put("\"localizedDescriptionLabel\"", instance.getLocalizedDescriptionLabel());
            } else {
                contentValues.putNull("\"localizedDescriptionLabel\"");
            }
        }
        if (FieldSelections.isIncluded("clock", selection)) {
            if (instance.getClock() != null) {
                contentValues.put("\"clock\"", instance.getClock());
            } else {
                contentValues.putNull("\"clock\"");
            }
        }
        if (FieldSelections.isIncluded("lastUpdate", selection)) {
            if (instance.getLastUpdate() != null) {
                // Same milliseconds-to-seconds truncation as in toContentValues.
                contentValues.put("\"lastUpdate\"", instance.getLastUpdate().getTime() / 1000L);
            } else {
                contentValues.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isIncluded("live", selection)) {
            if (instance.getLive() != null) {
                contentValues.put("\"live\"", instance.getLive());
            } else {
                contentValues.putNull("\"live\"");
            }
        }
        return contentValues;
    }

    /**
     * Joins one condition per non-null filter field with AND and binds every value through a "?"
     * placeholder, so values never enter the SQL text. For example, ids {3, 7} with starred true
     * gives "id" IN (?,?) AND "starred" = ? with arguments "3", "7", "1". An empty filter yields
     * an empty clause and no arguments.
     */
    @NonNull
    public static WhereClause buildWhereClause(@NonNull DepartmentFilter2 filter) {
        String queryClause = "";
        final List<String> queryArgs = new LinkedList<String>();
        if (!filter.isEmpty()) {
            // Tells each later condition whether an AND must come before it; each block that
            // appends text sets it.
            boolean addAndOperator = false;
            if (filter.ids != null) {
                // A null id array adds no condition, but an empty one adds a condition that is
                // always false.
                if (0 < filter.ids.length) {
                    queryClause += "\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; i += 1) {
                        if (0 < i) {
                            queryClause += ",";
                        }
                        queryClause += "?";
                        // One argument per element, in the same order as the placeholders,
                        // converted with String.valueOf.
                        queryArgs.add(String.valueOf(filter.ids[i]));
                    }
                    queryClause += ")";
                } else {
                    // An empty id list matches no rows
                    queryClause += "0=1";
                }
                addAndOperator = true;
            }
            if (filter.description != null) {
                if (addAndOperator) {
                    queryClause += " AND ";
                }
                // LIKE is given the description as it is, so any % or _ wildcards must already be
                // in the filter value.
                queryClause += "\"description\" LIKE ?";
                queryArgs.add(String.valueOf(filter.description));
                addAndOperator = true;
            }
            if (filter.starred != null) {
                if (addAndOperator) {
                    queryClause += " AND ";
                }
                queryClause += "\"starred\" = ?";
                // Booleans are bound as 1 or 0.
                queryArgs.add(String.valueOf(filter.starred ? 1 : 0));
                addAndOperator = true;
            }
            if (filter.live != null) {
                if (addAndOperator) {
                    queryClause += " AND ";
                }
                queryClause += "\"live\" = ?";
                queryArgs.add(String.valueOf(filter.live ? 1 : 0));
                addAndOperator = true;
            }
            if (filter.clockFrom != null) {
                if (addAndOperator) {
                    queryClause += " AND ";
                }
                // Strict lower bound: rows whose clock equals clockFrom are excluded.
                queryClause += "\"clock\" > ?";
                queryArgs.add(String.valueOf(filter.clockFrom));
                addAndOperator = true;
            }
            if (filter.zeroClock != null) {
                if (addAndOperator) {
                    queryClause += " AND ";
                }
                queryClause += "\"clock\" > ?";
                queryArgs.add(String.valueOf(filter.zeroClock));
                addAndOperator = true;
            }
            if (filter.clockTo != null) {
                if (addAndOperator) {
                    queryClause += " AND ";
                }
                // Inclusive upper bound, so clockFrom 10 with clockTo 20 keeps clocks 11 through
                // 20.
                queryClause += "\"clock\" <= ?";
                queryArgs.add(String.valueOf(filter.clockTo));
                addAndOperator = true;
            }
            if (filter.clock != null) {
                if (addAndOperator) {
                    queryClause += " AND ";
                }
                queryClause += "\"clock\" = ?";
                queryArgs.add(String.valueOf(filter.clock));
                addAndOperator = true;
            }
            if (filter.taxIds != null) {
                if (addAndOperator) {
                    queryClause += " AND ";
                }
                // As with ids, an empty tax id array produces 0=1 and matches nothing.
                if (0 < filter.taxIds.length) {
                    queryClause += "\"idTax\" IN (";
                    for (int i = 0; i < filter.taxIds.length; i += 1) {
                        if (0 < i) {
                            queryClause += ",";
                        }
                        queryClause += "?";
                        queryArgs.add(String.valueOf(filter.taxIds[i]));
                    }
                    queryClause += ")";
                } else {
                    queryClause += "0=1";
                }
                addAndOperator = true;
            }
            if (filter.externalIds != null) {
                if (addAndOperator) {
                    queryClause += " AND ";
                }
                if (0 < filter.externalIds.length) {
                    queryClause += "\"externalId\" IN (";
                    for (int i = 0; i < filter.externalIds.length; i += 1) {
                        if (0 < i) {
                            queryClause += ",";
                        }
                        queryClause += "?";
                        queryArgs.add(String.valueOf(filter.externalIds[i]));
                    }
                    queryClause += ")";
                } else {
                    queryClause += "0=1";
                }
                addAndOperator = true;
            }
            // Last condition, so it does not set addAndOperator; a condition added after it must
            // set the flag here first.
            if (filter.local != null) {
                if (addAndOperator) {
                    queryClause += " AND ";
                }
                queryClause += "\"local\" = ?";
                queryArgs.add(String.valueOf(filter.local ? 1 : 0));
            }
        }
        return new WhereClause(queryClause, queryArgs, 0);
    }

    /**
     * Returns the number of rows updated. If the filter is empty the clause is empty, and Android
     * then adds no WHERE, so every row in the table is updated. If the selection leaves the values
     * empty, the platform rejects the call, and that error is wrapped like any other.
     */
    @NonNull
    public final Integer update(@NonNull DepartmentFilter2 filter, DAODepartment instance, @Nullable FieldSelection selection) throws DataAccessException {
        // The elapsed time is sampled but not reported.
        System.currentTimeMillis();
        try {
            final ContentValues contentValues = toPartialContentValues(instance, selection);
            final WhereClause whereClauseObj = buildWhereClause(filter);
            final String whereClause = whereClauseObj.selection;
            final List<String> whereClauseArgs = whereClauseObj.args;
            // SQLiteDatabase takes the arguments as an array, in the order buildWhereClause added
            // them.
            final String[] whereClauseArgArray = whereClauseArgs.toArray(
                    new String[whereClauseArgs.size()]
            );
            final int changes;
            try {
                // CONFLICT_FAIL stops the statement at the first constraint violation and raises
                // an error, which the catch below wraps.
                changes = this.database.updateWithOnConflict(
                        "department",
                        contentValues,
                        whereClause,
                        whereClauseArgArray,
                        SQLiteDatabase.CONFLICT_FAIL
                );
            } catch (final Throwable ex) {
                // Catches Throwable, so errors as well as exceptions reach the caller as
                // DataAccessException.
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
