/*
 * Reads slideshow_image rows from SQLite into DAOSlideshowImage objects. query builds a column
 * list from the FieldSelection with buildColumns, a WHERE string and bind arguments from a
 * ReceiptIdsFilter with buildImageWhere, and an ORDER BY from a SortOrder with buildOrderBy. It
 * then walks the cursor and maps each row with readImage, which must get the same selection that
 * built the column list. A Throwable raised while walking the cursor is rethrown as
 * DataAccessException, and the finally block closes the cursor whenever it was opened.
 */
package vb;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOSlideshowImage;
import com.torvifen.fenlevia.dal.customerdisplay.entity.impl.DAOSlideshowImageImpl;

import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import app.receipt.model.ReceiptIdsFilter;

public final class SlideshowImageQuery implements app.customerdisplay.dao.SlideshowImageQuery {
    public static final String TAG = "SQLITE_RETRIEVE";
    @SuppressWarnings("unused")
    private static final SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public final SQLiteDatabase database;

    public SlideshowImageQuery(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * id is read unconditionally because buildColumns always requests it; every other field is
     * read only when the selection names it and the column is not NULL, otherwise it stays null.
     */
    public static DAOSlideshowImageImpl readImage(Cursor cursor, FieldSelection selection) {
        // Columns are requested as slideshow_image."id" but looked up by their bare name here, so
        // the lookup relies on the result column being named after the column alone.
        String slideshowImageId = cursor.isNull(cursor.getColumnIndex("id"))? null : cursor.getString(cursor.getColumnIndex("id"));
        String slideshowId = FieldSelections.isSelected("idSlideshow", selection) && !cursor.isNull(cursor.getColumnIndex("idSlideshow"))? cursor.getString(cursor.getColumnIndex("idSlideshow")) : null;
        String imageId = FieldSelections.isSelected("idImage", selection) && !cursor.isNull(cursor.getColumnIndex("idImage"))? cursor.getString(cursor.getColumnIndex("idImage")) : null;
        Integer position = FieldSelections.isSelected("position", selection) && !cursor.isNull(cursor.getColumnIndex("position"))? CursorLongs.getInt(cursor, "position") : null;
        Long clockInSeconds = FieldSelections.isSelected("clock", selection) && !cursor.isNull(cursor.getColumnIndex("clock"))? CursorLongs.getLong(cursor, "clock") : null;
        // Passes 1000 as the scale, the same factor the DAOs divide milliseconds by when they
        // store lastUpdate as seconds.
        Date lastUpdate = FieldSelections.isSelected("lastUpdate", selection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))? new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
        // Any nonzero integer in live reads as true, 0 as false.
        Boolean live = FieldSelections.isSelected("live", selection) && !cursor.isNull(cursor.getColumnIndex("live"))? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;
        // clock, lastUpdate and live go through the constructor; the other fields are assigned
        // directly afterwards.
        DAOSlideshowImageImpl slideshowImage = new DAOSlideshowImageImpl(clockInSeconds, lastUpdate, live);
        slideshowImage.id = slideshowImageId;
        slideshowImage.idSlideshow = slideshowId;
        slideshowImage.idImage = imageId;
        slideshowImage.position = position;
        return slideshowImage;
    }

    public static String[] buildColumns(FieldSelection selection) {
        // The id column starts the list so that readImage can always read it, whatever the
        // selection.
        List<String> columns = l_2.columnListOf("slideshow_image.\"id\"");
        if (FieldSelections.isSelected("idSlideshow", selection)) {
            columns.add("slideshow_image.\"idSlideshow\"");
        }
        if (FieldSelections.isSelected("idImage", selection)) {
            columns.add("slideshow_image.\"idImage\"");
        }
        if (FieldSelections.isSelected("position", selection)) {
            columns.add("slideshow_image.\"position\"");
        }
        if (FieldSelections.isSelected("clock", selection)) {
            columns.add("slideshow_image.\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", selection)) {
            columns.add("slideshow_image.\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", selection)) {
            columns.add("slideshow_image.\"live\"");
        }
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Produces an empty string when sort is null or empty, so the query gets no ORDER BY clause.
     */
    public static String buildOrderBy(SortOrder sort) {
        String orderBy = "";
        if (sort != null && sort.size() > 0) {
            boolean first = true;
            // Fields come out in the iteration order of the sort's key set, each qualified with
            // the table name.
            for (String field: sort.keySet()) {
                if (!first)
                    orderBy += ", ";
                orderBy += "slideshow_image.\"" + field + "\"";
                // Only the Integer -1 means descending; any other value leaves the default
                // ascending order. For example position→1, clock→-1 gives
                // slideshow_image."position", slideshow_image."clock" DESC.
                if (sort.get(field) instanceof Integer && sort.get(field).equals(-1))
                    orderBy += " DESC";
                first = false;
            }
        }
        return orderBy;
    }

    /**
     * Builds the same criteria as the DAO's buildImageWhere, but with table-qualified columns: ids
     * on id, billIds on idSlideshow, active on live, joined by AND.
     */
    public static WhereClause buildImageWhere(ReceiptIdsFilter filter) {
        boolean filtered = false;
        String where = "";
        LinkedList<Object> whereArgs = new LinkedList<>();
        // With no filter or no criteria set, the selection stays empty and the query returns every
        // row.
        if(filter != null && (filter.ids != null || filter.billIds != null || filter.active != null)) {
            if (filter.ids != null) {
                filtered = true;
                // An empty array gives 0=1, so an explicit empty list returns no rows at all.
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "slideshow_image.\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(filter.ids[i]);
                    }
                    where += ")";
                }
            }

            if (filter.billIds != null) {
                if (filtered) {
                    where += " AND ";
                }
                // Marks that a clause has been written, so the live clause that follows is
                // prefixed with AND.
                filtered = true;
                if (filter.billIds.length == 0) {
                    where += "0=1";
                } else {
                    where += "slideshow_image.\"idSlideshow\" IN (";
                    for (int i = 0; i < filter.billIds.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        whereArgs.add(filter.billIds[i]);
                    }
                    where += ")";
                }
            }

            if (filter.active != null) {
                if (filtered) {
                    where += " AND ";
                }
                where += "slideshow_image.\"live\" = ?";
                // Adds the bind argument for the single live placeholder, after all id arguments,
                // matching the order of placeholders.
                BindArgs.addBooleanArg(filter.active, whereArgs);

            }
        }

        return new WhereClause(where, whereArgs, 0);
    }

    @Override
    public PagedResult<DAOSlideshowImage> query(FieldSelection selection, SortOrder sort, ReceiptIdsFilter filter) throws DataAccessException {
        long start = System.currentTimeMillis();
        Cursor cursor = null;
        try {
            String[] columns = buildColumns(selection);
            WhereClause whereClause = buildImageWhere(filter);
            String order = buildOrderBy(sort);
            // Fixed at 0, so the index check in the loop below lets every row through.
            Integer offset = 0;

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", whereClause.selection);
                String.format("orderBy: %s", order);
            }

            // Bind arguments are handed over as a String array in placeholder order; passing null
            // for groupBy and having leaves the rows ungrouped.
            cursor = database.query(
                    "slideshow_image",
                    columns,
                    whereClause.selection,
                    whereClause.args.toArray(new String[whereClause.args.size()]),
                    null,
                    null,
                    order);

            // Scroll the cursor to the first row
            int count = cursor.getCount();
            // On an empty result this returns false and the cursor is already past the end, so the
            // loop body never runs and an empty list is returned.
            cursor.moveToFirst();

            // Loop through the results
            int index = 0;
            // Sized to the row count so the list does not need to grow while rows are added.
            List<DAOSlideshowImage> content = new ArrayList<>(count);
            try {
                // Stops at the cursor's end or once count rows are collected; with offset 0 both
                // limits are reached on the same row.
                while (!cursor.isAfterLast() && (content.size() < count)) {
                    // Check offset and limit right now to avoid reading unused data
                    if (index >= offset) {
                        // Maps the current row with the same selection that produced the column
                        // list, so readImage only looks up columns that were requested.
                        content.add(readImage(cursor, selection));
                    }
                    index++;
                    cursor.moveToNext();
                }
                // Closed as soon as every row has been read; the finally block below closes it on
                // the error path.
                cursor.close();
                // Add just the real number of items as count
                return new PagedResult<>(count, content);
            } catch (Throwable ex) {
                // Failures while reading rows reach callers as DataAccessException.
                throw new DataAccessException(ex);
            }
        } finally {
            // Close in any case
            if (cursor != null) {
                // Covers both the exception path and the normal path, where the cursor was already
                // closed above.
                cursor.close();
            }
            if (Log.isLoggable("SQLITE_RETRIEVE", Log.INFO)) {
                long exit = System.currentTimeMillis();
            }
        }
    }
}
