/*
 * Reads item_list rows from an Android SQLiteDatabase into DAOItemListImpl entities for the
 * ItemListReader interface. query takes its column list from columns, its selection and arguments
 * from buildWhere and its ordering from orderBy, runs one database query, and maps each row with
 * fromCursor using the same FieldSelection. The id column is always selected and the other columns
 * only when FieldSelections reports them. fromCursor depends on that same rule because it looks
 * columns up by name. All matching rows come back in a PagedResult together with their count.
 */
package app.cache.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.app.dal.listini.entity.impl.DAOItemListImpl;

import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import model.ItemListFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import dao.ItemListReader;

public final class ItemListSqliteRetriever implements ItemListReader {

	public static final String TAG = "SQLITE_RETRIEVE";
	public final SQLiteDatabase database;
	private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	public ItemListSqliteRetriever(SQLiteDatabase database) {
		super();
		this.database = database;
	}

	/**
	 * Unselected fields stay null and are never read from the cursor; id is read unconditionally
	 * because columns always includes it. The selection passed here must match the one given to
	 * columns, or a column lookup by name finds nothing. Booleans are stored as integers and any
	 * non-zero value reads as true. lastUpdate is read through a helper given 1000, the factor by
	 * which the managers divide it when writing.
	 */
	public static DAOItemListImpl fromCursor(Cursor cursor, FieldSelection fields) {
		String id = cursor.isNull(cursor.getColumnIndex("id")) ? null
				: cursor.getString(cursor.getColumnIndex("id"));
		String description = FieldSelections.isSelected("description", fields) ? cursor.isNull(cursor.getColumnIndex("description")) ? null : cursor.getString(cursor.getColumnIndex("description")) : null;
		String externalId = FieldSelections.isSelected("externalId", fields) ? cursor.isNull(cursor.getColumnIndex("externalId")) ? null : cursor.getString(cursor.getColumnIndex("externalId")) : null;
		Boolean lockedPrices = FieldSelections.isSelected("lockedPrices", fields) ? cursor.isNull(cursor.getColumnIndex("lockedPrices")) ? null : cursor.getInt(cursor.getColumnIndex("lockedPrices")) != 0 : null;
		Long clock = FieldSelections.isSelected("clock", fields) ? cursor.isNull(cursor.getColumnIndex("clock")) ? null : android.support.v4.media.CursorLongs.getLong(cursor, "clock") : null;
		Date lastUpdate =  FieldSelections.isSelected("lastUpdate", fields) ? cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? null :new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
		Boolean live =  FieldSelections.isSelected("live", fields) ? cursor.isNull(cursor.getColumnIndex("live")) ? null : cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;
		DAOItemListImpl entity = new DAOItemListImpl(clock,lastUpdate,live);
		entity.id = id;
		entity.description = description;
		entity.externalId = externalId;
		entity.lockedPrices = lockedPrices;
		return entity;
	}

	/**
	 * The id column always comes first, followed by the selected columns in a fixed order. Each
	 * name is qualified with item_list and quoted, matching the table that query reads.
	 */
	public final String[] columns(FieldSelection fields) {
		List<String> lStr = l_2.columnListOf("item_list.\"id\"");
		if (FieldSelections.isSelected("description", fields))
			lStr.add("item_list.\"description\"");
		if (FieldSelections.isSelected("externalId", fields))
			lStr.add("item_list.\"externalId\"");
		if (FieldSelections.isSelected("lockedPrices", fields))
			lStr.add("item_list.\"lockedPrices\"");
		if (FieldSelections.isSelected("clock", fields))
			lStr.add("item_list.\"clock\"");
		if (FieldSelections.isSelected("lastUpdate", fields))
			lStr.add("item_list.\"lastUpdate\"");
		if (FieldSelections.isSelected("live", fields))
			lStr.add("item_list.\"live\"");
		return lStr.toArray(new String[lStr.size()]);
	}

	/**
	 * Ascending is the SQL default, so only a value equal to an Integer of -1 adds DESC; any other
	 * value, including a Long -1, sorts ascending. Keys are joined in the SortOrder's iteration
	 * order, so clock -1 then description 1 gives item_list."clock" DESC, item_list."description".
	 * Null or empty input returns the empty string.
	 */
	public final String orderBy(SortOrder fields) {
		String orderBy = "";
		if (fields != null && fields.size()>0) {
			boolean first = true;
			for (String key : fields.keySet()) {
				if (!first)
					orderBy += ", ";
				orderBy += "item_list.\"" + key + "\"";
				if (fields.get(key) instanceof Integer && fields.get(key).equals(-1))
					orderBy += " DESC";
				first = false;
			}
		}
		return orderBy;
	}

	/**
	 * Builds the same conditions, in the same order, as ItemListSqliteManager.buildWhere, but
	 * qualifies each column with item_list. A null filter is also accepted and gives an empty
	 * selection with no arguments.
	 */
	public final WhereClause buildWhere(ItemListFilter2 filter) {
		String whereClause = "";
		List<String> argsList = new LinkedList<>();
		if (filter != null && !filter.isEmpty()) {
			boolean where = false;
			if (filter.ids != null) {
				// 0=1 keeps the statement valid while making it match nothing when the id list is
				// empty.
				if (filter.ids.length == 0) {
					whereClause += "0=1";
				} else {
					whereClause += "item_list.\"id\" IN (";
					for (int i = 0; i < filter.ids.length; i++) {
						if (i > 0)
							whereClause += ",";
						whereClause += "?";
						argsList.add(filter.ids[i]);

					}
					whereClause += ")";
				}
				where = true;
			}
			if (filter.externalIds != null) {
				if (where)
					whereClause += " AND ";
				if (filter.externalIds.length == 0)
					whereClause += "0=1";
				else {
					whereClause += "item_list.\"externalId\" IN (";
					for (int j = 0; j < filter.externalIds.length; j++) {
						if (j > 0)
							whereClause += ",";
						whereClause += "?";
						argsList.add(filter.externalIds[j]);

					}
					whereClause += ")";
				}
				where = true;
			}
			if (filter.live != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "item_list.\"live\" = ?";
				where = true;
				BindArgs.addBooleanArg(filter.live, argsList);
			}
			if (filter.lockedPrices != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "item_list.\"lockedPrices\" = ?";
				where = true;
				BindArgs.addBooleanArg(filter.lockedPrices, argsList);
			}
			if (filter.timestamp != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "item_list.\"lastUpdate\" = ?";
				where = true;
				// Passes 1000, the factor by which lastUpdate is divided when the managers write
				// it.
				com.google.android.material.datepicker.DateArgs.addScaled(filter.timestamp, 1000L, argsList);
			}
			if (filter.clockFrom != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "item_list.\"clock\" > ?";
				where = true;
				argsList.add(String.valueOf(filter.clockFrom));
			}
			if (filter.clockAfter != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "item_list.\"clock\" > ?";
				where = true;
				argsList.add(String.valueOf(filter.clockAfter));
			}
			if (filter.clockUntil != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "item_list.\"clock\" <= ?";
				where = true;
				argsList.add(String.valueOf(filter.clockUntil));
			}
			// where is not updated after this condition, which holds only while it remains the
			// last one.
			if (filter.clockEquals != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "item_list.\"clock\" = ?";
				argsList.add(String.valueOf(filter.clockEquals));
			}
		}

		return new WhereClause(whereClause, argsList, 0);
	}

	/**
	 * skip is 0 and limit equals the row count, so every matching row is returned and total equals
	 * the list size. On an empty result, moveToFirst leaves the cursor after the last row, the
	 * loop never runs, and an empty list with total 0 is returned.
	 */
	@Override
	public final PagedResult query(FieldSelection fields, SortOrder orderBy, ItemListFilter2 filter) throws DataAccessException {
		System.currentTimeMillis();
		Cursor cursor = null;
		try {
			Integer skip = 0;
			String[] columns = columns(fields);
			WhereClause whereClause = buildWhere(filter);
			String where = whereClause.selection;
			String[] args = whereClause.args.toArray(new String[whereClause.args.size()]);
			String orderby = orderBy( orderBy);
			List<DAOItemListImpl> result = null;
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				String.format("columns: %s", Arrays.toString(columns));
				String.format("where: %s", where);
				String.format("orderBy: %s", orderby);
			}

			// groupBy and having are null, and an empty orderby string adds no ordering.
			cursor = database.query("item_list", columns, where, args, null, null, orderby);
			Integer total = cursor.getCount();
			cursor.moveToFirst();
			Integer limit = total;
			result = new ArrayList<>(limit);
			try {
				int counter = 0;
				// The counter/skip check lets a non-zero skip drop leading rows; with skip 0 every
				// row is mapped.
				while ( !cursor.isAfterLast() && result.size() < limit) {
					if (counter >= skip) {
						result.add(fromCursor(cursor, fields));
					}
					counter++;
					cursor.moveToNext();
				}
				cursor.close();
				return new PagedResult(total, result);
			} catch (Throwable e) {
				throw new DataAccessException(e);
			}
		} finally {
			// Closing in finally releases the cursor on every exit path, including exceptions
			// thrown by the query call or by row mapping.
			if (cursor != null) {
				cursor.close();
			}
			// elapsed time is taken but not reported
			if (Log.isLoggable(TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}

	}
}
