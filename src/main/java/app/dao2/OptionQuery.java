/*
 * Reads rows of the option table from SQLite and maps each one to a DAOOptionImpl. query drives
 * the work: buildColumns turns the field selection into table-qualified column names, buildWhere
 * turns the filter into a selection of ? placeholders with bind arguments, buildOrderBy turns the
 * sort order into an ORDER BY list, and readOption builds one object per cursor row. The same
 * FieldSelection must reach both buildColumns and readOption, because readOption only reads the
 * columns that buildColumns asked for. Column names in the generated SQL go through withTableName,
 * which prefixes them with the option table.
 */
package app.dao2;

import static java.lang.String.format;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOOptionImpl;

import app.dal.filter.DepartmentFilter3;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import paging.PagedResult;
import repository.OptionRepository;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class OptionQuery implements OptionRepository {

    /**
     * Log tag checked with Log.isLoggable to decide whether the debug and info blocks in query
     * run.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    private static final SimpleDateFormat iso8601sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Database handle given at construction; query reads through it, and this class closes only
     * the cursors it opens, never the database.
     */
    public final SQLiteDatabase db;

    public OptionQuery(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public final PagedResult query(FieldSelection selection, SortOrder sortOrder, DepartmentFilter3 filter) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;
        try {
            int offset = 0;
            int limit = 0;

            final String[] columns = buildColumns(selection);
            final WhereClause whereClause = buildWhere(filter);
            final String where = whereClause.selection;
            // The bind arguments are copied into an array in the order buildWhere appended them,
            // which is the order of the ? placeholders in where.
            final String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
            final String orderBy = buildOrderBy(sortOrder);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                // The messages are built but not emitted.
                format("columns: %s", Arrays.toString(columns));
                format("where: %s", where);
                format("orderBy: %s", orderBy);
            }

            cursor = db.query(tableName(), columns, where, whereArgs, null, null, orderBy);
            // getCount gives the number of matching rows, which becomes the total in the
            // PagedResult whatever offset and limit select.
            Integer totalItems = cursor.getCount();

            if (limit == 0) {
                limit = totalItems;
            }

            int i = 0;

            List<DAOOptionImpl> result = new ArrayList<DAOOptionImpl>(limit);

            cursor.moveToFirst();
            try {
                // Rows before offset are skipped but still counted in i; reading stops at the end
                // of the cursor or once limit objects have been collected.
                while (!cursor.isAfterLast() && result.size() < limit) {

                    if (i >= offset) {
                        final DAOOptionImpl objectMapped = readOption(cursor, selection);
                        result.add(objectMapped);
                    }

                    i++;
                    cursor.moveToNext();
                }
                cursor.close();
                return new PagedResult(totalItems, result);
            } catch (Throwable ex) {
                throw new DataAccessException(ex);
            }
        } finally {
            // This close covers the paths that throw before the close inside the try.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    private String tableName() {
        return "option";
    }

    /**
     * The id column is added unconditionally, since readOption reads id without checking the
     * selection; the other columns are added only when selected, in a fixed order. For example,
     * selecting only description gives option."id", option."description".
     */
    public final String[] buildColumns(FieldSelection fieldSelection) {
        LinkedList<String> columns = new LinkedList<String>();

        columns.add(withTableName("id"));
        if (FieldSelections.isSelected("description", fieldSelection)) {
            columns.add(withTableName("description"));
        }
        if (FieldSelections.isSelected("local", fieldSelection)) {
            columns.add(withTableName("local"));
        }
        if (FieldSelections.isSelected("externalId", fieldSelection)) {
            columns.add(withTableName("externalId"));
        }
        if (FieldSelections.isSelected("localizedDescription", fieldSelection)) {
            columns.add(withTableName("localizedDescription"));
        }
        if (FieldSelections.isSelected("clock", fieldSelection)) {
            columns.add(withTableName("clock"));
        }
        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            columns.add(withTableName("lastUpdate"));
        }
        if (FieldSelections.isSelected("live", fieldSelection)) {
            columns.add(withTableName("live"));
        }

        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Joins the sort keys in the order the key set iterates them. Only a value that is an Integer
     * equal to -1 adds DESC; any other value, including a Long -1, keeps the default ascending
     * order. For example, clock mapped to -1 and id mapped to 1 give option."clock" DESC,
     * option."id". A null or empty SortOrder gives an empty string.
     */
    public final String buildOrderBy(SortOrder so) {
        StringBuilder orderBy = new StringBuilder();
        if (so != null && so.size() > 0) {
            Set<String> properties = so.keySet();
            Iterator<String> iterator = properties.iterator();

            boolean first = true;
            while (iterator.hasNext()) {
                String currentProperty = iterator.next();

                if (!first) {
                    orderBy.append(", ");
                }

                orderBy.append(withTableName(currentProperty));

                if (so.get(currentProperty) instanceof Integer && so.get(currentProperty).equals(-1)) {
                    orderBy.append(" DESC");
                }

                first = false;
            }
        }

        return orderBy.toString();
    }

    /**
     * Joins conditions with AND, appending each ? and its argument in the same step so
     * placeholders and args stay aligned. A null array adds no condition, while an empty array
     * becomes 0=1, which matches no row. For example, ids a and b with active set give option."id"
     * IN (?,?) AND option."live" = ?, with args a, b and the value BindArgs adds for active. A
     * null or empty filter gives an empty selection and no args.
     */
    public final WhereClause buildWhere(DepartmentFilter3 filter) {
        StringBuilder where = new StringBuilder();
        List<String> args = new LinkedList<String>();

        if (filter != null && !filter.isEmpty()) {
            boolean previousCondition = false;

            if (filter.ids != null) {
                previousCondition = true;

                if (filter.ids.length == 0) {
                    where.append("0=1");
                } else {
                    where.append(withTableName("id"));
                    where.append(" IN (");
                    for (int i = 0; i < filter.ids.length; i++) {

                        if (i > 0) {
                            where.append(",");
                        }

                        where.append("?");
                        args.add(filter.ids[i]);
                    }
                    where.append(")");
                }
            }
            if (filter.active != null) {
                if (previousCondition) {
                    where.append(" AND ");
                }

                previousCondition = true;

                where.append(withTableName("live"));
                where.append(" = ?");
                BindArgs.addBooleanArg(filter.active, args);
            }
            // visible adds a condition only when it is true; false and null both leave clock
            // unconstrained.
            if (filter.visible != null && filter.visible) {
                if (previousCondition) {
                    where.append(" AND ");
                }

                previousCondition = true;

                where.append(withTableName("clock"));
                where.append(" IS NULL");
            }
            if (filter.enabled != null) {
                if (previousCondition) {
                    where.append(" AND ");
                }

                previousCondition = true;

                where.append(withTableName("local"));
                where.append(" = ?");
                BindArgs.addBooleanArg(filter.enabled, args);
            }
            // sortOrder is bound as its String.valueOf text and compared with clock.
            if (filter.sortOrder != null) {
                if (previousCondition) {
                    where.append(" AND ");
                }

                previousCondition = true;

                where.append(withTableName("clock"));
                where.append(" > ?");
                args.add(String.valueOf(filter.sortOrder));
            }
            // names restrict externalId, using the same IN list and empty-array rule as ids.
            if (filter.names != null) {
                if (previousCondition) {
                    where.append(" AND ");
                }

                previousCondition = true;

                if (filter.names.length == 0) {
                    where.append("0=1");
                } else {
                    previousCondition = true;

                    where.append(withTableName("externalId"));
                    where.append(" IN (");
                    for (int i = 0; i < filter.names.length; i++) {

                        if (i > 0) {
                            where.append(",");
                        }

                        where.append("?");
                        args.add(filter.names[i]);
                    }
                    where.append(")");
                }
            }
        }
        return new WhereClause(where.toString(), args, 0);
    }

    private String withTableName(String columnName) {
        // Qualifies and double-quotes a column, so id becomes option."id".
        return format("%s.\"%s\"", tableName(), columnName);
    }

    /**
     * Reads one row at the cursor's current position, looking up each column by its bare name. id
     * is read whenever its column is non-null. Every other field stays null unless it is both
     * selected and non-null in the row. Integer flags become Boolean with any non-zero value as
     * true, so 2 reads as true and 0 as false.
     */
    public static DAOOptionImpl readOption(Cursor cursor, FieldSelection selection) {
        final Boolean local = (FieldSelections.isSelected("local", selection)) && (!cursor.isNull(cursor.getColumnIndex("local")))
                ? (Boolean) (cursor.getInt(cursor.getColumnIndex("local")) != 0) : null;
        final String id = !cursor.isNull(cursor.getColumnIndex("id")) ? cursor.getString(cursor.getColumnIndex("id")) : null;
        final String description = (FieldSelections.isSelected("description", selection)) && (!cursor.isNull(cursor.getColumnIndex("description")))
                ? cursor.getString(cursor.getColumnIndex("description")) : null;
        final String externalId = (FieldSelections.isSelected("externalId", selection)) && (!cursor.isNull(cursor.getColumnIndex("externalId")))
                ? cursor.getString(cursor.getColumnIndex("externalId")) : null;
        final String localizedDescription =
                (FieldSelections.isSelected("localizedDescription", selection)) && (!cursor.isNull(cursor.getColumnIndex("localizedDescription")))
                        ? cursor.getString(cursor.getColumnIndex("localizedDescription")) : null;
        final Long clock = (FieldSelections.isSelected("clock", selection)) && (!cursor.isNull(cursor.getColumnIndex("clock")))
                ? CursorLongs.getLong(cursor, "clock") : null;
        // Passes a scale of 1000 to CursorDates.getScaledLong and hands the result to Date, whose
        // constructor takes milliseconds since the epoch.
        final Date lastUpdate = (FieldSelections.isSelected("lastUpdate", selection)) && (!cursor.isNull(cursor.getColumnIndex("lastUpdate")))
                ? new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
        // Constructor arguments are positional: local, live, clock, id, description, externalId,
        // localizedDescription, lastUpdate; live is computed inline in the second slot.
        return new DAOOptionImpl(local, (FieldSelections.isSelected("live", selection)) && (!cursor.isNull(cursor.getColumnIndex("live")))
                ? (Boolean) (cursor.getInt(cursor.getColumnIndex("live")) != 0) : null, clock, id, description, externalId, localizedDescription,
                lastUpdate);
    }
}
