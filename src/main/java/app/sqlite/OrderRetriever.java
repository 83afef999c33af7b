/*
 * Reads orders from the SQLite table table_order and returns them as a PagedResult of DAOOrderImpl
 * objects. handle builds the query from three parts: the projected columns come from columnsFor,
 * the WHERE text and its bind values come from buildWhere, and the ORDER BY text comes from
 * buildOrderBy. It then runs one query on the shared database field and turns each row into an
 * order with readOrder. The same FieldSelection drives both columnsFor and readOrder, so a field
 * is read from a row only when its column was also requested.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOVariationType;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOOrderImpl;

import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;

import androidx.fragment.app.l_2;

import app.dao.RequestHandler;

import paging.PagedResult;

import filter.OrderFilter2;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class OrderRetriever implements RequestHandler {
    
    /**
     * Log tag checked with Log.isLoggable to decide whether the debug and info blocks in handle
     * run.
     */
    public static final String TAG = "SQLITE_RETRIEVE";
    /**
     * Database handle given to the constructor and used by handle for its single query; it is the
     * only state the instance holds.
     */
    public final SQLiteDatabase database;
    
    public OrderRetriever(final SQLiteDatabase database) {
        this.database = database;
    }
    
    /**
     * Runs the whole read: it builds the projection, selection and ordering, queries table_order,
     * and converts every matching row. The first value of the result is the cursor's row count and
     * the second is the list of orders, so on an empty table the result is a count of 0 with an
     * empty list. Errors raised while reading rows are wrapped in DataAccessException, while
     * errors from building or running the query propagate unchanged; the finally block runs in
     * both cases.
     */
    @Override
    public PagedResult handle(final FieldSelection fieldSelection, final SortOrder sortOrder, final OrderFilter2 filter) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;
        try {
            // The FieldSelection passed here must be the same one later passed to readOrder, or
            // readOrder would look for columns the cursor lacks.
            final String[] columns = columnsFor(fieldSelection);
            final WhereClause whereClause = buildWhere(filter);
            final String where = whereClause.selection;
            // The argument array keeps the order in which buildWhere added the values, which is
            // the order of the ? placeholders in the selection text.
            final String[] selectionArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            final String orderBy = buildOrderBy(sortOrder);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }
            // No GROUP BY or HAVING is used; an empty where or orderBy string leaves the query
            // unfiltered or in the database's natural order.
            cursor = database.query("table_order", columns, where, selectionArgs, null, null, orderBy);
            // Row count of the full result, reported as the total in the PagedResult.
            final Integer count = cursor.getCount();
            // On an empty cursor there is no first row, isAfterLast is then true, and the loop
            // below does not run.
            cursor.moveToFirst();
            // With offset fixed at 0 and length equal to the row count, every row is converted;
            // for example 3 rows give nextIndex 0, 1 and 2, all at or above the offset, so the
            // list ends with 3 orders.
            final Integer offset;
            offset = 0;
            final Integer length;
            length = count;
            int nextIndex = 0;
            // Sized to the row count, since the loop adds at most that many orders.
            final ArrayList<DAOOrderImpl> result = new ArrayList<DAOOrderImpl>(length);
            try {
                // Stops at the end of the cursor or once length orders are collected, whichever
                // comes first.
                while (!cursor.isAfterLast() && result.size() < length) {
                    if (nextIndex >= offset) {
                        result.add(OrderRetriever.readOrder(cursor, fieldSelection));
                    }
                    cursor.moveToNext();
                    nextIndex++;
                }
                cursor.close();
                return new PagedResult(count, result);
            } catch(final Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
    
    /**
     * Builds one order from the row the cursor is positioned on; the caller must move the cursor
     * and must have queried with columns from columnsFor using the same FieldSelection. Each field
     * is read only if it is selected and its column value is not NULL, otherwise it stays null.
     * The local columsCount is reused as the column index of the field being read.
     */
    public static DAOOrderImpl readOrder(final Cursor cursor, final FieldSelection fieldSelection) {
        int columsCount = 0;
        // The id is read without a selection check because columnsFor always includes the id
        // column.
        final String id = cursor.isNull(columsCount = cursor.getColumnIndex("id")) ? null : cursor.getString(columsCount);
        // The selection check comes first and the && short-circuits, so an unselected column,
        // which is absent from the cursor, is never looked up or tested for NULL.
        final Integer seatsBusy = (FieldSelections.isSelected("seatsBusy", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("seatsBusy"))) ? CursorLongs.getInt(cursor, "seatsBusy") : null;
        final Integer currentCourse = (FieldSelections.isSelected("currentCourse", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("currentCourse"))) ? CursorLongs.getInt(cursor, "currentCourse") : null;
        final String idUser = (FieldSelections.isSelected("idUser", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("idUser"))) ? cursor.getString(columsCount) : null;
        // Date fields go through CursorDates.getScaledLong with the factor 1000 before being
        // wrapped in a Date.
        final Date openingTime = (FieldSelections.isSelected("openingTime", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("openingTime"))) ? new Date(CursorDates.getScaledLong(cursor, "openingTime", 1000L)) : null;
        final Date lastServiceTime = (FieldSelections.isSelected("lastServiceTime", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("lastServiceTime"))) ? new Date(CursorDates.getScaledLong(cursor, "lastServiceTime", 1000L)) : null;
        final String status = (FieldSelections.isSelected("status", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("status"))) ? cursor.getString(columsCount) : null;
        final String orderTicketStatus = (FieldSelections.isSelected("orderTicketStatus", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("orderTicketStatus"))) ? cursor.getString(columsCount) : null;
        final String note = (FieldSelections.isSelected("note", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("note"))) ? cursor.getString(columsCount) : null;
        // Money values are read as text and parsed with new BigDecimal, which throws
        // NumberFormatException if the stored text is not a valid number.
        final BigDecimal amount = (FieldSelections.isSelected("amount", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("amount"))) ? new BigDecimal(cursor.getString(columsCount)) : null;
        final Integer maxCourse = (FieldSelections.isSelected("maxCourse", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("maxCourse"))) ? CursorLongs.getInt(cursor, "maxCourse") : null;
        final String idCoverCharge = (FieldSelections.isSelected("idCoverCharge", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("idCoverCharge"))) ? cursor.getString(columsCount) : null;
        final String idTable = (FieldSelections.isSelected("idTable", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("idTable"))) ? cursor.getString(columsCount) : null;
        final Integer waitCourse = (FieldSelections.isSelected("waitCourse", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("waitCourse"))) ? CursorLongs.getInt(cursor, "waitCourse") : null;
        final Integer tranches = (FieldSelections.isSelected("tranches", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("tranches"))) ? CursorLongs.getInt(cursor, "tranches") : null;
        final Integer paidCovers = (FieldSelections.isSelected("paidCovers", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("paidCovers"))) ? CursorLongs.getInt(cursor, "paidCovers") : null;
        final Integer paidTranches = (FieldSelections.isSelected("paidTranches", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("paidTranches"))) ? CursorLongs.getInt(cursor, "paidTranches") : null;
        final String idOrderSummary = (FieldSelections.isSelected("idOrderSummary", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("idOrderSummary"))) ? cursor.getString(columsCount) : null;
        final BigDecimal paidAmount = (FieldSelections.isSelected("paidAmount", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("paidAmount"))) ? new BigDecimal(cursor.getString(columsCount)) : null;
        final String idSalesMode = (FieldSelections.isSelected("idSalesMode", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("idSalesMode"))) ? cursor.getString(columsCount) : null;
        final Integer nextMenuNumber = (FieldSelections.isSelected("nextMenuNumber", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("nextMenuNumber"))) ? CursorLongs.getInt(cursor, "nextMenuNumber") : null;
        final String idOrderLock = (FieldSelections.isSelected("idOrderLock", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("idOrderLock"))) ? cursor.getString(columsCount) : null;
        final String idCollectorUser = (FieldSelections.isSelected("idCollectorUser", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("idCollectorUser"))) ? cursor.getString(columsCount) : null;
        final String code = (FieldSelections.isSelected("code", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("code"))) ? cursor.getString(columsCount) : null;
        final String paymentEmail = (FieldSelections.isSelected("paymentEmail", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("paymentEmail"))) ? cursor.getString(columsCount) : null;
        final String paymentDocumentType = (FieldSelections.isSelected("paymentDocumentType", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("paymentDocumentType"))) ? cursor.getString(columsCount) : null;
        // Booleans are stored as integers: any non-zero value is true and 0 is false.
        final Boolean postponedProduction = (FieldSelections.isSelected("postponedProduction", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("postponedProduction"))) ? (cursor.getInt(columsCount) != 0) : null;
        final BigDecimal variation = (FieldSelections.isSelected("variation", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("variation"))) ? new BigDecimal(cursor.getString(columsCount)) : null;
        // The stored text must match a DAOVariationType constant name exactly, otherwise valueOf
        // throws IllegalArgumentException.
        final DAOVariationType variationType = (FieldSelections.isSelected("variationType", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("variationType"))) ? DAOVariationType.valueOf(cursor.getString(columsCount)) : null;
        final BigDecimal percentageVariation = (FieldSelections.isSelected("percentageVariation", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("percentageVariation"))) ? new BigDecimal(cursor.getString(columsCount)) : null;
        final String idPresetVariation = (FieldSelections.isSelected("idPresetVariation", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("idPresetVariation"))) ? cursor.getString(columsCount) : null;
        final String idReservation = (FieldSelections.isSelected("idReservation", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("idReservation"))) ? cursor.getString(columsCount) : null;
        final String idCustomer = (FieldSelections.isSelected("idCustomer", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("idCustomer"))) ? cursor.getString(columsCount) : null;
        final String idOrganization = (FieldSelections.isSelected("idOrganization", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("idOrganization"))) ? cursor.getString(columsCount) : null;
        // Unlike the Integer fields, clock is read as a Long through CursorLongs.getLong.
        final Long clock = (FieldSelections.isSelected("clock", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("clock"))) ? CursorLongs.getLong(cursor, "clock") : null;
        final Date lastUpdate = (FieldSelections.isSelected("lastUpdate", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("lastUpdate"))) ? new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
        final Boolean live = (FieldSelections.isSelected("live", fieldSelection) && !cursor.isNull(columsCount = cursor.getColumnIndex("live"))) ? (cursor.getInt(columsCount) != 0) : null;
        // The argument order must match the DAOOrderImpl constructor position by position; since
        // several neighbouring parameters share a type, a swap would still compile.
        return new DAOOrderImpl(id, seatsBusy, currentCourse, idUser, openingTime, lastServiceTime, status, orderTicketStatus, note, amount, maxCourse, idCoverCharge, idTable, waitCourse, tranches, paidCovers, paidTranches, idOrderSummary, paidAmount, idSalesMode, nextMenuNumber, idOrderLock, idCollectorUser, code, paymentEmail, paymentDocumentType, postponedProduction, variation, variationType, percentageVariation, idPresetVariation, idReservation, idCustomer, idOrganization, clock, lastUpdate, live);
    }
    
    /**
     * Returns the projection for the query as quoted, table-qualified column names. The id column
     * always comes first and every other column follows only when its field is selected, in the
     * same fixed order as the fields in readOrder.
     */
    public final String[] columnsFor(final FieldSelection fieldSelection) {
        // The id column is added without a check so that readOrder can always read the id.
        final LinkedList<String> result = l_2.columnListOf("table_order.\"id\"");
        // Each field name tested here must equal the column name inside the quotes and the name
        // readOrder tests, since all three must agree for a value to be read.
        if (FieldSelections.isSelected("seatsBusy", fieldSelection)) {
            result.add("table_order.\"seatsBusy\"");
        }
        if (FieldSelections.isSelected("currentCourse", fieldSelection)) {
            result.add("table_order.\"currentCourse\"");
        }
        if (FieldSelections.isSelected("idUser", fieldSelection)) {
            result.add("table_order.\"idUser\"");
        }
        if (FieldSelections.isSelected("openingTime", fieldSelection)) {
            result.add("table_order.\"openingTime\"");
        }
        if (FieldSelections.isSelected("lastServiceTime", fieldSelection)) {
            result.add("table_order.\"lastServiceTime\"");
        }
        if (FieldSelections.isSelected("status", fieldSelection)) {
            result.add("table_order.\"status\"");
        }
        if (FieldSelections.isSelected("orderTicketStatus", fieldSelection)) {
            result.add("table_order.\"orderTicketStatus\"");
        }
        if (FieldSelections.isSelected("note", fieldSelection)) {
            result.add("table_order.\"note\"");
        }
        if (FieldSelections.isSelected("amount", fieldSelection)) {
            result.add("table_order.\"amount\"");
        }
        if (FieldSelections.isSelected("maxCourse", fieldSelection)) {
            result.add("table_order.\"maxCourse\"");
        }
        if (FieldSelections.isSelected("idCoverCharge", fieldSelection)) {
            result.add("table_order.\"idCoverCharge\"");
        }
        if (FieldSelections.isSelected("idTable", fieldSelection)) {
            result.add("table_order.\"idTable\"");
        }
        if (FieldSelections.isSelected("waitCourse", fieldSelection)) {
            result.add("table_order.\"waitCourse\"");
        }
        if (FieldSelections.isSelected("tranches", fieldSelection)) {
            result.add("table_order.\"tranches\"");
        }
        if (FieldSelections.isSelected("paidCovers", fieldSelection)) {
            result.add("table_order.\"paidCovers\"");
        }
        if (FieldSelections.isSelected("paidTranches", fieldSelection)) {
            result.add("table_order.\"paidTranches\"");
        }
        if (FieldSelections.isSelected("idOrderSummary", fieldSelection)) {
            result.add("table_order.\"idOrderSummary\"");
        }
        if (FieldSelections.isSelected("paidAmount", fieldSelection)) {
            result.add("table_order.\"paidAmount\"");
        }
        if (FieldSelections.isSelected("idSalesMode", fieldSelection)) {
            result.add("table_order.\"idSalesMode\"");
        }
        if (FieldSelections.isSelected("nextMenuNumber", fieldSelection)) {
            result.add("table_order.\"nextMenuNumber\"");
        }
        if (FieldSelections.isSelected("idOrderLock", fieldSelection)) {
            result.add("table_order.\"idOrderLock\"");
        }
        if (FieldSelections.isSelected("idCollectorUser", fieldSelection)) {
            result.add("table_order.\"idCollectorUser\"");
        }
        if (FieldSelections.isSelected("code", fieldSelection)) {
            result.add("table_order.\"code\"");
        }
        if (FieldSelections.isSelected("paymentEmail", fieldSelection)) {
            result.add("table_order.\"paymentEmail\"");
        }
        if (FieldSelections.isSelected("paymentDocumentType", fieldSelection)) {
            result.add("table_order.\"paymentDocumentType\"");
        }
        if (FieldSelections.isSelected("postponedProduction", fieldSelection)) {
            result.add("table_order.\"postponedProduction\"");
        }
        if (FieldSelections.isSelected("variation", fieldSelection)) {
            result.add("table_order.\"variation\"");
        }
        if (FieldSelections.isSelected("variationType", fieldSelection)) {
            result.add("table_order.\"variationType\"");
        }
        if (FieldSelections.isSelected("percentageVariation", fieldSelection)) {
            result.add("table_order.\"percentageVariation\"");
        }
        if (FieldSelections.isSelected("idPresetVariation", fieldSelection)) {
            result.add("table_order.\"idPresetVariation\"");
        }
        if (FieldSelections.isSelected("idReservation", fieldSelection)) {
            result.add("table_order.\"idReservation\"");
        }
        if (FieldSelections.isSelected("idCustomer", fieldSelection)) {
            result.add("table_order.\"idCustomer\"");
        }
        if (FieldSelections.isSelected("idOrganization", fieldSelection)) {
            result.add("table_order.\"idOrganization\"");
        }
        if (FieldSelections.isSelected("clock", fieldSelection)) {
            result.add("table_order.\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            result.add("table_order.\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fieldSelection)) {
            result.add("table_order.\"live\"");
        }
        // An array sized to the list, filled in the order the columns were added.
        return result.toArray(new String[result.size()]);
    }
    
    /**
     * Turns the sort order into ORDER BY text with one table-qualified column per key, in the
     * order keySet returns the keys. Only the Integer value -1 adds DESC; any other value,
     * including the Long -1, leaves that column ascending. For example, keys status with 1 and
     * then clock with -1 give table_order."status", table_order."clock" DESC. A null or empty sort
     * order gives an empty string.
     */
    public final String buildOrderBy(final SortOrder sortOrder) {
        String result = "";
        if ((sortOrder != null) && (sortOrder.size() > 0)) {
            boolean first = true;
            for (final String entry : sortOrder.keySet()) {
                // The separator goes before every key except the first, so the text never starts
                // or ends with a comma.
                if (!first) {
                    result = l_2.concat(result, ", ");
                }
                result = a_2.concat(result, "table_order.\"", entry, "\"");
                if ((sortOrder.get(entry) instanceof Integer) && (sortOrder.get(entry).equals(-1))) {
                    result = l_2.concat(result, " DESC");
                }
                first = false;
            }
        }
        return result;
    }
    
    /**
     * Builds the WHERE text and its bind values from the filter. Each non-null filter part adds
     * one condition joined with AND, in a fixed order, and each value is passed as a ? placeholder
     * with its text in selectionArgs, in the order the placeholders appear. A null or empty filter
     * gives an empty selection with no arguments. For example, two ids plus live give
     * table_order."id" IN (?,?) AND table_order."live" = ?, with the two ids followed by the live
     * value as arguments.
     */
    public final WhereClause buildWhere(final OrderFilter2 filter) {
        // Bind values in placeholder order; handle turns this list into the selectionArgs array.
        final List<String> selectionArgs = new LinkedList<String>();
        String selection = "";
        if ((filter != null) && !filter.isEmpty()) {
            // True once any condition has been written, so the next condition is preceded by AND
            // and the first one is not.
            boolean and = false;
            // A null array means no condition on ids, while an empty array is handled separately
            // below.
            if (filter.ids != null) {
                if (filter.ids.length != 0) {
                    selection = l_2.concat(selection, "table_order.\"id\" IN (");
                    // each step adds the current value to the arguments and returns the next index
                    for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], selectionArgs, i, 1)) {
                        if (i > 0) {
                            selection = l_2.concat(selection, ",");
                        }
                        selection = l_2.concat(selection, "?");
                    }
                    selection = l_2.concat(selection, ")");
                } else {
                    // An empty id list writes the always-false 0=1, so the query matches no rows
                    // instead of producing an invalid IN () list.
                    selection = l_2.concat(selection, "0=1");
                }
                and = true;
            }
            // The table, cover table, cover charge, order lock, code and status lists follow the
            // same rules as ids: null adds nothing, empty adds 0=1, otherwise one placeholder per
            // value.
            if (filter.idTables != null) {
                if (and) {
                    selection = l_2.concat(selection, " AND ");
                }
                if (filter.idTables.length != 0) {
                    selection = l_2.concat(selection, "table_order.\"idTable\" IN (");
                    for (int i = 0; i < filter.idTables.length; i = o0_2.addBindArg(filter.idTables[i], selectionArgs, i, 1)) {
                        if (i > 0) {
                            selection = l_2.concat(selection, ",");
                        }
                        selection = l_2.concat(selection, "?");
                    }
                    selection = l_2.concat(selection, ")");
                } else {
                    selection = l_2.concat(selection, "0=1");
                }
                and = true;
            }
            if (filter.idCoverTables != null) {
                if (and) {
                    selection = l_2.concat(selection, " AND ");
                }
                if (filter.idCoverTables.length != 0) {
                    selection = l_2.concat(selection, "table_order.\"idCoverTable\" IN (");
                    for (int i = 0; i < filter.idCoverTables.length; i = o0_2.addBindArg(filter.idCoverTables[i], selectionArgs, i, 1)) {
                        if (i > 0) {
                            selection = l_2.concat(selection, ",");
                        }
                        selection = l_2.concat(selection, "?");
                    }
                    selection = l_2.concat(selection, ")");
                } else {
                    selection = l_2.concat(selection, "0=1");
                }
                and = true;
            }
            if (filter.idCoverCharges != null) {
                if (and) {
                    selection = l_2.concat(selection, " AND ");
                }
                if (filter.idCoverCharges.length != 0) {
                    selection = l_2.concat(selection, "table_order.\"idCoverCharge\" IN (");
                    for (int i = 0; i < filter.idCoverCharges.length; i = o0_2.addBindArg(filter.idCoverCharges[i], selectionArgs, i, 1)) {
                        if (i > 0) {
                            selection = l_2.concat(selection, ",");
                        }
                        selection = l_2.concat(selection, "?");
                    }
                    selection = l_2.concat(selection, ")");
                } else {
                    selection = l_2.concat(selection, "0=1");
                }
                and = true;
            }
            // Both clockGreaterThan and clockAfter write a strict greater-than test on clock, so
            // setting both adds two conditions and two arguments.
            if (filter.clockGreaterThan != null) {
                if (and) {
                    selection = l_2.concat(selection, " AND ");
                }
                selection = l_2.concat(selection, "table_order.\"clock\" > ?");
                // The clock value is bound as its String.valueOf text.
                selectionArgs.add(String.valueOf(filter.clockGreaterThan));
                and = true;
            }
            if (filter.clockAfter != null) {
                if (and) {
                    selection = l_2.concat(selection, " AND ");
                }
                selection = l_2.concat(selection, "table_order.\"clock\" > ?");
                selectionArgs.add(String.valueOf(filter.clockAfter));
                and = true;
            }
            // The upper bound is inclusive, so with clockGreaterThan 10 and clockUpTo 20 the rows
            // with clock 11 through 20 match.
            if (filter.clockUpTo != null) {
                if (and) {
                    selection = l_2.concat(selection, " AND ");
                }
                selection = l_2.concat(selection, "table_order.\"clock\" <= ?");
                selectionArgs.add(String.valueOf(filter.clockUpTo));
                and = true;
            }
            if (filter.clockEquals != null) {
                if (and) {
                    selection = l_2.concat(selection, " AND ");
                }
                selection = l_2.concat(selection, "table_order.\"clock\" = ?");
                selectionArgs.add(String.valueOf(filter.clockEquals));
                and = true;
            }
            // The boolean is bound through BindArgs.addBooleanArg, which adds a value to
            // selectionArgs after the live placeholder.
            if (filter.live != null) {
                if (and) {
                    selection = l_2.concat(selection, " AND ");
                }
                selection = l_2.concat(selection, "table_order.\"live\" = ?");
                BindArgs.addBooleanArg(filter.live, selectionArgs);
                and = true;
            }
            if (filter.idOrderLocks != null) {
                if (and) {
                    selection = l_2.concat(selection, " AND ");
                }
                if (filter.idOrderLocks.length != 0) {
                    selection = l_2.concat(selection, "table_order.\"idOrderLock\" IN (");
                    for (int i = 0; i < filter.idOrderLocks.length; i = o0_2.addBindArg(filter.idOrderLocks[i], selectionArgs, i, 1)) {
                        if (i > 0) {
                            selection = l_2.concat(selection, ",");
                        }
                        selection = l_2.concat(selection, "?");
                    }
                    selection = l_2.concat(selection, ")");
                } else {
                    selection = l_2.concat(selection, "0=1");
                }
                and = true;
            }
            // Only a true value adds the condition; false and null both leave orders with any
            // table unfiltered.
            if ((filter.withoutTable != null) && filter.withoutTable) {
                if (and) {
                    selection = l_2.concat(selection, " AND ");
                }
                // This condition has no placeholder, so it adds no argument.
                selection = l_2.concat(selection, "table_order.\"idTable\" IS NULL");
                and = true;
            }
            if (filter.codes != null) {
                if (and) {
                    selection = l_2.concat(selection, " AND ");
                }
                if (filter.codes.length != 0) {
                    selection = l_2.concat(selection, "table_order.\"code\" IN (");
                    for (int i = 0; i < filter.codes.length; i = o0_2.addBindArg(filter.codes[i], selectionArgs, i, 1)) {
                        if (i > 0) {
                            selection = l_2.concat(selection, ",");
                        }
                        selection = l_2.concat(selection, "?");
                    }
                    selection = l_2.concat(selection, ")");
                } else {
                    selection = l_2.concat(selection, "0=1");
                }
                and = true;
            }
            // Status is the last condition written, so nothing later reads the AND flag after it.
            if (filter.statuses != null) {
                if (and) {
                    selection = l_2.concat(selection, " AND ");
                }
                if (filter.statuses.length != 0) {
                    selection = l_2.concat(selection, "table_order.\"status\" IN (");
                    for (int i = 0; i < filter.statuses.length; i = o0_2.addBindArg(filter.statuses[i], selectionArgs, i, 1)) {
                        if (i > 0) {
                            selection = l_2.concat(selection, ",");
                        }
                        selection = l_2.concat(selection, "?");
                    }
                    selection = l_2.concat(selection, ")");
                } else {
                    selection = l_2.concat(selection, "0=1");
                }
            }
        }
        // The selection text and its argument list are returned together so that the order of the
        // values stays matched to the placeholders.
        return new WhereClause(selection, selectionArgs, 0);
    }
    
    // Creates a date formatter that is never used.
    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }
}
