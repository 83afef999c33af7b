/*
 * Reads rows of the item table into DAOItemImpl objects, returning only the columns the caller
 * selects and only the rows its filter admits. retrieve is the entry point: it gets the column
 * list from buildColumns, the WHERE text and its bind values from buildWhere, and the ORDER BY
 * text from buildOrderBy. It runs one query and then converts rows with readItem. buildColumns and
 * readItem must agree on the selected field names, because readItem only reads columns that the
 * same FieldSelection asked for. The only shared state is the database handle and the fixed table
 * name, both set in the constructor.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.c_2;
import androidx.appcompat.widget.o0_2;
import androidx.appcompat.widget.BindPlaceholders;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOItemImpl;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import datasource.ItemDataSource;
import app.dal.filter.ItemCodeFilter;
import app.dal.filter.ItemDetailFilter;
import app.dal.filter.ItemGroupFilter;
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

/**
 * Reads items from the SQLite "item" table.
 */
public class SqliteItemRepository implements ItemDataSource {

    /**
     * Tag passed to Log.isLoggable in retrieve; it decides whether the debug and info blocks run.
     */
    public static final String TAG = "SQLITE_RETRIEVE";

    /**
     * Handle that retrieve queries; it is supplied by the caller and never opened or closed here.
     */
    public final SQLiteDatabase database;
    /**
     * Table name used in two ways: it is the query target after passing through resolveTable, and
     * it is written literally in front of every column in the select, where and order-by text.
     */
    public final String table;

	private static final SimpleDateFormat sqliteDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * The table is always "item"; only the database varies between instances.
     */
    public SqliteItemRepository(SQLiteDatabase database) {
        this.database = database;
        this.table = "item";
    }

    /**
     * Returns its argument unchanged. Because it is public and non-final, a subclass can override
     * it to point retrieve at another table, while the column prefixes keep using the table field.
     */
    public String resolveTable(String entity) {
        return entity;
    }

    /**
     * Converts the cursor's current row into one DAOItemImpl without moving the cursor. Each
     * optional field first checks the selection and then checks for SQL NULL, and && stops at the
     * first false test. As a result, a field the caller did not select is never looked up in the
     * cursor, which matters because buildColumns left that column out of the query. Every field
     * that is unselected or NULL ends up as null in the entity.
     */
    public static DAOItemImpl readItem(Cursor curs, FieldSelection selection) {

        // The id is read without a selection check because buildColumns always puts the id column
        // into the query.
        String ID = curs.isNull(curs.getColumnIndex("id")) ? null : curs.getString(curs.getColumnIndex("id"));
        // String fields follow one pattern: the value is read only when the field is selected and
        // the column is not NULL; otherwise it stays null.
        String DESCRIPTION = (FieldSelections.contains("description", selection) && !curs.isNull(curs.getColumnIndex("description"))) ? curs.getString(curs.getColumnIndex("description")) : null;
        String DESCRIPTION_LABEL = (FieldSelections.contains("descriptionLabel", selection) && !curs.isNull(curs.getColumnIndex("descriptionLabel"))) ? curs.getString(curs.getColumnIndex("descriptionLabel")) : null;
        String ID_DEPARTMENT = (FieldSelections.contains("idDepartment", selection) && !curs.isNull(curs.getColumnIndex("idDepartment"))) ? curs.getString(curs.getColumnIndex("idDepartment")) : null;
        String ID_CATEGORY = (FieldSelections.contains("idCategory", selection) && !curs.isNull(curs.getColumnIndex("idCategory"))) ? curs.getString(curs.getColumnIndex("idCategory")) : null;
        // Flag columns are read as int and mapped with != 0, so 0 becomes false and any other
        // stored number, such as 1 or 2, becomes true. A NULL stays null instead of becoming
        // false.
        Boolean STARRED = FieldSelections.contains("starred", selection) && !curs.isNull(curs.getColumnIndex("starred")) ? (curs.getInt(curs.getColumnIndex("starred")) != 0) : null;
        String IMAGE = (FieldSelections.contains("image", selection) && !curs.isNull(curs.getColumnIndex("image"))) ? curs.getString(curs.getColumnIndex("image")) : null;
        Boolean SOLD_BY_WEIGHT = FieldSelections.contains("soldByWeight", selection) && !curs.isNull(curs.getColumnIndex("soldByWeight")) ? (curs.getInt(curs.getColumnIndex("soldByWeight")) != 0) : null;
        // Integer fields use a helper keyed by column name rather than by index, under the same
        // selection and NULL guard as the other fields.
        Integer DEFAULT_TARE = (FieldSelections.contains("defaultTare", selection) && !curs.isNull(curs.getColumnIndex("defaultTare"))) ? android.support.v4.media.CursorLongs.getInt(curs, "defaultTare") : null;
        Boolean MULTIVARIANT = FieldSelections.contains("multivariant", selection) && !curs.isNull(curs.getColumnIndex("multivariant")) ? (curs.getInt(curs.getColumnIndex("multivariant")) != 0) : null;
        Boolean LOCAL = FieldSelections.contains("local", selection) && !curs.isNull(curs.getColumnIndex("local")) ? (curs.getInt(curs.getColumnIndex("local")) != 0) : null;
        String EXTERNALIDSTRING = (FieldSelections.contains("externalId", selection) && !curs.isNull(curs.getColumnIndex("externalId"))) ? curs.getString(curs.getColumnIndex("externalId")) : null;
        Integer POSITION = (FieldSelections.contains("position", selection) && !curs.isNull(curs.getColumnIndex("position"))) ? android.support.v4.media.CursorLongs.getInt(curs, "position") : null;
        Boolean MENU = FieldSelections.contains("menu", selection) && !curs.isNull(curs.getColumnIndex("menu")) ? (curs.getInt(curs.getColumnIndex("menu")) != 0) : null;
        String COLOR = (FieldSelections.contains("color", selection) && !curs.isNull(curs.getColumnIndex("color"))) ? curs.getString(curs.getColumnIndex("color")) : null;
        Boolean RISTO_ENABLED = FieldSelections.contains("ristoEnabled", selection) && !curs.isNull(curs.getColumnIndex("ristoEnabled")) ? (curs.getInt(curs.getColumnIndex("ristoEnabled")) != 0) : null;
        Boolean IN_ITEM_LIST = FieldSelections.contains("inItemList", selection) && !curs.isNull(curs.getColumnIndex("inItemList")) ? (curs.getInt(curs.getColumnIndex("inItemList")) != 0) : null;
        String DESCRIPTION_EXTENDED = (FieldSelections.contains("descriptionExtended", selection) && !curs.isNull(curs.getColumnIndex("descriptionExtended"))) ? curs.getString(curs.getColumnIndex("descriptionExtended")) : null;
        Boolean ENABLE_FOR_SALE = FieldSelections.contains("enableForSale", selection) && !curs.isNull(curs.getColumnIndex("enableForSale")) ? (curs.getInt(curs.getColumnIndex("enableForSale")) != 0) : null;
        Boolean VISIBLE_IN_ITEM_LIST = FieldSelections.contains("visibleInItemList", selection) && !curs.isNull(curs.getColumnIndex("visibleInItemList")) ? (curs.getInt(curs.getColumnIndex("visibleInItemList")) != 0) : null;
        Boolean SALABLE = FieldSelections.contains("salable", selection) && !curs.isNull(curs.getColumnIndex("salable")) ? (curs.getInt(curs.getColumnIndex("salable")) != 0) : null;
        Boolean ENABLE_FOR_E_COMMERCE = FieldSelections.contains("enableForECommerce", selection) && !curs.isNull(curs.getColumnIndex("enableForECommerce")) ? (curs.getInt(curs.getColumnIndex("enableForECommerce")) != 0) : null;
        Boolean ENABLE_FOR_MOBILE_COMMERCE = FieldSelections.contains("enableForMobileCommerce", selection) && !curs.isNull(curs.getColumnIndex("enableForMobileCommerce")) ? (curs.getInt(curs.getColumnIndex("enableForMobileCommerce")) != 0) : null;
        Boolean ENABLE_FOR_SELF_ORDER_MENU = FieldSelections.contains("enableForSelfOrderMenu", selection) && !curs.isNull(curs.getColumnIndex("enableForSelfOrderMenu")) ? (curs.getInt(curs.getColumnIndex("enableForSelfOrderMenu")) != 0) : null;
        Boolean ENABLE_FOR_KIOSK = FieldSelections.contains("enableForKiosk", selection) && !curs.isNull(curs.getColumnIndex("enableForKiosk")) ? (curs.getInt(curs.getColumnIndex("enableForKiosk")) != 0) : null;
        Boolean COMPOSITION = FieldSelections.contains("composition", selection) && !curs.isNull(curs.getColumnIndex("composition")) ? (curs.getInt(curs.getColumnIndex("composition")) != 0) : null;
        Boolean SOLD_ONLY_IN_COMPOSITION = FieldSelections.contains("soldOnlyInComposition", selection) && !curs.isNull(curs.getColumnIndex("soldOnlyInComposition")) ? (curs.getInt(curs.getColumnIndex("soldOnlyInComposition")) != 0) : null;
        String LOCALIZATION = (FieldSelections.contains("localizedDescription", selection) && !curs.isNull(curs.getColumnIndex("localizedDescription"))) ? curs.getString(curs.getColumnIndex("localizedDescription")) : null;
        String LOCALIZATION_LABEL = (FieldSelections.contains("localizedDescriptionLabel", selection) && !curs.isNull(curs.getColumnIndex("localizedDescriptionLabel"))) ? curs.getString(curs.getColumnIndex("localizedDescriptionLabel")) : null;
        String LOCALIZATION_EXTENDED = (FieldSelections.contains("localizedDescriptionExtended", selection) && !curs.isNull(curs.getColumnIndex("localizedDescriptionExtended"))) ? curs.getString(curs.getColumnIndex("localizedDescriptionExtended")) : null;
        Long CLOCK = (FieldSelections.contains("clock", selection) && !curs.isNull(curs.getColumnIndex("clock"))) ? android.support.v4.media.CursorLongs.getLong(curs, "clock") : null;
        // Only lastUpdate becomes a Date. The long handed to new Date comes from a helper given
        // the column name and 1000L, and Date treats that long as milliseconds since the epoch.
        Date LOCALUPDATE = (FieldSelections.contains("lastUpdate", selection) && !curs.isNull(curs.getColumnIndex("lastUpdate"))) ? new Date(android.support.v4.media.CursorDates.getScaledLong(curs, "lastUpdate", 1000L)) : null;
        Boolean LIVE = FieldSelections.contains("live", selection) && !curs.isNull(curs.getColumnIndex("live")) ? (curs.getInt(curs.getColumnIndex("live")) != 0) : null;

        // Every value is passed by position. Many neighbouring parameters share a type (String or
        // Boolean), so swapping two of them still compiles but fills the wrong entity fields. Any
        // new field must be added here, in the read list above and in buildColumns.
        return new DAOItemImpl(ID, DESCRIPTION, DESCRIPTION_LABEL, ID_DEPARTMENT, ID_CATEGORY, STARRED, IMAGE, SOLD_BY_WEIGHT, DEFAULT_TARE, MULTIVARIANT, LOCAL, EXTERNALIDSTRING, POSITION, MENU, COLOR, RISTO_ENABLED, IN_ITEM_LIST, DESCRIPTION_EXTENDED, ENABLE_FOR_SALE, VISIBLE_IN_ITEM_LIST, SALABLE, ENABLE_FOR_E_COMMERCE, ENABLE_FOR_MOBILE_COMMERCE, ENABLE_FOR_SELF_ORDER_MENU, ENABLE_FOR_KIOSK, COMPOSITION, SOLD_ONLY_IN_COMPOSITION, LOCALIZATION, LOCALIZATION_LABEL, LOCALIZATION_EXTENDED, CLOCK, LOCALUPDATE, LIVE);
    }

    /**
     * Runs one query and returns up to take entities together with the total number of matching
     * rows. A null take means all rows. Errors thrown while reading rows come back wrapped in
     * DataAccessException, while an error from the query call itself is thrown as it is. The
     * cursor is closed on every path.
     */
    @Override
	public final PagedResult retrieve(Integer take, FieldSelection select, SortOrder orderBy, ItemDetailFilter filter) throws DataAccessException {
		long s = System.currentTimeMillis();
		Cursor cursor = null;
		try {
			// skip is fixed at 0, so the skip test in the loop lets every row through and paging
			// here only limits the page size.
			int skip = 0;
			// A take of 0 or less is rejected before any query runs. For example, take = 0 throws
			// at once, while take = null falls through and later becomes the row count.
			if (take != null && take <= 0) {
				throw new DataAccessException("Invalid limit parameter!");
			}

			// All three query parts are built from the arguments before the database is touched.
			// The bind values are copied into a String[] in the same order as their '?' marks in
			// whereClause.
			String[] columns = buildColumns(select);
			WhereClause where = buildWhere(filter);
			String whereClause = where.selection;
			String[] whereParams = where.args.toArray(new String[where.args.size()]);
			String orderByParams = buildOrderBy(orderBy);

			// Goes through resolveTable so an override can change the queried table.
			String entity = resolveTable(table);

			if (Log.isLoggable(TAG, Log.DEBUG)) {
				String.format("columns: %s", Arrays.toString(columns));
				String.format("where: %s", whereClause);
				String.format("orderBy: %s", orderByParams);
			}

			int maxresult = 0;

			// do full content query

			cursor = database.query(entity, columns, whereClause, whereParams, null, null, orderByParams);
			// getCount is the full number of matching rows, not just the page size. It becomes the
			// total in the PagedResult, so callers can tell how many rows exist beyond the page.
			maxresult = cursor.getCount();
			// Positions the cursor on the first row before the loop. With no rows the cursor
			// reports isAfterLast, so the loop body never runs and an empty list is returned with
			// total 0.
			cursor.moveToFirst();
			int result = 0;

			// With no limit given, take becomes the total count, so the loop reads every row. This
			// also sizes the list to hold all of them.
			if (take == null) {
				take = maxresult;
			}

			// The initial capacity is the page size, so a full page is filled without the list
			// having to grow.
			List<DAOItemImpl> resultList = new ArrayList<DAOItemImpl>(take);
			try {
				// The loop stops at whichever comes first: the end of the cursor or a full page.
				// Example: 25 matching rows with take = 10 gives 10 entities and PagedResult(25,
				// list). With take = 40 the same query gives all 25 entities and a total of 25.
				while (!cursor.isAfterLast() && resultList.size() < take) {
					// The counter rises for every row visited, and a row is added only once the
					// counter has passed skip. Since skip is 0, each visited row is added.
					if (result++ >= skip) {
						resultList.add(readItem(cursor, select));
					}
					cursor.moveToNext();
				}
				cursor.close();
				// The total count and the collected page are returned together, and the cursor is
				// closed before the return.
				return new PagedResult(maxresult, resultList);
			} catch (Throwable e) {
				// Any failure while reading rows, including a column-access error inside readItem,
				// is rethrown as DataAccessException with the original as its cause.
				throw new DataAccessException(e);
			}

		} finally {
			// Runs for every outcome, including the take check that throws before any query. In
			// that case the cursor is still null and nothing is closed.
			if (cursor != null) {
				cursor.close();
			}

			if (Log.isLoggable(TAG, Log.INFO)) {
				long e = System.currentTimeMillis();
			}
		}
	}

	/**
	 * Turns the sort map into ORDER BY text, or returns "" when order is null or has no keys. Each
	 * key is written between double quotes behind the table name and a dot, and keys are separated
	 * by ", ".
	 */
	public String buildOrderBy(SortOrder order) {
		String orderBy = "";

		if (order != null && order.size() > 0) {
			boolean first = true;
			// Sort priority follows the iteration order of keySet, so the order of the sort keys
			// depends on the SortOrder map type.
			for (String key : order.keySet()) {
				// The separator is added before every key except the first, so the text never
				// starts or ends with a comma.
				if (!first) {
					orderBy = l_2.concat(orderBy, ", ");
				}

				orderBy = android.support.v4.media.a_2.appendAll(l_2.newBuilder(orderBy), this.table, ".\"", key, "\"");
				// DESC is added only when the value is an Integer equal to -1. A Long -1, an
				// Integer 1 or any other value adds nothing, which leaves SQL's default ascending
				// order. For example, {position: -1} sorts by position descending.
				if (order.get(key) instanceof Integer && order.get(key).equals(-1))
					orderBy = l_2.concat(orderBy, " DESC");

				first = false;
			}

		}
		return orderBy;
	}

	/**
	 * Builds the WHERE clause and its bind arguments from the filter; an empty
	 * value list turns its condition into "0=1".
	 */
	public WhereClause buildWhere(ItemDetailFilter filter) {
		// Bind values go into this list in the same order as their '?' marks are written. If a
		// condition block is moved, its bind call must move with it, or values will bind to the
		// wrong placeholders.
		LinkedList<Object> whereParams = new LinkedList<Object>();

		String whereClause = "";
		// A null filter, or one reporting isEmpty, returns "" with no bind values, so retrieve
		// applies no row restriction from the filter.
		if (filter != null && !filter.isEmpty()) {
			// Records whether a condition has already been written, so that each later condition
			// is preceded by exactly one " AND " and the clause never starts with one.
			boolean and = false;

			// This is the first possible condition, so it never needs an AND prefix. It only sets
			// the flag for the blocks that follow.
			if (filter.ids != null) {

				if (filter.ids.length == 0) {
					and = true;
					whereClause = "0=1";
				} else {

					whereClause = android.support.v4.media.a_2.concat("", this.table, ".\"id\" IN (");

					for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], whereParams, i, 1)) {

						if (i > 0) {
							whereClause = l_2.concat(whereClause, ",");
						}

						whereClause = l_2.concat(whereClause, "?");
					}
					whereClause = l_2.concat(whereClause, ")");
				}
				and = true;
			}

			// Each array filter follows the same pattern: null adds no condition, an empty array
			// adds a condition that matches nothing, and a non-empty array adds an IN list with
			// one '?' per element.
			if (filter.names != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				if (filter.names.length == 0) {
					and = true;
					whereClause = l_2.concat(whereClause, "0=1");
				} else {

					whereClause = c_2.concat(whereClause, this.table, ".\"idCategory\" IN (");

					for (int i = 0; i < filter.names.length; i = o0_2.addBindArg(filter.names[i], whereParams, i, 1)) {

						if (i > 0) {
							whereClause = l_2.concat(whereClause, ",");
						}

						whereClause = l_2.concat(whereClause, "?");
					}
					whereClause = l_2.concat(whereClause, ")");
				}
				and = true;
			}

			if (filter.codes != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				if (filter.codes.length == 0) {
					and = true;
					whereClause = l_2.concat(whereClause, "0=1");
				} else {

					whereClause = c_2.concat(whereClause, this.table, ".\"idDepartment\" IN (");

					for (int i = 0; i < filter.codes.length; i = o0_2.addBindArg(filter.codes[i], whereParams, i, 1)) {

						if (i > 0) {
							whereClause = l_2.concat(whereClause, ",");
						}

						whereClause = l_2.concat(whereClause, "?");
					}
					whereClause = l_2.concat(whereClause, ")");
				}
				and = true;
			}

			if (filter.tags != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				if (filter.tags.length == 0) {
					and = true;
					whereClause = l_2.concat(whereClause, "0=1");
				} else {

					whereClause = c_2.concat(whereClause, this.table, ".\"externalId\" IN (");

					for (int i = 0; i < filter.tags.length; i = o0_2.addBindArg(filter.tags[i], whereParams, i, 1)) {

						if (i > 0) {
							whereClause = l_2.concat(whereClause, ",");
						}

						whereClause = l_2.concat(whereClause, "?");
					}
					whereClause = l_2.concat(whereClause, ")");
				}
				and = true;
			}

			// Boolean filters add an equality against one bound value. The value is stored through
			// BindArgs.addBooleanArg rather than added to the list directly.
			if (filter.taxable != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"local\" = ?");
				BindArgs.addBooleanArg(filter.taxable, whereParams);
				and = true;
			}

			if (filter.discountable != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"starred\" = ?");
				BindArgs.addBooleanArg(filter.discountable, whereParams);
				and = true;
			}

			if (filter.sellable != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"menu\" = ?");
				BindArgs.addBooleanArg(filter.sellable, whereParams);
				and = true;
			}

			if (filter.stockable != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"live\" = ?");
				BindArgs.addBooleanArg(filter.stockable, whereParams);
				and = true;
			}

			// The text is bound exactly as given and no wildcards are added, so LIKE matches only
			// the whole value unless the caller includes % or _. For example, "cola" matches only
			// a description equal to "cola" (ignoring ASCII case), while "%cola%" matches any
			// description containing it.
			if (filter.description != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"description\" LIKE ?");
				whereParams.add(String.valueOf(filter.description));
				and = true;
			}

			// The value is bound as its String.valueOf text, for example 12.5 becomes "12.5".
			if (filter.fromPrice != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"clock\" > ?");

				whereParams.add(String.valueOf(filter.fromPrice));
				and = true;
			}

			if (filter.toPrice != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"clock\" > ?");

				whereParams.add(String.valueOf(filter.toPrice));
				and = true;
			}

			if (filter.fromQuantity != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"clock\" <= ?");

				whereParams.add(String.valueOf(filter.fromQuantity));
				and = true;
			}

			if (filter.toQuantity != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"clock\" = ?");

				whereParams.add(String.valueOf(filter.toQuantity));
				and = true;
			}

			// text search: any of the matching columns (OR-ed)
			if (filter.subFilter != null && !((ItemCodeFilter) filter.subFilter).isEmpty()) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				boolean or = false;
				// Parentheses keep the OR alternatives together. Without them, SQL's AND binding
				// tighter than OR would attach the neighbouring AND conditions to only one
				// alternative.
				whereClause = l_2.concat(whereClause, "(");

				// The first alternative present needs no OR prefix. After it, the or flag makes
				// each later alternative start with " OR ".
				if (((ItemCodeFilter) filter.subFilter).code != null) {

					whereClause = c_2.concat(whereClause, this.table, ".\"description\" LIKE ?");

					whereParams.add(String.valueOf(((ItemCodeFilter) filter.subFilter).code));
					or = true;
				}

				if (((ItemCodeFilter) filter.subFilter).barcode != null) {
					if (or)
						whereClause = l_2.concat(whereClause, " OR ");

					whereClause = c_2.concat(whereClause, this.table, ".\"descriptionLabel\" LIKE ?");

					whereParams.add(String.valueOf(((ItemCodeFilter) filter.subFilter).barcode));
					or = true;
				}

				if (((ItemCodeFilter) filter.subFilter).shortCode != null) {
					if (or)
						whereClause = l_2.concat(whereClause, " OR ");

					whereClause = c_2.concat(whereClause, this.table, ".\"skuDescriptionLabel\" LIKE ?");

					whereParams.add(String.valueOf(((ItemCodeFilter) filter.subFilter).shortCode));
					or = true;
				}

				if (((ItemCodeFilter) filter.subFilter).name != null) {
					if (or)
						whereClause = l_2.concat(whereClause, " OR ");

					whereClause = c_2.concat(whereClause, this.table, ".\"descriptionReceipt\" LIKE ?");

					whereParams.add(String.valueOf(((ItemCodeFilter) filter.subFilter).name));
					or = true;
				}

				if (((ItemCodeFilter) filter.subFilter).alias != null) {
					if (or)
						whereClause = l_2.concat(whereClause, " OR ");

					whereClause = c_2.concat(whereClause, this.table, ".\"barcode\" LIKE ?");

					whereParams.add(String.valueOf(((ItemCodeFilter) filter.subFilter).alias));
					or = true;
				}

				if (((ItemCodeFilter) filter.subFilter).reference != null) {
					if (or)
						whereClause = l_2.concat(whereClause, " OR ");

					whereClause = c_2.concat(whereClause, this.table, ".\"tag\" LIKE ?");

					whereParams.add(String.valueOf(((ItemCodeFilter) filter.subFilter).reference));
					or = true;
				}
				// Closes the group and counts it as one AND condition for the blocks that follow.
				whereClause = l_2.concat(whereClause, ")");
				and = true;
			}

			if (filter.active != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"salable\" = ?");
				BindArgs.addBooleanArg(filter.active, whereParams);
				and = true;
			}

			if (filter.visible != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"ristoEnabled\" = ?");
				BindArgs.addBooleanArg(filter.visible, whereParams);
				and = true;
			}

			if (filter.enabled != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"inItemList\" = ?");
				BindArgs.addBooleanArg(filter.enabled, whereParams);
				and = true;
			}

			if (filter.deleted != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"inItemListCategory\" = ?");
				BindArgs.addBooleanArg(filter.deleted, whereParams);
				and = true;
			}

			// An empty categoryIds array adds a condition that matches nothing, combined with AND,
			// so the whole query returns no rows.
			if (filter.categoryIds != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				if (filter.categoryIds.length == 0) {
					and = true;
					whereClause = l_2.concat(whereClause, "0=1");
				} else {

					whereClause = c_2.concat(whereClause, this.table, ".\"tags\" IN (");

					for (int i = 0; i < filter.categoryIds.length; i = o0_2.addBindArg(filter.categoryIds[i], whereParams, i, 1)) {

						if (i > 0) {
							whereClause = l_2.concat(whereClause, ",");
						}

						whereClause = l_2.concat(whereClause, "?");
					}
					whereClause = l_2.concat(whereClause, ")");
				}
				and = true;
			}

			if (filter.archived != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"enableForSale\" = ?");
				BindArgs.addBooleanArg(filter.archived, whereParams);
				and = true;
			}

			if (filter.locked != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"multivariant\" = ?");
				BindArgs.addBooleanArg(filter.locked, whereParams);
				and = true;
			}

			if (filter.hidden != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"visibleInItemList\" = ?");
				BindArgs.addBooleanArg(filter.hidden, whereParams);
				and = true;
			}

			// group condition: any of ids, categories or local flag (OR-ed)
			if (filter.detailFilter != null && (((ItemGroupFilter) filter.detailFilter).ids != null || ((ItemGroupFilter) filter.detailFilter).names != null || ((ItemGroupFilter) filter.detailFilter).active != null)) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				boolean or = false;
				// This group is entered only when at least one of ids, names or active is
				// non-null, so the parentheses always contain at least one term.
				whereClause = l_2.concat(whereClause, "(");

				if (((ItemGroupFilter) filter.detailFilter).ids != null) {

					// Inside this OR group, an empty array adds a term that is never true but does
					// not exclude rows by itself. Example: ids = [] with active = true produces
					// (0=1 OR item."local" = ?), which matches exactly the rows whose local flag
					// equals the bound value.
					if (((ItemGroupFilter) filter.detailFilter).ids.length == 0) {
						or = true;
						whereClause = l_2.concat(whereClause, "0=1");
					} else {

						whereClause = c_2.concat(whereClause, this.table, ".\"id\" IN (");

						for (int i = 0; i < ((ItemGroupFilter) filter.detailFilter).ids.length; i = o0_2.addBindArg(((ItemGroupFilter) filter.detailFilter).ids[i], whereParams, i, 1)) {

							if (i > 0) {
								whereClause = l_2.concat(whereClause, ",");
							}

							whereClause = l_2.concat(whereClause, "?");
						}
						whereClause = l_2.concat(whereClause, ")");
					}
					or = true;
				}

				// The names term starts with " OR " only when the ids term came before it.
				// Otherwise it opens the group.
				if (((ItemGroupFilter) filter.detailFilter).names != null) {
					if (or)
						whereClause = l_2.concat(whereClause, " OR ");

					if (((ItemGroupFilter) filter.detailFilter).names.length == 0) {
						or = true;
						whereClause = l_2.concat(whereClause, "0=1");
					} else {

						whereClause = c_2.concat(whereClause, this.table, ".\"idCategory\" IN (");

						for (int i = 0; i < ((ItemGroupFilter) filter.detailFilter).names.length; i = o0_2.addBindArg(((ItemGroupFilter) filter.detailFilter).names[i], whereParams, i, 1)) {

							if (i > 0) {
								whereClause = l_2.concat(whereClause, ",");
							}

							whereClause = l_2.concat(whereClause, "?");
						}
						whereClause = l_2.concat(whereClause, ")");
					}
					or = true;
				}

				if (((ItemGroupFilter) filter.detailFilter).active != null) {
					if (or)
						whereClause = l_2.concat(whereClause, " OR ");

					whereClause = c_2.concat(whereClause, this.table, ".\"local\" = ?");
					BindArgs.addBooleanArg(((ItemGroupFilter) filter.detailFilter).active, whereParams);
					or = true;
				}
				// Closing the group lets the flag blocks below join it with AND as a single
				// condition.
				whereClause = l_2.concat(whereClause, ")");
				and = true;
			}

			// The remaining flag blocks each add one comparison and one bound value, in this fixed
			// order.
			if (filter.printable != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"enableForSelfOrderMenu\" = ?");
				BindArgs.addBooleanArg(filter.printable, whereParams);
				and = true;
			}

			if (filter.weighted != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"enableForKiosk\" = ?");
				BindArgs.addBooleanArg(filter.weighted, whereParams);
				and = true;
			}

			if (filter.serialized != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"composition\" = ?");
				BindArgs.addBooleanArg(filter.serialized, whereParams);
				and = true;
			}

			if (filter.flagA != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"soldOnlyInComposition\" = ?");
				BindArgs.addBooleanArg(filter.flagA, whereParams);
				and = true;
			}

			// Uses <> rather than =. In SQL a NULL column makes <> evaluate to NULL, so rows with
			// a NULL value in this column are excluded by this condition just as rows equal to the
			// bound value are.
			if (filter.flagB != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"soldOnlyInComposition\" <> ?");
				BindArgs.addBooleanArg(filter.flagB, whereParams);
				and = true;
			}

			if (filter.flagC != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"menu\" <> ?");
				BindArgs.addBooleanArg(filter.flagC, whereParams);
				and = true;
			}

			if (filter.flagD != null) {
				if (and)
					whereClause = l_2.concat(whereClause, " AND ");

				whereClause = c_2.concat(whereClause, this.table, ".\"composition\" <> ?");
				BindArgs.addBooleanArg(filter.flagD, whereParams);
				and = true;
			}
		}

		// Returns the finished text together with the bind list built alongside it. The text is ""
		// when no condition was added.
		return new WhereClause(whereClause, whereParams, 0);
	}

	/**
	 * Builds the select list: the id column always, then each optional column whose field name the
	 * selection contains, in a fixed order. The names tested here must match those readItem tests,
	 * because readItem reads only what this list made part of the query.
	 */
	public final String[] buildColumns(FieldSelection select) {
		LinkedList<String> params = new LinkedList<String>();
		StringBuilder builder = new StringBuilder();

		// The id is added unconditionally, and it is the only column passed the builder. readItem
		// relies on the id being in every result.
		BindPlaceholders.addColumn(builder, table, ".\"id\"", params);
		if (FieldSelections.contains("description", select)) {
			l_2.addColumn(table, ".\"description\"", params);
		}
		if (FieldSelections.contains("descriptionLabel", select)) {
			l_2.addColumn(table, ".\"descriptionLabel\"", params);
		}
		if (FieldSelections.contains("idDepartment", select)) {
			l_2.addColumn(table, ".\"idDepartment\"", params);
		}
		if (FieldSelections.contains("idCategory", select)) {
			l_2.addColumn(table, ".\"idCategory\"", params);
		}
		if (FieldSelections.contains("starred", select)) {
			l_2.addColumn(table, ".\"starred\"", params);
		}
		if (FieldSelections.contains("image", select)) {
			l_2.addColumn(table, ".\"image\"", params);
		}
		if (FieldSelections.contains("soldByWeight", select)) {
			l_2.addColumn(table, ".\"soldByWeight\"", params);
		}
		if (FieldSelections.contains("defaultTare", select)) {
			l_2.addColumn(table, ".\"defaultTare\"", params);
		}
		if (FieldSelections.contains("multivariant", select)) {
			l_2.addColumn(table, ".\"multivariant\"", params);
		}
		if (FieldSelections.contains("local", select)) {
			l_2.addColumn(table, ".\"local\"", params);
		}
		if (FieldSelections.contains("externalId", select)) {
			l_2.addColumn(table, ".\"externalId\"", params);
		}
		if (FieldSelections.contains("position", select)) {
			l_2.addColumn(table, ".\"position\"", params);
		}
		if (FieldSelections.contains("menu", select)) {
			l_2.addColumn(table, ".\"menu\"", params);
		}
		if (FieldSelections.contains("color", select)) {
			l_2.addColumn(table, ".\"color\"", params);
		}
		if (FieldSelections.contains("ristoEnabled", select)) {
			l_2.addColumn(table, ".\"ristoEnabled\"", params);
		}
		if (FieldSelections.contains("inItemList", select)) {
			l_2.addColumn(table, ".\"inItemList\"", params);
		}
		if (FieldSelections.contains("descriptionExtended", select)) {
			l_2.addColumn(table, ".\"descriptionExtended\"", params);
		}
		if (FieldSelections.contains("enableForSale", select)) {
			l_2.addColumn(table, ".\"enableForSale\"", params);
		}
		if (FieldSelections.contains("visibleInItemList", select)) {
			l_2.addColumn(table, ".\"visibleInItemList\"", params);
		}
		if (FieldSelections.contains("salable", select)) {
			l_2.addColumn(table, ".\"salable\"", params);
		}
		if (FieldSelections.contains("enableForECommerce", select)) {
			l_2.addColumn(table, ".\"enableForECommerce\"", params);
		}
		if (FieldSelections.contains("enableForMobileCommerce", select)) {
			l_2.addColumn(table, ".\"enableForMobileCommerce\"", params);
		}
		if (FieldSelections.contains("enableForSelfOrderMenu", select)) {
			l_2.addColumn(table, ".\"enableForSelfOrderMenu\"", params);
		}
		if (FieldSelections.contains("enableForKiosk", select)) {
			l_2.addColumn(table, ".\"enableForKiosk\"", params);
		}
		if (FieldSelections.contains("composition", select)) {
			l_2.addColumn(table, ".\"composition\"", params);
		}
		if (FieldSelections.contains("soldOnlyInComposition", select)) {
			l_2.addColumn(table, ".\"soldOnlyInComposition\"", params);
		}
		if (FieldSelections.contains("localizedDescription", select)) {
			l_2.addColumn(table, ".\"localizedDescription\"", params);
		}
		if (FieldSelections.contains("localizedDescriptionLabel", select)) {
			l_2.addColumn(table, ".\"localizedDescriptionLabel\"", params);
		}
		if (FieldSelections.contains("localizedDescriptionExtended", select)) {
			l_2.addColumn(table, ".\"localizedDescriptionExtended\"", params);
		}
		if (FieldSelections.contains("clock", select)) {
			l_2.addColumn(table, ".\"clock\"", params);
		}
		if (FieldSelections.contains("lastUpdate", select)) {
			l_2.addColumn(table, ".\"lastUpdate\"", params);
		}
		if (FieldSelections.contains("live", select)) {
			l_2.addColumn(table, ".\"live\"", params);
		}

		// The array keeps the order of the if blocks above. readItem looks columns up by name, so
		// this order does not affect how values are read.
		return params.toArray(new String[params.size()]);
	}
}
