/*
 * Writes field changes to rows of the barcode SQLite table. update turns the new values into
 * ContentValues with toContentValuesWithNulls, limited to the fields in the mask. It then builds a
 * WHERE text and arguments from the filter with buildSelection, runs updateWithOnConflict under
 * CONFLICT_FAIL, and returns the number of rows changed. toContentValues is a separate conversion
 * that leaves out null fields instead of writing NULL, and column names here are unqualified
 * because the update names only the barcode table.
 */
package app.barcode.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.barcodescanner.entity.DAOBarcode;
import com.torvifen.fenlevia.dal.barcodescanner.entity.impl.DAOBarcodeImpl;

import records.BarcodeFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public final class BarcodeSqliteWriter {

    public final SQLiteDatabase database;
    public static final String TAG = "SQLITE_MANAGE";
    private final static SimpleDateFormat SDF_WITH_MILLISECONDS = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public BarcodeSqliteWriter(SQLiteDatabase database) {
        this.database = database;
    }


    /**
     * Copies only non-null properties, so a null property leaves its column out instead of setting
     * it to NULL. Booleans are put as Boolean, which Android binds as 1 or 0, matching the
     * reader's comparison with zero.
     */
    public static ContentValues toContentValues(DAOBarcodeImpl entity) {
        ContentValues contentValues = new ContentValues();

        if (entity.getId() != null) {
            // Keys carry their own double quotes so each becomes a quoted identifier in the
            // generated SQL.
            contentValues.put("\"id\"", entity.getId());
        }
        if (entity.getValue() != null) {
            contentValues.put("\"value\"", entity.getValue());
        }
        if (entity.getEnableForSale() != null) {
            contentValues.put("\"enableForSale\"", entity.getEnableForSale());
        }
        if (entity.getBarcodeType() != null) {
            // Enums are stored as their toString text and read back with valueOf, so the round
            // trip holds only while toString returns the constant name.
            contentValues.put("\"barcodeType\"", entity.getBarcodeType().toString());
        }
        if (entity.getBarcodeFormat() != null) {
            contentValues.put("\"barcodeFormat\"", entity.getBarcodeFormat().toString());
        }
        if (entity.getIdSku() != null) {
            contentValues.put("\"idSku\"", entity.getIdSku());
        }
        if (entity.getLocal() != null) {
            contentValues.put("\"local\"", entity.getLocal());
        }
        if (entity.getIdSupplier() != null) {
            contentValues.put("\"idSupplier\"", entity.getIdSupplier());
        }
        if (entity.getClock() != null) {
            contentValues.put("\"clock\"", entity.getClock());
        }
        if (entity.getLastUpdate() != null) {
            // Integer division cuts milliseconds to whole seconds: 1234567 ms is stored as 1234,
            // and the reader passes 1000L as the scale for this column.
            contentValues.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000L);
        }
        if (entity.getLive() != null) {
            contentValues.put("\"live\"", entity.getLive());
        }

        return contentValues;
    }

    /**
     * Builds values for exactly the fields named in the mask. A masked field is written with its
     * value, or as an explicit NULL when the property is null; unmasked fields are left out, so
     * their columns keep what they had. Example: a mask of value and live, with value null and
     * live true, sets value to NULL and live to 1 and touches nothing else.
     */
    public static ContentValues toContentValuesWithNulls(DAOBarcode adaptee, FieldSelection selection) {

        ContentValues contentValues = new ContentValues();

        // id is written only when the mask names it; masking id rewrites the id column of every
        // matched row.
        if (FieldSelections.contains("id", selection)) {
            if (adaptee.getId() != null) {
                contentValues.put("\"id\"", adaptee.getId());
            } else {
                contentValues.putNull("\"id\"");
            }
        }
        if (FieldSelections.contains("value", selection)) {
            if (adaptee.getValue() != null) {
                contentValues.put("\"value\"", adaptee.getValue());
            } else {
                contentValues.putNull("\"value\"");
            }
        }
        if (FieldSelections.contains("enableForSale", selection)) {
            if (adaptee.getEnableForSale() != null) {
                contentValues.put("\"enableForSale\"", adaptee.getEnableForSale());
            } else {
                contentValues.putNull("\"enableForSale\"");
            }
        }
        if (FieldSelections.contains("barcodeType", selection)) {
            if (adaptee.getBarcodeType() != null) {
                contentValues.put("\"barcodeType\"", adaptee.getBarcodeType().toString());
            } else {
                contentValues.putNull("\"barcodeType\"");
            }
        }
        if (FieldSelections.contains("barcodeFormat", selection)) {
            if (adaptee.getBarcodeFormat() != null) {
                contentValues.put("\"barcodeFormat\"", adaptee.getBarcodeFormat().toString());
            } else {
                contentValues.putNull("\"barcodeFormat\"");
            }
        }
        if (FieldSelections.contains("idSku", selection)) {
            if (adaptee.getIdSku() != null) {
                contentValues.put("\"idSku\"", adaptee.getIdSku());
            } else {
                contentValues.putNull("\"idSku\"");
            }
        }
        if (FieldSelections.contains("local", selection)) {
            if (adaptee.getLocal() != null) {
                contentValues.put("\"local\"", adaptee.getLocal());
            } else {
                contentValues.putNull("\"local\"");
            }
        }
        if (FieldSelections.contains("idSupplier", selection)) {
            if (adaptee.getIdSupplier() != null) {
                contentValues.put("\"idSupplier\"", adaptee.getIdSupplier());
            } else {
                contentValues.putNull("\"idSupplier\"");
            }
        }
        if (FieldSelections.contains("clock", selection)) {
            if (adaptee.getClock() != null) {
                contentValues.put("\"clock\"", adaptee.getClock());
            } else {
                contentValues.putNull("\"clock\"");
            }
        }
        if (FieldSelections.contains("lastUpdate", selection)) {
            if (adaptee.getLastUpdate() != null) {
                contentValues.put("\"lastUpdate\"", adaptee.getLastUpdate().getTime() / 1000L);
            } else {
                contentValues.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.contains("live", selection)) {
            if (adaptee.getLive() != null) {
                contentValues.put("\"live\"", adaptee.getLive());
            } else {
                contentValues.putNull("\"live\"");
            }
        }

        return contentValues;
    }

    /**
     * Uses the same criteria and 0=1 handling as the reader's buildSelection, but with bare column
     * names and no null check, so filter must not be null because isEmpty is called on it
     * directly. An empty filter gives an empty selection, and updateWithOnConflict then applies
     * the change to every row of the table.
     */
    public static WhereClause buildSelection(BarcodeFilter filter) {
        LinkedList<String> args = new LinkedList<>();
        String sql = "";

        if (!filter.isEmpty()) {

            boolean useAnd = false;

            if (filter.ids != null) {
                if (filter.ids.length == 0) {
                    // With an empty id array nothing matches, so update changes no rows and
                    // returns 0.
                    sql += "0=1";
                } else {
                    sql += "\"id\"" + " IN (";
                    for (int index = 0; index < filter.ids.length; index++) {
                        if (index > 0) {
                            sql += ",";
                        }
                        sql += "?";
                        args.add(String.valueOf(filter.ids[index]));
                    }
                    sql += ")";
                }
                useAnd = true;
            }
            if (filter.skus != null) {
                if (useAnd) {
                    sql += " AND ";
                }
                if (filter.skus.length == 0) {
                    sql += "0=1";
                } else {
                    sql += "\"idSku\"" + " IN (";
                    for (int index = 0; index < filter.skus.length; index++) {
                        if (index > 0) {
                            sql += ",";
                        }
                        sql += "?";
                        args.add(String.valueOf(filter.skus[index]));
                    }
                    sql += ")";
                }
                useAnd = true;
            }
            if (filter.values != null) {
                if (useAnd) {
                    sql += " AND ";
                }
                if (filter.values.length == 0) {
                    sql += "0=1";
                } else {
                    sql += "\"value\"" + " IN (";
                    for (int index = 0; index < filter.values.length; index++) {
                        if (index > 0) {
                            sql += ",";
                        }
                        sql += "?";
                        args.add(String.valueOf(filter.values[index]));
                    }
                    sql += ")";
                }
                useAnd = true;
            }
            if (filter.live != null) {
                if (useAnd) {
                    sql += " AND ";
                }
                sql += "\"live\"" + " = ?";
                // BindArgs.addBooleanArg is expected to append exactly one argument for the single placeholder
                // above, or the argument count no longer matches.
                BindArgs.addBooleanArg(filter.live, args);
                useAnd = true;
            }
            if (filter.clock != null) {
                if (useAnd) {
                    sql += " AND ";
                }
                // Strictly greater, as in the reader: a filter clock of 10 leaves a row whose
                // clock is exactly 10 unchanged.
                sql += "\"clock\"" + " > ?";
                args.add(String.valueOf(filter.clock));
                useAnd = true;
            }
            if (filter.active != null) {
                if (useAnd) {
                    sql += " AND ";
                }
                // active is filtered on here, but neither conversion above ever writes it.
                sql += "\"active\"" + " = ?";
                BindArgs.addBooleanArg(filter.active, args);
                useAnd = true;
            }
            if (filter.local != null) {
                if (useAnd) {
                    sql += " AND ";
                }
                sql += "\"local\"" + " = ?";
                BindArgs.addBooleanArg(filter.local, args);
                useAnd = true;
            }
            if (filter.enableForSale != null) {
                if (useAnd) {
                    sql += " AND ";
                }
                sql += "\"enableForSale\"" + " = ?";
                BindArgs.addBooleanArg(filter.enableForSale, args);
                //noinspection ConstantConditions
                useAnd = true;
            }
        }

        return new WhereClause(sql, args, 0);
    }


    /**
     * Applies the masked values to every row that matches the filter and returns how many rows
     * changed. Failures from building the values or the selection propagate unchanged; only
     * failures from the database call are wrapped.
     */
    public final Integer update(
            BarcodeFilter barcodeFilter,
            DAOBarcode newValues,
            FieldSelection selectMask
    ) throws DataAccessException {
        final long startTime = System.currentTimeMillis();
        try {

            ContentValues contentValues = toContentValuesWithNulls(newValues, selectMask);
            WhereClause whereClause = buildSelection(barcodeFilter);

            int ret;
            try {
                // An empty mask leaves contentValues empty, which updateWithOnConflict rejects
                // with IllegalArgumentException, and the catch below turns that into
                // DataAccessException. Under CONFLICT_FAIL a constraint violation stops the
                // statement with an error, while rows it had already changed keep their new
                // values.
                ret = database.updateWithOnConflict(
                        "barcode",
                        contentValues,
                        whereClause.selection,
                        whereClause.args.toArray(new String[whereClause.args.size()]),
                        SQLiteDatabase.CONFLICT_FAIL
                );

            } catch (Throwable t) {
                throw new DataAccessException(t);
            }

            return ret;

        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long elapsedTime = System.currentTimeMillis() - startTime;
            }
        }

    }
}
