/*
 * Reads rows of the shared_bill_reason table into DAOSharedBillReasonImpl objects. query builds
 * the projection with columnNames, the WHERE text and its arguments with buildSelection, and the
 * ORDER BY with buildOrderBy. It runs them on the constructor's SQLiteDatabase and maps each row
 * with fromCursor. The same FieldSelection drives both the projection and fromCursor, so a field
 * left out of the selection is never read and comes back null.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.dto.SharedBillReasonDto;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOSharedBillReasonImpl;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class BillReasonReader implements app.dao.BillReasonQuery {

	public static final String TAG = "SQLITE_RETRIEVE";

	/**
	 * Maps the cursor's current row without moving it. id is always read; any other field is null
	 * when the selection leaves it out or the column holds SQL NULL. The selection test comes
	 * first so the || short-circuits before getColumnIndex is asked for a column absent from the
	 * projection. live is true for any non-zero integer. For lastUpdate the helper is passed
	 * 1000L, the factor the writer divides by when storing that column.
	 */
	public static DAOSharedBillReasonImpl fromCursor(Cursor cursor, FieldSelection fields) {
			DAOSharedBillReasonImpl value = new DAOSharedBillReasonImpl(
				cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id")),
				!query.FieldSelections.contains("description", fields) || cursor.isNull(cursor.getColumnIndex("description")) ? null : cursor.getString(cursor.getColumnIndex("description")),
				!query.FieldSelections.contains("localizedDescription", fields) || cursor.isNull(cursor.getColumnIndex("localizedDescription")) ? null : cursor.getString(cursor.getColumnIndex("localizedDescription")),
				!query.FieldSelections.contains("clock", fields) || cursor.isNull(cursor.getColumnIndex("clock"))  ? null : CursorLongs.getLong(cursor, "clock"),
				!query.FieldSelections.contains("lastUpdate", fields) || cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? null : new Date(CursorDates.getMillis(cursor, "lastUpdate", 1000L)),
				!query.FieldSelections.contains("live", fields) || cursor.isNull(cursor.getColumnIndex("live"))  ? null : cursor.getInt(cursor.getColumnIndex("live")) != 0);

			return value;
	}

	/**
	 * Always starts with id, then adds the selected columns in this fixed order, whatever order
	 * the selection names them in: selecting live and description gives id, description, live,
	 * each table-qualified and quoted.
	 */
	public final String[] columnNames(FieldSelection fields) {
		LinkedList<String> columnNames = new LinkedList<>(Arrays.asList("shared_bill_reason.\"id\""));
		if (query.FieldSelections.contains("description", fields)) {
			columnNames.add("shared_bill_reason.\"description\"");
		}
		if (query.FieldSelections.contains("localizedDescription", fields)) {
			columnNames.add("shared_bill_reason.\"localizedDescription\"");
		}
		if (query.FieldSelections.contains("clock", fields)) {
			columnNames.add("shared_bill_reason.\"clock\"");
		}
		if (query.FieldSelections.contains("lastUpdate", fields)) {
			columnNames.add("shared_bill_reason.\"lastUpdate\"");
		}
		if (query.FieldSelections.contains("live", fields)) {
			columnNames.add("shared_bill_reason.\"live\"");
		}

		return columnNames.toArray(new String[columnNames.size()]);
	}

	/**
	 * Keys are joined in the SortOrder's own key order. Only an Integer -1 adds DESC; any other
	 * value sorts ascending. For description mapped to -1 and then clock mapped to 1, the result
	 * is shared_bill_reason."description" DESC, shared_bill_reason."clock". A null or empty order
	 * gives an empty string.
	 */
	public final String buildOrderBy(SortOrder order) {
		String orderBy = "";
		if (order != null && order.size() > 0) {
			boolean first = true;
			for (String key : order.keySet()) {
				if (!first) {
					orderBy += ", ";
				}
				// Quotes inside the column name are doubled so the identifier stays quoted
				orderBy += "shared_bill_reason." + "\"" + String.valueOf(key).replace("\"", "\"\"") + "\"";
				if (order.get(key) instanceof Integer && ((Integer)order.get(key)).equals(-1)) {
					orderBy += " DESC";
				}
				first = false;
			}
		}
		return orderBy;
	}

	/**
	 * The ? placeholders line up in order with the returned argument list. A null or empty filter
	 * gives an empty selection, so the query returns every row. Each non-null criterion is joined
	 * with AND, and the where flag tracks whether one came before. With ids a and b and live set,
	 * the text is shared_bill_reason."id" IN (?,?) AND shared_bill_reason."live" = ?.
	 */
	public final WhereClause buildSelection(SharedBillReasonDto filter) {
		String sql = "";
		List<String> args = new LinkedList<>();

		if (filter == null || filter.isEmpty()) return new WhereClause(sql, args, 0);

		boolean where = false;

		if (filter.ids != null) {
			// An empty but non-null array yields 0=1, which no row satisfies, instead of an
			// invalid IN ().
			if (filter.ids.length == 0) {
				sql += "0=1";
			} else {
				sql += "shared_bill_reason.\"id\" IN (";
				for (int i = 0; i < filter.ids.length; i += 1) {
					if (i > 0) { sql += ","; };
					sql += "?";
					args.add(filter.ids[i]);
				}
				sql += ")";
			}

			where = true;
		}

		if (filter.descriptions != null) {
			if (where) {
				sql += " AND ";
			}

			if (filter.descriptions.length == 0) {
				sql += "0=1";
			} else {
				sql += "shared_bill_reason.\"description\" IN (";
				for (int i = 0; i < filter.descriptions.length; i += 1) {
					if (i > 0) { sql += ","; };
					sql += "?";
					args.add(filter.descriptions[i]);
				}
				sql += ")";
			}

			where = true;
		}


		// clockFrom and clockAfter both give a strict greater-than, so a row whose clock equals
		// the value is excluded.
		if (filter.clockFrom != null) {
			if (where) {
				sql += " AND ";
			}

			sql += "shared_bill_reason.\"clock\" > ?";
			args.add(String.valueOf(filter.clockFrom));

			where = true;
		}

		if (filter.clockAfter != null) {
			if (where) {
				sql += " AND ";
			}

			sql += "shared_bill_reason.\"clock\" > ?";
			args.add(String.valueOf(filter.clockAfter));

			where = true;
		}

		// clockTo is inclusive: from 5 to 10 matches clocks 6 through 10.
		if (filter.clockTo != null) {
			if (where) {
				sql += " AND ";
			}

			sql += "shared_bill_reason.\"clock\" <= ?";
			args.add(String.valueOf(filter.clockTo));

			where = true;
		}

		if (filter.clockEqual != null) {
			if (where) {
				sql += " AND ";
			}

			sql += "shared_bill_reason.\"clock\" = ?";
			args.add(String.valueOf(filter.clockEqual));

			where = true;
		}

		if (filter.live != null) {
			if (where) {
				sql += " AND ";
			}

			sql += "shared_bill_reason.\"live\" = ?";
			BindArgs.addArgument(filter.live, args);

			where = true;
		}

		return new WhereClause(sql, args, 0);
	}

	private static final Format formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	public final SQLiteDatabase database;

	public BillReasonReader(SQLiteDatabase database) {
		this.database = database;
	}

	public final PagedResult query(FieldSelection fields, SortOrder order, SharedBillReasonDto filter) throws DataAccessException {
		long before = System.currentTimeMillis();

		Cursor cursor = null;
		try {
			int cursorCount = 0;

			String[] columnNames = columnNames(fields);
			WhereClause where = buildSelection(filter);
			String sql = where.selection;
			List<String> argumentList = where.args;
			String[] args = argumentList.toArray(new String[argumentList.size()]);
			String orderBy = buildOrderBy(order);
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				String.format("columns: %s", Arrays.toString(columnNames));
				String.format("where: %s", sql);
				String.format("orderBy: %s", orderBy);
			}

			cursor = database.query("shared_bill_reason", columnNames, sql, args, null, null, orderBy);
			cursorCount = cursor.getCount();
			// pageSize equals the row count, so the loop reads every row. On an empty cursor
			// isAfterLast is true, so the result holds a count of 0 and an empty list.
			cursor.moveToFirst();

			Integer count = cursorCount;
			Integer pageSize = cursorCount;
			List<DAOSharedBillReasonImpl> result = new ArrayList<>(pageSize);

			// Only failures while mapping rows or closing the cursor are wrapped in
			// DataAccessException; errors from building the SQL or from database.query propagate
			// unchanged.
			try {
				int index = 0;

				while (!cursor.isAfterLast() && result.size() < pageSize) {
					if (index >= 0) {
						result.add(fromCursor(cursor, fields));
					}
					index += 1;
					cursor.moveToNext();
				}
				
				cursor.close();

				return new PagedResult(count, result);

			} catch (Throwable e) {
				throw new DataAccessException(e);
			}
		} finally {
			// Closes the cursor on every exit, including when mapping throws before the close
			// above.
			if (cursor != null) {
				cursor.close();
			}
			if (Log.isLoggable(TAG, Log.INFO)) {
				long after = System.currentTimeMillis();
			}
		}
	}}
