/*
 * Writes customer authenticator binding entities to the customer_authenticator_binding SQLite
 * table. save inserts a row built from the entity's non-null properties. update combines values
 * for every selected field, with nulls written as NULL, and a WHERE clause built from the filter.
 * Exceptions thrown by the insert or update call itself are wrapped in DataAccessException.
 */
package app.salespoint.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.talrotix.binding.CustomerAuthenticatorBindingWriter;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.talrotix.entity.DAOCustomerAuthenticatorBinding;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import app.talrotix.filter.CustomerAuthenticatorBindingFilterData;

public final class SqliteCustomerAuthenticatorBindingWriter
implements CustomerAuthenticatorBindingWriter
{

	public static final String TAG = "SQLITE_MANAGE";

private static final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS", Locale.ENGLISH);

	/**
	 * The handle is fixed at construction, and both writes use it.
	 */
	public final SQLiteDatabase database;

	public  	SqliteCustomerAuthenticatorBindingWriter ( 
		SQLiteDatabase database) 
	{
		this.database = database;
	}

	/**
	 * Only non-null properties are put, so a null property is left out of the insert and the
	 * column takes the table's default.
	 */
	public static ContentValues toContentValues(DAOCustomerAuthenticatorBinding obj) {
		ContentValues contentValues = new ContentValues();
		if (obj.getId() != null) {
			contentValues.put("\"id\"", obj.getId());
		}
		if (obj.getIdCustomer() != null) {
			contentValues.put("\"idCustomer\"", obj.getIdCustomer());
		}
		if (obj.getIdAuthenticator() != null) {
			contentValues.put("\"idAuthenticator\"", obj.getIdAuthenticator());
		}
		if (obj.getClock() != null) {
			contentValues.put("\"clock\"", obj.getClock());
		}
		if (obj.getLastUpdate() != null) {
			// Truncating division keeps whole seconds: a Date at 1,500 ms is written as 1, and the
			// 500 ms are dropped.
			contentValues.put("\"lastUpdate\"", obj.getLastUpdate().getTime() / 1000);
		}
		if (obj.getLive() != null) {
			contentValues.put("\"live\"", obj.getLive());
		}
		return contentValues;
	}

	/**
	 * Inserts one row. The row id that insertWithOnConflict returns is discarded.
	 */
	@Override
	public final 	void save ( 
		DAOCustomerAuthenticatorBinding  obj) 
		throws DataAccessException 
	{
		
		System.currentTimeMillis();
	
		try {	
			ContentValues contentValues = toContentValues(obj);
			try {
					// CONFLICT_FAIL makes a constraint violation throw; the catch wraps that
					// exception in DataAccessException.
					database.insertWithOnConflict("customer_authenticator_binding", null, contentValues, SQLiteDatabase.CONFLICT_FAIL);
			} catch (Throwable e) {
				throw new DataAccessException(e);
			} 
		} 
		
		finally {
			if (Log.isLoggable(TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}
	}

	/**
	 * Unlike toContentValues, every selected field is written even when its property is null,
	 * which clears that column; unselected columns stay unchanged. Selecting only live on an
	 * entity whose live is null gives {"live": NULL}.
	 */
	public static ContentValues toUpdateContentValues(DAOCustomerAuthenticatorBinding obj, FieldSelection fields2) {
		ContentValues contentValues = new ContentValues();
		if (FieldSelections.isSelected("id", fields2)) {
			if (obj.getId() != null) {
				contentValues.put("\"id\"", obj.getId());
			}
			else {
				contentValues.putNull("\"id\"");
			}
		}
		if (FieldSelections.isSelected("idCustomer", fields2)) {
			if (obj.getIdCustomer() != null) {
				contentValues.put("\"idCustomer\"", obj.getIdCustomer());
			}
			else {
				contentValues.putNull("\"idCustomer\"");
			}
		}
		if (FieldSelections.isSelected("idAuthenticator", fields2)) {
			if (obj.getIdAuthenticator() != null) {
				contentValues.put("\"idAuthenticator\"", obj.getIdAuthenticator());
			}
			else {
				contentValues.putNull("\"idAuthenticator\"");
			}
		}
		if (FieldSelections.isSelected("clock", fields2)) {
			if (obj.getClock() != null) {
				contentValues.put("\"clock\"", obj.getClock());
			}
			else {
				contentValues.putNull("\"clock\"");
			}
		}
		if (FieldSelections.isSelected("lastUpdate", fields2)) {
			if (obj.getLastUpdate() != null) {
				contentValues.put("\"lastUpdate\"", obj.getLastUpdate().getTime() / 1000);
			}
			else {
				contentValues.putNull("\"lastUpdate\"");
			}
		}
		if (FieldSelections.isSelected("live", fields2)) {
			if (obj.getLive() != null) {
				contentValues.put("\"live\"", obj.getLive());
			}
			else {
				contentValues.putNull("\"live\"");
			}
		}
		return contentValues;
	}

	/**
	 * Builds the same conditions and argument order as the reader, but with unqualified column
	 * names because the update names a single table. A null or empty filter gives an empty
	 * selection, and updateWithOnConflict then changes every row.
	 */
	public static WhereClause buildWhereClause(CustomerAuthenticatorBindingFilterData filter) {
		String whereBuilder = "";
		List args = new LinkedList();
		boolean whereAdded = false;
		if (filter != null && ! filter.isEmpty()) {
			if (filter.ids != null) {
				// A non-null empty array emits 0=1, so the update matches no rows.
				if (filter.ids.length == 0) {
					whereBuilder = whereBuilder + "0=1";
				}
				else {
					whereBuilder = whereBuilder + "\"id\" IN (";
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
					whereBuilder = whereBuilder + "\"idCustomer\" IN (";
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
					whereBuilder = whereBuilder + "\"idAuthenticator\" IN (";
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
			if (filter.clockFrom != null) {
				if (whereAdded) {
					whereBuilder = whereBuilder + " AND ";
				}
				// As in the reader, clockFrom and clockAfter are both exclusive and clockTo is
				// inclusive.
				whereBuilder = whereBuilder + "\"clock\" > ?";
				args.add(String.valueOf(filter.clockFrom));
				whereAdded = true;
			}
			if (filter.clockAfter != null) {
				if (whereAdded) {
					whereBuilder = whereBuilder + " AND ";
				}
				whereBuilder = whereBuilder + "\"clock\" > ?";
				args.add(String.valueOf(filter.clockAfter));
				whereAdded = true;
			}
			if (filter.clockTo != null) {
				if (whereAdded) {
					whereBuilder = whereBuilder + " AND ";
				}
				whereBuilder = whereBuilder + "\"clock\" <= ?";
				args.add(String.valueOf(filter.clockTo));
				whereAdded = true;
			}
			if (filter.clock != null) {
				if (whereAdded) {
					whereBuilder = whereBuilder + " AND ";
				}
				whereBuilder = whereBuilder + "\"clock\" = ?";
				args.add(String.valueOf(filter.clock));
				whereAdded = true;
			}
			if (filter.live != null) {
				if (whereAdded) {
					whereBuilder = whereBuilder + " AND ";
				}
				whereBuilder = whereBuilder + "\"live\" = ?";
				BindArgs.addBooleanArg(filter.live, args);
			}
		}
		return new WhereClause(whereBuilder, args, 0);
	}

	
	/**
	 * Returns the number of rows updateWithOnConflict changed. If no field is selected the values
	 * are empty, which updateWithOnConflict rejects with an IllegalArgumentException; the catch
	 * wraps it in DataAccessException.
	 */
	public final Integer update ( 
		CustomerAuthenticatorBindingFilterData filter, 
		DAOCustomerAuthenticatorBinding obj, 
		FieldSelection fields2) 
		throws DataAccessException 
	{

		System.currentTimeMillis();
	
		try {
			Integer result;
			ContentValues contentValues = toUpdateContentValues(obj, fields2);
			WhereClause whereClause = buildWhereClause(filter);
			String where = whereClause.selection;
			List args = whereClause.args;
			String[] arg = new String[args.size()];
			arg = (String[]) args.toArray(arg);
			try {
					// CONFLICT_FAIL aborts the statement on a constraint violation, and the catch
					// below wraps the resulting exception.
					result = database.updateWithOnConflict("customer_authenticator_binding", contentValues, where, arg, SQLiteDatabase.CONFLICT_FAIL);
			} catch (Throwable e) {
				throw new DataAccessException(e);
			}
			return result;
	
		} finally {
			if (Log.isLoggable(TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}
	}

}
