/*
 * Reads rows of the option_value_binding table into DAOOptionValueBindingImpl objects to fulfil
 * the OptionValueBindingRepository contract. query asks buildColumns for the column list from a
 * FieldSelection, buildWhere for the WHERE text and its bound arguments from a TaxFilter2, and
 * buildOrderBy for the ORDER BY text from a SortOrder. It then runs one SQLite query and turns
 * each row into an object with mapBinding. The same FieldSelection must reach both buildColumns
 * and mapBinding, because mapBinding only reads columns that buildColumns requested. The result is
 * a PagedResult that holds the cursor's row count and the mapped list.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOOptionValueBindingImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.dal.filter.ItemNameFilter;
import app.dal.filter.TaxFilter2;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import repository.OptionValueBindingRepository;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

public final class OptionValueBindingReader implements OptionValueBindingRepository {

    /**
     * Tag passed to Log.isLoggable, which decides whether the debug and info blocks in query run.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * The caller supplies this connection and every query runs on it; nothing in this class opens
     * or closes it.
     */
    public final SQLiteDatabase database;

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public OptionValueBindingReader(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Builds one binding from the cursor's current row without moving the cursor. Each selected
     * column that holds SQL NULL becomes a Java null, and so does each unselected column.
     */
    public static DAOOptionValueBindingImpl mapBinding(Cursor cursor, FieldSelection selection) {
        // id is read whatever the selection says, because buildColumns always adds the id column.
        String id = (!cursor.isNull(cursor.getColumnIndex("id"))) ? cursor.getString(cursor.getColumnIndex("id")) : null;
        // The isSelected test comes first, and && stops there, so an unqueried column never
        // reaches isNull. For such a column getColumnIndex would return -1.
        String idOptionValue = (FieldSelections.isSelected("idOptionValue", selection) && !cursor.isNull(cursor.getColumnIndex("idOptionValue"))) ? cursor.getString(cursor.getColumnIndex("idOptionValue")) : null;
        String idItem = (FieldSelections.isSelected("idItem", selection) && !cursor.isNull(cursor.getColumnIndex("idItem"))) ? cursor.getString(cursor.getColumnIndex("idItem")) : null;
        String idCategory = (FieldSelections.isSelected("idCategory", selection) && !cursor.isNull(cursor.getColumnIndex("idCategory"))) ? cursor.getString(cursor.getColumnIndex("idCategory")) : null;
        // Stored as an integer. Any nonzero value gives true, so 0 gives false, 1 or 2 give true,
        // and NULL gives null. isDefault and live below follow the same rule.
        Boolean local = (FieldSelections.isSelected("local", selection) && !cursor.isNull(cursor.getColumnIndex("local"))) ? cursor.getInt(cursor.getColumnIndex("local")) != 0 : null;
        Boolean isDefault = (FieldSelections.isSelected("isDefault", selection) && !cursor.isNull(cursor.getColumnIndex("isDefault"))) ? cursor.getInt(cursor.getColumnIndex("isDefault")) != 0 : null;
        Long clock = (FieldSelections.isSelected("clock", selection) && !cursor.isNull(cursor.getColumnIndex("clock"))) ? CursorLongs.getLong(cursor, "clock") : null;
        // The stored value goes to CursorDates.getScaledLong with a scale of 1000 before it
        // becomes a Date. OptionValueWriter uses the same factor when it divides milliseconds to
        // store lastUpdate.
        Date lastUpdate = (FieldSelections.isSelected("lastUpdate", selection)) ? (!cursor.isNull(cursor.getColumnIndex("lastUpdate"))) ? new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null : null;
        Boolean live = (FieldSelections.isSelected("live", selection) && !cursor.isNull(cursor.getColumnIndex("live"))) ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;
        return new DAOOptionValueBindingImpl(id, idOptionValue, idItem, idCategory, local, isDefault, clock, lastUpdate, live);
    }

    @Override
    public final PagedResult query(FieldSelection select, SortOrder order, TaxFilter2 filter) throws DataAccessException {
        System.currentTimeMillis();
        Cursor cursor = null;
        try {
            String[] columns = buildColumns(select);

            WhereClause where = buildWhere(filter);
            String whereClause = where.selection;
            List<String> args = where.args;
            String[] whereArgs = args.toArray(new String[args.size()]);

            String orderBy = buildOrderBy(order);

            Integer limit = null;
            Integer offset = 0;

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", whereClause);
                String.format("orderBy: %s", orderBy);
            }

            // buildWhere and buildOrderBy can return empty strings. Android adds no WHERE or ORDER
            // BY clause for an empty string, so an empty filter returns every row in the table's
            // natural order.
            cursor = database.query(
                    "option_value_binding",
                    columns,
                    whereClause,
                    whereArgs,
                    null, //groupBy
                    null, //having
                    orderBy
            );

            // getCount makes the cursor count every matching row. That count is reported as total
            // whatever limit and offset are.
            Integer total = cursor.getCount();

            // On an empty result isAfterLast is already true here, so the loop never runs. The
            // result is then a total of 0 and an empty list.
            cursor.moveToFirst();
            int skipped = 0, scanned = 0;
            // When no limit is given, it becomes the row count, so every row is kept. For example,
            // with 3 rows the list is created with capacity 3 and the loop stops after 3 mapped
            // rows.
            if (limit == null) limit = total;
            List<DAOOptionValueBindingImpl> list = new ArrayList<>(limit);
            try {
                // The first offset rows are stepped over without being mapped. After that, each
                // row is mapped and counted in scanned until limit rows have been collected or the
                // cursor runs past the last row. With offset 0, the first row is mapped right
                // away.
                while (!cursor.isAfterLast() && scanned < limit) {
                    if (skipped < offset) {
                        skipped++;
                        cursor.moveToNext();
                    } else {
                        list.add(mapBinding(cursor, select));
                        skipped++;
                        scanned++;
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                return new PagedResult(total, list);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }

        } finally {
            // Closes the cursor on every path out of the method, including when mapping throws
            // after the cursor was opened.
            if (cursor != null) cursor.close();
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Starts with the id column, then adds each selected column in a fixed order, each qualified
     * by the table name and double-quoted. For example, selecting idItem and live gives
     * option_value_binding."id", option_value_binding."idItem", option_value_binding."live".
     */
    public final String[] buildColumns(FieldSelection selection) {
        List<String> list = new LinkedList<>();

        list.add("option_value_binding.\"id\"");

        if (FieldSelections.isSelected("idOptionValue", selection)) {
            list.add("option_value_binding.\"idOptionValue\"");
        }

        if (FieldSelections.isSelected("idItem", selection)) {
            list.add("option_value_binding.\"idItem\"");
        }

        if (FieldSelections.isSelected("idCategory", selection)) {
            list.add("option_value_binding.\"idCategory\"");
        }

        if (FieldSelections.isSelected("local", selection)) {
            list.add("option_value_binding.\"local\"");
        }

        if (FieldSelections.isSelected("isDefault", selection)) {
            list.add("option_value_binding.\"isDefault\"");
        }

        if (FieldSelections.isSelected("clock", selection)) {
            list.add("option_value_binding.\"clock\"");
        }

        if (FieldSelections.isSelected("lastUpdate", selection)) {
            list.add("option_value_binding.\"lastUpdate\"");
        }

        if (FieldSelections.isSelected("live", selection)) {
            list.add("option_value_binding.\"live\"");
        }

        return list.toArray(new String[list.size()]);
    }

    /**
     * Joins the sort keys with ", " in the order order.keySet() returns them, each as a quoted
     * column of option_value_binding. A null or empty order gives an empty string. For example,
     * {name: 1, clock: -1} gives option_value_binding."name", option_value_binding."clock" DESC.
     */
    public final String buildOrderBy(SortOrder order) {
        String clause = "";
        if (order != null && order.size() > 0) {
            boolean firstKey = true;
            for (String key : order.keySet()) {
                if (!firstKey) clause = l_2.concat(clause, ", ");
                clause = a_2.concat(clause, "option_value_binding.\"", key, "\"");
                // Only an Integer equal to -1 adds DESC. Any other value leaves the key ascending,
                // including a Long -1 or a null.
                if (order.get(key) instanceof Integer && order.get(key).equals(-1)) {
                    clause = l_2.concat(clause, " DESC");
                }
                firstKey = false;
            }
        }
        return clause;
    }

    // o0_2.addBindArg adds the value to the arguments and returns the next index
    public final WhereClause buildWhere(TaxFilter2 filter) {
        // Builds a WHERE text in which every set criterion becomes one term, and the terms are
        // joined with AND. Each ? placeholder gets its value appended to arguments in the same
        // order, which the positional binding in query depends on.
        String statement = "";
        List<String> arguments = new LinkedList<>();

        // A null or empty filter returns an empty statement and no arguments, so query applies no
        // WHERE clause at all.
        if (filter != null) {
            if (!filter.isEmpty()) {

                // Tracks whether any term has been written yet, so that " AND " appears only
                // between terms and never at the start.
                boolean firstTerm = true;

                if (filter.ids != null) {
                    int num = filter.ids.length;
                    // An empty array becomes 0=1, which matches no row. A criterion with no
                    // allowed ids therefore returns nothing, and no invalid IN () text is
                    // produced.
                    if (num == 0) {
                        if (!firstTerm) statement = l_2.concat(statement, " AND ");
                        statement = l_2.concat(statement, "0=1");
                    } else {
                        if (!firstTerm) statement = l_2.concat(statement, " AND ");
                        statement = l_2.concat(statement, "option_value_binding.\"id\" IN (");
                        // Adds one ? per element, with a comma before every placeholder after the
                        // first. addBindArg advances n past each value it appends. For example,
                        // ids {"a","b"} give option_value_binding."id" IN (?,?) with arguments [a,
                        // b].
                        for (int n = 0; n < filter.ids.length; n = o0_2.addBindArg(filter.ids[n], arguments, n, 1)) {
                            if (n > 0) statement = l_2.concat(statement, ",");
                            statement = l_2.concat(statement, "?");
                        }
                        statement = l_2.concat(statement, ")");
                    }
                    firstTerm = false;
                }

                // subFilter is cast to ItemNameFilter and only counts when it has ids or names.
                // Its terms go inside one pair of parentheses, joined with OR. For example, both
                // set give (option_value_binding."idItem" IN (?) OR
                // option_value_binding."idCategory" IN (?,?)).
                if (filter.subFilter != null && (((ItemNameFilter) filter.subFilter).ids != null || ((ItemNameFilter) filter.subFilter).names != null)) {
                    if (!firstTerm) statement = l_2.concat(statement, " AND ");
                    statement = l_2.concat(statement, "(");
                    {
                        boolean innerFirstTerm = true;

                        if (((ItemNameFilter) filter.subFilter).ids != null) {
                            int num = ((ItemNameFilter) filter.subFilter).ids.length;
                            if (num == 0) {
                                if (!innerFirstTerm) statement = l_2.concat(statement, " AND ");
                                statement = l_2.concat(statement, "0=1");
                            } else {
                                if (!innerFirstTerm) statement = l_2.concat(statement, " AND ");
                                statement = l_2.concat(statement, "option_value_binding.\"idItem\" IN (");
                                for (int n = 0; n < ((ItemNameFilter) filter.subFilter).ids.length; n = o0_2.addBindArg(((ItemNameFilter) filter.subFilter).ids[n], arguments, n, 1)) {
                                    if (n > 0) statement = l_2.concat(statement, ",");
                                    statement = l_2.concat(statement, "?");
                                }
                                statement = l_2.concat(statement, ")");
                            }
                            innerFirstTerm = false;
                        }

                        if (((ItemNameFilter) filter.subFilter).names != null) {
                            int num = ((ItemNameFilter) filter.subFilter).names.length;
                            if (num == 0) {
                                // Inside the parentheses the names term is joined with OR, not
                                // AND, so a row only needs to satisfy either the idItem term or
                                // the idCategory term.
                                if (!innerFirstTerm) statement = l_2.concat(statement, " OR ");
                                statement = l_2.concat(statement, "0=1");
                            } else {
                                if (!innerFirstTerm) statement = l_2.concat(statement, " OR ");
                                statement = l_2.concat(statement, "option_value_binding.\"idCategory\" IN (");
                                for (int n = 0; n < ((ItemNameFilter) filter.subFilter).names.length; n = o0_2.addBindArg(((ItemNameFilter) filter.subFilter).names[n], arguments, n, 1)) {
                                    if (n > 0) statement = l_2.concat(statement, ",");
                                    statement = l_2.concat(statement, "?");
                                }
                                statement = l_2.concat(statement, ")");
                            }
                            innerFirstTerm = false;
                        }
                    }
                    statement = l_2.concat(statement, ")");
                    firstTerm = false;
                }

                // filter.names restricts the idItem column, with the same empty-array rule of 0=1.
                if (filter.names != null) {
                    if (!firstTerm) statement = l_2.concat(statement, " AND ");
                    int num = filter.names.length;
                    if (num == 0) {
                        statement = l_2.concat(statement, "0=1");
                    } else {
                        statement = l_2.concat(statement, "option_value_binding.\"idItem\" IN (");
                        for (int n = 0; n < filter.names.length; n = o0_2.addBindArg(filter.names[n], arguments, n, 1)) {
                            if (n > 0) statement = l_2.concat(statement, ",");
                            statement = l_2.concat(statement, "?");
                        }
                        statement = l_2.concat(statement, ")");
                    }
                    firstTerm = false;
                }

                // filter.codes restricts the idCategory column.
                if (filter.codes != null) {
                    if (!firstTerm) statement = l_2.concat(statement, " AND ");
                    int num = filter.codes.length;
                    if (num == 0) {
                        statement = l_2.concat(statement, "0=1");
                    } else {
                        statement = l_2.concat(statement, "option_value_binding.\"idCategory\" IN (");
                        for (int n = 0; n < filter.codes.length; n = o0_2.addBindArg(filter.codes[n], arguments, n, 1)) {
                            if (n > 0) statement = l_2.concat(statement, ",");
                            statement = l_2.concat(statement, "?");
                        }
                        statement = l_2.concat(statement, ")");
                    }
                    firstTerm = false;
                }

                // filter.rates restricts the idOptionValue column.
                if (filter.rates != null) {
                    if (!firstTerm) statement = l_2.concat(statement, " AND ");
                    int num = filter.rates.length;
                    if (num == 0) {
                        statement = l_2.concat(statement, "0=1");
                    } else {
                        statement = l_2.concat(statement, "option_value_binding.\"idOptionValue\" IN (");
                        for (int n = 0; n < filter.rates.length; n = o0_2.addBindArg(filter.rates[n], arguments, n, 1)) {
                            if (n > 0) statement = l_2.concat(statement, ",");
                            statement = l_2.concat(statement, "?");
                        }
                        statement = l_2.concat(statement, ")");
                    }
                    firstTerm = false;
                }
                
                // The filter's boolean is converted into an argument by BindArgs.addBooleanArg, and it must push
                // exactly one value to match the single "?".
                if (filter.active != null) {
                    if (!firstTerm) statement = l_2.concat(statement, " AND ");
                    statement = l_2.concat(statement, "option_value_binding.\"local\" = ?");
                    BindArgs.addBooleanArg(filter.active, arguments);
                    firstTerm = false;
                }

                // fromRate adds a strict clock > ? term. The number is bound as its decimal
                // string.
                if (filter.fromRate != null) {
                    if (!firstTerm) statement = l_2.concat(statement, " AND ");
                    statement = l_2.concat(statement, "option_value_binding.\"clock\" > ?");
                    arguments.add(String.valueOf(filter.fromRate));
                    firstTerm = false;
                }

                // toRate also adds a strict clock > ? term. When both are set, a row must exceed
                // both values.
                if (filter.toRate != null) {
                    if (!firstTerm) statement = l_2.concat(statement, " AND ");
                    statement = l_2.concat(statement, "option_value_binding.\"clock\" > ?");
                    arguments.add(String.valueOf(filter.toRate));
                    firstTerm = false;
                }

                // fromAmount adds clock <= ?, so together with fromRate it bounds clock to the
                // range fromRate < clock <= fromAmount.
                if (filter.fromAmount != null) {
                    if (!firstTerm) statement = l_2.concat(statement, " AND ");
                    statement = l_2.concat(statement, "option_value_binding.\"clock\" <= ?");
                    arguments.add(String.valueOf(filter.fromAmount));
                    firstTerm = false;
                }

                // toAmount adds an exact match on clock.
                if (filter.toAmount != null) {
                    if (!firstTerm) statement = l_2.concat(statement, " AND ");
                    statement = l_2.concat(statement, "option_value_binding.\"clock\" = ?");
                    arguments.add(String.valueOf(filter.toAmount));
                    firstTerm = false;
                }

                // enabled is compared with the live column and bound through the same boolean
                // helper as active.
                if (filter.enabled != null) {
                    if (!firstTerm) statement = l_2.concat(statement, " AND ");
                    statement = l_2.concat(statement, "option_value_binding.\"live\" = ?");
                    BindArgs.addBooleanArg(filter.enabled, arguments);
                    firstTerm = false;
                }
                
                // Only Boolean.TRUE adds the term. False and null both leave idItem unrestricted.
                if (filter.archived != null && filter.archived) {
                    if (!firstTerm) statement = l_2.concat(statement, " AND ");
                    statement = l_2.concat(statement, "option_value_binding.\"idItem\" IS NULL");
                    firstTerm = false;
                }
                
                // As with archived, only Boolean.TRUE adds the idCategory IS NULL term.
                if (filter.deleted != null && filter.deleted) {
                    if (!firstTerm) statement = l_2.concat(statement, " AND ");
                    statement = l_2.concat(statement, "option_value_binding.\"idCategory\" IS NULL");
                    firstTerm = false;
                }
                
            }
        }

        // The statement and the argument list are returned together so that their order stays
        // paired.
        return new WhereClause(statement, arguments, 0);

    }

}
