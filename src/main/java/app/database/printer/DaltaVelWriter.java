/*
 * Writes DaltaVel entities to the payment_printer_map table for the PaymentPrinterMapManager
 * contract. insert converts the whole entity with toContentValues and adds one row. save converts
 * only the selected fields with toContentValuesFiltered, turns the filter into a WHERE clause with
 * buildWhereClause and updates every matching row. Both run with CONFLICT_FAIL and report database
 * failures as DataAccessException. The encodings match what the reader expects: lastUpdate in
 * whole seconds and paymentType in its string form.
 */
package app.database.printer;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.printer.entity.DAODaltaVel;

import filter.DaltaVelFilter;

import query.FieldSelection;
import query.FieldSelections;

import repository.PaymentPrinterMapManager;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class DaltaVelWriter implements PaymentPrinterMapManager {
    public static final String TAG = "SQLITE_MANAGE";
    public final SQLiteDatabase database;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public DaltaVelWriter(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Used for inserts. A null field is left out entirely rather than written as NULL, so its
     * column takes whatever default the table defines. lastUpdate uses integer division by 1000,
     * so 1700000000999 ms is stored as 1700000000 and the milliseconds are lost.
     */
    public static ContentValues toContentValues(DAODaltaVel daltaVel) {
        ContentValues ret = new ContentValues();
        if (daltaVel.getId() != null) ret.put("\"id\"", daltaVel.getId());
        if (daltaVel.getIdPrinter() != null) ret.put("\"idPrinter\"", daltaVel.getIdPrinter());
        if (daltaVel.getPaymentType() != null) ret.put("\"paymentType\"", daltaVel.getPaymentType().toString());
        if (daltaVel.getIdCustomPayment() != null) ret.put("\"idCustomPayment\"", daltaVel.getIdCustomPayment());
        if (daltaVel.getValue() != null) ret.put("\"value\"", daltaVel.getValue());
        if (daltaVel.getClock() != null) ret.put("\"clock\"", daltaVel.getClock());
        if (daltaVel.getLastUpdate() != null) ret.put("\"lastUpdate\"", daltaVel.getLastUpdate().getTime() / 1000L);
        if (daltaVel.getLive() != null) ret.put("\"live\"", daltaVel.getLive());
        return ret;
    }

    /**
     * Used for updates. Each field that isSelected accepts is written, and a selected field that
     * is null is written as an explicit NULL, which clears the stored value. Unselected fields are
     * left untouched by the update. id is governed by the selection like every other field, so
     * selecting it lets an update rewrite row ids.
     */
    public static ContentValues toContentValuesFiltered(DAODaltaVel daltaVel, FieldSelection fieldSelection) {
        ContentValues ret = new ContentValues();
        if (FieldSelections.isSelected("id", fieldSelection)) {
            if (daltaVel.getId() != null) ret.put("\"id\"", daltaVel.getId());
            else ret.putNull("\"id\"");
        }
        if (FieldSelections.isSelected("idPrinter", fieldSelection)) {
            if (daltaVel.getIdPrinter() != null) ret.put("\"idPrinter\"", daltaVel.getIdPrinter());
            else ret.putNull("\"idPrinter\"");
        }
        if (FieldSelections.isSelected("paymentType", fieldSelection)) {
            if (daltaVel.getPaymentType() != null) ret.put("\"paymentType\"", daltaVel.getPaymentType().toString());
            else ret.putNull("\"paymentType\"");
        }
        if (FieldSelections.isSelected("idCustomPayment", fieldSelection)) {
            if (daltaVel.getIdCustomPayment() != null) ret.put("\"idCustomPayment\"", daltaVel.getIdCustomPayment());
            else ret.putNull("\"idCustomPayment\"");
        }
        if (FieldSelections.isSelected("value", fieldSelection)) {
            if (daltaVel.getValue() != null) ret.put("\"value\"", daltaVel.getValue());
            else ret.putNull("\"value\"");
        }
        if (FieldSelections.isSelected("clock", fieldSelection)) {
            if (daltaVel.getClock() != null) ret.put("\"clock\"", daltaVel.getClock());
            else ret.putNull("\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            if (daltaVel.getLastUpdate() != null) ret.put("\"lastUpdate\"", daltaVel.getLastUpdate().getTime() / 1000L);
            else ret.putNull("\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fieldSelection)) {
            if (daltaVel.getLive() != null) ret.put("\"live\"", daltaVel.getLive());
            else ret.putNull("\"live\"");
        }
        return ret;
    }

    /**
     * Applies the same conditions in the same order as the reader's clause, but with bare quoted
     * column names. Each argument is appended alongside its ? so the positions line up. id a1 plus
     * clock 7 give "id" = ? AND "clock" = ? with arguments [a1, 7]. A null or empty filter gives
     * an empty selection, and save then updates every row in the table.
     */
    public static WhereClause buildWhereClause(DaltaVelFilter filter) {
        LinkedList<String> whereArgs = new LinkedList<>();
        String where = "";
        if (filter != null && !filter.isEmpty()) {
            boolean firstAdded = false;
            if (filter.id != null) {
                whereArgs.add(String.valueOf(filter.id));
                where = "\"id\" = ?";
                firstAdded = true;
            }
            if (filter.idPrinter != null) {
                if (firstAdded) where += " AND ";
                where += "\"idPrinter\" = ?";
                whereArgs.add(String.valueOf(filter.idPrinter));
                firstAdded = true;
            }
            if (filter.paymentType != null) {
                if (firstAdded) where += " AND ";
                where += "\"paymentType\" = ?";
                whereArgs.add(String.valueOf(filter.paymentType));
                firstAdded = true;
            }
            if (filter.idCustomPayment != null) {
                if (firstAdded) where += " AND ";
                where += "\"idCustomPayment\" = ?";
                whereArgs.add(String.valueOf(filter.idCustomPayment));
                firstAdded = true;
            }
            if (filter.clockGreaterThan != null) {
                if (firstAdded) where += " AND ";
                where += "\"clock\" > ?";
                whereArgs.add(String.valueOf(filter.clockGreaterThan));
                firstAdded = true;
            }
            if (filter.fromClock != null) {
                if (firstAdded) where += " AND ";
                where += "\"clock\" > ?";
                whereArgs.add(String.valueOf(filter.fromClock));
                firstAdded = true;
            }
            if (filter.toClock != null) {
                if (firstAdded) where += " AND ";
                where += "\"clock\" <= ?";
                whereArgs.add(String.valueOf(filter.toClock));
                firstAdded = true;
            }
            if (filter.clock != null) {
                if (firstAdded) where += " AND ";
                where += "\"clock\" = ?";
                whereArgs.add(String.valueOf(filter.clock));
                firstAdded = true;
            }
            if (filter.live != null) {
                if (firstAdded) where += " AND ";
                where += "\"live\" = ?";
                BindArgs.addBooleanArg(filter.live, whereArgs);
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }

    /**
     * Updates every row matching the filter with the selected fields and returns the number of
     * rows affected. Under CONFLICT_FAIL a constraint violation stops the statement with an
     * exception, and rows updated before the failing one keep their changes. If no field is
     * selected, the ContentValues are empty and updateWithOnConflict throws. Every exception from
     * the call is rethrown as DataAccessException.
     */
    @Override
    public final Integer save(DaltaVelFilter filter, DAODaltaVel daltaVel, FieldSelection fieldSelection) throws DataAccessException {
        System.currentTimeMillis();
        try {
            ContentValues contentValues = toContentValuesFiltered(daltaVel, fieldSelection);
            WhereClause whereClause = buildWhereClause(filter);
            final String where = whereClause.selection;
            final List<String> whereArgs = whereClause.args;

            Integer count;
            try {
                count = database.updateWithOnConflict("payment_printer_map", contentValues, where, whereArgs.toArray(new String[whereArgs.size()]), SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }

            return count;
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Adds one row built by toContentValues, so null fields are simply omitted. Under
     * CONFLICT_FAIL a duplicate key or other constraint violation raises an exception instead of
     * replacing the existing row. That exception reaches the caller as a DataAccessException.
     */
    @Override
    public final void insert(DAODaltaVel daltaVel) throws DataAccessException {
        System.currentTimeMillis();
        try {
            ContentValues contentValues = toContentValues(daltaVel);

            try {
                database.insertWithOnConflict("payment_printer_map", null, contentValues, SQLiteDatabase.CONFLICT_FAIL);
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
