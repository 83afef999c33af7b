/*
 * Reads every row of the room table that matches the given criteria into DAORoomImpl entities.
 * handle builds a column list, an ORDER BY string and a parameterised selection with its
 * arguments, runs one query, and converts each row with readRoom. start is fixed at 0 and limit at
 * the row count, so there is no paging and the whole result is returned. The table name is fixed
 * as room, and the constructor sets the database once.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import app.dao.ResponseHandler;
import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAORoomImpl;
import paging.PagedResult;
import criteria.RoomCriteria;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class RoomQuery implements ResponseHandler {


    public final static String TAG = "SQLITE_RETRIEVE";

    private static final SimpleDateFormat sdfIso8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    public final SQLiteDatabase database;

    public RoomQuery(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Converts the cursor's current row and does not move the cursor. id is read for any
     * selection. name, idCoverCharge, idSalesMode, clock, lastUpdate and live are read only when
     * selected and not NULL, and are null otherwise.
     */
    public static DAORoomImpl readRoom(Cursor cursor, FieldSelection fields)
    {
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        String name = (FieldSelections.isSelected("name", fields) && !cursor.isNull(cursor.getColumnIndex("name"))) ? cursor.getString(cursor.getColumnIndex("name")) : null;
        String idCoverCharge = (FieldSelections.isSelected("idCoverCharge", fields) && !cursor.isNull(cursor.getColumnIndex("idCoverCharge"))) ? cursor.getString(cursor.getColumnIndex("idCoverCharge")) : null;
        String idSalesMode = (FieldSelections.isSelected("idSalesMode", fields) && !cursor.isNull(cursor.getColumnIndex("idSalesMode"))) ? cursor.getString(cursor.getColumnIndex("idSalesMode")) : null;
        Long clock = (FieldSelections.isSelected("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock"))) ? android.support.v4.media.CursorLongs.getLong(cursor, "clock") : null;
        Date lastUpdate = (FieldSelections.isSelected("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) ? new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000l)) : null;
        // Any non-zero integer reads as true, 0 as false.
        Boolean live = (FieldSelections.isSelected("live", fields) && !cursor.isNull(cursor.getColumnIndex("live"))) ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;

        DAORoomImpl entity = new DAORoomImpl(clock, lastUpdate, live);
        entity.id = id;
        entity.name = name;
        entity.idCoverCharge = idCoverCharge;
        entity.idSalesMode = idSalesMode;
        return entity;
    }

    /**
     * Returns all matching rows with their count. A failure of the query itself propagates
     * unwrapped, while failures while reading rows become DataAccessException.
     */
    @Override
    public final PagedResult handle(FieldSelection fields, SortOrder sort, RoomCriteria criteria) throws DataAccessException {
        // timing probe; the value is not used
        System.currentTimeMillis();

        Integer start = 0;

        String []columns = selectedColumns(fields);

        WhereClause whereClause = whereClause(criteria);
        String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);

        String orderBy = orderByClause(sort);

        if (Log.isLoggable(TAG, Log.DEBUG)) {
            // formatted for debugging only; the results are not used
            String.format("columns: %s", Arrays.toString(columns));
            String.format("where: %s", whereClause.selection);
            String.format("orderBy: %s", orderBy);
        }

        int i = 0;
        Cursor c = null;
        PagedResult result;
        try {
            // The query carries no LIMIT or OFFSET, so getCount below is the size of the whole
            // filtered result.
            c = database.query("room", columns, whereClause.selection, whereArgs, null, null, orderBy);

            Integer total = c.getCount();
            c.moveToFirst();
            // limit equals the row count, so the loop reads every row. With no rows, moveToFirst
            // fails, isAfterLast is true, the list is empty and total is 0.
            Integer limit = total;

            List<DAORoomImpl> list = new ArrayList<DAORoomImpl>(limit);

            try {
                // start is 0, so the i>=start test passes for every row and nothing is skipped.
                for (; !c.isAfterLast() && list.size()<limit; i++) {
                    if(i>=start) list.add(readRoom(c, fields));
                    c.moveToNext();
                }
                c.close();
                result = new PagedResult(total, list);
            }
            catch(Throwable t) {
                // Any error from reading a row, runtime errors included, is rethrown as
                // DataAccessException wrapping the original Throwable.
                throw new DataAccessException(t);
            }
        }
        finally {
            // Closes the cursor on every path, including when the query or a row read fails.
            if (c != null) c.close();
            if (Log.isLoggable(TAG, Log.INFO)) {
                // timing probe; the value is not used
                System.currentTimeMillis();
            }
        }

        return result;
    }

    /**
     * id is requested for any selection because readRoom reads it unconditionally. The other
     * columns follow in a fixed order, only when selected, on the same tests readRoom uses.
     */
    public final String[] selectedColumns(FieldSelection fields)
    {
        LinkedList<String> columns = l_2.columnListOf("room.\"id\"");
        if(FieldSelections.isSelected("name", fields)) columns.add("room.\"name\"");
        if(FieldSelections.isSelected("idCoverCharge", fields)) columns.add("room.\"idCoverCharge\"");
        if(FieldSelections.isSelected("idSalesMode", fields)) columns.add("room.\"idSalesMode\"");
        if(FieldSelections.isSelected("clock", fields)) columns.add("room.\"clock\"");
        if(FieldSelections.isSelected("lastUpdate", fields)) columns.add("room.\"lastUpdate\"");
        if(FieldSelections.isSelected("live", fields)) columns.add("room.\"live\"");
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Builds the ORDER BY text from sort's keys in iteration order, each qualified with room. The
     * -1 literal is boxed to Integer for equals, so only an Integer -1 makes a key DESC. Keys
     * enter the SQL unbound, and a null or empty sort gives an empty string.
     */
    public final String orderByClause(SortOrder sort) {
        String orderBy = "";
        if (sort!=null && sort.size() > 0) {
            int i = 0;
            for (String key : sort.keySet()) {
                if(i++ > 0) orderBy = l_2.concat(orderBy, ", ");
                orderBy = android.support.v4.media.a_2.concat(orderBy, "room.\"", key, "\"");
                if(sort.get(key) instanceof Integer) {
                    if(sort.get(key).equals(-1)) orderBy = l_2.concat(orderBy, " DESC");
                }
            }
        }
        return orderBy;
    }

    public final WhereClause whereClause(RoomCriteria criteria)
    {
        String where = "";
        LinkedList<String> whereArgs = new LinkedList<String>();
        // When criteria is null or reports isEmpty, the selection stays empty and no arguments are
        // bound. Otherwise each set criterion adds one AND-joined condition, and its arguments
        // follow the order of its placeholders.
        if(criteria!=null && !criteria.isEmpty()) {
            boolean prefix = false;
            if( (criteria.id!=null) ) {
                // An empty id array matches no rows through 0=1, rather than dropping the filter.
                if(criteria.id.length==0) where = "0=1";
                else {
                    where += "room.\"id\" IN (";
                    for(int i=0; i<criteria.id.length; i = o0_2.addBindArg(criteria.id[i], whereArgs, i, 1)) {
                        if(i>0) where = l_2.concat(where, ",");
                        where = l_2.concat(where, "?");
                    }
                    where = l_2.concat(where, ")");
                }
                prefix = true;
            }
            if( (criteria.idCoverCharge!=null) ) {
                if(prefix) where = l_2.concat(where, " AND ");
                if(criteria.idCoverCharge.length==0) where = l_2.concat(where, "0=1");
                else {
                    where = l_2.concat(where, "room.\"idCoverCharge\" IN (");
                    for(int i=0; i<criteria.idCoverCharge.length; i = o0_2.addBindArg(criteria.idCoverCharge[i], whereArgs, i, 1)) {
                        if(i>0) where = l_2.concat(where, ",");
                        where = l_2.concat(where, "?");
                    }
                    where = l_2.concat(where, ")");
                }
                prefix = true;
            }
            // The clock conditions are all ANDed, so they narrow together. For example, clockFrom
            // 5 with clockTo 9 keeps rows whose clock is above 5 and at most 9, bound as "5" then
            // "9".
            if(criteria.clockFrom!=null) {
                if(prefix) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "room.\"clock\" > ?");
                whereArgs.add(String.valueOf(criteria.clockFrom));
                prefix = true;
            }
            // zeroClock applies the same > test as clockFrom, so when both are set a row must
            // exceed both values.
            if(criteria.zeroClock!=null) {
                if(prefix) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "room.\"clock\" > ?");
                whereArgs.add(String.valueOf(criteria.zeroClock));
                prefix = true;
            }
            if(criteria.clockTo!=null) {
                if(prefix) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "room.\"clock\" <= ?");
                whereArgs.add(String.valueOf(criteria.clockTo));
                prefix = true;
            }
            if(criteria.clock!=null) {
                if(prefix) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "room.\"clock\" = ?");
                whereArgs.add(String.valueOf(criteria.clock));
                prefix = true;
            }
            // live is the last condition, so prefix is not updated after it.
            if(criteria.live!=null) {
                if(prefix) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "room.\"live\" = ?");
                BindArgs.addBooleanArg(criteria.live, whereArgs);
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }
}
