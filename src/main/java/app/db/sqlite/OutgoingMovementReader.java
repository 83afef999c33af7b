/*
 * Reads rows of the outgoing_movement SQLite table into DAOOutgoingMovementImpl objects, fetching
 * only the columns a FieldSelection asks for. search builds the projection, the WHERE text with
 * its bound arguments and the ORDER BY text from the three builder methods, then runs one query.
 * It converts each row with fromCursor, which must get the same selection so it reads only columns
 * that were fetched. The date-time formatter is static, so every instance shares it.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOOutgoingMovementType;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOOutgoingMovementImpl;

import dao.OutgoingMovementDataSource;

import app.db.filter.AmountFilter;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import paging.PagedResult;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

public final class OutgoingMovementReader implements OutgoingMovementDataSource {
    /**
     * Tag checked with Log.isLoggable before any debug or timing output, so the strings are only
     * built when that level is enabled.
     */
    public final static String TAG = "SQLITE_RETRIEVE";

    public final SQLiteDatabase database;

    /**
     * Parses the datetime column's text; the writer formats with the same pattern, so stored
     * values read back with their milliseconds.
     */
    public final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public OutgoingMovementReader(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Builds the projection as table-qualified, double-quoted column names. Each field is appended
     * only when FieldSelections reports it selected, in this fixed order. The id entry comes from
     * the initial call whatever the selection says.
     */
    public String[] buildColumns(FieldSelection selections) {
        LinkedList<String> keys = l_2.columnListOf("outgoing_movement.\"id\"");

        if (FieldSelections.isSelected("idStockStatus", selections)) {
            keys.add("outgoing_movement.\"idStockStatus\"");
        }

        if (FieldSelections.isSelected("idOrderOutgoingMovement", selections)) {
            keys.add("outgoing_movement.\"idOrderOutgoingMovement\"");
        }

        if (FieldSelections.isSelected("quantity", selections)) {
            keys.add("outgoing_movement.\"quantity\"");
        }

        if (FieldSelections.isSelected("quantityDelta", selections)) {
            keys.add("outgoing_movement.\"quantityDelta\"");
        }

        if (FieldSelections.isSelected("quantityDeltaSyncPending", selections)) {
            keys.add("outgoing_movement.\"quantityDeltaSyncPending\"");
        }

        if (FieldSelections.isSelected("movementType", selections)) {
            keys.add("outgoing_movement.\"movementType\"");
        }

        if (FieldSelections.isSelected("date", selections)) {
            keys.add("outgoing_movement.\"date\"");
        }

        if (FieldSelections.isSelected("datetime", selections)) {
            keys.add("outgoing_movement.\"datetime\"");
        }

        if (FieldSelections.isSelected("clock", selections)) {
            keys.add("outgoing_movement.\"clock\"");
        }

        if (FieldSelections.isSelected("lastUpdate", selections)) {
            keys.add("outgoing_movement.\"lastUpdate\"");
        }

        if (FieldSelections.isSelected("live", selections)) {
            keys.add("outgoing_movement.\"live\"");
        }

        return keys.toArray(new String[keys.size()]);
    }

    /**
     * Builds one entity from the cursor's current row without moving the cursor. A field is null
     * when it was not selected or its column is SQL NULL; id is read without a selection check.
     * Decimals are parsed from text and movementType through the enum's valueOf, so non-numeric
     * text or an unknown name throws. Inside search that throw becomes a DataAccessException.
     */
    public static DAOOutgoingMovementImpl fromCursor(Cursor cursor, FieldSelection selections) {
        final String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        final String idStockStatus = FieldSelections.isSelected("idStockStatus", selections) && !cursor.isNull(cursor.getColumnIndex("idStockStatus")) ? cursor.getString(cursor.getColumnIndex("idStockStatus")) : null;
        final String idOrderOutgoingMovement = FieldSelections.isSelected("idOrderOutgoingMovement", selections) && !cursor.isNull(cursor.getColumnIndex("idOrderOutgoingMovement")) ? cursor.getString(cursor.getColumnIndex("idOrderOutgoingMovement")) : null;
        final BigDecimal quantity = (FieldSelections.isSelected("quantity", selections) && !cursor.isNull(cursor.getColumnIndex("quantity"))) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("quantity"))) : null;
        final BigDecimal quantityDelta = (FieldSelections.isSelected("quantityDelta", selections) && !cursor.isNull(cursor.getColumnIndex("quantityDelta"))) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("quantityDelta"))) : null;
        final BigDecimal quantityDeltaSyncPending = (FieldSelections.isSelected("quantityDeltaSyncPending", selections) && !cursor.isNull(cursor.getColumnIndex("quantityDeltaSyncPending"))) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("quantityDeltaSyncPending"))) : null;
        final DAOOutgoingMovementType movementType = (FieldSelections.isSelected("movementType", selections) && !cursor.isNull(cursor.getColumnIndex("movementType"))) ? DAOOutgoingMovementType.valueOf(cursor.getString(cursor.getColumnIndex("movementType"))) : null;
        // Dates are stored as Unix seconds.
        final java.util.Date date = (FieldSelections.isSelected("date", selections) && !cursor.isNull(cursor.getColumnIndex("date"))) ? new java.util.Date(CursorDates.getScaledLong(cursor, "date", 1000L)) : null;
        final java.util.Date datetime;
        // Text that does not match the pattern is not an error: the ParseException is dropped and
        // datetime stays null.
        if (FieldSelections.isSelected("datetime", selections) && !cursor.isNull(cursor.getColumnIndex("datetime"))) {
            java.util.Date tempDate = null;

            try {
                tempDate = dateTimeFormat.parse(cursor.getString(cursor.getColumnIndex("datetime")));
            } catch (ParseException ignored) {
            }

            datetime = tempDate;
        } else {
            datetime = null;
        }
        final Long clock = (FieldSelections.isSelected("clock", selections) && !cursor.isNull(cursor.getColumnIndex("clock"))) ? CursorLongs.getLong(cursor, "clock") : null;
        final java.util.Date lastUpdate = (FieldSelections.isSelected("lastUpdate", selections) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) ? new java.util.Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
        // Any non-zero integer reads as true and 0 as false.
        final Boolean live = (FieldSelections.isSelected("live", selections) && !cursor.isNull(cursor.getColumnIndex("live"))) ? (cursor.getInt(cursor.getColumnIndex("live")) != 0) : null;

        // The constructor takes clock, lastUpdate and live; the remaining fields are assigned
        // directly afterwards.
        final DAOOutgoingMovementImpl object = new DAOOutgoingMovementImpl(clock, lastUpdate, live);
        object.id = id;
        object.idStockStatus = idStockStatus;
        object.idOrderOutgoingMovement = idOrderOutgoingMovement;
        object.quantity = quantity;
        object.quantityDelta = quantityDelta;
        object.quantityDeltaSyncPending = quantityDeltaSyncPending;
        object.movementType = movementType;
        object.date = date;
        object.datetime = datetime;
        return object;
    }

    /**
     * Joins keys in the SortOrder's key-set iteration order, each as a qualified quoted column.
     * DESC is added only when the value is the Integer -1, so any other value, even a Long -1,
     * sorts ascending. Example: {clock: -1, id: 1} gives outgoing_movement."clock" DESC,
     * outgoing_movement."id". A null or empty order returns an empty string.
     */
    public String buildOrderBy(SortOrder order) {
        String orderBy = "";

        if (order != null && order.size() > 0) {
            boolean first = true;
            for (String key : order.keySet()) {
                if (!first) {
                    orderBy += ", ";
                }

                orderBy += "outgoing_movement.\"" + key + "\"";

                if (order.get(key) instanceof Integer && order.get(key).equals(-1)) {
                    orderBy += " DESC";
                }

                first = false;
            }
        }

        return orderBy;
    }

    /**
     * AND-joins up to four conditions, pushing each bound value onto args in the same order as its
     * placeholder. Example: ids {a, b} and from 5 give outgoing_movement."id" IN (?,?) AND
     * outgoing_movement."clock" > ? with args [a, b, 5]. A null filter, or one with all four
     * fields null, yields empty text and no args.
     */
    public WhereClause buildWhereClause(AmountFilter filter) {
        String where = "";
        List<String> args = new LinkedList<String>();

        boolean and = false;

        if (filter != null && (filter.ids != null || filter.from != null || filter.to != null || filter.amount != null)) {
            if (filter.ids != null) {
                if (filter.ids.length == 0) {
                    // An empty id list matches no rows.
                    where = "0=1";
                } else {
                    where += "outgoing_movement.\"id\" IN (";

                    for (int i = 0; i < filter.ids.length; i += 1) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";

                        args.add(filter.ids[i]);
                    }

                    where += ")";
                }

                // Set even in the 0=1 case, so later conditions join with AND and the whole clause
                // stays false.
                and = true;
            }

            // from is exclusive and to is inclusive, so adjacent windows such as (0, 10] and (10,
            // 20] never share a row.
            if (filter.from != null) {
                if (and) {
                    where += " AND ";
                }

                where += "outgoing_movement.\"clock\" > ?";
                args.add(String.valueOf(filter.from));

                and = true;
            }

            if (filter.to != null) {
                if (and) {
                    where += " AND ";
                }

                where += "outgoing_movement.\"clock\" <= ?";
                args.add(String.valueOf(filter.to));

                and = true;
            }

            // Comparing NULL with <> is never true in SQL, so rows whose quantityDeltaSyncPending
            // is NULL are excluded too.
            if (filter.amount != null) {
                if (and) {
                    where += " AND ";
                }

                where += "outgoing_movement.\"quantityDeltaSyncPending\" <> ?";
                args.add(String.valueOf(filter.amount.toPlainString()));
            }
        }

        return new WhereClause(where, args, 0);
    }

    @Override
    public PagedResult<DAOOutgoingMovementImpl> search(FieldSelection selections, SortOrder order, AmountFilter filter) throws DataAccessException {
        final long startTs = System.currentTimeMillis();

        Cursor cursor = null;
        try {
            // from is 0, so the i >= from test in the loop never skips a row.
            Integer from = 0;
            String[] desiredColumns = buildColumns(selections);

            WhereClause whereClause = buildWhereClause(filter);

            final String where = whereClause.selection;
            final String[] args = whereClause.args.toArray(new String[whereClause.args.size()]);

            String groupBy = null;
            String having = null;
            String orderBy = buildOrderBy(order);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, String.format("columns: %s", Arrays.toString(desiredColumns)));
                Log.d(TAG, String.format("where: %s", where));
                Log.d(TAG, String.format("orderBy: %s", orderBy));
            }

            cursor = database.query("outgoing_movement", desiredColumns, where, args, groupBy, having, orderBy);

            // count sizes the list, caps the loop and is reported as the total in the PagedResult.
            Integer count = cursor.getCount();

            // On an empty result count is 0, so the loop test objects.size() < count fails at once
            // and an empty list is returned.
            cursor.moveToFirst();

            ArrayList<DAOOutgoingMovementImpl> objects = new ArrayList<DAOOutgoingMovementImpl>(count);

            try {
                for (int i = 0; (!cursor.isAfterLast() && objects.size() < count); i += 1) {
                    if (i >= from) {

                        objects.add(fromCursor(cursor, selections));
                    }

                    cursor.moveToNext();
                }
            } catch (Throwable t) {
                throw new DataAccessException(t);
            } finally {
                cursor.close();
            }

            return new PagedResult<DAOOutgoingMovementImpl>(count, objects);
        } finally {
            // This close covers failures between the query and the loop, such as in getCount,
            // where the inner finally never runs.
            if (cursor != null) {
                cursor.close();
            }

            if (Log.isLoggable(TAG, Log.INFO)) {
                Log.i(TAG, "search -> completed in " + (System.currentTimeMillis() - startTs) + "ms");
            }
        }
    }
}
