/*
 * Reads sync clock rows from an SQLite table into DAOSyncClockInfoImpl entities and returns them
 * wrapped in a PagedResult. query drives the flow: getColumns turns the field selection into
 * table-qualified quoted column names, buildWhere and buildOrderBy produce the selection and ORDER
 * BY text, the database is queried, and readClockInfo maps each cursor row. The public database
 * and table fields are shared by every instance method and must be set before query is called.
 * getColumns and readClockInfo must be given the same selection so that every column read from the
 * cursor was requested.
 */
package sqlite2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import com.torvifen.fenlevia.dal.syncInfo.entity.impl.DAOSyncClockInfoImpl;

import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import retrieval.Retriever;
import filtering.QueryFilter;

public final class SyncClockRetriever {

    public static final String TAG = "SQLITE_RETRIEVE";
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    //
    public SQLiteDatabase database;
    /**
     * Used both as the table name passed to the query and as the prefix of every column and sort
     * key, so it must match the table's name in SQL.
     */
    public String table;

    /**
     * Maps the cursor's current row to a new entity. The id column is always read because
     * getColumns always requests it. Each clock column is read only when the selection includes
     * it; otherwise it stays null on the entity, as does any column that holds SQL NULL.
     */
    public static DAOSyncClockInfoImpl readClockInfo(Cursor cursor, FieldSelection selection) {
        // id
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        // clientClock
        Long clientClock = null;
        if (FieldSelections.isSelected("clientClock", selection)) {
            clientClock = cursor.isNull(cursor.getColumnIndex("clientClock")) ? null : CursorLongs.getLong(cursor, "clientClock");
        }
        // serverClock
        Long serverClock = null;
        if (FieldSelections.isSelected("serverClock", selection)) {
            serverClock = cursor.isNull(cursor.getColumnIndex("serverClock")) ? null : CursorLongs.getLong(cursor, "serverClock");
        }
        // currentHistoryClock
        Long currentHistoryClock = null;
        if (FieldSelections.isSelected("currentHistoryClock", selection)) {
            currentHistoryClock = cursor.isNull(cursor.getColumnIndex("currentHistoryClock")) ? null : CursorLongs.getLong(cursor, "currentHistoryClock");
        }
        // syncedHistoryClock
        Long syncedHistoryClock = null;
        if (FieldSelections.isSelected("syncedHistoryClock", selection)) {
            syncedHistoryClock = cursor.isNull(cursor.getColumnIndex("syncedHistoryClock")) ? null : CursorLongs.getLong(cursor, "syncedHistoryClock");
        }
        // entity
        DAOSyncClockInfoImpl entity = new DAOSyncClockInfoImpl(0);
        entity.id = id; // id
        entity.clientClock = clientClock; // clientClock
        entity.serverClock = serverClock; // serverClock
        entity.currentHistoryClock = currentHistoryClock; // currentHistoryClock
        entity.syncedHistoryClock = syncedHistoryClock; // syncedHistoryClock
        return entity;
    }
    
    /**
     * Builds the projection for the query, writing each name as table."column" with the column
     * quoted. For example, with table clock and only serverClock selected, the result is
     * clock."id" and clock."serverClock". The id column is added unconditionally, and the clock
     * columns follow in a fixed order, each only when selected.
     */
    public final String[] getColumns(FieldSelection selection) {
        List<String> columns = new LinkedList<String>();
        columns.add(table + "." + "\"" + "id" + "\"");
        
        // clientClock
        if (FieldSelections.isSelected("clientClock", selection)) {
            columns.add(table + "." + "\"" + "clientClock" + "\"");
        }
        // serverClock
        if (FieldSelections.isSelected("serverClock", selection)) {
            columns.add(table + "." + "\"" + "serverClock" + "\"");
        }
        // currentHistoryClock
        if (FieldSelections.isSelected("currentHistoryClock", selection)) {
            columns.add(table + "." + "\"" + "currentHistoryClock" + "\"");
        }
        // syncedHistoryClock
        if (FieldSelections.isSelected("syncedHistoryClock", selection)) {
            columns.add(table + "." + "\"" + "syncedHistoryClock" + "\"");
        }
        return columns.toArray(new String[columns.size()]);
    }
    
    /**
     * Joins the sort keys into an ORDER BY clause without the keyword, qualifying each key with
     * the table and quoting it. Keys come in the iteration order of orderings.keySet(). A value
     * that is the Integer -1 appends DESC; any other value, including a non-Integer, leaves the
     * key with no direction, which SQLite sorts ascending. For example, {clientClock: -1, id: 1}
     * with table clock gives clock."clientClock" DESC, clock."id". A null or empty orderings
     * yields an empty string.
     */
    public final String buildOrderBy(SortOrder orderings) {
        String sortingClause = "";
        if (orderings != null && orderings.size() > 0) {
            boolean first = true;
            Set<String> keys = orderings.keySet();
            for (String key : keys) {
                if (!first) {
                    sortingClause += ", "; // separator before every key but the first
                }
                sortingClause += table + "." + "\"" + key + "\"";
                // process direction
                if (orderings.get(key) instanceof Integer) {
                    if (orderings.get(key).equals(-1)) {
                        sortingClause += " DESC";
                    }
                }
                first = false;
            }
        }
        return sortingClause;
    }

    /**
     * Always yields an empty selection with an empty argument list. The filter is looked at only
     * for null, and none of its contents become conditions, so every query reads the whole table.
     */
    public final WhereClause buildWhere(QueryFilter filter) {
    	List<String> conditions = new LinkedList<String>();
        if (filter != null) {
            // no filter conditions are defined for this entity
            filter.getClass();
        }
        return new WhereClause("", conditions, 0);
    }

    /**
     * Runs the query and returns every matching row together with the total row count. Failures
     * thrown while reading rows are wrapped in DataAccessException. Failures from building the
     * clauses or from the database query itself propagate unchanged through the outer finally,
     * which closes the cursor on every path.
     */
    public PagedResult<DAOSyncClockInfoImpl> query(FieldSelection selection, SortOrder orderings, QueryFilter filter) throws DataAccessException {
        final long startTs = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            // columns
            String[] columns = getColumns(selection);
            // where
            WhereClause whereClause = buildWhere(filter);
            String where = whereClause.selection;
            String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            // orderBy
            String orderBy = buildOrderBy(orderings);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            // query
            cursor = this.database.query(table, columns, where, whereArgs, null, null, orderBy);

            // totalCount is taken before reading. With startIndex fixed at 0 and pageSize null, no
            // rows are skipped or cut off, so the list ends up holding totalCount entities.
            final Integer totalCount = cursor.getCount();
            final Integer startIndex = 0;
            final Integer pageSize = null;
            
            // read
            cursor.moveToFirst();
            // Capacity is the full row count because pageSize is null.
            final List<DAOSyncClockInfoImpl> output = new ArrayList<DAOSyncClockInfoImpl>(pageSize == null ? totalCount : pageSize);
            try {
                int index = 0;
                // On an empty cursor, moveToFirst fails and isAfterLast is already true, so the
                // loop never runs and the result holds 0 and an empty list. The pageSize test here
                // and the startIndex test below only take effect with a page size or a non-zero
                // start.
                while (!cursor.isAfterLast() && (pageSize == null || output.size() < pageSize)) {
                    if (index >= startIndex) {
                        output.add(readClockInfo(cursor, selection));
                    }
                    index++;
                    cursor.moveToNext();
                }
                // close
                cursor.close();
                // return result
                return new PagedResult<DAOSyncClockInfoImpl>(totalCount, output);
            } catch (Throwable throwable) {
                // Any throwable from reading, errors included, is wrapped so callers handle a
                // single checked exception type.
                throw new DataAccessException(throwable);
            }
        } finally {
            // Closing here covers exits where the inner close was not reached, such as a throw
            // while reading rows.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long finishTs = System.currentTimeMillis();
            }
        }
    }
}
