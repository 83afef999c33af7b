/*
 * Updates rows of a caller-chosen SQLite table from a DAORoomImpl, picking the rows with a
 * RoomCriteria. In update, toUpdateValues picks the columns to write and buildWhereClause turns
 * the criteria into a selection and argument list. updateWithOnConflict then runs the statement
 * with CONFLICT_FAIL and returns the number of changed rows. There is no constructor, so callers
 * must assign the public table and database fields before calling update. toContentValues builds a
 * non-null-only value set that update does not use.
 */
package app.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAORoomImpl;

import criteria.RoomCriteria;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public final class RoomUpdater{

    public static final String TAG = "SQLITE_MANAGE";
    /**
     * Table name passed unchanged to updateWithOnConflict; it must be set before update is called.
     */
    public String table;
    /**
     * Connection used by update; if left null, the NullPointerException arises inside the inner
     * try and reaches the caller as DataAccessException.
     */
    public SQLiteDatabase database;
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH
    );

    /**
     * Reads id, name, idCoverCharge and idSalesMode straight from fields and the rest through
     * getters. Only non-null properties are put, so null ones are omitted rather than written as
     * NULL.
     */
    public static ContentValues toContentValues(DAORoomImpl instance) {
        ContentValues values = new ContentValues();
        if (instance.id != null)
            values.put("\"id\"", instance.id);
        if (instance.name != null)
            values.put("\"name\"", instance.name);
        if (instance.idCoverCharge != null)
            values.put("\"idCoverCharge\"", instance.idCoverCharge);
        if (instance.idSalesMode != null)
            values.put("\"idSalesMode\"", instance.idSalesMode);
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
     * Every isSelected call receives null instead of a selection, so which columns are written
     * depends only on how FieldSelections.isSelected answers for a null selection. A selected
     * column whose property is null is set to an explicit NULL rather than skipped.
     */
    public static ContentValues toUpdateValues(DAORoomImpl instance) {
        ContentValues values = new ContentValues();
        if (FieldSelections.isSelected("id", null)) {
            if (instance.id != null)
                values.put("\"id\"", instance.id);
            else
                values.putNull("\"id\"");
        }
        if (FieldSelections.isSelected("name", null)) {
            if (instance.name != null)
                values.put("\"name\"", instance.name);
            else
                values.putNull("\"name\"");
        }
        if (FieldSelections.isSelected("idCoverCharge", null)) {
            if (instance.idCoverCharge != null)
                values.put("\"idCoverCharge\"", instance.idCoverCharge);
            else
                values.putNull("\"idCoverCharge\"");
        }
        if (FieldSelections.isSelected("idSalesMode", null)) {
            if (instance.idSalesMode != null)
                values.put("\"idSalesMode\"", instance.idSalesMode);
            else
                values.putNull("\"idSalesMode\"");
        }
        if (FieldSelections.isSelected("clock", null)) {
            if (instance.getClock() != null)
                values.put("\"clock\"", instance.getClock());
            else
                values.putNull("\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", null)) {
            if (instance.getLastUpdate() != null)
                values.put("\"lastUpdate\"", instance.getLastUpdate().getTime() / 1000);
            else
                values.putNull("\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", null)) {
            if (instance.getLive() != null)
                values.put("\"live\"", instance.getLive());
            else
                values.putNull("\"live\"");
        }
        return values;
    }

    /**
     * Calls criteria.isEmpty() directly, so criteria must not be null, and an empty criteria gives
     * an empty selection with no arguments. Otherwise conditions are ANDed in the fixed order id,
     * idCoverCharge, clockFrom, zeroClock, clockTo, clock, live, with arguments appended in the
     * same order.
     */
    public static WhereClause buildWhereClause(RoomCriteria criteria) {
        String normalizedSql;
        LinkedList<String> argsList = new LinkedList<>();
        if (!criteria.isEmpty()) {
            boolean evaluated = false;
            String sql = "";
            if (criteria.id != null) {
                // An empty array adds 0=1 and matches no rows, whereas a null array adds no id
                // filter.
                if (criteria.id.length == 0) {
                    sql += "0=1";
                } else {
                    sql += "\"id\" IN (";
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
            if (criteria.idCoverCharge != null) {
                if (evaluated)
                    sql += " AND ";
                if (criteria.idCoverCharge.length == 0) {
                    sql += "0=1";
                } else {
                    sql += "\"idCoverCharge\" IN (";
                    for (int i = 0; i < criteria.idCoverCharge.length; ++i) {
                        if (i > 0)
                            sql += ",";
                        sql += "?";
                        argsList.add(String.valueOf(criteria.idCoverCharge[i]));
                    }
                    sql += ")";
                }
                evaluated = true;
            }
            // clockFrom is an exclusive lower bound and clockTo an inclusive upper one. clockFrom
            // 10 with clockTo 20 gives "clock" > ? AND "clock" <= ? with arguments "10","20",
            // selecting 10 < clock ≤ 20.
            if ((criteria.clockFrom != null)) {
                if (evaluated)
                    sql += " AND ";
                sql += "\"clock\" > ?";
                argsList.add(String.valueOf(criteria.clockFrom));
                evaluated = true;
            }
            // Adds a further strict lower bound on clock, bound as text in the same way as
            // clockFrom.
            if ((criteria.zeroClock != null)) {
                if (evaluated)
                    sql += " AND ";
                sql += "\"clock\" > ?";
                argsList.add(String.valueOf(criteria.zeroClock));
                evaluated = true;
            }
            if ((criteria.clockTo != null)) {
                if (evaluated)
                    sql += " AND ";
                sql += "\"clock\" <= ?";
                argsList.add(String.valueOf(criteria.clockTo));
                evaluated = true;
            }
            // The equality test is ANDed with any bounds above, so a clock value outside those
            // bounds selects no rows.
            if ((criteria.clock != null)) {
                if (evaluated)
                    sql += " AND ";
                sql += "\"clock\" = ?";
                argsList.add(String.valueOf(criteria.clock));
                evaluated = true;
            }
            // As the last condition, live needs no evaluated update; its argument comes from
            // BindArgs.addBooleanArg writing into the same list.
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
        return new WhereClause(normalizedSql, argsList, 0);
    }



    /**
     * Returns the number of rows changed. An empty selection adds no WHERE clause, so every row of
     * table is updated, while an empty id or idCoverCharge array updates none. Values and the
     * where clause are built before the inner try, so a null criteria or instance throws
     * NullPointerException unwrapped; anything thrown by the database call becomes
     * DataAccessException.
     */
    public final Integer update(RoomCriteria criteria, DAORoomImpl instance) throws DataAccessException {
        long startTime = System.currentTimeMillis();
        try {
            ContentValues values = toUpdateValues(instance);
            WhereClause clause = buildWhereClause(criteria);
            String where = clause.selection;
            String[] whereArgs = clause.args.toArray(new String[clause.args.size()]);
            try {
                int u = database.updateWithOnConflict(table, values, where, whereArgs,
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
