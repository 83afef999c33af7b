/*
 * Writes changes to rows of the work_station_binding table in an Android SQLite database. update
 * takes a filter and a bean. toValuesWithNulls turns the bean into ContentValues in which unset
 * fields become SQL NULL, and buildWhereClause turns the SyncFilter into a parameterised condition
 * whose column names are not qualified by the table. SQLiteDatabase.updateWithOnConflict then
 * applies both. toValues is a separate mapping that keeps only non-null fields. The static helpers
 * share nothing, and an instance holds only the database handle.
 */
package app.workstation.storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.postazioni.entity.DAOWorkstationBinding;
import com.torvifen.fenlevia.dal.postazioni.entity.impl.DAOWorkstationBindingImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;
import syncfilter.SyncFilter;

public final class SqliteBindingUpdater {
    public static final String TAG = "SQLITE_MANAGE";

    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Handle supplied by the caller; update writes through it and never opens or closes it.
     */
    public final SQLiteDatabase database;

    public SqliteBindingUpdater(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Maps a bean to ContentValues holding only its non-null fields, so a column whose field is
     * null is left out rather than set to NULL. An insert would then use the column default, and
     * an update would leave that column unchanged. Keys are double-quoted column names, a form
     * SQLite accepts as identifiers.
     */
    public static ContentValues toValues(DAOWorkstationBindingImpl bean) {
        ContentValues result = new ContentValues();

        if (bean.id != null) {
            result.put("\"id\"", bean.id);
        }
        if (bean.idWorkstation != null) {
            result.put("\"idWorkstation\"", bean.idWorkstation);
        }
        if (bean.idCategory != null) {
            result.put("\"idCategory\"", bean.idCategory);
        }
        if (bean.idItem != null) {
            result.put("\"idItem\"", bean.idItem);
        }
        if (bean.bindingType != null) {
            result.put("\"bindingType\"", bean.bindingType);
        }
        if (bean.getClock() != null) {
            result.put("\"clock\"", bean.getClock());
        }
        if (bean.getLastUpdate() != null) {
            // Integer division drops the milliseconds, so 1700000000123 ms is stored as
            // 1700000000; the retriever reads it back with the factor 1000.
            result.put("\"lastUpdate\"", bean.getLastUpdate().getTime() / 1000);
        }
        if (bean.getLive() != null) {
            // Android binds a Boolean as the integer 1 or 0, which the retriever maps back with !=
            // 0.
            result.put("\"live\"", bean.getLive());
        }

        return result;
    }

    /**
     * Maps a bean for a full-row update. Every column that FieldSelections.isSelected accepts for
     * a null selection is present, and a null getter value becomes an explicit NULL instead of
     * being skipped. For example, a bean with only id and live set writes NULL into idWorkstation,
     * idCategory, idItem, bindingType, clock and lastUpdate of each matched row, provided those
     * fields count as selected.
     */
    public static ContentValues toValuesWithNulls(DAOWorkstationBinding daoWorkstationBinding) {
        ContentValues result = new ContentValues();

        // id is among the values, so an update that matches several rows sets all of them to the
        // same id.
        if (FieldSelections.isSelected("id", null)) {
            if (daoWorkstationBinding.getId() != null) {
                result.put("\"id\"", daoWorkstationBinding.getId());
            } else {
                result.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("idWorkstation", null)) {
            if (daoWorkstationBinding.getIdWorkstation() != null) {
                result.put("\"idWorkstation\"", daoWorkstationBinding.getIdWorkstation());
            } else {
                result.putNull("\"idWorkstation\"");
            }
        }
        if (FieldSelections.isSelected("idCategory", null)) {
            if (daoWorkstationBinding.getIdCategory() != null) {
                result.put("\"idCategory\"", daoWorkstationBinding.getIdCategory());
            } else {
                result.putNull("\"idCategory\"");
            }
        }
        if (FieldSelections.isSelected("idItem", null)) {
            if (daoWorkstationBinding.getIdItem() != null) {
                result.put("\"idItem\"", daoWorkstationBinding.getIdItem());
            } else {
                result.putNull("\"idItem\"");
            }
        }
        if (FieldSelections.isSelected("bindingType", null)) {
            if (daoWorkstationBinding.getBindingType() != null) {
                result.put("\"bindingType\"", daoWorkstationBinding.getBindingType());
            } else {
                result.putNull("\"bindingType\"");
            }
        }
        if (FieldSelections.isSelected("clock", null)) {
            if (daoWorkstationBinding.getClock() != null) {
                result.put("\"clock\"", daoWorkstationBinding.getClock());
            } else {
                result.putNull("\"clock\"");
            }
        }
        if (FieldSelections.isSelected("lastUpdate", null)) {
            if (daoWorkstationBinding.getLastUpdate() != null) {
                // Uses the same whole-seconds conversion as toValues.
                result.put("\"lastUpdate\"", daoWorkstationBinding.getLastUpdate().getTime() / 1000);
            } else {
                result.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isSelected("live", null)) {
            if (daoWorkstationBinding.getLive() != null) {
                result.put("\"live\"", daoWorkstationBinding.getLive());
            } else {
                result.putNull("\"live\"");
            }
        }

        return result;
    }

    /**
     * Builds the condition for update with the same filter parts, order and placeholder rules as
     * the retriever's selection builder. It uses bare quoted column names, since update names the
     * table separately. The filter must be non-null because isEmpty is called on it directly. An
     * empty filter yields an empty clause with no arguments, and updateWithOnConflict then adds no
     * WHERE, so every row is updated.
     */
    public static WhereClause buildWhereClause(SyncFilter filter) {
        LinkedList<String> args = new LinkedList<>();

        String clause = "";
        boolean hasPreviousCondition = false;
        if (!filter.isEmpty()) {
            if (filter.ids != null) {
                hasPreviousCondition = true;
                // An empty array gives the always-false 0=1, so an explicit empty id list updates
                // nothing instead of producing IN () text.
                if (filter.ids.length == 0) {
                    clause += "0=1";
                } else {
                    // For ids {"a"} plus active, the text becomes "id" IN (?) AND "live" = ? with
                    // "a" first in args, followed by the value from BindArgs.
                    clause += "\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; i++) {
                        if (i > 0) {
                            clause += ",";
                        }
                        clause += "?";
                        args.add(filter.ids[i]);
                    }
                    clause += ")";
                }
            }
            // clientClocks filter idWorkstation, serverClocks filter idCategory,
            // currentHistoryClocks filter idItem and syncedHistoryClocks filter bindingType, each
            // as an IN list.
            if (filter.clientClocks != null) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                if (filter.clientClocks.length == 0) {
                    clause += "0=1";
                } else {
                    clause += "\"idWorkstation\" IN (";
                    for (int i = 0; i < filter.clientClocks.length; i++) {
                        if (i > 0) {
                            clause += ",";
                        }
                        clause += "?";
                        args.add(filter.clientClocks[i]);
                    }
                    clause += ")";
                }
            }
            if (filter.serverClocks != null) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                if (filter.serverClocks.length == 0) {
                    clause += "0=1";
                } else {
                    clause += "\"idCategory\" IN (";
                    for (int i = 0; i < filter.serverClocks.length; i++) {
                        if (i > 0) {
                            clause += ",";
                        }
                        clause += "?";
                        args.add(filter.serverClocks[i]);
                    }
                    clause += ")";
                }
            }
            if (filter.currentHistoryClocks != null) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                if (filter.currentHistoryClocks.length == 0) {
                    clause += "0=1";
                } else {
                    clause += "\"idItem\" IN (";
                    for (int i = 0; i < filter.currentHistoryClocks.length; i++) {
                        if (i > 0) {
                            clause += ",";
                        }
                        clause += "?";
                        args.add(filter.currentHistoryClocks[i]);
                    }
                    clause += ")";
                }
            }
            if (filter.syncedHistoryClocks != null) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                if (filter.syncedHistoryClocks.length == 0) {
                    clause += "0=1";
                } else {
                    clause += "\"bindingType\" IN (";
                    for (int i = 0; i < filter.syncedHistoryClocks.length; i++) {
                        if (i > 0) {
                            clause += ",";
                        }
                        clause += "?";
                        args.add(filter.syncedHistoryClocks[i]);
                    }
                    clause += ")";
                }
            }
            // onlyDeleted and includeDeleted apply only when Boolean.TRUE. They require idItem and
            // idCategory, respectively, to be NULL.
            if (filter.onlyDeleted != null && filter.onlyDeleted) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                clause += "\"idItem\" IS NULL";
            }
            if (filter.includeDeleted != null && filter.includeDeleted) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                clause += "\"idCategory\" IS NULL";
            }
            if (filter.active != null) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                clause += "\"live\" = ?";
                BindArgs.addBooleanArg(filter.active, args);
            }
            // fromClock and toClock both add clock > ?, fromVersion adds clock <= ? and toVersion
            // adds clock = ?. Each value is bound as its toString() text.
            if (filter.fromClock != null) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                clause += "\"clock\" > ?";
                args.add(filter.fromClock.toString());
            }
            if (filter.toClock != null) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                clause += "\"clock\" > ?";
                args.add(filter.toClock.toString());
            }
            if (filter.fromVersion != null) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                hasPreviousCondition = true;
                clause += "\"clock\" <= ?";
                args.add(filter.fromVersion.toString());
            }
            if (filter.toVersion != null) {
                if (hasPreviousCondition) {
                    clause += " AND ";
                }
                // This is the last condition, so hasPreviousCondition is not updated.
                clause += "\"clock\" = ?";
                args.add(filter.toVersion.toString());
            }
        }

        return new WhereClause(clause, args, 0);
    }

    /**
     * Overwrites every row matching the filter with the bean's values and returns the count of
     * changed rows reported by updateWithOnConflict. Building the values and the clause happens
     * outside the inner try, so a NullPointerException from a null filter propagates unwrapped.
     */
    public final Integer update(SyncFilter filter, DAOWorkstationBinding daoWorkstationBinding) throws DataAccessException {
        final long start = System.currentTimeMillis();
        try {
            ContentValues data = toValuesWithNulls(daoWorkstationBinding);

            WhereClause whereClause = buildWhereClause(filter);
            String whereString = whereClause.selection;
            String[] whereParameters = whereClause.args.toArray(new String[whereClause.args.size()]);

            try {
                // CONFLICT_FAIL stops at the first constraint violation without undoing rows the
                // statement already changed. If no column was selected, the values are empty and
                // SQLiteDatabase rejects the call with IllegalArgumentException; that error is
                // wrapped in DataAccessException like any other.
                return database.updateWithOnConflict("work_station_binding", data, whereString, whereParameters, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long finish = System.currentTimeMillis();
            }
        }
    }
}
