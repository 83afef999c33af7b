/*
 * Writes supplier rows. update turns a SupplierFilter2 into a WHERE clause with buildWhere and a
 * DAOSupplier into column values with toContentValuesWithNulls, then runs one UPDATE on the table
 * named by tableName. The two static converters differ in their handling of nulls: toContentValues
 * leaves out every null property, while toContentValuesWithNulls writes an explicit NULL for each
 * column that FieldSelections.isSelected accepts.
 */
package app.dal.sqlite2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.BindPlaceholders;
import androidx.fragment.app.SqlStrings;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.app.dal.supplier.entity.DAOSupplier;

import app.filter2.SupplierFilter2;
import app.filter2.KeyValuePair;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public final class SupplierWriter {

    /**
     * Table name and connection used by update. No code in this class assigns them, so a caller
     * must set both before calling update.
     */
    public String tableName;
    public SQLiteDatabase database;

    public static final String TAG = "SQLITE_MANAGE";

    /**
     * Maps the entity to column values, skipping every property whose getter returns null. A write
     * using these values therefore leaves those columns out rather than setting them to NULL.
     */
    public static ContentValues toContentValues(DAOSupplier entity) {

        ContentValues values = new ContentValues();

        if (entity.getId() != null) {
            // Keys are quoted column names, the same quoted form buildWhere uses in its clauses.
            values.put("\"id\"", entity.getId());
        }

        if (entity.getName() != null) {
            values.put("\"name\"", entity.getName());
        }

        if (entity.getVatNumber() != null) {
            values.put("\"vatNumber\"", entity.getVatNumber());
        }

        if (entity.getTaxCode() != null) {
            values.put("\"taxCode\"", entity.getTaxCode());
        }

        if (entity.getStreet() != null) {
            values.put("\"street\"", entity.getStreet());
        }

        if (entity.getCity() != null) {
            values.put("\"city\"", entity.getCity());
        }

        if (entity.getZipcode() != null) {
            values.put("\"zipcode\"", entity.getZipcode());
        }

        if (entity.getDistrict() != null) {
            values.put("\"district\"", entity.getDistrict());
        }

        if (entity.getCountry() != null) {
            values.put("\"country\"", entity.getCountry());
        }

        if (entity.getPhoneNumber() != null) {
            values.put("\"phoneNumber\"", entity.getPhoneNumber());
        }

        if (entity.getEmail() != null) {
            values.put("\"email\"", entity.getEmail());
        }

        if (entity.getNote() != null) {
            values.put("\"note\"", entity.getNote());
        }

        if (entity.getExternalId() != null) {
            values.put("\"externalId\"", entity.getExternalId());
        }

        if (entity.getLocal() != null) {
            // The Boolean is put as is; Android binds a Boolean to SQLite as 1 or 0.
            values.put("\"local\"", entity.getLocal());
        }

        if (entity.getClock() != null) {
            values.put("\"clock\"", entity.getClock());
        }

        if (entity.getLastUpdate() != null) {
            // lastUpdate is stored as whole seconds: getTime() is divided by 1000 with integer
            // division, so 5,999 ms becomes 5 and the milliseconds are lost.
            values.put("\"lastUpdate\"", Long.valueOf(entity.getLastUpdate().getTime() / 1000));
        }

        if (entity.getLive() != null) {
            values.put("\"live\"", entity.getLive());
        }

        return values;
    }

    /**
     * Like toContentValues, except that a column FieldSelections.isSelected accepts is written
     * even when its getter returns null, as an explicit NULL. update uses this method, so such a
     * column is overwritten with NULL instead of keeping its stored value.
     */
    public static ContentValues toContentValuesWithNulls(DAOSupplier entity) {

        ContentValues values = new ContentValues();

            // The selection passed is null, so which columns are written depends only on how
            // FieldSelections.isSelected treats a null selection for each name.
            if (FieldSelections.isSelected("id", null)) {
                if (entity.getId() != null) {
                    values.put("\"id\"", entity.getId());
                } else {
                    // if field is selected and param not present then set param field to null
                    values.putNull("\"id\"");
                }
            }

            if (FieldSelections.isSelected("name", null)) {
                if (entity.getName() != null) {
                    values.put("\"name\"", entity.getName());
                } else {
                    // if field is selected and param not present then set param field to null
                    values.putNull("\"name\"");
                }
            }

            if (FieldSelections.isSelected("vatNumber", null)) {
                if (entity.getVatNumber() != null) {
                    values.put("\"vatNumber\"", entity.getVatNumber());
                } else {
                    // if field is selected and param not present then set param field to null
                    values.putNull("\"vatNumber\"");
                }
            }

            if (FieldSelections.isSelected("taxCode", null)) {
                if (entity.getTaxCode() != null) {
                    values.put("\"taxCode\"", entity.getTaxCode());
                } else {
                    // if field is selected and param not present then set param field to null
                    values.putNull("\"taxCode\"");
                }
            }

            if (FieldSelections.isSelected("street", null)) {
                if (entity.getStreet() != null) {
                    values.put("\"street\"", entity.getStreet());
                } else {
                    // if field is selected and param not present then set param field to null
                    values.putNull("\"street\"");
                }
            }

            if (FieldSelections.isSelected("city", null)) {
                if (entity.getCity() != null) {
                    values.put("\"city\"", entity.getCity());
                } else {
                    // if field is selected and param not present then set param field to null
                    values.putNull("\"city\"");
                }
            }

            if (FieldSelections.isSelected("zipcode", null)) {
                if (entity.getZipcode() != null) {
                    values.put("\"zipcode\"", entity.getZipcode());
                } else {
                    // if field is selected and param not present then set param field to null
                    values.putNull("\"zipcode\"");
                }
            }

            if (FieldSelections.isSelected("district", null)) {
                if (entity.getDistrict() != null) {
                    values.put("\"district\"", entity.getDistrict());
                } else {
                    // if field is selected and param not present then set param field to null
                    values.putNull("\"district\"");
                }
            }

            if (FieldSelections.isSelected("country", null)) {
                if (entity.getCountry() != null) {
                    values.put("\"country\"", entity.getCountry());
                } else {
                    // if field is selected and param not present then set param field to null
                    values.putNull("\"country\"");
                }
            }

            if (FieldSelections.isSelected("phoneNumber", null)) {
                if (entity.getPhoneNumber() != null) {
                    values.put("\"phoneNumber\"", entity.getPhoneNumber());
                } else {
                    // if field is selected and param not present then set param field to null
                    values.putNull("\"phoneNumber\"");
                }
            }

            if (FieldSelections.isSelected("email", null)) {
                if (entity.getEmail() != null) {
                    values.put("\"email\"", entity.getEmail());
                } else {
                    // if field is selected and param not present then set param field to null
                    values.putNull("\"email\"");
                }
            }

            if (FieldSelections.isSelected("note", null)) {
                if (entity.getNote() != null) {
                    values.put("\"note\"", entity.getNote());
                } else {
                    // if field is selected and param not present then set param field to null
                    values.putNull("\"note\"");
                }
            }

            if (FieldSelections.isSelected("externalId", null)) {
                if (entity.getExternalId() != null) {
                    values.put("\"externalId\"", entity.getExternalId());
                } else {
                    // if field is selected and param not present then set param field to null
                    values.putNull("\"externalId\"");
                }
            }

            if (FieldSelections.isSelected("local", null)) {
                if (entity.getLocal() != null) {
                    values.put("\"local\"", entity.getLocal());
                } else {
                    // if field is selected and param not present then set param field to null
                    values.putNull("\"local\"");
                }
            }

            if (FieldSelections.isSelected("clock", null)) {
                if (entity.getClock() != null) {
                    values.put("\"clock\"", entity.getClock());
                } else {
                    // if field is selected and param not present then set param field to null
                    values.putNull("\"clock\"");
                }
            }

            if (FieldSelections.isSelected("lastUpdate", null)) {
                if (entity.getLastUpdate() != null) {
                    // Same seconds conversion as in toContentValues, so both paths store
                    // lastUpdate identically.
                    values.put("\"lastUpdate\"", Long.valueOf(entity.getLastUpdate().getTime() / 1000));
                } else {
                    // if field is selected and param not present then set param field to null
                    values.putNull("\"lastUpdate\"");
                }
            }

            if (FieldSelections.isSelected("live", null)) {
                if (entity.getLive() != null) {
                    values.put("\"live\"", entity.getLive());
                } else {
                    // if field is selected and param not present then set param field to null
                    values.putNull("\"live\"");
                }
            }

        return values;
    }

    /**
     * Builds the selection and bind arguments for update, with one clause per non-null criterion
     * joined by AND. Column names are quoted but not table-qualified. The filter must be non-null,
     * because isEmpty() is called on it directly; an empty filter yields an empty selection.
     */
    public static WhereClause buildWhere(SupplierFilter2 filter) {

        String where = "";
        LinkedList args = new LinkedList();
        boolean isNotEmptyFilter = false;

        if (!filter.isEmpty()) {

            if (filter.ids != null) {
                isNotEmptyFilter = true;
                // An empty array is emitted as the always-false 0=1 and matches no row, while a
                // null array adds no clause.
                if(filter.ids.length == 0){
                    where = SqlStrings.concat(where,"0=1");
                } else {
                    where = SqlStrings.concat(where,"\"id\" IN (");
                    // For example, ids {"a","b","c"} give "id" IN (?,?,?), with each value handed
                    // with args to BindPlaceholders.addAndAdvance in placeholder order.
                    for(int i = 0; i < filter.ids.length; ++i) {
                        if(i > 0) {
                            where = SqlStrings.concat(where,",");
                        }
                        where = SqlStrings.concat(where,"?");
                        BindPlaceholders.addAndAdvance(filter.ids[i], args, i, 1);

                    }
                    where = SqlStrings.concat(where,")");
                }
            }

            // From the second clause on, AND is written first; isNotEmptyFilter tracks whether any
            // clause already exists.
            if (filter.externalIds != null) {
                if (isNotEmptyFilter) {
                    where = SqlStrings.concat(where," AND ");
                }
                isNotEmptyFilter = true;
                if(filter.externalIds.length == 0){
                    where = SqlStrings.concat(where,"0=1");
                } else {
                    where = SqlStrings.concat(where,"\"externalId\" IN (");
                    for(int i = 0; i < filter.externalIds.length; ++i) {
                        if(i > 0) {
                            where = SqlStrings.concat(where,",");
                        }
                        where = SqlStrings.concat(where,"?");
                        BindPlaceholders.addAndAdvance(filter.externalIds[i], args, i, 1);

                    }
                    where = SqlStrings.concat(where,")");
                }
            }

            if (filter.vatNumbers != null) {
                if (isNotEmptyFilter) {
                    where = SqlStrings.concat(where," AND ");
                }
                isNotEmptyFilter = true;
                if(filter.vatNumbers.length == 0){
                    where = SqlStrings.concat(where,"0=1");
                } else {
                    where = SqlStrings.concat(where,"\"vatNumber\" IN (");
                    for(int i = 0; i < filter.vatNumbers.length; ++i) {
                        if(i > 0) {
                            where = SqlStrings.concat(where,",");
                        }
                        where = SqlStrings.concat(where,"?");
                        BindPlaceholders.addAndAdvance(filter.vatNumbers[i], args, i, 1);

                    }
                    where = SqlStrings.concat(where,")");
                }
            }

            // criteria must be a KeyValuePair or the cast throws. Its key is matched against name
            // and its value against vatNumber, each with LIKE. The two tests are joined by OR
            // inside parentheses so the OR cannot escape the surrounding ANDs.
            if (filter.criteria != null) {
                KeyValuePair myFilter = (KeyValuePair)filter.criteria;
                // When both key and value are null the criterion adds nothing, not even the
                // parentheses.
                if (myFilter.key != null || myFilter.value != null) {
                    if (isNotEmptyFilter) {
                        where = SqlStrings.concat(where," AND ");
                    }
                    isNotEmptyFilter = true;
                    where = SqlStrings.concat(where,"(");
                    boolean isFirstIteration = true;
                    if (myFilter.key != null) {
                        where = SqlStrings.concat(where,"\"name\" LIKE ?");
                        // The pattern is bound exactly as given, so any % or _ wildcards must
                        // already be in the key. For example, key ab% with a null value gives
                        // ("name" LIKE ?) with the argument ab%.
                        args.add(String.valueOf(myFilter.key));
                        isFirstIteration = false;
                    }
                    if (myFilter.value != null) {
                        if(!isFirstIteration) {
                            where = SqlStrings.concat(where," OR ");
                        }
                        where = SqlStrings.concat(where,"\"vatNumber\" LIKE ?");
                        args.add(String.valueOf(myFilter.value));
                    }
                    where = SqlStrings.concat(where,")");
                }
            }

            // clockFrom and clockAfter both use a strict >, and clockTo uses <=, so clockFrom 10
            // with clockTo 20 selects clocks 11 through 20.
            if (filter.clockFrom != null) {
                if (isNotEmptyFilter) {
                    where = SqlStrings.concat(where," AND ");
                }
                isNotEmptyFilter = true;
                where = SqlStrings.concat(where,"\"clock\" > ?");
                args.add(String.valueOf(filter.clockFrom));
            }

            if (filter.clockAfter != null) {
                if (isNotEmptyFilter) {
                    where = SqlStrings.concat(where," AND ");
                }
                isNotEmptyFilter = true;
                where = SqlStrings.concat(where,"\"clock\" > ?");
                args.add(String.valueOf(filter.clockAfter));
            }

            if (filter.clockTo != null) {
                if (isNotEmptyFilter) {
                    where = SqlStrings.concat(where," AND ");
                }
                isNotEmptyFilter = true;
                where = SqlStrings.concat(where,"\"clock\" <= ?");
                args.add(String.valueOf(filter.clockTo));
            }

            if (filter.clockEquals != null) {
                if (isNotEmptyFilter) {
                    where = SqlStrings.concat(where," AND ");
                }
                isNotEmptyFilter = true;
                where = SqlStrings.concat(where,"\"clock\" = ?");
                args.add(String.valueOf(filter.clockEquals));
            }

            if (filter.live != null) {
                if (isNotEmptyFilter) {
                    where = SqlStrings.concat(where," AND ");
                }
                isNotEmptyFilter = true;
                where = SqlStrings.concat(where,"\"live\" = ?");
                BindArgs.addBooleanArg(filter.live, args);
            }

            if (filter.local != null) {
                if (isNotEmptyFilter) {
                    where = SqlStrings.concat(where," AND ");
                }
                where = SqlStrings.concat(where,"\"local\" = ?");
                BindArgs.addBooleanArg(filter.local, args);
            }
        }
        // With an empty selection, update changes every row of the table. This happens for an
        // empty filter, or when the only criterion is a KeyValuePair whose key and value are both
        // null.
        return new WhereClause(where, args, 0);
    }

    /**
     * Returns the number of rows the UPDATE changed, as reported by updateWithOnConflict. Only a
     * Throwable from the update call itself is wrapped in DataAccessException. Building the values
     * and the selection happens before that inner try, so their exceptions, such as one from a
     * null filter, propagate unwrapped.
     */
    public final Integer update(SupplierFilter2 filter, DAOSupplier supplier) throws DataAccessException {

        long begin;
        long end;
        begin = System.currentTimeMillis();

        try {

            ContentValues values = toContentValuesWithNulls(supplier);

            WhereClause whereClause = buildWhere(filter);
            String where = whereClause.selection;
            // Every element of args must be a String, because toArray into a String[] throws on
            // any other type.
            String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);

            try {
                // CONFLICT_FAIL makes a constraint violation end the statement with an exception
                // while keeping rows it already changed. Android also rejects empty ContentValues,
                // so at least one column must be written.
                return Integer.valueOf(this.database.updateWithOnConflict(this.tableName, values, where, whereArgs, SQLiteDatabase.CONFLICT_FAIL));
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }

        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                end = System.currentTimeMillis();
            }
        }

    }

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }
}
