/*
 * Updates rows of a table chosen at run time, using a DAOOptionValueBindingImpl for the new values
 * and a TaxFilter2 to pick the rows. toContentValues and toContentValuesWithNulls turn the object
 * into column values under quoted names. buildWhere turns the filter into a selection of ?
 * placeholders plus matching string arguments. update combines the null-writing values with that
 * selection in one updateWithOnConflict call. The db and table fields are shared state that update
 * reads, and no constructor here sets them, so both must be assigned before update is called.
 */
package app.dao2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOOptionValueBindingImpl;

import app.dal.filter.ItemNameFilter;
import app.dal.filter.TaxFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class OptionValueUpdater {

    /**
     * Log tag tested in update's finally block.
     */
    public static final String TAG = "SQLITE_MANAGE";

    private static final SimpleDateFormat iso8601sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Target database; public and mutable, so the caller assigns it before update.
     */
    public SQLiteDatabase db;

    /**
     * Name of the table update writes to; buildWhere uses bare quoted column names, so they
     * resolve against this table.
     */
    public String table;

    /**
     * Copies only the non-null fields, so a column whose field is null is absent from the result
     * and is not written by a statement that uses these values. lastUpdate goes in as whole
     * seconds: getTime() is divided by 1000 with integer division, so 1234567 ms is stored as
     * 1234.
     */
    public static ContentValues toContentValues(DAOOptionValueBindingImpl object) {
        ContentValues values = new ContentValues();
        if (object.id != null) {
            values.put("\"id\"", object.id);
        }
        if (object.idOptionValue != null) {
            values.put("\"idOptionValue\"", object.idOptionValue);
        }
        if (object.idItem != null) {
            values.put("\"idItem\"", object.idItem);
        }
        if (object.idCategory != null) {
            values.put("\"idCategory\"", object.idCategory);
        }
        if (object.local != null) {
            values.put("\"local\"", object.local);
        }
        if (object.isDefault != null) {
            values.put("\"isDefault\"", object.isDefault);
        }
        // clock, lastUpdate and live are read through getters, while the other fields are read
        // directly.
        if (object.getClock() != null) {
            values.put("\"clock\"", object.getClock());
        }
        if (object.getLastUpdate() != null) {
            values.put("\"lastUpdate\"", object.getLastUpdate().getTime() / 1000L);
        }
        if (object.getLive() != null) {
            values.put("\"live\"", object.getLive());
        }
        return values;
    }

    /**
     * Like toContentValues, but a column that FieldSelections.isSelected accepts for a null
     * selection is present even when its field is null: putNull stores it, so an update with these
     * values sets that column to SQL NULL instead of leaving it as it was. For example, id x with
     * idItem null gives "id" = x and "idItem" = NULL.
     */
    public static ContentValues toContentValuesWithNulls(DAOOptionValueBindingImpl object) {
        ContentValues values = new ContentValues();
        if (FieldSelections.isSelected("id", null)) {
            if (object.id != null) {
                values.put("\"id\"", object.id);
            } else {
                values.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("idOptionValue", null)) {
            if (object.idOptionValue != null) {
                values.put("\"idOptionValue\"", object.idOptionValue);
            } else {
                values.putNull("\"idOptionValue\"");
            }
        }
        if (FieldSelections.isSelected("idItem", null)) {
            if (object.idItem != null) {
                values.put("\"idItem\"", object.idItem);
            } else {
                values.putNull("\"idItem\"");
            }
        }
        if (FieldSelections.isSelected("idCategory", null)) {
            if (object.idCategory != null) {
                values.put("\"idCategory\"", object.idCategory);
            } else {
                values.putNull("\"idCategory\"");
            }
        }
        if (FieldSelections.isSelected("local", null)) {
            if (object.local != null) {
                values.put("\"local\"", object.local);
            } else {
                values.putNull("\"local\"");
            }
        }
        if (FieldSelections.isSelected("isDefault", null)) {
            if (object.isDefault != null) {
                values.put("\"isDefault\"", object.isDefault);
            } else {
                values.putNull("\"isDefault\"");
            }
        }
        if (FieldSelections.isSelected("clock", null)) {
            if (object.getClock() != null) {
                values.put("\"clock\"", object.getClock());
            } else {
                values.putNull("\"clock\"");
            }
        }
        if (FieldSelections.isSelected("lastUpdate", null)) {
            // Same seconds conversion as toContentValues, so both methods store lastUpdate in one
            // unit.
            if (object.getLastUpdate() != null) {
                values.put("\"lastUpdate\"", object.getLastUpdate().getTime() / 1000L);
            } else {
                values.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isSelected("live", null)) {
            if (object.getLive() != null) {
                values.put("\"live\"", object.getLive());
            } else {
                values.putNull("\"live\"");
            }
        }
        return values;
    }

    /**
     * Joins top-level conditions with AND, appending each ? together with its argument so the
     * argument list follows placeholder order. filter must not be null, because isEmpty is called
     * on it directly; an empty filter gives an empty selection and no args. A null array adds no
     * condition, and an empty array adds 0=1, which matches no row.
     */
    public static WhereClause buildWhere(TaxFilter2 filter) {
        StringBuilder where = new StringBuilder();
        List<String> args = new LinkedList<String>();

        if (!filter.isEmpty()) {
            boolean previousCondition = false;

            if (filter.ids != null) {
                previousCondition = true;

                if (filter.ids.length == 0) {
                    where.append("0=1");
                } else {
                    where.append("\"id\"");
                    where.append(" IN (");
                    for (int i = 0; i < filter.ids.length; i++) {

                        if (i > 0) {
                            where.append(",");
                        }

                        where.append("?");
                        args.add(filter.ids[i]);
                    }
                    where.append(")");
                }
            }
            // subFilter is cast to ItemNameFilter, so any other type throws ClassCastException.
            // When it has ids or names, they form one parenthesized group joined by OR. For
            // example, ids i1 with names c1 and c2 give ("idItem" IN (?) OR "idCategory" IN
            // (?,?)), with args i1, c1, c2. The parentheses keep that OR apart from the
            // surrounding ANDs. With both null, the sub-filter adds nothing.
            if (filter.subFilter != null) {
                if (((ItemNameFilter) filter.subFilter).ids != null || ((ItemNameFilter) filter.subFilter).names != null) {
                    if (previousCondition) {
                        where.append(" AND ");
                    }

                    previousCondition = true;
                    where.append("(");

                    // previousConditionItem tracks the group on its own, so the first test inside
                    // the parentheses gets no OR even when an outer condition came before it.
                    boolean previousConditionItem = false;
                    if (((ItemNameFilter) filter.subFilter).ids != null) {
                        previousConditionItem = true;

                        if (((ItemNameFilter) filter.subFilter).ids.length == 0) {
                            where.append("0=1");
                        } else {
                            where.append("\"idItem\"");
                            where.append(" IN (");
                            for (int i = 0; i < ((ItemNameFilter) filter.subFilter).ids.length; i++) {

                                if (i > 0) {
                                    where.append(",");
                                }

                                where.append("?");
                                args.add(((ItemNameFilter) filter.subFilter).ids[i]);
                            }
                            where.append(")");
                        }
                    }
                    if (((ItemNameFilter) filter.subFilter).names != null) {
                        if (previousConditionItem) {
                            where.append(" OR ");
                        }

                        previousConditionItem = true;

                        if (((ItemNameFilter) filter.subFilter).names.length == 0) {
                            where.append("0=1");
                        } else {
                            previousConditionItem = true;

                            where.append("\"idCategory\"");
                            where.append(" IN (");
                            for (int i = 0; i < ((ItemNameFilter) filter.subFilter).names.length; i++) {

                                if (i > 0) {
                                    where.append(",");
                                }

                                where.append("?");
                                args.add(((ItemNameFilter) filter.subFilter).names[i]);
                            }
                            where.append(")");
                        }
                    }
                    where.append(")");
                }
            }
            // Top-level names restrict idItem, the same column the sub-filter ids use, and codes
            // below restrict idCategory.
            if (filter.names != null) {
                if (previousCondition) {
                    where.append(" AND ");
                }

                previousCondition = true;

                if (filter.names.length == 0) {
                    where.append("0=1");
                } else {
                    previousCondition = true;

                    where.append("\"idItem\"");
                    where.append(" IN (");
                    for (int i = 0; i < filter.names.length; i++) {

                        if (i > 0) {
                            where.append(",");
                        }

                        where.append("?");
                        args.add(filter.names[i]);
                    }
                    where.append(")");
                }
            }
            if (filter.codes != null) {
                if (previousCondition) {
                    where.append(" AND ");
                }

                previousCondition = true;

                if (filter.codes.length == 0) {
                    where.append("0=1");
                } else {
                    previousCondition = true;

                    where.append("\"idCategory\"");
                    where.append(" IN (");
                    for (int i = 0; i < filter.codes.length; i++) {

                        if (i > 0) {
                            where.append(",");
                        }

                        where.append("?");
                        args.add(filter.codes[i]);
                    }
                    where.append(")");
                }
            }
            // rates restrict idOptionValue with the same IN list and empty-array rule.
            if (filter.rates != null) {
                if (previousCondition) {
                    where.append(" AND ");
                }

                previousCondition = true;

                if (filter.rates.length == 0) {
                    where.append("0=1");
                } else {
                    previousCondition = true;

                    where.append("\"idOptionValue\"");
                    where.append(" IN (");
                    for (int i = 0; i < filter.rates.length; i++) {

                        if (i > 0) {
                            where.append(",");
                        }

                        where.append("?");
                        args.add(filter.rates[i]);
                    }
                    where.append(")");
                }
            }
            if (filter.active != null) {
                if (previousCondition) {
                    where.append(" AND ");
                }

                previousCondition = true;

                where.append("\"local\"");
                where.append(" = ?");
                BindArgs.addBooleanArg(filter.active, args);
            }
            // The four numeric bounds all compare against clock and are bound as String.valueOf
            // text: fromRate and toRate with >, fromAmount with <=, toAmount with =. Setting
            // fromRate 5 and fromAmount 9 gives "clock" > ? AND "clock" <= ?, with args 5 and 9.
            if (filter.fromRate != null) {
                if (previousCondition) {
                    where.append(" AND ");
                }

                previousCondition = true;

                where.append("\"clock\"");
                where.append(" > ?");
                args.add(String.valueOf(filter.fromRate));
            }
            if (filter.toRate != null) {
                if (previousCondition) {
                    where.append(" AND ");
                }

                previousCondition = true;

                where.append("\"clock\"");
                where.append(" > ?");
                args.add(String.valueOf(filter.toRate));
            }
            if (filter.fromAmount != null) {
                if (previousCondition) {
                    where.append(" AND ");
                }

                previousCondition = true;

                where.append("\"clock\"");
                where.append(" <= ?");
                args.add(String.valueOf(filter.fromAmount));
            }
            if (filter.toAmount != null) {
                if (previousCondition) {
                    where.append(" AND ");
                }

                previousCondition = true;

                where.append("\"clock\"");
                where.append(" = ?");
                args.add(String.valueOf(filter.toAmount));
            }
            if (filter.enabled != null) {
                if (previousCondition) {
                    where.append(" AND ");
                }

                previousCondition = true;

                where.append("\"live\"");
                where.append(" = ?");
                BindArgs.addBooleanArg(filter.enabled, args);
            }
            // archived and deleted add an IS NULL test only when true; false and null add nothing.
            if (filter.archived != null && filter.archived) {
                if (previousCondition) {
                    where.append(" AND ");
                }

                previousCondition = true;

                where.append("\"idItem\"");
                where.append(" IS NULL");
            }
            if (filter.deleted != null && filter.deleted) {
                if (previousCondition) {
                    where.append(" AND ");
                }

                previousCondition = true;

                where.append("\"idCategory\"");
                where.append(" IS NULL");
            }
        }
        return new WhereClause(where.toString(), args, 0);
    }

    /**
     * Writes the columns accepted by toContentValuesWithNulls to the rows the filter selects, and
     * returns the row count that updateWithOnConflict reports. A filter with an empty id array
     * yields 0=1, so no row matches and 0 is returned. Errors from building the values or the
     * selection reach the caller unwrapped; only the database call is wrapped in
     * DataAccessException.
     */
    public final Integer update(TaxFilter2 filter, DAOOptionValueBindingImpl object) throws DataAccessException {
        System.currentTimeMillis();
        try {
            Integer rowsAffected;
            ContentValues values = OptionValueUpdater.toContentValuesWithNulls(object);
            WhereClause whereClause = buildWhere(filter);
            String where = whereClause.selection;
            // The arguments keep buildWhere's order, which matches the ? placeholders in where.
            String[] args = whereClause.args.toArray(new String[whereClause.args.size()]);
            try {
                // A constraint violation makes the update throw; rows are not skipped or
                // counted.
                rowsAffected = db.updateWithOnConflict(table, values, where, args, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable ex) {
                throw new DataAccessException(ex);
            }
            return rowsAffected;
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
}
