/*
 * Turns a UserQuery, a field selection and a sort order into one SQLite query on the user table,
 * and maps each row to a DAOUserImpl. fetch chains columns, buildWhere and buildOrderBy, reads
 * every row, then closes the cursor. UserDbWriter also calls the static buildWhere for its
 * updates, so a query matches the same rows when reading and when updating. The projection from
 * columns and the reads in fromCursor test the same selection and must stay in step.
 */
package app.dao.provider;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.dal.managment.entity.impl.DAOUserImpl;

import app.dao.query.UserQuery;
import app.position.fetch.PositionFetcher;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Reads rows of the user table into DAOUserImpl objects, with the same selection, filter and sort
 * rules as the other table readers.
 */
public final class UserDbReader implements PositionFetcher {

    public final SQLiteDatabase database;

    public UserDbReader(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * id is always read; the other columns only when selected, and a NULL column stays null.
     */
    public static DAOUserImpl fromCursor(Cursor cursor, FieldSelection fields) {
        // Android's getColumnIndex returns -1 for a column absent from the projection, so id can
        // be read without a guard only because columns always includes it.
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        String username = readString(cursor, "username", fields);
        String password = readString(cursor, "password", fields);
        Boolean administrator = readBoolean(cursor, "administrator", fields);
        Boolean active = readBoolean(cursor, "active", fields);
        String idRole = readString(cursor, "idRole", fields);
        String beaconId = readString(cursor, "beaconId", fields);
        Long clock = FieldSelections.isSelected("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock")) ? cursor.getLong(cursor.getColumnIndex("clock")) : null;
        // lastUpdate is stored in seconds.
        Date lastUpdate = FieldSelections.isSelected("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new Date(cursor.getLong(cursor.getColumnIndex("lastUpdate")) * 1000L) : null;
        Boolean live = readBoolean(cursor, "live", fields);
        return new DAOUserImpl(id, username, password, administrator, active, idRole, beaconId, clock, lastUpdate, live);
    }

    private static String readString(Cursor cursor, String column, FieldSelection fields) {
        // Because an unselected column and a stored NULL both give null, the result cannot tell
        // the two apart.
        return FieldSelections.isSelected(column, fields) && !cursor.isNull(cursor.getColumnIndex(column)) ? cursor.getString(cursor.getColumnIndex(column)) : null;
    }

    private static Boolean readBoolean(Cursor cursor, String column, FieldSelection fields) {
        // Any non-zero integer reads as true and 0 reads as false, so a stored 2 also gives
        // Boolean.TRUE.
        return FieldSelections.isSelected(column, fields) && !cursor.isNull(cursor.getColumnIndex(column)) ? cursor.getInt(cursor.getColumnIndex(column)) != 0 : null;
    }

    /**
     * Names are quoted and qualified with the table; their order does not matter, because
     * fromCursor looks each column up by name.
     */
    public static String[] columns(FieldSelection fields) {
        List<String> columns = new LinkedList<>();
        columns.add("user.\"id\"");
        for (String column : new String[]{"username", "password", "administrator", "active", "idRole", "beaconId", "clock", "lastUpdate", "live"}) {
            if (FieldSelections.isSelected(column, fields)) {
                columns.add("user.\"" + column + "\"");
            }
        }
        return columns.toArray(new String[0]);
    }

    /**
     * A null or empty query matches every row; an empty id or role list matches none.
     */
    public static WhereClause buildWhere(UserQuery query) {
        List<String> args = new LinkedList<>();
        List<String> conditions = new LinkedList<>();
        if (query != null && !query.isEmpty()) {
            addIn(conditions, args, "id", query.ids);
            addIn(conditions, args, "idRole", query.roleIds);
            if (query.administrator != null) {
                conditions.add("user.\"administrator\" = ?");
                // Selection args are strings, so Booleans are bound as the text "1" or "0".
                args.add(query.administrator ? "1" : "0");
            }
            if (query.username != null) {
                conditions.add("user.\"username\" = ?");
                args.add(query.username);
            }
            if (query.password != null) {
                conditions.add("user.\"password\" = ?");
                args.add(query.password);
            }
            if (query.active != null) {
                conditions.add("user.\"active\" = ?");
                args.add(query.active ? "1" : "0");
            }
            if (query.live != null) {
                conditions.add("user.\"live\" = ?");
                args.add(query.live ? "1" : "0");
            }
            if (query.clock != null) {
                conditions.add("user.\"clock\" = ?");
                // clock is an exact match bound as decimal text; a clock of 42 binds "42".
                args.add(String.valueOf(query.clock));
            }
        }
        // Each condition's args are appended right after it, so every ? lines up with its arg; no
        // conditions give an empty selection with no args.
        return new WhereClause(String.join(" AND ", conditions), args);
    }

    private static void addIn(List<String> conditions, List<String> args, String column, String[] values) {
        if (values == null) {
            return;
        }
        if (values.length == 0) {
            // An empty array adds the always-false 0=1 instead of an empty IN (), so the AND of
            // all conditions matches nothing.
            conditions.add("0=1");
            return;
        }
        StringBuilder condition = new StringBuilder("user.\"").append(column).append("\" IN (");
        // Adds one placeholder per value and appends the values to args in the same order; ids a
        // and b give user."id" IN (?,?) with args a, b.
        for (int i = 0; i < values.length; i++) {
            condition.append(i > 0 ? ",?" : "?");
            args.add(values[i]);
        }
        conditions.add(condition.append(")").toString());
    }

    /**
     * The sort keys are column names; a value of -1 sorts that key descending.
     */
    public static String buildOrderBy(SortOrder sortOrder) {
        List<String> keys = new LinkedList<>();
        if (sortOrder != null) {
            for (String key : sortOrder.keySet()) {
                // equals against an Integer -1 is false for a Long -1 or for any other type, so
                // only an Integer -1 gives DESC.
                keys.add("user.\"" + key + "\"" + (Integer.valueOf(-1).equals(sortOrder.get(key)) ? " DESC" : ""));
            }
        }
        return String.join(", ", keys);
    }

    /**
     * Every matching row, with the match count as total.
     */
    @Override
    public PagedResult<DAOUserImpl> fetch(FieldSelection fields, SortOrder sortOrder, UserQuery query) throws DataAccessException {
        WhereClause where = buildWhere(query);
        Cursor cursor = null;
        try {
            // The args list becomes an array in insertion order, which matches the placeholders;
            // groupBy and having are not used.
            cursor = database.query("user", columns(fields), where.selection, where.args.toArray(new String[0]), null, null, buildOrderBy(sortOrder));
            List<DAOUserImpl> users = new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row, visits each row once, and returns false at
            // once on an empty result.
            while (cursor.moveToNext()) {
                users.add(fromCursor(cursor, fields));
            }
            return new PagedResult<>(users.size(), users);
        } catch (Throwable e) {
            // Throwable is caught, so runtime exceptions from the query or from fromCursor also
            // reach the caller as DataAccessException.
            throw new DataAccessException(e);
        } finally {
            // cursor is still null here only when database.query threw.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
