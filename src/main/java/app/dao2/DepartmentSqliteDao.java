/*
 * Reads department rows from SQLite and turns them into DAODepartmentImpl objects. find drives the
 * work: columns turns a FieldSelection into the select list, buildWhere turns a DepartmentFilter2
 * into a parameterised condition with bind values in placeholder order, orderBy turns a SortOrder
 * into sort text, and qualifyTable picks the table passed to the query. Each cursor row then goes
 * through readDepartment. readDepartment consults the same FieldSelection as columns, so it reads
 * only the columns the query selected. The rows and their count come back in a QueryResult.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOSalesType;
import com.torvifen.fenlevia.dal.items.entity.impl.DAODepartmentImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dao.DepartmentDao;
import app.dal.filter.DepartmentFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import query.QueryResult;

/**
 * Not final, so a subclass can override qualifyTable, columns and orderBy, while buildWhere and
 * find are final.
 */
public class DepartmentSqliteDao implements DepartmentDao {

    /**
     * Log tag whose DEBUG and INFO levels find checks before its debug and timing steps.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    private static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Database handle supplied by the caller; this class queries it but never opens or closes it.
     */
    public final SQLiteDatabase database;
    /**
     * Always department; it prefixes every column in the select list, the conditions and the sort
     * terms.
     */
    public final String tableName;

    public DepartmentSqliteDao(SQLiteDatabase database) {
        this.database = database;
        this.tableName = "department";
    }

    /**
     * Builds table-qualified, double-quoted column names. id is always selected so every row
     * carries its key, and each other column is added only when FieldSelections.includes accepts
     * its name. A selection of color and description gives department."id",
     * department."description", department."color", always in this fixed order.
     */
    public String[] columns(FieldSelection fields) {
        LinkedList<String> list = new LinkedList<String>();
        list.add(tableName+".\"id\"");
        if (FieldSelections.includes("idTax", fields))  list.add(tableName+".\"idTax\"");
        if (FieldSelections.includes("description", fields))  list.add(tableName+".\"description\"");
        if (FieldSelections.includes("descriptionLabel", fields))  list.add(tableName+".\"descriptionLabel\"");
        if (FieldSelections.includes("descriptionReceipt", fields))  list.add(tableName+".\"descriptionReceipt\"");
        if (FieldSelections.includes("color", fields))  list.add(tableName+".\"color\"");
        if (FieldSelections.includes("starred", fields))  list.add(tableName+".\"starred\"");
        if (FieldSelections.includes("local", fields))  list.add(tableName+".\"local\"");
        if (FieldSelections.includes("externalId", fields))  list.add(tableName+".\"externalId\"");
        if (FieldSelections.includes("amountLimit", fields))  list.add(tableName+".\"amountLimit\"");
        if (FieldSelections.includes("position", fields))  list.add(tableName+".\"position\"");
        if (FieldSelections.includes("salesType", fields))  list.add(tableName+".\"salesType\"");
        if (FieldSelections.includes("localizedDescription", fields))  list.add(tableName+".\"localizedDescription\"");
        if (FieldSelections.includes("localizedDescriptionLabel", fields))  list.add(tableName+".\"localizedDescriptionLabel\"");
        if (FieldSelections.includes("clock", fields))  list.add(tableName+".\"clock\"");
        if (FieldSelections.includes("lastUpdate", fields))  list.add(tableName+".\"lastUpdate\"");
        if (FieldSelections.includes("live", fields))  list.add(tableName+".\"live\"");
        return list.toArray(new String[list.size()]);
    }

    // Lets subclasses query a different table than the base one.
    public String qualifyTable(String baseTableName) {
        // find is its only caller here; columns, buildWhere and orderBy keep prefixing with
        // tableName whatever this returns.
        return baseTableName;
    }

    /**
     * Turns each SortOrder key into a sort term in keySet order. Only a value that is an Integer
     * equal to -1 adds DESC; any other value, including a Long -1, leaves the term ascending. A
     * null or empty order gives an empty string. For keys position then description with values 1
     * and -1 the result is department."position", department."description" DESC.
     */
    public String orderBy(SortOrder order) {
        String sortOrder = "";
        if (order != null && order.size() > 0) {
            boolean first = true;
            for (String field : order.keySet()) {
                if (!first) {
                    sortOrder += ", ";
                }
                // Field names are written into the SQL text, not bound, so each key must be a real
                // column name.
                sortOrder += tableName+".\""+field+"\"";
                if (order.get(field) instanceof Integer && order.get(field).equals(-1)) {
                    sortOrder += " DESC";
                }
                first = false;
            }
        }
        return sortOrder;
    }

    /**
     * Maps the current cursor row to a DAODepartmentImpl without moving the cursor. An optional
     * column is read only when the selection includes it and the stored value is not SQL NULL;
     * otherwise the field stays null. A null on the result therefore cannot tell an unselected
     * column from a NULL one.
     */
    public static DAODepartmentImpl readDepartment(Cursor cursor, FieldSelection fields) {
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        String idTax = FieldSelections.includes("idTax", fields)                   && !cursor.isNull(cursor.getColumnIndex("idTax"))                   ? cursor.getString(cursor.getColumnIndex("idTax")) : null;
        String description = FieldSelections.includes("description", fields)            && !cursor.isNull(cursor.getColumnIndex("description"))            ? cursor.getString(cursor.getColumnIndex("description")) : null;
        String descriptionLabel = FieldSelections.includes("descriptionLabel", fields)       && !cursor.isNull(cursor.getColumnIndex("descriptionLabel"))       ? cursor.getString(cursor.getColumnIndex("descriptionLabel")) : null;
        String descriptionReceipt = FieldSelections.includes("descriptionReceipt", fields)      && !cursor.isNull(cursor.getColumnIndex("descriptionReceipt"))      ? cursor.getString(cursor.getColumnIndex("descriptionReceipt")) : null;
        String color = FieldSelections.includes("color", fields)                    && !cursor.isNull(cursor.getColumnIndex("color"))                   ? cursor.getString(cursor.getColumnIndex("color")) : null;
        // Booleans are stored as integers; any non-zero value reads as true.
        Boolean starred = FieldSelections.includes("starred", fields)                  && !cursor.isNull(cursor.getColumnIndex("starred"))                 ? cursor.getInt(cursor.getColumnIndex("starred")) != 0 : null;
        Boolean local = FieldSelections.includes("local", fields)                     && !cursor.isNull(cursor.getColumnIndex("local"))                   ? cursor.getInt(cursor.getColumnIndex("local")) != 0 : null;
        String externalId = FieldSelections.includes("externalId", fields)                && !cursor.isNull(cursor.getColumnIndex("externalId"))              ? cursor.getString(cursor.getColumnIndex("externalId")) : null;
        // amountLimit is read as text and parsed by new BigDecimal, so a non-numeric stored value
        // throws NumberFormatException, which find wraps in DataAccessException.
        BigDecimal amountLimit = FieldSelections.includes("amountLimit", fields)             && !cursor.isNull(cursor.getColumnIndex("amountLimit"))             ? new BigDecimal(cursor.getString(cursor.getColumnIndex("amountLimit"))) : null;
        Integer position = FieldSelections.includes("position", fields)                  && !cursor.isNull(cursor.getColumnIndex("position"))                ? android.support.v4.media.CursorLongs.getInt(cursor, "position") : null;
        // The stored text is handed to DAOSalesType.valueOf; anything it throws reaches the
        // reading loop in find and is wrapped there.
        DAOSalesType salesType = FieldSelections.includes("salesType", fields)                && !cursor.isNull(cursor.getColumnIndex("salesType"))               ? DAOSalesType.valueOf(cursor.getString(cursor.getColumnIndex("salesType"))) : null;
        String localizedDescription = FieldSelections.includes("localizedDescription", fields)      && !cursor.isNull(cursor.getColumnIndex("localizedDescription"))      ? cursor.getString(cursor.getColumnIndex("localizedDescription")) : null;
        String localizedDescriptionLabel = FieldSelections.includes("localizedDescriptionLabel", fields) && !cursor.isNull(cursor.getColumnIndex("localizedDescriptionLabel")) ? cursor.getString(cursor.getColumnIndex("localizedDescriptionLabel")) : null;
        Long clock = FieldSelections.includes("clock", fields)                   && !cursor.isNull(cursor.getColumnIndex("clock"))                   ? android.support.v4.media.CursorLongs.getLong(cursor, "clock") : null;
        // lastUpdate is fetched through CursorDates.getScaledLong with a factor of 1000L, and the
        // resulting long becomes the Date's millisecond value.
        Date lastUpdate = FieldSelections.includes("lastUpdate", fields)               && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))              ? new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
        Boolean live = FieldSelections.includes("live", fields)                    && !cursor.isNull(cursor.getColumnIndex("live"))                    ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;
        // Constructor arguments are positional, so their order must match DAODepartmentImpl's
        // parameter list.
        return new DAODepartmentImpl(id, idTax, description, descriptionLabel, descriptionReceipt, color, starred, local, externalId, amountLimit, position, salesType, localizedDescription, localizedDescriptionLabel, clock, lastUpdate, live);
    }

    /**
     * Builds the selection text and its bind values together. The i-th ? in the text takes the
     * i-th entry of args, so each branch appends its placeholders and values in the same order. A
     * null or empty filter gives an empty selection and no args. whereFilter tells each later
     * branch whether an AND must come first. For ids {"a","b"} and starred true the text is
     * department."id" IN (?,?) AND department."starred" = ? with args a, b and the boolean value.
     */
    public final WhereClause buildWhere(DepartmentFilter2 filter) {
        List<String> args = new LinkedList<String>();
        String where = "";
        if (filter != null && !filter.isEmpty()) {
            boolean whereFilter = false;
            if (filter.ids != null) {
                // An empty but non-null id array yields 0=1, so the query matches no row; a null
                // array adds no condition at all.
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += tableName+".\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; i++) {
                        args.add(filter.ids[i]);
                        // A comma goes before every placeholder except the first.
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
                whereFilter = true;
            }
            if (filter.description != null) {
                if (whereFilter) {
                    where += " AND ";
                }
                where += tableName+".\"description\" LIKE ?";
                // The description is bound as given under LIKE, so any % or _ wildcards must
                // already be part of the filter value.
                args.add(String.valueOf(filter.description));
                whereFilter = true;
            }
            if (filter.starred != null) {
                if (whereFilter) {
                    where += " AND ";
                }
                where += tableName+".\"starred\" = ?";
                // addBooleanArg appends the bind value for the ? just written, keeping args in
                // step with the text.
                BindArgs.addBooleanArg(filter.starred, args);
                whereFilter = true;
            }
            if (filter.live != null) {
                if (whereFilter) {
                    where += " AND ";
                }
                where += tableName+".\"live\" = ?";
                BindArgs.addBooleanArg(filter.live, args);
                whereFilter = true;
            }
            // clockFrom adds an exclusive lower bound and clockTo an inclusive upper one, so
            // clockFrom 5 with clockTo 9 keeps integer clocks 6 to 9.
            if (filter.clockFrom != null) {
                if (whereFilter) {
                    where += " AND ";
                }
                where += tableName+".\"clock\" > ?";
                args.add(String.valueOf(filter.clockFrom));
                whereFilter = true;
            }
            // zeroClock writes the same clock > ? test as clockFrom; when both are set, both
            // bounds apply.
            if (filter.zeroClock != null) {
                if (whereFilter) {
                    where += " AND ";
                }
                where += tableName+".\"clock\" > ?";
                args.add(String.valueOf(filter.zeroClock));
                whereFilter = true;
            }
            if (filter.clockTo != null) {
                if (whereFilter) {
                    where += " AND ";
                }
                where += tableName+".\"clock\" <= ?";
                args.add(String.valueOf(filter.clockTo));
                whereFilter = true;
            }
            // An exact clock match is ANDed with any range bounds above it.
            if (filter.clock != null) {
                if (whereFilter) {
                    where += " AND ";
                }
                where += tableName+".\"clock\" = ?";
                args.add(String.valueOf(filter.clock));
                whereFilter = true;
            }
            // taxIds follows the ids pattern on idTax: an empty array matches nothing and a
            // non-empty one becomes an IN list.
            if (filter.taxIds != null) {
                if (whereFilter) {
                    where += " AND ";
                }
                if (filter.taxIds.length == 0) {
                    where += "0=1";
                } else {
                    where += tableName+".\"idTax\" IN (";
                    for (int i = 0; i < filter.taxIds.length; i++) {
                        args.add(filter.taxIds[i]);
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
                whereFilter = true;
            }
            if (filter.externalIds != null) {
                if (whereFilter) {
                    where += " AND ";
                }
                if (filter.externalIds.length == 0) {
                    where += "0=1";
                } else {
                    where += tableName+".\"externalId\" IN (";
                    for (int i = 0; i < filter.externalIds.length; i++) {
                        args.add(filter.externalIds[i]);
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
                whereFilter = true;
            }
            // local is tested last, so its bind value is always the final entry in args.
            if (filter.local != null) {
                if (whereFilter) {
                    where += " AND ";
                }
                where += tableName+".\"local\" = ?";
                BindArgs.addBooleanArg(filter.local, args);
            }
        }
        return new WhereClause(where, args, 0);
    }

    /**
     * Runs one query and returns every matching row with the total count. Exceptions from building
     * the clauses or from database.query pass out unchanged. Anything thrown while reading rows is
     * wrapped in DataAccessException. The finally block closes the cursor again, so it is released
     * on every path.
     */
    @Override
    public final QueryResult find(FieldSelection fields, SortOrder order, DepartmentFilter2 filter) throws DataAccessException {
        // Start time from which the finally block works out elapsed milliseconds when INFO logging
        // is on.
        long profileMillis = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            // With limit 0, actual >= limit holds for every row, so reading starts at the first
            // row.
            Integer limit = 0; // rows skipped before the page starts
            // params to query
            String[] columns = columns(fields);
            WhereClause where = buildWhere(filter);
            String whereClause = where.selection;
            List<String> whereArgs = where.args;
            String[] whereValues = whereArgs.toArray(new String[whereArgs.size()]);
            String orderBy = orderBy(order);
            // Goes through qualifyTable so a subclass can change the queried table.
            String table = qualifyTable(this.tableName);
            // debug
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", whereClause);
                String.format("orderBy: %s", orderBy);
            }
            // Select from database
            cursor = database.query(table, columns, whereClause, whereValues, null, null, orderBy);
            // read total result count
            Integer tot = cursor.getCount(); // total count
            int actual = 0; // index in result
            // On an empty result the cursor reports isAfterLast right away, so the loop body never
            // runs and an empty page is returned.
            cursor.moveToFirst();
            // read current page
            List<DAODepartmentImpl> page = new ArrayList<DAODepartmentImpl>(tot);
            try {
                // Stops at the end of the cursor or once tot rows are collected, whichever comes
                // first.
                while (!cursor.isAfterLast() && page.size() < tot) {
                    if (actual >= limit) {
                        page.add(readDepartment(cursor, fields));
                    }
                    actual++;
                    cursor.moveToNext();
                }
                cursor.close();
                // QueryResult carries both the total row count and the page list.
                return new QueryResult(tot, page);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                long millis = System.currentTimeMillis() - profileMillis;
            }
        }
    }
}
