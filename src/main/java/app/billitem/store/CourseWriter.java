/*
 * Writes course rows into a SQLite table. update converts a DAOCourseImpl into ContentValues with
 * explicit NULLs and applies it to the rows matched by a CourseFilter2. database and tableName are
 * public fields with no constructor to set them, so both must be assigned before update runs.
 * Column names are double-quoted but not qualified with a table, so the statement works against
 * whatever table tableName names. toContentValues gives a sparse form that leaves out null fields.
 */
package app.billitem.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.menu.entity.impl.DAOCourseImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;
import filter.CourseFilter2;

public final class CourseWriter {

    public static final String TAG = "SQLITE_MANAGE";

    private static final SimpleDateFormat FORMAT_SQLITE_TIMESTAMP = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Must be assigned before update is called; nothing in this class sets it.
     */
    public SQLiteDatabase database;

    /**
     * Names the table that update writes to. The WHERE text uses bare column names, so it fits any
     * table name given here.
     */
    public String tableName;

    /**
     * Puts only non-null fields into the values, so a null field leaves its column out entirely
     * rather than writing NULL. lastUpdate is stored in whole seconds: getTime() / 1000 uses
     * integer division, so 5,999 ms becomes 5 and the sub-second part is lost. The reader scales
     * this value back with a factor of 1000.
     */
    public static ContentValues toContentValues(DAOCourseImpl pojo) {
        ContentValues contentValues = new ContentValues();
        if (pojo.id != null) {
            contentValues.put("\"id\"", pojo.id);
        }
        if (pojo.idItem != null) {
            contentValues.put("\"idItem\"", pojo.idItem);
        }
        if (pojo.description != null) {
            contentValues.put("\"description\"", pojo.description);
        }
        if (pojo.position != null) {
            contentValues.put("\"position\"", pojo.position);
        }
        if (pojo.min != null) {
            contentValues.put("\"min\"", pojo.min);
        }
        if (pojo.max != null) {
            contentValues.put("\"max\"", pojo.max);
        }
        if (pojo.local != null) {
            contentValues.put("\"local\"", pojo.local);
        }
        if (pojo.orderTicketCourseNumber != null) {
            contentValues.put("\"orderTicketCourseNumber\"", pojo.orderTicketCourseNumber);
        }
        if (pojo.localizedDescription != null) {
            contentValues.put("\"localizedDescription\"", pojo.localizedDescription);
        }
        if (pojo.getClock() != null) {
            contentValues.put("\"clock\"", pojo.getClock());
        }
        if (pojo.getLastUpdate() != null) {
            contentValues.put("\"lastUpdate\"", pojo.getLastUpdate().getTime() / 1000);
        }
        if (pojo.getLive() != null) {
            contentValues.put("\"live\"", pojo.getLive());
        }
        return contentValues;
    }

    /**
     * Writes each field that FieldSelections.isSelected accepts with a null selection, either as
     * its value or as an explicit SQL NULL. Because of the explicit NULLs, an update built from
     * this result can clear columns, which toContentValues never does. lastUpdate is converted to
     * seconds in the same way as in toContentValues.
     */
    public static ContentValues toContentValuesWithNulls(DAOCourseImpl pojo) {
        ContentValues contentValues = new ContentValues();
        // When id passes the check it is written too, so update sets that id on every matched row
        // along with the other columns.
        if (FieldSelections.isSelected("id", null)) {
            if (pojo.id != null) {
                contentValues.put("\"id\"", pojo.id);
            } else {
                contentValues.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("idItem", null)) {
            if (pojo.idItem != null) {
                contentValues.put("\"idItem\"", pojo.idItem);
            } else {
                contentValues.putNull("\"idItem\"");
            }
        }
        if (FieldSelections.isSelected("description", null)) {
            if (pojo.description != null) {
                contentValues.put("\"description\"", pojo.description);
            } else {
                contentValues.putNull("\"description\"");
            }
        }
        if (FieldSelections.isSelected("position", null)) {
            if (pojo.position != null) {
                contentValues.put("\"position\"", pojo.position);
            } else {
                contentValues.putNull("\"position\"");
            }
        }
        if (FieldSelections.isSelected("min", null)) {
            if (pojo.min != null) {
                contentValues.put("\"min\"", pojo.min);
            } else {
                contentValues.putNull("\"min\"");
            }
        }
        if (FieldSelections.isSelected("max", null)) {
            if (pojo.max != null) {
                contentValues.put("\"max\"", pojo.max);
            } else {
                contentValues.putNull("\"max\"");
            }
        }
        if (FieldSelections.isSelected("local", null)) {
            if (pojo.local != null) {
                contentValues.put("\"local\"", pojo.local);
            } else {
                contentValues.putNull("\"local\"");
            }
        }
        if (FieldSelections.isSelected("orderTicketCourseNumber", null)) {
            if (pojo.orderTicketCourseNumber != null) {
                contentValues.put("\"orderTicketCourseNumber\"", pojo.orderTicketCourseNumber);
            } else {
                contentValues.putNull("\"orderTicketCourseNumber\"");
            }
        }
        if (FieldSelections.isSelected("localizedDescription", null)) {
            if (pojo.localizedDescription != null) {
                contentValues.put("\"localizedDescription\"", pojo.localizedDescription);
            } else {
                contentValues.putNull("\"localizedDescription\"");
            }
        }
        if (FieldSelections.isSelected("clock", null)) {
            if (pojo.getClock() != null) {
                contentValues.put("\"clock\"", pojo.getClock());
            } else {
                contentValues.putNull("\"clock\"");
            }
        }
        if (FieldSelections.isSelected("lastUpdate", null)) {
            if (pojo.getLastUpdate() != null) {
                contentValues.put("\"lastUpdate\"", pojo.getLastUpdate().getTime() / 1000);
            } else {
                contentValues.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isSelected("live", null)) {
            if (pojo.getLive() != null) {
                contentValues.put("\"live\"", pojo.getLive());
            } else {
                contentValues.putNull("\"live\"");
            }
        }
        return contentValues;
    }

    /**
     * Produces the same conditions, in the same order and with the same placeholder-to-arg
     * pairing, as the reader's builder, but with bare column names. courseFilter must not be null,
     * because isEmpty is called on it first. An empty filter gives an empty selection, which makes
     * an update touch every row. Example: one itemId plus clockAtMost give "idItem" IN (?) AND
     * "clock" <= ? with two args.
     */
    public static WhereClause buildWhereClause(CourseFilter2 courseFilter) {
        LinkedList args = new LinkedList<>();
        String where = "";
        if (!courseFilter.isEmpty()) {
            boolean together = false;
            if (courseFilter.ids != null) {
                // an empty list of ids matches no rows
                if (courseFilter.ids.length == 0) {
                    where = "0=1";
                } else {
                    String inClause = "\"id\" IN (";
                    // Writes one placeholder per id with commas between them. The counter takes
                    // the value returned by o0_2.addBindArg, which receives each id together with
                    // args.
                    for (int index = 0; index < courseFilter.ids.length; index = o0_2.addBindArg(courseFilter.ids[index], args, index, 1)) {
                        if (index > 0) {
                            inClause = l_2.concat(inClause, ",");
                        }
                        inClause = l_2.concat(inClause, "?");
                    }
                    where = l_2.concat(inClause, ")");
                }
                together = true;
            }
            if (courseFilter.itemIds != null) {
                if (together) {
                    where = l_2.concat(where, " AND ");
                }
                if (courseFilter.itemIds.length == 0) {
                    where = l_2.concat(where, "0=1");
                } else {
                    // Starts from the current where text, so an AND added for ids stays in front
                    // of the idItem list.
                    String inClause = l_2.concat(where, "\"idItem\" IN (");
                    for (int index = 0; index < courseFilter.itemIds.length; index = o0_2.addBindArg(courseFilter.itemIds[index], args, index, 1)) {
                        if (index > 0) {
                            inClause = l_2.concat(inClause, ",");
                        }
                        inClause = l_2.concat(inClause, "?");
                    }
                    where = l_2.concat(inClause, ")");
                }
                together = true;
            }
            if (courseFilter.live != null) {
                if (together) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "\"live\" = ?");
                // Boolean conditions take their bound form from BindArgs.addBooleanArg.
                BindArgs.addBooleanArg(courseFilter.live, args);
                together = true;
            }
            if (courseFilter.local != null) {
                if (together) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "\"local\" = ?");
                BindArgs.addBooleanArg(courseFilter.local, args);
                together = true;
            }
            // clockGreaterThan and sinceClock each add a separate clock > ? term, and both must
            // hold when both are set.
            if (courseFilter.clockGreaterThan != null) {
                if (together) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "\"clock\" > ?");
                // Clock bounds are bound as decimal strings, so 7 becomes "7".
                args.add(String.valueOf(courseFilter.clockGreaterThan));
                together = true;
            }
            if (courseFilter.sinceClock != null) {
                if (together) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "\"clock\" > ?");
                args.add(String.valueOf(courseFilter.sinceClock));
                together = true;
            }
            if (courseFilter.clockAtMost != null) {
                if (together) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "\"clock\" <= ?");
                args.add(String.valueOf(courseFilter.clockAtMost));
                together = true;
            }
            if (courseFilter.clockEquals != null) {
                if (together) {
                    where = l_2.concat(where, " AND ");
                }
                where = l_2.concat(where, "\"clock\" = ?");
                args.add(String.valueOf(courseFilter.clockEquals));
            }
        }
        return new WhereClause(where, args, 0);
    }

    /**
     * Applies toContentValuesWithNulls(pojo) to the rows matched by filter and returns the number
     * of rows changed, which is 0 when nothing matches. With CONFLICT_FAIL a constraint violation
     * stops the statement with an error, and SQLite keeps rows the statement already changed. Any
     * error from the update call is rethrown as DataAccessException. Errors raised while the
     * values or the WHERE clause are built propagate unwrapped.
     */
    public final Integer update(CourseFilter2 filter, DAOCourseImpl pojo) throws DataAccessException {
        long startTime = System.currentTimeMillis();
        try {
            ContentValues contentValue = CourseWriter.toContentValuesWithNulls(pojo);
            WhereClause where = CourseWriter.buildWhereClause(filter);
            // updateWithOnConflict takes its where args as a String[], so the list is copied into
            // one of its size.
            String[] whereArgs = where.args.toArray(new String[where.args.size()]);
            Integer updatedItems;
            try {
                // The args array must line up one to one with the ? placeholders in
                // where.selection, which the builder guarantees by emitting both in the same
                // order.
                updatedItems = database.updateWithOnConflict(tableName, contentValue,
                        where.selection, whereArgs,
                        SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
            return updatedItems;
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long endTime = System.currentTimeMillis();
            }
        }
    }
}
