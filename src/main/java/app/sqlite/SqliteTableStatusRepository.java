/*
 * Reads rows of the table_status table from an Android SQLite database and turns each one into a
 * DAOTableStatusImpl, fetching and filling only the fields the caller's field selection asks for.
 * query drives the flow: buildColumns picks the projection, buildWhere turns a TableStatusFilter2
 * into a parameterized selection plus its argument list, buildOrderBy produces the ORDER BY text,
 * and readTableStatus maps each cursor row. readTableStatus and buildColumns must agree on which
 * columns are present, because the reader looks up a column only when its field is selected. All
 * matching rows come back in one PagedResult whose total is the cursor's row count.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.risto.entity.impl.DAOTableStatusImpl;

import he.TableStatusFilter2;
import paging.PagedResult;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SqliteTableStatusRepository implements repository.TableStatusRepository {

    /**
     * Tag checked with Log.isLoggable at DEBUG and INFO level inside query.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * Handle supplied by the caller; this class never opens it, and query reads through it on
     * every call.
     */
    public final SQLiteDatabase database;

    private static final SimpleDateFormat formatLocal = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Stores the handle as given, with no null check, so a null database only fails when query
     * calls database.query.
     */
    public SqliteTableStatusRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Maps the cursor's current row, so the cursor must already be positioned on a row; every
     * field whose name is not in include stays null in the result, whatever the database holds.
     */
    public static DAOTableStatusImpl readTableStatus(Cursor cursor, query.FieldSelection include) {
        // id is read without consulting include because buildColumns always puts it first in the
        // projection; SQL NULL becomes a Java null.
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        BigDecimal amount = null;
        // The include check comes before getColumnIndex because a column left out of the
        // projection is not in the cursor at all.
        if (query.FieldSelections.contains("amount", include)) {
            if (!cursor.isNull(cursor.getColumnIndex("amount"))) {
                // amount is read as text and parsed into BigDecimal so the exact digits are kept,
                // e.g. "12.50" stays 12.50 with scale 2; text that is not a number throws
                // NumberFormatException, which query wraps.
                amount = new BigDecimal(cursor.getString(cursor.getColumnIndex("amount")));
            }
        }
        Integer currentCourse = null;
        if (query.FieldSelections.contains("currentCourse", include)) {
            if (!cursor.isNull(cursor.getColumnIndex("currentCourse"))) {
                currentCourse = cursor.getInt(cursor.getColumnIndex("currentCourse"));
            }
        }
        // Date columns are stored in seconds
        Date lastServiceTime = null;
        if (query.FieldSelections.contains("lastServiceTime", include)) {
            if (!cursor.isNull(cursor.getColumnIndex("lastServiceTime"))) {
                // Seconds are multiplied by 1000 to get the milliseconds Date expects, e.g. a
                // stored 90 becomes Date(90000); the multiplication is done in long arithmetic via
                // 1000L.
                long value = cursor.getLong(cursor.getColumnIndex("lastServiceTime")) * 1000L;
                lastServiceTime = new Date(value);
            }
        }
        Integer maxCourse = null;
        if (query.FieldSelections.contains("maxCourse", include)) {
            if (!cursor.isNull(cursor.getColumnIndex("maxCourse"))) {
                maxCourse = cursor.getInt(cursor.getColumnIndex("maxCourse"));
            }
        }
        Date openingTime = null;
        if (query.FieldSelections.contains("openingTime", include)) {
            if (!cursor.isNull(cursor.getColumnIndex("openingTime"))) {
                // Same seconds-to-milliseconds conversion as lastServiceTime.
                long value = cursor.getLong(cursor.getColumnIndex("openingTime")) * 1000L;
                openingTime = new Date(value);
            }
        }
        Integer seatsBusy = null;
        if (query.FieldSelections.contains("seatsBusy", include)) {
            if (!cursor.isNull(cursor.getColumnIndex("seatsBusy"))) {
                seatsBusy = cursor.getInt(cursor.getColumnIndex("seatsBusy"));
            }
        }
        String status = null;
        if (query.FieldSelections.contains("status", include)) {
            if (!cursor.isNull(cursor.getColumnIndex("status"))) {
                status = cursor.getString(cursor.getColumnIndex("status"));
            }
        }
        String idCoverCharge = null;
        if (query.FieldSelections.contains("idCoverCharge", include)) {
            if (!cursor.isNull(cursor.getColumnIndex("idCoverCharge"))) {
                idCoverCharge = cursor.getString(cursor.getColumnIndex("idCoverCharge"));
            }
        }
        String idOpenerUser = null;
        if (query.FieldSelections.contains("idOpenerUser", include)) {
            if (!cursor.isNull(cursor.getColumnIndex("idOpenerUser"))) {
                idOpenerUser = cursor.getString(cursor.getColumnIndex("idOpenerUser"));
            }
        }
        String idTable = null;
        if (query.FieldSelections.contains("idTable", include)) {
            if (!cursor.isNull(cursor.getColumnIndex("idTable"))) {
                idTable = cursor.getString(cursor.getColumnIndex("idTable"));
            }
        }
        String idParentTable = null;
        if (query.FieldSelections.contains("idParentTable", include)) {
            if (!cursor.isNull(cursor.getColumnIndex("idParentTable"))) {
                idParentTable = cursor.getString(cursor.getColumnIndex("idParentTable"));
            }
        }
        Long clock = null;
        if (query.FieldSelections.contains("clock", include)) {
            if (!cursor.isNull(cursor.getColumnIndex("clock"))) {
                // clock is kept as a raw long with no unit conversion, unlike the date columns.
                clock = cursor.getLong(cursor.getColumnIndex("clock"));
            }
        }
        Date lastUpdate = null;
        if (query.FieldSelections.contains("lastUpdate", include)) {
            if (!cursor.isNull(cursor.getColumnIndex("lastUpdate"))) {
                // Same seconds-to-milliseconds conversion as the other date columns.
                long value = cursor.getLong(cursor.getColumnIndex("lastUpdate")) * 1000L;
                lastUpdate = new Date(value);
            }
        }
        Boolean live = null;
        if (query.FieldSelections.contains("live", include)) {
            if (!cursor.isNull(cursor.getColumnIndex("live"))) {
                // Any nonzero integer counts as true, e.g. 1 or 2 give true and 0 gives false.
                live = cursor.getInt(cursor.getColumnIndex("live")) != 0;
            }
        }
        // clock, lastUpdate and live go through the constructor, while the remaining fields are
        // assigned directly to the object's public fields afterwards.
        DAOTableStatusImpl o = new DAOTableStatusImpl(clock, lastUpdate, live);
        o.id = id;
        o.amount = amount;
        o.currentCourse = currentCourse;
        o.lastServiceTime = lastServiceTime;
        o.maxCourse = maxCourse;
        o.openingTime = openingTime;
        o.seatsBusy = seatsBusy;
        o.status = status;
        o.idCoverCharge = idCoverCharge;
        o.idOpenerUser = idOpenerUser;
        o.idTable = idTable;
        o.idParentTable = idParentTable;

        return o;
    }

    /**
     * Runs a single query and reads every matching row; any Throwable raised while mapping rows is
     * rethrown as DataAccessException, while a failure in database.query itself propagates
     * unwrapped.
     */
    @Override
    public final PagedResult query(query.FieldSelection include, query.SortOrder order, TableStatusFilter2 filter) throws dataaccess.DataAccessException {
        System.currentTimeMillis();
        Cursor r = null;
        try {
            // offset is 0 here and pageSize is later set to the row count, so the loop keeps every
            // row from the first: with 5 rows, i runs 0 to 4, all pass i >= 0, and the size check
            // stops nothing before the cursor ends.
            Integer offset = 0;
            String[] columns = this.buildColumns(include);
            dataaccess.WhereClause whereClause = buildWhere(filter);
            String where = whereClause.selection;
            List<String> whereArgs = whereClause.args;
            // The array keeps the order in which buildWhere appended its arguments, which is the
            // order of the ? placeholders in the selection.
            String[] selectionArgs = whereArgs.toArray(new String[whereArgs.size()]);
            String orderBy = buildOrderBy(order);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            // No GROUP BY or HAVING; an empty where or orderBy string leaves that clause out of
            // the generated SQL.
            r = database.query("table_status", columns, where, selectionArgs, null, null, orderBy);
            // total is the full number of matching rows, and it becomes both the capacity of the
            // list and the reported total.
            Integer total = r.getCount();
            Integer pageSize = total;
            List<DAOTableStatusImpl> resultItems = new ArrayList<>(pageSize);
            int i = 0;
            // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop
            // body never runs and a result with total 0 and no items is returned.
            r.moveToFirst();
            try {
                while (!r.isAfterLast()) {
                    if (resultItems.size() >= pageSize) {
                        break;
                    }
                    // Rows before offset are still stepped over one by one, since the SQL itself
                    // carries no LIMIT or OFFSET.
                    if (i >= offset) {
                        resultItems.add(readTableStatus(r, include));
                    }
                    i++;
                    r.moveToNext();
                }
                r.close();
                return new PagedResult(total, resultItems);
            } catch (Throwable e) {
                // Covers failures while mapping rows, such as a NumberFormatException from a
                // malformed amount.
                throw new dataaccess.DataAccessException(e);
            }
        } finally {
            // Closes the cursor when an exception leaves the method before the close in the try
            // block is reached.
            if (r != null) {
                r.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Builds the projection: id is always first, each other field follows in a fixed order only
     * when named in include, and names in include that are not listed here add nothing; e.g.
     * amount and live give id, amount, live, each written as table_status."name".
     */
    public final String[] buildColumns(query.FieldSelection include) {
        List<String> columns = new LinkedList<>();
        columns.add("table_status.\"id\"");
        if (query.FieldSelections.contains("amount", include)) {
            columns.add("table_status.\"amount\"");
        }
        if (query.FieldSelections.contains("currentCourse", include)) {
            columns.add("table_status.\"currentCourse\"");
        }
        if (query.FieldSelections.contains("lastServiceTime", include)) {
            columns.add("table_status.\"lastServiceTime\"");
        }
        if (query.FieldSelections.contains("maxCourse", include)) {
            columns.add("table_status.\"maxCourse\"");
        }
        if (query.FieldSelections.contains("openingTime", include)) {
            columns.add("table_status.\"openingTime\"");
        }
        if (query.FieldSelections.contains("seatsBusy", include)) {
            columns.add("table_status.\"seatsBusy\"");
        }
        if (query.FieldSelections.contains("status", include)) {
            columns.add("table_status.\"status\"");
        }
        if (query.FieldSelections.contains("idCoverCharge", include)) {
            columns.add("table_status.\"idCoverCharge\"");
        }
        if (query.FieldSelections.contains("idOpenerUser", include)) {
            columns.add("table_status.\"idOpenerUser\"");
        }
        if (query.FieldSelections.contains("idTable", include)) {
            columns.add("table_status.\"idTable\"");
        }
        if (query.FieldSelections.contains("idParentTable", include)) {
            columns.add("table_status.\"idParentTable\"");
        }
        if (query.FieldSelections.contains("clock", include)) {
            columns.add("table_status.\"clock\"");
        }
        if (query.FieldSelections.contains("lastUpdate", include)) {
            columns.add("table_status.\"lastUpdate\"");
        }
        if (query.FieldSelections.contains("live", include)) {
            columns.add("table_status.\"live\"");
        }
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Joins the keys of order in the map's own iteration order, comma separated, each written as
     * table_status."key"; a null or empty order yields an empty string, which leaves rows in the
     * database's default order.
     */
    public final String buildOrderBy(query.SortOrder order) {
        String sql = "";
        if (order != null && order.size() > 0) {
            boolean firstColumn = true;
            for (String key : order.keySet()) {
                if (!firstColumn) {
                    sql = sql + ", ";
                }
                sql = sql + "table_status.\"" + key + "\"";
                // Only an Integer equal to -1 selects DESC; any other value, including a Long -1
                // or the string "-1", leaves the column ascending by default, since no ASC keyword
                // is written.
                if ((order.get(key) instanceof Integer) && (order.get(key).equals(-1))) {
                    sql = sql + " DESC";
                }
                firstColumn = false;
            }
        }
        return sql;
    }

    /**
     * Each non-null filter field adds one condition, all joined with AND; every value goes into
     * whereArgs as a string in the same order as its ? placeholder, so the selection and argument
     * list must stay in step.
     */
    public final dataaccess.WhereClause buildWhere(TableStatusFilter2 filter) {
        List<String> whereArgs = new LinkedList<>();
        String where = "";

        // A null or empty filter gives an empty selection with no arguments, which query turns
        // into a query over all rows.
        if (filter == null || filter.isEmpty()) {
            return new dataaccess.WhereClause(where, whereArgs, 0);
        }

        boolean processedFirstJunction = false;

        // A null array adds no condition, while an empty array adds 0=1 so nothing matches; e.g.
        // ids {"a","b"} gives table_status."id" IN (?,?) with arguments "a" and "b".
        if (filter.ids != null) {
            if (filter.ids.length == 0) {
                where = where + "0=1";
            } else {
                where = where + "table_status.\"id\" IN (";
                for (int i = 0; i < filter.ids.length; i++) {
                    if (i > 0) {
                        where = where + ",";
                    }
                    where = where + "?";
                    whereArgs.add(filter.ids[i]);
                }
                where = where + ")";
            }
            // Marks that a condition has been written, so the next condition is prefixed with AND.
            processedFirstJunction = true;
        }
        if (filter.idTables != null) {
            if (processedFirstJunction) {
                where = where + " AND ";
            }
            if (filter.idTables.length == 0) {
                where = where + "0=1";
            } else {
                where = where + "table_status.\"idTable\" IN (";
                for (int i = 0; i < filter.idTables.length; i++) {
                    if (i > 0) {
                        where = where + ",";
                    }
                    where = where + "?";
                    whereArgs.add(filter.idTables[i]);
                }
                where = where + ")";
            }
            processedFirstJunction = true;
        }
        if (filter.idOpenerUsers != null) {
            if (processedFirstJunction) {
                where = where + " AND ";
            }
            if (filter.idOpenerUsers.length == 0) {
                where = where + "0=1";
            } else {
                where = where + "table_status.\"idOpenerUser\" IN (";
                for (int i = 0; i < filter.idOpenerUsers.length; i++) {
                    if (i > 0) {
                        where = where + ",";
                    }
                    where = where + "?";
                    whereArgs.add(filter.idOpenerUsers[i]);
                }
                where = where + ")";
            }
            processedFirstJunction = true;
        }
        if (filter.seatsAvailable != null) {
            if (processedFirstJunction) {
                where = where + " AND ";
            }
            if (filter.seatsAvailable.length == 0) {
                where = where + "0=1";
            } else {
                where = where + "table_status.\"seatsAvailable\" IN (";
                for (int i = 0; i < filter.seatsAvailable.length; i++) {
                    if (i > 0) {
                        where = where + ",";
                    }
                    where = where + "?";
                    // Numeric values are passed in their String.valueOf form, as SQLite selection
                    // arguments are strings.
                    whereArgs.add(String.valueOf(filter.seatsAvailable[i]));
                }
                where = where + ")";
            }
            processedFirstJunction = true;
        }
        // Conditions combine by AND: clockGreaterThan 10 with clockAtMost 20 gives clock > ? AND
        // clock <= ? with arguments "10" and "20".
        if (filter.clockGreaterThan != null) {
            if (processedFirstJunction) {
                where = where + " AND ";
            }
            where = where + "table_status.\"clock\" > ?";
            whereArgs.add(String.valueOf(filter.clockGreaterThan));
            processedFirstJunction = true;
        }
        // Writes the same strict greater-than test on clock as clockGreaterThan, using its own
        // value.
        if (filter.clockAfter != null) {
            if (processedFirstJunction) {
                where = where + " AND ";
            }
            where = where + "table_status.\"clock\" > ?";
            whereArgs.add(String.valueOf(filter.clockAfter));
            processedFirstJunction = true;
        }
        if (filter.clockAtMost != null) {
            if (processedFirstJunction) {
                where = where + " AND ";
            }
            where = where + "table_status.\"clock\" <= ?";
            whereArgs.add(String.valueOf(filter.clockAtMost));
            processedFirstJunction = true;
        }
        // An exact clock match still ANDs with any range conditions written before it.
        if (filter.clock != null) {
            if (processedFirstJunction) {
                where = where + " AND ";
            }
            where = where + "table_status.\"clock\" = ?";
            whereArgs.add(String.valueOf(filter.clock));
            processedFirstJunction = true;
        }
        if (filter.live != null) {
            if (processedFirstJunction) {
                where = where + " AND ";
            }
            where = where + "table_status.\"live\" = ?";
            // Booleans are stored as 0/1
            whereArgs.add(filter.live ? "1" : "0");
            processedFirstJunction = true;
        }
        // Same IN or 0=1 pattern as the other id lists, applied to idParentTable.
        if (filter.idParentTables != null) {
            if (processedFirstJunction) {
                where = where + " AND ";
            }
            if (filter.idParentTables.length == 0) {
                where = where + "0=1";
            } else {
                where = where + "table_status.\"idParentTable\" IN (";
                for (int i = 0; i < filter.idParentTables.length; i++) {
                    if (i > 0) {
                        where = where + ",";
                    }
                    where = where + "?";
                    whereArgs.add(filter.idParentTables[i]);
                }
                where = where + ")";
            }
        }
        // The third argument to WhereClause is 0 in both return paths.
        return new dataaccess.WhereClause(where, whereArgs, 0);
    }

}
