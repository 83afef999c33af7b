/*
 * Updates printer rows in a table whose name is set through a public field, as is the database
 * handle, and no constructor sets either one. Both must therefore be assigned before update is
 * called. update converts the entity with toContentValuesFiltered, builds a WHERE clause from the
 * filter's id list, live flag and clock bound, and runs a single UPDATE with CONFLICT_FAIL. Any
 * failure is reported as DataAccessException. toContentValues gives the variant that leaves null
 * fields out.
 */
package app.database.printer;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.printer.entity.DAOPrinter;

import filter.PrinterFilter;

import query.FieldSelections;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class PrinterWriter {
    public static final String TAG = "SQLITE_MANAGE";
    /**
     * This field and tableName are public and mutable. update reads them at call time, so changing
     * them between calls redirects later updates.
     */
    public SQLiteDatabase database;
    public String tableName;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public static ContentValues toContentValues(DAOPrinter printer) {
        ContentValues ret = new ContentValues();
        if (printer.getId() != null) ret.put("\"id\"", printer.getId());
        if (printer.getDescription() != null) ret.put("\"description\"", printer.getDescription());
        if (printer.getModel() != null) ret.put("\"model\"", printer.getModel().toString());
        if (printer.getConfig() != null) ret.put("\"config\"", printer.getConfig());
        if (printer.getClock() != null) ret.put("\"clock\"", printer.getClock());
        if (printer.getLastUpdate() != null) ret.put("\"lastUpdate\"", printer.getLastUpdate().getTime() / 1000L);
        if (printer.getLive() != null) ret.put("\"live\"", printer.getLive());
        return ret;
    }

    /**
     * Every isSelected call here passes a null selection, so which columns are written depends
     * only on how isSelected treats null for each name. Each written field that is null becomes an
     * explicit NULL and clears the stored value.
     */
    public static ContentValues toContentValuesFiltered(DAOPrinter printer) {
        ContentValues ret = new ContentValues();
        if (FieldSelections.isSelected("id", null)) {
            if (printer.getId() != null) ret.put("\"id\"", printer.getId());
            else ret.putNull("\"id\"");
        }
        if (FieldSelections.isSelected("description", null)) {
            if (printer.getDescription() != null) ret.put("\"description\"", printer.getDescription());
            else ret.putNull("\"description\"");
        }
        if (FieldSelections.isSelected("model", null)) {
            if (printer.getModel() != null) ret.put("\"model\"", printer.getModel().toString());
            else ret.putNull("\"model\"");
        }
        if (FieldSelections.isSelected("config", null)) {
            if (printer.getConfig() != null) ret.put("\"config\"", printer.getConfig());
            else ret.putNull("\"config\"");
        }
        if (FieldSelections.isSelected("clock", null)) {
            if (printer.getClock() != null) ret.put("\"clock\"", printer.getClock());
            else ret.putNull("\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", null)) {
            if (printer.getLastUpdate() != null) ret.put("\"lastUpdate\"", printer.getLastUpdate().getTime() / 1000L);
            else ret.putNull("\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", null)) {
            if (printer.getLive() != null) ret.put("\"live\"", printer.getLive());
            else ret.putNull("\"live\"");
        }
        return ret;
    }

    /**
     * filter must not be null, because its fields are read directly. Only ids, live and
     * clockGreaterThan are considered, joined with AND in that order, and each argument is
     * appended as its placeholder is written. ids [a, b, c] with live set give "id" IN (?,?,?) AND
     * "live" = ?, with the three ids first among the arguments. With none of these set, the
     * selection is empty and update changes every row.
     */
    public static WhereClause buildWhereClause(PrinterFilter filter) {
        LinkedList<String> whereArgs = new LinkedList<>();
        String where = "";
        if (filter.ids != null || filter.live != null || filter.clockGreaterThan != null) {
            boolean firstAdded = false;
            if (filter.ids != null) {
                // 0=1 is always false, so an empty id array makes the update touch no rows.
                // Without it, the condition would be dropped and every row would match.
                if (filter.ids.length == 0) where += "0=1";
                else {
                    where += "\"id\" IN (";
                    // the step adds the current id to the arguments and moves to the next one
                    for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], whereArgs, i, 1)) {
                        if (i > 0) where += ",";
                        where += "?";
                    }
                    where += ")";
                }
                firstAdded = true;
            }
            if (filter.live != null) {
                if (firstAdded) where += " AND ";
                where += "\"live\" = ?";
                BindArgs.addBooleanArg(filter.live, whereArgs);
                firstAdded = true;
            }
            if (filter.clockGreaterThan != null) {
                if (firstAdded) where += " AND ";
                where += "\"clock\" > ?";
                whereArgs.add(String.valueOf(filter.clockGreaterThan));
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }

    /**
     * Returns the number of rows changed. A selected field that is null on the printer is written
     * as NULL. Any exception from the update, including a CONFLICT_FAIL constraint violation or
     * empty values, is rethrown as DataAccessException.
     */
    public final Integer update(PrinterFilter filter, DAOPrinter printer) throws DataAccessException {
        System.currentTimeMillis();
        try {
            ContentValues contentValues = toContentValuesFiltered(printer);
            WhereClause whereClause = buildWhereClause(filter);
            final String where = whereClause.selection;
            final List<String> whereArgs = whereClause.args;

            Integer count;
            try {
                count = database.updateWithOnConflict(tableName, contentValues, where, whereArgs.toArray(new String[whereArgs.size()]), SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }

            return count;
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
}
