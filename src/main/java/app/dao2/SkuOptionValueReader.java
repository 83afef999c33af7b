/*
 * Reads rows of the sku_option_value table from an SQLite database into DAOSkuOptionValueImpl
 * objects. query builds a column list with getColumns, a parameterised selection with buildWhere
 * and an ORDER BY string with buildOrderBy, runs them against the table, and maps each returned
 * row through fromCursor. The id column is always selected and read, and the five other columns
 * follow the field selection. Besides ID lists, the filter can restrict rows by the clock column:
 * requiring it to be NULL, equal to a value, or greater than a value.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.dal.filter.OptionFilter2;

import com.torvifen.fenlevia.dal.items.entity.impl.DAOSkuOptionValueImpl;

import dao.SkuOptionValueRetriever;
import paging.PagedResult;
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

public final class SkuOptionValueReader implements SkuOptionValueRetriever {

    public static final String TAG = "SQLITE_RETRIEVE";

    private static final SimpleDateFormat s_dateInputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * The handle is stored as given and is not closed here; the caller owns it.
     */
    public final SQLiteDatabase database;

    public SkuOptionValueReader(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns the match count with every matched row. Any Throwable raised while mapping rows is
     * wrapped in a DataAccessException.
     */
    @Override
    public final PagedResult query(FieldSelection fields, SortOrder orderBy, OptionFilter2 filter) throws DataAccessException {
        long startTimestamp = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            int skip = 0;
            int offset = 0;
            String[] columns = getColumns(fields);
            String where = null;
            String[] whereArgs = null;
            WhereClause whereClause = buildWhere(filter);
            where = whereClause.selection;
            List<String> listWhereArgs = whereClause.args;
            // The arguments are handed to SQLite in the same order buildWhere wrote its
            // placeholders, and they are bound by position.
            whereArgs = listWhereArgs.toArray(new String[listWhereArgs.size()]);
            String orderByClause = buildOrderBy(orderBy);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderByClause);
            }
            cursor = database.query("sku_option_value", columns, where, whereArgs, null, null, orderByClause);
            int totalRecords = cursor.getCount();
            // When no row matches, the cursor is already past the end after this call, so the loop
            // never runs and an empty list with total 0 is returned.
            cursor.moveToFirst();
            List<DAOSkuOptionValueImpl> result = new ArrayList<DAOSkuOptionValueImpl>(totalRecords);
            try {
                // The size check stops the loop at the row count taken from getCount.
                while (!cursor.isAfterLast() && result.size() < totalRecords) {
                    // offset is 0, so every row is mapped; skip only counts the rows seen.
                    if (skip >= offset) {
                        result.add(fromCursor(cursor, fields));
                    }
                    skip++;
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult(totalRecords, result);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            // The finally block frees the cursor even when the query or the argument setup throws
            // before the inner try.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                long endTimestamp = System.currentTimeMillis();
            }
        }
    }

    /**
     * Maps the current row. The same FieldSelection passed to getColumns must be used here,
     * because included fields are looked up by bare column name and excluded ones are left null.
     * clock, lastUpdate and live go to the constructor, and the three IDs are assigned afterwards.
     */
    public static DAOSkuOptionValueImpl fromCursor(Cursor cursor, FieldSelection fs) {
        String id = (cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id")));
        String idOptionValueBinding = (FieldSelections.isIncluded("idOptionValueBinding", fs) && !cursor.isNull(cursor.getColumnIndex("idOptionValueBinding")) ? cursor.getString(cursor.getColumnIndex("idOptionValueBinding")) : null);
        String idSku = (FieldSelections.isIncluded("idSku", fs) && !cursor.isNull(cursor.getColumnIndex("idSku")) ? cursor.getString(cursor.getColumnIndex("idSku")) : null);
        // clock is read as a 64-bit integer and boxed, so a SQL NULL stays null instead of
        // becoming 0.
        Long clock = (FieldSelections.isIncluded("clock", fs) && !cursor.isNull(cursor.getColumnIndex("clock")) ? cursor.getLong(cursor.getColumnIndex("clock")) : null);
        // stored as seconds since the epoch
        Date lastUpdate = (FieldSelections.isIncluded("lastUpdate", fs) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new Date(cursor.getLong(cursor.getColumnIndex("lastUpdate")) * 1000) : null);
        // live is stored as an integer: 0 maps to false and any other value to true, so 2 also
        // reads as true.
        Boolean live = (FieldSelections.isIncluded("live", fs) && !cursor.isNull(cursor.getColumnIndex("live")) ? (cursor.getInt(cursor.getColumnIndex("live")) != 0 ? true : false) : null);
        DAOSkuOptionValueImpl instance = new DAOSkuOptionValueImpl(clock, lastUpdate, live);
        instance.id = id;
        instance.idOptionValueBinding = idOptionValueBinding;
        instance.idSku = idSku;
        return instance;
    }

    /**
     * The id column is always added because fromCursor reads it unconditionally. The optional
     * columns follow in a fixed order, each qualified with the table name and quoted.
     */
    public final String[] getColumns(FieldSelection fields) {
        LinkedList<String> columns = new LinkedList<>();
        columns.add("sku_option_value.\"id\"");
        if (FieldSelections.isIncluded(("idOptionValueBinding"), fields)) {
            columns.add("sku_option_value.\"idOptionValueBinding\"");
        }
        if (FieldSelections.isIncluded(("idSku"), fields)) {
            columns.add("sku_option_value.\"idSku\"");
        }
        if (FieldSelections.isIncluded(("clock"), fields)) {
            columns.add("sku_option_value.\"clock\"");
        }
        if (FieldSelections.isIncluded(("lastUpdate"), fields)) {
            columns.add("sku_option_value.\"lastUpdate\"");
        }
        if (FieldSelections.isIncluded(("live"), fields)) {
            columns.add("sku_option_value.\"live\"");
        }
        String[] array = new String[columns.size()];
        return columns.toArray(array);
    }

    /**
     * Keys go into the SQL text verbatim inside double quotes. Only an Integer -1 adds DESC, so
     * {clock: -1} gives sku_option_value."clock" DESC. Multiple keys are joined by ", " in keySet
     * order, and a null or empty order gives "", which adds no ORDER BY.
     */
    public final String buildOrderBy(SortOrder orderBy) {
        String orderByClause = "";
        if (orderBy != null && orderBy.size() > 0) {
            boolean first = true;
            for (String key : orderBy.keySet()) {
                if (!first) {
                    orderByClause += ", ";
                }
                orderByClause += "sku_option_value.\"" + key + "\"";
                if ((orderBy.get(key) instanceof Integer && orderBy.get(key).equals(-1))) {
                    orderByClause += " DESC";
                }
                first = false;
            }
        }
        return orderByClause;
    }

    /**
     * Each set criterion adds one predicate, and the predicates are joined with AND in a fixed
     * order: ids, names, codes, active, fromPrice, toPrice. A null filter, or one whose isEmpty
     * returns true, yields an empty selection, which matches every row.
     */
    public final WhereClause buildWhere(OptionFilter2 filter) {
        List<String> whereArgs = new LinkedList<String>();
        String where = "";
        if (filter != null && !filter.isEmpty()) {
            boolean hasPredicates = false;
            if (filter.ids != null) {
                hasPredicates = true;
                // An empty array becomes 0=1, which matches nothing, so an explicitly empty list
                // returns no rows rather than all rows.
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "sku_option_value.\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; i++) {
                        if (i > 0)
                            where += ",";
                        where += "?";
                        whereArgs.add(filter.ids[i]);
                    }
                    where += ")";
                }
            }
            // names values are matched against the idSku column.
            if (filter.names != null) {
                if (hasPredicates)
                    where += " AND ";
                hasPredicates = true;
                if (filter.names.length == 0) {
                    where += "0=1";
                } else {
                    where += "sku_option_value.\"idSku\" IN (";
                    for (int i = 0; i < filter.names.length; i++) {
                        if (i > 0)
                            where += ",";
                        where += "?";
                        whereArgs.add(filter.names[i]);
                    }
                    where += ")";
                }
            }
            // codes values are matched against the idOptionValueBinding column.
            if (filter.codes != null) {
                if (hasPredicates)
                    where += " AND ";
                hasPredicates = true;
                if (filter.codes.length == 0) {
                    where += "0=1";
                } else {
                    where += "sku_option_value.\"idOptionValueBinding\" IN (";
                    for (int i = 0; i < filter.codes.length; i++) {
                        if (i > 0)
                            where += ",";
                        where += "?";
                        whereArgs.add(filter.codes[i]);
                    }
                    where += ")";
                }
            }
            // Only a true value adds a predicate; a false or null active adds nothing, so it does
            // not select rows whose clock is set.
            if (filter.active != null && filter.active) {
                if (hasPredicates)
                    where += " AND ";
                hasPredicates = true;
                where += "sku_option_value.\"clock\" IS NULL";
            }
            // fromPrice is turned into its string form and bound as the argument of an equality
            // test on clock. With fromPrice 5 the predicate is clock = ? bound to "5".
            if (filter.fromPrice != null) {
                if (hasPredicates)
                    where += " AND ";
                hasPredicates = true;
                where += "sku_option_value.\"clock\" = ?";
                whereArgs.add(String.valueOf(filter.fromPrice));
            }
            // toPrice is bound as the lower bound of a strict clock > ? comparison, so a row with
            // clock equal to toPrice is excluded.
            if (filter.toPrice != null) {
                if (hasPredicates)
                    where += " AND ";
                hasPredicates = true;
                where += "sku_option_value.\"clock\" > ?";
                whereArgs.add(String.valueOf(filter.toPrice));
            }
        }
        // With ids {"a"} and active true, the result is sku_option_value."id" IN (?) AND
        // sku_option_value."clock" IS NULL with the single argument "a".
        return new WhereClause(where, whereArgs, 0);
    }

}
