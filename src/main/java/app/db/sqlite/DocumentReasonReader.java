/*
 * Reads document reason rows from SQLite into DAODocumentReasonImpl objects and returns them as a
 * PagedResult holding the total match count and one page of entities. query builds three parts of
 * the statement: a column list from the field selection, a parameterized WHERE clause from the
 * filter, and an ORDER BY from the sort order. It runs the query, then walks the cursor, skipping
 * rows before the offset and handing each kept row to fromCursor. The public database and alias
 * fields must be set before query is called, since alias is both the table name and the qualifier
 * on every column.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAODocumentReasonImpl;

import app.db.filter.ItemOptionFilter;
import paging.PagedResult;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import store.DocumentReasonReadStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class DocumentReasonReader implements DocumentReasonReadStore {
    public static final String TAG = "SQLITE_RETRIEVE";
    private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    
    /**
     * Both fields are read on every query; alias goes straight into the SQL text as the table name
     * and as the prefix of each column, sort key and condition.
     */
    public SQLiteDatabase database;
    public String alias;

    /**
     * Builds one entity from the cursor's current row without moving the cursor. id is read
     * whenever its value is not NULL; every other field is read only when it is selected in fields
     * and not NULL, otherwise it stays null, so the caller cannot tell an unselected field from a
     * stored NULL.
     */
    public static DAODocumentReasonImpl fromCursor(Cursor cursor, FieldSelection fields) {
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        String description = null;
        // The double negation means: read only when the field is selected and the column is not
        // NULL.
        if (!(!FieldSelections.contains("description", fields) || cursor.isNull(cursor.getColumnIndex("description")))) {
            description = cursor.getString(cursor.getColumnIndex("description"));
        }
        Boolean local = null;
        if (!(!FieldSelections.contains("local", fields) || cursor.isNull(cursor.getColumnIndex("local")))) {
            // Any nonzero integer becomes true, so 1 or 2 give true and 0 gives false.
            local = cursor.getInt(cursor.getColumnIndex("local")) != 0;
        }
        Long clock = null;
        if (!(!FieldSelections.contains("clock", fields) || cursor.isNull(cursor.getColumnIndex("clock")))) {
            clock = cursor.getLong(cursor.getColumnIndex("clock"));
        }
        Date lastUpdate = null;
        if (!(!FieldSelections.contains("lastUpdate", fields) || cursor.isNull(cursor.getColumnIndex("lastUpdate")))) {
            // lastUpdate is stored in seconds
            lastUpdate = new Date(cursor.getLong(cursor.getColumnIndex("lastUpdate")) * 1000L);
        }
        Boolean live = null;
        if (!(!FieldSelections.contains("live", fields) || cursor.isNull(cursor.getColumnIndex("live")))) {
            live = cursor.getInt(cursor.getColumnIndex("live")) != 0;
        }
        // clock, lastUpdate and live go through the constructor, while id, description and local
        // are set on public fields afterwards.
        DAODocumentReasonImpl impl = new DAODocumentReasonImpl(clock, lastUpdate, live);
        DAODocumentReasonImpl dao = impl;
        dao.id = id;
        dao.description = description;
        dao.local = local;
        return dao;
    }

    @Override
    public final PagedResult query(Integer offset, Integer limit, FieldSelection fields, SortOrder order, ItemOptionFilter filter) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;
        try {
            int position = -1;
            if (offset == null) {
                offset = 0;
            } else if (offset < 0) {
                throw new DataAccessException("Invalid start parameter!");
            }
            if (limit != null && limit <= 0) {
                throw new DataAccessException("Invalid limit parameter!");
            }
            String[] columns = columns(fields);
            WhereClause whereClause = buildWhereClause(filter);
            String where = whereClause.selection;
            List<String> argsList = whereClause.args;
            // The array keeps the argument order, which must match the order of the ? placeholders
            // in where.
            String[] args = argsList.toArray(new String[argsList.size()]);
            String orderBy = orderBy(order);
            String table = alias;
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }
            // groupBy and having are not used; orderBy is an empty string when no sort was given.
            cursor = database.query(table, columns, where, args, null, null, orderBy);
            int resultSize = cursor.getCount();
            // On an empty result the cursor is already after the last row, so the loop below never
            // runs and an empty list is returned.
            cursor.moveToFirst();
            if (limit == null) {
                // With no limit the page may hold every row, so the loop bound and the list
                // capacity both become the row count.
                limit = resultSize;
            }
            ArrayList<DAODocumentReasonImpl> list = new ArrayList<>(limit);
            try {
                // rows before the offset are skipped, at most limit rows are read
                while (!cursor.isAfterLast() && list.size() < limit) {
                    // position counts rows from 0, so rows 0 to offset-1 are skipped; an offset
                    // past the end yields an empty list but still the full total.
                    position++;
                    if (position >= offset) {
                        list.add(fromCursor(cursor, fields));
                    }
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult(resultSize, list);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            // The cursor is closed on every path, including the normal return; it is still null
            // when the parameter checks throw.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * id always comes first, then the selected fields in a fixed order, each as alias."name". With
     * alias r and description and live selected, the result is r."id", r."description", r."live".
     */
    public final String[] columns(FieldSelection fields) {
        final List<String> result = new LinkedList<>();
        final StringBuilder builder = new StringBuilder();
        final String alias = this.alias;
        builder.append(alias).append(".\"id\"");
        result.add(builder.toString());
        if (FieldSelections.contains("description", fields)) {
            result.add(alias + ".\"description\"");
        }
        if (FieldSelections.contains("local", fields)) {
            result.add(alias + ".\"local\"");
        }
        if (FieldSelections.contains("clock", fields)) {
            result.add(alias + ".\"clock\"");
        }
        if (FieldSelections.contains("lastUpdate", fields)) {
            result.add(alias + ".\"lastUpdate\"");
        }
        if (FieldSelections.contains("live", fields)) {
            result.add(alias + ".\"live\"");
        }
        return result.toArray(new String[result.size()]);
    }

    /**
     * Keys are joined with commas in the map's key order; a key sorts descending only when its
     * value is the Integer -1, and every other value, including 1 or a Long -1, sorts ascending.
     * With alias r and {clock: -1, description: 1}, the result is r."clock" DESC, r."description".
     * A null or empty order gives an empty string.
     */
    public final String orderBy(SortOrder order) {
        String orderBy = "";
        if (order != null && order.size() > 0) {
            boolean addComma = false;
            for (String key : order.keySet()) {
                if (addComma) {
                    orderBy = orderBy + ", ";
                }
                StringBuilder sb = new StringBuilder(orderBy);
                // double embedded quotes so the key stays a single quoted identifier
                sb.append(alias).append(".\"").append(key.replace("\"", "\"\"")).append("\"");
                orderBy = sb.toString();
                if ((order.get(key) instanceof Integer) && order.get(key).equals(-1)) {
                    orderBy = orderBy + " DESC";
                }
                addComma = true;
            }
        }
        return orderBy;
    }

    /**
     * Each non-null filter part adds one condition, joined by AND, and its values are bound
     * through ? arguments in the same order. With ids {"a","b"} and active true, the clause is
     * r."id" IN (?,?) AND r."live" = ? with the arguments a, b and 1. A null or empty filter gives
     * an empty selection and no arguments.
     */
    public final WhereClause buildWhereClause(ItemOptionFilter filter) {
        String where = "";
        LinkedList<String> args = new LinkedList<>();
        if (filter != null && !filter.isEmpty()) {
            String alias = this.alias;
            // Records whether a condition has already been written, so the next one knows it needs
            // a leading AND.
            boolean whereUsed = false;
            if (filter.ids != null) {
                if (filter.ids.length == 0) {
                    // an empty list matches no rows
                    where = where + "0=1";
                } else {
                    where = where + alias + ".\"id\" IN (";
                    for (int k = 0; k < filter.ids.length; k++) {
                        if (k > 0) {
                            where = where + ",";
                        }
                        where = where + "?";
                        args.add(filter.ids[k]);
                    }
                    where = where + ")";
                }
                whereUsed = true;
            }
            if (filter.names != null) {
                if (whereUsed) {
                    where = where + " AND ";
                }
                if (filter.names.length == 0) {
                    where = where + "0=1";
                } else {
                    where = where + alias + ".\"description\" IN (";
                    for (int k = 0; k < filter.names.length; k++) {
                        if (k > 0) {
                            where = where + ",";
                        }
                        where = where + "?";
                        args.add(filter.names[k]);
                    }
                    where = where + ")";
                }
                whereUsed = true;
            }
            // limit and offset each add clock > value, page adds clock <= value, and pageSize adds
            // clock = value, each bound as the value's string form.
            if (filter.limit != null) {
                if (whereUsed) {
                    where = where + " AND ";
                }
                where = where + alias + ".\"clock\" > ?";
                args.add(String.valueOf(filter.limit));
                whereUsed = true;
            }
            if (filter.offset != null) {
                if (whereUsed) {
                    where = where + " AND ";
                }
                where = where + alias + ".\"clock\" > ?";
                args.add(String.valueOf(filter.offset));
                whereUsed = true;
            }
            if (filter.page != null) {
                if (whereUsed) {
                    where = where + " AND ";
                }
                where = where + alias + ".\"clock\" <= ?";
                args.add(String.valueOf(filter.page));
                whereUsed = true;
            }
            if (filter.pageSize != null) {
                if (whereUsed) {
                    where = where + " AND ";
                }
                where = where + alias + ".\"clock\" = ?";
                args.add(String.valueOf(filter.pageSize));
                whereUsed = true;
            }
            // This is the last condition, so whereUsed is not updated after it.
            if (filter.active != null) {
                if (whereUsed) {
                    where = where + " AND ";
                }
                where = where + alias + ".\"live\" = ?";
                // Booleans are bound as "1" or "0" to match the integers fromCursor reads back.
                args.add(filter.active ? "1" : "0");
            }
        }
        return new WhereClause(where, args, 0);
    }
}
