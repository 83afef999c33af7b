/*
 * Reads barcode scanner rows from the SQLite table barcode_scanner and turns each into a
 * DAOBarcodeScannerImpl. query builds three pieces from its arguments: a column list from the
 * field selection, a parameterized WHERE clause from the record filter, and an ORDER BY string
 * from the sort order. It passes them to SQLiteDatabase.query and maps each cursor row through
 * fromCursor with the same field selection. buildColumns and fromCursor must stay in step, because
 * fromCursor reads only the columns the selection names, so a column added to one must be added to
 * the other.
 */
package app.barcode.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.barcodescanner.entity.enumeration.DAOBarcodeScannerModel;
import com.torvifen.fenlevia.dal.barcodescanner.entity.impl.DAOBarcodeScannerImpl;

import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import db.BarcodeScannerRepository;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import records.RecordFilter;
import dataaccess.WhereClause;
import dataaccess.DataAccessException;

/**
 * Implements BarcodeScannerRepository over one SQLiteDatabase handle supplied by the caller; the
 * class closes only the cursors it creates, never the database.
 */
public final class BarcodeScannerReader implements BarcodeScannerRepository {

    /**
     * Log.isLoggable checks this tag, so the debug and timing lines appear only when the tag's
     * level is enabled.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public final SQLiteDatabase database;

    public BarcodeScannerReader(final SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Builds one entity from the cursor's current row, so the cursor must already be positioned on
     * a row. id is read unconditionally because buildColumns always selects it. Every other field
     * is read only when the selection contains it and the column is not NULL, and is null
     * otherwise; with a selection of just description, model comes back null even if the table
     * holds a value. Booleans are read from integers, with any non-zero value meaning true. Model
     * text must match a DAOBarcodeScannerModel constant name, or valueOf throws
     * IllegalArgumentException.
     */
    public static DAOBarcodeScannerImpl fromCursor(Cursor cursor, FieldSelection fieldSelection) {
        // The writer stores lastUpdate as milliseconds divided by 1000, and the same factor 1000L
        // is passed here when reading it back into a Date.
        final DAOBarcodeScannerImpl daoBarcodeScanner = new DAOBarcodeScannerImpl(
                cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id")),
                FieldSelections.contains("description", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("description")) ? cursor.getString(cursor.getColumnIndex("description")) : null,
                FieldSelections.contains("model", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("model")) ? DAOBarcodeScannerModel.valueOf(cursor.getString(cursor.getColumnIndex("model"))) : null,
                FieldSelections.contains("config", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("config")) ? cursor.getString(cursor.getColumnIndex("config")) : null,
                FieldSelections.contains("active", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("active")) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("active")) != 0) : null,
                FieldSelections.contains("clock", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("clock")) ? android.support.v4.media.CursorLongs.getLong(cursor, "clock") : null,
                FieldSelections.contains("lastUpdate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null,
                FieldSelections.contains("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live")) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("live")) != 0) : null
        );
        return daoBarcodeScanner;
    }

    /**
     * Returns table-qualified, quoted column names for the SELECT, with id always first and then
     * each selected field in a fixed order; a selection of model and clock gives id, model, clock.
     */
    public final String[] buildColumns(FieldSelection fieldSelection) {
        final LinkedList<String> columnsList = l_2.columnListOf("barcode_scanner.\"id\"");
        if (FieldSelections.contains("description", fieldSelection)) {
            columnsList.add("barcode_scanner.\"description\"");
        }
        if (FieldSelections.contains("model", fieldSelection)) {
            columnsList.add("barcode_scanner.\"model\"");
        }
        if (FieldSelections.contains("config", fieldSelection)) {
            columnsList.add("barcode_scanner.\"config\"");
        }
        if (FieldSelections.contains("active", fieldSelection)) {
            columnsList.add("barcode_scanner.\"active\"");
        }
        if (FieldSelections.contains("clock", fieldSelection)) {
            columnsList.add("barcode_scanner.\"clock\"");
        }
        if (FieldSelections.contains("lastUpdate", fieldSelection)) {
            columnsList.add("barcode_scanner.\"lastUpdate\"");
        }
        if (FieldSelections.contains("live", fieldSelection)) {
            columnsList.add("barcode_scanner.\"live\"");
        }
        return columnsList.toArray(new String[columnsList.size()]);
    }

    /**
     * Joins the sort keys in the order keySet yields them. A key sorts descending only when its
     * value is the Integer -1; any other value, including a Long -1, leaves SQLite's default
     * ascending order. For clock -> -1 and id -> 1 the result is barcode_scanner."clock" DESC,
     * barcode_scanner."id". A null or empty sort order gives an empty string, and query then adds
     * no ORDER BY.
     */
    public final String buildOrderBy(SortOrder sortOrder) {
        String orderBy = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            // The flag suppresses the comma only before the first key.
            boolean awaitingAppend = true;
            for (String s : sortOrder.keySet()) {
                if (awaitingAppend)
                    awaitingAppend = false;
                else
                    orderBy += ", ";
                orderBy += "barcode_scanner.\"" + s + "\"";
                if (sortOrder.get(s) instanceof Integer && sortOrder.get(s).equals(-1))
                    orderBy += " DESC";
            }
        }
        return orderBy;
    }

    /**
     * Every value is bound as a ? argument, added to params in the same order as its placeholder
     * appears, and conditions are joined with AND. A null filter, or one whose four fields are all
     * null, gives an empty selection with no arguments, so every row matches.
     */
    public final WhereClause buildWhereClause(RecordFilter filter) {
        LinkedList<String> params = new LinkedList<>();
        String sql = "";
        boolean awaitingAppend = false;
        if (filter != null) {
            if (filter.ids != null || filter.enabled != null || filter.clock != null || filter.live != null) {
                if (filter.ids != null) {
                    if (filter.ids.length == 0) {
                        // an empty id list matches no rows
                        sql += "0=1";
                    } else {
                        // One placeholder per id, separated by commas: ids {3, 7} give
                        // barcode_scanner."id" IN (?,?) with the arguments "3" and "7".
                        sql += "barcode_scanner.\"id\" IN (";
                        for (int i = 0; i < filter.ids.length; i++) {
                            params.add(String.valueOf(filter.ids[i]));
                            if (i > 0)                                sql += ",";                            sql += "?";
                        }
                        sql += ")";
                    }
                    // The flag is set even for an empty id list, so a later condition is joined
                    // after 0=1 with AND.
                    awaitingAppend = true;
                }
                if (filter.enabled != null) {
                    if (awaitingAppend)
                        sql += " AND ";
                    sql += "barcode_scanner.\"live\" = ?";
                    BindArgs.addBooleanArg(filter.enabled, params);
                    awaitingAppend = true;
                }
                if (filter.clock != null) {
                    if (awaitingAppend)
                        sql += " AND ";
                    // The comparison is strict, so a row whose clock equals the filter value is
                    // excluded; the value is bound in its string form.
                    sql += "barcode_scanner.\"clock\" > ?";
                    params.add(String.valueOf(filter.clock));
                    awaitingAppend = true;
                }
                if (filter.live != null) {
                    if (awaitingAppend)
                        sql += " AND ";
                    // The flag is not updated after this condition, because nothing is appended
                    // after it.
                    sql += "barcode_scanner.\"active\" = ?";
                    BindArgs.addBooleanArg(filter.live, params);
                }
            }
        }
        return new WhereClause(sql, params, 0);
    }

    /**
     * Returns every matching row together with the count from cursor.getCount(). Only failures
     * while reading rows are wrapped in DataAccessException; errors from building the query or
     * from database.query itself pass through the finally block unwrapped.
     */
    @Override
    public PagedResult query(FieldSelection filter, SortOrder order, RecordFilter whereClause) throws DataAccessException {
        final long then = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            final String[] columns = buildColumns(filter);
            final WhereClause sqlWhereClause = buildWhereClause(whereClause);
            final String selection = sqlWhereClause.selection;
            // The arguments are copied in the order buildWhereClause added them, which matches the
            // order of the placeholders.
            final String[] selectionArgs = sqlWhereClause.args.toArray(new String[sqlWhereClause.args.size()]);
            final String orderBy = buildOrderBy(order);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, String.format("columns: %s", Arrays.toString(columns)));
                Log.d(TAG, String.format("where: %s", selection));
                Log.d(TAG, String.format("orderBy: %s", orderBy));
            }
            // groupBy and having are null, and orderBy may be an empty string.
            cursor = database.query("barcode_scanner", columns, selection, selectionArgs, null, null, orderBy);
            Integer totalItemCount = cursor.getCount();
            // On an empty result the cursor reports isAfterLast at once, so the loop is skipped
            // and the result is an empty list with count 0.
            cursor.moveToFirst();
            List<DAOBarcodeScannerImpl> list = new ArrayList<>(totalItemCount);
            int counter = 0;
            Integer offset = 0;
            try {
                // Stops at the end of the cursor or once the list holds as many rows as the count;
                // with offset 0, every row is added.
                while (!cursor.isAfterLast() && list.size() < totalItemCount) {
                    if (counter >= offset)
                        list.add(fromCursor(cursor, filter));
                    ++counter;
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult(totalItemCount, list);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            // Runs on every exit path, so the cursor is also released when fromCursor throws.
            if (cursor != null)
                cursor.close();
            if (Log.isLoggable(TAG, Log.INFO)) {
                // Elapsed time is printed in seconds, so 250 ms prints as 0.25.
                Log.i(TAG, "query(" + filter + ") elapsed: " + (System.currentTimeMillis() - then) / 1000.0);
            }
        }
    }
}
