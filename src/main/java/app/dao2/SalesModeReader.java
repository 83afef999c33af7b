/*
 * Reads rows of the sales_mode table into DAOSalesModeImpl objects for the SalesModeSource
 * interface. query builds three pieces, a column list from the field selection, a WHERE clause
 * with positional bind arguments from the filter and an ORDER BY string from the sort order,
 * passes them to SQLiteDatabase.query, then walks the cursor and converts each row with
 * readSalesMode. buildColumns and readSalesMode consult the same FieldSelection, so a column is
 * read from the cursor only when it was also put in the column list. The id column is in both
 * paths regardless of the selection. The only state is the database handle given to the
 * constructor.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.DAOSalesMode;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOSalesModeImpl;

import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;

import app.dal.filter.ModifierFilter;

import datasource.SalesModeSource;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SalesModeReader implements SalesModeSource {

    public static final String TAG = "SQLITE_RETRIEVE";
    /**
     * Handle used by query; the reader never opens or closes it, so its lifetime belongs to
     * whoever passed it in.
     */
    public final SQLiteDatabase database;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public SalesModeReader(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Converts the cursor's current row, so the caller must have positioned the cursor on a row
     * first. Each optional column is read only when the selection requests it and the cell is not
     * SQL NULL; otherwise the field stays null, so an unselected column and a stored NULL look the
     * same to callers. Columns are looked up by bare name with getColumnIndex on every access.
     */
    public static DAOSalesModeImpl readSalesMode(Cursor cursor, FieldSelection selection) {
        // id is read without consulting the selection, matching buildColumns, which puts id into
        // every column list.
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));

        String description =
                FieldSelections.isSelected("description", selection) &&
                        !cursor.isNull(cursor.getColumnIndex("description")) ?
                        cursor.getString(cursor.getColumnIndex("description")) : null;

        // SQLite has no boolean type, so the flag comes back as an integer and any non-zero value
        // maps to true: 1 or 2 give TRUE, 0 gives FALSE. live below follows the same rule.
        Boolean local =
                FieldSelections.isSelected("local", selection) &&
                        !cursor.isNull(cursor.getColumnIndex("local")) ?
                        cursor.getInt(cursor.getColumnIndex("local")) != 0 : null;

        String salesModeType =
                FieldSelections.isSelected("salesModeType", selection) &&
                        !cursor.isNull(cursor.getColumnIndex("salesModeType")) ?
                        cursor.getString(cursor.getColumnIndex("salesModeType")) : null;

        String idDepartment =
                FieldSelections.isSelected("idDepartment", selection) &&
                        !cursor.isNull(cursor.getColumnIndex("idDepartment")) ?
                        cursor.getString(cursor.getColumnIndex("idDepartment")) : null;

        String externalId =
                FieldSelections.isSelected("externalId", selection) &&
                        !cursor.isNull(cursor.getColumnIndex("externalId")) ?
                        cursor.getString(cursor.getColumnIndex("externalId")) : null;

        // clock is read by column name through the CursorLongs helper rather than through
        // getColumnIndex as the other columns are.
        Long clock =
                FieldSelections.isSelected("clock", selection) &&
                        !cursor.isNull(cursor.getColumnIndex("clock")) ?
                        CursorLongs.getLong(cursor,"clock") : null;

        // lastUpdate is stored in seconds
        Date lastUpdate =
                FieldSelections.isSelected("lastUpdate", selection) &&
                        !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ?
                        new Date(CursorDates.getScaledLong(cursor,"lastUpdate",1000L)) : null;

        Boolean live =
                FieldSelections.isSelected("live", selection) &&
                        !cursor.isNull(cursor.getColumnIndex("live")) ?
                        cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;
        // clock, lastUpdate and live go through the constructor, while the remaining fields are
        // assigned directly afterwards; unselected ones are left null.
        DAOSalesModeImpl cachingObject = new DAOSalesModeImpl(clock, lastUpdate, live);
        cachingObject.id = id;
        cachingObject.description = description;
        cachingObject.local = local;
        cachingObject.salesModeType = salesModeType;
        cachingObject.idDepartment = idDepartment;
        cachingObject.externalId = externalId;
        return cachingObject;
    }

    @Override
    public PagedResult query(FieldSelection selection,
                                        SortOrder order,
                                        ModifierFilter filter) throws DataAccessException {

        long t1 = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            // With offset at 0 and limit set to the row count below, the loop converts every row
            // the query returned.
            Integer offset = 0;

            // An empty WHERE or ORDER BY string adds no clause to the query, so a null filter or
            // sort order means all rows in table order.
            String[] columns = buildColumns(selection);
            WhereClause whereClause = buildWhere(filter);
            String whereCondition = whereClause.selection;
            List<String> bindArg = whereClause.args;
            String sortOrderClause = buildOrderBy(order);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", whereCondition);
                String.format("orderBy: %s", sortOrderClause);
            }
            // Bind values are passed in the order their ? placeholders were appended by
            // buildWhere, so the i-th value binds to the i-th placeholder.
            cursor =
                    database.query(
                            "sales_mode",
                            columns,
                            whereCondition,
                            bindArg.toArray(new String[0]),
                            null,
                            null,
                            sortOrderClause);
            // totalCount is the number of matching rows and becomes the total reported in the
            // PagedResult. On an empty result, moveToFirst leaves isAfterLast true, so the loop
            // never runs and an empty list is returned.
            int totalCount = cursor.getCount();
            cursor.moveToFirst();

            Integer limit = totalCount;
            List<DAOSalesMode> result = new ArrayList<>(limit);
            int i = 0;
            try {
                // i counts every row visited, so rows before offset are stepped over without
                // conversion; with an offset of 2 over 5 rows, rows 2, 3 and 4 would be converted.
                while (!cursor.isAfterLast() && result.size() < limit) {
                    if (i >= offset) {
                        result.add(readSalesMode(cursor, selection));
                    }
                    i++;
                    cursor.moveToNext();
                }
            } catch (Throwable ex) {
                // Any failure while converting rows, including runtime exceptions from the cursor,
                // reaches callers as the single checked DataAccessException.
                throw new DataAccessException(ex);
            } finally {
                cursor.close();
            }
            return new PagedResult(totalCount, result);
        } finally {
            // cursor is still null if building the clauses or database.query threw, hence the
            // check.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                long t2 = System.currentTimeMillis();
            }
        }
    }

    /**
     * Returns table-qualified, double-quoted column names in a fixed order with id first, so at
     * least one column is always selected. A selection of description and live gives
     * sales_mode."id", sales_mode."description", sales_mode."live".
     */
    public String[] buildColumns(FieldSelection selection) {
        List<String> fields = new LinkedList<>();
        fields.add("sales_mode.\"id\"");
        if (FieldSelections.isSelected("description", selection)) {
            fields.add("sales_mode.\"description\"");
        }
        if (FieldSelections.isSelected("local", selection)) {
            fields.add("sales_mode.\"local\"");
        }
        if (FieldSelections.isSelected("salesModeType", selection)) {
            fields.add("sales_mode.\"salesModeType\"");
        }
        if (FieldSelections.isSelected("idDepartment", selection)) {
            fields.add("sales_mode.\"idDepartment\"");
        }
        if (FieldSelections.isSelected("externalId", selection)) {
            fields.add("sales_mode.\"externalId\"");
        }
        if (FieldSelections.isSelected("clock", selection)) {
            fields.add("sales_mode.\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", selection)) {
            fields.add("sales_mode.\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", selection)) {
            fields.add("sales_mode.\"live\"");
        }
        return fields.toArray(new String[0]);
    }

    /**
     * Concatenates one condition per non-null filter field, joined by AND, and collects bind
     * values in placeholder order. A null or empty filter yields an empty string and no arguments.
     * For ids {"a","b"} with active set, the result is sales_mode."id" IN (?,?) AND
     * sales_mode."live" = ?, with arguments a, b and then the value added by
     * BindArgs.addBooleanArg.
     */
    public WhereClause buildWhere(ModifierFilter filter) {
        List<String> bindArg = new LinkedList<>();

        String where = "";

        boolean hasCondition = false;

        if (filter != null && !filter.isEmpty()) {
            if (filter.ids != null) {
                // An empty id array becomes 0=1, so the filter matches no rows instead of being
                // dropped and matching everything.
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "sales_mode.\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        bindArg.add(filter.ids[i]);
                    }
                    where += ")";
                }
                // Tells every later condition to prepend AND; the ids block comes first, so it
                // never needs one itself.
                hasCondition = true;
            }
            if (filter.active != null) {
                if (hasCondition) {
                    where += " AND ";
                }
                where += "sales_mode.\"live\" = ?";
                BindArgs.addBooleanArg(filter.active, bindArg);
                hasCondition = true;
            }
            if (filter.fromPrice != null) {
                if (hasCondition) {
                    where += " AND ";
                }
                where += "sales_mode.\"clock\" > ?";
                // Numeric filter values are bound as text through String.valueOf; a fromPrice of 5
                // binds "5".
                bindArg.add(String.valueOf(filter.fromPrice));
                hasCondition = true;
            }
            if (filter.toPrice != null) {
                if (hasCondition) {
                    where += " AND ";
                }
                where += "sales_mode.\"clock\" > ?";
                bindArg.add(String.valueOf(filter.toPrice));
                hasCondition = true;
            }
            if (filter.fromQuantity != null) {
                if (hasCondition) {
                    where += " AND ";
                }
                where += "sales_mode.\"clock\" <= ?";
                bindArg.add(String.valueOf(filter.fromQuantity));
                hasCondition = true;
            }
            if (filter.toQuantity != null) {
                if (hasCondition) {
                    where += " AND ";
                }
                where += "sales_mode.\"clock\" = ?";
                bindArg.add(String.valueOf(filter.toQuantity));
                hasCondition = true;
            }
            // names is the last condition, so it needs AND only when something came before, and it
            // does not set hasCondition. An empty names array becomes 0=1 in the same way as ids.
            if (filter.names != null) {
                if (hasCondition) {
                    where += " AND ";
                }
                if (filter.names.length == 0) {
                    where += "0=1";
                } else {
                    where += "sales_mode.\"salesModeType\" IN (";
                    for (int i = 0; i < filter.names.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        bindArg.add(filter.names[i]);
                    }
                    where += ")";
                }
            }
        }

        return new WhereClause(where, bindArg, 0);
    }

    /**
     * Joins each key of the sort order as a qualified column in keySet iteration order, which sets
     * the sort priority. DESC is added only when the value is the Integer -1; any other value, a
     * Long -1 included, keeps ascending order. A sort order iterating description with -1 and then
     * id with 1 gives sales_mode."description" DESC, sales_mode."id".
     */
    public String buildOrderBy(SortOrder order) {
        String orderByClause = "";
        if (order != null && order.size() > 0) {
            boolean firstAdded = true;
            for (String name : order.keySet()) {
                if (!firstAdded) {
                    orderByClause += ", ";
                }
                orderByClause += "sales_mode.\"" + name + "\"";
                if (order.get(name) instanceof Integer && order.get(name).equals(-1)) {
                    orderByClause += " DESC";
                }
                firstAdded = false;
            }
        }

        return orderByClause;
    }
}
