/*
 * Reads rows of the documents_counts table from SQLite into DAODocumentsCountsImpl objects for the
 * CountedQuery interface. query builds a column list from the projection, a year and month filter
 * from the page bounds and an ORDER BY from the sort map, then runs one SQLiteDatabase.query and
 * converts each cursor row through readRow. buildColumns and readRow must receive the same
 * projection, because readRow only reads the columns whose fields that projection includes. The
 * result pairs the cursor's row count with the list of converted rows.
 */
package app.documents2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.fragment.app.l_2;

import app.documents.CountedQuery;

import com.torvifen.fenlevia.dal.documents.entity.impl.DAODocumentsCountsImpl;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import query.PageBounds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import paging.PagedResult;

import dataaccess.WhereClause;
import dataaccess.DataAccessException;

/**
 * Holds no state besides the database handle, so the builder methods depend only on their
 * arguments.
 */
public final class DocumentsCountsQuery implements CountedQuery {

    /**
     * Log tag checked with Log.isLoggable before the debug and info sections of query.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * Connection that every query call reads from; it is stored as given by the constructor.
     */
    public final SQLiteDatabase database;

    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public DocumentsCountsQuery(final SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns table-qualified, double-quoted column names, so they stay unambiguous and keep their
     * mixed case in SQL.
     */
    public final String[] buildColumns(final FieldSelection projection) {
        // The id column is added no matter what the projection holds, which lets readRow read id
        // without checking the projection.
        final List<String> columns = l_2.columnListOf("documents_counts.\"id\"");
        if (FieldSelections.includes("year", projection)) {
            columns.add("documents_counts.\"year\"");
        }
        if (FieldSelections.includes("month", projection)) {
            columns.add("documents_counts.\"month\"");
        }
        if (FieldSelections.includes("saleDeferredInvoices", projection)) {
            columns.add("documents_counts.\"saleDeferredInvoices\"");
        }
        if (FieldSelections.includes("saleInvoices", projection)) {
            columns.add("documents_counts.\"saleInvoices\"");
        }
        if (FieldSelections.includes("saleReceipts", projection)) {
            columns.add("documents_counts.\"saleReceipts\"");
        }
        if (FieldSelections.includes("saleBills", projection)) {
            columns.add("documents_counts.\"saleBills\"");
        }
        if (FieldSelections.includes("saleReceiptForDeferredInvoices", projection)) {
            columns.add("documents_counts.\"saleReceiptForDeferredInvoices\"");
        }
        if (FieldSelections.includes("saleCreditNotes", projection)) {
            columns.add("documents_counts.\"saleCreditNotes\"");
        }
        if (FieldSelections.includes("saleOrders", projection)) {
            columns.add("documents_counts.\"saleOrders\"");
        }
        if (FieldSelections.includes("saleDdts", projection)) {
            columns.add("documents_counts.\"saleDdts\"");
        }
        if (FieldSelections.includes("saleQuotations", projection)) {
            columns.add("documents_counts.\"saleQuotations\"");
        }
        if (FieldSelections.includes("purchaseInvoices", projection)) {
            columns.add("documents_counts.\"purchaseInvoices\"");
        }
        if (FieldSelections.includes("purchaseOrders", projection)) {
            columns.add("documents_counts.\"purchaseOrders\"");
        }
        if (FieldSelections.includes("purchaseDdts", projection)) {
            columns.add("documents_counts.\"purchaseDdts\"");
        }
        if (FieldSelections.includes("saleDocumentsDelta", projection)) {
            columns.add("documents_counts.\"saleDocumentsDelta\"");
        }
        if (FieldSelections.includes("clock", projection)) {
            columns.add("documents_counts.\"clock\"");
        }
        if (FieldSelections.includes("lastUpdate", projection)) {
            columns.add("documents_counts.\"lastUpdate\"");
        }
        if (FieldSelections.includes("live", projection)) {
            columns.add("documents_counts.\"live\"");
        }
        // Columns come out in the fixed order of the checks above, not in the projection's order;
        // readRow looks each column up by name, so the order does not matter to it.
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Turns the bounds into an equality filter: start is matched against the year column and end
     * against the month column, each as a bound parameter.
     */
    public final WhereClause buildWhere(final PageBounds filter) {
        final List<String> params = new LinkedList<>();
        String where = "";
        // With a null filter or both bounds null, the selection stays the empty string and no
        // parameters are added.
        if (filter != null && (filter.start != null || filter.end != null)) {
            boolean previous = false;
            if (filter.start != null) {
                where = "documents_counts.\"year\" = ?";
                params.add(String.valueOf(filter.start));
                previous = true;
            }
            if (filter.end != null) {
                // AND is only inserted when the year condition was written first. For example
                // start 4 and end 9 give year = ? AND month = ? with parameters "4" and "9", while
                // end 9 alone gives just month = ? with "9".
                if (previous) {
                    where += " AND ";
                }
                where += "documents_counts.\"month\" = ?";
                params.add(String.valueOf(filter.end));
            }

        }
        // Values are passed as strings in the same order as their placeholders, so the two lists
        // must stay aligned.
        return new WhereClause(where, params, 0);
    }

    /**
     * Builds a comma-separated ORDER BY body from the sort map, taking keys in the order the map
     * iterates them; an empty or null map yields the empty string.
     */
    public final String buildOrderBy(final SortOrder sorting) {
        String orderBy = "";
        if (sorting != null && sorting.size() > 0) {
            boolean first = true;
            for (final String key : sorting.keySet()) {
                if (!first) {
                    orderBy += ", ";
                }
                orderBy += "documents_counts.\"" + key + "\"";
                // Only an Integer value of -1 makes a key descending; any other value, including a
                // Long -1, leaves it ascending. For example year mapped to -1 and month mapped to
                // 1 give year DESC, month.
                if (sorting.get(key) instanceof Integer && sorting.get(key).equals(-1)) {
                    orderBy += " DESC";
                }
                first = false;
            }
        }
        return orderBy;
    }

    /**
     * Converts the cursor's current row without moving it. Each optional field is null either when
     * the projection leaves it out or when the stored value is SQL NULL, so callers cannot tell
     * those two cases apart.
     */
    public static DAODocumentsCountsImpl readRow(final Cursor cursor, final FieldSelection projection) {
        // id is always selected by buildColumns, so only a NULL value is checked here.
        final String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        final Integer year = FieldSelections.includes("year", projection) && !cursor.isNull(cursor.getColumnIndex("year")) ? android.support.v4.media.CursorLongs.getInt(cursor, "year") : null;
        final Integer month = FieldSelections.includes("month", projection) && !cursor.isNull(cursor.getColumnIndex("month")) ? android.support.v4.media.CursorLongs.getInt(cursor, "month") : null;
        final Integer saleDeferredInvoices = FieldSelections.includes("saleDeferredInvoices", projection) && !cursor.isNull(cursor.getColumnIndex("saleDeferredInvoices")) ? android.support.v4.media.CursorLongs.getInt(cursor, "saleDeferredInvoices") : null;
        final Integer saleInvoices = FieldSelections.includes("saleInvoices", projection) && !cursor.isNull(cursor.getColumnIndex("saleInvoices")) ? android.support.v4.media.CursorLongs.getInt(cursor, "saleInvoices") : null;
        final Integer saleReceipts = FieldSelections.includes("saleReceipts", projection) && !cursor.isNull(cursor.getColumnIndex("saleReceipts")) ? android.support.v4.media.CursorLongs.getInt(cursor, "saleReceipts") : null;
        final Integer saleBills = FieldSelections.includes("saleBills", projection) && !cursor.isNull(cursor.getColumnIndex("saleBills")) ? android.support.v4.media.CursorLongs.getInt(cursor, "saleBills") : null;
        final Integer saleReceiptForDeferredInvoices = FieldSelections.includes("saleReceiptForDeferredInvoices", projection) && !cursor.isNull(cursor.getColumnIndex("saleReceiptForDeferredInvoices")) ? android.support.v4.media.CursorLongs.getInt(cursor, "saleReceiptForDeferredInvoices") : null;
        final Integer saleCreditNotes = FieldSelections.includes("saleCreditNotes", projection) && !cursor.isNull(cursor.getColumnIndex("saleCreditNotes")) ? android.support.v4.media.CursorLongs.getInt(cursor, "saleCreditNotes") : null;
        final Integer saleOrders = FieldSelections.includes("saleOrders", projection) && !cursor.isNull(cursor.getColumnIndex("saleOrders")) ? android.support.v4.media.CursorLongs.getInt(cursor, "saleOrders") : null;
        final Integer saleDdts = FieldSelections.includes("saleDdts", projection) && !cursor.isNull(cursor.getColumnIndex("saleDdts")) ? android.support.v4.media.CursorLongs.getInt(cursor, "saleDdts") : null;
        final Integer saleQuotations = FieldSelections.includes("saleQuotations", projection) && !cursor.isNull(cursor.getColumnIndex("saleQuotations")) ? android.support.v4.media.CursorLongs.getInt(cursor, "saleQuotations") : null;
        final Integer purchaseInvoices = FieldSelections.includes("purchaseInvoices", projection) && !cursor.isNull(cursor.getColumnIndex("purchaseInvoices")) ? android.support.v4.media.CursorLongs.getInt(cursor, "purchaseInvoices") : null;
        final Integer purchaseOrders = FieldSelections.includes("purchaseOrders", projection) && !cursor.isNull(cursor.getColumnIndex("purchaseOrders")) ? android.support.v4.media.CursorLongs.getInt(cursor, "purchaseOrders") : null;
        final Integer purchaseDdts = FieldSelections.includes("purchaseDdts", projection) && !cursor.isNull(cursor.getColumnIndex("purchaseDdts")) ? android.support.v4.media.CursorLongs.getInt(cursor, "purchaseDdts") : null;
        final Integer saleDocumentsDelta = FieldSelections.includes("saleDocumentsDelta", projection) && !cursor.isNull(cursor.getColumnIndex("saleDocumentsDelta")) ? android.support.v4.media.CursorLongs.getInt(cursor, "saleDocumentsDelta") : null;
        final Long clock = FieldSelections.includes("clock", projection) && !cursor.isNull(cursor.getColumnIndex("clock")) ? android.support.v4.media.CursorLongs.getLong(cursor, "clock") : null;
        // The stored value is read through a helper given DateUtils.SECOND_IN_MILLIS, which is
        // 1000, as its scale, and the result is used as epoch milliseconds for the Date.
        final Date lastUpdate = FieldSelections.includes("lastUpdate", projection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", DateUtils.SECOND_IN_MILLIS)) : null;
        // Any nonzero integer is read as true and zero as false.
        final Boolean live = FieldSelections.includes("live", projection) && !cursor.isNull(cursor.getColumnIndex("live")) ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;
        // clock, lastUpdate and live go through the constructor, while the remaining fields are
        // assigned directly afterwards.
        final DAODocumentsCountsImpl dto = new DAODocumentsCountsImpl(
                clock,
                lastUpdate,
                live);
        dto.id = id;
        dto.year = year;
        dto.month = month;
        dto.saleDeferredInvoices = saleDeferredInvoices;
        dto.saleInvoices = saleInvoices;
        dto.saleReceipts = saleReceipts;
        dto.saleBills = saleBills;
        dto.saleReceiptForDeferredInvoices = saleReceiptForDeferredInvoices;
        dto.saleCreditNotes = saleCreditNotes;
        dto.saleOrders = saleOrders;
        dto.saleDdts = saleDdts;
        dto.saleQuotations = saleQuotations;
        dto.purchaseInvoices = purchaseInvoices;
        dto.purchaseOrders = purchaseOrders;
        dto.purchaseDdts = purchaseDdts;
        dto.saleDocumentsDelta = saleDocumentsDelta;
        return dto;
    }


    /**
     * Runs the whole query with no row limit, so the returned total counts every matching row.
     * Errors raised while building the clauses or running the SQL propagate unchanged, while
     * failures during row reading are wrapped in DataAccessException.
     */
    @Override
    public final PagedResult query(final FieldSelection projection, final SortOrder sorting, final PageBounds filter) throws DataAccessException {

        final long now = System.currentTimeMillis();

        Cursor cursor = null;
        try {
            String[] columns = this.buildColumns(projection);

            String where = null;
            String[] values = null;
            WhereClause whereAndValues = this.buildWhere(filter);
            where = whereAndValues.selection;
            // The parameter list is copied into an array because SQLiteDatabase.query takes
            // selection arguments as String[].
            values = whereAndValues.args.toArray(new String[whereAndValues.args.size()]);

            String orderBy = this.buildOrderBy(sorting);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            // No GROUP BY or HAVING is used, and Android leaves out the WHERE or ORDER BY clause
            // when the builder returned an empty string for it.
            cursor = this.database.query("documents_counts", columns, where, values, null, null, orderBy);
            // The count is taken before reading so the list can be sized up front and the loop has
            // an upper bound.
            final Integer total = cursor.getCount();
            // The cursor starts before the first row; on an empty result this places it after the
            // last row, so the loop body never runs.
            cursor.moveToFirst();

            final ArrayList<DAODocumentsCountsImpl> list = new ArrayList<>(total);
            try {
                int row = 0;
                // Stops at the end of the cursor or once total rows are collected, whichever comes
                // first.
                while ((!cursor.isAfterLast()) && (list.size() < total)) {
                    if (row >= 0) {
                        list.add(readRow(cursor, projection));
                    }
                    row++;
                    cursor.moveToNext();
                }
                // Closing here and setting the variable to null keeps the finally block from
                // closing the same cursor a second time.
                cursor.close();
                cursor = null;
            } catch (Throwable e) {
                // Wrapping every Throwable, errors included, gives callers the single checked
                // exception type that the query signature declares.
                throw new DataAccessException(e);
            }
            return new PagedResult(total, list);

        } finally {
            // Reached when the query or row reading failed before the cursor was closed above, so
            // the cursor is released on every exit path.
            if (cursor != null) {
                cursor.close();

            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long then = System.currentTimeMillis();
            }
        }
    }

}
