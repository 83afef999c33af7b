/*
 * Implements the DocumentRepository read over purchase_document. query takes the projection from
 * columnNames, the selection and its bound args from buildWhere, and the sort from buildOrderBy,
 * then runs one SQLite query and maps every row with readDocument. columnNames and readDocument
 * test the same FieldSelection, so a field added to one must be added to the other. The filter
 * narrows rows only by an id list and clock bounds. DATE_FORMAT is one static SimpleDateFormat
 * shared by every instance and every call.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseDocumentImpl;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.db.filter.CountFilter;
import paging.PagedResult;
import repository.DocumentRepository;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Reads rows of the purchase_document table into DAOPurchaseDocumentImpl objects. It builds the
 * column list, WHERE clause and ORDER BY from the caller's field selection, sort order and filter.
 */
public final class PurchaseDocumentDao2 implements DocumentRepository {

    /**
     * SimpleDateFormat is not thread-safe, so readDocument calls that parse datetimes must not run
     * on several threads at once. The pattern has no zone, so text is read in the default time
     * zone, and parse(String) ignores any text after the milliseconds.
     */
    public final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    /**
     * The loggable level of this tag decides whether the debug and info blocks in query run.
     */
    public final static String TAG = "SQLITE_RETRIEVE";

    public final SQLiteDatabase mDatabase;
    /**
     * The database is only stored here, never opened or closed, so its lifecycle stays with the
     * caller.
     */
    public PurchaseDocumentDao2(SQLiteDatabase database) {
        mDatabase = database;
    }

    /**
     * Builds one DAOPurchaseDocumentImpl from the cursor's current row, which the caller
     * positions. A NULL column and an unselected field both come out null. A field read here but
     * left out of columnNames gets index -1 from getColumnIndex, and the cursor access then fails.
     */
    public static DAOPurchaseDocumentImpl readDocument(Cursor cursor, FieldSelection fieldSelection) {
        // The id is read without a selection check because columnNames always puts it in the
        // projection. Every other column is read only when selected, since an unprojected column
        // has no index in the cursor.
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        String userType = FieldSelections.contains("userType", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("userType")) ? cursor.getString(cursor.getColumnIndex("userType")) : null;
        // idUserFO, idSupplierSalesPoint and idDevice are read with getLong and the other id
        // columns with getString, so they stay Long and String in the object.
        Long idUserFO = FieldSelections.contains("idUserFO", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idUserFO")) ? cursor.getLong(cursor.getColumnIndex("idUserFO")) : null;
        String idUserApp = FieldSelections.contains("idUserApp", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idUserApp")) ? cursor.getString(cursor.getColumnIndex("idUserApp")) : null;
        String idSupplier = FieldSelections.contains("idSupplier", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idSupplier")) ? cursor.getString(cursor.getColumnIndex("idSupplier")) : null;
        Long idSupplierSalesPoint = FieldSelections.contains("idSupplierSalesPoint", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idSupplierSalesPoint")) ? cursor.getLong(cursor.getColumnIndex("idSupplierSalesPoint")) : null;
        Long idDevice = FieldSelections.contains("idDevice", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idDevice")) ? cursor.getLong(cursor.getColumnIndex("idDevice")) : null;
        // Booleans are stored as integers: any non-zero value reads true and 0 reads false.
        // confirmed and live follow the same rule.
        Boolean taxFree = FieldSelections.contains("taxFree", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("taxFree")) ? cursor.getInt(cursor.getColumnIndex("taxFree")) != 0 : null;
        String description = FieldSelections.contains("description", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("description")) ? cursor.getString(cursor.getColumnIndex("description")) : null;
        // Amount is read as text so its decimal digits reach BigDecimal unchanged, then set to
        // scale 5 with HALF_UP. For example "12.345678" becomes 12.34568 and "3" becomes 3.00000.
        BigDecimal amount = FieldSelections.contains("amount", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("amount")) ? (new BigDecimal(cursor.getString(cursor.getColumnIndex("amount")))).setScale(5, RoundingMode.HALF_UP) : null;
        // Date columns hold seconds, so they are multiplied by 1000 to get the milliseconds Date
        // expects. For example 1700000000 becomes 1700000000000 ms. The product is computed as
        // long, so it does not overflow int.
        Date date = FieldSelections.contains("date", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("date")) ? new Date(1000 * cursor.getLong(cursor.getColumnIndex("date"))) : null;

        // The datetime columns hold text in DATE_FORMAT's pattern, unlike the date columns, which
        // hold epoch seconds.
        final String textDatetime = FieldSelections.contains("datetime", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("datetime")) ? cursor.getString(cursor.getColumnIndex("datetime")) : null;
        Date datetime = null;
        try {
            // Text that DATE_FORMAT cannot parse leaves datetime null, the same as a missing
            // value.
            datetime = textDatetime != null ? DATE_FORMAT.parse(textDatetime) : null;
        } catch (ParseException e) {
        }

        // supplierDate and, further down, lastUpdate use the same seconds-to-milliseconds scaling
        // as date.
        Date supplierDate = FieldSelections.contains("supplierDate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("supplierDate")) ? new Date(1000 * cursor.getLong(cursor.getColumnIndex("supplierDate"))) : null;

        final String textSupplierDatetime = FieldSelections.contains("supplierDatetime", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("supplierDatetime")) ? cursor.getString(cursor.getColumnIndex("supplierDatetime")) : null;
        Date supplierDatetime = null;
        try {
            // Same rule as datetime: unparseable text yields null.
            supplierDatetime = textSupplierDatetime != null ? DATE_FORMAT.parse(textSupplierDatetime) : null;
        } catch (ParseException e) {
        }

        Boolean confirmed = FieldSelections.contains("confirmed", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("confirmed")) ? cursor.getInt(cursor.getColumnIndex("confirmed")) != 0 : null;
        // documentType is kept as the raw stored text, with no mapping to an enum.
        String documentType = FieldSelections.contains("documentType", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("documentType")) ? cursor.getString(cursor.getColumnIndex("documentType")) : null;
        String note = FieldSelections.contains("note", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("note")) ? cursor.getString(cursor.getColumnIndex("note")) : null;
        String idPurchaseInvoice = FieldSelections.contains("idPurchaseInvoice", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idPurchaseInvoice")) ? cursor.getString(cursor.getColumnIndex("idPurchaseInvoice")) : null;
        // The idPurchase links are read as text, like idSupplier, with no check that the
        // referenced rows exist.
        String idPurchaseDDT = FieldSelections.contains("idPurchaseDDT", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idPurchaseDDT")) ? cursor.getString(cursor.getColumnIndex("idPurchaseDDT")) : null;
        String idPurchaseOrder = FieldSelections.contains("idPurchaseOrder", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idPurchaseOrder")) ? cursor.getString(cursor.getColumnIndex("idPurchaseOrder")) : null;
        // clock is kept as the stored number, the same value that buildWhere compares against the
        // filter's from and limit.
        Long clock = FieldSelections.contains("clock", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("clock")) ? cursor.getLong(cursor.getColumnIndex("clock")) : null;
        Date lastUpdate = FieldSelections.contains("lastUpdate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new Date(1000 * cursor.getLong(cursor.getColumnIndex("lastUpdate"))) : null;
        Boolean live = FieldSelections.contains("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live")) ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;

        // Only clock, lastUpdate and live go through the constructor. All the other values are
        // assigned as fields afterwards.
        final DAOPurchaseDocumentImpl document = new DAOPurchaseDocumentImpl(
            clock,
            lastUpdate,
            live);

        // These direct assignments need the matching DAOPurchaseDocumentImpl fields to be public
        // and non-final.
        document.id = id;
        document.userType = userType;
        document.idUserFO = idUserFO;
        document.idUserApp = idUserApp;
        document.idSupplier = idSupplier;
        document.idSupplierSalesPoint = idSupplierSalesPoint;
        document.idDevice = idDevice;
        document.taxFree = taxFree;
        document.description = description;
        document.amount = amount;
        document.date = date;
        document.datetime = datetime;
        document.supplierDate = supplierDate;
        document.supplierDatetime = supplierDatetime;
        document.confirmed = confirmed;
        document.documentType = documentType;
        document.note = note;
        document.idPurchaseInvoice = idPurchaseInvoice;
        document.idPurchaseDDT = idPurchaseDDT;
        document.idPurchaseOrder = idPurchaseOrder;

        return document;
    }

    /**
     * Returns quoted names qualified with the table, in a fixed order; the order does not matter
     * to readDocument, which finds each column by its bare name.
     */
    public final String[] columnNames(FieldSelection fields) {
        // The id column is always first, whatever the selection, because readDocument reads it
        // unconditionally.
        final LinkedList<String> array = new LinkedList<>(Arrays.asList("purchase_document.\"id\""));
        // Each test is independent, so selecting any subset of fields yields just those columns
        // after id.
        if (FieldSelections.contains("userType", fields)) array.add("purchase_document.\"userType\"");
        if (FieldSelections.contains("idUserFO", fields)) array.add("purchase_document.\"idUserFO\"");
        if (FieldSelections.contains("idUserApp", fields)) array.add("purchase_document.\"idUserApp\"");
        if (FieldSelections.contains("idSupplier", fields)) array.add("purchase_document.\"idSupplier\"");
        if (FieldSelections.contains("idSupplierSalesPoint", fields)) array.add("purchase_document.\"idSupplierSalesPoint\"");
        if (FieldSelections.contains("idDevice", fields)) array.add("purchase_document.\"idDevice\"");
        if (FieldSelections.contains("taxFree", fields)) array.add("purchase_document.\"taxFree\"");
        if (FieldSelections.contains("description", fields)) array.add("purchase_document.\"description\"");
        if (FieldSelections.contains("amount", fields)) array.add("purchase_document.\"amount\"");
        if (FieldSelections.contains("date", fields)) array.add("purchase_document.\"date\"");
        if (FieldSelections.contains("datetime", fields)) array.add("purchase_document.\"datetime\"");
        if (FieldSelections.contains("supplierDate", fields)) array.add("purchase_document.\"supplierDate\"");
        if (FieldSelections.contains("supplierDatetime", fields)) array.add("purchase_document.\"supplierDatetime\"");
        if (FieldSelections.contains("confirmed", fields)) array.add("purchase_document.\"confirmed\"");
        if (FieldSelections.contains("documentType", fields)) array.add("purchase_document.\"documentType\"");
        if (FieldSelections.contains("note", fields)) array.add("purchase_document.\"note\"");
        if (FieldSelections.contains("idPurchaseInvoice", fields)) array.add("purchase_document.\"idPurchaseInvoice\"");
        if (FieldSelections.contains("idPurchaseDDT", fields)) array.add("purchase_document.\"idPurchaseDDT\"");
        if (FieldSelections.contains("idPurchaseOrder", fields)) array.add("purchase_document.\"idPurchaseOrder\"");
        if (FieldSelections.contains("clock", fields)) array.add("purchase_document.\"clock\"");
        if (FieldSelections.contains("lastUpdate", fields)) array.add("purchase_document.\"lastUpdate\"");
        if (FieldSelections.contains("live", fields)) array.add("purchase_document.\"live\"");
        // Sizing the target array to the list's size lets toArray fill and return that same array.
        return array.toArray(new String[array.size()]);
    }

    /**
     * Builds the ORDER BY body without the keyword, and a null or empty sort gives an empty
     * string. Keys date = -1 and id = 1, in that iteration order, give purchase_document."date"
     * DESC, purchase_document."id".
     */
    public final String buildOrderBy(final SortOrder sortOrder) {
        String orderBy = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            // Here initiated is true before the first key, so a ", " separator goes only before
            // the second and later keys. Columns come out in the key order of sortOrder.
            boolean initiated = true;
            final Set<String> keys = sortOrder.keySet();
            for (final String key : keys) {
                if (!initiated) orderBy = orderBy + ", ";
                // Each key is wrapped in quotes and prefixed with the table, but is otherwise
                // inserted as given.
                orderBy = orderBy + "purchase_document.\"" + key + "\"";
                // Only an Integer value of -1 gives DESC. Any other value sorts ascending.
                if ((sortOrder.get(key) instanceof Integer) && sortOrder.get(key).equals(-1)) {
                    orderBy = orderBy + " DESC";
                }
                initiated = false;
            }
        }
        return orderBy;
    }

    /**
     * Returns the selection text and its args in placeholder order, with the conditions joined by
     * AND. ids a and b with limit 9 give purchase_document."id" IN (?,?) AND
     * purchase_document."clock" <= ? and args a, b, 9.
     */
    public final WhereClause buildWhere(final CountFilter filter) {
        final List<String> selectionArgs = new LinkedList<>();
        String selection = "";
        if (filter != null) {
            // With none of these four filter fields set, selection stays empty and the query is
            // unrestricted.
            if (filter.ids != null || filter.from != null || filter.to != null || filter.limit != null) {
                // initiated records whether selection already holds a condition, which decides
                // whether the next one needs " AND ".
                boolean initiated = false;

                if (filter.ids != null) {
                    // An empty ids array gives "0=1", which matches no rows. A null ids array adds
                    // no id condition at all.
                    if (filter.ids.length == 0) {
                        selection = "0=1";
                    } else {
                        // Each id is bound as an argument rather than put into the SQL. For
                        // example, three ids give "IN (?,?,?)" plus three args.
                        selection = "purchase_document.\"id\" IN (";
                        for (int i = 0; i < filter.ids.length; i++) {
                            if (i > 0) selection = selection + ",";
                            selection = selection + "?";
                            selectionArgs.add(filter.ids[i]);
                        }
                        selection = selection + ")";
                    }
                    // initiated is set for an empty array too, so a later condition joins as 0=1
                    // AND ..., which still matches nothing.
                    initiated = true;
                }

                if (filter.from != null) {
                    if (initiated) selection = selection + " AND ";
                    // The lower clock bound is exclusive: rows with clock equal to from are left
                    // out.
                    selection = selection + "purchase_document.\"clock\" > ?";
                    // Clock values are bound as decimal text from String.valueOf, so a from of 150
                    // binds "150".
                    selectionArgs.add(String.valueOf(filter.from));
                    initiated = true;
                }

                if (filter.to != null) {
                    if (initiated) selection = selection + " AND ";
                    selection = selection + "purchase_document.\"clock\" > ?";
                    selectionArgs.add(String.valueOf(filter.to));
                    initiated = true;
                }

                // limit leaves initiated unchanged because no condition follows it.
                if (filter.limit != null) {
                    if (initiated) selection = selection + " AND ";
                    // The limit bound is inclusive: clock <= limit.
                    selection = selection + "purchase_document.\"clock\" <= ?";
                    selectionArgs.add(String.valueOf(filter.limit));
                }

            }
        }

        // A null filter gives an empty selection with no args, so every row is returned.
        return new WhereClause(selection, selectionArgs, 0);
    }

    /**
     * Runs the whole read in one call. An exception from columnNames, buildWhere, buildOrderBy or
     * mDatabase.query is not caught here and reaches the caller unwrapped, while the finally block
     * still runs.
     */
    @Override
    public final PagedResult<DAOPurchaseDocumentImpl> query(FieldSelection fields, SortOrder order, CountFilter filter) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;
        try {
            final Integer pageIndex = 0;
            final Integer pageSize = 0;

            // Prepare query
            final String[] columns = columnNames(fields);
            final WhereClause where = buildWhere(filter);
            final String selection = where.selection;
            // Argument order matches the order of the ? placeholders added in buildWhere.
            final String[] selectionArgs = where.args.toArray(new String[where.args.size()]);
            final String orderBy = buildOrderBy(order);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", selection);
                String.format("orderBy: %s", orderBy);
            }

            // Perform query
            cursor = mDatabase.query("purchase_document", columns, selection, selectionArgs, null, null, orderBy);
            // The total is the full row count of the query, not the size of the returned page.
            final Integer total = cursor.getCount();
            // The return value is ignored; the loop's isAfterLast test is what stops both an empty
            // walk and a finished one.
            cursor.moveToFirst();

            // count numbers every row visited, skipped ones included, for comparison with offset.
            int count = 0;
            // A pageSize of 0 means no row limit, and pageIndex then acts as a row offset. Both
            // are fixed at 0 here, so every row is returned.
            final int limit = pageSize == 0 ? Integer.MAX_VALUE : pageSize;
            final int offset = pageSize == 0 ? pageIndex : 0;

            try {
                // The list is sized up front to the row count, which is the most it can hold.
                final List<DAOPurchaseDocumentImpl> documents = new ArrayList<>(total);
                // Rows are walked from the first one. An empty result starts after the last row,
                // so the loop body never runs.
                while (!cursor.isAfterLast() && documents.size() < limit) {
                    // The count check skips rows before the offset. Rows are converted with the
                    // same field selection that built the projection, so the two must stay in
                    // step.
                    if (count++ >= offset) documents.add(readDocument(cursor, fields));
                    // moveToNext also advances past the last row, which makes isAfterLast true and
                    // ends the loop.
                    cursor.moveToNext();
                }
                // The cursor is closed before the result is returned. The finally block closes it
                // again, and closing an already closed Android cursor has no effect.
                cursor.close();
                // documents holds at most total entries, one for each row visited past the offset.
                return new PagedResult<>(total, documents);
            } catch (Throwable t) {
                // Any failure while reading rows reaches the caller as a DataAccessException
                // wrapping the cause.
                throw new DataAccessException(t);
            }

        } finally {
            // This also closes the cursor when the query or the reading throws.
            if (cursor != null) cursor.close();
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
}
