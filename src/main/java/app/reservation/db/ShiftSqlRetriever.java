/*
 * Reads rows of a SQLite table named at run time into DAOShiftImpl objects, one page at a time.
 * queryShifts validates the paging arguments and builds the column list, WHERE clause and ORDER BY
 * through selectColumns, buildWhere and buildOrderBy. It then runs one query and maps the
 * requested slice of rows with cursorToShift. Every SQL fragment is qualified with tableName, and
 * nothing in this class sets that field or database, so both must be assigned before any of these
 * methods is called. The FieldSelection given to queryShifts controls both which columns are
 * fetched and which are read back.
 */
package app.reservation.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.appcompat.widget.BindPlaceholders;

import app.search.filter.ShiftFilter2;
import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.reservation.entity.enumeration.DAOShiftRepetitionType;
import com.torvifen.fenlevia.dal.reservation.entity.impl.DAOShiftImpl;

import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import androidx.fragment.app.l_2;

import paging.PagedResult;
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

public final class ShiftSqlRetriever {
    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Public and mutable, with no constructor setting it; queryShifts dereferences it, so it must
     * be assigned before the first call.
     */
    public SQLiteDatabase database;
    /**
     * Serves as the queried table and as the qualifier on every column in the select list, WHERE
     * clause and ORDER BY. The SQL stays consistent only if it is not changed while queryShifts
     * builds its fragments.
     */
    public String tableName;

    /**
     * Tag whose DEBUG and INFO levels queryShifts checks.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * Maps the cursor's current row without moving it. id is read unconditionally, relying on
     * selectColumns always fetching it. The other fields are read only when selected and non-NULL;
     * otherwise they stay null. Columns are looked up by bare name, such as name or capacity.
     */
    public static DAOShiftImpl cursorToShift(Cursor cursor, FieldSelection fields) {
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : (cursor.getString(cursor.getColumnIndex("id")));

        String name = null;
        if (FieldSelections.isSelected("name", fields)) {
            name = cursor.isNull(cursor.getColumnIndex("name")) ? null : (cursor.getString(cursor.getColumnIndex("name")));
        }

        DAOShiftRepetitionType repetitionType = null;
        // valueOf needs the stored text to match an enum constant exactly, case included. An
        // unknown value throws IllegalArgumentException, which queryShifts wraps in
        // DataAccessException, so the whole page fails rather than one row.
        if (FieldSelections.isSelected("repetitionType", fields) && !cursor.isNull(cursor.getColumnIndex("repetitionType"))) {
            String repetitionTypeString = cursor.getString(cursor.getColumnIndex("repetitionType"));
            repetitionType = DAOShiftRepetitionType.valueOf(repetitionTypeString);
        }


        String weeklyRepetition = null;
        // Kept as the raw stored string; nothing here parses it.
        if (FieldSelections.isSelected("weeklyRepetition", fields) && !cursor.isNull(cursor.getColumnIndex("weeklyRepetition"))) {
            weeklyRepetition = cursor.getString(cursor.getColumnIndex("weeklyRepetition"));
        }

        Integer start = null;
        if (FieldSelections.isSelected("start", fields) && !cursor.isNull(cursor.getColumnIndex("start"))) {
            // start, duration, reservationDefaultDuration, timeslotDuration and capacity all go
            // through CursorLongs.getInt; clock alone uses getLong.
            start = CursorLongs.getInt(cursor, "start");
        }

        Integer duration = null;
        if (FieldSelections.isSelected("duration", fields) && !cursor.isNull(cursor.getColumnIndex("duration"))) {
            duration = CursorLongs.getInt(cursor, "duration");
        }

        Integer reservationDefaultDuration = null;
        if (FieldSelections.isSelected("reservationDefaultDuration", fields) && !cursor.isNull(cursor.getColumnIndex("reservationDefaultDuration"))) {
            reservationDefaultDuration = CursorLongs.getInt(cursor, "reservationDefaultDuration");
        }

        Integer timeslotDuration = null;
        if (FieldSelections.isSelected("timeslotDuration", fields) && !cursor.isNull(cursor.getColumnIndex("timeslotDuration"))) {
            timeslotDuration = CursorLongs.getInt(cursor, "timeslotDuration");
        }

        Integer capacity = null;
        if (FieldSelections.isSelected("capacity", fields) && !cursor.isNull(cursor.getColumnIndex("capacity"))) {
            capacity = CursorLongs.getInt(cursor, "capacity");
        }

        Long clock = null;
        if (FieldSelections.isSelected("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock"))) {
            clock = CursorLongs.getLong(cursor, "clock");
        }

        Date lastUpdate = null;
        if (FieldSelections.isSelected("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) {
            // The stored value goes through CursorDates.getScaledLong with a factor of 1000L, and
            // the result becomes the Date's milliseconds since the epoch.
            long val = CursorDates.getScaledLong(cursor, "lastUpdate", 1000L);
            lastUpdate = new Date(val);
        }

        Boolean live = null;
        if (FieldSelections.isSelected("live", fields) && !cursor.isNull(cursor.getColumnIndex("live"))) {
            // Nonzero means true and 0 false; NULL stays null so that it remains distinguishable
            // from false.
            live = cursor.getInt(cursor.getColumnIndex("live")) != 0;
        }

        // Only clock, lastUpdate and live are constructor arguments; the other nine fields are
        // assigned directly afterwards.
        DAOShiftImpl result = new DAOShiftImpl(clock, lastUpdate, live);
        result.id = id;
        result.name = name;
        result.repetitionType = repetitionType;
        result.weeklyRepetition = weeklyRepetition;
        result.start = start;
        result.duration = duration;
        result.reservationDefaultDuration = reservationDefaultDuration;
        result.timeslotDuration = timeslotDuration;
        result.capacity = capacity;

        return result;
    }

    /**
     * Builds the table-qualified select list. id is added first and regardless of fields because
     * cursorToShift always reads it; it goes through BindPlaceholders.addColumn with a fresh
     * StringBuilder, while the optional columns go through l_2.addColumn. Each optional column is
     * guarded by the same field name that cursorToShift checks, so a new field must be added in
     * both methods.
     */
    public String[] selectColumns(FieldSelection fields) {
        LinkedList<String> columns = new LinkedList<>();

        // id is always selected
        StringBuilder queryBuilder = new StringBuilder();
        BindPlaceholders.addColumn(queryBuilder, tableName, ".\"id\"", columns);

        if (FieldSelections.isSelected("name", fields)) {
            l_2.addColumn(tableName, ".\"name\"", columns);
        }
        if (FieldSelections.isSelected("repetitionType", fields)) {
            l_2.addColumn(tableName, ".\"repetitionType\"", columns);
        }
        if (FieldSelections.isSelected("weeklyRepetition", fields)) {
            l_2.addColumn(tableName, ".\"weeklyRepetition\"", columns);
        }
        if (FieldSelections.isSelected("start", fields)) {
            l_2.addColumn(tableName, ".\"start\"", columns);
        }
        if (FieldSelections.isSelected("duration", fields)) {
            l_2.addColumn(tableName, ".\"duration\"", columns);
        }
        if (FieldSelections.isSelected("reservationDefaultDuration", fields)) {
            l_2.addColumn(tableName, ".\"reservationDefaultDuration\"", columns);
        }
        if (FieldSelections.isSelected("timeslotDuration", fields)) {
            l_2.addColumn(tableName, ".\"timeslotDuration\"", columns);
        }
        if (FieldSelections.isSelected("capacity", fields)) {
            l_2.addColumn(tableName, ".\"capacity\"", columns);
        }
        if (FieldSelections.isSelected("clock", fields)) {
            l_2.addColumn(tableName, ".\"clock\"", columns);
        }
        if (FieldSelections.isSelected("lastUpdate", fields)) {
            l_2.addColumn(tableName, ".\"lastUpdate\"", columns);
        }
        if (FieldSelections.isSelected("live", fields)) {
            l_2.addColumn(tableName, ".\"live\"", columns);
        }
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Builds the ORDER BY list in the SortOrder's key order, qualifying and quoting each key with
     * tableName. Only an Integer -1 appends DESC; a Long -1, the string "-1" or any other value
     * sorts ascending by SQLite's default. A null or empty SortOrder returns an empty string.
     */
    public String buildOrderBy(SortOrder sortOrder) {
        String orderBy = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            boolean first = true;
            for (String key : sortOrder.keySet()) {
                if (!first) {
                    orderBy = l_2.concat(orderBy, ", ");
                }
                orderBy = a_2.appendAll(l_2.newBuilder(orderBy), tableName, ".\"", key, "\"");
                // DESC for integer "-1"
                if (sortOrder.get(key) instanceof Integer) {
                    if (sortOrder.get(key).equals(-1)) {
                        orderBy = l_2.concat(orderBy, " DESC");
                    }
                }
                first = false;
            }
        }
        return orderBy;
    }

    /**
     * Builds the WHERE text with ? placeholders and a separate argument list whose order follows
     * the placeholders: ids, names, repetition types, the four clock conditions, then live. A null
     * or empty filter gives an empty clause, so the query is unfiltered. empty tracks whether a
     * condition has been written, so AND goes only between conditions.
     */
    public WhereClause buildWhere(app.search.filter.ShiftFilter2 filter) {
        LinkedList<String> args = new LinkedList<>();
        String where = "";

        if (filter != null && !filter.isEmpty()) {
            boolean empty = true;
            if (filter.ids != null) {
                // A present but empty array becomes the always-false 0=1, so nothing matches,
                // rather than dropping the condition and matching everything.
                if (filter.ids.length == 0) {
                    //empty argument
                    where = "0=1";
                } else {
                    where = a_2.concat("", tableName, ".\"id\" IN (");

                    // one placeholder per key
                    for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], args, i, 1)) {
                        // The comma precedes every placeholder after the first. The counter
                        // advances by the value o0_2.addBindArg returns, and that call is also
                        // handed args.
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                    }

                    where = l_2.concat(where, ")");
                }

                empty = false;
            }

            if (filter.names != null) {
                if (!empty) {
                    where = l_2.concat(where, " AND ");
                }

                if (filter.names.length == 0) {
                    //empty argument
                    where = l_2.concat(where, "0=1");
                } else {
                    where = androidx.appcompat.widget.c_2.concat(where, tableName, ".\"name\" IN (");
                    // one placeholder per name
                    for (int i = 0; i < filter.names.length; i = o0_2.addBindArg(filter.names[i], args, i, 1)) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                    }
                    where = l_2.concat(where, ")");
                }

                empty = false;
            }

            if (filter.repetitionTypes != null) {
                if (!empty) {
                    where = l_2.concat(where, " AND ");
                }

                // Same pattern as ids and names: an empty array adds 0=1 after any AND, and a
                // non-empty one adds an IN list.
                if (filter.repetitionTypes.length == 0) {
                    //empty argument
                    where = l_2.concat(where, "0=1");
                } else {
                    where = androidx.appcompat.widget.c_2.concat(where, tableName, ".\"repetitionType\" IN (");
                    // one placeholder per repetition type
                    for (int i = 0; i < filter.repetitionTypes.length; i = o0_2.addBindArg(filter.repetitionTypes[i], args, i, 1)) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                    }
                    where = l_2.concat(where, ")");
                }

                empty = false;
            }

            // Each clock condition adds one placeholder and one argument, written by
            // String.valueOf; any number of them may be set, and all are ANDed.
            if (filter.clockFrom != null) {
                if (!empty) {
                    where = l_2.concat(where, " AND ");
                }
                where = androidx.appcompat.widget.c_2.concat(where, tableName, ".\"clock\" > ?");
                args.add(String.valueOf(filter.clockFrom));
                empty = false;
            }

            if (filter.clockAfter != null) {
                if (!empty) {
                    where = l_2.concat(where, " AND ");
                }
                where = androidx.appcompat.widget.c_2.concat(where, tableName, ".\"clock\" > ?");
                args.add(String.valueOf(filter.clockAfter));
                empty = false;
            }

            if (filter.clockTo != null) {
                if (!empty) {
                    where = l_2.concat(where, " AND ");
                }
                where = androidx.appcompat.widget.c_2.concat(where, tableName, ".\"clock\" <= ?");
                args.add(String.valueOf(filter.clockTo));
                empty = false;
            }

            if (filter.clockEquals != null) {
                if (!empty) {
                    where = l_2.concat(where, " AND ");
                }
                where = androidx.appcompat.widget.c_2.concat(where, tableName, ".\"clock\" = ?");
                args.add(String.valueOf(filter.clockEquals));
                empty = false;
            }

            // live is the last condition, so empty is not updated after it; BindArgs.addBooleanArg
            // decides how the boolean goes into args.
            if (filter.live != null) {
                if (!empty) {
                    where = l_2.concat(where, " AND ");
                }
                where = androidx.appcompat.widget.c_2.concat(where, tableName, ".\"live\" = ?");
                BindArgs.addBooleanArg(filter.live, args);
            }
        }

        return new WhereClause(where, args, 0);
    }

    /**
     * Returns the rows from start onward, at most limit of them, together with total, the count of
     * every row matching the filter. All matching rows are fetched and the skipping happens in
     * memory, so a large start still walks the cursor from the beginning. Validation errors are
     * thrown directly; anything thrown while mapping rows is wrapped in DataAccessException. The
     * cursor is closed on every exit.
     */
    public PagedResult<DAOShiftImpl> queryShifts(Integer start,
                                        Integer limit,
                                        FieldSelection fieldSelection,
                                        SortOrder sortOrder,
                                        app.search.filter.ShiftFilter2 shiftFilter) throws DataAccessException {

        long startTime = System.currentTimeMillis();

        Cursor cursor = null;
        try {
            // Null-default
            if (start == null) {
                start = 0;
            } else if (start < 0) {
                // Thrown before any query runs, so the finally block sees a null cursor.
                throw new DataAccessException("Invalid start parameter!");
            }

            // A null limit means the whole remainder from start; zero or a negative value is
            // rejected.
            if (limit != null && limit <= 0) {
                throw new DataAccessException("Invalid limit parameter!");
            }

            String[] columns = selectColumns(fieldSelection);
            WhereClause whereClause = buildWhere(shiftFilter);
            String where = whereClause.selection;
            // Converted in the same order buildWhere appended the arguments, matching the order of
            // the ? placeholders in where.
            String[] args = whereClause.args.toArray(new String[whereClause.args.size()]);
            String orderBy = buildOrderBy(sortOrder);
            String table = tableName;

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            // No GROUP BY or HAVING; an empty where or orderBy means no filtering or no sorting.
            cursor = database.query(table, columns, where, args, null, null, orderBy);

            Integer total = cursor.getCount();
            cursor.moveToFirst();

            // Prepare result object
            Integer pageSize = limit != null ? limit : total;
            // Without a limit, pageSize equals total, so the list is sized for every matching row.
            List<DAOShiftImpl> data = new ArrayList<DAOShiftImpl>(pageSize);

            // Skip the rows before start, then copy up to pageSize rows
            int pos = 0;
            try {
                // Ends at the cursor's end or when the page is full. For start 0 and limit 5 over
                // 3 rows, all 3 are returned with total 3. For start 4 and limit 2 over 10 rows,
                // positions 0 to 3 are skipped and 4 and 5 are returned.
                while (!cursor.isAfterLast() && data.size() < pageSize) {
                    if (pos >= start) {
                        data.add(cursorToShift(cursor, fieldSelection));
                    }
                    pos++;
                    cursor.moveToNext();
                }

                cursor.close();
                return new PagedResult<>(total, data);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            // Always close the cursor
            if (cursor != null) {
                cursor.close();
            }

            if (Log.isLoggable(TAG, Log.INFO)) {
                long elapsed = System.currentTimeMillis() - startTime;
            }
        }
    }
}
