/*
 * Maps DAORoomMap objects onto the room_map SQLite table. storeRoomMap inserts a row built from
 * the non-null properties. createRoomMap updates the rows matched by a MapCriteria, writing the
 * columns chosen by a FieldSelection. Both writes put every column key in double quotes, so SQLite
 * reads it as a quoted identifier, and both store lastUpdate as whole epoch seconds. Statements
 * run with CONFLICT_FAIL, and any Throwable raised by the database call itself is rethrown as
 * DataAccessException.
 */
package app.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.risto.entity.DAORoomMap;

import app.dao.RoomMapStore;
import criteria.MapCriteria;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public final class RoomMapSqlDao implements RoomMapStore {

    /**
     * Log tag checked by the closing step of each write method.
     */
    public static final String TAG = "SQLITE_MANAGE";
    /**
     * Connection supplied by the caller and never closed here, so opening, closing and
     * transactions stay the caller's job.
     */
    public final SQLiteDatabase database;
    
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH
    );

    public RoomMapSqlDao(SQLiteDatabase database) {
        this.database = database;
    }


    /**
     * Puts only non-null properties, so a null property is left out of the insert and the column
     * gets the table's default rather than an explicit NULL. Integer division truncates
     * lastUpdate: a getTime() of 12,345,678 ms is stored as 12,345. A null instance throws
     * NullPointerException at the first getter.
     */
    public static ContentValues toContentValues(DAORoomMap instance) {
        ContentValues values = new ContentValues();
        if (instance.getId() != null)
            values.put("\"id\"", instance.getId());
        if (instance.getIdRoom() != null)
            values.put("\"idRoom\"", instance.getIdRoom());
        if (instance.getName() != null)
            values.put("\"name\"", instance.getName());
        if (instance.getMapWidth() != null)
            values.put("\"mapWidth\"", instance.getMapWidth());
        if (instance.getMapHeight() != null)
            values.put("\"mapHeight\"", instance.getMapHeight());
        if (instance.getDefaultTableWidth() != null)
            values.put("\"defaultTableWidth\"", instance.getDefaultTableWidth());
        if (instance.getDefaultTableHeight() != null)
            values.put("\"defaultTableHeight\"", instance.getDefaultTableHeight());
        if (instance.getPosition() != null)
            values.put("\"position\"", instance.getPosition());
        if (instance.getActive() != null)
            values.put("\"active\"", instance.getActive());
        if (instance.getClock() != null)
            values.put("\"clock\"", instance.getClock());
        // lastUpdate is stored as epoch seconds
        if (instance.getLastUpdate() != null)
            values.put("\"lastUpdate\"", instance.getLastUpdate().getTime() / 1000);
        if (instance.getLive() != null)
            values.put("\"live\"", instance.getLive());
        return values;
    }

    /**
     * Writes only the columns the FieldSelection selects. Unlike toContentValues, a selected
     * property that is null is written as an explicit NULL, so selecting a column always
     * overwrites it. Columns that are not selected are absent from the values and keep their
     * stored contents.
     */
    public static ContentValues toUpdateValues(DAORoomMap instance, FieldSelection FieldSelection) {
        ContentValues values = new ContentValues();
        if (FieldSelections.isSelected("id", FieldSelection)) {
            if (instance.getId() != null)
                values.put("\"id\"", instance.getId());
            else
                values.putNull("\"id\"");
        }
        if (FieldSelections.isSelected("idRoom", FieldSelection)) {
            if (instance.getIdRoom() != null)
                values.put("\"idRoom\"", instance.getIdRoom());
            else
                values.putNull("\"idRoom\"");
        }
        if (FieldSelections.isSelected("name", FieldSelection)) {
            if (instance.getName() != null)
                values.put("\"name\"", instance.getName());
            else
                values.putNull("\"name\"");
        }
        if (FieldSelections.isSelected("mapWidth", FieldSelection)) {
            if (instance.getMapWidth() != null)
                values.put("\"mapWidth\"", instance.getMapWidth());
            else
                values.putNull("\"mapWidth\"");
        }
        if (FieldSelections.isSelected("mapHeight", FieldSelection)) {
            if (instance.getMapHeight() != null)
                values.put("\"mapHeight\"", instance.getMapHeight());
            else
                values.putNull("\"mapHeight\"");
        }
        if (FieldSelections.isSelected("defaultTableWidth", FieldSelection)) {
            if (instance.getDefaultTableWidth() != null)
                values.put("\"defaultTableWidth\"", instance.getDefaultTableWidth());
            else
                values.putNull("\"defaultTableWidth\"");
        }
        if (FieldSelections.isSelected("defaultTableHeight", FieldSelection)) {
            if (instance.getDefaultTableHeight() != null)
                values.put("\"defaultTableHeight\"", instance.getDefaultTableHeight());
            else
                values.putNull("\"defaultTableHeight\"");
        }
        if (FieldSelections.isSelected("position", FieldSelection)) {
            if (instance.getPosition() != null)
                values.put("\"position\"", instance.getPosition());
            else
                values.putNull("\"position\"");
        }
        if (FieldSelections.isSelected("active", FieldSelection)) {
            if (instance.getActive() != null)
                values.put("\"active\"", instance.getActive());
            else
                values.putNull("\"active\"");
        }
        if (FieldSelections.isSelected("clock", FieldSelection)) {
            if (instance.getClock() != null)
                values.put("\"clock\"", instance.getClock());
            else
                values.putNull("\"clock\"");
        }
        // Same seconds conversion as toContentValues, so any sub-second part of the date is
        // dropped.
        if (FieldSelections.isSelected("lastUpdate", FieldSelection)) {
            if (instance.getLastUpdate() != null)
                values.put("\"lastUpdate\"", instance.getLastUpdate().getTime() / 1000);
            else
                values.putNull("\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", FieldSelection)) {
            if (instance.getLive() != null)
                values.put("\"live\"", instance.getLive());
            else
                values.putNull("\"live\"");
        }
        return values;
    }

    /**
     * Turns a MapCriteria into a parameterised selection. Each non-null filter adds one condition,
     * joined with AND in the fixed order id, idRoom, active, live. Its values are appended to the
     * argument list in that same order, so each ? lines up with its argument. A null criteria, or
     * one with all four filters null, yields an empty selection and no arguments.
     */
    public static WhereClause buildWhereClause(MapCriteria criteria) {
        String normalizedSql;
        LinkedList<String> argsList = new LinkedList<>();
        if (criteria != null) {
            // Only id, idRoom, active and live feed the filter here.
            if ((criteria.id != null) ||
                    (criteria.idRoom != null) ||
                    (criteria.active != null) ||
                    (criteria.live != null)
                    ) {
                // Tracks whether a condition has been written yet, so " AND " goes only between
                // conditions and never before the first.
                boolean evaluated = false;
                String sql = "";
                if (criteria.id != null) {
                    // A non-null but empty array means match nothing: 0=1 is always false, so the
                    // whole AND chain selects no rows. A null array means no filter on id at all.
                    if (criteria.id.length == 0) {
                        sql += "0=1";
                    } else {
                        sql += "\"id\" IN (";
                        // One ? per element, comma separated, bound as String.valueOf text. For
                        // example, id {3,7} gives "id" IN (?,?) with arguments "3","7".
                        for (int i = 0; i < criteria.id.length; ++i) {
                            if (i > 0)
                                sql += ",";
                            sql += "?";
                            argsList.add(String.valueOf(criteria.id[i]));
                        }
                        sql += ")";
                    }
                    evaluated = true;
                }
                if (criteria.idRoom != null) {
                    if (evaluated)
                        sql += " AND ";
                    if (criteria.idRoom.length == 0) {
                        sql += "0=1";
                    } else {
                        sql += "\"idRoom\" IN (";
                        for (int i = 0; i < criteria.idRoom.length; ++i) {
                            if (i > 0)
                                sql += ",";
                            sql += "?";
                            argsList.add(String.valueOf(criteria.idRoom[i]));
                        }
                        sql += ")";
                    }
                    evaluated = true;
                }
                if (criteria.active != null) {
                    if (evaluated)
                        sql += " AND ";
                    sql += "\"active\" = ?";
                    // The argument for this ? comes from BindArgs.addBooleanArg, which is handed
                    // the same list so the order stays in step.
                    BindArgs.addBooleanArg(criteria.active, argsList);
                    evaluated = true;
                }
                // live is the last condition, so evaluated is not updated after it.
                if (criteria.live != null) {
                    if (evaluated)
                        sql += " AND ";
                    sql += "\"live\" = ?";
                    BindArgs.addBooleanArg(criteria.live, argsList);
                }
                normalizedSql = sql;
            } else {
                normalizedSql = "";
            }
        } else {
            normalizedSql = "";
        }
        return new WhereClause(normalizedSql, argsList, 0);
    }

    
    

    /**
     * Inserts one row built by toContentValues. Under CONFLICT_FAIL a constraint violation makes
     * insertWithOnConflict throw, and that exception, like any other from the call, is wrapped in
     * DataAccessException. Building the values sits outside the inner try, so a failure there
     * propagates unwrapped.
     */
    @Override
    public final void storeRoomMap(DAORoomMap instance) throws DataAccessException {
        long startTime = System.currentTimeMillis();
        try {
            ContentValues values = toContentValues(instance);
            try {
                long u = database
                        .insertWithOnConflict("room_map", null, values,
                                SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO))
                System.currentTimeMillis();
        }
    }    
    
    /**
     * Runs an UPDATE, not an insert, and returns how many rows changed. An empty selection adds no
     * WHERE clause, so every row in room_map is updated. An empty id or idRoom array instead
     * updates none. The values and the where clause are built before the inner try, so failures
     * there are not wrapped.
     */
    @Override
    public final Integer createRoomMap(MapCriteria criteria, DAORoomMap instance, FieldSelection FieldSelection) throws DataAccessException {
        long startTime = System.currentTimeMillis();
        try {
            ContentValues values = toUpdateValues(instance, FieldSelection);
            WhereClause clause = buildWhereClause(criteria);
            String where = clause.selection;
            // The argument list becomes the String[] that SQLiteDatabase binds positionally to the
            // ? marks.
            String[] whereArgs = clause.args.toArray(new String[clause.args.size()]);
            try {
                int u = database.updateWithOnConflict("room_map", values, where, whereArgs,
                        SQLiteDatabase.CONFLICT_FAIL);
                return u;
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO))
                System.currentTimeMillis();
        }
    }

    

}
