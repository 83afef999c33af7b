/*
 * Reads pages of customer_display_feature rows from SQLite as DAOCustomerDisplayFeatureImpl
 * objects. query gets the columns the field selection needs from projectionColumns, a
 * parameterised selection from buildWhereClause and the ordering from orderByClause, runs one
 * query, then walks the cursor and maps each kept row with fromCursor. fromCursor reads only the
 * columns that projectionColumns requested, so both must be given the same subset.
 */
package app.sqlite.dao;

import static query.FieldSelections.contains;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import app.customerdisplay.dao.CustomerDisplayFeatureQuery;

import com.torvifen.fenlevia.dal.customerdisplay.entity.impl.DAOCustomerDisplayFeatureImpl;

import app.receipt.model.ReceiptRangeFilter;
import paging.PagedResult;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.SortOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SqliteCustomerDisplayFeatureReader implements CustomerDisplayFeatureQuery {
    public static final String TAG = "SQLITE_RETRIEVE";

    public final SQLiteDatabase database;

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public SqliteCustomerDisplayFeatureReader(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Maps the cursor's current row. id is always read because projectionColumns always selects
     * it. Each other field stays null unless it is named in subset and the column is non-null;
     * contains is checked first so an unprojected column is never looked up. lastUpdate holds
     * whole seconds and is scaled by 1000 back to milliseconds, so 5 reads as 5,000 ms. live is
     * true for any nonzero integer.
     */
    public static DAOCustomerDisplayFeatureImpl fromCursor(Cursor cursor, FieldSelection subset) {
        // field id
        String id = (cursor.isNull(cursor.getColumnIndex("id"))) ? null : cursor.getString(cursor.getColumnIndex("id"));
        // field idCustomerDisplay
        String idCustomerDisplay = (!contains("idCustomerDisplay", subset) || cursor.isNull(cursor.getColumnIndex("idCustomerDisplay"))) ? null : cursor.getString(cursor.getColumnIndex("idCustomerDisplay"));
        // field feature
        String feature = (!contains("feature", subset) || cursor.isNull(cursor.getColumnIndex("feature"))) ? null : cursor.getString(cursor.getColumnIndex("feature"));
        // field clock
        Long clock = (!contains("clock", subset) || cursor.isNull(cursor.getColumnIndex("clock"))) ? null : CursorLongs.getLong(cursor, "clock");
        // field lastUpdate, stored in seconds
        Date lastUpdate = (!contains("lastUpdate", subset) || cursor.isNull(cursor.getColumnIndex("lastUpdate"))) ? null : new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L));
        // field live
        Boolean live = (!contains("live", subset) || cursor.isNull(cursor.getColumnIndex("live"))) ? null : cursor.getInt(cursor.getColumnIndex("live")) != 0;

        DAOCustomerDisplayFeatureImpl e = new DAOCustomerDisplayFeatureImpl(
                clock,
                lastUpdate,
                live
        );
        e.id = id;
        e.idCustomerDisplay = idCustomerDisplay;
        e.feature = feature;
        return e;
    }

    /**
     * id always comes first so every row can be identified, and the optional columns follow in a
     * fixed order. For example, a subset of feature and live gives id, feature, live.
     */
    public static String[] projectionColumns(FieldSelection subset) {
        LinkedList<String> in = l_2.columnListOf("customer_display_feature.\"id\"");
        if (contains("idCustomerDisplay", subset))
            in.add("customer_display_feature.\"idCustomerDisplay\"");
        if (contains("feature", subset))
            in.add("customer_display_feature.\"feature\"");
        if (contains("clock", subset))
            in.add("customer_display_feature.\"clock\"");
        if (contains("lastUpdate", subset))
            in.add("customer_display_feature.\"lastUpdate\"");
        if (contains("live", subset))
            in.add("customer_display_feature.\"live\"");
        return in.toArray(new String[in.size()]);
    }

    /**
     * Each key becomes a table-qualified, double-quoted column with embedded double quotes
     * doubled, so a"b becomes customer_display_feature."a""b". Only an Integer value of -1 adds
     * DESC; any other value sorts ascending. A null or empty order returns an empty string, which
     * leaves row order unspecified.
     */
    public static String orderByClause(SortOrder order) {
        String out = "";
        if (order != null && (order.size() > 0)) {
            // prev is true only for the first key, so a comma goes before every later key.
            boolean prev = true;
            for (String key : order.keySet()) {
                if (!prev)
                    out += ", ";
                out += "customer_display_feature.\"" + key.replace("\"", "\"\"") + "\"";
                if (order.get(key) instanceof Integer)
                    if (order.get(key).equals(-1))
                        out += " DESC";
                prev = false;
            }
        }
        return out;
    }

    /**
     * ids restricts id, billIds restricts idCustomerDisplay, and the four number fields each add
     * one condition on clock. The conditions are joined with AND in this fixed order, and bind
     * values are appended in the same order so each ? meets its value. A null filter, or one whose
     * fields are all null, gives an empty selection, which matches every row.
     */
    public static WhereClause buildWhereClause(ReceiptRangeFilter in) {

        List<String> args = new LinkedList<>();
        String where = "";
        if (in != null && (in.ids != null || in.billIds != null || in.fromNumber != null || in.toNumber != null || in.fromZNumber != null || in.toZNumber != null)) {
            boolean prev = false;
            // An empty array becomes the always-false 0=1 instead of an invalid IN (). The billIds
            // branch below follows the same rule.
            if (in.ids != null)
                if (in.ids.length == 0) {
                    where += "0=1";
                    prev = true;
                } else {
                    where += "customer_display_feature.\"id\" IN (";
                    for (int i = 0; i < in.ids.length; i = o0_2.addBindArg(in.ids[i], args, i, 1)) {
                        if (i > 0)
                            where += ",";
                        where += "?";
                    }
                    where += ")";
                    prev = true;
                }
            if (in.billIds != null) {
                if (prev)
                    where += " AND ";
                if (in.billIds.length == 0)
                    where += "0=1";
                else {
                    where += "customer_display_feature.\"idCustomerDisplay\" IN (";
                    for (int i = 0; i < in.billIds.length; i = o0_2.addBindArg(in.billIds[i], args, i, 1)) {
                        if (i > 0)
                            where += ",";
                        where += "?";
                    }
                    where += ")";
                }
                prev = true;
            }
            // Numbers are bound as text through String.valueOf, so 5 is bound as "5".
            if (in.fromNumber != null) {
                if (prev)
                    where += " AND ";
                where += "customer_display_feature.\"clock\" > ?";
                args.add(String.valueOf(in.fromNumber));
                prev = true;
            }
            if (in.toNumber != null) {
                if (prev)
                    where += " AND ";
                where += "customer_display_feature.\"clock\" > ?";
                args.add(String.valueOf(in.toNumber));
                prev = true;
            }
            if (in.fromZNumber != null) {
                if (prev)
                    where += " AND ";
                where += "customer_display_feature.\"clock\" <= ?";
                args.add(String.valueOf(in.fromZNumber));
                prev = true;
            }
            if (in.toZNumber != null) {
                if (prev)
                    where += " AND ";
                where += "customer_display_feature.\"clock\" = ?";
                args.add(String.valueOf(in.toZNumber));
            }
        }
        return new WhereClause(where, args, 0);
    }

    /**
     * start defaults to 0 and must not be negative. limit must be positive when given; when it is
     * null, the page covers every row from start on. Rows before start are walked past in Java
     * rather than skipped in SQL.
     */
    @Override
    public final PagedResult query(Integer start, Integer limit, FieldSelection subset, SortOrder order, ReceiptRangeFilter in) throws DataAccessException {
        long time = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            int pos = 0;
            start = (start == null) ? 0 : start;
            if (start < 0)
                throw new DataAccessException("Invalid start parameter!");
            if (limit != null && limit <= 0)
                throw new DataAccessException("Invalid limit parameter!");

            String[] columns = projectionColumns(subset);

            WhereClause whereClause = buildWhereClause(in);
            String where = whereClause.selection;
            List<String> args = whereClause.args;

            String orderBy = orderByClause(order);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            cursor = database.query(
                    "customer_display_feature",
                    columns,
                    where,
                    args.toArray(new String[args.size()]),
                    null,
                    null,
                    orderBy);

            // total counts all matches, not the page. With 10 matches, start 3 and limit 4 return
            // the rows at positions 3 to 6 with total 10, while start 12 returns an empty list
            // with total 10.
            int total = cursor.getCount();
            cursor.moveToFirst();
            limit = (limit == null) ? total : limit;
            List<DAOCustomerDisplayFeatureImpl> entities = new ArrayList<>(limit);
            try {
                // The loop stops at the end of the cursor or after limit entities, whichever comes
                // first; pos counts every row visited.
                while (!cursor.isAfterLast() && (entities.size() < limit)) {
                    if (pos >= start) {
                        entities.add(fromCursor(cursor, subset));
                    }
                    pos++;
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult(total, entities);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (cursor != null)
                cursor.close();
            if (Log.isLoggable(TAG, Log.INFO)) {
                long duration = System.currentTimeMillis() - time;
            }
        }
    }
}
