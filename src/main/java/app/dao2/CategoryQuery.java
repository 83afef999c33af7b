/*
 * Reads rows of the category table from an Android SQLite database and maps them to
 * DAOCategoryImpl objects. query is the entry point: it asks buildColumns for the selected
 * columns, buildWhere for a parameterised selection with its bind arguments, buildOrderBy for the
 * ordering and resolveTable for the table name, then runs one SQLiteDatabase query and converts
 * each row with readCategory using the same FieldSelection. readCategory only reads a column when
 * the selection contains it, so buildColumns and readCategory must name the same fields for a
 * given selection. Every SQL fragment is qualified with the tableName field set in the
 * constructor.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.c_2;
import androidx.appcompat.widget.o0_2;
import androidx.appcompat.widget.BindPlaceholders;

import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOCategoryImpl;

import paging.PagedResult;
import dao.CategoryDao;
import app.dal.filter.ItemIdFilter;
import app.dal.filter.ItemSearchFilter;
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

public class CategoryQuery implements CategoryDao {

    /**
     * Log tag passed to Log.isLoggable in query to decide whether the debug and info branches run.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    public final SQLiteDatabase database;
    /**
     * Always "category" after construction; it is the query table, passed through resolveTable,
     * and the qualifier in every column, ORDER BY and WHERE fragment.
     */
    public final String tableName;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Keeps the given database for every query; no connection is opened or closed here, so its
     * lifetime belongs to the caller.
     */
    public CategoryQuery(SQLiteDatabase database) {
        this.database = database;
        this.tableName = "category";
    }

    /**
     * Builds one DAOCategoryImpl from the cursor's current row, which the caller must position
     * first. id is read whenever its value is non-null, regardless of the selection; every other
     * field stays null unless select contains it and the column is non-null. Integer columns
     * holding flags become Boolean, with any non-zero value read as true, so 2 maps to true as
     * well. A field named in select but missing from the cursor makes getColumnIndex return -1, so
     * select must match what buildColumns produced.
     */
    public static DAOCategoryImpl readCategory(Cursor rs, FieldSelection select) {
        String id = rs.isNull(rs.getColumnIndex("id")) ? null : rs.getString(rs.getColumnIndex("id"));
        String description = (FieldSelections.contains("description", select) && !rs.isNull(rs.getColumnIndex("description"))) ? rs.getString(rs.getColumnIndex("description")) : null;
        Boolean local = (FieldSelections.contains("local", select) && !rs.isNull(rs.getColumnIndex("local"))) ? rs.getInt(rs.getColumnIndex("local")) != 0 : null;
        String externalId = (FieldSelections.contains("externalId", select) && !rs.isNull(rs.getColumnIndex("externalId"))) ? rs.getString(rs.getColumnIndex("externalId")) : null;
        Integer position = (FieldSelections.contains("position", select) && !rs.isNull(rs.getColumnIndex("position"))) ? android.support.v4.media.CursorLongs.getInt(rs, "position") : null;
        Boolean ristoEnabled = (FieldSelections.contains("ristoEnabled", select) && !rs.isNull(rs.getColumnIndex("ristoEnabled"))) ? rs.getInt(rs.getColumnIndex("ristoEnabled")) != 0 : null;
        Boolean inItemList = (FieldSelections.contains("inItemList", select) && !rs.isNull(rs.getColumnIndex("inItemList"))) ? rs.getInt(rs.getColumnIndex("inItemList")) != 0 : null;
        Boolean enableForSale = (FieldSelections.contains("enableForSale", select) && !rs.isNull(rs.getColumnIndex("enableForSale"))) ? rs.getInt(rs.getColumnIndex("enableForSale")) != 0 : null;
        Boolean visibleInItemList = (FieldSelections.contains("visibleInItemList", select) && !rs.isNull(rs.getColumnIndex("visibleInItemList"))) ? rs.getInt(rs.getColumnIndex("visibleInItemList")) != 0 : null;
        Boolean enableForECommerce = (FieldSelections.contains("enableForECommerce", select) && !rs.isNull(rs.getColumnIndex("enableForECommerce"))) ? rs.getInt(rs.getColumnIndex("enableForECommerce")) != 0 : null;
        Boolean enableForMobileCommerce = (FieldSelections.contains("enableForMobileCommerce", select) && !rs.isNull(rs.getColumnIndex("enableForMobileCommerce"))) ? rs.getInt(rs.getColumnIndex("enableForMobileCommerce")) != 0 : null;
        Boolean enableForSelfOrderMenu = (FieldSelections.contains("enableForSelfOrderMenu", select) && !rs.isNull(rs.getColumnIndex("enableForSelfOrderMenu"))) ? rs.getInt(rs.getColumnIndex("enableForSelfOrderMenu")) != 0 : null;
        Boolean enableForKiosk = (FieldSelections.contains("enableForKiosk", select) && !rs.isNull(rs.getColumnIndex("enableForKiosk"))) ? rs.getInt(rs.getColumnIndex("enableForKiosk")) != 0 : null;
        String imageUrl = (FieldSelections.contains("imageUrl", select) && !rs.isNull(rs.getColumnIndex("imageUrl"))) ? rs.getString(rs.getColumnIndex("imageUrl")) : null;
        Integer mobileCommercePosition = (FieldSelections.contains("mobileCommercePosition", select) && !rs.isNull(rs.getColumnIndex("mobileCommercePosition"))) ? android.support.v4.media.CursorLongs.getInt(rs, "mobileCommercePosition") : null;
        String localizedDescription = (FieldSelections.contains("localizedDescription", select) && !rs.isNull(rs.getColumnIndex("localizedDescription"))) ? rs.getString(rs.getColumnIndex("localizedDescription")) : null;
        Long clock = (FieldSelections.contains("clock", select) && !rs.isNull(rs.getColumnIndex("clock"))) ? android.support.v4.media.CursorLongs.getLong(rs, "clock") : null;
        // lastUpdate comes from the CursorDates helper called with a scale of 1000; the Date is
        // built from whatever long it returns, which Date treats as milliseconds since the epoch.
        Date lastUpdate = (FieldSelections.contains("lastUpdate", select) && !rs.isNull(rs.getColumnIndex("lastUpdate"))) ?
                new Date(android.support.v4.media.CursorDates.getScaledLong(rs, "lastUpdate", 1000L)) : null;
        Boolean live = (FieldSelections.contains("live", select) && !rs.isNull(rs.getColumnIndex("live"))) ? rs.getInt(rs.getColumnIndex("live")) != 0 : null;
        // Arguments follow the constructor's positional order, so adding a column means adding it
        // here, in buildColumns and in the reads above.
        return new DAOCategoryImpl(id, description, local, externalId, position, ristoEnabled, inItemList, enableForSale, visibleInItemList, enableForECommerce, enableForMobileCommerce, enableForSelfOrderMenu, enableForKiosk, imageUrl, mobileCommercePosition, localizedDescription, clock, lastUpdate, live);
    }

    /**
     * Runs the full query and returns every matching row together with the row count. Failures
     * while building the SQL or inside database.query reach the caller as thrown, while any
     * Throwable during row reading is wrapped in DataAccessException; in both cases the finally
     * block closes the cursor if it was opened.
     */
    @Override
    public final PagedResult query(FieldSelection select, SortOrder order, ItemSearchFilter filter) throws DataAccessException {
        final Long startTime = System.currentTimeMillis();
        Cursor rs = null;
        try {
            // offset is 0, so the current >= offset check below accepts every row from the first
            // onwards; raising it would skip that many leading rows while count still reports the
            // full total.
            Integer offset = 0;
            String[] columns = this.buildColumns(select);
            WhereClause where = this.buildWhere(filter);
            String whereSql = where.selection;
            // Bind arguments are passed in list order, which must match the order of the ?
            // placeholders in whereSql.
            String[] whereArgs = where.args.toArray(new String[where.args.size()]);
            String orderBySql = this.buildOrderBy(order);
            String tableName = resolveTable(this.tableName);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", whereSql);
                String.format("orderBy: %s", orderBySql);
            }
            rs = database.query(tableName, columns, whereSql, whereArgs, null, null, orderBySql);
            // getCount is the number of rows in the result; it sizes the list, caps the loop and
            // becomes the total in PagedResult. With no matching rows it is 0, moveToFirst finds
            // no row and an empty list is returned.
            Integer count = rs.getCount();
            Integer current = 0;
            rs.moveToFirst();
            List<DAOCategoryImpl> result = new ArrayList<>(count);
            try {
                // Stops at the cursor end or once count rows are collected; for example 5 rows
                // with offset 0 read rows 0 to 4 and return PagedResult(5, five categories).
                while (!rs.isAfterLast() && result.size() < count) {
                    if (current >= offset) {
                        result.add(readCategory(rs, select));
                    }
                    current++;
                    rs.moveToNext();
                }
                rs.close();
                return new PagedResult<DAOCategoryImpl>(count, result);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (rs != null) {
                rs.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                final Long endTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Returns the column list for database.query: id first in every case, then each selected field
     * in a fixed order. id is requested whatever the selection holds, which readCategory relies on
     * since it reads id without checking the selection.
     */
    public String[] buildColumns(FieldSelection select) {
        LinkedList<String> columns = new LinkedList<>();
        StringBuilder sql = new StringBuilder();
        String tableName = this.tableName;
        BindPlaceholders.addColumn(sql, tableName, ".\"id\"", columns);
        if (FieldSelections.contains("description", select)) {
            l_2.addColumn(tableName, ".\"description\"", columns);
        }
        if (FieldSelections.contains("local", select)) {
            l_2.addColumn(tableName, ".\"local\"", columns);
        }
        if (FieldSelections.contains("externalId", select)) {
            l_2.addColumn(tableName, ".\"externalId\"", columns);
        }
        if (FieldSelections.contains("position", select)) {
            l_2.addColumn(tableName, ".\"position\"", columns);
        }
        if (FieldSelections.contains("ristoEnabled", select)) {
            l_2.addColumn(tableName, ".\"ristoEnabled\"", columns);
        }
        if (FieldSelections.contains("inItemList", select)) {
            l_2.addColumn(tableName, ".\"inItemList\"", columns);
        }
        if (FieldSelections.contains("enableForSale", select)) {
            l_2.addColumn(tableName, ".\"enableForSale\"", columns);
        }
        if (FieldSelections.contains("visibleInItemList", select)) {
            l_2.addColumn(tableName, ".\"visibleInItemList\"", columns);
        }
        if (FieldSelections.contains("enableForECommerce", select)) {
            l_2.addColumn(tableName, ".\"enableForECommerce\"", columns);
        }
        if (FieldSelections.contains("enableForMobileCommerce", select)) {
            l_2.addColumn(tableName, ".\"enableForMobileCommerce\"", columns);
        }
        if (FieldSelections.contains("enableForSelfOrderMenu", select)) {
            l_2.addColumn(tableName, ".\"enableForSelfOrderMenu\"", columns);
        }
        if (FieldSelections.contains("enableForKiosk", select)) {
            l_2.addColumn(tableName, ".\"enableForKiosk\"", columns);
        }
        if (FieldSelections.contains("imageUrl", select)) {
            l_2.addColumn(tableName, ".\"imageUrl\"", columns);
        }
        if (FieldSelections.contains("mobileCommercePosition", select)) {
            l_2.addColumn(tableName, ".\"mobileCommercePosition\"", columns);
        }
        if (FieldSelections.contains("localizedDescription", select)) {
            l_2.addColumn(tableName, ".\"localizedDescription\"", columns);
        }
        if (FieldSelections.contains("clock", select)) {
            l_2.addColumn(tableName, ".\"clock\"", columns);
        }
        if (FieldSelections.contains("lastUpdate", select)) {
            l_2.addColumn(tableName, ".\"lastUpdate\"", columns);
        }
        if (FieldSelections.contains("live", select)) {
            l_2.addColumn(tableName, ".\"live\"", columns);
        }
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Turns the SortOrder map into an ORDER BY fragment without the keyword: one table-qualified,
     * quoted field per key in the map's key order, joined by commas. Only a value that is an
     * Integer equal to -1 adds DESC; any other value, including a Long -1 or the String "-1",
     * sorts ascending. A null or empty order returns the empty string, which database.query treats
     * as no ordering.
     */
    public String buildOrderBy(SortOrder order) {
        String sql = "";
        String tableName = this.tableName;
        if (order != null && order.size() > 0) {
            boolean empty = true;
            for (String field : order.keySet()) {
                if (!empty) {
                    sql = l_2.concat(sql, ", ");
                }
                sql = android.support.v4.media.a_2.appendAll(l_2.newBuilder(sql), tableName, ".\"", field, "\"");
                if (order.get(field) instanceof Integer && order.get(field).equals(-1)) {
                    sql = l_2.concat(sql, " DESC");
                }
                empty = false;
            }
        }
        return sql;
    }

    /**
     * query passes the table name through here before querying; this version returns it unchanged,
     * and since the method is public and not final a subclass can return another name.
     */
    public String resolveTable(String name) {
        return name;
    }

    /**
     * Builds the WHERE selection and its bind arguments from the filter. A null or empty filter
     * gives an empty selection and no arguments, so every row is returned. Each non-null filter
     * field adds one condition, joined by AND in the fixed order below; the filter fields differ
     * from the columns they test, e.g. active tests live, visible tests local, enabled tests
     * ristoEnabled, code tests description with LIKE, and the price and quantity bounds all test
     * clock.
     */
    public WhereClause buildWhere(ItemSearchFilter filter) {
        LinkedList<String> params = new LinkedList<>();
        boolean empty = true; // Are query fields empty? Is true if there is no where clause
        String tableName = this.tableName;
        String sql = "";
        if (filter != null && !filter.isEmpty()) {
            if (filter.ids != null) { // Perform an "IN" search
                // An empty ids array differs from a null one: null adds no id condition, while an
                // empty array yields 0=1, which matches no row.
                if (filter.ids.length == 0) {
                    sql = "0=1"; // Query is empty => No result
                } else { // Query produces at least 1 result
                    sql = android.support.v4.media.a_2.concat("", tableName, ".\"id\" IN (");
                    // Writes one ? per id, with a comma before each but the first, so three ids
                    // give ?,?,?.
                    for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], params, i, 1)) {
                        if (i > 0) {
                            sql = l_2.concat(sql, ",");
                        }
                        sql = l_2.concat(sql, "?");
                    }
                    sql = l_2.concat(sql, ")");
                }
                // Set even in the 0=1 case, so later conditions are joined to it with AND and the
                // whole selection still matches nothing.
                empty = false;
            }
            if (filter.code != null) {
                if (!empty) {
                    sql = l_2.concat(sql, " AND ");
                }
                sql = c_2.concat(sql, tableName, ".\"description\" LIKE ?");
                // The code value is bound as written, with no % added, so LIKE matches the whole
                // description; only _ and % inside the value act as wildcards, and SQLite's LIKE
                // ignores ASCII case.
                params.add(String.valueOf(filter.code));
                empty = false;
            }
            if (filter.active != null) {
                if (!empty) {
                    sql = l_2.concat(sql, " AND ");
                }
                sql = c_2.concat(sql, tableName, ".\"live\" = ?");
                BindArgs.addBooleanArg(filter.active, params);
                empty = false;
            }
            if (filter.visible != null) {
                if (!empty) {
                    sql = l_2.concat(sql, " AND ");
                }
                sql = c_2.concat(sql, tableName, ".\"local\" = ?");
                BindArgs.addBooleanArg(filter.visible, params);
                empty = false;
            }
            if (filter.enabled != null) {
                if (!empty) {
                    sql = l_2.concat(sql, " AND ");
                }
                sql = c_2.concat(sql, tableName, ".\"ristoEnabled\" = ?");
                BindArgs.addBooleanArg(filter.enabled, params);
                empty = false;
            }
            if (filter.fromPrice != null) {
                if (!empty) {
                    sql = l_2.concat(sql, " AND ");
                }
                // The price and quantity bounds are bound through String.valueOf, so a number such
                // as 10 is sent as the text "10" and compared against clock.
                sql = c_2.concat(sql, tableName, ".\"clock\" > ?");
                params.add(String.valueOf(filter.fromPrice));
                empty = false;
            }
            if (filter.toPrice != null) {
                if (!empty) {
                    sql = l_2.concat(sql, " AND ");
                }
                sql = c_2.concat(sql, tableName, ".\"clock\" > ?");
                params.add(String.valueOf(filter.toPrice));
                empty = false;
            }
            if (filter.fromQuantity != null) {
                if (!empty) {
                    sql = l_2.concat(sql, " AND ");
                }
                sql = c_2.concat(sql, tableName, ".\"clock\" <= ?");
                params.add(String.valueOf(filter.fromQuantity));
                empty = false;
            }
            if (filter.toQuantity != null) {
                if (!empty) {
                    sql = l_2.concat(sql, " AND ");
                }
                sql = c_2.concat(sql, tableName, ".\"clock\" = ?");
                params.add(String.valueOf(filter.toQuantity));
                empty = false;
            }
            if (filter.tags != null) { // Perform an "IN" search
                if (!empty) {
                    sql = l_2.concat(sql, " AND ");
                }
                if (filter.tags.length == 0) { // Query is empty => No result
                    // Unlike the ids case, this 0=1 is appended after any earlier conditions
                    // rather than replacing sql, so they are kept, though the AND makes the whole
                    // selection match nothing.
                    sql = l_2.concat(sql, "0=1"); // Query is empty => No result
                } else { // Query produces at least 1 result
                    sql = c_2.concat(sql, tableName, ".\"externalId\" IN (");
                    for (int i = 0; i < filter.tags.length; i = o0_2.addBindArg(filter.tags[i], params, i, 1)) {
                        if (i > 0) {
                            sql = l_2.concat(sql, ",");
                        }
                        sql = l_2.concat(sql, "?");
                    }
                    sql = l_2.concat(sql, ")");
                }
                empty = false;
            }
            if (filter.taxable != null) {
                if (!empty) {
                    sql = l_2.concat(sql, " AND ");
                }
                sql = c_2.concat(sql, tableName, ".\"inItemList\" = ?");
                BindArgs.addBooleanArg(filter.taxable, params);
                empty = false;
            }
            if (filter.discountable != null) {
                if (!empty) {
                    sql = l_2.concat(sql, " AND ");
                }
                sql = c_2.concat(sql, tableName, ".\"enableForSale\" = ?");
                BindArgs.addBooleanArg(filter.discountable, params);
                empty = false;
            }
            if (filter.deleted != null) {
                if (!empty) {
                    sql = l_2.concat(sql, " AND ");
                }
                sql = c_2.concat(sql, tableName, ".\"visibleInItemList\" = ?");
                BindArgs.addBooleanArg(filter.deleted, params);
                empty = false;
            }
            // The sub-filter becomes one parenthesised group so its OR cannot bind across the
            // surrounding AND conditions. It is added only when the ItemIdFilter has ids or
            // enabled set, so the parentheses are never empty; a sub-filter of any other type
            // fails the cast with ClassCastException.
            if (filter.subFilter != null && (((ItemIdFilter) filter.subFilter).ids != null || ((ItemIdFilter) filter.subFilter).enabled != null)) {
                if (!empty) {
                    sql = l_2.concat(sql, " AND ");
                }
                sql = l_2.concat(sql, "(");

                // Nested condition: ids OR local flag
                ItemIdFilter subFilter = (ItemIdFilter) filter.subFilter;
                boolean subEmpty = true;
                if (subFilter.ids != null) { // Perform an "IN" search
                    if (subFilter.ids.length == 0) { // Query is empty => No result
                        sql = l_2.concat(sql, "0=1"); // Query is empty => No result
                    } else { // Query produces at least 1 result
                        sql = c_2.concat(sql, tableName, ".\"id\" IN (");
                        for (int i = 0; i < subFilter.ids.length; i = o0_2.addBindArg(subFilter.ids[i], params, i, 1)) {
                            if (i > 0) {
                                sql = l_2.concat(sql, ",");
                            }
                            sql = l_2.concat(sql, "?");
                        }
                        sql = l_2.concat(sql, ")");
                    }
                    subEmpty = false;
                }
                // If ids is an empty array and enabled is set, the group reads 0=1 OR the local
                // test, so only the local flag decides.
                if (subFilter.enabled != null) {
                    if (!subEmpty) {
                        sql = l_2.concat(sql, " OR ");
                    }
                    sql = c_2.concat(sql, tableName, ".\"local\" = ?");
                    BindArgs.addBooleanArg(subFilter.enabled, params);
                }

                sql = l_2.concat(sql, ")");
                empty = false;
            }
            if (filter.sellable != null) {
                if (!empty) {
                    sql = l_2.concat(sql, " AND ");
                }
                sql = c_2.concat(sql, tableName, ".\"enableForSelfOrderMenu\" = ?");
                BindArgs.addBooleanArg(filter.sellable, params);
                empty = false;
            }
            if (filter.stockable != null) {
                if (!empty) {
                    sql = l_2.concat(sql, " AND ");
                }
                sql = c_2.concat(sql, tableName, ".\"enableForKiosk\" = ?");
                BindArgs.addBooleanArg(filter.stockable, params);
            }

        } // Else filter is empty => No condition on the query (select all items from database mapped on resource)

        // params holds the bind values in placeholder order; query turns it into the String[]
        // passed to database.query alongside this selection.
        return new WhereClause(sql, params, 0);
    }

}
