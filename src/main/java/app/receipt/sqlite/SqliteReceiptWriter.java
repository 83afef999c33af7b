/*
 * Writes receipts to an Android SQLiteDatabase table. insert adds one row from a DAOReceiptImpl,
 * and update changes the rows matched by an id and bill-id filter. insert goes through
 * toContentValues, which writes only non-null fields, while update goes through toUpdateValues,
 * which writes exactly the fields named in the FieldSelection and stores NULL for selected fields
 * that are null. Both use CONFLICT_FAIL and rethrow database failures as DataAccessException. The
 * database and tableName fields must be assigned before either call, since nothing here sets them.
 */
package app.receipt.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.receipt.entity.impl.DAOReceiptImpl;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;

import receiptstore.ReceiptStoreBase;

import app.model.IdFilter;

public final class SqliteReceiptWriter implements ReceiptStoreBase {

    public static final String TAG = "SQLITE_MANAGE";

    private static final DateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Public and mutable; each call uses whatever instance it holds at that moment.
     */
    public SQLiteDatabase database;
    /**
     * Target table for insert and update; the condition columns built below are unqualified, so
     * they resolve against this table.
     */
    public String tableName;

    @Override
    public void insert(DAOReceiptImpl value) throws DataAccessException {
        final long started = System.currentTimeMillis();
        try {
            final ContentValues values = toContentValues(value);
            try {
                // Under CONFLICT_FAIL a constraint violation, such as a duplicate key, raises an
                // exception that is wrapped below; the returned row id is not used.
                database.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long ended = System.currentTimeMillis();
            }
        }
    }

    @Override
    public Integer update(final IdFilter filter, final DAOReceiptImpl value, final FieldSelection op) throws DataAccessException {
        final long started = System.currentTimeMillis();
        try {
            // Only fields selected in op are written, so unselected columns keep their stored
            // values.
            final ContentValues values = toUpdateValues(value, op);
            final WhereClause clause = buildWhereClause(filter);

            String where = clause.selection;
            String[] args = clause.args.toArray(new String[clause.args.size()]);
            try {
                // Returns the number of rows changed. With a null filter the selection is empty
                // and the update reaches every row of the table, while an empty id list matches
                // none and returns 0.
                return database.updateWithOnConflict(tableName, values, where, args, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long ended = System.currentTimeMillis();
            }
        }
    }

    /**
     * Maps a receipt for insert, skipping every null field so those columns are left out of the
     * INSERT and take their column default. Keys are double-quoted column names, matching the
     * quoting used in the selections.
     */
    public static ContentValues toContentValues(DAOReceiptImpl value) {
        final ContentValues values = new ContentValues();
        if (value.id != null) {
            values.put("\"id\"", value.id);
        }
        if (value.idBill != null) {
            values.put("\"idBill\"", value.idBill);
        }
        if (value.idPrinter != null) {
            values.put("\"idPrinter\"", value.idPrinter);
        }
        if (value.number != null) {
            values.put("\"number\"", value.number);
        }
        if (value.taxCode != null) {
            values.put("\"taxCode\"", value.taxCode);
        }
        if (value.vatNumber != null) {
            values.put("\"vatNumber\"", value.vatNumber);
        }
        if (value.zNumber != null) {
            values.put("\"zNumber\"", value.zNumber);
        }
        if (value.lotteryCode != null) {
            values.put("\"lotteryCode\"", value.lotteryCode);
        }
        return values;
    }

    /**
     * Maps a receipt for update based on the selection rather than on nullness. A selected field
     * is written even when null, as SQL NULL, and an unselected one is left out. For example,
     * selecting only number while value.number is null yields one entry that sets number to NULL.
     * id is selectable too, so an update can change a receipt's id.
     */
    public static ContentValues toUpdateValues(DAOReceiptImpl value, FieldSelection operation) {
        final ContentValues values = new ContentValues();
        if (FieldSelections.isSelected("id", operation)) {
            if (value.id != null) {
                values.put("\"id\"", value.id);
            } else {
                values.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("idBill", operation)) {
            if (value.idBill != null) {
                values.put("\"idBill\"", value.idBill);
            } else {
                values.putNull("\"idBill\"");
            }
        }
        if (FieldSelections.isSelected("idPrinter", operation)) {
            if (value.idPrinter != null) {
                values.put("\"idPrinter\"", value.idPrinter);
            } else {
                values.putNull("\"idPrinter\"");
            }
        }
        if (FieldSelections.isSelected("number", operation)) {
            if (value.number != null) {
                values.put("\"number\"", value.number);
            } else {
                values.putNull("\"number\"");
            }
        }
        if (FieldSelections.isSelected("taxCode", operation)) {
            if (value.taxCode != null) {
                values.put("\"taxCode\"", value.taxCode);
            } else {
                values.putNull("\"taxCode\"");
            }
        }
        if (FieldSelections.isSelected("vatNumber", operation)) {
            if (value.vatNumber != null) {
                values.put("\"vatNumber\"", value.vatNumber);
            } else {
                values.putNull("\"vatNumber\"");
            }
        }
        if (FieldSelections.isSelected("zNumber", operation)) {
            if (value.zNumber != null) {
                values.put("\"zNumber\"", value.zNumber);
            } else {
                values.putNull("\"zNumber\"");
            }
        }
        if (FieldSelections.isSelected("lotteryCode", operation)) {
            if (value.lotteryCode != null) {
                values.put("\"lotteryCode\"", value.lotteryCode);
            } else {
                values.putNull("\"lotteryCode\"");
            }
        }
        return values;
    }

    /**
     * Follows the same rules as the reader's condition builder: one ? per value, 0=1 for an empty
     * list, and no condition for a null filter. The column names are unqualified because the
     * statement targets tableName. For example, billIds [x, y] alone gives "idBill" IN (?,?) with
     * args x, y.
     */
    public static WhereClause buildWhereClause(IdFilter filter) {
        final LinkedList<String> args = new LinkedList<String>();
        String clause = "";
        if (filter != null) {
            if ((filter.ids != null) || (filter.billIds != null)) {
                boolean and = false;
                if (filter.ids != null) {
                    if (filter.ids.length == 0) {
                        clause = "0=1";
                    } else {
                        clause = "\"id\" IN (";
                        for (int i = 0; i < filter.ids.length; i++) {
                            if (i > 0) {
                                clause = String.valueOf(clause) + ",";
                            }
                            clause = String.valueOf(clause) + "?";
                            args.add(filter.ids[i]);
                        }
                        clause = String.valueOf(clause) + ")";
                    }
                    and = true;
                }
                if (filter.billIds != null) {
                    // AND joins the two conditions only when an id condition came first.
                    if (and) {
                        clause = String.valueOf(clause) + " AND ";
                    }
                    if (filter.billIds.length == 0) {
                        clause = String.valueOf(clause) + "0=1";
                    } else {
                        clause = String.valueOf(clause) + "\"idBill\" IN (";
                        for (int i = 0; i < filter.billIds.length; i++) {
                            if (i > 0) {
                                clause = String.valueOf(clause) + ",";
                            }
                            clause = String.valueOf(clause) + "?";
                            args.add(filter.billIds[i]);
                        }
                        clause = String.valueOf(clause) + ")";
                    }
                }
            }
        }
        return new WhereClause(clause, args, 0);
    }


}
