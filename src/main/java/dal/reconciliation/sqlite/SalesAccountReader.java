/*
 * Builds SQLite queries against the sales_account table and maps result rows into
 * DAOSalesAccountImpl objects. find is the entry point: buildColumns, buildWhere and buildOrderBy
 * turn the field selection, filter and sort order into the parts of one db.query call, and
 * readAccount then converts each cursor row. The same FieldSelection goes to both buildColumns and
 * readAccount, so a field is read only when its column was requested. Placeholders in the WHERE
 * text and the entries in WhereClause.args are appended together, so their order always matches.
 */
package dal.reconciliation.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.reconciliation.entity.enumeration.DAOSalesAccountType;
import com.torvifen.fenlevia.dal.reconciliation.entity.impl.DAOSalesAccountImpl;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.filters.ItemImageFilterValues;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import welsarex.ReconciliationExtraFinder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Implements ReconciliationExtraFinder through find; the helper methods are public but only find
 * ties them together.
 */
public final class SalesAccountReader implements ReconciliationExtraFinder {

    public static final String TAG = "SQLITE_RETRIEVE";

    public final SQLiteDatabase db;

    private static final SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public SalesAccountReader(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Reads the current cursor row without moving the cursor. id is read whatever the selection
     * says, because buildColumns always includes it; every other field stays null when it is
     * unselected or its column is NULL.
     */
    public static DAOSalesAccountImpl readAccount(Cursor cursor, FieldSelection fieldSelection) {

        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        String description = FieldSelections.isSelected("description", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("description")) ? cursor.getString(cursor.getColumnIndex("description")) : null;
        // valueOf throws IllegalArgumentException for text that names no DAOSalesAccountType
        // constant; inside find this is wrapped in DataAccessException.
        DAOSalesAccountType salesAccountType = FieldSelections.isSelected("salesAccountType", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("salesAccountType")) ? DAOSalesAccountType.valueOf(cursor.getString(cursor.getColumnIndex("salesAccountType"))) : null;
        Long clock = FieldSelections.isSelected("clock", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("clock")) ? CursorLongs.getLong(cursor, "clock") : null;
        // The writer stores lastUpdate in whole seconds, so the column value is passed to
        // CursorDates.getScaledLong with a factor of 1000L before it becomes a Date.
        Date lastUpdate = FieldSelections.isSelected("lastUpdate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
        // Any non-zero integer counts as true: 1 gives true and 0 gives false.
        Boolean live = FieldSelections.isSelected("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live")) ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;

        // clock, lastUpdate and live go through the constructor; id, description and
        // salesAccountType are set as fields afterwards.
        DAOSalesAccountImpl salesAccount = new DAOSalesAccountImpl(clock, lastUpdate, live);

        salesAccount.id = id;
        salesAccount.description = description;
        salesAccount.salesAccountType = salesAccountType;

        return salesAccount;
    }

    /**
     * Runs one query and returns all matching rows together with their count; there is no limit,
     * so the page holds every row. An exception from db.query itself is not wrapped, because only
     * row reading sits in the inner try.
     */
    @Override
    public final PagedResult find(FieldSelection fieldSelection, SortOrder sortOrder, ItemImageFilterValues filter) throws DataAccessException {
        PagedResult result;

        final long start = System.currentTimeMillis();

        Cursor cursor = null;

        try {
            // With offset 0 the i >= offset test always passes, so every row is added.
            Integer offset = 0;

            String[] columns = buildColumns(fieldSelection);

            WhereClause whereClause = buildWhere(filter);
            String where = whereClause.selection;
            String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);

            String orderBy = buildOrderBy(sortOrder);

            if (Log.isLoggable(SalesAccountReader.TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            cursor = db.query("sales_account", columns, where, whereArgs, null, null, orderBy);

            // getCount gives the row total used both as the list capacity and as the PagedResult
            // total.
            final Integer totalElements = cursor.getCount();
            cursor.moveToFirst();

            Integer i = 0;
            ArrayList<DAOSalesAccountImpl> elements = new ArrayList<>(totalElements);

            try {

                // Both checks end the loop after the last row; for a cursor with 3 rows, i runs 0,
                // 1, 2 and 3 accounts are added.
                while (!cursor.isAfterLast() && elements.size() < totalElements) {

                    if (i >= offset) {
                        elements.add(readAccount(cursor, fieldSelection));
                    }

                    i++;
                    cursor.moveToNext();
                }

                cursor.close();

                result = new PagedResult(totalElements, elements);

            } catch (Throwable e) {
                // Any failure while reading rows, including a bad enum name, reaches the caller as
                // DataAccessException.
                throw new DataAccessException(e);
            }
        } finally {

            // Closes the cursor on every path, including when the query or reading throws.
            if (cursor != null) {
                cursor.close();
            }

            if (Log.isLoggable(SalesAccountReader.TAG, Log.INFO)) {
                long end = System.currentTimeMillis();
            }
        }

        return result;
    }

    /**
     * Returns table-qualified, double-quoted column names with id always first. Selecting only
     * description gives sales_account."id" and sales_account."description"; with nothing else
     * selected only the id column is returned.
     */
    public final String[] buildColumns(FieldSelection fieldSelection) {

        List<String> selection = new LinkedList<>();
        selection.add("sales_account" + "." + "\"" + "id" + "\"");

        if (FieldSelections.isSelected("description", fieldSelection)) {
            selection.add("sales_account" + "." + "\"" + "description" + "\"");
        }

        if (FieldSelections.isSelected("salesAccountType", fieldSelection)) {
            selection.add("sales_account" + "." + "\"" + "salesAccountType" + "\"");
        }

        if (FieldSelections.isSelected("clock", fieldSelection)) {
            selection.add("sales_account" + "." + "\"" + "clock" + "\"");
        }

        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            selection.add("sales_account" + "." + "\"" + "lastUpdate" + "\"");
        }

        if (FieldSelections.isSelected("live", fieldSelection)) {
            selection.add("sales_account" + "." + "\"" + "live" + "\"");
        }

        return selection.toArray(new String[selection.size()]);
    }

    /**
     * Joins one term per sort key in keySet iteration order, separated by commas. A null or empty
     * sort order gives the empty string. For keys clock mapped to -1 and id mapped to 1 it
     * produces sales_account."clock" DESC, sales_account."id".
     */
    public final String buildOrderBy(final SortOrder sortOrder) {

        String orderBy = "";

        if (sortOrder != null && sortOrder.size() > 0) {

            boolean needComma = false;

            for (String key : sortOrder.keySet()) {

                if (needComma) {
                    orderBy += ", ";
                }

                // quotes inside the identifier are doubled so the key cannot leave it
                orderBy += "sales_account" + "." + "\"" + key.replace("\"", "\"\"") + "\"";

                // Only an Integer equal to -1 adds DESC; any other value, including a Long -1 or a
                // String, leaves the term ascending.
                if (sortOrder.get(key) instanceof Integer) {
                    if (sortOrder.get(key).equals(-1)) {
                        orderBy += " DESC";
                    }
                }

                needComma = true;
            }
        }
        return orderBy;
    }

    /**
     * Adds one condition for each non-null filter field, in a fixed order, joined with AND. A null
     * or empty filter gives an empty selection and no args.
     */
    public final WhereClause buildWhere(ItemImageFilterValues filter) {

        LinkedList<String> args = new LinkedList<>();

        String where = "";

        if (filter != null && !filter.isEmpty()) {

            boolean needAnd = false;

            if (filter.ids != null) {

                // an empty list matches no row
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "sales_account" + "." + "\"" + "id" + "\"" + " IN (";
                    // The loop index takes the value returned by o0_2.addBindArg, which is given
                    // the current id, the args list and the index, so the step and the args it
                    // appends depend on that call.
                    for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], args, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }

                needAnd = true;
            }

            // idItem is compared with the description column, as text produced by String.valueOf.
            if (filter.idItem != null) {

                if (needAnd) {
                    where += " AND ";
                }

                where += "sales_account" + "." + "\"" + "description" + "\" = ?";

                args.add(String.valueOf(filter.idItem));

                needAnd = true;
            }

            if (filter.urls != null) {

                if (needAnd) {
                    where += " AND ";
                }

                // The same empty-array rule as for ids: a zero-length urls array adds 0=1, so no
                // row matches.
                if (filter.urls.length == 0) {
                    where += "0=1";
                } else {
                    where += "sales_account" + "." + "\"" + "salesAccountType" + "\"" + " IN (";
                    for (int i = 0; i < filter.urls.length; i = o0_2.addBindArg(filter.urls[i], args, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }

                needAnd = true;
            }

            // clock and clockFrom both add a strict lower bound; with clock 5 and clockFrom 7 the
            // text is clock > 5 AND clock > 7, so only the larger bound has any effect.
            if (filter.clock != null) {

                if (needAnd) {
                    where += " AND ";
                }

                where += "sales_account" + "." + "\"" + "clock" + "\"" + " > ?";
                args.add(String.valueOf(filter.clock));

                needAnd = true;
            }

            if (filter.clockFrom != null) {

                if (needAnd) {
                    where += " AND ";
                }

                where += "sales_account" + "." + "\"" + "clock" + "\"" + " > ?";
                args.add(String.valueOf(filter.clockFrom));

                needAnd = true;
            }

            // clockTo is inclusive: clockFrom 10 with clockTo 20 selects clock values 11 through
            // 20.
            if (filter.clockTo != null) {

                if (needAnd) {
                    where += " AND ";
                }

                where += "sales_account" + "." + "\"" + "clock" + "\"" + " <= ?";
                args.add(String.valueOf(filter.clockTo));

                needAnd = true;
            }

            // zeroClock filters the live column, and BindArgs.addBooleanArg supplies its argument;
            // needAnd is not set because no condition follows.
            if (filter.zeroClock != null) {

                if (needAnd) {
                    where += " AND ";
                }

                where += "sales_account" + "." + "\"" + "live" + "\"" + " = ?";
                BindArgs.addBooleanArg(filter.zeroClock, args);
            }
        }

        // args hold one entry per placeholder, in the order the placeholders appear in where.
        return new WhereClause(where, args, 0);
    }
}
