/*
 * Writes rows to the table named by the table field: insert adds one row from a
 * DAODeferredBillInvoiceImpl, and update changes the rows matched by a ReconciliationTaxFilter.
 * Inserts carry only the non-null fields, so omitted columns get their database defaults. Updates
 * write every selected field and turn a null into SQL NULL. buildWhere builds the same conditions
 * as the reader's, with unqualified column names because an update works on one table. database
 * and table are public fields with no constructor, so both must be set before either call.
 */
package db.billinvoice;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.deferred.invoice.bill.entity.impl.DAODeferredBillInvoiceImpl;

import filter.reconciliation.ReconciliationTaxFilter;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;

import store.DeferredBillInvoiceStoreBase;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public final class DeferredBillInvoiceWriter implements DeferredBillInvoiceStoreBase {
    public static final String TAG = "SQLITE_MANAGE";

    static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Must be set before insert or update. A null handle fails inside the inner try, so it
     * surfaces as DataAccessException.
     */
    public SQLiteDatabase database;
    /**
     * The target table for every insert and update, supplied by the caller.
     */
    public String table;

    /**
     * Keeps only the non-null fields, so a null field is left out of the INSERT rather than
     * written as NULL. Example: id "a" and invoiceLive false, with the other two fields null, give
     * {"id"="a", "invoiceLive"=false}.
     */
    public static ContentValues toContentValues(DAODeferredBillInvoiceImpl data) {
        ContentValues values = new ContentValues();

        if (data.id != null)
            values.put("\"id\"", data.id);
        if (data.invoiceLive != null)
            values.put("\"invoiceLive\"", data.invoiceLive);
        if (data.idBillInvoice != null)
            values.put("\"idBillInvoice\"", data.idBillInvoice);
        if (data.idReceipt != null)
            values.put("\"idReceipt\"", data.idReceipt);

        return values;
    }

    /**
     * Looks only at the selected fields and writes SQL NULL for a selected null field, so a
     * partial object can deliberately clear a column. Unselected columns keep their stored values.
     * id is subject to the selection too, so selecting it rewrites the id column of every matched
     * row. With nothing selected the result is empty, SQLiteDatabase rejects the update, and
     * update reports that as DataAccessException.
     */
    public static ContentValues toUpdateValues(DAODeferredBillInvoiceImpl data, FieldSelection field) {
        ContentValues v = new ContentValues();

        if (FieldSelections.isSelected("id", field)) {
            if (data.id != null) {
                v.put("\"id\"", data.id);
            } else {
                v.putNull("\"id\"");
            }
        }

        if (FieldSelections.isSelected("invoiceLive", field)) {
            if (data.invoiceLive != null) {
                v.put("\"invoiceLive\"", data.invoiceLive);
            } else {
                v.putNull("\"invoiceLive\"");
            }
        }

        if (FieldSelections.isSelected("idBillInvoice", field)) {
            if (data.idBillInvoice != null) {
                v.put("\"idBillInvoice\"", data.idBillInvoice);
            } else {
                v.putNull("\"idBillInvoice\"");
            }
        }

        if (FieldSelections.isSelected("idReceipt", field)) {
            if (data.idReceipt != null) {
                v.put("\"idReceipt\"", data.idReceipt);
            } else {
                v.putNull("\"idReceipt\"");
            }
        }

        return v;
    }

    /**
     * Builds the same AND-joined conditions, bind order and 0=1 rule for empty arrays as the
     * reader's version, with bare quoted column names. With a null filter, or all four fields
     * null, the selection is empty, and the update then changes every row of the table.
     */
    public static WhereClause buildWhere(ReconciliationTaxFilter filter) {
        String where = "";
        boolean cond = false;
        LinkedList<String> whereBind = new LinkedList<String>();

        if (filter != null) {
            if (filter.ids != null || filter.idsEnabled != null || filter.idReconciliationTaxes != null || filter.idDepartments != null) {
                if (filter.ids != null) {
                    // an empty list of values matches no row
                    if (filter.ids.length == 0) {
                        where += "0=1";
                    } else {
                        where += "\"id\" IN (";
                        // the step adds the value as bind argument and advances the index
                        for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], whereBind, i, 1)) {
                            if (i > 0)
                                where += ",";
                            where += "?";
                        }
                        where += ")";
                    }
                    cond = true;
                }

                if (filter.idsEnabled != null) {
                    if (cond)
                        where += " AND ";
                    where += "\"invoiceLive\" = ?";
                    BindArgs.addBooleanArg(filter.idsEnabled, whereBind);
                    cond = true;
                }

                if (filter.idReconciliationTaxes != null) {
                    if (cond)
                        where += " AND ";
                    // Example: idReconciliationTaxes {} and idDepartments {"r1"} give 0=1 AND
                    // "idReceipt" IN (?) with one bind value, which matches nothing.
                    if (filter.idReconciliationTaxes.length == 0) {
                        where += "0=1";
                    } else {
                        where += "\"idBillInvoice\" IN (";
                        for (int i = 0; i < filter.idReconciliationTaxes.length; i = o0_2.addBindArg(filter.idReconciliationTaxes[i], whereBind, i, 1)) {
                            if (i > 0)
                                where += ",";
                            where += "?";
                        }
                        where += ")";
                    }
                    cond = true;
                }

                // This is the last condition, so cond is not set after it.
                if (filter.idDepartments != null) {
                    if (cond)
                        where += " AND ";
                    if (filter.idDepartments.length == 0) {
                        where += "0=1";
                    } else {
                        where += "\"idReceipt\" IN (";
                        for (int i = 0; i < filter.idDepartments.length; i = o0_2.addBindArg(filter.idDepartments[i], whereBind, i, 1)) {
                            if (i > 0)
                                where += ",";
                            where += "?";
                        }
                        where += ")";
                    }
                }
            }
        }

        return new WhereClause(where, whereBind, 0);
    }

    /**
     * Inserts one row built from the non-null fields. With CONFLICT_FAIL, a constraint violation
     * aborts the statement and throws, and the exception is wrapped in DataAccessException.
     */
    @Override
    public void insert(DAODeferredBillInvoiceImpl data) throws DataAccessException {
        long _start = System.currentTimeMillis();

        try {
            // data must not be null: this conversion runs outside the inner try, so a
            // NullPointerException from it is not wrapped.
            ContentValues values = DeferredBillInvoiceWriter.toContentValues(data);

            try {
                database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long _elapsed = System.currentTimeMillis() - _start;
            }
        }
    }

    /**
     * Returns the number of rows changed. Under CONFLICT_FAIL the statement stops at the first row
     * that breaks a constraint, and rows already changed by it keep their changes.
     */
    @Override
    public Integer update(ReconciliationTaxFilter filter, DAODeferredBillInvoiceImpl data, FieldSelection field) throws DataAccessException {
        long _start = System.currentTimeMillis();

        try {
            ContentValues values = DeferredBillInvoiceWriter.toUpdateValues(data, field);

            WhereClause where = buildWhere(filter);
            String whereClause = where.selection;
            // Bind values keep the order of the ? marks in whereClause.
            String[] whereArgs = where.args.toArray(new String[where.args.size()]);

            try {
                return database.updateWithOnConflict(table, values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long _elapsed = System.currentTimeMillis() - _start;
            }
        }
    }
}
