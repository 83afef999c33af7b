/*
 * Writes field values to barcode scanner rows through SQLiteDatabase. update converts the entity
 * into ContentValues that hold only the selected fields, builds a WHERE clause from the record
 * filter, and calls updateWithOnConflict on the table named by the table field, returning the
 * number of rows changed. toContentValues copies every non-null field and is not used by update.
 * No constructor here sets the public database and table fields, so both must be assigned before
 * update is called.
 */
package app.barcode.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.barcodescanner.entity.impl.DAOBarcodeScannerImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import records.RecordFilter;
import query.FieldSelection;
import query.FieldSelections;

public final class BarcodeScannerWriter {

    public static final String TAG = "SQLITE_MANAGE";

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public SQLiteDatabase database;
    public String table;

    /**
     * Only non-null fields are copied, so a column missing from the result is left to its default
     * on insert or left unchanged on update. model is stored under its enum name, which the
     * reader's fromCursor turns back with valueOf. Booleans are bound by SQLite as 1 or 0,
     * matching the reader's non-zero test.
     */
    public static ContentValues toContentValues(DAOBarcodeScannerImpl barcodeScanner) {
        ContentValues values = new ContentValues();
        if (barcodeScanner.id != null)
            values.put("\"id\"", barcodeScanner.id);
        if (barcodeScanner.description != null)
            values.put("\"description\"", barcodeScanner.description);
        if (barcodeScanner.model != null)
            values.put("\"model\"", barcodeScanner.model.toString());
        if (barcodeScanner.config != null)
            values.put("\"config\"", barcodeScanner.config);
        if (barcodeScanner.active != null)
            values.put("\"active\"", barcodeScanner.active);
        if (barcodeScanner.getClock() != null)
            values.put("\"clock\"", barcodeScanner.getClock());
        // stored in seconds
        if (barcodeScanner.getLastUpdate() != null)
            values.put("\"lastUpdate\"", barcodeScanner.getLastUpdate().getTime() / 1000);
        if (barcodeScanner.getLive() != null)
            values.put("\"live\"", barcodeScanner.getLive());
        return values;
    }

    /**
     * Unlike toContentValues, every selected field is written, and a null value becomes an
     * explicit SQL NULL, which lets an update clear a column. Unselected fields are left out.
     * Selecting id puts id itself into the SET list.
     */
    public static ContentValues toContentValuesFor(DAOBarcodeScannerImpl barcodeScanner, FieldSelection fieldSelection) {
        ContentValues values = new ContentValues();
        if (FieldSelections.contains("id", fieldSelection)) {
            if (barcodeScanner.id != null)
                values.put("\"id\"", barcodeScanner.id);
            else
                values.putNull("\"id\"");
        }
        if (FieldSelections.contains("description", fieldSelection)) {
            if (barcodeScanner.description != null)
                values.put("\"description\"", barcodeScanner.description);
            else
                values.putNull("\"description\"");
        }
        if (FieldSelections.contains("model", fieldSelection)) {
            if (barcodeScanner.model != null)
                values.put("\"model\"", barcodeScanner.model.toString());
            else
                values.putNull("\"model\"");
        }
        if (FieldSelections.contains("config", fieldSelection)) {
            if (barcodeScanner.config != null)
                values.put("\"config\"", barcodeScanner.config);
            else
                values.putNull("\"config\"");
        }
        if (FieldSelections.contains("active", fieldSelection)) {
            if (barcodeScanner.active != null)
                values.put("\"active\"", barcodeScanner.active);
            else
                values.putNull("\"active\"");
        }
        if (FieldSelections.contains("clock", fieldSelection)) {
            if (barcodeScanner.getClock() != null)
                values.put("\"clock\"", barcodeScanner.getClock());
            else
                values.putNull("\"clock\"");
        }
        // Uses the same seconds conversion as toContentValues; integer division drops the
        // milliseconds, so 12345 ms is stored as 12.
        if (FieldSelections.contains("lastUpdate", fieldSelection)) {
            if (barcodeScanner.getLastUpdate() != null)
                values.put("\"lastUpdate\"", barcodeScanner.getLastUpdate().getTime() / 1000);
            else
                values.putNull("\"lastUpdate\"");
        }
        if (FieldSelections.contains("live", fieldSelection)) {
            if (barcodeScanner.getLive() != null)
                values.put("\"live\"", barcodeScanner.getLive());
            else
                values.putNull("\"live\"");
        }
        return values;
    }

    /**
     * Has the same clause shape as the reader's buildWhereClause, but uses unqualified column
     * names. filter must be non-null, because its fields are read without a check. A filter with
     * all four fields null gives an empty selection, and update then applies to every row of the
     * table.
     */
    public static WhereClause buildWhereClause(RecordFilter filter) {
        LinkedList<String> params = new LinkedList<>();
        String sql = "";
        boolean awaitingAppend = false;

        if (filter.ids != null || filter.enabled != null || filter.clock != null || filter.live != null) {
            if (filter.ids != null) {
                if (filter.ids.length == 0) {
                    // an empty id list matches no rows
                    sql += "0=1";
                } else {
                    // ids {3, 7} give "id" IN (?,?) with the arguments "3" and "7", in placeholder
                    // order.
                    sql += "\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; i++) {
                        params.add(String.valueOf(filter.ids[i]));
                        if (i > 0)
                            sql += ",";
                        sql += "?";
                    }
                    sql += ")";
                }
                awaitingAppend = true;
            }
            if (filter.enabled != null) {
                if (awaitingAppend)
                    sql += " AND ";
                sql += "\"live\" = ?";
                BindArgs.addBooleanArg(filter.enabled, params);
                awaitingAppend = true;
            }
            if (filter.clock != null) {
                if (awaitingAppend)
                    sql += " AND ";
                // The comparison is strict, and the value is bound in its string form.
                sql += "\"clock\" > ?";
                params.add(String.valueOf(filter.clock));
                awaitingAppend = true;
            }
            if (filter.live != null) {
                if (awaitingAppend)
                    sql += " AND ";
                sql += "\"active\" = ?";
                BindArgs.addBooleanArg(filter.live, params);
            }
        }

        return new WhereClause(sql, params, 0);
    }

    /**
     * Returns the number of rows changed. With CONFLICT_FAIL a constraint violation aborts this
     * statement with an error, which the inner catch wraps in DataAccessException. If no selected
     * field produces a value, the ContentValues are empty and SQLiteDatabase rejects the update
     * with IllegalArgumentException, which is also wrapped. Exceptions thrown while building the
     * values or the clause are not wrapped.
     */
    public final Integer update(RecordFilter filter, DAOBarcodeScannerImpl barcodeScanner, FieldSelection fieldSelection) throws DataAccessException {
        final long then = System.currentTimeMillis();
        try {
            final ContentValues values = toContentValuesFor(barcodeScanner, fieldSelection);
            final WhereClause whereClause = buildWhereClause(filter);
            final String selection = whereClause.selection;
            final String[] selectionArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            try {
                return database.updateWithOnConflict(table, values, selection, selectionArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                // Elapsed time is logged in seconds, so 40 ms prints as 0.04.
                Log.i(TAG, "update(" + filter + " " + barcodeScanner + " " + fieldSelection + ") elapsed: " + (System.currentTimeMillis() - then) / 1000.0);
            }
        }
    }
}
