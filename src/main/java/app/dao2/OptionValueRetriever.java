/*
 * Reads rows of the `option_value` table into `DAOOptionValueImpl` objects. `query` builds the
 * column list from the `FieldSelection`, the WHERE clause and arguments from the `SkuFilter2`, and
 * the ORDER BY from the `SortOrder`. It runs them on the database passed to the constructor and
 * turns each cursor row into an entity with `readOptionValue`. The same `FieldSelection` drives
 * both `buildColumns` and `readOptionValue`, so only columns that were fetched are read back.
 * Errors while reading rows surface as `DataAccessException`, and the cursor is closed on the
 * error path.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.enumeration.ValueType;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOOptionValueImpl;

import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;

import androidx.fragment.app.l_2;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import app.dal.filter.SkuFilter2;
import paging.PagedResult;
import retrieval.OptionValueQuery;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class OptionValueRetriever implements OptionValueQuery {
    public static final String TAG = "SQLITE_RETRIEVE";
    /**
     * Supplied once through the constructor. It is the only database this retriever queries.
     */
    public final SQLiteDatabase database;

    static {
        // Built and discarded; no field keeps this formatter.
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public OptionValueRetriever(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns every matching row in one `PagedResult`, whose first value is the number of matching
     * rows.
     */
    @Override
    public final PagedResult query(FieldSelection fieldSelection, SortOrder sortOrder, SkuFilter2 skuFilter) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;
        try {
            // Offset stays 0 and the limit is set to the row count, so the loop below skips no
            // rows and stops only at the cursor's end. For example, 3 matching rows give limit 3
            // and three entities.
            Integer offset = Integer.valueOf(0);
            String[] columns = buildColumns(fieldSelection);
            WhereClause where = buildWhere(skuFilter);
            String selection = where.selection;
            List<String> args = where.args;
            String[] selectionArgs = args.toArray(new String[args.size()]);
            String orderBy = buildOrderBy(sortOrder);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", new Object[]{Arrays.toString(columns)});
                String.format("where: %s", new Object[]{selection});
                String.format("orderBy: %s", new Object[]{orderBy});
            }
            // An empty selection adds no WHERE, so all rows are returned. An empty `orderBy` adds
            // no ORDER BY, which leaves row order up to SQLite. No grouping or HAVING is used.
            cursor = this.database.query("option_value", columns, selection, selectionArgs, null, null, orderBy);
            int count = cursor.getCount();
            // On an empty result `moveToFirst` fails and the cursor is already after the last row,
            // so the loop never runs and the result holds 0 and an empty list.
            cursor.moveToFirst();
            Integer limit = Integer.valueOf(count);
            List items = new ArrayList(limit.intValue());
            int i = 0;
            try {
                // Each pass reads the current row, then advances. The loop ends when the cursor
                // passes its last row or the list reaches the limit.
                while (!cursor.isAfterLast() && items.size() < limit.intValue()) {
                    if (i >= offset.intValue()) {
                        items.add(readOptionValue(cursor, fieldSelection));
                    }
                    i++;
                    cursor.moveToNext();
                }
                cursor.close();
                // The row count is taken from `getCount` before reading, not from the list, so it
                // is the full number of matches.
                PagedResult pagedResult = new PagedResult(limit, items);
                cursor.close();
                if (Log.isLoggable(TAG, Log.INFO)) {
                    System.currentTimeMillis();
                }
                return pagedResult;
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } catch (Throwable error) {
            // The cursor is still null if building columns, the clause or the order failed before
            // the query ran, so it is closed only when it was opened.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
            throw error;
        }
    }

    /**
     * Maps filter fields to table conditions: ids to `id`, itemIds to `idOption`, active to
     * `live`, visible to a null `clock`, enabled to `local`, sortOrder to a clock lower bound, and
     * names to `externalId`. A null or empty filter gives an empty clause, and therefore all rows.
     * For example, itemIds {"o1"} with visible true gives `option_value."idOption" IN (?) AND
     * option_value."clock" IS NULL` with one argument.
     */
    public final WhereClause buildWhere(SkuFilter2 skuFilter) {
        String clause;
        List args = new LinkedList();
        String emptyClause = "";
        if (skuFilter != null && !skuFilter.isEmpty()) {
            boolean hasCondition;
            String sql = "";
            if (skuFilter.ids != null) {
                if (skuFilter.ids.length == 0) {
                    // An empty id array matches nothing, so it becomes the always-false `0=1`.
                    sql = "0=1";
                } else {
                    sql = sql + "option_value.\"id\" IN (";
                    // o0_2.addBindArg binds the value and yields the next index
                    for (int i = 0; i < skuFilter.ids.length; i = o0_2.addBindArg(skuFilter.ids[i], args, i, 1)) {
                        if (i > 0) {
                            sql = sql + ",";
                        }
                        sql = sql + "?";
                    }
                    sql = sql + ")";
                }
                hasCondition = true;
            } else {
                hasCondition = false;
            }
            if (skuFilter.itemIds != null) {
                if (hasCondition) {
                    sql = sql + " AND ";
                }
                if (skuFilter.itemIds.length == 0) {
                    sql = sql + "0=1";
                } else {
                    sql = sql + "option_value.\"idOption\" IN (";
                    for (int i2 = 0; i2 < skuFilter.itemIds.length; i2 = o0_2.addBindArg(skuFilter.itemIds[i2], args, i2, 1)) {
                        if (i2 > 0) {
                            sql = sql + ",";
                        }
                        sql = sql + "?";
                    }
                    sql = sql + ")";
                }
                hasCondition = true;
            }
            if (skuFilter.active != null) {
                if (hasCondition) {
                    sql = sql + " AND ";
                }
                sql = sql + "option_value.\"live\" = ?";
                BindArgs.addBooleanArg(skuFilter.active, args);
                hasCondition = true;
            }
            // Only TRUE adds a condition; a FALSE value is treated the same as null and does not
            // filter.
            if (skuFilter.visible != null && skuFilter.visible.booleanValue()) {
                if (hasCondition) {
                    sql = sql + " AND ";
                }
                sql = sql + "option_value.\"clock\" IS NULL";
                hasCondition = true;
            }
            if (skuFilter.enabled != null) {
                if (hasCondition) {
                    sql = sql + " AND ";
                }
                sql = sql + "option_value.\"local\" = ?";
                BindArgs.addBooleanArg(skuFilter.enabled, args);
                hasCondition = true;
            }
            // This filter field is used as an exclusive lower bound on `clock`, bound as decimal
            // text, not as a sort direction.
            if (skuFilter.sortOrder != null) {
                if (hasCondition) {
                    sql = sql + " AND ";
                }
                sql = sql + "option_value.\"clock\" > ?";
                args.add(String.valueOf(skuFilter.sortOrder));
                hasCondition = true;
            }
            // An empty names array also yields `0=1`. This is the last condition, so nothing is
            // appended after it.
            if (skuFilter.names != null) {
                if (hasCondition) {
                    sql = sql + " AND ";
                }
                if (skuFilter.names.length == 0) {
                    sql = sql + "0=1";
                } else {
                    sql = sql + "option_value.\"externalId\" IN (";
                    for (int i3 = 0; i3 < skuFilter.names.length; i3 = o0_2.addBindArg(skuFilter.names[i3], args, i3, 1)) {
                        if (i3 > 0) {
                            sql = sql + ",";
                        }
                        sql = sql + "?";
                    }
                    sql = sql + ")";
                }
            }
            clause = sql;
        } else {
            clause = emptyClause;
        }
        return new WhereClause(clause, args, 0);
    }

    /**
     * Walks the sort keys in the map's key order. Each key is quoted with the table prefix, and
     * entries after the first are separated by commas. For example, position→1 followed by
     * clock→-1 gives `option_value."position", option_value."clock" DESC`.
     */
    public final String buildOrderBy(SortOrder sortOrder) {
        String orderBy = "";
        if (sortOrder == null || sortOrder.size() <= 0) {
            return orderBy;
        }
        boolean first = true;
        for (String key : sortOrder.keySet()) {
            String prefix;
            if (first) {
                prefix = orderBy;
            } else {
                prefix = orderBy + ", ";
            }
            StringBuilder stringBuilder = new StringBuilder(prefix);
            stringBuilder.append("option_value.\"");
            stringBuilder.append(key);
            stringBuilder.append("\"");
            orderBy = stringBuilder.toString();
            // Only an `Integer` equal to -1 gives DESC; any other value, including a `Long` -1,
            // sorts ascending.
            if ((sortOrder.get(key) instanceof Integer) && sortOrder.get(key).equals(Integer.valueOf(-1))) {
                orderBy = orderBy + " DESC";
            }
            first = false;
        }
        return orderBy;
    }

    /**
     * `id` is always the first column, because `readOptionValue` reads it without checking the
     * selection. Every other column is added only when the selection includes it.
     */
    public final String[] buildColumns(FieldSelection fieldSelection) {
        List columns = l_2.columnListOf("option_value.\"id\"");
        if (FieldSelections.isSelected("idOption", fieldSelection)) {
            columns.add("option_value.\"idOption\"");
        }
        if (FieldSelections.isSelected("value", fieldSelection)) {
            columns.add("option_value.\"value\"");
        }
        if (FieldSelections.isSelected("local", fieldSelection)) {
            columns.add("option_value.\"local\"");
        }
        if (FieldSelections.isSelected("valueType", fieldSelection)) {
            columns.add("option_value.\"valueType\"");
        }
        if (FieldSelections.isSelected("position", fieldSelection)) {
            columns.add("option_value.\"position\"");
        }
        if (FieldSelections.isSelected("externalId", fieldSelection)) {
            columns.add("option_value.\"externalId\"");
        }
        if (FieldSelections.isSelected("localizedValue", fieldSelection)) {
            columns.add("option_value.\"localizedValue\"");
        }
        if (FieldSelections.isSelected("clock", fieldSelection)) {
            columns.add("option_value.\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            columns.add("option_value.\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fieldSelection)) {
            columns.add("option_value.\"live\"");
        }
        return (String[]) columns.toArray(new String[columns.size()]);
    }

    /**
     * Looks up columns by bare name. Every field other than id becomes null when it is not
     * selected or when the stored value is NULL.
     */
    public static DAOOptionValueImpl readOptionValue(Cursor cursor, FieldSelection fieldSelection) {
        Date parsedDate = null;
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        String idOption = (FieldSelections.isSelected("idOption", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idOption"))) ? cursor.getString(cursor.getColumnIndex("idOption")) : null;
        String value = (FieldSelections.isSelected("value", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("value"))) ? cursor.getString(cursor.getColumnIndex("value")) : null;
        // Booleans are stored as integers, and any non-zero value reads as true, so 0 gives false
        // and 2 gives true.
        Boolean local = (FieldSelections.isSelected("local", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("local"))) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("local")) != 0) : null;
        // `ValueType.valueOf` throws on text that names no constant; inside `query` that becomes a
        // `DataAccessException`.
        ValueType valueType = FieldSelections.isSelected("valueType", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("valueType")) ? ValueType.valueOf(cursor.getString(cursor.getColumnIndex("valueType"))) : null;
        Integer position = (FieldSelections.isSelected("position", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("position"))) ? CursorLongs.getInt(cursor, "position") : null;
        String externalId = (FieldSelections.isSelected("externalId", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("externalId"))) ? cursor.getString(cursor.getColumnIndex("externalId")) : null;
        String localizedValue = (FieldSelections.isSelected("localizedValue", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("localizedValue"))) ? cursor.getString(cursor.getColumnIndex("localizedValue")) : null;
        Long clock = (FieldSelections.isSelected("clock", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("clock"))) ? CursorLongs.getLong(cursor, "clock") : null;
        if (FieldSelections.isSelected("lastUpdate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) {
            // stored in seconds, scaled to milliseconds
            parsedDate = new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L));
        }
        Date lastUpdate = parsedDate;
        Boolean live = (FieldSelections.isSelected("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live"))) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("live")) != 0) : null;
        // The constructor arguments follow a fixed positional order, so adding or moving a column
        // means keeping this call and `buildColumns` in step.
        return new DAOOptionValueImpl(id, idOption, value, local, valueType, position, externalId, localizedValue, clock, lastUpdate, live);
    }
}
