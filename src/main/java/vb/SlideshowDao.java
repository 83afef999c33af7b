/*
 * Writes slideshow rows to SQLite. insert turns the entity into column values with
 * toContentValues. update combines toUpdateValues, which writes only the selected fields, with
 * buildWhere, which turns a ReceiptPrintedFilter into a parameterized WHERE string plus its bind
 * arguments. Both writes use CONFLICT_FAIL and rethrow any Throwable from the database as
 * DataAccessException. The only state is the database handle given at construction, so calls need
 * no particular order.
 */
package vb;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOSlideshow;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import app.receipt.model.ReceiptPrintedFilter;

public final class SlideshowDao implements app.customerdisplay.dao.SlideshowDao {
    public static final String TAG = "SQLITE_MANAGE";
    @SuppressWarnings("unused")
    private static final SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	public final SQLiteDatabase database;

    public SlideshowDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Null fields are left out rather than written as NULL, so the inserted row gets whatever the
     * table defines for those columns; keys are double-quoted SQL identifiers.
     */
    public static ContentValues toContentValues(DAOSlideshow entity) {
        ContentValues contentValues = new ContentValues();
        if(entity.getId() != null) {
            contentValues.put("\"id\"", entity.getId());
        }
        if(entity.getDescription() != null) {
            contentValues.put("\"description\"", entity.getDescription());
        }
        if(entity.getClock() != null) {
            contentValues.put("\"clock\"", entity.getClock());
        }
        if(entity.getLastUpdate() != null) {
            // Stored as whole seconds: getTime() is in milliseconds and integer division drops the
            // remainder, so 1500 ms becomes 1.
            contentValues.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000L);
        }
        if(entity.getLive() != null) {
            contentValues.put("\"live\"", entity.getLive());
        }
        return contentValues;
    }

    /**
     * A field is written only when the selection names it, and a selected null becomes an explicit
     * NULL, so unselected columns keep their stored value while selected ones are always
     * overwritten.
     */
    public static ContentValues toUpdateValues(DAOSlideshow entity, FieldSelection selection) {
        ContentValues contentValues = new ContentValues();
        if (FieldSelections.isSelected("id", selection)) {
            if(entity.getId() != null) {
                contentValues.put("\"id\"", entity.getId());
            } else {
                contentValues.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("description", selection)) {
            if(entity.getDescription() != null) {
                contentValues.put("\"description\"", entity.getDescription());
            } else {
                contentValues.putNull("\"description\"");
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

    public static WhereClause buildWhere(ReceiptPrintedFilter filter) {
        boolean filtered = false;
        String where = "";
        LinkedList<Object> whereArgs = new LinkedList<>();
        // With no filter, or with neither ids nor printed set, where stays empty and the update
        // runs with no WHERE, reaching every row of the table.
        if(filter != null && (filter.ids != null || filter.printed != null)) {
            if (filter.ids != null) {
            	filtered = true;
                // An empty ids array gives the always-false 0=1, so an explicit empty list matches
                // no rows instead of all of them.
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"id\" IN (";
                    // One ? per id, with the id appended to whereArgs in the same order; ids
                    // {"a","b"} gives "id" IN (?,?) with args a, b.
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

            if (filter.printed != null) {
                // AND is added only after an ids clause, so printed alone yields just "live" = ?;
                // the printed flag is matched against the live column.
                if (filtered) {
                    where += " AND ";
                }
                where += "\"live\" = ?";
                BindArgs.addBooleanArg(filter.printed, whereArgs);
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }

    @Override
    public Integer update(ReceiptPrintedFilter filter, DAOSlideshow entity, FieldSelection selection) throws DataAccessException {
        long entry = System.currentTimeMillis();
        try {
            ContentValues contentValues = toUpdateValues(entity, selection);
            WhereClause whereClause = buildWhere(filter);
            String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            try {
                // Returns the count of changed rows; under CONFLICT_FAIL a constraint violation
                // throws, and it is rethrown below as DataAccessException.
                return this.database.updateWithOnConflict("slideshow", contentValues, whereClause.selection, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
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
    public void insert(DAOSlideshow entity) throws DataAccessException {
        long entry = System.currentTimeMillis();
        try {
            ContentValues contentValues = toContentValues(entity);
            try {
                // The row id returned by the insert is ignored, so a failure shows up only as the
                // wrapped exception.
                this.database.insertWithOnConflict("slideshow", null, contentValues, SQLiteDatabase.CONFLICT_FAIL);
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
