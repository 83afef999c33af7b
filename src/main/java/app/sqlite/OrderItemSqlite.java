/*
 * Converts order item objects into SQLite column values and turns an order item filter into a
 * parameterized WHERE clause, then uses both to delete or update rows of table_order_item.
 * toContentValues copies only the non-null fields, while toContentValuesWithNulls writes an
 * explicit NULL for every field it includes, so an update can clear columns. buildWhereClause
 * returns the selection text together with its bind arguments in placeholder order. delete and
 * update pass those to the SQLiteDatabase given at construction and wrap errors from the database
 * call in DataAccessException.
 */
package app.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOOrderItemImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import he.OrderItemFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;

/**
 * The converters and buildWhereClause are static and need no instance; only delete and update use
 * the database handle held by an instance.
 */
public final class OrderItemSqlite {

    /**
     * Log tag checked with Log.isLoggable at INFO level in the finally blocks of delete and
     * update.
     */
    public static final String TAG = "SQLITE_MANAGE";

    static {
        // created on class load, never kept
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Handle used by delete and update; this class stores it as given and neither opens nor closes
     * it.
     */
    public final SQLiteDatabase database;

    /**
     * Keeps the given database; no query runs until delete or update is called.
     */
    public OrderItemSqlite(@NonNull final SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * A null field gets no entry at all, so a statement built from these values leaves that column
     * untouched or at its default, never set to NULL.
     */
    @NonNull
    public static ContentValues toContentValues(@NonNull final DAOOrderItemImpl daoInstance) {
        final ContentValues result = new ContentValues();
        if (daoInstance.id != null) {
            // Keys carry their own double quotes, so SQLite reads each one as a quoted identifier
            // rather than a bare word.
            result.put("\"id\"", daoInstance.id);
        }
        if (daoInstance.idOrder != null) {
            result.put("\"idOrder\"", daoInstance.idOrder);
        }
        if (daoInstance.updated != null) {
            result.put("\"updated\"", daoInstance.updated);
        }
        if (daoInstance.quantity != null) {
            // Decimal fields are stored as plain strings, so new BigDecimal("1E+2") becomes "100"
            // instead of the exponent form "1E+2" that toString would give.
            result.put("\"quantity\"", daoInstance.quantity.toPlainString());
        }
        if (daoInstance.course != null) {
            result.put("\"course\"", daoInstance.course);
        }
        if (daoInstance.price != null) {
            result.put("\"price\"", daoInstance.price.toPlainString());
        }
        if (daoInstance.rowNumber != null) {
            result.put("\"rowNumber\"", daoInstance.rowNumber);
        }
        if (daoInstance.idSku != null) {
            result.put("\"idSku\"", daoInstance.idSku);
        }
        if (daoInstance.note != null) {
            result.put("\"note\"", daoInstance.note);
        }
        if (daoInstance.paidQuantity != null) {
            result.put("\"paidQuantity\"", daoInstance.paidQuantity);
        }
        if (daoInstance.idSalesMode != null) {
            result.put("\"idSalesMode\"", daoInstance.idSalesMode);
        }
        if (daoInstance.idUser != null) {
            result.put("\"idUser\"", daoInstance.idUser);
        }
        if (daoInstance.menu != null) {
            result.put("\"menu\"", daoInstance.menu);
        }
        if (daoInstance.idMenuOrderItem != null) {
            result.put("\"idMenuOrderItem\"", daoInstance.idMenuOrderItem);
        }
        if (daoInstance.idMenuCourse != null) {
            result.put("\"idMenuCourse\"", daoInstance.idMenuCourse);
        }
        if (daoInstance.multiplier != null) {
            result.put("\"multiplier\"", daoInstance.multiplier.toPlainString());
        }
        if (daoInstance.menuNumber != null) {
            result.put("\"menuNumber\"", daoInstance.menuNumber);
        }
        if (daoInstance.weight != null) {
            result.put("\"weight\"", daoInstance.weight.toPlainString());
        }
        if (daoInstance.composition != null) {
            result.put("\"composition\"", daoInstance.composition);
        }
        if (daoInstance.componentPrice != null) {
            result.put("\"componentPrice\"", daoInstance.componentPrice.toPlainString());
        }
        if (daoInstance.idOrderTag != null) {
            result.put("\"idOrderTag\"", daoInstance.idOrderTag);
        }
        if (daoInstance.variation != null) {
            result.put("\"variation\"", daoInstance.variation.toPlainString());
        }
        if (daoInstance.percentageVariation != null) {
            result.put("\"percentageVariation\"", daoInstance.percentageVariation.toPlainString());
        }
        if (daoInstance.variationType != null) {
            // variationType is stored as the text of its toString, so reading it back depends on
            // that text.
            result.put("\"variationType\"", daoInstance.variationType.toString());
        }
        if (daoInstance.idPresetVariation != null) {
            result.put("\"idPresetVariation\"", daoInstance.idPresetVariation);
        }
        // clock, lastUpdate and live are read through getters, unlike the fields above, which are
        // read directly.
        if (daoInstance.getClock() != null) {
            result.put("\"clock\"", daoInstance.getClock());
        }
        if (daoInstance.getLastUpdate() != null) {
            // lastUpdate is stored as getTime() divided by 1000, so a value of 1700000000123 is
            // stored as 1700000000 and the remainder is dropped.
            result.put("\"lastUpdate\"", daoInstance.getLastUpdate().getTime() / 1000);
        }
        if (daoInstance.getLive() != null) {
            result.put("\"live\"", daoInstance.getLive());
        }
        return result;
    }

    /**
     * Used by update: every field that FieldSelections.isIncluded accepts gets an entry, holding
     * NULL when the field is null, so a null clears the column. A field that isIncluded rejects
     * gets no entry and its column keeps its value. The same quoting and number conversions as
     * toContentValues apply.
     */
    @NonNull
    public static ContentValues toContentValuesWithNulls(@NonNull final DAOOrderItemImpl daoInstance) {
        final ContentValues result = new ContentValues();
        // Each field name is checked with a null second argument; the result alone decides whether
        // the column takes part in the update.
        if (FieldSelections.isIncluded( "id", null)) {
            if (daoInstance.id != null) {
                result.put("\"id\"", daoInstance.id);
            } else {
                // putNull gives the key an explicit NULL value, which the update then writes into
                // the column.
                result.putNull("\"id\"");
            }
        }
        if (FieldSelections.isIncluded( "idOrder", null)) {
            if (daoInstance.idOrder != null) {
                result.put("\"idOrder\"", daoInstance.idOrder);
            } else {
                result.putNull("\"idOrder\"");
            }
        }
        if (FieldSelections.isIncluded( "updated", null)) {
            if (daoInstance.updated != null) {
                result.put("\"updated\"", daoInstance.updated);
            } else {
                result.putNull("\"updated\"");
            }
        }
        if (FieldSelections.isIncluded( "quantity", null)) {
            if (daoInstance.quantity != null) {
                result.put("\"quantity\"", daoInstance.quantity.toPlainString());
            } else {
                result.putNull("\"quantity\"");
            }
        }
        if (FieldSelections.isIncluded( "course", null)) {
            if (daoInstance.course != null) {
                result.put("\"course\"", daoInstance.course);
            } else {
                result.putNull("\"course\"");
            }
        }
        if (FieldSelections.isIncluded( "price", null)) {
            if (daoInstance.price != null) {
                result.put("\"price\"", daoInstance.price.toPlainString());
            } else {
                result.putNull("\"price\"");
            }
        }
        if (FieldSelections.isIncluded( "rowNumber", null)) {
            if (daoInstance.rowNumber != null) {
                result.put("\"rowNumber\"", daoInstance.rowNumber);
            } else {
                result.putNull("\"rowNumber\"");
            }
        }
        if (FieldSelections.isIncluded( "idSku", null)) {
            if (daoInstance.idSku != null) {
                result.put("\"idSku\"", daoInstance.idSku);
            } else {
                result.putNull("\"idSku\"");
            }
        }
        if (FieldSelections.isIncluded( "note", null)) {
            if (daoInstance.note != null) {
                result.put("\"note\"", daoInstance.note);
            } else {
                result.putNull("\"note\"");
            }
        }
        if (FieldSelections.isIncluded( "paidQuantity", null)) {
            if (daoInstance.paidQuantity != null) {
                result.put("\"paidQuantity\"", daoInstance.paidQuantity);
            } else {
                result.putNull("\"paidQuantity\"");
            }
        }
        if (FieldSelections.isIncluded( "idSalesMode", null)) {
            if (daoInstance.idSalesMode != null) {
                result.put("\"idSalesMode\"", daoInstance.idSalesMode);
            } else {
                result.putNull("\"idSalesMode\"");
            }
        }
        if (FieldSelections.isIncluded( "idUser", null)) {
            if (daoInstance.idUser != null) {
                result.put("\"idUser\"", daoInstance.idUser);
            } else {
                result.putNull("\"idUser\"");
            }
        }
        if (FieldSelections.isIncluded( "menu", null)) {
            if (daoInstance.menu != null) {
                result.put("\"menu\"", daoInstance.menu);
            } else {
                result.putNull("\"menu\"");
            }
        }
        if (FieldSelections.isIncluded( "idMenuOrderItem", null)) {
            if (daoInstance.idMenuOrderItem != null) {
                result.put("\"idMenuOrderItem\"", daoInstance.idMenuOrderItem);
            } else {
                result.putNull("\"idMenuOrderItem\"");
            }
        }
        if (FieldSelections.isIncluded( "idMenuCourse", null)) {
            if (daoInstance.idMenuCourse != null) {
                result.put("\"idMenuCourse\"", daoInstance.idMenuCourse);
            } else {
                result.putNull("\"idMenuCourse\"");
            }
        }
        if (FieldSelections.isIncluded( "multiplier", null)) {
            if (daoInstance.multiplier != null) {
                result.put("\"multiplier\"", daoInstance.multiplier.toPlainString());
            } else {
                result.putNull("\"multiplier\"");
            }
        }
        if (FieldSelections.isIncluded( "menuNumber", null)) {
            if (daoInstance.menuNumber != null) {
                result.put("\"menuNumber\"", daoInstance.menuNumber);
            } else {
                result.putNull("\"menuNumber\"");
            }
        }
        if (FieldSelections.isIncluded( "weight", null)) {
            if (daoInstance.weight != null) {
                result.put("\"weight\"", daoInstance.weight.toPlainString());
            } else {
                result.putNull("\"weight\"");
            }
        }
        if (FieldSelections.isIncluded( "composition", null)) {
            if (daoInstance.composition != null) {
                result.put("\"composition\"", daoInstance.composition);
            } else {
                result.putNull("\"composition\"");
            }
        }
        if (FieldSelections.isIncluded( "componentPrice", null)) {
            if (daoInstance.componentPrice != null) {
                result.put("\"componentPrice\"", daoInstance.componentPrice.toPlainString());
            } else {
                result.putNull("\"componentPrice\"");
            }
        }
        if (FieldSelections.isIncluded( "idOrderTag", null)) {
            if (daoInstance.idOrderTag != null) {
                result.put("\"idOrderTag\"", daoInstance.idOrderTag);
            } else {
                result.putNull("\"idOrderTag\"");
            }
        }
        if (FieldSelections.isIncluded( "variation", null)) {
            if (daoInstance.variation != null) {
                result.put("\"variation\"", daoInstance.variation.toPlainString());
            } else {
                result.putNull("\"variation\"");
            }
        }
        if (FieldSelections.isIncluded( "percentageVariation", null)) {
            if (daoInstance.percentageVariation != null) {
                result.put("\"percentageVariation\"", daoInstance.percentageVariation.toPlainString());
            } else {
                result.putNull("\"percentageVariation\"");
            }
        }
        if (FieldSelections.isIncluded( "variationType", null)) {
            if (daoInstance.variationType != null) {
                result.put("\"variationType\"", daoInstance.variationType.toString());
            } else {
                result.putNull("\"variationType\"");
            }
        }
        if (FieldSelections.isIncluded( "idPresetVariation", null)) {
            if (daoInstance.idPresetVariation != null) {
                result.put("\"idPresetVariation\"", daoInstance.idPresetVariation);
            } else {
                result.putNull("\"idPresetVariation\"");
            }
        }
        // clock, lastUpdate and live go through the same getters as in toContentValues, with the
        // same include check.
        if (FieldSelections.isIncluded( "clock", null)) {
            if (daoInstance.getClock() != null) {
                result.put("\"clock\"", daoInstance.getClock());
            } else {
                result.putNull("\"clock\"");
            }
        }
        if (FieldSelections.isIncluded( "lastUpdate", null)) {
            if (daoInstance.getLastUpdate() != null) {
                // Same seconds conversion as toContentValues, so both converters store lastUpdate
                // in one unit.
                result.put("\"lastUpdate\"", daoInstance.getLastUpdate().getTime() / 1000);
            } else {
                result.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isIncluded( "live", null)) {
            if (daoInstance.getLive() != null) {
                result.put("\"live\"", daoInstance.getLive());
            } else {
                result.putNull("\"live\"");
            }
        }
        return result;
    }

    /**
     * Each non-null filter part adds one condition, and the conditions are joined with AND. Every
     * value is sent as a ? bind argument and added to whereArgs in the same order as its
     * placeholder. An empty filter gives an empty selection and no arguments, which the
     * SQLiteDatabase delete and update calls treat as no WHERE clause, so every row matches.
     * Example: ids {"a","b"} and idSkus {"s"} give "id" IN (?,?) AND "idSku" IN (?) with arguments
     * a, b, s.
     */
    public static WhereClause buildWhereClause(@NonNull final OrderItemFilter2 filter) {
        final List<String> whereArgs = new LinkedList<>();
        String whereClause = "";
        if (!filter.isEmpty()) {
            boolean needAnd = false;
            if (filter.ids != null) {
                // An empty array gives the always-false 0=1, so the whole clause matches no rows;
                // this also avoids the invalid "IN ()".
                if (filter.ids.length == 0) {
                    whereClause += "0=1";
                } else {
                    // One ? per element, separated by commas: three ids give IN (?,?,?).
                    whereClause += "\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; i += 1) {
                        if (i > 0) {
                            whereClause += ",";
                        }
                        whereClause += "?";
                        whereArgs.add(filter.ids[i]);
                    }
                    whereClause += ")";
                }
                // Set after any list condition, whether empty or not, so the next condition is
                // preceded by " AND ".
                needAnd = true;
            }
            // The idOrders, idSkus and idMenuOrderItems conditions follow the same pattern as ids:
            // 0=1 for an empty array, otherwise an IN list of placeholders.
            if (filter.idOrders != null) {
                if (needAnd) {
                    whereClause += " AND ";
                }
                if (filter.idOrders.length == 0) {
                    whereClause += "0=1";
                } else {
                    whereClause += "\"idOrder\" IN (";
                    for (int i = 0; i < filter.idOrders.length; i += 1) {
                        if (i > 0) {
                            whereClause += ",";
                        }
                        whereClause += "?";
                        whereArgs.add(filter.idOrders[i]);
                    }
                    whereClause += ")";
                }
                needAnd = true;
            }
            if (filter.idSkus != null) {
                if (needAnd) {
                    whereClause += " AND ";
                }
                if (filter.idSkus.length == 0) {
                    whereClause += "0=1";
                } else {
                    whereClause += "\"idSku\" IN (";
                    for (int i = 0; i < filter.idSkus.length; i += 1) {
                        if (i > 0) {
                            whereClause += ",";
                        }
                        whereClause += "?";
                        whereArgs.add(filter.idSkus[i]);
                    }
                    whereClause += ")";
                }
                needAnd = true;
            }
            if (filter.idMenuOrderItems != null) {
                if (needAnd) {
                    whereClause += " AND ";
                }
                if (filter.idMenuOrderItems.length == 0) {
                    whereClause += "0=1";
                } else {
                    whereClause += "\"idMenuOrderItem\" IN (";
                    for (int i = 0; i < filter.idMenuOrderItems.length; i += 1) {
                        if (i > 0) {
                            whereClause += ",";
                        }
                        whereClause += "?";
                        whereArgs.add(filter.idMenuOrderItems[i]);
                    }
                    whereClause += ")";
                }
                needAnd = true;
            }
            // clockGreaterThan and clockAfter both produce "clock" > ?; when both are set, both
            // conditions are ANDed, so the larger bound decides.
            if (filter.clockGreaterThan != null) {
                if (needAnd) {
                    whereClause += " AND ";
                }
                whereClause += "\"clock\" > ?";
                // The value is turned into a string by String.valueOf before binding, because the
                // argument list holds only strings.
                whereArgs.add(String.valueOf(filter.clockGreaterThan));
                needAnd = true;
            }
            if (filter.clockAfter != null) {
                if (needAnd) {
                    whereClause += " AND ";
                }
                whereClause += "\"clock\" > ?";
                whereArgs.add(String.valueOf(filter.clockAfter));
                needAnd = true;
            }
            // The clock bounds combine: clockGreaterThan 5 and clockUpTo 9 give "clock" > ? AND
            // "clock" <= ? with arguments 5 and 9.
            if (filter.clockUpTo != null) {
                if (needAnd) {
                    whereClause += " AND ";
                }
                whereClause += "\"clock\" <= ?";
                whereArgs.add(String.valueOf(filter.clockUpTo));
                needAnd = true;
            }
            if (filter.clockEquals != null) {
                if (needAnd) {
                    whereClause += " AND ";
                }
                whereClause += "\"clock\" = ?";
                whereArgs.add(String.valueOf(filter.clockEquals));
                needAnd = true;
            }
            // live is the last condition, so needAnd is not set afterwards. The argument comes
            // from BindArgs.addBooleanArg, which has to append exactly one value to match the
            // single placeholder.
            if (filter.live != null) {
                if (needAnd) {
                    whereClause += " AND ";
                }
                whereClause += "\"live\" = ?";
                BindArgs.addBooleanArg(filter.live, whereArgs);
            }
        }
        // The selection and its arguments are returned together so callers keep them paired in the
        // same order.
        return new WhereClause(whereClause, whereArgs, 0);
    }

    /**
     * Returns the number of rows deleted, as reported by SQLiteDatabase.delete. An empty filter
     * deletes every row in the table, and a filter containing an empty id array deletes none.
     */
    @NonNull
    public final Integer delete(@NonNull final OrderItemFilter2 filter) throws DataAccessException {
        // timing is taken but not logged
        System.currentTimeMillis();
        try {
            // buildWhereClause runs outside the inner try, so an exception it throws propagates
            // without being wrapped in DataAccessException.
            final WhereClause whereClause = buildWhereClause(filter);
            try {
                // The argument list becomes an array in list order, which keeps each value matched
                // to its placeholder in the selection.
                return database.delete("table_order_item", whereClause.selection, whereClause.args.toArray(new String[whereClause.args.size()]));
            } catch (final Throwable exc) {
                // Any Throwable from the database call, errors included, is rethrown as
                // DataAccessException with the original as its cause.
                throw new DataAccessException(exc);
            }
        } finally {
            // The finally block runs after both a normal return and a thrown DataAccessException.
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Writes the filtered rows with toContentValuesWithNulls, so every included field that is null
     * on the object sets its column to NULL. Returns the number of rows changed, and an empty
     * filter updates every row in the table.
     */
    @NonNull
    public final Integer update(@NonNull final OrderItemFilter2 filter, @NonNull final DAOOrderItemImpl daoInstance) throws DataAccessException {
        // timing is taken but not logged
        System.currentTimeMillis();
        try {
            // Values are built before the WHERE clause; neither step touches the database, and
            // errors in them are not wrapped.
            final ContentValues initialValues = toContentValuesWithNulls(daoInstance);
            final WhereClause whereClause = buildWhereClause(filter);
            try {
                // CONFLICT_FAIL makes a constraint violation stop the statement with an error,
                // which is then wrapped below. Android rejects an empty ContentValues with an
                // IllegalArgumentException, so an update whose columns are all excluded also ends
                // here as a DataAccessException.
                return database.updateWithOnConflict("table_order_item", initialValues, whereClause.selection, whereClause.args.toArray(new String[whereClause.args.size()]), SQLiteDatabase.CONFLICT_FAIL);
            } catch (final Throwable exc) {
                throw new DataAccessException(exc);
            }
        } finally {
            // As in delete, this block runs whether the update returned or threw.
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
}
