/*
 * Reads rows from the SQLite table named role and turns them into role objects. query builds three
 * pieces from its arguments: a column list from the field selection, a WHERE text with ?
 * placeholders and its bind values from the filter, and an ORDER BY text from the sort. It then
 * runs one table query and maps each row with fromCursor. The same field selection drives both the
 * column list and the mapping, so a field is only read back if it was also projected. No paging is
 * applied: every matching row is returned together with the row count.
 */
package app.role.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.permission.entity.impl.DAORoleImpl;

import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import repository.RoleRepository;
import rolequery.RoleFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;

public final class RoleSqliteReader implements RoleRepository {

    public static final String TAG = "SQLITE_RETRIEVE";

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public final SQLiteDatabase db;

    public RoleSqliteReader(SQLiteDatabase db) {
        this.db = db;

    }

    /**
     * Maps the row at the cursor's current position without moving the cursor. id is always read
     * because getProjection always lists it. Every other column is read only when the selection
     * names it and its stored value is non-null, since an unprojected column would not be found by
     * getColumnIndex. Unselected or NULL columns come back as null.
     */
    public static DAORoleImpl fromCursor(Cursor cursor, FieldSelection fieldSelection) {
        // id
        String id;
        id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));

        // description
        String description;
        if (FieldSelections.contains("description", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("description"))) {
            description = cursor.getString(cursor.getColumnIndex("description"));
        } else {
            description = null;
        }

        // local
        Boolean local;
        if (FieldSelections.contains("local", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("local"))) {
            // Flags are stored as integers and any nonzero value reads as true, which matches the
            // 1 or 0 that Android binds for a Boolean in the writer's ContentValues.
            local = cursor.getInt(cursor.getColumnIndex("local")) != 0;
        } else {
            local = null;
        }

        // clock
        Long clock;
        if (FieldSelections.contains("clock", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("clock"))) {
            clock = CursorLongs.getLong(cursor, "clock");
        } else {
            clock = null;
        }

        // lastUpdate
        Date lastUpdate;
        if (FieldSelections.contains("lastUpdate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) {
            // The writer stores this column as whole seconds (milliseconds divided by 1000), and
            // the factor 1000 passed here matches that division. Sub-second precision does not
            // survive the round trip: a Date at 1,500,123 ms is stored as 1500.
            lastUpdate = new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L));
        } else {
            lastUpdate = null;
        }

        // live
        Boolean live;
        if (FieldSelections.contains("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live"))) {
            live = cursor.getInt(cursor.getColumnIndex("live")) != 0;
        } else {
            live = null;
        }


        // clock, lastUpdate and live go through the constructor, while id, description and local
        // are assigned as fields afterwards.
        DAORoleImpl result = new DAORoleImpl(clock, lastUpdate, live);
        result.id = id;
        result.description = description;
        result.local = local;


        return result;
    }

    /**
     * The array order is the result column order: id first, then each selected field in this fixed
     * order, each qualified with the table and double-quoted.
     */
    public final String[] getProjection(FieldSelection fieldSelection) {
        List<String> result = new LinkedList<String>();
        result.add("role.\"id\"");
        if (FieldSelections.contains("description", fieldSelection)) {
            result.add("role.\"description\"");
        }

        if (FieldSelections.contains("local", fieldSelection)) {
            result.add("role.\"local\"");
        }

        if (FieldSelections.contains("clock", fieldSelection)) {
            result.add("role.\"clock\"");
        }

        if (FieldSelections.contains("lastUpdate", fieldSelection)) {
            result.add("role.\"lastUpdate\"");
        }

        if (FieldSelections.contains("live", fieldSelection)) {
            result.add("role.\"live\"");
        }


        return result.toArray(new String[result.size()]);
    }

    /**
     * Joins the keys, in the iteration order of sort's key set, into a comma-separated ORDER BY
     * text. Only the Integer value -1 makes a key descending; anything else keeps SQLite's
     * ascending default. For example, clock→-1 followed by id→1 gives role."clock" DESC,
     * role."id". A null or empty sort yields an empty string, so the query gets no ORDER BY.
     */
    public final String buildOrderBy(SortOrder sort) {
        String result = "";
        if (sort != null && sort.size() > 0) {
            boolean first = true;

            for (String key : sort.keySet()) {
                if (!first) {
                    result += ", ";
                }
                result += "role." + '"' + key + '"';

                if (sort.get(key) instanceof Integer && sort.get(key).equals(-1)) {
                    result += " DESC";
                }

                first = false;
            }
        }
        return result;
    }

    /**
     * Each present filter field adds one AND-joined condition, and its bind values are appended in
     * the same order as its placeholders, because binding is positional. For example, id = {a, b}
     * with live set gives role."id" IN (?,?) AND role."live" = ? with arguments a, b and the flag.
     * A null or empty filter yields an empty text, which matches every row.
     */
    public final WhereClause buildSelection(RoleFilter filter) {
        List<Object> args = new LinkedList<Object>();
        String where = "";
        if (filter != null && !filter.isEmpty()) {
            String and = "";

            if (filter.id != null) {
                where = and;
                // An empty id array adds the always-false condition 0=1, so nothing matches
                // instead of an empty IN () being produced.
                if (filter.id.length == 0) {
                    where += "0=1";
                } else {
                    where += "role.\"id\" IN (";
                    for (int i = 0; i < filter.id.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        args.add(filter.id[i]);
                    }
                    where += ")";
                }
                and = " AND ";
            }

            if (filter.description != null) {
                where += and;
                if (filter.description.length == 0) {
                    where += "0=1";
                } else {
                    where += "role.\"description\" IN (";
                    for (int i = 0; i < filter.description.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        args.add(filter.description[i]);
                    }
                    where += ")";
                }
                and = " AND ";
            }

            if (filter.local != null) {
                where += and + "role.\"local\" = ?";
                // adds the flag as a bind argument
                BindArgs.addBooleanArg(filter.local, args);

                and = " AND ";
            }

            if (filter.clockFrom != null) {
                where += and + "role.\"clock\" > ?";
                // Clock values are converted to text so every argument fits the String[] handed to
                // db.query. clockFrom is an exclusive lower bound and clockTo an inclusive upper
                // one: clockFrom 5 with clockTo 9 keeps rows with 5 < clock <= 9.
                args.add(String.valueOf(filter.clockFrom));
                and = " AND ";
            }

            // zeroClock adds a second strict lower bound, ANDed with clockFrom, so when both are
            // set the larger one decides.
            if (filter.zeroClock != null) {
                where += and + "role.\"clock\" > ?";
                args.add(String.valueOf(filter.zeroClock));
                and = " AND ";
            }


            if (filter.clockTo != null) {
                where += and + "role.\"clock\" <= ?";
                args.add(String.valueOf(filter.clockTo));
                and = " AND ";
            }

            if (filter.clock != null) {
                where += and + "role.\"clock\" = ?";
                args.add(String.valueOf(filter.clock));
                and = " AND ";
            }

            if (filter.live != null) {
                where += and + "role.\"live\" = ?";
                BindArgs.addBooleanArg(filter.live, args);
                and = " AND ";
            }
        }
        return new WhereClause(where, args, 0);
    }

    @Override
    public PagedResult query(FieldSelection fieldSelection, SortOrder sort, RoleFilter filter) throws DataAccessException {

        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            int offset = 0;
            String[] columns = getProjection(fieldSelection);
            WhereClause where = buildSelection(filter);
            String whereClause = where.selection;
            String[] whereArgs = where.args.toArray(new String[where.args.size()]);

            String orderBy = buildOrderBy(sort);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", whereClause);
                String.format("orderBy: %s", orderBy);
            }

            cursor = db.query("role", columns, whereClause, whereArgs, null, null, orderBy);
            // With offset fixed at 0 and limit equal to the full row count, the loop copies every
            // row.
            Integer total = cursor.getCount();
            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop
            // body never runs and an empty list is returned.
            cursor.moveToFirst();
            Integer limit = total;

            ArrayList<DAORoleImpl> result = new ArrayList<DAORoleImpl>((limit));

            // Failures while mapping rows are wrapped in DataAccessException. Errors raised
            // earlier, while building the statement or inside db.query, leave the method
            // unwrapped.
            try {
                int innerIndex = 0;
                while (!cursor.isAfterLast() && result.size() < limit) {
                    if (innerIndex >= offset) {
                        result.add(fromCursor(cursor, fieldSelection));
                    }
                    innerIndex++;
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult(total, result);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                long timeSpent = System.currentTimeMillis() - startTime;
            }
        }
    }
}
