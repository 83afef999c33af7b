/*
 * Reads rows of the localized_string table from an SQLite database into DAOLocalizedStringImpl
 * objects for the LocalizedStringSearch interface. search gathers three parts before running one
 * query: the column list from getColumns, the ORDER BY text from buildOrderBy, and the WHERE text
 * with its bound arguments from buildWhereClause. It then turns each cursor row into an object
 * through readRow. getColumns and readRow check the same FieldSelection, so a field left out of
 * the projection is read back as null instead of being looked up in the cursor.
 */
package localstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import app.selection.ids.IdSelection;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.locale.entity.impl.DAOLocalizedStringImpl;

import paging.PagedResult;

import locale2.LocalizedStringSearch;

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

public final class LocalizedStringReader implements LocalizedStringSearch {

    public static final String TAG = "SQLITE_RETRIEVE";

    public SQLiteDatabase database;
    /**
     * tableName is the query target and also the prefix of every qualified column name in the
     * projection, the ORDER BY and the WHERE text.
     */
    public String tableName;
    private static final SimpleDateFormat sdfTransformer = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public LocalizedStringReader(SQLiteDatabase database) {
        this.database = database;
        tableName = "localized_string";
    }

    @Override
    public PagedResult search(final FieldSelection fields, final SortOrder order, IdSelection targeting) throws DataAccessException {
        final long t = System.currentTimeMillis();
        Cursor c = null;
        try {
            // limit and skip are both 0, so realSize below equals the full row count and the i >=
            // skip test always passes. Every matching row is therefore returned.
            final Integer limit = 0;
            final Integer skip = 0;

            final String[] projection = getColumns(fields);
            final String orderBy = buildOrderBy(order);

            final WhereClause w = buildWhereClause(targeting);

            final String where = w.selection;
            final List<String> args = w.args;
            // The arguments keep the order in which buildWhereClause appended them, which matches
            // the ? placeholders from left to right.
            final String[] whereArgs = args.toArray(new String[args.size()]);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(projection));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            c = database.query(tableName, projection, where, whereArgs, null, null, orderBy);
            int total = -1;
            try {
                final ArrayList<DAOLocalizedStringImpl> matchingObjects;

                total = c.getCount();
                // On an empty result, total and realSize are both 0, so the loop does not run and
                // an empty list is returned.
                c.moveToFirst();
                // Worked example with total 10, skip 2 and limit 5: min(8, 5) = 5 rows. A limit of
                // 0 means no cap, so realSize is simply total.
                final int realSize = limit == 0 ? total : Math.min(total - skip, limit);
                int i = 0;
                matchingObjects = new ArrayList<>(realSize);
                // The loop stops at the end of the cursor or once realSize rows have been
                // collected. Rows before index skip are stepped over without being read.
                while (!c.isAfterLast() && matchingObjects.size() < realSize) {
                    if (i >= skip) {
                        matchingObjects.add(readRow(c, fields));
                    }
                    i++;
                    c.moveToNext();
                }

                c.close();

                return new PagedResult(Integer.valueOf(total), matchingObjects);
            } catch (Throwable t1) {
                throw new DataAccessException(t1);
            }
        } finally {
            // The cursor is closed on every path, including when the query succeeded but reading a
            // row threw.
            if (c != null) {
                c.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long d = System.currentTimeMillis() - t;
            }
        }
    }

    /**
     * Maps the cursor's current row into an object. id is always read because getColumns always
     * projects it. Every other field is null both when it is not selected and when the stored
     * value is SQL NULL. The 1000 factor passed for lastUpdate matches the writer's division by
     * 1000, since Date takes milliseconds.
     */
    public static DAOLocalizedStringImpl readRow(final Cursor c, final FieldSelection fields) {
        String id = c.isNull(c.getColumnIndex("id")) ? null : c.getString(c.getColumnIndex("id"));
        String locale = !FieldSelections.isIncluded("locale", fields) || c.isNull(c.getColumnIndex("locale")) ? null : c.getString(c.getColumnIndex("locale"));
        String value = !FieldSelections.isIncluded("value", fields) || c.isNull(c.getColumnIndex("value")) ? null : c.getString(c.getColumnIndex("value"));
        Long clock = !FieldSelections.isIncluded("clock", fields) || c.isNull(c.getColumnIndex("clock")) ? null : CursorLongs.getLong(c, "clock");
        // lastUpdate is stored in seconds
        Date lastUpdate = !FieldSelections.isIncluded("lastUpdate", fields) || c.isNull(c.getColumnIndex("lastUpdate")) ? null : new Date(CursorDates.getScaledLong(c, "lastUpdate", 1000L));
        // live is read as an integer: any nonzero value becomes true and 0 becomes false.
        Boolean live = !FieldSelections.isIncluded("live", fields) || c.isNull(c.getColumnIndex("live")) ? null : c.getInt(c.getColumnIndex("live")) != 0;

        final DAOLocalizedStringImpl obj = new DAOLocalizedStringImpl(clock, lastUpdate, live);
        obj.id = id;
        obj.locale = locale;
        obj.value = value;


        return obj;
    }

    /**
     * Builds table-qualified, double-quoted names such as localized_string."locale". id is always
     * first and the selected fields follow in a fixed order. With nothing else selected, the
     * result is the single id column.
     */
    public String[] getColumns(final FieldSelection fields) {
        final LinkedList<String> projection = new LinkedList<>();

        projection.add(new StringBuilder().append(tableName).append(".\"id\"").toString());

        if (FieldSelections.isIncluded("locale", fields)) {
            projection.add(new StringBuilder().append(tableName).append(".\"locale\"").toString());
        }
        if (FieldSelections.isIncluded("value", fields)) {
            projection.add(new StringBuilder().append(tableName).append(".\"value\"").toString());
        }
        if (FieldSelections.isIncluded("clock", fields)) {
            projection.add(new StringBuilder().append(tableName).append(".\"clock\"").toString());
        }
        if (FieldSelections.isIncluded("lastUpdate", fields)) {
            projection.add(new StringBuilder().append(tableName).append(".\"lastUpdate\"").toString());
        }
        if (FieldSelections.isIncluded("live", fields)) {
            projection.add(new StringBuilder().append(tableName).append(".\"live\"").toString());
        }

        return projection.toArray(new String[projection.size()]);
    }

    /**
     * Joins the sort keys in keySet iteration order, so that order decides precedence. For
     * example, {locale: 1, clock: -1} gives localized_string."locale", localized_string."clock"
     * DESC. A null or empty order returns an empty string.
     */
    public String buildOrderBy(final SortOrder sortO) {
        String orderBy = "";
        if (sortO != null && sortO.size() > 0) {
            boolean isFirst = true;
            for (String key : sortO.keySet()) {
                if (!isFirst) {
                    orderBy += ", ";
                }
                orderBy += tableName + "." + "\"" + key + "\"";
                // -1 marks a descending column
                if (sortO.get(key) instanceof Integer) {
                    // Only an Integer equal to -1 adds DESC. Any other value, or a value that is
                    // not an Integer such as a Long, leaves the column ascending.
                    if (sortO.get(key).equals(-1)) {
                        orderBy += " DESC";
                    }
                }
                isFirst = false;
            }
        }

        return orderBy;
    }

    /**
     * Joins up to three conditions with AND: ids gives id IN (?,...), negated gives live = ?, and
     * excludedIds gives locale IN (?,...). An empty array for ids or excludedIds gives 0=1, so
     * nothing matches. A null selection, or one whose three fields are all null, gives an empty
     * string. For example, ids [a, b] plus negated gives localized_string."id" IN (?,?) AND
     * localized_string."live" = ? with args a, b and then the live argument.
     */
    public WhereClause buildWhereClause(IdSelection idSelection) {
        String where = "";
        final List<String> args = new LinkedList<>();

        if (idSelection != null && (idSelection.ids != null || idSelection.negated != null || idSelection.excludedIds != null)) {
            boolean anyPreviousClause = false;

            if (idSelection.ids != null) {
                if (idSelection.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += tableName + ".\"id\" IN (";
                    for (int i = 0; i < idSelection.ids.length; i++) {
                        if (i > 0) where += ",";
                        where += "?";
                        args.add(idSelection.ids[i]);
                    }
                    where += ")";
                }
                // This flag is also set in the 0=1 case, so a following condition is still joined
                // with AND.
                anyPreviousClause = true;
            }

            if (idSelection.negated != null) {
                if (anyPreviousClause) {
                    where += " AND ";
                }

                where += tableName + ".\"live\" = ?";
                // The placeholder's argument comes from negated through addBooleanArg and is
                // appended after any ids arguments, keeping args aligned with the ? marks.
                BindArgs.addBooleanArg(idSelection.negated, args);

                anyPreviousClause = true;
            }

            if (idSelection.excludedIds != null) {
                if (anyPreviousClause) {
                    where += " AND ";
                }

                if (idSelection.excludedIds.length == 0) {
                    where += "0=1";
                } else {
                    where += tableName + ".\"locale\" IN (";
                    for (int i = 0; i < idSelection.excludedIds.length; i++) {
                        if (i > 0) where += ",";
                        where += "?";
                        args.add(idSelection.excludedIds[i]);
                    }
                    where += ")";
                }

                anyPreviousClause = true;
            }
        }

        return new WhereClause(where, args, 0);
    }

    /**
     * Leaves database and tableName null, so both must be assigned before search is called.
     */
    public LocalizedStringReader() {}
}
