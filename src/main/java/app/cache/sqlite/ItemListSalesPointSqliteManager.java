/*
 * Turns item-list sales-point entities and filters into what an Android SQLiteDatabase update
 * needs, then runs that update. toContentValues and toNullableContentValues map entity fields to
 * quoted column names and store lastUpdate as whole seconds. buildWhere turns a filter into a
 * parameterised selection whose bind arguments follow the placeholders in order. update combines
 * toNullableContentValues with buildWhere and passes both to updateWithOnConflict on the
 * instance's database and tableName.
 */
package app.cache.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.app.dal.listini.entity.impl.DAOItemListSalesPointImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import model.ItemListSalesPointFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;

public final class ItemListSalesPointSqliteManager {

	public static final String TAG = "SQLITE_MANAGE";
	/**
	 * Both public fields are assigned from outside and dereferenced by update, so they must be set
	 * before update is called.
	 */
	public SQLiteDatabase database;
	public String tableName;
	private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	/**
	 * Only non-null fields are included, so a null value leaves its column out of the
	 * ContentValues instead of writing NULL. lastUpdate is divided by 1000, so a time of
	 * 1,700,000,000,123 ms is stored as 1,700,000,000.
	 */
	public static ContentValues toContentValues(DAOItemListSalesPointImpl item) {
		ContentValues contentValues = new ContentValues();
		if (item.id != null)
			contentValues.put("\"id\"", item.id);
		if (item.idItemList != null)
			contentValues.put("\"idItemList\"", item.idItemList);
		if (item.getClock() != null)
			contentValues.put("\"clock\"", item.getClock());
		if (item.getLastUpdate() != null)
			contentValues.put("\"lastUpdate\"", item.getLastUpdate().getTime()/1000);
		if (item.getLive() != null)
			contentValues.put("\"live\"", item.getLive());
		return contentValues;
	}

	/**
	 * Unlike toContentValues, every field that FieldSelections reports as selected is put in: a
	 * null value becomes an explicit NULL, so an update through these values clears that column
	 * instead of leaving it unchanged.
	 */
	public static ContentValues toNullableContentValues(DAOItemListSalesPointImpl item) {
		ContentValues contentValues = new ContentValues();
		if (FieldSelections.isSelected("id", null)) {
			if (item.id != null)
				contentValues.put("\"id\"", item.id);
			else
				contentValues.putNull("\"id\"");
		}
		if (FieldSelections.isSelected("idItemList", null)) {
			if (item.idItemList != null)
				contentValues.put("\"idItemList\"", item.idItemList);
			else
				contentValues.putNull("\"idItemList\"");
		}
		if (FieldSelections.isSelected("clock", null)) {
			if (item.getClock() != null)
				contentValues.put("\"clock\"", item.getClock());
			else
				contentValues.putNull("\"clock\"");
		}
		if (FieldSelections.isSelected("lastUpdate", null)) {
			if (item.getLastUpdate() != null)
				contentValues.put("\"lastUpdate\"", item.getLastUpdate().getTime()/1000);
			else
				contentValues.putNull("\"lastUpdate\"");
		}
		if (FieldSelections.isSelected("live", null)) {
			if (item.getLive() != null)
				contentValues.put("\"live\"", item.getLive());
			else
				contentValues.putNull("\"live\"");
		}
		return contentValues;
	}

	/**
	 * Builds the selection left to right, joining each present condition with AND, and adds the
	 * bind arguments in the same order as their placeholders. For ids {"a","b"} plus live, the
	 * result is "id" IN (?,?) AND "live" = ? with the arguments a, b and the live value. isEmpty
	 * is called on the filter directly, so it must not be null. An empty filter gives an empty
	 * selection and no arguments.
	 */
	public static WhereClause buildWhere(ItemListSalesPointFilter2 filter) {
		String whereClause = "";
		List<String> argsList = new LinkedList<>();
		if (!filter.isEmpty()) {
			boolean where = false;
			if (filter.ids != null) {
				// An empty id array gives the always-false 0=1, so no row matches and the SQL
				// avoids an invalid IN ().
				if (filter.ids.length == 0) {
					whereClause += "0=1";
				} else {
					whereClause += "\"id\" IN (";
					for (int i = 0; i < filter.ids.length; i++) {
						if (i > 0)
							whereClause += ",";
						whereClause += "?";
						argsList.add(filter.ids[i]);

					}
					whereClause += ")";
				}
				where = true;
			}
			if (filter.itemListIds != null) {
				if (where)
					whereClause += " AND ";
				if (filter.itemListIds.length == 0)
					whereClause += "0=1";
				else {
					whereClause += "\"idItemList\" IN (";
					for (int j = 0; j < filter.itemListIds.length; j++) {
						if (j > 0)
							whereClause += ",";
						whereClause += "?";
						argsList.add(filter.itemListIds[j]);

					}
					whereClause += ")";
				}
				where = true;
			}
			if (filter.timestamp != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "\"lastUpdate\" = ?";
				where = true;
				// Passes 1000, the same factor by which lastUpdate is divided when it is written.
				com.google.android.material.datepicker.DateArgs.addScaled(filter.timestamp, 1000L, argsList);
			}
			if (filter.live != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "\"live\" = ?";
				where = true;
				BindArgs.addBooleanArg(filter.live, argsList);
			}
			if (filter.clockAfter != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "\"clock\" > ?";
				where = true;
				argsList.add(String.valueOf(filter.clockAfter));
			}
			if (filter.clockSince != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "\"clock\" > ?";
				where = true;
				argsList.add(String.valueOf(filter.clockSince));
			}
			if (filter.clockUntil != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "\"clock\" <= ?";
				where = true;
				argsList.add(String.valueOf(filter.clockUntil));
			}
			// where is not set here, which is harmless only while this stays the last condition; a
			// condition added after it would then miss its AND.
			if (filter.clock != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "\"clock\" = ?";
				argsList.add(String.valueOf(filter.clock));
			}
		}

		return new WhereClause(whereClause, argsList, 0);
	}

	/**
	 * Applies the selected fields of item to the rows of tableName that match filter, writing
	 * nulls as NULL, and returns the number of affected rows. Under CONFLICT_FAIL a constraint
	 * violation aborts the statement with an exception. That exception, like any other failure of
	 * the database call, is rethrown as DataAccessException.
	 */
	public Integer update(ItemListSalesPointFilter2 filter,DAOItemListSalesPointImpl item) throws DataAccessException {
		System.currentTimeMillis();
		try {
			ContentValues contentValues = toNullableContentValues(item);
			WhereClause whereClause = buildWhere(filter);
			String where = whereClause.selection;
			String[] argss = whereClause.args.toArray(new String[whereClause.args.size()]);
			try {
				return database.updateWithOnConflict(tableName, contentValues, where, argss, SQLiteDatabase.CONFLICT_FAIL);
			} catch (Throwable e) {
				throw new DataAccessException(e);
			}

		} finally {
			// elapsed time is taken but not reported
			if (Log.isLoggable(TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}

	}
}
