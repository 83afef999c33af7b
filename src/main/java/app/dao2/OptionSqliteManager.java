/*
 * Maps option entities to SQLite column values and runs filtered updates against a table. update
 * turns the entity into ContentValues with toContentValuesKeepingNulls. It turns the filter into a
 * parameterised WHERE text plus argument list with buildSelection, and hands both to
 * SQLiteDatabase.updateWithOnConflict. The instance fields table and db are read only by update
 * and must be set before it is called. The static helpers use no instance state.
 */
package app.dao2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import query.FieldSelections;
import app.dal.filter.DepartmentFilter3;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOOptionImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class OptionSqliteManager {

    public static final String TAG = "SQLITE_MANAGE";
    private static final SimpleDateFormat defaultDateParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Target table name for update; neither this nor db is initialised here, so callers set both
     * before calling update.
     */
    public String table;
    public SQLiteDatabase db;
    
    /**
     * Builds column values where a null field is left out entirely rather than written as NULL, so
     * that column is not touched by the write. Keys are double-quoted column names.
     */
    public static ContentValues toContentValues(DAOOptionImpl dAO) {
        ContentValues ret = new ContentValues();
        if(dAO.id != null) {
            ret.put("\"id\"", dAO.id);
        }
        if(dAO.description != null) {
            ret.put("\"description\"", dAO.description);
        }
        if(dAO.local != null) {
            ret.put("\"local\"", dAO.local);
        }
        if(dAO.externalId != null) {
            ret.put("\"externalId\"", dAO.externalId);
        }
        if(dAO.localizedDescription != null) {
            ret.put("\"localizedDescription\"", dAO.localizedDescription);
        }
        if(dAO.getClock() != null) {
            ret.put("\"clock\"", dAO.getClock());
        }
        if(dAO.getLastUpdate() != null) {
            // lastUpdate is stored as whole epoch seconds: getTime() milliseconds divided by 1000
            // with truncation, so 1,234,567 ms becomes 1,234.
            ret.put("\"lastUpdate\"", dAO.getLastUpdate().getTime()/1000L);
        }
        if(dAO.getLive() != null) {
            ret.put("\"live\"", dAO.getLive());
        }
        return ret;
    }

    /**
     * Unlike toContentValues, a null field is written as SQL NULL, so an update using these values
     * clears that column. Each column is included only if FieldSelections.isSelected accepts its
     * name with a null selection, so which columns are written depends entirely on that check.
     */
    public static ContentValues toContentValuesKeepingNulls(DAOOptionImpl dAO) {
        ContentValues ret = new ContentValues();
        if(FieldSelections.isSelected("id", null)) {
            if(dAO.id != null) {
                ret.put("\"id\"", dAO.id);
            } else {
                ret.putNull("\"id\"");
            }
        }
        if(FieldSelections.isSelected("description", null)) {
            if(dAO.description != null) {
                ret.put("\"description\"", dAO.description);
            } else {
                ret.putNull("\"description\"");
            }
        }
        if(FieldSelections.isSelected("local", null)) {
            if(dAO.local != null) {
                ret.put("\"local\"", dAO.local);
            } else {
                ret.putNull("\"local\"");
            }
        }
        if(FieldSelections.isSelected("externalId", null)) {
            if(dAO.externalId != null) {
                ret.put("\"externalId\"", dAO.externalId);
            } else {
                ret.putNull("\"externalId\"");
            }
        }
        if(FieldSelections.isSelected("localizedDescription", null)) {
            if(dAO.localizedDescription != null) {
                ret.put("\"localizedDescription\"", dAO.localizedDescription);
            } else {
                ret.putNull("\"localizedDescription\"");
            }
        }
        if(FieldSelections.isSelected("clock", null)) {
            if(dAO.getClock() != null) {
                ret.put("\"clock\"", dAO.getClock());
            } else {
                ret.putNull("\"clock\"");
            }
        }
        if(FieldSelections.isSelected("lastUpdate", null)) {
            if(dAO.getLastUpdate() != null) {
                ret.put("\"lastUpdate\"", dAO.getLastUpdate().getTime()/1000L);
            } else {
                ret.putNull("\"lastUpdate\"");
            }
        }
        if(FieldSelections.isSelected("live", null)) {
            if(dAO.getLive() != null) {
                ret.put("\"live\"", dAO.getLive());
            } else {
                ret.putNull("\"live\"");
            }
        }
        return ret;
    }
    
    /**
     * Builds the WHERE text and bind arguments from the filter, joining conditions with AND in a
     * fixed order: ids, active, visible, enabled, sortOrder, names. dalFilter must not be null
     * because isEmpty is called on it directly; an empty filter gives empty text and no arguments.
     * For example ids {"a","b"} with active set gives "id" IN (?,?) AND "live" = ? with arguments
     * a, b and then the boolean argument.
     */
    public static WhereClause buildSelection(DepartmentFilter3 dalFilter) {
        WhereClause ret = null;
        boolean where;
        String o = "";
        List p = new LinkedList();
        if(!dalFilter.isEmpty()) {
            where = false;
            if(dalFilter.ids != null) {
                // An empty id array yields 0=1, which matches no row, rather than an invalid IN
                // ().
                if(dalFilter.ids.length == 0) {
                    o = l_2.concat(o, "0=1");
                } else {
                    o = l_2.concat(o, "\"id\" IN (");
                    // the step adds the value to the bind arguments and returns the next index
                    for (int i = 0; i < dalFilter.ids.length; i = o0_2.addBindArg(dalFilter.ids[i], p, i, 1)) {
                        if(i > 0) o = l_2.concat(o, ",");
                        o = l_2.concat(o, "?");
                    }
                    o = l_2.concat(o, ")");
                }
                where = true;
             }
            if(dalFilter.active != null) {
                if (where) o = l_2.concat(o, " AND ");
                o = l_2.concat(o, "\"live\" = ?");
                BindArgs.addBooleanArg(dalFilter.active, p);
                where = true;
             }
            // visible adds a condition only when it is true; false and null both leave clock
            // unconstrained.
            if(dalFilter.visible != null && (dalFilter.visible)) {
                if (where) o = l_2.concat(o, " AND ");
                o = l_2.concat(o, "\"clock\" IS NULL");
                where = true;
             }
            if(dalFilter.enabled != null) {
                if (where) o = l_2.concat(o, " AND ");
                o = l_2.concat(o, "\"local\" = ?");
                BindArgs.addBooleanArg(dalFilter.enabled, p);
                where = true;
             }
            // sortOrder limits rows to a clock greater than its value, which is bound in its
            // string form.
            if(dalFilter.sortOrder != null) {
                if (where) o = l_2.concat(o, " AND ");
                o = l_2.concat(o, "\"clock\" > ?");
                p.add(String.valueOf(dalFilter.sortOrder));
                where = true;
             }
            if(dalFilter.names != null) {
                if (where) o = l_2.concat(o, " AND ");
                if(dalFilter.names.length == 0) {
                    o = l_2.concat(o, "0=1");
                } else {
                    o = l_2.concat(o, "\"externalId\" IN (");
                    for (int i = 0; i < dalFilter.names.length; i = o0_2.addBindArg(dalFilter.names[i], p, i, 1)) {
                        if(i > 0) o = l_2.concat(o, ",");
                        o = l_2.concat(o, "?");
                    }
                    o = l_2.concat(o, ")");
                }
             }
        }
        ret = new WhereClause(o, p, 0);
        return ret;
    }
    
    /**
     * Returns the number of rows changed, overwriting every selected column with nulls included.
     * An empty selection leaves the WHERE off, so every row in table is updated. CONFLICT_FAIL
     * makes a constraint violation abort this statement with an exception, which is rethrown
     * wrapped in DataAccessException.
     */
    public final Integer update(DepartmentFilter3 dalFilter, DAOOptionImpl dAO) throws DataAccessException {
        Integer ret = null;
        long startTime = System.currentTimeMillis();
        try {
            ContentValues values = toContentValuesKeepingNulls(dAO);

            WhereClause selection = buildSelection(dalFilter);
            String whereClause = selection.selection;
            List<String> whereArgs = selection.args;
            String[] whereArgsArray = whereArgs.toArray(new String[whereArgs.size()]);

            try {
                ret = db.updateWithOnConflict(table, values, whereClause, whereArgsArray, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable ex) {
                throw new DataAccessException(ex);
            }

        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long delta = System.currentTimeMillis() - startTime;
            }
        }

        return ret;
    }

}
