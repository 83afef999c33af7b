/*
 * Reads rows of the bill_item_promo SQLite table into entity objects. query builds three pieces
 * and hands them to SQLiteDatabase.query: a column list from the field selection, a WHERE clause
 * with bound arguments from the id-list filter, and an ORDER BY string from the sort order. It
 * then converts each cursor row with fromCursor and wraps the list and the row count in a
 * PagedResult. The only state kept between calls is the database handle given to the constructor.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.db.filter.IdListFilter;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import app.db.source.BillItemPromoReadSource;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAOBillItemPromoImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class BillItemPromoReader implements BillItemPromoReadSource {
    public static final String TAG = "SQLITE_RETRIEVE";
    /**
     * Every query runs against this handle, and the reader never opens or closes the database
     * itself.
     */
    public final SQLiteDatabase database;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    public BillItemPromoReader(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Joins up to three IN conditions with AND, always in this order: ids against id, excludedIds
     * against idBillItem, skuIds against idPromo. Each element adds one ? to the text and one
     * entry to args in the same order, so placeholders and bindings line up. A null filter, or one
     * whose three arrays are all null, yields an empty selection with no args. Example: ids {a,b}
     * and skuIds {c} give bill_item_promo."id" IN (?,?) AND bill_item_promo."idPromo" IN (?) with
     * args [a,b,c].
     */
    public final WhereClause buildWhereClause(IdListFilter idListFilter) {
        final String operator = " AND ";
        final boolean excludedIds;
        List<String> args = new LinkedList<>();

        String whereClause = "";
        if (idListFilter != null && (idListFilter.ids != null || idListFilter.excludedIds != null || idListFilter.skuIds != null)) {

            if (idListFilter.ids != null) {
                // Records that text has been written, so the next condition is prefixed with AND.
                excludedIds = true;

                // An empty array emits the always-false 0=1, so the filter matches no rows rather
                // than being dropped.
                if (idListFilter.ids.length == 0) {
                    whereClause += "0=1";
                } else {
                    whereClause += "bill_item_promo.\"id\" IN (";

                    int ii = 0;
                    for (final String item : idListFilter.ids) {
                        if (ii > 0) {
                            whereClause += ",";
                        }

                        whereClause += "?";

                        args.add(item);
                        ++ii;
                    }

                    whereClause += ")";

                }
            } else excludedIds = false;


            // Ends up true if either of the first two conditions wrote text, which carries the AND
            // decision forward to the idPromo condition.
            final boolean skuIds;
            if (idListFilter.excludedIds != null) {
                skuIds = true;
                if (excludedIds) whereClause += operator;

                if (idListFilter.excludedIds.length == 0) {
                    whereClause += "0=1";
                } else {
                    whereClause += "bill_item_promo.\"idBillItem\" IN (";

                    int ii = 0;
                    for (final String item : idListFilter.excludedIds) {
                        if (ii > 0) {
                            whereClause += ",";
                        }

                        whereClause += "?";

                        args.add(item);
                        ++ii;
                    }

                    whereClause += ")";

                }
            } else skuIds = excludedIds;


            if (idListFilter.skuIds != null) {
                if (skuIds) whereClause += operator;

                if (idListFilter.skuIds.length == 0) {
                    whereClause += "0=1";
                } else {
                    whereClause += "bill_item_promo.\"idPromo\" IN (";

                    int ii = 0;
                    for (final String item : idListFilter.skuIds) {
                        if (ii > 0) {
                            whereClause += ",";
                        }

                        whereClause += "?";

                        args.add(item);
                        ++ii;
                    }

                    whereClause += ")";

                }
            }
        }

        return new WhereClause(whereClause, args, 0);
    }

    /**
     * Builds one entity from the cursor's current row, so the caller must have positioned the
     * cursor on a row. id is always read. idPromo, idBillItem and variation are looked up only
     * when the selection contains them, because the && short-circuits, which matches the columns
     * buildColumns asked for. SQL NULL becomes a Java null.
     */
    public static DAOBillItemPromoImpl fromCursor(final Cursor cursor, FieldSelection fieldSelection) {
        final String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        final String idPromo = FieldSelections.contains("idPromo", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idPromo"))
                ? cursor.getString(cursor.getColumnIndex("idPromo"))
                : null;
        final String idBillItem = FieldSelections.contains("idBillItem", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idBillItem"))
                ? cursor.getString(cursor.getColumnIndex("idBillItem"))
                : null;
        // Read as text and parsed, then rounded half-up to five decimals. For example, 1.234567
        // becomes 1.23457 and 2 becomes 2.00000. Text that is not a number throws
        // NumberFormatException.
        final BigDecimal variation = FieldSelections.contains("variation", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("variation"))
                ? new BigDecimal(cursor.getString(cursor.getColumnIndex("variation"))).setScale(5, RoundingMode.HALF_UP)
                : null;

        final DAOBillItemPromoImpl object = new DAOBillItemPromoImpl(0);
        object.id = id;
        object.idPromo = idPromo;
        object.idBillItem = idBillItem;
        object.variation = variation;

        return object;
    }

    /**
     * id is always selected so that fromCursor can read it, and other columns are added only when
     * selected. Example: a selection holding only variation gives [bill_item_promo."id",
     * bill_item_promo."variation"].
     */
    public final String[] buildColumns(FieldSelection fieldSelection) {
        List<String> columns = new LinkedList<>();

        columns.add("bill_item_promo.\"id\"");

        if (FieldSelections.contains("idPromo", fieldSelection)) {
            columns.add("bill_item_promo.\"idPromo\"");
        }

        if (FieldSelections.contains("idBillItem", fieldSelection)) {
            columns.add("bill_item_promo.\"idBillItem\"");
        }

        if (FieldSelections.contains("variation", fieldSelection)) {
            columns.add("bill_item_promo.\"variation\"");
        }

        final String[] partial = new String[columns.size()];
        columns.toArray(partial);

        return partial;
    }

    /**
     * Emits one qualified column per key, in the iteration order of sortOrder, separated by
     * commas. Any value other than the Integer -1 sorts ascending. Keys go into the SQL text as
     * they are rather than as bound arguments, so they must be column names of the table. Example:
     * {variation:-1, id:1} gives bill_item_promo."variation" DESC, bill_item_promo."id". A null or
     * empty order returns an empty string.
     */
    public final String buildOrderBy(final SortOrder sortOrder) {
        String orderBy = "";

        if (sortOrder != null && sortOrder.size() > 0) {
            boolean isFirst = true;
            for (final String field : sortOrder.keySet()) {
                if (!isFirst) {
                    orderBy += ", ";
                }

                orderBy += "bill_item_promo.\"" + field + "\"";

                // -1 marks a descending sort
                if (sortOrder.get(field) instanceof Integer && sortOrder.get(field).equals(-1))
                    orderBy += " DESC";

                isFirst = false;
            }
        }

        return orderBy;
    }

    /**
     * Runs one unpaged query and returns every matching row, with the cursor's row count as the
     * total. Failures while converting rows are rethrown as DataAccessException. Exceptions from
     * building the query or from database.query itself pass up unwrapped.
     */
    public final PagedResult query(FieldSelection fieldSelection, SortOrder sortOrder, IdListFilter filter) throws DataAccessException {
        long t = System.currentTimeMillis();

        Cursor cursor = null;
        try {
            // With skip fixed at 0, the i >= skip test admits every row.
            final int skip = 0;

            final String[] columns;
            final String selection;
            final String[] selectionArgs;
            final String orderBy;

            columns = buildColumns(fieldSelection);

            final WhereClause whereClause = buildWhereClause(filter);
            selection = whereClause.selection;
            // Arguments are copied in the order buildWhereClause added them, matching the ?
            // placeholders left to right.
            selectionArgs = new String[whereClause.args.size()];
            whereClause.args.toArray(selectionArgs);

            orderBy = buildOrderBy(sortOrder);

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString(columns));
                String.format("where: %s", selection);
                String.format("orderBy: %s", orderBy);
            }

            cursor = database.query(
                    "bill_item_promo",
                    columns,
                    selection,
                    selectionArgs,
                    null,
                    null,
                    orderBy
            );
            final int count = cursor.getCount();

            // On an empty result the cursor already reports isAfterLast, so the loop never runs
            // and the result has count 0 and an empty list.
            cursor.moveToFirst();

            final List<DAOBillItemPromoImpl> objects = new ArrayList<>(count);
            final PagedResult result;
            try {

                int i = 0;

                // Stops at the cursor's end or once count objects are collected, whichever comes
                // first.
                while (!cursor.isAfterLast() && objects.size() < count) {
                    if (i >= skip) {
                        objects.add(fromCursor(cursor, fieldSelection));
                    }

                    ++i; 
                    cursor.moveToNext();
                }
                cursor.close();
                result = new PagedResult(count, objects);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }

            return result;

        } finally {
            // Closes the cursor when an exception skipped the close inside the inner try.
            if (cursor != null) cursor.close();
            if (Log.isLoggable(TAG, Log.INFO)) {
                t = System.currentTimeMillis() - t;
            }
        }
    }
}
