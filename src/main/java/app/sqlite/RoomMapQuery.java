/*
 * Reads room map rows from one SQLite table into DAORoomMapImpl entities, one page at a time.
 * handle turns the field selection, sort order and criteria into three parts: a column list, an
 * ORDER BY string, and a parameterised selection with its bind arguments. It runs one query
 * against table, then walks the cursor, skipping rows before start and stopping once limit
 * entities are read. readRoomMap converts each row. The public fields database and table must be
 * set before handle is called, and table also qualifies every column and sort key.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.appcompat.widget.BindPlaceholders;
import androidx.fragment.app.l_2;

import app.dao.IdRequestHandler;
import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAORoomMapImpl;
import paging.PagedResult;
import criteria.MapCriteria;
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

public final class RoomMapQuery implements IdRequestHandler {
    public final static String TAG = "SQLITE_RETRIEVE";

    private static final SimpleDateFormat sdfIso8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    public SQLiteDatabase database;
    public String table;

    /**
     * Builds one entity from the cursor's current row and does not move the cursor. id is read for
     * any selection. Every other field is read only when it is selected and not SQL NULL, and
     * stays null otherwise, so an unselected field looks the same as a stored NULL. Columns are
     * found by bare name, and selectedColumns requests them on the same selection tests used here.
     */
    public static DAORoomMapImpl readRoomMap(Cursor cursor, FieldSelection fields)
    {
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        String idRoom = (FieldSelections.isSelected("idRoom", fields) && !cursor.isNull(cursor.getColumnIndex("idRoom"))) ? cursor.getString(cursor.getColumnIndex("idRoom")) : null;
        String name = (FieldSelections.isSelected("name", fields) && !cursor.isNull(cursor.getColumnIndex("name"))) ? cursor.getString(cursor.getColumnIndex("name")) : null;
        Integer mapWidth = (FieldSelections.isSelected("mapWidth", fields) && !cursor.isNull(cursor.getColumnIndex("mapWidth"))) ? android.support.v4.media.CursorLongs.getInt(cursor, "mapWidth") : null;
        Integer mapHeight = (FieldSelections.isSelected("mapHeight", fields) && !cursor.isNull(cursor.getColumnIndex("mapHeight"))) ? android.support.v4.media.CursorLongs.getInt(cursor, "mapHeight") : null;
        Integer defaultTableWidth = (FieldSelections.isSelected("defaultTableWidth", fields) && !cursor.isNull(cursor.getColumnIndex("defaultTableWidth"))) ? android.support.v4.media.CursorLongs.getInt(cursor, "defaultTableWidth") : null;
        Integer defaultTableHeight = (FieldSelections.isSelected("defaultTableHeight", fields) && !cursor.isNull(cursor.getColumnIndex("defaultTableHeight"))) ? android.support.v4.media.CursorLongs.getInt(cursor, "defaultTableHeight") : null;
        Integer position = (FieldSelections.isSelected("position", fields) && !cursor.isNull(cursor.getColumnIndex("position"))) ? android.support.v4.media.CursorLongs.getInt(cursor, "position") : null;
        // SQLite stores booleans as integers: any non-zero value reads as true and 0 as false.
        Boolean active = (FieldSelections.isSelected("active", fields) && !cursor.isNull(cursor.getColumnIndex("active"))) ? cursor.getInt(cursor.getColumnIndex("active")) != 0 : null;
        Long clock = (FieldSelections.isSelected("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock"))) ? android.support.v4.media.CursorLongs.getLong(cursor, "clock") : null;
        Date lastUpdate = (FieldSelections.isSelected("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) ? new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000l)) : null;
        Boolean live = (FieldSelections.isSelected("live", fields) && !cursor.isNull(cursor.getColumnIndex("live"))) ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;

        // clock, lastUpdate and live go through the constructor; the other fields are assigned
        // after it.
        DAORoomMapImpl entity = new DAORoomMapImpl(clock, lastUpdate, live);
        entity.id = id;
        entity.idRoom = idRoom;
        entity.name = name;
        entity.mapWidth = mapWidth;
        entity.mapHeight = mapHeight;
        entity.defaultTableWidth = defaultTableWidth;
        entity.defaultTableHeight = defaultTableHeight;
        entity.position = position;
        entity.active = active;
        return entity;
    }

    /**
     * Returns the rows at positions start to start+limit-1 of the filtered, sorted result, plus
     * the count of all matching rows. For example, with 10 matching rows, start 2 and limit 3,
     * rows 0 and 1 are stepped over and rows 2, 3 and 4 are read. The loop then stops with 3
     * entities and the result carries total 10.
     */
    @Override
    public final PagedResult handle(Integer start, Integer limit, FieldSelection fields, SortOrder sort, MapCriteria criteria) throws DataAccessException {
        // timing probe; the value is not used
        System.currentTimeMillis();

        // A null start means the first row. A null limit is replaced below by the row count, so
        // passing both as null returns every row.
        if(start==null) start = new Integer(0);
        if(start<0) throw new DataAccessException("Invalid start parameter!");
        // Zero is rejected along with negatives, so a request for no rows throws instead of
        // returning an empty page.
        if(limit!=null && limit<=0) throw new DataAccessException("Invalid limit parameter!");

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
            // A failure of the query itself leaves handle unwrapped; only errors while reading
            // rows become DataAccessException below.
            c = database.query(table, columns, whereClause.selection, whereArgs, null, null, orderBy);

            // The query has no LIMIT or OFFSET, so total counts every matching row and paging is
            // done by stepping over rows here.
            Integer total = c.getCount();
            // On an empty result moveToFirst fails and isAfterLast is already true, so the loop
            // never runs and the list stays empty.
            c.moveToFirst();
            limit = limit!=null ? limit : total;

            List<DAORoomMapImpl> list = new ArrayList<DAORoomMapImpl>(limit);

            try {
                // i counts every row visited, skipped ones included, so it tracks the cursor
                // position. The list-size test ends the scan once the page is full.
                for (; !c.isAfterLast() && list.size()<limit; i++) {
                    if(i>=start) list.add(readRoomMap(c, fields));
                    c.moveToNext();
                }
                c.close();
                result = new PagedResult(total, list);
            }
            catch(Throwable t) {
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
     * Returns the quoted, table-qualified names of the columns to fetch. The id step runs for any
     * selection because readRoomMap reads id unconditionally. The rest follow in a fixed order,
     * only when selected.
     */
    public final String[] selectedColumns(FieldSelection fields)
    {
        LinkedList<String> columns = new LinkedList<String>();
        BindPlaceholders.addColumn(new StringBuilder(), table, ".\"id\"", columns);
        if(FieldSelections.isSelected("idRoom", fields)) l_2.addColumn(table, ".\"idRoom\"", columns);
        if(FieldSelections.isSelected("name", fields)) l_2.addColumn(table, ".\"name\"", columns);
        if(FieldSelections.isSelected("mapWidth", fields)) l_2.addColumn(table, ".\"mapWidth\"", columns);
        if(FieldSelections.isSelected("mapHeight", fields)) l_2.addColumn(table, ".\"mapHeight\"", columns);
        if(FieldSelections.isSelected("defaultTableWidth", fields)) l_2.addColumn(table, ".\"defaultTableWidth\"", columns);
        if(FieldSelections.isSelected("defaultTableHeight", fields)) l_2.addColumn(table, ".\"defaultTableHeight\"", columns);
        if(FieldSelections.isSelected("position", fields)) l_2.addColumn(table, ".\"position\"", columns);
        if(FieldSelections.isSelected("active", fields)) l_2.addColumn(table, ".\"active\"", columns);
        if(FieldSelections.isSelected("clock", fields)) l_2.addColumn(table, ".\"clock\"", columns);
        if(FieldSelections.isSelected("lastUpdate", fields)) l_2.addColumn(table, ".\"lastUpdate\"", columns);
        if(FieldSelections.isSelected("live", fields)) l_2.addColumn(table, ".\"live\"", columns);
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Builds the ORDER BY text from sort's keys in the map's iteration order, each qualified with
     * table. An Integer value of -1 makes that key descending; any other value leaves it
     * ascending. A null or empty sort gives an empty string. Keys enter the SQL text unbound.
     */
    public final String orderByClause(SortOrder sort) {
        String orderBy = "";
        if (sort!=null && sort.size() > 0) {
            int i = 0;
            for (String key : sort.keySet()) {
                // i++ > 0 is false only for the first key, so no separator step runs before it.
                if(i++ > 0) orderBy = l_2.concat(orderBy, ", ");
                orderBy = android.support.v4.media.a_2.appendAll(l_2.newBuilder(orderBy), table, ".\"", key, "\"");
                if(sort.get(key) instanceof Integer) {
                    if(sort.get(key).equals(Integer.valueOf(-1))) orderBy = l_2.concat(orderBy, " DESC");
                }
            }
        }
        return orderBy;
    }

    /**
     * Builds the selection and its bind arguments. Nothing is built unless id, idRoom, active or
     * live is set; each set criterion then adds one condition joined with AND. Arguments follow
     * the order of their placeholders, so the branches must keep this order.
     */
    public final WhereClause whereClause(MapCriteria criteria)
    {
        String where = "";
        LinkedList<String> whereArgs = new LinkedList<String>();
        if(criteria!=null && ((criteria.id!=null || criteria.idRoom!=null || criteria.active!=null || criteria.live!=null)))
        {
            // prefix records that a condition is already written, so the next one is joined with
            // AND.
            boolean prefix = false;
            if( (criteria.id!=null) ) {
                // An empty id array makes the query match no rows through 0=1, instead of dropping
                // the filter and matching all rows.
                if(criteria.id.length==0) where = "0=1";
                else {
                    where = android.support.v4.media.a_2.concat("", table, ".\"id\" IN (");
                    for(int i=0; i<criteria.id.length; i = o0_2.addBindArg(criteria.id[i], whereArgs, i, 1)) {
                        if(i>0) where = l_2.concat(where, ",");
                        where = l_2.concat(where, "?");
                    }
                    where = l_2.concat(where, ")");
                }
                prefix = true;
            }
            if( (criteria.idRoom!=null) ) {
                if(prefix) where = l_2.concat(where, " AND ");
                if(criteria.idRoom.length==0) where = l_2.concat(where, "0=1");
                else {
                    where = androidx.appcompat.widget.c_2.concat(where, table, ".\"idRoom\" IN (");
                    for(int i=0; i<criteria.idRoom.length; i = o0_2.addBindArg(criteria.idRoom[i], whereArgs, i, 1)) {
                        if(i>0) where = l_2.concat(where, ",");
                        where = l_2.concat(where, "?");
                    }
                    where = l_2.concat(where, ")");
                }
                prefix = true;
            }
            if(criteria.active!=null) {
                if (prefix) where = l_2.concat(where, " AND ");
                where = androidx.appcompat.widget.c_2.concat(where, table, ".\"active\" = ?");
                BindArgs.addBooleanArg(criteria.active, whereArgs);
                prefix = true;
            }
            // live is the last condition, so prefix is not updated after it.
            if(criteria.live!=null) {
                if (prefix) where = l_2.concat(where, " AND ");
                where = androidx.appcompat.widget.c_2.concat(where, table, ".\"live\" = ?");
                BindArgs.addBooleanArg(criteria.live, whereArgs);
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }
}
