/*
 * Turns bill item entities into column values for a SQLite table named bill_item and writes them
 * through an Android SQLiteDatabase handle. Inserts take every non-null field of an entity.
 * Updates take only the fields named by a FieldSelection, and write NULL for selected fields that
 * are null. A BillItemFilter2 becomes a parameterised WHERE clause whose placeholders and bound
 * strings stay in the same order, and update hands both to the database together. Failures inside
 * the database calls reach callers as DataAccessException, and the static helpers hold no state,
 * so they work without a DAO instance.
 */
package app.db.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.db.filter.BillItemFilter2;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOBillItemImpl;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import store.BillItemStore;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Implements BillItemStore on one SQLiteDatabase supplied by the caller. Nothing here opens,
 * closes or starts a transaction on it, so a caller that needs several writes to succeed or fail
 * together has to wrap them in its own transaction.
 */
public final class BillItemDao implements BillItemStore {

    /**
     * Tag passed to Log.isLoggable around the timing blocks in insert and update, so the log level
     * configured for this tag decides whether those blocks run.
     */
    public static final String TAG = "SQLITE_MANAGE";

    private static final SimpleDateFormat SDF_XML = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Handle that every write goes through; it is final, so it is fixed for the life of the DAO,
     * and public, so other code can reach it too.
     */
    public final SQLiteDatabase db;

    /**
     * Stores the handle as given, with no null check; a null handle only shows up later, as a
     * NullPointerException inside the database call that insert or update wraps in
     * DataAccessException.
     */
    public BillItemDao(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Builds the values for an INSERT: each non-null field becomes one entry keyed by its column
     * name in double quotes, which SQLite reads as an identifier. A null field is left out
     * entirely rather than written as NULL, so the row gets whatever the table gives an unlisted
     * column. An entity with every field null yields an empty ContentValues, and src itself must
     * not be null.
     */
    public static ContentValues toContentValues(DAOBillItemImpl src) {
        ContentValues dst = new ContentValues();
        // id gets no special treatment: a null id is simply omitted like any other field, and a
        // set id is inserted as given.
        if (src.id != null) {
            dst.put("\"id\"", src.id);
        }
        if (src.idBill != null) {
            dst.put("\"idBill\"", src.idBill);
        }
        if (src.idSku != null) {
            dst.put("\"idSku\"", src.idSku);
        }
        if (src.idDepartment != null) {
            dst.put("\"idDepartment\"", src.idDepartment);
        }
        if (src.idSalesMode != null) {
            dst.put("\"idSalesMode\"", src.idSalesMode);
        }
        if (src.idStockMovement != null) {
            dst.put("\"idStockMovement\"", src.idStockMovement);
        }
        if (src.idCategory != null) {
            dst.put("\"idCategory\"", src.idCategory);
        }
        if (src.idItem != null) {
            dst.put("\"idItem\"", src.idItem);
        }
        if (src.packages != null) {
            dst.put("\"packages\"", src.packages);
        }
        if (src.idTax != null) {
            dst.put("\"idTax\"", src.idTax);
        }
        if (src.rowNumber != null) {
            dst.put("\"rowNumber\"", src.rowNumber);
        }
        if (src.quantity != null) {
            // Amounts go in as the text of toPlainString, which for a BigDecimal never uses
            // exponent notation: a value with unscaled 1 and scale -3 prints as "1000" here, where
            // toString would give "1E+3". Scale is kept, so 2.50 is stored as "2.50", not "2.5".
            // The same conversion applies to price, percentageVariation and variation.
            dst.put("\"quantity\"", src.quantity.toPlainString());
        }
        if (src.price != null) {
            dst.put("\"price\"", src.price.toPlainString());
        }
        if (src.percentageVariation != null) {
            dst.put("\"percentageVariation\"", src.percentageVariation.toPlainString());
        }
        if (src.variation != null) {
            dst.put("\"variation\"", src.variation.toPlainString());
        }
        if (src.subtotal != null) {
            // subtotal is handed to put without conversion, unlike the four amounts above, so its
            // stored form follows the Java type of the field.
            dst.put("\"subtotal\"", src.subtotal);
        }
        if (src.menu != null) {
            dst.put("\"menu\"", src.menu);
        }
        if (src.idFidelityIdentifier != null) {
            dst.put("\"idFidelityIdentifier\"", src.idFidelityIdentifier);
        }
        if (src.idFidelityAccount != null) {
            dst.put("\"idFidelityAccount\"", src.idFidelityAccount);
        }
        if (src.fidelitySystem != null) {
            // fidelitySystem, variationType and salesType are stored as the text of their
            // toString(), so any change to what toString returns changes what lands in the column
            // and what later reads must expect.
            dst.put("\"fidelitySystem\"", src.fidelitySystem.toString());
        }
        if (src.idFidelityTransaction != null) {
            dst.put("\"idFidelityTransaction\"", src.idFidelityTransaction);
        }
        if (src.refund != null) {
            dst.put("\"refund\"", src.refund);
        }
        if (src.note != null) {
            dst.put("\"note\"", src.note);
        }
        if (src.risto != null) {
            dst.put("\"risto\"", src.risto);
        }
        if (src.idSharedBillReason != null) {
            dst.put("\"idSharedBillReason\"", src.idSharedBillReason);
        }
        if (src.coverCharge != null) {
            dst.put("\"coverCharge\"", src.coverCharge);
        }
        if (src.idConnectedBillItem != null) {
            dst.put("\"idConnectedBillItem\"", src.idConnectedBillItem);
        }
        if (src.stockMovementEnabled != null) {
            dst.put("\"stockMovementEnabled\"", src.stockMovementEnabled);
        }
        if (src.idPresetVariation != null) {
            dst.put("\"idPresetVariation\"", src.idPresetVariation);
        }
        if (src.variationType != null) {
            dst.put("\"variationType\"", src.variationType.toString());
        }
        if (src.idOutgoingMovement != null) {
            dst.put("\"idOutgoingMovement\"", src.idOutgoingMovement);
        }
        if (src.idConnectedBill != null) {
            dst.put("\"idConnectedBill\"", src.idConnectedBill);
        }
        if (src.idConnectedPurchaseDocument != null) {
            dst.put("\"idConnectedPurchaseDocument\"", src.idConnectedPurchaseDocument);
        }
        if (src.idConnectedPurchaseDocumentItem != null) {
            dst.put("\"idConnectedPurchaseDocumentItem\"", src.idConnectedPurchaseDocumentItem);
        }
        if (src.noFiscalPrint != null) {
            dst.put("\"noFiscalPrint\"", src.noFiscalPrint);
        }
        if (src.shippingCost != null) {
            dst.put("\"shippingCost\"", src.shippingCost);
        }
        if (src.idUserRisto != null) {
            dst.put("\"idUserRisto\"", src.idUserRisto);
        }
        if (src.salesType != null) {
            dst.put("\"salesType\"", src.salesType.toString());
        }
        if (src.composition != null) {
            dst.put("\"composition\"", src.composition);
        }
        return dst;
    }

    /**
     * Builds the values for an UPDATE, limited to the fields that select names, using the same
     * quoted keys and conversions as toContentValues. Unlike the insert form, a selected field
     * that is null is written as an explicit NULL, so selecting a field is how a caller clears a
     * column. A field that is not selected is absent, and its column is left as it is. If
     * isSelected reports false for every name, the result is empty.
     */
    public static ContentValues toFilteredContentValues(DAOBillItemImpl src, FieldSelection select) {
        ContentValues dst = new ContentValues();
        // The string passed to isSelected must match the name the FieldSelection uses for that
        // field; here each name is also the column written, one for one.
        if (FieldSelections.isSelected("id", select)) {
            if (src.id != null) {
                dst.put("\"id\"", src.id);
            } else {
                // Selecting id while the entity's id is null writes NULL into the id column of
                // every row the update matches.
                dst.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("idBill", select)) {
            if (src.idBill != null) {
                dst.put("\"idBill\"", src.idBill);
            } else {
                dst.putNull("\"idBill\"");
            }
        }
        if (FieldSelections.isSelected("idSku", select)) {
            if (src.idSku != null) {
                dst.put("\"idSku\"", src.idSku);
            } else {
                dst.putNull("\"idSku\"");
            }
        }
        if (FieldSelections.isSelected("idDepartment", select)) {
            if (src.idDepartment != null) {
                dst.put("\"idDepartment\"", src.idDepartment);
            } else {
                dst.putNull("\"idDepartment\"");
            }
        }
        if (FieldSelections.isSelected("idSalesMode", select)) {
            if (src.idSalesMode != null) {
                dst.put("\"idSalesMode\"", src.idSalesMode);
            } else {
                dst.putNull("\"idSalesMode\"");
            }
        }
        if (FieldSelections.isSelected("idStockMovement", select)) {
            if (src.idStockMovement != null) {
                dst.put("\"idStockMovement\"", src.idStockMovement);
            } else {
                dst.putNull("\"idStockMovement\"");
            }
        }
        if (FieldSelections.isSelected("idCategory", select)) {
            if (src.idCategory != null) {
                dst.put("\"idCategory\"", src.idCategory);
            } else {
                dst.putNull("\"idCategory\"");
            }
        }
        if (FieldSelections.isSelected("idItem", select)) {
            if (src.idItem != null) {
                dst.put("\"idItem\"", src.idItem);
            } else {
                dst.putNull("\"idItem\"");
            }
        }
        if (FieldSelections.isSelected("packages", select)) {
            if (src.packages != null) {
                dst.put("\"packages\"", src.packages);
            } else {
                dst.putNull("\"packages\"");
            }
        }
        if (FieldSelections.isSelected("idTax", select)) {
            if (src.idTax != null) {
                dst.put("\"idTax\"", src.idTax);
            } else {
                dst.putNull("\"idTax\"");
            }
        }
        if (FieldSelections.isSelected("rowNumber", select)) {
            if (src.rowNumber != null) {
                dst.put("\"rowNumber\"", src.rowNumber);
            } else {
                dst.putNull("\"rowNumber\"");
            }
        }
        if (FieldSelections.isSelected("quantity", select)) {
            if (src.quantity != null) {
                dst.put("\"quantity\"", src.quantity.toPlainString());
            } else {
                // Same plain-text conversion as the insert form, so an updated amount is stored in
                // the same shape as an inserted one.
                dst.putNull("\"quantity\"");
            }
        }
        if (FieldSelections.isSelected("price", select)) {
            if (src.price != null) {
                dst.put("\"price\"", src.price.toPlainString());
            } else {
                dst.putNull("\"price\"");
            }
        }
        if (FieldSelections.isSelected("percentageVariation", select)) {
            if (src.percentageVariation != null) {
                dst.put("\"percentageVariation\"", src.percentageVariation.toPlainString());
            } else {
                dst.putNull("\"percentageVariation\"");
            }
        }
        if (FieldSelections.isSelected("variation", select)) {
            if (src.variation != null) {
                dst.put("\"variation\"", src.variation.toPlainString());
            } else {
                dst.putNull("\"variation\"");
            }
        }
        if (FieldSelections.isSelected("subtotal", select)) {
            if (src.subtotal != null) {
                dst.put("\"subtotal\"", src.subtotal);
            } else {
                dst.putNull("\"subtotal\"");
            }
        }
        if (FieldSelections.isSelected("menu", select)) {
            if (src.menu != null) {
                dst.put("\"menu\"", src.menu);
            } else {
                dst.putNull("\"menu\"");
            }
        }
        if (FieldSelections.isSelected("idFidelityIdentifier", select)) {
            if (src.idFidelityIdentifier != null) {
                dst.put("\"idFidelityIdentifier\"", src.idFidelityIdentifier);
            } else {
                dst.putNull("\"idFidelityIdentifier\"");
            }
        }
        if (FieldSelections.isSelected("idFidelityAccount", select)) {
            if (src.idFidelityAccount != null) {
                dst.put("\"idFidelityAccount\"", src.idFidelityAccount);
            } else {
                dst.putNull("\"idFidelityAccount\"");
            }
        }
        if (FieldSelections.isSelected("fidelitySystem", select)) {
            if (src.fidelitySystem != null) {
                dst.put("\"fidelitySystem\"", src.fidelitySystem.toString());
            } else {
                dst.putNull("\"fidelitySystem\"");
            }
        }
        if (FieldSelections.isSelected("idFidelityTransaction", select)) {
            if (src.idFidelityTransaction != null) {
                dst.put("\"idFidelityTransaction\"", src.idFidelityTransaction);
            } else {
                dst.putNull("\"idFidelityTransaction\"");
            }
        }
        if (FieldSelections.isSelected("refund", select)) {
            if (src.refund != null) {
                dst.put("\"refund\"", src.refund);
            } else {
                dst.putNull("\"refund\"");
            }
        }
        if (FieldSelections.isSelected("note", select)) {
            if (src.note != null) {
                dst.put("\"note\"", src.note);
            } else {
                dst.putNull("\"note\"");
            }
        }
        if (FieldSelections.isSelected("risto", select)) {
            if (src.risto != null) {
                dst.put("\"risto\"", src.risto);
            } else {
                dst.putNull("\"risto\"");
            }
        }
        if (FieldSelections.isSelected("idSharedBillReason", select)) {
            if (src.idSharedBillReason != null) {
                dst.put("\"idSharedBillReason\"", src.idSharedBillReason);
            } else {
                dst.putNull("\"idSharedBillReason\"");
            }
        }
        if (FieldSelections.isSelected("coverCharge", select)) {
            if (src.coverCharge != null) {
                dst.put("\"coverCharge\"", src.coverCharge);
            } else {
                dst.putNull("\"coverCharge\"");
            }
        }
        if (FieldSelections.isSelected("idConnectedBillItem", select)) {
            if (src.idConnectedBillItem != null) {
                dst.put("\"idConnectedBillItem\"", src.idConnectedBillItem);
            } else {
                dst.putNull("\"idConnectedBillItem\"");
            }
        }
        if (FieldSelections.isSelected("stockMovementEnabled", select)) {
            if (src.stockMovementEnabled != null) {
                dst.put("\"stockMovementEnabled\"", src.stockMovementEnabled);
            } else {
                dst.putNull("\"stockMovementEnabled\"");
            }
        }
        if (FieldSelections.isSelected("idPresetVariation", select)) {
            if (src.idPresetVariation != null) {
                dst.put("\"idPresetVariation\"", src.idPresetVariation);
            } else {
                dst.putNull("\"idPresetVariation\"");
            }
        }
        if (FieldSelections.isSelected("variationType", select)) {
            if (src.variationType != null) {
                dst.put("\"variationType\"", src.variationType.toString());
            } else {
                dst.putNull("\"variationType\"");
            }
        }
        if (FieldSelections.isSelected("idOutgoingMovement", select)) {
            if (src.idOutgoingMovement != null) {
                dst.put("\"idOutgoingMovement\"", src.idOutgoingMovement);
            } else {
                dst.putNull("\"idOutgoingMovement\"");
            }
        }
        if (FieldSelections.isSelected("idConnectedBill", select)) {
            if (src.idConnectedBill != null) {
                dst.put("\"idConnectedBill\"", src.idConnectedBill);
            } else {
                dst.putNull("\"idConnectedBill\"");
            }
        }
        if (FieldSelections.isSelected("idConnectedPurchaseDocument", select)) {
            if (src.idConnectedPurchaseDocument != null) {
                dst.put("\"idConnectedPurchaseDocument\"", src.idConnectedPurchaseDocument);
            } else {
                dst.putNull("\"idConnectedPurchaseDocument\"");
            }
        }
        if (FieldSelections.isSelected("idConnectedPurchaseDocumentItem", select)) {
            if (src.idConnectedPurchaseDocumentItem != null) {
                dst.put("\"idConnectedPurchaseDocumentItem\"", src.idConnectedPurchaseDocumentItem);
            } else {
                dst.putNull("\"idConnectedPurchaseDocumentItem\"");
            }
        }
        if (FieldSelections.isSelected("noFiscalPrint", select)) {
            if (src.noFiscalPrint != null) {
                dst.put("\"noFiscalPrint\"", src.noFiscalPrint);
            } else {
                dst.putNull("\"noFiscalPrint\"");
            }
        }
        if (FieldSelections.isSelected("shippingCost", select)) {
            if (src.shippingCost != null) {
                dst.put("\"shippingCost\"", src.shippingCost);
            } else {
                dst.putNull("\"shippingCost\"");
            }
        }
        if (FieldSelections.isSelected("idUserRisto", select)) {
            if (src.idUserRisto != null) {
                dst.put("\"idUserRisto\"", src.idUserRisto);
            } else {
                dst.putNull("\"idUserRisto\"");
            }
        }
        if (FieldSelections.isSelected("salesType", select)) {
            if (src.salesType != null) {
                dst.put("\"salesType\"", src.salesType.toString());
            } else {
                dst.putNull("\"salesType\"");
            }
        }
        if (FieldSelections.isSelected("composition", select)) {
            if (src.composition != null) {
                dst.put("\"composition\"", src.composition);
            } else {
                dst.putNull("\"composition\"");
            }
        }
        return dst;
    }

    /**
     * Turns a filter into a SQL condition plus its bound arguments. Each non-null array in the
     * filter adds one condition, and the conditions are joined with AND in a fixed order: id,
     * idBill, idSku, idTax, idDepartment, idStockMovement, sharedBillReasonId. Every value is
     * bound through a ? placeholder rather than pasted into the SQL. A null array puts no limit on
     * its column, while an empty array adds 0=1, which is never true. A null filter, or one whose
     * isEmpty() reports true, gives an empty string and no bindings.
     */
    public static WhereClause buildWhereClause(BillItemFilter2 filter) {
        // The SQL grows by concatenation, and bindings is appended in the same pass, so the nth
        // bound value always lines up with the nth placeholder.
        String sql = "";
        List<String> bindings = new LinkedList<>();
        if (filter != null && !filter.isEmpty()) {
            // Records whether a condition has already been written, so " AND " goes only between
            // conditions and never before the first. The id block skips this check because nothing
            // can come before it.
            boolean endedWithCondition = false;
            if (filter.id != null) {
                if (filter.id.length == 0) {
                    // An empty id list asks for rows among no ids, so 0=1 makes the whole clause
                    // match nothing instead of dropping the condition and matching everything.
                    sql += "0=1";
                } else {
                    sql += "\"id\" IN (";
                    // Example: id = {"a","b"} writes the quoted column id followed by IN (?,?) and
                    // binds ["a","b"]. A comma goes before every placeholder except the first.
                    for (int i = 0; i < filter.id.length; ++i) {
                        if (i > 0) {
                            sql += ",";
                        }
                        sql += "?";
                        bindings.add(filter.id[i]);
                    }
                    sql += ")";
                }
                endedWithCondition = true;
            }
            // Trace: with id = {"a"} and idBill = {}, the clause so far is the quoted id IN (?)
            // AND 0=1, with bindings ["a"]. It matches no row, even though the id condition alone
            // would.
            if (filter.idBill != null) {
                if (endedWithCondition) {
                    sql += " AND ";
                }
                if (filter.idBill.length == 0) {
                    sql += "0=1";
                } else {
                    sql += "\"idBill\" IN (";
                    for (int i = 0; i < filter.idBill.length; ++i) {
                        if (i > 0) {
                            sql += ",";
                        }
                        sql += "?";
                        bindings.add(filter.idBill[i]);
                    }
                    sql += ")";
                }
                endedWithCondition = true;
            }
            if (filter.idSku != null) {
                if (endedWithCondition) {
                    sql += " AND ";
                }
                if (filter.idSku.length == 0) {
                    sql += "0=1";
                } else {
                    sql += "\"idSku\" IN (";
                    for (int i = 0; i < filter.idSku.length; ++i) {
                        if (i > 0) {
                            sql += ",";
                        }
                        sql += "?";
                        bindings.add(filter.idSku[i]);
                    }
                    sql += ")";
                }
                endedWithCondition = true;
            }
            // idTax is handled before idDepartment, so the bound arguments follow this block
            // order, not the field order used by the ContentValues builders.
            if (filter.idTax != null) {
                if (endedWithCondition) {
                    sql += " AND ";
                }
                if (filter.idTax.length == 0) {
                    sql += "0=1";
                } else {
                    sql += "\"idTax\" IN (";
                    for (int i = 0; i < filter.idTax.length; ++i) {
                        if (i > 0) {
                            sql += ",";
                        }
                        sql += "?";
                        bindings.add(filter.idTax[i]);
                    }
                    sql += ")";
                }
                endedWithCondition = true;
            }
            if (filter.idDepartment != null) {
                if (endedWithCondition) {
                    sql += " AND ";
                }
                if (filter.idDepartment.length == 0) {
                    sql += "0=1";
                } else {
                    sql += "\"idDepartment\" IN (";
                    for (int i = 0; i < filter.idDepartment.length; ++i) {
                        if (i > 0) {
                            sql += ",";
                        }
                        sql += "?";
                        bindings.add(filter.idDepartment[i]);
                    }
                    sql += ")";
                }
                endedWithCondition = true;
            }
            if (filter.idStockMovement != null) {
                if (endedWithCondition) {
                    sql += " AND ";
                }
                if (filter.idStockMovement.length == 0) {
                    sql += "0=1";
                } else {
                    sql += "\"idStockMovement\" IN (";
                    for (int i = 0; i < filter.idStockMovement.length; ++i) {
                        if (i > 0) {
                            sql += ",";
                        }
                        sql += "?";
                        bindings.add(filter.idStockMovement[i]);
                    }
                    sql += ")";
                }
                endedWithCondition = true;
            }
            // The filter field sharedBillReasonId is matched against the column
            // idSharedBillReason; here, unlike the blocks above, the filter name and the column
            // name differ.
            if (filter.sharedBillReasonId != null) {
                if (endedWithCondition) {
                    sql += " AND ";
                }
                if (filter.sharedBillReasonId.length == 0) {
                    sql += "0=1";
                } else {
                    sql += "\"idSharedBillReason\" IN (";
                    for (int i = 0; i < filter.sharedBillReasonId.length; ++i) {
                        if (i > 0) {
                            sql += ",";
                        }
                        sql += "?";
                        bindings.add(filter.sharedBillReasonId[i]);
                    }
                    sql += ")";
                }
                endedWithCondition = true;
            }
        }
        // When no condition was added, sql is still the empty string, and update passes it through
        // unchanged as the selection.
        return new WhereClause(sql, bindings, 0);
    }

    /**
     * Inserts one row into bill_item from every non-null field of item, and discards the row id
     * the call returns. With CONFLICT_FAIL, a constraint violation such as a repeated key stops
     * the statement with an error instead of replacing or skipping the row. That error is rethrown
     * wrapped. toContentValues runs outside the inner try, so a null item raises a
     * NullPointerException that is not wrapped.
     */
    public final void insert(DAOBillItemImpl item) throws DataAccessException {
        // elapsed time is taken but not reported
        long t1 = System.currentTimeMillis();
        try {
            ContentValues values = toContentValues(item);
            try {
                db.insertWithOnConflict(
                        "bill_item",
                        null,
                        values,
                        SQLiteDatabase.CONFLICT_FAIL
                );
            } catch (Throwable e) {
                // Any Throwable from the database call is wrapped, including unchecked exceptions
                // and errors, so callers only have to handle DataAccessException from this step.
                throw new DataAccessException(e);
            }
        } finally {

            if (Log.isLoggable(TAG, Log.INFO)) {
                long t2 = System.currentTimeMillis();
            }

        }
    }

    /**
     * Sets the selected fields of values on every bill_item row that matches filter, and returns
     * the number of rows changed. Both helpers run outside the inner try, so their failures
     * propagate unwrapped. An empty filter gives an empty selection, and Android then updates
     * every row in the table. A filter with an empty array returns 0. An empty selection of fields
     * makes Android reject the update with IllegalArgumentException, which arrives here wrapped.
     */
    public final Integer update(BillItemFilter2 filter, DAOBillItemImpl values, FieldSelection select) throws DataAccessException {
        // elapsed time is taken but not reported
        long t1 = System.currentTimeMillis();
        try {
            ContentValues contentValues = toFilteredContentValues(values, select);
            WhereClause where = buildWhereClause(filter);
            try {
                // The arguments are copied into an array in list order, which is the order the
                // placeholders were written, so nothing may reorder where.args between building
                // the clause and this call. The int row count is boxed into the Integer result.
                return db.updateWithOnConflict(
                        "bill_item",
                        contentValues,
                        where.selection,
                        where.args.toArray(new String[where.args.size()]),
                        SQLiteDatabase.CONFLICT_FAIL
                );
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {

            if (Log.isLoggable(TAG, Log.INFO)) {
                long t2 = System.currentTimeMillis();
            }

        }
    }

}
