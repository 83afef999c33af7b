/*
 * Updates rows of a sales mode table. update turns a DAOSalesMode into ContentValues and builds a
 * WHERE clause with bind arguments from a ModifierFilter, then runs updateWithOnConflict with
 * CONFLICT_FAIL against tableName. toContentValues includes only non-null fields, while
 * toContentValuesWithNulls writes explicit NULLs for the columns that pass the null selection, so
 * update can clear stored values. tableName and database are set only by assignment, so both must
 * be assigned before update is called. Dates are written as whole seconds, the unit the reader
 * scales back by 1000.
 */
package app.dao2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.DAOSalesMode;

import app.dal.filter.ModifierFilter;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SalesModeWriter {

    public static final String TAG = "SQLITE_MANAGE";
    public String tableName;
    public SQLiteDatabase database;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Keys are double-quoted column names, as in the reader's column list. A null field is left
     * out of the values rather than written as NULL. lastUpdate is reduced with integer division,
     * so 5,999 ms is stored as 5 and the sub-second part is lost.
     */
    public static ContentValues toContentValues(DAOSalesMode salesMode) {
        ContentValues cv = new ContentValues();

        if (salesMode.getId() != null) cv.put("\"id\"", salesMode.getId());
        if (salesMode.getDescription() != null) cv.put("\"description\"", salesMode.getDescription());
        // A Boolean is put as-is; SQLite keeps it as an integer, which the reader turns back into
        // true for any non-zero value.
        if (salesMode.getLocal() != null) cv.put("\"local\"", salesMode.getLocal());
        if (salesMode.getSalesModeType() != null) cv.put("\"salesModeType\"", salesMode.getSalesModeType());
        if (salesMode.getIdDepartment() != null) cv.put("\"idDepartment\"", salesMode.getIdDepartment());
        if (salesMode.getExternalId() != null) cv.put("\"externalId\"", salesMode.getExternalId());
        if (salesMode.getClock() != null) cv.put("\"clock\"", salesMode.getClock());
        // lastUpdate is stored in seconds
        if (salesMode.getLastUpdate() != null) cv.put("\"lastUpdate\"", salesMode.getLastUpdate().getTime() / 1000);
        if (salesMode.getLive() != null) cv.put("\"live\"", salesMode.getLive());
        return cv;
    }

    /**
     * Same mapping as toContentValues, except that each column passing
     * FieldSelections.isSelected(name, null) is always present, through putNull when the field is
     * null. Because update uses this method, a null field in the entity overwrites the stored
     * value with NULL for those columns.
     */
    public static ContentValues toContentValuesWithNulls(DAOSalesMode salesMode) {
            ContentValues cv = new ContentValues();

            // When selected, id is written like any other column, so update sets the id of every
            // matched row to the entity's id, or to NULL.
            if (FieldSelections.isSelected("id",null)) {
                if (salesMode.getId() != null) {
                    cv.put("\"id\"", salesMode.getId());
                } else {
                    cv.putNull("\"id\"");
                }
            }
            if (FieldSelections.isSelected("description",null)) {
                if (salesMode.getDescription() != null) {
                    cv.put("\"description\"", salesMode.getDescription());
                } else {
                    cv.putNull("\"description\"");
                }
            }
            if (FieldSelections.isSelected("local",null)) {
                if (salesMode.getLocal() != null) {
                    cv.put("\"local\"", salesMode.getLocal());
                } else {
                    cv.putNull("\"local\"");
                }
            }
            if (FieldSelections.isSelected("salesModeType",null)) {
                if (salesMode.getSalesModeType() != null) {
                    cv.put("\"salesModeType\"", salesMode.getSalesModeType());
                } else {
                    cv.putNull("\"salesModeType\"");
                }
            }
            if (FieldSelections.isSelected("idDepartment",null)) {
                if (salesMode.getIdDepartment() != null) {
                    cv.put("\"idDepartment\"", salesMode.getIdDepartment());
                } else {
                    cv.putNull("\"idDepartment\"");
                }
            }
            if (FieldSelections.isSelected("externalId",null)) {
                if (salesMode.getExternalId() != null) {
                    cv.put("\"externalId\"", salesMode.getExternalId());
                } else {
                    cv.putNull("\"externalId\"");
                }
            }
            if (FieldSelections.isSelected("clock",null)) {
                if (salesMode.getClock() != null) {
                    cv.put("\"clock\"", salesMode.getClock());
                } else {
                    cv.putNull("\"clock\"");
                }
            }
            if (FieldSelections.isSelected("lastUpdate",null)) {
                if (salesMode.getLastUpdate() != null) {
                    cv.put("\"lastUpdate\"", salesMode.getLastUpdate().getTime() / 1000);
                } else {
                    cv.putNull("\"lastUpdate\"");
                }
            }
            if (FieldSelections.isSelected("live",null)) {
                if (salesMode.getLive() != null) {
                    cv.put("\"live\"", salesMode.getLive());
                } else {
                    cv.putNull("\"live\"");
                }
            }
            return cv;
        }

    /**
     * Builds the same conditions as the reader's buildWhere, but with unqualified column names,
     * and it calls filter.isEmpty() directly, so filter must be non-null. An empty filter yields
     * an empty clause, which makes update apply to every row of the table.
     */
    public static WhereClause buildWhere(ModifierFilter filter) {
        List<String> bindArg = new LinkedList<>();

        String where = "";

        boolean hasCondition = false;

        if (!filter.isEmpty()) {
            if (filter.ids != null) {
                // An empty id array becomes 0=1, so the update touches no rows instead of every
                // row.
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        bindArg.add(filter.ids[i]);
                    }
                    where += ")";
                }
                hasCondition = true;
            }
            if (filter.active != null) {
                if (hasCondition) {
                    where += " AND ";
                }
                where += "\"live\" = ?";
                BindArgs.addBooleanArg(filter.active, bindArg);
                hasCondition = true;
            }
            if (filter.fromPrice != null) {
                if (hasCondition) {
                    where += " AND ";
                }
                where += "\"clock\" > ?";
                bindArg.add(String.valueOf(filter.fromPrice));
                hasCondition = true;
            }
            if (filter.toPrice != null) {
                if (hasCondition) {
                    where += " AND ";
                }
                where += "\"clock\" > ?";
                bindArg.add(String.valueOf(filter.toPrice));
                hasCondition = true;
            }
            if (filter.fromQuantity != null) {
                if (hasCondition) {
                    where += " AND ";
                }
                where += "\"clock\" <= ?";
                bindArg.add(String.valueOf(filter.fromQuantity));
                hasCondition = true;
            }
            if (filter.toQuantity != null) {
                if (hasCondition) {
                    where += " AND ";
                }
                where += "\"clock\" = ?";
                bindArg.add(String.valueOf(filter.toQuantity));
                hasCondition = true;
            }
            // names comes last and does not set hasCondition; an empty names array likewise turns
            // into the never-true 0=1.
            if (filter.names != null) {
                if (hasCondition) {
                    where += " AND ";
                }
                if (filter.names.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"salesModeType\" IN (";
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
     * Returns the number of rows changed, as reported by updateWithOnConflict. Values are built
     * with toContentValuesWithNulls, so for the columns that pass the null selection a null field
     * in salesMode clears the column in every matched row.
     */
    public Integer update(ModifierFilter filter, DAOSalesMode salesMode)
            throws DataAccessException {
        long t1 = System.currentTimeMillis();
        try {
            Integer result;
            ContentValues cv = toContentValuesWithNulls(salesMode);
            WhereClause whereClause = buildWhere(filter);
            String whereCondition = whereClause.selection;
            List<String> bindArg = whereClause.args;

            try {
                // Under CONFLICT_FAIL a constraint violation stops the statement with an
                // exception, and rows it already changed stay changed; that exception and any
                // other failure reach callers as DataAccessException.
                result = database.updateWithOnConflict(tableName, cv, whereCondition,
                        bindArg.toArray(new String[0]), SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable ex) {
                throw new DataAccessException(ex);
            }
            return result;
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long t2 = System.currentTimeMillis();
            }
        }
    }
}
