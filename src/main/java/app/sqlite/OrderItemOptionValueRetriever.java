/*
 * Reads rows of an order-item option-value table into DAOOrderItemOptionValueImpl objects.
 * retrieve builds a column list from a FieldSelection, a selection with bound args from an
 * OrderItemOptionValueCriteria, and an ORDER BY from a SortOrder. It then runs
 * SQLiteDatabase.query and walks the cursor, mapping each row with readEntity into a PagedResult.
 * The shared fields database and tableName must both be set before retrieve runs, because the
 * projection, filter and sort all qualify columns with tableName.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOOrderItemOptionValueImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.dao.DaoProvider;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import filter.OrderItemOptionValueCriteria;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import paging.PagedResult;

public final class OrderItemOptionValueRetriever implements DaoProvider {

    public static final String TAG = "SQLITE_RETRIEVE";

    private final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * No constructor here assigns these public fields, so callers must set them before calling any
     * builder or retrieve.
     */
    public SQLiteDatabase database;
    public String tableName;



    /**
     * Maps the cursor's current row without moving the cursor. Each field is read only when the
     * FieldSelection selects it and the column is not SQL NULL; otherwise it stays null, so an
     * unselected field looks the same as a stored NULL. The selection test runs first and
     * short-circuits, so columns left out of the projection are never looked up.
     */
    public static DAOOrderItemOptionValueImpl readEntity(Cursor cursor, FieldSelection fieldSelection) {
        final String id;
        final String idOrderItem;
        final String idOptionValue;
        final BigDecimal price;
        final BigDecimal percentagePrice;
        final Long clock;
        final Date lastUpdate;
        final Boolean live;

        // id has no selection test because buildProjection always includes it.
        if (cursor.isNull(cursor.getColumnIndex("id"))) {
            id = null;
        } else {
            final String value = cursor.getString(cursor.getColumnIndex("id"));
            id = value;
        }

        if (FieldSelections.isSelected("idOrderItem", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idOrderItem"))) {
            final String value = cursor.getString(cursor.getColumnIndex("idOrderItem"));
            idOrderItem = value;
        } else {
            idOrderItem = null;
        }

        if (FieldSelections.isSelected("idOptionValue", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idOptionValue"))) {
            final String value = cursor.getString(cursor.getColumnIndex("idOptionValue"));
            idOptionValue = value;
        } else {
            idOptionValue = null;
        }

        if (FieldSelections.isSelected("price", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("price"))) {
            final String value = cursor.getString(cursor.getColumnIndex("price"));
            // The text the cursor returns is parsed exactly, so "12.50" becomes 12.50 with scale
            // 2. A non-numeric string throws NumberFormatException, which retrieve wraps as
            // DataAccessException.
            price = new BigDecimal(value);
        } else {
            price = null;
        }

        if (FieldSelections.isSelected("percentagePrice", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("percentagePrice"))) {
            final String value = cursor.getString(cursor.getColumnIndex("percentagePrice"));
            percentagePrice = new BigDecimal(value);
        } else {
            percentagePrice = null;
        }

        if (FieldSelections.isSelected("clock", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("clock"))) {
            final long value = android.support.v4.media.CursorLongs.getLong(cursor, "clock");
            clock = value;
        } else {
            clock = null;
        }

        if (FieldSelections.isSelected("lastUpdate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) {
            // The scale passed is TimeUnit.SECONDS.toMillis(1), that is 1000. The returned long is
            // used directly as epoch milliseconds for the Date.
            final long time = android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", TimeUnit.SECONDS.toMillis(1));
            final Date value = new Date(time);
            lastUpdate = value;
        } else {
            lastUpdate = null;
        }

        if (FieldSelections.isSelected("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live"))) {
            // Any nonzero integer reads as true, so 1 and 2 both give true and 0 gives false.
            final boolean value = cursor.getInt(cursor.getColumnIndex("live")) != 0;
            live = value;
        } else {
            live = null;
        }



        // clock, lastUpdate and live go through the constructor, while the other five values are
        // assigned to fields afterwards.
        final DAOOrderItemOptionValueImpl output = new DAOOrderItemOptionValueImpl(clock, lastUpdate, live);

        output.id = id;
        output.idOrderItem = idOrderItem;
        output.idOptionValue = idOptionValue;
        output.price = price;
        output.percentagePrice = percentagePrice;

        return output;
    }




    /**
     * Each selected field becomes a quoted, table-qualified column, always in this fixed order
     * whatever the selection's order. For tableName T with only price selected, the result is
     * [T."id", T."price"].
     */
    public final String[] buildProjection(FieldSelection fieldSelection) {
        List<String> columns = new LinkedList<>();

        // the id column is always selected
        columns.add(tableName + "." + "\"id\"");
        if (FieldSelections.isSelected("idOrderItem", fieldSelection)) {
            columns.add(tableName + "." + "\"idOrderItem\"");
        }
        if (FieldSelections.isSelected("idOptionValue", fieldSelection)) {
            columns.add(tableName + "." + "\"idOptionValue\"");
        }
        if (FieldSelections.isSelected("price", fieldSelection)) {
            columns.add(tableName + "." + "\"price\"");
        }
        if (FieldSelections.isSelected("percentagePrice", fieldSelection)) {
            columns.add(tableName + "." + "\"percentagePrice\"");
        }
        if (FieldSelections.isSelected("clock", fieldSelection)) {
            columns.add(tableName + "." + "\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            columns.add(tableName + "." + "\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fieldSelection)) {
            columns.add(tableName + "." + "\"live\"");
        }

        return columns.toArray(new String[columns.size()]);
    }




    /**
     * Keys are written in the SortOrder's keySet iteration order, each quoted and table-qualified,
     * and joined with commas. An Integer value of -1 adds DESC; any other value keeps SQLite's
     * default ascending order. If the keys iterate as clock:-1 then id:1, the text is T."clock"
     * DESC, T."id". A null or empty SortOrder returns an empty string, which query treats as no
     * ORDER BY.
     */
    public final String buildOrderBy(SortOrder sortOrder) {
        String output = "";

        if (sortOrder != null && sortOrder.size() > 0) {
            boolean firstSortOrder = true;

            for (String key : sortOrder.keySet()) {
                if (!firstSortOrder) {
                    output = output + ", ";
                }
                firstSortOrder = false;

                output = output + tableName + "." + "\"" + key + "\"";
                // a value of -1 sorts the key in descending order
                if (sortOrder.get(key) instanceof Integer && sortOrder.get(key).equals(-1)) {
                    output = output + " DESC";
                }
            }
        }

        return output;
    }




    /**
     * Builds the same conditions, with the same argument order, as the deleter's builder, but
     * qualifies every column with tableName. A null criteria is accepted here and gives an empty
     * selection, which matches every row.
     */
    public final WhereClause buildWhereClause(OrderItemOptionValueCriteria criteria) {
        LinkedList<String> selectionArgs = new LinkedList<>();

        String where = "";

        if (criteria != null) {
            if (!criteria.isEmpty()) {
                boolean added = false;

                // In the empty case ids assigns the bare 0=1, which needs no table prefix.
                if (criteria.ids != null) {
                    added = true;

                    // an empty id list matches no row
                    if (criteria.ids.length == 0) {
                        where = "0=1";
                    } else {
                        where = where + tableName + "." + "\"id\" IN (";
                        for (int i = 0; i < criteria.ids.length; ++i) {
                            if (i > 0) {
                                where = where + ",";
                            }

                            where = where + "?";
                            final String value = criteria.ids[i];
                            selectionArgs.add(value);
                        }
                        where = where + ")";
                    }
                }

                if (criteria.idOrderItems != null) {
                    if (added) {
                        where = where + " AND ";
                    }
                    added = true;

                    if (criteria.idOrderItems.length == 0) {
                        where = where + "0=1";
                    } else {
                        where = where + tableName + "." + "\"idOrderItem\" IN (";
                        for (int i = 0; i < criteria.idOrderItems.length; ++i) {
                            if (i > 0) {
                                where = where + ",";
                            }

                            where = where + "?";
                            final String value = criteria.idOrderItems[i];
                            selectionArgs.add(value);
                        }
                        where = where + ")";
                    }
                }

                if (criteria.idOptionValues != null) {
                    if (added) {
                        where = where + " AND ";
                    }
                    added = true;

                    if (criteria.idOptionValues.length == 0) {
                        where = where + "0=1";
                    } else {
                        where = where + tableName + "." + "\"idOptionValue\" IN (";
                        for (int i = 0; i < criteria.idOptionValues.length; ++i) {
                            if (i > 0) {
                                where = where + ",";
                            }

                            where = where + "?";
                            final String value = criteria.idOptionValues[i];
                            selectionArgs.add(value);
                        }
                        where = where + ")";
                    }
                }

                // With clockAfter 10 and live set, the text reads T."clock" > ? AND T."live" = ?,
                // and the args begin with "10".
                if (criteria.clockFrom != null) {
                    if (added) {
                        where = where + " AND ";
                    }
                    added = true;

                    where = where + tableName + "." + "\"clock\" > ?";
                    selectionArgs.add(String.valueOf(criteria.clockFrom));
                }

                if (criteria.clockAfter != null) {
                    if (added) {
                        where = where + " AND ";
                    }
                    added = true;

                    where = where + tableName + "." + "\"clock\" > ?";
                    selectionArgs.add(String.valueOf(criteria.clockAfter));
                }

                if (criteria.clockAtMost != null) {
                    if (added) {
                        where = where + " AND ";
                    }
                    added = true;

                    where = where + tableName + "." + "\"clock\" <= ?";
                    selectionArgs.add(String.valueOf(criteria.clockAtMost));
                }

                if (criteria.clockEquals != null) {
                    if (added) {
                        where = where + " AND ";
                    }
                    added = true;

                    where = where + tableName + "." + "\"clock\" = ?";
                    selectionArgs.add(String.valueOf(criteria.clockEquals));
                }

                if (criteria.live != null) {
                    if (added) {
                        where = where + " AND ";
                    }

                    where = where + tableName + "." + "\"live\" = ?";
                    BindArgs.addBooleanArg(criteria.live, selectionArgs);
                }
            }
        }

        return new WhereClause(where, selectionArgs, 0);
    }



    /**
     * Runs one query with no GROUP BY or HAVING and keeps every matching row. skip is fixed at 0
     * and limit at the row count, so the page always covers the whole result and the reported
     * total equals the number of items.
     */
    public final PagedResult retrieve(FieldSelection fieldSelection, SortOrder sortOrder, OrderItemOptionValueCriteria criteria) throws DataAccessException {
        final long t = System.currentTimeMillis();
        final PagedResult output;
        Cursor cursor = null;

        try {
            final String[] columns = buildProjection(fieldSelection);
            final WhereClause whereClause = buildWhereClause(criteria);

            final String where = whereClause.selection;
            final String[] selectionArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            final String orderBy = buildOrderBy(sortOrder);
            final String tableExpression = tableName;

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            cursor = database.query(
                tableExpression,
                columns,
                where,
                selectionArgs,
                null,
                null,
                orderBy
            );

            // The count sizes the ArrayList and serves as both the limit and the total passed to
            // PagedResult.
            final Integer rowsCount = cursor.getCount();
            final Integer skip = 0;
            final Integer limit = rowsCount;

            // On an empty cursor moveToFirst returns false and leaves the cursor after the last
            // row, so the loop never runs and an empty list is returned.
            cursor.moveToFirst();

            List<DAOOrderItemOptionValueImpl> items;
            try {
                items = new ArrayList<>(rowsCount);
                int index = 0;
                // index counts the rows visited. Because skip is 0, every row is mapped, and the
                // size check stops once limit items have been collected.
                while (!cursor.isAfterLast() && items.size() < limit) {
                    if (index >= skip) {
                        final DAOOrderItemOptionValueImpl item = readEntity(cursor, fieldSelection);
                        items.add(item);
                    }
                    index++;
                    cursor.moveToNext();
                }
                // The finally block closes the cursor again, so paths that throw while mapping
                // still release it.
                cursor.close();
                output = new PagedResult(rowsCount, items);
            } catch (Throwable e) {
                // Only errors raised while reading rows are wrapped. A failing builder or query
                // call sits outside this inner try and propagates unchanged.
                throw new DataAccessException(e);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long elapsedTime = System.currentTimeMillis() - t;
            }
        }

        return output;
    }
}
