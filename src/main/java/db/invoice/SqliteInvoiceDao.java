/*
 * Reads rows from the SQLite table invoice and maps each one to a DAOInvoiceImpl. queryInvoices
 * builds three parts from its inputs: a column list from the field selection (buildColumns), a
 * WHERE clause with positional bind arguments from the filter (buildWhere) and an ORDER BY from
 * the sort order (buildOrderBy). It then runs one query and walks the cursor, calling readInvoice
 * once per row. The same field selection drives both the projection and readInvoice, so a field is
 * read from the cursor only when it was also requested in the projection. The result is a
 * PagedResult holding the row count and every mapped row, with failures while mapping wrapped in
 * DataAccessException.
 */
package db.invoice;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.invoice.entity.impl.DAOInvoiceImpl;

import dao.InvoiceDao;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import filter.InvoiceFilter;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps no per-query state: every call builds its projection, clause and order afresh, and the
 * only shared members are the connection and the static date format.
 */
public final class SqliteInvoiceDao implements InvoiceDao {
    /** logger tag */
    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * Shared by all instances and used by readInvoice to parse extraDataDate text.
     * SimpleDateFormat keeps mutable parse state, so every use synchronizes on this object. The
     * locale is fixed rather than taken from the device, while the time zone is the default one.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /** database connection */
    public final SQLiteDatabase database;

    /**
     * Class constructor.
     *
     * @param database database connection
     */
    public SqliteInvoiceDao(SQLiteDatabase database) {
        // The connection is only used for queries here; the class never opens or closes it.
        this.database = database;
    }

    /**
     * Queries the invoices matching the filter.
     *
     * @param properties  properties selection
     * @param order order
     * @param filter      invoice filter
     * @return result set
     * @throws DataAccessException if data access fails
     */
    @Override
    public final PagedResult queryInvoices(FieldSelection properties, SortOrder order, InvoiceFilter filter) throws DataAccessException {
        System.currentTimeMillis();

        int counter = 0;
        Cursor cursor = null;

        try {
            int offset = 0;
            // The same properties object must later be passed to readInvoice, so that no column
            // left out of this projection is ever looked up.
            final String[] projection = buildColumns(properties);
            WhereClause whereClause = buildWhere(filter);
            String selection = whereClause.selection;
            // Copies the bind arguments in the order buildWhere appended them, which is the order
            // of the ? placeholders in the selection; SQLite binds them by position.
            final String[] selectionArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            final String sortOrder = buildOrderBy(order);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(projection));
                String.format("where: %s", selection);
                String.format("orderBy: %s", sortOrder);
            }

            // execute query
            cursor = database.query("invoice", projection, selection, selectionArgs, null, null, sortOrder);
            // No LIMIT is applied, so the count covers every matching row; it serves both as the
            // list capacity and as the total reported in the PagedResult.
            int countOfItems = cursor.getCount();

            // With zero rows, moveToFirst returns false, isAfterLast is then true and the loop
            // body never runs, giving an empty list with a total of 0.
            cursor.moveToFirst();
            List<DAOInvoiceImpl> result = new ArrayList<>(countOfItems);
            try {
                // Stops at the end of the cursor or once countOfItems entries are collected,
                // whichever comes first. For a three-row cursor, rows 0, 1 and 2 are read and the
                // loop ends after the third moveToNext.
                while (!cursor.isAfterLast() && result.size() < countOfItems) {
                    if (counter >= offset) {
                        // readInvoice reads the row the cursor currently points to, so it must be
                        // called before moveToNext.
                        result.add(readInvoice(cursor, properties));
                    }

                    ++counter;
                    cursor.moveToNext();
                }

                cursor.close();
                return new PagedResult(countOfItems, result);
            } catch (Throwable t) {
                // Any failure while mapping rows, such as a NumberFormatException from a
                // non-numeric weight, surfaces to callers as DataAccessException.
                throw new DataAccessException(t);
            }
        } finally {
            // Closes the cursor on every exit path; cursor is still null when the query threw
            // before returning one.
            if (cursor != null) {
                cursor.close();
            }

            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Reads a single invoice entry from the current cursor row.
     *
     * @param cursor     the cursor
     * @param properties properties selection
     * @return invoice entry
     */
    public static DAOInvoiceImpl readInvoice(Cursor cursor, FieldSelection properties) {
        // The id is read regardless of the selection, unlike every other column, so the projection
        // used for the query must contain it; a NULL id maps to null.
        final String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));

        // Each field follows the same rule. isSelected is checked first, so a column that was not
        // requested, and is therefore absent from the projection, is never looked up. A NULL cell
        // then maps to null rather than to a default such as 0 or false. Swapping the two tests
        // would look up columns the query never fetched.
        final String idBill = FieldSelections.isSelected("idBill", properties) && !cursor.isNull(cursor.getColumnIndex("idBill")) ? cursor.getString(cursor.getColumnIndex("idBill")) : null;
        final String idPrinter = FieldSelections.isSelected("idPrinter", properties) && !cursor.isNull(cursor.getColumnIndex("idPrinter")) ? cursor.getString(cursor.getColumnIndex("idPrinter")) : null;
        // Integer flags become Boolean by comparing with zero: 0 gives false, while 1 or any other
        // nonzero value gives true; payed, shipping and splitPayment use the same conversion.
        final Boolean deferred = FieldSelections.isSelected("deferred", properties) && !cursor.isNull(cursor.getColumnIndex("deferred")) ? (cursor.getInt(cursor.getColumnIndex("deferred")) != 0) : null;
        final Long number = FieldSelections.isSelected("number", properties) && !cursor.isNull(cursor.getColumnIndex("number")) ? CursorLongs.getLong(cursor, "number") : null;
        final Boolean payed = FieldSelections.isSelected("payed", properties) && !cursor.isNull(cursor.getColumnIndex("payed")) ? (cursor.getInt(cursor.getColumnIndex("payed")) != 0) : null;
        final Boolean shipping = FieldSelections.isSelected("shipping", properties) && !cursor.isNull(cursor.getColumnIndex("shipping")) ? (cursor.getInt(cursor.getColumnIndex("shipping")) != 0) : null;
        final String internalWorkflowStatus = FieldSelections.isSelected("internalWorkflowStatus", properties) && !cursor.isNull(cursor.getColumnIndex("internalWorkflowStatus")) ? cursor.getString(cursor.getColumnIndex("internalWorkflowStatus")) : null;
        final Integer packages = FieldSelections.isSelected("packages", properties) && !cursor.isNull(cursor.getColumnIndex("packages")) ? CursorLongs.getInt(cursor, "packages") : null;
        // weight is read as text and parsed by BigDecimal, so a stored text 12.50 keeps its scale
        // of two. Text that is not a number throws NumberFormatException, which queryInvoices
        // wraps.
        final BigDecimal weight = FieldSelections.isSelected("weight", properties) && !cursor.isNull(cursor.getColumnIndex("weight")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("weight"))) : null;
        final String transporter = FieldSelections.isSelected("transporter", properties) && !cursor.isNull(cursor.getColumnIndex("transporter")) ? cursor.getString(cursor.getColumnIndex("transporter")) : null;
        final String transportReason = FieldSelections.isSelected("transportReason", properties) && !cursor.isNull(cursor.getColumnIndex("transportReason")) ? cursor.getString(cursor.getColumnIndex("transportReason")) : null;
        final String transportNote = FieldSelections.isSelected("transportNote", properties) && !cursor.isNull(cursor.getColumnIndex("transportNote")) ? cursor.getString(cursor.getColumnIndex("transportNote")) : null;
        final String appearance = FieldSelections.isSelected("appearance", properties) && !cursor.isNull(cursor.getColumnIndex("appearance")) ? cursor.getString(cursor.getColumnIndex("appearance")) : null;
        final String carrierName = FieldSelections.isSelected("carrierName", properties) && !cursor.isNull(cursor.getColumnIndex("carrierName")) ? cursor.getString(cursor.getColumnIndex("carrierName")) : null;
        final String carrierFirstname = FieldSelections.isSelected("carrierFirstname", properties) && !cursor.isNull(cursor.getColumnIndex("carrierFirstname")) ? cursor.getString(cursor.getColumnIndex("carrierFirstname")) : null;
        final String carrierLastname = FieldSelections.isSelected("carrierLastname", properties) && !cursor.isNull(cursor.getColumnIndex("carrierLastname")) ? cursor.getString(cursor.getColumnIndex("carrierLastname")) : null;
        final String carrierVatNumber = FieldSelections.isSelected("carrierVatNumber", properties) && !cursor.isNull(cursor.getColumnIndex("carrierVatNumber")) ? cursor.getString(cursor.getColumnIndex("carrierVatNumber")) : null;
        final String carrierCountry = FieldSelections.isSelected("carrierCountry", properties) && !cursor.isNull(cursor.getColumnIndex("carrierCountry")) ? cursor.getString(cursor.getColumnIndex("carrierCountry")) : null;
        final String destinationStreet = FieldSelections.isSelected("destinationStreet", properties) && !cursor.isNull(cursor.getColumnIndex("destinationStreet")) ? cursor.getString(cursor.getColumnIndex("destinationStreet")) : null;
        final String destinationCity = FieldSelections.isSelected("destinationCity", properties) && !cursor.isNull(cursor.getColumnIndex("destinationCity")) ? cursor.getString(cursor.getColumnIndex("destinationCity")) : null;
        final String destinationZipcode = FieldSelections.isSelected("destinationZipcode", properties) && !cursor.isNull(cursor.getColumnIndex("destinationZipcode")) ? cursor.getString(cursor.getColumnIndex("destinationZipcode")) : null;
        final String destinationDistrict = FieldSelections.isSelected("destinationDistrict", properties) && !cursor.isNull(cursor.getColumnIndex("destinationDistrict")) ? cursor.getString(cursor.getColumnIndex("destinationDistrict")) : null;
        final String destinationCountry = FieldSelections.isSelected("destinationCountry", properties) && !cursor.isNull(cursor.getColumnIndex("destinationCountry")) ? cursor.getString(cursor.getColumnIndex("destinationCountry")) : null;
        // The raw dueDate value goes through getScaledLong with a factor of 1000, and the Date
        // constructor takes the result as epoch milliseconds; dueDateTime on the next line uses
        // the same conversion.
        final Date dueDate = FieldSelections.isSelected("dueDate", properties) && !cursor.isNull(cursor.getColumnIndex("dueDate")) ? new Date(CursorDates.getScaledLong(cursor, "dueDate", 1000L)) : null;
        final Date dueDateTime = FieldSelections.isSelected("dueDateTime", properties) && !cursor.isNull(cursor.getColumnIndex("dueDateTime")) ? new Date(CursorDates.getScaledLong(cursor, "dueDateTime", 1000L)) : null;
        final String idDocumentNumbering = FieldSelections.isSelected("idDocumentNumbering", properties) && !cursor.isNull(cursor.getColumnIndex("idDocumentNumbering")) ? cursor.getString(cursor.getColumnIndex("idDocumentNumbering")) : null;
        final Boolean splitPayment = FieldSelections.isSelected("splitPayment", properties) && !cursor.isNull(cursor.getColumnIndex("splitPayment")) ? (cursor.getInt(cursor.getColumnIndex("splitPayment")) != 0) : null;
        final String extraDataNature = FieldSelections.isSelected("extraDataNature", properties) && !cursor.isNull(cursor.getColumnIndex("extraDataNature")) ? cursor.getString(cursor.getColumnIndex("extraDataNature")) : null;
        final String extraDataDocumentId = FieldSelections.isSelected("extraDataDocumentId", properties) && !cursor.isNull(cursor.getColumnIndex("extraDataDocumentId")) ? cursor.getString(cursor.getColumnIndex("extraDataDocumentId")) : null;
        // extraDataDate is stored as text and parsed with the shared pattern, so it stays null
        // when it is unselected, NULL or unparseable.
        Date extraDataDate = null;
        if (FieldSelections.isSelected("extraDataDate", properties) && !cursor.isNull(cursor.getColumnIndex("extraDataDate"))) {
            final String extraDataDateTmp = cursor.getString(cursor.getColumnIndex("extraDataDate"));
            try {
                // The lock serializes use of the shared formatter across threads. A string that
                // does not match the pattern raises ParseException, which is swallowed, leaving
                // extraDataDate null instead of failing the whole query.
                synchronized (dateFormat) { extraDataDate = dateFormat.parse(extraDataDateTmp); }
            } catch (ParseException ignore) { }
        }
        final String extraDataCCC = FieldSelections.isSelected("extraDataCCC", properties) && !cursor.isNull(cursor.getColumnIndex("extraDataCCC")) ? cursor.getString(cursor.getColumnIndex("extraDataCCC")) : null;
        final String extraDataCUP = FieldSelections.isSelected("extraDataCUP", properties) && !cursor.isNull(cursor.getColumnIndex("extraDataCUP")) ? cursor.getString(cursor.getColumnIndex("extraDataCUP")) : null;
        final String extraDataCIG = FieldSelections.isSelected("extraDataCIG", properties) && !cursor.isNull(cursor.getColumnIndex("extraDataCIG")) ? cursor.getString(cursor.getColumnIndex("extraDataCIG")) : null;


        // Fields are assigned only after all reads, so every field that was not selected, or was
        // NULL in the row, ends up null on the entity.
        DAOInvoiceImpl inv = new DAOInvoiceImpl(0);
        inv.id = id;
        inv.idBill = idBill;
        inv.idPrinter = idPrinter;
        inv.deferred = deferred;
        inv.number = number;
        inv.payed = payed;
        inv.shipping = shipping;
        inv.internalWorkflowStatus = internalWorkflowStatus;
        inv.packages = packages;
        inv.weight = weight;
        inv.transporter = transporter;
        inv.transportReason = transportReason;
        inv.transportNote = transportNote;
        inv.appearance = appearance;
        inv.carrierName = carrierName;
        inv.carrierFirstname = carrierFirstname;
        inv.carrierLastname = carrierLastname;
        inv.carrierVatNumber = carrierVatNumber;
        inv.carrierCountry = carrierCountry;
        inv.destinationStreet = destinationStreet;
        inv.destinationCity = destinationCity;
        inv.destinationZipcode = destinationZipcode;
        inv.destinationDistrict = destinationDistrict;
        inv.destinationCountry = destinationCountry;
        inv.dueDate = dueDate;
        inv.dueDateTime = dueDateTime;
        inv.idDocumentNumbering = idDocumentNumbering;
        inv.splitPayment = splitPayment;
        inv.extraDataNature = extraDataNature;
        inv.extraDataDocumentId = extraDataDocumentId;
        inv.extraDataDate = extraDataDate;
        inv.extraDataCCC = extraDataCCC;
        inv.extraDataCUP = extraDataCUP;
        inv.extraDataCIG = extraDataCIG;

        return inv;
    }

    /**
     * Constructs the SQLite select where clause for the specified filter.
     *
     * @param filter the filter
     * @return the where clause
     */
    public final WhereClause buildWhere(InvoiceFilter filter) {
        // Collects the bind values in the same order in which the ? placeholders are written into
        // the clause.
        final LinkedList<String> args = new LinkedList<>();

        // construct where clause
        String result = "";

        // A null filter, or one with ids, billIds and deferred all null, yields an empty clause
        // and no arguments, which matches every row.
        if (filter != null) {

            if(filter.ids!=null || filter.billIds!=null || filter.deferred!=null){

                // Tracks whether a condition has already been written, so that each following
                // condition is prefixed with AND.
                boolean started=false;
                if (filter.ids != null) {
                    // A non-null but empty id array writes the always-false condition 0=1, which
                    // needs no bind argument, so no rows match.
                    if (filter.ids.length == 0) {
                        result = "0=1";
                    } else {
                        result = "invoice.\"id\" IN (";
                        int i = 0;
                        // Emits one placeholder per id, separated by commas. With ids {a, b, c},
                        // the clause becomes invoice."id" IN (?,?,?) and args holds a, b, c. The
                        // loop ends only when the returned index reaches the array length.
                        while (i < filter.ids.length) {
                            if (i > 0) {
                                result = l_2.concat(result, ",");
                            }

                            result = l_2.concat(result, "?");

                            // adds the id to the arguments and advances the index
                            i = o0_2.addBindArg(filter.ids[i], args, i, 1);
                        }

                        result = l_2.concat(result, ")");
                    }
                    started=true;
                }

                if(filter.billIds!=null){
                    if(started)
                        result = l_2.concat(result, " AND ");

                    // Same pattern as for ids: an empty array adds 0=1, and because conditions are
                    // joined with AND, the whole clause can then never match.
                    if (filter.billIds.length == 0) {
                        result = l_2.concat(result, "0=1");
                    } else {
                        result = l_2.concat(result, "invoice.\"idBill\" IN (");
                        int i = 0;
                        while (i < filter.billIds.length) {
                            if (i > 0) {
                                result = l_2.concat(result, ",");
                            }

                            result = l_2.concat(result, "?");

                            // adds the bill id to the arguments and advances the index
                            i = o0_2.addBindArg(filter.billIds[i], args, i, 1);
                        }
                        result = l_2.concat(result, ")");
                    }

                    started=true;
                }

                // deferred adds one placeholder and one boolean argument. For example, one id plus
                // deferred true gives invoice."id" IN (?) AND invoice."deferred" = ? with two
                // arguments in that order.
                if(filter.deferred!=null) {

                    if (started)
                        result = l_2.concat(result, " AND ");

                    result = l_2.concat(result, "invoice.\"deferred\" = ?");
                    BindArgs.addBooleanArg(filter.deferred, args);
                }
            }
        }

        return new WhereClause(result, args, 0);
    }

    /**
     * Constructs the "order by" clause for the specified sort specification.
     *
     * @param sort the sort specification
     * @return the "order by" clause
     */
    public final String buildOrderBy(SortOrder sort) {
        // An empty string means no ordering; it is what a null or empty sort returns.
        String result = "";

        if (sort != null && sort.size() > 0) {
            boolean first = true;
            // Keys are visited in SortOrder's own iteration order, and that order becomes the
            // precedence of the sort keys.
            for (final String field : sort.keySet()) {
                // append comma
                if (!first) {
                    result = l_2.concat(result, ", ");
                } else {
                    first = false;
                }

                // append field
                result = a_2.concat(result, "invoice.\"", field, "\"");

                // append sort order modifier
                final Object sortOrder = sort.get(field);
                // Only the Integer -1 produces DESC; any other value, such as 1, 0 or a Long -1,
                // leaves SQLite's default ascending order. For example, number mapped to -1
                // followed by id mapped to 1 gives invoice."number" DESC, invoice."id".
                if (sortOrder instanceof Integer && sortOrder.equals(-1)) {
                    result = l_2.concat(result, " DESC");
                }
            }
        }

        return result;
    }

    /**
     * Constructs the list of columns for the specified property selection.
     *
     * @param properties the properties selection
     * @return the list of columns
     */
    public final String[] buildColumns(FieldSelection properties) {
        // readInvoice reads id unconditionally, so the id column passed here must end up in the
        // projection.
        final LinkedList<String> elements = l_2.columnListOf("invoice.\"id\"");



        // Each selection key here must match the key readInvoice checks for the same column. A
        // field added on only one side is either fetched and ignored, or looked up without having
        // been fetched.
        if (FieldSelections.isSelected("idBill", properties)) {
            elements.add("invoice.\"idBill\"");
        }
        if (FieldSelections.isSelected("idPrinter", properties)) {
            elements.add("invoice.\"idPrinter\"");
        }
        if (FieldSelections.isSelected("deferred", properties)) {
            elements.add("invoice.\"deferred\"");
        }
        if (FieldSelections.isSelected("number", properties)) {
            elements.add("invoice.\"number\"");
        }
        if (FieldSelections.isSelected("payed", properties)) {
            elements.add("invoice.\"payed\"");
        }
        if (FieldSelections.isSelected("shipping", properties)) {
            elements.add("invoice.\"shipping\"");
        }
        if (FieldSelections.isSelected("internalWorkflowStatus", properties)) {
            elements.add("invoice.\"internalWorkflowStatus\"");
        }
        if (FieldSelections.isSelected("packages", properties)) {
            elements.add("invoice.\"packages\"");
        }
        if (FieldSelections.isSelected("weight", properties)) {
            elements.add("invoice.\"weight\"");
        }
        if (FieldSelections.isSelected("transporter", properties)) {
            elements.add("invoice.\"transporter\"");
        }
        if (FieldSelections.isSelected("transportReason", properties)) {
            elements.add("invoice.\"transportReason\"");
        }
        if (FieldSelections.isSelected("transportNote", properties)) {
            elements.add("invoice.\"transportNote\"");
        }
        if (FieldSelections.isSelected("appearance", properties)) {
            elements.add("invoice.\"appearance\"");
        }
        if (FieldSelections.isSelected("carrierName", properties)) {
            elements.add("invoice.\"carrierName\"");
        }
        if (FieldSelections.isSelected("carrierFirstname", properties)) {
            elements.add("invoice.\"carrierFirstname\"");
        }
        if (FieldSelections.isSelected("carrierLastname", properties)) {
            elements.add("invoice.\"carrierLastname\"");
        }
        if (FieldSelections.isSelected("carrierVatNumber", properties)) {
            elements.add("invoice.\"carrierVatNumber\"");
        }
        if (FieldSelections.isSelected("carrierCountry", properties)) {
            elements.add("invoice.\"carrierCountry\"");
        }
        if (FieldSelections.isSelected("destinationStreet", properties)) {
            elements.add("invoice.\"destinationStreet\"");
        }
        if (FieldSelections.isSelected("destinationCity", properties)) {
            elements.add("invoice.\"destinationCity\"");
        }
        if (FieldSelections.isSelected("destinationZipcode", properties)) {
            elements.add("invoice.\"destinationZipcode\"");
        }
        if (FieldSelections.isSelected("destinationDistrict", properties)) {
            elements.add("invoice.\"destinationDistrict\"");
        }
        if (FieldSelections.isSelected("destinationCountry", properties)) {
            elements.add("invoice.\"destinationCountry\"");
        }
        if (FieldSelections.isSelected("dueDate", properties)) {
            elements.add("invoice.\"dueDate\"");
        }
        if (FieldSelections.isSelected("dueDateTime", properties)) {
            elements.add("invoice.\"dueDateTime\"");
        }
        if (FieldSelections.isSelected("idDocumentNumbering", properties)) {
            elements.add("invoice.\"idDocumentNumbering\"");
        }
        if (FieldSelections.isSelected("splitPayment", properties)) {
            elements.add("invoice.\"splitPayment\"");
        }
        if (FieldSelections.isSelected("extraDataNature", properties)) {
            elements.add("invoice.\"extraDataNature\"");
        }
        if (FieldSelections.isSelected("extraDataDocumentId", properties)) {
            elements.add("invoice.\"extraDataDocumentId\"");
        }
        if (FieldSelections.isSelected("extraDataDate", properties)) {
            elements.add("invoice.\"extraDataDate\"");
        }
        if (FieldSelections.isSelected("extraDataCCC", properties)) {
            elements.add("invoice.\"extraDataCCC\"");
        }
        if (FieldSelections.isSelected("extraDataCUP", properties)) {
            elements.add("invoice.\"extraDataCUP\"");
        }
        if (FieldSelections.isSelected("extraDataCIG", properties)) {
            elements.add("invoice.\"extraDataCIG\"");
        }

        // The resulting array becomes the query projection; its order does not matter to
        // readInvoice, which locates each column by name.
        return elements.toArray(new String[elements.size()]);
    }
}
