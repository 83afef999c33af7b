/*
 * Writes DAODDTImpl records into a SQLite table. insert turns every non-null field into
 * ContentValues and adds one row. update builds values for only the selected fields and limits the
 * write to rows whose id is in a SingleIdFilter. Both methods read the instance's db and table
 * fields; there is no constructor to set them, so a caller must assign both first. Failures inside
 * the database call are rethrown as DataAccessException, but errors raised while building the
 * values or the where clause are not wrapped.
 */
package app.db.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAODDTImpl;

import dao.BillDdtDao;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.db.filter.SingleIdFilter;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class BillDdtSqliteWriter implements BillDdtDao {

    /**
     * Tag checked with Log.isLoggable at INFO level in the finally block of each write.
     */
    public static final String TAG = "SQLITE_MANAGE";

    static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Name of the target table, passed as the table argument by insert and update; it is public
     * and stays null until a caller assigns it.
     */
    public String table;
    /**
     * Database every write goes through; a null value fails inside the inner try, so it reaches
     * the caller as a DataAccessException wrapping the NullPointerException.
     */
    public SQLiteDatabase db;

    /**
     * Builds the values for a full insert. A null field is left out entirely rather than written
     * as NULL, so that column gets whatever SQLite supplies when no value is given. Keys carry
     * their own double quotes, so each one becomes a quoted identifier in the generated SQL.
     * Example: an entity with only id and number set yields exactly two entries.
     */
    public static ContentValues toContentValues(DAODDTImpl entity) {
        final ContentValues contentValues = new ContentValues();
        if (entity.id != null) contentValues.put("\"id\"", entity.id);
        if (entity.idBill != null) contentValues.put("\"idBill\"", entity.idBill);
        if (entity.customerId != null) contentValues.put("\"internalWorkflowStatus\"", entity.customerId);
        if (entity.customerName != null) contentValues.put("\"status\"", entity.customerName);
        if (entity.needInvoice != null) contentValues.put("\"needInvoice\"", entity.needInvoice);
        if (entity.number != null) contentValues.put("\"number\"", entity.number);
        if (entity.idDocumentNumbering != null) contentValues.put("\"idDocumentNumbering\"", entity.idDocumentNumbering);
        if (entity.prices != null) contentValues.put("\"prices\"", entity.prices);
        if (entity.packages != null) contentValues.put("\"packages\"", entity.packages);
        // The weight is stored as the string returned by toPlainString, so the column receives
        // text in plain digit form rather than a numeric value.
        if (entity.weight != null) contentValues.put("\"weight\"", entity.weight.toPlainString());
        if (entity.transportType != null) contentValues.put("\"transporter\"", entity.transportType);
        if (entity.transportReason != null) contentValues.put("\"transportReason\"", entity.transportReason);
        if (entity.appearance != null) contentValues.put("\"appearance\"", entity.appearance);
        if (entity.carrierName != null) contentValues.put("\"carrierName\"", entity.carrierName);
        if (entity.carrierFirstname != null) contentValues.put("\"carrierFirstname\"", entity.carrierFirstname);
        if (entity.carrierLastname != null) contentValues.put("\"carrierLastname\"", entity.carrierLastname);
        if (entity.carrierVatNumber != null) contentValues.put("\"carrierVatNumber\"", entity.carrierVatNumber);
        if (entity.carrierCountry != null) contentValues.put("\"carrierCountry\"", entity.carrierCountry);
        if (entity.destinationStreet != null) contentValues.put("\"destinationStreet\"", entity.destinationStreet);
        if (entity.destinationCity != null) contentValues.put("\"destinationCity\"", entity.destinationCity);
        if (entity.destinationZipcode != null) contentValues.put("\"destinationZipcode\"", entity.destinationZipcode);
        if (entity.destinationDistrict != null) contentValues.put("\"destinationDistrict\"", entity.destinationDistrict);
        if (entity.destinationCountry != null) contentValues.put("\"destinationCountry\"", entity.destinationCountry);
        if (entity.transportNote != null) contentValues.put("\"transportNote\"", entity.transportNote);
        return contentValues;
    }

    /**
     * Builds the values for an update limited to the names in fields. Unlike toContentValues, a
     * selected field that is null is written as an explicit NULL, which clears the column.
     * Unselected fields are absent, so their stored values stay as they are. Example: with fields
     * holding only number and weight, and an entity whose weight is null, the result holds number
     * plus a NULL weight.
     */
    public static ContentValues toPartialContentValues(DAODDTImpl entity, FieldSelection fields) {
        final ContentValues contentValues = new ContentValues();
        if (FieldSelections.contains("id", fields)) {
            if (entity.id != null) contentValues.put("\"id\"", entity.id);
            else contentValues.putNull("\"id\"");
        }
        if (FieldSelections.contains("idBill", fields)) {
            if (entity.idBill != null) contentValues.put("\"idBill\"", entity.idBill);
            else contentValues.putNull("\"idBill\"");
        }
        if (FieldSelections.contains("internalWorkflowStatus", fields)) {
            if (entity.customerId != null) contentValues.put("\"internalWorkflowStatus\"", entity.customerId);
            else contentValues.putNull("\"internalWorkflowStatus\"");
        }
        if (FieldSelections.contains("status", fields)) {
            if (entity.customerName != null) contentValues.put("\"status\"", entity.customerName);
            else contentValues.putNull("\"status\"");
        }
        if (FieldSelections.contains("needInvoice", fields)) {
            if (entity.needInvoice != null) contentValues.put("\"needInvoice\"", entity.needInvoice);
            else contentValues.putNull("\"needInvoice\"");
        }
        if (FieldSelections.contains("number", fields)) {
            if (entity.number != null) contentValues.put("\"number\"", entity.number);
            else contentValues.putNull("\"number\"");
        }
        if (FieldSelections.contains("idDocumentNumbering", fields)) {
            if (entity.idDocumentNumbering != null) contentValues.put("\"idDocumentNumbering\"", entity.idDocumentNumbering);
            else contentValues.putNull("\"idDocumentNumbering\"");
        }
        if (FieldSelections.contains("prices", fields)) {
            if (entity.prices != null) contentValues.put("\"prices\"", entity.prices);
            else contentValues.putNull("\"prices\"");
        }
        if (FieldSelections.contains("packages", fields)) {
            if (entity.packages != null) contentValues.put("\"packages\"", entity.packages);
            else contentValues.putNull("\"packages\"");
        }
        if (FieldSelections.contains("weight", fields)) {
            if (entity.weight != null) contentValues.put("\"weight\"", entity.weight.toPlainString());
            else contentValues.putNull("\"weight\"");
        }
        if (FieldSelections.contains("transporter", fields)) {
            if (entity.transportType != null) contentValues.put("\"transporter\"", entity.transportType);
            else contentValues.putNull("\"transporter\"");
        }
        if (FieldSelections.contains("transportReason", fields)) {
            if (entity.transportReason != null) contentValues.put("\"transportReason\"", entity.transportReason);
            else contentValues.putNull("\"transportReason\"");
        }
        if (FieldSelections.contains("appearance", fields)) {
            if (entity.appearance != null) contentValues.put("\"appearance\"", entity.appearance);
            else contentValues.putNull("\"appearance\"");
        }
        if (FieldSelections.contains("carrierName", fields)) {
            if (entity.carrierName != null) contentValues.put("\"carrierName\"", entity.carrierName);
            else contentValues.putNull("\"carrierName\"");
        }
        if (FieldSelections.contains("carrierFirstname", fields)) {
            if (entity.carrierFirstname != null) contentValues.put("\"carrierFirstname\"", entity.carrierFirstname);
            else contentValues.putNull("\"carrierFirstname\"");
        }
        if (FieldSelections.contains("carrierLastname", fields)) {
            if (entity.carrierLastname != null) contentValues.put("\"carrierLastname\"", entity.carrierLastname);
            else contentValues.putNull("\"carrierLastname\"");
        }
        if (FieldSelections.contains("carrierVatNumber", fields)) {
            if (entity.carrierVatNumber != null) contentValues.put("\"carrierVatNumber\"", entity.carrierVatNumber);
            else contentValues.putNull("\"carrierVatNumber\"");
        }
        if (FieldSelections.contains("carrierCountry", fields)) {
            if (entity.carrierCountry != null) contentValues.put("\"carrierCountry\"", entity.carrierCountry);
            else contentValues.putNull("\"carrierCountry\"");
        }
        if (FieldSelections.contains("destinationStreet", fields)) {
            if (entity.destinationStreet != null) contentValues.put("\"destinationStreet\"", entity.destinationStreet);
            else contentValues.putNull("\"destinationStreet\"");
        }
        if (FieldSelections.contains("destinationCity", fields)) {
            if (entity.destinationCity != null) contentValues.put("\"destinationCity\"", entity.destinationCity);
            else contentValues.putNull("\"destinationCity\"");
        }
        if (FieldSelections.contains("destinationZipcode", fields)) {
            if (entity.destinationZipcode != null) contentValues.put("\"destinationZipcode\"", entity.destinationZipcode);
            else contentValues.putNull("\"destinationZipcode\"");
        }
        if (FieldSelections.contains("destinationDistrict", fields)) {
            if (entity.destinationDistrict != null) contentValues.put("\"destinationDistrict\"", entity.destinationDistrict);
            else contentValues.putNull("\"destinationDistrict\"");
        }
        if (FieldSelections.contains("destinationCountry", fields)) {
            if (entity.destinationCountry != null) contentValues.put("\"destinationCountry\"", entity.destinationCountry);
            else contentValues.putNull("\"destinationCountry\"");
        }
        if (FieldSelections.contains("transportNote", fields)) {
            if (entity.transportNote != null) contentValues.put("\"transportNote\"", entity.transportNote);
            else contentValues.putNull("\"transportNote\"");
        }
        return contentValues;
    }

    /**
     * Turns the filter's ids into a parameterised selection. A null filter or null ids leave the
     * selection empty, so no id restriction is added. An empty array gives 0=1, which matches no
     * row. Otherwise one placeholder is emitted per id. Example: ids {"a","b"} yield "id" IN (?,?)
     * with args [a, b], in the same order as the placeholders.
     */
    public static WhereClause idWhereClause(SingleIdFilter filter) {
        final List<String> args = new LinkedList<String>();
        String where = "";

        if (filter != null) {
            if (filter.ids != null) {
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; ++i) {
                        if (i > 0) where += ",";
                        where += "?";
                        args.add(filter.ids[i]);
                    }
                    where += ")";
                }
            }
        }

        return new WhereClause(where, args, 0);
    }

    /**
     * Adds one row with every non-null field. CONFLICT_FAIL makes a constraint clash end the
     * statement with an error instead of replacing or ignoring the row. The row id returned by the
     * call is discarded.
     */
    public final void insert(DAODDTImpl entity) throws DataAccessException {
        // the clock is read but the elapsed time is never reported
        System.currentTimeMillis();
        try {
            // Built outside the inner try, so a null entity raises its exception unwrapped rather
            // than as a DataAccessException.
            final ContentValues contentValues = BillDdtSqliteWriter.toContentValues(entity);
            try {
                this.db.insertWithOnConflict(this.table, null, contentValues, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                // Any Throwable from the database call, including errors, reaches the caller as a
                // DataAccessException with the original as its cause.
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(BillDdtSqliteWriter.TAG, Log.INFO))
                System.currentTimeMillis();
        }
    }

    /**
     * Updates the rows chosen by filter, writing only the fields named in fields, and returns how
     * many rows changed. An empty ids array returns 0, because 0=1 matches nothing.
     */
    public final Integer update(SingleIdFilter filter, DAODDTImpl entity, FieldSelection fields) throws DataAccessException {
        // the clock is read but the elapsed time is never reported
        System.currentTimeMillis();
        try {
            final ContentValues contentValues = BillDdtSqliteWriter.toPartialContentValues(entity, fields);
            final WhereClause where = BillDdtSqliteWriter.idWhereClause(filter);
            final String whereClause = where.selection;
            // Arguments are copied into an array in list order, which matches the placeholder
            // order that idWhereClause produced.
            final String[] whereArgs = where.args.toArray(new String[where.args.size()]);
            try {
                // CONFLICT_FAIL stops the statement on a constraint violation; the changed-row
                // count is boxed into the Integer result.
                return this.db.updateWithOnConflict(this.table, contentValues, whereClause, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(BillDdtSqliteWriter.TAG, Log.INFO))
                System.currentTimeMillis();
        }
    }
}
