/*
 * Writes option value rows to an SQLite table whose connection and name are set on public fields.
 * update turns a DAOOptionValueImpl into ContentValues with toContentValuesWithNulls, builds the
 * WHERE text and its bound arguments from a SkuFilter2 with buildWhere, and runs one UPDATE in
 * FAIL conflict mode, returning how many rows changed. toContentValues is a second mapping that
 * leaves null fields out instead of writing NULL.
 */
package app.dao2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOOptionValueImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.dal.filter.SkuFilter2;
import query.FieldSelections;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

public final class OptionValueWriter {

    /**
     * Tag passed to Log.isLoggable around the timing block in update.
     */
    public static final String TAG = "SQLITE_MANAGE";

    /**
     * database and tableName have no constructor and no setter here, so the caller must assign
     * both before update runs.
     */
    public SQLiteDatabase database;

    public String tableName;

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Adds only the fields that are non-null. Null fields are left out, so a statement built from
     * these values does not touch their columns. Each column name is double-quoted inside the key.
     */
    public static ContentValues toContentValues(DAOOptionValueImpl dao) {
        ContentValues values = new ContentValues();
        if (dao.id != null)
            values.put("\"id\"", dao.id);
        if (dao.idOption != null)
            values.put("\"idOption\"", dao.idOption);
        if (dao.value != null)
            values.put("\"value\"", dao.value);
        if (dao.local != null)
            values.put("\"local\"", dao.local);
        if (dao.valueType != null)
            values.put("\"valueType\"", dao.valueType.toString());
        if (dao.position != null)
            values.put("\"position\"", dao.position);
        if (dao.externalId != null)
            values.put("\"externalId\"", dao.externalId);
        if (dao.localizedValue != null)
            values.put("\"localizedValue\"", dao.localizedValue);
        if (dao.getClock() != null)
            values.put("\"clock\"", dao.getClock());
        // Stores lastUpdate as whole seconds: getTime() milliseconds are divided by 1000, which
        // drops the remainder. For example, 5250 ms is stored as 5.
        if (dao.getLastUpdate() != null)
            values.put("\"lastUpdate\"", dao.getLastUpdate().getTime() / 1000);
        if (dao.getLive() != null)
            values.put("\"live\"", dao.getLive());
        return values;
    }

    /**
     * Puts an entry for each field that FieldSelections accepts for a null selection. A selected
     * field whose value is null is written as SQL NULL, so update clears that column instead of
     * leaving it unchanged.
     */
    public static ContentValues toContentValuesWithNulls(DAOOptionValueImpl dao) {
        ContentValues values = new ContentValues();
        if (FieldSelections.isSelected("id", null)) {
            if (dao.id != null) values.put("\"id\"", dao.id);
            else values.putNull("\"id\"");
        }
        if (FieldSelections.isSelected("idOption", null)) {
            if (dao.idOption != null) values.put("\"idOption\"", dao.idOption);
            else values.putNull("\"idOption\"");
        }
        if (FieldSelections.isSelected("value", null)) {
            if (dao.value != null) values.put("\"value\"", dao.value);
            else values.putNull("\"value\"");
        }
        if (FieldSelections.isSelected("local", null)) {
            if (dao.local != null) values.put("\"local\"", dao.local);
            else values.putNull("\"local\"");
        }
        if (FieldSelections.isSelected("valueType", null)) {
            if (dao.valueType != null) values.put("\"valueType\"", dao.valueType.toString());
            else values.putNull("\"valueType\"");
        }
        if (FieldSelections.isSelected("position", null)) {
            if (dao.position != null) values.put("\"position\"", dao.position);
            else values.putNull("\"position\"");
        }
        if (FieldSelections.isSelected("externalId", null)) {
            if (dao.externalId != null) values.put("\"externalId\"", dao.externalId);
            else values.putNull("\"externalId\"");
        }
        if (FieldSelections.isSelected("localizedValue", null)) {
            if (dao.localizedValue != null) values.put("\"localizedValue\"", dao.localizedValue);
            else values.putNull("\"localizedValue\"");
        }
        if (FieldSelections.isSelected("clock", null)) {
            if (dao.getClock() != null) values.put("\"clock\"", dao.getClock());
            else values.putNull("\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", null)) {
            if (dao.getLastUpdate() != null) values.put("\"lastUpdate\"", dao.getLastUpdate().getTime() / 1000);
            else values.putNull("\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", null)) {
            if (dao.getLive() != null) values.put("\"live\"", dao.getLive());
            else values.putNull("\"live\"");
        }
        return values;
    }

    // o0_2.addBindArg adds the value to the arguments and returns the next index
    public static WhereClause buildWhere(SkuFilter2 filter) {
        // Builds an AND-joined WHERE text over unqualified, quoted columns of the single target
        // table. The arguments are appended in placeholder order.
        String statement = "";
        List<String> arguments = new LinkedList<>();

        // filter must not be null, because isEmpty is called on it directly. An empty filter gives
        // an empty statement, and Android's update then applies no WHERE clause, so update changes
        // every row in the table.
        if (!filter.isEmpty()) {

            boolean firstTerm = true;

            if (filter.ids != null) {
                int num = filter.ids.length;
                // An empty ids array becomes 0=1, so the update matches no row and returns 0.
                if (num == 0) {
                    if (!firstTerm) statement = l_2.concat(statement, " AND ");
                    statement = l_2.concat(statement, "0=1");
                } else {
                    if (!firstTerm) statement = l_2.concat(statement, " AND ");
                    statement = l_2.concat(statement, "\"id\" IN (");
                    for (int n = 0; n < filter.ids.length; n = o0_2.addBindArg(filter.ids[n], arguments, n, 1)) {
                        if (n > 0) statement = l_2.concat(statement, ",");
                        statement = l_2.concat(statement, "?");
                    }
                    statement = l_2.concat(statement, ")");
                }
                firstTerm = false;
            }

            // itemIds restricts the idOption column, with one placeholder per value.
            if (filter.itemIds != null) {
                if (!firstTerm) statement = l_2.concat(statement, " AND ");
                int num = filter.itemIds.length;
                if (num == 0) {
                    statement = l_2.concat(statement, "0=1");
                } else {
                    statement = l_2.concat(statement, "\"idOption\" IN (");
                    for (int n = 0; n < filter.itemIds.length; n = o0_2.addBindArg(filter.itemIds[n], arguments, n, 1)) {
                        if (n > 0) statement = l_2.concat(statement, ",");
                        statement = l_2.concat(statement, "?");
                    }
                    statement = l_2.concat(statement, ")");
                }
                firstTerm = false;
            }

            // active is compared with the live column. BindArgs.addBooleanArg supplies the
            // argument for the single placeholder.
            if (filter.active != null) {
                if (!firstTerm) statement = l_2.concat(statement, " AND ");
                statement = l_2.concat(statement, "\"live\" = ?");
                BindArgs.addBooleanArg(filter.active, arguments);
                firstTerm = false;
            }

            // Only Boolean.TRUE adds the term, which selects rows whose clock is NULL. False and
            // null add nothing.
            if (filter.visible != null && filter.visible) {
                if (!firstTerm) statement = l_2.concat(statement, " AND ");
                statement = l_2.concat(statement, "\"clock\" IS NULL");
                firstTerm = false;
            }

            // enabled is compared with the local column.
            if (filter.enabled != null) {
                if (!firstTerm) statement = l_2.concat(statement, " AND ");
                statement = l_2.concat(statement, "\"local\" = ?");
                BindArgs.addBooleanArg(filter.enabled, arguments);
                firstTerm = false;
            }

            // sortOrder adds a strict clock > ? term, with the value bound as its decimal string.
            if (filter.sortOrder != null) {
                if (!firstTerm) statement = l_2.concat(statement, " AND ");
                statement = l_2.concat(statement, "\"clock\" > ?");
                arguments.add(String.valueOf(filter.sortOrder));
                firstTerm = false;
            }

            // names restricts the externalId column, with the same empty-array rule of 0=1.
            if (filter.names != null) {
                if (!firstTerm) statement = l_2.concat(statement, " AND ");
                int num = filter.names.length;
                if (num == 0) {
                    statement = l_2.concat(statement, "0=1");
                } else {
                    statement = l_2.concat(statement, "\"externalId\" IN (");
                    for (int n = 0; n < filter.names.length; n = o0_2.addBindArg(filter.names[n], arguments, n, 1)) {
                        if (n > 0) statement = l_2.concat(statement, ",");
                        statement = l_2.concat(statement, "?");
                    }
                    statement = l_2.concat(statement, ")");
                }
                firstTerm = false;
            }
        }

        return new WhereClause(statement, arguments, 0);

    }

    /**
     * Updates the rows that match the filter with the values from dao and returns the number of
     * rows changed. Failures while building the values or the where clause propagate unchanged.
     */
    public final Integer update(SkuFilter2 filter, DAOOptionValueImpl dao) throws DataAccessException {
        System.currentTimeMillis();
        try {
            Integer count;
            // The variant with nulls is used, so each selected field that is null in dao becomes
            // NULL in every matched row.
            ContentValues contentValues = toContentValuesWithNulls(dao);

            WhereClause where = buildWhere(filter);
            String whereClause = where.selection;
            List<String> args = where.args;
            String[] whereArgs = args.toArray(new String[args.size()]);

            try {
                // With CONFLICT_FAIL, a constraint violation stops the statement with an error,
                // and SQLite keeps changes it already made to earlier rows of the same statement.
                count = this.database.updateWithOnConflict(
                        this.tableName,
                        contentValues,
                        whereClause,
                        whereArgs,
                        SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                // Any failure from the update call, including a constraint error, reaches the
                // caller as a DataAccessException.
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
