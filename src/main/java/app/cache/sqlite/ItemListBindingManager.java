/*
 * Converts item list binding objects into ContentValues rows and turns a QueryFilter into a
 * parameterised SQL WHERE clause, then combines both in update to rewrite matching rows of a table
 * the caller chooses. update takes its values from toContentValuesWithNulls, so every selected
 * column is written, with an explicit NULL where the object's field is null. It takes its
 * condition from buildWhereClause, which appends placeholders and arguments in the same order. The
 * public table and database fields are shared state that must be set before update is called,
 * since nothing in the class fills them.
 */
package app.cache.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.app.dal.listini.entity.impl.DAOItemListBindingImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import model.QueryFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;

/**
 * Implementation of operations of the manipulation AND STORAGE pattern
 */
final public class ItemListBindingManager {

    /**
     * Tag passed to Log.isLoggable in update, so the timing block only runs when INFO logging is
     * enabled for it.
     */
    public static final String TAG = "SQLITE_MANAGE";

    static {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Table that update writes to; it goes into the SQL as given and must be set, together with
     * database, before the first update.
     */
    public String table;

    public SQLiteDatabase database;

    /**
     * Copies only the non-null fields, so a null field leaves its column out: on insert SQLite
     * uses the column default, and on update the column keeps its old value. Keys are
     * double-quoted identifiers, matching the quoting in buildWhereClause.
     */
    public static ContentValues toContentValues(DAOItemListBindingImpl item) { 
        ContentValues values = new ContentValues();
        if (item.id != null) 
            values.put("\"id\"", item.id);
        if (item.idItemList != null) 
            values.put("\"idItemList\"", item.idItemList);
        if (item.idItem != null) 
            values.put("\"idItem\"", item.idItem);
        if (item.idCategory != null) 
            values.put("\"idCategory\"", item.idCategory);
        if (item.getClock() != null) 
            values.put("\"clock\"", item.getClock());
        // Stored as whole seconds: getTime() is in milliseconds and integer division drops the
        // remainder, so 12345 ms becomes 12.
        if (item.getLastUpdate() != null) 
            values.put("\"lastUpdate\"", item.getLastUpdate().getTime() / 1000L);
        if (item.getLive() != null) 
            values.put("\"live\"", item.getLive());
        return values;
    }

    /**
     * Unlike toContentValues, this writes every field that FieldSelections.isSelected accepts,
     * using putNull when the object holds null. An update built from it therefore clears those
     * columns instead of leaving them unchanged. The selection passed is null for each field.
     */
    public static ContentValues toContentValuesWithNulls(DAOItemListBindingImpl item) {
        ContentValues values = new ContentValues();
        if (FieldSelections.isSelected("id", null)) {
            if (item.id != null)
                values.put("\"id\"", item.id);
            else 
                values.putNull("\"id\"");
        }
        if (FieldSelections.isSelected("idItemList", null)) {
            if (item.idItemList != null)
                values.put("\"idItemList\"", item.idItemList);
            else 
                values.putNull("\"idItemList\"");
        }
        if (FieldSelections.isSelected("idItem", null)) {
            if (item.idItem != null)
                values.put("\"idItem\"", item.idItem);
            else 
                values.putNull("\"idItem\"");
        }
        if (FieldSelections.isSelected("idCategory", null)) {
            if (item.idCategory != null)
                values.put("\"idCategory\"", item.idCategory);
            else 
                values.putNull("\"idCategory\"");
        }
        if (FieldSelections.isSelected("clock", null)) {
            if (item.getClock() != null)
                values.put("\"clock\"", item.getClock());
            else 
                values.putNull("\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", null)) {
            if (item.getLastUpdate() != null)
                values.put("\"lastUpdate\"", item.getLastUpdate().getTime() / 1000L);
            else 
                values.putNull("\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", null)) {
            // The Boolean goes straight into ContentValues; the where builders compare this column
            // against 1 or 0.
            if (item.getLive() != null)
                values.put("\"live\"", item.getLive());
            else 
                values.putNull("\"live\"");
        }
        return values;
    }

    /**
     * Writes the selected fields of model to every row of table that matches p, and returns how
     * many rows changed. p must not be null: buildWhereClause calls isEmpty on it outside the
     * wrapping try, so a NullPointerException there escapes unwrapped. An empty filter yields an
     * empty WHERE string, which Android treats as no WHERE clause, so every row is updated.
     */
    public final Integer update(QueryFilter p, DAOItemListBindingImpl model) throws DataAccessException {
        int rowsAffected;
        long startTime = System.currentTimeMillis();
        try {
            ContentValues values = toContentValuesWithNulls(model);
            WhereClause ssc = buildWhereClause(p);
            String whereClause = ssc.selection;
            // The array keeps the order in which arguments were appended, which is the order of
            // the ? placeholders in whereClause.
            String[] whereArgs = ssc.args.toArray(new String[ssc.args.size()]);

            try {
                // CONFLICT_FAIL stops the statement at the first constraint violation without
                // undoing rows it already changed. That exception, like any other failure of this
                // call, is rethrown as DataAccessException.
                rowsAffected = database.updateWithOnConflict(table, values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
            }
            catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long endTime = System.currentTimeMillis();
                long lapTime = endTime - startTime;
                /* Nel caso si vuole ricavarre statistiche sui tempi di esecuzione,
                 * si puo utilizzare il tempo contenuto in lapTime che viene calcolato qui sopra...
                 */
            }
        }
        return rowsAffected;
    }

    /**
     * Joins one condition per non-null filter field with AND, in a fixed field order, and collects
     * the bound values in placeholder order. For example, categoryCodes {"a","b"} with active true
     * gives "id" IN (?,?) AND "live" = ? with args a, b, 1. A filter whose isEmpty is true gives
     * an empty string and no args.
     */
    public static WhereClause buildWhereClause(QueryFilter pattern) {
        String where = "";
        final List<String> whereArgs = new LinkedList<String>();
        if (!pattern.isEmpty()) {
            // started records whether a condition has already been written, so each later
            // condition gets an AND prefix and the first does not.
            boolean started = false;
            // categoryCodes filters the id column; productCodes, departmentCodes and tagCodes
            // below filter idItemList, idItem and idCategory.
            if (null != pattern.categoryCodes) {
                started = true;
                // An empty array adds the always-false 0=1, so the whole AND-joined clause matches
                // no rows.
                if (pattern.categoryCodes.length == 0) {
                    where += "0=1";
                    started = true;
                } else {
                    where += "\"id\" IN (";
                    // Writes one ? per code, with commas after the first, and adds each code to
                    // whereArgs in the same position.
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
                    where += "\"idItemList\" IN (";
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
                    where += "\"idItem\" IN (";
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
                    where += "\"idCategory\" IN (";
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
                where += "\"lastUpdate\" = ?";
                // The filter date becomes whole seconds, the unit toContentValues stores, and is
                // compared with =.
                whereArgs.add(String.valueOf(pattern.updatedAfter.getTime() / 1000L));
            }
            if (null != pattern.active) {                
                if (started) {
                    where += " AND ";
                }
                started = true;
                where += "\"live\" = ?";
                // The Boolean becomes the string 1 or 0.
                whereArgs.add(String.valueOf(pattern.active ? 1 : 0));
            }
            // Each clock condition below binds its bound as String.valueOf text.
            if (null != pattern.minId) {                
                if (started) {
                    where += " AND ";
                }
                started = true;
                where += "\"clock\" > ?";
                whereArgs.add(String.valueOf(pattern.minId));
            }
            if (null != pattern.maxId) {                
                if (started) {
                    where += " AND ";
                }
                started = true;
                where += "\"clock\" > ?";
                whereArgs.add(String.valueOf(pattern.maxId));
            }
            if (null != pattern.minCount) {                
                if (started) {
                    where += " AND ";
                }
                started = true;
                where += "\"clock\" <= ?";
                whereArgs.add(String.valueOf(pattern.minCount));
            }
            if (null != pattern.maxCount) {                
                if (started) {
                    where += " AND ";
                }
                started = true;
                where += "\"clock\" = ?";
                whereArgs.add(String.valueOf(pattern.maxCount));
            }
            // These flags add a condition only when true; null and false add nothing. IS NULL
            // conditions take no argument.
            if (null != pattern.includeArchived && pattern.includeArchived) {                
                if (started) {
                    where += " AND ";
                }
                started = true;
                where += "\"idItem\" IS NULL";
            }
            if (null != pattern.includeDeleted && pattern.includeDeleted) {                
                if (started) {
                    where += " AND ";
                }
                started = true;
                where += "\"idCategory\" IS NULL";
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }
}
