/*
 * Reads rows of the item_list_salespoint SQLite table into DAOItemListSalesPointImpl objects.
 * select builds three parts of one query: buildColumns turns the field selection into a column
 * list, buildWhere turns the filter into a parameterized WHERE with its bound arguments, and
 * buildOrderBy turns the sort order into an ORDER BY. It then walks the cursor with readRow and
 * wraps the rows with the match count in a PagedResult. readRow must get the same selection that
 * buildColumns used, because it only reads columns that the selection includes.
 */
package app.cache.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import com.torvifen.fenlevia.app.dal.listini.entity.impl.DAOItemListSalesPointImpl;

import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;

import app.cache.ItemListSalesPointDao;
import model.ItemListSalesPointFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

public final class ItemListSalesPointSqliteDao implements ItemListSalesPointDao {
    /**
     * Checked with Log.isLoggable in select to decide whether the debug and info branches run.
     */
    public static final String TAG = "SQLITE_RETRIEVE";
    private static final String TABLE_NAME = "item_list_salespoint";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_ITEM_LIST_ID = "idItemList";
    private static final String COLUMN_CLOCK = "clock";
    private static final String COLUMN_LAST_UPDATE = "lastUpdate";
    private static final String COLUMN_LIVE = "live";

    public final SQLiteDatabase database;

    public ItemListSalesPointSqliteDao(SQLiteDatabase database) {
        this.database = database;
    }

    private static final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Reads the cursor's current row without moving it. Each optional column is read only when the
     * selection includes it, which matches the columns buildColumns requested. The id is read
     * unconditionally because buildColumns always puts it first. A SQL NULL becomes a Java null.
     */
    public static DAOItemListSalesPointImpl readRow(Cursor cursor, FieldSelection _selection) {
        String id = (cursor.isNull(cursor.getColumnIndex("id"))) ? null : cursor.getString(cursor.getColumnIndex("id"));
        String itemListId = (FieldSelections.isSelected(COLUMN_ITEM_LIST_ID, _selection)&&!cursor.isNull(cursor.getColumnIndex("idItemList"))) ? cursor.getString(cursor.getColumnIndex("idItemList")) : null;
        Long clock = (FieldSelections.isSelected(COLUMN_CLOCK, _selection)&&!cursor.isNull(cursor.getColumnIndex("clock"))) ? CursorLongs.getLong(cursor, "clock") : null;
        // buildWhere compares this column with the timestamp's milliseconds divided by 1000, and
        // the value is read here with a scale of 1000L before it becomes the Date's time.
        Date lastUpdate = (FieldSelections.isSelected(COLUMN_LAST_UPDATE, _selection)&&!cursor.isNull(cursor.getColumnIndex("lastUpdate"))) ? new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
        // Any nonzero integer reads as true, which matches the "1" and "0" that buildWhere binds
        // for the live filter.
        Boolean live = (FieldSelections.isSelected("live", _selection)&&!cursor.isNull(cursor.getColumnIndex("live"))) ? cursor.getInt(cursor.getColumnIndex("live"))!=0 : null;

        // The constructor takes clock, lastUpdate and live; id and idItemList are assigned to
        // fields afterwards.
        DAOItemListSalesPointImpl dao = new DAOItemListSalesPointImpl(clock, lastUpdate, live);
        dao.id = id;
        dao.idItemList = itemListId;
        return dao;
    }

    /**
     * Always starts with id, then adds each selected column in a fixed order, each qualified with
     * the table name and double-quoted. For example, a selection of only clock gives
     * ["item_list_salespoint.\"id\"", "item_list_salespoint.\"clock\""].
     */
    public final String[] buildColumns(FieldSelection _selection) {

        LinkedList<String> retrievalColumns = l_2.columnListOf("item_list_salespoint.\"id\"");

        if (FieldSelections.isSelected(COLUMN_ITEM_LIST_ID, _selection)) {
            retrievalColumns.add("item_list_salespoint.\"idItemList\"");
        }
        if (FieldSelections.isSelected(COLUMN_CLOCK, _selection)) {
            retrievalColumns.add("item_list_salespoint.\"clock\"");
        }
        if (FieldSelections.isSelected(COLUMN_LAST_UPDATE, _selection)) {
            retrievalColumns.add("item_list_salespoint.\"lastUpdate\"");
        }
        if (FieldSelections.isSelected(COLUMN_LIVE, _selection)) {
            retrievalColumns.add("item_list_salespoint.\"live\"");
        }
        String[] colArr = new String[retrievalColumns.size()];
        return retrievalColumns.toArray(colArr);
    }

    /**
     * Joins the keys in the order keySet yields them, separated by ", ". A null or empty order
     * gives "", which the query treats as no ORDER BY. For example, {clock: -1, id: 1} gives
     * item_list_salespoint."clock" DESC, item_list_salespoint."id".
     */
    public final String buildOrderBy(SortOrder _order) {
        String orderBy = "";

        if (_order != null && _order.size() > 0) {
            boolean first = true;
            for (String key : _order.keySet()) {
                if (!first) {
                    orderBy += ", ";
                }
                orderBy += "item_list_salespoint.\"" + key + "\"";
                // Only an Integer equal to -1 gives DESC; a Long -1 or any other value leaves the
                // column ascending, which is SQLite's default.
                if (_order.get(key) instanceof Integer && _order.get(key).equals(-1)) {
                    orderBy += " DESC";
                }
                first = false;
            }
        }
        return orderBy;
    }

    /**
     * Each non-null filter field appends one condition and adds its bound values in the same order
     * as its "?" placeholders. andNeeded makes sure that " AND " goes only between conditions. A
     * null or empty filter gives an empty selection with no arguments.
     */
    public final WhereClause buildWhere(ItemListSalesPointFilter2 _filter) {
        String where = "";
        java.util.LinkedList<String> whereArgs = new java.util.LinkedList<String>();
        boolean andNeeded = false;

        if (_filter != null && !_filter.isEmpty()) {
            if (_filter.ids != null) {
                // An empty id array becomes "0=1", which matches no row, instead of an invalid "IN
                // ()".
                if (_filter.ids.length == 0) {
                    where += "0=1";
                    andNeeded=true;
                } else {
                    where += "item_list_salespoint.\"id\" IN (";
                    // Writes one placeholder per id, so ids {a, b} give item_list_salespoint."id"
                    // IN (?,?) with the arguments [a, b].
                    for (int i = 0; i < _filter.ids.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        // Every argument is bound as a string through toString().
                        whereArgs.add(_filter.ids[i].toString());
                    }
                    where += ")";
                    andNeeded = true;
                }
            }
            // Follows the same pattern as ids: an empty array matches nothing, and otherwise it
            // adds an IN list on idItemList.
            if (_filter.itemListIds != null) {
                if (andNeeded) {
                    where += " AND ";
                }
                if (_filter.itemListIds.length == 0) {
                    where += "0=1";
                    andNeeded = true;

                } else {
                    where += "item_list_salespoint.\"idItemList\" IN (";
                    for (
                            int i = 0; i < _filter.itemListIds.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(_filter.itemListIds[i].toString());
                    }
                    where += ")";
                    andNeeded = true;
                }
            }
            if (_filter.timestamp != null) {
                if (andNeeded) {
                    where+=" AND ";
                }
                where += "item_list_salespoint.\"lastUpdate\" = ?";
                // Matches lastUpdate exactly in whole seconds, and integer division drops the
                // milliseconds, so a time of 1500 ms binds "1".
                whereArgs.add(String.valueOf(_filter.timestamp.getTime() / 1000));
                andNeeded=true;
            }
            if (_filter.live != null) {
                if (andNeeded) {
                    where+=" AND ";
                }
                where += "item_list_salespoint.\"live\" = ?";
                whereArgs.add(_filter.live.booleanValue() ? "1" : "0");
                andNeeded=true;
            }
             // A strict lower bound on clock.
             if (_filter.clockAfter!= null) {
                if (andNeeded) {
                    where+=" AND ";
                }
                where += "item_list_salespoint.\"clock\" > ?";
                whereArgs.add(String.valueOf(_filter.clockAfter));
                andNeeded = true;
             }
            // Also adds a strict greater-than bound on clock; when both clockAfter and clockSince
            // are set, both conditions are ANDed.
            if (_filter.clockSince != null) {
                if (andNeeded) {
                    where += " AND ";
                }
                where += "item_list_salespoint.\"clock\" > ?";
                whereArgs.add(String.valueOf(_filter.clockSince));
                andNeeded = true;
             }

            // An inclusive upper bound, so together with clockAfter it selects clock values in the
            // range (after, until].
            if (_filter.clockUntil != null) {
                if (andNeeded) {
                    where+=" AND ";
                }
                where += "item_list_salespoint.\"clock\" <= ?";
                whereArgs.add(String.valueOf(_filter.clockUntil));
                andNeeded=true;
            }

            if (_filter.clock != null) {
                if (andNeeded) {
                    where+=" AND ";
                }
                where += "item_list_salespoint.\"clock\" = ?";
                whereArgs.add(String.valueOf(_filter.clock));
                andNeeded=true;
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }

    @Override
    public PagedResult select(FieldSelection _selection, SortOrder _order, ItemListSalesPointFilter2 _filter) throws DataAccessException {
        Cursor cursor = null;
        long start = System.currentTimeMillis();
        try {
            String[] columns = buildColumns(_selection);
            WhereClause whereClause = buildWhere(_filter);
            String where = whereClause.selection;
            List<String> whereArgs = whereClause.args;
            // The query API takes its arguments as an array, in the same order as the placeholders
            // in where.
            String[] whereArgsArr = new String[whereArgs.size()];
            whereArgs.toArray(whereArgsArr);
            String orderBy = buildOrderBy(_order);

            // With an offset of 0, the index check keeps every row from the first one.
            Integer offset = 0;
            int index = 0;

            if (Log.isLoggable(ItemListSalesPointSqliteDao.TAG, Log.DEBUG)) {
                // the messages are only formatted, nothing is written to the log
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            // No grouping or having clause is used; an empty where or orderBy string is left out
            // of the SQL.
            cursor = database.query(TABLE_NAME, columns, where, whereArgsArr, null, null, orderBy);

            // The count of matched rows sets the list's capacity, caps the loop and is reported as
            // the total in the PagedResult.
            int _count = cursor.getCount();

            // On an empty result the cursor already reports isAfterLast, so the loop is skipped
            // and an empty list is returned.
            cursor.moveToFirst();

            List<DAOItemListSalesPointImpl> list = new ArrayList<DAOItemListSalesPointImpl>(_count);

            try {
                while (!cursor.isAfterLast()) {
                    if (list.size() >= _count) {
                        break;
                    }
                    if (index++ >= offset) {
                        DAOItemListSalesPointImpl dao = readRow(cursor, _selection);
                        list.add(dao);
                    }
                    cursor.moveToNext();
                }

                cursor.close();

                return new PagedResult(_count, list);
            } catch (Throwable mex) {
                throw new DataAccessException(mex);
            }
        } finally {
            // Closes the cursor on every exit path, including when row reading throws.
            if (cursor != null) {
                cursor.close();
            }

            if (Log.isLoggable(ItemListSalesPointSqliteDao.TAG, Log.INFO)) {
                long end = System.currentTimeMillis();
            }
        }
    }

}
