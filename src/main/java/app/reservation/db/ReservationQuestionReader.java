/*
 * Turns rows of the reservation_question table into DAOReservationQuestionImpl objects, one page
 * at a time. retrieve checks start and limit, then gets the column list from buildColumns, the
 * selection and its bound arguments from buildWhereClause, and the sort clause from buildOrderBy.
 * It runs a single SQLiteDatabase.query and walks the cursor, handing each row from the start
 * offset onward to fromCursor until limit objects are collected. The only state held is the
 * database handle given to the constructor, and failures during the cursor walk are wrapped in
 * DataAccessException.
 */
package app.reservation.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.BindPlaceholders;
import androidx.fragment.app.SqlStrings;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.reservation.entity.enumeration.DAOReservationQuestionType;
import com.torvifen.fenlevia.dal.reservation.entity.impl.DAOReservationQuestionImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.support.v4.media.StringBuilders;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.search.filter.RangeFilter;
import paging.PagedResult;
import persistence.reservation.ReservationQuestionQuery;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

/**
 * Reads reservation question rows from the database into DAOReservationQuestionImpl objects.
 */
public final class ReservationQuestionReader implements ReservationQuestionQuery {

    /**
     * Log tag that retrieve checks with Log.isLoggable before doing its debug and info work.
     */
    public final static String TAG = "SQLITE_RETRIEVE";

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Builds one object from the row the cursor currently points at, so the caller must position
     * the cursor first. id is always read, and every other column is read only when it is selected
     * in fields. An unselected field and an SQL NULL column therefore both come back as null. The
     * selection check comes first in each condition, so a column that buildColumns left out of the
     * query is never looked up.
     */
    public static DAOReservationQuestionImpl fromCursor(Cursor cursor, FieldSelection fields) {
        String idFromCursor = null;
        if (!cursor.isNull(cursor.getColumnIndex("id"))) {
            idFromCursor = cursor.getString(cursor.getColumnIndex("id"));
        }
        String reservationQuestionFromCursor = null;
        if (FieldSelections.isSelected("reservationQuestion", fields) && !cursor.isNull(cursor.getColumnIndex("reservationQuestion"))) {
            reservationQuestionFromCursor = cursor.getString(cursor.getColumnIndex("reservationQuestion"));
        }
        Integer questionOrderFromCursor = null;
        if (FieldSelections.isSelected("questionOrder", fields) && !cursor.isNull(cursor.getColumnIndex("questionOrder"))) {
            questionOrderFromCursor = CursorLongs.getInt(cursor, "questionOrder");
        }
        DAOReservationQuestionType reservationQuestionTypeFromCursor = null;
        if (FieldSelections.isSelected("reservationQuestionType", fields) && !cursor.isNull(cursor.getColumnIndex("reservationQuestionType"))) {
            // Enum valueOf throws IllegalArgumentException when the stored text matches no
            // constant; inside retrieve that is wrapped into DataAccessException.
            reservationQuestionTypeFromCursor = DAOReservationQuestionType.valueOf(cursor.getString(cursor.getColumnIndex("reservationQuestionType")));
        }
        Long clockFromCursor = null;
        if (FieldSelections.isSelected("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock"))) {
            clockFromCursor = CursorLongs.getLong(cursor, "clock");
        }
        Date lastUpdateFromCursor = null;
        if (FieldSelections.isSelected("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) {
            // stored in seconds, scaled back to milliseconds
            long lastUpdateMillis = CursorDates.getScaledLong(cursor, "lastUpdate", 1000L);
            lastUpdateFromCursor = new Date(lastUpdateMillis);
        }
        Boolean liveFromCursor = null;
        if (FieldSelections.isSelected("live", fields) && !cursor.isNull(cursor.getColumnIndex("live"))) {
            // Any non-zero integer reads as true and only 0 reads as false.
            liveFromCursor = Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("live")) != 0);
        }
        // clock, lastUpdate and live go through the constructor, while the other four fields are
        // assigned directly after it.
        DAOReservationQuestionImpl result = new DAOReservationQuestionImpl(clockFromCursor, lastUpdateFromCursor, liveFromCursor);
        result.id = idFromCursor;
        result.reservationQuestion = reservationQuestionFromCursor;
        result.questionOrder = questionOrderFromCursor;
        result.reservationQuestionType = reservationQuestionTypeFromCursor;
        return result;
    }

    /**
     * Lists the columns to fetch, each qualified with the table name and double-quoted. id always
     * comes first, because fromCursor reads it unconditionally. The order is the fixed sequence
     * below, not the order of fields. For example, selecting only questionOrder yields
     * reservation_question."id" and reservation_question."questionOrder".
     */
    public final String[] buildColumns(FieldSelection fields) {
        List<String> columns = new LinkedList<>();
        String idColumn = "id";
        columns.add("reservation_question" + "." + "\"" + idColumn + "\"");
        if (FieldSelections.isSelected("reservationQuestion", fields)) {
            columns.add("reservation_question" + "." + "\"" + "reservationQuestion" + "\"");
        }
        if (FieldSelections.isSelected("questionOrder", fields)) {
            columns.add("reservation_question" + "." + "\"" + "questionOrder" + "\"");
        }
        if (FieldSelections.isSelected("reservationQuestionType", fields)) {
            columns.add("reservation_question" + "." + "\"" + "reservationQuestionType" + "\"");
        }
        if (FieldSelections.isSelected("clock", fields)) {
            columns.add("reservation_question" + "." + "\"" + "clock" + "\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fields)) {
            columns.add("reservation_question" + "." + "\"" + "lastUpdate" + "\"");
        }
        if (FieldSelections.isSelected("live", fields)) {
            columns.add("reservation_question" + "." + "\"" + "live" + "\"");
        }
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Returns "" for a null or empty order, and db.query then adds no ORDER BY. Otherwise each key
     * becomes a qualified column in the key iteration order of the SortOrder. For example,
     * {questionOrder: -1, clock: 1} gives reservation_question."questionOrder" DESC,
     * reservation_question."clock".
     */
    public final String buildOrderBy(SortOrder order) {
        String orderBy = "";
        if (order != null && order.size()>0) {
            {
                Iterator<String> iOrder = order.keySet().iterator();
                boolean hasNext = iOrder.hasNext();
                // flag is true only before the first key, so ", " is placed between items and
                // never before the first one.
                boolean flag = true;
                while (hasNext) {
                    String item = iOrder.next();
                    if (!flag) {
                        orderBy = SqlStrings.append(orderBy, ", ");
                    }
                    orderBy = StringBuilders.concat(orderBy, "reservation_question" + "." + "\"", item, "\"");
                    // Only an Integer equal to -1 adds DESC; any other value, including a Long -1,
                    // sorts ascending.
                    if ((order.get(item) instanceof Integer) && order.get(item).equals(-1)) {
                        orderBy = SqlStrings.append(orderBy, " DESC");
                    }
                    hasNext = iOrder.hasNext();
                    flag = false;
                }
            }
        }
        return orderBy;
    }

    /**
     * Returns an empty selection with no arguments when the filter is null or all its fields are
     * null. Otherwise the conditions are joined with AND in a fixed order: keys, then the four
     * clock bounds, then live. Every value is bound through a ? placeholder, and each argument is
     * added in the same order as its placeholder. For example, minFrom = 5 alone gives
     * reservation_question."clock" > ? with the argument "5".
     */
    public final WhereClause buildWhereClause(RangeFilter rangeFilter) {
        String where = "";
        List<String> whereArgs = new LinkedList<>();
        if (rangeFilter != null && (rangeFilter.keys != null || rangeFilter.minFrom != null || rangeFilter.minTo != null || rangeFilter.maxFrom != null || rangeFilter.maxTo != null || rangeFilter.flagged != null)) {
            boolean clauseWritten = false;
            if (rangeFilter.keys != null) {
                // Three keys produce reservation_question."id" IN (?,?,?).
                if (rangeFilter.keys.length != 0) {
                    where = "reservation_question" + "." + "\"" + "id" + "\"" + " IN (";
                    // The loop body writes only the placeholders; the update step passes the
                    // current key and the argument list to BindPlaceholders.addAndAdvance, whose
                    // return value is the next index.
                    for (int iRangeFilterKeys = 0; iRangeFilterKeys < rangeFilter.keys.length; iRangeFilterKeys = BindPlaceholders.addAndAdvance(rangeFilter.keys[iRangeFilterKeys], (List) whereArgs, iRangeFilterKeys, 1)) {
                        if (iRangeFilterKeys > 0) {
                            where = SqlStrings.append(where, ",");
                        }
                        where = SqlStrings.append(where, "?");
                    }
                    where = SqlStrings.append(where, ")");
                } else {
                    // an empty key list matches no rows
                    where = SqlStrings.append(where, "0=1");
                }
                // Once clauseWritten is set, every later condition is prefixed with " AND ".
                clauseWritten = true;
            }
            if (rangeFilter.minFrom != null) {
                if (clauseWritten) {
                    where = SqlStrings.append(where, " AND ");
                }
                where = SqlStrings.append(where, "reservation_question" + "." + "\"" + "clock" + "\"" + " > ?");
                whereArgs.add(String.valueOf(rangeFilter.minFrom));
                clauseWritten = true;
            }
            if (rangeFilter.minTo != null) {
                if (clauseWritten) {
                    where = SqlStrings.append(where, " AND ");
                }
                where = SqlStrings.append(where, "reservation_question" + "." + "\"" + "clock" + "\"" + " > ?");
                whereArgs.add(String.valueOf(rangeFilter.minTo));
                clauseWritten = true;
            }
            if (rangeFilter.maxFrom != null) {
                if (clauseWritten) {
                    where = SqlStrings.append(where, " AND ");
                }
                where = SqlStrings.append(where, "reservation_question" + "." + "\"" + "clock" + "\"" + " <= ?");
                whereArgs.add(String.valueOf(rangeFilter.maxFrom));
                clauseWritten = true;
            }
            if (rangeFilter.maxTo != null) {
                if (clauseWritten) {
                    where = SqlStrings.append(where, " AND ");
                }
                where = SqlStrings.append(where, "reservation_question" + "." + "\"" + "clock" + "\"" + " = ?");
                whereArgs.add(String.valueOf(rangeFilter.maxTo));
                clauseWritten = true;
            }
            if (rangeFilter.flagged != null) {
                if (clauseWritten) {
                    where = SqlStrings.append(where, " AND ");
                }
                where = SqlStrings.append(where, "reservation_question" + "." + "\"" + "live" + "\"" + " = ?");
                BindArgs.addFlag(rangeFilter.flagged, (List) whereArgs);
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }

    /**
     * Handle supplied by the constructor; this class neither opens nor closes it.
     */
    public final SQLiteDatabase db;

    public ReservationQuestionReader(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * A null start means 0, and a negative start throws. A null limit means all rows, and a limit
     * of zero or less throws. Paging happens in Java: the query returns every matching row, and
     * rows before start are stepped over on the cursor. The first number in the result is the
     * total match count, not the page size. For example, 10 matches with start 4 and limit 3
     * return the rows at positions 4, 5 and 6 with a count of 10.
     */
    @Override
    public final PagedResult retrieve(Integer start, Integer limit, FieldSelection fields, SortOrder order, RangeFilter rangeFilter) throws DataAccessException {
        long startTime = System.currentTimeMillis();
        Integer startLocalUnsafe;
        if (start == null) {
            startLocalUnsafe = 0;
        } else {
            startLocalUnsafe = start;
            if (start.intValue() < 0) {
                throw new DataAccessException("Invalid start parameter!");
            }
        }
        if (limit != null && limit.intValue() <= 0) {
            throw new DataAccessException("Invalid limit parameter!");
        }
        Cursor cursor = null;
        try {
            String[] columns = buildColumns(fields);
            WhereClause clause = buildWhereClause(rangeFilter);
            String where = clause.selection;
            List whereArgsList = clause.args;
            // db.query takes the selection arguments as a String array.
            String[] whereArgs = (String[]) whereArgsList.toArray(new String[whereArgsList.size()]);
            String orderBy = buildOrderBy(order);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }
            // groupBy and having are passed as null.
            cursor = db.query("reservation_question", columns, where, whereArgs, null, null, orderBy);
            int rowCount = cursor.getCount();
            // On an empty cursor isAfterLast is already true, so the loop never runs and the
            // result is an empty list with a count of 0.
            cursor.moveToFirst();
            int posInCursor = 0;
            // Without a limit, every row from start onward is collected, and the list capacity is
            // sized to the full row count.
            int limitLocalUnsafe = limit == null ? rowCount : limit.intValue();
            List<DAOReservationQuestionImpl> result = new ArrayList<>(limitLocalUnsafe);
            try {
                boolean cursorIsNotAfterLast = !cursor.isAfterLast();
                boolean missingRows = result.size() < limitLocalUnsafe;
                while (cursorIsNotAfterLast && missingRows) {
                    if (posInCursor >= startLocalUnsafe) {
                        result.add(fromCursor(cursor, fields));
                    }
                    posInCursor++;
                    cursor.moveToNext();
                    cursorIsNotAfterLast = !cursor.isAfterLast();
                    // Rechecked after every step, so the walk stops as soon as limit objects are
                    // collected, without reading further rows.
                    missingRows = result.size() < limitLocalUnsafe;
                }
                cursor.close();
                return new PagedResult(rowCount, result);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            // Runs on every exit path, so the cursor is released even when the query or a row
            // conversion throws.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                long endTime = System.currentTimeMillis();
            }
        }
    }
}
