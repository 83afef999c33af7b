/*
 * Writes rows of the image table. insert converts a whole DAOImage with toContentValues. update
 * converts only the chosen fields with toChangedContentValues and limits the rows with
 * buildSelection. Both use CONFLICT_FAIL and wrap any failure in DataAccessException. The
 * column-name constants match the ones ImageSqlReader reads back, with lastUpdate stored as whole
 * seconds.
 */
package app.sqlite.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOImage;

import app.customerdisplay.dao.ImageDao;
import app.receipt.model.ReceiptIdActiveFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class ImageSqlWriter implements ImageDao {
	private static final String EXTERNAL_NAME_COLUMN_IMAGE_URL = "imageUrl";
	private static final String EXTERNAL_NAME_COLUMN_CLOCK = "clock";
	private static final String EXTERNAL_NAME_COLUMN_LISTENER_LAST_UPDATE = "lastUpdate";
	private static final String EXTERNAL_NAME_COLUMN_ID = "id";
	private static final String EXTERNAL_NAME_COLUMN_LIVE = "live";

	@NonNls
	public static final String TAG = "SQLITE_MANAGE";

	private static final SimpleDateFormat sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	/**
	 * Caller-owned handle; this class never opens or closes it and never wraps writes in a
	 * transaction.
	 */
	public final SQLiteDatabase database;

	public ImageSqlWriter(final SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * Only non-null properties become values, so any column left out of an insert gets whatever
	 * the table supplies. lastUpdate is stored as seconds, since getTime() / 1000 drops the
	 * milliseconds: 12345 ms is stored as 12.
	 */
	public static ContentValues toContentValues(@NotNull final DAOImage entity) {
		final ContentValues result = new ContentValues();
		if (entity.getId() != null) {
			result.put("\"" + EXTERNAL_NAME_COLUMN_ID + "\"", entity.getId());
		}
		if (entity.getImageUrl() != null) {
			result.put("\"" + EXTERNAL_NAME_COLUMN_IMAGE_URL + "\"", entity.getImageUrl());
		}
		if (entity.getClock() != null) {
			result.put("\"" + EXTERNAL_NAME_COLUMN_CLOCK + "\"", entity.getClock());
		}
		if (entity.getLastUpdate() != null) {
			result.put("\"" + EXTERNAL_NAME_COLUMN_LISTENER_LAST_UPDATE + "\"", entity.getLastUpdate().getTime() / 1000);
		}
		if (entity.getLive() != null) {
			result.put("\"" + EXTERNAL_NAME_COLUMN_LIVE + "\"", entity.getLive());
		}
		return result;
	}

	/**
	 * Unlike toContentValues, a selected property that is null is written as an explicit NULL, so
	 * an update can clear a column. Unselected properties are left untouched. Selecting id lets an
	 * update rewrite row ids.
	 */
	public static ContentValues toChangedContentValues(@NotNull final DAOImage changed, @NotNull final FieldSelection fields) {
		final ContentValues result = new ContentValues();
		if (FieldSelections.isSelected(EXTERNAL_NAME_COLUMN_ID, fields)) {
			if (changed.getId() != null) {
				result.put("\"" + EXTERNAL_NAME_COLUMN_ID + "\"", changed.getId());
			} else {
				result.putNull("\"" + EXTERNAL_NAME_COLUMN_ID + "\"");
			}
		}
		if (FieldSelections.isSelected(EXTERNAL_NAME_COLUMN_IMAGE_URL, fields)) {
			if (changed.getImageUrl() != null) {
				result.put("\"" + EXTERNAL_NAME_COLUMN_IMAGE_URL + "\"", changed.getImageUrl());
			} else {
				result.putNull("\"" + EXTERNAL_NAME_COLUMN_IMAGE_URL + "\"");
			}
		}
		if (FieldSelections.isSelected(EXTERNAL_NAME_COLUMN_CLOCK, fields)) {
			if (changed.getClock() != null) {
				result.put("\"" + EXTERNAL_NAME_COLUMN_CLOCK + "\"", changed.getClock());
			} else {
				result.putNull("\"" + EXTERNAL_NAME_COLUMN_CLOCK + "\"");
			}
		}
		if (FieldSelections.isSelected(EXTERNAL_NAME_COLUMN_LISTENER_LAST_UPDATE, fields)) {
			if (changed.getLastUpdate() != null) {
				// Uses the same seconds conversion as toContentValues, so the millisecond part is
				// lost when the value is read back.
				result.put("\"" + EXTERNAL_NAME_COLUMN_LISTENER_LAST_UPDATE + "\"", changed.getLastUpdate().getTime() / 1000);
			} else {
				result.putNull("\"" + EXTERNAL_NAME_COLUMN_LISTENER_LAST_UPDATE + "\"");
			}
		}
		if (FieldSelections.isSelected(EXTERNAL_NAME_COLUMN_LIVE, fields)) {
			if (changed.getLive() != null) {
				result.put("\"" + EXTERNAL_NAME_COLUMN_LIVE + "\"", changed.getLive());
			} else {
				result.putNull("\"" + EXTERNAL_NAME_COLUMN_LIVE + "\"");
			}
		}
		return result;
	}

	/**
	 * Builds the same clause as ImageSqlReader.buildSelection but with unqualified column names,
	 * because the update targets the image table alone. A null filter, or one with neither ids nor
	 * active, gives an empty clause, and an update with it applies to every row.
	 */
	public static WhereClause buildSelection(@Nullable final ReceiptIdActiveFilter filter) {
		String where = "";
		final List<String> selectionArgs = new LinkedList<String>();
		if (filter != null && (filter.ids != null || filter.active != null)) {
			boolean thereIsCondition = false;
			if (filter.ids != null) {
				// An empty id array becomes 0=1, so the update touches no row and returns 0.
				if (filter.ids.length == 0) {
					where = "0=1";
				} else {
					where = "\"" + EXTERNAL_NAME_COLUMN_ID + "\" IN (";
					// the helper adds each id to the arguments and advances the index
					for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], selectionArgs, i, 1)) {
						if (i > 0) {
							where = l_2.concat(where, ",");
						}
						where = l_2.concat(where, "?");
					}
					where = l_2.concat(where, ")");
				}
				thereIsCondition = true;
			}
			if (filter.active != null) {
				if (thereIsCondition) {
					where = l_2.concat(where, " AND ");
				}
				where = l_2.concat(where, "\"" + EXTERNAL_NAME_COLUMN_LIVE + "\" = ?");
				BindArgs.addBooleanArg(filter.active, selectionArgs);
			}
		}
		return new WhereClause(where, selectionArgs, 0);
	}

	/**
	 * Inserts one row; with CONFLICT_FAIL a constraint violation raises an exception, which is
	 * wrapped in DataAccessException. The row id returned by the insert is not used.
	 */
	@Override
	public final void insert(@NotNull final DAOImage changed) throws DataAccessException {
		java.lang.System.currentTimeMillis();
		try {
			final ContentValues values = toContentValues(changed);
			try {
				database.insertWithOnConflict("image", null, values, SQLiteDatabase.CONFLICT_FAIL);
			} catch (Throwable t) {
				throw new DataAccessException(t);
			}
		} finally {
			if (Log.isLoggable(TAG, Log.INFO)) {
				final long currentTimeMIllis = java.lang.System.currentTimeMillis();
				long end = currentTimeMIllis;
			}
		}
	}

	/**
	 * Returns the number of rows changed. If fields selects nothing, the values are empty,
	 * updateWithOnConflict rejects them with IllegalArgumentException, and that arrives wrapped in
	 * DataAccessException.
	 */
	@Override
	public final Integer update(@Nullable final ReceiptIdActiveFilter filter, @NotNull final DAOImage changed, @NotNull final FieldSelection fields) throws DataAccessException {
		java.lang.System.currentTimeMillis();
		try {
			final ContentValues values = toChangedContentValues(changed, fields);
			final WhereClause sqLiteWhereSelection = buildSelection(filter);
			final String where = sqLiteWhereSelection.selection;
			@Nullable final String[] selectionArgs = sqLiteWhereSelection.args.toArray(new String[sqLiteWhereSelection.args.size()]);
			try {
				return Integer.valueOf(database.updateWithOnConflict("image", values, where, selectionArgs, SQLiteDatabase.CONFLICT_FAIL));
			} catch (Throwable t) {
				throw new DataAccessException(t);
			}
		} finally {
			if (Log.isLoggable(TAG, Log.INFO)) {
				final long currentTimeMIllis = java.lang.System.currentTimeMillis();
				long end = currentTimeMIllis;
			}
		}
	}
}
