/*
 * Writes `credit_note` rows through an Android `SQLiteDatabase`, mapping `DAOCreditNoteImpl`
 * fields to quoted column names in `ContentValues`. `insert` uses `toContentValues`, which puts
 * only the non-null fields. `update` uses `toPartialContentValues`, which puts only the selected
 * fields and writes NULL for selected fields that are null. `update` matches rows with a selection
 * from `buildWhereClause`, using the same filter-to-column pairs as the reader's but with
 * unqualified column names. Dates are stored as text in the format the reader parses, and both
 * writes turn database errors into `DataAccessException`.
 */
package app.creditnote.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.cashflow.filter.CashFlowMovementFilterArgs;

import com.torvifen.fenlevia.dal.credit.note.entity.impl.DAOCreditNoteImpl;

import creditnotegateway.CreditNoteWriteGateway;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SqliteCreditNoteWriter implements CreditNoteWriteGateway {

    public static final String TAG = "SQLITE_MANAGE";
    public final SQLiteDatabase database;
    /**
     * SimpleDateFormat is not thread-safe, and this instance is static and shared by every writer.
     * Inserts and updates in this class format dates while holding its lock. The pattern
     * must match the reader's, or stored dates will not parse back.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public SqliteCreditNoteWriter(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Formats under the lock of the shared static format, so concurrent writers do not corrupt its
     * internal state.
     */
    private static String formatDate(Object date) {
        synchronized (dateFormat) {
            return dateFormat.format(date);
        }
    }

    /**
     * Copies only the non-null fields into the values for an insert. Absent columns are left to
     * the table's own defaults, which is NULL unless the schema says otherwise. An object with
     * every field null yields empty values.
     */
    public static ContentValues toContentValues(DAOCreditNoteImpl source) {
        ContentValues values = new ContentValues();
        if (source.id != null) {
            values.put("\"id\"", source.id);
        }
        if (source.idPrinter != null) {
            values.put("\"idPrinter\"", source.idPrinter);
        }
        if (source.receiptNumber != null) {
            values.put("\"receiptNumber\"", source.receiptNumber);
        }
        if (source.idDocumentNumbering != null) {
            values.put("\"idDocumentNumbering\"", source.idDocumentNumbering);
        }
        if (source.refundNumber != null) {
            values.put("\"refundNumber\"", source.refundNumber);
        }
        if (source.idBill != null) {
            values.put("\"idBill\"", source.idBill);
        }
        if (source.extraDataDocumentId != null) {
            values.put("\"extraDataDocumentId\"", source.extraDataDocumentId);
        }
        if (source.extraDataDate != null) {
            // The date is stored as text, not as a number, so the reader can parse it back with
            // the same pattern.
            values.put("\"extraDataDate\"", formatDate(source.extraDataDate));
        }
        if (source.receiptZNumber != null) {
            values.put("\"receiptZNumber\"", source.receiptZNumber);
        }
        // The Boolean is passed to SQLite as an integer, and the reader maps any nonzero integer
        // back to true.
        if (source.splitPayment != null) {
            values.put("\"splitPayment\"", source.splitPayment);
        }
        if (source.extraDataNature != null) {
            values.put("\"extraDataNature\"", source.extraDataNature);
        }
        if (source.extraDataCCC != null) {
            values.put("\"extraDataCCC\"", source.extraDataCCC);
        }
        if (source.extraDataCUP != null) {
            values.put("\"extraDataCUP\"", source.extraDataCUP);
        }
        if (source.extraDataCIG != null) {
            values.put("\"extraDataCIG\"", source.extraDataCIG);
        }


        return values;
    }


    /**
     * Builds update values from the selected fields only. Unselected fields are left out, so their
     * columns keep their current values. A selected field that is null is written as an explicit
     * NULL, which clears that column. Unlike the reader's projection, `id` is written only when
     * selected.
     */
    public static ContentValues toPartialContentValues(DAOCreditNoteImpl source, FieldSelection fieldSelection) {

        ContentValues values = new ContentValues();

        if (FieldSelections.contains("id", fieldSelection)) {
            if (source.id != null) {
                values.put("\"id\"", source.id);
            } else {
                // `putNull` keeps the column in the SET list; leaving it out instead would keep
                // the old value.
                values.putNull("\"id\"");
            }
        }
        if (FieldSelections.contains("idPrinter", fieldSelection)) {
            if (source.idPrinter != null) {
                values.put("\"idPrinter\"", source.idPrinter);
            } else {
                values.putNull("\"idPrinter\"");
            }
        }
        if (FieldSelections.contains("receiptNumber", fieldSelection)) {
            if (source.receiptNumber != null) {
                values.put("\"receiptNumber\"", source.receiptNumber);
            } else {
                values.putNull("\"receiptNumber\"");
            }
        }
        if (FieldSelections.contains("idDocumentNumbering", fieldSelection)) {
            if (source.idDocumentNumbering != null) {
                values.put("\"idDocumentNumbering\"", source.idDocumentNumbering);
            } else {
                values.putNull("\"idDocumentNumbering\"");
            }
        }
        if (FieldSelections.contains("refundNumber", fieldSelection)) {
            if (source.refundNumber != null) {
                values.put("\"refundNumber\"", source.refundNumber);
            } else {
                values.putNull("\"refundNumber\"");
            }
        }
        if (FieldSelections.contains("idBill", fieldSelection)) {
            if (source.idBill != null) {
                values.put("\"idBill\"", source.idBill);
            } else {
                values.putNull("\"idBill\"");
            }
        }
        if (FieldSelections.contains("extraDataDocumentId", fieldSelection)) {
            if (source.extraDataDocumentId != null) {
                values.put("\"extraDataDocumentId\"", source.extraDataDocumentId);
            } else {
                values.putNull("\"extraDataDocumentId\"");
            }
        }
        if (FieldSelections.contains("extraDataDate", fieldSelection)) {
            if (source.extraDataDate != null) {
                values.put("\"extraDataDate\"", formatDate(source.extraDataDate));
            } else {
                values.putNull("\"extraDataDate\"");
            }
        }
        if (FieldSelections.contains("receiptZNumber", fieldSelection)) {
            if (source.receiptZNumber != null) {
                values.put("\"receiptZNumber\"", source.receiptZNumber);
            } else {
                values.putNull("\"receiptZNumber\"");
            }
        }
        if (FieldSelections.contains("splitPayment", fieldSelection)) {
            if (source.splitPayment != null) {
                values.put("\"splitPayment\"", source.splitPayment);
            } else {
                values.putNull("\"splitPayment\"");
            }
        }
        if (FieldSelections.contains("extraDataNature", fieldSelection)) {
            if (source.extraDataNature != null) {
                values.put("\"extraDataNature\"", source.extraDataNature);
            } else {
                values.putNull("\"extraDataNature\"");
            }
        }
        if (FieldSelections.contains("extraDataCCC", fieldSelection)) {
            if (source.extraDataCCC != null) {
                values.put("\"extraDataCCC\"", source.extraDataCCC);
            } else {
                values.putNull("\"extraDataCCC\"");
            }
        }
        if (FieldSelections.contains("extraDataCUP", fieldSelection)) {
            if (source.extraDataCUP != null) {
                values.put("\"extraDataCUP\"", source.extraDataCUP);
            } else {
                values.putNull("\"extraDataCUP\"");
            }
        }
        if (FieldSelections.contains("extraDataCIG", fieldSelection)) {
            if (source.extraDataCIG != null) {
                values.put("\"extraDataCIG\"", source.extraDataCIG);
            } else {
                values.putNull("\"extraDataCIG\"");
            }
        }

        return values;

    }

    /**
     * Builds the selection used by `update`, binding each filter array to the same column as the
     * reader does. Names are unqualified because the update names only `credit_note`. An empty
     * array adds the never-true term `0=1`. A null filter, or one with every array null, returns
     * an empty selection, which Android treats as no WHERE clause, so the update reaches every
     * row.
     */
    public static WhereClause buildWhereClause(
            CashFlowMovementFilterArgs filterArgs
    ) {

        String where = "";
        List<String> whereArgs = new LinkedList<>();

        if (filterArgs != null && (filterArgs.idWorkShifts != null || filterArgs.dates != null || filterArgs.datetimes != null || filterArgs.lastUpdates != null || filterArgs.idUsers != null)) {

            boolean condAdded = false;
            if (filterArgs.idWorkShifts != null) {
                // an empty list matches no row
                if (filterArgs.idWorkShifts.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"id\" IN (";
                    for (int i = 0; i < filterArgs.idWorkShifts.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        // Placeholders and arguments are added together so that their orders line
                        // up when SQLite binds them.
                        whereArgs.add(filterArgs.idWorkShifts[i]);
                    }
                    where += ")";
                }
                condAdded = true;
            }

            if (filterArgs.dates != null) {
                if (condAdded) {
                    where += " AND ";
                }
                if (filterArgs.dates.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"idPrinter\" IN (";
                    for (int i = 0; i < filterArgs.dates.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(filterArgs.dates[i]);
                    }
                    where += ")";
                }
                condAdded = true;
            }

            if (filterArgs.datetimes != null) {
                if (condAdded) {
                    where += " AND ";
                }
                if (filterArgs.datetimes.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"receiptNumber\" IN (";
                    for (int i = 0; i < filterArgs.datetimes.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        // Converted with `String.valueOf` because Android passes selection
                        // arguments as strings.
                        whereArgs.add(String.valueOf(filterArgs.datetimes[i]));
                    }
                    where += ")";
                }
                condAdded = true;
            }

            if (filterArgs.lastUpdates != null) {
                if (condAdded) {
                    where += " AND ";
                }
                if (filterArgs.lastUpdates.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"refundNumber\" IN (";
                    for (int i = 0; i < filterArgs.lastUpdates.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(String.valueOf(filterArgs.lastUpdates[i]));
                    }
                    where += ")";
                }
                condAdded = true;
            }

            if (filterArgs.idUsers != null) {
                if (condAdded) {
                    where += " AND ";
                }
                if (filterArgs.idUsers.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"idBill\" IN (";
                    for (int i = 0; i < filterArgs.idUsers.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(String.valueOf(filterArgs.idUsers[i]));
                    }
                    where += ")";
                }
            }
        }

        // For example, `datetimes` of length 2 and `idUsers` of length 1 give `"receiptNumber" IN
        // (?,?) AND "idBill" IN (?)` with three arguments.
        return new WhereClause(where, whereArgs, 0);
    }

    /**
     * Inserts one row built from the item's non-null fields. Any failure from the insert call is
     * rethrown as `DataAccessException`.
     */
    @Override
    public final void insert(DAOCreditNoteImpl item) throws DataAccessException {

        System.currentTimeMillis();

        try {
            ContentValues values = toContentValues(item);

            // execute, wrapping any error

            try {

                // `CONFLICT_FAIL` makes a constraint violation, such as a duplicate key, raise an
                // exception rather than replace or skip a row. That exception is then wrapped
                // below.
                this.database.insertWithOnConflict("credit_note", null, values, SQLiteDatabase.CONFLICT_FAIL);

            } catch (Throwable e) {

                throw new DataAccessException(e);

            }

        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {

                System.currentTimeMillis();

            }
        }
    }

    /**
     * Sets the selected fields on every row matched by the filter and returns the number of rows
     * changed, which is 0 when none match. If no fields are selected, the values are empty and
     * Android rejects the update call; that error is wrapped like any other.
     */
    @Override
    public final Integer update(
            CashFlowMovementFilterArgs filterArgs,
            DAOCreditNoteImpl data,
            FieldSelection fields
    ) throws DataAccessException {

        System.currentTimeMillis();

        try {
            // column and/or values

            ContentValues values = toPartialContentValues(data, fields);

            // where clause

            WhereClause where = buildWhereClause(filterArgs);
            String whereStr = where.selection;
            // The array keeps the argument order so that it lines up with the placeholders in
            // `whereStr`.
            String[] whereArr = where.args.toArray(new String[0]);

            // execute, wrapping any error

            try {
                // `CONFLICT_FAIL` makes an update that breaks a constraint throw rather than
                // replace rows.
                return this.database.updateWithOnConflict("credit_note", values, whereStr, whereArr, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }

        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {

                System.currentTimeMillis();

            }
        }

    }


}
