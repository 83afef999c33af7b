/*
 * Runs one slideshow read in four steps. buildSelection turns the filter into a WHERE clause with
 * bound arguments, and selectColumns and orderBy turn the field selection and the sort into SQL.
 * query passes all three to SQLiteDatabase.query and maps each row with fromCursor. The result's
 * total is the number of rows read, because every match comes back. Column names are quoted and
 * prefixed with the table name throughout.
 */
package app.sqlite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.dal.customerdisplay.entity.impl.DAOSlideshowImpl;

import app.customerdisplay.dao.SlideshowQuery;
import app.receipt.model.ReceiptPrintedFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Reads rows of the slideshow table as DAOSlideshowImpl (the read side of vb.SlideshowDao), like
 * ImageSqlReader for the image table: no paging, every match is returned.
 */
public final class SlideshowSelect implements SlideshowQuery {
    public final SQLiteDatabase database;

    public SlideshowSelect(SQLiteDatabase database) {
        this.database = database;
    }

    public static DAOSlideshowImpl fromCursor(Cursor cursor, FieldSelection fields) {
        DAOSlideshowImpl slideshow = new DAOSlideshowImpl();
        // id is read whatever the selection, which works because selectColumns always adds it;
        // fields that are left out, or NULL in the row, keep the entity's defaults.
        slideshow.id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        if (FieldSelections.isSelected("description", fields) && !cursor.isNull(cursor.getColumnIndex("description"))) {
            slideshow.description = cursor.getString(cursor.getColumnIndex("description"));
        }
        if (FieldSelections.isSelected("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock"))) {
            slideshow.clock = cursor.getLong(cursor.getColumnIndex("clock"));
        }
        // lastUpdate is stored in seconds
        if (FieldSelections.isSelected("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) {
            // Example: a stored 90 becomes a Date 90,000 ms after the epoch.
            slideshow.lastUpdate = new Date(cursor.getLong(cursor.getColumnIndex("lastUpdate")) * 1000L);
        }
        if (FieldSelections.isSelected("live", fields) && !cursor.isNull(cursor.getColumnIndex("live"))) {
            // Any non-zero integer reads as true, and 0 as false.
            slideshow.live = cursor.getInt(cursor.getColumnIndex("live")) != 0;
        }
        return slideshow;
    }

    /**
     * Example: a selection of only clock gives slideshow."id" and slideshow."clock"; the other
     * four columns follow the order of the array below.
     */
    public static String[] selectColumns(FieldSelection fields) {
        List<String> columns = new ArrayList<>();
        columns.add("slideshow.\"id\"");
        for (String column : new String[]{"description", "clock", "lastUpdate", "live"}) {
            if (FieldSelections.isSelected(column, fields)) {
                columns.add("slideshow.\"" + column + "\"");
            }
        }
        return columns.toArray(new String[0]);
    }

    /**
     * Only an Integer -1 gives DESC; a null or empty order gives no ordering.
     */
    public static String orderBy(SortOrder sorting) {
        String orderBy = "";
        if (sorting != null) {
            for (String key : sorting.keySet()) {
                // Keys are joined in the order keySet yields them; example: clock mapped to -1 and
                // id to 1 give slideshow."clock" DESC, slideshow."id".
                orderBy += (orderBy.isEmpty() ? "" : ", ") + "slideshow.\"" + key + "\"";
                if (Integer.valueOf(-1).equals(sorting.get(key))) {
                    orderBy += " DESC";
                }
            }
        }
        return orderBy;
    }

    /**
     * ids match the id column (an empty array matches no row) and printed the live column.
     */
    public static WhereClause buildSelection(ReceiptPrintedFilter filter) {
        String where = "";
        List<String> args = new LinkedList<>();
        if (filter != null && filter.ids != null) {
            if (filter.ids.length == 0) {
                where = "0=1";
            } else {
                where = "slideshow.\"id\" IN (";
                for (int i = 0; i < filter.ids.length; i++) {
                    where += i > 0 ? ",?" : "?";
                    args.add(filter.ids[i]);
                }
                where += ")";
            }
        }
        if (filter != null && filter.printed != null) {
            where += (where.isEmpty() ? "" : " AND ") + "slideshow.\"live\" = ?";
            // printed is bound as the text "1" or "0", because every bound argument is a string.
            args.add(filter.printed ? "1" : "0");
        }
        // Example: ids a and b with printed true give slideshow."id" IN (?,?) AND slideshow."live"
        // = ?, with args a, b, 1; a null filter gives an empty selection, which Android queries
        // without a WHERE, so every row matches.
        return new WhereClause(where, args, 0);
    }

    @Override
    public final PagedResult query(FieldSelection fields, SortOrder sortOrder, ReceiptPrintedFilter filter) throws DataAccessException {
        WhereClause where = buildSelection(filter);
        Cursor cursor = null;
        try {
            cursor = database.query("slideshow", selectColumns(fields), where.selection,
                    where.args.toArray(new String[0]), null, null, orderBy(sortOrder));
            List<DAOSlideshowImpl> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(fromCursor(cursor, fields));
            }
            return new PagedResult(rows.size(), rows);
        } catch (Throwable t) {
            // Any failure, an Error included, is rethrown as DataAccessException, and the finally
            // block closes the cursor on both paths.
            throw new DataAccessException(t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
