/*
 * Reads rows of the SQLite table "table_work_shift" and turns them into DAOWorkShiftImpl objects,
 * one page at a time. execute checks start and limit, then builds the query from three helpers:
 * columnNames gives the projection, buildWhere gives a selection with ? placeholders and its
 * arguments, and orderByClause gives the sort. It runs one query and walks the cursor, passing
 * each row inside the requested window to fromCursor. The same FieldSelection drives both
 * columnNames and fromCursor, so a field is read only if it was also projected. The static
 * dateFormat is shared by every parse of the text datetime columns.
 */
package app.cashflow;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.cash.flow.entity.impl.DAOWorkShiftImpl;

import paging.PagedResult;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import app.selection.ImageSelection;

import service2.PagedServiceCall;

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

/**
 * Paged read service over one table, holding only the database handle it was built with; each
 * execute call creates and closes its own cursor.
 */
public final class WorkShiftSqliteDao implements PagedServiceCall {

    /**
     * Used only as the tag for Log.isLoggable checks inside execute.
     */
    public static final String TAG = "SQLITE_RETRIEVE";
    /**
     * Millisecond pattern with a literal T and no zone field, so parsed values are read in the
     * JVM's default time zone; SimpleDateFormat keeps mutable state, so this single static
     * instance must not be used by several threads at once.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Supplied by the caller; this class only queries it and never opens or closes it.
     */
    public final SQLiteDatabase database;

    public WorkShiftSqliteDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Maps the row the cursor currently points at; id is always read, and every other field is
     * read only when it is selected and its column is non-null, otherwise it stays null. Each
     * selected field must be among the cursor's columns, which holds when the query used
     * columnNames with the same FieldSelection.
     */
    public static DAOWorkShiftImpl fromCursor(Cursor cursor, FieldSelection fieldSelection) {
        String id = (cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id")));
        // The stored number goes through CursorDates.getScaledLong with a factor of 1000 and
        // becomes the Date's millisecond value; lastUpdate and endDate are read the same way.
        Date startDate = FieldSelections.isSelected("startDate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("startDate"))
            ? new Date(CursorDates.getScaledLong(cursor, "startDate", 1L * 1000L)) : null;

        // Stored as text in the dateFormat pattern; if the text fails to parse, the field stays
        // null and the row is still returned.
        Date startDatetime = null;
        if (FieldSelections.isSelected("startDatetime", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("startDatetime"))) {
            String dateStr = cursor.getString(cursor.getColumnIndex("startDatetime"));
            try {
                startDatetime = dateFormat.parse(dateStr);
            } catch (ParseException e) {}
        }

        Date endDate = FieldSelections.isSelected("endDate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("endDate"))
            ? new Date(CursorDates.getScaledLong(cursor, "endDate", 1L * 1000L)) : null;

        Date endDatetime = null;
        if (FieldSelections.isSelected("endDatetime", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("endDatetime"))) {
            String dateStr = cursor.getString(cursor.getColumnIndex("endDatetime"));
            try {
                endDatetime = dateFormat.parse(dateStr);
            } catch (ParseException e) {}
        }

        // Amounts are read as strings so the BigDecimal comes from the exact stored text, then
        // forced to five decimals with HALF_UP: "12.345678" becomes 12.34568 and "7" becomes
        // 7.00000. Non-numeric text throws NumberFormatException, which execute wraps in a
        // DataAccessException.
        BigDecimal computedStartCashAmount = FieldSelections.isSelected("computedStartCashAmount", fieldSelection) && !cursor.isNull(
            cursor.getColumnIndex("computedStartCashAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("computedStartCashAmount"))).
            setScale(5, RoundingMode.HALF_UP) : null;
        BigDecimal startCashAmount = FieldSelections.isSelected("startCashAmount", fieldSelection) && !cursor.isNull(
            cursor.getColumnIndex("startCashAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("startCashAmount"))).setScale(5, RoundingMode.HALF_UP) : null;

        BigDecimal computedEndCashAmount = FieldSelections.isSelected("computedEndCashAmount", fieldSelection) && !cursor.isNull(
            cursor.getColumnIndex("computedEndCashAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("computedEndCashAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
        BigDecimal endCashAmount = FieldSelections.isSelected("endCashAmount", fieldSelection) && !cursor.isNull(
            cursor.getColumnIndex("endCashAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("endCashAmount"))).setScale(5, RoundingMode.HALF_UP) : null;

        String idStartUser = FieldSelections.isSelected("idStartUser", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idStartUser")) ? cursor.getString(
            cursor.getColumnIndex("idStartUser")) : null;
        String idEndUser = FieldSelections.isSelected("idEndUser", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idEndUser")) ? cursor.getString(
            cursor.getColumnIndex("idEndUser")) : null;
        String idReconciliation = FieldSelections.isSelected("idReconciliation", fieldSelection) && !cursor.isNull(
            cursor.getColumnIndex("idReconciliation")) ? cursor.getString(cursor.getColumnIndex("idReconciliation")) : null;

        String note = FieldSelections.isSelected("note", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("note")) ? cursor.getString(
            cursor.getColumnIndex("note")) : null;

        // Long columns are read by name through CursorLongs.getLong; the null check above keeps a
        // NULL column as null rather than a number.
        Long idDevice = FieldSelections.isSelected("idDevice", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idDevice")) ? CursorLongs.getLong(cursor,
            "idDevice") : null;
        Long clock = FieldSelections.isSelected("clock", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("clock")) ? CursorLongs.getLong(cursor, "clock") : null;
        Date lastUpdate = FieldSelections.isSelected("lastUpdate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new Date(CursorDates.getScaledLong(cursor,
            "lastUpdate", 1L * 1000L)) : null;
        // Stored as an integer; 0 gives false and any other value gives true.
        Boolean live = FieldSelections.isSelected("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live")) ? (cursor.getInt(cursor.getColumnIndex("live")) != 0) : null;

        // clock, lastUpdate and live go through the constructor; every other field is assigned
        // directly afterwards.
        DAOWorkShiftImpl workShift = new DAOWorkShiftImpl(clock, lastUpdate, live);
        workShift.id = id;
        workShift.startDate = startDate;
        workShift.startDatetime = startDatetime;
        workShift.endDate = endDate;
        workShift.endDatetime = endDatetime;
        workShift.computedStartCashAmount = computedStartCashAmount;
        workShift.startCashAmount = startCashAmount;
        workShift.computedEndCashAmount = computedEndCashAmount;
        workShift.endCashAmount = endCashAmount;
        workShift.idStartUser = idStartUser;
        workShift.idEndUser = idEndUser;
        workShift.idReconciliation = idReconciliation;
        workShift.note = note;
        workShift.idDevice = idDevice;
        return workShift;

    }

    /**
     * Pages in Java rather than in SQL: the query returns every matching row, rows before start
     * are skipped, and at most limit rows are mapped. A null start means 0 and a null limit means
     * no cap. The count in PagedResult is the total number of matching rows, not the page size.
     * Example: 25 matches, start 10, limit 5 gives rows 10 to 14 and PagedResult(25, five items).
     * A start past the end gives an empty list with the same total.
     */
    @Override
    public PagedResult execute(Integer start, Integer limit, FieldSelection fieldSelection, SortOrder sortOrder, ImageSelection filter)
        throws DataAccessException {

        long time;
        PagedResult items = null;
        Cursor cursor = null;
        time = System.currentTimeMillis();
        try {
            // The checks sit inside the try so the finally block runs on every path; no cursor
            // exists yet at this point.
            if (start == null) {
                start = 0;
            } else if (start < 0) {
                throw new DataAccessException("Invalid start parameter!");
            }
            if (limit != null && limit <= 0) {
                throw new DataAccessException("Invalid limit parameter!");
            }
            String[] columns = this.columnNames(fieldSelection);
            WhereClause whereClause = this.buildWhere(filter);
            String where = whereClause.selection;
            // The array keeps the order of args, which must match the order of the ? placeholders
            // in where.
            String[] whereArguments = whereClause.args.toArray(new String[whereClause.args.size()]);
            String orderBy = this.orderByClause(sortOrder);
            if (Log.isLoggable(WorkShiftSqliteDao.TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }
            // No LIMIT or OFFSET is passed, so the cursor holds every matching row and getCount
            // below is the full total.
            cursor = this.database.query("table_work_shift", columns, where, whereArguments, null, null, orderBy);
            int count = cursor.getCount();
            int pos = 0;
            cursor.moveToFirst();
            // With no limit the capacity and the loop bound both become count, so every row from
            // start onward is collected.
            List<DAOWorkShiftImpl> workShiftList = new ArrayList<DAOWorkShiftImpl>((limit == null ? count : limit));
            try {
                // The loop stops at the end of the cursor or when the page is full; pos counts
                // every visited row, skipped or kept, so it always equals the cursor position.
                while (!cursor.isAfterLast() && workShiftList.size() < (limit == null ? count : limit)) {
                    // rows before the start offset are skipped
                    if (pos >= start) {
                        workShiftList.add(
                            WorkShiftSqliteDao.fromCursor(cursor, fieldSelection)
                        );
                    }
                    pos++;
                    cursor.moveToNext();
                }
                cursor.close();
                items = new PagedResult(count, workShiftList);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            // Closes the cursor when the query succeeded but building or reading failed; it stays
            // null if the query itself threw.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(WorkShiftSqliteDao.TAG, Log.INFO)) {
                time = System.currentTimeMillis() - time;
            }
        }
        // items is set on every normal path, because any failure leaves through an exception
        // before reaching here.
        return items;
    }

    /**
     * Qualified, double-quoted column names in a fixed order. id is added unconditionally because
     * fromCursor reads it whether or not it is selected; every other column follows its
     * FieldSelections.isSelected check.
     */
    public final String[] columnNames(FieldSelection fieldSelection) {
        final List<String> names = new LinkedList<String>();
        names.add("table_work_shift.\"id\"");
        if (FieldSelections.isSelected("startDate", fieldSelection)) {
            names.add("table_work_shift.\"startDate\"");
        }
        if (FieldSelections.isSelected("startDatetime", fieldSelection)) {
            names.add("table_work_shift.\"startDatetime\"");
        }
        if (FieldSelections.isSelected("endDate", fieldSelection)) {
            names.add("table_work_shift.\"endDate\"");
        }
        if (FieldSelections.isSelected("endDatetime", fieldSelection)) {
            names.add("table_work_shift.\"endDatetime\"");
        }
        if (FieldSelections.isSelected("computedStartCashAmount", fieldSelection)) {
            names.add("table_work_shift.\"computedStartCashAmount\"");
        }
        if (FieldSelections.isSelected("startCashAmount", fieldSelection)) {
            names.add("table_work_shift.\"startCashAmount\"");
        }
        if (FieldSelections.isSelected("computedEndCashAmount", fieldSelection)) {
            names.add("table_work_shift.\"computedEndCashAmount\"");
        }
        if (FieldSelections.isSelected("endCashAmount", fieldSelection)) {
            names.add("table_work_shift.\"endCashAmount\"");
        }
        if (FieldSelections.isSelected("idStartUser", fieldSelection)) {
            names.add("table_work_shift.\"idStartUser\"");
        }
        if (FieldSelections.isSelected("idEndUser", fieldSelection)) {
            names.add("table_work_shift.\"idEndUser\"");
        }
        if (FieldSelections.isSelected("idReconciliation", fieldSelection)) {
            names.add("table_work_shift.\"idReconciliation\"");
        }
        if (FieldSelections.isSelected("note", fieldSelection)) {
            names.add("table_work_shift.\"note\"");
        }
        if (FieldSelections.isSelected("idDevice", fieldSelection)) {
            names.add("table_work_shift.\"idDevice\"");
        }
        if (FieldSelections.isSelected("clock", fieldSelection)) {
            names.add("table_work_shift.\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            names.add("table_work_shift.\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fieldSelection)) {
            names.add("table_work_shift.\"live\"");
        }
        return names.toArray(new String[names.size()]);
    }

    /**
     * Joins keys with ", " in the keySet's iteration order, each as a qualified quoted column.
     * Example: {startDate: -1, id: 1} gives table_work_shift."startDate" DESC,
     * table_work_shift."id". A null or empty SortOrder gives an empty string.
     */
    public final String orderByClause(SortOrder sortOrder) {
        String result = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            boolean first = true;
            for (String key : sortOrder.keySet()) {
                if (!first) {
                    result += ", ";
                }
                result += ("table_work_shift.\"" + key + "\"");
                // Only an Integer value of -1 adds DESC; any other value, including a Long -1
                // (which is not equal to Integer -1), leaves the column ascending.
                if (sortOrder.get(key) instanceof  Integer && sortOrder.get(key).equals(-1)) {
                    result += " DESC";
                }
                first = false;
            }
        }
        return result;
    }

    /**
     * Builds a selection string with ? placeholders and an args list whose order follows the
     * placeholders, joining conditions with AND. toAdd records whether a condition has already
     * been written, so the separator appears only between conditions. A null filter, or one where
     * none of the tested fields apply, gives an empty selection and no arguments.
     */
    public final WhereClause buildWhere(ImageSelection filter) {
        String query = "";
        Boolean toAdd;
        List<String> args = new LinkedList<String>();
        if (filter != null) {
            // Lists every field the body tests; the Boolean flags count only when true, so a false
            // flag acts like null.
            if (filter.ids != null || filter.itemIds != null || (filter.pinned != null && filter.pinned) || (filter.favorite != null && filter.favorite) || (filter.hidden != null && filter.hidden) || (filter.archived != null && filter.archived) || filter.clockFrom != null || filter.clockTo != null || filter.clockAfter != null || filter.clockBefore != null || filter.live != null) {
                toAdd = false;
                if (filter.ids != null) {
                    // A non-null but empty array gives 0=1, which matches no row, whereas a null
                    // array adds no restriction on id. Example: ids {"a", "b"} gives
                    // table_work_shift."id" IN (?,?) and appends "a" and "b" to args.
                    if (filter.ids.length == 0) {
                        // Plain assignment is enough here because this is the first condition
                        // written.
                        query = "0=1";
                    } else {
                        query += "table_work_shift.\"id\" IN (";
                        for (int i = 0; i < filter.ids.length; i++) {
                            query += (i > 0 ? "," : "") + "?";
                            args.add(filter.ids[i]);
                        }
                        query += ")";
                    }
                    toAdd = true;
                }
                // Same pattern as ids, applied to the idReconciliation column; an empty array
                // again matches no row.
                if (filter.itemIds != null) {
                    if (toAdd) {
                        query += " AND ";
                    }
                    if (filter.itemIds.length == 0) {
                        query += "0=1";
                    } else {
                        query += "table_work_shift.\"idReconciliation\" IN (";
                        for (int i = 0; i < filter.itemIds.length; i++) {
                            query += (i > 0 ? "," : "") + "?";
                            args.add(filter.itemIds[i]);
                        }
                        query += ")";
                    }
                    toAdd = true;
                }
                // Each true flag adds a fixed NULL test on one column and binds no arguments.
                if (filter.pinned != null && filter.pinned) {
                    if (toAdd) {
                        query += " AND ";
                    }
                    query += "table_work_shift.\"idReconciliation\" IS NOT NULL";
                    toAdd = true;
                }
                if (filter.favorite != null && filter.favorite) {
                    if (toAdd) {
                        query += " AND ";
                    }
                    query += "table_work_shift.\"idReconciliation\" IS NULL";
                    toAdd = true;
                }
                if (filter.hidden != null && filter.hidden) {
                    if (toAdd) {
                        query += " AND ";
                    }
                    query += "table_work_shift.\"endDate\" IS NULL";
                    toAdd = true;
                }
                if (filter.archived != null && filter.archived) {
                    if (toAdd) {
                        query += " AND ";
                    }
                    query += "table_work_shift.\"endDate\" IS NOT NULL";
                    toAdd = true;
                }
                if (filter.clockFrom != null) {
                    if (toAdd) {
                        query += " AND ";
                    }
                    query += "table_work_shift.\"clock\" > ?";
                    args.add(String.valueOf(filter.clockFrom));
                    toAdd = true;
                }
                if (filter.clockTo != null) {
                    if (toAdd) {
                        query += " AND ";
                    }
                    query += "table_work_shift.\"clock\" > ?";
                    args.add(String.valueOf(filter.clockTo));
                    toAdd = true;
                }
                if (filter.clockAfter != null) {
                    if (toAdd) {
                        query += " AND ";
                    }
                    query += "table_work_shift.\"clock\" <= ?";
                    args.add(String.valueOf(filter.clockAfter));
                    toAdd = true;
                }
                if (filter.clockBefore != null) {
                    if (toAdd) {
                        query += " AND ";
                    }
                    query += "table_work_shift.\"clock\" = ?";
                    args.add(String.valueOf(filter.clockBefore));
                    toAdd = true;
                }
                // This is the last condition, so toAdd is not needed after it.
                if (filter.live != null) {
                    if (toAdd) {
                        query += " AND ";
                    }
                    query += "table_work_shift.\"live\" = ?";
                    // The argument for this placeholder is added to args by BindArgs.addBooleanArg.
                    BindArgs.addBooleanArg(filter.live, args);
                }
            }
        }
        // Wraps the selection text and its argument list for execute to pass to
        // SQLiteDatabase.query.
        return new WhereClause(query, args, 0);
    }

}
