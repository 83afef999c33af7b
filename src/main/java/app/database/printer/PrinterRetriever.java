/*
 * Reads printer rows from a SQLite database and turns them into DAOPrinterImpl entities wrapped in
 * a PagedResult. retrieve drives the work: buildColumns picks the projection from the field
 * selection, buildWhere turns the filter options into a selection with bind arguments,
 * buildOrderBy builds the sort clause, and fromCursor converts each row. buildColumns and
 * fromCursor test the same field names, so every column fromCursor reads beyond id is one that was
 * requested. The only state is the database handle given to the constructor, which every query
 * uses.
 */
package app.database.printer;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.printer.entity.enumeration.DAOPrinterModel;
import com.torvifen.fenlevia.dal.printer.entity.impl.DAOPrinterImpl;

import paging.PagedResult;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import daltavel.PrinterRepository2;

import query2.SortOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class PrinterRetriever implements PrinterRepository2 {

    /**
     * Log tag that retrieve checks with Log.isLoggable before its debug and info logging steps.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * Handle that retrieve queries; this class neither opens nor closes it.
     */
    public final SQLiteDatabase database;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public PrinterRetriever(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Converts the cursor's current row, so the caller must position the cursor first. id is read
     * whatever the selection, while every other field stays null unless it is both selected and
     * non-null in the row.
     */
    public static DAOPrinterImpl fromCursor(Cursor cursor, FieldSelection fields) {

        String c0 = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));

        String c1 = FieldSelections.isSelected("description", fields) && !cursor.isNull(cursor.getColumnIndex("description")) ? cursor.getString(cursor.getColumnIndex("description")) : null;

        // valueOf needs the stored text to match a constant name exactly; any other text throws
        // IllegalArgumentException, which retrieve wraps in a DataAccessException.
        DAOPrinterModel c2 = FieldSelections.isSelected("model", fields) && !cursor.isNull(cursor.getColumnIndex("model")) ? DAOPrinterModel.valueOf(cursor.getString(cursor.getColumnIndex("model"))) : null;

        String c3 = FieldSelections.isSelected("config", fields) && !cursor.isNull(cursor.getColumnIndex("config")) ? cursor.getString(cursor.getColumnIndex("config")) : null;

        Long c4 = FieldSelections.isSelected("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock")) ? android.support.v4.media.CursorLongs.getLong(cursor, "clock") : null;

        Date c5 = null;
        if (FieldSelections.isSelected("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) {
            // The value given to Date is taken as milliseconds since the epoch; the 1000 factor
            // goes to the helper that reads the column.
            long longValue = android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L);
            c5 = new Date(longValue);
        }

        // live is stored as an integer: any non-zero value reads as true and 0 as false.
        Boolean c6 = FieldSelections.isSelected("live", fields) && !cursor.isNull(cursor.getColumnIndex("live")) ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;

        // clock, lastUpdate and live go through the constructor, while id, description, model and
        // config are assigned afterwards.
        DAOPrinterImpl entity = new DAOPrinterImpl(c4, c5, c6);

        entity.id = c0;
        entity.description = c1;
        entity.model = c2;
        entity.config = c3;

        return entity;
    }

    /**
     * Columns other than id are added only when selected, in a fixed order; fromCursor reads id
     * unconditionally, so the projection must keep it.
     */
    public final String[] buildColumns(FieldSelection fields) {

        List<String> properties = l_2.columnListOf("printer.\"id\"");

        if (FieldSelections.isSelected("description", fields)) {
            properties.add("printer.\"description\"");
        }

        if (FieldSelections.isSelected("model", fields)) {
            properties.add("printer.\"model\"");
        }

        if (FieldSelections.isSelected("config", fields)) {
            properties.add("printer.\"config\"");
        }

        if (FieldSelections.isSelected("clock", fields)) {
            properties.add("printer.\"clock\"");
        }

        if (FieldSelections.isSelected("lastUpdate", fields)) {
            properties.add("printer.\"lastUpdate\"");
        }

        if (FieldSelections.isSelected("live", fields)) {
            properties.add("printer.\"live\"");
        }

        return properties.toArray(new String[properties.size()]);
    }

    /**
     * Keys are taken in the SortOrder's own iteration order, each qualified with the printer
     * table. Only an Integer value of exactly -1 marks a key descending; any other value,
     * including null or a Long -1, leaves it ascending. A null or empty SortOrder yields an empty
     * string, meaning no ORDER BY, and the first flag puts a comma separator before every key but
     * the first.
     */
    public final String buildOrderBy(SortOrder sorts) {

        String stmt = "";
        if (sorts != null && sorts.size() > 0) {

            boolean first = true;
            for (String property : sorts.keySet()) {

                if (first) {
                    first = false;
                } else {
                    stmt = l_2.concat(stmt, ", ");
                }

                stmt = android.support.v4.media.a_2.concat(stmt, "printer.\"", property, "\"");

                if ((sorts.get(property) instanceof Integer) && ((Integer) sorts.get(property) == -1)) {
                    stmt = l_2.concat(stmt, " DESC");
                }
            }
        }

        return stmt;
    }

    /**
     * Each option that is set adds one condition, joined with AND in a fixed order: ids, then
     * ascending on the live column, then limit on the clock column. The and flag records whether
     * an earlier condition exists, so the separator only goes between conditions. A null config,
     * or one with none of the three set, gives an empty selection and no bound args.
     */
    public final WhereClause buildWhere(SortOptions config) {

        List<String> binds = new LinkedList<>();
        String where = "";

        if (config != null && (config.ids != null || config.ascending != null || config.limit != null)) {

            boolean and = false;
            if (config.ids != null) {

                // An empty id array yields 0=1, so the query returns no rows instead of dropping
                // the id filter.
                if (config.ids.length == 0) {
                    where = "0=1";
                } else {

                    where = "printer.\"id\" IN (";
                    // The loop advances through the update call, which is handed each id, the
                    // binds list, i and a step of 1; the body adds one placeholder per pass, with
                    // a comma before all but the first.
                    for (int i = 0; i < config.ids.length; i = o0_2.addBindArg(config.ids[i], binds, i, 1)) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                    }

                    where = l_2.concat(where, ")");
                }

                and = true;
            }

            if (config.ascending != null) {

                if (and) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "printer.\"live\" = ?");
                // ascending is matched against the live column, and its value is bound through the
                // BindArgs helper.
                BindArgs.addBooleanArg(config.ascending, binds);

                and = true;
            }

            if (config.limit != null) {

                if (and) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "printer.\"clock\" > ?");
                // The comparison is strictly greater, so rows whose clock equals the given limit
                // are left out.
                binds.add(String.valueOf(config.limit));

                and = true;
            }
        }

        return new WhereClause(where, binds, 0);
    }

    /**
     * skip is 0 and limit is null, so every matched row is converted and the result carries the
     * full count plus all rows. Failures while building or running the query propagate unchanged,
     * while anything thrown while reading rows becomes a DataAccessException; the cursor is closed
     * in every case.
     */
    @Override
    public final PagedResult retrieve(FieldSelection fields, SortOrder sorts, SortOptions filters) throws DataAccessException {

        Cursor cursor = null;

        System.currentTimeMillis();
        try {

            Integer skip = 0;
            Integer limit = null;

            String[] columns = buildColumns(fields);
            WhereClause where = buildWhere(filters);
            String selection = where.selection;
            String[] selectionArgs = where.args.toArray(new String[where.args.size()]);
            String orderBy = buildOrderBy(sorts);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", selection);
                String.format("orderBy: %s", orderBy);
            }

            // No grouping or having clause is used; an empty selection or orderBy string leaves
            // that clause out.
            cursor = database.query("printer", columns, selection, selectionArgs, null, null, orderBy);

            int count = cursor.getCount();
            // On an empty result moveToFirst fails and isAfterLast is already true, so the loop
            // below does not run and rows stays empty.
            cursor.moveToFirst();

            // limit is null here, so the capacity is the row count.
            List<DAOPrinterImpl> rows = new ArrayList<>(limit != null ? limit : count);
            try {

                int i = 0;
                // With count 3, skip 0 and no limit, i runs from 0 to 2, all three rows are added,
                // and the loop ends once the cursor moves past the last row.
                while (!cursor.isAfterLast() && (limit == null || rows.size() < limit)) {

                    if (i >= skip) {
                        rows.add(fromCursor(cursor, fields));
                    }

                    i++;
                    cursor.moveToNext();
                }

                return new PagedResult(Integer.valueOf(count), rows);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {

            // The cursor is null here only if the query call itself threw.
            if (cursor != null) {
                cursor.close();
            }

            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
}
