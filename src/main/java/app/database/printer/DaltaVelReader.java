/*
 * Reads payment_printer_map rows into DAODaltaVel objects for DaltaVelFinder. find checks the
 * paging arguments, then gets the projection from columns, the selection from buildWhereClause and
 * the ordering from orderBy. It runs one query and passes each kept row to fromCursor. columns and
 * fromCursor consult the same FieldSelection, so only requested columns are read back and
 * unrequested fields stay null.
 */
package app.database.printer;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOPaymentType;
import com.torvifen.fenlevia.dal.printer.entity.DAODaltaVel;
import com.torvifen.fenlevia.dal.printer.entity.impl.DAODaltaVelImpl;

import filter.DaltaVelFilter;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import daltavel.DaltaVelFinder;

import paging.PagedResult;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class DaltaVelReader implements DaltaVelFinder {
    public static final String TAG = "SQLITE_RETRIEVE";
    public final SQLiteDatabase database;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public DaltaVelReader(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Converts the cursor's current row without moving the cursor. id is always read, because
     * columns always requests it. Every other field is read only when selected, and comes back
     * null both when it was not selected and when it is stored as NULL. A field added here also
     * needs its column added in columns.
     */
    public static DAODaltaVelImpl fromCursor(Cursor c, FieldSelection fieldSelection) {
        final String daltaVel_id;
        // isNull is checked before each read so that, for the numeric and boolean columns below,
        // NULL stays distinct from the 0 that getLong or getInt would return.
        if (c.isNull(c.getColumnIndex("id"))) daltaVel_id = null;
        else daltaVel_id = c.getString(c.getColumnIndex("id"));
        final String idPrinter;
        if (FieldSelections.isSelected("idPrinter", fieldSelection)) {
            if (c.isNull(c.getColumnIndex("idPrinter"))) idPrinter = null;
            else idPrinter = c.getString(c.getColumnIndex("idPrinter"));
        } else idPrinter = null;
        final DAOPaymentType paymentType;
        if (FieldSelections.isSelected("paymentType", fieldSelection)) {
            // The stored text is matched to a constant by name, pairing with the toString value
            // the writer stores. If valueOf rejects the text, find wraps the failure in a
            // DataAccessException.
            if (c.isNull(c.getColumnIndex("paymentType"))) paymentType = null;
            else paymentType = DAOPaymentType.valueOf(c.getString(c.getColumnIndex("paymentType")));
        } else paymentType = null;
        final String idCustomPayment;
        if (FieldSelections.isSelected("idCustomPayment", fieldSelection)) {
            if (c.isNull(c.getColumnIndex("idCustomPayment"))) idCustomPayment = null;
            else idCustomPayment = c.getString(c.getColumnIndex("idCustomPayment"));
        } else idCustomPayment = null;
        final String value;
        if (FieldSelections.isSelected("value", fieldSelection)) {
            if (c.isNull(c.getColumnIndex("value"))) value = null;
            else value = c.getString(c.getColumnIndex("value"));
        } else value = null;
        final Long clock;
        if (FieldSelections.isSelected("clock", fieldSelection)) {
            if (c.isNull(c.getColumnIndex("clock"))) clock = null;
            else clock = android.support.v4.media.CursorLongs.getLong(c, "clock");
        } else clock = null;
        final Date lastUpdate;
        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            // The writer stores lastUpdate as getTime()/1000, in whole seconds, so 1700000000999
            // ms is written as 1700000000. Here the value is read through getScaledLong with a
            // factor of 1000 before it becomes a Date.
            if (c.isNull(c.getColumnIndex("lastUpdate"))) lastUpdate = null;
            else lastUpdate = new Date(Long.valueOf(android.support.v4.media.CursorDates.getScaledLong(c, "lastUpdate", 1000L)));
        } else lastUpdate = null;
        final Boolean live;
        if (FieldSelections.isSelected("live", fieldSelection)) {
            if (c.isNull(c.getColumnIndex("live"))) live = null;
            else live = c.getInt(c.getColumnIndex("live")) != 0;
        } else live = null;
        DAODaltaVelImpl ret = new DAODaltaVelImpl(clock, lastUpdate, live);
        ret.id = daltaVel_id;
        ret.idPrinter = idPrinter;
        ret.paymentType = paymentType;
        ret.idCustomPayment = idCustomPayment;
        ret.value = value;
        return ret;
    }

    /**
     * Returns one page plus the count of all matches. start is a zero-based offset, with null
     * meaning 0, and limit is a page size, with null meaning everything from start onward. A
     * negative start or a limit of zero or less throws before any query runs. Paging happens in
     * Java over the full cursor, so total always counts every match: 10 matches with start 2 and
     * limit 3 give total 10 and rows 2 to 4.
     */
    @Override
    public final PagedResult find(Integer start, Integer limit, FieldSelection fieldSelection, SortOrder sortOrder, DaltaVelFilter filter) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;
        try {
            int startInt;
            if (start == null) startInt = 0;
            else {
                if (start < 0) throw new DataAccessException("Invalid start parameter!");
                startInt = start;
            }
            final int limitInt;
            // 0 serves as the internal no-limit marker, which is why an explicit limit of 0 is
            // rejected above.
            if (limit == null) limitInt = 0;
            else {
                if (limit <= 0) throw new DataAccessException("Invalid limit parameter!");
                limitInt = limit;
            }
            final String[] columns = columns(fieldSelection);
            final WhereClause whereClause = buildWhereClause(filter);
            final String selection = whereClause.selection;
            final List<String> selectionArgs = whereClause.args;
            final String orderBy = orderBy(sortOrder);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", selection);
                String.format("orderBy: %s", orderBy);
            }
            // No LIMIT or OFFSET is sent to SQL. selectionArgs keep the same order as the ?
            // placeholders built by buildWhereClause.
            cursor = database.query("payment_printer_map", columns, selection, selectionArgs.toArray(new String[selectionArgs.size()]), null, null, orderBy);
            final int total = cursor.getCount();

            cursor.moveToFirst();
            ArrayList<DAODaltaVel> ret = new ArrayList<>(limitInt == 0 ? total : limitInt);

            try {
                // end caps the number of kept rows, not the row index. With no limit it equals
                // total, which ret cannot exceed, so the loop runs until the cursor is exhausted.
                final int end = limitInt == 0 ? total : limitInt;
                int row = 0;
                while (!cursor.isAfterLast() && ret.size() < end) {
                    // Rows before startInt are passed over without being converted. row counts
                    // every visited row, while ret.size() counts only the kept ones.
                    if (row >= startInt) ret.add(fromCursor(cursor, fieldSelection));
                    row++;
                    cursor.moveToNext();
                }
                cursor.close();

                return new PagedResult(total, ret);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (cursor != null) cursor.close();
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    public final String[] columns(FieldSelection fieldSelection) {
        LinkedList<String> ret = l_2.columnListOf("payment_printer_map.\"id\"");
        if (FieldSelections.isSelected("idPrinter", fieldSelection)) ret.add("payment_printer_map.\"idPrinter\"");
        if (FieldSelections.isSelected("paymentType", fieldSelection)) ret.add("payment_printer_map.\"paymentType\"");
        if (FieldSelections.isSelected("idCustomPayment", fieldSelection)) ret.add("payment_printer_map.\"idCustomPayment\"");
        if (FieldSelections.isSelected("value", fieldSelection)) ret.add("payment_printer_map.\"value\"");
        if (FieldSelections.isSelected("clock", fieldSelection)) ret.add("payment_printer_map.\"clock\"");
        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) ret.add("payment_printer_map.\"lastUpdate\"");
        if (FieldSelections.isSelected("live", fieldSelection)) ret.add("payment_printer_map.\"live\"");
        return ret.toArray(new String[ret.size()]);
    }

    /**
     * Builds the ORDER BY text with one quoted, table-qualified column per key, in the key set's
     * iteration order. Only the Integer -1 makes a column descending; any other value, a Long -1
     * included, leaves it ascending. clock→-1 followed by id→1 gives payment_printer_map."clock"
     * DESC, payment_printer_map."id". Null or empty input gives an empty string, and the query
     * then has no ordering.
     */
    public final String orderBy(SortOrder sortOrder) {
        String ret = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            boolean firstAdded = true;
            for (String row : sortOrder.keySet()) {
                if (!firstAdded) ret += ", ";
                ret += "payment_printer_map." + "\"" + row + "\"";
                if (sortOrder.get(row) instanceof Integer && sortOrder.get(row).equals(-1))
                    ret += " DESC";
                firstAdded = false;
            }
        }
        return ret;
    }

    /**
     * Joins the set filter fields into table-qualified conditions with AND, in a fixed order. Each
     * bind argument is appended together with its ? so the positions match. idPrinter P1 plus
     * toClock 50 give payment_printer_map."idPrinter" = ? AND payment_printer_map."clock" <= ?
     * with arguments [P1, 50]. A null or empty filter gives an empty selection, so every row
     * matches.
     */
    public final WhereClause buildWhereClause(DaltaVelFilter filter) {
        LinkedList<String> whereArgs = new LinkedList<>();
        String where = "";
        if (filter != null && !filter.isEmpty()) {
            boolean firstAdded = false;
            if (filter.id != null) {
                whereArgs.add(String.valueOf(filter.id));
                where = "payment_printer_map.\"id\" = ?";
                firstAdded = true;
            }
            if (filter.idPrinter != null) {
                if (firstAdded) where += " AND ";
                where += "payment_printer_map.\"idPrinter\" = ?";
                whereArgs.add(String.valueOf(filter.idPrinter));
                firstAdded = true;
            }
            if (filter.paymentType != null) {
                if (firstAdded) where += " AND ";
                where += "payment_printer_map.\"paymentType\" = ?";
                whereArgs.add(String.valueOf(filter.paymentType));
                firstAdded = true;
            }
            if (filter.idCustomPayment != null) {
                if (firstAdded) where += " AND ";
                where += "payment_printer_map.\"idCustomPayment\" = ?";
                whereArgs.add(String.valueOf(filter.idCustomPayment));
                firstAdded = true;
            }
            if (filter.clockGreaterThan != null) {
                if (firstAdded) where += " AND ";
                where += "payment_printer_map.\"clock\" > ?";
                whereArgs.add(String.valueOf(filter.clockGreaterThan));
                firstAdded = true;
            }
            if (filter.fromClock != null) {
                if (firstAdded) where += " AND ";
                where += "payment_printer_map.\"clock\" > ?";
                whereArgs.add(String.valueOf(filter.fromClock));
                firstAdded = true;
            }
            // toClock is an inclusive upper bound, while clockGreaterThan and fromClock are
            // exclusive. With fromClock 10 and toClock 20, a row with clock 20 matches and one
            // with clock 10 does not.
            if (filter.toClock != null) {
                if (firstAdded) where += " AND ";
                where += "payment_printer_map.\"clock\" <= ?";
                whereArgs.add(String.valueOf(filter.toClock));
                firstAdded = true;
            }
            if (filter.clock != null) {
                if (firstAdded) where += " AND ";
                where += "payment_printer_map.\"clock\" = ?";
                whereArgs.add(String.valueOf(filter.clock));
                firstAdded = true;
            }
            if (filter.live != null) {
                if (firstAdded) where += " AND ";
                where += "payment_printer_map.\"live\" = ?";
                BindArgs.addBooleanArg(filter.live, whereArgs);
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }
}
