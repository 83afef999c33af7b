/*
 * Turns optional field, sort and filter inputs into one SQLite query on parked_bill and maps each
 * returned row to an entity. retrieve takes the projection from columnNames, the selection text
 * and bind arguments from whereClause and the ordering from orderByClause, then hands each cursor
 * row to mapFenteMex. The same FieldSelection must reach columnNames and mapFenteMex, since
 * mapping reads only the columns the projection asked for. The helpers only build strings and
 * lists; the one shared piece of state is the database handle given to the constructor.
 */
package app.fentemex.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.fentemex.entity.impl.DAOFenteMexImpl;

import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import sync.QueryOptions;

/**
 * Reads rows of the parked_bill table into DAOFenteMexImpl entities, honouring field selection,
 * sort order and query filters.
 */
public final class FenteMexRetriever implements parkedbilldao.FenteMexDao {

	public static final String TAG = "SQLITE_RETRIEVE";

	/**
	 * Set once by the constructor; retrieve queries it but never closes it.
	 */
	public final SQLiteDatabase database;

	public FenteMexRetriever(SQLiteDatabase database) {
		this.database = database;
	}

	static {
		new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
	}

	/**
	 * id is read whatever the selection; any other field is null when it is unselected or its
	 * column holds SQL NULL. The selection test runs first in each condition, so getColumnIndex is
	 * never asked for a column the projection left out.
	 */
	public static DAOFenteMexImpl mapFenteMex(Cursor cursor, FieldSelection fieldSelection) {
		final String id = (cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id")));

		final String description;
		if(FieldSelections.isSelected("description", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("description"))) {
			description = cursor.getString(cursor.getColumnIndex("description"));
		} else {
			description = null;
		}

		final Long clock;
		if(FieldSelections.isSelected("clock", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("clock"))) {
			clock = CursorLongs.getLong(cursor, "clock");
		} else {
			clock = null;
		}

		final Date lastUpdate;
		if(FieldSelections.isSelected("lastUpdate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) {
			// The result of CursorDates.getScaledLong with factor 1000 is taken as milliseconds by
			// the Date constructor.
			long time = CursorDates.getScaledLong(cursor, "lastUpdate", 1000L);
			lastUpdate = new Date(time);
		} else {
			lastUpdate = null;
		}

		final Boolean live;
		if(FieldSelections.isSelected("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live"))) {
			// Any non-zero integer is true, so a stored 2 reads as true; only 0 gives false.
			live = cursor.getInt(cursor.getColumnIndex("live")) != 0;
		} else {
			live = null;
		}

		final DAOFenteMexImpl entity = new DAOFenteMexImpl(clock, lastUpdate, live);
		entity.id = id;
		entity.description = description;

		return entity;
	}

	/**
	 * The id column always comes first, so mapFenteMex can read it whatever the selection; the
	 * other columns are added only when selected.
	 */
	public String[] columnNames(FieldSelection fieldSelection) {
		final LinkedList<String> columnNames = l_2.columnListOf("parked_bill.\"id\"");

		if(FieldSelections.isSelected("description", fieldSelection)) {
			columnNames.add("parked_bill.\"description\"");
		}

		if(FieldSelections.isSelected("clock", fieldSelection)) {
			columnNames.add("parked_bill.\"clock\"");
		}

		if(FieldSelections.isSelected("lastUpdate", fieldSelection)) {
			columnNames.add("parked_bill.\"lastUpdate\"");
		}

		if(FieldSelections.isSelected("live", fieldSelection)) {
			columnNames.add("parked_bill.\"live\"");
		}

		return columnNames.toArray(new String[columnNames.size()]);
	}

	/**
	 * Emits fields in the SortOrder's key order, with the ', ' separator before every field but
	 * the first. A null or empty SortOrder gives an empty string, which Android's query treats as
	 * no ordering.
	 */
	public String orderByClause(SortOrder sortOrder) {
		String orderByClause = "";

		if(sortOrder != null && sortOrder.size() > 0) {
			boolean first = true;

			for(String fieldPath : sortOrder.keySet()) {
				if(!first) {
					orderByClause = l_2.concat(orderByClause, ", ");
				}

				orderByClause = a_2.concat(orderByClause, "parked_bill.\"", fieldPath, "\"");

				final Object fieldSortOrder = sortOrder.get(fieldPath);

				// Only an Integer equal to -1 selects DESC; a Long -1, a String "-1" or any other
				// value leaves the field ascending.
				if(fieldSortOrder instanceof Integer && fieldSortOrder.equals(-1)) {
					orderByClause = l_2.concat(orderByClause, " DESC");
				}

				first = false;
			}
		}

		return orderByClause;
	}

	/**
	 * Adds one condition per non-null option, AND-joined, always in the order ids, offset, active,
	 * createdFrom, createdTo, updatedAt. Each '?' gets its argument in the same step, so argument
	 * order matches placeholder order. A null QueryOptions, or one with all six options null,
	 * yields empty text and no arguments.
	 */
	public WhereClause whereClause(QueryOptions queryOptions) {
		String whereClause = "";
		final List<String> whereClauseArgs = new LinkedList<String>();

		if(queryOptions != null && (queryOptions.ids != null || queryOptions.offset != null || queryOptions.active != null || queryOptions.createdFrom != null || queryOptions.createdTo != null || queryOptions.updatedAt != null)) {
			// Tells later options whether an earlier condition exists, so ' AND ' goes only
			// between conditions and never before the first.
			boolean textChanged = false;

			if(queryOptions.ids != null) {
				if(queryOptions.ids.length == 0) {
					// An empty id array can match nothing, so an always-false condition is used
					// and no argument is bound.
					whereClause = "0=1";
				} else {
					whereClause = "parked_bill.\"id\" IN (";

					// each step binds the current id and advances the index
					for(int i = 0; i < queryOptions.ids.length; i = o0_2.addBindArg(queryOptions.ids[i], whereClauseArgs, i, 1)) {
						if(i > 0) {
							whereClause = l_2.concat(whereClause, ",");
						}

						whereClause = l_2.concat(whereClause, "?");
					}

					whereClause = l_2.concat(whereClause, ")");
				}

				textChanged = true;
			}

			if(queryOptions.offset != null) {
				if(textChanged) {
					whereClause = l_2.concat(whereClause, " AND ");
				}

				whereClause = l_2.concat(whereClause, "parked_bill.\"clock\" > ?");
				// Bind arguments are kept as strings, the only form SQLiteDatabase.query accepts
				// them in.
				whereClauseArgs.add(String.valueOf(queryOptions.offset));

				textChanged = true;
			}

			if(queryOptions.active != null) {
				if(textChanged) {
					whereClause = l_2.concat(whereClause, " AND ");
				}

				whereClause = l_2.concat(whereClause, "parked_bill.\"live\" = ?");
				BindArgs.addBooleanArg(queryOptions.active, whereClauseArgs);

				textChanged = true;
			}

			if(queryOptions.createdFrom != null) {
				if(textChanged) {
					whereClause = l_2.concat(whereClause, " AND ");
				}

				whereClause = l_2.concat(whereClause, "parked_bill.\"clock\" > ?");
				whereClauseArgs.add(String.valueOf(queryOptions.createdFrom));

				textChanged = true;
			}

			if(queryOptions.createdTo != null) {
				if(textChanged) {
					whereClause = l_2.concat(whereClause, " AND ");
				}

				whereClause = l_2.concat(whereClause, "parked_bill.\"clock\" <= ?");
				whereClauseArgs.add(String.valueOf(queryOptions.createdTo));

				textChanged = true;
			}

			if(queryOptions.updatedAt != null) {
				if(textChanged) {
					whereClause = l_2.concat(whereClause, " AND ");
				}

				whereClause = l_2.concat(whereClause, "parked_bill.\"clock\" = ?");
				whereClauseArgs.add(String.valueOf(queryOptions.updatedAt));
			}
		}

		return new WhereClause(whereClause, whereClauseArgs, 0);
	}

	/**
	 * Failures while reading rows become DataAccessException; errors from building the clauses or
	 * from the query call itself propagate unwrapped. An empty result gives a count of 0 and an
	 * empty list, because the cursor is already after its last row.
	 */
	@Override
	public PagedResult retrieve(FieldSelection fieldSelection, SortOrder sortOrder, QueryOptions queryOptions) throws DataAccessException {
		System.currentTimeMillis();

		Cursor cursor = null;

		try {
			final String[] columns = columnNames(fieldSelection);

			final WhereClause whereClause = whereClause(queryOptions);

			final String where = whereClause.selection;
			final List<String> whereArgList = whereClause.args;
			final String[] whereArgs = whereArgList.toArray(new String[whereArgList.size()]);
			final String orderBy = orderByClause(sortOrder);

			if(Log.isLoggable(TAG, Log.DEBUG)) {
				String.format("columns: %s", Arrays.toString(columns));
				String.format("where: %s", where);
				String.format("orderBy: %s", orderBy);
			}

			cursor = database.query("parked_bill", columns, where, whereArgs, null, null, orderBy);

			Integer count = cursor.getCount();

			int i = 0;
			cursor.moveToFirst();

			final ArrayList<DAOFenteMexImpl> elements = new ArrayList<DAOFenteMexImpl>(count);
			try {
				while(!cursor.isAfterLast() && elements.size() < count) {
					if(i >= 0) {
						final DAOFenteMexImpl entity = mapFenteMex(cursor, fieldSelection);
						elements.add(entity);
					}

					i++;
					cursor.moveToNext();
				}

				cursor.close();

				return new PagedResult(count, elements);
			} catch(Throwable t) {
				throw new DataAccessException(t);
			}
		} finally {
			// Closes the cursor on both the normal and the exception path, whenever query returned
			// one.
			if(cursor != null) {
				cursor.close();
			}

			if(Log.isLoggable(TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}
	}
}
