/*
 * Reads customer authenticator binding rows from SQLite into DAOCustomerAuthenticatorBindingImpl
 * objects. retrieve assembles one query from three helpers that share tableName: selected fields
 * become qualified column names, the filter becomes a parameterised selection with matching args,
 * and the sort order becomes an ORDER BY string. It then walks the cursor and maps each row with
 * fromCursor. fromCursor must get the same field selection that was used for the columns, so that
 * it reads only columns that were actually fetched.
 */
package app.salespoint.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.talrotix.binding.SalesPointQuery;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.talrotix.entity.impl.DAOCustomerAuthenticatorBindingImpl;

import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import app.talrotix.filter.CustomerAuthenticatorBindingFilterData;

public final class SqliteCustomerAuthenticatorBindingReader
implements SalesPointQuery {

	public static final String TAG = "SQLITE_RETRIEVE";

private static final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS", Locale.ENGLISH);


	public    			SQLiteDatabase database = null;
	public    			String tableName = null;

	/**
	 * Fixes tableName to customer_authenticator_binding, which qualifies every column, sort and
	 * filter expression built below.
	 */
	public  	SqliteCustomerAuthenticatorBindingReader (
		SQLiteDatabase database) 
	{
		this.database = database;
		this.tableName = "customer_authenticator_binding";
	}

	/**
	 * The cursor must already be on a row and hold the columns that columnsFor returned for the
	 * same fields. id is always read because columnsFor always selects it. Every other property
	 * stays null when it is unselected or NULL in the row.
	 */
	public static DAOCustomerAuthenticatorBindingImpl fromCursor(final Cursor cursor, FieldSelection fields) {
		String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
		String idCustomer = null;
		// isSelected is tested first so that getColumnIndex is never asked for a column that was
		// not fetched; it would give -1.
		if (FieldSelections.isSelected("idCustomer", fields) && ! cursor.isNull(cursor.getColumnIndex("idCustomer"))) {
			idCustomer = cursor.getString(cursor.getColumnIndex("idCustomer"));
		}
		String idAuthenticator = null;
		if (FieldSelections.isSelected("idAuthenticator", fields) && ! cursor.isNull(cursor.getColumnIndex("idAuthenticator"))) {
			idAuthenticator = cursor.getString(cursor.getColumnIndex("idAuthenticator"));
		}
		Long clock = null;
		if (FieldSelections.isSelected("clock", fields) && ! cursor.isNull(cursor.getColumnIndex("clock"))) {
			clock = CursorLongs.getLong(cursor, "clock");
		}
		Date lastUpdate = null;
		if (FieldSelections.isSelected("lastUpdate", fields) && ! cursor.isNull(cursor.getColumnIndex("lastUpdate"))) {
			// The writer stores getTime() / 1000, so the column holds whole seconds. The value
			// read with scale 1000 becomes the Date's milliseconds.
			long value = CursorDates.getScaledLong(cursor, "lastUpdate", 1000);
			lastUpdate = new Date(value);
		}
		Boolean live = null;
		if (FieldSelections.isSelected("live", fields) && ! cursor.isNull(cursor.getColumnIndex("live"))) {
			// Any non-zero integer reads as true, and zero reads as false.
			live = cursor.getInt(cursor.getColumnIndex("live")) != 0;
		}
		DAOCustomerAuthenticatorBindingImpl obj = new DAOCustomerAuthenticatorBindingImpl(clock, lastUpdate, live);
		obj.setId(id);
		obj.setIdCustomer(idCustomer);
		obj.setIdAuthenticator(idAuthenticator);
		return obj;
	}

	/**
	 * Returns every matching row together with the row count. On an empty result, isAfterLast is
	 * already true after moveToFirst, which gives a count of 0 and an empty list.
	 */
	@Override 
	public final 	PagedResult retrieve (
		FieldSelection fields, 
		SortOrder sortOrder, 
		CustomerAuthenticatorBindingFilterData filter
	)
		throws DataAccessException 
	{
		System.currentTimeMillis();
	
		Cursor cursor = null;
		try {
			Integer count;
			// offset stays 0, so the recordsFound >= offset test admits every row and nothing is
			// skipped.
			Integer offset = 0;
			String[] columns = this.columnsFor(fields);
			WhereClause whereClause = this.buildWhereClause(filter);
			String where = whereClause.selection;
			List args = whereClause.args;
			String[] arg = new String[args.size()];
			arg = (String[]) args.toArray(arg);
			String orderBy = this.orderBy(sortOrder);
			String fromTable = this.tableName;
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				String.format("columns: %s", Arrays.toString(columns));
				String.format("where: %s", where);
				String.format("orderBy: %s", orderBy);
			}
				
			// Exceptions thrown by query itself sit outside the inner try and propagate unwrapped.
			cursor = database.query(fromTable, columns, where, arg, null, null, orderBy);
			// count is the full row count. It sizes the list and becomes the PagedResult total.
			count = cursor.getCount();
			cursor.moveToFirst();
			List results = new ArrayList(count);
			int recordsFound = 0;
			try {
				// Stops at the cursor's end or once count entities are held. With offset 0 both
				// limits meet, so 3 rows give 3 entities.
				while(! cursor.isAfterLast() && results.size() < count) {
					if (recordsFound >= offset) {
						results.add(SqliteCustomerAuthenticatorBindingReader.fromCursor(cursor, fields));
					}
					cursor.moveToNext();
					recordsFound++;
				}
				cursor.close();
				return new PagedResult(count, results);
			} catch (Throwable e) {
				throw new DataAccessException(e);
			}
			
		} finally {
			// Closes the cursor on every exit, including when query succeeded but mapping threw.
			if (cursor != null) {cursor.close();}
			if (Log.isLoggable(TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}
	}

	/**
	 * id always comes first; the other columns follow in this fixed order when selected. Selecting
	 * only clock gives customer_authenticator_binding."id" and
	 * customer_authenticator_binding."clock".
	 */
	public final String[] columnsFor(FieldSelection fields) {
		List results = new LinkedList();
		results.add(this.tableName + ".\"id\"");
		if (FieldSelections.isSelected("idCustomer", fields)) {
			results.add(this.tableName + ".\"idCustomer\"");
		}
		if (FieldSelections.isSelected("idAuthenticator", fields)) {
			results.add(this.tableName + ".\"idAuthenticator\"");
		}
		if (FieldSelections.isSelected("clock", fields)) {
			results.add(this.tableName + ".\"clock\"");
		}
		if (FieldSelections.isSelected("lastUpdate", fields)) {
			results.add(this.tableName + ".\"lastUpdate\"");
		}
		if (FieldSelections.isSelected("live", fields)) {
			results.add(this.tableName + ".\"live\"");
		}
		String[] columns = new String[results.size()];
		columns = (String[]) results.toArray(columns);
		return columns;
	}

	/**
	 * Follows SortOrder's key iteration order, and returns an empty string for a null or empty
	 * sortOrder. Only an Integer -1 adds DESC; any other value, a Long -1 included, leaves the
	 * column ascending. Keys clock (-1) then id (1) give customer_authenticator_binding."clock"
	 * DESC, customer_authenticator_binding."id".
	 */
	public final String orderBy(SortOrder sortOrder) {
		String orderBy = "";
		if (sortOrder != null && sortOrder.size() > 0) {
			boolean firstSortField = true;
			Iterator sortKeysIt = sortOrder.keySet().iterator();
			while(sortKeysIt.hasNext()) {
				String sortKey = (String) sortKeysIt.next();
				if (!firstSortField) {
					orderBy += ", ";
				}
				orderBy += (this.tableName + ".\"" + sortKey + "\"");
				if (sortOrder.get(sortKey) instanceof Integer && sortOrder.get(sortKey).equals(-1)) {
					orderBy += " DESC";
				}
				firstSortField = false;
			}
		}
		return orderBy;
	}

	/**
	 * ANDs one condition for each non-null filter part. Each value is appended to args in
	 * placeholder order, which keeps selection and args aligned. A null or empty filter yields an
	 * empty selection, so every row is returned. ids {"a","b"} plus live give
	 * customer_authenticator_binding."id" IN (?,?) AND customer_authenticator_binding."live" = ?.
	 */
	public final WhereClause buildWhereClause(CustomerAuthenticatorBindingFilterData filter) {
		String whereBuilder = "";
		List args = new LinkedList();
		boolean whereAdded = false;
		if (filter != null && ! filter.isEmpty()) {
			if (filter.ids != null) {
				// A non-null empty array means "match nothing", so 0=1 is emitted instead of an
				// empty IN ().
				if (filter.ids.length == 0) {
					whereBuilder = whereBuilder + "0=1";
				}
				else {
					whereBuilder = whereBuilder + this.tableName + ".\"id\" IN (";
					for (int i = 0; i < filter.ids.length; i++) {
						if (i > 0) {
							whereBuilder = whereBuilder + ",";
						}
						whereBuilder = whereBuilder + "?";
						args.add(filter.ids[i]);
					}
					
					whereBuilder = whereBuilder + ")";
				}
				whereAdded = true;
			}
			if (filter.idCustomers != null) {
				if (whereAdded) {
					whereBuilder = whereBuilder + " AND ";
				}
				if (filter.idCustomers.length == 0) {
					whereBuilder = whereBuilder + "0=1";
				}
				else {
					whereBuilder = whereBuilder + this.tableName + ".\"idCustomer\" IN (";
					for (int i = 0; i < filter.idCustomers.length; i++) {
						if (i > 0) {
							whereBuilder = whereBuilder + ",";
						}
						whereBuilder = whereBuilder + "?";
						args.add(filter.idCustomers[i]);
					}
					
					whereBuilder = whereBuilder + ")";
				}
				whereAdded = true;
			}
			if (filter.idAuthenticators != null) {
				if (whereAdded) {
					whereBuilder = whereBuilder + " AND ";
				}
				if (filter.idAuthenticators.length == 0) {
					whereBuilder = whereBuilder + "0=1";
				}
				else {
					whereBuilder = whereBuilder + this.tableName + ".\"idAuthenticator\" IN (";
					for (int i = 0; i < filter.idAuthenticators.length; i++) {
						if (i > 0) {
							whereBuilder = whereBuilder + ",";
						}
						whereBuilder = whereBuilder + "?";
						args.add(filter.idAuthenticators[i]);
					}
					
					whereBuilder = whereBuilder + ")";
				}
				whereAdded = true;
			}
			// clockFrom and clockAfter both produce a strict greater-than, so a row whose clock
			// equals either bound is excluded; clockTo is inclusive.
			if (filter.clockFrom != null) {
				if (whereAdded) {
					whereBuilder = whereBuilder + " AND ";
				}
				whereBuilder = whereBuilder + this.tableName + ".\"clock\" > ?";
				// Numbers are bound as decimal strings because the argument array is String[].
				args.add(String.valueOf(filter.clockFrom));
				whereAdded = true;
			}
			if (filter.clockAfter != null) {
				if (whereAdded) {
					whereBuilder = whereBuilder + " AND ";
				}
				whereBuilder = whereBuilder + this.tableName + ".\"clock\" > ?";
				args.add(String.valueOf(filter.clockAfter));
				whereAdded = true;
			}
			if (filter.clockTo != null) {
				if (whereAdded) {
					whereBuilder = whereBuilder + " AND ";
				}
				whereBuilder = whereBuilder + this.tableName + ".\"clock\" <= ?";
				args.add(String.valueOf(filter.clockTo));
				whereAdded = true;
			}
			if (filter.clock != null) {
				if (whereAdded) {
					whereBuilder = whereBuilder + " AND ";
				}
				whereBuilder = whereBuilder + this.tableName + ".\"clock\" = ?";
				args.add(String.valueOf(filter.clock));
				whereAdded = true;
			}
			if (filter.live != null) {
				if (whereAdded) {
					whereBuilder = whereBuilder + " AND ";
				}
				whereBuilder = whereBuilder + this.tableName + ".\"live\" = ?";
				// BindArgs.addBooleanArg puts the argument for this placeholder into args.
				BindArgs.addBooleanArg(filter.live, args);
			}
		}
		return new WhereClause(whereBuilder, args, 0);
	}

	/**
	 * Leaves database and tableName null. Both must be assigned before retrieve or the column
	 * helpers are used.
	 */
	public  	SqliteCustomerAuthenticatorBindingReader () 
	{
	}

}
