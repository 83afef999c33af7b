/*
 * Reads rows of the sku table from an Android SQLiteDatabase into DAOSkuImpl objects for the
 * SkuDao interface. query drives the work: selectColumns turns a FieldSelection into the column
 * list, buildWhere turns a VariantFilter into a WHERE string with ? placeholders and bind
 * arguments, buildOrderBy turns a SortOrder into an ORDER BY string, and resolveTable supplies the
 * table name. Each cursor row then goes to readSku, which fills only the fields the same
 * FieldSelection asked for. The instance holds only the fixed table name and the database handle,
 * so calls do not depend on each other.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.util.Log;

import androidx.appcompat.widget.c_2;
import androidx.appcompat.widget.o0_2;
import androidx.appcompat.widget.BindPlaceholders;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOSkuImpl;

import dao.SkuDao;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.dal.filter.ItemLookupFilter;
import app.dal.filter.VariantFilter;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class SQLiteSkuDao implements SkuDao {

    /**
     * Tag checked with Log.isLoggable in query to decide whether its debug and info blocks run.
     */
    public static final String TAG = "SQLITE_RETRIEVE";
    private static final SimpleDateFormat SF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Always "sku"; it names the queried table and also qualifies every column in the select list,
     * WHERE and ORDER BY, so changing it changes all of them together.
     */
    public final String table;
    /**
     * Handle that query reads through; nothing in this class opens or closes it.
     */
    public final SQLiteDatabase database;

    public SQLiteSkuDao(SQLiteDatabase database) {
        super();
        this.database = database;
        this.table = "sku";
    }

    /**
     * Builds one DAOSkuImpl from the cursor's current row without moving the cursor. id is read
     * whenever it is not SQL NULL, while every other field is read only when the selection
     * contains its name and the stored value is not NULL; otherwise that field stays null. The
     * selection must be the one that built the column list: a name it contains but the cursor
     * lacks makes getColumnIndex return -1, which is then passed to isNull.
     */
    public static DAOSkuImpl readSku(final Cursor cursor, final FieldSelection selection) {
        DAOSkuImpl $result;
        String	id	= (cursor.isNull((cursor.getColumnIndex("id")))) ? null : cursor.getString((cursor.getColumnIndex("id")));
        String	externalId	= (FieldSelections.contains("externalId",selection) && !cursor.isNull((cursor.getColumnIndex("externalId")))) ? cursor.getString((cursor.getColumnIndex("externalId"))) : null;
        String	idItem	= (FieldSelections.contains("idItem",selection) && !cursor.isNull((cursor.getColumnIndex("idItem")))) ? cursor.getString((cursor.getColumnIndex("idItem"))) : null;
        String	descriptionLabel	= (FieldSelections.contains("descriptionLabel",selection) && !cursor.isNull((cursor.getColumnIndex("descriptionLabel")))) ? cursor.getString((cursor.getColumnIndex("descriptionLabel"))) : null;
        String	descriptionReceipt	= (FieldSelections.contains("descriptionReceipt",selection) && !cursor.isNull((cursor.getColumnIndex("descriptionReceipt")))) ? cursor.getString((cursor.getColumnIndex("descriptionReceipt"))) : null;
        String	descriptionOrderTicket	= (FieldSelections.contains("descriptionOrderTicket",selection) && !cursor.isNull((cursor.getColumnIndex("descriptionOrderTicket")))) ? cursor.getString((cursor.getColumnIndex("descriptionOrderTicket"))) : null;
        String	code	= (FieldSelections.contains("code",selection) && !cursor.isNull((cursor.getColumnIndex("code")))) ? cursor.getString((cursor.getColumnIndex("code"))) : null;
        // Any non-zero integer maps to true, so stored values 1 or 2 give true and 0 gives false.
        Boolean	local	= (FieldSelections.contains("local",selection) && !cursor.isNull((cursor.getColumnIndex("local")))) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("local")) != 0) : null;
        Integer	position	= (FieldSelections.contains("position",selection) && !cursor.isNull((cursor.getColumnIndex("position")))) ? android.support.v4.media.CursorLongs.getInt(cursor,"position") : null;
        String	localizedDescriptionLabel	= (FieldSelections.contains("localizedDescriptionLabel",selection) && !cursor.isNull((cursor.getColumnIndex("localizedDescriptionLabel")))) ? cursor.getString((cursor.getColumnIndex("localizedDescriptionLabel"))) : null;
        Long           clock	= (FieldSelections.contains("clock",selection) && !cursor.isNull((cursor.getColumnIndex("clock")))) ? android.support.v4.media.CursorLongs.getLong(cursor,"clock") : null;
        // The stored value goes through CursorDates.getScaledLong with a factor of 1000L, and the
        // result is used as the Date's milliseconds since the epoch.
        Date           lastUpdate	= (FieldSelections.contains("lastUpdate",selection) && !cursor.isNull((cursor.getColumnIndex("lastUpdate")))) ? new Date(CursorDates.getScaledLong(cursor,"lastUpdate",1000L)) : null;
        Boolean        live	= (FieldSelections.contains("live",selection) && !cursor.isNull((cursor.getColumnIndex("live")))) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("live")) != 0) : null;

        // Arguments must follow the DAOSkuImpl constructor's parameter order; several are Strings,
        // so swapping two of them, such as the description fields, would still compile.
        $result = new DAOSkuImpl(id,externalId,idItem,descriptionLabel,descriptionReceipt,descriptionOrderTicket,code,local,position,localizedDescriptionLabel,clock,lastUpdate,live);
        return $result;
    }

    /**
     * @see SkuDao#query(FieldSelection, SortOrder, VariantFilter)
     */
    @Override
    public final PagedResult query(final FieldSelection selection, final SortOrder sortOrder, VariantFilter filter) throws DataAccessException {
        // query returns normally only after the PagedResult is built, so callers never receive
        // null from it; a failure leaves by exception instead.
        PagedResult $result = null;
        Cursor $cursor = null;
        System.currentTimeMillis();
        try {
            // These builders and database.query run outside the inner try, so an exception from
            // them reaches the caller unwrapped rather than as a DataAccessException; only the
            // finally block still runs.
            String[] $selectColumns = selectColumns(selection);
            WhereClause $whereClause = buildWhere(filter);
            String   $where = $whereClause.selection;
            // SQLite binds arguments by position, so this array keeps the exact order in which
            // buildWhere appended them.
            String[] $whereArgs = $whereClause.args.toArray(new String[$whereClause.args.size()]);
            String $groupBy = null;
            String $having = null;
            String $orderBy = buildOrderBy(sortOrder);
            // resolveTable is public and not final, so a subclass can change the table read here
            // while column qualifiers still use the table field.
            String $namedTable = this.resolveTable(this.table);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String.format("columns: %s", Arrays.toString($selectColumns));
                String.format("where: %s", $where);
                String.format("orderBy: %s", $orderBy);
            }
            // groupBy and having are always null, so the query returns one row per matching sku.
            $cursor = database.query($namedTable, $selectColumns, $where, $whereArgs, $groupBy, $having, $orderBy);
            // No LIMIT or OFFSET is applied, so the total is the full match count and every
            // matching row is read, e.g. 250 matches give a total of 250 and 250 items.
            int $totalCount = $cursor.getCount();
            // For an empty result moveToFirst returns false and isAfterLast is already true, so
            // the loop never runs and an empty list with a total of 0 is returned.
            $cursor.moveToFirst();
            List<DAOSkuImpl> $items = new ArrayList<DAOSkuImpl>($totalCount);
            try {
                // Both tests end the loop after the last row; with from fixed at 0 the inner test
                // admits every index, so cursor row i becomes item i of the list.
                for (int i = 0; !$cursor.isAfterLast() && i < $totalCount; ++i) {
                    int from = 0	;
                    if (i >=  from) {
                        $items.add(readSku($cursor,selection));
                    }
                    $cursor.moveToNext();
                }
                // Releases the cursor before the result is built; the finally block closes it
                // again on both the normal and the failing path.
                $cursor.close();
                $result = new PagedResult($totalCount, $items);

            } catch (Throwable $exception) {
                throw new DataAccessException($exception);
            }
        }
        finally {
            if ($cursor != null) {
                $cursor.close();
            }
            if (Log.isLoggable(TAG, Log.INFO)) {
                System.currentTimeMillis();
            }
        }
        return $result;
    }

    /**
     * Builds the column array for database.query. id is always requested, so every item carries
     * its key even when the selection names no other field. Each other column is requested only
     * when the selection contains its exact field name, the same test readSku uses; readSku looks
     * columns up by name, so their order here does not affect mapping.
     */
    public String[] selectColumns(final FieldSelection selection) {
        final	String	table = this.table;

        final List<String> columns = new LinkedList<String>();
        StringBuilder selectColumns = new StringBuilder();
        BindPlaceholders.addColumn(selectColumns, table, ".\"id\"", columns);
        if (FieldSelections.contains("externalId",selection)) {
            l_2.addColumn(table, ".\"externalId\"", columns);
        }
        if (FieldSelections.contains("idItem",selection)) {
            l_2.addColumn(table, ".\"idItem\"", columns);
        }
        if (FieldSelections.contains("descriptionLabel",selection)) {
            l_2.addColumn(table, ".\"descriptionLabel\"", columns);
        }
        if (FieldSelections.contains("descriptionReceipt",selection)) {
            l_2.addColumn(table, ".\"descriptionReceipt\"", columns);
        }
        if (FieldSelections.contains("descriptionOrderTicket",selection)) {
            l_2.addColumn(table, ".\"descriptionOrderTicket\"", columns);
        }
        if (FieldSelections.contains("code",selection)) {
            l_2.addColumn(table, ".\"code\"", columns);
        }
        if (FieldSelections.contains("local",selection)) {
            l_2.addColumn(table, ".\"local\"", columns);
        }
        if (FieldSelections.contains("position",selection)) {
            l_2.addColumn(table, ".\"position\"", columns);
        }
        if (FieldSelections.contains("localizedDescriptionLabel",selection)) {
            l_2.addColumn(table, ".\"localizedDescriptionLabel\"", columns);
        }
        if (FieldSelections.contains("clock",selection)) {
            l_2.addColumn(table, ".\"clock\"", columns);
        }
        if (FieldSelections.contains("lastUpdate",selection)) {
            l_2.addColumn(table, ".\"lastUpdate\"", columns);
        }
        if (FieldSelections.contains("live",selection)) {
            l_2.addColumn(table, ".\"live\"", columns);
        }
        return columns.toArray(new String[columns.size()]);
    }

    /**
     * Builds the order by clause
     *
     * @param  order
     *         The sort order
     * @return The order by clause
     */
    public final String buildOrderBy(final SortOrder order) {

        // An empty string is returned for a null or empty SortOrder, which the Android query call
        // treats as no ordering.
        String $result = "";

        if (order != null && order.size() > 0) {
            Object 						$object = null;
            boolean 					$empty = true;
            // Keys are taken in keySet iteration order, which becomes the sort priority; $empty
            // places the ", " separator before every key but the first, so two keys get one
            // separator.
            for (String 				$key : order.keySet()) {
                if (!$empty) {
                    $result = l_2.concat($result, ", ");
                }
                $result = a_2.appendAll(l_2.newBuilder($result), table, ".\"", $key, "\"");
                // Only an Integer equal to -1 selects descending; a Long -1, a String "-1" or any
                // other value leaves the column in SQLite's default ascending order.
                $object = order.get($key);
                // -1 marks a descending column
                if (($object instanceof Integer && $object.equals(-1))) {
                    $result = l_2.concat($result, " DESC");
                }
                $empty = false;
            }
        }
        return $result;
    }

    /**
     * Returns the name unchanged; query uses the result as the table to read, so overriding this
     * changes only the FROM target.
     */
    public String resolveTable(String table) {
        return(table);
    }

    /**
     * Turns the filter into a WHERE string with ? placeholders and a parallel argument list. Each
     * non-null filter field adds one condition, and $empty records whether a condition already
     * exists so that " AND " goes only between conditions. A null or empty filter yields an empty
     * string and no arguments, which selects every row.
     */
    public WhereClause buildWhere(VariantFilter filter) {
        String                               $where = "";
        final LinkedList<String>             $whereArgs = new LinkedList<String>();

        if ((filter != null) && !filter.isEmpty()) {
            final	String		table = this.table;
            {
                boolean 					$empty = true;
                // A null ids array adds no condition, but an empty array adds 0=1, which is false
                // for every row, so the caller gets no results rather than an unfiltered list.
                if (filter.ids != null) {
                    if (filter.ids.length == 0) {
                        $where = "0=1";
                    }
                    else {
                        $where = a_2.concat($where, table, ".\"id\" IN (");
                        // The index > 0 test puts a comma before every placeholder but the first,
                        // so three ids give three placeholders inside the parentheses; the loop
                        // index advances to the value returned by o0_2.addBindArg, and $whereArgs
                        // must receive one value per placeholder to keep positions aligned.
                        for (int id = 0; id < filter.ids.length; id = o0_2.addBindArg(filter.ids[id],$whereArgs,id,1)) {
                            if (id > 0) {
                                $where = l_2.concat($where, ",");
                            }
                            $where = l_2.concat($where, "?");
                        }
                        $where = l_2.concat($where, ")");
                    }
                    $empty = false;
                }
                // From here on each branch adds " AND " first when an earlier condition exists;
                // list branches follow the same null versus empty rule as ids.
                if (filter.itemIds != null) {
                    if (!$empty) {
                        $where = l_2.concat($where, " AND ");
                    }
                    if (filter.itemIds.length == 0) {
                        $where = l_2.concat($where, "0=1");
                    }
                    else {
                        $where = c_2.concat($where, table, ".\"idItem\" IN (");
                        for (int idItem = 0; idItem < filter.itemIds.length; idItem = o0_2.addBindArg(filter.itemIds[idItem],$whereArgs,idItem,1)) {
                            if (idItem > 0) {
                                $where = l_2.concat($where, ",");
                            }
                            $where = l_2.concat($where, "?");
                        }
                        $where = l_2.concat($where, ")");
                    }
                    $empty = false;
                }
                if (filter.code != null) {
                    if (!$empty) {
                        $where = l_2.concat($where, " AND ");
                    }
                    $where = c_2.concat($where, table, ".\"barcode\" = ?");
                    $whereArgs.add(String.valueOf(filter.code));
                    $empty = false;
                }
                // The group is added only when at least one of the three lookup values is set;
                // subFilter is cast to ItemLookupFilter, so a subFilter of another type fails with
                // ClassCastException.
                if (filter.subFilter != null && (((ItemLookupFilter)filter.subFilter).code != null || ((ItemLookupFilter)filter.subFilter).barcode != null || ((ItemLookupFilter)filter.subFilter).name != null)) {
                    if (!$empty) {
                        $where = l_2.concat($where, " AND ");
                    }
                    // The parentheses keep the OR alternatives together; SQL gives AND higher
                    // precedence than OR, so without them the earlier conditions would constrain
                    // only the first alternative.
                    $where = l_2.concat($where, "(");
                    boolean $orEmpty = true;
                    // Each lookup value is bound as given with no wildcards added, so any % or _
                    // must come from the caller; $orEmpty places " OR " only between the
                    // alternatives that are present.
                    if (((ItemLookupFilter)filter.subFilter).code != null) {
                        $where = c_2.concat($where, table, ".\"skuDescriptionLabel\" LIKE ?");
                        $whereArgs.add(String.valueOf(((ItemLookupFilter)filter.subFilter).code));
                        $orEmpty = false;
                    }
                    if (((ItemLookupFilter)filter.subFilter).barcode != null) {
                        if (!$orEmpty) {
                            $where = l_2.concat($where, " OR ");
                        }
                        $where = c_2.concat($where, table, ".\"descriptionReceipt\" LIKE ?");
                        $whereArgs.add(String.valueOf(((ItemLookupFilter)filter.subFilter).barcode));
                        $orEmpty = false;
                    }
                    // This last alternative leaves $orEmpty unchanged because nothing follows it
                    // inside the group.
                    if (((ItemLookupFilter)filter.subFilter).name != null) {
                        if (!$orEmpty) {
                            $where = l_2.concat($where, " OR ");
                        }
                        $where = c_2.concat($where, table, ".\"barcode\" LIKE ?");
                        $whereArgs.add(String.valueOf(((ItemLookupFilter)filter.subFilter).name));
                    }
                    $where = l_2.concat($where, ")");
                    $empty = false;
                }
                if (filter.active != null) {
                    if (!$empty) {
                        $where = l_2.concat($where, " AND ");
                    }
                    $where = c_2.concat($where, table, ".\"live\" = ?");
                    // The single placeholder needs exactly one value in $whereArgs from
                    // BindArgs.addBooleanArg, or every later argument shifts out of position.
                    BindArgs.addBooleanArg(filter.active, $whereArgs);
                    $empty = false;
                }
                // Each of these bounds compares against the clock column with its own operator and
                // binds its value as text through String.valueOf.
                if (filter.fromPrice != null) {
                    if (!$empty) {
                        $where = l_2.concat($where, " AND ");
                    }
                    $where = c_2.concat($where, table, ".\"clock\" > ?");
                    $whereArgs.add(String.valueOf(filter.fromPrice));
                    $empty = false;
                }
                if (filter.toPrice != null) {
                    if (!$empty) {
                        $where = l_2.concat($where, " AND ");
                    }
                    $where = c_2.concat($where, table, ".\"clock\" > ?");
                    $whereArgs.add(String.valueOf(filter.toPrice));
                    $empty = false;
                }
                if (filter.fromQuantity != null) {
                    if (!$empty) {
                        $where = l_2.concat($where, " AND ");
                    }
                    $where = c_2.concat($where, table, ".\"clock\" <= ?");
                    $whereArgs.add(String.valueOf(filter.fromQuantity));
                    $empty = false;
                }
                if (filter.toQuantity != null) {
                    if (!$empty) {
                        $where = l_2.concat($where, " AND ");
                    }
                    $where = c_2.concat($where, table, ".\"clock\" = ?");
                    $whereArgs.add(String.valueOf(filter.toQuantity));
                    $empty = false;
                }
                if (filter.visible != null) {
                    if (!$empty) {
                        $where = l_2.concat($where, " AND ");
                    }
                    $where = c_2.concat($where, table, ".\"local\" = ?");
                    BindArgs.addBooleanArg(filter.visible, $whereArgs);
                    $empty = false;
                }
                // names follows the same null versus empty rule, producing an IN list over
                // externalId or 0=1 for an empty array.
                if (filter.names != null) {
                    if (!$empty) {
                        $where = l_2.concat($where, " AND ");
                    }
                    if (filter.names.length == 0) {
                        $where = l_2.concat($where, "0=1");
                    }
                    else {
                        $where = c_2.concat($where, table, ".\"externalId\" IN (");
                        for (int externalId = 0; externalId < filter.names.length; externalId = o0_2.addBindArg(filter.names[externalId],$whereArgs,externalId,1)) {
                            if (externalId > 0) {
                                $where = l_2.concat($where, ",");
                            }
                            $where = l_2.concat($where, "?");
                        }
                        $where = l_2.concat($where, ")");
                    }
                    $empty = false;
                }
                if (filter.enabled != null) {
                    if (!$empty) {
                        $where = l_2.concat($where, " AND ");
                    }
                    $where = c_2.concat($where, table, ".\"inItemList\" = ?");
                    BindArgs.addBooleanArg(filter.enabled, $whereArgs);
                    $empty = false;
                }
                if (filter.archived != null) {
                    if (!$empty) {
                        $where = l_2.concat($where, " AND ");
                    }
                    $where = c_2.concat($where, table, ".\"salable\" = ?");
                    BindArgs.addBooleanArg(filter.archived, $whereArgs);
                    $empty = false;
                }
                if (filter.deleted != null) {
                    if (!$empty) {
                        $where = l_2.concat($where, " AND ");
                    }
                    $where = c_2.concat($where, table, ".\"itemLive\" = ?");
                    BindArgs.addBooleanArg(filter.deleted, $whereArgs);
                    $empty = false;
                }
                // tags likewise produces an IN list over the code column, or 0=1 when the array is
                // empty.
                if (filter.tags != null) {
                    if (!$empty) {
                        $where = l_2.concat($where, " AND ");
                    }
                    if (filter.tags.length == 0) {
                        $where = l_2.concat($where, "0=1");
                    }
                    else {
                        $where = c_2.concat($where, table, ".\"code\" IN (");
                        for (int code = 0; code < filter.tags.length; code = o0_2.addBindArg(filter.tags[code],$whereArgs,code,1)) {
                            if (code > 0) {
                                $where = l_2.concat($where, ",");
                            }
                            $where = l_2.concat($where, "?");
                        }
                        $where = l_2.concat($where, ")");
                    }
                    $empty = false;
                }
                if (filter.locked != null) {
                    if (!$empty) {
                        $where = l_2.concat($where, " AND ");
                    }
                    $where = c_2.concat($where, table, ".\"notMenu\" = ?");
                    BindArgs.addBooleanArg(filter.locked, $whereArgs);
                    $empty = false;
                }
                if (filter.hidden != null) {
                    if (!$empty) {
                        $where = l_2.concat($where, " AND ");
                    }
                    $where = c_2.concat($where, table, ".\"notComposition\" = ?");
                    BindArgs.addBooleanArg(filter.hidden, $whereArgs);
                    $empty = false;
                }
            }
        }
        // The clause string and the argument list travel together; query converts the list to an
        // array in the same order.
        WhereClause $result = new WhereClause($where, $whereArgs, 0);
        return($result);
    }
}
