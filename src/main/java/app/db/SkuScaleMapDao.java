/*
 * Reads rows of the sku_scale_map SQLite table into DAOSkuScaleMapImpl objects for a given column
 * selection, sort order and filter. query turns the FieldSelection into a column list, the
 * SkuScaleMapDto into a WHERE clause with ? placeholders and the SortOrder into an ORDER BY
 * string. It runs them against the database passed to the constructor and maps each cursor row
 * with mapCursorToSkuScaleMap. The same FieldSelection must reach both columns and the mapper,
 * because the mapper reads a column only when its field is selected. The result pairs the cursor's
 * row count with the mapped list.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.scale.entity.impl.DAOSkuScaleMapImpl;

import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import filter.SkuScaleMapDto;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

public final class SkuScaleMapDao {

    /**
     * Log tag whose DEBUG and INFO levels gate the logging branches in query.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Passed in by the caller; nothing in this class opens or closes it.
     */
    public final SQLiteDatabase database;

    public SkuScaleMapDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Runs one SELECT and returns every matching row. The offset is 0 and there is no row limit,
     * so the limit becomes the cursor's count and rows 0 to count-1 are all mapped. Failures while
     * mapping are wrapped in DataAccessException, while failures from building the query or from
     * database.query itself propagate as they are. The cursor is closed in finally whether the
     * call returns or throws.
     */
    public final PagedResult query(FieldSelection fieldSelection, SortOrder sortOrder, SkuScaleMapDto dto) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;
        PagedResult page = null;
        try {
            Integer resultOffset = 0;
            Integer resultRows = null;

            String[] columns = this.columns(fieldSelection);
            WhereClause whereClause = this.buildWhere(dto);
            String where = whereClause.selection;
            // Placeholders and args are appended together in buildWhere, so the i-th array element
            // binds to the i-th ?.
            String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            String orderBy = this.orderBy(sortOrder);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }


            // Group-by and having are null. An empty where or orderBy string leaves that clause
            // out of the SQL, so a null or empty filter reads the whole table.
            cursor = this.database.query("sku_scale_map", columns, where, whereArgs, null, null, orderBy);

            int totalRows = cursor.getCount();
            cursor.moveToFirst();

            if (resultRows == null) {
                resultRows = totalRows;
            }
            List<DAOSkuScaleMapImpl> skuScaleMaps = new ArrayList<>(resultRows);

            try {
                // Stops at the cursor's end or once resultRows items are collected; rows before
                // resultOffset are stepped over without being mapped. Example: 5 rows, offset 0
                // and limit 5 map all five.
                for (int i = 0; !cursor.isAfterLast() && skuScaleMaps.size() < resultRows; i++) {
                    if (i >= resultOffset) {
                        skuScaleMaps.add(mapCursorToSkuScaleMap(cursor, fieldSelection));
                    }
                    cursor.moveToNext();
                }
                cursor.close();
                page = new PagedResult(totalRows, skuScaleMaps);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
            return page;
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
     * Builds one entity from the row the cursor is on; the caller positions the cursor. id is
     * always read, matching columns, which always selects it. Every other property is read only
     * when its field is selected and stays null otherwise, so an unselected column and a SQL NULL
     * look the same. lastUpdate holds seconds and is multiplied by 1000 for Date, e.g. 1700
     * becomes 1700000 ms. live is true for any nonzero integer.
     */
    public static DAOSkuScaleMapImpl mapCursorToSkuScaleMap(Cursor cursor, FieldSelection fieldSelection) {
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        String sku = FieldSelections.isSelected("idSku", fieldSelection) ? (cursor.isNull(cursor.getColumnIndex("idSku")) ? null : cursor.getString(cursor.getColumnIndex("idSku"))) : null;
        String scale = FieldSelections.isSelected("idScale", fieldSelection) ? (cursor.isNull(cursor.getColumnIndex("idScale")) ? null : cursor.getString(cursor.getColumnIndex("idScale"))) : null;
        String value = FieldSelections.isSelected("value", fieldSelection) ? (cursor.isNull(cursor.getColumnIndex("value")) ? null : cursor.getString(cursor.getColumnIndex("value"))) : null;
        Long clock = FieldSelections.isSelected("clock", fieldSelection) ? (cursor.isNull(cursor.getColumnIndex("clock")) ? null : cursor.getLong(cursor.getColumnIndex("clock"))) : null;
        Date lastUpdate = FieldSelections.isSelected("lastUpdate", fieldSelection) ? (cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? null : new Date(cursor.getLong(cursor.getColumnIndex("lastUpdate")) * 1000)) : null;
        Boolean live = FieldSelections.isSelected("live", fieldSelection) ? (cursor.isNull(cursor.getColumnIndex("live")) ? null : cursor.getInt(cursor.getColumnIndex("live")) != 0) : null;
        // clock, lastUpdate and live go through the constructor; id, idSku, idScale and value are
        // assigned to its fields afterwards.
        DAOSkuScaleMapImpl skuScaleMap = new DAOSkuScaleMapImpl(clock, lastUpdate, live);
        skuScaleMap.id = id;
        skuScaleMap.idSku = sku;
        skuScaleMap.idScale = scale;
        skuScaleMap.value = value;
        return skuScaleMap;
    }

    /**
     * Produces the projection in a fixed order, each name table-qualified and quoted, with id
     * always first whatever the selection. The field names tested here must stay in step with
     * those in mapCursorToSkuScaleMap.
     */
    public final String[] columns(FieldSelection fieldSelection) {
        List<String> columns = new LinkedList<>();
        columns.add("sku_scale_map.\"id\"");
        if (FieldSelections.isSelected("idSku", fieldSelection))
            columns.add("sku_scale_map.\"idSku\"");
        if (FieldSelections.isSelected("idScale", fieldSelection))
            columns.add("sku_scale_map.\"idScale\"");
        if (FieldSelections.isSelected("value", fieldSelection))
            columns.add("sku_scale_map.\"value\"");
        if (FieldSelections.isSelected("clock", fieldSelection))
            columns.add("sku_scale_map.\"clock\"");
        if (FieldSelections.isSelected("lastUpdate", fieldSelection))
            columns.add("sku_scale_map.\"lastUpdate\"");
        if (FieldSelections.isSelected("live", fieldSelection))
            columns.add("sku_scale_map.\"live\"");
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Joins the sort keys in the map's key iteration order, each as a quoted sku_scale_map column.
     * Only a value equal to Integer -1 adds DESC; any other value, including a non-Integer, keeps
     * ascending order. Example: idSku→1 then clock→-1 gives sku_scale_map."idSku",
     * sku_scale_map."clock" DESC. Field names enter the SQL text unbound, so they have to be real
     * column names.
     */
    public final String orderBy(SortOrder sortOrder) {
        String orderBy = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            boolean first = true;
            for (String field : sortOrder.keySet()) {
                if (!first) orderBy += ", ";
                orderBy += "sku_scale_map.\"" + field + "\"";
                if (sortOrder.get(field) instanceof Integer) {
                    if (((Integer) sortOrder.get(field)).equals(-1))
                        orderBy += " DESC";
                }
                first = false;
            }
        }
        return orderBy;
    }

    /**
     * Joins the filters that are present with AND, in a fixed order, and keeps an args list
     * parallel to the ? placeholders. A null or empty dto gives an empty string and no args, so
     * nothing is filtered. Example: ids {"a","b"} and idScale 7 give sku_scale_map."id" IN (?,?)
     * AND sku_scale_map."idScale" = ? with args [a, b, 7].
     */
    public final WhereClause buildWhere(SkuScaleMapDto dto) {
        final String filler = "?";
        String where = "";
        List<String> args = new LinkedList<>();
        if (dto != null && !dto.isEmpty()) {
            boolean and = false;

            if (dto.ids != null) {
                and = true;
                // A non-null but empty array matches no rows through 0=1, since SQL has no empty
                // IN list; idSkus and values follow the same rule.
                if (dto.ids.length == 0) where += "0=1";
                else {
                    where += "sku_scale_map.\"id\" IN (";
                    for (int i = 0; i < dto.ids.length; i++) {
                        if (i > 0) where += ",";
                        where += filler;
                        args.add(dto.ids[i]);
                    }
                    where += ")";
                }
            }
            if (dto.idScale != null) {
                if (and) where += " AND ";
                and = true;

                where += "sku_scale_map.\"idScale\" = " + filler;
                args.add(dto.idScale.toString());
            }
            if (dto.idSkus != null) {
                if (and) where += " AND ";
                and = true;

                if (dto.idSkus.length == 0) where += "0=1";
                else {
                    where += "sku_scale_map.\"idSku\" IN (";
                    for (int i = 0; i < dto.idSkus.length; i++) {
                        if (i > 0) where += ",";
                        where += filler;
                        args.add(dto.idSkus[i]);
                    }
                    where += ")";
                }
            }
            if (dto.value != null) {
                if (and) where += " AND ";
                and = true;

                where += "sku_scale_map.\"value\" = " + filler;
                args.add(dto.value.toString());
            }
            if (dto.values != null) {
                if (and) where += " AND ";
                and = true;

                if (dto.values.length == 0) where += "0=1";
                else {
                    where += "sku_scale_map.\"value\" IN (";
                    for (int i = 0; i < dto.values.length; i++) {
                        if (i > 0) where += ",";
                        where += filler;
                        args.add(dto.values[i]);
                    }
                    where += ")";
                }
            }
            // clock and clockFrom both add the same exclusive lower bound, so setting both applies
            // two such conditions.
            if (dto.clock != null) {
                if (and) where += " AND ";
                and = true;

                where += "sku_scale_map.\"clock\" > " + filler;
                args.add(dto.clock.toString());
            }
            if (dto.live != null) {
                if (and) where += " AND ";
                and = true;

                where += "sku_scale_map.\"live\" = " + filler;
                // BindArgs.addBoolean is handed the args list right after this placeholder is
                // written, so its value follows the earlier args.
                BindArgs.addBoolean(dto.live, args);
            }
            if (dto.clockFrom != null) {
                if (and) where += " AND ";
                and = true;

                where += "sku_scale_map.\"clock\" > " + filler;
                args.add(dto.clockFrom.toString());
            }
            if (dto.clockTo != null) {
                if (and) where += " AND ";
                and = true;

                where += "sku_scale_map.\"clock\" <= " + filler;
                // Together with clockFrom this selects the half-open range (clockFrom, clockTo].
                args.add(dto.clockTo.toString());
            }
            if (dto.clockExact != null) {
                if (and) where += " AND ";

                where += "sku_scale_map.\"clock\" = " + filler;
                args.add(dto.clockExact.toString());
            }
        }
        return new WhereClause(where, args, 0);
    }

}
