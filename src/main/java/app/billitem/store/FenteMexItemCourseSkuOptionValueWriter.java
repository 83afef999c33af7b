/*
 * Maps an entity's id, two reference ids, price, clock, lastUpdate and live values onto quoted
 * SQLite column names. It also turns a filter into a WHERE clause whose "?" placeholders line up
 * one to one with a list of string arguments. updateBySearchCriteria joins the two:
 * toNullableContentValues gives the values to set, buildWhere gives the selection and its
 * arguments, and the public database and tableName fields say where the update runs. Those two
 * fields are instance state shared by every call and must be assigned before the first update; the
 * static helpers hold no state and can be called on their own.
 */
package app.billitem.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.menu.entity.impl.DAOFenteMexItemCourseSkuOptionValueImpl;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelections;

import filter.FenteMexItemCourseSkuOptionValueFilter;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public final class FenteMexItemCourseSkuOptionValueWriter {
    public static final String TAG = "SQLITE_MANAGE";
    /**
     * Must be set before updateBySearchCriteria runs; if it is still null, the
     * NullPointerException is raised inside the inner try and surfaces as a DataAccessException.
     */
    public SQLiteDatabase database;
    /**
     * Passed unchanged as the table argument of updateWithOnConflict.
     */
    public String tableName;
    private static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Puts only the non-null fields into the map, so a missing value leaves its column out
     * entirely rather than setting it to NULL; an entity with every field null yields an empty
     * map.
     */
    public static ContentValues toContentValues(DAOFenteMexItemCourseSkuOptionValueImpl entity) {
        ContentValues values = new ContentValues();
        if (entity.id != null) {
            values.put("\"id\"", entity.id);
        }
        if (entity.idFenteMexItemCourseSku != null) {
            values.put("\"idFenteMexItemCourseSku\"", entity.idFenteMexItemCourseSku);
        }
        if (entity.idOptionValue != null) {
            values.put("\"idOptionValue\"", entity.idOptionValue);
        }
        if (entity.price != null) {
            // Stored as the text from toPlainString, so the column receives a string rather than a
            // floating-point number.
            values.put("\"price\"", entity.price.toPlainString());
        }
        if (entity.getClock() != null) {
            values.put("\"clock\"", entity.getClock());
        }
        if (entity.getLastUpdate() != null) {
            // Stored as whole seconds: the getTime() value is divided by 1000 with integer
            // division, so 1234567 becomes 1234 and the remainder is dropped.
            values.put("\"lastUpdate\"", entity.getLastUpdate().getTime()/1000);
        }
        if (entity.getLive() != null) {
            values.put("\"live\"", entity.getLive());
        }
        return values;
    }

    /**
     * Crea un {@link ContentValues} di un {@link DAOFenteMexItemCourseSkuOptionValueImpl} tenendo conto dei campi nullable per FieldSelections in uscita
     */
    public static ContentValues toNullableContentValues(DAOFenteMexItemCourseSkuOptionValueImpl entity) {
        ContentValues values = new ContentValues();
        // The else binds to the inner if, so a selected field gets its value or an explicit NULL,
        // while an unselected field is left out and its column keeps its current value during an
        // update.
        if (FieldSelections.isSelected("id", null)) if (entity.id != null) values.put("\"id\"", entity.id);
        else values.putNull("\"id\"");
        if (FieldSelections.isSelected("idFenteMexItemCourseSku", null)) if (entity.idFenteMexItemCourseSku != null) values.put("\"idFenteMexItemCourseSku\"", entity.idFenteMexItemCourseSku);
        else values.putNull("\"idFenteMexItemCourseSku\"");
        if (FieldSelections.isSelected("idOptionValue", null)) if (entity.idOptionValue != null) values.put("\"idOptionValue\"", entity.idOptionValue);
        else values.putNull("\"idOptionValue\"");
        if (FieldSelections.isSelected("price", null)) if (entity.price != null) values.put("\"price\"", entity.price.toPlainString());
        else values.putNull("\"price\"");
        if (FieldSelections.isSelected("clock", null)) if (entity.getClock() != null) values.put("\"clock\"", entity.getClock());
        else values.putNull("\"clock\"");
        if (FieldSelections.isSelected("lastUpdate", null)) if (entity.getLastUpdate() != null) values.put("\"lastUpdate\"", entity.getLastUpdate().getTime()/1000);
        else values.putNull("\"lastUpdate\"");
        if (FieldSelections.isSelected("live", null)) if (entity.getLive() != null) values.put("\"live\"", entity.getLive());
        else values.putNull("\"live\"");
        return values;
    }

    /**
     * Each present condition adds its placeholders and pushes the matching arguments in the same
     * order, which lets the list be bound positionally later.
     */
    public static WhereClause buildWhere(FenteMexItemCourseSkuOptionValueFilter filter) {
        LinkedList<String> where = new LinkedList<String>();

        // For a filter that reports itself empty, no condition is built and both the selection and
        // the argument list are empty.
        if (!filter.isEmpty()) {
            String clause = "";
            // Stays true until a condition has been added, so " AND " is passed in only before the
            // second and later conditions.
            boolean first = true;

            if (filter.ids != null) {
                if (filter.ids.length == 0) {
                    // A present but empty id array gives a condition that is never true, so
                    // nothing matches instead of the filter being ignored.
                    clause = l_2.concat(clause, "0=1");
                } else {
                    clause = l_2.concat(clause, "\"id\" IN (");
                    for (int i = 0; i < filter.ids.length; i++) {
                        if (i > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        // One "?" per element, paired with the add below; for ids {"a","b"} the
                        // pieces passed to l_2.concat are "\"id\" IN (", "?", ",", "?", ")" and
                        // the list receives "a" then "b".
                        clause = l_2.concat(clause, "?");
                        where.add(filter.ids[i]);
                    }
                    clause = l_2.concat(clause, ")");
                }
                first = false;
            }
            if (filter.fenteMexItemCourseSkuIds != null) {
                if (!first) clause = l_2.concat(clause, " AND ");
                if (filter.fenteMexItemCourseSkuIds.length == 0) {
                    clause = l_2.concat(clause, "0=1");
                } else {
                    clause = l_2.concat(clause, "\"idFenteMexItemCourseSku\" IN (");
                    for (int i = 0; i < filter.fenteMexItemCourseSkuIds.length; i++) {
                        if (i > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        clause = l_2.concat(clause, "?");
                        where.add(filter.fenteMexItemCourseSkuIds[i]);
                    }
                    clause = l_2.concat(clause, ")");
                }
                first = false;
            }
            if (filter.optionValueIds != null) {
                if (!first) clause = l_2.concat(clause, " AND ");
                if (filter.optionValueIds.length == 0) {
                    clause = l_2.concat(clause, "0=1");
                } else {
                    clause = l_2.concat(clause, "\"idOptionValue\" IN (");
                    for (int i = 0; i < filter.optionValueIds.length; i++) {
                        if (i > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        clause = l_2.concat(clause, "?");
                        where.add(filter.optionValueIds[i]);
                    }
                    clause = l_2.concat(clause, ")");
                }
                first = false;
            }
            if (filter.live != null) {
                if (!first) clause = l_2.concat(clause, " AND ");
                clause = l_2.concat(clause, "\"live\" = ?");
                // BindArgs.addBooleanArg takes the argument list. Exactly one argument must result for the single
                // "?".
                BindArgs.addBooleanArg(filter.live, where);
                first = false;
            }
            if (filter.local != null) {
                if (!first) clause = l_2.concat(clause, " AND ");
                clause = l_2.concat(clause, "\"local\" = ?");
                BindArgs.addBooleanArg(filter.local, where);
                first = false;
            }
            if (filter.clockGreaterThan != null) {
                if (!first) clause = l_2.concat(clause, " AND ");
                clause = l_2.concat(clause, "\"clock\" > ?");
                where.add(String.valueOf(filter.clockGreaterThan));
                first = false;
            }
            // Uses the same "clock > ?" test as clockGreaterThan; if both are set, both conditions
            // are added and a row must pass each.
            if (filter.clockAfter != null) {
                if (!first) clause = l_2.concat(clause, " AND ");
                clause = l_2.concat(clause, "\"clock\" > ?");
                where.add(String.valueOf(filter.clockAfter));
                first = false;
            }
            if (filter.clockUpTo != null) {
                if (!first) clause = l_2.concat(clause, " AND ");
                clause = l_2.concat(clause, "\"clock\" <= ?");
                where.add(String.valueOf(filter.clockUpTo));
                first = false;
            }
            if (filter.clockEquals != null) {
                if (!first) clause = l_2.concat(clause, " AND ");
                clause = l_2.concat(clause, "\"clock\" = ?");
                where.add(String.valueOf(filter.clockEquals));
                first = false;
            }
            return new WhereClause(clause, where, 0);
        } else {
            return new WhereClause("", where, 0);
        }
    }
    
    /**
     * Applies the selected fields of entity to every row matched by filter and returns the count
     * of changed rows reported by SQLite.
     */
    public final Integer updateBySearchCriteria(FenteMexItemCourseSkuOptionValueFilter filter, DAOFenteMexItemCourseSkuOptionValueImpl entity) throws DataAccessException {
        // timing calls whose results are not used
        System.currentTimeMillis();
        // A failed update throws before the return, so any value returned comes from
        // updateWithOnConflict and -1 is never returned.
        int rowsUpdated = -1;
        try {
            // These calls sit outside the inner try, so an exception they raise, for example from
            // a null filter, reaches the caller without being wrapped.
            ContentValues values = toNullableContentValues(entity);
            WhereClause where =  buildWhere(filter);
            // Order must match the "?" order built by buildWhere, because SQLite binds the
            // arguments by position.
            String[] args = where.args.toArray(new String[where.args.size()]);
            try {
                // With an empty selection Android adds no WHERE, so every row of tableName is
                // updated; an empty values map makes Android throw IllegalArgumentException, which
                // is wrapped below. Under CONFLICT_FAIL a constraint violation ends the statement,
                // but rows it already changed keep their new values.
                rowsUpdated = database.updateWithOnConflict(tableName, values, where.selection, args, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable ex) {
                // Catching Throwable turns every failure of the call, Errors included, into the
                // one checked exception the method declares.
                throw new DataAccessException(ex);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
        return rowsUpdated;
    }
}
