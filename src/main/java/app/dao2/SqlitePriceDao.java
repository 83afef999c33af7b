/*
 * Reads rows of the SQLite "price" table into DAOPriceImpl objects. query asks columnsFor for the
 * column list, buildWhere for a parameterised selection with its bind values, and orderByClause
 * for the sort text, then runs db.query. It walks the cursor and turns each row into an entity
 * with readPrice, using the same field selection. readPrice reads columns by name, so it depends
 * on columnsFor having asked for every selected field; "id" is always requested and always read.
 * The result is a PagedResult of the row count and the entity list.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOPriceImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.dal.filter.CourseFilter2;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import repository.PriceRepository;

/**
 * Holds one SQLiteDatabase handed in by the caller; nothing in this class opens or closes it.
 */
public final class SqlitePriceDao implements PriceRepository {
    /**
     * Log tag that query checks with Log.isLoggable at DEBUG and INFO level.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public final SQLiteDatabase db;

    public SqlitePriceDao(final SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * The cursor must sit on a row produced from columnsFor(fields). Every field except id is read
     * only when it is both selected and not SQL NULL, and is null otherwise. A selected field
     * whose column is missing from the cursor makes getColumnIndex return -1, so the reads would
     * fail.
     */
    public static DAOPriceImpl readPrice(final Cursor c, final FieldSelection fields) {
        final String id = c.isNull(c.getColumnIndex("id")) ? null
                : c.getString(c.getColumnIndex("id"));
        final String idItem = FieldSelections.contains("idItem", fields)
                && !c.isNull(c.getColumnIndex("idItem")) ? c.getString(c.getColumnIndex("idItem"))
                : null;
        final String idSku = FieldSelections.contains("idSku", fields)
                && !c.isNull(c.getColumnIndex("idSku")) ? c.getString(c.getColumnIndex("idSku"))
                : null;
        final String idOptionValueBinding = FieldSelections.contains("idOptionValueBinding", fields)
                && !c.isNull(c.getColumnIndex("idOptionValueBinding")) ? c.getString(c.getColumnIndex("idOptionValueBinding"))
                : null;
        final String idSalesMode = FieldSelections.contains("idSalesMode", fields)
                && !c.isNull(c.getColumnIndex("idSalesMode")) ? c.getString(c.getColumnIndex("idSalesMode"))
                : null;
        final String idCourseChoice = FieldSelections.contains("idCourseChoice", fields)
                && !c.isNull(c.getColumnIndex("idCourseChoice")) ? c.getString(c.getColumnIndex("idCourseChoice"))
                : null;
        // The stored value is read as a string and parsed into BigDecimal, so text such as "12.50"
        // keeps its exact digits and scale; text that is not a number makes the BigDecimal
        // constructor throw NumberFormatException.
        final BigDecimal price = FieldSelections.contains("price", fields)
                && !c.isNull(c.getColumnIndex("price")) ? new BigDecimal(c.getString(c.getColumnIndex("price"))) : null;
        final BigDecimal percentagePrice = FieldSelections.contains("percentagePrice", fields)
                && !c.isNull(c.getColumnIndex("percentagePrice")) ? new BigDecimal(c.getString(c.getColumnIndex("percentagePrice"))) : null;
        // Integer columns become Booleans by comparing with zero: 0 gives false, while 1 or any
        // other non-zero value gives true.
        final Boolean local = FieldSelections.contains("local", fields)
                && !c.isNull(c.getColumnIndex("local")) ? c.getInt(c.getColumnIndex("local")) != 0 : null;
        final Long clock = FieldSelections.contains("clock", fields)
                && !c.isNull(c.getColumnIndex("clock")) ? CursorLongs.getLong(c, "clock")
                : null;
        // The long from CursorDates.getScaledLong, called with a factor of 1000, is used directly
        // as the Date's millisecond time.
        final Date lastUpdate = FieldSelections.contains("lastUpdate", fields)
                && !c.isNull(c.getColumnIndex("lastUpdate")) ? new Date(CursorDates.getScaledLong(c, "lastUpdate", 1000L))
                : null;
        final Boolean live = FieldSelections.contains("live", fields)
                && !c.isNull(c.getColumnIndex("live")) ? c.getInt(c.getColumnIndex("live")) != 0 : null;
        
        // Arguments follow the DAOPriceImpl constructor order. A field that was not selected and a
        // selected column holding NULL both arrive as null, so callers cannot tell them apart.
        return new DAOPriceImpl(id,
                idItem,
                idSku,
                idOptionValueBinding,
                idSalesMode,
                idCourseChoice,
                price,
                percentagePrice,
                local,
                clock,
                lastUpdate,
                live);
    }

    /**
     * Builds the columns, selection, bind values and ordering, runs the query, and converts every
     * row. The work from columnsFor up to c.moveToFirst sits outside the inner try, so exceptions
     * there escape unwrapped. The finally block still closes the cursor.
     */
    @Override
    public final PagedResult query(final FieldSelection fields, final SortOrder order,
            final CourseFilter2 filter) throws DataAccessException {
        System.currentTimeMillis();
        Cursor c = null;
        
        try {
            // rows before this position are skipped
            final Integer totalCount = 0;
            
            final String[] columns = columnsFor(fields);
            final WhereClause where = buildWhere(filter);
            // db.query binds these values to the ? placeholders in array order, so the order
            // buildWhere produced them in must be kept.
            final String[] whereArgs = where.args.toArray(new String[where.args.size()]);
            final String orderBy = orderByClause(order);
            
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where.selection);
                String.format("orderBy: %s", orderBy);
            }
            // An empty selection returns all rows with no WHERE clause, and an empty orderBy adds
            // no ORDER BY clause. The groupBy and having arguments are not used.
            c = db.query("price",
                    columns,
                    where.selection,
                    whereArgs,
                    null, null, orderBy);
            
            // Total number of rows matched. It sizes the list, bounds the loop, and becomes the
            // total reported in the PagedResult.
            final Integer count = c.getCount();
            c.moveToFirst();
            
            final List<DAOPriceImpl> data = new ArrayList<>(count);
            int i = 0;
            try {
                // Stops at the end of the cursor or once count entities are collected. With
                // totalCount at 0 every row passes the i check, so three matching rows give i
                // values 0, 1 and 2, and all three are read.
                while (!c.isAfterLast() && data.size() < count) {
                    if (i >= totalCount) {
                        final DAOPriceImpl entity = readPrice(c, fields);
                        data.add(entity);
                    }
                    i++;
                    c.moveToNext();
                }
    
                c.close();
                return new PagedResult(count, data);
            } catch (final Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            // Runs on every exit path, including the return above, so the cursor is released even
            // when reading throws.
            if (c != null) {
                c.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Returns the id column first, then each selected field in a fixed order, each qualified with
     * the table and double-quoted. For a selection holding price and live the result is
     * price."id", price."price", price."live". The same names gate the reads in readPrice, so the
     * two methods must change together.
     */
    public final String[] columnsFor(final FieldSelection fields) {
        final List<String> columns = new LinkedList<>();
        columns.add("price.\"id\"");
        if (FieldSelections.contains("idItem", fields)) {
            columns.add("price.\"idItem\"");
        }
        if (FieldSelections.contains("idSku", fields)) {
            columns.add("price.\"idSku\"");
        }
        if (FieldSelections.contains("idOptionValueBinding", fields)) {
            columns.add("price.\"idOptionValueBinding\"");
        }
        if (FieldSelections.contains("idSalesMode", fields)) {
            columns.add("price.\"idSalesMode\"");
        }
        if (FieldSelections.contains("idCourseChoice", fields)) {
            columns.add("price.\"idCourseChoice\"");
        }
        if (FieldSelections.contains("price", fields)) {
            columns.add("price.\"price\"");
        }
        if (FieldSelections.contains("percentagePrice", fields)) {
            columns.add("price.\"percentagePrice\"");
        }
        if (FieldSelections.contains("local", fields)) {
            columns.add("price.\"local\"");
        }
        if (FieldSelections.contains("clock", fields)) {
            columns.add("price.\"clock\"");
        }
        if (FieldSelections.contains("lastUpdate", fields)) {
            columns.add("price.\"lastUpdate\"");
        }
        if (FieldSelections.contains("live", fields)) {
            columns.add("price.\"live\"");
        }

        return columns.toArray(new String[columns.size()]);
    }
    
    /**
     * Follows order.keySet() iteration order. Only a value that is an Integer equal to -1 adds
     * DESC; 1, null, or a Long -1 all leave the default ascending order. For example, {clock: -1,
     * price: 1} gives price."clock" DESC, price."price". A null or empty order returns "".
     */
    public final String orderByClause(final SortOrder order) {
        String orderBy = "";
        if (order != null && order.size() > 0) {
            boolean first = true;
            for (final String field : order.keySet()) {
                if (!first) {
                    orderBy += ", ";
                }
                // quotes inside the identifier are doubled so it stays one quoted name
                orderBy += "price.\"" + field.replace("\"", "\"\"") + "\"";
                if (order.get(field) instanceof Integer && order.get(field).equals(-1)) {
                    orderBy += " DESC";
                }
                first = false;
            }
        }
        return orderBy;
    }

    /**
     * Builds one condition per filter field that is set and joins them with AND. The arrays map as
     * follows: ids to id, names to idItem, codes to idSalesMode, tags to idSku, departmentIds to
     * idOptionValueBinding, and categoryIds to idCourseChoice. The flags active, archived, deleted
     * and locked act only when true. A null filter, or one whose isEmpty() is true, yields empty
     * text and no bind values.
     */
    public final WhereClause buildWhere(final CourseFilter2 filter) {
        final List<String> args = new LinkedList<>();
        boolean hasFilter = false;
        String where = "";
        
        if (filter != null && !filter.isEmpty()) {
            if (filter.ids != null) {
                hasFilter = true;
                // An empty array yields the always-false 0=1, so the whole query matches no rows.
                // This differs from a null array, which leaves that column unrestricted.
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "price.\"id\" IN (";
                    // The i > 0 check puts a comma before every placeholder but the first. If i
                    // takes the values 0, 1 and 2, the text becomes price."id" IN (?,?,?).
                    for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], args, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
            }
            if (filter.names != null) {
                // hasFilter ensures AND appears only between conditions. With ids and codes each
                // holding one value, the text is price."id" IN (?) AND price."idSalesMode" IN (?).
                if (hasFilter) {
                    where += " AND ";
                }
                hasFilter = true;
                if (filter.names.length == 0) {
                    where += "0=1";
                } else {
                    where += "price.\"idItem\" IN (";
                    for (int i = 0; i < filter.names.length; i = o0_2.addBindArg(filter.names[i], args, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
            }
            if (filter.codes != null) {
                if (hasFilter) {
                    where += " AND ";
                }
                hasFilter = true;
                if (filter.codes.length == 0) {
                    where += "0=1";
                } else {
                    where += "price.\"idSalesMode\" IN (";
                    for (int i = 0; i < filter.codes.length; i = o0_2.addBindArg(filter.codes[i], args, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
            }
            if (filter.tags != null) {
                if (hasFilter) {
                    where += " AND ";
                }
                hasFilter = true;
                if (filter.tags.length == 0) {
                    where += "0=1";
                } else {
                    where += "price.\"idSku\" IN (";
                    for (int i = 0; i < filter.tags.length; i = o0_2.addBindArg(filter.tags[i], args, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
            }
            if (filter.departmentIds != null) {
                if (hasFilter) {
                    where += " AND ";
                }
                hasFilter = true;
                if (filter.departmentIds.length == 0) {
                    where += "0=1";
                } else {
                    where += "price.\"idOptionValueBinding\" IN (";
                    for (int i = 0; i < filter.departmentIds.length; i = o0_2.addBindArg(filter.departmentIds[i], args, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
            }
            if (filter.categoryIds != null) {
                if (hasFilter) {
                    where += " AND ";
                }
                hasFilter = true;
                if (filter.categoryIds.length == 0) {
                    where += "0=1";
                } else {
                    where += "price.\"idCourseChoice\" IN (";
                    for (int i = 0; i < filter.categoryIds.length; i = o0_2.addBindArg(filter.categoryIds[i], args, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }
            }
            // True adds an IS NULL test on idSalesMode with no bind value. False or null adds
            // nothing.
            if (filter.active != null && filter.active) {
                if (hasFilter) {
                    where += " AND ";
                }
                hasFilter = true;
                where += "price.\"idSalesMode\" IS NULL";
            }
            if (filter.visible != null) {
                if (hasFilter) {
                    where += " AND ";
                }
                hasFilter = true;
                where += "price.\"live\" = ?";
                // The bind value for visible comes from BindArgs.addBooleanArg, placed after any
                // values from earlier conditions to match the position of this ?.
                BindArgs.addBooleanArg(filter.visible, args);
            }
            // The bound value is the text of the number, so a toPrice of 1500 binds "1500" and
            // keeps rows whose clock is greater.
            if (filter.toPrice != null) {
                if (hasFilter) {
                    where += " AND ";
                }
                hasFilter = true;
                where += "price.\"clock\" > ?";
                args.add(String.valueOf(filter.toPrice));
            }
            // Range conditions on clock combine. A toQuantity of 100 with a fromQuantity of 200
            // keeps rows with clock above 100 and at most 200.
            if (filter.toQuantity != null) {
                if (hasFilter) {
                    where += " AND ";
                }
                hasFilter = true;
                where += "price.\"clock\" > ?";
                args.add(String.valueOf(filter.toQuantity));
            }
            if (filter.fromQuantity != null) {
                if (hasFilter) {
                    where += " AND ";
                }
                hasFilter = true;
                where += "price.\"clock\" <= ?";
                args.add(String.valueOf(filter.fromQuantity));
            }
            // Requires clock to equal fromPrice exactly, together with any other clock conditions
            // above.
            if (filter.fromPrice != null) {
                if (hasFilter) {
                    where += " AND ";
                }
                hasFilter = true;
                where += "price.\"clock\" = ?";
                args.add(String.valueOf(filter.fromPrice));
            }
            // Tests the local column against the boolean bind value from BindArgs.addBooleanArg.
            if (filter.enabled != null) {
                if (hasFilter) {
                    where += " AND ";
                }
                hasFilter = true;
                where += "price.\"local\" = ?";
                BindArgs.addBooleanArg(filter.enabled, args);
            }
            // archived, deleted and locked, when true, add IS NULL tests on idSku, idItem and
            // idOptionValueBinding respectively, with no bind values.
            if (filter.archived != null && filter.archived) {
                if (hasFilter) {
                    where += " AND ";
                }
                hasFilter = true;
                where += "price.\"idSku\" IS NULL";
            }
            if (filter.deleted != null && filter.deleted) {
                if (hasFilter) {
                    where += " AND ";
                }
                hasFilter = true;
                where += "price.\"idItem\" IS NULL";
            }
            if (filter.locked != null && filter.locked) {
                if (hasFilter) {
                    where += " AND ";
                }
                hasFilter = true;
                where += "price.\"idOptionValueBinding\" IS NULL";
            }
        }

        // query reads the selection text and args list from this object; both must describe the
        // same placeholders, in order.
        return new WhereClause(where, args, 0);
    }

}
