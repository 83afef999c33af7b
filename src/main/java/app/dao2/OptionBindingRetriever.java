/*
 * Reads rows of the SQLite table option_binding into DAOOptionBindingImpl objects for the
 * OptionBindingRepository contract. retrieve drives the flow: columns turns the FieldSelection
 * into the projection, where turns the ItemCategoryFilter into a parameterized selection with its
 * bind arguments, orderBy turns the SortOrder into an ORDER BY string, and toOptionBinding maps
 * each cursor row back to an object. The same FieldSelection must reach both columns and
 * toOptionBinding, because the mapper reads only the columns the projection asked for. The open
 * SQLiteDatabase is supplied by the caller and shared by every call; this class never opens or
 * closes it.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOBindingType;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOOptionBindingImpl;

import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;

import app.dal.filter.ItemCategoryFilter;
import app.dal.filter.ItemNameFilter;
import paging.PagedResult;
import repository.OptionBindingRepository;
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
import java.util.List;
import java.util.Locale;

public final class OptionBindingRetriever implements OptionBindingRepository
{
	private static final SimpleDateFormat SQL_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	public static final String TAG = "SQLITE_RETRIEVE";

	public final SQLiteDatabase database;

	public OptionBindingRetriever(final SQLiteDatabase database)
	{
		this.database = database;
	}

	/**
	 * Builds one object from the cursor's current row. id is read unconditionally because columns
	 * always projects it; every other field is read only when it is in fieldSelection and its
	 * column is not NULL, else it stays null. The contains test runs first, so an unprojected
	 * column, whose getColumnIndex is -1, is never touched. local and live map any non-zero
	 * integer to true; bindingType must hold the exact name of a DAOBindingType constant or
	 * valueOf throws IllegalArgumentException; lastUpdate goes through CursorDates.getScaledLong
	 * with factor 1000 before becoming a Date.
	 */
	public static DAOOptionBindingImpl toOptionBinding(final Cursor cursor, final FieldSelection fieldSelection)
	{
		return new DAOOptionBindingImpl(
				(cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"))),
				FieldSelections.contains("idItem", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idItem")) ? cursor.getString(cursor.getColumnIndex("idItem")) : null,
				FieldSelections.contains("idCategory", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idCategory")) ? cursor.getString(cursor.getColumnIndex("idCategory")) : null,
				FieldSelections.contains("idOption", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idOption")) ? cursor.getString(cursor.getColumnIndex("idOption")) : null,
				FieldSelections.contains("local", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("local")) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("local")) != 0) : null,
				FieldSelections.contains("bindingType", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("bindingType")) ? DAOBindingType.valueOf(cursor.getString(cursor.getColumnIndex("bindingType"))) : null,
				FieldSelections.contains("position", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("position")) ? CursorLongs.getInt(cursor, "position") : null,
				FieldSelections.contains("clock", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("clock")) ? CursorLongs.getLong(cursor, "clock") : null,
				FieldSelections.contains("lastUpdate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null,
				FieldSelections.contains("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live")) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("live")) != 0) : null
		);
	}

	/**
	 * Runs one query over option_binding and returns the matching rows with their total count.
	 * Exceptions from building or running the query propagate as thrown; only failures while
	 * walking the cursor and mapping rows are wrapped in DataAccessException. The finally block
	 * closes the cursor on every exit path.
	 */
	@Override
	public final PagedResult retrieve(final FieldSelection fieldSelection, final SortOrder sortOrder, final ItemCategoryFilter filter) throws DataAccessException
	{
		System.currentTimeMillis();

		// Counts rows visited; rows before offset would be skipped.
		int index = 0; //cursor index
		Cursor cursor = null;
		try
		{
			// With offset 0 and count equal to total below, no row is skipped or cut off, so the
			// page holds the whole result set.
			final Integer offset = 0;
			//select
			final String[] columns = columns(fieldSelection);
			//where
			final WhereClause whereClause = where(filter);
			final String where = whereClause.selection;
			final String[] selectionArgs = whereClause.args.toArray(new String[0]);

			// An empty where or orderBy string produces no WHERE or ORDER BY clause, so an empty
			// filter and sort return all rows in unspecified order.
			final String orderBy = orderBy(sortOrder);

			// The strings are formatted only when debug logging is enabled for TAG.
			if (Log.isLoggable(TAG, Log.DEBUG))
			{
				Log.d(TAG, String.format("columns: %s", Arrays.toString(columns)));
				Log.d(TAG, String.format("where: %s", where));
				Log.d(TAG, String.format("orderBy: %s", orderBy));
			}

			// Group-by and having are null; selectionArgs must match the ? markers in where
			// one-to-one and in the same order.
			cursor = database.query("option_binding", columns, where, selectionArgs, null, null, orderBy);
			// total is taken before any row is read and becomes the PagedResult total.
			final int total = cursor.getCount();

			// On an empty result count is 0, so the loop condition fails at once.
			cursor.moveToFirst();
			final Integer count = total;
			final List<DAOOptionBindingImpl> optionBindings = new ArrayList<>(count);
			try
			{
				// Stops at the end of the cursor or once count objects are collected, whichever
				// comes first.
				while (!cursor.isAfterLast() && optionBindings.size() < count)
				{
					if (index >= offset)
					{
						optionBindings.add(toOptionBinding(cursor, fieldSelection));
					}
					index++;
					cursor.moveToNext();
				}
				cursor.close();
			}
			catch (Throwable t)
			{
				throw new DataAccessException(t);
			}
			return new PagedResult(total, optionBindings);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
			if (Log.isLoggable(TAG, Log.INFO))
			{
				System.currentTimeMillis();
			}
		}
	}

	//columns
	public final String[] columns(final FieldSelection fieldSelection)
	{
		// id is always projected first, then each selected field in a fixed order, every name
		// qualified by option_binding and double-quoted; if contains is false for every field the
		// projection is the id column alone.
		final List<String> columns = new LinkedList<>();
		columns.add("option_binding.\"id\"");
		if (FieldSelections.contains("idItem", fieldSelection))
			columns.add("option_binding.\"idItem\"");
		if (FieldSelections.contains("idCategory", fieldSelection))
			columns.add("option_binding.\"idCategory\"");
		if (FieldSelections.contains("idOption", fieldSelection))
			columns.add("option_binding.\"idOption\"");
		if (FieldSelections.contains("local", fieldSelection))
			columns.add("option_binding.\"local\"");
		if (FieldSelections.contains("bindingType", fieldSelection))
			columns.add("option_binding.\"bindingType\"");
		if (FieldSelections.contains("position", fieldSelection))
			columns.add("option_binding.\"position\"");
		if (FieldSelections.contains("clock", fieldSelection))
			columns.add("option_binding.\"clock\"");
		if (FieldSelections.contains("lastUpdate", fieldSelection))
			columns.add("option_binding.\"lastUpdate\"");
		if (FieldSelections.contains("live", fieldSelection))
			columns.add("option_binding.\"live\"");
		return columns.toArray(new String[0]);
	}

	//orderBy
	public final String orderBy(final SortOrder sortOrder)
	{
		// Joins each key of sortOrder, in keySet iteration order, as a quoted option_binding
		// column; only the Integer value -1 adds DESC, any other value keeps ascending order.
		// Example: position mapped to 1 then clock mapped to -1 give option_binding."position",
		// option_binding."clock" DESC. A null or empty sortOrder returns the empty string.
		String orderBy = "";
		if (sortOrder != null && sortOrder.size() > 0)
		{
			boolean first = true;
			for (final String field : sortOrder.keySet())
			{
				if (!first)
					orderBy += ", ";
				orderBy += "option_binding.\"" + field + "\"";
				if (sortOrder.get(field) instanceof Integer && sortOrder.get(field).equals(-1))
					orderBy += " DESC";
				first = false;
			}
		}
		return orderBy;
	}

	//where
	public final WhereClause where(final ItemCategoryFilter criteria)
	{
		// Each non-null criterion adds one condition, joined with AND in the fixed order below,
		// and each ? gets its argument appended to selectionArgs in the same order. An empty array
		// becomes 0=1, which matches no row. Example: ids {"a","b"} with active set give
		// option_binding."id" IN (?,?) AND option_binding."live" = ? and args "a", "b", then the
		// boolean argument.
		String selection = "";
		final List<String> selectionArgs = new LinkedList<>();
		if (criteria != null && !criteria.isEmpty())
		{
			// set records that a condition is already written, so the next one is prefixed with
			// AND.
			boolean set = false;
			if (criteria.ids != null)
			{
				if (criteria.ids.length == 0)
				{
					selection += "0=1";
				}
				else
				{
					selection += "option_binding.\"id\" IN (";
					for (int i = 0; i < criteria.ids.length; i++)
					{
						if (i > 0)
							selection += ",";
						selection += "?";
						selectionArgs.add(String.valueOf(criteria.ids[i]));
					}
					selection += ")";
				}
				set = true;
			}
			// departmentIds restrict idItem.
			if (criteria.departmentIds != null)
			{
				if (set)
					selection += " AND ";
				if (criteria.departmentIds.length == 0)
				{
					selection += "0=1";
				}
				else
				{
					selection += "option_binding.\"idItem\" IN (";
					for (int i = 0; i < criteria.departmentIds.length; i++)
					{
						if (i > 0)
							selection += ",";
						selection += "?";
						selectionArgs.add(String.valueOf(criteria.departmentIds[i]));
					}
					selection += ")";
				}
				set = true;
			}
			// taxIds restrict idCategory.
			if (criteria.taxIds != null)
			{
				if (set)
					selection += " AND ";
				if (criteria.taxIds.length == 0)
				{
					selection += "0=1";
				}
				else
				{
					selection += "option_binding.\"idCategory\" IN (";
					for (int i = 0; i < criteria.taxIds.length; i++)
					{
						if (i > 0)
							selection += ",";
						selection += "?";
						selectionArgs.add(String.valueOf(criteria.taxIds[i]));
					}
					selection += ")";
				}
				set = true;
			}
			if (criteria.subFilter != null)
			{
				// subFilter must be an ItemNameFilter; the cast throws ClassCastException
				// otherwise.
				ItemNameFilter subFilter = (ItemNameFilter) criteria.subFilter;
				if (subFilter.ids != null || subFilter.names != null)
				{
					if (set)
						selection += " AND ";
					// The sub-filter's ids and names are ORed inside parentheses so the OR binds
					// only between them and not with the outer AND conditions; if both are null
					// nothing is written.
					selection += "(";

					boolean subSet = false;
					subFilter = (ItemNameFilter) criteria.subFilter;
					if (subFilter.ids != null)
					{
						if (subFilter.ids.length == 0)
						{
							selection += "0=1";
						}
						else
						{
							selection += "option_binding.\"idItem\" IN (";
							for (int i = 0; i < subFilter.ids.length; i++)
							{
								if (i > 0)
									selection += ",";
								selection += "?";
								selectionArgs.add(String.valueOf(subFilter.ids[i]));
							}
							selection += ")";
						}
						subSet = true;
					}
					if (subFilter.names != null)
					{
						if (subSet)
							selection += " OR ";
						if (subFilter.names.length == 0)
						{
							selection += "0=1";
						}
						else
						{
							selection += "option_binding.\"idCategory\" IN (";
							for (int i = 0; i < subFilter.names.length; i++)
							{
								if (i > 0)
									selection += ",";
								selection += "?";
								selectionArgs.add(String.valueOf(subFilter.names[i]));
							}
							selection += ")";
						}
						subSet = true;
					}
					selection += ")";
					set = true;
				}
			}
			// names restrict idOption.
			if (criteria.names != null)
			{
				if (set)
					selection += " AND ";
				if (criteria.names.length == 0)
				{
					selection += "0=1";
				}
				else
				{
					selection += "option_binding.\"idOption\" IN (";
					for (int i = 0; i < criteria.names.length; i++)
					{
						if (i > 0)
							selection += ",";
						selection += "?";
						selectionArgs.add(String.valueOf(criteria.names[i]));
					}
					selection += ")";
				}
				set = true;
			}
			if (criteria.active != null)
			{
				if (set)
					selection += " AND ";
				selection += "option_binding.\"live\" = ?";
				BindArgs.addBooleanArg(criteria.active, selectionArgs);
				set = true;
			}
			// visible, archived and deleted add a condition only when true; false and null are
			// treated alike.
			if (criteria.visible != null && criteria.visible)
			{
				if (set)
					selection += " AND ";
				selection += "option_binding.\"clock\" IS NULL";
				set = true;
			}
			if (criteria.enabled != null)
			{
				if (set)
					selection += " AND ";
				selection += "option_binding.\"local\" = ?";
				BindArgs.addBooleanArg(criteria.enabled, selectionArgs);
				set = true;
			}
			// criteria.sortOrder acts as an exclusive lower bound on clock.
			if (criteria.sortOrder != null)
			{
				if (set)
					selection += " AND ";
				selection += "option_binding.\"clock\" > ?";
				selectionArgs.add(String.valueOf(criteria.sortOrder));
				set = true;
			}
			if (criteria.code != null)
			{
				if (set)
					selection += " AND ";
				selection += "option_binding.\"bindingType\" = ?";
				selectionArgs.add(String.valueOf(criteria.code));
				set = true;
			}
			if (criteria.archived != null && criteria.archived)
			{
				if (set)
					selection += " AND ";
				selection += "option_binding.\"idItem\" IS NULL";
				set = true;
			}
			if (criteria.deleted != null && criteria.deleted)
			{
				if (set)
					selection += " AND ";
				selection += "option_binding.\"idCategory\" IS NULL";
				set = true;
			}
		}
		return new WhereClause(selection, selectionArgs, 0);
	}
}
