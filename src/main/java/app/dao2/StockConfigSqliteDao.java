/*
 * Reads rows of the stock_config table into DAOStockConfigImpl objects, following the same steps
 * as the department reader. columns builds the select list from a FieldSelection, and buildWhere
 * turns a StockConfigFilter into a condition with bind values in placeholder order. orderBy builds
 * the sort text, and find runs the query and maps each row through readStockConfig. The select
 * list and the reader must agree on which optional columns exist; both consult the same
 * FieldSelection.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOStockConfigImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dao.StockConfigDao;
import filter.StockConfigFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import query.QueryResult;

/**
 * Final, and find queries tableName directly, so the queried table is always stock_config.
 */
public final class StockConfigSqliteDao implements StockConfigDao {

    /**
     * Log tag whose DEBUG and INFO levels find checks before its debug and timing steps.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    private static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public final SQLiteDatabase database;
    public final String tableName;

    public StockConfigSqliteDao(SQLiteDatabase database) {
        this.database = database;
        // Fixed table name, used as the prefix for every column, condition and sort term.
        this.tableName = "stock_config";
    }

    /**
     * id always comes first. idSku, warningLevel, clock, lastUpdate and live follow in this order,
     * each only when selected. A selection naming none of them yields just stock_config."id".
     */
    public final String[] columns(FieldSelection fields) {
        LinkedList<String> list = new LinkedList<String>();
        list.add(tableName+".\"id\"");
        if (FieldSelections.includes("idSku", fields))  list.add(tableName+".\"idSku\"");
        if (FieldSelections.includes("warningLevel", fields))  list.add(tableName+".\"warningLevel\"");
        if (FieldSelections.includes("clock", fields))  list.add(tableName+".\"clock\"");
        if (FieldSelections.includes("lastUpdate", fields))  list.add(tableName+".\"lastUpdate\"");
        if (FieldSelections.includes("live", fields))  list.add(tableName+".\"live\"");
        return list.toArray(new String[list.size()]);
    }

    /**
     * Sort keys become stock_config."key" terms in keySet order. Only an Integer value of -1 makes
     * a term DESC, so {clock: -1} gives stock_config."clock" DESC, and a null or empty order gives
     * an empty string.
     */
    public final String orderBy(SortOrder order) {
        String sortOrder = "";
        if (order != null && order.size() > 0) {
            boolean first = true;
            for (String field : order.keySet()) {
                if (!first) {
                    sortOrder += ", ";
                }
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
     * Builds the object from clock, lastUpdate and live through its constructor, then sets id,
     * idSku and warningLevel as fields. Unselected columns and SQL NULL values leave the matching
     * value null.
     */
    public static DAOStockConfigImpl readStockConfig(Cursor cursor, FieldSelection fields) {
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        String idSku = FieldSelections.includes("idSku", fields)     && !cursor.isNull(cursor.getColumnIndex("idSku"))     ? cursor.getString(cursor.getColumnIndex("idSku")) : null;
        // warningLevel is stored text parsed with new BigDecimal; a non-numeric value throws
        // NumberFormatException, which find turns into DataAccessException.
        BigDecimal warningLevel = FieldSelections.includes("warningLevel", fields) && !cursor.isNull(cursor.getColumnIndex("warningLevel")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("warningLevel"))) : null;
        Long clock = FieldSelections.includes("clock", fields)        && !cursor.isNull(cursor.getColumnIndex("clock"))        ? android.support.v4.media.CursorLongs.getLong(cursor, "clock") : null;
        // The long from getScaledLong with factor 1000L becomes the Date's millisecond value.
        Date lastUpdate = FieldSelections.includes("lastUpdate", fields)    && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))    ? new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
        // Any non-zero integer reads as true.
        Boolean live = FieldSelections.includes("live", fields)         && !cursor.isNull(cursor.getColumnIndex("live"))         ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;
        DAOStockConfigImpl stockConfig = new DAOStockConfigImpl(clock, lastUpdate, live);
        stockConfig.id = id;
        stockConfig.idSku = idSku;
        stockConfig.warningLevel = warningLevel;
        return stockConfig;
    }

    /**
     * Appends conditions in a fixed order: ids, idSkus, live, then the clock tests. The i-th ?
     * stays paired with the i-th arg. A null or empty filter returns empty text and no args. A
     * non-null but empty id or idSku array yields 0=1, which matches no row. For idSkus {"s1"} and
     * live false the text is stock_config."idSku" IN (?) AND stock_config."live" = ?.
     */
    public final WhereClause buildWhere(StockConfigFilter filter) {
        List<String> args = new LinkedList<String>();
        String where = "";
        if (filter != null && !filter.isEmpty()) {
            boolean whereFilter = false;
            if (filter.ids != null) {
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += tableName+".\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; i++) {
                        args.add(filter.ids[i]);
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
                whereFilter = true;
            }
            if (filter.idSkus != null) {
                if (whereFilter) {
                    where += " AND ";
                }
                if (filter.idSkus.length == 0) {
                    where += "0=1";
                } else {
                    where += tableName+".\"idSku\" IN (";
                    for (int i = 0; i < filter.idSkus.length; i++) {
                        args.add(filter.idSkus[i]);
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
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
            // clockGreaterThan and clockAfter both add an exclusive lower bound and clockLessThan
            // an inclusive upper one, so clockGreaterThan 3 with clockLessThan 7 keeps integer
            // clocks 4 to 7.
            if (filter.clockGreaterThan != null) {
                if (whereFilter) {
                    where += " AND ";
                }
                where += tableName+".\"clock\" > ?";
                args.add(String.valueOf(filter.clockGreaterThan));
                whereFilter = true;
            }
            if (filter.clockAfter != null) {
                if (whereFilter) {
                    where += " AND ";
                }
                where += tableName+".\"clock\" > ?";
                args.add(String.valueOf(filter.clockAfter));
                whereFilter = true;
            }
            if (filter.clockLessThan != null) {
                if (whereFilter) {
                    where += " AND ";
                }
                where += tableName+".\"clock\" <= ?";
                args.add(String.valueOf(filter.clockLessThan));
                whereFilter = true;
            }
            // clockEquals is the last condition and is ANDed with any bounds above it.
            if (filter.clockEquals != null) {
                if (whereFilter) {
                    where += " AND ";
                }
                where += tableName+".\"clock\" = ?";
                args.add(String.valueOf(filter.clockEquals));
            }
        }
        return new WhereClause(where, args, 0);
    }

    /**
     * Returns all matching rows with their count. Only failures while reading rows are wrapped in
     * DataAccessException, and the finally block closes the cursor on every path.
     */
    @Override
    public final QueryResult find(FieldSelection fields, SortOrder order, StockConfigFilter filter) throws DataAccessException {
        long profileMillis = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            // Because limit is 0, every row from the first on is added to the page.
            Integer limit = 0; // rows skipped before the page starts
            // params to query
            String[] columns = columns(fields);
            WhereClause where = buildWhere(filter);
            String whereClause = where.selection;
            List<String> whereArgs = where.args;
            String[] whereValues = whereArgs.toArray(new String[whereArgs.size()]);
            String orderBy = orderBy(order);
            String table = this.tableName;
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
            cursor.moveToFirst();
            // read current page
            List<DAOStockConfigImpl> page = new ArrayList<DAOStockConfigImpl>(tot);
            try {
                while (!cursor.isAfterLast() && page.size() < tot) {
                    if (actual >= limit) {
                        page.add(readStockConfig(cursor, fields));
                    }
                    actual++;
                    cursor.moveToNext();
                }
                cursor.close();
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
