/*
 * Reads rows of the payment_device table into DAOAlroVioImpl objects as a sorted retrieval.
 * retrieveSorted turns the field selection into a column list, the criteria into WHERE text plus
 * bind arguments, and the sort into ORDER BY text. It then runs one query and maps each cursor row
 * with mapRow. The same selection decides both which columns are queried and which fields mapRow
 * fills, so the two must change together. A failure while reading rows is wrapped in
 * DataAccessException, and an opened cursor is closed before any error leaves.
 */
package app.device.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.payment.device.entity.impl.DAOAlroVioImpl;

import paging.PagedResult;

import criteria.DeviceCriteria;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import retrieval.RetrieverWithSort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class AlroVioDao implements RetrieverWithSort {

    public static final String TAG = "SQLITE_RETRIEVE";
    /**
     * Every query in this class goes through this handle, set once in the constructor; the class
     * never opens or closes it.
     */
    public final SQLiteDatabase database;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public AlroVioDao(final SQLiteDatabase database) {
        this.database = database;

    }

    /**
     * Returns all matching rows at once: the PagedResult carries the cursor's row count as its
     * total, along with the mapped list. Example: ids {"a","b"} and sort clock→-1 query
     * payment_device with id IN (?,?), args a and b, ordered by clock DESC.
     */
    @Override
    public final PagedResult retrieveSorted(final FieldSelection selection,
                                            final SortOrder sort,
                                            final DeviceCriteria criteria) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;
        Integer size;
        PagedResult paged;
        try {
            // With start at 0 the position check accepts every row from the first; a higher start
            // would skip leading rows while the total still counts them.
            Integer start = 0;
            final String[] columns = selectColumns(selection);
            final WhereClause where = whereClause(criteria);
            final String whereSrt = where.selection;
            final List<String> whereArgs = where.args;
            // The arguments keep the order in which their ? placeholders appear in the where text,
            // because SQLite binds them by position.
            final String[] arr = new String[whereArgs.size()];
            final String[] whereArgsArr = whereArgs.toArray(arr);
            final String orderBy = orderByClause(sort);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", whereSrt);
                String.format("orderBy: %s", orderBy);
            }
            // SQLiteDatabase.query adds no WHERE or ORDER BY clause for an empty string, so empty
            // criteria and sort read the whole table in no defined order.
            cursor = database.query("payment_device", columns, whereSrt, whereArgsArr, null, null, orderBy);
            size = cursor.getCount();
            // On an empty result moveToFirst fails and isAfterLast is true, so the loop maps
            // nothing and the result is a total of 0 with an empty list.
            cursor.moveToFirst();
            List<DAOAlroVioImpl> list = new ArrayList<DAOAlroVioImpl>(size);

            try {
                int pos = 0;
                while (!cursor.isAfterLast() && list.size() < size) {
                    if (pos >= start) {
                        list.add(mapRow(cursor, selection));
                    }
                    pos++;
                    cursor.moveToNext();
                }
                cursor.close();
                paged = new PagedResult(size, list);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } catch (Throwable e) {
            // cursor is still null if building the clauses or the query itself failed, so only a
            // cursor that was opened gets closed.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
            throw e;
        }
        cursor.close();
        if (Log.isLoggable(TAG, Log.INFO)) {
            System.currentTimeMillis();
        }
        return paged;
    }

    /**
     * The id column is passed in on every call, because mapRow reads id regardless of the
     * selection. The other six columns are added, in a fixed order, only for fields the selection
     * includes. Each name is table-qualified and quoted, e.g. payment_device."model".
     */
    public final String[] selectColumns(final FieldSelection selection) {
        List<String> selections = l_2.columnListOf("payment_device.\"id\"");
        if (FieldSelections.includes("description", selection)) {
            selections.add("payment_device.\"description\"");
        }
        if (FieldSelections.includes("config", selection)) {
            selections.add("payment_device.\"config\"");
        }
        if (FieldSelections.includes("model", selection)) {
            selections.add("payment_device.\"model\"");
        }
        if (FieldSelections.includes("clock", selection)) {
            selections.add("payment_device.\"clock\"");
        }
        if (FieldSelections.includes("lastUpdate", selection)) {
            selections.add("payment_device.\"lastUpdate\"");
        }
        if (FieldSelections.includes("live", selection)) {
            selections.add("payment_device.\"live\"");
        }
        final String[] arr = new String[selections.size()];
        return selections.toArray(arr);
    }

    /**
     * Joins the sort keys in keySet order with commas. Only a value that is the Integer -1 adds
     * DESC. Any other value, including a Long -1 or the string "-1", keeps SQLite's ascending
     * default. Example: clock→-1 then model→1 gives payment_device."clock" DESC,
     * payment_device."model". A null or empty sort returns "".
     */
    public final String orderByClause(SortOrder sort) {
        String orderBy = "";
        if (sort != null && sort.size() > 0) {
            boolean first = true;
            for (String key : sort.keySet()) {
                if (!first) {
                    orderBy = l_2.concat(orderBy, ", ");
                }
                // quotes inside the identifier are doubled so the key cannot leave the quoted name
                orderBy = a_2.concat(orderBy, "payment_device.\"", key.replace("\"", "\"\""), "\"");
                if (sort.get(key) instanceof Integer && (Integer) sort.get(key) == -1) {
                    orderBy = l_2.concat(orderBy, " DESC");
                }
                first = false;
            }
        }
        return orderBy;
    }

    /**
     * Each non-null criterion adds one condition, joined with AND, and its bind values are added
     * to args in the same order as its placeholders. Criteria for which isEmpty is true give empty
     * text and no args, which matches every row. Example: models {"X"} and live set give
     * payment_device."model" IN (?) AND payment_device."live" = ?.
     */
    public final WhereClause whereClause(final DeviceCriteria criteria) {
        String where = "";
        List<String> args = new LinkedList<String>();
        if (criteria != null && !criteria.isEmpty()) {
            boolean first = true;
            if (criteria.ids != null) {
                if (!first) {
                    where = l_2.concat(where, " AND ");
                }
                // A non-null but empty array adds 0=1, which matches no row, while a null array
                // adds no filter at all.
                if (criteria.ids.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, "payment_device.\"id\" IN (");
                    for (int i = 0; i < criteria.ids.length; i = o0_2.addBindArg(criteria.ids[i], args, i, 1)) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                    }
                    where = l_2.concat(where, ")");
                }
                first = false;
            }
            if (criteria.models != null) {
                if (!first) {
                    where = l_2.concat(where, " AND ");
                }
                // Same rule as for ids: an empty models array matches nothing.
                if (criteria.models.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, "payment_device.\"model\" IN (");
                    for (int i = 0; i < criteria.models.length; i = o0_2.addBindArg(criteria.models[i], args, i, 1)) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                    }
                    where = l_2.concat(where, ")");
                }
                first = false;
            }
            if (criteria.live != null) {
                if (!first) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "payment_device.\"live\" = ?");
                BindArgs.addBooleanArg(criteria.live, args);
                first = false;
            }
            // local can be filtered on, but it is not one of the columns selectColumns asks for.
            if (criteria.local != null) {
                if (!first) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "payment_device.\"local\" = ?");
                BindArgs.addBooleanArg(criteria.local, args);
                first = false;
            }
            // clock and clockFrom both produce a strict greater-than on clock.
            if (criteria.clock != null) {
                if (!first) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "payment_device.\"clock\" > ?");
                args.add(String.valueOf(criteria.clock));
                first = false;
            }
            if (criteria.clockFrom != null) {
                if (!first) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "payment_device.\"clock\" > ?");
                args.add(String.valueOf(criteria.clockFrom));
                first = false;
            }
            // clockTo is inclusive, so together with clock the range is (clock, clockTo].
            if (criteria.clockTo != null) {
                if (!first) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "payment_device.\"clock\" <= ?");
                args.add(String.valueOf(criteria.clockTo));
                first = false;
            }
            // zeroClock requires an exact clock match; as the last block it leaves first
            // unchanged.
            if (criteria.zeroClock != null) {
                if (!first) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "payment_device.\"clock\" = ?");
                args.add(String.valueOf(criteria.zeroClock));
            }
        }
        return new WhereClause(where, args, 0);
    }

    /**
     * Builds one object from the cursor's current row without moving the cursor. Fields outside
     * the selection become null without touching the cursor; their columns were not queried, so
     * getColumnIndex would give -1. SQL NULL also maps to null. live maps any nonzero integer to
     * true and 0 to false. lastUpdate becomes a Date from CursorDates.getScaledLong with factor
     * 1000L, which Date reads as milliseconds.
     */
    public static DAOAlroVioImpl mapRow(Cursor cursor, FieldSelection selection) {
        DAOAlroVioImpl instance = new DAOAlroVioImpl(
            cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id")),
            FieldSelections.includes("description", selection) && !cursor.isNull(cursor.getColumnIndex("description")) ? cursor.getString(cursor.getColumnIndex("description")) : null,
            FieldSelections.includes("config", selection) && !cursor.isNull(cursor.getColumnIndex("config")) ? cursor.getString(cursor.getColumnIndex("config")) : null,
            FieldSelections.includes("model", selection) && !cursor.isNull(cursor.getColumnIndex("model")) ? cursor.getString(cursor.getColumnIndex("model")) : null,
            FieldSelections.includes("clock", selection) && !cursor.isNull(cursor.getColumnIndex("clock")) ? CursorLongs.getLong(cursor, "clock") : null,
            FieldSelections.includes("lastUpdate", selection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null,
            FieldSelections.includes("live", selection) && !cursor.isNull(cursor.getColumnIndex("live")) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("live")) != 0) : null
        );
        return instance;
    }

}
