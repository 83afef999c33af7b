/*
 * Reads supplier rows from an SQLite "supplier" table into DAOSupplierImpl objects, shaped by a
 * field selection, an optional sort order and an optional filter. query uses three builders:
 * columnNames turns the selection into a projection, buildWhere turns the filter into a
 * parameterized selection with a matching argument list, and orderByClause turns the sort order
 * into ORDER BY text. query then walks the cursor returned by SQLiteDatabase.query and maps each
 * row with readSupplier. readSupplier consults the same field selection, so it reads only columns
 * the projection included. The database handle given at construction is the only state, and every
 * call shares it.
 */
package app.dal.sqlite2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.BindPlaceholders;
import androidx.fragment.app.SqlStrings;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.app.dal.supplier.entity.impl.DAOSupplierImpl;

import paging.PagedResult;
import e9.SupplierRepository;
import app.filter2.SupplierFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.SortOrder;

import android.support.v4.media.StringBuilders;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Implements SupplierRepository over one SQLiteDatabase, keeping no mutable state besides the
 * final handle.
 */
public final class SupplierSqliteDao implements SupplierRepository {

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Used with Log.isLoggable to decide whether the debug and info blocks in query run.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * Every lookup goes through this handle; the class closes only the cursors it opens, never the
     * database.
     */
    public final SQLiteDatabase database;

    public SupplierSqliteDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * The cursor must already be on a row. Columns are looked up by name, so projection order does
     * not matter. Each field other than id is read only when the selection contains its name and
     * the column is non-null, and otherwise stays null. A null field can therefore mean either
     * "not selected" or SQL NULL.
     */
    public static DAOSupplierImpl readSupplier(Cursor cursor, FieldSelection fieldSelection) {
        // id is read without a selection check because columnNames always projects it. Without
        // that column, getColumnIndex would return -1.
        final String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        final String name = query.FieldSelections.contains("name", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("name")) ? cursor.getString(cursor.getColumnIndex("name")) : null;
        final String vatNumber = query.FieldSelections.contains("vatNumber", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("vatNumber")) ? cursor.getString(cursor.getColumnIndex("vatNumber")) : null;
        final String taxCode = query.FieldSelections.contains("taxCode", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("taxCode")) ? cursor.getString(cursor.getColumnIndex("taxCode")) : null;
        final String street = query.FieldSelections.contains("street", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("street")) ? cursor.getString(cursor.getColumnIndex("street")) : null;
        final String city = query.FieldSelections.contains("city", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("city")) ? cursor.getString(cursor.getColumnIndex("city")) : null;
        final String zipcode = query.FieldSelections.contains("zipcode", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("zipcode")) ? cursor.getString(cursor.getColumnIndex("zipcode")) : null;
        final String district = query.FieldSelections.contains("district", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("district")) ? cursor.getString(cursor.getColumnIndex("district")) : null;
        final String country = query.FieldSelections.contains("country", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("country")) ? cursor.getString(cursor.getColumnIndex("country")) : null;
        final String phoneNumber = query.FieldSelections.contains("phoneNumber", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("phoneNumber")) ? cursor.getString(cursor.getColumnIndex("phoneNumber")) : null;
        final String email = query.FieldSelections.contains("email", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("email")) ? cursor.getString(cursor.getColumnIndex("email")) : null;
        final String note = query.FieldSelections.contains("note", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("note")) ? cursor.getString(cursor.getColumnIndex("note")) : null;
        final String externalId = query.FieldSelections.contains("externalId", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("externalId")) ? cursor.getString(cursor.getColumnIndex("externalId")) : null;
        // SQLite stores booleans as integers, and any non-zero value reads as true, so 1 gives
        // true and 0 gives false.
        final Boolean local = query.FieldSelections.contains("local", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("local")) ? cursor.getInt(cursor.getColumnIndex("local")) != 0 : null;
        final Long clock = query.FieldSelections.contains("clock", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("clock")) ? android.support.v4.media.CursorLongs.getLong(cursor, "clock") : null;
        // The Date comes from the CursorDates helper's value for factor 1000L, not straight from
        // the raw column.
        final java.util.Date lastUpdate = query.FieldSelections.contains("lastUpdate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new java.util.Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
        final Boolean live = query.FieldSelections.contains("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live")) ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;
        // clock, lastUpdate and live go through the constructor, while the remaining fields are
        // assigned directly afterwards.
        final DAOSupplierImpl result = new DAOSupplierImpl(clock, lastUpdate, live);
        result.id = id;
        result.name = name;
        result.vatNumber = vatNumber;
        result.taxCode = taxCode;
        result.street = street;
        result.city = city;
        result.zipcode = zipcode;
        result.district = district;
        result.country = country;
        result.phoneNumber = phoneNumber;
        result.email = email;
        result.note = note;
        result.externalId = externalId;
        result.local = local;
        return result;
    }

    /**
     * Builds a projection of table-qualified, double-quoted columns in a fixed order, with id
     * first. For example, a selection holding email and name yields [supplier."id",
     * supplier."name", supplier."email"], whatever order the names arrive in. Selection names that
     * match none of these fields are ignored.
     */
    public final String[] columnNames(FieldSelection fieldSelection) {
        // id is seeded unconditionally because readSupplier reads it without consulting the
        // selection.
        List<String> keys = SqlStrings.linkedListOf("supplier.\"id\"");
        if (query.FieldSelections.contains("name", fieldSelection))
            keys.add("supplier.\"name\"");
        if (query.FieldSelections.contains("vatNumber", fieldSelection))
            keys.add("supplier.\"vatNumber\"");
        if (query.FieldSelections.contains("taxCode", fieldSelection))
            keys.add("supplier.\"taxCode\"");
        if (query.FieldSelections.contains("street", fieldSelection))
            keys.add("supplier.\"street\"");
        if (query.FieldSelections.contains("city", fieldSelection))
            keys.add("supplier.\"city\"");
        if (query.FieldSelections.contains("zipcode", fieldSelection))
            keys.add("supplier.\"zipcode\"");
        if (query.FieldSelections.contains("district", fieldSelection))
            keys.add("supplier.\"district\"");
        if (query.FieldSelections.contains("country", fieldSelection))
            keys.add("supplier.\"country\"");
        if (query.FieldSelections.contains("phoneNumber", fieldSelection))
            keys.add("supplier.\"phoneNumber\"");
        if (query.FieldSelections.contains("email", fieldSelection))
            keys.add("supplier.\"email\"");
        if (query.FieldSelections.contains("note", fieldSelection))
            keys.add("supplier.\"note\"");
        if (query.FieldSelections.contains("externalId", fieldSelection))
            keys.add("supplier.\"externalId\"");
        if (query.FieldSelections.contains("local", fieldSelection))
            keys.add("supplier.\"local\"");
        if (query.FieldSelections.contains("clock", fieldSelection))
            keys.add("supplier.\"clock\"");
        if (query.FieldSelections.contains("lastUpdate", fieldSelection))
            keys.add("supplier.\"lastUpdate\"");
        if (query.FieldSelections.contains("live", fieldSelection))
            keys.add("supplier.\"live\"");
        // The array keeps insertion order, so the cursor's columns appear in this same fixed
        // order.
        return keys.toArray(new String[keys.size()]);
    }

    /**
     * Returns "" for a null or empty sort order, and SQLiteDatabase.query treats that as no
     * ordering. Keys are emitted comma-separated in keySet iteration order. For example, {name:1,
     * clock:-1} iterated in that order gives supplier."name", supplier."clock" DESC. Keys go into
     * the SQL text, not into bound arguments, so they must be column names of this table.
     */
    public final String orderByClause(SortOrder sortOrder) {
        String result = "";
        if (sortOrder != null && sortOrder.size() > 0) {
            boolean first = true;
            for (String key : sortOrder.keySet()) {
                if (!first) {
                    result = SqlStrings.concat(result, ", ");
                }
                result = StringBuilders.concat(result, "supplier.\"", key, "\"");
                // Only the Integer -1 selects DESC. A Long -1, the string "-1" or any other value
                // leaves the default ascending order.
                if (sortOrder.get(key) instanceof Integer && sortOrder.get(key).equals(-1)) {
                    result = SqlStrings.concat(result, " DESC");
                }
                first = false;
            }
        }
        return result;
    }

    /**
     * Keeps exactly one argument per "?", in the order the placeholders appear, and joins
     * predicates with AND in this order: ids, externalIds, vatNumbers, criteria, clock bounds,
     * live, local. A null or empty filter yields an empty selection and no arguments, which
     * matches every row. For example, ids {"a","b"} with clockTo 5 gives supplier."id" IN (?,?)
     * AND supplier."clock" <= ? with args [a, b, 5].
     */
    public final WhereClause buildWhere(SupplierFilter2 filter) {
        LinkedList<String> args = new LinkedList<>();
        String conditions = "";
        if (filter != null && !filter.isEmpty()) {
            // Tells each later predicate whether it must start with " AND ".
            boolean atLeastOnePredicate = false;
            if (filter.ids != null) {
                // A non-null but empty array means "match none": 0=1 is always false, so the whole
                // AND-joined selection matches no rows and no argument is added.
                if (filter.ids.length == 0) {
                    // Assigned rather than appended because ids is always the first predicate.
                    conditions = "0=1";
                } else {
                    conditions = "supplier.\"id\" IN (";
                    // each step binds the current value and moves to the next index
                    for (int i = 0; i < filter.ids.length; i = BindPlaceholders.addAndAdvance(filter.ids[i], args, i, 1)) {
                        // A comma goes before every placeholder except the first, so three ids
                        // give "?,?,?".
                        if (i > 0) {
                            conditions = SqlStrings.concat(conditions, ",");
                        }
                        conditions = SqlStrings.concat(conditions, "?");
                    }
                    conditions = SqlStrings.concat(conditions, ")");
                }
                atLeastOnePredicate = true;
            }
            // Same IN-list pattern as ids, matched against externalId.
            if (filter.externalIds != null) {
                if (atLeastOnePredicate) {
                    conditions = SqlStrings.concat(conditions, " AND ");
                }
                if (filter.externalIds.length == 0) {
                    conditions = SqlStrings.concat(conditions, "0=1");
                } else {
                    conditions = SqlStrings.concat(conditions, "supplier.\"externalId\" IN (");
                    for (int i = 0; i < filter.externalIds.length; i = BindPlaceholders.addAndAdvance(filter.externalIds[i], args, i, 1)) {
                        if (i > 0) {
                            conditions = SqlStrings.concat(conditions, ",");
                        }
                        conditions = SqlStrings.concat(conditions, "?");
                    }
                    conditions = SqlStrings.concat(conditions, ")");
                }
                atLeastOnePredicate = true;
            }
            // Same IN-list pattern again, matched against vatNumber.
            if (filter.vatNumbers != null) {
                if (atLeastOnePredicate) {
                    conditions = SqlStrings.concat(conditions, " AND ");
                }
                if (filter.vatNumbers.length == 0) {
                    conditions = SqlStrings.concat(conditions, "0=1");
                } else {
                    conditions = SqlStrings.concat(conditions, "supplier.\"vatNumber\" IN (");
                    for (int i = 0; i < filter.vatNumbers.length; i = BindPlaceholders.addAndAdvance(filter.vatNumbers[i], args, i, 1)) {
                        if (i > 0) {
                            conditions = SqlStrings.concat(conditions, ",");
                        }
                        conditions = SqlStrings.concat(conditions, "?");
                    }
                    conditions = SqlStrings.concat(conditions, ")");
                }
                atLeastOnePredicate = true;
            }
            // criteria is treated as a KeyValuePair. key is matched against name and value against
            // vatNumber with LIKE, and the two are OR-ed. The block is skipped when both are null.
            // Values are bound as given, so any % or _ wildcards must already be part of them. For
            // example, key "Ac%" with value null gives (supplier."name" LIKE ?) with arg "Ac%".
            if (filter.criteria != null && (((app.filter2.KeyValuePair) filter.criteria).key != null || ((app.filter2.KeyValuePair) filter.criteria).value != null)) {
                if (atLeastOnePredicate) {
                    conditions = SqlStrings.concat(conditions, " AND ");
                }
                // The parentheses keep the OR inside from combining with the surrounding ANDs.
                conditions = SqlStrings.concat(conditions, "(");
                boolean hasOrCondition = false;
                if (((app.filter2.KeyValuePair) filter.criteria).key != null) {
                    conditions = SqlStrings.concat(conditions, "supplier.\"name\" LIKE ?");
                    args.add(String.valueOf(((app.filter2.KeyValuePair) filter.criteria).key));
                    hasOrCondition = true;
                }
                if (((app.filter2.KeyValuePair) filter.criteria).value != null) {
                    if (hasOrCondition) {
                        conditions = SqlStrings.concat(conditions, " OR ");
                    }
                    conditions = SqlStrings.concat(conditions, "supplier.\"vatNumber\" LIKE ?");
                    args.add(String.valueOf(((app.filter2.KeyValuePair) filter.criteria).value));
                }
                conditions = SqlStrings.concat(conditions, ")");
                atLeastOnePredicate = true;
            }
            // Each clock bound is independent, and any that are set are AND-ed. For example,
            // clockFrom 3 with clockTo 9 gives clock > ? AND clock <= ? with args [3, 9], all
            // bound as strings.
            if (filter.clockFrom != null) {
                if (atLeastOnePredicate) {
                    conditions = SqlStrings.concat(conditions, " AND ");
                }
                conditions = SqlStrings.concat(conditions, "supplier.\"clock\" > ?");
                args.add(String.valueOf(filter.clockFrom));
                atLeastOnePredicate = true;
            }
            if (filter.clockAfter != null) {
                if (atLeastOnePredicate) {
                    conditions = SqlStrings.concat(conditions, " AND ");
                }
                conditions = SqlStrings.concat(conditions, "supplier.\"clock\" > ?");
                args.add(String.valueOf(filter.clockAfter));
                atLeastOnePredicate = true;
            }
            // This upper bound is inclusive, whereas the two bounds above are strict.
            if (filter.clockTo != null) {
                if (atLeastOnePredicate) {
                    conditions = SqlStrings.concat(conditions, " AND ");
                }
                conditions = SqlStrings.concat(conditions, "supplier.\"clock\" <= ?");
                args.add(String.valueOf(filter.clockTo));
                atLeastOnePredicate = true;
            }
            if (filter.clockEquals != null) {
                if (atLeastOnePredicate) {
                    conditions = SqlStrings.concat(conditions, " AND ");
                }
                conditions = SqlStrings.concat(conditions, "supplier.\"clock\" = ?");
                args.add(String.valueOf(filter.clockEquals));
                atLeastOnePredicate = true;
            }
            // BindArgs.addBooleanArg appends the single argument for this predicate's placeholder.
            if (filter.live != null) {
                if (atLeastOnePredicate) {
                    conditions = SqlStrings.concat(conditions, " AND ");
                }
                conditions = SqlStrings.concat(conditions, "supplier.\"live\" = ?");
                BindArgs.addBooleanArg(filter.live, args);
                atLeastOnePredicate = true;
            }
            // local is the last predicate, so no later step reads atLeastOnePredicate.
            if (filter.local != null) {
                if (atLeastOnePredicate) {
                    conditions = SqlStrings.concat(conditions, " AND ");
                }
                conditions = SqlStrings.concat(conditions, "supplier.\"local\" = ?");
                BindArgs.addBooleanArg(filter.local, args);
            }
        }
        return new WhereClause(conditions, args, 0);
    }

    /**
     * Any Throwable raised while reading rows is wrapped in DataAccessException. Failures while
     * building the clauses or running the query propagate as they are. The finally block closes
     * the cursor on both paths. The total in the PagedResult is the cursor's row count, so it
     * equals the number of items once every row has been read.
     */
    @Override
    public PagedResult query(final FieldSelection fieldSelection,
                             final SortOrder sortOrder,
                             final SupplierFilter2 filter) throws DataAccessException {

        System.currentTimeMillis();
        Cursor cursor = null;
        try {
            String[] columnNames = columnNames(fieldSelection);
            WhereClause where = buildWhere(filter);
            String whereClause = where.selection;
            List<String> whereArgList = where.args;
            // SQLiteDatabase.query takes a String[], and the copy keeps the list order so each
            // value lines up with its placeholder.
            String[] whereArgs = whereArgList.toArray(new String[whereArgList.size()]);
            String orderBy = orderByClause(sortOrder);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columnNames));
                String.format("where: %s", whereClause);
                String.format("orderBy: %s", orderBy);
            }
            // Runs without GROUP BY or HAVING. An empty selection string returns every row of the
            // table.
            cursor = database.query("supplier", columnNames, whereClause, whereArgs, null, null, orderBy);
            // The row count both sizes the list and caps the loop.
            int total = cursor.getCount();
            // On an empty cursor, isAfterLast is already true, so the loop is skipped and the
            // result is a total of 0 with an empty list.
            cursor.moveToFirst();
            int counter = 0;
            List<DAOSupplierImpl> items = new ArrayList<DAOSupplierImpl>(total);
            try {
                // The loop stops at the cursor's end or once total items are collected, whichever
                // comes first.
                while (!cursor.isAfterLast() && items.size() < total) {
                    if (counter >= 0) {
                        items.add(readSupplier(cursor, fieldSelection));
                    }
                    counter++;
                    cursor.moveToNext();
                }
                cursor.close();
                // The return value is computed before the finally block runs, and the finally
                // block still executes afterwards.
                return new PagedResult(total, items);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            // cursor is still null when building the clauses or the query call threw before
            // assignment.
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
}
