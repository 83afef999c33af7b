/*
 * Reads order summary rows from the table_order_summary SQLite table and turns each into a
 * DAOOrderSummaryImpl. query() drives the work: columns() picks the projection from the
 * FieldSelection, buildWhere() turns the filter into a selection with '?' placeholders plus a
 * matching argument list, and orderBy() turns the SortOrder into the sort clause. After the
 * database query, readSummary() maps each cursor row and must get the same FieldSelection, so that
 * it reads only columns the projection contains. The result pairs the cursor's row count with the
 * mapped list.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;

import app.dao.OrderSummaryRepository;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOOrderSummaryImpl;

import paging.PagedResult;
import filters.OrderSummaryFilter2;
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

public final class OrderSummaryQuery implements OrderSummaryRepository {

	public static final String TAG = "SQLITE_RETRIEVE";

	/**
	 * SimpleDateFormat keeps parse state, so parsing through this shared static instance is
	 * synchronized on it.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
	/**
	 * Used by query() for every call; only the cursors obtained from it are closed here, never the
	 * database itself.
	 */
	public final SQLiteDatabase database;
	
	public OrderSummaryQuery(SQLiteDatabase database) {
		this.database = database;
	}
	
	// unparsable dates are read as null
	private static Date readDate(Cursor cursor, String column) {
		// Callers check the column for SQL NULL first, because a null string would make parse
		// throw NullPointerException, which this catch does not handle. DateFormat.parse(String)
		// reads from the start of the text and ignores anything after a match.
		String value = cursor.getString(cursor.getColumnIndex(column));
		try {
			synchronized (dateFormat) {
				return dateFormat.parse(value);
			}
		} catch (ParseException e) {
			return null;
		}
	}
	
	/**
	 * Maps the current cursor row without moving the cursor. id is read whenever it is non-null,
	 * since columns() always projects it; every other field is read only when selected and
	 * non-null, and otherwise stays null, so a null field can mean either not selected or stored
	 * as NULL. The FieldSelection must match the one given to columns(), or a selected column may
	 * be missing from the cursor and getColumnIndex returns -1.
	 */
	public static DAOOrderSummaryImpl readSummary(Cursor cursor, FieldSelection fields) {
		String id = !cursor.isNull(cursor.getColumnIndex("id")) ? cursor.getString(cursor.getColumnIndex("id")) : null;
		Date openingTime = FieldSelections.isSelected("openingTime", fields) && !cursor.isNull(cursor.getColumnIndex("openingTime")) ? readDate(cursor, "openingTime") : null;
		Date closingTime = FieldSelections.isSelected("closingTime", fields) && !cursor.isNull(cursor.getColumnIndex("closingTime")) ? readDate(cursor, "closingTime") : null;
		Integer covers = FieldSelections.isSelected("covers", fields) && !cursor.isNull(cursor.getColumnIndex("covers")) ? CursorLongs.getInt(cursor, "covers") : null;
		String idTable = FieldSelections.isSelected("idTable", fields) && !cursor.isNull(cursor.getColumnIndex("idTable")) ? cursor.getString(cursor.getColumnIndex("idTable")) : null;
		String idOpenerUser = FieldSelections.isSelected("idOpenerUser", fields) && !cursor.isNull(cursor.getColumnIndex("idOpenerUser")) ? cursor.getString(cursor.getColumnIndex("idOpenerUser")) : null;
		String idCoverCharge = FieldSelections.isSelected("idCoverCharge", fields) && !cursor.isNull(cursor.getColumnIndex("idCoverCharge")) ? cursor.getString(cursor.getColumnIndex("idCoverCharge")) : null;
		String idCoverChargeBillItem = FieldSelections.isSelected("idCoverChargeBillItem", fields) && !cursor.isNull(cursor.getColumnIndex("idCoverChargeBillItem")) ? cursor.getString(cursor.getColumnIndex("idCoverChargeBillItem")) : null;
		// amount is read as text and parsed by BigDecimal rather than read as a double; text that
		// is not a valid number throws NumberFormatException, which query() wraps in
		// DataAccessException.
		BigDecimal amount = FieldSelections.isSelected("amount", fields) && !cursor.isNull(cursor.getColumnIndex("amount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("amount"))) : null;
		Long idDevice = FieldSelections.isSelected("idDevice", fields) && !cursor.isNull(cursor.getColumnIndex("idDevice")) ? CursorLongs.getLong(cursor, "idDevice") : null;
		String code = FieldSelections.isSelected("code", fields) && !cursor.isNull(cursor.getColumnIndex("code")) ? cursor.getString(cursor.getColumnIndex("code")) : null;
		String idReservation = FieldSelections.isSelected("idReservation", fields) && !cursor.isNull(cursor.getColumnIndex("idReservation")) ? cursor.getString(cursor.getColumnIndex("idReservation")) : null;

		
		Long clock = FieldSelections.isSelected("clock", fields) && ! cursor.isNull(cursor.getColumnIndex("clock")) ? CursorLongs.getLong(cursor, "clock") : null;
		// new Date(long) takes milliseconds since the epoch, so the value read from the column
		// with the factor 1000L must be in milliseconds.
		Date lastUpdate = FieldSelections.isSelected("lastUpdate", fields) && ! cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
		// live is stored as an integer: any non-zero value reads as true, and 0 reads as false.
		Boolean live = FieldSelections.isSelected("live", fields) && ! cursor.isNull(cursor.getColumnIndex("live")) ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;
		
		DAOOrderSummaryImpl summary = new DAOOrderSummaryImpl(clock, lastUpdate, live);
		summary.id = id;
		summary.openingTime = openingTime;
		summary.closingTime = closingTime;
		summary.covers = covers;
		summary.idTable = idTable;
		summary.idOpenerUser = idOpenerUser;
		summary.idCoverCharge = idCoverCharge;
		summary.idCoverChargeBillItem = idCoverChargeBillItem;
		summary.amount = amount;
		summary.idDevice = idDevice;
		summary.code = code;
		summary.idReservation = idReservation;


		return summary;
	}
	
	/**
	 * Every name is qualified by the table and quoted. id is always first, so readSummary can read
	 * it for any selection; each other column is added only when selected, in this fixed order,
	 * whatever the order of the selection. Example: a selection of covers and amount yields id,
	 * covers, amount.
	 */
	public final String[] columns(FieldSelection fields) {
		List<String> columns = l_2.columnListOf("table_order_summary.\"id\"");
		if(FieldSelections.isSelected("openingTime", fields)) {
			columns.add("table_order_summary.\"openingTime\"");
		}
		
		if(FieldSelections.isSelected("closingTime", fields)) {
			columns.add("table_order_summary.\"closingTime\"");
		}
		
		if(FieldSelections.isSelected("covers", fields)) {
			columns.add("table_order_summary.\"covers\"");
		}
		
		if(FieldSelections.isSelected("idTable", fields)) {
			columns.add("table_order_summary.\"idTable\"");
		}
		
		if(FieldSelections.isSelected("idOpenerUser", fields)) {
			columns.add("table_order_summary.\"idOpenerUser\"");
		}
		
		if(FieldSelections.isSelected("idCoverCharge", fields)) {
			columns.add("table_order_summary.\"idCoverCharge\"");
		}
		
		if(FieldSelections.isSelected("idCoverChargeBillItem", fields)) {
			columns.add("table_order_summary.\"idCoverChargeBillItem\"");
		}
		
		if(FieldSelections.isSelected("amount", fields)) {
			columns.add("table_order_summary.\"amount\"");
		}
		
		if(FieldSelections.isSelected("idDevice", fields)) {
			columns.add("table_order_summary.\"idDevice\"");
		}
		
		if(FieldSelections.isSelected("code", fields)) {
			columns.add("table_order_summary.\"code\"");
		}
		
		if(FieldSelections.isSelected("idReservation", fields)) {
			columns.add("table_order_summary.\"idReservation\"");
		}
		
		if(FieldSelections.isSelected("clock", fields)) {
			columns.add("table_order_summary.\"clock\"");
		}
		if(FieldSelections.isSelected("lastUpdate", fields)) {
			columns.add("table_order_summary.\"lastUpdate\"");
		}
		if(FieldSelections.isSelected("live", fields)) {
			columns.add("table_order_summary.\"live\"");
		}
		
		return columns.toArray(new String[columns.size()]);
	}
		
	/**
	 * Keys are taken in the order keySet iterates, and that order sets the sort priority. Each key
	 * is quoted after the table name without checking it against the projected columns. DESC is
	 * added only when the value is an Integer equal to -1; any other value, including a Long -1 or
	 * an Integer 1, leaves SQL's default ascending order. A null or empty sortOrder yields an
	 * empty string.
	 */
	public final String orderBy(SortOrder sortOrder) {
		String orderBy = "";
		boolean first = true;
		if(sortOrder != null && sortOrder.size() > 0) {
			for(String sortKey : sortOrder.keySet()) {
				if(! first) {
					orderBy = l_2.concat(orderBy, ", ");
				}
				orderBy = a_2.concat(orderBy, "table_order_summary.\"", sortKey, "\"");
				if(sortOrder.get(sortKey) instanceof Integer) {
					orderBy = sortOrder.get(sortKey).equals(-1) 
							? l_2.concat(orderBy, " DESC")
							: orderBy; 
				} 
				first = false;
			}
		}

		return orderBy;
	}
	
	/**
	 * The argument list stays in step with the '?' placeholders, one to one. A null array adds no
	 * condition, an empty array adds the always-false 0=1 so no rows match, and each condition is
	 * joined to the previous ones with AND. Example: ids {"a","b"} and covers {4} give two
	 * placeholders in the id IN list, then one in the covers IN list, with arguments
	 * ["a","b","4"]. A null filter, or one whose isEmpty() is true, adds no condition.
	 */
	public final WhereClause buildWhere(OrderSummaryFilter2 filter) {
		List<String> whereArguments = new LinkedList<String>();
		boolean addANDOperator = false;
        String where = "";
		if(filter != null && ! filter.isEmpty()) {
			
            if(filter.ids != null) {
                if (filter.ids.length == 0) {
                    where = l_2.concat(where, "0=1"); // no match
                } else {
                    where = l_2.concat(where, "table_order_summary.\"id\" IN (");
                    for (int index = 0; index < filter.ids.length; ++index) {
                        where = index > 0 ? l_2.concat(where, ",") : where;
                        where = l_2.concat(where, "?");
                        whereArguments.add(filter.ids[index]);
                    }

                    where = l_2.concat(where, ")");
                }
                // The flag is set after either branch, so a later condition is joined with AND
                // even after 0=1.
                addANDOperator = true;
            }

			if(filter.covers != null) {
				
				if(addANDOperator) {
					 where = l_2.concat(where, " AND ");
				}
				
				if(filter.covers.length == 0) {
                    where = l_2.concat(where, "0=1"); // no match
                } else {
                    where = l_2.concat(where, "table_order_summary.\"covers\" IN (");
                    for(int index = 0; index < filter.covers.length; ++ index) {
                        where = index > 0 ? l_2.concat(where, ",") : where;
                        where = l_2.concat(where, "?");
                        // Numbers are bound as their String.valueOf text, because the argument
                        // list holds only strings.
                        whereArguments.add(String.valueOf(filter.covers[index]));
                    }

                    where = l_2.concat(where, ")");
				}
                addANDOperator = true;
			}

			if(filter.idTables != null) {

				if(addANDOperator) {
					where = l_2.concat(where, " AND ");
				}

				if(filter.idTables.length == 0) {
					where = l_2.concat(where, "0=1"); // no match
				} else {
					where = l_2.concat(where, "table_order_summary.\"idTable\" IN (");
					for(int index = 0; index < filter.idTables.length; ++ index) {
						where = index > 0 ? l_2.concat(where, ",") : where;
						where = l_2.concat(where, "?");
						whereArguments.add(filter.idTables[index]);
					}

					where = l_2.concat(where, ")");
				}
				addANDOperator = true;
			}

			if(filter.idOpenerUsers != null) {

				if(addANDOperator) {
					where = l_2.concat(where, " AND ");
				}

				if(filter.idOpenerUsers.length == 0) {
					where = l_2.concat(where, "0=1"); // no match
				} else {
					where = l_2.concat(where, "table_order_summary.\"idOpenerUser\" IN (");
					for(int index = 0; index < filter.idOpenerUsers.length; ++ index) {
						where = index > 0 ? l_2.concat(where, ",") : where;
						where = l_2.concat(where, "?");
						whereArguments.add(filter.idOpenerUsers[index]);
					}

					where = l_2.concat(where, ")");
				}
				addANDOperator = true;
			}
			
			// minClock and sinceClock each add their own clock > ? condition. When both are set,
			// both are kept, so the larger of the two bounds decides.
			if(filter.minClock != null) {
				if(addANDOperator) {
					where = l_2.concat(where, " AND ");
				}
				
				where = l_2.concat(where, "table_order_summary.\"clock\" > ?");
				whereArguments.add(String.valueOf(filter.minClock));
				
				addANDOperator = true;
			}
			
			if(filter.sinceClock != null) {
				if(addANDOperator) {
					where = l_2.concat(where, " AND ");
				}
				
				where = l_2.concat(where, "table_order_summary.\"clock\" > ?");
				whereArguments.add(String.valueOf(filter.sinceClock));
				
				addANDOperator = true;
			}
			
			// Example: minClock 10 with maxClock 20 keeps clocks above 10 and up to 20, because
			// the lower bound is exclusive and this upper bound is inclusive.
			if(filter.maxClock != null) {
				if(addANDOperator) {
					where = l_2.concat(where, " AND ");
				}
				
				where = l_2.concat(where, "table_order_summary.\"clock\" <= ?");
				whereArguments.add(String.valueOf(filter.maxClock));
				
				addANDOperator = true;
			}
			
			if(filter.clock != null) {
				if(addANDOperator) {
					where = l_2.concat(where, " AND ");
				}
				
				where = l_2.concat(where, "table_order_summary.\"clock\" = ?");
				whereArguments.add(String.valueOf(filter.clock));
				
				addANDOperator = true;
			}
			
			// live is the last condition, so nothing reads addANDOperator after it.
			if(filter.live != null) {
				if(addANDOperator) {
					where = l_2.concat(where, " AND ");
				}

				where = l_2.concat(where, "table_order_summary.\"live\" = ?");
				BindArgs.addBooleanArg(filter.live, whereArguments);
			}
						
		}
		
		
		return new WhereClause(where, whereArguments, 0);
	}
	
	/**
	 * Errors while building the clauses or running the query are rethrown unchanged; errors while
	 * reading rows, such as a malformed amount, are wrapped in DataAccessException. The finally
	 * block closes the cursor on every path, including after the close inside the try.
	 */
	@Override
	public final PagedResult query(FieldSelection fields, SortOrder sortOrder, OrderSummaryFilter2 filter) throws DataAccessException {
		System.currentTimeMillis();
		Cursor cursor = null;
		try {
			String[] columns = columns(fields);
			WhereClause where = buildWhere(filter);
			String whereClause = where.selection;
			List<String> whereArgs = where.args;
			String[] args = whereArgs.toArray(new String[whereArgs.size()]);
			String orderBy = orderBy(sortOrder);

			if(Log.isLoggable(TAG, Log.DEBUG)) {
				String.format("columns: %s", Arrays.toString(columns));
				String.format("where: %s", whereClause);
				String.format("orderBy: %s", orderBy);
			}
			cursor = database.query("table_order_summary", columns, whereClause, args, null, null, orderBy);
			// totalCount both sizes the list and bounds the loop. With zero rows the check
			// results.size() < totalCount is false from the start, so an empty list is returned.
			Integer totalCount = cursor.getCount();
			Integer index = 0;
			Integer skip = 0;
			cursor.moveToFirst();
			List<DAOOrderSummaryImpl> results = new ArrayList<DAOOrderSummaryImpl>(totalCount);
			try {
				while(!cursor.isAfterLast() && results.size() < totalCount) {
					if(index >= skip) {
						DAOOrderSummaryImpl summary = readSummary(cursor, fields);
						results.add(summary);
					}
					++ index;
					cursor.moveToNext();
				}
				cursor.close();

				return new PagedResult(totalCount, results);
			} catch(Throwable t) {
				throw new DataAccessException(t);
			}
		}
		catch(Throwable t) {
			throw t;
		} finally {
			if(cursor != null)
				cursor.close();
			if(Log.isLoggable(TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}
	}
	
}
