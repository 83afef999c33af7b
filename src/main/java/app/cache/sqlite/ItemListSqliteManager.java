/*
 * Turns item-list entities and filters into what an Android SQLiteDatabase update needs, then runs
 * that update on a caller-supplied database and table. toContentValues and toNullableContentValues
 * map entity fields to quoted column names, with lastUpdate stored as whole seconds. buildWhere
 * turns an ItemListFilter2 into a parameterised selection plus its ordered bind arguments. update
 * joins toNullableContentValues and buildWhere into one updateWithOnConflict call.
 */
package app.cache.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.app.dal.listini.entity.impl.DAOItemListImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import model.ItemListFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;

public final class ItemListSqliteManager {

	public static final String TAG = "SQLITE_MANAGE";
	/**
	 * Public, set from outside and used by update without a check, so both must be assigned before
	 * update runs.
	 */
	public SQLiteDatabase database;
	public String tableName;
	private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	/**
	 * Only non-null fields are written, so null leaves a column absent instead of setting NULL.
	 * Booleans such as lockedPrices and live go in as Boolean values. lastUpdate becomes seconds,
	 * so 1,700,000,000,999 ms is stored as 1,700,000,000 because integer division drops the
	 * remainder.
	 */
	public static ContentValues toContentValues(DAOItemListImpl item) {
		ContentValues contentValues = new ContentValues();
		if (item.id != null)
			contentValues.put("\"id\"", item.id);
		if (item.description != null)
			contentValues.put("\"description\"", item.description);
		if (item.externalId != null)
			contentValues.put("\"externalId\"", item.externalId);
		if (item.lockedPrices != null)
			contentValues.put("\"lockedPrices\"", item.lockedPrices);
		if (item.getClock() != null)
			contentValues.put("\"clock\"", item.getClock());
		if (item.getLastUpdate() != null)
			contentValues.put("\"lastUpdate\"", item.getLastUpdate().getTime()/1000);
		if (item.getLive() != null)
			contentValues.put("\"live\"", item.getLive());
		return contentValues;
	}

	/**
	 * Every field that FieldSelections reports as selected is always present: a null becomes an
	 * explicit NULL, so an update built from this clears that column rather than keeping its old
	 * value.
	 */
	public static ContentValues toNullableContentValues(DAOItemListImpl item) {
		ContentValues contentValues = new ContentValues();
		if (FieldSelections.isSelected("id", null)) {
			if (item.id != null)
				contentValues.put("\"id\"", item.id);
			else
				contentValues.putNull("\"id\"");
		}
		if (FieldSelections.isSelected("description", null)) {
			if (item.description != null)
				contentValues.put("\"description\"", item.description);
			else
				contentValues.putNull("\"description\"");
		}
		if (FieldSelections.isSelected("externalId", null)) {
			if (item.externalId != null)
				contentValues.put("\"externalId\"", item.externalId);
			else
				contentValues.putNull("\"externalId\"");
		}
		if (FieldSelections.isSelected("lockedPrices", null)) {
			if (item.lockedPrices != null)
				contentValues.put("\"lockedPrices\"", item.lockedPrices);
			else
				contentValues.putNull("\"lockedPrices\"");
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
	 * Conditions are appended in a fixed order and joined with AND, and each placeholder's
	 * argument is added at the same point, so selection and arguments stay aligned. With
	 * externalIds {"x"} and lockedPrices set, the result is "externalId" IN (?) AND "lockedPrices"
	 * = ? with the arguments x and the boolean value. isEmpty is called on filter directly, so
	 * filter must be non-null. An empty filter returns an empty selection and no arguments.
	 */
	public static WhereClause buildWhere(ItemListFilter2 filter) {
		String whereClause = "";
		List<String> argsList = new LinkedList<>();
		if (!filter.isEmpty()) {
			boolean where = false;
			if (filter.ids != null) {
				// An empty array gives the always-false 0=1, so nothing matches and the SQL avoids
				// an invalid IN ().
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
			if (filter.externalIds != null) {
				if (where)
					whereClause += " AND ";
				// An empty externalIds array gives 0=1, which makes the whole AND chain false
				// whatever the other conditions are.
				if (filter.externalIds.length == 0)
					whereClause += "0=1";
				else {
					whereClause += "\"externalId\" IN (";
					for (int j = 0; j < filter.externalIds.length; j++) {
						if (j > 0)
							whereClause += ",";
						whereClause += "?";
						argsList.add(filter.externalIds[j]);

					}
					whereClause += ")";
				}
				where = true;
			}

			if (filter.live != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "\"live\" = ?";
				where = true;
				BindArgs.addBooleanArg(filter.live, argsList);
			}
			if (filter.lockedPrices != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "\"lockedPrices\" = ?";
				where = true;
				BindArgs.addBooleanArg(filter.lockedPrices, argsList);
			}
			if (filter.timestamp != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "\"lastUpdate\" = ?";
				where = true;
				// Passes 1000, the factor by which lastUpdate is divided in toContentValues and
				// toNullableContentValues.
				com.google.android.material.datepicker.DateArgs.addScaled(filter.timestamp, 1000L, argsList);
			}
			if (filter.clockFrom != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "\"clock\" > ?";
				where = true;
				argsList.add(String.valueOf(filter.clockFrom));
			}
			if (filter.clockAfter != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "\"clock\" > ?";
				where = true;
				argsList.add(String.valueOf(filter.clockAfter));
			}
			if (filter.clockUntil != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "\"clock\" <= ?";
				where = true;
				argsList.add(String.valueOf(filter.clockUntil));
			}
			// where is not set after this condition, which only works while it stays the last one
			// appended.
			if (filter.clockEquals != null) {
				if (where) {
					whereClause += " AND ";
				}
				whereClause += "\"clock\" = ?";
				argsList.add(String.valueOf(filter.clockEquals));
			}
		}

		return new WhereClause(whereClause, argsList, 0);
	}

	/**
	 * Writes the selected fields of itemList, with nulls as NULL, to every row of tableName that
	 * matches filter, and returns the affected-row count. Under CONFLICT_FAIL a constraint
	 * violation aborts the statement with an exception. That failure, or any other from the
	 * database call, is rethrown as DataAccessException.
	 */
	public Integer update(ItemListFilter2 filter,DAOItemListImpl itemList) throws DataAccessException {
		System.currentTimeMillis();
		try {
			ContentValues contentValues = toNullableContentValues(itemList);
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
