/*
 * Writes rows of the documents_counts table through Android SQLite for the DocumentsCountsStore
 * interface. toContentValues copies only the non-null entity fields into ContentValues, while
 * toContentValuesFiltered copies exactly the selected fields and writes SQL NULL for the selected
 * ones that are null. save pairs the filtered values with a selection from buildYearMonthWhere,
 * which matches rows by year and month, and runs an update. delete passes the unfiltered values to
 * insertWithOnConflict. Both write methods use CONFLICT_FAIL and rethrow database failures as
 * DataAccessException.
 */
package app.documents2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.documents.entity.DAODocumentsCounts;

import app.documents.DocumentsCountsStore;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.PageBounds;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public final class DocumentsCountsWriter implements DocumentsCountsStore {

    public static final String TAG = "SQLITE_MANAGE";

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Used for every write; the class holds no other state, so a single instance keeps no data
     * between calls.
     */
    public final SQLiteDatabase database;

    public DocumentsCountsWriter(final SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Maps start to "year" and end to "month". Start 5 and end 2 give "year" = ? AND "month" = ?
     * with args ["5","2"]. Start alone gives only the year test, and end alone gives only the
     * month test with no leading AND.
     */
    public static WhereClause buildYearMonthWhere(final PageBounds where) {
        final LinkedList<String> whereArgs = new LinkedList<>();
        String clause = "";
        // A null bounds object, or one with both ends null, yields an empty clause; Android then
        // writes no WHERE, so save updates every row of the table.
        if (where != null && (where.start != null || where.end != null)) {
            boolean first = true;
            if (where.start != null) {
                clause = "\"year\" = ?";
                first = false;
                whereArgs.add(String.valueOf(where.start));
            }
            if (where.end != null) {
                if (!first) {
                    clause = clause + " AND ";
                }
                clause = clause + "\"month\" = ?";
                whereArgs.add(String.valueOf(where.end));
            }
        }
        return new WhereClause(clause, whereArgs, 0);
    }

    /**
     * Skips null fields, so a column left out keeps its stored value or the table default instead
     * of being set to NULL.
     */
    public static ContentValues toContentValues(final DAODocumentsCounts entity) {
        final ContentValues values = new ContentValues();
        if (entity.getId() != null) {
            // Keys carry their own double quotes so they are sent to SQLite as quoted identifiers.
            values.put("\"id\"", entity.getId());
        }
        if (entity.getYear() != null) {
            values.put("\"year\"", entity.getYear());
        }
        if (entity.getMonth() != null) {
            values.put("\"month\"", entity.getMonth());
        }
        if (entity.getSaleDeferredInvoices() != null) {
            values.put("\"saleDeferredInvoices\"", entity.getSaleDeferredInvoices());
        }
        if (entity.getSaleInvoices() != null) {
            values.put("\"saleInvoices\"", entity.getSaleInvoices());
        }
        if (entity.getSaleReceipts() != null) {
            values.put("\"saleReceipts\"", entity.getSaleReceipts());
        }
        if (entity.getSaleBills() != null) {
            values.put("\"saleBills\"", entity.getSaleBills());
        }
        if (entity.getSaleReceiptForDeferredInvoices() != null) {
            values.put("\"saleReceiptForDeferredInvoices\"", entity.getSaleReceiptForDeferredInvoices());
        }
        if (entity.getSaleCreditNotes() != null) {
            values.put("\"saleCreditNotes\"", entity.getSaleCreditNotes());
        }
        if (entity.getSaleOrders() != null) {
            values.put("\"saleOrders\"", entity.getSaleOrders());
        }
        if (entity.getSaleDdts() != null) {
            values.put("\"saleDdts\"", entity.getSaleDdts());
        }
        if (entity.getSaleQuotations() != null) {
            values.put("\"saleQuotations\"", entity.getSaleQuotations());
        }
        if (entity.getPurchaseInvoices() != null) {
            values.put("\"purchaseInvoices\"", entity.getPurchaseInvoices());
        }
        if (entity.getPurchaseOrders() != null) {
            values.put("\"purchaseOrders\"", entity.getPurchaseOrders());
        }
        if (entity.getPurchaseDdts() != null) {
            values.put("\"purchaseDdts\"", entity.getPurchaseDdts());
        }
        if (entity.getSaleDocumentsDelta() != null) {
            values.put("\"saleDocumentsDelta\"", entity.getSaleDocumentsDelta());
        }
        if (entity.getClock() != null) {
            values.put("\"clock\"", entity.getClock());
        }
        if (entity.getLastUpdate() != null) {
            // Stores lastUpdate in whole seconds by integer division, which drops the
            // milliseconds: 1500 ms becomes 1.
            values.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000);
        }
        if (entity.getLive() != null) {
            values.put("\"live\"", entity.getLive());
        }
        return values;
    }

    /**
     * Unlike toContentValues, a selected field that is null becomes an explicit SQL NULL, so an
     * update can clear a column; unselected fields are left out and stay as stored.
     */
    public static ContentValues toContentValuesFiltered(final DAODocumentsCounts entity,
                                                        final FieldSelection selection) {
        final ContentValues values = new ContentValues();

        // Every field follows this pattern: not selected means no key, selected and null means
        // putNull, and selected with a value means put.
        if (FieldSelections.isSelected("id", selection)) {
            if (entity.getId() != null) {
                values.put("\"id\"", entity.getId());
            } else {
                values.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("year", selection)) {
            if (entity.getYear() != null) {
                values.put("\"year\"", entity.getYear());
            } else {
                values.putNull("\"year\"");
            }
        }
        if (FieldSelections.isSelected("month", selection)) {
            if (entity.getMonth() != null) {
                values.put("\"month\"", entity.getMonth());
            } else {
                values.putNull("\"month\"");
            }
        }
        if (FieldSelections.isSelected("saleDeferredInvoices", selection)) {
            if (entity.getSaleDeferredInvoices() != null) {
                values.put("\"saleDeferredInvoices\"", entity.getSaleDeferredInvoices());
            } else {
                values.putNull("\"saleDeferredInvoices\"");
            }
        }
        if (FieldSelections.isSelected("saleInvoices", selection)) {
            if (entity.getSaleInvoices() != null) {
                values.put("\"saleInvoices\"", entity.getSaleInvoices());
            } else {
                values.putNull("\"saleInvoices\"");
            }
        }
        if (FieldSelections.isSelected("saleReceipts", selection)) {
            if (entity.getSaleReceipts() != null) {
                values.put("\"saleReceipts\"", entity.getSaleReceipts());
            } else {
                values.putNull("\"saleReceipts\"");
            }
        }
        if (FieldSelections.isSelected("saleBills", selection)) {
            if (entity.getSaleBills() != null) {
                values.put("\"saleBills\"", entity.getSaleBills());
            } else {
                values.putNull("\"saleBills\"");
            }
        }
        if (FieldSelections.isSelected("saleReceiptForDeferredInvoices", selection)) {
            if (entity.getSaleReceiptForDeferredInvoices() != null) {
                values.put("\"saleReceiptForDeferredInvoices\"", entity.getSaleReceiptForDeferredInvoices());
            } else {
                values.putNull("\"saleReceiptForDeferredInvoices\"");
            }
        }
        if (FieldSelections.isSelected("saleCreditNotes", selection)) {
            if (entity.getSaleCreditNotes() != null) {
                values.put("\"saleCreditNotes\"", entity.getSaleCreditNotes());
            } else {
                values.putNull("\"saleCreditNotes\"");
            }
        }
        if (FieldSelections.isSelected("saleOrders", selection)) {
            if (entity.getSaleOrders() != null) {
                values.put("\"saleOrders\"", entity.getSaleOrders());
            } else {
                values.putNull("\"saleOrders\"");
            }
        }
        if (FieldSelections.isSelected("saleDdts", selection)) {
            if (entity.getSaleDdts() != null) {
                values.put("\"saleDdts\"", entity.getSaleDdts());
            } else {
                values.putNull("\"saleDdts\"");
            }
        }
        if (FieldSelections.isSelected("saleQuotations", selection)) {
            if (entity.getSaleQuotations() != null) {
                values.put("\"saleQuotations\"", entity.getSaleQuotations());
            } else {
                values.putNull("\"saleQuotations\"");
            }
        }
        if (FieldSelections.isSelected("purchaseInvoices", selection)) {
            if (entity.getPurchaseInvoices() != null) {
                values.put("\"purchaseInvoices\"", entity.getPurchaseInvoices());
            } else {
                values.putNull("\"purchaseInvoices\"");
            }
        }
        if (FieldSelections.isSelected("purchaseOrders", selection)) {
            if (entity.getPurchaseOrders() != null) {
                values.put("\"purchaseOrders\"", entity.getPurchaseOrders());
            } else {
                values.putNull("\"purchaseOrders\"");
            }
        }
        if (FieldSelections.isSelected("purchaseDdts", selection)) {
            if (entity.getPurchaseDdts() != null) {
                values.put("\"purchaseDdts\"", entity.getPurchaseDdts());
            } else {
                values.putNull("\"purchaseDdts\"");
            }
        }
        if (FieldSelections.isSelected("saleDocumentsDelta", selection)) {
            if (entity.getSaleDocumentsDelta() != null) {
                values.put("\"saleDocumentsDelta\"", entity.getSaleDocumentsDelta());
            } else {
                values.putNull("\"saleDocumentsDelta\"");
            }
        }
        if (FieldSelections.isSelected("clock", selection)) {
            if (entity.getClock() != null) {
                values.put("\"clock\"", entity.getClock());
            } else {
                values.putNull("\"clock\"");
            }
        }
        if (FieldSelections.isSelected("lastUpdate", selection)) {
            if (entity.getLastUpdate() != null) {
                // Uses the same seconds conversion as toContentValues, so both paths store
                // lastUpdate in the same unit.
                values.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000);
            } else {
                values.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isSelected("live", selection)) {
            if (entity.getLive() != null) {
                values.put("\"live\"", entity.getLive());
            } else {
                values.putNull("\"live\"");
            }
        }
        return values;
    }

    @Override
    public final void delete(final DAODocumentsCounts entity) throws DataAccessException {
        final long startedAt = System.currentTimeMillis();
        try {
            final ContentValues values = toContentValues(entity);
            try {
                // With CONFLICT_FAIL, a constraint violation stops this one statement and surfaces
                // as an exception, which the catch below rewraps.
                this.database.insertWithOnConflict("documents_counts", null, values, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }

        } finally {

            if (Log.isLoggable(TAG, Log.INFO)) {
                final long elapsed = System.currentTimeMillis() - startedAt;
            }
        }
    }

    @Override
    public final Integer save(final PageBounds where,
                              final DAODocumentsCounts entity,
                              final FieldSelection selection) throws DataAccessException {
        final long startedAt = System.currentTimeMillis();
        Integer result;
        try {

            // The values must not be empty, because an update with no columns to set fails in
            // Android and lands in the catch below.
            final ContentValues values = toContentValuesFiltered(entity, selection);
            final WhereClause clause = buildYearMonthWhere(where);
            final String whereClause = clause.selection;
            final String[] whereArgs = clause.args.toArray(new String[clause.args.size()]);

            try {
                // The return value is SQLite's count of changed rows; 0 means no row matched the
                // year and month given.
                result = this.database.updateWithOnConflict("documents_counts", values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
                return result;
            } catch (Throwable e) {
                // Wraps any failure, including a CONFLICT_FAIL constraint error, in
                // DataAccessException and keeps the original as its cause.
                throw new DataAccessException(e);
            }

        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long elapsed = System.currentTimeMillis() - startedAt;
            }
        }
    }
}
