/*
 * Reads rows of the SQLite table parked_bill_item_course_sku into DAOFenteMexItemCourseSkuImpl
 * entities. query is the entry point: it gets the column list from projection, a selection string
 * with bind arguments from whereClause, and the ORDER BY text from orderBy, then runs them on the
 * database passed to the constructor. Each cursor row becomes an entity through readRow.
 * projection and readRow must apply the same FieldSelection test to each column name, because
 * readRow only looks up columns that projection asked for. The id column is always fetched and
 * read.
 */
package app.billitem.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.menu.entity.impl.DAOFenteMexItemCourseSkuImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import androidx.fragment.app.l_2;
import paging.PagedResult;
import filter.FenteMexItemCourseSkuFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import query.QueryStore;

/**
 * Implements QueryStore over a single SQLiteDatabase and holds no other mutable state, so each
 * query call builds its SQL pieces from scratch.
 */
public final class FenteMexItemCourseSkuDao implements QueryStore {
    /**
     * Log tag checked with Log.isLoggable before the debug and info logging blocks in query.
     */
    public static final String TAG = "SQLITE_RETRIEVE";
    /**
     * Supplied by the caller and kept for the object's lifetime; no code here opens or closes it.
     */
    public final SQLiteDatabase database;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Builds one entity from the cursor's current row without moving the cursor, so the caller
     * positions it and advances it. A field comes back null either when its column was not
     * selected or when the stored value is SQL NULL, so a null here does not tell the two cases
     * apart.
     */
    public static DAOFenteMexItemCourseSkuImpl readRow(Cursor cursor, FieldSelection fieldSelection) {
        BigDecimal quantity;
        BigDecimal price;
        Long clock;
        Date date;
        Boolean live;
        BigDecimal componentPrice;
        BigDecimal multiplier;
        boolean liveValue = false;
        // id is read without a selection check because projection always includes it; a NULL id
        // still yields null.
        String id = !cursor.isNull(cursor.getColumnIndex("id")) ? cursor.getString(cursor.getColumnIndex("id")) : null;
        // The isSelected test comes first on purpose: for an unselected column getColumnIndex
        // returns -1, and the short-circuit keeps isNull and getString from being called with that
        // index.
        String fenteMexItemId = (!FieldSelections.isSelected("idFenteMexItem", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idFenteMexItem"))) ? null : cursor.getString(cursor.getColumnIndex("idFenteMexItem"));
        String courseId = (!FieldSelections.isSelected("idCourse", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idCourse"))) ? null : cursor.getString(cursor.getColumnIndex("idCourse"));
        String skuId = (!FieldSelections.isSelected("idSku", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idSku"))) ? null : cursor.getString(cursor.getColumnIndex("idSku"));
        String itemId = (!FieldSelections.isSelected("idItem", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idItem"))) ? null : cursor.getString(cursor.getColumnIndex("idItem"));
        String categoryId = (!FieldSelections.isSelected("idCategory", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idCategory"))) ? null : cursor.getString(cursor.getColumnIndex("idCategory"));
        String departmentId = (!FieldSelections.isSelected("idDepartment", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idDepartment"))) ? null : cursor.getString(cursor.getColumnIndex("idDepartment"));
        String taxId = (!FieldSelections.isSelected("idTax", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idTax"))) ? null : cursor.getString(cursor.getColumnIndex("idTax"));
        // Numeric columns are read as text and parsed into BigDecimal, which keeps the stored
        // digits and scale, e.g. "12.50" becomes 12.50 with scale 2. Text that is not a valid
        // number makes the constructor throw NumberFormatException, which query turns into a
        // DataAccessException.
        if (!FieldSelections.isSelected("quantity", fieldSelection) || cursor.isNull(cursor.getColumnIndex("quantity"))) {
            quantity = null;
        } else {
            quantity = new BigDecimal(cursor.getString(cursor.getColumnIndex("quantity")));
        }
        if (!FieldSelections.isSelected("price", fieldSelection) || cursor.isNull(cursor.getColumnIndex("price"))) {
            price = null;
        } else {
            price = new BigDecimal(cursor.getString(cursor.getColumnIndex("price")));
        }
        if (!FieldSelections.isSelected("componentPrice", fieldSelection) || cursor.isNull(cursor.getColumnIndex("componentPrice"))) {
            componentPrice = null;
        } else {
            componentPrice = new BigDecimal(cursor.getString(cursor.getColumnIndex("componentPrice")));
        }
        if (!FieldSelections.isSelected("multiplier", fieldSelection) || cursor.isNull(cursor.getColumnIndex("multiplier"))) {
            multiplier = null;
        } else {
            multiplier = new BigDecimal(cursor.getString(cursor.getColumnIndex("multiplier")));
        }
        // clock stays a boxed Long, so a missing or NULL value stays null instead of becoming 0.
        if (!FieldSelections.isSelected("clock", fieldSelection) || cursor.isNull(cursor.getColumnIndex("clock"))) {
            clock = null;
        } else {
            clock = CursorLongs.getLong(cursor, "clock");
        }
        if (!FieldSelections.isSelected("lastUpdate", fieldSelection) || cursor.isNull(cursor.getColumnIndex("lastUpdate"))) {
            date = null;
        } else {
            // The stored lastUpdate number goes through CursorDates.getScaledLong with a factor of
            // 1000 before it becomes a Date.
            date = new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L));
        }
        // live is stored as an integer, and any non-zero value means true, e.g. 2 gives TRUE and 0
        // gives FALSE; NULL or unselected gives null, not FALSE.
        if (FieldSelections.isSelected("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live"))) {
            if (cursor.getInt(cursor.getColumnIndex("live")) != 0) {
                liveValue = true;
            }
            live = Boolean.valueOf(liveValue);
        } else {
            live = null;
        }
        // The constructor takes its arguments in this exact order, so a new column must be added
        // both here and in projection.
        return new DAOFenteMexItemCourseSkuImpl(id, fenteMexItemId, courseId, skuId, itemId, categoryId, departmentId, taxId, quantity, price, componentPrice, multiplier, clock, date, live);
    }

    /**
     * Returns table-qualified, double-quoted column names for the query's columns argument. id is
     * always first and the rest follow in a fixed order, e.g. a selection of only price and live
     * gives id, price, live.
     */
    public final String[] projection(FieldSelection fieldSelection) {
        LinkedList columns = l_2.columnListOf("parked_bill_item_course_sku.\"id\"");
        if (FieldSelections.isSelected("idFenteMexItem", fieldSelection)) {
            columns.add("parked_bill_item_course_sku.\"idFenteMexItem\"");
        }
        if (FieldSelections.isSelected("idCourse", fieldSelection)) {
            columns.add("parked_bill_item_course_sku.\"idCourse\"");
        }
        if (FieldSelections.isSelected("idSku", fieldSelection)) {
            columns.add("parked_bill_item_course_sku.\"idSku\"");
        }
        if (FieldSelections.isSelected("idItem", fieldSelection)) {
            columns.add("parked_bill_item_course_sku.\"idItem\"");
        }
        if (FieldSelections.isSelected("idCategory", fieldSelection)) {
            columns.add("parked_bill_item_course_sku.\"idCategory\"");
        }
        if (FieldSelections.isSelected("idDepartment", fieldSelection)) {
            columns.add("parked_bill_item_course_sku.\"idDepartment\"");
        }
        if (FieldSelections.isSelected("idTax", fieldSelection)) {
            columns.add("parked_bill_item_course_sku.\"idTax\"");
        }
        if (FieldSelections.isSelected("quantity", fieldSelection)) {
            columns.add("parked_bill_item_course_sku.\"quantity\"");
        }
        if (FieldSelections.isSelected("price", fieldSelection)) {
            columns.add("parked_bill_item_course_sku.\"price\"");
        }
        if (FieldSelections.isSelected("componentPrice", fieldSelection)) {
            columns.add("parked_bill_item_course_sku.\"componentPrice\"");
        }
        if (FieldSelections.isSelected("multiplier", fieldSelection)) {
            columns.add("parked_bill_item_course_sku.\"multiplier\"");
        }
        if (FieldSelections.isSelected("clock", fieldSelection)) {
            columns.add("parked_bill_item_course_sku.\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            columns.add("parked_bill_item_course_sku.\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fieldSelection)) {
            columns.add("parked_bill_item_course_sku.\"live\"");
        }
        // The typed array is sized to the list, so toArray fills it and returns that same array.
        return (String[]) columns.toArray(new String[columns.size()]);
    }

    /**
     * Turns each key of the sort map into a quoted column of the table, in the map's iteration
     * order, separated by commas. A key sorts descending only when its value is the Integer -1.
     * Any other value sorts ascending, including a Long -1 or 1, e.g. {price: -1, id: 1} gives
     * price DESC, then id. Keys are placed into the SQL text as given and are not bound as
     * arguments.
     */
    public final String orderBy(SortOrder ordering) {
        String str = "";
        // A null or empty sort map yields an empty string, so the query passes an empty ORDER BY
        // and rows come back in whatever order SQLite returns them.
        if (ordering != null && ordering.size() > 0) {
            boolean first = true;
            for (String key : ordering.keySet()) {
                if (!first) {
                    str = l_2.concat(str, ", ");
                }
                str = a_2.concat(str, "parked_bill_item_course_sku.\"", key, "\"");
                // The instanceof check is needed because the map values are compared with equals,
                // and a non-Integer value would never equal the Integer -1.
                if ((ordering.get(key) instanceof Integer) && ordering.get(key).equals(-1)) {
                    str = l_2.concat(str, " DESC");
                }
                first = false;
            }
        }
        return str;
    }

    /**
     * Builds the selection text and its positional bind arguments together, so the n-th "?" always
     * lines up with the n-th list entry. Each non-null filter field adds one condition, joined
     * with AND, in a fixed order: id lists, the live and local flags, then the clock bounds.
     */
    public final WhereClause whereClause(FenteMexItemCourseSkuFilter2 filter) {
        LinkedList linkedList = new LinkedList();
        String str = "";
        boolean hasCondition = false;
        // A null or empty filter leaves the selection empty with no arguments, and
        // SQLiteDatabase.query then adds no WHERE clause, so every row matches.
        if (!(filter == null || filter.isEmpty())) {
            // A null array means no constraint on that column. An empty array means match nothing,
            // written as the always-false "0=1", so an empty ID list never widens the result to
            // all rows.
            if (filter.ids != null) {
                if (filter.ids.length == 0) {
                    str = "0=1";
                } else {
                    // As the first possible condition, the ids clause starts fresh, while each
                    // later IN clause is built on top of str so the earlier conditions and " AND "
                    // are kept. For ids {"a","b"} the result is id IN (?,?) with "a" and "b" as
                    // arguments.
                    String clause = "parked_bill_item_course_sku.\"id\" IN (";
                    int i = 0;
                    while (i < filter.ids.length) {
                        if (i > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        String next = l_2.concat(clause, "?");
                        // adds the value to the arguments and returns the next index
                        i = o0_2.addBindArg(filter.ids[i], linkedList, i, 1);
                        clause = next;
                    }
                    str = l_2.concat(clause, ")");
                }
                // hasCondition tells each later block whether to put " AND " first, so the text
                // never starts or ends with a dangling connector.
                hasCondition = true;
            }
            if (filter.fenteMexItemIds != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                if (filter.fenteMexItemIds.length == 0) {
                    str = l_2.concat(str, "0=1");
                } else {
                    // The loop adds one "?" per array element, with a comma before every element
                    // after the first, so the placeholder count always equals the number of values
                    // added to the argument list.
                    String clause = l_2.concat(str, "parked_bill_item_course_sku.\"idFenteMexItem\" IN (");
                    int i2 = 0;
                    while (i2 < filter.fenteMexItemIds.length) {
                        if (i2 > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        String next = l_2.concat(clause, "?");
                        i2 = o0_2.addBindArg(filter.fenteMexItemIds[i2], linkedList, i2, 1);
                        clause = next;
                    }
                    str = l_2.concat(clause, ")");
                }
                hasCondition = true;
            }
            if (filter.courseIds != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                if (filter.courseIds.length == 0) {
                    str = l_2.concat(str, "0=1");
                } else {
                    String clause = l_2.concat(str, "parked_bill_item_course_sku.\"idCourse\" IN (");
                    int i3 = 0;
                    while (i3 < filter.courseIds.length) {
                        if (i3 > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        String next = l_2.concat(clause, "?");
                        i3 = o0_2.addBindArg(filter.courseIds[i3], linkedList, i3, 1);
                        clause = next;
                    }
                    str = l_2.concat(clause, ")");
                }
                hasCondition = true;
            }
            if (filter.skuIds != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                if (filter.skuIds.length == 0) {
                    str = l_2.concat(str, "0=1");
                } else {
                    String clause = l_2.concat(str, "parked_bill_item_course_sku.\"idSku\" IN (");
                    int i4 = 0;
                    while (i4 < filter.skuIds.length) {
                        if (i4 > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        String next = l_2.concat(clause, "?");
                        i4 = o0_2.addBindArg(filter.skuIds[i4], linkedList, i4, 1);
                        clause = next;
                    }
                    str = l_2.concat(clause, ")");
                }
                hasCondition = true;
            }
            if (filter.itemIds != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                if (filter.itemIds.length == 0) {
                    str = l_2.concat(str, "0=1");
                } else {
                    String clause = l_2.concat(str, "parked_bill_item_course_sku.\"idItem\" IN (");
                    int i5 = 0;
                    while (i5 < filter.itemIds.length) {
                        if (i5 > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        String next = l_2.concat(clause, "?");
                        i5 = o0_2.addBindArg(filter.itemIds[i5], linkedList, i5, 1);
                        clause = next;
                    }
                    str = l_2.concat(clause, ")");
                }
                hasCondition = true;
            }
            if (filter.categoryIds != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                if (filter.categoryIds.length == 0) {
                    str = l_2.concat(str, "0=1");
                } else {
                    String clause = l_2.concat(str, "parked_bill_item_course_sku.\"idCategory\" IN (");
                    int i6 = 0;
                    while (i6 < filter.categoryIds.length) {
                        if (i6 > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        String next = l_2.concat(clause, "?");
                        i6 = o0_2.addBindArg(filter.categoryIds[i6], linkedList, i6, 1);
                        clause = next;
                    }
                    str = l_2.concat(clause, ")");
                }
                hasCondition = true;
            }
            if (filter.departmentIds != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                if (filter.departmentIds.length == 0) {
                    str = l_2.concat(str, "0=1");
                } else {
                    String clause = l_2.concat(str, "parked_bill_item_course_sku.\"idDepartment\" IN (");
                    int i7 = 0;
                    while (i7 < filter.departmentIds.length) {
                        if (i7 > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        String next = l_2.concat(clause, "?");
                        i7 = o0_2.addBindArg(filter.departmentIds[i7], linkedList, i7, 1);
                        clause = next;
                    }
                    str = l_2.concat(clause, ")");
                }
                hasCondition = true;
            }
            if (filter.taxIds != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                if (filter.taxIds.length == 0) {
                    str = l_2.concat(str, "0=1");
                } else {
                    String clause = l_2.concat(str, "parked_bill_item_course_sku.\"idTax\" IN (");
                    int i8 = 0;
                    while (i8 < filter.taxIds.length) {
                        if (i8 > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        String next = l_2.concat(clause, "?");
                        i8 = o0_2.addBindArg(filter.taxIds[i8], linkedList, i8, 1);
                        clause = next;
                    }
                    str = l_2.concat(clause, ")");
                }
                hasCondition = true;
            }
            // The live and local flags are compared with equality, and their values go into the
            // argument list through BindArgs.addBooleanArg rather than being written into the SQL.
            if (filter.live != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                str = l_2.concat(str, "parked_bill_item_course_sku.\"live\" = ?");
                BindArgs.addBooleanArg(filter.live, linkedList);
                hasCondition = true;
            }
            if (filter.local != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                str = l_2.concat(str, "parked_bill_item_course_sku.\"local\" = ?");
                BindArgs.addBooleanArg(filter.local, linkedList);
                hasCondition = true;
            }
            // sinceClock and clockAfter both produce the same strict lower bound, so setting both
            // adds two "clock > ?" terms and only the larger value has any effect.
            if (filter.sinceClock != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                str = l_2.concat(str, "parked_bill_item_course_sku.\"clock\" > ?");
                linkedList.add(String.valueOf(filter.sinceClock));
                hasCondition = true;
            }
            if (filter.clockAfter != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                str = l_2.concat(str, "parked_bill_item_course_sku.\"clock\" > ?");
                linkedList.add(String.valueOf(filter.clockAfter));
                hasCondition = true;
            }
            // The upper bound is inclusive: sinceClock 100 with maxClock 200 matches clock values
            // 101 through 200.
            if (filter.maxClock != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                str = l_2.concat(str, "parked_bill_item_course_sku.\"clock\" <= ?");
                linkedList.add(String.valueOf(filter.maxClock));
                hasCondition = true;
            }
            // exactClock is the last condition, so it needs no later " AND " decision; combined
            // with the range bounds it matches nothing when the value lies outside them.
            if (filter.exactClock != null) {
                if (hasCondition) {
                    str = l_2.concat(str, " AND ");
                }
                str = l_2.concat(str, "parked_bill_item_course_sku.\"clock\" = ?");
                linkedList.add(String.valueOf(filter.exactClock));
            }
        }
        // The argument list is passed along with the selection so query can bind values in the
        // same order the placeholders were written.
        return new WhereClause(str, linkedList, 0);
    }

    /**
     * Runs one SELECT on the table and returns every matching row, together with the total row
     * count, as a PagedResult. Failures while reading rows are rethrown as DataAccessException,
     * and the cursor is closed on the error path before the exception propagates.
     */
    public final PagedResult query(FieldSelection fieldSelection, SortOrder sortOrder, FenteMexItemCourseSkuFilter2 filter) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;
        PagedResult result;
        try {
            // All three SQL pieces are built before the cursor is opened, so an exception from a
            // malformed filter or selection leaves no cursor to release.
            String[] columns = projection(fieldSelection);
            WhereClause where = whereClause(filter);
            String selection = where.selection;
            // where.args holds strings, so it converts straight into the String[] that
            // SQLiteDatabase.query expects for selectionArgs.
            String[] selectionArgs = where.args.toArray(new String[where.args.size()]);
            String order = orderBy(sortOrder);
            // The formatted strings are built only when the DEBUG level is
            // enabled.
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", new Object[]{Arrays.toString(columns)});
                String.format("where: %s", new Object[]{selection});
                String.format("orderBy: %s", new Object[]{order});
            }
            // groupBy and having are null because each row of the table maps directly to one
            // entity.
            cursor = database.query("parked_bill_item_course_sku", columns, selection, selectionArgs, null, null, order);
            // getCount gives the full number of matching rows; it becomes the list capacity, the
            // loop limit, and the count stored in the result.
            Integer count = Integer.valueOf(cursor.getCount());
            cursor.moveToFirst();
            int position = 0;
            // With offset fixed at 0, the position check below accepts every row, so every row up
            // to count is read.
            Integer offset = 0;
            ArrayList arrayList = new ArrayList(count.intValue());
            try {
                // The loop stops at the end of the cursor or once count entities are collected,
                // whichever comes first; for an empty result moveToFirst fails, isAfterLast is
                // true at once, and an empty list comes back with count 0.
                while (!cursor.isAfterLast() && arrayList.size() < count.intValue()) {
                    if (position >= offset.intValue()) {
                        arrayList.add(readRow(cursor, fieldSelection));
                    }
                    position++;
                    cursor.moveToNext();
                }
                cursor.close();
                result = new PagedResult(count, arrayList);
            } catch (Throwable e) {
                // Any failure during row conversion, such as a bad BigDecimal string, reaches the
                // caller as a DataAccessException that wraps the original error.
                throw new DataAccessException(e);
            }
        } catch (Throwable error) {
            // The cursor is null when the failure happened before database.query returned, so it
            // is closed only if it was opened.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
            // The original exception, or the DataAccessException made from it, is rethrown
            // unchanged after cleanup.
            throw error;
        }
        cursor.close();
        if (Log.isLoggable(TAG, Log.INFO)) {
            System.currentTimeMillis();
        }
        return result;
    }

    /**
     * The database's lifecycle stays with the caller; this object stores the reference only.
     */
    public FenteMexItemCourseSkuDao(SQLiteDatabase database) {
        this.database = database;
    }
}
