/*
 * Maps rows of the parked_bill_item_option_value table to DAOFenteMexItemOptionValueImpl objects,
 * reading only the columns a FieldSelection asks for. findAll builds three query parts:
 * getProjection gives the column list, buildSelection gives a WHERE clause with bound arguments
 * from the filter, and buildOrderBy gives the ORDER BY text. It runs one query on the shared db
 * and turns each row into an item with fromCursor. getProjection and fromCursor must check the
 * same field names, because fromCursor only looks up columns the projection included.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOFenteMexItemOptionValueImpl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.dal.filter.FenteMexItemOptionValueFilter2;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import store.ParkedBillItemOptionValueRetrieverBase;

/**
 * Reads rows of the parked_bill_item_option_value table into DAOFenteMexItemOptionValueImpl
 * objects, honouring a field selection, a filter and a sort order.
 */
public final class FenteMexItemOptionValueRetriever implements ParkedBillItemOptionValueRetrieverBase
{
    /**
     * Log tag that findAll checks with Log.isLoggable before its debug and info steps.
     */
    public static final String TAG = "SQLITE_RETRIEVE";
    /**
     * Database every query runs against; it comes from the constructor and is never opened or
     * closed here.
     */
    public final SQLiteDatabase db;
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public FenteMexItemOptionValueRetriever(SQLiteDatabase db)
    {
        this.db = db;
    }

    /**
     * Builds one item from the cursor's current row without moving the cursor. A field is null
     * when it was not selected or when its column holds SQL NULL, so a null price can mean either
     * case.
     */
    public static DAOFenteMexItemOptionValueImpl fromCursor(Cursor cursor, FieldSelection fieldSelection)
    {
        // id is read whatever the selection says, since getProjection always puts the id column
        // first.
        String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
        // The selection check comes before the column lookup, so a column missing from the
        // projection is never looked up by index.
        String idOptionValue = !FieldSelections.isSelected("idOptionValue", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idOptionValue")) ? null : cursor.getString(cursor.getColumnIndex("idOptionValue"));
        String idFenteMexItem = !FieldSelections.isSelected("idFenteMexItem", fieldSelection) || cursor.isNull(cursor.getColumnIndex("idFenteMexItem")) ? null : cursor.getString(cursor.getColumnIndex("idFenteMexItem"));
        // Prices are read as text into BigDecimal, which keeps the stored decimal digits exactly,
        // as in "12.50".
        BigDecimal price = !FieldSelections.isSelected("price", fieldSelection) || cursor.isNull(cursor.getColumnIndex("price")) ? null : new BigDecimal(cursor.getString(cursor.getColumnIndex("price")));
        BigDecimal percentagePrice = !FieldSelections.isSelected("percentagePrice", fieldSelection) || cursor.isNull(cursor.getColumnIndex("percentagePrice")) ? null : new BigDecimal(cursor.getString(cursor.getColumnIndex("percentagePrice")));
        Long clock = !FieldSelections.isSelected("clock", fieldSelection) || cursor.isNull(cursor.getColumnIndex("clock")) ? null : android.support.v4.media.CursorLongs.getLong(cursor, "clock");
        // lastUpdate is stored in seconds
        Date lastUpdate = !FieldSelections.isSelected("lastUpdate", fieldSelection) || cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? null : new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L));
        // live is stored as an integer: 0 reads as false and any other value as true.
        Boolean live = !FieldSelections.isSelected("live", fieldSelection) || cursor.isNull(cursor.getColumnIndex("live")) ? null : cursor.getInt(cursor.getColumnIndex("live")) != 0;
        // clock, lastUpdate and live go through the constructor, while the other fields are set on
        // the object afterwards.
        DAOFenteMexItemOptionValueImpl item = new DAOFenteMexItemOptionValueImpl(clock, lastUpdate, live);
        item.id = id;
        item.idOptionValue = idOptionValue;
        item.idFenteMexItem = idFenteMexItem;
        item.price = price;
        item.percentagePrice = percentagePrice;
        return item;
    }

    /**
     * Lists the columns for the query, each written as the table name plus the quoted column name.
     * Only fields the selection names are added.
     */
    public final String[] getProjection(FieldSelection fieldSelection)
    {
        // id is always the first column, whatever the selection, and fromCursor relies on that.
        List<String> fields = l_2.columnListOf("parked_bill_item_option_value.\"id\"");
        if (FieldSelections.isSelected("idOptionValue", fieldSelection))
        {
            fields.add("parked_bill_item_option_value.\"idOptionValue\"");
        }
        if (FieldSelections.isSelected("idFenteMexItem", fieldSelection))
        {
            fields.add("parked_bill_item_option_value.\"idFenteMexItem\"");
        }
        if (FieldSelections.isSelected("price", fieldSelection))
        {
            fields.add("parked_bill_item_option_value.\"price\"");
        }
        if (FieldSelections.isSelected("percentagePrice", fieldSelection))
        {
            fields.add("parked_bill_item_option_value.\"percentagePrice\"");
        }
        if (FieldSelections.isSelected("clock", fieldSelection))
        {
            fields.add("parked_bill_item_option_value.\"clock\"");
        }
        if (FieldSelections.isSelected("lastUpdate", fieldSelection))
        {
            fields.add("parked_bill_item_option_value.\"lastUpdate\"");
        }
        if (FieldSelections.isSelected("live", fieldSelection))
        {
            fields.add("parked_bill_item_option_value.\"live\"");
        }
        return fields.toArray(new String[fields.size()]);
    }

    /**
     * Turns the sort map into ORDER BY text, such as parked_bill_item_option_value."price" DESC,
     * parked_bill_item_option_value."clock". Keys follow the map's own order. A null or empty map
     * gives "".
     */
    public final String buildOrderBy(SortOrder orderBy)
    {
        String sqlOrderBy = "";
        if (orderBy != null && orderBy.size() > 0)
        {
            boolean first = true;
            for (String col : orderBy.keySet())
            {
                if (!first) sqlOrderBy = l_2.concat(sqlOrderBy, ", ");
                // Column names are put inside the quotes exactly as given and are not bound as
                // arguments.
                sqlOrderBy = android.support.v4.media.a_2.concat(sqlOrderBy, "parked_bill_item_option_value.\"", col, "\"");
                // Only a value that is an Integer equal to -1 sorts descending, so 1, null or a
                // Long -1 all sort ascending.
                if ((orderBy.get(col)) instanceof Integer && ((Integer) orderBy.get(col)).equals(-1))
                {
                    sqlOrderBy = l_2.concat(sqlOrderBy, " DESC");
                }
                first = false;
            }
        }
        return sqlOrderBy;
    }

    /**
     * Joins one condition per non-null filter field with AND and adds one "?" argument per value,
     * in the same order as the placeholders. For example, ids {"a","b"} with clockFrom 5 gives
     * "id" IN (?,?) AND "clock" > ? with args [a, b, 5]. A null filter, or one whose isEmpty() is
     * true, gives an empty WHERE and no args.
     */
    public final WhereClause buildSelection(FenteMexItemOptionValueFilter2 filter)
    {
        List<String> selectionArgs = new LinkedList<>();
        String where = "";
        if (filter != null && !filter.isEmpty())
        {
            boolean flag = false;
            // The id condition comes first, so it sets where directly with no leading AND.
            if (filter.ids != null)
            {
                // An empty id list matches no row
                if (filter.ids.length == 0)
                {
                    where = "0=1";
                }
                else
                {
                    where = l_2.concat(where, "parked_bill_item_option_value.\"id\" IN (");
                    for (int i = 0; i < filter.ids.length; i++)
                    {
                        if (i > 0) where = l_2.concat(where, ",");
                        where = l_2.concat(where, "?");
                        selectionArgs.add(String.valueOf(filter.ids[i]));
                    }
                    where = l_2.concat(where, ")");
                }
                // flag records that a condition already exists, so the next condition starts with
                // " AND ".
                flag = true;
            }
            // Strict comparison: a clockFrom of 5 keeps clock 6 and up but drops 5.
            if (filter.clockFrom != null)
            {
                if (flag) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "parked_bill_item_option_value.\"clock\" > ?");
                selectionArgs.add(String.valueOf(filter.clockFrom));
                flag = true;
            }
            if (filter.optionValueIds != null)
            {
                if (flag) where = l_2.concat(where, " AND ");
                // Because conditions are ANDed, an empty optionValueIds array makes the whole
                // filter match no rows, whatever the other fields hold.
                if (filter.optionValueIds.length == 0)
                {
                    where = l_2.concat(where, "0=1");
                }
                else
                {
                    where = l_2.concat(where, "parked_bill_item_option_value.\"idOptionValue\" IN (");
                    for (int i = 0; i < filter.optionValueIds.length; i++)
                    {
                        if (i > 0) where = l_2.concat(where, ",");
                        where = l_2.concat(where, "?");
                        selectionArgs.add(String.valueOf(filter.optionValueIds[i]));
                    }
                    where = l_2.concat(where, ")");
                }
                flag = true;
            }
            if (filter.fenteMexItemIds != null)
            {
                if (flag) where = l_2.concat(where, " AND ");
                if (filter.fenteMexItemIds.length == 0)
                {
                    where = l_2.concat(where, "0=1");
                }
                else
                {
                    where = l_2.concat(where, "parked_bill_item_option_value.\"idFenteMexItem\" IN (");
                    for (int i = 0; i < filter.fenteMexItemIds.length; i++)
                    {
                        if (i > 0) where = l_2.concat(where, ",");
                        where = l_2.concat(where, "?");
                        selectionArgs.add(String.valueOf(filter.fenteMexItemIds[i]));
                    }
                    where = l_2.concat(where, ")");
                }
                flag = true;
            }
            // clockAfter writes the same "clock > ?" as clockFrom. If both are set, both
            // conditions appear, each with its own argument.
            if (filter.clockAfter != null)
            {
                if (flag) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "parked_bill_item_option_value.\"clock\" > ?");
                selectionArgs.add(String.valueOf(filter.clockAfter));
                flag = true;
            }
            // Inclusive upper bound: clockAfter 10 with clockUntil 20 keeps clock values 11
            // through 20.
            if (filter.clockUntil != null)
            {
                if (flag) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "parked_bill_item_option_value.\"clock\" <= ?");
                selectionArgs.add(String.valueOf(filter.clockUntil));
                flag = true;
            }
            if (filter.clockEquals != null)
            {
                if (flag) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "parked_bill_item_option_value.\"clock\" = ?");
                selectionArgs.add(String.valueOf(filter.clockEquals));
                flag = true;
            }
            if (filter.optionValueBindingIds != null)
            {
                if (flag) where = l_2.concat(where, " AND ");
                if (filter.optionValueBindingIds.length == 0)
                {
                    where = l_2.concat(where, "0=1");
                }
                else
                {
                    where = l_2.concat(where, "parked_bill_item_option_value.\"idOptionValueBinding\" IN (");
                    for (int i = 0; i < filter.optionValueBindingIds.length; i++)
                    {
                        if (i > 0) where = l_2.concat(where, ",");
                        where = l_2.concat(where, "?");
                        selectionArgs.add(String.valueOf(filter.optionValueBindingIds[i]));
                    }
                    where = l_2.concat(where, ")");
                }
                flag = true;
            }
            // live is the last condition, so no later check reads flag. Its boolean is bound
            // through BindArgs.addBooleanArg.
            if (filter.live != null)
            {
                if (flag) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "parked_bill_item_option_value.\"live\" = ?");
                BindArgs.addBooleanArg(filter.live, selectionArgs);
            }
        }
        return new WhereClause(where, selectionArgs, 0);
    }

    /**
     * Runs a single query with the built projection, selection and order, and returns every
     * matching row together with the row count. Errors while reading rows come back as
     * DataAccessException. Errors from building or running the query pass through without
     * wrapping.
     */
    public final PagedResult findAll(FieldSelection fieldSelection, SortOrder orderBy, FenteMexItemOptionValueFilter2 filter) throws DataAccessException
    {
        System.currentTimeMillis();
        try
        {
            String tableName = "parked_bill_item_option_value";
            // The offset is 0, so the i >= offset check passes for every row and no row is
            // skipped.
            Integer offset = 0;
            Cursor cursor = null;
            try
            {
                String[] columns = getProjection(fieldSelection);
                WhereClause selection = buildSelection(filter);
                String where = selection.selection;
                String[] selectionArgs = selection.args.toArray(new String[selection.args.size()]);
                String sqlOrderBy = buildOrderBy(orderBy);
                if(Log.isLoggable(TAG, Log.DEBUG))
                {
                    String.format("columns: %s", Arrays.toString(columns));
                    String.format("where: %s", where);
                    String.format("orderBy: %s", sqlOrderBy);
                }
                // No GROUP BY or HAVING is used. An empty where string adds no WHERE clause, so
                // every row is returned.
                cursor = db.query(tableName, columns, where, selectionArgs, null, null, sqlOrderBy);
                // total is the full count of matching rows. It sizes the list and is reported in
                // the PagedResult.
                Integer total = cursor.getCount();
                cursor.moveToFirst();
                List<DAOFenteMexItemOptionValueImpl> items = new ArrayList<>(total);
                int i = 0;
                try
                {
                    // Stops at the end of the cursor or once total items are collected. For an
                    // empty result, moveToFirst leaves the cursor after the last row, so the loop
                    // never runs.
                    while (!cursor.isAfterLast() && items.size() < total)
                    {
                        if (i >= offset)
                        {
                            items.add(fromCursor(cursor, fieldSelection));
                        }
                        i++;
                        cursor.moveToNext();
                    }
                    cursor.close();

                    return new PagedResult(total, items);
                } catch (Throwable t)
                {
                    throw new DataAccessException(t);
                }
            } finally
            {
                // Closes the cursor on any exit, including when the query or row mapping throws.
                if (cursor != null) cursor.close();
            }
        } finally
        {
            if(Log.isLoggable(TAG, Log.INFO))
            {
                System.currentTimeMillis();
            }
        }
    }
}
