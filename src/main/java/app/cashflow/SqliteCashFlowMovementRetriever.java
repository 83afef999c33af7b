/*
 * Reads rows of table_cash_flow_movement from an Android SQLiteDatabase and turns them into
 * DAOCashFlowMovementImpl objects. execute builds the column list from a FieldSelection, the WHERE
 * text and arguments from a ConnectionSelection, and the ORDER BY text from a SortOrder. It then
 * runs one query and converts each row with readMovement, returning a PagedResult that holds the
 * row count and the list. columnsFor and readMovement must be given the same FieldSelection,
 * because readMovement looks columns up by name in the cursor that columnsFor shaped.
 */
package app.cashflow;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.cash.flow.entity.enumeration.DAOCashFlowMovementReason;
import com.torvifen.fenlevia.dal.cash.flow.entity.impl.DAOCashFlowMovementImpl;

import app.selection.ConnectionSelection;
import paging.PagedResult;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import service2.ServiceCall;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Reads cash flow movements from the local SQLite database.
 */
public final class SqliteCashFlowMovementRetriever implements ServiceCall {

    /** Tag for Log. */
    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * Pattern used by readMovement to parse the text in the datetime column, read with English
     * locale rules; text that does not match leaves datetime null instead of failing the row.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /** Android sqlite database. */
    public final SQLiteDatabase database;

    /**
     * Constructor.
     *
     * @param database sqlite database
     */
    public SqliteCashFlowMovementRetriever(final SQLiteDatabase database) {
        // Kept for execute, which runs its single query against this database.
        this.database = database;
    }

    /**
     * Builds one movement from the cursor's current row without moving the cursor; a field stays
     * null when it is not selected or its column holds SQL NULL.
     */
    public static DAOCashFlowMovementImpl readMovement(Cursor cursor, FieldSelection fields) {
        String id = null;
        String idWorkShift = null;
        String idUser = null;
        Date date = null;
        Date datetime = null;
        BigDecimal amount = null;
        DAOCashFlowMovementReason reason = null;
        String note = null;
        Long idDevice = null;

        // id is read whatever the selection says, which works because columnsFor always puts the
        // id column first.
        if (!cursor.isNull(cursor.getColumnIndex("id"))) {
            id = cursor.getString(cursor.getColumnIndex("id"));
        }
        if (FieldSelections.isSelected("idWorkShift", fields)) {
            if (!cursor.isNull(cursor.getColumnIndex("idWorkShift"))) {
                idWorkShift = cursor.getString(cursor.getColumnIndex("idWorkShift"));
            }
        }
        if (FieldSelections.isSelected("idUser", fields)) {
            if (!cursor.isNull(cursor.getColumnIndex("idUser"))) {
                idUser = cursor.getString(cursor.getColumnIndex("idUser"));
            }
        }
        if (FieldSelections.isSelected("date", fields)) {
            if (!cursor.isNull(cursor.getColumnIndex("date"))) {
                // The stored value goes through CursorDates.getScaledLong with factor 1000L before
                // becoming a Date; lastUpdate below is read the same way.
                date = new Date(CursorDates.getScaledLong(cursor, "date", 1000L));
            }
        }
        if (FieldSelections.isSelected("datetime", fields)) {
            if (!cursor.isNull(cursor.getColumnIndex("datetime"))) {
                try {
                    datetime = dateFormat.parse(cursor.getString(cursor.getColumnIndex("datetime")));
                } catch (ParseException e) {
                    // A malformed datetime string leaves the field null rather than aborting the
                    // read of the whole row.
                    datetime = null;
                }
            }
        }
        if (FieldSelections.isSelected("amount", fields)) {
            if (!cursor.isNull(cursor.getColumnIndex("amount"))) {
                // The text is parsed exactly and then fixed to five decimals with half-up
                // rounding, so "12.345678" becomes 12.34568 and "7" becomes 7.00000.
                amount = new BigDecimal(cursor.getString(cursor.getColumnIndex("amount"))).setScale(5, RoundingMode.HALF_UP);
            }
        }
        if (FieldSelections.isSelected("reason", fields)) {
            if (!cursor.isNull(cursor.getColumnIndex("reason"))) {
                // The stored text must match an enum constant name exactly, or valueOf throws
                // IllegalArgumentException, which execute wraps in DataAccessException.
                reason = DAOCashFlowMovementReason.valueOf(cursor.getString(cursor.getColumnIndex("reason")));
            }
        }
        if (FieldSelections.isSelected("note", fields)) {
            if (!cursor.isNull(cursor.getColumnIndex("note"))) {
                note = cursor.getString(cursor.getColumnIndex("note"));
            }
        }
        if (FieldSelections.isSelected("idDevice", fields)) {
            if (!cursor.isNull(cursor.getColumnIndex("idDevice"))) {
                idDevice = CursorLongs.getLong(cursor, "idDevice");
            }
        }

        // clock, lastUpdate and live use the same selected-and-not-NULL test as the fields above,
        // but they go to the constructor instead of being assigned afterwards.
        final Long clock =
                FieldSelections.isSelected("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock"))
                        ? CursorLongs.getLong(cursor, "clock") : null;

        final Date lastUpdate =
                FieldSelections.isSelected("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))
                        ? new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;

        // Any nonzero integer reads as TRUE and 0 as FALSE.
        final Boolean live =
                FieldSelections.isSelected("live", fields) && !cursor.isNull(cursor.getColumnIndex("live"))
                        ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("live")) != 0) : null;

        final DAOCashFlowMovementImpl movement = new DAOCashFlowMovementImpl(clock, lastUpdate, live);
        movement.id = id;
        movement.idWorkShift = idWorkShift;
        movement.idUser = idUser;
        movement.date = date;
        movement.datetime = datetime;
        movement.amount = amount;
        movement.reason = reason;
        movement.note = note;
        movement.idDevice = idDevice;

        return movement;
    }

    /**
     * Queries, reads every matching row and reports the total count next to the list; a failure
     * while building or running the query is thrown unchanged, while a failure while reading rows
     * comes out as DataAccessException.
     */
    @Override
    public final PagedResult execute(FieldSelection fields, SortOrder sortOrder, ConnectionSelection connectionSelection) throws DataAccessException {
        System.currentTimeMillis();

        final String[] columns;

        final WhereClause whereResult;
        final String afterWhereSQLTemp;
        final String[] afterWhereSQLArgs;

        final String orderBy;
        Cursor cursor = null;
        final int limit;
        final int offset;

        int countTotal, countCurrent = 0;
        try {
            // With offset 0 the offset test in the loop always passes, so no row is skipped.
            offset = 0;
            columns = this.columnsFor(fields);
            whereResult = this.buildWhere(connectionSelection);
            afterWhereSQLTemp = whereResult.selection;
            // The collected arguments are copied into a String array for binding, in the same
            // order as the ? marks in the WHERE text.
            afterWhereSQLArgs = whereResult.args.toArray(new String[whereResult.args.size()]);
            orderBy = this.buildOrderBy(sortOrder);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", afterWhereSQLTemp);
                String.format("orderBy: %s", orderBy);
            }

            // No GROUP BY or HAVING is used; columns, selection and order all come from the helper
            // methods below.
            cursor = this.database.query("table_cash_flow_movement", columns, afterWhereSQLTemp, afterWhereSQLArgs, null, null, orderBy);
            // This count is the total reported in the PagedResult and also the capacity and limit
            // of the result list.
            countTotal = cursor.getCount();
            // On an empty result, isAfterLast is already true after this call, so the loop does
            // not run and the result is an empty list with total 0.
            cursor.moveToFirst();
            // every row of the cursor is read
            limit = countTotal;
            final List<DAOCashFlowMovementImpl> rtn = new ArrayList<>(limit);
            try {
                while (!cursor.isAfterLast() && rtn.size() < limit) {
                    if (countCurrent >= offset) {
                        rtn.add(readMovement(cursor, fields));
                    }
                    countCurrent++;
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult(countTotal, rtn);
            } catch (final Throwable cause) {
                throw new DataAccessException(cause);
            }
        } finally {
            // Runs on every path, so a cursor opened before a failure is still closed.
            if (cursor != null) cursor.close();
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Returns qualified, quoted column names, with id always first and the others in a fixed order
     * when selected; selecting only amount gives the id column followed by the amount column.
     */
    public final String[] columnsFor(FieldSelection fields) {
        final List<String> columns = new LinkedList<>();
        columns.add("table_cash_flow_movement.\"id\"");
        if (FieldSelections.isSelected("idWorkShift", fields)) {
            columns.add("table_cash_flow_movement.\"idWorkShift\"");
        }
        if (FieldSelections.isSelected("idUser", fields)) {
            columns.add("table_cash_flow_movement.\"idUser\"");
        }
        if (FieldSelections.isSelected("date", fields)) {
            columns.add("table_cash_flow_movement.\"date\"");
        }
        if (FieldSelections.isSelected("datetime", fields)) {
            columns.add("table_cash_flow_movement.\"datetime\"");
        }
        if (FieldSelections.isSelected("amount", fields)) {
            columns.add("table_cash_flow_movement.\"amount\"");
        }
        if (FieldSelections.isSelected("reason", fields)) {
            columns.add("table_cash_flow_movement.\"reason\"");
        }
        if (FieldSelections.isSelected("note", fields)) {
            columns.add("table_cash_flow_movement.\"note\"");
        }
        if (FieldSelections.isSelected("idDevice", fields)) {
            columns.add("table_cash_flow_movement.\"idDevice\"");
        }
        if (FieldSelections.isSelected("clock", fields)) {
            columns.add("table_cash_flow_movement.\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fields)) {
            columns.add("table_cash_flow_movement.\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fields)) {
            columns.add("table_cash_flow_movement.\"live\"");
        }
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Joins each sort field into a comma-separated ORDER BY text, each qualified with the table
     * name; with a null or empty SortOrder it returns an empty string.
     */
    public final String buildOrderBy(SortOrder sortOrder) {
        String orderByValue = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            boolean first = true;
            for (final String field : sortOrder.keySet()) {
                if (!first) {
                    orderByValue += ", ";
                }
                orderByValue += "table_cash_flow_movement.\"" + field + "\"";
                // Only an Integer -1 yields DESC; 1, a Long -1 or any other value leaves the
                // default ascending order.
                if (sortOrder.get(field) instanceof Integer && sortOrder.get(field).equals(-1)) {
                    orderByValue += " DESC";
                }
                first = false;
            }
        }
        return orderByValue;
    }

    /**
     * Builds the WHERE text and its bound arguments together, joining each present filter with AND
     * in a fixed order: ids, itemIds, clockFrom, clockTo, clockAfter, clockBefore, live.
     */
    public final WhereClause buildWhere(ConnectionSelection connectionSelection) {
        String sql = "";
        final List<Object> args = new LinkedList<>();

        if (connectionSelection != null) {
            // When the selection is null or has none of these filters set, the text stays empty
            // and no arguments are added.
            if (connectionSelection.ids != null || connectionSelection.itemIds != null || connectionSelection.clockFrom != null
                    || connectionSelection.clockTo != null || connectionSelection.clockAfter != null || connectionSelection.clockBefore != null || connectionSelection.live != null
                    ) {
                // Becomes true once a clause has been written, so each later clause is prefixed
                // with AND.
                boolean andIsNeeded = false;
                if (connectionSelection.ids != null) {
                    andIsNeeded = true;
                    if (connectionSelection.ids.length == 0) {
                        // An empty ids array writes an always-false test, so the query matches no
                        // rows instead of producing an empty IN list.
                        sql += "0=1";
                    } else {
                        sql += "table_cash_flow_movement.\"id\" IN (";
                        for (int i = 0; i < connectionSelection.ids.length; i++) {
                            if (i > 0) {
                                sql += ",";
                            }
                            sql += "?";
                            args.add(connectionSelection.ids[i]);
                        }
                        sql += ")";
                    }
                }
                if (connectionSelection.itemIds != null) {
                    if (andIsNeeded) {
                        sql += " AND ";
                    }
                    andIsNeeded = true;
                    if (connectionSelection.itemIds.length == 0) {
                        sql += "0=1";
                    } else {
                        // itemIds are matched against the idWorkShift column, one ? per element.
                        sql += "table_cash_flow_movement.\"idWorkShift\" IN (";
                        for (int i = 0; i < connectionSelection.itemIds.length; i++) {
                            if (i > 0) {
                                sql += ",";
                            }
                            sql += "?";
                            args.add(connectionSelection.itemIds[i]);
                        }
                        sql += ")";
                    }
                }
                if (connectionSelection.clockFrom != null) {
                    if (andIsNeeded) {
                        sql += " AND ";
                    }
                    andIsNeeded = true;
                    sql += "table_cash_flow_movement.\"clock\" > ?";
                    // Clock bounds are bound as their String form, each adding exactly one
                    // argument for its one ?.
                    args.add( String.valueOf(connectionSelection.clockFrom) );
                }
                if (connectionSelection.clockTo != null) {
                    if (andIsNeeded) {
                        sql += " AND ";
                    }
                    andIsNeeded = true;
                    sql += "table_cash_flow_movement.\"clock\" > ?";
                    args.add( String.valueOf(connectionSelection.clockTo) );
                }
                if (connectionSelection.clockAfter != null) {
                    if (andIsNeeded) {
                        sql += " AND ";
                    }
                    andIsNeeded = true;
                    sql += "table_cash_flow_movement.\"clock\" <= ?";
                    args.add( String.valueOf(connectionSelection.clockAfter) );
                }
                if (connectionSelection.clockBefore != null) {
                    if (andIsNeeded) {
                        sql += " AND ";
                    }
                    andIsNeeded = true;
                    sql += "table_cash_flow_movement.\"clock\" = ?";
                    args.add( String.valueOf(connectionSelection.clockBefore) );
                }
                // live is the last clause, so it does not need to set andIsNeeded; its argument is
                // added through BindArgs.addBooleanArg.
                if (connectionSelection.live != null) {
                    if (andIsNeeded) {
                        sql += " AND ";
                    }
                    sql += "table_cash_flow_movement.\"live\" = ?";
                    BindArgs.addBooleanArg(connectionSelection.live, args);
                }
            }
        }

        // For ids {"a","b"} alone, the text reads table_cash_flow_movement."id" IN (?,?) with
        // arguments a and b.
        return new WhereClause(sql, args, 0);
    }
}
