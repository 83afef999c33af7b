/*
 * Reads rows of "reservation_table" from an Android SQLiteDatabase and turns each into a
 * DAOReservationTableImpl. retrieve drives the work: columns picks the SELECT list from a
 * FieldSelection, buildWhereClause turns a MultiValueFilter into a parameterised selection,
 * orderByClause builds the ORDER BY text, and fromCursor maps each cursor row back to an entity.
 * columns and fromCursor read the same FieldSelection, so a field missing from the query is left
 * null on the entity instead of being read from the cursor. The database handle and the table name
 * sit in public fields that every query method reads.
 */
package app.reservation.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.search.filter.MultiValueFilter;

import com.torvifen.fenlevia.dal.reservation.entity.impl.DAOReservationTableImpl;

import paging.PagedResult;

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
import persistence.reservation.ReservationTableQuery;

public final class SqliteReservationReader
        implements ReservationTableQuery {

    /**
     * Set to "reservation_table" by the one-argument constructor; columns, orderByClause and
     * buildWhereClause prefix every column with it.
     */
    public String tableName;
    public SQLiteDatabase db;

    static {
        // the formatter is built once at class load and not kept
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * Binds the reader to an open database and fixes the table name, so instances built here can
     * query at once.
     */
    public SqliteReservationReader(SQLiteDatabase db) {
        this.db = db;
        this.tableName = "reservation_table";
    }

    /**
     * Builds one entity from the cursor's current row without moving the cursor. "id" is always
     * read, matching columns, which always selects it. Every other field is read only when sel
     * contains it, and a SQL NULL stays null. Columns are looked up by their bare names.
     */
    public static DAOReservationTableImpl fromCursor(Cursor cursor, FieldSelection sel) {
        String idReservationTable = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        String idReservation = !FieldSelections.contains("idReservation", sel) ? null : cursor.isNull(cursor.getColumnIndex("idReservation")) ? null : cursor.getString(cursor.getColumnIndex("idReservation"));
        String idTable = !FieldSelections.contains("idTable", sel) ? null : cursor.isNull(cursor.getColumnIndex("idTable")) ? null : cursor.getString(cursor.getColumnIndex("idTable"));
        String idRoom = !FieldSelections.contains("idRoom", sel) ? null : cursor.isNull(cursor.getColumnIndex("idRoom")) ? null : cursor.getString(cursor.getColumnIndex("idRoom"));
        Integer seats = !FieldSelections.contains("seats", sel) ? null : cursor.isNull(cursor.getColumnIndex("seats")) ? null : cursor.getInt(cursor.getColumnIndex("seats"));
        // SQLite has no boolean type, so the stored integer is mapped: 0 gives false, any other
        // value true, NULL gives null.
        Boolean fullyReserved = !FieldSelections.contains("fullyReserved", sel) ? null : cursor.isNull(cursor.getColumnIndex("fullyReserved")) ? null : cursor.getInt(cursor.getColumnIndex("fullyReserved")) != 0;
        DAOReservationTableImpl row = null;
        row = new DAOReservationTableImpl();
        row.setId(idReservationTable);
        row.setIdReservation(idReservation);
        row.setIdTable(idTable);
        row.setIdRoom(idRoom);
        row.setSeats(seats);
        row.setFullyReserved(fullyReserved);

        return row;
    }

    /**
     * Runs one query and returns every matching row together with the row count. Only exceptions
     * raised while reading rows are wrapped in DataAccessException, because the inner try starts
     * after db.query.
     */
    @Override
    public final PagedResult<DAOReservationTableImpl> retrieve(
            FieldSelection sel, SortOrder ord, MultiValueFilter filterVal) throws DataAccessException {
        long startTime;
        startTime = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            List<DAOReservationTableImpl> result = null;
            // With idxMin at 0 the loop below keeps every row, from the first one on.
            Integer idxMin = 0;
            Integer idxMax = 0;
            String[] columns = columns(sel);
            WhereClause whereClause = buildWhereClause(filterVal);
            String sql = whereClause.selection;
            List<String> queryParams = whereClause.args;
            // Turns the bound values into the array form that db.query expects; they fill the "?"
            // placeholders in sql from left to right.
            String[] queryParamsArr = queryParams.toArray(new String[queryParams.size()]);
            String orderBy = SqliteReservationReader.this.orderByClause(ord);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String columnsStr = String.format("columns: %s", Arrays.toString(columns));
                String whereStr = String.format("where: %s", sql);
                String orderByStr = String.format("orderBy: %s", orderBy);
            }
            // The group-by and having arguments are null, so only the filter and the ordering
            // shape the result.
            cursor = db.query(tableName, columns, sql, queryParamsArr, null, null, orderBy);
            int queriedRows = cursor.getCount();
            // The cursor starts before the first row; this positions it on row 0 so that
            // fromCursor reads real data. On an empty result isAfterLast is already true and the
            // loop does nothing.
            cursor.moveToFirst();
            idxMax = queriedRows;
            result = new ArrayList<DAOReservationTableImpl>(idxMax);
            try {
                // Stops at whichever limit comes first, the cursor end or the count taken above.
                for (int index = 0; !cursor.isAfterLast() && (index < queriedRows); ++index) {
                    if (index >= idxMin) {
                        DAOReservationTableImpl row = SqliteReservationReader.fromCursor(cursor, sel);
                        result.add(row);
                    }
                    cursor.moveToNext();
                }
                cursor.close();
                // The first argument is the full number of rows the query matched, and the list
                // holds the mapped rows.
                return new PagedResult(queriedRows, result);
            } catch (Throwable ex) {
                throw new DataAccessException(ex);
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                long endTime = System.currentTimeMillis();
            }
        }
    }


    /**
     * Builds the SELECT list as table-qualified, double-quoted names, such as
     * reservation_table."seats". "id" comes first and is always present, whatever the selection
     * holds; each other column is added only when it is selected.
     */
    public final String[] columns(FieldSelection fieldSelection) {
        String table = tableName;
        LinkedList<String> columns = new LinkedList<>();

        StringBuilder column = new StringBuilder();
        column.append(table)
                .append(".").append("\"")
                .append("id").append("\"")
        ;
        String columnStr = column.toString();
        columns.add(columnStr);

        if (FieldSelections.contains("idReservation", fieldSelection)) {
            columns.add(table + "." + "\"" + "idReservation" + "\"");
        }
        if (FieldSelections.contains("idTable", fieldSelection)) {
            columns.add(table + "." + "\"" + "idTable" + "\"");
        }
        if (FieldSelections.contains("idRoom", fieldSelection)) {
            columns.add(table + "." + "\"" + "idRoom" + "\"");
        }
        if (FieldSelections.contains("seats", fieldSelection)) {
            columns.add(table + "." + "\"" + "seats" + "\"");
        }
        if (FieldSelections.contains("fullyReserved", fieldSelection)) {
            columns.add(table + "." + "\"" + "fullyReserved" + "\"");
        }

        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Joins the SortOrder keys into an ORDER BY string. A value of Integer -1 appends DESC, and
     * any other value leaves SQLite's default ascending order. For keys seats (-1) and then idRoom
     * (1) the result is reservation_table."seats" DESC, reservation_table."idRoom". A null or
     * empty SortOrder gives "", which adds no ordering.
     */
    public final String orderByClause(SortOrder orderings) {
        String result = "";
        if (null != orderings
                && (orderings.size() > 0)) {
            boolean firstLoop = true;
            for (String key : orderings.keySet()) {
                if (!firstLoop) {
                    result += ", ";
                }
                result += tableName + ".\"" + key + "\"";
                if (orderings.get(key) instanceof Integer) {
                    if (orderings.get(key).equals(-1)) {
                        result += " DESC";
                    }
                }
                firstLoop = false;
            }
        }
        return result;
    }

    /**
     * Maps filter slots to columns: first to "id", second to "idReservation", third to "idTable",
     * fourth to "idRoom". A null slot adds no condition, and the conditions that are present are
     * joined with AND. For example, first=[7,9] with third=[] gives reservation_table."id" IN
     * (?,?) AND 0=1 and args ["7","9"], which matches no row. A null filter, or one with all four
     * slots null, gives an empty selection and no args.
     */
    public final WhereClause buildWhereClause(MultiValueFilter filterVal) {
        List<String> queryParams = new LinkedList<String>();
        String where = "";
        boolean appendedFlag = false;
        if (filterVal != null) {
            if (filterVal.first != null
                    || filterVal.second != null
                    || filterVal.third != null
                    || filterVal.fourth != null) {
                String table = this.tableName;
                if (filterVal.first != null) {
/* Valori accettati
[]           0=1
[1,2,3]      <table>."id" IN (?,?,?)
*
 */
                    if (filterVal.first.length == 0) {
                        where += "0=1";
                    } else {
                        where += ("") + table + "." + "\"id\" IN (";
                        for (int i = 0; i < filterVal.first.length; ++i) {
                            if (i > 0) {
                                where += ",";
                            }
                            where += "?";
                            // Each value is turned into a String by concatenation, so a null
                            // element is bound as the text "null".
                            queryParams.add(filterVal.first[i] + "");
                        }
                        where += ")";
                    }
                    appendedFlag = true;
                }
                // appendedFlag records whether an earlier condition was written, so " AND " goes
                // only between conditions and never at the start.
                if (filterVal.second != null) {
/* Valori accettati
[]           0=1
[1,2,3]      <table>."<mappingName>" IN (?,?,?)
*
 */
                    if (appendedFlag) {
                        where += " AND ";
                    }
                    if (filterVal.second.length == 0) {
                        where += "0=1";
                    } else {
                        where += table + "." + "\"idReservation\" IN (";
                        for (int i = 0; i < filterVal.second.length; ++i) {
                            if (i > 0) {
                                where += ",";
                            }
                            where += "?";
                            queryParams.add(filterVal.second[i] + "");
                        }
                        where += ")";
                    }
                    appendedFlag = true;
                }
                if (filterVal.third != null) {
/* Valori accettati
[]           0=1
[1,2,3]      <table>."<mappingName>" IN (?,?,?)
*
 */
                    if (appendedFlag) {
                        where += " AND ";
                    }
                    if (filterVal.third.length == 0) {
                        where += "0=1";
                    } else {
                        where += table + "." + "\"idTable\" IN (";
                        for (int i = 0; i < filterVal.third.length; ++i) {
                            if (i > 0) {
                                where += ",";
                            }
                            where += "?";
                            queryParams.add(filterVal.third[i] + "");
                        }
                        where += ")";
                    }
                    appendedFlag = true;
                }
                if (filterVal.fourth != null) {
/* Valori accettati
[]           0=1
[1,2,3]      <table>."<mappingName>" IN (?,?,?)
*
 */
                    if (appendedFlag) {
                        where += " AND ";
                    }
                    if (filterVal.fourth.length == 0) {
                        where += "0=1";
                    } else {
                        where += table + "." + "\"idRoom\" IN (";
                        for (int i = 0; i < filterVal.fourth.length; ++i) {
                            if (i > 0) {
                                where += ",";
                            }
                            where += "?";
                            queryParams.add(filterVal.fourth[i] + "");
                        }
                        where += ")";
                    }
                    appendedFlag = true;
                }
            }
        }
        // The args list holds the values in the same order as the placeholders they fill.
        return new WhereClause(where, queryParams);
    }

    /**
     * Leaves db and tableName null, so both must be assigned before any query method is called.
     */
    public SqliteReservationReader() {}
}
