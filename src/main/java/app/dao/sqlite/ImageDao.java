/*
 * Reads rows of the SQLite table item_image into DAOItemImageImpl objects, filtered, sorted and
 * limited to the requested fields. queryImages builds a select list from the FieldSelection, a
 * selection string with positional arguments from the ImageQuery, and ORDER BY text from the
 * SortOrder, then runs them as one SQLiteDatabase.query. readImage maps each cursor row and needs
 * the same FieldSelection, so it reads only selected columns. The mapped images and the cursor's
 * total row count come back in a PagedResult.
 */
package app.dao.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.impl.DAOItemImageImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;

import paging.PagedResult;
import repository.ImageRepository;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import queries.ImageQuery;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

/**
 * ImageRepository backed by one SQLiteDatabase handle; besides that handle it keeps no per-call
 * state.
 */
public final class ImageDao implements ImageRepository {

    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * Handle supplied by the constructor; every query goes through it, and this class neither
     * opens nor closes it.
     */
    public final SQLiteDatabase database;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public ImageDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * All three clauses are built from the arguments before the cursor opens; a null query or sort
     * is handled by whereClause and sortClause.
     */
    @Override
    public final PagedResult<DAOItemImageImpl> queryImages(FieldSelection fields, SortOrder sort, ImageQuery query)
            throws DataAccessException {
        System.currentTimeMillis();

        PagedResult<DAOItemImageImpl> result = null;
        // Kept outside the try so the finally block can close it however the method exits.
        Cursor cursor = null;
        try {
            // Select.
            String[] columns = columns(fields);

            // Where.
            WhereClause whereClause = whereClause(query);
            String where = whereClause.selection;
            // Bound to the question marks in where by position, in the order whereClause added
            // them.
            String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);

            // Order.
            String orderBy = sortClause(sort);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            // Query.
            cursor = database.query("item_image", columns, where, whereArgs,
                    null, null, orderBy);
            // Total matching rows, used as the list capacity and, through limit2, as the read cap.
            Integer count = cursor.getCount();
            cursor.moveToFirst();

            // Maybe scroll to offset.
            int skipped = 0;
            // With offset 0 and limit2 equal to count, the skip branch is never entered and every
            // matching row ends up in the list.
            Integer offset = 0;
            Integer limit2 = count;

            // Build result list.
            List<DAOItemImageImpl> imgs = new ArrayList<DAOItemImageImpl>(count);
            try {
                // The size check also ends the loop at once for an empty result, where count and
                // limit2 are 0.
                while (!cursor.isAfterLast() && imgs.size() < limit2) {
                    if (offset != null && skipped < offset) {
                        skipped++;
                        cursor.moveToNext();
                        continue;
                    }

                    // Fields not in the selection are left null by readImage.
                    DAOItemImageImpl img = readImage(cursor, fields);
                    imgs.add(img);
                    cursor.moveToNext();
                }

                cursor.close();
                // count is the cursor's total, not the list size, so it reports every matching
                // row.
                result = new PagedResult<>(count, imgs);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            // Null if anything failed before database.query returned.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }

        return result;
    }

    /**
     * Builds one DAOItemImageImpl from the cursor's current row, which the caller must have
     * positioned; fields must match the selection used for the column list.
     */
    public static DAOItemImageImpl readImage(Cursor cursor, FieldSelection fields) {
        int fieldIndex;

        String id = null;
        fieldIndex = cursor.getColumnIndex("id");
        // id is always selected, so only a NULL value leaves it null.
        if (!cursor.isNull(fieldIndex)) {
            id = cursor.getString(fieldIndex);
        }

        String idItem = null;
        fieldIndex = cursor.getColumnIndex("idItem");
        // The selection check runs before isNull, so a column absent from the query, whose
        // getColumnIndex result is -1, never reaches isNull.
        if (FieldSelections.isSelected("idItem", fields) && !cursor.isNull(fieldIndex)) {
            idItem = cursor.getString(fieldIndex);
        }

        String imageUrl = null;
        fieldIndex = cursor.getColumnIndex("imageUrl");
        if (FieldSelections.isSelected("imageUrl", fields) && !cursor.isNull(fieldIndex)) {
            imageUrl = cursor.getString(fieldIndex);
        }

        Integer position = null;
        fieldIndex = cursor.getColumnIndex("position");
        if (FieldSelections.isSelected("position", fields) && !cursor.isNull(fieldIndex)) {
            // Read by column name through CursorLongs; fieldIndex only serves the NULL check.
            position = CursorLongs.getInt(cursor, "position");
        }

        Long clock = null;
        fieldIndex = cursor.getColumnIndex("clock");
        if (FieldSelections.isSelected("clock", fields) && !cursor.isNull(fieldIndex)) {
            clock = CursorLongs.getLong(cursor, "clock");
        }

        Date lastUpdate = null;
        fieldIndex = cursor.getColumnIndex("lastUpdate");
        if (FieldSelections.isSelected("lastUpdate", fields) && !cursor.isNull(fieldIndex)) {
            // The Date constructor treats the scaled long as milliseconds since the epoch.
            lastUpdate = new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L));
        }

        Boolean live = null;
        fieldIndex = cursor.getColumnIndex("live");
        if (FieldSelections.isSelected("live", fields) && !cursor.isNull(fieldIndex)) {
            // Nonzero is true, 0 is false, and NULL leaves live null.
            live = cursor.getInt(fieldIndex) != 0;
        }

        // clock, lastUpdate and live are constructor arguments; the other fields are assigned
        // after construction.
        DAOItemImageImpl img = new DAOItemImageImpl(clock, lastUpdate, live);
        img.id = id;
        img.idItem = idItem;
        img.imageUrl = imageUrl;
        img.position = position;
        return img;
    }

    /**
     * id first, then each selected field in fixed order, all qualified with item_image and quoted;
     * selecting only imageUrl gives item_image."id", item_image."imageUrl".
     */
    public final String[] columns(FieldSelection fields) {
        List<String> columns = l_2.columnListOf("item_image.\"id\"");
        if (FieldSelections.isSelected("idItem", fields)) {
            columns.add("item_image.\"idItem\"");
        }
        if (FieldSelections.isSelected("imageUrl", fields)) {
            columns.add("item_image.\"imageUrl\"");
        }
        if (FieldSelections.isSelected("position", fields)) {
            columns.add("item_image.\"position\"");
        }
        if (FieldSelections.isSelected("clock", fields)) {
            columns.add("item_image.\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fields)) {
            columns.add("item_image.\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fields)) {
            columns.add("item_image.\"live\"");
        }

        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Builds a comma separated list of quoted item_image columns in keySet order; DESC is appended
     * only when the value is an Integer equal to -1. imageUrl mapped to -1 gives
     * item_image."imageUrl" DESC, and a null or empty sort gives an empty string.
     */
    public final String sortClause(SortOrder sort) {
        String clause = "";
        if (sort != null && sort.size() > 0) {
            boolean isFirst = true;
            for (String key : sort.keySet()) {
                if (!isFirst) {
                    clause = l_2.concat(clause, ", ");
                }
                clause = a_2.concat(clause, "item_image.\"", key, "\"");
                if (sort.get(key) instanceof Integer && sort.get(key).equals(-1)) {
                    clause = l_2.concat(clause, " DESC");
                }
                isFirst = false;
            }
        }

        return clause;
    }

    /**
     * Joins each non-null filter with AND in this order: id, idItem, imageUrl, position, live,
     * clockFrom, zeroClock, clockTo, clock. A null or empty query yields an empty selection and no
     * arguments.
     */
    public final WhereClause whereClause(ImageQuery query) {
        // Arguments are kept in insertion order, matching the order of the question marks they
        // fill.
        List<String> whereArgs = new LinkedList<String>();
        boolean didAppendCondition = false;

        String where = "";
        if (query != null && !query.isEmpty()) {
            if (query.id != null) {
                // An empty array yields 0=1, matching no row, whereas a null array adds no
                // condition.
                if (query.id.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, "item_image.\"id\" IN (");
                    // Append a param for each element.
                    int i = 0;
                    // Two ids give item_image."id" IN (?,?); the index moves to whatever
                    // o0_2.addBindArg returns.
                    while (i < query.id.length) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                        i = o0_2.addBindArg(query.id[i], whereArgs, i, 1);
                    }
                    where = l_2.concat(where, ")");
                }
                // Set even after 0=1, so the following filter is still joined with AND.
                didAppendCondition = true;
            }

            if (query.idItem != null) {
                if (didAppendCondition) {
                    where = l_2.concat(where, " AND ");
                }
                if (query.idItem.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, "item_image.\"idItem\" IN (");
                    // Append a param for each element.
                    int i = 0;
                    while (i < query.idItem.length) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                        i = o0_2.addBindArg(query.idItem[i], whereArgs, i, 1);
                    }
                    where = l_2.concat(where, ")");
                }
                didAppendCondition = true;
            }

            if (query.imageUrl != null) {
                if (didAppendCondition) {
                    where = l_2.concat(where, " AND ");
                }
                // As with the id lists, an empty imageUrl array makes the whole where clause match
                // nothing.
                if (query.imageUrl.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, "item_image.\"imageUrl\" IN (");
                    // Append a param for each element.
                    int i = 0;
                    while (i < query.imageUrl.length) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                        i = o0_2.addBindArg(query.imageUrl[i], whereArgs, i, 1);
                    }
                    where = l_2.concat(where, ")");
                }
                didAppendCondition = true;
            }

            if (query.position != null) {
                if (didAppendCondition) {
                    where = l_2.concat(where, " AND ");
                }
                if (query.position.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    where = l_2.concat(where, "item_image.\"position\" IN (");
                    // Append a param for each element.
                    int i = 0;
                    while (i < query.position.length) {
                        if (i > 0) {
                            where = l_2.concat(where, ",");
                        }
                        where = l_2.concat(where, "?");
                        // Each position becomes one argument via String.valueOf, paired with the
                        // placeholder written just above.
                        whereArgs.add(String.valueOf(query.position[i]));
                        ++i;
                    }
                    where = l_2.concat(where, ")");
                }
                didAppendCondition = true;
            }

            if (query.live != null) {
                if (didAppendCondition) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "item_image.\"live\" = ?");
                // A single placeholder was written, so exactly one argument must be added here to
                // keep the later arguments aligned.
                BindArgs.addBooleanArg(query.live, whereArgs);
                didAppendCondition = true;
            }

            // clockFrom and zeroClock each add their own clock > ? condition; when both are set,
            // clock must exceed both values.
            if (query.clockFrom != null) {
                if (didAppendCondition) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "item_image.\"clock\" > ?");
                whereArgs.add(String.valueOf(query.clockFrom));
                didAppendCondition = true;
            }

            if (query.zeroClock != null) {
                if (didAppendCondition) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "item_image.\"clock\" > ?");
                whereArgs.add(String.valueOf(query.zeroClock));
                didAppendCondition = true;
            }

            // With clockFrom 5 and clockTo 10 the clause reads clock > ? AND clock <= ? with
            // arguments 5 and 10, so clocks 6 to 10 match.
            if (query.clockTo != null) {
                if (didAppendCondition) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "item_image.\"clock\" <= ?");
                whereArgs.add(String.valueOf(query.clockTo));
                didAppendCondition = true;
            }

            if (query.clock != null) {
                if (didAppendCondition) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "item_image.\"clock\" = ?");
                // Exact clock match, ANDed with any bounds set above.
                whereArgs.add(String.valueOf(query.clock));
                didAppendCondition = true;
            }
        }

        return new WhereClause(where, whereArgs, 0);
    }
}
