/*
 * Reads rows of the sku_supplier_code SQLite table into DAOSkuSupplierCodeImpl objects. query
 * drives the work: columnNames turns the FieldSelection into a projection, buildWhere turns the
 * SkuSupplierCodeFilter2 into a selection string plus bind arguments, and buildOrderBy turns the
 * SortOrder into an ORDER BY string. Each cursor row is then handed to mapRow. The same
 * FieldSelection must reach both columnNames and mapRow, because mapRow looks up only id and the
 * columns columnNames put in the projection. The shared database handle is never opened or closed
 * here, only the cursors created from it.
 */
package app.dal.sqlite2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.BindPlaceholders;
import androidx.fragment.app.SqlStrings;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.app.dal.supplier.entity.impl.DAOSkuSupplierCodeImpl;

import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.support.v4.media.StringBuilders;

import app.filter2.SkuSupplierCodeFilter2;

import paging.PagedResult;
import dao.DataAccess;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

public final class SkuSupplierCodeReader implements DataAccess {

    public static final String TAG = "SQLITE_RETRIEVE";

    public final SQLiteDatabase database;

    public SkuSupplierCodeReader(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Builds one entity from the cursor's current row without moving the cursor. A column is read
     * only when FieldSelections.isSelected accepts its name and its value is not SQL NULL;
     * otherwise the field stays null. A null field can therefore mean either "not selected" or
     * "stored as NULL".
     */
    public static DAOSkuSupplierCodeImpl mapRow(Cursor cursor, FieldSelection fields) {
        // id is read for every row whatever the selection, matching columnNames, which always puts
        // id in the projection.
        String id = !cursor.isNull(cursor.getColumnIndex("id")) ? cursor.getString(cursor.getColumnIndex("id")) : null;
        String idSku = FieldSelections.isSelected("idSku", fields) && !cursor.isNull(cursor.getColumnIndex("idSku")) ? cursor.getString(cursor.getColumnIndex("idSku")) : null;
        String idSupplier = FieldSelections.isSelected("idSupplier", fields) && !cursor.isNull(cursor.getColumnIndex("idSupplier")) ? cursor.getString(cursor.getColumnIndex("idSupplier")) : null;
        String code = FieldSelections.isSelected("code", fields) && !cursor.isNull(cursor.getColumnIndex("code")) ? cursor.getString(cursor.getColumnIndex("code")) : null;
        // SQLite has no boolean type, so the stored integer is read as true when nonzero and false
        // when 0.
        Boolean local = FieldSelections.isSelected("local", fields) && !cursor.isNull(cursor.getColumnIndex("local")) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("local")) != 0) : null;
        Long clock = FieldSelections.isSelected("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock")) ? Long.valueOf(CursorLongs.getLong(cursor, "clock")) : null;
        Date lastUpdate = FieldSelections.isSelected("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
        Boolean live = FieldSelections.isSelected("live", fields) && !cursor.isNull(cursor.getColumnIndex("live")) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("live")) != 0) : null;
        // clock, lastUpdate and live go through the constructor; the remaining fields are assigned
        // directly afterwards.
        DAOSkuSupplierCodeImpl out = new DAOSkuSupplierCodeImpl(clock, lastUpdate, live);
        out.id=id;
        out.idSku=idSku;
        out.idSupplier=idSupplier;
        out.code=code;
        out.local=local;
        return out;
    }

    /**
     * Builds the projection for query, each name table-qualified and quoted. For example, a
     * selection of just code gives sku_supplier_code."id" and sku_supplier_code."code". Optional
     * columns are added in the fixed order of the checks below.
     */
    public final String[] columnNames(FieldSelection fields) {

        LinkedList columns =  SqlStrings.linkedListOf("sku_supplier_code."+ "\"id" + "\"");

        if (FieldSelections.isSelected("idSku", fields)) {
            columns.add("sku_supplier_code."+ "\"idSku" + "\"");
        }

        if (FieldSelections.isSelected("idSupplier", fields)) {
            columns.add("sku_supplier_code."+ "\"idSupplier" + "\"");
        }

        if (FieldSelections.isSelected("code", fields)) {
            columns.add("sku_supplier_code."+ "\"code" + "\"");
        }

        if (FieldSelections.isSelected("local", fields)) {
            columns.add("sku_supplier_code."+ "\"local" + "\"");
        }

        if (FieldSelections.isSelected("clock", fields)) {
            columns.add("sku_supplier_code."+ "\"clock" + "\"");
        }

        if (FieldSelections.isSelected("lastUpdate", fields)) {
            columns.add("sku_supplier_code."+ "\"lastUpdate" + "\"");
        }

        if (FieldSelections.isSelected("live", fields)) {
            columns.add("sku_supplier_code."+ "\"live" + "\"");
        }

        return (String[]) columns.toArray(new String[columns.size()]);
    }

    /**
     * Turns the SortOrder into the text after ORDER BY, with one quoted, table-qualified column
     * per key, in the order order.keySet() yields them. For example, code mapped to -1 and then
     * idSku mapped to 1 gives sku_supplier_code."code" DESC, sku_supplier_code."idSku".
     */
    public final String buildOrderBy(SortOrder order) {

        String orderBy = "";

        if (order != null && order.size() > 0) {
            boolean isFirstIteration = true;
            for (String field : order.keySet()) {
                if(!isFirstIteration){
                    orderBy = SqlStrings.concat(orderBy,", ");
                }
                orderBy=StringBuilders.concat(orderBy,"sku_supplier_code"+"."+"\"",field,"\"");
                // Only an Integer value of -1 switches to DESC; any other value, including -1 held
                // as a Long, leaves SQLite's default ascending order.
                if (order.get(field) instanceof Integer && (order.get(field)).equals(-1)) {
                    orderBy =  SqlStrings.concat(orderBy," DESC");
                }
                isFirstIteration = false;
            }
        }
        // A null or empty SortOrder returns an empty string, so query runs with no ORDER BY and
        // the row order is not fixed.
        return orderBy;
    }

    /**
     * Translates the filter into a selection with ? placeholders and a matching argument list,
     * appended in step so that positions line up. Each non-null criterion becomes one clause
     * joined by AND, so a row must satisfy all of them.
     */
    public final WhereClause buildWhere(SkuSupplierCodeFilter2 filter) {

        String where = "";
        LinkedList args = new LinkedList();
        boolean isNotEmptyFilter = false;

        // A null filter, or one whose isEmpty() is true, yields an empty selection and no
        // arguments, so query returns every row of the table.
        if (filter != null && !filter.isEmpty()) {

            if (filter.ids != null) {
                isNotEmptyFilter = true;
                // An empty array means "match nothing" rather than "no restriction", so the
                // always-false 0=1 is emitted; a null array adds no clause at all.
                if(filter.ids.length == 0){
                    where = SqlStrings.concat(where,"0=1");
                } else {
                    where = SqlStrings.concat(where,"sku_supplier_code.\"id\" IN (");
                    // One ? is written per element. For example, ids {"a","b"} give
                    // sku_supplier_code."id" IN (?,?), and each id is handed with args to
                    // BindPlaceholders.addAndAdvance in placeholder order.
                    for(int i = 0; i < filter.ids.length; ++i) {
                        if(i > 0) {
                            where = SqlStrings.concat(where,",");
                        }
                        where = SqlStrings.concat(where,"?");
                        BindPlaceholders.addAndAdvance(filter.ids[i], args, i, 1);

                    }
                    where = SqlStrings.concat(where,")");
                }
            }

            if (filter.skuIds != null) {
                // isNotEmptyFilter records whether a clause was already written, so AND goes only
                // between clauses and never at the start.
                if (isNotEmptyFilter) {
                    where = SqlStrings.concat(where," AND ");
                }
                isNotEmptyFilter = true;
                if(filter.skuIds.length == 0){
                    where = SqlStrings.concat(where,"0=1");
                } else {
                    where = SqlStrings.concat(where,"sku_supplier_code.\"idSku\" IN (");
                    for(int i = 0; i < filter.skuIds.length; ++i) {
                        if(i > 0) {
                            where = SqlStrings.concat(where,",");
                        }
                        where = SqlStrings.concat(where,"?");
                        BindPlaceholders.addAndAdvance(filter.skuIds[i], args, i, 1);

                    }
                    where = SqlStrings.concat(where,")");
                }
            }

            if (filter.supplierIds != null) {
                if (isNotEmptyFilter) {
                    where = SqlStrings.concat(where," AND ");
                }
                isNotEmptyFilter = true;
                if(filter.supplierIds.length == 0){
                    where = SqlStrings.concat(where,"0=1");
                } else {
                    where = SqlStrings.concat(where,"sku_supplier_code.\"idSupplier\" IN (");
                    for(int i = 0; i < filter.supplierIds.length; ++i) {
                        if(i > 0) {
                            where = SqlStrings.concat(where,",");
                        }
                        where = SqlStrings.concat(where,"?");
                        BindPlaceholders.addAndAdvance(filter.supplierIds[i], args, i, 1);

                    }
                    where = SqlStrings.concat(where,")");
                }
            }

            if (filter.codes != null) {
                if (isNotEmptyFilter) {
                    where = SqlStrings.concat(where," AND ");
                }
                isNotEmptyFilter = true;
                if(filter.codes.length == 0){
                    where = SqlStrings.concat(where,"0=1");
                } else {
                    where = SqlStrings.concat(where,"sku_supplier_code.\"code\" IN (");
                    for(int i = 0; i < filter.codes.length; ++i) {
                        if(i > 0) {
                            where = SqlStrings.concat(where,",");
                        }
                        where = SqlStrings.concat(where,"?");
                        BindPlaceholders.addAndAdvance(filter.codes[i], args, i, 1);

                    }
                    where = SqlStrings.concat(where,")");
                }
            }

            // fromClock and clockGreaterThan both use a strict >, so the bound itself is excluded.
            // Together with toClock's <= this gives a half-open range: fromClock 10 and toClock 20
            // keep clocks 11 through 20.
            if (filter.fromClock != null) {
                if (isNotEmptyFilter) {
                    where = SqlStrings.concat(where," AND ");
                }
                isNotEmptyFilter = true;
                where = SqlStrings.concat(where,"sku_supplier_code.\"clock\" > ?");
                args.add(String.valueOf(filter.fromClock));
            }

            if (filter.clockGreaterThan != null) {
                if (isNotEmptyFilter) {
                    where = SqlStrings.concat(where," AND ");
                }
                isNotEmptyFilter = true;
                where = SqlStrings.concat(where,"sku_supplier_code.\"clock\" > ?");
                args.add(String.valueOf(filter.clockGreaterThan));
            }

            if (filter.toClock != null) {
                if (isNotEmptyFilter) {
                    where = SqlStrings.concat(where," AND ");
                }
                isNotEmptyFilter = true;
                where = SqlStrings.concat(where,"sku_supplier_code.\"clock\" <= ?");
                args.add(String.valueOf(filter.toClock));
            }

            if (filter.clock != null) {
                if (isNotEmptyFilter) {
                    where = SqlStrings.concat(where," AND ");
                }
                isNotEmptyFilter = true;
                where = SqlStrings.concat(where,"sku_supplier_code.\"clock\" = ?");
                args.add(String.valueOf(filter.clock));
            }

            if (filter.live != null) {
                if (isNotEmptyFilter) {
                    where = SqlStrings.concat(where," AND ");
                }
                isNotEmptyFilter = true;
                where = SqlStrings.concat(where,"sku_supplier_code.\"live\" = ?");
                BindArgs.addBooleanArg(filter.live, args);
            }

            if (filter.local != null) {
                if (isNotEmptyFilter) {
                    where = SqlStrings.concat(where," AND ");
                }
                where = SqlStrings.concat(where,"sku_supplier_code.\"local\" = ?");
                BindArgs.addBooleanArg(filter.local, args);
            }
        }
        return new WhereClause(where, args, 0);
    }

    /**
     * Runs one query and returns every matching row in a PagedResult with the cursor's total row
     * count. The cursor is closed by the finally block on every path. Only failures while mapping
     * rows are wrapped in DataAccessException; an exception from building or running the query
     * propagates unchanged.
     */
    public final PagedResult query(FieldSelection fields, SortOrder order, SkuSupplierCodeFilter2 filter) throws DataAccessException {

        long begin;
        long end;
        begin = System.currentTimeMillis();

        Cursor cursor = null;

        try {

            // No paging is applied: skip is 0 and limit is null, so every row the cursor holds is
            // mapped.
            Integer skip = Integer.valueOf(0);
            Integer limit = null;

            String[] columns = columnNames(fields);

            /**
             * Build where query string
             */
            WhereClause whereClause = buildWhere(filter);
            String where = whereClause.selection;
            // Every element of args must be a String, because toArray into a String[] throws on
            // any other element type.
            String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);

            String orderBy = buildOrderBy(order);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", where);
                String.format("orderBy: %s", orderBy);
            }

            String table = "sku_supplier_code";

            /**
             * Run query
             */
            cursor = this.database.query(table, columns, where, whereArgs, null, null, orderBy);

            // totalCount is the number of rows SQLite returned for the whole selection. With limit
            // null, effectiveSize equals it, so 7 matching rows give an effectiveSize of 7 and a
            // list presized to 7.
            int totalCount = cursor.getCount();

            // size of returned list
            Integer effectiveSize = (limit != null ? limit : totalCount) - skip;

            // On an empty result moveToFirst fails and isAfterLast is already true, so the loop
            // below never runs and an empty list is returned.
            cursor.moveToFirst();

            ArrayList<DAOSkuSupplierCodeImpl> items = new ArrayList<>(effectiveSize);

            try {

                int index = 0;
                // index counts cursor rows so that the first skip rows are passed over, and the
                // size check stops once effectiveSize items are collected.
                while (!cursor.isAfterLast() && items.size() < effectiveSize) {
                    if (index >= skip) {
                        items.add(mapRow(cursor, fields));
                    }
                    index++;
                    cursor.moveToNext();
                }

            } catch (Throwable ex) {
                throw new DataAccessException(ex);
            }

            cursor.close();

            return new PagedResult(totalCount, items);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                end = System.currentTimeMillis();
            }
        }
    }

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }
}
