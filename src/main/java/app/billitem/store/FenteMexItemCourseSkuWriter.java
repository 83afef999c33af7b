/*
 * Maps an entity carrying an id, seven reference ids from idFenteMexItem to idTax, four values
 * written through toPlainString, clock, lastUpdate and live onto quoted SQLite columns. It also
 * turns a filter into a parameterized WHERE clause. Data flows through updateBySearchCriteria:
 * toNullableContentValues builds the SET map, buildWhere builds the selection text with a string
 * argument list in placeholder order, and the update runs against the instance's database and
 * tableName. Those two public fields are shared state and must be set before any update; the
 * static methods need no instance.
 */
package app.billitem.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.menu.entity.impl.DAOFenteMexItemCourseSkuImpl;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelections;

import filter.FenteMexItemCourseSkuFilter;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

/**
 * Useful as an instance only once database and tableName have been assigned; everything else is
 * static.
 */
public final class FenteMexItemCourseSkuWriter {
    public static final String TAG = "SQLITE_MANAGE";
    /**
     * Read only by updateBySearchCriteria; a null value fails inside the guarded call and is
     * rethrown as DataAccessException.
     */
    public SQLiteDatabase database;
    /**
     * Passed unchanged as the table argument of updateWithOnConflict.
     */
    public String tableName;
    private static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Puts only the non-null fields into the map, so absent values leave their columns out rather
     * than writing NULL; toNullableContentValues, by contrast, can write explicit NULLs.
     */
    public static ContentValues toContentValues(DAOFenteMexItemCourseSkuImpl entity) {
        ContentValues values = new ContentValues();
        // Column keys carry their own double quotes, so SQLite reads them as identifiers even if a
        // name matches an SQL keyword.
        if (entity.id != null) {
            values.put("\"id\"", entity.id);
        }
        if (entity.idFenteMexItem != null) {
            values.put("\"idFenteMexItem\"", entity.idFenteMexItem);
        }
        if (entity.idCourse != null) {
            values.put("\"idCourse\"", entity.idCourse);
        }
        if (entity.idSku != null) {
            values.put("\"idSku\"", entity.idSku);
        }
        if (entity.idItem != null) {
            values.put("\"idItem\"", entity.idItem);
        }
        if (entity.idCategory != null) {
            values.put("\"idCategory\"", entity.idCategory);
        }
        if (entity.idDepartment != null) {
            values.put("\"idDepartment\"", entity.idDepartment);
        }
        if (entity.idTax != null) {
            values.put("\"idTax\"", entity.idTax);
        }
        if (entity.quantity != null) {
            // quantity, price, componentPrice and multiplier are all stored as toPlainString text,
            // which never uses exponent notation; a value of 1E+3 is written as "1000".
            values.put("\"quantity\"", entity.quantity.toPlainString());
        }
        if (entity.price != null) {
            values.put("\"price\"", entity.price.toPlainString());
        }
        if (entity.componentPrice != null) {
            values.put("\"componentPrice\"", entity.componentPrice.toPlainString());
        }
        if (entity.multiplier != null) {
            values.put("\"multiplier\"", entity.multiplier.toPlainString());
        }
        if (entity.getClock() != null) {
            values.put("\"clock\"", entity.getClock());
        }
        if (entity.getLastUpdate() != null) {
            // The getTime() value is divided by 1000 with integer division, so the column holds
            // whole seconds: 98765 becomes 98.
            values.put("\"lastUpdate\"", entity.getLastUpdate().getTime()/1000);
        }
        if (entity.getLive() != null) {
            values.put("\"live\"", entity.getLive());
        }
        return values;
    }

    /**
     * Crea un {@link ContentValues} di un {@link DAOFenteMexItemCourseSkuImpl} tenendo conto dei campi nullable per FieldSelections in uscita
     */
    public static ContentValues toNullableContentValues(DAOFenteMexItemCourseSkuImpl entity) {
        ContentValues values = new ContentValues();
        // Because the else pairs with the nearest if, each field has three outcomes: selected and
        // set writes the value, selected and null writes NULL, and not selected leaves the key out
        // so an update does not touch that column.
        if (FieldSelections.isSelected("id", null)) if (entity.id != null) values.put("\"id\"", entity.id);
        else values.putNull("\"id\"");
        if (FieldSelections.isSelected("idFenteMexItem", null)) if (entity.idFenteMexItem != null) values.put("\"idFenteMexItem\"", entity.idFenteMexItem);
        else values.putNull("\"idFenteMexItem\"");
        if (FieldSelections.isSelected("idCourse", null)) if (entity.idCourse != null) values.put("\"idCourse\"", entity.idCourse);
        else values.putNull("\"idCourse\"");
        if (FieldSelections.isSelected("idSku", null)) if (entity.idSku != null) values.put("\"idSku\"", entity.idSku);
        else values.putNull("\"idSku\"");
        if (FieldSelections.isSelected("idItem", null)) if (entity.idItem != null) values.put("\"idItem\"", entity.idItem);
        else values.putNull("\"idItem\"");
        if (FieldSelections.isSelected("idCategory", null)) if (entity.idCategory != null) values.put("\"idCategory\"", entity.idCategory);
        else values.putNull("\"idCategory\"");
        if (FieldSelections.isSelected("idDepartment", null)) if (entity.idDepartment != null) values.put("\"idDepartment\"", entity.idDepartment);
        else values.putNull("\"idDepartment\"");
        if (FieldSelections.isSelected("idTax", null)) if (entity.idTax != null) values.put("\"idTax\"", entity.idTax);
        else values.putNull("\"idTax\"");
        // Selected decimal fields go through toPlainString just as in toContentValues, so both
        // maps hold the same text for the same value.
        if (FieldSelections.isSelected("quantity", null)) if (entity.quantity != null) values.put("\"quantity\"", entity.quantity.toPlainString());
        else values.putNull("\"quantity\"");
        if (FieldSelections.isSelected("price", null)) if (entity.price != null) values.put("\"price\"", entity.price.toPlainString());
        else values.putNull("\"price\"");
        if (FieldSelections.isSelected("componentPrice", null)) if (entity.componentPrice != null) values.put("\"componentPrice\"", entity.componentPrice.toPlainString());
        else values.putNull("\"componentPrice\"");
        if (FieldSelections.isSelected("multiplier", null)) if (entity.multiplier != null) values.put("\"multiplier\"", entity.multiplier.toPlainString());
        else values.putNull("\"multiplier\"");
        if (FieldSelections.isSelected("clock", null)) if (entity.getClock() != null) values.put("\"clock\"", entity.getClock());
        else values.putNull("\"clock\"");
        if (FieldSelections.isSelected("lastUpdate", null)) if (entity.getLastUpdate() != null) values.put("\"lastUpdate\"", entity.getLastUpdate().getTime()/1000);
        else values.putNull("\"lastUpdate\"");
        if (FieldSelections.isSelected("live", null)) if (entity.getLive() != null) values.put("\"live\"", entity.getLive());
        else values.putNull("\"live\"");
        return values;
    }

    /**
     * Walks the filter's conditions in a fixed order, eight id arrays first, then live, local and
     * the four clock bounds. It adds each present condition and pushes its arguments, so the n-th
     * "?" always corresponds to the n-th list entry.
     */
    public static WhereClause buildWhere(FenteMexItemCourseSkuFilter filter) {
        LinkedList<String> where = new LinkedList<String>();

        // For a filter that reports itself empty, no condition is built and the selection is the
        // empty string.
        if (!filter.isEmpty()) {
            String clause = "";
            // Only the first condition added skips the " AND " separator; every later present
            // condition is preceded by one.
            boolean first = true;

            if (filter.id != null) {
                if (filter.id.length == 0) {
                    // A non-null but empty array must match nothing, so a constant false condition
                    // is used instead of dropping the condition.
                    clause = l_2.concat(clause, "0=1");
                } else {
                    clause = l_2.concat(clause, "\"id\" IN (");
                    for (int i = 0; i < filter.id.length; i++) {
                        if (i > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        // Example: id {"x","y","z"} passes "\"id\" IN (", "?", ",", "?", ",", "?",
                        // ")" to l_2.concat and adds "x", "y", "z" to the list, giving three
                        // placeholders for three arguments.
                        clause = l_2.concat(clause, "?");
                        where.add(filter.id[i]);
                    }
                    clause = l_2.concat(clause, ")");
                }
                first = false;
            }
            if (filter.idFenteMexItem != null) {
                // With id {"x"} and idFenteMexItem {"m"} both set, " AND " is passed between the
                // two IN conditions and the arguments are "x" then "m".
                if (!first) clause = l_2.concat(clause, " AND ");
                if (filter.idFenteMexItem.length == 0) {
                    clause = l_2.concat(clause, "0=1");
                } else {
                    clause = l_2.concat(clause, "\"idFenteMexItem\" IN (");
                    for (int i = 0; i < filter.idFenteMexItem.length; i++) {
                        if (i > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        clause = l_2.concat(clause, "?");
                        where.add(filter.idFenteMexItem[i]);
                    }
                    clause = l_2.concat(clause, ")");
                }
                first = false;
            }
            if (filter.idCourse != null) {
                if (!first) clause = l_2.concat(clause, " AND ");
                if (filter.idCourse.length == 0) {
                    clause = l_2.concat(clause, "0=1");
                } else {
                    clause = l_2.concat(clause, "\"idCourse\" IN (");
                    for (int i = 0; i < filter.idCourse.length; i++) {
                        if (i > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        clause = l_2.concat(clause, "?");
                        where.add(filter.idCourse[i]);
                    }
                    clause = l_2.concat(clause, ")");
                }
                first = false;
            }
            if (filter.idSku != null) {
                if (!first) clause = l_2.concat(clause, " AND ");
                if (filter.idSku.length == 0) {
                    clause = l_2.concat(clause, "0=1");
                } else {
                    clause = l_2.concat(clause, "\"idSku\" IN (");
                    for (int i = 0; i < filter.idSku.length; i++) {
                        if (i > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        clause = l_2.concat(clause, "?");
                        where.add(filter.idSku[i]);
                    }
                    clause = l_2.concat(clause, ")");
                }
                first = false;
            }
            if (filter.idItem != null) {
                if (!first) clause = l_2.concat(clause, " AND ");
                if (filter.idItem.length == 0) {
                    clause = l_2.concat(clause, "0=1");
                } else {
                    clause = l_2.concat(clause, "\"idItem\" IN (");
                    for (int i = 0; i < filter.idItem.length; i++) {
                        if (i > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        clause = l_2.concat(clause, "?");
                        where.add(filter.idItem[i]);
                    }
                    clause = l_2.concat(clause, ")");
                }
                first = false;
            }
            if (filter.idCategory != null) {
                if (!first) clause = l_2.concat(clause, " AND ");
                if (filter.idCategory.length == 0) {
                    clause = l_2.concat(clause, "0=1");
                } else {
                    clause = l_2.concat(clause, "\"idCategory\" IN (");
                    for (int i = 0; i < filter.idCategory.length; i++) {
                        if (i > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        clause = l_2.concat(clause, "?");
                        where.add(filter.idCategory[i]);
                    }
                    clause = l_2.concat(clause, ")");
                }
                first = false;
            }
            if (filter.idDepartment != null) {
                if (!first) clause = l_2.concat(clause, " AND ");
                if (filter.idDepartment.length == 0) {
                    clause = l_2.concat(clause, "0=1");
                } else {
                    clause = l_2.concat(clause, "\"idDepartment\" IN (");
                    for (int i = 0; i < filter.idDepartment.length; i++) {
                        if (i > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        clause = l_2.concat(clause, "?");
                        where.add(filter.idDepartment[i]);
                    }
                    clause = l_2.concat(clause, ")");
                }
                first = false;
            }
            // Same shape as the other id arrays; any array filter added to this chain needs its
            // own first check, its own placeholder loop, and arguments pushed in the same relative
            // order.
            if (filter.idTax != null) {
                if (!first) clause = l_2.concat(clause, " AND ");
                if (filter.idTax.length == 0) {
                    clause = l_2.concat(clause, "0=1");
                } else {
                    clause = l_2.concat(clause, "\"idTax\" IN (");
                    for (int i = 0; i < filter.idTax.length; i++) {
                        if (i > 0) {
                            clause = l_2.concat(clause, ",");
                        }
                        clause = l_2.concat(clause, "?");
                        where.add(filter.idTax[i]);
                    }
                    clause = l_2.concat(clause, ")");
                }
                first = false;
            }
            // BindArgs.addBooleanArg receives the argument list here instead of a direct add. The single "?" above
            // must still match exactly one argument.
            if (filter.live != null) {
                if (!first) clause = l_2.concat(clause, " AND ");
                clause = l_2.concat(clause, "\"live\" = ?");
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
            // clockAfter repeats the strict "clock > ?" test of clockGreaterThan; when both are
            // given, both conditions are added and a row must satisfy each.
            if (filter.clockAfter != null) {
                if (!first) clause = l_2.concat(clause, " AND ");
                clause = l_2.concat(clause, "\"clock\" > ?");
                where.add(String.valueOf(filter.clockAfter));
                first = false;
            }
            // Inclusive upper bound: with clockGreaterThan 5 and clockLessOrEqualThan 9, rows
            // whose clock is above 5 and at most 9 match.
            if (filter.clockLessOrEqualThan != null) {
                if (!first) clause = l_2.concat(clause, " AND ");
                clause = l_2.concat(clause, "\"clock\" <= ?");
                where.add(String.valueOf(filter.clockLessOrEqualThan));
                first = false;
            }
            // Added after the range checks; together with them, a row matches only if its clock
            // equals this value and also meets every bound.
            if (filter.clockEquals != null) {
                if (!first) clause = l_2.concat(clause, " AND ");
                clause = l_2.concat(clause, "\"clock\" = ?");
                where.add(String.valueOf(filter.clockEquals));
                first = false;
            }
            // The selection has no leading WHERE keyword, which suits SQLiteDatabase, since
            // Android adds that keyword itself.
            return new WhereClause(clause, where, 0);
        } else {
            return new WhereClause("", where, 0);
        }
    }
    
    /**
     * Applies the selected fields of entity to every row matched by filter and returns SQLite's
     * count of changed rows.
     */
    public final Integer updateBySearchCriteria(FenteMexItemCourseSkuFilter filter, DAOFenteMexItemCourseSkuImpl entity) throws DataAccessException {
        // timing calls whose results are not used
        System.currentTimeMillis();
        // Never returned as -1: either the update assigns a count or an exception leaves the
        // method.
        int rowsUpdated = -1;
        try {
            // These two calls are outside the inner try, so an exception they raise, such as from
            // a null filter or entity, reaches the caller without the DataAccessException wrapper.
            ContentValues values = toNullableContentValues(entity);
            WhereClause where =  buildWhere(filter);
            // Copies the argument list into the array form the Android API takes, keeping the
            // order that matches the placeholders.
            String[] args = where.args.toArray(new String[where.args.size()]);
            try {
                // An empty selection makes Android omit the WHERE, updating every row of
                // tableName; an empty values map makes Android throw IllegalArgumentException,
                // which the catch below wraps. Under CONFLICT_FAIL a constraint violation ends the
                // statement, but rows it already changed keep their new values.
                rowsUpdated = database.updateWithOnConflict(tableName, values, where.selection, args, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable ex) {
                // Catching Throwable turns every failure of the call, Errors included, into the
                // one checked exception the method declares.
                throw new DataAccessException(ex);
            }
        } finally {
            // The finally block runs on success and on failure alike, so this check happens
            // whether or not the update threw.
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
        return rowsUpdated;
    }
}
