/*
 * Reads rows of the item_tag table into DAOItemTagImpl objects. query turns the field selection
 * into a column list with columns, the filter into a parameterised selection with buildWhere, and
 * the sort order into an ORDER BY string with buildOrderBy. It then runs one SQLiteDatabase query
 * and maps each returned row through readItemTag. columns and readItemTag must stay in step:
 * readItemTag looks a column up only when the same FieldSelections check that made columns request
 * it passes. The result is a PagedResult holding the row count and the mapped entries.
 */
package app.dao.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.impl.DAOItemTagImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import filter.ItemTagFilter;
import paging.PagedResult;
import retriever.ItemTagRetriever;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

public final class ItemTagSqliteRetriever implements ItemTagRetriever {

    public static final String TAG = "SQLITE_RETRIEVE";

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    /**
     * Supplied by the caller and used only by query; this class closes the cursors it opens but
     * never the database.
     */
    public final SQLiteDatabase database;

    public ItemTagSqliteRetriever(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Maps the cursor's current row, so the caller must position the cursor first. An optional
     * value is read only when its field is selected and the column is not SQL NULL; otherwise the
     * property stays null. Checking isSelected first matters, because the && short-circuit then
     * skips getColumnIndex for columns that columns() did not request, where it would return -1.
     */
    public static DAOItemTagImpl readItemTag(Cursor cursor, FieldSelection fields) {
        String id = null;
        // id is read without a selection check because columns() always requests it.
        if (!cursor.isNull(cursor.getColumnIndex("id"))) {
            id = cursor.getString(cursor.getColumnIndex("id"));
        }

        String idItem = null;
        if (FieldSelections.isSelected("idItem", fields) && !cursor.isNull(cursor.getColumnIndex("idItem")))
            idItem = cursor.getString(cursor.getColumnIndex("idItem"));
        String idTag = null;
        if (FieldSelections.isSelected("idTag", fields) && !cursor.isNull(cursor.getColumnIndex("idTag")))
            idTag = cursor.getString(cursor.getColumnIndex("idTag"));
        Long clock = null;
        if (FieldSelections.isSelected("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock")))
            clock = android.support.v4.media.CursorLongs.getLong(cursor, "clock");
        Date lastUpdate = null;
        if (FieldSelections.isSelected("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")))
            lastUpdate = new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L));
        Boolean live = null;
        if (FieldSelections.isSelected("live", fields) && !cursor.isNull(cursor.getColumnIndex("live")))
            live = cursor.getInt(cursor.getColumnIndex("live")) != 0;
        // clock, lastUpdate and live go through the constructor, and the three identifiers are
        // assigned to fields afterwards.
        DAOItemTagImpl itemTag = new DAOItemTagImpl(clock, lastUpdate, live);

        itemTag.id = id;

        itemTag.idItem = idItem;

        itemTag.idTag = idTag;

        return itemTag;
    }

    /**
     * Builds the projection in a fixed order, always starting with id and adding each other column
     * only when it is selected. Names are table-qualified and double-quoted, so selecting idTag
     * and clock gives item_tag."id", item_tag."idTag", item_tag."clock".
     */
    public final String[] columns(FieldSelection fields) {
        List<String> columns = new LinkedList<>();
        columns.add("item_tag.\"id\"");
        if (FieldSelections.isSelected("idItem", fields))
            columns.add("item_tag.\"idItem\"");
        if (FieldSelections.isSelected("idTag", fields))
            columns.add("item_tag.\"idTag\"");
        if (FieldSelections.isSelected("clock", fields))
            columns.add("item_tag.\"clock\"");
        if (FieldSelections.isSelected("lastUpdate", fields))
            columns.add("item_tag.\"lastUpdate\"");
        if (FieldSelections.isSelected("live", fields))
            columns.add("item_tag.\"live\"");
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Joins the sort keys with ", " in keySet iteration order. A key gets DESC only when its value
     * is the Integer -1, so any other value, including a Long -1, sorts ascending. For example,
     * clock→-1 then idTag→1 gives item_tag."clock" DESC, item_tag."idTag". A null or empty order
     * returns "", which leaves the query unsorted.
     */
    public final String buildOrderBy(SortOrder sortOrder) {
        String orderBy = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            boolean first = true;
            for (String k : sortOrder.keySet()) {
                if (!first) {
                    orderBy += ", ";
                }
                orderBy += "item_tag.\"" + k + "\"";
                if (sortOrder.get(k) instanceof Integer && sortOrder.get(k).equals(-1)) {
                    orderBy += " DESC";
                }
                first = false;
            }
        }
        return orderBy;
    }

    /**
     * Builds the selection text and its positional arguments together, so each ? and its whereArgs
     * entry must be added in the same order. A null or empty filter yields "" with no arguments,
     * and the query then matches every row. Conditions are joined with AND in a fixed order: ids,
     * itemIds, tagIds, live, the clock bounds and then clock. The and flag keeps the first
     * condition from being prefixed.
     */
    public final WhereClause buildWhere(ItemTagFilter filter) {
        List<String> whereArgs = new LinkedList<>();
        String where = "";
        if (filter != null && !filter.isEmpty()) {
            boolean and = false;
            if (filter.ids != null) {
                // An empty array, unlike null, is a constraint no row can meet: 0=1 matches
                // nothing and adds no argument.
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "item_tag.\"id\" IN (";
                    // One ? is written per pass. The counter advances to whatever o0_2.addBindArg
                    // returns for the element, whereArgs, i and 1. With ids {"a","b"} the text
                    // becomes item_tag."id" IN (?,?).
                    for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], whereArgs, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
                and = true;
            }
            if (filter.itemIds != null) {
                if (and) {
                    where += " AND ";
                }
                if (filter.itemIds.length == 0) {
                    where += "0=1";
                } else {
                    where += "item_tag.\"idItem\" IN (";
                    for (int i = 0; i < filter.itemIds.length; i = o0_2.addBindArg(filter.itemIds[i], whereArgs, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
                and = true;
            }
            if (filter.tagIds != null) {
                if (and) {
                    where += " AND ";
                }
                if (filter.tagIds.length == 0) {
                    where += "0=1";
                } else {
                    where += "item_tag.\"idTag\" IN (";
                    for (int i = 0; i < filter.tagIds.length; i = o0_2.addBindArg(filter.tagIds[i], whereArgs, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
                and = true;
            }
            if (filter.live != null) {
                if (and) {
                    where += " AND ";
                }
                where += "item_tag.\"live\" = ?";
                // The single ? must be matched by what BindArgs.addBooleanArg puts into whereArgs.
                BindArgs.addBooleanArg(filter.live, whereArgs);
                and = true;
            }
            // clockGreaterThan and clockAfter both emit clock > ?. When both are set, both
            // conditions are ANDed, so the larger bound decides.
            if (filter.clockGreaterThan != null) {
                if (and) {
                    where += " AND ";
                }
                where += "item_tag.\"clock\" > ?";
                whereArgs.add(String.valueOf(filter.clockGreaterThan));
                and = true;
            }
            if (filter.clockAfter != null) {
                if (and) {
                    where += " AND ";
                }
                where += "item_tag.\"clock\" > ?";
                whereArgs.add(String.valueOf(filter.clockAfter));
                and = true;
            }
            // For example, live plus clockAtMost 10 gives item_tag."live" = ? AND item_tag."clock"
            // <= ?, with "10" as the second argument.
            if (filter.clockAtMost != null) {
                if (and) {
                    where += " AND ";
                }
                where += "item_tag.\"clock\" <= ?";
                whereArgs.add(String.valueOf(filter.clockAtMost));
                and = true;
            }
            // This is the last clause, so the and flag is not set after it.
            if (filter.clock != null) {
                if (and) {
                    where += " AND ";
                }
                where += "item_tag.\"clock\" = ?";
                whereArgs.add(String.valueOf(filter.clock));
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }

    /**
     * Runs one query on item_tag with no GROUP BY or HAVING and reads every matching row. skip is
     * 0 and the loop stops at the row count, so the PagedResult count equals the number of
     * entries. Errors raised while mapping rows are wrapped in DataAccessException. The finally
     * block closes the cursor on every path, including a failure in the query itself.
     */
    @Override
    public final PagedResult query(FieldSelection fields, SortOrder sortOrder, ItemTagFilter filters) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;
        try {
            String[] columns = columns(fields);
            WhereClause whereClause = buildWhere(filters);
            String where = whereClause.selection;
            // The list is copied into an array because SQLiteDatabase.query takes its selection
            // arguments as String[].
            String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            String orderBy = buildOrderBy(sortOrder);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }
            cursor = database.query("item_tag", columns, where, whereArgs, null, null, orderBy);
            List<DAOItemTagImpl> entries;
            // The number of matching rows sizes the list and bounds the loop.
            Integer count = cursor.getCount();
            Integer skip = 0;
            // For an empty result the cursor is after the last row once this returns, so the loop
            // does not run and the result is a count of 0 with an empty list.
            cursor.moveToFirst();
            entries = new ArrayList<>(count);
            int i = 0;
            try {
                while (!cursor.isAfterLast() && entries.size() < count) {
                    if (i >= skip) {
                        entries.add(readItemTag(cursor, fields));
                    }
                    i++;
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult(count, entries);
            } catch (Throwable e) {
                throw new DataAccessException(e);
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

}
