/*
 * Writes purchase order rows through SQLiteDatabase. insert turns every non-null field of the
 * entity into ContentValues and inserts one row with CONFLICT_FAIL. update builds ContentValues
 * only for the selected fields, nulls included, and applies them to the rows matched by a WHERE
 * clause built from a GroupFilter. The class declares no constructor, so callers must assign
 * database and tableName before calling insert or update. Enum fields are stored by constant name,
 * weight as plain decimal text and transporter through its toString.
 */
package app.db.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.db.filter.GroupFilter;
import query.FieldSelection;
import query.FieldSelections;
import app.db.source.PurchaseOrderWriteSource;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseOrderImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class PurchaseOrderWriter implements PurchaseOrderWriteSource {
    public static final String TAG = "SQLITE_MANAGE";
    /**
     * If this is still null, insert and update hit a NullPointerException inside their catch
     * blocks, which surfaces as DataAccessException.
     */
    public SQLiteDatabase database;
    /**
     * Both insert and update target this table. The WHERE columns are unquoted by table, so they
     * resolve against it.
     */
    public String tableName;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Matches ids against id and names against idPurchaseDocument, joined by AND, and binds each
     * element as one ? argument in order. An empty array yields 0=1, which matches nothing.
     * Example: ids {7} and names {} give "id" IN (?) AND 0=1 with args [7], so no row qualifies. A
     * null filter, or both arrays null, gives an empty selection. SQLiteDatabase then adds no
     * WHERE at all, so update changes every row of the table.
     */
    public static WhereClause buildWhereClause(GroupFilter groupFilter) {
        final String operator = " AND ";
        final boolean excludedIds;
        List<String> args = new LinkedList<>();

        String whereClause = "";
        if (groupFilter != null && (groupFilter.ids != null || groupFilter.names != null)) {

            if (groupFilter.ids != null) {
                // Tells the names condition whether it must be prefixed with AND.
                excludedIds = true;

                if (groupFilter.ids.length == 0) {
                    whereClause += "0=1";
                } else {
                    whereClause += "\"id\" IN (";

                    int ii = 0;
                    for (String item : groupFilter.ids) {
                        if (ii > 0) {
                            whereClause += ",";
                        }

                        whereClause += "?";

                        args.add(item);
                        ii++;
                    }

                    whereClause += ")";
                }
            } else {
                excludedIds = false;
            }


            if (groupFilter.names != null) {

                if (excludedIds) whereClause += operator;

                if (groupFilter.names.length == 0) {
                    whereClause += "0=1";
                } else {
                    whereClause += "\"idPurchaseDocument\" IN (";

                    int ii = 0;
                    for (String item : groupFilter.names) {
                        if (ii > 0) {
                            whereClause += ",";
                        }

                        whereClause += "?";

                        args.add(item);
                        ii++;
                    }

                    whereClause += ")";
                }
            }

        }

        return new WhereClause(whereClause, args, 0);
    }

    /**
     * Copies only non-null fields, so a null field is left out of the INSERT and the column takes
     * whatever the table defines, not an explicit NULL. Keys carry SQL double-quote identifier
     * quoting because SQLiteDatabase places them directly into the generated statement as column
     * names.
     */
    public static ContentValues toContentValues(DAOPurchaseOrderImpl object) {
        final ContentValues contentValues = new ContentValues();

        if (null != object.id) {
            contentValues.put("\"id\"", object.id);
        }

        if (null != object.idPurchaseDocument) {
            contentValues.put("\"idPurchaseDocument\"", object.idPurchaseDocument);
        }

        if (null != object.number) {
            contentValues.put("\"number\"", object.number);
        }

        if (null != object.supplierNumber) {
            contentValues.put("\"supplierNumber\"", object.supplierNumber);
        }

        if (null != object.internalWorkflowStatus) {
            // Stored by name(), so a stored value maps back only while the enum constant keeps
            // that exact name.
            contentValues.put("\"internalWorkflowStatus\"", object.internalWorkflowStatus.name());
        }

        if (null != object.status) {
            contentValues.put("\"status\"", object.status.name());
        }

        if (null != object.idDocumentNumbering) {
            contentValues.put("\"idDocumentNumbering\"", object.idDocumentNumbering);
        }

        if (null != object.packages) {
            contentValues.put("\"packages\"", object.packages);
        }

        if (null != object.weight) {
            // toPlainString avoids exponent notation, so a value of 1E+3 is written as 1000.
            contentValues.put("\"weight\"", object.weight.toPlainString());
        }

        if (null != object.transportReason) {
            contentValues.put("\"transportReason\"", object.transportReason);
        }

        if (null != object.transportNote) {
            contentValues.put("\"transportNote\"", object.transportNote);
        }

        if (null != object.transporter) {
            // The column holds whatever the transporter's toString returns.
            contentValues.put("\"transporter\"", object.transporter.toString());
        }

        if (null != object.appearance) {
            contentValues.put("\"appearance\"", object.appearance);
        }

        if (null != object.destinationStreet) {
            contentValues.put("\"destinationStreet\"", object.destinationStreet);
        }

        if (null != object.destinationCountry) {
            contentValues.put("\"destinationCountry\"", object.destinationCountry);
        }

        if (null != object.destinationCity) {
            contentValues.put("\"destinationCity\"", object.destinationCity);
        }

        if (null != object.destinationZipcode) {
            contentValues.put("\"destinationZipcode\"", object.destinationZipcode);
        }

        if (null != object.destinationDistrict) {
            contentValues.put("\"destinationDistrict\"", object.destinationDistrict);
        }

        if (null != object.carrierName) {
            contentValues.put("\"carrierName\"", object.carrierName);
        }

        if (null != object.carrierFirstname) {
            contentValues.put("\"carrierFirstname\"", object.carrierFirstname);
        }

        if (null != object.carrierLastname) {
            contentValues.put("\"carrierLastname\"", object.carrierLastname);
        }

        if (null != object.carrierVatNumber) {
            contentValues.put("\"carrierVatNumber\"", object.carrierVatNumber);
        }

        if (null != object.carrierCountry) {
            contentValues.put("\"carrierCountry\"", object.carrierCountry);
        }

        return contentValues;
    }

    /**
     * Writes a key for every selected field even when the field is null, putting an explicit NULL
     * so that an update can clear a column. Unselected fields get no key and their columns are
     * left untouched. Example: selecting {status, weight} with weight null gives status set to the
     * enum name and weight set to NULL. Keys are quoted the same way as in toContentValues.
     */
    public static ContentValues toPartialContentValues(DAOPurchaseOrderImpl object, FieldSelection fieldSelection) {
        final ContentValues contentValues = new ContentValues();

        // id is written like any other field when selected, so an update can overwrite the id
        // column of every matched row.
        if (FieldSelections.contains("id", fieldSelection)) {
            if (null != object.id) {
                contentValues.put("\"id\"", object.id);
            } else {
                contentValues.putNull("\"id\"");
            }
        }

        if (FieldSelections.contains("idPurchaseDocument", fieldSelection)) {
            if (null != object.idPurchaseDocument) {
                contentValues.put("\"idPurchaseDocument\"", object.idPurchaseDocument);
            } else {
                contentValues.putNull("\"idPurchaseDocument\"");
            }
        }

        if (FieldSelections.contains("number", fieldSelection)) {
            if (null != object.number) {
                contentValues.put("\"number\"", object.number);
            } else {
                contentValues.putNull("\"number\"");
            }
        }

        if (FieldSelections.contains("supplierNumber", fieldSelection)) {
            if (null != object.supplierNumber) {
                contentValues.put("\"supplierNumber\"", object.supplierNumber);
            } else {
                contentValues.putNull("\"supplierNumber\"");
            }
        }

        if (FieldSelections.contains("internalWorkflowStatus", fieldSelection)) {
            if (null != object.internalWorkflowStatus) {
                contentValues.put("\"internalWorkflowStatus\"", object.internalWorkflowStatus.name());
            } else {
                contentValues.putNull("\"internalWorkflowStatus\"");
            }
        }

        if (FieldSelections.contains("status", fieldSelection)) {
            if (null != object.status) {
                contentValues.put("\"status\"", object.status.name());
            } else {
                contentValues.putNull("\"status\"");
            }
        }

        if (FieldSelections.contains("idDocumentNumbering", fieldSelection)) {
            if (null != object.idDocumentNumbering) {
                contentValues.put("\"idDocumentNumbering\"", object.idDocumentNumbering);
            } else {
                contentValues.putNull("\"idDocumentNumbering\"");
            }
        }

        if (FieldSelections.contains("packages", fieldSelection)) {
            if (null != object.packages) {
                contentValues.put("\"packages\"", object.packages);
            } else {
                contentValues.putNull("\"packages\"");
            }
        }

        if (FieldSelections.contains("weight", fieldSelection)) {
            if (null != object.weight) {
                contentValues.put("\"weight\"", object.weight.toPlainString());
            } else {
                contentValues.putNull("\"weight\"");
            }
        }

        if (FieldSelections.contains("transportReason", fieldSelection)) {
            if (null != object.transportReason) {
                contentValues.put("\"transportReason\"", object.transportReason);
            } else {
                contentValues.putNull("\"transportReason\"");
            }
        }

        if (FieldSelections.contains("transportNote", fieldSelection)) {
            if (null != object.transportNote) {
                contentValues.put("\"transportNote\"", object.transportNote);
            } else {
                contentValues.putNull("\"transportNote\"");
            }
        }

        if (FieldSelections.contains("transporter", fieldSelection)) {
            if (null != object.transporter) {
                contentValues.put("\"transporter\"", object.transporter.toString());
            } else {
                contentValues.putNull("\"transporter\"");
            }
        }

        if (FieldSelections.contains("appearance", fieldSelection)) {
            if (null != object.appearance) {
                contentValues.put("\"appearance\"", object.appearance);
            } else {
                contentValues.putNull("\"appearance\"");
            }
        }

        if (FieldSelections.contains("destinationStreet", fieldSelection)) {
            if (null != object.destinationStreet) {
                contentValues.put("\"destinationStreet\"", object.destinationStreet);
            } else {
                contentValues.putNull("\"destinationStreet\"");
            }
        }

        if (FieldSelections.contains("destinationCountry", fieldSelection)) {
            if (null != object.destinationCountry) {
                contentValues.put("\"destinationCountry\"", object.destinationCountry);
            } else {
                contentValues.putNull("\"destinationCountry\"");
            }
        }

        if (FieldSelections.contains("destinationCity", fieldSelection)) {
            if (null != object.destinationCity) {
                contentValues.put("\"destinationCity\"", object.destinationCity);
            } else {
                contentValues.putNull("\"destinationCity\"");
            }
        }

        if (FieldSelections.contains("destinationZipcode", fieldSelection)) {
            if (null != object.destinationZipcode) {
                contentValues.put("\"destinationZipcode\"", object.destinationZipcode);
            } else {
                contentValues.putNull("\"destinationZipcode\"");
            }
        }

        if (FieldSelections.contains("destinationDistrict", fieldSelection)) {
            if (null != object.destinationDistrict) {
                contentValues.put("\"destinationDistrict\"", object.destinationDistrict);
            } else {
                contentValues.putNull("\"destinationDistrict\"");
            }
        }

        if (FieldSelections.contains("carrierName", fieldSelection)) {
            if (null != object.carrierName) {
                contentValues.put("\"carrierName\"", object.carrierName);
            } else {
                contentValues.putNull("\"carrierName\"");
            }
        }

        if (FieldSelections.contains("carrierFirstname", fieldSelection)) {
            if (null != object.carrierFirstname) {
                contentValues.put("\"carrierFirstname\"", object.carrierFirstname);
            } else {
                contentValues.putNull("\"carrierFirstname\"");
            }
        }

        if (FieldSelections.contains("carrierLastname", fieldSelection)) {
            if (null != object.carrierLastname) {
                contentValues.put("\"carrierLastname\"", object.carrierLastname);
            } else {
                contentValues.putNull("\"carrierLastname\"");
            }
        }

        if (FieldSelections.contains("carrierVatNumber", fieldSelection)) {
            if (null != object.carrierVatNumber) {
                contentValues.put("\"carrierVatNumber\"", object.carrierVatNumber);
            } else {
                contentValues.putNull("\"carrierVatNumber\"");
            }
        }

        if (FieldSelections.contains("carrierCountry", fieldSelection)) {
            if (null != object.carrierCountry) {
                contentValues.put("\"carrierCountry\"", object.carrierCountry);
            } else {
                contentValues.putNull("\"carrierCountry\"");
            }
        }

        return contentValues;
    }

    /**
     * With CONFLICT_FAIL, insertWithOnConflict throws on a constraint violation instead of
     * returning -1, and the catch wraps that in DataAccessException. The returned row id is
     * discarded. toContentValues runs outside the inner try, so a null object raises
     * NullPointerException unwrapped.
     */
    @Override
    public final void insert(DAOPurchaseOrderImpl object) throws DataAccessException {
        long t = System.currentTimeMillis();

        try {
            final ContentValues values = toContentValues(object);

            try {
                database.insertWithOnConflict(
                        tableName,
                        null,
                        values,
                        SQLiteDatabase.CONFLICT_FAIL
                );
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }

        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                t = System.currentTimeMillis() - t;
            }
        }
    }

    /**
     * Returns the row count reported by updateWithOnConflict. Only fields in fieldSelection are
     * written, to the rows chosen by buildWhereClause(filter). A selection naming none of the
     * fields gives empty ContentValues. SQLiteDatabase rejects those with
     * IllegalArgumentException, which arrives here as DataAccessException.
     */
    public final Integer update(GroupFilter filter, DAOPurchaseOrderImpl object, FieldSelection fieldSelection) throws DataAccessException {
        long t = System.currentTimeMillis();

        try {
            final ContentValues values = toPartialContentValues(object, fieldSelection);

            final WhereClause whereClauseObject = buildWhereClause(filter);
            int r = 0;

            final String where = whereClauseObject.selection;
            // Arguments keep the order buildWhereClause added them, matching the ? placeholders
            // left to right.
            final String[] args = new String[whereClauseObject.args.size()];
            whereClauseObject.args.toArray(args);
            try {
                // Under SQLite's FAIL rule, the statement stops at the first row whose new values
                // break a constraint. Rows it already changed stay changed, and the error is
                // wrapped in DataAccessException.
                r = database.updateWithOnConflict(
                        tableName,
                        values,
                        where,
                        args,
                        SQLiteDatabase.CONFLICT_FAIL
                );
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }

            return r;

        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                t = System.currentTimeMillis() - t;
            }
        }
    }
}
