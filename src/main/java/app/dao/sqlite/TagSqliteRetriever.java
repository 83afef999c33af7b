/*
 * Reads rows of the tag table into DAOTagImpl objects. It follows the same flow as the item-tag
 * reader: columns builds the projection from the field selection, buildWhere turns a TagFilter
 * into a parameterised selection, buildOrderBy builds the sort, and query runs them in one
 * SQLiteDatabase query. Each row is then mapped with readTag. readTag relies on columns having
 * requested exactly the selected fields plus id.
 */
package app.dao.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.impl.DAOTagImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import filter.TagFilter;
import paging.PagedResult;
import retriever.TagRetriever;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

public final class TagSqliteRetriever implements TagRetriever {

    public static final String TAG = "SQLITE_RETRIEVE";

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    /**
     * Supplied by the caller and never closed here; only the cursors opened by query are closed.
     */
    public final SQLiteDatabase database;

    public TagSqliteRetriever(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Maps the current row, leaving a property null when its field is unselected or the column
     * holds SQL NULL. The isSelected test comes first, so columns absent from the projection are
     * never looked up by name.
     */
    public static DAOTagImpl readTag(Cursor cursor, FieldSelection fields) {
        String id = null;
        // id is read unconditionally because columns() always includes it.
        if (!cursor.isNull(cursor.getColumnIndex("id"))) {
            id = cursor.getString(cursor.getColumnIndex("id"));
        }

        String value = null;
        if (FieldSelections.isSelected("value", fields) && !cursor.isNull(cursor.getColumnIndex("value")))
            value = cursor.getString(cursor.getColumnIndex("value"));
        Boolean local = null;
        if (FieldSelections.isSelected("local", fields) && !cursor.isNull(cursor.getColumnIndex("local")))
            local = cursor.getInt(cursor.getColumnIndex("local")) != 0;
        Long clock = null;
        if (FieldSelections.isSelected("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock")))
            clock = android.support.v4.media.CursorLongs.getLong(cursor, "clock");
        Date lastUpdate = null;
        if (FieldSelections.isSelected("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")))
            lastUpdate = new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L));
        Boolean live = null;
        if (FieldSelections.isSelected("live", fields) && !cursor.isNull(cursor.getColumnIndex("live")))
            live = cursor.getInt(cursor.getColumnIndex("live"))!=0;
        // clock, lastUpdate and live are constructor arguments, while id, value and local are set
        // as fields afterwards.
        DAOTagImpl tag = new DAOTagImpl(clock, lastUpdate, live);

        tag.id = id;

        tag.value = value;

        tag.local = local;

        return tag;
    }

    /**
     * id is always first, and the other columns follow in a fixed order when selected. Selecting
     * only value gives tag."id", tag."value".
     */
    public final String[] columns(FieldSelection fields) {
        List<String> columns = new LinkedList<>();
        columns.add("tag.\"id\"");
        if (FieldSelections.isSelected("value", fields))
            columns.add("tag.\"value\"");
        if (FieldSelections.isSelected("local", fields))
            columns.add("tag.\"local\"");
        if (FieldSelections.isSelected("clock", fields))
            columns.add("tag.\"clock\"");
        if (FieldSelections.isSelected("lastUpdate", fields))
            columns.add("tag.\"lastUpdate\"");
        if (FieldSelections.isSelected("live", fields))
            columns.add("tag.\"live\"");
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Keys are emitted in keySet iteration order. Only an Integer -1 adds DESC, so {value:-1}
     * gives tag."value" DESC, while {value:1} or any non-Integer value sorts ascending. An empty
     * result string means no ORDER BY.
     */
    public final String buildOrderBy(SortOrder sortOrder) {
        String orderBy = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            boolean first = true;
            for (String k : sortOrder.keySet()) {
                if (!first) {
                    orderBy += ", ";
                }
                orderBy += "tag.\"" + k + "\"";
                if (sortOrder.get(k) instanceof Integer && sortOrder.get(k).equals(-1)) {
                    orderBy += " DESC";
                }
                first = false;
            }
        }
        return orderBy;
    }

    /**
     * Each condition appends its placeholder text and its argument in lockstep, so the order of
     * whereArgs matches the order of ? in the text. A null or empty filter returns "" with no
     * arguments, which selects all rows.
     */
    public final WhereClause buildWhere(TagFilter filter) {
        List<String> whereArgs = new LinkedList<>();
        String where = "";
        if (filter != null && !filter.isEmpty()) {
            boolean and = false;
            if (filter.ids != null) {
                // A non-null empty array writes 0=1, which matches no row, whereas a null array
                // adds no condition at all.
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "tag.\"id\" IN (";
                    // The loop counter advances to the value o0_2.addBindArg returns for the
                    // element, whereArgs, i and 1. Values {"x","y"} give tag."id" IN (?,?).
                    for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], whereArgs, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
                and = true;
            }
            if (filter.values != null) {
                if (and) {
                    where += " AND ";
                }
                if (filter.values.length == 0) {
                    where += "0=1";
                } else {
                    where += "tag.\"value\" IN (";
                    // Same IN construction for value, ANDed after the id condition when both are
                    // present.
                    for (int i = 0; i < filter.values.length; i = o0_2.addBindArg(filter.values[i], whereArgs, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
                and = true;
            }
            if (filter.local != null) {
                if (and) {
                    where += " AND ";
                }
                where += "tag.\"local\" = ?";
                // The ? relies on BindArgs.addBooleanArg supplying the matching whereArgs entry.
                BindArgs.addBooleanArg(filter.local, whereArgs);
                and = true;
            }
            if (filter.live != null) {
                if (and) {
                    where += " AND ";
                }
                where += "tag.\"live\" = ?";
                BindArgs.addBooleanArg(filter.live, whereArgs);
                and = true;
            }
            // clockGreaterThan and clockAfter produce the same clock > ? test. With 3 and 7 both
            // set, the ANDed result keeps only clocks above 7.
            if (filter.clockGreaterThan != null) {
                if (and) {
                    where += " AND ";
                }
                where += "tag.\"clock\" > ?";
                whereArgs.add(String.valueOf(filter.clockGreaterThan));
                and = true;
            }
            if (filter.clockAfter != null) {
                if (and) {
                    where += " AND ";
                }
                where += "tag.\"clock\" > ?";
                whereArgs.add(String.valueOf(filter.clockAfter));
                and = true;
            }
            // clockAtMost is inclusive, so a value of 10 keeps a row whose clock is 10.
            if (filter.clockAtMost != null) {
                if (and) {
                    where += " AND ";
                }
                where += "tag.\"clock\" <= ?";
                whereArgs.add(String.valueOf(filter.clockAtMost));
                and = true;
            }
            if (filter.clock != null) {
                if (and) {
                    where += " AND ";
                }
                where += "tag.\"clock\" = ?";
                whereArgs.add(String.valueOf(filter.clock));
                and = true;
            }
            // The pattern is bound as given, so the caller supplies any % or _ wildcards; "ab%"
            // keeps values starting with ab. SQLite's LIKE ignores ASCII case by default. This is
            // the last clause, so and is not set.
            if (filter.valueLike != null) {
                if (and) {
                    where += " AND ";
                }
                where += "tag.\"value\" LIKE ?";
                whereArgs.add(String.valueOf(filter.valueLike));
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }

    /**
     * Runs one query on tag with the built projection, selection and order, and maps every row in
     * cursor order. The returned count is getCount(), which equals the number of entries since
     * skip is 0. Mapping errors are wrapped in DataAccessException, and the finally block closes
     * the cursor on every exit.
     */
    @Override
    public final PagedResult query(FieldSelection fields, SortOrder sortOrder, TagFilter filters) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;
        try {
            String[] columns = columns(fields);
            WhereClause whereClause = buildWhere(filters);
            String where = whereClause.selection;
            // SQLiteDatabase.query needs the arguments as a String[], in the same order as the ?
            // placeholders.
            String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            String orderBy = buildOrderBy(sortOrder);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }
            cursor = database.query("tag", columns, where, whereArgs, null, null, orderBy);
            List<DAOTagImpl> entries;
            Integer count = cursor.getCount();
            Integer skip = 0;
            // On an empty result, isAfterLast is already true, so the loop is skipped and an empty
            // PagedResult with count 0 is returned.
            cursor.moveToFirst();
            entries = new ArrayList<>(count);
            int i = 0;
            try {
                while (!cursor.isAfterLast() && entries.size() < count) {
                    if (i >= skip) {
                        entries.add(readTag(cursor, fields));
                    }
                    i++;
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult(count, entries);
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
