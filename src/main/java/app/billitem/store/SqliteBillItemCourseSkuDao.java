/*
 * Reads rows of the bill_item_course_sku SQLite table into DAOBillItemCourseSkuImpl objects for
 * the BillItemCourseSkuRepository contract. The query method drives the flow. buildColumns turns
 * the FieldSelection into a column list, buildWhere turns the filter's id arrays into a
 * parameterised AND of IN conditions, and buildOrderBy turns the SortOrder into an ORDER BY
 * string. Each cursor row is then converted by mapRow, which must read only columns that
 * buildColumns asked for. Results come back in a PagedResult that also carries the cursor's row
 * count.
 */
package app.billitem.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.menu.entity.impl.DAOBillItemCourseSkuImpl;

import repository.BillItemCourseSkuRepository;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import filter.BillItemCourseSkuFilter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * The only instance state is the database handle set at construction; every query call builds its
 * SQL afresh from its arguments.
 */
public final class SqliteBillItemCourseSkuDao implements BillItemCourseSkuRepository {

    /**
     * Log tag checked with Log.isLoggable before the debug and info blocks in query; the
     * option-value DAO uses the same string.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * Builds one entity from the cursor's current row without moving the cursor. The id is read
     * unconditionally because buildColumns always selects it. Every other field is read only when
     * FieldSelections.isSelected reports it, and the && short-circuits before getColumnIndex,
     * which matters because an unselected column is absent from the cursor. A selected column
     * holding SQL NULL, or any unselected column, leaves the field null.
     */
    public static DAOBillItemCourseSkuImpl mapRow(Cursor row, FieldSelection fields) {
        String id = row.isNull(row.getColumnIndex(
            "id")) ? null : row.getString(row.getColumnIndex("id"));
        String idBillItem = FieldSelections
            .isSelected("idBillItem", fields) && !row.isNull(row.getColumnIndex("idBillItem")) ? row.getString(
            row.getColumnIndex("idBillItem")) : null;
        String idCourse = FieldSelections
            .isSelected("idCourse", fields) && !row.isNull(row.getColumnIndex("idCourse")) ? row.getString(
            row.getColumnIndex("idCourse")) : null;
        String idSku = FieldSelections
            .isSelected("idSku", fields) && !row.isNull(row.getColumnIndex("idSku")) ? row.getString(
            row.getColumnIndex("idSku")) : null;
        String idItem = FieldSelections
            .isSelected("idItem", fields) && !row.isNull(row.getColumnIndex("idItem")) ? row.getString(
            row.getColumnIndex("idItem")) : null;
        String idCategory = FieldSelections
            .isSelected("idCategory",
                fields) && !row.isNull(row.getColumnIndex("idCategory")) ? row.getString(
            row.getColumnIndex("idCategory")) : null;
        String idDepartment = FieldSelections
            .isSelected("idDepartment",
                fields) && !row.isNull(row.getColumnIndex("idDepartment")) ? row.getString(
            row.getColumnIndex("idDepartment")) : null;
        String idTax = FieldSelections
            .isSelected("idTax", fields) && !row.isNull(row.getColumnIndex("idTax")) ? row.getString(
            row.getColumnIndex("idTax")) : null;
        String idStockMovement = FieldSelections
            .isSelected("idStockMovement",
                fields) && !row.isNull(row.getColumnIndex("idStockMovement")) ? row.getString(
            row.getColumnIndex("idStockMovement")) : null;
        // Decimal columns are read as text and parsed by new BigDecimal, so stored text such as
        // 2.50 keeps its scale. Text that is not a number throws NumberFormatException, which
        // query wraps in DataAccessException.
        BigDecimal quantity = FieldSelections
            .isSelected("quantity",
                fields) && !row.isNull(row.getColumnIndex("quantity")) ? new BigDecimal(row.getString(
            row.getColumnIndex("quantity"))) : null;
        BigDecimal price = FieldSelections
            .isSelected("price", fields) && !row.isNull(row.getColumnIndex("price")) ? new BigDecimal(
            row.getString(
                row.getColumnIndex("price"))) : null;
        BigDecimal multiplier = FieldSelections
            .isSelected("multiplier",
                fields) && !row.isNull(row.getColumnIndex("multiplier")) ? new BigDecimal(row.getString(
            row.getColumnIndex("multiplier"))) : null;
        BigDecimal componentPrice = FieldSelections
            .isSelected("componentPrice",
                fields) && !row.isNull(row.getColumnIndex("componentPrice")) ? new BigDecimal(
            row.getString(
                row.getColumnIndex("componentPrice"))) : null;
        String idOutgoingMovement = FieldSelections
            .isSelected("idOutgoingMovement",
                fields) && !row.isNull(row.getColumnIndex("idOutgoingMovement")) ? row.getString(
            row.getColumnIndex("idOutgoingMovement")) : null;
        // Fields are assigned after construction, so every field the caller did not select stays
        // null rather than taking some default.
        DAOBillItemCourseSkuImpl impl = new DAOBillItemCourseSkuImpl(0);
        impl.id = id;
        impl.idBillItem = idBillItem;
        impl.idCourse = idCourse;
        impl.idSku = idSku;
        impl.idItem = idItem;
        impl.idCategory = idCategory;
        impl.idDepartment = idDepartment;
        impl.idTax = idTax;
        impl.idStockMovement = idStockMovement;
        impl.quantity = quantity;
        impl.price = price;
        impl.multiplier = multiplier;
        impl.componentPrice = componentPrice;
        impl.idOutgoingMovement = idOutgoingMovement;
        return impl;
    }

    private static final SimpleDateFormat ISO = new SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        Locale.ENGLISH);

    /**
     * Handle supplied by the caller; this class never opens or closes it, only the cursors it
     * creates on it.
     */
    public final SQLiteDatabase database;

    public SqliteBillItemCourseSkuDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Runs one SELECT on bill_item_course_sku and maps every matching row. Failures while reading
     * rows are wrapped in DataAccessException. Exceptions raised earlier, while building the SQL
     * or running database.query, pass through unwrapped, though the finally block still closes any
     * cursor that was opened.
     */
    public final PagedResult query(FieldSelection fields, SortOrder order,
                             BillItemCourseSkuFilter filter) throws DataAccessException {
        System.currentTimeMillis();

        Cursor cursor = null;
        try {
            String[] columns = buildColumns(fields);
            WhereClause where = buildWhere(filter);
            final String whereClause = where.selection;
            List<String> whereList = where.args;
            // Arguments are converted to the array form SQLiteDatabase.query expects, in the same
            // order in which buildWhere appended their ? placeholders.
            String[] selectionArgs = whereList.toArray(new String[whereList.size()]);
            String orderBy = buildOrderBy(order);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", whereClause);
                String.format("orderBy: %s", orderBy);
            }
            // groupBy and having are null. An empty where or orderBy string adds no WHERE or ORDER
            // BY clause, so a null or empty filter returns every row of the table.
            cursor = this.database.query("bill_item_course_sku", columns, whereClause,
                selectionArgs, null, null, orderBy);
            // getCount is the number of rows the query produced; it becomes both the PagedResult
            // total and the initial capacity of the result list.
            final Integer totalCount = cursor.getCount();
            // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop
            // below adds nothing and an empty list is returned with a count of 0.
            cursor.moveToFirst();
            List<DAOBillItemCourseSkuImpl> result = new ArrayList<>(
                totalCount.intValue());
            try {
                // With offset 0 and limit equal to the row count, the window covers the whole
                // cursor. For 3 rows, positions 0, 1 and 2 are all mapped, and the loop ends once
                // the cursor passes the last row.
                Integer offset = 0;
                Integer limit = totalCount.intValue();
                for (int pos = 0;
                     !cursor.isAfterLast() && result.size() < limit.intValue(); pos++) {
                    if (pos >= offset.intValue()) {
                        result.add(mapRow(cursor, fields));
                    }
                    // Advancing after every position, mapped or not, keeps pos equal to the
                    // cursor's position.
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult<DAOBillItemCourseSkuImpl>(totalCount, result);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            // Runs on every exit path, so the cursor is released even when mapRow or the query
            // call throws.
            if (cursor != null) {
                cursor.close();
            }

            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Lists the table-qualified, double-quoted column names to select, in a fixed order starting
     * with id. The id column is always included so mapRow can read it. For a selection covering
     * only price, the result is the id column followed by the price column.
     */
    public final String[] buildColumns(FieldSelection fields) {
        LinkedList<String> columns = new LinkedList<String>();
        columns.add("bill_item_course_sku.\"id\"");
        if (FieldSelections.isSelected("idBillItem", fields)) {
            columns.add("bill_item_course_sku.\"idBillItem\"");
        }
        if (FieldSelections.isSelected("idCourse", fields)) {
            columns.add("bill_item_course_sku.\"idCourse\"");
        }
        if (FieldSelections.isSelected("idSku", fields)) {
            columns.add("bill_item_course_sku.\"idSku\"");
        }
        if (FieldSelections.isSelected("idItem", fields)) {
            columns.add("bill_item_course_sku.\"idItem\"");
        }
        if (FieldSelections.isSelected("idCategory", fields)) {
            columns.add("bill_item_course_sku.\"idCategory\"");
        }
        if (FieldSelections.isSelected("idDepartment", fields)) {
            columns.add("bill_item_course_sku.\"idDepartment\"");
        }
        if (FieldSelections.isSelected("idTax", fields)) {
            columns.add("bill_item_course_sku.\"idTax\"");
        }
        if (FieldSelections.isSelected("idStockMovement", fields)) {
            columns.add("bill_item_course_sku.\"idStockMovement\"");
        }
        if (FieldSelections.isSelected("quantity", fields)) {
            columns.add("bill_item_course_sku.\"quantity\"");
        }
        if (FieldSelections.isSelected("price", fields)) {
            columns.add("bill_item_course_sku.\"price\"");
        }
        if (FieldSelections.isSelected("multiplier", fields)) {
            columns.add("bill_item_course_sku.\"multiplier\"");
        }
        if (FieldSelections.isSelected("componentPrice", fields)) {
            columns.add("bill_item_course_sku.\"componentPrice\"");
        }
        if (FieldSelections.isSelected("idOutgoingMovement", fields)) {
            columns.add("bill_item_course_sku.\"idOutgoingMovement\"");
        }

        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Builds a selection string and an argument list from the filter's id arrays. Each non-null
     * array adds one condition, joined with AND in the fixed order ids, idBillItems, idCourses,
     * idSkus, idItems, idCategories, idDepartments, idTaxes, idStockMovements; a null array adds
     * nothing. Values go in as ? placeholders, and their args are appended in the same order.
     * Example: ids {"a","b"} with idCourses {} gives the id column IN (?,?) AND 0=1 with args [a,
     * b], which matches no rows.
     */
    public final WhereClause buildWhere(BillItemCourseSkuFilter filter) {
        List<String> column = new LinkedList<String>();
        String output = "";
        // A null filter, or one whose isEmpty returns true, leaves both the selection string and
        // the args list empty.
        if (filter != null && !filter.isEmpty()) {
            boolean first = true;
            boolean applied = false;
            // An empty value list matches no rows.
            if (filter.ids != null) {
                if (filter.ids.length == 0) {
                    output += "0=1";
                } else {
                    for (int idx = 0; idx < filter.ids.length; idx++) {
                        if (first) {
                            output += "bill_item_course_sku.\"id\" IN (";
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
                // first is reset so the next array writes its own column prefix, and applied tells
                // later arrays to prepend AND.
                first = true;
                applied = true;
            }
            // Each later block repeats the ids pattern: AND if a condition was already written,
            // 0=1 for an empty array, otherwise an IN list over its column.
            if (filter.idBillItems != null) {
                if (applied) {
                    output += " AND ";
                }
                if (filter.idBillItems.length == 0) {
                    output += "0=1";
                } else {
                    for (int idx = 0; idx < filter.idBillItems.length; idx++) {
                        if (first) {
                            output += "bill_item_course_sku.\"idBillItem\" IN (";
                            first = false;
                        }
                        if (idx > 0) {
                            output += ",";
                        }
                        output += "?";
                        column.add(filter.idBillItems[idx]);
                    }
                    output += ")";
                }
                first = true;
                applied = true;
            }
            if (filter.idCourses != null) {
                if (applied) {
                    output += " AND ";
                }
                if (filter.idCourses.length == 0) {
                    output += "0=1";
                } else {
                    for (int idx = 0; idx < filter.idCourses.length; idx++) {
                        if (first) {
                            output += "bill_item_course_sku.\"idCourse\" IN (";
                            first = false;
                        }
                        if (idx > 0) {
                            output += ",";
                        }
                        output += "?";
                        column.add(filter.idCourses[idx]);
                    }
                    output += ")";
                }
                first = true;
                applied = true;
            }
            if (filter.idSkus != null) {
                if (applied) {
                    output += " AND ";
                }
                if (filter.idSkus.length == 0) {
                    output += "0=1";
                } else {
                    for (int idx = 0; idx < filter.idSkus.length; idx++) {
                        if (first) {
                            output += "bill_item_course_sku.\"idSku\" IN (";
                            first = false;
                        }
                        if (idx > 0) {
                            output += ",";
                        }
                        output += "?";
                        column.add(filter.idSkus[idx]);
                    }
                    output += ")";
                }
                first = true;
                applied = true;
            }
            if (filter.idItems != null) {
                if (applied) {
                    output += " AND ";
                }
                if (filter.idItems.length == 0) {
                    output += "0=1";
                } else {
                    for (int idx = 0; idx < filter.idItems.length; idx++) {
                        if (first) {
                            output += "bill_item_course_sku.\"idItem\" IN (";
                            first = false;
                        }
                        if (idx > 0) {
                            output += ",";
                        }
                        output += "?";
                        column.add(filter.idItems[idx]);
                    }
                    output += ")";
                }
                first = true;
                applied = true;
            }
            if (filter.idCategories != null) {
                if (applied) {
                    output += " AND ";
                }
                if (filter.idCategories.length == 0) {
                    output += "0=1";
                } else {
                    for (int idx = 0; idx < filter.idCategories.length; idx++) {
                        if (first) {
                            output += "bill_item_course_sku.\"idCategory\" IN (";
                            first = false;
                        }
                        if (idx > 0) {
                            output += ",";
                        }
                        output += "?";
                        column.add(filter.idCategories[idx]);
                    }
                    output += ")";
                }
                first = true;
                applied = true;
            }
            if (filter.idDepartments != null) {
                if (applied) {
                    output += " AND ";
                }
                if (filter.idDepartments.length == 0) {
                    output += "0=1";
                } else {
                    for (int idx = 0; idx < filter.idDepartments.length; idx++) {
                        if (first) {
                            output += "bill_item_course_sku.\"idDepartment\" IN (";
                            first = false;
                        }
                        if (idx > 0) {
                            output += ",";
                        }
                        output += "?";
                        column.add(filter.idDepartments[idx]);
                    }
                    output += ")";
                }
                first = true;
                applied = true;
            }
            if (filter.idTaxes != null) {
                if (applied) {
                    output += " AND ";
                }
                if (filter.idTaxes.length == 0) {
                    output += "0=1";
                } else {
                    for (int idx = 0; idx < filter.idTaxes.length; idx++) {
                        if (first) {
                            output += "bill_item_course_sku.\"idTax\" IN (";
                            first = false;
                        }
                        if (idx > 0) {
                            output += ",";
                        }
                        output += "?";
                        column.add(filter.idTaxes[idx]);
                    }
                    output += ")";
                }
                first = true;
                applied = true;
            }
            if (filter.idStockMovements != null) {
                if (applied) {
                    output += " AND ";
                }
                if (filter.idStockMovements.length == 0) {
                    output += "0=1";
                } else {
                    for (int idx = 0; idx < filter.idStockMovements.length; idx++) {
                        if (first) {
                            output += "bill_item_course_sku.\"idStockMovement\" IN (";
                            first = false;
                        }
                        if (idx > 0) {
                            output += ",";
                        }
                        output += "?";
                        column.add(filter.idStockMovements[idx]);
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
     * Joins the SortOrder keys, in the order its keySet iterates them, into a comma-separated list
     * of table-qualified quoted columns. Only a value that is an Integer equal to -1 adds DESC;
     * any other value leaves that column in SQLite's default ascending order. Example: quantity
     * mapped to -1 and price mapped to 1 give the quantity column DESC, then the price column. A
     * null or empty order gives an empty string.
     */
    public final String buildOrderBy(SortOrder order) {
        String orderBy = "";
        if (order != null && order.size() > 0) {
            boolean first = true;
            for (String key : order.keySet()) {
                if (!first) {
                    orderBy += ", ";
                }
                orderBy += "bill_item_course_sku.\"" + key + "\"";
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
