/*
 * Reads rows of the bill_item_course_sku_option_value table into
 * DAOBillItemCourseSkuOptionValueImpl objects for BillItemCourseSkuOptionValueRepository,
 * following the same path as the course-sku DAO. buildColumns, buildWhere and buildOrderBy prepare
 * the SQL pieces, query runs them, and mapRow converts each row. Only four columns are handled
 * here. Filtering takes a PrinterSearchFilter whose three arrays constrain the id,
 * idBillItemCourseSku and idOptionValue columns.
 */
package app.billitem.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.menu.entity.impl.DAOBillItemCourseSkuOptionValueImpl;

import repository.BillItemCourseSkuOptionValueRepository;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import filter.PrinterSearchFilter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SqliteBillItemCourseSkuOptionValueDao implements BillItemCourseSkuOptionValueRepository {

    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * Reads id unconditionally and the other three fields only when they are selected and
     * non-null. The isSelected check must come first because an unselected column is absent from
     * the cursor. price is parsed from its text form into a BigDecimal, and unparsable text
     * throws, which query wraps in DataAccessException.
     */
    public static DAOBillItemCourseSkuOptionValueImpl mapRow(Cursor row, FieldSelection fields) {
        String id = row.isNull(row.getColumnIndex(
            "id")) ? null : row.getString(row.getColumnIndex("id"));
        String idBillItemCourseSku = FieldSelections.isSelected("idBillItemCourseSku",
                fields) && !row.isNull(row.getColumnIndex("idBillItemCourseSku")) ? row.getString(
                row.getColumnIndex("idBillItemCourseSku")) : null;
        String idOptionValue = FieldSelections.isSelected("idOptionValue",
                fields) && !row.isNull(row.getColumnIndex("idOptionValue")) ? row.getString(
                row.getColumnIndex("idOptionValue")) : null;
        BigDecimal price = FieldSelections.isSelected("price",
                fields) && !row.isNull(row.getColumnIndex("price")) ? new BigDecimal(row.getString(
            row.getColumnIndex("price"))) : null;
        DAOBillItemCourseSkuOptionValueImpl impl = new DAOBillItemCourseSkuOptionValueImpl(0);
        impl.id = id;
        impl.idBillItemCourseSku = idBillItemCourseSku;
        impl.idOptionValue = idOptionValue;
        impl.price = price;
        return impl;
    }

    private static final SimpleDateFormat ISO = new SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        Locale.ENGLISH);

    /**
     * Handle owned by the caller; only the cursors opened on it are closed here.
     */
    public final SQLiteDatabase database;

    public SqliteBillItemCourseSkuOptionValueDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Selects the matching rows, maps all of them through mapRow, and returns them with the
     * cursor's row count. Only errors during row reading are wrapped in DataAccessException. The
     * finally block closes the cursor on every exit.
     */
    @Override
    public final PagedResult query(FieldSelection fields, SortOrder order,
                             PrinterSearchFilter filter) throws DataAccessException {
        System.currentTimeMillis();

        Cursor cursor = null;
        try {
            String[] columns = buildColumns(fields);
            WhereClause where = buildWhere(filter);
            final String whereClause = where.selection;
            List<String> whereList = where.args;
            String[] selectionArgs = whereList.toArray(new String[whereList.size()]);
            String orderBy = buildOrderBy(order);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", whereClause);
                String.format("orderBy: %s", orderBy);
            }
            // An empty selection or orderBy string omits that clause, so a filter that sets no
            // array returns the whole table.
            cursor = this.database.query("bill_item_course_sku_option_value", columns, whereClause,
                selectionArgs, null, null, orderBy);
            final Integer totalCount = cursor.getCount();
            cursor.moveToFirst();
            List<DAOBillItemCourseSkuOptionValueImpl> result = new ArrayList<>(
                totalCount.intValue());
            try {
                Integer offset = 0;
                // offset 0 and a limit equal to the row count mean every row is mapped. On an
                // empty cursor isAfterLast is true at once and the list stays empty.
                Integer limit = totalCount.intValue();
                for (int pos = 0;
                     !cursor.isAfterLast() && result.size() < limit.intValue(); pos++) {
                    if (pos >= offset.intValue()) {
                        result.add(mapRow(cursor, fields));
                    }
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult<DAOBillItemCourseSkuOptionValueImpl>(totalCount, result);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }

            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Always starts with id so mapRow can read it, then adds each selected column in a fixed
     * order; selecting only price yields two columns, id and price.
     */
    public final String[] buildColumns(FieldSelection fields) {
        LinkedList<String> columns = new LinkedList<String>();
        columns.add("bill_item_course_sku_option_value.\"id\"");
        if (FieldSelections.isSelected("idBillItemCourseSku", fields)) {
            columns.add("bill_item_course_sku_option_value.\"idBillItemCourseSku\"");
        }
        if (FieldSelections.isSelected("idOptionValue", fields)) {
            columns.add("bill_item_course_sku_option_value.\"idOptionValue\"");
        }
        if (FieldSelections.isSelected("price", fields)) {
            columns.add("bill_item_course_sku_option_value.\"price\"");
        }

        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Each non-null array adds one condition, joined by AND in the order ids, names, kMonitorIds.
     * An empty array adds 0=1, so the whole selection matches nothing. Example: names {"x"} with
     * kMonitorIds {"p","q"} produces the idBillItemCourseSku column IN (?) AND the idOptionValue
     * column IN (?,?), with args [x, p, q].
     */
    public final WhereClause buildWhere(PrinterSearchFilter filter) {
        List<String> column = new LinkedList<String>();
        String output = "";
        // The guard checks the three arrays directly; if all three are null, the selection and
        // args stay empty.
        if (filter != null && (filter.ids != null || filter.names != null
            || filter.kMonitorIds != null)) {
            boolean first = true;
            boolean applied = false;
            // An empty value list matches no rows.
            if (filter.ids != null) {
                if (filter.ids.length == 0) {
                    output += "0=1";
                } else {
                    for (int idx = 0; idx < filter.ids.length; idx++) {
                        if (first) {
                            output += "bill_item_course_sku_option_value.\"id\" IN (";
                            first = false;
                        }
                        if (idx > 0) {
                            output += ",";
                        }
                        output += "?";
                        column.add(filter.ids[idx]);
                    }
                    output += ")";
                }
                // Resetting first lets the next array open its own IN list, and applied makes it
                // prepend AND.
                first = true;
                applied = true;
            }
            if (filter.names != null) {
                if (applied) {
                    output += " AND ";
                }
                if (filter.names.length == 0) {
                    output += "0=1";
                } else {
                    for (int idx = 0; idx < filter.names.length; idx++) {
                        if (first) {
                            output += "bill_item_course_sku_option_value.\"idBillItemCourseSku\" IN (";
                            first = false;
                        }
                        if (idx > 0) {
                            output += ",";
                        }
                        output += "?";
                        column.add(filter.names[idx]);
                    }
                    output += ")";
                }
                first = true;
                applied = true;
            }
            if (filter.kMonitorIds != null) {
                if (applied) {
                    output += " AND ";
                }
                if (filter.kMonitorIds.length == 0) {
                    output += "0=1";
                } else {
                    for (int idx = 0; idx < filter.kMonitorIds.length; idx++) {
                        if (first) {
                            output += "bill_item_course_sku_option_value.\"idOptionValue\" IN (";
                            first = false;
                        }
                        if (idx > 0) {
                            output += ",";
                        }
                        output += "?";
                        column.add(filter.kMonitorIds[idx]);
                    }
                    output += ")";
                }
                first = true;
                applied = true;
            }
        }
        return new WhereClause(output, column, 0);
    }

    /**
     * Builds a comma-separated ORDER BY from the SortOrder keys in keySet order. An Integer value
     * of -1 appends DESC, and any other value sorts ascending. A null or empty order returns an
     * empty string.
     */
    public final String buildOrderBy(SortOrder order) {
        String orderBy = "";
        if (order != null && order.size() > 0) {
            boolean first = true;
            for (String key : order.keySet()) {
                if (!first) {
                    orderBy += ", ";
                }
                orderBy += "bill_item_course_sku_option_value.\"" + key + "\"";
                if (order.get(key) instanceof Integer
                    && (order.get(key)).equals(-1)) {
                    orderBy += " DESC";
                }
                first = false;
            }
        }

        return orderBy;
    }
}
