/*
 * Maps option-binding entities to SQLite column values and item/category filters to parameterised
 * WHERE clauses, then applies both in update. update turns the entity into a value set with
 * explicit NULLs for the selected columns. It builds the selection and its argument list from the
 * filter and passes them to SQLiteDatabase.updateWithOnConflict on the table named by tableName.
 * The class has no constructor, so the database and tableName fields must be assigned before
 * update is called. buildSelection keeps placeholders and bound arguments in the same order, so
 * any new condition must extend both together.
 */
package app.dao2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import query.FieldSelections;
import app.dal.filter.ItemCategoryFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOOptionBindingImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import androidx.fragment.app.l_2;

public final class OptionBindingTable {


    /** The Constant TAG. */
    public static final String TAG = "SQLITE_MANAGE";

    static {
        // The formatter is created but never kept
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }
    /**
     * Public and assigned by the caller; update dereferences it directly, so it must be non-null
     * before the first call.
     */
    public SQLiteDatabase database;
    /**
     * Target table passed to updateWithOnConflict; it is assigned by the caller, not by this
     * class.
     */
    public String tableName;

    /**
     * Builds an insert-style value set in which a column is written only when its getter is
     * non-null. Null fields are left out entirely, so the database applies the column's default
     * instead of storing NULL. Keys carry their own double quotes, so each column name is sent as
     * a quoted identifier.
     */
    public static ContentValues toContentValues(DAOOptionBindingImpl value) {
        ContentValues cvValues = new ContentValues();
        if (value.getId() != null)
            cvValues.put("\"id\"", value.getId());
        if (value.getIdItem() != null)
            cvValues.put("\"idItem\"", value.getIdItem());
        if (value.getIdCategory() != null)
            cvValues.put("\"idCategory\"", value.getIdCategory());
        if (value.getIdOption() != null)
            cvValues.put("\"idOption\"", value.getIdOption());
        if (value.getLocal() != null)
            cvValues.put("\"local\"", value.getLocal());
        // Stored as the enum's toString text; buildSelection compares this column against
        // String.valueOf(filter.code).
        if (value.getBindingType() != null)
            cvValues.put("\"bindingType\"", value.getBindingType().toString());
        if (value.getPosition() != null)
            cvValues.put("\"position\"", value.getPosition());
        if(value.getClock() != null)
            cvValues.put("\"clock\"",value.getClock());
        // Stored as whole seconds: the millisecond time is divided by 1000 with truncation, e.g.
        // 12999 ms becomes 12.
        if (value.getLastUpdate() != null)
            cvValues.put("\"lastUpdate\"", value.getLastUpdate().getTime() / 1000);
        if (value.getLive() != null)
            cvValues.put("\"live\"", value.getLive());
        return cvValues;
    }

    /**
     * Builds an update-style value set: every column that FieldSelections.contains reports for a
     * null field selection is written. A null getter value becomes an explicit SQL NULL instead of
     * being dropped, which lets update clear columns that toContentValues would simply omit.
     */
    public static ContentValues toContentValuesWithNulls(DAOOptionBindingImpl value) {
        ContentValues cvValues = new ContentValues();
        // Every column block follows this pattern; a new column must be added here and in
        // toContentValues with the same quoted key.
        if (FieldSelections.contains("id", null)) {
            if (value.getId() != null)
                cvValues.put("\"id\"", value.getId());
            else
                cvValues.putNull("\"id\"");
        }
        if (FieldSelections.contains("idItem", null)) {
            if (value.getIdItem() != null)
                cvValues.put("\"idItem\"", value.getIdItem());
            else
                cvValues.putNull("\"idItem\"");
        }
        if (FieldSelections.contains("idCategory", null)) {
            if (value.getIdCategory() != null)
                cvValues.put("\"idCategory\"", value.getIdCategory());
            else
                cvValues.putNull("\"idCategory\"");
        }
        if (FieldSelections.contains("idOption", null)) {
            if (value.getIdOption() != null)
                cvValues.put("\"idOption\"", value.getIdOption());
            else
                cvValues.putNull("\"idOption\"");
        }
        if (FieldSelections.contains("local", null)) {
            if (value.getLocal() != null)
                cvValues.put("\"local\"", value.getLocal());
            else
                cvValues.putNull("\"local\"");
        }
        if (FieldSelections.contains("bindingType", null)) {
            if (value.getBindingType() != null)
                cvValues.put("\"bindingType\"", value.getBindingType().toString());
            else
                cvValues.putNull("\"bindingType\"");
        }
        if (FieldSelections.contains("position", null)) {
            if (value.getPosition() != null)
                cvValues.put("\"position\"", value.getPosition());
            else
                cvValues.putNull("\"position\"");
        }
        if(FieldSelections.contains("clock", null)) {
            if (value.getClock() != null)
                cvValues.put("\"clock\"", value.getClock());
            else
                cvValues.putNull("\"clock\"");
        }
        // Same seconds encoding as toContentValues, so stored values stay comparable whichever
        // method wrote the row.
        if (FieldSelections.contains("lastUpdate", null)) {
            if (value.getLastUpdate() != null)
                cvValues.put("\"lastUpdate\"", value.getLastUpdate().getTime() / 1000);
            else
                cvValues.putNull("\"lastUpdate\"");
        }
        if (FieldSelections.contains("live", null)) {
            if (value.getLive() != null)
                cvValues.put("\"live\"", value.getLive());
            else
                cvValues.putNull("\"live\"");
        }
        return cvValues;
    }


    /**
     * Translates the filter into a SQL selection with ? placeholders plus a parallel list of
     * string arguments. Each non-null filter part adds one condition, joined by AND in a fixed
     * order, and isFirst suppresses the AND before the first one. An empty filter yields an empty
     * selection and no arguments. The filter is dereferenced at once, so it must not be null.
     */
    public static WhereClause buildSelection(ItemCategoryFilter filter) {
        String selection = "";
        List<String> argsList = new LinkedList<>();
        if (!filter.isEmpty()) {
            boolean isFirst = true;
            // An id list that is present but empty adds 0=1, which matches no row, instead of an
            // empty IN (); a null list adds no condition at all.
            if (filter.ids != null) {
                isFirst = false;
                if (filter.ids.length == 0)
                    selection = "0=1";
                else {
                    selection = "\"id\" IN (";
                    // One placeholder and one argument per id, e.g. ids {"a","b"} gives "id" IN
                    // (?,?) with arguments [a, b].
                    for (int i = 0; i < filter.ids.length; i++) {
                        if (i > 0)
                            selection = l_2.concat(selection, ",");
                        selection = l_2.concat(selection, "?");
                        argsList.add(filter.ids[i]);
                    }
                    selection = l_2.concat(selection, ")");
                }
            }
            // departmentIds restrict the idItem column, using the same empty-list and placeholder
            // rules as ids.
            if (filter.departmentIds != null) {
                if (!isFirst)
                    selection = l_2.concat(selection, " AND ");
                isFirst = false;
                if (filter.departmentIds.length == 0)
                    selection = l_2.concat(selection, "0=1");
                else {
                    selection = l_2.concat(selection, "\"idItem\" IN (");
                    for (int i = 0; i < filter.departmentIds.length; i++) {
                        if (i > 0)
                            selection = l_2.concat(selection, ",");
                        selection = l_2.concat(selection, "?");
                        argsList.add(filter.departmentIds[i]);
                    }
                    selection = l_2.concat(selection, ")");
                }
            }
            // taxIds restrict the idCategory column.
            if (filter.taxIds != null) {
                if (!isFirst)
                    selection = l_2.concat(selection, " AND ");
                isFirst = false;
                if (filter.taxIds.length == 0)
                    selection = l_2.concat(selection, "0=1");
                else {
                    selection = l_2.concat(selection, "\"idCategory\" IN (");
                    for (int i = 0; i < filter.taxIds.length; i++) {
                        if (i > 0)
                            selection = l_2.concat(selection, ",");
                        selection = l_2.concat(selection, "?");
                        argsList.add(filter.taxIds[i]);
                    }
                    selection = l_2.concat(selection, ")");
                }
            }
            // Item or category sub-filter, joined with OR inside parentheses
            if (filter.subFilter != null) {
                // subFilter must be an ItemNameFilter, otherwise the cast throws
                // ClassCastException. The group is added only when it has ids or names: ids match
                // idItem and names match idCategory, joined by OR inside one pair of parentheses
                // so the group combines with the outer AND as a single condition. For example, sub
                // ids {"x"} with empty names gives ("idItem" IN (?) OR 0=1).
                if (((app.dal.filter.ItemNameFilter) filter.subFilter).ids != null || ((app.dal.filter.ItemNameFilter) filter.subFilter).names != null) {
                    if (!isFirst)
                        selection = l_2.concat(selection, " AND ");
                    isFirst = false;
                    selection = l_2.concat(selection, "(");
                    // isOrFirst plays the role of isFirst inside the group, so OR is written only
                    // between its two parts.
                    boolean isOrFirst = true;
                    if (((app.dal.filter.ItemNameFilter) filter.subFilter).ids != null) {
                        isOrFirst = false;
                        if (((app.dal.filter.ItemNameFilter) filter.subFilter).ids.length == 0)
                            selection = l_2.concat(selection, "0=1");
                        else {
                            selection = l_2.concat(selection, "\"idItem\" IN (");
                            for (int i = 0; i < ((app.dal.filter.ItemNameFilter) filter.subFilter).ids.length; i++) {
                                if (i > 0)
                                    selection = l_2.concat(selection, ",");
                                selection = l_2.concat(selection, "?");
                                String stringValue = ((app.dal.filter.ItemNameFilter) filter.subFilter).ids[i];
                                argsList.add(stringValue);
                            }
                            selection = l_2.concat(selection, ")");
                        }
                    }
                    if (((app.dal.filter.ItemNameFilter) filter.subFilter).names != null) {
                        if (!isOrFirst)
                            selection = l_2.concat(selection, " OR ");
                        isOrFirst = false;
                        if (((app.dal.filter.ItemNameFilter) filter.subFilter).names.length == 0)
                            selection = l_2.concat(selection, "0=1");
                        else {
                            selection = l_2.concat(selection, "\"idCategory\" IN (");
                            for (int i = 0; i < ((app.dal.filter.ItemNameFilter) filter.subFilter).names.length; i++) {
                                if (i > 0)
                                    selection = l_2.concat(selection, ",");
                                selection = l_2.concat(selection, "?");
                                String stringValue = ((app.dal.filter.ItemNameFilter) filter.subFilter).names[i];
                                argsList.add(stringValue);
                            }
                            selection = l_2.concat(selection, ")");
                        }
                    }
                    selection = l_2.concat(selection, ")");
                }
            }
            // names restrict the idOption column.
            if (filter.names != null) {
                if (!isFirst)
                    selection = l_2.concat(selection, " AND ");
                isFirst = false;
                if (filter.names.length == 0)
                    selection = l_2.concat(selection, "0=1");
                else {
                    selection = l_2.concat(selection, "\"idOption\" IN (");
                    for (int i = 0; i < filter.names.length; i++) {
                        if (i > 0)
                            selection = l_2.concat(selection, ",");
                        selection = l_2.concat(selection, "?");
                        argsList.add(filter.names[i]);
                    }
                    selection = l_2.concat(selection, ")");
                }
            }
            // BindArgs.addBooleanArg is handed argsList to supply the value for this placeholder,
            // keeping arguments in step with the selection text.
            if (filter.active != null) {
                if (!isFirst)
                    selection = l_2.concat(selection, " AND ");
                isFirst = false;
                selection = l_2.concat(selection, "\"live\" = ?");
                BindArgs.addBooleanArg(filter.active,argsList);
            }
            // Only a true visible adds a condition (clock IS NULL); false and null both leave
            // clock unrestricted.
            if (filter.visible != null && filter.visible) {
                if (!isFirst)
                    selection = l_2.concat(selection, " AND ");
                isFirst = false;
                selection = l_2.concat(selection, "\"clock\" IS NULL");
            }
            if (filter.enabled != null) {
                if (!isFirst)
                    selection = l_2.concat(selection, " AND ");
                isFirst = false;
                selection = l_2.concat(selection, "\"local\" = ?");
                BindArgs.addBooleanArg(filter.enabled,argsList);
            }
            // sortOrder bounds clock from below, and its value is bound as text through
            // String.valueOf.
            if (filter.sortOrder != null) {
                if (!isFirst)
                    selection = l_2.concat(selection, " AND ");
                isFirst = false;
                selection = l_2.concat(selection, "\"clock\" > ?");
                argsList.add(String.valueOf(filter.sortOrder));
            }
            if (filter.code != null) {
                if (!isFirst)
                    selection = l_2.concat(selection, " AND ");
                isFirst = false;
                selection = l_2.concat(selection, "\"bindingType\" = ?");
                argsList.add(String.valueOf(filter.code));
            }
            // archived and deleted, like visible, act only when true, adding IS NULL tests on
            // idItem and idCategory respectively.
            if (filter.archived != null && filter.archived) {
                if (!isFirst)
                    selection = l_2.concat(selection, " AND ");
                isFirst = false;
                selection = l_2.concat(selection, "\"idItem\" IS NULL");
            }
            if (filter.deleted != null && filter.deleted) {
                if (!isFirst)
                    selection = l_2.concat(selection, " AND ");
                isFirst = false;
                selection = l_2.concat(selection, "\"idCategory\" IS NULL");
            }
        }
        // Example: ids {"a"} with active and code set yields "id" IN (?) AND "live" = ? AND
        // "bindingType" = ?, with the arguments in that same order.
        return new WhereClause(selection, argsList, 0);
    }



    /**
     * Overwrites the columns chosen by toContentValuesWithNulls on every row matched by the filter
     * and returns the number of rows changed. An empty filter produces an empty selection, so
     * SQLiteDatabase adds no WHERE clause and all rows of tableName are updated.
     */
    public final Integer update(ItemCategoryFilter filter, DAOOptionBindingImpl daoOptionBinding) throws DataAccessException {
        Integer result = null;
        long msStart = 0;
        msStart = System.currentTimeMillis();
        try {
            ContentValues cvValues = toContentValuesWithNulls(daoOptionBinding);
            WhereClause selectionAndArgs = buildSelection(filter);
            String whereClause = selectionAndArgs.selection;
            // The argument list is copied to an array in order, so the nth ? receives the nth
            // argument.
            String[] whereArgs = selectionAndArgs.args
                    .toArray(new String[selectionAndArgs.args.size()]);
            try {
                // CONFLICT_FAIL makes a constraint violation abort the statement with an
                // exception. Any failure from the call is rethrown wrapped in DataAccessException.
                result = database.updateWithOnConflict(tableName, cvValues, whereClause, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long msEnd = System.currentTimeMillis();
            }
        }
        return result;
    }

}
