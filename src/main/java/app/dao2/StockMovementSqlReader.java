/*
 * Reads rows of the stock_movement SQLite table into DAOStockMovementImpl objects and returns them
 * with their row count in a PagedResult. query drives the flow: getColumns turns the
 * FieldSelection into a projection, buildWhere turns the filter into a parameterized selection
 * with string bind arguments, buildOrderBy turns the SortOrder into ordering text, and mapRow
 * converts each cursor row. mapRow must receive the same FieldSelection that getColumns used,
 * because it reads only the columns that selection names. The static dateFormat is shared by
 * buildWhere and mapRow, and each use of it locks on the instance.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;

import app.dal.filter.StockMovementFilter2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOMovementType;
import com.torvifen.fenlevia.dal.items.entity.enumeration.DAOUserType;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOStockMovementImpl;

import paging.PagedResult;
import gc.Queryable;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class StockMovementSqlReader implements Queryable {
	/**
	 * Tag checked with Log.isLoggable in query, at DEBUG before the query runs and at INFO in the
	 * finally block.
	 */
	public static final String TAG = "SQLITE_RETRIEVE";

	/**
	 * Supplied by the caller; this class only issues queries on it and closes the cursors those
	 * queries return, never the database itself.
	 */
	public final SQLiteDatabase database;


	public StockMovementSqlReader(SQLiteDatabase database) {
		this.database = database;
	}


	/**
	 * Runs one query with no LIMIT, so totalCount is the full number of matching rows and, with
	 * offset 0, every row is mapped; e.g. 250 matches give a PagedResult of 250 holding a 250-item
	 * list. Any failure while mapping rows, such as a bad decimal or enum name, is wrapped in
	 * DataAccessException, and the finally block closes the cursor whether or not mapping
	 * succeeded.
	 */
	public final PagedResult query(FieldSelection fieldSelection, SortOrder sortOrder, StockMovementFilter2 filter) throws DataAccessException {
		long t0 = System.currentTimeMillis();
		Cursor cursor = null;
		try {
			int offset = 0;
			String[] columns = getColumns(fieldSelection);

			WhereClause where = buildWhere(filter);
			String whereClause = where.selection;
			// SQLiteDatabase.query takes bind arguments as a String array, in the same order as
			// the ? placeholders buildWhere wrote into the selection.
			String[] whereArgs = where.args.toArray(new String[where.args.size()]);

			String orderBy = buildOrderBy(sortOrder);
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				String format = String.format("columns: %s", Arrays.toString(columns));
				String format2 = String.format("where: %s", whereClause);
				String format3 = String.format("orderBy: %s", orderBy);
			}

			// Group-by and having are not used; an empty whereClause from an empty filter means
			// every row of the table is returned.
			cursor = database.query("stock_movement", columns, whereClause, whereArgs, null, null, orderBy);
			int totalCount = cursor.getCount();

			// On an empty cursor moveToFirst returns false and isAfterLast is true, so the loop
			// below never runs and items stays empty.
			cursor.moveToFirst();
			List<DAOStockMovementImpl> items = new ArrayList<DAOStockMovementImpl>(totalCount);
			try {
				int i = 0;
				// Stops at the end of the cursor or once the list holds totalCount items,
				// whichever comes first.
				while (!cursor.isAfterLast() && items.size() < totalCount) {
					// Rows before offset are stepped over without mapping; with offset 0 the first
					// row is already mapped.
					if (i >= offset) {
						DAOStockMovementImpl item = mapRow(cursor, fieldSelection);
						items.add(item);
					}
					i++;
					cursor.moveToNext();
				}
				cursor.close();
			} catch (Throwable e) {
				// Wrapping keeps query's only checked failure as DataAccessException, whatever
				// mapRow or the cursor throws.
				throw new DataAccessException(e);
			}

			return new PagedResult(totalCount, items);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (Log.isLoggable(TAG, Log.INFO)) {
				long tf = System.currentTimeMillis();
			}
		}
	}

	/**
	 * The id column is requested whatever the selection holds, and each optional column follows in
	 * a fixed order, table-qualified and quoted; e.g. a selection of quantity and note yields
	 * three columns: id, quantity, note.
	 */
	public final String[] getColumns(FieldSelection fieldSelection) {
		List<String> columns = l_2.columnListOf("stock_movement.\"id\"");
		if (FieldSelections.isSelected("idStockStatus", fieldSelection)) {
			columns.add("stock_movement.\"idStockStatus\"");
		}
		if (FieldSelections.isSelected("idUserApp", fieldSelection)) {
			columns.add("stock_movement.\"idUserApp\"");
		}
		if (FieldSelections.isSelected("idUserFo", fieldSelection)) {
			columns.add("stock_movement.\"idUserFo\"");
		}
		if (FieldSelections.isSelected("quantity", fieldSelection)) {
			columns.add("stock_movement.\"quantity\"");
		}
		if (FieldSelections.isSelected("quantityDelta", fieldSelection)) {
			columns.add("stock_movement.\"quantityDelta\"");
		}
		if (FieldSelections.isSelected("quantityDeltaSyncPending", fieldSelection)) {
			columns.add("stock_movement.\"quantityDeltaSyncPending\"");
		}
		if (FieldSelections.isSelected("movementType", fieldSelection)) {
			columns.add("stock_movement.\"movementType\"");
		}
		if (FieldSelections.isSelected("userType", fieldSelection)) {
			columns.add("stock_movement.\"userType\"");
		}
		if (FieldSelections.isSelected("date", fieldSelection)) {
			columns.add("stock_movement.\"date\"");
		}
		if (FieldSelections.isSelected("datetime", fieldSelection)) {
			columns.add("stock_movement.\"datetime\"");
		}
		if (FieldSelections.isSelected("note", fieldSelection)) {
			columns.add("stock_movement.\"note\"");
		}
		if (FieldSelections.isSelected("cost", fieldSelection)) {
			columns.add("stock_movement.\"cost\"");
		}
		if (FieldSelections.isSelected("clock", fieldSelection)) {
			columns.add("stock_movement.\"clock\"");
		}
		if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
			columns.add("stock_movement.\"lastUpdate\"");
		}
		if (FieldSelections.isSelected("live", fieldSelection)) {
			columns.add("stock_movement.\"live\"");
		}
		return columns.toArray(new String[columns.size()]);
	}

	/**
	 * Each SortOrder key becomes a quoted, table-qualified column, in the key set's iteration
	 * order, with ", " placed before every key except the first, as tracked by first.
	 */
	public final String buildOrderBy(SortOrder sortOrder) {
		String orderBy = "";

		// A null or empty SortOrder returns the empty string, which leaves the rows in no
		// requested order.
		if (sortOrder != null && sortOrder.size() > 0) {
			boolean first = true;
			for (String field : sortOrder.keySet()) {
				if (!first) {
					orderBy = l_2.concat(orderBy, ", ");
				}
				orderBy = a_2.concat(orderBy, "stock_movement.\"", field, "\"");
				Object value = sortOrder.get(field);
				// -1 marks a descending sort
				if (value instanceof Integer && sortOrder.get(field).equals(-1)) {
					orderBy = l_2.concat(orderBy, " DESC");
				}
				first = false;
			}
		}

		return orderBy;
	}

	/**
	 * Each non-null filter field adds one condition in a fixed order, joined by AND, with every
	 * value passed as a bind argument instead of being written into the SQL text. A null or empty
	 * filter gives an empty selection and no arguments.
	 */
	public final WhereClause buildWhere(StockMovementFilter2 filter2) {
		List<String> args = new LinkedList<String>();
		String where = "";

		if (filter2 != null && !filter2.isEmpty()) {
			// Set after every condition so that the next one is prefixed with AND.
			boolean conditionAdded = false;

			// A null array adds no condition on ids, while an empty array writes 0=1, which no row
			// satisfies, so an empty id list returns nothing rather than everything.
			if (filter2.ids != null) {
				if (filter2.ids.length == 0) {
					where = "0=1";
				}
				else {
					where = "stock_movement.\"id\" IN (";
					// The number of placeholders written here must match the arguments added to
					// args in the same loop, since SQLite binds them by position.
					for (int i = 0; i < filter2.ids.length; ++i) {
						if (i > 0) {
							where = l_2.concat(where, ",");
						}
						where = l_2.concat(where, "?");
						o0_2.addBindArg(filter2.ids[i], args, i, 1);
					}
					where = l_2.concat(where, ")");
				}
				conditionAdded = true;
			}
			// Same pattern as ids; because conditions are AND-ed, one empty array anywhere makes
			// the whole selection match no row.
			if (filter2.idStockStatuses != null) {
				if (conditionAdded) {
					where = l_2.concat(where, " AND ");
				}
				if (filter2.idStockStatuses.length == 0) {
					where = l_2.concat(where, "0=1");
				}
				else {
					where = l_2.concat(where, "stock_movement.\"idStockStatus\" IN (");
					for (int i = 0; i < filter2.idStockStatuses.length; ++i) {
						if (i > 0) {
							where = l_2.concat(where, ",");
						}
						where = l_2.concat(where, "?");
						o0_2.addBindArg(filter2.idStockStatuses[i], args, i, 1);
					}
					where = l_2.concat(where, ")");
				}
				conditionAdded = true;
			}
			if (filter2.idUserApps != null) {
				if (conditionAdded) {
					where = l_2.concat(where, " AND ");
				}
				if (filter2.idUserApps.length == 0) {
					where = l_2.concat(where, "0=1");
				}
				else {
					where = l_2.concat(where, "stock_movement.\"idUserApp\" IN (");
					for (int i = 0; i < filter2.idUserApps.length; ++i) {
						if (i > 0) {
							where = l_2.concat(where, ",");
						}
						where = l_2.concat(where, "?");
						o0_2.addBindArg(filter2.idUserApps[i], args, i, 1);
					}
					where = l_2.concat(where, ")");
				}
				conditionAdded = true;
			}
			// Filters on idPurchaseDocument, a column getColumns never projects, so it narrows the
			// rows without appearing in the mapped results.
			if (filter2.idPurchaseDocuments != null) {
				if (conditionAdded) {
					where = l_2.concat(where, " AND ");
				}
				if (filter2.idPurchaseDocuments.length == 0) {
					where = l_2.concat(where, "0=1");
				}
				else {
					where = l_2.concat(where, "stock_movement.\"idPurchaseDocument\" IN (");
					for (int i = 0; i < filter2.idPurchaseDocuments.length; ++i) {
						if (i > 0) {
							where = l_2.concat(where, ",");
						}
						where = l_2.concat(where, "?");
						o0_2.addBindArg(filter2.idPurchaseDocuments[i], args, i, 1);
					}
					where = l_2.concat(where, ")");
				}
				conditionAdded = true;
			}
			if (filter2.live != null) {
				if (conditionAdded) {
					where = l_2.concat(where, " AND ");
				}
				where = l_2.concat(where, "stock_movement.\"live\" = ?");
				BindArgs.addBooleanArg(filter2.live, args);
				conditionAdded = true;
			}
			// clockFrom is an exclusive lower bound and clockTo an inclusive upper bound; e.g.
			// clockFrom 10 and clockTo 20 keep clocks 11 through 20 when clock holds whole
			// numbers.
			if (filter2.clockFrom != null) {
				if (conditionAdded) {
					where = l_2.concat(where, " AND ");
				}
				where = l_2.concat(where, "stock_movement.\"clock\" > ?");
				args.add(String.valueOf(filter2.clockFrom));
				conditionAdded = true;
			}
			// zeroClock adds its own strict lower bound on clock, AND-ed with any clockFrom bound,
			// so the larger of the two values decides.
			if (filter2.zeroClock != null) {
				if (conditionAdded) {
					where = l_2.concat(where, " AND ");
				}
				where = l_2.concat(where, "stock_movement.\"clock\" > ?");
				args.add(String.valueOf(filter2.zeroClock));
				conditionAdded = true;
			}
			if (filter2.clockTo != null) {
				if (conditionAdded) {
					where = l_2.concat(where, " AND ");
				}
				where = l_2.concat(where, "stock_movement.\"clock\" <= ?");
				args.add(String.valueOf(filter2.clockTo));
				conditionAdded = true;
			}
			// An exact clock match, combinable with the range bounds above.
			if (filter2.clock != null) {
				if (conditionAdded) {
					where = l_2.concat(where, " AND ");
				}
				where = l_2.concat(where, "stock_movement.\"clock\" = ?");
				args.add(String.valueOf(filter2.clock));
				conditionAdded = true;
			}
			// Both datetime bounds are inclusive, so a row stamped exactly at datetimeFrom or
			// datetimeTo is kept.
			if (filter2.datetimeFrom != null) {
				if (conditionAdded) {
					where = l_2.concat(where, " AND ");
				}
				where = l_2.concat(where, "stock_movement.\"datetime\" >= ?");

				synchronized (dateFormat) {
					args.add(dateFormat.format(filter2.datetimeFrom));
				}
				conditionAdded = true;
			}
			if (filter2.datetimeTo != null) {
				if (conditionAdded) {
					where = l_2.concat(where, " AND ");
				}
				where = l_2.concat(where, "stock_movement.\"datetime\" <= ?");
				synchronized (dateFormat) {
					args.add(dateFormat.format(filter2.datetimeTo));
				}
				conditionAdded = true;
			}
			// Keeps rows whose pending value differs from the given one; a NULL column makes <>
			// yield NULL in SQL, so such rows are dropped too.
			if (filter2.quantityDeltaSyncPending != null) {
				if (conditionAdded) {
					where = l_2.concat(where, " AND ");
				}
				where = l_2.concat(where, "stock_movement.\"quantityDeltaSyncPending\" <> ?");
				// toPlainString avoids exponent notation, so e.g. a BigDecimal of 1E+2 is bound as
				// "100".
				args.add(String.valueOf(filter2.quantityDeltaSyncPending.toPlainString()));
			}
		}
		return new WhereClause(where, args, 0);
	}

	/**
	 * Reads the row at the cursor's current position; each optional field is read only when it is
	 * selected and not NULL, otherwise it stays null, so an unselected column is never looked up
	 * in the cursor.
	 */
	public static DAOStockMovementImpl mapRow(Cursor cursor, FieldSelection fieldSelection) {
		// Read regardless of the selection, matching getColumns, which always projects id.
		String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
		String idStockStatus = FieldSelections.isSelected("idStockStatus", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idStockStatus")) ? cursor.getString(cursor.getColumnIndex("idStockStatus")) : null;
		String idUserApp = FieldSelections.isSelected("idUserApp", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idUserApp")) ? cursor.getString(cursor.getColumnIndex("idUserApp")) : null;
		Integer idUserFo = FieldSelections.isSelected("idUserFo", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idUserFo")) ? CursorLongs.getInt(cursor, "idUserFo") : null;
		// Building BigDecimal from the stored text keeps its exact decimal digits; text that is
		// not a number throws NumberFormatException, which query wraps.
		BigDecimal quantity = FieldSelections.isSelected("quantity", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("quantity")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("quantity"))) : null;
		BigDecimal quantityDelta = FieldSelections.isSelected("quantityDelta", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("quantityDelta")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("quantityDelta"))) : null;
		BigDecimal quantityDeltaSyncPending = FieldSelections.isSelected("quantityDeltaSyncPending", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("quantityDeltaSyncPending")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("quantityDeltaSyncPending"))) : null;
		// valueOf throws IllegalArgumentException when the stored name matches no constant,
		// failing the whole query through query's wrapper.
		DAOMovementType movementType = FieldSelections.isSelected("movementType", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("movementType")) ? DAOMovementType.valueOf(cursor.getString(cursor.getColumnIndex("movementType"))) : null;
		DAOUserType userType = FieldSelections.isSelected("userType", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("userType")) ? DAOUserType.valueOf(cursor.getString(cursor.getColumnIndex("userType"))) : null;
		Date date = FieldSelections.isSelected("date", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("date")) ? new Date(CursorDates.getScaledLong(cursor, "date", 1000L)) : null;
		Date datetime;
		// Unlike the decimal and enum fields, datetime text that fails to parse becomes null
		// instead of failing the row.
		if (FieldSelections.isSelected("datetime", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("datetime"))) {
			try {
				synchronized (dateFormat) {
					datetime = dateFormat.parse(cursor.getString(cursor.getColumnIndex("datetime")));
				}
			} catch (ParseException e) {
				datetime = null;
			}
		} else {
			datetime = null;
		}
		String note = FieldSelections.isSelected("note", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("note")) ? cursor.getString(cursor.getColumnIndex("note")) : null;
		BigDecimal cost = FieldSelections.isSelected("cost", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("cost")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("cost"))) : null;
		Long clock = FieldSelections.isSelected("clock", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("clock")) ? CursorLongs.getLong(cursor, "clock") : null;
		Date lastUpdate = FieldSelections.isSelected("lastUpdate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
		// Any nonzero integer maps to true and 0 to false; e.g. a stored 2 reads as true.
		Boolean live = FieldSelections.isSelected("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live")) ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("live")) != 0) : null;

		// clock, lastUpdate and live go through the constructor; every other field is assigned
		// afterwards, so unselected ones remain null.
		DAOStockMovementImpl result = new DAOStockMovementImpl(clock, lastUpdate, live);
		result.id = id;
		result.idStockStatus = idStockStatus;
		result.idUserApp = idUserApp;
		result.idUserFo = idUserFo;
		result.quantity = quantity;
		result.quantityDelta = quantityDelta;
		result.quantityDeltaSyncPending = quantityDeltaSyncPending;
		result.movementType = movementType;
		result.userType = userType;
		result.date = date;
		result.datetime = datetime;
		result.note = note;
		result.cost = cost;
		return result;
	}


	/**
	 * Shared static SimpleDateFormat used by both buildWhere and mapRow. SimpleDateFormat keeps
	 * mutable state, so every use locks on this shared instance. Filter bounds
	 * are formatted with this same pattern so that text comparison on "datetime" matches the
	 * stored strings, e.g. "2020-01-02T03:04:05.006".
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
}
