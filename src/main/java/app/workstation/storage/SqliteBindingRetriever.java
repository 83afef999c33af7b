/*
 * Reads rows of the work_station_binding table from an Android SQLite database and turns each one
 * into a DAOWorkstationBindingImpl. query drives the flow. buildColumns picks the table-qualified
 * columns for the requested FieldSelection, buildSelectionClause turns a SyncFilter into WHERE
 * text with ? placeholders plus its argument list, and buildOrderBy turns a SortOrder into ORDER
 * BY text. fromCursor then maps each cursor row back to a bean, reading only the columns the
 * selection names, so the same FieldSelection must reach both buildColumns and fromCursor. The
 * only state shared between calls is the database handle given to the constructor.
 */
package app.workstation.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.postazioni.entity.impl.DAOWorkstationBindingImpl;

import paging.PagedResult;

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
import dao.DataAccess;
import syncfilter.SyncFilter;

/**
 * Holds no per-query state, so one instance can serve repeated query calls on the same handle.
 */
public final class SqliteBindingRetriever implements DataAccess {
    /**
     * Log tag whose DEBUG and INFO levels query checks.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Handle supplied by the caller; this class never opens or closes it and closes only the
     * cursors it creates itself.
     */
    public final SQLiteDatabase database;

    public SqliteBindingRetriever(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Builds one bean from the cursor's current row without moving the cursor. id is read whenever
     * its column is non-null, whatever the selection says. Every other field is read only when the
     * selection names it and its column holds a value, and stays null otherwise. clock, lastUpdate
     * and live go through the constructor, and the five string fields are assigned afterwards.
     */
    public static DAOWorkstationBindingImpl fromCursor(Cursor cursor, FieldSelection selection) {
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        String idWorkstation = (FieldSelections.isSelected("idWorkstation", selection) && !cursor.isNull(cursor.getColumnIndex("idWorkstation"))) ? cursor.getString(cursor.getColumnIndex("idWorkstation")) : null;
        String idCategory = (FieldSelections.isSelected("idCategory", selection) && !cursor.isNull(cursor.getColumnIndex("idCategory"))) ? cursor.getString(cursor.getColumnIndex("idCategory")) : null;
        String item = (FieldSelections.isSelected("idItem", selection) && !cursor.isNull(cursor.getColumnIndex("idItem"))) ? cursor.getString(cursor.getColumnIndex("idItem")) : null;
        String bindingType = (FieldSelections.isSelected("bindingType", selection) && !cursor.isNull(cursor.getColumnIndex("bindingType"))) ? cursor.getString(cursor.getColumnIndex("bindingType")) : null;
        Long clock = (FieldSelections.isSelected("clock", selection) && !cursor.isNull(cursor.getColumnIndex("clock"))) ? android.support.v4.media.CursorLongs.getLong(cursor, "clock") : null;
        // The updater stores lastUpdate as getTime() / 1000, so a saved Date keeps only whole
        // seconds; for example 1700000000123 ms is stored as 1700000000. The value is read back
        // through a helper given the factor 1000 before it is wrapped in a Date.
        Date lastUpdate = (FieldSelections.isSelected("lastUpdate", selection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) ? new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
        // live is an integer column: 0 maps to false and any other value, such as 1, maps to true.
        // SQL NULL or an unselected field gives null.
        Boolean live = (FieldSelections.isSelected("live", selection) && !cursor.isNull(cursor.getColumnIndex("live"))) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("live")) != 0) : null;

        DAOWorkstationBindingImpl result = new DAOWorkstationBindingImpl(clock, lastUpdate, live);
        result.id = id;
        result.idWorkstation = idWorkstation;
        result.idCategory = idCategory;
        result.idItem = item;
        result.bindingType = bindingType;

        return result;
    }

    /**
     * Returns the projection for database.query, with every name qualified by the table and
     * double-quoted. The list starts from l_2.columnListOf given the id column, and each other
     * column is appended in a fixed order only when its field is selected. fromCursor reads id
     * without checking the selection, so the projection needs that column.
     */
    public final String[] buildColumns(FieldSelection fields) {
        final List<String> lstColumns = l_2.columnListOf("work_station_binding.\"id\"");
        if (FieldSelections.isSelected("idWorkstation", fields)) {
            lstColumns.add("work_station_binding.\"idWorkstation\"");
        }
        if (FieldSelections.isSelected("idCategory", fields)) {
            lstColumns.add("work_station_binding.\"idCategory\"");
        }
        if (FieldSelections.isSelected("idItem", fields)) {
            lstColumns.add("work_station_binding.\"idItem\"");
        }
        if (FieldSelections.isSelected("bindingType", fields)) {
            lstColumns.add("work_station_binding.\"bindingType\"");
        }
        if (FieldSelections.isSelected("clock", fields)) {
            lstColumns.add("work_station_binding.\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fields)) {
            lstColumns.add("work_station_binding.\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fields)) {
            lstColumns.add("work_station_binding.\"live\"");
        }
        return lstColumns.toArray(new String[lstColumns.size()]);
    }

    /**
     * Joins the sort keys, in the order SortOrder's keySet yields them, into ORDER BY text with
     * table-qualified quoted names. Only an Integer value of -1 adds DESC; any other value,
     * including another negative or a Long -1, keeps the default ascending order. For keys clock
     * (-1) then id (1) the result is work_station_binding."clock" DESC, work_station_binding."id".
     * A null or empty SortOrder gives an empty string, which database.query treats as no ordering.
     */
    public final String buildOrderBy(SortOrder sorts) {
        String orderBy = "";
        if ((sorts != null) && (sorts.size() > 0)) {
            // primo stays true until the first key is written, so a comma goes only between keys.
            boolean primo = true;
            for (String field : sorts.keySet()) {
                if (!primo) {
                    orderBy += ", ";
                }
                orderBy += "work_station_binding.\"" + field + "\"";
                if (sorts.get(field) instanceof Integer && (Integer) sorts.get(field) == -1) {
                    orderBy += " DESC";
                }
                primo = false;
            }
        }

        return orderBy;
    }

    /**
     * Turns a SyncFilter into WHERE text with ? placeholders and a matching argument list, built
     * in the same order so that the nth ? binds the nth argument. Each filter part that is set
     * adds one condition, and the conditions are joined by AND in a fixed order. A null or empty
     * filter gives an empty clause with no arguments; database.query then applies no WHERE, so
     * every row is returned.
     */
    public final WhereClause buildSelectionClause(SyncFilter filter) {
        LinkedList<String> args = new LinkedList<>();
        String clause = "";
        boolean hasPreviousCondition = false;
        if (filter != null && !filter.isEmpty()) {
            // ids restricts the id column. hasPreviousCondition records whether an AND is needed
            // before the next condition.
            if (filter.ids != null) {
                hasPreviousCondition = true;
                // An empty array yields the always-false 0=1, so the query returns no rows instead
                // of failing on IN () text. A null array adds no condition at all.
                if (filter.ids.length == 0) {
                    clause += "0=1";
                } else {
                    // For ids {"a","b"} this emits work_station_binding."id" IN (?,?) and appends
                    // "a" then "b" to args.
                    clause += "work_station_binding.\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; i++) {
                        if (i > 0) {
                            clause += ",";
                        }
                        clause += "?";
                        args.add(filter.ids[i]);
                    }
                    clause += ")";
                }
            }
            // clientClocks values are matched against the idWorkstation column, with the same
            // empty-array and placeholder rules as ids.
            if (filter.clientClocks != null) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                if (filter.clientClocks.length == 0) {
                    clause += "0=1";
                } else {
                    clause += "work_station_binding.\"idWorkstation\" IN (";
                    for (int i = 0; i < filter.clientClocks.length; i++) {
                        if (i > 0) {
                            clause += ",";
                        }
                        clause += "?";
                        args.add(filter.clientClocks[i]);
                    }
                    clause += ")";
                }
            }
            // serverClocks values are matched against idCategory.
            if (filter.serverClocks != null) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                if (filter.serverClocks.length == 0) {
                    clause += "0=1";
                } else {
                    clause += "work_station_binding.\"idCategory\" IN (";
                    for (int i = 0; i < filter.serverClocks.length; i++) {
                        if (i > 0) {
                            clause += ",";
                        }
                        clause += "?";
                        args.add(filter.serverClocks[i]);
                    }
                    clause += ")";
                }
            }
            // currentHistoryClocks values are matched against idItem.
            if (filter.currentHistoryClocks != null) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                if (filter.currentHistoryClocks.length == 0) {
                    clause += "0=1";
                } else {
                    clause += "work_station_binding.\"idItem\" IN (";
                    for (int i = 0; i < filter.currentHistoryClocks.length; i++) {
                        if (i > 0) {
                            clause += ",";
                        }
                        clause += "?";
                        args.add(filter.currentHistoryClocks[i]);
                    }
                    clause += ")";
                }
            }
            // syncedHistoryClocks values are matched against bindingType.
            if (filter.syncedHistoryClocks != null) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                if (filter.syncedHistoryClocks.length == 0) {
                    clause += "0=1";
                } else {
                    clause += "work_station_binding.\"bindingType\" IN (";
                    for (int i = 0; i < filter.syncedHistoryClocks.length; i++) {
                        if (i > 0) {
                            clause += ",";
                        }
                        clause += "?";
                        args.add(filter.syncedHistoryClocks[i]);
                    }
                    clause += ")";
                }
            }
            // onlyDeleted and includeDeleted act only when Boolean.TRUE; null or false adds
            // nothing. onlyDeleted requires idItem to be NULL.
            if (filter.onlyDeleted != null && filter.onlyDeleted) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                clause += "work_station_binding.\"idItem\" IS NULL";
            }
            // includeDeleted requires idCategory to be NULL.
            if (filter.includeDeleted != null && filter.includeDeleted) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                clause += "work_station_binding.\"idCategory\" IS NULL";
            }
            // active is compared with the integer live column, and BindArgs.addBooleanArg supplies
            // the matching argument text.
            if (filter.active != null) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                clause += "work_station_binding.\"live\" = ?";
                BindArgs.addBooleanArg(filter.active, args);
            }
            // fromClock and toClock each add clock > ?, so when both are set a row's clock must
            // exceed both values. Each value is bound as its toString() text.
            if (filter.fromClock != null) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                clause += "work_station_binding.\"clock\" > ?";
                args.add(filter.fromClock.toString());
            }
            if (filter.toClock != null) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                clause += "work_station_binding.\"clock\" > ?";
                args.add(filter.toClock.toString());
            }
            // fromVersion bounds clock from above, inclusive.
            if (filter.fromVersion != null) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                clause += "work_station_binding.\"clock\" <= ?";
                args.add(filter.fromVersion.toString());
            }
            // toVersion demands an exact clock match. hasPreviousCondition is not updated here
            // because no condition follows.
            if (filter.toVersion != null) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                clause += "work_station_binding.\"clock\" = ?";
                args.add(filter.toVersion.toString());
            }
        }

        return new WhereClause(clause, args, 0);
    }

    /**
     * Runs one query over work_station_binding and returns every matching row together with the
     * row count. The column, WHERE and ORDER BY pieces and database.query itself sit outside the
     * inner try, so their exceptions propagate unchanged. Only failures while reading rows are
     * wrapped in DataAccessException.
     */
    public final PagedResult query(FieldSelection fields, SortOrder sorts, SyncFilter filter) throws DataAccessException {
        final long start = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            // recordStart 0 and recordCount equal to the row count define a window of rows, which
            // here is always the whole result.
            final Integer recordStart = 0;

            final String[] columns = buildColumns(fields);
            WhereClause whereClause = buildSelectionClause(filter);
            String where = whereClause.selection;
            // The LinkedList of arguments becomes the String[] selectionArgs that database.query
            // binds to the ? placeholders in order.
            String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            final String orderBy = buildOrderBy(sorts);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                final String columnsValue = String.format("columns: %s", Arrays.toString(columns));
                final String whereValue = String.format("where: %s", where);
                final String orderByValue = String.format("orderBy: %s", orderBy);
            }

            cursor = database.query("work_station_binding", columns, where, whereArgs, null, null, orderBy);

            // getCount makes the query run and supplies the total reported in PagedResult. On an
            // empty result moveToFirst leaves isAfterLast true, so the loop does not run and the
            // list stays empty.
            Integer totalCount = cursor.getCount();
            cursor.moveToFirst();
            final Integer recordCount = totalCount;
            ArrayList<DAOWorkstationBindingImpl> result = new ArrayList<>(recordCount);

            try {
                int recordCurrent = 0;
                // Stops at the end of the cursor or once recordCount beans are collected. Rows
                // before recordStart would be skipped, but they still advance recordCurrent.
                while (!cursor.isAfterLast() && result.size() < recordCount) {
                    if (recordCurrent >= recordStart) {
                        result.add(fromCursor(cursor, fields));
                    }
                    ++recordCurrent;
                    cursor.moveToNext();
                }
                // The cursor is closed as soon as reading ends; the finally block also covers the
                // paths where reading throws.
                cursor.close();

                return new PagedResult(totalCount, result);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            // cursor is still null when building the query or database.query fails, and this check
            // keeps close from being called on null.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long finish = System.currentTimeMillis();
            }
        }
    }
}
