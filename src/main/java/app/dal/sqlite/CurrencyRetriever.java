/*
 * Runs a filtered, sorted SELECT against the table named by `tableName` on `database` and turns
 * every returned row into a `DAOAdditionalCurrencyImpl`. `buildColumns`, `buildWhere` and
 * `buildOrderBy` each produce one piece of the query, and `queryCurrencies` passes them to
 * `SQLiteDatabase.query`. `queryCurrencies` then walks the cursor and calls `readCurrency` per
 * row. `readCurrency` uses the same `FieldSelection` as `buildColumns`, so unselected columns are
 * never looked up and stay null. Both public fields must be assigned before `queryCurrencies` is
 * called.
 */
package app.dal.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.app.dal.settings.entity.impl.DAOAdditionalCurrencyImpl;

import paging.PagedResult;

import dao.Queryable;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import app.filter.LocalizedFilter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/** SQLite retrieval of additional currencies. */
public final class CurrencyRetriever implements Queryable {

    public static final String TAG = "SQLITE_RETRIEVE";

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Must be set before `queryCurrencies`; it is only read, never opened or closed here.
     */
    public SQLiteDatabase database;
    /**
     * Used as the FROM table and as the qualifying prefix of every column in the select list, the
     * where clause and the order-by terms.
     */
    public String tableName;

    /**
     * Returns a `PagedResult` holding the total row count and all rows. Failures while reading
     * rows are wrapped in `DataAccessException`. Failures while building the query or running it
     * are not caught here and propagate unchanged.
     */
    public final PagedResult queryCurrencies(FieldSelection fields, SortOrder sorts, LocalizedFilter filter) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;
        try {

            // Offset
            final int index = 0;

            String[] columns = buildColumns(fields);
            WhereClause whereClause = buildWhere(filter);
            String where = whereClause.selection;
            // The argument array keeps the order in which `buildWhere` added values, which is the
            // order of the `?` placeholders in `where`.
            String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            String orderBy = buildOrderBy(sorts);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            // No GROUP BY or HAVING is used. An empty `where` or `orderBy` from the builders means
            // no filter or no ordering.
            cursor = database.query(tableName, columns, where, whereArgs, null, null, orderBy);
            int count = cursor.getCount();
            // On an empty result `isAfterLast` is already true, so the loop below never runs and
            // the result is count 0 with an empty list.
            cursor.moveToFirst();
            // No limit: every row is read
            final int length = count;
            List<DAOAdditionalCurrencyImpl> additionalCurrenciesEntityImpl =
                    new ArrayList<DAOAdditionalCurrencyImpl>(length);
            try {
                // `index` is 0 and `length` equals `count`, so every row from the first to the
                // last is added. For example, with 3 rows, i takes the values 0, 1 and 2, all are
                // added, and the loop stops when the cursor passes the end.
                for (int i = 0; !cursor.isAfterLast() && additionalCurrenciesEntityImpl.size() < length; i++) {
                    if (i >= index) {
                        additionalCurrenciesEntityImpl.add(readCurrency(cursor, fields));
                    }
                    cursor.moveToNext();
                }

                // The cursor is closed here before returning and again in the `finally` block.
                cursor.close();
                return new PagedResult(count, additionalCurrenciesEntityImpl);
            } catch (Throwable error) {
                throw new DataAccessException(error);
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

    /**
     * Each property is null when its field is not selected or its column holds SQL NULL. Checking
     * the selection first means `getColumnIndex` is never called for a column that `buildColumns`
     * left out of the query.
     */
    public static DAOAdditionalCurrencyImpl readCurrency(Cursor cursor, FieldSelection fieldSelection) {
        // `lastUpdate` is stored as whole seconds and multiplied by 1000 into milliseconds for
        // `Date`, so 90 becomes 90000 ms. `live` is true for any nonzero integer.
        DAOAdditionalCurrencyImpl bean = new DAOAdditionalCurrencyImpl(
                (!FieldSelections.isSelected("clock", fieldSelection) || cursor.isNull(cursor.getColumnIndex("clock")))? null : cursor.getLong(cursor.getColumnIndex("clock")),
                (!FieldSelections.isSelected("lastUpdate", fieldSelection) || cursor.isNull(cursor.getColumnIndex("lastUpdate")))? null : new Date(cursor.getLong(cursor.getColumnIndex("lastUpdate")) * 1000),
                (!FieldSelections.isSelected("live", fieldSelection) || cursor.isNull(cursor.getColumnIndex("live")))? null : cursor.getInt(cursor.getColumnIndex("live")) != 0
        );
        bean.id = (!FieldSelections.isSelected("id", fieldSelection) || cursor.isNull(cursor.getColumnIndex("id")))? null : cursor.getString(cursor.getColumnIndex("id"));
        // The rate is read as text and rounded to 6 decimals with HALF_UP, so "1.2345675" becomes
        // 1.234568 and "2" becomes 2.000000. Text that does not parse as a number throws, which
        // `queryCurrencies` reports as `DataAccessException`.
        bean.rate = (!FieldSelections.isSelected("rate", fieldSelection) || cursor.isNull(cursor.getColumnIndex("rate")))? null : new BigDecimal(cursor.getString(cursor.getColumnIndex("rate"))).setScale(6, RoundingMode.HALF_UP);
        bean.code = (!FieldSelections.isSelected("code", fieldSelection) || cursor.isNull(cursor.getColumnIndex("code")))? null : cursor.getString(cursor.getColumnIndex("code"));
        bean.name = (!FieldSelections.isSelected("name", fieldSelection) || cursor.isNull(cursor.getColumnIndex("name")))? null : cursor.getString(cursor.getColumnIndex("name"));
        bean.numberOfDecimals = (!FieldSelections.isSelected("numberOfDecimals", fieldSelection) || cursor.isNull(cursor.getColumnIndex("numberOfDecimals")))? null : cursor.getInt(cursor.getColumnIndex("numberOfDecimals"));
        // Any nonzero integer reads as true.
        bean.local = (!FieldSelections.isSelected("local", fieldSelection) || cursor.isNull(cursor.getColumnIndex("local")))? null : cursor.getInt(cursor.getColumnIndex("local")) != 0;
        return bean;
    }

    /**
     * Column order is fixed by these lines, not by the order in the selection. Selecting `code`
     * and `id` on table t gives `t."id"`, then `t."code"`.
     */
    public final String[] buildColumns(FieldSelection fields) {
        List<String> columns = new LinkedList<String>();
        if (FieldSelections.isSelected("id", fields)) columns.add(tableName + ".\"id\"");
        if (FieldSelections.isSelected("rate", fields)) columns.add(tableName + ".\"rate\"");
        if (FieldSelections.isSelected("code", fields)) columns.add(tableName + ".\"code\"");
        if (FieldSelections.isSelected("name", fields)) columns.add(tableName + ".\"name\"");
        if (FieldSelections.isSelected("numberOfDecimals", fields)) columns.add(tableName + ".\"numberOfDecimals\"");
        if (FieldSelections.isSelected("local", fields)) columns.add(tableName + ".\"local\"");
        if (FieldSelections.isSelected("clock", fields)) columns.add(tableName + ".\"clock\"");
        if (FieldSelections.isSelected("lastUpdate", fields)) columns.add(tableName + ".\"lastUpdate\"");
        if (FieldSelections.isSelected("live", fields)) columns.add(tableName + ".\"live\"");
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Terms follow the iteration order of `keySet()`. Only an `Integer` value of -1 adds DESC;
     * every other value uses SQLite's default ascending order. For example, {code:1, name:-1}
     * gives `t."code", t."name" DESC`. A null or empty order gives an empty string.
     */
    public final String buildOrderBy(SortOrder sorts) {
        String orderBy = "";
        if (sorts != null && sorts.size() > 0) {
            boolean first = true;
            for (String key : sorts.keySet()) {
                if (!first) {
                    orderBy += ", ";
                }
                orderBy += (tableName + ".\"" + key + "\"");
                if (sorts.get(key) instanceof Integer && sorts.get(key).equals(-1)) {
                    orderBy += " DESC";
                }
                first = false;
            }
        }
        return orderBy;
    }

    /**
     * A null filter, or one with both `values` and `enabled` null, yields an empty selection and
     * no arguments.
     */
    public final WhereClause buildWhere(LocalizedFilter filter) {
        String where = "";
        List<String> whereArgs = new LinkedList<String>();
        if (filter != null && (filter.values != null || filter.enabled != null)) {
            boolean prevClause = false;

            if (filter.values != null) {
                // An empty id list produces "0=1", which matches no row, instead of an invalid
                // empty IN ().
                if (filter.values.length == 0) {
                    where = "0=1";
                    prevClause = true;
                } else {
                    where += tableName + ".\"id\" IN (";
                    // One placeholder per id. Values {"a","b"} with `enabled` true give `t."id" IN
                    // (?,?) AND t."live" = ?` with arguments a, b, 1.
                    for (int i = 0; i < filter.values.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(filter.values[i]);
                    }
                    where += ")";
                    prevClause = true;
                }
            }
            if (filter.enabled != null) {
                if (prevClause) where += " AND ";
                where += tableName + ".\"live\" = ?";
                // The boolean is matched against the stored integer as "1" or "0".
                whereArgs.add(String.valueOf(filter.enabled ? 1 : 0));
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }
}
