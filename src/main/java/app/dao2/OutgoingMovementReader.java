/*
 * Reads rows of the risto_outgoing_movement table from SQLite into DAORistoOutgoingMovementImpl
 * objects. query builds three things from the caller's field selection, filter and sort order: the
 * column list, a WHERE clause with bound arguments, and the ORDER BY text. It runs a single
 * db.query and converts each row through fromCursor with the same selection. buildColumns decides
 * which columns come back and fromCursor decides which ones it reads, by the same names, so the
 * two must change together. Parsing and filter formatting share one static date format and lock it
 * on each use.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.items.entity.impl.DAORistoOutgoingMovementImpl;

import app.dal.filter.MovementFilter;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import paging.PagedResult;
import repository.MovementQueryable;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class OutgoingMovementReader implements MovementQueryable {
    /**
     * Log tag checked with Log.isLoggable around the debug and timing blocks in query.
     */
    public static final String TAG = "SQLITE_RETRIEVE";
    /**
     * Must keep the same pattern as the writer so that stored datetime text both parses back and
     * compares in time order. It is shared, so every use locks on it.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    public final SQLiteDatabase db;

    public OutgoingMovementReader(final SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Builds one entity from the cursor's current row without moving the cursor, so the caller
     * must position it first. The id is always read because buildColumns always selects it. Every
     * other column is read only when the selection names it. A SQL NULL and an unselected column
     * both leave the field null.
     */
    public static DAORistoOutgoingMovementImpl fromCursor(Cursor cursor, FieldSelection select) {
        String idValue = null;
        if (!cursor.isNull(cursor.getColumnIndex("id"))) {
            idValue = cursor.getString(cursor.getColumnIndex("id"));
        }

        String idStockStatusValue = null;
        if (FieldSelections.contains("idStockStatus", select)) {
            if (!cursor.isNull(cursor.getColumnIndex("idStockStatus"))) {
                idStockStatusValue = cursor.getString(cursor.getColumnIndex("idStockStatus"));
            }
        }

        String idOrderValue = null;
        if (FieldSelections.contains("idOrder", select)) {
            if (!cursor.isNull(cursor.getColumnIndex("idOrder"))) {
                idOrderValue = cursor.getString(cursor.getColumnIndex("idOrder"));
            }
        }

        String idSkuValue = null;
        if (FieldSelections.contains("idSKu", select)) {
            if (!cursor.isNull(cursor.getColumnIndex("idSKu"))) {
                idSkuValue = cursor.getString(cursor.getColumnIndex("idSKu"));
            }
        }

        BigDecimal quantityValue = null;
        if (FieldSelections.contains("quantity", select)) {
            if (!cursor.isNull(cursor.getColumnIndex("quantity"))) {
                String value = cursor.getString(cursor.getColumnIndex("quantity"));
                // Quantity is stored as text and normalised to three decimals, rounding half up:
                // "2.5" becomes 2.500 and "1.2345" becomes 1.235. Text that is not a number throws
                // here, and query wraps that in DataAccessException.
                quantityValue = new BigDecimal(value).setScale(3, RoundingMode.HALF_UP);
            }
        }

        Date dateValue = null;
        if (FieldSelections.contains("date", select)) {
            if (!cursor.isNull(cursor.getColumnIndex("date"))) {
                // The writer stores this column as whole seconds (milliseconds divided by 1000),
                // and a scale of 1000 is passed here before the value goes into Date, which counts
                // milliseconds.
                long value = android.support.v4.media.CursorDates.getScaledLong(cursor, "date", 1000L);
                dateValue = new Date(value);
            }
        }

        Date datetimeValue = null;
        if (FieldSelections.contains("datetime", select)) {
            if (!cursor.isNull(cursor.getColumnIndex("datetime"))) {
                String value = cursor.getString(cursor.getColumnIndex("datetime"));
                // Text that does not match the pattern is ignored and leaves datetime null instead
                // of failing the whole query.
                try {
                    // SimpleDateFormat keeps mutable state between calls, so parsing on the shared
                    // instance must hold its lock.
                    synchronized (dateFormat) {
                        datetimeValue = dateFormat.parse(value);
                    }
                } catch (ParseException ex) {
                    // Nothing to do
                }
            }
        }

        Long clockValue = null;
        if (FieldSelections.contains("clock", select)) {
            if (!cursor.isNull(cursor.getColumnIndex("clock"))) {
                clockValue = android.support.v4.media.CursorLongs.getLong(cursor, "clock");
            }
        }

        Date lastUpdateValue = null;
        if (FieldSelections.contains("lastUpdate", select)) {
            if (!cursor.isNull(cursor.getColumnIndex("lastUpdate"))) {
                long value = android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L);
                lastUpdateValue = new Date(value);
            }
        }

        Boolean liveValue = null;
        if (FieldSelections.contains("live", select)) {
            if (!cursor.isNull(cursor.getColumnIndex("live"))) {
                // Any non-zero integer maps to true, so 1 and -1 both read as live; only 0 reads
                // as false.
                liveValue = (cursor.getInt(cursor.getColumnIndex("live")) == 0) ? false : true;
            }
        }

        // clock, lastUpdate and live go through the constructor, while the remaining fields are
        // assigned directly on the new object.
        final DAORistoOutgoingMovementImpl result = new DAORistoOutgoingMovementImpl(clockValue, lastUpdateValue, liveValue);
        result.id = idValue;
        result.idStockStatus = idStockStatusValue;
        result.idOrder = idOrderValue;
        result.idSku = idSkuValue;
        result.quantity = quantityValue;
        result.date = dateValue;
        result.datetime = datetimeValue;
        return result;
    }

    /**
     * Produces table-qualified, double-quoted column names in a fixed order, with id always first
     * and each other column only when the selection contains its name. Each name checked here must
     * match the one fromCursor checks, or a selected field would be read from a column the query
     * did not return.
     */
    public final String[] buildColumns(final FieldSelection select) {
        List<String> columns = new LinkedList<String>();
        columns.add("risto_outgoing_movement.\"id\"");
        if (FieldSelections.contains("idStockStatus", select)) {
            columns.add("risto_outgoing_movement.\"idStockStatus\"");
        }
        if (FieldSelections.contains("idOrder", select)) {
            columns.add("risto_outgoing_movement.\"idOrder\"");
        }
        if (FieldSelections.contains("idSKu", select)) {
            columns.add("risto_outgoing_movement.\"idSKu\"");
        }
        if (FieldSelections.contains("quantity", select)) {
            columns.add("risto_outgoing_movement.\"quantity\"");
        }
        if (FieldSelections.contains("date", select)) {
            columns.add("risto_outgoing_movement.\"date\"");
        }
        if (FieldSelections.contains("datetime", select)) {
            columns.add("risto_outgoing_movement.\"datetime\"");
        }
        if (FieldSelections.contains("clock", select)) {
            columns.add("risto_outgoing_movement.\"clock\"");
        }
        if (FieldSelections.contains("lastUpdate", select)) {
            columns.add("risto_outgoing_movement.\"lastUpdate\"");
        }
        if (FieldSelections.contains("live", select)) {
            columns.add("risto_outgoing_movement.\"live\"");
        }
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Joins the sort keys into a comma-separated ORDER BY list in the SortOrder's key order. A key
     * is descending only when its value is the Integer -1; any other value leaves SQLite's default
     * ascending order. For example, clock→-1 then id→1 gives risto_outgoing_movement."clock" DESC,
     * risto_outgoing_movement."id". Keys go into the SQL text rather than being bound, so they
     * must be column names. A null or empty sort returns an empty string, meaning no ordering.
     */
    public final String buildOrderBy(final SortOrder sort) {
        String order = "";
        if(sort != null && sort.size() > 0) {
            boolean first = true;
            for(String key : sort.keySet()) {
                if(!first) {
                    order += ", ";
                }
                order += "risto_outgoing_movement.\"" + key + "\"";
                if (sort.get(key) instanceof Integer && sort.get(key).equals(-1)) {
                    order += " " + "DESC";
                }
                first = false;
            }
        }
        return order;
    }

    /**
     * Turns the filter into a WHERE fragment with ? placeholders and a parallel argument list,
     * joining each present criterion with AND in a fixed order. A null or empty filter yields an
     * empty selection and no arguments, so every row matches. SQLite binds arguments by position,
     * so each placeholder must be appended in the same step as its argument.
     */
    public final WhereClause buildWhere(final MovementFilter filter) {
        String sqlWhere = "";
        List<String> sqlArgs = new LinkedList<String>();
        boolean combineWith = false;
        if (filter != null && !filter.isEmpty()) {
        if (filter.ids != null) {
            // A null array skips this criterion, but an empty array means match nothing, so the
            // always-false 0=1 is emitted.
            if (filter.ids.length == 0) {
                sqlWhere += "0=1";
            } else {
                sqlWhere += "risto_outgoing_movement.\"id\" IN (";
                // For ids {"a","b"} the loop gives risto_outgoing_movement."id" IN (?,?) with args
                // a, b.
                for (int i = 0; i < filter.ids.length; i++) {
                    if (i > 0) {
                        sqlWhere += ",";
                    }
                    sqlWhere += "?";
                    sqlArgs.add(filter.ids[i]);
                }
                sqlWhere += ")";
            }        combineWith = true;
            }
        if (filter.stockStatusIds != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            if (filter.stockStatusIds.length == 0) {
                sqlWhere += "0=1";
            } else {
                sqlWhere += "risto_outgoing_movement.\"idStockStatus\" IN (";
                for (int i = 0; i < filter.stockStatusIds.length; i++) {
                    if (i > 0) {
                        sqlWhere += ",";
                    }
                    sqlWhere += "?";
                    sqlArgs.add(filter.stockStatusIds[i]);
                }
                sqlWhere += ")";
            }        combineWith = true;
            }
        if (filter.orderIds != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            if (filter.orderIds.length == 0) {
                sqlWhere += "0=1";
            } else {
                sqlWhere += "risto_outgoing_movement.\"idOrder\" IN (";
                for (int i = 0; i < filter.orderIds.length; i++) {
                    if (i > 0) {
                        sqlWhere += ",";
                    }
                    sqlWhere += "?";
                    sqlArgs.add(filter.orderIds[i]);
                }
                sqlWhere += ")";
            }        combineWith = true;
            }
        if (filter.idSkus != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            if (filter.idSkus.length == 0) {
                sqlWhere += "0=1";
            } else {
                sqlWhere += "risto_outgoing_movement.\"idSku\" IN (";
                for (int i = 0; i < filter.idSkus.length; i++) {
                    if (i > 0) {
                        sqlWhere += ",";
                    }
                    sqlWhere += "?";
                    sqlArgs.add(filter.idSkus[i]);
                }
                sqlWhere += ")";
            }
            combineWith = true;
        }
        if (filter.live != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            sqlWhere += "risto_outgoing_movement.\"live\" = ?";
            // The flag is bound as the text 1 or 0 to compare with the stored integer.
            sqlArgs.add(filter.live ? "1" : "0");
            combineWith = true;
        }
        // Each clock bound adds its own AND term. clockAfter 5 with clockUntil 9 gives clock > ?
        // AND clock <= ? with args 5 and 9, which matches clocks 6 through 9.
        if (filter.clockAfter != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            sqlWhere += "risto_outgoing_movement.\"clock\" > ?";
            sqlArgs.add(String.valueOf(filter.clockAfter));
            combineWith = true;
        }
        if (filter.clockAfterAlt != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            sqlWhere += "risto_outgoing_movement.\"clock\" > ?";
            sqlArgs.add(String.valueOf(filter.clockAfterAlt));
            combineWith = true;
        }
        if (filter.clockUntil != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            sqlWhere += "risto_outgoing_movement.\"clock\" <= ?";
            sqlArgs.add(String.valueOf(filter.clockUntil));
            combineWith = true;
        }
        if (filter.clockEquals != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            sqlWhere += "risto_outgoing_movement.\"clock\" = ?";
            sqlArgs.add(String.valueOf(filter.clockEquals));
            combineWith = true;
        }
        // Both datetime bounds are inclusive, and each is formatted with the stored pattern while
        // holding the shared format's lock.
        if (filter.dateFrom != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            sqlWhere += "risto_outgoing_movement.\"datetime\" >= ?";
            synchronized (dateFormat) {
                sqlArgs.add(dateFormat.format(filter.dateFrom));
            }
            combineWith = true;
        }
        if (filter.dateTo != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            sqlWhere += "risto_outgoing_movement.\"datetime\" <= ?";
            synchronized (dateFormat) {
                sqlArgs.add(dateFormat.format(filter.dateTo));
            }
            combineWith = true;
        }
        }
        return new WhereClause(sqlWhere, sqlArgs, 0);
    }

    /**
     * Runs one query for the selected columns, filter and order, and returns every matching row
     * with the cursor's row count as the total. No LIMIT or OFFSET is sent to SQL. skip is 0, so
     * the index check admits every row. Failures while converting rows are wrapped in
     * DataAccessException, and the finally block closes the cursor whichever way the method exits.
     */
    public final PagedResult query(final FieldSelection select, final SortOrder sort, final MovementFilter filter) throws DataAccessException {
        final long startTime = System.currentTimeMillis();

        List<DAORistoOutgoingMovementImpl> items;
        Integer total;
        Cursor cursor = null;
        try {
            Integer skip = 0;
            String[] columns = buildColumns(select);
            WhereClause whereClause = buildWhere(filter);
            String where = whereClause.selection;
            List<String> whereParams = whereClause.args;
            String[] selectionArgs = whereParams.toArray(new String[whereParams.size()]);
            String orderBy = buildOrderBy(sort);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            // No GROUP BY or HAVING; an empty where string applies no filter.
            cursor = db.query("risto_outgoing_movement", columns, where, selectionArgs, null, null, orderBy);
            total = cursor.getCount();
            // On an empty result this leaves the cursor after the last row, so the loop never runs
            // and a result with total 0 and no items is returned.
            cursor.moveToFirst();

            items = new ArrayList<>(total);
            try {
                int index = 0;
                // The loop stops at the end of the cursor or once total items are collected,
                // whichever comes first.
                while (!cursor.isAfterLast() && items.size() < total) {
                    if (index >= skip) {
                        DAORistoOutgoingMovementImpl item = fromCursor(cursor, select);
                        items.add(item);
                    }
                    index++;
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult(total, items);
            } catch (Throwable t) {
                throw new DataAccessException(t);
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
}
