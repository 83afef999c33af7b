/*
 * Reads rows of the bill_item_option_value table from an SQLite database and maps each row to a
 * DAOBillItemOptionValueImpl. query drives the work in a fixed order: getColumns turns the field
 * selection into a column list, buildWhere turns the filter into a parameterised selection with
 * its arguments, and buildOrderBy turns the sort order into an ORDER BY string. The cursor that
 * comes back is walked row by row through fromCursor, which reads back only the fields the same
 * selection asked for. The id column is selected and read on every call, while the other four
 * columns are optional.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.dal.filter.ItemTagFilter2;

import com.torvifen.fenlevia.dal.items.entity.impl.DAOBillItemOptionValueImpl;

import dao.BillItemOptionValueRetriever;
import paging.PagedResult;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class BillItemOptionValueReader implements BillItemOptionValueRetriever {

    public static final String TAG = "SQLITE_RETRIEVE";

    private static final SimpleDateFormat s_dateInputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * The handle is stored as given; nothing here opens or closes it, so the caller owns its
     * lifetime.
     */
    public final SQLiteDatabase database;

    public BillItemOptionValueReader(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns the number of matched rows together with the mapped rows. An error while mapping a
     * row, such as a price that is not a number, reaches the caller as a DataAccessException.
     */
    public final PagedResult query(FieldSelection fields, SortOrder orderBy, ItemTagFilter2 filter) throws DataAccessException {
        long startTimestamp = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            int skip = 0;
            int offset = 0;
            String[] columns = getColumns(fields);
            String where = null;
            String[] whereArgs = null;
            WhereClause whereClause = buildWhere(filter);
            where = whereClause.selection;
            // The arguments keep the order in which buildWhere appended its placeholders, because
            // SQLite binds them by position.
            List<String> listWhereArgs = whereClause.args;
            whereArgs = listWhereArgs.toArray(new String[listWhereArgs.size()]);
            String orderByClause = buildOrderBy(orderBy);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderByClause);
            }
            cursor = database.query("bill_item_option_value", columns, where, whereArgs, null, null, orderByClause);
            // The count sets the list's initial capacity and is also the total reported in the
            // PagedResult.
            int totalRecords = cursor.getCount();
            // On an empty result moveToFirst finds no row and the cursor is already past the end,
            // so the loop is skipped and the result is an empty list with total 0.
            cursor.moveToFirst();
            List<DAOBillItemOptionValueImpl> result = new ArrayList<DAOBillItemOptionValueImpl>(totalRecords);
            try {
                while (!cursor.isAfterLast() && result.size() < totalRecords) {
                    // With offset fixed at 0 every row passes this check, so all matched rows are
                    // mapped; skip only counts the rows visited.
                    if (skip >= offset) {
                        result.add(fromCursor(cursor, fields));
                    }
                    skip++;
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult(totalRecords, result);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            // The finally block also releases the cursor when the query or the argument building
            // throws before the inner try is reached.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                long endTimestamp = System.currentTimeMillis();
            }
        }
    }

    /**
     * Maps the cursor's current row. It must receive the same FieldSelection that built the column
     * list: an excluded field is set to null without touching the cursor, and an included field is
     * looked up by its bare column name. SQL NULL also becomes Java null.
     */
    public static DAOBillItemOptionValueImpl fromCursor(Cursor cursor, FieldSelection fs) {
        String id = (cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id")));
        String idOptionValue = (FieldSelections.isIncluded("idOptionValue", fs) && !cursor.isNull(cursor.getColumnIndex("idOptionValue")) ? cursor.getString(cursor.getColumnIndex("idOptionValue")) : null);
        String idBillItem = (FieldSelections.isIncluded("idBillItem", fs) && !cursor.isNull(cursor.getColumnIndex("idBillItem")) ? cursor.getString(cursor.getColumnIndex("idBillItem")) : null);
        // The price is read as text and parsed by BigDecimal, so it never passes through a double
        // here; "12.50" keeps scale 2, and non-numeric text makes the constructor throw
        // NumberFormatException.
        BigDecimal price = (FieldSelections.isIncluded("price", fs) && !cursor.isNull(cursor.getColumnIndex("price")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("price"))) : null);
        BigDecimal percentagePrice = (FieldSelections.isIncluded("percentagePrice", fs) && !cursor.isNull(cursor.getColumnIndex("percentagePrice")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("percentagePrice"))) : null);
        DAOBillItemOptionValueImpl instance = new DAOBillItemOptionValueImpl();
        instance.id = id;
        instance.idOptionValue = idOptionValue;
        instance.idBillItem = idBillItem;
        instance.price = price;
        instance.percentagePrice = percentagePrice;
        return instance;
    }

    /**
     * The id column comes first and is always present, because fromCursor reads it without
     * checking the selection. The optional columns follow in a fixed order, each qualified with
     * the table name and quoted.
     */
    public final String[] getColumns(FieldSelection fields) {
        LinkedList<String> columns = new LinkedList<>();
        columns.add("bill_item_option_value.\"id\"");
        if (FieldSelections.isIncluded(("idOptionValue"), fields)) {
            columns.add("bill_item_option_value.\"idOptionValue\"");
        }
        if (FieldSelections.isIncluded(("idBillItem"), fields)) {
            columns.add("bill_item_option_value.\"idBillItem\"");
        }
        if (FieldSelections.isIncluded(("price"), fields)) {
            columns.add("bill_item_option_value.\"price\"");
        }
        if (FieldSelections.isIncluded(("percentagePrice"), fields)) {
            columns.add("bill_item_option_value.\"percentagePrice\"");
        }
        String[] array = new String[columns.size()];
        return columns.toArray(array);
    }

    /**
     * Each key is quoted and inserted verbatim into the SQL text, so keys must be real column
     * names. Only an Integer value of -1 adds DESC; any other value, including a Long of -1, sorts
     * ascending. For example, {price: -1, id: 1} becomes bill_item_option_value."price" DESC,
     * bill_item_option_value."id", in keySet order. A null or empty order yields "", which adds no
     * ORDER BY clause.
     */
    public final String buildOrderBy(SortOrder orderBy) {
        String orderByClause = "";
        if (orderBy != null && orderBy.size() > 0) {
            boolean first = true;
            for (String key : orderBy.keySet()) {
                if (!first) {
                    orderByClause += ", ";
                }
                orderByClause += "bill_item_option_value.\"" + key + "\"";
                if ((orderBy.get(key) instanceof Integer && orderBy.get(key).equals(-1))) {
                    orderByClause += " DESC";
                }
                first = false;
            }
        }
        return orderByClause;
    }

    /**
     * ids are matched against id and names against idBillItem, and the two are joined with AND.
     * For example, ids {"a","b"} with names {"x"} gives bill_item_option_value."id" IN (?,?) AND
     * bill_item_option_value."idBillItem" IN (?) with the arguments a, b, x.
     */
    public final WhereClause buildWhere(ItemTagFilter2 filter) {
        List<String> whereArgs = new LinkedList<String>();
        String where = "";
        if (filter != null && (filter.ids != null || filter.names != null)) {
            boolean hasPredicates = false;
            if (filter.ids != null) {
                hasPredicates = true;
                // An empty array becomes 0=1, which matches no row instead of producing an empty
                // IN list. A null array adds no predicate at all.
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "bill_item_option_value.\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; i++) {
                        if (i > 0)
                            where += ",";
                        where += "?";
                        whereArgs.add(filter.ids[i]);
                    }
                    where += ")";
                }
            }
            if (filter.names != null) {
                if (hasPredicates)
                    where += " AND ";
                hasPredicates = true;
                if (filter.names.length == 0) {
                    where += "0=1";
                } else {
                    where += "bill_item_option_value.\"idBillItem\" IN (";
                    for (int i = 0; i < filter.names.length; i++) {
                        if (i > 0)
                            where += ",";
                        where += "?";
                        whereArgs.add(filter.names[i]);
                    }
                    where += ")";
                }
            }
        }
        // If the filter is null or both arrays are null, the selection stays empty and the query
        // returns every row.
        return new WhereClause(where, whereArgs, 0);
    }
}
