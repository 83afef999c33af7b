/*
 * Reads rows from the SQLite payment table into DAOPaymentImpl objects. findPayments gets three
 * parts of one query from its helpers: the projection from buildColumns, a selection with ?
 * placeholders and its arguments from buildWhere, and an ORDER BY string from buildOrderBy. It
 * then walks the cursor and maps each row with readPayment. readPayment tests the same
 * FieldSelection, so it reads only the columns buildColumns asked for. The result pairs the
 * cursor's row count with the mapped list, and the only state shared across calls is the database
 * handle given to the constructor.
 */
package app.db.payment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import app.payment.handler.PaymentDaoService;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOFidelitySystem;
import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOPaymentType;
import com.torvifen.fenlevia.dal.payment.entity.impl.DAOPaymentImpl;

import paging.PagedResult;
import filter.PaymentFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Implements PaymentDaoService over one SQLiteDatabase and keeps nothing per query, so each
 * findPayments call starts from its own arguments.
 */
public final class SqlitePaymentReader implements PaymentDaoService {

    /**
     * Log tag whose DEBUG and INFO levels findPayments checks before its logging blocks.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Every query in this class goes through this handle, and the class never opens or closes it.
     */
    public final SQLiteDatabase database;

    public SqlitePaymentReader(SQLiteDatabase datasource) {
        this.database = datasource;
    }


    /**
     * Returns quoted column names prefixed with the table name, for the query projection. id is
     * always included so readPayment can read it without a check. Each other column is added only
     * when FieldSelections.isSelected reports its field name, in the order of the checks below.
     * Example: a selection of just amount and note yields payment."id", payment."amount",
     * payment."note".
     */
    public final String[] buildColumns(FieldSelection fieldSelection) {
        
            List<String> allColumns = new LinkedList<>();
            allColumns.add("payment.\"id\"");
        
            if (FieldSelections.isSelected("idBill", fieldSelection)) {
            allColumns.add("payment.\"idBill\"");
            }
        
            if (FieldSelections.isSelected("idPurchaseDocument", fieldSelection)) {
            allColumns.add("payment.\"idPurchaseDocument\"");
            }
        
            if (FieldSelections.isSelected("paymentType", fieldSelection)) {
            allColumns.add("payment.\"paymentType\"");
            }
        
            if (FieldSelections.isSelected("amount", fieldSelection)) {
            allColumns.add("payment.\"amount\"");
            }
        
            if (FieldSelections.isSelected("idFidelityIdentifier", fieldSelection)) {
            allColumns.add("payment.\"idFidelityIdentifier\"");
            }
        
            if (FieldSelections.isSelected("idFidelityAccount", fieldSelection)) {
            allColumns.add("payment.\"idFidelityAccount\"");
            }
        
            if (FieldSelections.isSelected("idFidelityTransaction", fieldSelection)) {
            allColumns.add("payment.\"idFidelityTransaction\"");
            }
        
            if (FieldSelections.isSelected("fidelitySystem", fieldSelection)) {
            allColumns.add("payment.\"fidelitySystem\"");
            }
        
            if (FieldSelections.isSelected("note", fieldSelection)) {
            allColumns.add("payment.\"note\"");
            }
        
            if (FieldSelections.isSelected("bankAccountHolder", fieldSelection)) {
            allColumns.add("payment.\"bankAccountHolder\"");
            }
        
            if (FieldSelections.isSelected("bankAccountInstitute", fieldSelection)) {
            allColumns.add("payment.\"bankAccountInstitute\"");
            }
        
            if (FieldSelections.isSelected("bankAccountIBAN", fieldSelection)) {
            allColumns.add("payment.\"bankAccountIBAN\"");
            }
        
            if (FieldSelections.isSelected("change", fieldSelection)) {
            allColumns.add("payment.\"change\"");
            }
        
            if (FieldSelections.isSelected("idCustomPayment", fieldSelection)) {
            allColumns.add("payment.\"idCustomPayment\"");
            }
        
            if (FieldSelections.isSelected("idTicket", fieldSelection)) {
            allColumns.add("payment.\"idTicket\"");
            }
        
            if (FieldSelections.isSelected("idTicketOption", fieldSelection)) {
            allColumns.add("payment.\"idTicketOption\"");
            }
        
            if (FieldSelections.isSelected("ticketNumber", fieldSelection)) {
            allColumns.add("payment.\"ticketNumber\"");
            }
        
            if (FieldSelections.isSelected("idOrder", fieldSelection)) {
            allColumns.add("payment.\"idOrder\"");
            }
        
        // The String[] form is what SQLiteDatabase.query takes as its column list.
        return allColumns.toArray(new String[allColumns.size()]);

    }

    /**
     * Maps the cursor's current row into a new DAOPaymentImpl, so the caller must have moved the
     * cursor onto a valid row. Each field becomes null when its name is not selected or its column
     * holds SQL NULL, so the result does not tell those two cases apart. The selection test comes
     * first in every expression, which keeps getColumnIndex and isNull from being asked about a
     * column that buildColumns left out of the projection.
     */
    public static DAOPaymentImpl readPayment(Cursor cursor, FieldSelection fieldSelection) {

        DAOPaymentImpl elem = new DAOPaymentImpl(0);

        // No selection test here, because buildColumns always projects id.
        elem.setId(cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id")));

        elem.setBill(!FieldSelections.isSelected("idBill", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idBill")) ? null : cursor.getString(cursor.getColumnIndex("idBill")));

        elem.setPurchaseDocument(!FieldSelections.isSelected("idPurchaseDocument", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idPurchaseDocument")) ? null : cursor.getString(cursor.getColumnIndex("idPurchaseDocument")));

        // The stored text must match a DAOPaymentType constant name exactly, otherwise valueOf
        // throws IllegalArgumentException, which findPayments wraps in DataAccessException.
        elem.setPaymentType(!FieldSelections.isSelected("paymentType", fieldSelection) || cursor.isNull(cursor.getColumnIndex("paymentType")) ? null : DAOPaymentType.valueOf(cursor.getString(cursor.getColumnIndex("paymentType"))));

        // The value is read as text and parsed into BigDecimal, so the scale of the text is kept,
        // e.g. "12.50" gives scale 2; text that is not a number throws NumberFormatException.
        elem.setAmount(!FieldSelections.isSelected("amount", fieldSelection) || cursor.isNull(cursor.getColumnIndex("amount")) ? null : new BigDecimal(cursor.getString(cursor.getColumnIndex("amount"))));

        elem.setFidelityIdentifier(!FieldSelections.isSelected("idFidelityIdentifier", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idFidelityIdentifier")) ? null : cursor.getString(cursor.getColumnIndex("idFidelityIdentifier")));

        elem.setFidelityAccount(!FieldSelections.isSelected("idFidelityAccount", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idFidelityAccount")) ? null : cursor.getString(cursor.getColumnIndex("idFidelityAccount")));

        elem.setFidelityTransaction(!FieldSelections.isSelected("idFidelityTransaction", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idFidelityTransaction")) ? null : cursor.getString(cursor.getColumnIndex("idFidelityTransaction")));

        // Same exact-name rule as paymentType, here for DAOFidelitySystem constants.
        elem.setFidelitySystem(!FieldSelections.isSelected("fidelitySystem", fieldSelection) || cursor.isNull(cursor.getColumnIndex("fidelitySystem")) ? null : DAOFidelitySystem.valueOf(cursor.getString(cursor.getColumnIndex("fidelitySystem"))));

        elem.setNote(!FieldSelections.isSelected("note", fieldSelection) || cursor.isNull(cursor.getColumnIndex("note")) ? null : cursor.getString(cursor.getColumnIndex("note")));

        elem.setBankAccountHolder(!FieldSelections.isSelected("bankAccountHolder", fieldSelection) || cursor.isNull(cursor.getColumnIndex("bankAccountHolder")) ? null : cursor.getString(cursor.getColumnIndex("bankAccountHolder")));

        elem.setBankAccountInstitute(!FieldSelections.isSelected("bankAccountInstitute", fieldSelection) || cursor.isNull(cursor.getColumnIndex("bankAccountInstitute")) ? null : cursor.getString(cursor.getColumnIndex("bankAccountInstitute")));

        elem.setBankAccountIBAN(!FieldSelections.isSelected("bankAccountIBAN", fieldSelection) || cursor.isNull(cursor.getColumnIndex("bankAccountIBAN")) ? null : cursor.getString(cursor.getColumnIndex("bankAccountIBAN")));

        // Parsed from text into BigDecimal in the same way as amount.
        elem.setChange(!FieldSelections.isSelected("change", fieldSelection) || cursor.isNull(cursor.getColumnIndex("change")) ? null : new BigDecimal(cursor.getString(cursor.getColumnIndex("change"))));

        elem.setCustomPayment(!FieldSelections.isSelected("idCustomPayment", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idCustomPayment")) ? null : cursor.getString(cursor.getColumnIndex("idCustomPayment")));

        elem.setTicket(!FieldSelections.isSelected("idTicket", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idTicket")) ? null : cursor.getString(cursor.getColumnIndex("idTicket")));

        elem.setTicketOption(!FieldSelections.isSelected("idTicketOption", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idTicketOption")) ? null : cursor.getString(cursor.getColumnIndex("idTicketOption")));

        // This is the only field read by column name through CursorLongs.getInt rather than
        // through getColumnIndex and a cursor getter.
        elem.setTicketNumber(!FieldSelections.isSelected("ticketNumber", fieldSelection) || cursor.isNull(cursor.getColumnIndex("ticketNumber")) ? null : CursorLongs.getInt(cursor, "ticketNumber"));

        elem.setOrder(!FieldSelections.isSelected("idOrder", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idOrder")) ? null : cursor.getString(cursor.getColumnIndex("idOrder")));


        return elem;
    }

    /**
     * Builds the body of an ORDER BY clause, without the keyword, from sortOrder's keys in
     * iteration order. A key sorts descending only when its value is the Integer -1; any other
     * value, including a Long -1, leaves it ascending. Example: {ticketNumber: -1, amount: 1}
     * yields payment."ticketNumber" DESC, payment."amount". A null or empty sortOrder gives an
     * empty string.
     */
    public final String buildOrderBy(SortOrder sortOrder) {
        String orderBy = "";

        if (sortOrder != null && sortOrder.size() > 0) {
            // first keeps the ", " separator off the opening key.
            boolean first = true;

            for (String key : sortOrder.keySet()) {
                if (!first) {
                    orderBy += ", ";
                }
                orderBy += "payment.\"" + key + "\"";
                if (sortOrder.get(key) instanceof Integer && sortOrder.get(key).equals(-1)) {
                    orderBy += " DESC";
                }
                first = false;
            }
        }

        return orderBy;
    }

    /**
     * Builds a selection that joins with AND one IN test for each of ids, billIds,
     * purchaseDocumentIds and orderIds that is non-null, in that order. Each value becomes one ?
     * and is appended to params in the same order, so the arguments line up with the placeholders.
     * A non-null but empty array writes 0=1, which matches no rows instead of dropping the
     * condition. Example: ids [a,b] with orderIds [] give payment."id" IN (?,?) AND 0=1 and params
     * [a,b].
     */
    public final WhereClause buildWhere(PaymentFilter filterOptions) {
        String where = "";
        List<String> params = new LinkedList<>();

        if (filterOptions != null) {
            if (filterOptions.ids != null || filterOptions.billIds != null || filterOptions.purchaseDocumentIds != null || filterOptions.orderIds != null) {
                // Records whether a condition has already been written, so " AND " is placed only
                // between conditions.
                boolean needsAnd = false;

                if (filterOptions.ids != null) {
                    if (filterOptions.ids.length == 0) {
                        where += "0=1";
                    } else {
                        where += "payment.\"id\" IN (";
                        for (int i = 0; i < filterOptions.ids.length; i++) {
                            // A comma goes before every placeholder except the first; three ids
                            // give (?,?,?).
                            if (i > 0) {
                                where += ",";
                            }
                        where += "?";
                            params.add(filterOptions.ids[i]);
                        }
                        where += ")";
                    }

                    needsAnd = true;
                }
                // Same pattern on idBill. The separator is added before either branch, so an empty
                // array still joins as AND 0=1.
                if (filterOptions.billIds != null) {
                    if (needsAnd) {
                        where += " AND ";
                    }

                    if (filterOptions.billIds.length == 0) {
                        where += "0=1";
                    } else {
                            where += "payment.\"idBill\" IN (";
                        for (int i = 0; i < filterOptions.billIds.length; i++) {
                            if (i > 0) {
                                where += ",";
                            }
                        where += "?";
                            params.add(filterOptions.billIds[i]);
                        }
                        where += ")";
                    }

                    needsAnd = true;
                }
                if (filterOptions.purchaseDocumentIds != null) {
                    if (needsAnd) {
                        where += " AND ";
                    }

                    if (filterOptions.purchaseDocumentIds.length == 0) {
                        where += "0=1";
                    } else {
                            where += "payment.\"idPurchaseDocument\" IN (";
                        for (int i = 0; i < filterOptions.purchaseDocumentIds.length; i++) {
                            if (i > 0) {
                                where += ",";
                            }
                        where += "?";
                            params.add(filterOptions.purchaseDocumentIds[i]);
                        }
                        where += ")";
                    }

                    needsAnd = true;
                }
                if (filterOptions.orderIds != null) {
                    if (needsAnd) {
                        where += " AND ";
                    }

                    if (filterOptions.orderIds.length == 0) {
                        where += "0=1";
                    } else {
                            where += "payment.\"idOrder\" IN (";
                        for (int i = 0; i < filterOptions.orderIds.length; i++) {
                            if (i > 0) {
                                where += ",";
                            }
                        where += "?";
                            params.add(filterOptions.orderIds[i]);
                        }
                        where += ")";
                    }

                    needsAnd = true;
                }
            }
        }

        // A null filter, or one with all four arrays null, returns an empty selection and no
        // params.
        return new WhereClause(where, params, 0);
    }

    /**
     * Runs one query on the payment table and returns every matching row mapped by readPayment,
     * with the row count the cursor reported. Errors while building or running the query propagate
     * as thrown. Errors while mapping rows are wrapped in DataAccessException, and the finally
     * block closes the cursor in both cases.
     */
    public final PagedResult findPayments(
        FieldSelection fieldSelection, SortOrder sortOrder, PaymentFilter filterOptions
    ) throws DataAccessException {
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;

        try {
            String[] columns = buildColumns(fieldSelection);
            WhereClause whereClause = buildWhere(filterOptions);
            String where = whereClause.selection;
            // These strings are bound to the ? placeholders in order.
            String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            String orderBy = buildOrderBy(sortOrder);
            int skip = 0;

            if (Log.isLoggable(TAG, Log.DEBUG)) {
            String.format("columns: %s", java.util.Arrays.toString(columns));
            String.format("where: %s", where);
            String.format("orderBy: %s", orderBy);
            }

            // Passes no GROUP BY or HAVING. An empty where or orderBy leaves that clause out, so a
            // null filter returns every row.
            cursor = database.query("payment", columns, where, whereArgs, null, null, orderBy);
            Integer totalCount = cursor.getCount();
            // skip is 0 and limit equals the row count, so the loop keeps every row: with 5 rows,
            // i runs from 0 to 4 and all five are added.
            int limit = totalCount;

            // On an empty cursor moveToFirst returns false and isAfterLast is true, so the loop
            // adds nothing and the result is an empty list with count 0.
            cursor.moveToFirst();
            // Capacity is sized to limit so the list does not have to grow.
            List<DAOPaymentImpl> result = new ArrayList<>(limit);
            DAOPaymentImpl elem;

            try {
                int i = 0;
                while (!cursor.isAfterLast() && result.size() < limit) {
                    // Rows before skip are stepped over but still counted by i.
                    if (i >= skip) {

                        elem = readPayment(cursor, fieldSelection);

                        result.add(elem);
                    }
                    i++;
                    cursor.moveToNext();
                }
                cursor.close();

                return new PagedResult(totalCount, result);

            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                long endTime = System.currentTimeMillis();
            }
        }
    }

}
