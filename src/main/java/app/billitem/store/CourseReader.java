/*
 * Reads rows of the SQLite course table into DAOCourseImpl objects as the query side of
 * RemoteService. query builds three pieces from its inputs: a column list from the FieldSelection,
 * a WHERE text with positional bind values from the CourseFilter2, and an ORDER BY string from the
 * SortOrder. It runs them through the shared SQLiteDatabase and maps each row with fromCursor. The
 * column list and fromCursor must stay in step, because fromCursor reads a column only when the
 * same field is selected. The id column is always projected and always read.
 */
package app.billitem.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.menu.entity.impl.DAOCourseImpl;

import paging.PagedResult;
import qc.RemoteService;
import filter.CourseFilter2;

import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

public final class CourseReader implements RemoteService {

    /**
     * Tag checked with Log.isLoggable before the debug and timing blocks in query.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    private static final SimpleDateFormat FORMAT_SQLITE_TIMESTAMP = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * The handle is supplied by the caller and used for every query; this class neither opens nor
     * closes it.
     */
    public final SQLiteDatabase database;

    public CourseReader(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Maps the cursor's current row, so the cursor must already sit on a row. Each field other
     * than id is null either when it is not selected or when its column holds SQL NULL, and the
     * result does not tell those two cases apart. local and live become true for any nonzero
     * integer. lastUpdate is read with a scale of 1000 to match the writer, which stores the
     * Date's milliseconds divided by 1000.
     */
    public static DAOCourseImpl fromCursor(Cursor cursor, FieldSelection fieldSelection) {
        // Constructor arguments are positional and several neighbours share a type, such as
        // position, min and max, so a swapped order would still compile but would fill the wrong
        // fields.
        return new DAOCourseImpl(
                (cursor.isNull(cursor.getColumnIndex("id"))) ? null : cursor.getString(cursor.getColumnIndex("id")),
                (!FieldSelections.isSelected("idItem", fieldSelection)) ? null : (cursor.isNull(cursor.getColumnIndex("idItem"))) ? null : cursor.getString(cursor.getColumnIndex("idItem")),
                (!FieldSelections.isSelected("description", fieldSelection)) ? null : (cursor.isNull(cursor.getColumnIndex("description"))) ? null : cursor.getString(cursor.getColumnIndex("description")),
                (!FieldSelections.isSelected("position", fieldSelection)) ? null : (cursor.isNull(cursor.getColumnIndex("position"))) ? null : CursorLongs.getInt(cursor, "position"),
                (!FieldSelections.isSelected("min", fieldSelection)) ? null : (cursor.isNull(cursor.getColumnIndex("min"))) ? null : CursorLongs.getInt(cursor, "min"),
                (!FieldSelections.isSelected("max", fieldSelection)) ? null : (cursor.isNull(cursor.getColumnIndex("max"))) ? null : CursorLongs.getInt(cursor, "max"),
                (!FieldSelections.isSelected("local", fieldSelection)) ? null : (cursor.isNull(cursor.getColumnIndex("local"))) ? null : cursor.getInt(cursor.getColumnIndex("local")) != 0,
                (!FieldSelections.isSelected("orderTicketCourseNumber", fieldSelection)) ? null : (cursor.isNull(cursor.getColumnIndex("orderTicketCourseNumber"))) ? null : CursorLongs.getInt(cursor, "orderTicketCourseNumber"),
                (!FieldSelections.isSelected("localizedDescription", fieldSelection)) ? null : (cursor.isNull(cursor.getColumnIndex("localizedDescription"))) ? null : cursor.getString(cursor.getColumnIndex("localizedDescription")),
                (!FieldSelections.isSelected("clock", fieldSelection)) ? null : (cursor.isNull(cursor.getColumnIndex("clock"))) ? null : CursorLongs.getLong(cursor, "clock"),
                (!FieldSelections.isSelected("lastUpdate", fieldSelection)) ? null : (cursor.isNull(cursor.getColumnIndex("lastUpdate"))) ? null : new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)),
                (!FieldSelections.isSelected("live", fieldSelection)) ? null : (cursor.isNull(cursor.getColumnIndex("live"))) ? null : cursor.getInt(cursor.getColumnIndex("live")) != 0
        );
    }

    /**
     * Builds the projection starting with id, then adds each selected field in a fixed order.
     * Every name is qualified with the table and double-quoted, so words such as min, max and
     * position are read as columns. Example: selecting only description and clock gives
     * course."id", course."description", course."clock".
     */
    public final String[] buildColumns(FieldSelection fieldSelection) {
        LinkedList columns = l_2.columnListOf("course.\"id\"");
        if (FieldSelections.isSelected("idItem", fieldSelection)) {
            columns.add("course.\"idItem\"");
        }
        if (FieldSelections.isSelected("description", fieldSelection)) {
            columns.add("course.\"description\"");
        }
        if (FieldSelections.isSelected("position", fieldSelection)) {
            columns.add("course.\"position\"");
        }
        if (FieldSelections.isSelected("min", fieldSelection)) {
            columns.add("course.\"min\"");
        }
        if (FieldSelections.isSelected("max", fieldSelection)) {
            columns.add("course.\"max\"");
        }
        if (FieldSelections.isSelected("local", fieldSelection)) {
            columns.add("course.\"local\"");
        }
        if (FieldSelections.isSelected("orderTicketCourseNumber", fieldSelection)) {
            columns.add("course.\"orderTicketCourseNumber\"");
        }
        if (FieldSelections.isSelected("localizedDescription", fieldSelection)) {
            columns.add("course.\"localizedDescription\"");
        }
        if (FieldSelections.isSelected("clock", fieldSelection)) {
            columns.add("course.\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            columns.add("course.\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fieldSelection)) {
            columns.add("course.\"live\"");
        }
        return (String[]) columns.toArray(new String[columns.size()]);
    }

    /**
     * Turns a SortOrder into an ORDER BY body such as course."position", course."description"
     * DESC, with keys in the SortOrder's iteration order. Only an Integer value equal to -1 gives
     * DESC; any other value sorts ascending, and so does a Long -1. A null or empty SortOrder
     * yields an empty string, and query then applies no ordering. Each key is placed inside the
     * quotes as a column name.
     */
    public final String buildOrderBy(SortOrder sortOrder) {
        String orderBy = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            // Keeps the separator off the first key, so every later key is preceded by a single
            // comma.
            boolean prependSeparator = false;
            for (String property : sortOrder.keySet()) {
                if (prependSeparator) {
                    orderBy = l_2.concat(orderBy, ", ");
                }
                orderBy = a_2.concat(orderBy, "course.\"", property, "\"");
                if (sortOrder.get(property) instanceof Integer && sortOrder.get(property).equals(-1)) {
                    orderBy = l_2.concat(orderBy, " DESC");
                }
                prependSeparator = true;
            }
        }
        return orderBy;
    }

    /**
     * Builds the WHERE text and its bind values, joining every condition that is set with AND in a
     * fixed order: ids, itemIds, live, local, clockGreaterThan, sinceClock, clockAtMost,
     * clockEquals. Placeholders and args are produced in that same order, which must stay matched
     * because SQLite binds ? by position. A null or empty filter gives an empty selection with no
     * args, so every row matches. Example: two ids plus live give course."id" IN (?,?) AND
     * course."live" = ? with three args.
     */
    public final WhereClause buildWhereClause(CourseFilter2 courseFilter) {
        LinkedList args = new LinkedList<>();
        String where = "";
        if (courseFilter != null && !courseFilter.isEmpty()) {
            // Records whether a condition is already present, so the next one is prefixed with
            // AND.
            boolean together = false;
            if (courseFilter.ids != null) {
                // an empty list of ids matches no rows
                if (courseFilter.ids.length == 0) {
                    where = "0=1";
                } else {
                    String inClause = "course.\"id\" IN (";
                    // Writes one placeholder per id with commas between them. The loop counter
                    // takes the value returned by o0_2.addBindArg, which receives each id together
                    // with args.
                    for (int index = 0; index < courseFilter.ids.length; index = o0_2.addBindArg(courseFilter.ids[index], args, index, 1)) {
                        if (index > 0) {
                            inClause = l_2.concat(inClause, ",");
                        }
                        inClause = l_2.concat(inClause, "?");
                    }
                    where = l_2.concat(inClause, ")");
                }
                together = true;
            }
            if (courseFilter.itemIds != null) {
                if (together) {
                    where = l_2.concat(where, " AND ");
                }
                if (courseFilter.itemIds.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    // The IN list is started from the existing where text, so any AND added just
                    // above is kept in front of it.
                    String inClause = l_2.concat(where, "course.\"idItem\" IN (");
                    for (int index = 0; index < courseFilter.itemIds.length; index = o0_2.addBindArg(courseFilter.itemIds[index], args, index, 1)) {
                        if (index > 0) {
                            inClause = l_2.concat(inClause, ",");
                        }
                        inClause = l_2.concat(inClause, "?");
                    }
                    where = l_2.concat(inClause, ")");
                }
                together = true;
            }
            // live and local are bound through BindArgs.addBooleanArg rather than String.valueOf,
            // so their bound form comes from that helper.
            if (courseFilter.live != null) {
                if (together) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "course.\"live\" = ?");
                BindArgs.addBooleanArg(courseFilter.live, args);
                together = true;
            }
            if (courseFilter.local != null) {
                if (together) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "course.\"local\" = ?");
                BindArgs.addBooleanArg(courseFilter.local, args);
                together = true;
            }
            // clockGreaterThan and sinceClock each add their own clock > ? term, so when both are
            // set both bounds must hold.
            if (courseFilter.clockGreaterThan != null) {
                if (together) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "course.\"clock\" > ?");
                // Numeric bounds are bound as decimal text, so 42 is passed as "42".
                args.add(String.valueOf(courseFilter.clockGreaterThan));
                together = true;
            }
            if (courseFilter.sinceClock != null) {
                if (together) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "course.\"clock\" > ?");
                args.add(String.valueOf(courseFilter.sinceClock));
                together = true;
            }
            if (courseFilter.clockAtMost != null) {
                if (together) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "course.\"clock\" <= ?");
                args.add(String.valueOf(courseFilter.clockAtMost));
                together = true;
            }
            // This is the last condition, so no flag is updated after it.
            if (courseFilter.clockEquals != null) {
                if (together) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "course.\"clock\" = ?");
                args.add(String.valueOf(courseFilter.clockEquals));
            }
        }
        return new WhereClause(where, args, 0);
    }

    /**
     * Returns every matching row together with the cursor's row count. Failures while rows are
     * being mapped are rethrown as DataAccessException. Failures in building the clauses or
     * running database.query propagate as they are.
     */
    @Override
    public final PagedResult query(FieldSelection fieldSelection, SortOrder sortOrder, CourseFilter2 filter) throws DataAccessException {
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            String[] columns = buildColumns(fieldSelection);
            WhereClause whereClause = buildWhereClause(filter);

            String where = whereClause.selection;
            // SQLiteDatabase.query takes selection args as a String[], so the list is copied into
            // one of its size.
            String[] args = whereClause.args.toArray(new String[whereClause.args.size()]);
            String orderBy = buildOrderBy(sortOrder);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }
            // groupBy and having are null. An empty selection or orderBy adds no WHERE or ORDER
            // BY.
            cursor = database.query("course", columns, where, args, null, null, orderBy);
            Integer count = cursor.getCount();
            int idx = 0;
            // number of leading rows to skip
            int rows = 0;
            // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop is
            // skipped and the result is a count of 0 with an empty list.
            cursor.moveToFirst();
            // Sized to the row count, which is also the cap checked inside the loop.
            List<DAOCourseImpl> courses = new ArrayList<>(count);
            try {
                while (!cursor.isAfterLast()) {
                    if (courses.size() >= count) {
                        break;
                    }
                    // Rows before index rows are counted but not mapped. With rows at zero, every
                    // row is mapped.
                    if (idx >= rows) {
                        courses.add(fromCursor(cursor, fieldSelection));
                    }
                    idx++;
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult(count, courses);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            // Releases the cursor on every path, including a failure while rows are read.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                long endTime = System.currentTimeMillis();
            }
        }
    }
}
