package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOTransporter;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseInvoiceImpl;

import paging.PagedResult;

import store.PurchaseInvoiceStore;

import app.db.filter.TagFilter2;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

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
 * Reads purchase_invoice rows through a caller-supplied SQLiteDatabase and maps each row to a
 * DAOPurchaseInvoiceImpl, reading only the selected fields.
 */
public final class PurchaseInvoiceRetriever implements PurchaseInvoiceStore {
    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * SimpleDateFormat is not thread-safe, so this shared static instance must not be used by
     * fromCursor on several threads at once. The pattern needs millisecond text such as
     * 2020-01-31T10:15:00.000.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH
    );
    public final SQLiteDatabase database;

    public PurchaseInvoiceRetriever(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final PagedResult query(
            final FieldSelection fieldSelection, final SortOrder sortOrder, final TagFilter2 filter)
            throws DataAccessException {
        System.currentTimeMillis();

        Cursor cursor = null;
        try {
            // With offset 0 and limit 0, the limit falls back to the row count, so every matching
            // row is returned.
            Integer offset = 0, limit = 0;
            final String[] columns = buildColumns(fieldSelection);
            WhereClause where = buildWhere(filter);
            String whereString = where.selection;
            List<String> whereArgs = where.args;
            // The placeholders in whereString and this array must stay in the same order, because
            // SQLite binds each ? by position.
            String[] whereArgsArray = whereArgs.toArray(new String[whereArgs.size()]);
            String orderBy = buildOrderBy(sortOrder);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", whereString);
                String.format("orderBy: %s", orderBy);
            }
            cursor = database.query(
                    "purchase_invoice",
                    columns, whereString, whereArgsArray, null, null, orderBy);
            // getCount walks the whole result, so totalCount is the full match count and does not
            // depend on offset or limit.
            final Integer totalCount = cursor.getCount();
            if (limit <= 0)
                limit = totalCount;

            // On an empty result moveToFirst returns false and isAfterLast is true, so the loop
            // adds nothing and an empty page with total 0 is returned.
            cursor.moveToFirst();
            final List<DAOPurchaseInvoiceImpl> content =
                    new ArrayList<>(limit);
            try {
                // i counts every row visited and count counts only the rows kept. For example,
                // offset 2 and limit 3 over 10 rows skips rows 0 and 1, keeps rows 2 to 4 and
                // stops.
                for (int i = 0, count = 0; !cursor.isAfterLast() && count < limit; ++i) {
                    if (i >= offset) {
                        content.add(fromCursor(cursor, fieldSelection));
                        ++count;
                    }
                    cursor.moveToNext();
                }
                // This close is repeated in finally. Closing a Cursor twice is harmless, so both
                // calls can stay.
                cursor.close();

                return new PagedResult(totalCount, content);
            } catch (Throwable t) {
                // Mapping errors, such as an unknown transporter name or malformed weight text,
                // are wrapped here as DataAccessException.
                throw new DataAccessException(t);
            }
        } finally {
            if (cursor != null)
                cursor.close();
            if (Log.isLoggable(TAG, Log.INFO))
                System.currentTimeMillis();
        }
    }

    /**
     * Each field is null when it was not selected or when the column holds SQL NULL. id is always
     * read, because buildColumns always selects it.
     */
    public static DAOPurchaseInvoiceImpl fromCursor(Cursor cursor, FieldSelection fieldSelection) {
        String id = (cursor.isNull(cursor.getColumnIndex("id"))) ?
                null : cursor.getString(cursor.getColumnIndex("id"));
        // The selection check runs before getColumnIndex because an unselected column is absent
        // from the cursor. getColumnIndex would then return -1, and isNull(-1) would fail.
        String idPurchaseDocument = (!FieldSelections.contains("idPurchaseDocument", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idPurchaseDocument"))) ?
                null : cursor.getString(cursor.getColumnIndex("idPurchaseDocument"));
        Long number = (!FieldSelections.contains("number", fieldSelection) || cursor.isNull(cursor.getColumnIndex("number"))) ?
                null : CursorLongs.getLong(cursor, "number");
        String supplierNumber = (!FieldSelections.contains("supplierNumber", fieldSelection) || cursor.isNull(cursor.getColumnIndex("supplierNumber"))) ?
                null : cursor.getString(cursor.getColumnIndex("supplierNumber"));
        String idDocumentNumbering = (!FieldSelections.contains("idDocumentNumbering", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idDocumentNumbering"))) ?
                null : cursor.getString(cursor.getColumnIndex("idDocumentNumbering"));
        Date dueDate = null;
        if (FieldSelections.contains("dueDate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("dueDate"))) {
            // The stored value is passed on with a factor of 1000. Date expects milliseconds, so
            // the column presumably holds seconds.
            dueDate = new Date(CursorDates.getScaledLong(cursor, "dueDate", 1000L));
        }
        Date dueDatetime = null;
        if (FieldSelections.contains("dueDatetime", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("dueDatetime"))) {
            String datetime = cursor.getString(cursor.getColumnIndex("dueDatetime"));
            try {
                // Text that does not match the pattern, for example a value without milliseconds,
                // gives a null date rather than an error.
                dueDatetime = dateFormat.parse(datetime);
            } catch (ParseException e) {
                // an unparsable value is left null
                dueDatetime = null;
            }
        }
        // SQLite has no boolean type, so any nonzero integer reads as true.
        Boolean payed = (!FieldSelections.contains("payed", fieldSelection) || cursor.isNull(cursor.getColumnIndex("payed"))) ?
                null : (cursor.getInt(cursor.getColumnIndex("payed")) != 0);
        Boolean shipping = (!FieldSelections.contains("shipping", fieldSelection) || cursor.isNull(cursor.getColumnIndex("shipping"))) ?
                null : (cursor.getInt(cursor.getColumnIndex("shipping")) != 0);
        Integer packages = (!FieldSelections.contains("packages", fieldSelection) || cursor.isNull(cursor.getColumnIndex("packages"))) ?
                null : CursorLongs.getInt(cursor, "packages");
        BigDecimal weight = null;
        if (FieldSelections.contains("weight", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("weight"))) {
            String decimal = cursor.getString(cursor.getColumnIndex("weight"));
            // Weight is kept as text so no decimal precision is lost. Text that is not a number
            // throws NumberFormatException, which query wraps.
            weight = new BigDecimal(decimal);
        }
        String transportReason = (!FieldSelections.contains("transportReason", fieldSelection) || cursor.isNull(cursor.getColumnIndex("transportReason"))) ?
                null : cursor.getString(cursor.getColumnIndex("transportReason"));
        String transportNote = (!FieldSelections.contains("transportNote", fieldSelection) || cursor.isNull(cursor.getColumnIndex("transportNote"))) ?
                null : cursor.getString(cursor.getColumnIndex("transportNote"));
        DAOTransporter transporter = (!FieldSelections.contains("transporter", fieldSelection) || cursor.isNull(cursor.getColumnIndex("transporter"))) ?
                null : DAOTransporter.valueOf(cursor.getString(cursor.getColumnIndex("transporter")));
        String appearance = (!FieldSelections.contains("appearance", fieldSelection) || cursor.isNull(cursor.getColumnIndex("appearance"))) ?
                null : cursor.getString(cursor.getColumnIndex("appearance"));
        String destinationStreet = (!FieldSelections.contains("destinationStreet", fieldSelection) || cursor.isNull(cursor.getColumnIndex("destinationStreet"))) ?
                null : cursor.getString(cursor.getColumnIndex("destinationStreet"));
        String destinationCountry = (!FieldSelections.contains("destinationCountry", fieldSelection) || cursor.isNull(cursor.getColumnIndex("destinationCountry"))) ?
                null : cursor.getString(cursor.getColumnIndex("destinationCountry"));
        String destinationCity = (!FieldSelections.contains("destinationCity", fieldSelection) || cursor.isNull(cursor.getColumnIndex("destinationCity"))) ?
                null : cursor.getString(cursor.getColumnIndex("destinationCity"));
        String destinationZipcode = (!FieldSelections.contains("destinationZipcode", fieldSelection) || cursor.isNull(cursor.getColumnIndex("destinationZipcode"))) ?
                null : cursor.getString(cursor.getColumnIndex("destinationZipcode"));
        String destinationDistrict = (!FieldSelections.contains("destinationDistrict", fieldSelection) || cursor.isNull(cursor.getColumnIndex("destinationDistrict"))) ?
                null : cursor.getString(cursor.getColumnIndex("destinationDistrict"));
        String carrierName = (!FieldSelections.contains("carrierName", fieldSelection) || cursor.isNull(cursor.getColumnIndex("carrierName"))) ?
                null : cursor.getString(cursor.getColumnIndex("carrierName"));
        String carrierFirstname = (!FieldSelections.contains("carrierFirstname", fieldSelection) || cursor.isNull(cursor.getColumnIndex("carrierFirstname"))) ?
                null : cursor.getString(cursor.getColumnIndex("carrierFirstname"));
        String carrierLastname = (!FieldSelections.contains("carrierLastname", fieldSelection) || cursor.isNull(cursor.getColumnIndex("carrierLastname"))) ?
                null : cursor.getString(cursor.getColumnIndex("carrierLastname"));
        String carrierVatNumber = (!FieldSelections.contains("carrierVatNumber", fieldSelection) || cursor.isNull(cursor.getColumnIndex("carrierVatNumber"))) ?
                null : cursor.getString(cursor.getColumnIndex("carrierVatNumber"));
        String carrierCountry = (!FieldSelections.contains("carrierCountry", fieldSelection) || cursor.isNull(cursor.getColumnIndex("carrierCountry"))) ?
                null : cursor.getString(cursor.getColumnIndex("carrierCountry"));

        // Fields are assigned after construction, so the constructor argument sets none of them.
        final DAOPurchaseInvoiceImpl o = new DAOPurchaseInvoiceImpl(0);
        o.id = id;
        o.idPurchaseDocument = idPurchaseDocument;
        o.number = number;
        o.supplierNumber = supplierNumber;
        o.idDocumentNumbering = idDocumentNumbering;
        o.dueDate = dueDate;
        o.dueDatetime = dueDatetime;
        o.payed = payed;
        o.shipping = shipping;
        o.packages = packages;
        o.weight = weight;
        o.transportReason = transportReason;
        o.transportNote = transportNote;
        o.transporter = transporter;
        o.appearance = appearance;
        o.destinationStreet = destinationStreet;
        o.destinationCountry = destinationCountry;
        o.destinationCity = destinationCity;
        o.destinationZipcode = destinationZipcode;
        o.destinationDistrict = destinationDistrict;
        o.carrierName = carrierName;
        o.carrierFirstname = carrierFirstname;
        o.carrierLastname = carrierLastname;
        o.carrierVatNumber = carrierVatNumber;
        o.carrierCountry = carrierCountry;
        return o;
    }

    public final String[] buildColumns(final FieldSelection fieldSelection) {
        final List<String> columns = new LinkedList<>();
        // id is added without checking the selection, so fromCursor can read it unconditionally.
        columns.add("purchase_invoice.\"id\"");
        if (FieldSelections.contains("idPurchaseDocument", fieldSelection))
            columns.add("purchase_invoice.\"idPurchaseDocument\"");
        if (FieldSelections.contains("number", fieldSelection))
            columns.add("purchase_invoice.\"number\"");
        if (FieldSelections.contains("supplierNumber", fieldSelection))
            columns.add("purchase_invoice.\"supplierNumber\"");
        if (FieldSelections.contains("idDocumentNumbering", fieldSelection))
            columns.add("purchase_invoice.\"idDocumentNumbering\"");
        if (FieldSelections.contains("dueDate", fieldSelection))
            columns.add("purchase_invoice.\"dueDate\"");
        if (FieldSelections.contains("dueDatetime", fieldSelection))
            columns.add("purchase_invoice.\"dueDatetime\"");
        if (FieldSelections.contains("payed", fieldSelection))
            columns.add("purchase_invoice.\"payed\"");
        if (FieldSelections.contains("shipping", fieldSelection))
            columns.add("purchase_invoice.\"shipping\"");
        if (FieldSelections.contains("packages", fieldSelection))
            columns.add("purchase_invoice.\"packages\"");
        if (FieldSelections.contains("weight", fieldSelection))
            columns.add("purchase_invoice.\"weight\"");
        if (FieldSelections.contains("transportReason", fieldSelection))
            columns.add("purchase_invoice.\"transportReason\"");
        if (FieldSelections.contains("transportNote", fieldSelection))
            columns.add("purchase_invoice.\"transportNote\"");
        if (FieldSelections.contains("transporter", fieldSelection))
            columns.add("purchase_invoice.\"transporter\"");
        if (FieldSelections.contains("appearance", fieldSelection))
            columns.add("purchase_invoice.\"appearance\"");
        if (FieldSelections.contains("destinationStreet", fieldSelection))
            columns.add("purchase_invoice.\"destinationStreet\"");
        if (FieldSelections.contains("destinationCountry", fieldSelection))
            columns.add("purchase_invoice.\"destinationCountry\"");
        if (FieldSelections.contains("destinationCity", fieldSelection))
            columns.add("purchase_invoice.\"destinationCity\"");
        if (FieldSelections.contains("destinationZipcode", fieldSelection))
            columns.add("purchase_invoice.\"destinationZipcode\"");
        if (FieldSelections.contains("destinationDistrict", fieldSelection))
            columns.add("purchase_invoice.\"destinationDistrict\"");
        if (FieldSelections.contains("carrierName", fieldSelection))
            columns.add("purchase_invoice.\"carrierName\"");
        if (FieldSelections.contains("carrierFirstname", fieldSelection))
            columns.add("purchase_invoice.\"carrierFirstname\"");
        if (FieldSelections.contains("carrierLastname", fieldSelection))
            columns.add("purchase_invoice.\"carrierLastname\"");
        if (FieldSelections.contains("carrierVatNumber", fieldSelection))
            columns.add("purchase_invoice.\"carrierVatNumber\"");
        if (FieldSelections.contains("carrierCountry", fieldSelection))
            columns.add("purchase_invoice.\"carrierCountry\"");


        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Sort properties are joined in the SortOrder's key order. Only an Integer -1 gives DESC, and
     * every other value sorts ascending. Property names are placed into the SQL as they are, not
     * bound.
     */
    public final String buildOrderBy(final SortOrder $sort) {
        String orderBy = "";

        if ($sort != null && $sort.size() > 0) {
            boolean first = true;
            for (String property : $sort.keySet()) {
                if (!first)
                    orderBy = orderBy + ", ";
                orderBy = orderBy + "purchase_invoice.\"" + property + "\"";
                if ($sort.get(property) instanceof Integer && $sort.get(property).equals(-1))
                    orderBy = orderBy + " DESC";
                first = false;
            }
        }

        return orderBy;
    }

    /**
     * Ids and document ids are bound as ? parameters. A null filter, or one with both lists null,
     * gives an empty WHERE, which matches every row.
     */
    public final WhereClause buildWhere(final TagFilter2 filter) {

        final List<String> $args = new LinkedList<>();

        String $where = "";
        if (filter != null && (filter.ids != null || filter.names != null)) {
            boolean clauseFound = false;

            if (filter.ids != null) {
                // An empty but non-null list must match nothing. Without this, it would produce
                // "IN ()", which is invalid SQL.
                if (filter.ids.length == 0) {
                    // se non ho ids, non posso estrarre nessun record
                    $where = "0=1";
                } else {
                    $where += "purchase_invoice.\"id\" IN (";
                    for (int j = 0; j < filter.ids.length; ++j) {
                        $where += ((j > 0) ? "," : "") + "?";
                        $args.add(filter.ids[j]);
                    }
                    $where += ")";
                }
                clauseFound = true;
            }

            // When both lists are given, both conditions must hold. For example, ids {a,b} and
            // names {x} give: id IN (?,?) AND idPurchaseDocument IN (?), with args a, b, x.
            if (filter.names != null) {
                if (clauseFound)
                    $where += " AND ";
                if (filter.names.length == 0) {
                    // se non ho documenti, non posso estrarre nessun record
                    $where += "0=1";
                } else {
                    $where += "purchase_invoice.\"idPurchaseDocument\" IN (";
                    for (int j = 0; j < filter.names.length; ++j) {
                        $where += ((j > 0) ? "," : "") + "?";
                        $args.add(filter.names[j]);
                    }
                    $where += ")";
                }
            }

        }
        return new WhereClause($where, $args, 0);
    }
}
