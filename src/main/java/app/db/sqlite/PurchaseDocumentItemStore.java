/*
 * Maps purchase document item objects to SQLite column values and runs inserts and filtered
 * updates against the table named by tableName on the database field. toContentValues copies each
 * non-null field for an insert. toContentValuesFor copies only the fields named in a
 * FieldSelection, writing SQL NULL for a selected null field so an update can clear a column.
 * buildWhere turns a CodeFilter's ids, codes and tags arrays into a parameterized condition whose
 * parts are joined with AND. updateItem and insertItem read tableName and database on every call,
 * use CONFLICT_FAIL, and wrap any Throwable from the SQLite call in DataAccessException.
 */
package app.db.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.db.filter.CodeFilter;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseDocumentItemImpl;

import repository.PurchaseDocumentItemRepository;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/* @see app.db.filter.CodeFilter
 * @see com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseDocumentItemImpl
 * @see repository.PurchaseDocumentItemRepository
 */
public final class PurchaseDocumentItemStore implements PurchaseDocumentItemRepository {

    // Logger tag.
    public static final String TAG = "SQLITE_MANAGE";

    // Formatter, created once and not kept.
    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    // Table name attribute.
    public String tableName;

    // Database attribute.
    public SQLiteDatabase database;

    // Transform a model object for the insert.
    public static ContentValues toContentValues(DAOPurchaseDocumentItemImpl item) {
        // The transformed model object.
        final ContentValues out = new ContentValues();

        // Pick and convert each field if not null.
        if (null != item.id) {
            // Column keys are wrapped in double quotes so SQLite reads them as quoted identifiers.
            // A null field is left out of the insert entirely, so the column gets its declared
            // default, or NULL if it has none, rather than an explicit value.
            out.put("\"id\"", item.id);
        }
        if (null != item.idItem) {
            out.put("\"idItem\"", item.idItem);
        }
        if (null != item.idSku) {
            out.put("\"idSku\"", item.idSku);
        }
        if (null != item.idCategory) {
            out.put("\"idCategory\"", item.idCategory);
        }
        if (null != item.idDepartment) {
            out.put("\"idDepartment\"", item.idDepartment);
        }
        if (null != item.idTax) {
            out.put("\"idTax\"", item.idTax);
        }
        if (null != item.idPurchaseDocument) {
            out.put("\"idPurchaseDocument\"", item.idPurchaseDocument);
        }
        if (null != item.stockMovementEnabled) {
            out.put("\"stockMovementEnabled\"", item.stockMovementEnabled);
        }
        if (null != item.idStockMovement) {
            out.put("\"idStockMovement\"", item.idStockMovement);
        }
        if (null != item.idIncomingMovement) {
            out.put("\"idIncomingMovement\"", item.idIncomingMovement);
        }
        if (null != item.idConnectedPurchaseDocument) {
            out.put("\"idConnectedPurchaseDocument\"", item.idConnectedPurchaseDocument);
        }
        if (null != item.idConnectedPurchaseDocumentItem) {
            out.put("\"idConnectedPurchaseDocumentItem\"", item.idConnectedPurchaseDocumentItem);
        }
        if (null != item.idConnectedBill) {
            out.put("\"idConnectedBill\"", item.idConnectedBill);
        }
        if (null != item.idConnectedBillItem) {
            out.put("\"idConnectedBillItem\"", item.idConnectedBillItem);
        }
        if (null != item.rowNumber) {
            out.put("\"rowNumber\"", item.rowNumber);
        }
        if (null != item.quantity) {
            // The decimal is stored as text in plain notation, with no exponent: a value with
            // unscaled value 1 and scale -3 is written "1000", not "1E+3". The other decimal
            // fields follow the same rule.
            out.put("\"quantity\"", item.quantity.toPlainString());
        }
        if (null != item.confirmedQuantity) {
            out.put("\"confirmedQuantity\"", item.confirmedQuantity.toPlainString());
        }
        if (null != item.cost) {
            out.put("\"cost\"", item.cost.toPlainString());
        }
        if (null != item.percentageVariation) {
            out.put("\"percentageVariation\"", item.percentageVariation.toPlainString());
        }
        if (null != item.variation) {
            out.put("\"variation\"", item.variation.toPlainString());
        }
        if (null != item.subtotal) {
            // Unlike quantity, confirmedQuantity, cost, percentageVariation and variation,
            // subtotal and refund are put as they are, with no toPlainString conversion.
            out.put("\"subtotal\"", item.subtotal);
        }
        if (null != item.refund) {
            out.put("\"refund\"", item.refund);
        }
        if (null != item.note) {
            out.put("\"note\"", item.note);
        }

        // An item whose fields are all null yields an empty ContentValues.
        return out;
    }

    // Transform a model object for update, only due the fields in the given selection.
    public static ContentValues toContentValuesFor(DAOPurchaseDocumentItemImpl entity, FieldSelection selection) {
        // The transformed model object.
        final ContentValues out = new ContentValues();

        // Pick and convert each field if not null.
        if (FieldSelections.isSelected("id", selection)) {
            // Only selected fields reach the output, so columns outside the selection keep their
            // stored values. A selected field that is null is written as an explicit SQL NULL and
            // clears the column. For example, a selection of only note, with note null, sets note
            // to NULL and leaves every other column untouched.
            if (null != entity.id) {
                out.put("\"id\"", entity.id);
            } else { // explicit null
                out.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("idItem", selection)) {
            if (null != entity.idItem) {
                out.put("\"idItem\"", entity.idItem);
            } else { // explicit null
                out.putNull("\"idItem\"");
            }
        }
        if (FieldSelections.isSelected("idSku", selection)) {
            if (null != entity.idSku) {
                out.put("\"idSku\"", entity.idSku);
            } else { // explicit null
                out.putNull("\"idSku\"");
            }
        }
        if (FieldSelections.isSelected("idCategory", selection)) {
            if (null != entity.idCategory) {
                out.put("\"idCategory\"", entity.idCategory);
            } else { // explicit null
                out.putNull("\"idCategory\"");
            }
        }
        if (FieldSelections.isSelected("idDepartment", selection)) {
            if (null != entity.idDepartment) {
                out.put("\"idDepartment\"", entity.idDepartment);
            } else { // explicit null
                out.putNull("\"idDepartment\"");
            }
        }
        if (FieldSelections.isSelected("idTax", selection)) {
            if (null != entity.idTax) {
                out.put("\"idTax\"", entity.idTax);
            } else { // explicit null
                out.putNull("\"idTax\"");
            }
        }
        if (FieldSelections.isSelected("idPurchaseDocument", selection)) {
            if (null != entity.idPurchaseDocument) {
                out.put("\"idPurchaseDocument\"", entity.idPurchaseDocument);
            } else { // explicit null
                out.putNull("\"idPurchaseDocument\"");
            }
        }
        if (FieldSelections.isSelected("stockMovementEnabled", selection)) {
            if (null != entity.stockMovementEnabled) {
                out.put("\"stockMovementEnabled\"", entity.stockMovementEnabled);
            } else { // explicit null
                out.putNull("\"stockMovementEnabled\"");
            }
        }
        if (FieldSelections.isSelected("idStockMovement", selection)) {
            if (null != entity.idStockMovement) {
                out.put("\"idStockMovement\"", entity.idStockMovement);
            } else { // explicit null
                out.putNull("\"idStockMovement\"");
            }
        }
        if (FieldSelections.isSelected("idIncomingMovement", selection)) {
            if (null != entity.idIncomingMovement) {
                out.put("\"idIncomingMovement\"", entity.idIncomingMovement);
            } else { // explicit null
                out.putNull("\"idIncomingMovement\"");
            }
        }
        if (FieldSelections.isSelected("idConnectedPurchaseDocument", selection)) {
            if (null != entity.idConnectedPurchaseDocument) {
                out.put("\"idConnectedPurchaseDocument\"", entity.idConnectedPurchaseDocument);
            } else { // explicit null
                out.putNull("\"idConnectedPurchaseDocument\"");
            }
        }
        if (FieldSelections.isSelected("idConnectedPurchaseDocumentItem", selection)) {
            if (null != entity.idConnectedPurchaseDocumentItem) {
                out.put("\"idConnectedPurchaseDocumentItem\"", entity.idConnectedPurchaseDocumentItem);
            } else { // explicit null
                out.putNull("\"idConnectedPurchaseDocumentItem\"");
            }
        }
        if (FieldSelections.isSelected("idConnectedBill", selection)) {
            if (null != entity.idConnectedBill) {
                out.put("\"idConnectedBill\"", entity.idConnectedBill);
            } else { // explicit null
                out.putNull("\"idConnectedBill\"");
            }
        }
        if (FieldSelections.isSelected("idConnectedBillItem", selection)) {
            if (null != entity.idConnectedBillItem) {
                out.put("\"idConnectedBillItem\"", entity.idConnectedBillItem);
            } else { // explicit null
                out.putNull("\"idConnectedBillItem\"");
            }
        }
        if (FieldSelections.isSelected("rowNumber", selection)) {
            if (null != entity.rowNumber) {
                out.put("\"rowNumber\"", entity.rowNumber);
            } else { // explicit null
                out.putNull("\"rowNumber\"");
            }
        }
        // Uses the same plain-notation text as toContentValues, so updated and inserted rows store
        // decimals in one form.
        if (FieldSelections.isSelected("quantity", selection)) {
            if (null != entity.quantity) {
                out.put("\"quantity\"", entity.quantity.toPlainString());
            } else { // explicit null
                out.putNull("\"quantity\"");
            }
        }
        if (FieldSelections.isSelected("confirmedQuantity", selection)) {
            if (null != entity.confirmedQuantity) {
                out.put("\"confirmedQuantity\"", entity.confirmedQuantity.toPlainString());
            } else { // explicit null
                out.putNull("\"confirmedQuantity\"");
            }
        }
        if (FieldSelections.isSelected("cost", selection)) {
            if (null != entity.cost) {
                out.put("\"cost\"", entity.cost.toPlainString());
            } else { // explicit null
                out.putNull("\"cost\"");
            }
        }
        if (FieldSelections.isSelected("percentageVariation", selection)) {
            if (null != entity.percentageVariation) {
                out.put("\"percentageVariation\"", entity.percentageVariation.toPlainString());
            } else { // explicit null
                out.putNull("\"percentageVariation\"");
            }
        }
        if (FieldSelections.isSelected("variation", selection)) {
            if (null != entity.variation) {
                out.put("\"variation\"", entity.variation.toPlainString());
            } else { // explicit null
                out.putNull("\"variation\"");
            }
        }
        if (FieldSelections.isSelected("subtotal", selection)) {
            if (null != entity.subtotal) {
                out.put("\"subtotal\"", entity.subtotal);
            } else { // explicit null
                out.putNull("\"subtotal\"");
            }
        }
        if (FieldSelections.isSelected("refund", selection)) {
            if (null != entity.refund) {
                out.put("\"refund\"", entity.refund);
            } else { // explicit null
                out.putNull("\"refund\"");
            }
        }
        if (FieldSelections.isSelected("note", selection)) {
            if (null != entity.note) {
                out.put("\"note\"", entity.note);
            } else { // explicit null
                out.putNull("\"note\"");
            }
        }

        // If the selection names no field, this is empty. Android's updateWithOnConflict rejects
        // empty values with IllegalArgumentException, which updateItem wraps as
        // DataAccessException.
        return out;
    }

    // Build the where clause and WHERE arguments in the query param part.
    public static WhereClause buildWhere(CodeFilter filter) {
        // The buffer for the where clause.
        String sbw = "";

        // A list for the where parms.
        final List<String> whereParms = new LinkedList<String>();

        // Append the where clause for the query param part.
        // Flag for the start of the filter part of the where clause.
        boolean wfm = false;

        // A null filter, or one whose three arrays are all null, leaves sbw empty and adds no
        // args. Android adds no WHERE for an empty selection, so updateItem would then update
        // every row of the table.
        if (null != filter) {
            if ((null != filter.ids) || (null != filter.codes) || (null != filter.tags)) {

                // wfm records that a condition has already been written, so the codes and tags
                // parts know to prefix " AND ".
                if (null != filter.ids) {
                    wfm = true;
                    // A non-null but empty array means match nothing. 0=1 is always false, and
                    // because the parts are ANDed, the whole clause then matches no row. For
                    // example, ids {} with codes {"A"} gives 0=1 AND "idPurchaseDocument" IN (?),
                    // which selects nothing.
                    if (filter.ids.length == 0) {
                        sbw = sbw + "0=1";
                    } else {
                        sbw = sbw + "\"id\" IN (";
                        // Each id adds one ? placeholder and one entry in whereParms, in the same
                        // order, so placeholders and args stay aligned and the values never enter
                        // the SQL text. For example, ids {"7","9"} gives "id" IN (?,?) with args
                        // [7, 9].
                        for (int i = 0; i < filter.ids.length; i++) {
                            if (i > 0) {
                                sbw = sbw + ",";
                            }
                            sbw = sbw + "?";
                            whereParms.add(filter.ids[i]);
                        }
                        sbw = sbw + ")";
                    }
                }

                // Codes are matched against the idPurchaseDocument column, not against id. For
                // example, ids {"1"} with codes {"D1","D2"} gives "id" IN (?) AND
                // "idPurchaseDocument" IN (?,?) with args [1, D1, D2].
                if (null != filter.codes) {
                    if (wfm) {
                        sbw = sbw + " AND ";
                    } else {
                        wfm = true;
                    }
                    if (filter.codes.length == 0) {
                        sbw = sbw + "0=1";
                    } else {
                        sbw = sbw + "\"idPurchaseDocument\" IN (";
                        for (int i = 0; i < filter.codes.length; i++) {
                            if (i > 0) {
                                sbw = sbw + ",";
                            }
                            sbw = sbw + "?";
                            whereParms.add(filter.codes[i]);
                        }
                        sbw = sbw + ")";
                    }
                }

                // Tags are matched against the idPurchaseDocumentItem column, and their args
                // follow those of ids and codes, matching the order in which the placeholders
                // appear.
                if (null != filter.tags) {
                    if (wfm) {
                        sbw = sbw + " AND ";
                    } else {
                        wfm = true;
                    }
                    if (filter.tags.length == 0) {
                        sbw = sbw + "0=1";
                    } else {
                        sbw = sbw + "\"idPurchaseDocumentItem\" IN (";

                        for (int i = 0; i < filter.tags.length; i++) {
                            if(i > 0) {
                                sbw = sbw + ",";
                            }
                            sbw = sbw + "?";
                            whereParms.add(filter.tags[i]);
                        }
                        sbw = sbw + ")";
                    }
                }
            }
        }

        // whereParms is passed in left-to-right placeholder order, which is the order SQLite binds
        // the ? markers.
        return new WhereClause(sbw, whereParms, 0);
    }

    // -------------------------------------------------------- MUTATORS

    // Update one or more items.
    public final Integer updateItem(CodeFilter filter,
                              DAOPurchaseDocumentItemImpl entity, FieldSelection selection)
                throws DataAccessException {
        // Stays zero unless the update returns. A failure leaves through the exception rather than
        // returning a count.
        int result = Integer.valueOf(0);
        long ms = System.currentTimeMillis();
        try {

            // The values are built outside the inner try. A null entity therefore fails here as
            // soon as any field is selected, and that exception is not wrapped in
            // DataAccessException.
            final ContentValues values = toContentValuesFor(entity, selection);

            final WhereClause wc = buildWhere(filter);
            final String whereClause = wc.selection;
            final List<String> wl = wc.args;
            // Converts the args to the array form the Android API takes, keeping the order
            // buildWhere produced.
            final String[] whereArgs = wl.toArray(new String[wl.size()]);

            try {
                // Returns the number of rows changed. Under CONFLICT_FAIL, a constraint violation
                // aborts the statement and throws, but per SQLite's FAIL semantics, rows already
                // changed by this same statement before the violation keep their changes.
                int rc = database.updateWithOnConflict(
                    tableName, values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
                result = rc;
            } catch (Throwable t) {
                // Wrap all the exceptions as data access exception.
                throw new DataAccessException(t);
            }

        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                ms = System.currentTimeMillis() - ms;
            }
        }
        // The returned count can be zero when the filter matches no row, as with an empty id array
        // producing 0=1.
        return Integer.valueOf(result);
    }

    // Insert the provided item.
    public final void insertItem(DAOPurchaseDocumentItemImpl item) throws DataAccessException {

        // Measure execution time if debugging.
        long ms = System.currentTimeMillis();

        // The item is mapped outside the inner try, so a null item throws a plain
        // NullPointerException rather than a DataAccessException.
        try {

            // Prepare the values for the entity.
            final ContentValues values = toContentValues(item);

            // Delegate to SQLITE the insert.
            // NB: on conflict language set to FAIL.
            try {
                // Unlike plain insert, insertWithOnConflict does not swallow SQLException. A
                // duplicate id or other constraint violation under CONFLICT_FAIL therefore reaches
                // the catch below and becomes a DataAccessException.
                database.insertWithOnConflict(
                    tableName, null, values, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable t) {

                // Wrap all the exceptions as data access exception.
                throw new DataAccessException(t);
            }
        } finally {
            // Debug execution time.
            if (Log.isLoggable(TAG, Log.INFO)) {
                ms = System.currentTimeMillis() - ms;
            }
        }
    }
}
