/*
 * Reads rows of the incoming_movement SQLite table into DAOIncomingMovementImpl objects. query
 * drives the whole path: columns turns the field selection into the projection, buildWhere turns a
 * PriceRangeFilter into a parameterised selection with matching bind arguments, and buildOrderBy
 * builds the ORDER BY text. fromCursor then maps each cursor row back using the same selection.
 * Because the projection and the mapping both consult the selection, a field left out of it comes
 * back null even when a value is stored. The static dateFormat is shared by every instance.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import db.MovementReader;
import app.db.filter.PriceRangeFilter;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOIncomingMovementType;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOIncomingMovementImpl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Holds only the database handle; each query call opens and closes its own cursor.
 */
public final class IncomingMovementReader extends Object implements MovementReader {

	public static final String TAG = "SQLITE_RETRIEVE";
	/**
	 * Text layout of the datetime column, with millisecond precision and no zone; it must match
	 * the writer's pattern exactly, or parsing fails and datetime reads as null.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	public final SQLiteDatabase database;

	public IncomingMovementReader(final SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * Builds one entity from the cursor's current row, which the caller must already have
	 * positioned. id is read whatever the selection says, since columns always projects it; every
	 * other field is read only when it is selected and non-NULL, and is otherwise left null. Some
	 * parsing is strict: non-numeric quantity text makes new BigDecimal throw, and an unknown
	 * movementType name makes valueOf throw IllegalArgumentException. Inside query both surface as
	 * DataAccessException.
	 */
	public static DAOIncomingMovementImpl fromCursor(final Cursor cursor, final FieldSelection selection) {
		final String id = (!cursor.isNull(cursor.getColumnIndex("id")) ? cursor.getString(cursor.getColumnIndex("id")) : null);
		final String idStockStatus = (FieldSelections.contains("idStockStatus", selection) && !cursor.isNull(cursor.getColumnIndex("idStockStatus")) ? cursor.getString(cursor.getColumnIndex("idStockStatus")) : null);
		final String idOrderIncomingMovement = (FieldSelections.contains("idOrderIncomingMovement", selection) && !cursor.isNull(cursor.getColumnIndex("idOrderIncomingMovement")) ? cursor.getString(cursor.getColumnIndex("idOrderIncomingMovement")) : null);
		final BigDecimal quantity = (FieldSelections.contains("quantity", selection) && !cursor.isNull(cursor.getColumnIndex("quantity")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("quantity"))) : null);
		final BigDecimal quantityDelta = (FieldSelections.contains("quantityDelta", selection) && !cursor.isNull(cursor.getColumnIndex("quantityDelta")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("quantityDelta"))) : null);
		final BigDecimal quantityDeltaSyncPending = (FieldSelections.contains("quantityDeltaSyncPending", selection) && !cursor.isNull(cursor.getColumnIndex("quantityDeltaSyncPending")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("quantityDeltaSyncPending"))) : null);
		final DAOIncomingMovementType movementType = (FieldSelections.contains("movementType", selection) && !cursor.isNull(cursor.getColumnIndex("movementType")) ? DAOIncomingMovementType.valueOf(cursor.getString(cursor.getColumnIndex("movementType"))) : null);
		// date and lastUpdate are read with a scale of 1000, which pairs with the writer storing
		// them as getTime()/1000 seconds.
		final Date date = (FieldSelections.contains("date", selection) && !cursor.isNull(cursor.getColumnIndex("date")) ? new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "date", 1000L)) : null);
		Date datetime = null;
		// Malformed datetime text is swallowed and yields null, so one bad value does not fail the
		// whole row.
		if (FieldSelections.contains("datetime", selection) && !cursor.isNull(cursor.getColumnIndex("datetime"))) {
			try {
				datetime = dateFormat.parse(cursor.getString(cursor.getColumnIndex("datetime")));
			} catch (final ParseException e) {
				datetime = null;
			}
		}
		final Long clock = (FieldSelections.contains("clock", selection) && !cursor.isNull(cursor.getColumnIndex("clock")) ? android.support.v4.media.CursorLongs.getLong(cursor, "clock") : null);
		final Date lastUpdate = (FieldSelections.contains("lastUpdate", selection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null);
		// 0 reads as false and any other integer as true.
		final Boolean live = (FieldSelections.contains("live", selection) && !cursor.isNull(cursor.getColumnIndex("live")) ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null);

		// clock, lastUpdate and live go through the constructor; the other fields are assigned
		// directly afterwards.
		DAOIncomingMovementImpl outobj = new DAOIncomingMovementImpl(
				clock,
				lastUpdate,
				live
		);
		outobj.id = id;
		outobj.idStockStatus = idStockStatus;
		outobj.idOrderIncomingMovement = idOrderIncomingMovement;
		outobj.quantity = quantity;
		outobj.quantityDelta = quantityDelta;
		outobj.quantityDeltaSyncPending = quantityDeltaSyncPending;
		outobj.movementType = movementType;
		outobj.date = date;
		outobj.datetime = datetime;
		return outobj;
	}

	/**
	 * Builds the projection in a fixed order, with each name table-qualified and double-quoted. id
	 * is never filtered by the selection, and each other column is added only when selected, so
	 * fromCursor's lookups by name find exactly the columns it reads.
	 */
	public final String[] columns(final FieldSelection selection) {
		final List<String> columns = l_2.columnListOf("incoming_movement.\"id\"");
		if (FieldSelections.contains("idStockStatus", selection)) {
			columns.add("incoming_movement.\"idStockStatus\"");
		}
		if (FieldSelections.contains("idOrderIncomingMovement", selection)) {
			columns.add("incoming_movement.\"idOrderIncomingMovement\"");
		}
		if (FieldSelections.contains("quantity", selection)) {
			columns.add("incoming_movement.\"quantity\"");
		}
		if (FieldSelections.contains("quantityDelta", selection)) {
			columns.add("incoming_movement.\"quantityDelta\"");
		}
		if (FieldSelections.contains("quantityDeltaSyncPending", selection)) {
			columns.add("incoming_movement.\"quantityDeltaSyncPending\"");
		}
		if (FieldSelections.contains("movementType", selection)) {
			columns.add("incoming_movement.\"movementType\"");
		}
		if (FieldSelections.contains("date", selection)) {
			columns.add("incoming_movement.\"date\"");
		}
		if (FieldSelections.contains("datetime", selection)) {
			columns.add("incoming_movement.\"datetime\"");
		}
		if (FieldSelections.contains("clock", selection)) {
			columns.add("incoming_movement.\"clock\"");
		}
		if (FieldSelections.contains("lastUpdate", selection)) {
			columns.add("incoming_movement.\"lastUpdate\"");
		}
		if (FieldSelections.contains("live", selection)) {
			columns.add("incoming_movement.\"live\"");
		}
		return columns.toArray(new String[columns.size()]);
	}

	/**
	 * Returns an empty string when order is null or empty. Keys are emitted in the map's iteration
	 * order, quoted but not checked. Example: clock=-1 followed by id=1 gives
	 * incoming_movement."clock" DESC, incoming_movement."id".
	 */
	public final String buildOrderBy(final SortOrder order) {
		String orderBy = "";
		if (order != null && order.size() > 0) {
			boolean first = true;
			for (final String key : order.keySet()) {
				if (!first) {
					orderBy = l_2.concat(orderBy, ", ");
				}
				orderBy = android.support.v4.media.a_2.concat(orderBy, "incoming_movement.\"", key, "\"");
				// a value of -1 sorts the column descending
				if (order.get(key) instanceof Integer && order.get(key).equals(-1)) {
					// Only an Integer -1 adds DESC; any other value, including a Long -1, leaves
					// the column ascending.
					orderBy = l_2.concat(orderBy, " DESC");
				}
				first = false;
			}
		}
		return orderBy;
	}

	/**
	 * Placeholders are appended in the same order their arguments enter the list: ids first, then
	 * from, to and amount. This is what lets SQLite bind them by position. Example: ids {a,b} with
	 * from 5 gives incoming_movement."id" IN (?,?) AND incoming_movement."clock" > ? and args a,
	 * b, 5. A null filter, or one with all four fields null, yields an empty selection and no
	 * args.
	 */
	public final WhereClause buildWhere(final PriceRangeFilter filter) {
		String where = "";
		final LinkedList<String> ids = new LinkedList<>();
		if (filter != null && (filter.ids != null || filter.from != null || filter.to != null || filter.amount != null)) {
			boolean w = false;
			if (filter.ids != null) {
				if (filter.ids.length == 0) {
					// an empty id list matches no row
					where = "0=1";
				} else {
					where = "incoming_movement.\"id\" IN (";
					// the step adds the current id to the arguments and advances the index
					for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], ids, i, 1)) {
						if (i > 0) {
							where = l_2.concat(where, ",");
						}
						where = l_2.concat(where, "?");
					}
					where = l_2.concat(where, ")");
				}
				// Set even in the 0=1 case, so any later condition is still joined with AND and
				// the clause stays false.
				w = true;
			}
			// from is exclusive and to is inclusive; from 5 with to 9 keeps clock values greater
			// than 5 up to and including 9.
			if (filter.from != null) {
				if (w) {
					where = l_2.concat(where, " AND ");
				}
				where = l_2.concat(where, "incoming_movement.\"clock\" > ?");
				ids.add(String.valueOf(filter.from));
				w = true;
			}
			if (filter.to != null) {
				if (w) {
					where = l_2.concat(where, " AND ");
				}
				where = l_2.concat(where, "incoming_movement.\"clock\" <= ?");
				ids.add(String.valueOf(filter.to));
				w = true;
			}
			// Matches rows whose quantityDeltaSyncPending differs from amount. Under SQL rules, a
			// NULL column makes <> unknown, so such rows are not matched.
			if (filter.amount != null) {
				if (w) {
					where = l_2.concat(where, " AND ");
				}
				where = l_2.concat(where, "incoming_movement.\"quantityDeltaSyncPending\" <> ?");
				// toPlainString avoids exponent notation (1E+3 is sent as 1000), matching how the
				// writer stores decimals.
				ids.add(String.valueOf(filter.amount.toPlainString()));
			}
		}
		return new WhereClause(where, ids, 0);
	}

    @Override
    public final PagedResult query(final FieldSelection selection, final SortOrder order,
                                   final PriceRangeFilter filter) throws DataAccessException {
	    // elapsed time is measured but not reported
	    System.currentTimeMillis();
	    Cursor cursor = null;
	    try {
		    // rows before this position are skipped
		    final Integer offset = 0;
		    final String[] columns = columns(selection);
            final WhereClause where = buildWhere(filter);
            final String orderBy = buildOrderBy(order);
		    if (Log.isLoggable(TAG, Log.DEBUG)) {
			    String.format("columns: %s", Arrays.toString(columns));
			    String.format("where: %s", where.selection);
			    String.format("orderBy: %s", orderBy);
		    }
		    // Runs with no GROUP BY or HAVING; the bind args are copied into an array in list
		    // order, which keeps them aligned with the placeholders.
		    cursor = this.database.query("incoming_movement", columns, where.selection, where.args.toArray(new String[where.args.size()]), null, null, orderBy);
		    // The full row count is taken first; with offset 0 and count equal to total, every
		    // matched row is returned.
		    final int total = cursor.getCount();
            cursor.moveToFirst();
		    final Integer count = total;
		    final List<DAOIncomingMovementImpl> items = new ArrayList<>(count);
		    try {
			    int i = 0;
			    // Reads rows in cursor order and stops at the end of the cursor or once count
			    // items are collected.
			    while (!cursor.isAfterLast() && items.size() < count) {
				    if (i >= offset) {
					    items.add(fromCursor(cursor, selection));
				    }
				    i++;
                    cursor.moveToNext();
			    }
			    cursor.close();
                return new PagedResult(total, items);
		    } catch (final Throwable e) {
			    throw new DataAccessException(e);
		    }
	    } finally {
        	// Closes the cursor on every path, including when the query or the mapping throws.
        	if (cursor != null) {
			    cursor.close();
		    }
		    if (Log.isLoggable(TAG, Log.INFO)) {
			    System.currentTimeMillis();
		    }
        }
	}
}
