/*
 * Converts cover-charge entities into ContentValues for SQLite writes and builds parameterized
 * WHERE clauses from CoverChargeCriteria. The static helpers depend only on their arguments:
 * toContentValues keeps only non-null fields, toContentValuesWithNulls also writes explicit NULLs,
 * and buildWhere returns SQL text with its positional arguments. update joins them. It turns the
 * entity into values and the criteria into a filter, then runs one UPDATE against the instance's
 * database and table fields, which callers must assign first.
 */
package app.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;

import com.torvifen.fenlevia.dal.risto.entity.impl.DAOCoverChargeImpl;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;
import query.CoverChargeCriteria;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * The public database and table fields are read on every update call, so reassigning them sends
 * later updates elsewhere.
 */
public final class CoverChargeSqliteManager {
    public static final String TAG = "SQLITE_MANAGE";
    public SQLiteDatabase database;
    public String table;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Puts only the non-null fields, so a null field is left out of the write rather than set to
     * NULL. Column names are double-quoted, and the description field goes to the "descr" column.
     * Price is stored as text through toPlainString, so a BigDecimal of 1E+1 is written as "10"
     * rather than in exponent form. lastUpdate is stored as whole seconds: 1700000000999 ms
     * divided by 1000 gives 1700000000, dropping the milliseconds.
     */
    public static ContentValues toContentValues(DAOCoverChargeImpl target) {
        final ContentValues values = new ContentValues();
        if (target.id != null) values.put("\"id\"", target.id);
        if (target.description != null) values.put("\"descr\"", target.description);
        if (target.price != null) values.put("\"price\"", target.price.toPlainString());
        if (target.idDepartment != null) values.put("\"idDepartment\"", target.idDepartment);
        if (target.localizedDescription != null) values.put("\"localizedDescription\"", target.localizedDescription);
        if (target.getClock() != null) values.put("\"clock\"", target.getClock());
        if (target.getLastUpdate() != null) values.put("\"lastUpdate\"", target.getLastUpdate().getTime() / 1000);
        if (target.getLive() != null) values.put("\"live\"", target.getLive());
        return values;
    }

    /**
     * Uses the same column mapping as toContentValues. The difference is that each field
     * FieldSelections.isSelected accepts for a null selection is always written, with putNull when
     * the entity value is null. An UPDATE using these values therefore clears those columns
     * instead of skipping them.
     */
    public static ContentValues toContentValuesWithNulls(DAOCoverChargeImpl target) {
        final ContentValues values = new ContentValues();
        if (FieldSelections.isSelected("id", null)) {
            if (target.id != null) {
                values.put("\"id\"", target.id);
            } else {
                values.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("description", null)) {
            if (target.description != null) {
                values.put("\"descr\"", target.description);
            } else {
                values.putNull("\"descr\"");
            }
        }
        if (FieldSelections.isSelected("price", null)) {
            if (target.price != null) {
                values.put("\"price\"", target.price.toPlainString());
            } else {
                values.putNull("\"price\"");
            }
        }
        if (FieldSelections.isSelected("idDepartment", null)) {
            if (target.idDepartment != null) {
                values.put("\"idDepartment\"", target.idDepartment);
            } else {
                values.putNull("\"idDepartment\"");
            }
        }
        if (FieldSelections.isSelected("localizedDescription", null)) {
            if (target.localizedDescription != null) {
                values.put("\"localizedDescription\"", target.localizedDescription);
            } else {
                values.putNull("\"localizedDescription\"");
            }
        }
        if (FieldSelections.isSelected("clock", null)) {
            if (target.getClock() != null) {
                values.put("\"clock\"", target.getClock());
            } else {
                values.putNull("\"clock\"");
            }
        }
        if (FieldSelections.isSelected("lastUpdate", null)) {
            if (target.getLastUpdate() != null) {
                values.put("\"lastUpdate\"", target.getLastUpdate().getTime() / 1000);
            } else {
                values.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isSelected("live", null)) {
            if (target.getLive() != null) {
                values.put("\"live\"", target.getLive());
            } else {
                values.putNull("\"live\"");
            }
        }
        return values;
    }

    /**
     * Joins one condition per non-null criterion with AND, in a fixed order: ids, departmentIds,
     * minClock, sinceClock, maxClock, clock, live. Each value becomes a ? placeholder, and its
     * argument is appended to params in the same order, so the two stay aligned. For example, ids
     * {"a","b"} with live true gives "id" IN (?,?) AND "live" = ? with arguments a, b, 1. Empty
     * criteria yield an empty string and no arguments. Columns are not table-qualified here.
     */
    public static WhereClause buildWhere(@NonNull CoverChargeCriteria criteria) {
        final List<String> params = new LinkedList<>();
        String sql = "";
        if (!criteria.isEmpty()) {
            boolean first = true;
            if (criteria.ids != null) {
                if (!first) {
                    sql += " AND ";
                }
                // A present but empty array becomes the always-false 0=1, so asking for no ids
                // matches no rows instead of dropping the condition.
                if (criteria.ids.length == 0) {
                    sql += "0=1";
                } else {
                    sql += "\"id\" IN (";
                    for (int i = 0; i < criteria.ids.length; i++) {
                        if (i > 0) {
                            sql += ",";
                        }
                        sql += "?";
                        params.add(criteria.ids[i]);
                    }
                    sql += ")";
                }
                first = false;
            }
            if (criteria.departmentIds != null) {
                if (!first) {
                    sql += " AND ";
                }
                if (criteria.departmentIds.length == 0) {
                    sql += "0=1";
                } else {
                    sql += "\"idDepartment\" IN (";
                    for (int i = 0; i < criteria.departmentIds.length; i++) {
                        if (i > 0) {
                            sql += ",";
                        }
                        sql += "?";
                        params.add(criteria.departmentIds[i]);
                    }
                    sql += ")";
                }
                first = false;
            }
            if (criteria.minClock != null) {
                if (!first) {
                    sql += " AND ";
                }
                sql += "\"clock\" > ?";
                // Clock bounds are bound as decimal strings, because selection arguments are
                // strings.
                params.add(String.valueOf(criteria.minClock));
                first = false;
            }
            if (criteria.sinceClock != null) {
                if (!first) {
                    sql += " AND ";
                }
                sql += "\"clock\" > ?";
                params.add(String.valueOf(criteria.sinceClock));
                first = false;
            }
            if (criteria.maxClock != null) {
                if (!first) {
                    sql += " AND ";
                }
                sql += "\"clock\" <= ?";
                params.add(String.valueOf(criteria.maxClock));
                first = false;
            }
            if (criteria.clock != null) {
                if (!first) {
                    sql += " AND ";
                }
                sql += "\"clock\" = ?";
                params.add(String.valueOf(criteria.clock));
                first = false;
            }
            if (criteria.live != null) {
                if (!first) {
                    sql += " AND ";
                }
                sql += "\"live\" = ?";
                // Booleans are bound as "1" or "0", the integers SQLite holds for a Boolean
                // written through ContentValues.
                params.add(criteria.live ? "1" : "0");
                first = false;
            }
        }
        return new WhereClause(sql, params, 0);
    }

    @NonNull 
    public Integer update(@NonNull CoverChargeCriteria criteria, @NonNull DAOCoverChargeImpl values) throws DataAccessException {
        System.currentTimeMillis();
        try {
            final ContentValues cv = toContentValuesWithNulls(values);
            final WhereClause whereOutput = buildWhere(criteria);
            final String statement = whereOutput.selection;
            final List<String> paramsList = whereOutput.args;
            final String[] params = paramsList.toArray(new String[paramsList.size()]);
            try {
                return database.updateWithOnConflict(table, cv, statement, params, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
}
