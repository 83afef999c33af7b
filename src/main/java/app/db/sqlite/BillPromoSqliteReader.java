/*
 * Reads bill_promo rows from SQLite into DAOBillPromoImpl objects. queryPromos builds three pieces
 * from its arguments before running a single query: the column list from the field selection, a
 * parameterised where clause from the filter, and an ORDER BY from the sort order. fromCursor then
 * maps each row back using the same field selection, so columns and fromCursor must agree on which
 * names are read. Every matching row is returned together with the row count in a PagedResult; no
 * offset or limit narrows them.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAOBillPromoImpl;

import dao.BillPromoDao2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.db.filter.BillPromoFilter2;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class BillPromoSqliteReader implements BillPromoDao2 {

    /**
     * Tag checked with Log.isLoggable: DEBUG guards the formatting of the query parts, and INFO
     * guards the step after the query.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Database supplied at construction and used for the single query each call to queryPromos
     * runs.
     */
    public final SQLiteDatabase db;

    public BillPromoSqliteReader(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Maps the cursor's current row. id is read without checking the selection, because columns
     * always adds it. Every other field is read only when it is selected and not NULL, and is null
     * otherwise. getColumnIndex returns -1 for a column that is absent, so the fields passed here
     * must be the same ones given to columns. The order field is read through the column alias
     * order, not the stored column name.
     */
    public static DAOBillPromoImpl fromCursor(Cursor cursor, FieldSelection fields) {
        final String fId = cursor.isNull(cursor.getColumnIndex("id")) ? null : (cursor.getString(cursor.getColumnIndex("id")));
        final String fIdBill = (FieldSelections.contains("idBill", fields) && !cursor.isNull(cursor.getColumnIndex("idBill"))) ? (cursor.getString(cursor.getColumnIndex("idBill"))) : null;
        final String fIdPromo = (FieldSelections.contains("idPromo", fields) && !cursor.isNull(cursor.getColumnIndex("idPromo"))) ? (cursor.getString(cursor.getColumnIndex("idPromo"))) : null;
        final String fIdCommunication = (FieldSelections.contains("idCommunication", fields) && !cursor.isNull(cursor.getColumnIndex("idCommunication"))) ? (cursor.getString(cursor.getColumnIndex("idCommunication"))) : null;
        final String fFidelitySystem = (FieldSelections.contains("fidelitySystem", fields) && !cursor.isNull(cursor.getColumnIndex("fidelitySystem"))) ? (cursor.getString(cursor.getColumnIndex("fidelitySystem"))) : null;
        final String fIdCustomerDevice = (FieldSelections.contains("idCustomerDevice", fields) && !cursor.isNull(cursor.getColumnIndex("idCustomerDevice"))) ? (cursor.getString(cursor.getColumnIndex("idCustomerDevice"))) : null;
        final String fIdFidelityAccount = (FieldSelections.contains("idFidelityAccount", fields) && !cursor.isNull(cursor.getColumnIndex("idFidelityAccount"))) ? (cursor.getString(cursor.getColumnIndex("idFidelityAccount"))) : null;
        // cursor.getInt is boxed, and the isNull check makes a NULL value come back as null rather
        // than 0.
        final Integer fOrder = (FieldSelections.contains("order", fields) && !cursor.isNull(cursor.getColumnIndex("order"))) ? (Integer) (cursor.getInt(cursor.getColumnIndex("order"))) : null;

        final DAOBillPromoImpl res = new DAOBillPromoImpl(0);
        res.id = fId;
        res.idBill = fIdBill;
        res.idPromo = fIdPromo;
        res.idCommunication = fIdCommunication;
        res.fidelitySystem = fFidelitySystem;
        res.idCustomerDevice = fIdCustomerDevice;
        res.idFidelityAccount = fIdFidelityAccount;
        res.order = fOrder;
        return res;
    }

    /**
     * Lists the columns to select, each quoted and qualified with the table name, with id always
     * first. Example: a selection holding only idBill gives bill_promo."id" followed by
     * bill_promo."idBill".
     */
    public final String[] columns(FieldSelection fields) {
        final List<String> columns = new LinkedList<String>();
        columns.add("bill_promo.\"id\"");
        if (FieldSelections.contains("idBill", fields)) columns.add("bill_promo.\"idBill\"");
        if (FieldSelections.contains("idPromo", fields)) columns.add("bill_promo.\"idPromo\"");
        if (FieldSelections.contains("idCommunication", fields)) columns.add("bill_promo.\"idCommunication\"");
        if (FieldSelections.contains("fidelitySystem", fields)) columns.add("bill_promo.\"fidelitySystem\"");
        if (FieldSelections.contains("idCustomerDevice", fields)) columns.add("bill_promo.\"idCustomerDevice\"");
        if (FieldSelections.contains("idFidelityAccount", fields)) columns.add("bill_promo.\"idFidelityAccount\"");
        // The stored column promoOrder is renamed to order in the result set, which is the name
        // fromCursor looks up.
        if (FieldSelections.contains("order", fields)) columns.add("bill_promo.\"promoOrder\" AS \"order\"");
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Builds the ORDER BY text from the sort order's keys, in their iteration order. A value equal
     * to Integer -1 adds DESC; any other value leaves the default ascending order. Example:
     * {idBill: -1} gives bill_promo."idBill" DESC. A null or empty order gives an empty string, so
     * the query gets no ORDER BY.
     */
    public final String orderByClause(SortOrder order) {
        String orderBy = "";
        if (order != null && order.size() > 0) {
            boolean first = true;
            for (String key : order.keySet()) {
                if (!first) orderBy += ", ";
                // quotes inside the key are doubled so it stays one quoted identifier
                orderBy += "bill_promo.\"" + String.valueOf(key).replace("\"", "\"\"") + "\"";
                // The instanceof check means a -1 held as a Long or any other non-Integer type is
                // not recognised, and that key sorts ascending.
                if (order.get(key) instanceof Integer && order.get(key).equals(-1)) {
                    orderBy += " DESC";
                }
                first = false;
            }
        }
        return orderBy;
    }

    /**
     * Joins one IN condition per non-null filter array with AND, in the fixed order id, idBill,
     * idPromo, idCommunication, fidelitySystem, idCustomerDevice, idFidelityAccount. The started
     * flag decides whether an AND separator is needed. An empty array contributes 0=1, so the
     * whole query matches nothing. A null filter, or one reporting isEmpty, leaves the selection
     * empty. Example: id {"a"} and idBill {"x","y"} give bill_promo."id" IN (?) AND
     * bill_promo."idBill" IN (?,?) with args [a, x, y].
     */
    public final WhereClause whereClause(BillPromoFilter2 filter) {
        final List<String> args = new LinkedList<String>();
        String where = "";

        if (filter != null && !filter.isEmpty()) {
            // ids filter
            boolean started = false;
            if (filter.id != null) {
                if (filter.id.length == 0) {
                    where += "0=1";
                } else {
                    where += "bill_promo.\"id\" IN (";
                    for (int i = 0; i < filter.id.length; ++i) {
                        if (i > 0) where += ",";
                        where += "?";
                        args.add(filter.id[i]);
                    }
                    where += ")";
                }
                started = true;
            }
            // idBills filter
            if (filter.idBill != null) {
                if (started) where += " AND ";
                if (filter.idBill.length == 0) {
                    where += "0=1";
                } else {
                    where += "bill_promo.\"idBill\" IN (";
                    for (int i = 0; i < filter.idBill.length; ++i) {
                        if (i > 0) where += ",";
                        where += "?";
                        args.add(filter.idBill[i]);
                    }
                    where += ")";
                }
                started = true;
            }
            // idPromos filter
            if (filter.idPromo != null) {
                if (started) where += " AND ";
                if (filter.idPromo.length == 0) {
                    where += "0=1";
                } else {
                    where += "bill_promo.\"idPromo\" IN (";
                    for (int i = 0; i < filter.idPromo.length; ++i) {
                        if (i > 0) where += ",";
                        where += "?";
                        args.add(filter.idPromo[i]);
                    }
                    where += ")";
                }
                started = true;
            }
            // idCommunications filter
            if (filter.idCommunication != null) {
                if (started) where += " AND ";
                if (filter.idCommunication.length == 0) {
                    where += "0=1";
                } else {
                    where += "bill_promo.\"idCommunication\" IN (";
                    for (int i = 0; i < filter.idCommunication.length; ++i) {
                        if (i > 0) where += ",";
                        where += "?";
                        args.add(filter.idCommunication[i]);
                    }
                    where += ")";
                }
                started = true;
            }
            // fidelitySystems filter
            if (filter.fidelitySystem != null) {
                if (started) where += " AND ";
                if (filter.fidelitySystem.length == 0) {
                    where += "0=1";
                } else {
                    where += "bill_promo.\"fidelitySystem\" IN (";
                    for (int i = 0; i < filter.fidelitySystem.length; ++i) {
                        if (i > 0) where += ",";
                        where += "?";
                        args.add(filter.fidelitySystem[i]);
                    }
                    where += ")";
                }
                started = true;
            }
            // idCustomerDevices filter
            if (filter.idCustomerDevice != null) {
                if (started) where += " AND ";
                if (filter.idCustomerDevice.length == 0) {
                    where += "0=1";
                } else {
                    where += "bill_promo.\"idCustomerDevice\" IN (";
                    for (int i = 0; i < filter.idCustomerDevice.length; ++i) {
                        if (i > 0) where += ",";
                        where += "?";
                        args.add(filter.idCustomerDevice[i]);
                    }
                    where += ")";
                }
                started = true;
            }
            // idFidelityAccounts filter
            if (filter.idFidelityAccount != null) {
                if (started) where += " AND ";
                if (filter.idFidelityAccount.length == 0) {
                    where += "0=1";
                } else {
                    where += "bill_promo.\"idFidelityAccount\" IN (";
                    for (int i = 0; i < filter.idFidelityAccount.length; ++i) {
                        if (i > 0) where += ",";
                        where += "?";
                        args.add(filter.idFidelityAccount[i]);
                    }
                    where += ")";
                }
                started = true;
            }
        }

        return new WhereClause(where, args, 0);
    }

    /**
     * Runs one query on bill_promo with the built columns, selection, arguments and ordering,
     * without grouping, then turns every row into an entity. Errors from building or running the
     * query pass through unwrapped; only failures while reading rows become DataAccessException.
     */
    public final PagedResult queryPromos(FieldSelection fields, SortOrder order, BillPromoFilter2 filter) throws DataAccessException {
        // the clock is read but the elapsed time is never reported
        System.currentTimeMillis();
        Cursor cursor = null;
        try {
            final String[] columns = this.columns(fields);
            final WhereClause where = this.whereClause(filter);
            final String whereClause = where.selection;
            final String[] whereArgs = where.args.toArray(new String[where.args.size()]);
            final String orderByClause = this.orderByClause(order);

            if (Log.isLoggable(BillPromoSqliteReader.TAG, Log.DEBUG)) {
                // the messages are formatted but not written to the log
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", whereClause);
                String.format("orderBy: %s", orderByClause);
            }

            cursor = this.db.query("bill_promo", columns, whereClause, whereArgs, null, null, orderByClause);

            // Offset 0 and a limit equal to the row count mean every row is taken, and the list is
            // presized to that count.
            final int count = cursor.getCount();
            final Integer offset = 0;
            final Integer limit = count;
            final List<DAOBillPromoImpl> result = new ArrayList<DAOBillPromoImpl>(limit);
            // On an empty cursor the move fails and isAfterLast is already true, so the loop never
            // runs and the result is an empty list with count 0.
            cursor.moveToFirst();
            try {
                int n = 0;
                while (!cursor.isAfterLast() && result.size() < limit) {
                    if (n >= offset)
                        result.add(fromCursor(cursor, fields));
                    ++n;
                    cursor.moveToNext();
                }
                // The cursor is closed before returning; the finally block closes it again and
                // also covers the paths where an exception leaves it open.
                cursor.close();
                return new PagedResult(count, result);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (cursor != null) cursor.close();
            if (Log.isLoggable(BillPromoSqliteReader.TAG, Log.INFO))
                System.currentTimeMillis();
        }
    }
}
