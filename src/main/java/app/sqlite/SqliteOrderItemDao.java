/*
 * Reads rows of the SQLite table table_order_item into DAOOrderItemImpl objects, with the caller
 * choosing which columns, which filter and which sort order. queryOrderItems drives the whole
 * path: getColumns turns the FieldSelection into a column list, buildWhere turns the
 * OrderItemFilter2 into a parameterised WHERE text with its bind arguments, and buildOrderBy turns
 * the SortOrder into an ORDER BY text. It then runs one query on the database handle passed in,
 * and readOrderItem maps each cursor row to an entity. getColumns and readOrderItem must check the
 * same field names, so that every field read from the cursor was actually requested.
 */
package app.sqlite;

import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOVariationType;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOOrderItemImpl;

import app.dao.OrderItemDao;
import paging.PagedResult;
import he.OrderItemFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SqliteOrderItemDao implements OrderItemDao {

    /**
     * Log tag checked by queryOrderItems, with isLoggable at DEBUG before building query details
     * and at INFO in its finally block.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Handle every query in this class runs against; it is supplied by the caller and this class
     * never opens or closes it.
     */
    public final android.database.sqlite.SQLiteDatabase database;
    public SqliteOrderItemDao(final android.database.sqlite.SQLiteDatabase database) {this.database = database;}

    /**
     * Builds one entity from the cursor's current row without moving the cursor. The id is read
     * whether or not it is selected; every other field is null when its name is not selected or
     * the column holds SQL NULL. Decimal fields are parsed from the column's text so the exact
     * decimal digits stored are kept, and boolean fields treat any nonzero integer as true. Bad
     * stored text makes the BigDecimal constructor or DAOVariationType.valueOf throw, which
     * queryOrderItems wraps in a DataAccessException.
     */
    public static DAOOrderItemImpl readOrderItem(android.database.Cursor cursor, FieldSelection fieldSelection) {
        final String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        final String idOrder = FieldSelections.isSelected("idOrder", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idOrder")) ? cursor.getString(cursor.getColumnIndex("idOrder")) : null;
        // Example: a stored 2 or 1 gives true, a stored 0 gives false, SQL NULL gives null.
        final Boolean updated = FieldSelections.isSelected("updated", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("updated")) ? cursor.getInt(cursor.getColumnIndex("updated")) != 0 : null;
        final BigDecimal quantity = FieldSelections.isSelected("quantity", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("quantity")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("quantity"))) : null;
        final Integer course = FieldSelections.isSelected("course", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("course")) ? android.support.v4.media.CursorLongs.getInt(cursor, "course") : null;
        final BigDecimal price = FieldSelections.isSelected("price", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("price")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("price"))) : null;
        final Integer rowNumber = FieldSelections.isSelected("rowNumber", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("rowNumber")) ? android.support.v4.media.CursorLongs.getInt(cursor, "rowNumber") : null;
        final String idSku = FieldSelections.isSelected("idSku", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idSku")) ? cursor.getString(cursor.getColumnIndex("idSku")) : null;
        final String note = FieldSelections.isSelected("note", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("note")) ? cursor.getString(cursor.getColumnIndex("note")) : null;
        final Integer paidQuantity = FieldSelections.isSelected("paidQuantity", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("paidQuantity")) ? android.support.v4.media.CursorLongs.getInt(cursor, "paidQuantity") : null;
        final String idSalesMode = FieldSelections.isSelected("idSalesMode", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idSalesMode")) ? cursor.getString(cursor.getColumnIndex("idSalesMode")) : null;
        final String idUser = FieldSelections.isSelected("idUser", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idUser")) ? cursor.getString(cursor.getColumnIndex("idUser")) : null;
        final Boolean menu = FieldSelections.isSelected("menu", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("menu")) ? cursor.getInt(cursor.getColumnIndex("menu")) != 0 : null;
        final String idMenuOrderItem = FieldSelections.isSelected("idMenuOrderItem", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idMenuOrderItem")) ? cursor.getString(cursor.getColumnIndex("idMenuOrderItem")) : null;
        final String idMenuCourse = FieldSelections.isSelected("idMenuCourse", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idMenuCourse")) ? cursor.getString(cursor.getColumnIndex("idMenuCourse")) : null;
        final BigDecimal multiplier = FieldSelections.isSelected("multiplier", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("multiplier")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("multiplier"))) : null;
        final Integer menuNumber = FieldSelections.isSelected("menuNumber", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("menuNumber")) ? android.support.v4.media.CursorLongs.getInt(cursor, "menuNumber") : null;
        final BigDecimal weight = FieldSelections.isSelected("weight", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("weight")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("weight"))) : null;
        final Boolean composition = FieldSelections.isSelected("composition", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("composition")) ? cursor.getInt(cursor.getColumnIndex("composition")) != 0 : null;
        final BigDecimal componentPrice = FieldSelections.isSelected("componentPrice", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("componentPrice")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("componentPrice"))) : null;
        final String idOrderTag = FieldSelections.isSelected("idOrderTag", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idOrderTag")) ? cursor.getString(cursor.getColumnIndex("idOrderTag")) : null;
        final BigDecimal variation = FieldSelections.isSelected("variation", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("variation")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("variation"))) : null;
        final BigDecimal percentageVariation = FieldSelections.isSelected("percentageVariation", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("percentageVariation")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("percentageVariation"))) : null;
        // The column must hold the exact name of a DAOVariationType constant; any other text makes
        // valueOf throw IllegalArgumentException.
        final DAOVariationType variationType = FieldSelections.isSelected("variationType", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("variationType")) ? DAOVariationType.valueOf(cursor.getString(cursor.getColumnIndex("variationType"))) : null;
        final String idPresetVariation = FieldSelections.isSelected("idPresetVariation", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idPresetVariation")) ? cursor.getString(cursor.getColumnIndex("idPresetVariation")) : null;
        final Long clock = FieldSelections.isSelected("clock", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("clock")) ?  android.support.v4.media.CursorLongs.getLong(cursor, "clock") : null;
        final java.util.Date lastUpdate = FieldSelections.isSelected("lastUpdate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new java.util.Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
        final Boolean live = FieldSelections.isSelected("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live")) ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;
        // The argument order must match the DAOOrderItemImpl constructor's parameter order, since
        // most neighbouring parameters share a type and a swap would still compile.
        return new DAOOrderItemImpl(id, idOrder, updated, quantity, course, price, rowNumber, idSku, note, paidQuantity, idSalesMode, idUser, menu, idMenuOrderItem, idMenuCourse, multiplier, menuNumber, weight, composition, componentPrice, idOrderTag, variation, percentageVariation, variationType, idPresetVariation, clock, lastUpdate, live);
    }

    /**
     * Returns the table-qualified, double-quoted column names for the query, always starting with
     * id, then each selected field in a fixed order. Example: a selection naming price and note
     * gives three entries, id, price and note in that order. A field left out here is read as null
     * by readOrderItem, so a new field must be added to both methods.
     */
    public final String[] getColumns(FieldSelection fieldSelection) {
        final java.util.LinkedList<String> columns = androidx.fragment.app.l_2.columnListOf("table_order_item.\"id\"");
        if (FieldSelections.isSelected("idOrder", fieldSelection)) { columns.add("table_order_item.\"idOrder\""); }
        if (FieldSelections.isSelected("updated", fieldSelection)) { columns.add("table_order_item.\"updated\""); }
        if (FieldSelections.isSelected("quantity", fieldSelection)) { columns.add("table_order_item.\"quantity\""); }
        if (FieldSelections.isSelected("course", fieldSelection)) { columns.add("table_order_item.\"course\""); }
        if (FieldSelections.isSelected("price", fieldSelection)) { columns.add("table_order_item.\"price\""); }
        if (FieldSelections.isSelected("rowNumber", fieldSelection)) { columns.add("table_order_item.\"rowNumber\""); }
        if (FieldSelections.isSelected("idSku", fieldSelection)) { columns.add("table_order_item.\"idSku\""); }
        if (FieldSelections.isSelected("note", fieldSelection)) { columns.add("table_order_item.\"note\""); }
        if (FieldSelections.isSelected("paidQuantity", fieldSelection)) { columns.add("table_order_item.\"paidQuantity\""); }
        if (FieldSelections.isSelected("idSalesMode", fieldSelection)) { columns.add("table_order_item.\"idSalesMode\""); }
        if (FieldSelections.isSelected("idUser", fieldSelection)) { columns.add("table_order_item.\"idUser\""); }
        if (FieldSelections.isSelected("menu", fieldSelection)) { columns.add("table_order_item.\"menu\""); }
        if (FieldSelections.isSelected("idMenuOrderItem", fieldSelection)) { columns.add("table_order_item.\"idMenuOrderItem\""); }
        if (FieldSelections.isSelected("idMenuCourse", fieldSelection)) { columns.add("table_order_item.\"idMenuCourse\""); }
        if (FieldSelections.isSelected("multiplier", fieldSelection)) { columns.add("table_order_item.\"multiplier\""); }
        if (FieldSelections.isSelected("menuNumber", fieldSelection)) { columns.add("table_order_item.\"menuNumber\""); }
        if (FieldSelections.isSelected("weight", fieldSelection)) { columns.add("table_order_item.\"weight\""); }
        if (FieldSelections.isSelected("composition", fieldSelection)) { columns.add("table_order_item.\"composition\""); }
        if (FieldSelections.isSelected("componentPrice", fieldSelection)) { columns.add("table_order_item.\"componentPrice\""); }
        if (FieldSelections.isSelected("idOrderTag", fieldSelection)) { columns.add("table_order_item.\"idOrderTag\""); }
        if (FieldSelections.isSelected("variation", fieldSelection)) { columns.add("table_order_item.\"variation\""); }
        if (FieldSelections.isSelected("percentageVariation", fieldSelection)) { columns.add("table_order_item.\"percentageVariation\""); }
        if (FieldSelections.isSelected("variationType", fieldSelection)) { columns.add("table_order_item.\"variationType\""); }
        if (FieldSelections.isSelected("idPresetVariation", fieldSelection)) { columns.add("table_order_item.\"idPresetVariation\""); }
        if (FieldSelections.isSelected("clock", fieldSelection)) { columns.add("table_order_item.\"clock\""); }
        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) { columns.add("table_order_item.\"lastUpdate\""); }
        if (FieldSelections.isSelected("live", fieldSelection)) { columns.add("table_order_item.\"live\""); }
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Joins the SortOrder keys into an ORDER BY text, in the order its keySet yields them. Only a
     * value that is the Integer -1 adds DESC; any other value leaves the column in default
     * ascending order. Example: rowNumber mapped to 1 and clock mapped to -1 give
     * table_order_item."rowNumber", table_order_item."clock" DESC. A null or empty SortOrder gives
     * the empty string.
     */
    public final String buildOrderBy(SortOrder sortOrder) {
        String orderBy = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            boolean isFirst = true;
            for (String key : sortOrder.keySet()) {
                if (!isFirst) {
                    orderBy = orderBy + ", ";
                }
                orderBy = orderBy + "table_order_item.\"" + key + "\"";
                if (sortOrder.get(key) instanceof Integer && sortOrder.get(key).equals(-1)) {
                    orderBy = orderBy + " DESC";
                }
                isFirst = false;
            }
        }
        return orderBy;
    }

    /**
     * Builds a WHERE text with ? placeholders and a matching argument list, joining conditions
     * with AND. Arguments are appended in the same order as their placeholders, so new conditions
     * must add both at the same point. A null or empty filter gives an empty text and no
     * arguments. Example: ids a and b, idOrders o1 and live set give table_order_item."id" IN
     * (?,?) AND table_order_item."idOrder" IN (?) AND table_order_item."live" = ? with arguments
     * a, b, o1 and the live argument last.
     */
    public final WhereClause buildWhere(OrderItemFilter2 filter) {
        String where = "";
        final List<String> whereArguments = new LinkedList<>();
        if (filter != null && !filter.isEmpty()) {
            boolean filterFollows = false;
            // A null array adds no condition, while an empty array adds 0=1, which no row
            // satisfies, so an empty id list returns nothing instead of everything.
            if (filter.ids != null) {
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "table_order_item.\"id\" IN (";
                    // the loop step also adds the current value to the arguments
                    for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], whereArguments, i, 1)) {
                        // Commas go between placeholders only, so n ids give exactly n question
                        // marks and n arguments.
                        if (i > 0) where += ",";
                        where += "?";
                    }
                    where += ")";
                }
                // Set after each condition so the next one knows to prefix AND; it stays false
                // until the first condition is written.
                filterFollows = true;
            }
            if (filter.idOrders != null) {
                if (filterFollows) {where += " AND ";}
                if (filter.idOrders.length == 0) {
                    where += "0=1";
                } else {
                    where += "table_order_item.\"idOrder\" IN (";
                    for (int i = 0; i < filter.idOrders.length; i = o0_2.addBindArg(filter.idOrders[i], whereArguments, i, 1)) {
                        if (i > 0) where += ",";
                        where += "?";
                    }
                    where += ")";
                }
                filterFollows = true;
            }
            if (filter.idSkus != null) {
                if (filterFollows) {where += " AND ";}
                if (filter.idSkus.length == 0) {
                    where += "0=1";
                } else {
                    where += "table_order_item.\"idSku\" IN (";
                    for (int i = 0; i < filter.idSkus.length; i = o0_2.addBindArg(filter.idSkus[i], whereArguments, i, 1)) {
                        if (i > 0) where += ",";
                        where += "?";
                    }
                    where += ")";
                }
                filterFollows = true;
            }
            if (filter.idMenuOrderItems != null) {
                if (filterFollows) {where += " AND ";}
                if (filter.idMenuOrderItems.length == 0) {
                    where += "0=1";
                } else {
                    where += "table_order_item.\"idMenuOrderItem\" IN (";
                    for (int i = 0; i < filter.idMenuOrderItems.length; i = o0_2.addBindArg(filter.idMenuOrderItems[i], whereArguments, i, 1)) {
                        if (i > 0) where += ",";
                        where += "?";
                    }
                    where += ")";
                }
                filterFollows = true;
            }
            // Both clockGreaterThan and clockAfter produce a strict greater-than test on clock,
            // and clockUpTo adds an inclusive upper bound, so setting a lower and an upper value
            // selects the range (lower, upper].
            if (filter.clockGreaterThan != null) {
                if (filterFollows) {where += " AND ";}
                where += "table_order_item.\"clock\" > ?";
                // Clock values are bound as their decimal text.
                whereArguments.add(String.valueOf(filter.clockGreaterThan));
                filterFollows = true;
            }
            if (filter.clockAfter != null) {
                if (filterFollows) {where += " AND ";}
                where += "table_order_item.\"clock\" > ?";
                whereArguments.add(String.valueOf(filter.clockAfter));
                filterFollows = true;
            }
            if (filter.clockUpTo != null) {
                if (filterFollows) {where += " AND ";}
                where += "table_order_item.\"clock\" <= ?";
                whereArguments.add(String.valueOf(filter.clockUpTo));
                filterFollows = true;
            }
            if (filter.clockEquals != null) {
                if (filterFollows) {where += " AND ";}
                where += "table_order_item.\"clock\" = ?";
                whereArguments.add(String.valueOf(filter.clockEquals));
                filterFollows = true;
            }
            // No condition follows this one, so filterFollows is left as is; the argument for its
            // placeholder is appended by BindArgs.addBooleanArg.
            if (filter.live != null) {
                if (filterFollows) {where += " AND ";}
                where += "table_order_item.\"live\" = ?";
                BindArgs.addBooleanArg(filter.live, whereArguments);
            }
        }
        return new WhereClause(where, whereArguments, 0);
    }

    /**
     * Runs one query and returns every matching row, with the row count as the PagedResult total.
     * Failures while reading rows are wrapped in DataAccessException, while exceptions from
     * building the clauses or from the query call itself pass through unwrapped.
     */
    public final PagedResult queryOrderItems(final FieldSelection fieldSelection, SortOrder sortOrder, OrderItemFilter2 filter) throws DataAccessException {
        // timings and query details are computed but not written to the log
        System.currentTimeMillis();
        android.database.Cursor cursor = null;
        try {
            final String[] columns = getColumns(fieldSelection);
            // With skip fixed at 0 the index check in the loop always passes, so every row is
            // read.
            final Integer skip = 0;

            final WhereClause whereClause = buildWhere(filter);
            final String where = whereClause.selection;
            // The argument list is copied into an array because SQLiteDatabase.query takes bind
            // arguments as a String[].
            final String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);

            final String orderBy = buildOrderBy(sortOrder);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }
            // No GROUP BY or HAVING is used; selection, arguments and ordering come from the
            // builders above.
            cursor = this.database.query("table_order_item", columns, where, whereArgs, null, null, orderBy);

            // The count is taken before reading, sizing the list and serving as the reported
            // total.
            final Integer totalCount = cursor.getCount();
            cursor.moveToFirst();

            int index = 0;
            java.util.List<DAOOrderItemImpl> orderItems = new java.util.ArrayList<>(totalCount);
            try {
                // Either check stops the loop; when the cursor is empty totalCount is 0 and the
                // size check alone ends it before any row is read.
                while (!cursor.isAfterLast() && orderItems.size() < totalCount) {
                    if (index >= skip) {
                        orderItems.add(readOrderItem(cursor, fieldSelection));
                    }
                    ++index;
                    cursor.moveToNext();
                }
                // The cursor is closed before returning; the finally block closes it again on
                // every path, including when reading throws.
                cursor.close();
                return new PagedResult(totalCount, orderItems);
            } catch (Throwable e) {
                // Any failure while mapping rows, such as a malformed decimal or an unknown
                // variation type name, surfaces to the caller as a DataAccessException.
                throw new DataAccessException(e);
            }
        } finally {
            // Runs whether the query succeeded or failed, so the cursor is released even when an
            // exception leaves the method.
            if (cursor != null) {cursor.close();}
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
}
