/*
 * Reads rows of the SQLite table item_connection into DAOItemConnectionImpl objects, filtered,
 * sorted and limited to the requested fields. queryConnections drives the flow: columns turns the
 * FieldSelection into the select list, whereClause turns the ConnectionQuery into a selection
 * string plus positional arguments, and sortClause turns the SortOrder into ORDER BY text, all of
 * which feed one SQLiteDatabase.query call. Each cursor row is then mapped by readConnection,
 * which must get the same FieldSelection so it reads only the columns that were selected. The
 * mapped rows and the cursor's total count are returned together in a PagedResult.
 */
package app.dao.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.impl.DAOItemConnectionImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;

import paging.PagedResult;
import repository.ConnectionRepository2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import ne.ConnectionQuery;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

/**
 * Implements ConnectionRepository2 on top of one SQLiteDatabase handle; besides that handle it
 * keeps no per-call state, so each call builds its query from scratch.
 */
public final class ConnectionDao implements ConnectionRepository2 {

    /**
     * Log tag passed to Log.isLoggable before the debug and info branches of queryConnections.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * Handle every query runs against; set once by the constructor, and this class never opens or
     * closes it.
     */
    public final SQLiteDatabase database;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public ConnectionDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Builds the columns, the where clause and the sort order before the cursor opens, then maps
     * the rows and returns them with the total count. A null query or sort is accepted, since
     * whereClause and sortClause both handle null.
     */
    public final PagedResult<DAOItemConnectionImpl> queryConnections(FieldSelection fields, SortOrder sort,
            ConnectionQuery query) throws DataAccessException {
        System.currentTimeMillis();

        // Assigned only after every row has been read; any path that leaves it null ends in an
        // exception, so a normal return never yields null.
        PagedResult<DAOItemConnectionImpl> result = null;
        // Declared outside the try so the finally block can close it even when the query or the
        // row mapping fails.
        Cursor cursor = null;
        try {
            // Select.
            String[] columns = columns(fields);

            // Where.
            WhereClause whereClause = whereClause(query);
            String where = whereClause.selection;
            // database.query fills the question marks in where from this array by position, so it
            // keeps exactly the order in which whereClause appended its arguments.
            String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);

            // Order.
            String orderBy = sortClause(sort);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            // Query.
            cursor = database.query("item_connection", columns, where, whereArgs,
                    null, null, orderBy);
            // Number of matching rows; it also sizes the list and, through limit2, caps how many
            // rows are read.
            Integer count = cursor.getCount();
            // With count 0 the loop condition size() < limit2 fails at once, so an empty result
            // gives an empty list with count 0.
            cursor.moveToFirst();

            // Maybe scroll to offset.
            int skipped = 0;
            // offset is fixed at 0 and limit2 equals count, so no row is skipped and every row is
            // read; 5 matching rows give a list of 5.
            Integer offset = 0;
            Integer limit2 = count;

            // Build result list.
            List<DAOItemConnectionImpl> itemConnections = new ArrayList<DAOItemConnectionImpl>(count);
            try {
                // Ends at the cursor's end or once limit2 items are collected, whichever comes
                // first.
                while (!cursor.isAfterLast() && itemConnections.size() < limit2) {
                    if (offset != null && skipped < offset) {
                        skipped++;
                        cursor.moveToNext();
                        continue;
                    }

                    // Mapped with the same field selection that built the column list, so
                    // unselected fields come back null.
                    DAOItemConnectionImpl connection = readConnection(cursor, fields);
                    itemConnections.add(connection);
                    cursor.moveToNext();
                }

                cursor.close();
                // The count comes from the cursor, not from the list, so it reports all rows the
                // query matched.
                result = new PagedResult<>(count, itemConnections);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            // Null when building the clauses or running the query threw before a cursor existed.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }

        return result;
    }

    /**
     * Maps the row the cursor currently points at; the cursor must already be on a row, and fields
     * must be the selection used to build the column list. It is static and uses no instance
     * state.
     */
    public static DAOItemConnectionImpl readConnection(Cursor cursor, FieldSelection fields) {
        int fieldIndex;

        String id = null;
        // id is always in the column list, so it is read without a selection check; only a NULL
        // value leaves it null.
        fieldIndex = cursor.getColumnIndex("id");
        if (!cursor.isNull(fieldIndex)) {
            id = cursor.getString(fieldIndex);
        }

        String idItem = null;
        fieldIndex = cursor.getColumnIndex("idItem");
        // isSelected is tested first so that, for a column left out of the query, the -1 that
        // getColumnIndex returns for a missing column is never passed to isNull.
        if (FieldSelections.isSelected("idItem", fields) && !cursor.isNull(fieldIndex)) {
            idItem = cursor.getString(fieldIndex);
        }

        String idConnectedItem = null;
        fieldIndex = cursor.getColumnIndex("idConnectedItem");
        if (FieldSelections.isSelected("idConnectedItem", fields) && !cursor.isNull(fieldIndex)) {
            idConnectedItem = cursor.getString(fieldIndex);
        }

        String connectionType = null;
        fieldIndex = cursor.getColumnIndex("connectionType");
        if (FieldSelections.isSelected("connectionType", fields) && !cursor.isNull(fieldIndex)) {
            connectionType = cursor.getString(fieldIndex);
        }

        Integer position = null;
        fieldIndex = cursor.getColumnIndex("position");
        if (FieldSelections.isSelected("position", fields) && !cursor.isNull(fieldIndex)) {
            // The value is read through CursorLongs by column name; the index found above only
            // serves the NULL check.
            position = CursorLongs.getInt(cursor, "position");
        }

        Long clock = null;
        fieldIndex = cursor.getColumnIndex("clock");
        if (FieldSelections.isSelected("clock", fields) && !cursor.isNull(fieldIndex)) {
            clock = CursorLongs.getLong(cursor, "clock");
        }

        Date lastUpdate = null;
        fieldIndex = cursor.getColumnIndex("lastUpdate");
        if (FieldSelections.isSelected("lastUpdate", fields) && !cursor.isNull(fieldIndex)) {
            // The scaled long is handed to the Date constructor, which takes milliseconds since
            // the epoch.
            lastUpdate = new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L));
        }

        Boolean live = null;
        fieldIndex = cursor.getColumnIndex("live");
        if (FieldSelections.isSelected("live", fields) && !cursor.isNull(fieldIndex)) {
            // Any nonzero integer maps to true and 0 to false; a NULL column leaves live null
            // rather than false.
            live = cursor.getInt(fieldIndex) != 0;
        }

        // clock, lastUpdate and live go through the constructor; the remaining fields are set
        // directly afterwards.
        DAOItemConnectionImpl connection = new DAOItemConnectionImpl(clock, lastUpdate, live);
        connection.id = id;
        connection.idItem = idItem;
        connection.idConnectedItem = idConnectedItem;
        connection.connectionType = connectionType;
        connection.position = position;
        return connection;
    }

    /**
     * The id column always comes first, then each selected field in a fixed order, each qualified
     * by the table name and quoted; selecting only position and live gives item_connection."id",
     * item_connection."position", item_connection."live".
     */
    public final String[] columns(FieldSelection fields) {
        List<String> columns = l_2.columnListOf("item_connection.\"id\"");
        if (FieldSelections.isSelected("idItem", fields)) {
            columns.add("item_connection.\"idItem\"");
        }
        if (FieldSelections.isSelected("idConnectedItem", fields)) {
            columns.add("item_connection.\"idConnectedItem\"");
        }
        if (FieldSelections.isSelected("connectionType", fields)) {
            columns.add("item_connection.\"connectionType\"");
        }
        if (FieldSelections.isSelected("position", fields)) {
            columns.add("item_connection.\"position\"");
        }
        if (FieldSelections.isSelected("clock", fields)) {
            columns.add("item_connection.\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fields)) {
            columns.add("item_connection.\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fields)) {
            columns.add("item_connection.\"live\"");
        }

        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Joins the sort keys, in the order SortOrder's keySet yields them, into a comma separated
     * list of quoted item_connection columns. Only a value that is an Integer equal to -1 adds
     * DESC; any other value, even a Long -1, adds nothing. Position mapped to 1 and clock to -1
     * give item_connection."position", item_connection."clock" DESC; a null or empty sort gives an
     * empty string.
     */
    public final String sortClause(SortOrder sort) {
        String clause = "";
        if (sort != null && sort.size() > 0) {
            boolean isFirst = true;
            for (String key : sort.keySet()) {
                if (!isFirst) {
                    clause = l_2.concat(clause, ", ");
                }
                clause = a_2.concat(clause, "item_connection.\"", key, "\"");
                if (sort.get(key) instanceof Integer && sort.get(key).equals(-1)) {
                    clause = l_2.concat(clause, " DESC");
                }
                isFirst = false;
            }
        }

        return clause;
    }

    /**
     * Joins each non-null filter with AND in a fixed order: ids, idItems, idConnectedItems,
     * connectionTypes, positions, live, then the four clock conditions. A null query, or one whose
     * isEmpty is true, yields an empty selection and no arguments.
     */
    public final WhereClause whereClause(ConnectionQuery query) {
        // Arguments are appended in the same order as the question marks they fill, and the list
        // keeps insertion order, which positional binding relies on.
        List<String> whereArgs = new LinkedList<String>();
        // Tells each later filter whether it must prepend AND; the ids block comes first, so it
        // never checks it.
        boolean didAppendCondition = false;

        String where = "";
        if (query != null && !query.isEmpty()) {
            if (query.ids != null) {
                // An empty array gives 0=1, which no row satisfies, so an explicitly empty list
                // matches nothing, while a null array adds no condition at all.
                if (query.ids.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, "item_connection.\"id\" IN (");
                    // Append a param for each element.
                    int i = 0;
                    // One placeholder per element, comma separated; three ids give
                    // item_connection."id" IN (?,?,?).
                    while (i < query.ids.length) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                        // i takes the value that o0_2.addBindArg returns, so that call decides how
                        // the loop advances through the array.
                        i = o0_2.addBindArg(query.ids[i], whereArgs, i, 1);
                    }
                    where = l_2.concat(where, ")");
                }
                // Set for the 0=1 case as well, so the next filter still joins with AND.
                didAppendCondition = true;
            }

            if (query.idItems != null) {
                if (didAppendCondition) {
                    where = l_2.concat(where, " AND ");
                }
                // Same empty-array rule as for ids: an empty idItems array makes the whole where
                // clause match nothing.
                if (query.idItems.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, "item_connection.\"idItem\" IN (");
                    // Append a param for each element.
                    int i = 0;
                    while (i < query.idItems.length) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                        i = o0_2.addBindArg(query.idItems[i], whereArgs, i, 1);
                    }
                    where = l_2.concat(where, ")");
                }
                didAppendCondition = true;
            }

            if (query.idConnectedItems != null) {
                if (didAppendCondition) {
                    where = l_2.concat(where, " AND ");
                }
                if (query.idConnectedItems.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, "item_connection.\"idConnectedItem\" IN (");
                    // Append a param for each element.
                    int i = 0;
                    while (i < query.idConnectedItems.length) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                        i = o0_2.addBindArg(query.idConnectedItems[i], whereArgs, i, 1);
                    }
                    where = l_2.concat(where, ")");
                }
                didAppendCondition = true;
            }

            if (query.connectionTypes != null) {
                if (didAppendCondition) {
                    where = l_2.concat(where, " AND ");
                }
                if (query.connectionTypes.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, "item_connection.\"connectionType\" IN (");
                    // Append a param for each element.
                    int i = 0;
                    while (i < query.connectionTypes.length) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                        i = o0_2.addBindArg(query.connectionTypes[i], whereArgs, i, 1);
                    }
                    where = l_2.concat(where, ")");
                }
                didAppendCondition = true;
            }

            if (query.positions != null) {
                if (didAppendCondition) {
                    where = l_2.concat(where, " AND ");
                }
                if (query.positions.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, "item_connection.\"position\" IN (");
                    // Append a param for each element.
                    int i = 0;
                    while (i < query.positions.length) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                        // Each position is turned into a string with String.valueOf and added
                        // directly, one argument per placeholder.
                        whereArgs.add(String.valueOf(query.positions[i]));
                        ++i;
                    }
                    where = l_2.concat(where, ")");
                }
                didAppendCondition = true;
            }

            if (query.live != null) {
                if (didAppendCondition) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "item_connection.\"live\" = ?");
                // One placeholder is written, so BindArgs.addBooleanArg has to add exactly one
                // argument to keep the later arguments lined up.
                BindArgs.addBooleanArg(query.live, whereArgs);
                didAppendCondition = true;
            }

            // clockGreaterThan and sinceClock each append their own clock > ? condition; when both
            // are set both must hold, so values 5 and 8 together require clock > 5 AND clock > 8.
            if (query.clockGreaterThan != null) {
                if (didAppendCondition) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "item_connection.\"clock\" > ?");
                whereArgs.add(String.valueOf(query.clockGreaterThan));
                didAppendCondition = true;
            }

            if (query.sinceClock != null) {
                if (didAppendCondition) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "item_connection.\"clock\" > ?");
                whereArgs.add(String.valueOf(query.sinceClock));
                didAppendCondition = true;
            }

            // Together with a lower bound this forms a range open at the bottom and closed at the
            // top: clockGreaterThan 5 with clockAtMost 10 gives clock > ? AND clock <= ? with
            // arguments 5 and 10, matching clocks 6 to 10.
            if (query.clockAtMost != null) {
                if (didAppendCondition) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "item_connection.\"clock\" <= ?");
                whereArgs.add(String.valueOf(query.clockAtMost));
                didAppendCondition = true;
            }

            if (query.clockEquals != null) {
                if (didAppendCondition) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "item_connection.\"clock\" = ?");
                // An exact match, ANDed with any clock bounds set above it.
                whereArgs.add(String.valueOf(query.clockEquals));
                didAppendCondition = true;
            }
        }

        return new WhereClause(where, whereArgs, 0);
    }
}
