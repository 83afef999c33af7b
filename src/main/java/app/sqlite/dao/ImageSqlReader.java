/*
 * Reads the whole image table, or the rows chosen by a ReceiptIdActiveFilter, into DAOImageImpl
 * objects. query chains the static helpers: selectColumns builds the projection from the
 * FieldSelection, buildSelection builds the WHERE clause and its arguments, and orderBy builds the
 * ORDER BY text. fromCursor maps each row back under the same FieldSelection. The
 * EXTERNAL_NAME_COLUMN_* constants serve as FieldSelections keys, cursor column names and SQL
 * column names at once, so changing one changes all three uses.
 */
package app.sqlite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.customerdisplay.entity.impl.DAOImageImpl;

import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;

import app.customerdisplay.dao.ImageQuery;
import app.receipt.model.ReceiptIdActiveFilter;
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

public final class ImageSqlReader implements ImageQuery {
	private static final String EXTERNAL_NAME_COLUMN_IMAGE_URL = "imageUrl";
	private static final String EXTERNAL_NAME_COLUMN_CLOCK = "clock";
	private static final String EXTERNAL_NAME_COLUMN_LISTENER_LAST_UPDATE = "lastUpdate";
	private static final String EXTERNAL_NAME_COLUMN_ID = "id";
	private static final String EXTERNAL_NAME_COLUMN_LIVE = "live";

	@NonNls
	public static final String TAG = "SQLITE_RETRIEVE";

	private static final SimpleDateFormat sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	/**
	 * Shared handle from the caller; it is only queried here and never closed.
	 */
	public final SQLiteDatabase database;

	public ImageSqlReader(final SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * Needs the cursor on a row. id is always read because selectColumns always projects it. Every
	 * other field is checked with isSelected first, since an unprojected column has no cursor
	 * index. A NULL or unselected column yields null.
	 */
	public static DAOImageImpl fromCursor(@NotNull final Cursor cursor, @NotNull final FieldSelection fields) {
		final String id1 = cursor.isNull(cursor.getColumnIndex(EXTERNAL_NAME_COLUMN_ID)) ? null : cursor.getString(cursor.getColumnIndex(EXTERNAL_NAME_COLUMN_ID));
		final String imageUrl = FieldSelections.isSelected(EXTERNAL_NAME_COLUMN_IMAGE_URL, fields) && !cursor.isNull(cursor.getColumnIndex(EXTERNAL_NAME_COLUMN_IMAGE_URL)) ? cursor.getString(cursor.getColumnIndex(EXTERNAL_NAME_COLUMN_IMAGE_URL)) : null;
		final Long clock = FieldSelections.isSelected(EXTERNAL_NAME_COLUMN_CLOCK, fields) && !cursor.isNull(cursor.getColumnIndex(EXTERNAL_NAME_COLUMN_CLOCK)) ? CursorLongs.getLong(cursor, EXTERNAL_NAME_COLUMN_CLOCK) : null;
		// The stored lastUpdate value goes through CursorDates.getScaledLong with a scale of 1000
		// before it becomes a Date; ImageSqlWriter writes this column as getTime() / 1000.
		final java.util.Date lastUpdate = FieldSelections.isSelected(EXTERNAL_NAME_COLUMN_LISTENER_LAST_UPDATE, fields) && !cursor.isNull(cursor.getColumnIndex(EXTERNAL_NAME_COLUMN_LISTENER_LAST_UPDATE)) ? new java.util.Date(CursorDates.getScaledLong(cursor, EXTERNAL_NAME_COLUMN_LISTENER_LAST_UPDATE, 1000L)) : null;
		// Any non-zero live value reads as true, 0 as false.
		final Boolean live = FieldSelections.isSelected(EXTERNAL_NAME_COLUMN_LIVE, fields) && !cursor.isNull(cursor.getColumnIndex(EXTERNAL_NAME_COLUMN_LIVE)) ? cursor.getInt(cursor.getColumnIndex(EXTERNAL_NAME_COLUMN_LIVE)) != 0 : null;

		final DAOImageImpl result = new DAOImageImpl(clock, lastUpdate, live);
		result.id = id1;
		result.imageUrl = imageUrl;
		return result;
	}

	/**
	 * The id column is always projected first; the other columns follow in a fixed order only when
	 * selected, each qualified with image and quoted.
	 */
	public static String[] selectColumns(@NotNull final FieldSelection selection) {
		@SuppressWarnings("CollectionWithoutInitialCapacity") final List<String> columns = l_2.columnListOf("image.\"" + EXTERNAL_NAME_COLUMN_ID + "\"");
		if (FieldSelections.isSelected(EXTERNAL_NAME_COLUMN_IMAGE_URL, selection)) {
			columns.add("image.\"" + EXTERNAL_NAME_COLUMN_IMAGE_URL + "\"");
		}
		if (FieldSelections.isSelected(EXTERNAL_NAME_COLUMN_CLOCK, selection)) {
			columns.add("image.\"" + EXTERNAL_NAME_COLUMN_CLOCK + "\"");
		}
		if (FieldSelections.isSelected(EXTERNAL_NAME_COLUMN_LISTENER_LAST_UPDATE, selection)) {
			columns.add("image.\"" + EXTERNAL_NAME_COLUMN_LISTENER_LAST_UPDATE + "\"");
		}
		if (FieldSelections.isSelected(EXTERNAL_NAME_COLUMN_LIVE, selection)) {
			columns.add("image.\"" + EXTERNAL_NAME_COLUMN_LIVE + "\"");
		}
		return columns.toArray(new String[columns.size()]);
	}

	/**
	 * Follows the same rule as CustomerDisplaySqlReader.orderBy. Keys come in keySet order, DESC
	 * is added only for an Integer -1 value and other values sort ascending. A null or empty
	 * SortOrder gives an empty string.
	 */
	public static String orderBy(@Nullable final SortOrder sorting) {
		String orderBy = "";
		if (sorting != null && sorting.size() > 0) {
			boolean first = true;
			for (final String val : sorting.keySet()) {
				if (!first) {
					orderBy = l_2.concat(orderBy, ", ");
				}
				orderBy = a_2.concat(orderBy, "image.\"", val, "\"");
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
	 * The filter counts only when ids or active is set; otherwise the clause is empty and every
	 * row matches. Placeholders and arguments stay in step: one per id, then one for active.
	 */
	public static WhereClause buildSelection(@Nullable final ReceiptIdActiveFilter filter) {
		String where = "";
		final List<String> selectionArgs = new LinkedList<String>();
		if (filter != null && (filter.ids != null || filter.active != null)) {
			boolean thereIsCondition = false;
			if (filter.ids != null) {
				// An empty id array becomes 0=1, which matches nothing.
				if (filter.ids.length == 0) {
					where = "0=1";
				} else {
					where = "image.\"" + EXTERNAL_NAME_COLUMN_ID + "\" IN (";
					// the helper adds each id to the arguments and advances the index
					for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], selectionArgs, i, 1)) {
						if (i > 0) {
							where = l_2.concat(where, ",");
						}
						where = l_2.concat(where, "?");
					}
					where = l_2.concat(where, ")");
				}
				// Set for 0=1 too, so an active condition is ANDed on and the result stays empty.
				thereIsCondition = true;
			}
			if (filter.active != null) {
				if (thereIsCondition) {
					where = l_2.concat(where, " AND ");
				}
				where = l_2.concat(where, "image.\"" + EXTERNAL_NAME_COLUMN_LIVE + "\" = ?");
				// BindArgs.addBooleanArg supplies the one argument for the live placeholder.
				BindArgs.addBooleanArg(filter.active, selectionArgs);
			}
		}
		return new WhereClause(where, selectionArgs, 0);
	}

	@Override
	public final PagedResult query(@NotNull final FieldSelection fields, @Nullable final SortOrder sorting, @Nullable final ReceiptIdActiveFilter filter) throws DataAccessException {
		java.lang.System.currentTimeMillis();
		try {
			@Nullable Cursor cursor = null;
			try {
				final Integer start2 = 0;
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
				cursor = database.query("image", columns, where, selectionArgs, null, null, orderBy);
				final int count = cursor.getCount();
				cursor.moveToFirst();
				final int size = count;
				final List<DAOImageImpl> resultList = new ArrayList<DAOImageImpl>(size);
				int index = 0;
				// Failures while stepping the cursor or mapping rows are wrapped in
				// DataAccessException.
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
				// This close covers exits where the body threw after the cursor was opened.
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
