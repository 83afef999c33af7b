/*
 * Reads zero_clock_entity rows from SQLite into DAOZeroClockEntityImpl objects. retrieve asks
 * getColumns for the projection, which depends on whether entityTable is selected in
 * FieldSelections. It asks buildWhereClause for an optional IN filter over entity table ids, then
 * runs one query and maps each row. The result is returned with the row count as a PagedResult.
 * The database given to the constructor is the only state, and this class never closes it.
 */
package app.sqlite.store;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.search.IdFilterArgs;

import com.torvifen.fenlevia.dal.sync.entity.impl.DAOZeroClockEntityImpl;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelections;

import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class ZeroClockReader {
    public static final String TAG = "SQLITE_RETRIEVE";

    public ZeroClockReader(SQLiteDatabase database) {
        this.database = database;
    }

    @SuppressLint("SimpleDateFormat")
	private static final SimpleDateFormat dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public final String[] getColumns() {
        List<String> columns = new LinkedList<>();

        if (FieldSelections.isSelected("entityTable", null)) {
            columns.add("zero_clock_entity.\"entityTable\"");
        }

        return columns.toArray(new String[columns.size()]);
    }
    /**
     * Null filterArgs or null ids leave the selection empty with no parameters, and an empty array
     * yields 0=1, which matches no row. For ids {"a","b"} the clause is
     * zero_clock_entity."entityTable" IN (?,?) with parameters a and b, so ids are bound rather
     * than spliced into the SQL.
     */
    public final WhereClause buildWhereClause(IdFilterArgs filterArgs) {
        String query = "";
        List<Object> params = new LinkedList<>();

        if (filterArgs != null && filterArgs.ids != null) {
            if (filterArgs.ids.length == 0) {
                query = "0=1";
            }
            else {
                query = "zero_clock_entity.\"entityTable\" IN (";
                for (int i = 0; i < filterArgs.ids.length; i++ ) {
                    if (i > 0) {
                        query += ",";
                    }
                    query += "?";
                    params.add(filterArgs.ids[i]);
                }
                query += ")";
            }
        }
        return new WhereClause(query, params, 0);
    }

    public final PagedResult retrieve(IdFilterArgs filterArgs) throws DataAccessException {
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            String[] columns = this.getColumns();
            WhereClause whereClause = buildWhereClause(filterArgs);
            String where = whereClause.selection;
            List<String> whereArguments = whereClause.args;
            String[] whereArgs = whereArguments.toArray(new String[whereArguments.size()]);
            // No ordering, skipping or limit is applied: itemsToSkip stays 0 and itemsToFetch is
            // set to the full count below, so every matching row is returned. A table of three
            // rows with no filter gives totalItems 3 and three entities.
            String orderBy = "";
            Integer itemsToSkip = 0;

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            cursor = this.database.query("zero_clock_entity", columns, where, whereArgs, null, null, orderBy);
            int totalItems = cursor.getCount();

            cursor.moveToFirst();
            Integer itemsToFetch = totalItems;
            List<DAOZeroClockEntityImpl> zeroClocks = new ArrayList<>(itemsToFetch);
            // Only failures while reading rows are wrapped as DataAccessException. An exception
            // from the query call itself passes through unwrapped, and the finally block still
            // closes any cursor.
            try {
                int rowNumber = 0;

                while (!cursor.isAfterLast() && zeroClocks.size() < itemsToFetch) {
                    if (rowNumber >= itemsToSkip) {
                        // The cell is read only when entityTable is selected and the value is not
                        // NULL; otherwise the entity's entityTable stays null.
                        String zero_clockEntityTableValue = (FieldSelections.isSelected("entityTable", null) && !cursor.isNull(cursor.getColumnIndex("entityTable")) ? cursor.getString(cursor.getColumnIndex("entityTable")) : null);
                        DAOZeroClockEntityImpl zeroClock = new DAOZeroClockEntityImpl(0);
                        zeroClock.entityTable = zero_clockEntityTableValue;
                        zeroClocks.add(zeroClock);
                    }
                    rowNumber++;
                    cursor.moveToNext();
                }
                cursor.close();

                return new PagedResult(totalItems, zeroClocks);
            } catch (Throwable ex) {
                throw new DataAccessException(ex);
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                long endTime = System.currentTimeMillis();
            }
        }
    }

    private final SQLiteDatabase database;
}
