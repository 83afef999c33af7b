/*
 * Turns DAOPermission objects and PermissionFilter2 filters into SQLite write arguments for the
 * permission table, and runs filtered updates. toContentValues and toUpdateValues map entity
 * fields to quoted column names. buildWhereClause turns filter fields into a parameterised
 * selection plus an ordered argument list, and update feeds both into one updateWithOnConflict
 * call. The only state is the SQLiteDatabase given to the constructor, and the static helpers need
 * no instance. Column names and the seconds encoding of lastUpdate match what
 * SqlitePermissionRetriever reads back.
 */
package app.role.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.permission.entity.DAOPermission;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

import permissionfilter.PermissionFilter2;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelections;

public final class PermissionWriter {

    private static final SimpleDateFormat POSTGRES_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public static final String TAG = "SQLITE_MANAGE";

    public final SQLiteDatabase database;

    public PermissionWriter(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Builds insert-style values. A field is written only when its getter returns non-null, so
     * null fields are left out entirely rather than written as NULL. Keys include double quotes,
     * so they reach SQL as quoted identifiers.
     */
    public static ContentValues toContentValues(final DAOPermission dAOPermission) {
        final ContentValues contentValues = new ContentValues();

        if (dAOPermission.getId() != null) {
            contentValues.put("\"id\"", dAOPermission.getId());
        }
        if (dAOPermission.getPermission() != null) {
            contentValues.put("\"permission\"", dAOPermission.getPermission());
        }
        if (dAOPermission.getIdRole() != null) {
            contentValues.put("\"idRole\"", dAOPermission.getIdRole());
        }
        if (dAOPermission.getClock() != null) {
            contentValues.put("\"clock\"", dAOPermission.getClock());
        }
        if (dAOPermission.getLastUpdate() != null) {
            // lastUpdate is stored as whole seconds: getTime() milliseconds are integer-divided by
            // 1000, so 5123 ms becomes 5 and the milliseconds are dropped.
            contentValues.put("\"lastUpdate\"", dAOPermission.getLastUpdate().getTime() / 1000);
        }
        if (dAOPermission.getLive() != null) {
            contentValues.put("\"live\"", dAOPermission.getLive());
        }
        return contentValues;
    }

    /**
     * Builds the SET values for update. A column is included only when FieldSelections.isSelected
     * accepts its name with a null selection. An included column whose getter returns null is
     * written as SQL NULL through putNull, unlike toContentValues, which skips nulls. A column
     * that is not included is left unchanged by the update.
     */
    public static ContentValues toUpdateValues(final DAOPermission dAOPermission) {
        final ContentValues contentValues = new ContentValues();
        
        if (FieldSelections.isSelected("id", null)) {
            if (dAOPermission.getId() != null) {
                contentValues.put("\"id\"", dAOPermission.getId());
            } else {
                contentValues.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("permission", null)) {
            if (dAOPermission.getPermission() != null) {
                contentValues.put("\"permission\"", dAOPermission.getPermission());
            } else {
                contentValues.putNull("\"permission\"");
            }
        }
        if (FieldSelections.isSelected("idRole", null)) {
            if (dAOPermission.getIdRole() != null) {
                contentValues.put("\"idRole\"", dAOPermission.getIdRole());
            } else {
                contentValues.putNull("\"idRole\"");
            }
        }
        if (FieldSelections.isSelected("clock", null)) {
            if (dAOPermission.getClock() != null) {
                contentValues.put("\"clock\"", dAOPermission.getClock());
            } else {
                contentValues.putNull("\"clock\"");
            }
        }
        if (FieldSelections.isSelected("lastUpdate", null)) {
            if (dAOPermission.getLastUpdate() != null) {
                // Same seconds encoding as in toContentValues.
                contentValues.put("\"lastUpdate\"", dAOPermission.getLastUpdate().getTime() / 1000);
            } else {
                contentValues.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isSelected("live", null)) {
            if (dAOPermission.getLive() != null) {
                contentValues.put("\"live\"", dAOPermission.getLive());
            } else {
                contentValues.putNull("\"live\"");
            }
        }
        return contentValues;
    }

    /**
     * Builds a selection with ? placeholders and the bind arguments in the same order.
     * permissionFilters must be non-null because it is dereferenced without a check. An empty
     * filter yields an empty selection and no arguments. Each present field adds one condition
     * joined by AND, and a null field adds none. Example: id {a, b} with clockTo 9 gives "id" IN
     * (?,?) AND "clock" <= ? with arguments a, b, 9.
     */
    public static WhereClause buildWhereClause(final PermissionFilter2 permissionFilters) {
        String where = "";
        final LinkedList<String> whereArgs = new LinkedList<String>();

        if (!permissionFilters.isEmpty()) {
            // whereSet records whether a condition is already present, so that each later
            // condition is prefixed with AND and the first is not.
            boolean whereSet = false;

            if (permissionFilters.id != null) {
                if (whereSet) {
                    where += " AND ";
                }
                // An empty array is an explicit filter that must match nothing, so it becomes the
                // always-false 0=1 instead of an IN list.
                if (permissionFilters.id.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"id\" IN (";
                    for (int i = 0; i < permissionFilters.id.length; i++) {
                        final String id = permissionFilters.id[i];
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(id);
                    }
                    where += ")";
                }
                whereSet = true;
            }
            if (permissionFilters.permission != null) {
                if (whereSet) {
                    where += " AND ";
                }
                if (permissionFilters.permission.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"permission\" IN (";
                    for (int i = 0; i < permissionFilters.permission.length; i++) {
                        final String permission = permissionFilters.permission[i];
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(permission);
                    }
                    where += ")";
                }
                whereSet = true;
            }
            if (permissionFilters.idRole != null) {
                if (whereSet) {
                    where += " AND ";
                }
                if (permissionFilters.idRole.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"idRole\" IN (";
                    for (int i = 0; i < permissionFilters.idRole.length; i++) {
                        final String idRole = permissionFilters.idRole[i];
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(idRole);
                    }
                    where += ")";
                }
                whereSet = true;
            }
            // Clock values are bound as strings through String.valueOf. clockFrom is exclusive and
            // clockTo is inclusive, so clockFrom 3 with clockTo 7 keeps clocks greater than 3 and
            // at most 7.
            if (permissionFilters.clockFrom != null) {
                if (whereSet) {
                    where += " AND ";
                }
                where += "\"clock\" > ?";
                whereArgs.add(String.valueOf(permissionFilters.clockFrom));
                
                whereSet = true;
            }
            if (permissionFilters.zeroClock != null) {
                if (whereSet) {
                    where += " AND ";
                }
                where += "\"clock\" > ?";
                whereArgs.add(String.valueOf(permissionFilters.zeroClock));
                
                whereSet = true;
            }
            if (permissionFilters.clockTo != null) {
                if (whereSet) {
                    where += " AND ";
                }
                where += "\"clock\" <= ?";
                whereArgs.add(String.valueOf(permissionFilters.clockTo));
                
                whereSet = true;
            }
            if (permissionFilters.clock != null) {
                if (whereSet) {
                    where += " AND ";
                }
                where += "\"clock\" = ?";
                whereArgs.add(String.valueOf(permissionFilters.clock));
                
                whereSet = true;
            }
            if (permissionFilters.live != null) {
                if (whereSet) {
                    where += " AND ";
                }
                where += "\"live\" = ?";
                // BindArgs.addBooleanArg receives the same whereArgs list that the earlier
                // conditions filled, so the live argument comes after theirs.
                BindArgs.addBooleanArg(permissionFilters.live, whereArgs);
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }

    /**
     * Applies the selected columns of dAOPermission to every row matching filters and returns the
     * number of rows changed. toUpdateValues and buildWhereClause run before the inner try, so
     * their exceptions propagate unwrapped. Only failures of the database call become
     * DataAccessException.
     */
    public final Integer update(final PermissionFilter2 filters, final DAOPermission dAOPermission) throws DataAccessException {
        System.currentTimeMillis();
        try {
            final ContentValues updateValues = toUpdateValues(dAOPermission);
            final WhereClause whereClause = buildWhereClause(filters);

            try {
                // With an empty selection the update reaches every row of the table. CONFLICT_FAIL
                // stops at the first constraint violation without undoing rows this statement
                // already changed. If no column is selected, the values are empty and Android
                // rejects the call; that error is also wrapped below.
                return database.updateWithOnConflict("permission", updateValues, whereClause.selection, whereClause.args.toArray(new String[whereClause.args.size()]), SQLiteDatabase.CONFLICT_FAIL);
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
