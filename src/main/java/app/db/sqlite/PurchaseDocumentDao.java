/*
 * Maps purchase document entities to rows of the SQLite table purchase_document and runs insert,
 * delete and update against a database handle passed in by the caller. Inserts convert the entity
 * with toContentValues, which writes only non-null fields. Updates use toPartialContentValues,
 * which writes only the fields chosen by a FieldSelection and can write NULL. Delete and update
 * both turn a CountFilter into a parameterized selection through buildWhereClause. Any failure
 * from the database call is rethrown as DataAccessException.
 */
package app.db.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import query.FieldSelection;
import query.FieldSelections;
import app.db.filter.CountFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.db.store.PurchaseDocumentStore;

import com.torvifen.fenlevia.dal.bill.entity.DAOPurchaseDocument;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Holds no state besides the database handle, so instances differ only in which database they
 * target.
 */
public final class PurchaseDocumentDao implements PurchaseDocumentStore {

    /**
     * Used by every operation; this class never opens or closes it, so its lifetime belongs to the
     * caller.
     */
    public final SQLiteDatabase database;

    /**
     * Only read through Log.isLoggable in the finally blocks of each operation.
     */
    public static final String TAG = "SQLITE_MANAGE";

    /**
     * One formatter shared by all instances; its pattern keeps milliseconds and has no zone field,
     * so datetimes are written in the formatter's time zone, which is the JVM default unless
     * changed elsewhere.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Keeps the given handle as is, with no null check, so a null handle only fails when an
     * operation runs.
     */
    public PurchaseDocumentDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Column keys are wrapped in double quotes so SQLite reads them as identifiers even when a
     * name such as date is also an SQL word. Fields that are null are left out entirely, so on
     * insert those columns take the table's default instead of an explicit NULL.
     */
    public static ContentValues toContentValues(DAOPurchaseDocument document) {
        ContentValues values = new ContentValues();
        if (document.getId() != null) {
            values.put("\"id\"", document.getId());
        }
        if (document.getUserType() != null) {
            values.put("\"userType\"", document.getUserType());
        }
        if (document.getIdUserFO() != null) {
            values.put("\"idUserFO\"", document.getIdUserFO());
        }
        if (document.getIdUserApp() != null) {
            values.put("\"idUserApp\"", document.getIdUserApp());
        }
        if (document.getIdSupplier() != null) {
            values.put("\"idSupplier\"", document.getIdSupplier());
        }
        if (document.getIdSupplierSalesPoint() != null) {
            values.put("\"idSupplierSalesPoint\"", document.getIdSupplierSalesPoint());
        }
        if (document.getIdDevice() != null) {
            values.put("\"idDevice\"", document.getIdDevice());
        }
        if (document.getTaxFree() != null) {
            values.put("\"taxFree\"", document.getTaxFree());
        }
        if (document.getDescription() != null) {
            values.put("\"description\"", document.getDescription());
        }
        if (document.getAmount() != null) {
            // toPlainString writes the amount as decimal text without exponent notation, for
            // example 1E+3 becomes 1000.
            values.put("\"amount\"", document.getAmount().toPlainString());
        }
        if (document.getDate() != null) {
            // Date-only fields are stored as whole epoch seconds; integer division drops the
            // milliseconds, so 90500 ms is stored as 90.
            values.put("\"date\"", document.getDate().getTime() / 1000L);
        }
        if (document.getDatetime() != null) {
            // Datetime fields are stored as text through the shared formatter, unlike date fields,
            // which are stored as numbers.
            values.put("\"datetime\"", dateFormat.format(document.getDatetime()));
        }
        if (document.getSupplierDate() != null) {
            values.put("\"supplierDate\"", document.getSupplierDate().getTime() / 1000L);
        }
        if (document.getSupplierDatetime() != null) {
            values.put("\"supplierDatetime\"", dateFormat.format(document.getSupplierDatetime()));
        }
        if (document.getConfirmed() != null) {
            values.put("\"confirmed\"", document.getConfirmed());
        }
        if (document.getDocumentType() != null) {
            values.put("\"documentType\"", document.getDocumentType());
        }
        if (document.getNote() != null) {
            values.put("\"note\"", document.getNote());
        }
        if (document.getIdPurchaseInvoice() != null) {
            values.put("\"idPurchaseInvoice\"", document.getIdPurchaseInvoice());
        }
        if (document.getIdPurchaseDDT() != null) {
            values.put("\"idPurchaseDDT\"", document.getIdPurchaseDDT());
        }
        if (document.getIdPurchaseOrder() != null) {
            values.put("\"idPurchaseOrder\"", document.getIdPurchaseOrder());
        }
        if (document.getClock() != null) {
            values.put("\"clock\"", document.getClock());
        }
        if (document.getLastUpdate() != null) {
            values.put("\"lastUpdate\"", document.getLastUpdate().getTime() / 1000L);
        }
        if (document.getLive() != null) {
            values.put("\"live\"", document.getLive());
        }
        return values;
    }

    /**
     * Unlike toContentValues, a selected field that is null becomes an explicit NULL, which lets
     * an update clear a column. Fields not selected are left out, so their columns keep their
     * current values. Selection is checked by the plain field name, while the key written is the
     * quoted column name.
     */
    public static ContentValues toPartialContentValues(DAOPurchaseDocument document, FieldSelection fields) {
        ContentValues values = new ContentValues();
        if (FieldSelections.isSelected("id", fields)) {
            if (document.getId() != null) {
                values.put("\"id\"", document.getId());
            }
            else {
                // putNull is needed here because a missing key would leave the column unchanged
                // rather than clear it.
                values.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("userType", fields)) {
            if (document.getUserType() != null) {
                values.put("\"userType\"", document.getUserType());
            }
            else {
                values.putNull("\"userType\"");
            }
        }
        if (FieldSelections.isSelected("idUserFO", fields)) {
            if (document.getIdUserFO() != null) {
                values.put("\"idUserFO\"", document.getIdUserFO());
            }
            else {
                values.putNull("\"idUserFO\"");
            }
        }
        if (FieldSelections.isSelected("idUserApp", fields)) {
            if (document.getIdUserApp() != null) {
                values.put("\"idUserApp\"", document.getIdUserApp());
            }
            else {
                values.putNull("\"idUserApp\"");
            }
        }
        if (FieldSelections.isSelected("idSupplier", fields)) {
            if (document.getIdSupplier() != null) {
                values.put("\"idSupplier\"", document.getIdSupplier());
            }
            else {
                values.putNull("\"idSupplier\"");
            }
        }
        if (FieldSelections.isSelected("idSupplierSalesPoint", fields)) {
            if (document.getIdSupplierSalesPoint() != null) {
                values.put("\"idSupplierSalesPoint\"", document.getIdSupplierSalesPoint());
            }
            else {
                values.putNull("\"idSupplierSalesPoint\"");
            }
        }
        if (FieldSelections.isSelected("idDevice", fields)) {
            if (document.getIdDevice() != null) {
                values.put("\"idDevice\"", document.getIdDevice());
            }
            else {
                values.putNull("\"idDevice\"");
            }
        }
        if (FieldSelections.isSelected("taxFree", fields)) {
            if (document.getTaxFree() != null) {
                values.put("\"taxFree\"", document.getTaxFree());
            }
            else {
                values.putNull("\"taxFree\"");
            }
        }
        if (FieldSelections.isSelected("description", fields)) {
            if (document.getDescription() != null) {
                values.put("\"description\"", document.getDescription());
            }
            else {
                values.putNull("\"description\"");
            }
        }
        if (FieldSelections.isSelected("amount", fields)) {
            if (document.getAmount() != null) {
                values.put("\"amount\"", document.getAmount().toPlainString());
            }
            else {
                values.putNull("\"amount\"");
            }
        }
        if (FieldSelections.isSelected("date", fields)) {
            if (document.getDate() != null) {
                values.put("\"date\"", document.getDate().getTime() / 1000L);
            }
            else {
                values.putNull("\"date\"");
            }
        }
        if (FieldSelections.isSelected("datetime", fields)) {
            if (document.getDatetime() != null) {
                values.put("\"datetime\"", dateFormat.format(document.getDatetime()));
            }
            else {
                values.putNull("\"datetime\"");
            }
        }
        if (FieldSelections.isSelected("supplierDate", fields)) {
            if (document.getSupplierDate() != null) {
                values.put("\"supplierDate\"", document.getSupplierDate().getTime() / 1000L);
            }
            else {
                values.putNull("\"supplierDate\"");
            }
        }
        if (FieldSelections.isSelected("supplierDatetime", fields)) {
            if (document.getSupplierDatetime() != null) {
                values.put("\"supplierDatetime\"", dateFormat.format(document.getSupplierDatetime()));
            }
            else {
                values.putNull("\"supplierDatetime\"");
            }
        }
        if (FieldSelections.isSelected("confirmed", fields)) {
            if (document.getConfirmed() != null) {
                values.put("\"confirmed\"", document.getConfirmed());
            }
            else {
                values.putNull("\"confirmed\"");
            }
        }
        if (FieldSelections.isSelected("documentType", fields)) {
            if (document.getDocumentType() != null) {
                values.put("\"documentType\"", document.getDocumentType());
            }
            else {
                values.putNull("\"documentType\"");
            }
        }
        if (FieldSelections.isSelected("note", fields)) {
            if (document.getNote() != null) {
                values.put("\"note\"", document.getNote());
            }
            else {
                values.putNull("\"note\"");
            }
        }
        if (FieldSelections.isSelected("idPurchaseInvoice", fields)) {
            if (document.getIdPurchaseInvoice() != null) {
                values.put("\"idPurchaseInvoice\"", document.getIdPurchaseInvoice());
            }
            else {
                values.putNull("\"idPurchaseInvoice\"");
            }
        }
        if (FieldSelections.isSelected("idPurchaseDDT", fields)) {
            if (document.getIdPurchaseDDT() != null) {
                values.put("\"idPurchaseDDT\"", document.getIdPurchaseDDT());
            }
            else {
                values.putNull("\"idPurchaseDDT\"");
            }
        }
        if (FieldSelections.isSelected("idPurchaseOrder", fields)) {
            if (document.getIdPurchaseOrder() != null) {
                values.put("\"idPurchaseOrder\"", document.getIdPurchaseOrder());
            }
            else {
                values.putNull("\"idPurchaseOrder\"");
            }
        }
        if (FieldSelections.isSelected("clock", fields)) {
            if (document.getClock() != null) {
                values.put("\"clock\"", document.getClock());
            }
            else {
                values.putNull("\"clock\"");
            }
        }
        if (FieldSelections.isSelected("lastUpdate", fields)) {
            if (document.getLastUpdate() != null) {
                values.put("\"lastUpdate\"", document.getLastUpdate().getTime() / 1000L);
            }
            else {
                values.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isSelected("live", fields)) {
            if (document.getLive() != null) {
                values.put("\"live\"", document.getLive());
            }
            else {
                values.putNull("\"live\"");
            }
        }
        return values;
    }

    /**
     * Joins the id, from, to and limit conditions with AND, each value bound through a ?
     * placeholder. For ids {"a","b"}, from 5 and limit 9 the result is "id" IN (?,?) AND "clock" >
     * ? AND "clock" <= ? with args a, b, 5, 9. A null filter, or one with all four parts null,
     * gives an empty selection and no args, and SQLiteDatabase then applies delete or update to
     * every row.
     */
    public static WhereClause buildWhereClause(CountFilter filter) {
        List<String> whereArgs = new LinkedList<>();
        String whereString = "";

        // Skipping this block keeps whereString empty instead of starting it with a dangling AND.
        if (filter != null && (filter.ids != null || filter.from != null || filter.to != null || filter.limit != null)) {
            // Tracks whether a condition is already written, so " AND " goes only between
            // conditions and never at the start.
            boolean selectionApplied = false;

            if (filter.ids != null) {
                if (filter.ids.length == 0) {
                    // an empty id list matches no rows
                    whereString = "0=1";
                } else {
                    String[] ids = filter.ids;
                    int idCount = ids.length;
                    // One placeholder per id keeps the ids out of the SQL text; the id values go
                    // to whereArgs in the same order as the placeholders.
                    whereString += "\"id\" IN (";
                    for (int index = 0; index < idCount; index++) {
                        final String value = ids[index];
                        if (index > 0) {
                            whereString += ",";
                        }
                        whereString += "?";
                        whereArgs.add(value);
                    }
                    whereString += ")";
                }
                selectionApplied = true;
            }

            if (filter.from != null) {
                // After the 0=1 case any further condition is still ANDed on, so the whole
                // selection keeps matching nothing.
                if (selectionApplied) whereString += " AND ";

                whereString += "\"clock\" > ?";
                whereArgs.add(String.valueOf(filter.from));
                selectionApplied = true;
            }

            if (filter.to != null) {
                if (selectionApplied) whereString += " AND ";

                whereString += "\"clock\" > ?";
                whereArgs.add(String.valueOf(filter.to));
                selectionApplied = true;
            }

            if (filter.limit != null) {
                if (selectionApplied) whereString += " AND ";

                // The limit is an inclusive upper bound on clock, while from is exclusive, so from
                // 5 and limit 9 covers clock values 6 through 9.
                whereString += "\"clock\" <= ?";
                whereArgs.add(String.valueOf(filter.limit));
                selectionApplied = true;
            }
        }

        // Args are kept in the same order as their placeholders, which SQLite needs to bind each
        // value to the right ?.
        return new WhereClause(whereString, whereArgs, 0);
    }

    /**
     * Writes one row built from the non-null fields of the document; the row id that SQLite
     * returns is discarded.
     */
    @Override
    public final void insert(DAOPurchaseDocument document) throws DataAccessException {
        // timestamps are taken but not used
        System.currentTimeMillis();
        try {
            final ContentValues values = toContentValues(document);
            try {
                // With CONFLICT_FAIL a constraint violation, such as a duplicate key, makes this
                // call throw instead of replacing the existing row.
                database.insertWithOnConflict("purchase_document", null, values, SQLiteDatabase.CONFLICT_FAIL);
            }
            catch (Throwable throwable) {
                // Catching Throwable means errors as well as SQL exceptions reach the caller as
                // DataAccessException.
                throw new DataAccessException(throwable);
            }
        }
        finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Returns the number of rows removed; with a null or empty filter every row of the table is
     * removed.
     */
    @Override
    public final Integer delete(CountFilter filter) throws DataAccessException {
        System.currentTimeMillis();
        try {
            final WhereClause whereClause = buildWhereClause(filter);
            final List<String> whereArgs = whereClause.args;
            // SQLiteDatabase takes bind args as a String array, so the list is copied in its
            // placeholder order.
            final String[] whereArguments = whereArgs.toArray(new String[whereArgs.size()]);
            try {
                // The table name is fixed, so only the filter decides which rows are removed.
                return database.delete("purchase_document", whereClause.selection, whereArguments);
            }
            catch (Throwable throwable) {
                throw new DataAccessException(throwable);
            }
        }
        finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Writes only the selected fields to the rows matched by the filter and returns how many rows
     * changed. If the selection picks no field, the values are empty and SQLiteDatabase rejects
     * the call with IllegalArgumentException, which reaches the caller wrapped as
     * DataAccessException.
     */
    @Override
    public final Integer update(CountFilter filter, DAOPurchaseDocument document, FieldSelection fields) throws DataAccessException {
        System.currentTimeMillis();
        try {
            // Values are built before the where clause, but neither step touches the database, so
            // their order has no effect on the result.
            final ContentValues values = toPartialContentValues(document, fields);
            final WhereClause whereClause = buildWhereClause(filter);
            final List<String> whereArgs = whereClause.args;
            final String[] whereArguments = whereArgs.toArray(new String[whereArgs.size()]);
            try {
                // CONFLICT_FAIL makes a constraint violation throw instead of replacing a row.
                return database.updateWithOnConflict("purchase_document", values, whereClause.selection, whereArguments, SQLiteDatabase.CONFLICT_FAIL);
            }
            catch (Throwable throwable) {
                throw new DataAccessException(throwable);
            }
        }
        finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

}
