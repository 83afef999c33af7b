/*
 * Reads rows of the permission table into DAOPermissionImpl objects for the PermissionRetriever
 * interface. query builds its arguments from three helpers: buildColumns takes the column list
 * from a FieldSelection, buildSelection turns a PermissionFilter2 into a parameterised selection,
 * and buildOrderBy turns a SortOrder into ORDER BY text. fromCursor then maps each row using the
 * same FieldSelection. Every column reference carries the table name as prefix. The only state is
 * the SQLiteDatabase given to the constructor.
 */
package app.role.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.permission.entity.impl.DAOPermissionImpl;

import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import repository.PermissionRetriever;

import permissionfilter.PermissionFilter2;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

public final class SqlitePermissionRetriever implements PermissionRetriever {

    private static final SimpleDateFormat POSTGRES_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public static final String TAG = "SQLITE_RETRIEVE";

    public final SQLiteDatabase database;

    public SqlitePermissionRetriever(final SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Table name used as the prefix on every column in the columns, selection and ordering. It
     * equals the table name passed to database.query, so the two must change together.
     */
    private static final String ALIAS = "permission";

    /**
     * Maps the row the cursor currently points at, so the caller must have positioned it. id is
     * read unconditionally, which relies on buildColumns always requesting it. Each other field is
     * read only if FieldSelections.isSelected accepts it for fieldSelection. That field is null
     * both when it is not selected and when the column holds SQL NULL, so a null in the result
     * does not tell the two cases apart.
     */
    public static DAOPermissionImpl fromCursor(final Cursor cursor, final FieldSelection fieldSelection) {
        DAOPermissionImpl data = null;
        final String rid = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        // lastUpdate is read through CursorDates.getScaledLong with factor 1000, the same factor
        // PermissionWriter divides by when it stores seconds.
        final Date lastUpdate_ = !FieldSelections.isSelected("lastUpdate", fieldSelection) ? null : cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? null : new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L));
        // clock, lastUpdate and live go through the constructor in that order. live maps a stored
        // 0 to FALSE and any other integer to TRUE. id, permission and idRole are set afterwards.
        data = new DAOPermissionImpl(!FieldSelections.isSelected("clock", fieldSelection) ? null : cursor.isNull(cursor.getColumnIndex("clock")) ? null : android.support.v4.media.CursorLongs.getLong(cursor, "clock"),
                lastUpdate_,
                !FieldSelections.isSelected("live", fieldSelection) ? null : cursor.isNull(cursor.getColumnIndex("live")) ? null : cursor.getInt(cursor.getColumnIndex("live")) == 0 ? Boolean.FALSE : Boolean.TRUE);

        data.setId(rid);
        data.setPermission(!FieldSelections.isSelected("permission", fieldSelection) ? null : cursor.isNull(cursor.getColumnIndex("permission")) ? null : cursor.getString(cursor.getColumnIndex("permission")));
        data.setIdRole(!FieldSelections.isSelected("idRole", fieldSelection) ? null : cursor.isNull(cursor.getColumnIndex("idRole")) ? null : cursor.getString(cursor.getColumnIndex("idRole")));
        return data;
    }

    /**
     * id always comes first and unconditionally, because fromCursor reads it without checking the
     * selection. The other columns follow in a fixed order, each only when selected. Example: a
     * selection accepting only clock gives permission."id", permission."clock".
     */
    public final String[] buildColumns(final FieldSelection fieldSelection) {
        List<String> columns = new LinkedList<String>();
        columns.add(ALIAS + ".\"id\"");
        if (FieldSelections.isSelected("permission", fieldSelection)) {
            columns.add(ALIAS + ".\"permission\"");
        }
        if (FieldSelections.isSelected("idRole", fieldSelection)) {
            columns.add(ALIAS + ".\"idRole\"");
        }
        if (FieldSelections.isSelected("clock", fieldSelection)) {
            columns.add(ALIAS + ".\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            columns.add(ALIAS + ".\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fieldSelection)) {
            columns.add(ALIAS + ".\"live\"");
        }
        
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Walks the keys in the order order.keySet() yields. Only an Integer value of -1 produces
     * DESC; any other value keeps the default ascending order. Field names go into the SQL text as
     * given rather than being bound, so they must be real column names. Example: clock -1 then
     * permission 1 gives permission."clock" DESC, permission."permission". A null or empty order
     * gives an empty string.
     */
    public final String buildOrderBy(final SortOrder order) {
        String orderBy = "";
        if ((order != null) && (order.size() > 0)) {
            // set is true only before the first field, so the comma goes between fields and never
            // before the first one.
            boolean set = true;
            for (final String field : order.keySet()) {
                if (!set) {
                    orderBy += ", ";
                }
                orderBy += ALIAS + ".\"" + field + "\"";
                if ((order.get(field) instanceof Integer) && (order.get(field).equals(-1))) {
                    orderBy += " DESC";
                }
                set = false;
            }
        }
        return orderBy;
    }

    /**
     * Builds the same conditions as PermissionWriter.buildWhereClause, but with the table prefix
     * on each column. It also accepts a null filter, which gives an empty selection and no
     * arguments, just as an empty filter does, so the query returns every row.
     */
    public final WhereClause buildSelection(final PermissionFilter2 permissionFilter2) {
        String where = "";
        final LinkedList<String> whereArgs = new LinkedList<String>();

        if ((permissionFilter2 != null) && !permissionFilter2.isEmpty()) {
            boolean whereSet = false;

            if (permissionFilter2.id != null) {
                if (whereSet) {
                    where += " AND ";
                }
                // An empty array becomes 0=1, so filtering on an empty id list returns no rows
                // rather than all of them.
                if (permissionFilter2.id.length == 0) {
                    where += "0=1";
                } else {
                    where += ALIAS + ".\"id\" IN (";
                    for (int i = 0; i < permissionFilter2.id.length; i++) {
                        final String id = permissionFilter2.id[i];
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(id);
                    }
                    where += ")";
                }
                whereSet = true;
            }
            if (permissionFilter2.permission != null) {
                if (whereSet) {
                    where += " AND ";
                }
                if (permissionFilter2.permission.length == 0) {
                    where += "0=1";
                } else {
                    where += ALIAS + ".\"permission\" IN (";
                    for (int i = 0; i < permissionFilter2.permission.length; i++) {
                        final String permission = permissionFilter2.permission[i];
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(permission);
                    }
                    where += ")";
                }
                whereSet = true;
            }
            if (permissionFilter2.idRole != null) {
                if (whereSet) {
                    where += " AND ";
                }
                if (permissionFilter2.idRole.length == 0) {
                    where += "0=1";
                } else {
                    where += ALIAS + ".\"idRole\" IN (";
                    for (int i = 0; i < permissionFilter2.idRole.length; i++) {
                        final String idRole = permissionFilter2.idRole[i];
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(idRole);
                    }
                    where += ")";
                }
                whereSet = true;
            }
            // clockFrom and zeroClock each add an exclusive lower bound, so when both are set a
            // row must exceed both values. clockTo adds an inclusive upper bound.
            if (permissionFilter2.clockFrom != null) {
                if (whereSet) {
                    where += " AND ";
                }
                where += ALIAS + ".\"clock\" > ?";
                whereArgs.add(String.valueOf(permissionFilter2.clockFrom));
                
                whereSet = true;
            }
            if (permissionFilter2.zeroClock != null) {
                if (whereSet) {
                    where += " AND ";
                }
                where += ALIAS + ".\"clock\" > ?";
                whereArgs.add(String.valueOf(permissionFilter2.zeroClock));
                
                whereSet = true;
            }
            if (permissionFilter2.clockTo != null) {
                if (whereSet) {
                    where += " AND ";
                }
                where += ALIAS + ".\"clock\" <= ?";
                whereArgs.add(String.valueOf(permissionFilter2.clockTo));
                
                whereSet = true;
            }
            if (permissionFilter2.clock != null) {
                if (whereSet) {
                    where += " AND ";
                }
                where += ALIAS + ".\"clock\" = ?";
                whereArgs.add(String.valueOf(permissionFilter2.clock));
                
                whereSet = true;
            }
            // live is the last condition, so nothing after it reads whereSet. Its argument is
            // added by BindArgs.addBooleanArg to the same whereArgs list.
            if (permissionFilter2.live != null) {
                if (whereSet) {
                    where += " AND ";
                }
                where += ALIAS + ".\"live\" = ?";
                BindArgs.addBooleanArg(permissionFilter2.live, whereArgs);
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }

    /**
     * Runs one query and returns a PagedResult holding the cursor's row count and the mapped rows.
     * The helpers and database.query run before the inner try, so their exceptions pass through
     * unwrapped; failures while reading rows become DataAccessException. The finally block closes
     * the cursor on every path where it was assigned.
     */
    @Override
    public final PagedResult query(final FieldSelection fieldSelection, final SortOrder sortOrder, final PermissionFilter2 permissionFilter2) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;

        try {
            final Integer limit = 0;
            final Integer skip = 0;
            
            final String[] columns = buildColumns(fieldSelection);
            final WhereClause whereClause = buildSelection(permissionFilter2);
            final String where = whereClause.selection;
            final String[] args = whereClause.args.toArray(new String[whereClause.args.size()]);
            final String orderBy = buildOrderBy(sortOrder);
            
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }
            cursor = database.query("permission", columns, where, args, null, null, orderBy);
            final int size = cursor.getCount();
            cursor.moveToFirst();
            // With limit 0, the expected length falls back to the cursor's row count. For example,
            // 12 matching rows give a list capacity of 12.
            final Integer expectedLength = limit > 0 ? limit.intValue() : size;
            final List<DAOPermissionImpl> result = new ArrayList<DAOPermissionImpl>(expectedLength);
            try {
                // The loop stops at the end of the cursor or once expectedLength rows are
                // collected. With skip 0 the i >= skip test passes from the first row, so every
                // row is mapped in cursor order.
                for (int i = 0; (!cursor.isAfterLast() && (result.size() < expectedLength)); i++) {
                    if (i >= skip) {
                        final DAOPermissionImpl d = fromCursor(cursor, fieldSelection);
                        result.add(d);
                    }
                    cursor.moveToNext();
                }
                cursor.close();
                // size is the cursor count taken before the loop, so it is the total number of
                // matching rows.
                return new PagedResult(size, result);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }     
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
}
