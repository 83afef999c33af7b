/*
 * Turns an order summary into ContentValues and writes it with SQLiteDatabase, either as a new row
 * or as an update of the rows a filter selects. toContentValues is the shared step: insert passes
 * null as the field selection, while update passes the caller's selection so that only those
 * columns change. update takes its WHERE text and arguments from OrderSummaryQuery.buildWhere on
 * the same database, so reads and writes pick rows the same way. Both paths use CONFLICT_FAIL and
 * wrap any Throwable in DataAccessException.
 */
package ristodb;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.dal.risto.entity.DAOOrderSummary;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOOrderSummaryImpl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.sqlite.OrderSummaryQuery;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import filters.OrderSummaryFilter2;
import query.FieldSelection;
import query.FieldSelections;

/**
 * Writes order summaries into the table named by tableName (the write side of OrderSummaryQuery,
 * with the same value formats: dates as text, amount as text, lastUpdate in seconds); database
 * and tableName must be set before insert or update is called.
 */
public final class OrderSummaryWriter {
    public SQLiteDatabase database;
    public String tableName;

    /**
     * The columns of the row; with a field selection only the selected ones.
     */
    public static ContentValues toContentValues(DAOOrderSummary summary, FieldSelection fields) {
        // The cast means only DAOOrderSummaryImpl instances are accepted; any other implementation
        // fails here with ClassCastException.
        DAOOrderSummaryImpl row = (DAOOrderSummaryImpl) summary;
        ContentValues values = new ContentValues();
        put(values, fields, "id", row.id);
        put(values, fields, "openingTime", format(row.openingTime));
        put(values, fields, "closingTime", format(row.closingTime));
        put(values, fields, "covers", row.covers);
        put(values, fields, "idTable", row.idTable);
        put(values, fields, "idOpenerUser", row.idOpenerUser);
        put(values, fields, "idCoverCharge", row.idCoverCharge);
        put(values, fields, "idCoverChargeBillItem", row.idCoverChargeBillItem);
        // toPlainString avoids exponent notation, so an amount of 1E+3 is written as 1000.
        put(values, fields, "amount", row.amount != null ? row.amount.toPlainString() : null);
        put(values, fields, "idDevice", row.idDevice);
        put(values, fields, "code", row.code);
        put(values, fields, "idReservation", row.idReservation);
        // live is written as 1 or 0, and a null live stays null, so the column gets SQL NULL
        // rather than 0.
        put(values, fields, "live", row.getLive() == null ? null : (row.getLive() ? 1 : 0));
        put(values, fields, "clock", row.getClock());
        // lastUpdate is stored as whole seconds: the integer division drops the milliseconds, so
        // 1700000000999 ms becomes 1700000000.
        put(values, fields, "lastUpdate", row.getLastUpdate() != null ? row.getLastUpdate().getTime() / 1000 : null);
        return values;
    }

    /**
     * A new SimpleDateFormat is made on each call, since that class is not thread safe;
     * Locale.ENGLISH keeps the output independent of the device locale, and because no zone is set
     * the device default time zone applies.
     */
    private static String format(Date date) {
        return date != null ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH).format(date) : null;
    }

    /**
     * Skips columns the selection leaves out; otherwise it stores the value's toString text, or
     * SQL NULL. The key is wrapped in double quotes so that SQLite reads it as a quoted
     * identifier.
     */
    private static void put(ContentValues values, FieldSelection fields, String column, Object value) {
        if (!FieldSelections.isSelected(column, fields)) {
            return;
        }
        if (value == null) {
            values.putNull("\"" + column + "\"");
        } else {
            values.put("\"" + column + "\"", value.toString());
        }
    }

    public final void insert(DAOOrderSummary summary) throws DataAccessException {
        try {
            // With CONFLICT_FAIL a duplicate id or other constraint violation throws, and that
            // reaches the caller as DataAccessException.
            database.insertWithOnConflict(tableName, null, toContentValues(summary, null), SQLiteDatabase.CONFLICT_FAIL);
        } catch (Throwable e) {
            throw new DataAccessException(e);
        }
    }

    /**
     * Updates the rows the filter matches (the same conditions as OrderSummaryQuery) and returns
     * how many changed.
     */
    public final Integer update(OrderSummaryFilter2 filter, DAOOrderSummary summary, FieldSelection fields) throws DataAccessException {
        // buildWhere runs outside the try, so an exception it throws reaches the caller unwrapped.
        WhereClause where = new OrderSummaryQuery(database).buildWhere(filter);
        try {
            // where.args becomes the String array that SQLite binds, in order, to the ?
            // placeholders in where.selection; the returned value is the number of rows changed.
            return database.updateWithOnConflict(tableName, toContentValues(summary, fields), where.selection,
                    where.args.toArray(new String[0]), SQLiteDatabase.CONFLICT_FAIL);
        } catch (Throwable e) {
            throw new DataAccessException(e);
        }
    }
}
