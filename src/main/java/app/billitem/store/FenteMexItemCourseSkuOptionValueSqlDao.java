/*
 * Reads rows of the parked_bill_item_course_sku_option_value SQLite table into
 * DAOFenteMexItemCourseSkuOptionValueImpl objects. retrieve builds one query from three parts:
 * columns turns the field selection into a projection, where turns the filter into a parameterised
 * selection with its bind arguments, and orderBy turns the sort order into ORDER BY text. Each
 * cursor row then goes through fromCursor, which reads back the same fields that columns
 * projected. The rows come back in a PagedResult together with the row count. The only shared
 * state is the database handle given to the constructor.
 */
package app.billitem.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.menu.entity.impl.DAOFenteMexItemCourseSkuOptionValueImpl;

import retrieval.Retriever;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import filter.FenteMexItemCourseSkuOptionValueFilter;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import paging.PagedResult;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

public final class FenteMexItemCourseSkuOptionValueSqlDao implements Retriever<DAOFenteMexItemCourseSkuOptionValueImpl, FenteMexItemCourseSkuOptionValueFilter> {

    /**
     * Tag for the Log.isLoggable checks in retrieve: debug level logs the query parts, info level
     * logs the elapsed time.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    private static final SimpleDateFormat formatDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Queried by retrieve; this class never opens or closes it.
     */
    public final SQLiteDatabase database;

    public FenteMexItemCourseSkuOptionValueSqlDao(final SQLiteDatabase _database) {
        this.database = _database;
    }

    /**
     * Builds one object from the cursor's current row without moving the cursor. A field that is
     * not selected, or that is SQL NULL, stays null, so a null field can mean either case.
     */
    public static DAOFenteMexItemCourseSkuOptionValueImpl fromCursor(final Cursor cursor, final FieldSelection fields) {
        // Read without a selection check because columns always projects id.
        final String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        final String idFenteMexItemCourseSku = (FieldSelections.isSelected("idFenteMexItemCourseSku", fields)) && (!cursor.isNull(cursor.getColumnIndex("idFenteMexItemCourseSku"))) ? cursor.getString(cursor.getColumnIndex("idFenteMexItemCourseSku")) : null;
        final String idOptionValue = (FieldSelections.isSelected("idOptionValue", fields)) && (!cursor.isNull(cursor.getColumnIndex("idOptionValue"))) ? cursor.getString(cursor.getColumnIndex("idOptionValue")) : null;
        // Price is read as text and parsed with the BigDecimal constructor; text that is not a
        // number throws NumberFormatException, which retrieve wraps in DataAccessException.
        final BigDecimal price = (FieldSelections.isSelected("price", fields)) && (!cursor.isNull(cursor.getColumnIndex("price"))) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("price"))) : null;
        final Long clock = (FieldSelections.isSelected("clock", fields)) && (!cursor.isNull(cursor.getColumnIndex("clock"))) ? CursorLongs.getLong(cursor, "clock") : null;
        // Date takes its long as epoch milliseconds; that long comes from
        // CursorDates.getScaledLong with factor 1000L.
        final Date lastUpdate = (FieldSelections.isSelected("lastUpdate", fields)) && (!cursor.isNull(cursor.getColumnIndex("lastUpdate"))) ? new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
        // Any nonzero integer counts as true, e.g. 1 gives true and 0 gives false.
        final Boolean live = (FieldSelections.isSelected("live", fields)) && (!cursor.isNull(cursor.getColumnIndex("live"))) ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;

        // create the obj
        final DAOFenteMexItemCourseSkuOptionValueImpl object = new DAOFenteMexItemCourseSkuOptionValueImpl(clock, lastUpdate, live);

        // set id and the other selected fields
        object.id = id;
        object.idFenteMexItemCourseSku = idFenteMexItemCourseSku;
        object.idOptionValue = idOptionValue;
        object.price = price;

        return object;
    }

    /**
     * The id column always comes first, then each selected field in a fixed order, every name
     * qualified with the table and double-quoted. Example: a selection of only price gives
     * [table."id", table."price"]. fromCursor expects exactly this projection for the same
     * selection.
     */
    public final String[] columns(final FieldSelection fields) {
        final LinkedList<String> columns = l_2.columnListOf("parked_bill_item_course_sku_option_value." + '"' + "id" + '"');
        if (FieldSelections.isSelected("idFenteMexItemCourseSku", fields)) {
            columns.add("parked_bill_item_course_sku_option_value." + '"' + "idFenteMexItemCourseSku" + '"');
        }
        if (FieldSelections.isSelected("idOptionValue", fields)) {
            columns.add("parked_bill_item_course_sku_option_value." + '"' + "idOptionValue" + '"');
        }
        if (FieldSelections.isSelected("price", fields)) {
            columns.add("parked_bill_item_course_sku_option_value." + '"' + "price" + '"');
        }
        if (FieldSelections.isSelected("clock", fields)) {
            columns.add("parked_bill_item_course_sku_option_value." + '"' + "clock" + '"');
        }
        if (FieldSelections.isSelected("lastUpdate", fields)) {
            columns.add("parked_bill_item_course_sku_option_value." + '"' + "lastUpdate" + '"');
        }
        if (FieldSelections.isSelected("live", fields)) {
            columns.add("parked_bill_item_course_sku_option_value." + '"' + "live" + '"');
        }
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Returns an empty string for a null or empty sort order, which leaves the query unsorted.
     * Keys are joined in keySet order; example {clock: -1, id: 1} gives table."clock" DESC,
     * table."id".
     */
    public final String orderBy(final SortOrder sortOrder) {
        String out = "";
        if ((sortOrder != null) && (sortOrder.size() > 0)) {
            boolean first = true;
            for (final String s : sortOrder.keySet()) {
                if (!first) {
                    out += ", ";
                }
                // The key is written into the SQL text between double quotes as a column name; it
                // is not a bind argument.
                out += "parked_bill_item_course_sku_option_value." + '"' + s + '"';
                // -1 marks a descending sort
                if ((sortOrder.get(s) instanceof Integer) && sortOrder.get(s).equals(-1)) {
                    out += " DESC";
                }
                first = false;
            }
        }
        return out;
    }

    /**
     * Each non-null filter field adds one condition, joined with AND, and its placeholders are
     * added in the same order as the values in args.
     */
    public final WhereClause where(final FenteMexItemCourseSkuOptionValueFilter filter) {
        // build the filter
        final LinkedList<String> args = new LinkedList<>();
        String where = "";
        // A null or empty filter gives an empty selection and no args, so the query has no WHERE
        // and returns every row.
        if ((filter != null) && (!filter.isEmpty())) {
            boolean anded = false;
            if (filter.ids != null) {
                // An empty array gives 0=1, which matches no row; a null array adds no condition
                // at all.
                if (filter.ids.length == 0) {
                    where = "0=1";
                } else {
                    where = "parked_bill_item_course_sku_option_value." + '"' + "id" + '"' + " IN (";
                    // The loop advances only through the index returned by o0_2.addBindArg.
                    // Example: ids {"a","b"} gives table."id" IN (?,?), with args a and b in that
                    // order.
                    for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], args, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
                anded = true;
            }
            if (filter.fenteMexItemCourseSkuIds != null) {
                // The anded flag records that an earlier condition was written, so AND goes only
                // between conditions, never first.
                if (anded) {
                    where += " AND ";
                }
                if (filter.fenteMexItemCourseSkuIds.length == 0) {
                    where += "0=1";
                } else {
                    where += "parked_bill_item_course_sku_option_value." + '"' + "idFenteMexItemCourseSku" + '"' + " IN (";
                    for (int i = 0; i < filter.fenteMexItemCourseSkuIds.length; i = o0_2.addBindArg(filter.fenteMexItemCourseSkuIds[i], args, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
                anded = true;
            }
            if (filter.optionValueIds != null) {
                if (anded) {
                    where += " AND ";
                }
                if (filter.optionValueIds.length == 0) {
                    where += "0=1";
                } else {
                    where += "parked_bill_item_course_sku_option_value." + '"' + "idOptionValue" + '"' + " IN (";
                    for (int i = 0; i < filter.optionValueIds.length; i = o0_2.addBindArg(filter.optionValueIds[i], args, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
                anded = true;
            }
            if (filter.live != null) {
                if (anded) {
                    where += " AND ";
                }
                where += "parked_bill_item_course_sku_option_value." + '"' + "live" + '"' + " = ?";
                // The boolean value is bound through BindArgs.addBooleanArg rather than written
                // into the SQL.
                BindArgs.addBooleanArg(filter.live, args);
                anded = true;
            }
            // local can be tested here though columns never projects it, so it is never read back
            // into the object.
            if (filter.local != null) {
                if (anded) {
                    where += " AND ";
                }
                where += "parked_bill_item_course_sku_option_value." + '"' + "local" + '"' + " = ?";
                BindArgs.addBooleanArg(filter.local, args);
                anded = true;
            }
            if (filter.clockGreaterThan != null) {
                if (anded) {
                    where += " AND ";
                }
                where += "parked_bill_item_course_sku_option_value." + '"' + "clock" + '"' + " > ?";
                args.add(String.valueOf(filter.clockGreaterThan));
                anded = true;
            }
            // clockAfter gives the same strict clock > ? test as clockGreaterThan; when both are
            // set, both conditions are added.
            if (filter.clockAfter != null) {
                if (anded) {
                    where += " AND ";
                }
                where += "parked_bill_item_course_sku_option_value." + '"' + "clock" + '"' + " > ?";
                args.add(String.valueOf(filter.clockAfter));
                anded = true;
            }
            if (filter.clockUpTo != null) {
                if (anded) {
                    where += " AND ";
                }
                where += "parked_bill_item_course_sku_option_value." + '"' + "clock" + '"' + " <= ?";
                args.add(String.valueOf(filter.clockUpTo));
                anded = true;
            }
            // The last condition; it does not set anded because nothing is appended after it.
            if (filter.clockEquals != null) {
                if (anded) {
                    where += " AND ";
                }
                where += "parked_bill_item_course_sku_option_value." + '"' + "clock" + '"' + " = ?";
                args.add(String.valueOf(filter.clockEquals));
            }
        }
        // retrieve reads the selection text and the args list from this WhereClause.
        return new WhereClause(where, args, 0);
    }

    /**
     * Runs the query and turns each row into an object with fromCursor. Failures in columns,
     * where, orderBy or the query call itself are thrown as they are; only failures while reading
     * rows become DataAccessException.
     */
    @Override
    public final PagedResult<DAOFenteMexItemCourseSkuOptionValueImpl> retrieve(final FieldSelection fields, final SortOrder sort, final FenteMexItemCourseSkuOptionValueFilter filter) throws DataAccessException {
        // start timing
        final long start = System.currentTimeMillis();

        Cursor cursor = null;
        try {
            // With skip at 0 and top equal to the row count, the loop returns every row; position
            // counts the rows visited.
            final Integer skip = 0;

            // adding column projections
            final String[] columns = columns(fields);
            // adding where clause
            final WhereClause whereClause = where(filter);
            final String where = whereClause.selection;
            final String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            // build sort
            final String orderBy = orderBy(sort);
            // enable logging on where
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, String.format("columns: %s", Arrays.toString(columns)));
                Log.d(TAG, String.format("where: %s", where));
                Log.d(TAG, String.format("orderBy: %s", orderBy));
            }

            // execute query
            cursor = database.query("parked_bill_item_course_sku_option_value", columns, where, whereArgs, null, null, orderBy);
            final int count = cursor.getCount();
            // On an empty result isAfterLast is already true, so the loop does not run and the
            // result holds count 0 and an empty list.
            cursor.moveToFirst();
            final Integer top = count;
            int position = 0;
            final ArrayList<DAOFenteMexItemCourseSkuOptionValueImpl> objects = new ArrayList<>(count);
            // only failures while reading the rows are wrapped
            try {
                // Stops at the end of the cursor or once top objects have been collected,
                // whichever comes first.
                while ((!cursor.isAfterLast()) && (objects.size() < top)) {
                    // skip records
                    if (position >= skip) {
                        final DAOFenteMexItemCourseSkuOptionValueImpl object = fromCursor(cursor, fields);
                        objects.add(object);
                    }
                    position++;
                    cursor.moveToNext();
                }
                cursor.close();
                // The count passed to PagedResult is the cursor's total row count, not a page
                // size.
                return new PagedResult<>(count, objects);
            } catch (final Throwable exc) {
                throw new DataAccessException(exc);
            }
        } finally {
            // Also closes the cursor when the query or a row read fails, so no path leaves it
            // open.
            if (cursor != null) {
                cursor.close();
            }
            // calculate time needed
            if (Log.isLoggable(TAG, Log.INFO)) {
                // The time covers building the query, running it and reading the rows, and is
                // logged on failure as well as on success.
                Log.i(TAG, "Elapsed Time: " + (System.currentTimeMillis() - start) + " millisec.");
            }
        }
    }
}
