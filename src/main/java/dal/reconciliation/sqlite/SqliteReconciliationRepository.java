/*
 * Reads rows of the SQLite reconciliation table into DAOReconciliationImpl objects, with
 * filtering, sorting and paging. find drives the work: it checks start and limit, gets the
 * projection from columnsFor, the selection and its bind arguments from whereClause, and the sort
 * from orderByClause. It then runs one query, skips rows up to start and converts each kept row
 * with fromCursor. columnsFor and fromCursor must agree on field names, because fromCursor reads
 * only the columns columnsFor selected and finds them by name or alias. whereClause keeps
 * placeholders and arguments in the same order, and the date factor of 1000 appears both in the
 * filter and in the row reader.
 */
package dal.reconciliation.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOSdiStatus;
import com.torvifen.fenlevia.dal.reconciliation.entity.enumeration.DAOEReconciliationStatus;
import com.torvifen.fenlevia.dal.reconciliation.entity.enumeration.DAOReconciliationType;
import com.torvifen.fenlevia.dal.reconciliation.entity.impl.DAOReconciliationImpl;

import app.filters.ReconciliationDeleteQuery;
import paging.PagedResult;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import welsarex.ReconciliationFinder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Implements ReconciliationFinder over one SQLiteDatabase handle. Its only instance state is that
 * handle, and every query it runs reads the table named reconciliation.
 */
public final class SqliteReconciliationRepository implements ReconciliationFinder {
    /**
     * Pattern fromCursor uses to parse referenceDate text, with milliseconds after the seconds.
     * The fixed English locale makes parsing independent of the device's default locale. The field
     * is static, so every repository shares this one instance.
     */
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    /**
     * Tag passed to Log.isLoggable in find; the debug and info checks there decide from it whether
     * their blocks run.
     */
    public static final String TAG = "SQLITE_RETRIEVE";
    /**
     * Handle supplied by the caller. This class queries it but never opens or closes it; only
     * cursors are closed here.
     */
    public final SQLiteDatabase database;

    /**
     * Stores the handle as given. A null database fails only later, with a NullPointerException
     * when find calls query.
     */
    public SqliteReconciliationRepository(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns one page of matching rows together with the total number of matches. start is how
     * many matching rows to skip: null means 0 and a negative value is rejected. limit caps the
     * page size: null means no cap, and zero or negative is rejected.
     */
    @Override
    public final PagedResult find(Integer start, Integer limit, FieldSelection fields, SortOrder sortOrder, ReconciliationDeleteQuery query) throws DataAccessException {
        Integer actualLimit;
        Integer actualStart;
        Cursor cursor = null;

        System.currentTimeMillis();

        try {
            // A null start means the first row. These checks run inside the try, so the finally
            // block still runs when they throw, with cursor still null.
            if (start == null) {
                actualStart = 0;
            } else if (start >= 0) {
                actualStart = start;
            } else {
                throw new DataAccessException("Invalid start parameter!");
            }
            // Only a positive limit passes. A null limit is allowed here and later replaced by the
            // row count.
            if (limit != null && limit <= 0) {
                throw new DataAccessException("Invalid limit parameter!");
            }

            // The same fields object goes to columnsFor here and to fromCursor below, so each row
            // reader only touches columns that were actually selected.
            final String[] columns = columnsFor(fields);

            final WhereClause whereClause = whereClause(query);
            final String where = whereClause.selection;

            // whereClause appends each placeholder and its argument in the same step, so position
            // k in this array binds the k-th question mark in where.
            final String[] args = whereClause.args.toArray(new String[whereClause.args.size()]);

            final String orderBy = orderByClause(sortOrder);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            // The whole matching set is fetched, and paging happens afterwards by walking the
            // cursor, not through LIMIT or OFFSET in SQL. When where or orderBy is an empty
            // string, query leaves that clause out, so an empty filter selects every row.
            cursor = database.query("reconciliation", columns, where, args, null, null, orderBy);
            // total counts every matching row, not just the page, and becomes the count in the
            // returned PagedResult.
            int total = cursor.getCount();
            // On an empty result the cursor already reports isAfterLast, so the loop below does
            // not run and an empty list is returned with total 0.
            cursor.moveToFirst();
            // With no limit the page may hold every matching row, so total serves as the cap; with
            // total 0 the list simply starts with capacity 0.
            if (limit == null) {
                actualLimit = total;
            } else {
                actualLimit = limit;
            }
            List<DAOReconciliationImpl> result = new ArrayList<>(actualLimit);
            try {
                int index = 0;
                // index counts cursor positions from 0. Rows before actualStart are skipped, and
                // the loop stops at the end of the cursor or once actualLimit rows are collected.
                // Example: start 2, limit 3, 10 matches: positions 0 and 1 are skipped, 2, 3 and 4
                // are kept, and the loop stops with three rows. If start is at or past total, the
                // cursor runs out first and the page is empty.
                while (!cursor.isAfterLast() && result.size() < actualLimit) {
                    if (index >= actualStart) {
                        // fromCursor reads only the current row, so it has to run before
                        // moveToNext advances the cursor.
                        result.add(fromCursor(cursor, fields));
                    }
                    index++;
                    cursor.moveToNext();
                }
                // The finally block closes the cursor as well, which covers the paths that leave
                // through an exception.
                cursor.close();
                // The count and the list can differ in size: 10 matches with limit 3 give a total
                // of 10 and three rows.
                return new PagedResult(total, result);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        }

        finally {
            // cursor is still null when validation threw or query failed, so it is checked before
            // closing.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Builds a selection string with ? placeholders, plus the matching argument list, from each
     * non-null filter in query. Conditions are joined with AND in a fixed order: ids, date bounds,
     * number, types, workshifts, clock bounds, live. A null or empty query gives an empty
     * selection and no arguments, which matches every row.
     */
    public final WhereClause whereClause(ReconciliationDeleteQuery query) {
        LinkedList<String> args = new LinkedList<>();
        String where = "";
        if (query != null && !query.isEmpty()) {
            // Records whether a condition has already been written, so that the next one is
            // preceded by AND.
            boolean whereNotEmpty = false;
            // A non-null ids array restricts by id; a null array leaves id unfiltered.
            if (query.ids != null) {
                // An empty array yields 0=1, a condition false for every row, so an empty id list
                // returns nothing rather than everything. No argument is added for it.
                if (query.ids.length == 0) {
                    where = "0=1";
                } else {
                    // One placeholder is emitted per id, with a comma before all but the first.
                    // Example: three ids give id IN (?,?,?), with the three ids as arguments in
                    // the same order.
                    String inClause = "reconciliation.\"id\" IN (";
                    // o0_2.addBindArg adds the element to the arguments and returns the next index
                    for (int i = 0; i < query.ids.length; i = o0_2.addBindArg(query.ids[i], args, i, 1)) {
                        if (i > 0) {
                            inClause = l_2.concat(inClause, ",");
                        }
                        inClause = l_2.concat(inClause, "?");
                    }
                    where = l_2.concat(inClause, ")");
                }
                // The flag is set even for an empty ids array, so a later condition is joined to
                // 0=1 with AND and the result still matches nothing.
                whereNotEmpty = true;
            }
            // dateFrom is an inclusive lower bound on date.
            if (query.dateFrom != null) {
                if (whereNotEmpty) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "reconciliation.\"date\" >= ?");
                // The factor 1000 passed here is the same one fromCursor passes when reading date
                // and lastUpdate.
                com.google.android.material.datepicker.DateArgs.addScaled(query.dateFrom, 1000L, args);
                whereNotEmpty = true;
            }
            // dateTo is an exclusive upper bound. Two ranges that share an edge therefore never
            // both match the same row.
            if (query.dateTo != null) {
                if (whereNotEmpty) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "reconciliation.\"date\" < ?");
                com.google.android.material.datepicker.DateArgs.addScaled(query.dateTo, 1000L, args);
                whereNotEmpty = true;
            }
            if (query.number != null) {
                if (whereNotEmpty) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "reconciliation.\"number\" = ?");
                // The number is bound as its decimal text, as every entry in args is a String.
                args.add(String.valueOf(query.number));
                whereNotEmpty = true;
            }
            // This block may follow earlier conditions, so its IN list is started from the
            // existing where text. An empty types array appends 0=1 after AND, which makes the
            // whole AND chain false.
            if (query.reconciliationTypes != null) {
                if (whereNotEmpty) {
                    where = l_2.concat(where, " AND ");
                }
                if (query.reconciliationTypes.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    String inClause = l_2.concat(where, "reconciliation.\"reconciliationType\" IN (");
                    for (int i = 0; i < query.reconciliationTypes.length; i = o0_2.addBindArg(query.reconciliationTypes[i], args, i, 1)) {
                        if (i > 0) {
                            inClause = l_2.concat(inClause, ",");
                        }
                        inClause = l_2.concat(inClause, "?");
                    }
                    where = l_2.concat(inClause, ")");
                }
                whereNotEmpty = true;
            }
            // Same pattern as the type filter, applied to idWorkshift. Example: an ids filter plus
            // two workshifts gives the id IN list, then AND, then idWorkshift IN (?,?).
            if (query.idWorkshifts != null) {
                if (whereNotEmpty) {
                    where = l_2.concat(where, " AND ");
                }
                if (query.idWorkshifts.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    String inClause = l_2.concat(where, "reconciliation.\"idWorkshift\" IN (");
                    for (int i = 0; i < query.idWorkshifts.length; i = o0_2.addBindArg(query.idWorkshifts[i], args, i, 1)) {
                        if (i > 0) {
                            inClause = l_2.concat(inClause, ",");
                        }
                        inClause = l_2.concat(inClause, "?");
                    }
                    where = l_2.concat(inClause, ")");
                }
                whereNotEmpty = true;
            }
            // clockAfter and clockAfterOther each add a separate strict lower bound on clock. When
            // both are set a row must exceed both, so the larger value decides.
            if (query.clockAfter != null) {
                if (whereNotEmpty) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "reconciliation.\"clock\" > ?");
                args.add(String.valueOf(query.clockAfter));
                whereNotEmpty = true;
            }
            if (query.clockAfterOther != null) {
                if (whereNotEmpty) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "reconciliation.\"clock\" > ?");
                args.add(String.valueOf(query.clockAfterOther));
                whereNotEmpty = true;
            }
            // clockUpTo is inclusive. With clockAfter 5 and clockUpTo 8, the rows with clock 6, 7
            // and 8 match.
            if (query.clockUpTo != null) {
                if (whereNotEmpty) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "reconciliation.\"clock\" <= ?");
                args.add(String.valueOf(query.clockUpTo));
                whereNotEmpty = true;
            }
            // live is the last condition and writes no whereNotEmpty update, because nothing is
            // appended after it. A filter added below this one needs this block to set the flag
            // first.
            if (query.live != null) {
                if (whereNotEmpty) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "reconciliation.\"live\" = ?");
                // How the boolean becomes an argument is decided by BindArgs.addBooleanArg.
                // fromCursor reads live back as an int, where 0 means false.
                BindArgs.addBooleanArg(query.live, args);
            }
        }
        return new WhereClause(where, args, 0);
    }

    /**
     * Turns the sort order into an ORDER BY list, with one quoted reconciliation column per key in
     * the key iteration order. A value equal to Integer -1 makes that key descending. Any other
     * value leaves it ascending, including a Long -1 or the text -1. Example: date mapped to -1,
     * then number mapped to 1, gives reconciliation."date" DESC, reconciliation."number". A null
     * or empty sort order returns an empty string.
     */
    public final String orderByClause(SortOrder sortOrder) {
        String orderBy = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            boolean isFirst = true;
            Iterator it = sortOrder.keySet().iterator();
            while (it.hasNext()) {
                // Keys are used as column names as given, without a check against the table. An
                // unknown name fails only when SQLite runs the query.
                String key = (String) it.next();
                if (!isFirst) {
                    orderBy = l_2.concat(orderBy, ", ");
                }
                // Double quotes inside the key are doubled so it stays one quoted identifier
                orderBy = android.support.v4.media.a_2.concat(orderBy, "reconciliation.\"", key.replace("\"", "\"\""), "\"");

                if (sortOrder.get(key) instanceof Integer && sortOrder.get(key).equals(-1)) {
                    orderBy = l_2.concat(orderBy, " DESC");
                }
                isFirst = false;
            }
        }
        return orderBy;
    }

    /**
     * Builds the projection from the requested field names. id is always selected; every other
     * column is selected only when FieldSelections.contains reports its field. Where a table
     * column has a different name, an AS alias gives the result column the field's name, so
     * fromCursor can find every value by field name. A field added here needs a matching read in
     * fromCursor under the same name.
     */
    public final String[] columnsFor(FieldSelection fields) {
        // id comes first and unconditionally, because fromCursor reads it without checking the
        // selection.
        LinkedList<String> columns = l_2.columnListOf("reconciliation.\"id\"");
        if (FieldSelections.contains("number", fields)) {
            columns.add("reconciliation.\"number\"");
        }
        if (FieldSelections.contains("serialNumber", fields)) {
            columns.add("reconciliation.\"serialNumber\"");
        }
        if (FieldSelections.contains("reconciliationType", fields)) {
            columns.add("reconciliation.\"reconciliationType\"");
        }
        if (FieldSelections.contains("originalReceiptsCount", fields)) {
            columns.add("reconciliation.\"originalReceiptsCount\"");
        }
        if (FieldSelections.contains("originalReceiptsAmount", fields)) {
            columns.add("reconciliation.\"originalReceiptsAmount\"");
        }
        if (FieldSelections.contains("originalNotCashedAmount", fields)) {
            columns.add("reconciliation.\"originalNotCashedAmount\"");
        }
        if (FieldSelections.contains("originalFirstInvoice", fields)) {
            columns.add("reconciliation.\"originalFirstInvoice\"");
        }
        if (FieldSelections.contains("originalLastInvoice", fields)) {
            columns.add("reconciliation.\"originalLastInvoice\"");
        }
        if (FieldSelections.contains("originalInvoicesCount", fields)) {
            columns.add("reconciliation.\"originalInvoicesCount\"");
        }
        if (FieldSelections.contains("originalInvoicesFromReceiptsAmount", fields)) {
            columns.add("reconciliation.\"originalInvoicesFromReceiptsAmount\"");
        }
        if (FieldSelections.contains("originalInvoicesAmount", fields)) {
            // Stored as originalDirectInvoicesAmount but returned as originalInvoicesAmount. The
            // canceled counts and amounts and invoicesAmount below are renamed the same way.
            columns.add("reconciliation.\"originalDirectInvoicesAmount\" AS \"originalInvoicesAmount\"");
        }
        if (FieldSelections.contains("originalCreditNotesCount", fields)) {
            columns.add("reconciliation.\"originalCreditNotesCount\"");
        }
        if (FieldSelections.contains("originalCreditNotesAmount", fields)) {
            columns.add("reconciliation.\"originalCreditNotesAmount\"");
        }
        if (FieldSelections.contains("originalReceiptsCanceledCount", fields)) {
            columns.add("reconciliation.\"originalCanceledCount\" AS \"originalReceiptsCanceledCount\"");
        }
        if (FieldSelections.contains("originalReceiptsCanceledAmount", fields)) {
            columns.add("reconciliation.\"originalCanceledAmount\" AS \"originalReceiptsCanceledAmount\"");
        }
        if (FieldSelections.contains("originalCashAmount", fields)) {
            columns.add("reconciliation.\"originalCashAmount\"");
        }
        if (FieldSelections.contains("originalElectronicAmount", fields)) {
            columns.add("reconciliation.\"originalElectronicAmount\"");
        }
        if (FieldSelections.contains("originalDiscountOnPaymentAmount", fields)) {
            columns.add("reconciliation.\"originalDiscountOnPaymentAmount\"");
        }
        if (FieldSelections.contains("originalTicketsAmount", fields)) {
            columns.add("reconciliation.\"originalTicketsAmount\"");
        }
        if (FieldSelections.contains("originalTicketsCount", fields)) {
            columns.add("reconciliation.\"originalTicketsCount\"");
        }
        if (FieldSelections.contains("originalDeferredReceiptsAmount", fields)) {
            columns.add("reconciliation.\"originalDeferredReceiptsAmount\"");
        }
        if (FieldSelections.contains("receiptsCount", fields)) {
            columns.add("reconciliation.\"receiptsCount\"");
        }
        if (FieldSelections.contains("receiptsAmount", fields)) {
            columns.add("reconciliation.\"receiptsAmount\"");
        }
        if (FieldSelections.contains("notCashedAmount", fields)) {
            columns.add("reconciliation.\"notCashedAmount\"");
        }
        if (FieldSelections.contains("firstInvoice", fields)) {
            columns.add("reconciliation.\"firstInvoice\"");
        }
        if (FieldSelections.contains("lastInvoice", fields)) {
            columns.add("reconciliation.\"lastInvoice\"");
        }
        if (FieldSelections.contains("invoicesCount", fields)) {
            columns.add("reconciliation.\"invoicesCount\"");
        }
        if (FieldSelections.contains("invoicesFromReceiptsAmount", fields)) {
            columns.add("reconciliation.\"invoicesFromReceiptsAmount\"");
        }
        if (FieldSelections.contains("invoicesAmount", fields)) {
            columns.add("reconciliation.\"directInvoicesAmount\" AS \"invoicesAmount\"");
        }
        if (FieldSelections.contains("creditNotesCount", fields)) {
            columns.add("reconciliation.\"creditNotesCount\"");
        }
        if (FieldSelections.contains("creditNotesAmount", fields)) {
            columns.add("reconciliation.\"creditNotesAmount\"");
        }
        if (FieldSelections.contains("receiptsCanceledCount", fields)) {
            columns.add("reconciliation.\"canceledCount\" AS \"receiptsCanceledCount\"");
        }
        if (FieldSelections.contains("receiptsCanceledAmount", fields)) {
            columns.add("reconciliation.\"canceledAmount\" AS \"receiptsCanceledAmount\"");
        }
        if (FieldSelections.contains("cashAmount", fields)) {
            columns.add("reconciliation.\"cashAmount\"");
        }
        if (FieldSelections.contains("electronicAmount", fields)) {
            columns.add("reconciliation.\"electronicAmount\"");
        }
        if (FieldSelections.contains("discountOnPaymentAmount", fields)) {
            columns.add("reconciliation.\"discountOnPaymentAmount\"");
        }
        if (FieldSelections.contains("ticketsAmount", fields)) {
            columns.add("reconciliation.\"ticketsAmount\"");
        }
        if (FieldSelections.contains("ticketsCount", fields)) {
            columns.add("reconciliation.\"ticketsCount\"");
        }
        if (FieldSelections.contains("deferredReceiptsAmount", fields)) {
            columns.add("reconciliation.\"deferredReceiptsAmount\"");
        }
        if (FieldSelections.contains("originalBillsCount", fields)) {
            columns.add("reconciliation.\"originalBillsCount\"");
        }
        if (FieldSelections.contains("originalBillsAmount", fields)) {
            columns.add("reconciliation.\"originalBillsAmount\"");
        }
        if (FieldSelections.contains("originalBillsCanceledCount", fields)) {
            columns.add("reconciliation.\"originalBillsCanceledCount\"");
        }
        if (FieldSelections.contains("originalBillsCanceledAmount", fields)) {
            columns.add("reconciliation.\"originalBillsCanceledAmount\"");
        }
        if (FieldSelections.contains("originalInvoicesCanceledCount", fields)) {
            columns.add("reconciliation.\"originalInvoicesCanceledCount\"");
        }
        if (FieldSelections.contains("originalInvoicesCanceledAmount", fields)) {
            columns.add("reconciliation.\"originalInvoicesCanceledAmount\"");
        }
        if (FieldSelections.contains("idWorkshift", fields)) {
            columns.add("reconciliation.\"idWorkshift\"");
        }
        if (FieldSelections.contains("idSalesAccount", fields)) {
            columns.add("reconciliation.\"idSalesAccount\"");
        }
        if (FieldSelections.contains("idUserApp", fields)) {
            columns.add("reconciliation.\"idUserApp\"");
        }
        if (FieldSelections.contains("idUserFO", fields)) {
            columns.add("reconciliation.\"idUserFO\"");
        }
        if (FieldSelections.contains("referenceDate", fields)) {
            columns.add("reconciliation.\"referenceDate\"");
        }
        if (FieldSelections.contains("date", fields)) {
            columns.add("reconciliation.\"date\"");
        }
        if (FieldSelections.contains("idDevice", fields)) {
            columns.add("reconciliation.\"idDevice\"");
        }
        if (FieldSelections.contains("eReconciliationStatus", fields)) {
            columns.add("reconciliation.\"eReconciliationStatus\"");
        }
        if (FieldSelections.contains("sdiStatus", fields)) {
            columns.add("reconciliation.\"sdiStatus\"");
        }
        if (FieldSelections.contains("clock", fields)) {
            columns.add("reconciliation.\"clock\"");
        }
        if (FieldSelections.contains("lastUpdate", fields)) {
            columns.add("reconciliation.\"lastUpdate\"");
        }
        if (FieldSelections.contains("live", fields)) {
            columns.add("reconciliation.\"live\"");
        }
        // Column order does not matter to fromCursor, which looks each column up by name.
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Maps the cursor's current row to a DAOReconciliationImpl without moving the cursor. Each
     * field is read only when the selection contains it and the column is not NULL; otherwise it
     * stays null. The contains check comes first, so a column that was not selected is never
     * looked up; getColumnIndex would return -1 for it.
     */
    public static DAOReconciliationImpl fromCursor(Cursor cursor, FieldSelection fields) {
        Date referenceDate;
        Date lastUpdate;
        Boolean live = null;
        // id is read without a selection check, which relies on columnsFor always including it.
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        Long number = FieldSelections.contains("number", fields) && !cursor.isNull(cursor.getColumnIndex("number")) ? android.support.v4.media.CursorLongs.getLong(cursor, "number") : null;
        String serialNumber = FieldSelections.contains("serialNumber", fields) && !cursor.isNull(cursor.getColumnIndex("serialNumber")) ? cursor.getString(cursor.getColumnIndex("serialNumber")) : null;
        // Enum columns hold the constant's name. An unknown name makes valueOf throw
        // IllegalArgumentException, which find wraps as DataAccessException.
        DAOReconciliationType reconciliationType = FieldSelections.contains("reconciliationType", fields) && !cursor.isNull(cursor.getColumnIndex("reconciliationType")) ? DAOReconciliationType.valueOf(cursor.getString(cursor.getColumnIndex("reconciliationType"))) : null;
        Integer originalReceiptsCount = FieldSelections.contains("originalReceiptsCount", fields) && !cursor.isNull(cursor.getColumnIndex("originalReceiptsCount")) ? android.support.v4.media.CursorLongs.getInt(cursor, "originalReceiptsCount") : null;
        // Amounts are read as text, parsed into BigDecimal and given exactly five decimals with
        // half-up rounding. Example: 12.3 becomes 12.30000 and 0.123456 becomes 0.12346. Text that
        // is not a number throws NumberFormatException.
        BigDecimal originalReceiptsAmount = FieldSelections.contains("originalReceiptsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalReceiptsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalReceiptsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        BigDecimal originalNotCashedAmount = FieldSelections.contains("originalNotCashedAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalNotCashedAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalNotCashedAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        String originalFirstInvoice = FieldSelections.contains("originalFirstInvoice", fields) && !cursor.isNull(cursor.getColumnIndex("originalFirstInvoice")) ? cursor.getString(cursor.getColumnIndex("originalFirstInvoice")) : null;
        String originalLastInvoice = FieldSelections.contains("originalLastInvoice", fields) && !cursor.isNull(cursor.getColumnIndex("originalLastInvoice")) ? cursor.getString(cursor.getColumnIndex("originalLastInvoice")) : null;
        Integer originalInvoicesCount = FieldSelections.contains("originalInvoicesCount", fields) && !cursor.isNull(cursor.getColumnIndex("originalInvoicesCount")) ? android.support.v4.media.CursorLongs.getInt(cursor, "originalInvoicesCount") : null;
        BigDecimal originalInvoicesFromReceiptsAmount = FieldSelections.contains("originalInvoicesFromReceiptsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalInvoicesFromReceiptsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalInvoicesFromReceiptsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        BigDecimal originalInvoicesAmount = FieldSelections.contains("originalInvoicesAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalInvoicesAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalInvoicesAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        Integer originalCreditNotesCount = FieldSelections.contains("originalCreditNotesCount", fields) && !cursor.isNull(cursor.getColumnIndex("originalCreditNotesCount")) ? android.support.v4.media.CursorLongs.getInt(cursor, "originalCreditNotesCount") : null;
        BigDecimal originalCreditNotesAmount = FieldSelections.contains("originalCreditNotesAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalCreditNotesAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalCreditNotesAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        Integer originalReceiptsCanceledCount = FieldSelections.contains("originalReceiptsCanceledCount", fields) && !cursor.isNull(cursor.getColumnIndex("originalReceiptsCanceledCount")) ? android.support.v4.media.CursorLongs.getInt(cursor, "originalReceiptsCanceledCount") : null;
        BigDecimal originalReceiptsCanceledAmount = FieldSelections.contains("originalReceiptsCanceledAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalReceiptsCanceledAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalReceiptsCanceledAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        BigDecimal originalCashAmount = FieldSelections.contains("originalCashAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalCashAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalCashAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        BigDecimal originalElectronicAmount = FieldSelections.contains("originalElectronicAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalElectronicAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalElectronicAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        BigDecimal originalDiscountOnPaymentAmount = FieldSelections.contains("originalDiscountOnPaymentAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalDiscountOnPaymentAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalDiscountOnPaymentAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        BigDecimal originalTicketsAmount = FieldSelections.contains("originalTicketsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalTicketsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalTicketsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        Integer originalTicketsCount = FieldSelections.contains("originalTicketsCount", fields) && !cursor.isNull(cursor.getColumnIndex("originalTicketsCount")) ? android.support.v4.media.CursorLongs.getInt(cursor, "originalTicketsCount") : null;
        BigDecimal originalDeferredReceiptsAmount = FieldSelections.contains("originalDeferredReceiptsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalDeferredReceiptsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalDeferredReceiptsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        Integer receiptsCount = FieldSelections.contains("receiptsCount", fields) && !cursor.isNull(cursor.getColumnIndex("receiptsCount")) ? android.support.v4.media.CursorLongs.getInt(cursor, "receiptsCount") : null;
        BigDecimal receiptsAmount = FieldSelections.contains("receiptsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("receiptsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("receiptsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        BigDecimal notCashedAmount = FieldSelections.contains("notCashedAmount", fields) && !cursor.isNull(cursor.getColumnIndex("notCashedAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("notCashedAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        String firstInvoice = FieldSelections.contains("firstInvoice", fields) && !cursor.isNull(cursor.getColumnIndex("firstInvoice")) ? cursor.getString(cursor.getColumnIndex("firstInvoice")) : null;
        String lastInvoice = FieldSelections.contains("lastInvoice", fields) && !cursor.isNull(cursor.getColumnIndex("lastInvoice")) ? cursor.getString(cursor.getColumnIndex("lastInvoice")) : null;
        Integer invoicesCount = FieldSelections.contains("invoicesCount", fields) && !cursor.isNull(cursor.getColumnIndex("invoicesCount")) ? android.support.v4.media.CursorLongs.getInt(cursor, "invoicesCount") : null;
        BigDecimal invoicesFromReceiptsAmount = FieldSelections.contains("invoicesFromReceiptsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("invoicesFromReceiptsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("invoicesFromReceiptsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        BigDecimal invoicesAmount = FieldSelections.contains("invoicesAmount", fields) && !cursor.isNull(cursor.getColumnIndex("invoicesAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("invoicesAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        Integer creditNotesCount = FieldSelections.contains("creditNotesCount", fields) && !cursor.isNull(cursor.getColumnIndex("creditNotesCount")) ? android.support.v4.media.CursorLongs.getInt(cursor, "creditNotesCount") : null;
        BigDecimal creditNotesAmount = FieldSelections.contains("creditNotesAmount", fields) && !cursor.isNull(cursor.getColumnIndex("creditNotesAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("creditNotesAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        Integer receiptsCanceledCount = FieldSelections.contains("receiptsCanceledCount", fields) && !cursor.isNull(cursor.getColumnIndex("receiptsCanceledCount")) ? android.support.v4.media.CursorLongs.getInt(cursor, "receiptsCanceledCount") : null;
        BigDecimal receiptsCanceledAmount = FieldSelections.contains("receiptsCanceledAmount", fields) && !cursor.isNull(cursor.getColumnIndex("receiptsCanceledAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("receiptsCanceledAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        BigDecimal cashAmount = FieldSelections.contains("cashAmount", fields) && !cursor.isNull(cursor.getColumnIndex("cashAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("cashAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        BigDecimal electronicAmount = FieldSelections.contains("electronicAmount", fields) && !cursor.isNull(cursor.getColumnIndex("electronicAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("electronicAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        BigDecimal discountOnPaymentAmount = FieldSelections.contains("discountOnPaymentAmount", fields) && !cursor.isNull(cursor.getColumnIndex("discountOnPaymentAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("discountOnPaymentAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        BigDecimal ticketsAmount = FieldSelections.contains("ticketsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("ticketsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("ticketsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        Integer ticketsCount = FieldSelections.contains("ticketsCount", fields) && !cursor.isNull(cursor.getColumnIndex("ticketsCount")) ? android.support.v4.media.CursorLongs.getInt(cursor, "ticketsCount") : null;
        BigDecimal deferredReceiptsAmount = FieldSelections.contains("deferredReceiptsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("deferredReceiptsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("deferredReceiptsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        Integer originalBillsCount = FieldSelections.contains("originalBillsCount", fields) && !cursor.isNull(cursor.getColumnIndex("originalBillsCount")) ? android.support.v4.media.CursorLongs.getInt(cursor, "originalBillsCount") : null;
        BigDecimal originalBillsAmount = FieldSelections.contains("originalBillsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalBillsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalBillsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        Integer originalBillsCanceledCount = FieldSelections.contains("originalBillsCanceledCount", fields) && !cursor.isNull(cursor.getColumnIndex("originalBillsCanceledCount")) ? android.support.v4.media.CursorLongs.getInt(cursor, "originalBillsCanceledCount") : null;
        BigDecimal originalBillsCanceledAmount = FieldSelections.contains("originalBillsCanceledAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalBillsCanceledAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalBillsCanceledAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        Integer originalInvoicesCanceledCount = FieldSelections.contains("originalInvoicesCanceledCount", fields) && !cursor.isNull(cursor.getColumnIndex("originalInvoicesCanceledCount")) ? android.support.v4.media.CursorLongs.getInt(cursor, "originalInvoicesCanceledCount") : null;
        BigDecimal originalInvoicesCanceledAmount = FieldSelections.contains("originalInvoicesCanceledAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalInvoicesCanceledAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalInvoicesCanceledAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        String idWorkshift = FieldSelections.contains("idWorkshift", fields) && !cursor.isNull(cursor.getColumnIndex("idWorkshift")) ? cursor.getString(cursor.getColumnIndex("idWorkshift")) : null;
        String idSalesAccount = FieldSelections.contains("idSalesAccount", fields) && !cursor.isNull(cursor.getColumnIndex("idSalesAccount")) ? cursor.getString(cursor.getColumnIndex("idSalesAccount")) : null;
        String idUserApp = FieldSelections.contains("idUserApp", fields) && !cursor.isNull(cursor.getColumnIndex("idUserApp")) ? cursor.getString(cursor.getColumnIndex("idUserApp")) : null;
        Integer idUserFO = FieldSelections.contains("idUserFO", fields) && !cursor.isNull(cursor.getColumnIndex("idUserFO")) ? android.support.v4.media.CursorLongs.getInt(cursor, "idUserFO") : null;
        // referenceDate is stored as formatted text and parsed with timestampFormat. Unlike the
        // other fields, text that does not parse gives null instead of an exception.
        if (FieldSelections.contains("referenceDate", fields) && !cursor.isNull(cursor.getColumnIndex("referenceDate")))
            try {
                referenceDate = timestampFormat.parse(cursor.getString(cursor.getColumnIndex("referenceDate")));
            } catch (ParseException e) {
                referenceDate = null;
            }
        else
            referenceDate = null;
        // date is read with the factor 1000, the same factor whereClause uses for its date bounds,
        // and the returned value becomes the Date's millisecond time.
        Date date = FieldSelections.contains("date", fields) && !cursor.isNull(cursor.getColumnIndex("date")) ? new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "date", 1000L)) : null;
        Long idDevice = FieldSelections.contains("idDevice", fields) && !cursor.isNull(cursor.getColumnIndex("idDevice")) ? android.support.v4.media.CursorLongs.getLong(cursor, "idDevice") : null;
        DAOEReconciliationStatus eReconciliationStatus = FieldSelections.contains("eReconciliationStatus", fields) && !cursor.isNull(cursor.getColumnIndex("eReconciliationStatus")) ? DAOEReconciliationStatus.valueOf(cursor.getString(cursor.getColumnIndex("eReconciliationStatus"))) : null;
        DAOSdiStatus sdiStatus = FieldSelections.contains("sdiStatus", fields) && !cursor.isNull(cursor.getColumnIndex("sdiStatus")) ? DAOSdiStatus.valueOf(cursor.getString(cursor.getColumnIndex("sdiStatus"))) : null;
        Long clock = FieldSelections.contains("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock")) ? android.support.v4.media.CursorLongs.getLong(cursor, "clock") : null;
        // lastUpdate uses the same scaled numeric read as date, while referenceDate above is
        // parsed from text.
        if (FieldSelections.contains("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")))
            lastUpdate = new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L));
        else
            lastUpdate = null;
        // live stays null when it is not selected or is NULL. Any nonzero int reads as true, so a
        // stored 2 is also true.
        if (FieldSelections.contains("live", fields) && !cursor.isNull(cursor.getColumnIndex("live")))
            live = cursor.getInt(cursor.getColumnIndex("live")) != 0 ? Boolean.TRUE : Boolean.FALSE;
        // clock, lastUpdate and live go to the constructor, and every other field is assigned
        // directly afterwards. Fields that were not selected stay null on the result.
        final DAOReconciliationImpl result = new DAOReconciliationImpl(clock, lastUpdate, live);
        result.id = id;
        result.number = number;
        result.serialNumber = serialNumber;
        result.reconciliationType = reconciliationType;
        result.originalReceiptsCount = originalReceiptsCount;
        result.originalReceiptsAmount = originalReceiptsAmount;
        result.originalNotCashedAmount = originalNotCashedAmount;
        result.originalFirstInvoice = originalFirstInvoice;
        result.originalLastInvoice = originalLastInvoice;
        result.originalInvoicesCount = originalInvoicesCount;
        result.originalInvoicesFromReceiptsAmount = originalInvoicesFromReceiptsAmount;
        result.originalInvoicesAmount = originalInvoicesAmount;
        result.originalCreditNotesCount = originalCreditNotesCount;
        result.originalCreditNotesAmount = originalCreditNotesAmount;
        result.originalReceiptsCanceledCount = originalReceiptsCanceledCount;
        result.originalReceiptsCanceledAmount = originalReceiptsCanceledAmount;
        result.originalCashAmount = originalCashAmount;
        result.originalElectronicAmount = originalElectronicAmount;
        result.originalDiscountOnPaymentAmount = originalDiscountOnPaymentAmount;
        result.originalTicketsAmount = originalTicketsAmount;
        result.originalTicketsCount = originalTicketsCount;
        result.originalDeferredReceiptsAmount = originalDeferredReceiptsAmount;
        result.receiptsCount = receiptsCount;
        result.receiptsAmount = receiptsAmount;
        result.notCashedAmount = notCashedAmount;
        result.firstInvoice = firstInvoice;
        result.lastInvoice = lastInvoice;
        result.invoicesCount = invoicesCount;
        result.invoicesFromReceiptsAmount = invoicesFromReceiptsAmount;
        result.invoicesAmount = invoicesAmount;
        result.creditNotesCount = creditNotesCount;
        result.creditNotesAmount = creditNotesAmount;
        result.receiptsCanceledCount = receiptsCanceledCount;
        result.receiptsCanceledAmount = receiptsCanceledAmount;
        result.cashAmount = cashAmount;
        result.electronicAmount = electronicAmount;
        result.discountOnPaymentAmount = discountOnPaymentAmount;
        result.ticketsAmount = ticketsAmount;
        result.ticketsCount = ticketsCount;
        result.deferredReceiptsAmount = deferredReceiptsAmount;
        result.originalBillsCount = originalBillsCount;
        result.originalBillsAmount = originalBillsAmount;
        result.originalBillsCanceledCount = originalBillsCanceledCount;
        result.originalBillsCanceledAmount = originalBillsCanceledAmount;
        result.originalInvoicesCanceledCount = originalInvoicesCanceledCount;
        result.originalInvoicesCanceledAmount = originalInvoicesCanceledAmount;
        result.idWorkshift = idWorkshift;
        result.idSalesAccount = idSalesAccount;
        result.idUserApp = idUserApp;
        result.idUserFO = idUserFO;
        result.referenceDate = referenceDate;
        result.date = date;
        result.idDevice = idDevice;
        result.eReconciliationStatus = eReconciliationStatus;
        result.sdiStatus = sdiStatus;
        return result;
    }
}
