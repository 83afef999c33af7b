/*
 * Reads rows of the customer_display SQLite table into DAOCustomerDisplayImpl objects, one page at
 * a time. query drives the flow: selectColumns turns the FieldSelection into a projection,
 * buildSelection turns a ReceiptPatch into a parameterised WHERE clause with its argument list,
 * and orderBy turns a SortOrder into an ORDER BY string. fromCursor then maps each cursor row back
 * to an entity under the same FieldSelection. The static helpers hold no state; the only instance
 * state is the database handle given to the constructor.
 */
package app.sqlite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.customerdisplay.entity.impl.DAOCustomerDisplayImpl;

import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;

import app.customerdisplay.dao.CustomerDisplayQuery;
import app.receipt.model.ReceiptPatch;
import paging.PagedResult;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class CustomerDisplaySqlReader implements CustomerDisplayQuery {

	@NonNls
	public static final String TAG = "SQLITE_RETRIEVE";

	private static final SimpleDateFormat sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	/**
	 * Supplied by the caller and only queried here; this class never opens or closes it.
	 */
	public final SQLiteDatabase database;

	public CustomerDisplaySqlReader(final SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * Maps the row the cursor is on, so the cursor must already be positioned on a row. id is read
	 * unconditionally because selectColumns always projects it. Every other field is read only
	 * when selected, and the isSelected test must come first because an unprojected column has no
	 * index in the cursor. A NULL column or an unselected field leaves the entity field null.
	 */
	public static DAOCustomerDisplayImpl fromCursor(@NotNull final Cursor cursor, @NotNull final FieldSelection fields) {
		final String id1 = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
		final String description = FieldSelections.isSelected("description", fields) && !cursor.isNull(cursor.getColumnIndex("description")) ? cursor.getString(cursor.getColumnIndex("description")) : null;
		final String pairingCode = FieldSelections.isSelected("pairingCode", fields) && !cursor.isNull(cursor.getColumnIndex("pairingCode")) ? cursor.getString(cursor.getColumnIndex("pairingCode")) : null;
		final Long clock = FieldSelections.isSelected("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock")) ? CursorLongs.getLong(cursor, "clock") : null;
		// lastUpdate goes through CursorDates.getScaledLong with a scale of 1000 before it becomes
		// a Date; ImageSqlWriter stores its own lastUpdate column as getTime() / 1000.
		final java.util.Date lastUpdate = FieldSelections.isSelected("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new java.util.Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
		// live is read as an integer: any non-zero value gives true, 0 gives false.
		final Boolean live = FieldSelections.isSelected("live", fields) && !cursor.isNull(cursor.getColumnIndex("live")) ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;

		final DAOCustomerDisplayImpl result = new DAOCustomerDisplayImpl(clock, lastUpdate, live);
		result.id = id1;
		result.description = description;
		result.pairingCode = pairingCode;
		return result;
	}

	/**
	 * Builds the projection with the id column always first, followed by each selected field in a
	 * fixed order, every name qualified with the table and double-quoted. When no field is
	 * selected the projection is the id column alone, which is still enough for fromCursor.
	 */
	public static String[] selectColumns(@NotNull final FieldSelection selection) {
		@SuppressWarnings("CollectionWithoutInitialCapacity") final List<String> columns = l_2.columnListOf("customer_display.\"id\"");
		if (FieldSelections.isSelected("description", selection)) {
			columns.add("customer_display.\"description\"");
		}
		if (FieldSelections.isSelected("pairingCode", selection)) {
			columns.add("customer_display.\"pairingCode\"");
		}
		if (FieldSelections.isSelected("clock", selection)) {
			columns.add("customer_display.\"clock\"");
		}
		if (FieldSelections.isSelected("lastUpdate", selection)) {
			columns.add("customer_display.\"lastUpdate\"");
		}
		if (FieldSelections.isSelected("live", selection)) {
			columns.add("customer_display.\"live\"");
		}
		return columns.toArray(new String[columns.size()]);
	}

	/**
	 * Walks the SortOrder keys in the order keySet yields them, each becoming a table-qualified,
	 * quoted column. Only a value that is the Integer -1 adds DESC; any other value leaves that
	 * column in SQLite's default ascending order, so {clock: -1, id: 1} sorts by clock descending,
	 * then id ascending. A null or empty SortOrder returns an empty string, which database.query
	 * treats as no ordering.
	 */
	public static String orderBy(@Nullable final SortOrder sorting) {
		String orderBy = "";
		if (sorting != null && sorting.size() > 0) {
			boolean first = true;
			for (final String val : sorting.keySet()) {
				if (!first) {
					orderBy = l_2.concat(orderBy, ", ");
				}
				orderBy = a_2.concat(orderBy, "customer_display.\"", val, "\"");
				if (sorting.get(val) instanceof Integer && sorting.get(val).equals(-1)) {
					//noinspection AssignmentReplaceableWithOperatorAssignment
					orderBy = l_2.concat(orderBy, " DESC");
				}
				first = false;
			}
		}
		return orderBy;
	}

	/**
	 * Builds a WHERE clause whose placeholders line up one to one, in order, with the returned
	 * argument list. Each non-null filter field adds one condition, and every condition after the
	 * first is joined with AND. A null or empty filter gives an empty clause and no arguments, so
	 * query then returns every row.
	 */
	public static WhereClause buildSelection(@Nullable final ReceiptPatch filter) {
		String where = "";
		final List<String> selectionArgs = new LinkedList<String>();
		if (filter != null && !filter.isEmpty()) {
			boolean thereIsCondition = false;
			if (filter.ids != null) {
				// An empty id array becomes 0=1, which matches no row.
				if (filter.ids.length == 0) {
					where = "0=1";
				} else {
					where = "customer_display.\"id\" IN (";
					// the helper adds each id to the arguments and advances the index
					for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], selectionArgs, i, 1)) {
						// There is one placeholder per id, matching the one argument the loop step
						// adds for each id.
						if (i > 0) {
							where = l_2.concat(where, ",");
						}
						where = l_2.concat(where, "?");
					}
					where = l_2.concat(where, ")");
				}
				// Set even in the 0=1 case, so any later condition is ANDed on and cannot widen
				// the empty match.
				thereIsCondition = true;
			}
			// Four filter fields bound clock: number and zNumber as strict lower bounds,
			// startNumber as an inclusive upper bound and endNumber as an exact match; when
			// several are set, all must hold.
			if (filter.number != null) {
				if (thereIsCondition) {
					where = l_2.concat(where, " AND ");
				}
				selectionArgs.add(String.valueOf(filter.number));
				where = l_2.concat(where, "customer_display.\"clock\" > ?");
				thereIsCondition = true;
			}
			if (filter.zNumber != null) {
				if (thereIsCondition) {
					where = l_2.concat(where, " AND ");
				}
				selectionArgs.add(String.valueOf(filter.zNumber));
				where = l_2.concat(where, "customer_display.\"clock\" > ?");
				thereIsCondition = true;
			}
			if (filter.startNumber != null) {
				if (thereIsCondition) {
					where = l_2.concat(where, " AND ");
				}
				selectionArgs.add(String.valueOf(filter.startNumber));
				where = l_2.concat(where, "customer_display.\"clock\" <= ?");
				thereIsCondition = true;
			}
			if (filter.endNumber != null) {
				if (thereIsCondition) {
					where = l_2.concat(where, " AND ");
				}
				selectionArgs.add(String.valueOf(filter.endNumber));
				where = l_2.concat(where, "customer_display.\"clock\" = ?");
				thereIsCondition = true;
			}
			// printed filters on the live column, and BindArgs.addBooleanArg supplies the single
			// argument for that placeholder.
			if (filter.printed != null) {
				if (thereIsCondition) {
					where = l_2.concat(where, " AND ");
				}
				where = l_2.concat(where, "customer_display.\"live\" = ?");
				BindArgs.addBooleanArg(filter.printed, selectionArgs);
				thereIsCondition = true;
			}

			// lotteryCode must equal pairingCode exactly; as the last condition it does not set
			// thereIsCondition.
			if (filter.lotteryCode != null) {
				if (thereIsCondition) {
					where = l_2.concat(where, " AND ");
				}
				selectionArgs.add(String.valueOf(filter.lotteryCode));
				where = l_2.concat(where, "customer_display.\"pairingCode\" = ?");
			}
		}
		return new WhereClause(where, selectionArgs, 0);
	}

	/**
	 * Returns one page of matching rows together with the total number of matches. Rows before
	 * start are skipped, then rows are collected until limit entries are gathered or the cursor
	 * ends. With 10 matches, start 2 and limit 3, rows at positions 2, 3 and 4 are returned and
	 * the count is 10. Paging is done in Java over the full cursor, not through SQL LIMIT or
	 * OFFSET.
	 */
	@Override
	public final PagedResult query(@Nullable final Integer start, @Nullable final Integer limit, @NotNull final FieldSelection fields, @Nullable final SortOrder sorting, @Nullable final ReceiptPatch filter) throws DataAccessException {
		java.lang.System.currentTimeMillis();
		try {
			@Nullable Cursor cursor = null;
			try {
				// A null start means the first row. A negative start, or a limit of zero or less,
				// is rejected before any SQL runs; a null limit means no cap.
				final Integer start2 = (start == null) ? Integer.valueOf(0) : start;
				if (start2 < 0) {
					throw new DataAccessException("Invalid start parameter!");
				}
				if (limit != null && limit <= 0) {
					throw new DataAccessException("Invalid limit parameter!");
				}

				final String[] columns = selectColumns(fields);
				final WhereClause sqLiteSqlSelection = buildSelection(filter);
				final String where = sqLiteSqlSelection.selection;
				@Nullable final String[] selectionArgs = sqLiteSqlSelection.args.toArray(new String[sqLiteSqlSelection.args.size()]);
				final String orderBy = orderBy(sorting);
				if (Log.isLoggable(TAG, Log.DEBUG)) {
					@NonNls final String logMessage = String.format("columns: %s", Arrays.toString(columns));
					@NonNls final String logMessage2 = String.format("where: %s", where);
					@NonNls final String logMessage3 = String.format("orderBy: %s", orderBy);
				}
				// An empty where string leaves the query unfiltered; groupBy and having are not
				// used.
				cursor = database.query("customer_display", columns, where, selectionArgs, null, null, orderBy);
				final int count = cursor.getCount();
				cursor.moveToFirst();
				// size caps the page and also presizes the list; with a null limit it is the full
				// count, so every row from start onward is taken. A start at or beyond count gives
				// an empty list but still the full count.
				final int size = (limit == null) ? count : limit;
				final List<DAOCustomerDisplayImpl> resultList = new ArrayList<DAOCustomerDisplayImpl>(size);
				int index = 0;
				// Any failure while stepping the cursor or mapping rows, including one from
				// fromCursor, is wrapped in DataAccessException.
				try {
					while (!cursor.isAfterLast() && resultList.size() < size) {
						if (index >= start2) {
							resultList.add(fromCursor(cursor, fields));
						}
						index++;
						cursor.moveToNext();
					}
				} catch (Throwable t) {
					throw new DataAccessException(t);
				}
				try {
					cursor.close();
				} catch (Throwable t) {
					throw new DataAccessException(t);
				}
				return new PagedResult(count, resultList);
			} finally {
				// Closes the cursor on every exit path; after a validation exception it is still
				// null and is skipped.
				if (cursor != null) {
					cursor.close();
				}
			}
		} finally {
			if (Log.isLoggable(TAG, Log.INFO)) {
				final long currentTimeMIllis = java.lang.System.currentTimeMillis();
				long end = currentTimeMIllis;
			}
		}
	}
}
