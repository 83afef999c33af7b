/*
 * Reads rows of the payment_device_map table into DAOAlroVioMapImpl objects for
 * RetrieverWithFilter callers. Before querying, retrieve builds three parts: buildColumns picks
 * the columns from the FieldSelection, buildSelection turns DeviceMapCriteria into a WHERE string
 * of ? placeholders with a matching argument list, and buildOrderBy turns the SortOrder into an
 * ORDER BY string. Each row of the resulting cursor is then converted by fromCursor. fromCursor
 * tests the same FieldSelection as buildColumns, so it reads only columns that were selected. The
 * database handle given to the constructor is the state shared by every query.
 */
package app.device.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.payment.device.entity.impl.DAOAlroVioMapImpl;
import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOPaymentType;

import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;

import criteria.DeviceMapCriteria;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import retrieval.RetrieverWithFilter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Reads payment_device_map rows into DAOAlroVioMapImpl objects. Columns are chosen by the
 * FieldSelection, filters come from the criteria, and the order comes from the SortOrder.
 */
public final class AlroVioMapQuery implements RetrieverWithFilter {

    /**
     * Sqlite database instance.
     */
    public final SQLiteDatabase database;
    /**
     * Logtag.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Table name.
     */
    private static final String TABLE_NAME = "payment_device_map";
    /**
     * Alias table name.
     */
    private static final String ALIAS_TABLE_NAME = "payment_device_map";


    public AlroVioMapQuery(final SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Transform cursor to entity.
     */
    public static DAOAlroVioMapImpl fromCursor(final Cursor cursor, final FieldSelection selection) {
        // Every entity gets the id, which buildColumns always selects. Each other field is read
        // only when FieldSelections.isUpdatable passes for the same name that buildColumns tests;
        // otherwise it is null. If the two checks differed, getColumnIndex would return -1 for an
        // unselected column. A SQL NULL stays null. paymentType goes through
        // DAOPaymentType.valueOf, which throws IllegalArgumentException for text matching no
        // constant. live maps 0 to false and any other integer to true, so 2 reads as true.
        return new DAOAlroVioMapImpl(
                cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id")),
                FieldSelections.isUpdatable("idAlroVio", selection) ? (cursor.isNull(cursor.getColumnIndex("idAlroVio")) ? null : cursor.getString(cursor.getColumnIndex("idAlroVio"))) : null,
                FieldSelections.isUpdatable("paymentType", selection) ? (cursor.isNull(cursor.getColumnIndex("paymentType")) ? null : DAOPaymentType.valueOf(cursor.getString(cursor.getColumnIndex("paymentType")))) : null,
                FieldSelections.isUpdatable("idCustomPayment", selection) ? (cursor.isNull(cursor.getColumnIndex("idCustomPayment")) ? null : cursor.getString(cursor.getColumnIndex("idCustomPayment"))) : null,
                FieldSelections.isUpdatable("clock", selection) ? (cursor.isNull(cursor.getColumnIndex("clock")) ? null : CursorLongs.getLong(cursor, "clock")) : null,
                FieldSelections.isUpdatable("lastUpdate", selection) ? (cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? null : new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L))) : null,
                FieldSelections.isUpdatable("live", selection) ? (cursor.isNull(cursor.getColumnIndex("live")) ? null : (cursor.getInt(cursor.getColumnIndex("live")) == 0 ? false : true)) : null
        );
    }

    /**
     * Runs one query and converts every matching row. Errors thrown while building the clauses or
     * inside database.query pass out unwrapped. Any failure during row conversion, such as an
     * unknown paymentType, is rethrown as DataAccessException. The finally block closes the cursor
     * whenever query returned one.
     */
    @Override
    public final PagedResult retrieve(final FieldSelection selection, final SortOrder sortOrder, final DeviceMapCriteria criteria) throws DataAccessException {
        final long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            final String[] columns = buildColumns(selection);
            final WhereClause whereClause = buildSelection(criteria);
            final String where = whereClause.selection;
            final List<String> whereArgs = whereClause.args;
            final String orderBy = buildOrderBy(sortOrder);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }
            // groupBy and having are null. An empty where or orderBy string adds no WHERE or ORDER
            // BY clause, so a null criteria returns the whole table in SQLite's own order.
            cursor = database.query(TABLE_NAME, columns, where, whereArgs.toArray(new String[whereArgs.size()]),
                    null, null, orderBy);
            // count is the total number of matching rows. With startIndex 0 and fetchCount equal
            // to count, the loop below converts all of them: 3 matching rows give a list of 3 and
            // a PagedResult total of 3.
            Integer count = cursor.getCount();
            Integer startIndex = 0;
            Integer fetchCount = count;
            // On an empty cursor moveToFirst returns false and isAfterLast is then true, so the
            // loop runs zero times and an empty list is returned with count 0.
            cursor.moveToFirst();
            final List<DAOAlroVioMapImpl> result = new ArrayList<>(fetchCount);
            try {
                // The loop stops at whichever comes first: the end of the cursor or fetchCount
                // converted rows. Rows before startIndex are stepped over with moveToNext without
                // being converted.
                for (int i = 0; !cursor.isAfterLast() && result.size() < fetchCount; ++i) {
                    if (i >= startIndex) {
                        result.add(fromCursor(cursor, selection));
                    }
                    cursor.moveToNext();
                }
                cursor.close();
                // The reported total is the full cursor count, not the size of the converted list,
                // although with these settings the two are equal.
                return new PagedResult(count, result);
            } catch (final Throwable throwable) {
                throw new DataAccessException(throwable);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long endTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Returns the columns in a fixed order. id always comes first, followed by each optional
     * column whose name passes FieldSelections.isUpdatable, qualified by the table alias and
     * double-quoted as an identifier. A selection allowing only clock and live yields id, clock
     * and live.
     */
    public final String[] buildColumns(final FieldSelection selection) {
        final List<String> columns = l_2.columnListOf(
                ALIAS_TABLE_NAME + ".\"id\""
        );
        if (FieldSelections.isUpdatable("idAlroVio", selection)) {
            columns.add(ALIAS_TABLE_NAME + ".\"idAlroVio\"");
        }
        if (FieldSelections.isUpdatable("paymentType", selection)) {
            columns.add(ALIAS_TABLE_NAME + ".\"paymentType\"");
        }
        if (FieldSelections.isUpdatable("idCustomPayment", selection)) {
            columns.add(ALIAS_TABLE_NAME + ".\"idCustomPayment\"");
        }
        if (FieldSelections.isUpdatable("clock", selection)) {
            columns.add(ALIAS_TABLE_NAME + ".\"clock\"");
        }
        if (FieldSelections.isUpdatable("lastUpdate", selection)) {
            columns.add(ALIAS_TABLE_NAME + ".\"lastUpdate\"");
        }
        if (FieldSelections.isUpdatable("live", selection)) {
            columns.add(ALIAS_TABLE_NAME + ".\"live\"");
        }

        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Walks the SortOrder keys in the order its keySet yields them, with a comma between columns.
     * A key is descending only when its value is the Integer -1. A Long -1, a 1 or any other value
     * leaves SQLite's default ascending order. For example, clock mapped to -1 followed by id
     * mapped to 1 yields clock DESC, then id, both alias-qualified. A null or empty SortOrder
     * yields an empty string, meaning no ordering.
     */
    public final String buildOrderBy(final SortOrder sortOrder) {
        String orderBy = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            boolean first = true;
            Set<String> sortFields = sortOrder.keySet();
            for (final String key : sortFields) {
                if (!first) {
                    orderBy = l_2.concat(orderBy, ", ");
                }
                orderBy = a_2.concat(orderBy, ALIAS_TABLE_NAME + ".\"", key, "\"");
                if ((sortOrder.get(key) instanceof Integer) && sortOrder.get(key).equals(-1)) {
                    orderBy = l_2.concat(orderBy, " DESC");
                }
                first = false;
            }
        }

        return orderBy;
    }


    /**
     * Returns an empty clause with no arguments when criteria is null or none of its five filters
     * is set; retrieve then runs an unfiltered query. Otherwise each set filter adds one
     * condition. Arguments are appended in the same order as their placeholders: ids, alroVioIds,
     * paymentTypes, clock, then live. The SQL text holds only column names and placeholders, never
     * the filter values.
     */
    public final WhereClause buildSelection(final DeviceMapCriteria criteria) {
        String where = "";
        final List<String> whereArgs = new LinkedList<>();

        if (criteria != null && (criteria.ids != null || criteria.alroVioIds != null || criteria.paymentTypes != null || criteria.clock != null || criteria.live != null)) {
            // withOnClause records that a condition has already been written, so each later one is
            // preceded by AND; filters are always combined with AND, never OR.
            boolean withOnClause = false;
            if (criteria.ids != null) {
                // An empty id array becomes 0=1, which is always false, so the query matches no
                // rows rather than dropping the filter.
                if (criteria.ids.length == 0) {
                    where = "0=1";
                } else {
                    where = ALIAS_TABLE_NAME + ".\"id\" IN (";
                    // each loop step binds the current value and moves to the next index
                    for (int i = 0; i < criteria.ids.length; i = o0_2.addBindArg(criteria.ids[i], whereArgs, i, 1)) {
                        // A comma precedes every placeholder except the first, so two ids give IN
                        // (?,?) with both ids bound in order.
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                    }
                    where = l_2.concat(where, ")");
                }
                withOnClause = true;
            }
            if (criteria.alroVioIds != null) {
                if (withOnClause) {
                    where = l_2.concat(where, " AND ");
                }
                // As with ids, an empty array here adds the always-false 0=1, so any one empty
                // list filter empties the whole result.
                if (criteria.alroVioIds.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, ALIAS_TABLE_NAME + ".\"idAlroVio\" IN (");
                    for (int i = 0; i < criteria.alroVioIds.length; i = o0_2.addBindArg(criteria.alroVioIds[i], whereArgs, i, 1)) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                    }
                    where = l_2.concat(where, ")");
                }
                withOnClause = true;
            }
            if (criteria.paymentTypes != null) {
                if (withOnClause) {
                    where = l_2.concat(where, " AND ");
                }
                if (criteria.paymentTypes.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, ALIAS_TABLE_NAME + ".\"paymentType\" IN (");
                    for (int i = 0; i < criteria.paymentTypes.length; i = o0_2.addBindArg(criteria.paymentTypes[i], whereArgs, i, 1)) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                    }
                    where = l_2.concat(where, ")");
                }
                withOnClause = true;
            }
            if (criteria.clock != null) {
                if (withOnClause) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, ALIAS_TABLE_NAME + ".\"clock\" > ?");
                // The clock is bound as its String.valueOf text and only strictly greater clocks
                // match: a criteria clock of 100 selects a row with 101 but not one with 100.
                whereArgs.add(String.valueOf(criteria.clock));
                withOnClause = true;
            }
            if (criteria.live != null) {
                if (withOnClause) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, ALIAS_TABLE_NAME + ".\"live\" = ?");
                // live is the last condition, so withOnClause is not updated after it; the bound
                // form of the boolean comes from BindArgs.addBooleanArg.
                BindArgs.addBooleanArg(criteria.live, whereArgs);
            }
        }

        return new WhereClause(where, whereArgs, 0);
    }

}
