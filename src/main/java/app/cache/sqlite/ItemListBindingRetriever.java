/*
 * Reads rows of the item_list_binding table into DAOItemListBindingImpl objects, fetching only the
 * columns a FieldSelection asks for. query drives the flow: buildColumns picks the columns,
 * buildSelection turns a QueryFilter into a WHERE clause with bound arguments, and buildOrderBy
 * turns a SortOrder into an ORDER BY. fromCursor then converts each cursor row using the same
 * FieldSelection. buildColumns and fromCursor must agree on which fields are selected, because
 * fromCursor reads only what buildColumns requested. The database handle is given once in the
 * constructor and used by every query.
 */
package app.cache.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import com.torvifen.fenlevia.app.dal.listini.entity.impl.DAOItemListBindingImpl;

import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import model.QueryFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import dao.ItemListBindingDao;

/**
 * Implements ItemListBindingDao over one SQLiteDatabase; the handle is its only instance state, so
 * separate queries do not affect each other.
 */
final public class ItemListBindingRetriever implements ItemListBindingDao {

    /**
     * Tag checked with Log.isLoggable in query to guard its DEBUG and INFO blocks.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    static {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public final SQLiteDatabase database;

    public ItemListBindingRetriever(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Builds one object from the cursor's current row without moving the cursor. id is always
     * read, matching buildColumns, which always requests it. Every other field is read only when
     * selected; otherwise it is set to null without touching the cursor, because getColumnIndex
     * returns -1 for a column that was not requested. A SQL NULL in a selected column also becomes
     * null, so a null field does not show whether it was selected.
     */
    public static DAOItemListBindingImpl fromCursor(Cursor cursor, FieldSelection fields) {
        final String id;
        if (cursor.isNull(cursor.getColumnIndex("id")))
            id = null;
        else
            id = cursor.getString(cursor.getColumnIndex("id"));
        final String idItemList;
        if (FieldSelections.isSelected("idItemList", fields))
            if (cursor.isNull(cursor.getColumnIndex("idItemList")))
                idItemList = null;
            else
                idItemList = cursor.getString(cursor.getColumnIndex("idItemList"));
        else
            idItemList = null;
        final String idItem;
        if (FieldSelections.isSelected("idItem", fields))
            if (cursor.isNull(cursor.getColumnIndex("idItem")))
                idItem = null;
            else
                idItem = cursor.getString(cursor.getColumnIndex("idItem"));
        else
            idItem = null;
        final String idCategory;
        if (FieldSelections.isSelected("idCategory", fields))
            if (cursor.isNull(cursor.getColumnIndex("idCategory")))
                idCategory = null;
            else
                idCategory = cursor.getString(cursor.getColumnIndex("idCategory"));
        else
            idCategory = null;
        final Long clock;
        if (FieldSelections.isSelected("clock", fields))
            if (cursor.isNull(cursor.getColumnIndex("clock")))
                clock = null;
            else
                clock = android.support.v4.media.CursorLongs.getLong(cursor, "clock");
        else
            clock = null;
        final Date lastUpdate;
        if (FieldSelections.isSelected("lastUpdate", fields))
            if (cursor.isNull(cursor.getColumnIndex("lastUpdate")))
                lastUpdate = null;
            else
                lastUpdate = new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L));
        else
            lastUpdate = null;
        final Boolean live;
        if (FieldSelections.isSelected("live", fields))
            if (cursor.isNull(cursor.getColumnIndex("live")))
                live = null;
            else
                live = cursor.getInt(cursor.getColumnIndex("live")) != 0;
        else
            live = null;

        // clock, lastUpdate and live go through the constructor, while the four id strings are
        // assigned as fields afterwards.
        DAOItemListBindingImpl result = new DAOItemListBindingImpl(clock, lastUpdate, live);
        result.id = id;
        result.idItemList = idItemList;
        result.idItem = idItem;
        result.idCategory = idCategory;
        return result;
    }

    /**
     * Returns table-qualified, double-quoted column names. The id column is passed in regardless
     * of fields, and each selected field is appended after it in a fixed order.
     */
    public final String[] buildColumns(FieldSelection fields) {
        final List<String> columns = l_2.columnListOf("item_list_binding.\"id\"");
        if (FieldSelections.isSelected("idItemList", fields)) {
            columns.add("item_list_binding.\"idItemList\"");
        }
        if (FieldSelections.isSelected("idItem", fields)) {
            columns.add("item_list_binding.\"idItem\"");
        }
        if (FieldSelections.isSelected("idCategory", fields)) {
            columns.add("item_list_binding.\"idCategory\"");
        }
        if (FieldSelections.isSelected("clock", fields)) {
            columns.add("item_list_binding.\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fields)) {
            columns.add("item_list_binding.\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fields)) {
            columns.add("item_list_binding.\"live\"");
        }
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Turns each SortOrder key into a qualified column, in the order SortOrder iterates its keys.
     * DESC is added only when the value is the Integer -1; any other value sorts ascending. For
     * clock=-1 then id=1 the result is item_list_binding."clock" DESC, item_list_binding."id". A
     * null or empty SortOrder gives an empty string, which query passes on as no ordering.
     */
    public final String buildOrderBy(SortOrder sort) {
        String orderBy = "";
        if (sort != null && sort.size() > 0) {
            // started stays true until the first key is written, so the separator goes before
            // every key except the first.
            boolean started = true;
            for (String s : sort.keySet()) {
                if(! started) {
                    orderBy += ", ";
                }
                orderBy += "item_list_binding.\"" + s + "\"";
                if(sort.get(s) instanceof Integer && sort.get(s).equals(-1)) {
                    orderBy += " DESC";
                }
                started = false;
            }
        }
        return orderBy;
    }

    /**
     * Builds the same conditions as ItemListBindingManager.buildWhereClause, in the same order,
     * but prefixes each column with item_list_binding. Unlike that method, it accepts a null
     * pattern; a null or empty filter gives an empty selection and no args, so query returns every
     * row.
     */
    public final WhereClause buildSelection(QueryFilter pattern) {
        String where = "";
        final List<String> whereArgs = new LinkedList<String>();
        if (pattern != null && !pattern.isEmpty()) {
            boolean started = false;
            if (null != pattern.categoryCodes) {
                started = true;
                // An empty code array writes 0=1, so the whole selection matches nothing.
                if (pattern.categoryCodes.length == 0) {
                    where += "0=1";
                    started = true;
                } else {
                    where += "item_list_binding.\"id\" IN (";
                    // Placeholders and whereArgs grow together, keeping each ? paired with its
                    // code.
                    for(int i = 0; i < pattern.categoryCodes.length; ++i) {
                        if(i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(pattern.categoryCodes[i]);
                        started = true;
                    }
                    where += ")";
                }
            }
            if (null != pattern.productCodes) {                
                if (started) {
                    where += " AND ";
                }
                started = true;
                if (pattern.productCodes.length == 0) {
                    where += "0=1";
                    started = true;
                } else {
                    where += "item_list_binding.\"idItemList\" IN (";
                    for(int i = 0; i < pattern.productCodes.length; ++i) {
                        if(i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(pattern.productCodes[i]);
                        started = true;
                    }
                    where += ")";
                }
            }
            if (null != pattern.departmentCodes) {                
                if (started) {
                    where += " AND ";
                }
                started = true;
                if (pattern.departmentCodes.length == 0) {
                    where += "0=1";
                    started = true;
                } else {
                    where += "item_list_binding.\"idItem\" IN (";
                    for(int i = 0; i < pattern.departmentCodes.length; ++i) {
                        if(i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(pattern.departmentCodes[i]);
                        started = true;
                    }
                    where += ")";
                }
            }
            if (null != pattern.tagCodes) {                
                if (started) {
                    where += " AND ";
                }
                started = true;
                if (pattern.tagCodes.length == 0) {
                    where += "0=1";
                    started = true;
                } else {
                    where += "item_list_binding.\"idCategory\" IN (";
                    for(int i = 0; i < pattern.tagCodes.length; ++i) {
                        if(i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(pattern.tagCodes[i]);
                        started = true;
                    }
                    where += ")";
                }
            }
            if (null != pattern.updatedAfter) {                
                if (started) {
                    where += " AND ";
                }
                started = true;
                where += "item_list_binding.\"lastUpdate\" = ?";
                // Compared as whole seconds, the same unit in which lastUpdate is stored.
                whereArgs.add(String.valueOf(pattern.updatedAfter.getTime() / 1000L));
            }
            if (null != pattern.active) {                
                if (started) {
                    where += " AND ";
                }
                started = true;
                where += "item_list_binding.\"live\" = ?";
                whereArgs.add(String.valueOf(pattern.active ? 1 : 0));
            }
            if (null != pattern.minId) {                
                if (started) {
                    where += " AND ";
                }
                started = true;
                where += "item_list_binding.\"clock\" > ?";
                whereArgs.add(String.valueOf(pattern.minId));
            }
            if (null != pattern.maxId) {                
                if (started) {
                    where += " AND ";
                }
                started = true;
                where += "item_list_binding.\"clock\" > ?";
                whereArgs.add(String.valueOf(pattern.maxId));
            }
            if (null != pattern.minCount) {                
                if (started) {
                    where += " AND ";
                }
                started = true;
                where += "item_list_binding.\"clock\" <= ?";
                whereArgs.add(String.valueOf(pattern.minCount));
            }
            if (null != pattern.maxCount) {                
                if (started) {
                    where += " AND ";
                }
                started = true;
                where += "item_list_binding.\"clock\" = ?";
                whereArgs.add(String.valueOf(pattern.maxCount));
            }
            // Only a true flag adds its IS NULL test; null or false leaves the selection
            // unchanged.
            if (null != pattern.includeArchived && pattern.includeArchived) {                
                if (started) {
                    where += " AND ";
                }
                started = true;
                where += "item_list_binding.\"idItem\" IS NULL";
            }
            if (null != pattern.includeDeleted && pattern.includeDeleted) {                
                if (started) {
                    where += " AND ";
                }
                started = true;
                where += "item_list_binding.\"idCategory\" IS NULL";
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }

    /**
     * Runs one SELECT built from fields, pattern and sort, and returns the matching rows together
     * with their count. Errors from database.query itself pass through unwrapped, while failures
     * while reading rows are rethrown as DataAccessException. The finally block closes the cursor
     * on every path once it exists.
     */
    public final PagedResult query(FieldSelection fields,
                             SortOrder sort,
                             QueryFilter pattern) throws DataAccessException {
        Cursor cursor = null;
        long startTime = System.currentTimeMillis();
        try {
            String orderBy = null;
            Integer pageIndex = 0;
            PagedResult result;
            
            final String[] columns = buildColumns(fields);
            final WhereClause ssc = buildSelection(pattern);
            final String selection = ssc.selection;
            final String[] selectionArgs = ssc.args.toArray(new String[ssc.args.size()]);
            orderBy = buildOrderBy(sort);
            
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", selection);
                String.format("orderBy: %s", orderBy);
            }
            
            cursor = database.query("item_list_binding", columns, selection, selectionArgs, null, null, orderBy);
            // getCount sizes both the list and the loop bound.
            final int totalResults = cursor.getCount();
            // On an empty result moveToFirst fails and isAfterLast is true, so the loop body never
            // runs and the result holds an empty list with count 0.
            cursor.moveToFirst();
            final List<DAOItemListBindingImpl> manipulationPatterns = new ArrayList<DAOItemListBindingImpl>(totalResults);
            try {
                int i = 0;
                // Stops at the end of the cursor or once the list holds totalResults rows; with
                // pageIndex at 0, every row passes the i >= pageIndex test and is converted.
                while (!cursor.isAfterLast() && manipulationPatterns.size() < totalResults) {
                    if (i >= pageIndex) {
                        manipulationPatterns.add(fromCursor(cursor, fields));
                    }
                    ++i;
                    cursor.moveToNext();
                }
                cursor.close();
                // The total given to PagedResult is the cursor count, which here equals the list
                // size.
                result = new PagedResult(totalResults, manipulationPatterns);
            }
            catch (Throwable t) {
                throw new DataAccessException(t);
            }
            return result;
        }
        finally {
            if (cursor != null) cursor.close();
            if (Log.isLoggable(TAG, Log.INFO)) {
                long endTime = System.currentTimeMillis();
                long lapTime = endTime - startTime;
                /* Nel caso si vuole ricavare statistiche sui tempi di esecuzione,
                 * si puo utilizzare il tempo contenuto in lapTime che viene calcolato qui sopra...
                 */
            }
        }
    }

}
