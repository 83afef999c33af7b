/*
 * Writes slideshow_image rows, which link a slideshow to an image at a position, to SQLite. insert
 * maps every non-null field with toContentValues. update pairs toUpdateValues, limited to the
 * selected fields, with buildImageWhere, which turns a ReceiptIdsFilter into a parameterized WHERE
 * string and its bind arguments. Both calls use CONFLICT_FAIL and rethrow any Throwable from the
 * database as DataAccessException. The only state is the database handle given at construction.
 */
package vb;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOSlideshowImage;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import app.receipt.model.ReceiptIdsFilter;

public final class SlideshowImageDao implements app.customerdisplay.dao.SlideshowImageDao {
    public static final String TAG = "SQLITE_MANAGE";
    @SuppressWarnings("unused")
    private static final SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public final SQLiteDatabase database;

    public SlideshowImageDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Null fields are left out, so the row gets whatever the table defines for them; column keys
     * are double-quoted identifiers, matching the names used by buildImageWhere.
     */
    public static ContentValues toContentValues(DAOSlideshowImage entity) {
        ContentValues contentValues = new ContentValues();
        if(entity.getId() != null) {
            contentValues.put("\"id\"", entity.getId());
        }
        if(entity.getIdSlideshow() != null) {
            contentValues.put("\"idSlideshow\"", entity.getIdSlideshow());
        }
        if(entity.getIdImage() != null) {
            contentValues.put("\"idImage\"", entity.getIdImage());
        }
        if(entity.getPosition() != null) {
            contentValues.put("\"position\"", entity.getPosition());
        }
        if(entity.getClock() != null) {
            contentValues.put("\"clock\"", entity.getClock());
        }
        if(entity.getLastUpdate() != null) {
            // Milliseconds are divided down to whole seconds, so 2999 ms is stored as 2.
            contentValues.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000L);
        }
        if(entity.getLive() != null) {
            contentValues.put("\"live\"", entity.getLive());
        }
        return contentValues;
    }

    /**
     * Only selected fields are written, and a selected field that is null is set to an explicit
     * NULL, so an update can clear a column (for example position) while leaving unselected
     * columns as they are.
     */
    public static ContentValues toUpdateValues(DAOSlideshowImage entity, FieldSelection selection) {
        ContentValues contentValues = new ContentValues();
        if (FieldSelections.isSelected("id", selection)) {
            if(entity.getId() != null) {
                contentValues.put("\"id\"", entity.getId());
            } else {
                contentValues.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("idSlideshow", selection)) {
            if(entity.getIdSlideshow() != null) {
                contentValues.put("\"idSlideshow\"", entity.getIdSlideshow());
            } else {
                contentValues.putNull("\"idSlideshow\"");
            }
        }
        if (FieldSelections.isSelected("idImage", selection)) {
            if(entity.getIdImage() != null) {
                contentValues.put("\"idImage\"", entity.getIdImage());
            } else {
                contentValues.putNull("\"idImage\"");
            }
        }
        if (FieldSelections.isSelected("position", selection)) {
            if(entity.getPosition() != null) {
                contentValues.put("\"position\"", entity.getPosition());
            } else {
                contentValues.putNull("\"position\"");
            }
        }
        if (FieldSelections.isSelected("clock", selection)) {
            if(entity.getClock() != null) {
                contentValues.put("\"clock\"", entity.getClock());
            } else {
                contentValues.putNull("\"clock\"");
            }
        }
        if (FieldSelections.isSelected("lastUpdate", selection)) {
            if(entity.getLastUpdate() != null) {
                contentValues.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000L);
            } else {
                contentValues.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isSelected("live", selection)) {
            if(entity.getLive() != null) {
                contentValues.put("\"live\"", entity.getLive());
            } else {
                contentValues.putNull("\"live\"");
            }
        }
        return contentValues;
    }

    public static WhereClause buildImageWhere(ReceiptIdsFilter filter) {
        boolean filtered = false;
        String where = "";
        LinkedList<Object> whereArgs = new LinkedList<>();
        // When the filter is null or all three criteria are null, where stays empty; the update
        // then has no WHERE and changes every row of slideshow_image.
        if(filter != null && (filter.ids != null || filter.billIds != null || filter.active != null)) {
            if (filter.ids != null) {
            	filtered = true;
                // An empty ids array yields 0=1, which is never true, so the whole update matches
                // nothing even if other criteria are set.
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; i++) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                        // Arguments are appended in the same order as their ? placeholders,
                        // because SQLite binds them by position.
                        whereArgs.add(filter.ids[i]);
                    }
                    where += ")";
                }
            }

            // billIds is matched against the idSlideshow column, so this criterion selects the
            // images of the given slideshows.
            if (filter.billIds != null) {
                if (filtered) {
                    where += " AND ";
                }
                // Set here so that the live clause which follows knows to prefix AND; ids {"a"}
                // plus billIds {"s"} gives "id" IN (?) AND "idSlideshow" IN (?) with args a, s.
                filtered = true;
                if (filter.billIds.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"idSlideshow\" IN (";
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

            // active is matched against the live column; it comes last, so nothing needs filtered
            // set after it.
            if (filter.active != null) {
                if (filtered) {
                    where += " AND ";
                }
                where += "\"live\" = ?";
                BindArgs.addBooleanArg(filter.active, whereArgs);

            }
        }
        return new WhereClause(where, whereArgs, 0);
    }

    @Override
    public Integer update(ReceiptIdsFilter filter, DAOSlideshowImage entity, FieldSelection selection) throws DataAccessException {
        long entry = System.currentTimeMillis();
        try {
            ContentValues contentValues = toUpdateValues(entity, selection);
            WhereClause whereClause = buildImageWhere(filter);
            // The bind arguments are passed as a String array whose order follows the placeholders
            // in whereClause.selection.
            String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            try {
                // Returns how many rows changed; a constraint violation under CONFLICT_FAIL throws
                // and is rethrown below as DataAccessException.
                return this.database.updateWithOnConflict("slideshow_image", contentValues, whereClause.selection, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                long exit = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void insert(DAOSlideshowImage entity) throws DataAccessException {
        long entry = System.currentTimeMillis();
        try {
            ContentValues contentValues = toContentValues(entity);
            try {
                // The row id returned by insertWithOnConflict is discarded; callers learn of
                // failure only through the wrapped exception.
                this.database.insertWithOnConflict("slideshow_image", null, contentValues, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                long exit = System.currentTimeMillis();

            }
        }
    }
}
