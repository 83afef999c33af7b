/*
 * Reads rows of the purchase_order table from an Android SQLite database and maps each row to a
 * DAOPurchaseOrderImpl. query asks buildColumns for the column list, buildWhere for the selection
 * and its bound arguments, and buildOrderBy for the sort clause. It then runs a single database
 * query and walks the cursor, turning each row into an object through fromCursor. buildColumns and
 * fromCursor must stay in step: fromCursor reads a column only when the same field key is in the
 * fetch selection, which is exactly when buildColumns added it, and both always include id. The
 * database handle comes from the caller and is only queried here, never opened or closed.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOOrderInternalWorkflowStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOOrderStatus;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOTransporter;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseOrderImpl;

import paging.PagedResult;
import repository.PurchaseOrderRepository;
import app.db.filter.GroupFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Repository over one table; apart from the constants, the injected database handle is its only
 * state, so every call reads the same database.
 */
public final class SqlitePurchaseOrderDao implements PurchaseOrderRepository {

    public static final String TAG = "SQLITE_RETRIEVE";
    /**
     * Handle used by query; the class never opens or closes it, so its lifetime belongs to whoever
     * passed it in.
     */
    public final SQLiteDatabase database;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Stores the handle without checking it; a null handle only fails later, when query calls
     * database.query.
     */
    public SqlitePurchaseOrderDao(final SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns every matching row as a PagedResult with the cursor's row count as its total.
     * Failures while mapping rows are wrapped in DataAccessException. Errors thrown by the
     * builders or by database.query itself are outside the inner try and propagate as they are.
     */
    @Override
    public final PagedResult query(final FieldSelection fetch, final SortOrder orderBy, final GroupFilter filter) throws DataAccessException {
        final long tic = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            // With offset 0, cursorIndex >= offset holds for every row, so no row is skipped.
            final Integer offset = 0;
            final String[] columns = buildColumns(fetch);
            final WhereClause whereClause = buildWhere(filter);
            final String where = whereClause.selection;
            final List args0 = whereClause.args;
            // The WhereClause list is raw, so the cast is needed to get the String[] that
            // selectionArgs expects; buildWhere only ever puts strings in it.
            final String[] args = (String[]) args0.toArray(new String[args0.size()]);
            // An empty string here, like an empty where, makes the Android query builder add no
            // ORDER BY or WHERE clause.
            final String sqliteOrderBy = buildOrderBy(orderBy);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", sqliteOrderBy);
            }
            // No GROUP BY or HAVING; the selection's ? placeholders are bound from args in order.
            cursor = database.query("purchase_order", columns, where, args, null, null, sqliteOrderBy);
            // The full row count is both the initial list capacity and the total reported in the
            // PagedResult.
            final Integer totalElements = cursor.getCount();
            // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop is
            // skipped and an empty list is returned with total 0.
            cursor.moveToFirst();
            final ArrayList<DAOPurchaseOrderImpl> result = new ArrayList<DAOPurchaseOrderImpl>(totalElements);
            int cursorIndex = 0;
            try {
                // The size bound stops the loop once one object per row has been collected, even
                // if the cursor has not yet reported after-last.
                while (!cursor.isAfterLast() && result.size() < totalElements) {
                    if (cursorIndex >= offset) {
                        // fromCursor reads the row the cursor currently points at, so it must run
                        // before moveToNext.
                        result.add(fromCursor(cursor, fetch));
                    }
                    ++cursorIndex;
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult(totalElements, result);
            } catch (final Throwable ex) {
                throw new DataAccessException(ex);
            }
        } finally {
            // Runs on every exit path, so the cursor is released even when mapping throws.
            if (null != cursor) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long toc = System.currentTimeMillis();
            }
        }
    }

    /**
     * Maps the current cursor row to a new object. Every field except id is read only when its key
     * is in fetch and the column is not SQL NULL; otherwise it stays null. The cursor must already
     * be positioned on a row, and columns are looked up by their bare names.
     */
    public static DAOPurchaseOrderImpl fromCursor(final Cursor cursor, final FieldSelection fetch) {
        // id is read whatever fetch holds, matching buildColumns, which always selects it.
        final String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        final String idPurchaseDocument = (FieldSelections.contains("idPurchaseDocument", fetch) && !cursor.isNull(cursor.getColumnIndex("idPurchaseDocument"))) ? cursor.getString(cursor.getColumnIndex("idPurchaseDocument")) : null;
        // The field-in-fetch test comes first, so a column that was not selected is never looked
        // up.
        final Long number = (FieldSelections.contains("number", fetch) && !cursor.isNull(cursor.getColumnIndex("number"))) ? Long.valueOf(cursor.getLong(cursor.getColumnIndex("number"))) : null;
        final String supplierNumber = (FieldSelections.contains("supplierNumber", fetch) && !cursor.isNull(cursor.getColumnIndex("supplierNumber"))) ? cursor.getString(cursor.getColumnIndex("supplierNumber")) : null;
        final String internalWorkflowStatus = (FieldSelections.contains("internalWorkflowStatus", fetch) && !cursor.isNull(cursor.getColumnIndex("internalWorkflowStatus"))) ? cursor.getString(cursor.getColumnIndex("internalWorkflowStatus")) : null;
        final String status = (FieldSelections.contains("status", fetch) && !cursor.isNull(cursor.getColumnIndex("status"))) ? cursor.getString(cursor.getColumnIndex("status")) : null;
        final String idDocumentNumbering = (FieldSelections.contains("idDocumentNumbering", fetch) && !cursor.isNull(cursor.getColumnIndex("idDocumentNumbering"))) ? cursor.getString(cursor.getColumnIndex("idDocumentNumbering")) : null;
        final Integer packages = (FieldSelections.contains("packages", fetch) && !cursor.isNull(cursor.getColumnIndex("packages"))) ? Integer.valueOf(cursor.getInt(cursor.getColumnIndex("packages"))) : null;
        // Weight is read as text and parsed into a BigDecimal, so "12.50" keeps scale 2;
        // non-numeric text throws NumberFormatException.
        final BigDecimal weight = (FieldSelections.contains("weight", fetch) && !cursor.isNull(cursor.getColumnIndex("weight"))) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("weight"))) : null;
        final String transportReason = (FieldSelections.contains("transportReason", fetch) && !cursor.isNull(cursor.getColumnIndex("transportReason"))) ? cursor.getString(cursor.getColumnIndex("transportReason")) : null;
        final String transportNote = (FieldSelections.contains("transportNote", fetch) && !cursor.isNull(cursor.getColumnIndex("transportNote"))) ? cursor.getString(cursor.getColumnIndex("transportNote")) : null;
        // valueOf needs the stored text to equal a constant name exactly, case included; any other
        // text throws IllegalArgumentException.
        final DAOTransporter transporter = (FieldSelections.contains("transporter", fetch) && !cursor.isNull(cursor.getColumnIndex("transporter"))) ? DAOTransporter.valueOf(cursor.getString(cursor.getColumnIndex("transporter"))) : null;
        final String appearance = (FieldSelections.contains("appearance", fetch) && !cursor.isNull(cursor.getColumnIndex("appearance"))) ? cursor.getString(cursor.getColumnIndex("appearance")) : null;
        final String destinationStreet = (FieldSelections.contains("destinationStreet", fetch) && !cursor.isNull(cursor.getColumnIndex("destinationStreet"))) ? cursor.getString(cursor.getColumnIndex("destinationStreet")) : null;
        final String destinationCountry = (FieldSelections.contains("destinationCountry", fetch) && !cursor.isNull(cursor.getColumnIndex("destinationCountry"))) ? cursor.getString(cursor.getColumnIndex("destinationCountry")) : null;
        final String destinationCity = (FieldSelections.contains("destinationCity", fetch) && !cursor.isNull(cursor.getColumnIndex("destinationCity"))) ? cursor.getString(cursor.getColumnIndex("destinationCity")) : null;
        final String destinationZipcode = (FieldSelections.contains("destinationZipcode", fetch) && !cursor.isNull(cursor.getColumnIndex("destinationZipcode"))) ? cursor.getString(cursor.getColumnIndex("destinationZipcode")) : null;
        final String destinationDistrict = (FieldSelections.contains("destinationDistrict", fetch) && !cursor.isNull(cursor.getColumnIndex("destinationDistrict"))) ? cursor.getString(cursor.getColumnIndex("destinationDistrict")) : null;
        final String carrierName = (FieldSelections.contains("carrierName", fetch) && !cursor.isNull(cursor.getColumnIndex("carrierName"))) ? cursor.getString(cursor.getColumnIndex("carrierName")) : null;
        final String carrierFirstname = (FieldSelections.contains("carrierFirstname", fetch) && !cursor.isNull(cursor.getColumnIndex("carrierFirstname"))) ? cursor.getString(cursor.getColumnIndex("carrierFirstname")) : null;
        final String carrierLastname = (FieldSelections.contains("carrierLastname", fetch) && !cursor.isNull(cursor.getColumnIndex("carrierLastname"))) ? cursor.getString(cursor.getColumnIndex("carrierLastname")) : null;
        final String carrierVatNumber = (FieldSelections.contains("carrierVatNumber", fetch) && !cursor.isNull(cursor.getColumnIndex("carrierVatNumber"))) ? cursor.getString(cursor.getColumnIndex("carrierVatNumber")) : null;
        final String carrierCountry = (FieldSelections.contains("carrierCountry", fetch) && !cursor.isNull(cursor.getColumnIndex("carrierCountry"))) ? cursor.getString(cursor.getColumnIndex("carrierCountry")) : null;

        // Fields are assigned directly. Unselected ones stay null, so callers cannot tell "not
        // fetched" from "stored as NULL".
        final DAOPurchaseOrderImpl result = new DAOPurchaseOrderImpl(0);
        result.id = id;
        result.idPurchaseDocument = idPurchaseDocument;
        result.number = number;
        result.supplierNumber = supplierNumber;
        // Both status columns are kept as strings until here and converted only when present, with
        // the same exact-name rule as transporter.
        result.internalWorkflowStatus = internalWorkflowStatus == null ? null : DAOOrderInternalWorkflowStatus.valueOf(internalWorkflowStatus);
        result.status = status == null ? null : DAOOrderStatus.valueOf(status);
        result.idDocumentNumbering = idDocumentNumbering;
        result.packages = packages;
        result.weight = weight;
        result.transportReason = transportReason;
        result.transportNote = transportNote;
        result.transporter = transporter;
        result.appearance = appearance;
        result.destinationStreet = destinationStreet;
        result.destinationCountry = destinationCountry;
        result.destinationCity = destinationCity;
        result.destinationZipcode = destinationZipcode;
        result.destinationDistrict = destinationDistrict;
        result.carrierName = carrierName;
        result.carrierFirstname = carrierFirstname;
        result.carrierLastname = carrierLastname;
        result.carrierVatNumber = carrierVatNumber;
        result.carrierCountry = carrierCountry;
        return result;
    }

    /**
     * Turns the sort map into a comma-separated SQLite ORDER BY list in the map's key iteration
     * order. Example: {number: -1, status: 1} gives purchase_order."number" DESC,
     * purchase_order."status". A null or empty map returns "", which query passes on as no
     * ordering.
     */
    public final String buildOrderBy(final SortOrder orderBy) {
        String sqliteOrderBy = "";
        if (null != orderBy && orderBy.size() > 0) {
            boolean first = true;
            for (final String key : orderBy.keySet()) {
                if (!first) {
                    sqliteOrderBy = sqliteOrderBy + ", ";
                }
                sqliteOrderBy = sqliteOrderBy + "purchase_order.\"" + key + "\"";
                // -1 marks a descending sort
                if (orderBy.get(key) instanceof Integer && orderBy.get(key).equals(-1)) {
                    sqliteOrderBy = sqliteOrderBy + " DESC";
                }
                first = false;
            }
        }
        return sqliteOrderBy;
    }

    /**
     * Builds the projection with id always first, then each selected field in a fixed order, each
     * qualified with the table and quoted. Example: a fetch holding number and weight yields id,
     * number, weight, and these are the only columns fromCursor will then read.
     */
    public final String[] buildColumns(final FieldSelection fetch) {
        final List<String> columns = new LinkedList<String>();
        columns.add("purchase_order.\"id\"");
        if (FieldSelections.contains("idPurchaseDocument", fetch)) {
            columns.add("purchase_order.\"idPurchaseDocument\"");
        }
        if (FieldSelections.contains("number", fetch)) {
            columns.add("purchase_order.\"number\"");
        }
        if (FieldSelections.contains("supplierNumber", fetch)) {
            columns.add("purchase_order.\"supplierNumber\"");
        }
        if (FieldSelections.contains("internalWorkflowStatus", fetch)) {
            columns.add("purchase_order.\"internalWorkflowStatus\"");
        }
        if (FieldSelections.contains("status", fetch)) {
            columns.add("purchase_order.\"status\"");
        }
        if (FieldSelections.contains("idDocumentNumbering", fetch)) {
            columns.add("purchase_order.\"idDocumentNumbering\"");
        }
        if (FieldSelections.contains("packages", fetch)) {
            columns.add("purchase_order.\"packages\"");
        }
        if (FieldSelections.contains("weight", fetch)) {
            columns.add("purchase_order.\"weight\"");
        }
        if (FieldSelections.contains("transportReason", fetch)) {
            columns.add("purchase_order.\"transportReason\"");
        }
        if (FieldSelections.contains("transportNote", fetch)) {
            columns.add("purchase_order.\"transportNote\"");
        }
        if (FieldSelections.contains("transporter", fetch)) {
            columns.add("purchase_order.\"transporter\"");
        }
        if (FieldSelections.contains("appearance", fetch)) {
            columns.add("purchase_order.\"appearance\"");
        }
        if (FieldSelections.contains("destinationStreet", fetch)) {
            columns.add("purchase_order.\"destinationStreet\"");
        }
        if (FieldSelections.contains("destinationCountry", fetch)) {
            columns.add("purchase_order.\"destinationCountry\"");
        }
        if (FieldSelections.contains("destinationCity", fetch)) {
            columns.add("purchase_order.\"destinationCity\"");
        }
        if (FieldSelections.contains("destinationZipcode", fetch)) {
            columns.add("purchase_order.\"destinationZipcode\"");
        }
        if (FieldSelections.contains("destinationDistrict", fetch)) {
            columns.add("purchase_order.\"destinationDistrict\"");
        }
        if (FieldSelections.contains("carrierName", fetch)) {
            columns.add("purchase_order.\"carrierName\"");
        }
        if (FieldSelections.contains("carrierFirstname", fetch)) {
            columns.add("purchase_order.\"carrierFirstname\"");
        }
        if (FieldSelections.contains("carrierLastname", fetch)) {
            columns.add("purchase_order.\"carrierLastname\"");
        }
        if (FieldSelections.contains("carrierVatNumber", fetch)) {
            columns.add("purchase_order.\"carrierVatNumber\"");
        }
        if (FieldSelections.contains("carrierCountry", fetch)) {
            columns.add("purchase_order.\"carrierCountry\"");
        }
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Builds a parameterised selection from the filter. ids restricts the id column and names
     * restricts the idPurchaseDocument column, and when both are present they are joined with AND.
     * Example: ids {"a","b"} and names {"x"} give purchase_order."id" IN (?,?) AND
     * purchase_order."idPurchaseDocument" IN (?) with args [a, b, x]. A null filter, or one with
     * both arrays null, gives "" and no args, which matches every row.
     */
    public final WhereClause buildWhere(final GroupFilter filter) {
        final List<String> args = new LinkedList<String>();
        String where = "";
        if (null != filter && (null != filter.ids || null != filter.names)) {
            // Records whether an id condition was written, so the names condition knows whether it
            // needs a leading AND.
            final boolean conditionsAdded;
            if (null != filter.ids) {
                // An empty but non-null array must match nothing, and "IN ()" is not valid SQLite,
                // so the always-false 0=1 is written instead.
                if (filter.ids.length == 0) {
                    where += "0=1";
                    conditionsAdded = true;
                } else {
                    where += "purchase_order.\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; ++i) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        // Values are bound as parameters rather than pasted into the SQL, and they
                        // are appended in the same order as the ? marks.
                        args.add(filter.ids[i]);
                    }
                    where += ")";
                    conditionsAdded = true;
                }
            } else {
                conditionsAdded = false;
            }
            if (null != filter.names) {
                if (conditionsAdded) {
                    where += " AND ";
                }
                // Same empty-array rule as for ids: an empty names array forces no rows even when
                // ids matched.
                if (filter.names.length == 0) {
                    where += "0=1";
                } else {
                    where += "purchase_order.\"idPurchaseDocument\" IN (";
                    for (int i = 0; i < filter.names.length; ++i) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        args.add(filter.names[i]);
                    }
                    where += ")";
                }
            }
        }
        // args keeps placeholder order, ids first and then names, which query relies on when it
        // binds them.
        return new WhereClause(where, args, 0);
    }
}
