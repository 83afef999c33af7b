/*
 * Writes reconciliation-tax entities into the SQLite table reconciliation_tax through one database
 * handle. Full and partial ContentValues are built from the entity, with each BigDecimal amount
 * stored as plain decimal text and each column name wrapped in double quotes. A filter of three
 * optional ID arrays becomes a parameterised WHERE clause joined by AND. delete inserts a full row
 * and save updates the filtered rows with only the selected fields. Both run with CONFLICT_FAIL
 * and wrap any failure of the database call in DataAccessException.
 */
package dal.reconciliation.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.reconciliation.entity.impl.DAOReconciliationTaxImpl;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import app.filters.ItemImageFilterArrays;
import welsarex.ReconciliationTaxDao;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps no state besides the database handle it was given. It never opens, closes or starts a
 * transaction on that handle, so the caller owns the handle's lifetime and any transaction around
 * a write.
 */
public final class SqliteReconciliationTaxDao implements ReconciliationTaxDao {
    /**
     * Log tag queried with Log.isLoggable in the finally block of each write.
     */
    public static final String TAG = "SQLITE_MANAGE";
    /**
     * The database every write goes through. It is used as given, so it must be open and writable
     * when delete or save runs.
     */
    public final SQLiteDatabase database;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Stores the handle without checking it. A null database fails only later, when a write calls
     * it inside the inner try, and so surfaces as DataAccessException.
     */
    public SqliteReconciliationTaxDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Builds the values for a full-row insert. Each non-null entity field becomes one column, and
     * a null field is left out entirely, so the insert does not name that column and the table's
     * own default or NULL applies. IDs are stored as given and amounts as strings.
     */
    public static ContentValues toContentValues(DAOReconciliationTaxImpl obj) {
        ContentValues contentValues = new ContentValues();
        // Column names carry their own double quotes, so SQLite reads each one as an identifier
        // rather than as a keyword or literal.
        if (obj.id != null) {
            contentValues.put("\"id\"", obj.id);
        }
        if (obj.idReconciliation != null) {
            contentValues.put("\"idReconciliation\"", obj.idReconciliation);
        }
        if (obj.idTax != null) {
            contentValues.put("\"idTax\"", obj.idTax);
        }
        if (obj.originalReceiptsAmount != null) {
            // toPlainString avoids scientific notation. A BigDecimal of 1E+3 is stored as "1000"
            // and 1.20 keeps its scale as "1.20", so the text parses back to a numerically equal
            // value.
            contentValues.put("\"originalReceiptsAmount\"", obj.originalReceiptsAmount.toPlainString());
        }
        if (obj.originalNotCashedAmount != null) {
            contentValues.put("\"originalNotCashedAmount\"", obj.originalNotCashedAmount.toPlainString());
        }
        if (obj.originalInvoicesAmount != null) {
            contentValues.put("\"originalInvoicesAmount\"", obj.originalInvoicesAmount.toPlainString());
        }
        // The field originalReceiptsCanceledAmount is written to the column
        // originalCanceledAmount, not to a column of its own name. Renaming either side must keep
        // this pairing, and toPartialValues uses the same one.
        if (obj.originalReceiptsCanceledAmount != null) {
            contentValues.put("\"originalCanceledAmount\"", obj.originalReceiptsCanceledAmount.toPlainString());
        }
        if (obj.originalCreditNotesAmount != null) {
            contentValues.put("\"originalCreditNotesAmount\"", obj.originalCreditNotesAmount.toPlainString());
        }
        if (obj.originalPendingGoodsAmount != null) {
            contentValues.put("\"originalPendingGoodsAmount\"", obj.originalPendingGoodsAmount.toPlainString());
        }
        if (obj.originalNotCashedServicesAmount != null) {
            contentValues.put("\"originalNotCashedServicesAmount\"", obj.originalNotCashedServicesAmount.toPlainString());
        }
        if (obj.originalDeferredReceiptsAmount != null) {
            contentValues.put("\"originalDeferredReceiptsAmount\"", obj.originalDeferredReceiptsAmount.toPlainString());
        }
        if (obj.originalNotCashedGiftsAmount != null) {
            contentValues.put("\"originalNotCashedGiftsAmount\"", obj.originalNotCashedGiftsAmount.toPlainString());
        }
        if (obj.originalCashAmount != null) {
            contentValues.put("\"originalCashAmount\"", obj.originalCashAmount.toPlainString());
        }
        if (obj.originalElectronicAmount != null) {
            contentValues.put("\"originalElectronicAmount\"", obj.originalElectronicAmount.toPlainString());
        }
        if (obj.originalDiscountOnPaymentAmount != null) {
            contentValues.put("\"originalDiscountOnPaymentAmount\"", obj.originalDiscountOnPaymentAmount.toPlainString());
        }
        if (obj.originalTicketsAmount != null) {
            contentValues.put("\"originalTicketsAmount\"", obj.originalTicketsAmount.toPlainString());
        }
        if (obj.receiptsAmount != null) {
            contentValues.put("\"receiptsAmount\"", obj.receiptsAmount.toPlainString());
        }
        if (obj.notCashedAmount != null) {
            contentValues.put("\"notCashedAmount\"", obj.notCashedAmount.toPlainString());
        }
        if (obj.invoicesAmount != null) {
            contentValues.put("\"invoicesAmount\"", obj.invoicesAmount.toPlainString());
        }
        // Likewise, receiptsCanceledAmount lands in the column canceledAmount.
        if (obj.receiptsCanceledAmount != null) {
            contentValues.put("\"canceledAmount\"", obj.receiptsCanceledAmount.toPlainString());
        }
        if (obj.creditNotesAmount != null) {
            contentValues.put("\"creditNotesAmount\"", obj.creditNotesAmount.toPlainString());
        }
        if (obj.cashAmount != null) {
            contentValues.put("\"cashAmount\"", obj.cashAmount.toPlainString());
        }
        if (obj.electronicAmount != null) {
            contentValues.put("\"electronicAmount\"", obj.electronicAmount.toPlainString());
        }
        if (obj.discountOnPaymentAmount != null) {
            contentValues.put("\"discountOnPaymentAmount\"", obj.discountOnPaymentAmount.toPlainString());
        }
        if (obj.ticketsAmount != null) {
            contentValues.put("\"ticketsAmount\"", obj.ticketsAmount.toPlainString());
        }
        if (obj.pendingGoodsAmount != null) {
            contentValues.put("\"pendingGoodsAmount\"", obj.pendingGoodsAmount.toPlainString());
        }
        if (obj.notCashedServicesAmount != null) {
            contentValues.put("\"notCashedServicesAmount\"", obj.notCashedServicesAmount.toPlainString());
        }
        if (obj.deferredReceiptsAmount != null) {
            contentValues.put("\"deferredReceiptsAmount\"", obj.deferredReceiptsAmount.toPlainString());
        }
        if (obj.notCashedGiftsAmount != null) {
            contentValues.put("\"notCashedGiftsAmount\"", obj.notCashedGiftsAmount.toPlainString());
        }
        // ContentValues is keyed by name, so the order of these puts does not matter for the
        // stored row.
        if (obj.originalBillsAmount != null) {
            contentValues.put("\"originalBillsAmount\"", obj.originalBillsAmount.toPlainString());
        }
        if (obj.originalBillsCanceledAmount != null) {
            contentValues.put("\"originalBillsCanceledAmount\"", obj.originalBillsCanceledAmount.toPlainString());
        }
        if (obj.originalInvoicesCanceledAmount != null) {
            contentValues.put("\"originalInvoicesCanceledAmount\"", obj.originalInvoicesCanceledAmount.toPlainString());
        }
        return contentValues;
    }

    // Only the selected fields are written; a null value is stored as NULL.
    public static ContentValues toPartialValues(DAOReconciliationTaxImpl obj, FieldSelection fs) {
        // Fields are chosen by entity field name, each one checked against fs through
        // FieldSelections.contains. A name in fs that matches none of these checks adds nothing,
        // and an empty result is passed on to save unchanged.
        ContentValues contentValues = new ContentValues();
        // Unlike toContentValues, a selected null field is written with putNull, so the update
        // clears that column instead of leaving it as it was.
        if (FieldSelections.contains("id", fs)) {
            if (obj.id != null) {
                contentValues.put("\"id\"", obj.id);
            } else {
                contentValues.putNull("\"id\"");
            }
        }
        if (FieldSelections.contains("idReconciliation", fs)) {
            if (obj.idReconciliation != null) {
                contentValues.put("\"idReconciliation\"", obj.idReconciliation);
            } else {
                contentValues.putNull("\"idReconciliation\"");
            }
        }
        if (FieldSelections.contains("idTax", fs)) {
            if (obj.idTax != null) {
                contentValues.put("\"idTax\"", obj.idTax);
            } else {
                contentValues.putNull("\"idTax\"");
            }
        }
        if (FieldSelections.contains("originalReceiptsAmount", fs)) {
            if (obj.originalReceiptsAmount != null) {
                contentValues.put("\"originalReceiptsAmount\"", obj.originalReceiptsAmount.toPlainString());
            } else {
                contentValues.putNull("\"originalReceiptsAmount\"");
            }
        }
        if (FieldSelections.contains("originalNotCashedAmount", fs)) {
            if (obj.originalNotCashedAmount != null) {
                contentValues.put("\"originalNotCashedAmount\"", obj.originalNotCashedAmount.toPlainString());
            } else {
                contentValues.putNull("\"originalNotCashedAmount\"");
            }
        }
        if (FieldSelections.contains("originalInvoicesAmount", fs)) {
            if (obj.originalInvoicesAmount != null) {
                contentValues.put("\"originalInvoicesAmount\"", obj.originalInvoicesAmount.toPlainString());
            } else {
                contentValues.putNull("\"originalInvoicesAmount\"");
            }
        }
        // The selection name is the field name originalReceiptsCanceledAmount, while the column
        // written is originalCanceledAmount. Callers must select by the field name, because no
        // check here tests the name originalCanceledAmount.
        if (FieldSelections.contains("originalReceiptsCanceledAmount", fs)) {
            if (obj.originalReceiptsCanceledAmount != null) {
                contentValues.put("\"originalCanceledAmount\"", obj.originalReceiptsCanceledAmount.toPlainString());
            } else {
                contentValues.putNull("\"originalCanceledAmount\"");
            }
        }
        if (FieldSelections.contains("originalCreditNotesAmount", fs)) {
            if (obj.originalCreditNotesAmount != null) {
                contentValues.put("\"originalCreditNotesAmount\"", obj.originalCreditNotesAmount.toPlainString());
            } else {
                contentValues.putNull("\"originalCreditNotesAmount\"");
            }
        }
        if (FieldSelections.contains("originalPendingGoodsAmount", fs)) {
            if (obj.originalPendingGoodsAmount != null) {
                contentValues.put("\"originalPendingGoodsAmount\"", obj.originalPendingGoodsAmount.toPlainString());
            } else {
                contentValues.putNull("\"originalPendingGoodsAmount\"");
            }
        }
        if (FieldSelections.contains("originalNotCashedServicesAmount", fs)) {
            if (obj.originalNotCashedServicesAmount != null) {
                contentValues.put("\"originalNotCashedServicesAmount\"", obj.originalNotCashedServicesAmount.toPlainString());
            } else {
                contentValues.putNull("\"originalNotCashedServicesAmount\"");
            }
        }
        if (FieldSelections.contains("originalDeferredReceiptsAmount", fs)) {
            if (obj.originalDeferredReceiptsAmount != null) {
                contentValues.put("\"originalDeferredReceiptsAmount\"", obj.originalDeferredReceiptsAmount.toPlainString());
            } else {
                contentValues.putNull("\"originalDeferredReceiptsAmount\"");
            }
        }
        if (FieldSelections.contains("originalNotCashedGiftsAmount", fs)) {
            if (obj.originalNotCashedGiftsAmount != null) {
                contentValues.put("\"originalNotCashedGiftsAmount\"", obj.originalNotCashedGiftsAmount.toPlainString());
            } else {
                contentValues.putNull("\"originalNotCashedGiftsAmount\"");
            }
        }
        if (FieldSelections.contains("originalCashAmount", fs)) {
            if (obj.originalCashAmount != null) {
                contentValues.put("\"originalCashAmount\"", obj.originalCashAmount.toPlainString());
            } else {
                contentValues.putNull("\"originalCashAmount\"");
            }
        }
        if (FieldSelections.contains("originalElectronicAmount", fs)) {
            if (obj.originalElectronicAmount != null) {
                contentValues.put("\"originalElectronicAmount\"", obj.originalElectronicAmount.toPlainString());
            } else {
                contentValues.putNull("\"originalElectronicAmount\"");
            }
        }
        if (FieldSelections.contains("originalDiscountOnPaymentAmount", fs)) {
            if (obj.originalDiscountOnPaymentAmount != null) {
                contentValues.put("\"originalDiscountOnPaymentAmount\"", obj.originalDiscountOnPaymentAmount.toPlainString());
            } else {
                contentValues.putNull("\"originalDiscountOnPaymentAmount\"");
            }
        }
        if (FieldSelections.contains("originalTicketsAmount", fs)) {
            if (obj.originalTicketsAmount != null) {
                contentValues.put("\"originalTicketsAmount\"", obj.originalTicketsAmount.toPlainString());
            } else {
                contentValues.putNull("\"originalTicketsAmount\"");
            }
        }
        if (FieldSelections.contains("receiptsAmount", fs)) {
            if (obj.receiptsAmount != null) {
                contentValues.put("\"receiptsAmount\"", obj.receiptsAmount.toPlainString());
            } else {
                contentValues.putNull("\"receiptsAmount\"");
            }
        }
        if (FieldSelections.contains("notCashedAmount", fs)) {
            if (obj.notCashedAmount != null) {
                contentValues.put("\"notCashedAmount\"", obj.notCashedAmount.toPlainString());
            } else {
                contentValues.putNull("\"notCashedAmount\"");
            }
        }
        if (FieldSelections.contains("invoicesAmount", fs)) {
            if (obj.invoicesAmount != null) {
                contentValues.put("\"invoicesAmount\"", obj.invoicesAmount.toPlainString());
            } else {
                contentValues.putNull("\"invoicesAmount\"");
            }
        }
        // Same pairing for receiptsCanceledAmount: it is selected by that name and stored in the
        // column canceledAmount.
        if (FieldSelections.contains("receiptsCanceledAmount", fs)) {
            if (obj.receiptsCanceledAmount != null) {
                contentValues.put("\"canceledAmount\"", obj.receiptsCanceledAmount.toPlainString());
            } else {
                contentValues.putNull("\"canceledAmount\"");
            }
        }
        if (FieldSelections.contains("creditNotesAmount", fs)) {
            if (obj.creditNotesAmount != null) {
                contentValues.put("\"creditNotesAmount\"", obj.creditNotesAmount.toPlainString());
            } else {
                contentValues.putNull("\"creditNotesAmount\"");
            }
        }
        if (FieldSelections.contains("cashAmount", fs)) {
            if (obj.cashAmount != null) {
                contentValues.put("\"cashAmount\"", obj.cashAmount.toPlainString());
            } else {
                contentValues.putNull("\"cashAmount\"");
            }
        }
        if (FieldSelections.contains("electronicAmount", fs)) {
            if (obj.electronicAmount != null) {
                contentValues.put("\"electronicAmount\"", obj.electronicAmount.toPlainString());
            } else {
                contentValues.putNull("\"electronicAmount\"");
            }
        }
        if (FieldSelections.contains("discountOnPaymentAmount", fs)) {
            if (obj.discountOnPaymentAmount != null) {
                contentValues.put("\"discountOnPaymentAmount\"", obj.discountOnPaymentAmount.toPlainString());
            } else {
                contentValues.putNull("\"discountOnPaymentAmount\"");
            }
        }
        if (FieldSelections.contains("ticketsAmount", fs)) {
            if (obj.ticketsAmount != null) {
                contentValues.put("\"ticketsAmount\"", obj.ticketsAmount.toPlainString());
            } else {
                contentValues.putNull("\"ticketsAmount\"");
            }
        }
        if (FieldSelections.contains("pendingGoodsAmount", fs)) {
            if (obj.pendingGoodsAmount != null) {
                contentValues.put("\"pendingGoodsAmount\"", obj.pendingGoodsAmount.toPlainString());
            } else {
                contentValues.putNull("\"pendingGoodsAmount\"");
            }
        }
        if (FieldSelections.contains("notCashedServicesAmount", fs)) {
            if (obj.notCashedServicesAmount != null) {
                contentValues.put("\"notCashedServicesAmount\"", obj.notCashedServicesAmount.toPlainString());
            } else {
                contentValues.putNull("\"notCashedServicesAmount\"");
            }
        }
        if (FieldSelections.contains("deferredReceiptsAmount", fs)) {
            if (obj.deferredReceiptsAmount != null) {
                contentValues.put("\"deferredReceiptsAmount\"", obj.deferredReceiptsAmount.toPlainString());
            } else {
                contentValues.putNull("\"deferredReceiptsAmount\"");
            }
        }
        if (FieldSelections.contains("notCashedGiftsAmount", fs)) {
            if (obj.notCashedGiftsAmount != null) {
                contentValues.put("\"notCashedGiftsAmount\"", obj.notCashedGiftsAmount.toPlainString());
            } else {
                contentValues.putNull("\"notCashedGiftsAmount\"");
            }
        }
        if (FieldSelections.contains("originalBillsAmount", fs)) {
            if (obj.originalBillsAmount != null) {
                contentValues.put("\"originalBillsAmount\"", obj.originalBillsAmount.toPlainString());
            } else {
                contentValues.putNull("\"originalBillsAmount\"");
            }
        }
        if (FieldSelections.contains("originalBillsCanceledAmount", fs)) {
            if (obj.originalBillsCanceledAmount != null) {
                contentValues.put("\"originalBillsCanceledAmount\"", obj.originalBillsCanceledAmount.toPlainString());
            } else {
                contentValues.putNull("\"originalBillsCanceledAmount\"");
            }
        }
        if (FieldSelections.contains("originalInvoicesCanceledAmount", fs)) {
            if (obj.originalInvoicesCanceledAmount != null) {
                contentValues.put("\"originalInvoicesCanceledAmount\"", obj.originalInvoicesCanceledAmount.toPlainString());
            } else {
                contentValues.putNull("\"originalInvoicesCanceledAmount\"");
            }
        }
        // Only the selected columns are present, so save's UPDATE sets exactly these and leaves
        // every other column of the matched rows untouched.
        return contentValues;
    }

    // Builds the WHERE clause with bound arguments; an empty array matches no rows.
    public static WhereClause toWhereClause(ItemImageFilterArrays filter) {
        // args collects one bound value per ? placeholder, added in the same order the
        // placeholders appear in sql. The positional binding in updateWithOnConflict relies on
        // that order.
        List<String> args = new LinkedList<>();
        // Stays empty when filter is null or all three arrays are null. save then passes an empty
        // selection, so the update has no WHERE condition and applies to every row in the table.
        String sql = "";
        if (filter != null) {
            // Each present array adds one condition, and conditions join with AND, so a row must
            // match every given array. Example: ids {"a","b"} and urls {"t"} with idItems null
            // give "id" IN (?,?) AND "idTax" IN (?), with args a, b, t.
            if (filter.ids != null || filter.idItems != null || filter.urls != null) {
                String separated = "";
                if (filter.ids != null) {
                    if (filter.ids.length == 0) {
                        // Plain assignment is enough because sql is still empty at this point. The
                        // always-false 0=1 keeps the clause valid SQL while making the whole AND
                        // chain false.
                        sql = "0=1";
                    } else {
                        sql += "\"id\" IN (";
                        for (int i = 0; i < filter.ids.length; i++) {
                            if (i > 0) sql += ",";
                            sql += "?";
                            args.add(filter.ids[i]);
                        }
                        sql += ")";
                    }
                    // separated is set only after a condition has been written, so the first
                    // present array never gets a leading AND.
                    separated = " AND ";
                }
                if (filter.idItems != null) {
                    sql += separated;
                    if (filter.idItems.length == 0) {
                        sql += "0=1";
                    } else {
                        // The idItems array filters the idReconciliation column.
                        sql += "\"idReconciliation\" IN (";
                        for (int i = 0; i < filter.idItems.length; i++) {
                            if (i > 0) sql += ",";
                            sql += "?";
                            args.add(filter.idItems[i]);
                        }
                        sql += ")";
                    }
                    separated = " AND ";
                }
                if (filter.urls != null) {
                    sql += separated;
                    if (filter.urls.length == 0) {
                        sql += "0=1";
                    } else {
                        // The urls array filters the idTax column. An empty array here, for
                        // example ids {"a"} with urls {}, yields "id" IN (?) AND 0=1 with one arg,
                        // which matches nothing.
                        sql += "\"idTax\" IN (";
                        for (int i = 0; i < filter.urls.length; i++) {
                            if (i > 0) sql += ",";
                            sql += "?";
                            args.add(filter.urls[i]);
                        }
                        sql += ")";
                    }
                }
            }
        }
        // The array values never enter the SQL text, only the bound args, so an ID containing
        // quotes is compared as plain text.
        return new WhereClause(sql, args, 0);
    }

    /**
     * Inserts one new row built from every non-null field of obj; it neither deletes nor looks up
     * an existing row. With CONFLICT_FAIL, a constraint violation aborts the insert with an
     * SQLiteException, which is caught below. The row ID returned by the insert is discarded.
     */
    @Override
    public final void delete(DAOReconciliationTaxImpl obj) throws DataAccessException {
        System.currentTimeMillis();
        try {
            // Building the values sits outside the inner try, so a null obj throws
            // NullPointerException directly rather than DataAccessException.
            ContentValues contentValues = toContentValues(obj);
            try {
                database.insertWithOnConflict("reconciliation_tax", null, contentValues,
                        SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable t) {
                // Catching Throwable wraps every failure of the insert, errors included, so
                // callers see only DataAccessException from the database call.
                throw new DataAccessException(t);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Updates the rows matched by filters, setting only the columns selected in fs, and returns
     * how many rows changed. Filter arrays map to the id, idReconciliation and idTax columns as
     * toWhereClause lays them out.
     */
    @Override
    public final Integer save(ItemImageFilterArrays filters, DAOReconciliationTaxImpl obj, FieldSelection fs) throws DataAccessException {
        System.currentTimeMillis();
        Integer count;
        try {
            // An empty selection gives empty ContentValues, which updateWithOnConflict rejects
            // with IllegalArgumentException. That rejection happens inside the inner try and comes
            // back as DataAccessException.
            ContentValues contentValues = toPartialValues(obj, fs);
            WhereClause whereClause = toWhereClause(filters);
            String sql = whereClause.selection;
            List<String> args = whereClause.args;
            // The list is copied into the String[] form the SQLite API expects. An empty list
            // gives a zero-length array, which fits a selection with no placeholders.
            String[] argArray = args.toArray(new String[args.size()]);
            try {
                // CONFLICT_FAIL makes SQLite stop at the first constraint violation but keep the
                // changes this statement already made to earlier rows, so a failed update can
                // leave some matched rows changed.
                count = database.updateWithOnConflict("reconciliation_tax", contentValues,
                        sql, argArray, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
        // count is the number of rows the UPDATE changed. It is 0 when nothing matched, for
        // example when any filter array was empty.
        return count;
    }
}
