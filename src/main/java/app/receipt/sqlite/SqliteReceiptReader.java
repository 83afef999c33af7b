/*
 * Reads rows of the receipt table from an Android SQLiteDatabase and turns them into
 * DAOReceiptImpl objects together with a total count. query asks buildColumns, buildWhereClause
 * and buildOrderBy for the projection, the id and bill-id condition with its bound arguments, and
 * the sort clause. It then runs one database query and maps each cursor row with toReceipt. The
 * same FieldSelection must reach both buildColumns and toReceipt, because toReceipt reads only the
 * columns that buildColumns put in the projection. The id column is always in both.
 */
package app.receipt.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import androidx.fragment.app.l_2;

import com.torvifen.fenlevia.dal.receipt.entity.impl.DAOReceiptImpl;

import paging.PagedResult;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import receiptstore.ReceiptReader;

import app.model.IdFilter;

public final class SqliteReceiptReader implements ReceiptReader {

    /**
     * Log tag checked with Log.isLoggable to decide whether the debug and timing blocks in query
     * run.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * The database every query runs against; it is set once in the constructor and cannot be
     * replaced.
     */
    public final SQLiteDatabase database;

    public SqliteReceiptReader(SQLiteDatabase database) {
        this.database = database;
    }

    private static final DateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    @Override
    public PagedResult query(FieldSelection operation, SortOrder sortOrders, IdFilter filter) throws DataAccessException {
        final long started = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            // Projection, selection, arguments and ordering are all built before the query, so the
            // placeholders in where and the args array come from the same WhereClause and stay in
            // the same order.
            final String[] columns = buildColumns(operation);
            final WhereClause clause = buildWhereClause(filter);
            final String where = clause.selection;
            final String[] args = clause.args.toArray(new String[clause.args.size()]);
            final String orderBy = buildOrderBy(sortOrders);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                final String print = String.format("columns: %s", Arrays.toString(columns));
                final String message = String.format("where: %s", where);
                final String message2 = String.format("orderBy: %s", orderBy);
            }
            // The table name is fixed to receipt and no grouping is used; an empty where adds no
            // WHERE clause and an empty orderBy leaves the database's own row order.
            cursor = database.query("receipt", columns, where, args, null, null, orderBy);
            // The total is the cursor's full row count; with no limit or offset it equals the
            // number of receipts collected, e.g. three matching rows give total 3 and a list of
            // three.
            final Integer total = cursor.getCount();
            // On an empty result the cursor counts as past the last row, so the loop below does
            // not run and the result is total 0 with an empty list.
            cursor.moveToFirst();

            int i = 0;
            final List<DAOReceiptImpl> values = new ArrayList<DAOReceiptImpl>(total);
            try {
                // The loop ends at the end of the cursor or once total receipts are collected,
                // whichever comes first.
                while (!cursor.isAfterLast() && values.size() < total) {
                    // no offset is applied, so every row is collected
                    if (i++ >= 0) {
                        values.add(toReceipt(cursor, operation));
                    }
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult(total, values);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            // Closing here also releases the cursor when the query or the mapping throws.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long ended = System.currentTimeMillis();
            }
        }
    }

    /**
     * Builds one receipt from the current cursor row without moving the cursor. id is always read;
     * every other field is read only when selected in operation and is null otherwise. A SQL NULL
     * in a selected column also becomes null, so a caller cannot tell an unselected field from a
     * stored NULL. Numeric columns are read through CursorLongs.getLong by column name.
     */
    public static DAOReceiptImpl toReceipt(Cursor cursor, FieldSelection operation) {
        final String id = (cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id")));
        final String idBill = FieldSelections.isSelected("idBill", operation) ? (cursor.isNull(cursor.getColumnIndex("idBill")) ? null : cursor.getString(cursor.getColumnIndex("idBill"))) : null;
        final String idPrinter = FieldSelections.isSelected("idPrinter", operation) ? (cursor.isNull(cursor.getColumnIndex("idPrinter")) ? null : cursor.getString(cursor.getColumnIndex("idPrinter"))) : null;
        final Long number = FieldSelections.isSelected("number", operation) ? (cursor.isNull(cursor.getColumnIndex("number")) ? null : CursorLongs.getLong(cursor, "number")) : null;
        final String taxCode = FieldSelections.isSelected("taxCode", operation) ? (cursor.isNull(cursor.getColumnIndex("taxCode")) ? null : cursor.getString(cursor.getColumnIndex("taxCode"))) : null;
        final String vatNumber = FieldSelections.isSelected("vatNumber", operation) ? (cursor.isNull(cursor.getColumnIndex("vatNumber")) ? null : cursor.getString(cursor.getColumnIndex("vatNumber"))) : null;
        final Long zNumber = FieldSelections.isSelected("zNumber", operation) ? (cursor.isNull(cursor.getColumnIndex("zNumber")) ? null : CursorLongs.getLong(cursor, "zNumber")) : null;
        final String lotteryCode = FieldSelections.isSelected("lotteryCode", operation) ? (cursor.isNull(cursor.getColumnIndex("lotteryCode")) ? null : cursor.getString(cursor.getColumnIndex("lotteryCode"))) : null;
        // Fields not assigned below keep whatever the DAOReceiptImpl constructor gives them.
        final DAOReceiptImpl receipt = new DAOReceiptImpl(0);
        receipt.id = id;
        receipt.idBill = idBill;
        receipt.idPrinter = idPrinter;
        receipt.number = number;
        receipt.taxCode = taxCode;
        receipt.vatNumber = vatNumber;
        receipt.zNumber = zNumber;
        receipt.lotteryCode = lotteryCode;
        return receipt;
    }

    /**
     * Builds the projection in a fixed order. It starts with the always-present id column and adds
     * each selected field, qualified with the table name and double-quoted. For example, selecting
     * number and zNumber gives receipt."id", receipt."number", receipt."zNumber".
     */
    public String[] buildColumns(FieldSelection operation) {
        final LinkedList<String> columns = l_2.columnListOf("receipt.\"id\"");
        if (FieldSelections.isSelected("idBill", operation)) {
            columns.add("receipt.\"idBill\"");
        }
        if (FieldSelections.isSelected("idPrinter", operation)) {
            columns.add("receipt.\"idPrinter\"");
        }
        if (FieldSelections.isSelected("number", operation)) {
            columns.add("receipt.\"number\"");
        }
        if (FieldSelections.isSelected("taxCode", operation)) {
            columns.add("receipt.\"taxCode\"");
        }
        if (FieldSelections.isSelected("vatNumber", operation)) {
            columns.add("receipt.\"vatNumber\"");
        }
        if (FieldSelections.isSelected("zNumber", operation)) {
            columns.add("receipt.\"zNumber\"");
        }
        if (FieldSelections.isSelected("lotteryCode", operation)) {
            columns.add("receipt.\"lotteryCode\"");
        }
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Turns the id and bill-id lists into a parameterised selection with one ? per value, adding
     * values to args in placeholder order. A null filter or null lists add no condition, while an
     * empty list adds 0=1, which matches no row. For example, ids [a, b] and billIds [x] give
     * receipt."id" IN (?,?) AND receipt."idBill" IN (?) with args a, b, x.
     */
    public WhereClause buildWhereClause(IdFilter filter) {
        final LinkedList<String> args = new LinkedList<String>();
        String clause = "";
        if (filter != null) {
            if ((filter.ids != null) || (filter.billIds != null)) {
                boolean and = false;
                if (filter.ids != null) {
                    if (filter.ids.length == 0) {
                        clause = "0=1";
                    } else {
                        clause = "receipt.\"id\" IN (";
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
                    // AND is added only when an id condition was written first, so a filter with
                    // only billIds starts directly with the bill condition.
                    if (and) {
                        clause = String.valueOf(clause) + " AND ";
                    }
                    if (filter.billIds.length == 0) {
                        clause = String.valueOf(clause) + "0=1";
                    } else {
                        clause = String.valueOf(clause) + "receipt.\"idBill\" IN (";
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

    /**
     * Builds the ORDER BY text from the sort order's keys, each as a quoted column of receipt,
     * joined by commas. A value equal to Integer -1 adds DESC; any other value, including a Long
     * -1, keeps the default ascending order. For example, number mapped to -1 and zNumber mapped
     * to 1 give receipt."number" DESC, receipt."zNumber". A null or empty sort order yields an
     * empty string.
     */
    public String buildOrderBy(SortOrder sortOrders) {
        String orderBy = "";
        if (sortOrders != null) {
            if (sortOrders.size() > 0) {
                boolean first = true;
                for (final String key : sortOrders.keySet()) {
                    if (!first) {
                        orderBy = String.valueOf(orderBy) + ", ";
                    }
                    // double quotes inside the identifier are escaped so the key cannot leave the quoted name
                    orderBy = String.valueOf(orderBy) + "receipt.\"" + String.valueOf(key).replace("\"", "\"\"") + "\"";
                    if (sortOrders.get(key) instanceof Integer) {
                        if (sortOrders.get(key).equals(-1)) {
                            orderBy = String.valueOf(orderBy) + " DESC";
                        }
                    }
                    first = false;
                }
            }
        }
        return orderBy;
    }

}
