/*
 * Reads rows of the dtt table from SQLite into DAODDTImpl objects and returns all matches at once
 * as a PagedResult. Before running, query builds three pieces: columnNames turns the field
 * selection into a column list that always starts with id, whereClause turns an optional id filter
 * into a parameterised IN condition, and orderByClause turns the sort map into an ORDER BY string.
 * mapRow then reads each cursor row using the same field selection, so it and columnNames must
 * check the same names, or a selected column will be missing or ignored. The only state is the
 * database handle given to the constructor.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import app.db.filter.SingleIdFilter;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAODDTImpl;

import repository.BillRetriever;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import paging.PagedResult;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import android.support.v4.media.a_2;
import android.support.v4.media.CursorLongs;

import androidx.fragment.app.l_2;

public final class DdtSqliteRetriever implements BillRetriever {
    /**
     * Handle used by every query. It is never opened or closed here, so the caller owns its
     * lifetime.
     */
    public final SQLiteDatabase database;
    /**
     * Log tag whose DEBUG and INFO levels are checked in query.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public DdtSqliteRetriever(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Builds one DAODDTImpl from the cursor's current row without moving the cursor. The fields
     * argument must be the same selection that produced the cursor's columns.
     */
    public static DAODDTImpl mapRow(Cursor cursor, FieldSelection fields) {
        // id is read without a selection check because columnNames always adds it. Every other
        // column is read only when selected: an unselected column is absent from the cursor, so
        // getColumnIndex would return -1 for it.
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        String idBill = (FieldSelections.contains("idBill", fields) && !cursor.isNull(cursor.getColumnIndex("idBill"))) ? cursor.getString(cursor.getColumnIndex("idBill")) : null;
        String internalWorkflowStatus = (FieldSelections.contains("internalWorkflowStatus", fields) && !cursor.isNull(cursor.getColumnIndex("internalWorkflowStatus"))) ? cursor.getString(cursor.getColumnIndex("internalWorkflowStatus")) : null;
        String status = (FieldSelections.contains("status", fields) && !cursor.isNull(cursor.getColumnIndex("status"))) ? cursor.getString(cursor.getColumnIndex("status")) : null;
        // The flag is stored as an integer. 0 gives false, any other value gives true, and NULL
        // stays null.
        Boolean needInvoice = (FieldSelections.contains("needInvoice", fields) && !cursor.isNull(cursor.getColumnIndex("needInvoice"))) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("needInvoice")) != 0) : null;
        Long number = (FieldSelections.contains("number", fields) && !cursor.isNull(cursor.getColumnIndex("number"))) ? CursorLongs.getLong(cursor, "number") : null;
        String idDocumentNumbering = (FieldSelections.contains("idDocumentNumbering", fields) && !cursor.isNull(cursor.getColumnIndex("idDocumentNumbering"))) ? cursor.getString(cursor.getColumnIndex("idDocumentNumbering")) : null;
        Boolean prices = (FieldSelections.contains("prices", fields) && !cursor.isNull(cursor.getColumnIndex("prices"))) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("prices")) != 0) : null;
        Integer packages = (FieldSelections.contains("packages", fields) && !cursor.isNull(cursor.getColumnIndex("packages"))) ? CursorLongs.getInt(cursor, "packages") : null;
        // weight is read as text and parsed into BigDecimal, so a stored 12.50 becomes 12.50 with
        // its scale kept. Text that is not a number throws NumberFormatException, and query wraps
        // it in DataAccessException.
        BigDecimal weight = (FieldSelections.contains("weight", fields) && !cursor.isNull(cursor.getColumnIndex("weight"))) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("weight"))) : null;
        String transporter = (FieldSelections.contains("transporter", fields) && !cursor.isNull(cursor.getColumnIndex("transporter"))) ? cursor.getString(cursor.getColumnIndex("transporter")) : null;
        String transportReason = (FieldSelections.contains("transportReason", fields) && !cursor.isNull(cursor.getColumnIndex("transportReason"))) ? cursor.getString(cursor.getColumnIndex("transportReason")) : null;
        String appearance = (FieldSelections.contains("appearance", fields) && !cursor.isNull(cursor.getColumnIndex("appearance"))) ? cursor.getString(cursor.getColumnIndex("appearance")) : null;
        String carrierName = (FieldSelections.contains("carrierName", fields) && !cursor.isNull(cursor.getColumnIndex("carrierName"))) ? cursor.getString(cursor.getColumnIndex("carrierName")) : null;
        String carrierFirstname = (FieldSelections.contains("carrierFirstname", fields) && !cursor.isNull(cursor.getColumnIndex("carrierFirstname"))) ? cursor.getString(cursor.getColumnIndex("carrierFirstname")) : null;
        String carrierLastname = (FieldSelections.contains("carrierLastname", fields) && !cursor.isNull(cursor.getColumnIndex("carrierLastname"))) ? cursor.getString(cursor.getColumnIndex("carrierLastname")) : null;
        // The column key is carrierVatNumber with a capital N, and it must match the name used in
        // columnNames.
        String carrierVatnumber = (FieldSelections.contains("carrierVatNumber", fields) && !cursor.isNull(cursor.getColumnIndex("carrierVatNumber"))) ? cursor.getString(cursor.getColumnIndex("carrierVatNumber")) : null;
        String carrierCountry = (FieldSelections.contains("carrierCountry", fields) && !cursor.isNull(cursor.getColumnIndex("carrierCountry"))) ? cursor.getString(cursor.getColumnIndex("carrierCountry")) : null;
        String destinationStreet = (FieldSelections.contains("destinationStreet", fields) && !cursor.isNull(cursor.getColumnIndex("destinationStreet"))) ? cursor.getString(cursor.getColumnIndex("destinationStreet")) : null;
        String destinationCity = (FieldSelections.contains("destinationCity", fields) && !cursor.isNull(cursor.getColumnIndex("destinationCity"))) ? cursor.getString(cursor.getColumnIndex("destinationCity")) : null;
        String destinationZipcode = (FieldSelections.contains("destinationZipcode", fields) && !cursor.isNull(cursor.getColumnIndex("destinationZipcode"))) ? cursor.getString(cursor.getColumnIndex("destinationZipcode")) : null;
        String destinationDistrict = (FieldSelections.contains("destinationDistrict", fields) && !cursor.isNull(cursor.getColumnIndex("destinationDistrict"))) ? cursor.getString(cursor.getColumnIndex("destinationDistrict")) : null;
        String destinationCountry = (FieldSelections.contains("destinationCountry", fields) && !cursor.isNull(cursor.getColumnIndex("destinationCountry"))) ? cursor.getString(cursor.getColumnIndex("destinationCountry")) : null;
        String transportNote = (FieldSelections.contains("transportNote", fields) && !cursor.isNull(cursor.getColumnIndex("transportNote"))) ? cursor.getString(cursor.getColumnIndex("transportNote")) : null;

        // Fields that were not selected stay null, so a caller cannot tell an unselected field
        // from a NULL column.
        DAODDTImpl ddt = new DAODDTImpl(0);
        ddt.id = id;
        ddt.idBill = idBill;
        // The internalWorkflowStatus column is stored in customerId and the status column in
        // customerName, so readers of those properties get these column values.
        ddt.customerId = internalWorkflowStatus;
        ddt.customerName = status;
        ddt.needInvoice = needInvoice;
        ddt.number = number;
        ddt.idDocumentNumbering = idDocumentNumbering;
        ddt.prices = prices;
        ddt.packages = packages;
        ddt.weight = weight;
        ddt.transportType = transporter;
        ddt.transportReason = transportReason;
        ddt.appearance = appearance;
        ddt.carrierName = carrierName;
        ddt.carrierFirstname = carrierFirstname;
        ddt.carrierLastname = carrierLastname;
        ddt.carrierVatNumber = carrierVatnumber;
        ddt.carrierCountry = carrierCountry;
        ddt.destinationStreet = destinationStreet;
        ddt.destinationCity = destinationCity;
        ddt.destinationZipcode = destinationZipcode;
        ddt.destinationDistrict = destinationDistrict;
        ddt.destinationCountry = destinationCountry;
        ddt.transportNote = transportNote;
        return ddt;
    }

    /**
     * Builds the SELECT list, with each name quoted and prefixed by the table. id always comes
     * first, and the other columns follow in this method's fixed order, each added only when the
     * selection contains its field name. For a selection of weight and number, the result is
     * dtt."id", dtt."number", dtt."weight", whatever order the caller listed them in.
     */
    public final String[] columnNames(FieldSelection fields) {
        LinkedList<String> columnNames = l_2.columnListOf("dtt.\"id\"");
        if (FieldSelections.contains("idBill", fields)) {columnNames.add("dtt.\"idBill\"");}
        if (FieldSelections.contains("internalWorkflowStatus", fields)) {columnNames.add("dtt.\"internalWorkflowStatus\"");}
        if (FieldSelections.contains("status", fields)) {columnNames.add("dtt.\"status\"");}
        if (FieldSelections.contains("needInvoice", fields)) {columnNames.add("dtt.\"needInvoice\"");}
        if (FieldSelections.contains("number", fields)) {columnNames.add("dtt.\"number\"");}
        if (FieldSelections.contains("idDocumentNumbering", fields)) {columnNames.add("dtt.\"idDocumentNumbering\"");}
        if (FieldSelections.contains("prices", fields)) {columnNames.add("dtt.\"prices\"");}
        if (FieldSelections.contains("packages", fields)) {columnNames.add("dtt.\"packages\"");}
        if (FieldSelections.contains("weight", fields)) {columnNames.add("dtt.\"weight\"");}
        if (FieldSelections.contains("transporter", fields)) {columnNames.add("dtt.\"transporter\"");}
        if (FieldSelections.contains("transportReason", fields)) {columnNames.add("dtt.\"transportReason\"");}
        if (FieldSelections.contains("appearance", fields)) {columnNames.add("dtt.\"appearance\"");}
        if (FieldSelections.contains("carrierName", fields)) {columnNames.add("dtt.\"carrierName\"");}
        if (FieldSelections.contains("carrierFirstname", fields)) {columnNames.add("dtt.\"carrierFirstname\"");}
        if (FieldSelections.contains("carrierLastname", fields)) {columnNames.add("dtt.\"carrierLastname\"");}
        if (FieldSelections.contains("carrierVatNumber", fields)) {columnNames.add("dtt.\"carrierVatNumber\"");}
        if (FieldSelections.contains("carrierCountry", fields)) {columnNames.add("dtt.\"carrierCountry\"");}
        if (FieldSelections.contains("destinationStreet", fields)) {columnNames.add("dtt.\"destinationStreet\"");}
        if (FieldSelections.contains("destinationCity", fields)) {columnNames.add("dtt.\"destinationCity\"");}
        if (FieldSelections.contains("destinationZipcode", fields)) {columnNames.add("dtt.\"destinationZipcode\"");}
        if (FieldSelections.contains("destinationDistrict", fields)) {columnNames.add("dtt.\"destinationDistrict\"");}
        if (FieldSelections.contains("destinationCountry", fields)) {columnNames.add("dtt.\"destinationCountry\"");}
        if (FieldSelections.contains("transportNote", fields)) {columnNames.add("dtt.\"transportNote\"");}
        return columnNames.toArray(new String[columnNames.size()]);
    }

    /**
     * Returns an empty string for a null or empty sort, which leaves the query unordered. Keys are
     * used in the order keySet yields them. An Integer value of -1 adds DESC, and any other value
     * sorts ascending. For keys number then id, with values -1 and 1, the result is dtt."number"
     * DESC, dtt."id".
     */
    public final String orderByClause(SortOrder orderBy) {
        String orderByClause = "";
        if (orderBy != null && orderBy.size() > 0) {
            final Set<String> keySet = orderBy.keySet();
            boolean first = true;
            for (String key : keySet) {
                if (!first) {
                    orderByClause = l_2.concat(orderByClause, ", ");
                }
                orderByClause = a_2.concat(orderByClause, "dtt.\"", key, "\"");
                // A value of another type, such as a Long -1, fails this test and therefore sorts
                // ascending.
                if (orderBy.get(key) instanceof Integer) {
                    if (orderBy.get(key).equals(-1)) {
                        orderByClause = l_2.concat(orderByClause, " DESC");
                    }
                }
                first = false;
            }
        }
        return orderByClause;
    }

    /**
     * With no filter, or with null ids, the selection is empty and every row matches. An empty id
     * array yields 0=1, so no row matches. Otherwise each id gets one placeholder: ids a and b
     * give dtt."id" IN (?,?) with params [a, b].
     */
    public final WhereClause whereClause(SingleIdFilter filter) {
        final LinkedList<String> params = new LinkedList<String>();
        String where = "";
        if (filter != null && filter.ids != null) {
            if (filter.ids != null) {
                if (filter.ids.length == 0) {
                    where = "0=1";
                } else {
                    where = "dtt.\"id\" IN (";
                    // o0_2.addBindArg binds the id and returns the next index
                    for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], params, i, 1)) {
                        // A comma goes before each placeholder except the first, so the list never
                        // ends with a trailing comma.
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                    }
                    where = l_2.concat(where, ")");
                }
            }
        }
        return new WhereClause(where, params, 0);
    }


    /**
     * Runs one query with no LIMIT or OFFSET and returns every matching row together with the row
     * count.
     */
    @Override
    public final PagedResult query(final FieldSelection fields, final SortOrder orderBy, final SingleIdFilter filter) throws DataAccessException {
        // limit offset = 0
        long start = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            final String[] columns = columnNames(fields);
            final WhereClause where = whereClause(filter);
            final String whereClause = where.selection;
            // Bind values travel separately from the SQL text, in the same order as the
            // placeholders built by whereClause.
            final String[] whereArgs = where.args.toArray(new String[where.args.size()]);
            final String orderByClause = orderByClause(orderBy);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", whereClause);
                String.format("orderBy: %s", orderByClause);
            }
            // Exceptions from this call are outside the inner try and reach the caller unwrapped.
            // Only failures while reading rows become DataAccessException, and the finally block
            // runs in both cases.
            cursor = this.database.query("dtt", columns, whereClause, whereArgs, null, null, orderByClause);
            // getCount fixes the total before any row is read, and that total also sizes the list
            // so it never has to grow.
            final Integer totalCount = cursor.getCount();
            // A new cursor sits before the first row, so this step is needed before reading. On an
            // empty result isAfterLast is already true, so the loop is skipped and the result
            // holds 0 and an empty list.
            cursor.moveToFirst();
            List<DAODDTImpl> results = new ArrayList<>(totalCount);
            try {
                int count = 0;
                // Stops at the end of the cursor or once as many rows as getCount reported have
                // been mapped, whichever comes first.
                while (!cursor.isAfterLast() && results.size() < totalCount) {
                    if (count >= 0) {
                        results.add(mapRow(cursor, fields));
                    }
                    count += 1;
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult(totalCount, results);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            // Closing here also covers the paths where an exception skipped the close inside the
            // try.
            if (cursor != null) {
                cursor.close();
            }
            // Elapsed time is computed only when INFO logging is enabled for TAG. Because start
            // was taken first, it includes building the clauses and mapping the rows.
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long end = System.currentTimeMillis();
                final long executionTime = end - start;
            }
        }
    }
}
