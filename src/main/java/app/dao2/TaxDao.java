/*
 * Writes rows of the SQLite table tax from DAOTax objects. insert converts every non-null field
 * with toContentValues and adds one row; update converts only the fields in a FieldSelection with
 * toContentValuesFiltered and applies them to the rows matched by a TaxCriteria, which where turns
 * into a parameterized selection. Both write paths use CONFLICT_FAIL and wrap database failures in
 * DataAccessException. The SQLiteDatabase handle is supplied by the caller and used by every call.
 */
package app.dao2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.DAOTax;

import app.dal.filter.TaxCriteria;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class TaxDao
{
	private static final SimpleDateFormat SQL_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	public static final String TAG = "SQLITE_MANAGE";

	public final SQLiteDatabase database;

	public TaxDao(final SQLiteDatabase database)
	{
		this.database = database;
	}

	/**
	 * Puts only non-null fields, so columns left out of an insert get whatever the table defines
	 * for them. Keys are double-quoted column identifiers. rate is stored as text from
	 * toPlainString, and lastUpdate as the getTime() value divided by 1000 with the remainder
	 * dropped: 12345 becomes 12.
	 */
	public static ContentValues toContentValues(final DAOTax daoTax)
	{
		final ContentValues contentValues = new ContentValues();
		if (daoTax.getId() != null)
			contentValues.put("\"id\"", daoTax.getId());
		if (daoTax.getDescription() != null)
			contentValues.put("\"description\"", daoTax.getDescription());
		if (daoTax.getRate() != null)
			contentValues.put("\"rate\"", daoTax.getRate().toPlainString());
		if (daoTax.getLocal() != null)
			contentValues.put("\"local\"", daoTax.getLocal());
		if (daoTax.getExternalId() != null)
			contentValues.put("\"externalId\"", daoTax.getExternalId());
		if (daoTax.getNature() != null)
			contentValues.put("\"nature\"", daoTax.getNature());
		if (daoTax.getNoFiscalPrint() != null)
			contentValues.put("\"noFiscalPrint\"", daoTax.getNoFiscalPrint());
		if (daoTax.getNoFiscalPrintOnMixedReceipt() != null)
			contentValues.put("\"noFiscalPrintOnMixedReceipt\"", daoTax.getNoFiscalPrintOnMixedReceipt());
		if (daoTax.getAtecoCode() != null)
			contentValues.put("\"atecoCode\"", daoTax.getAtecoCode());
		if (daoTax.getVentilazione() != null)
			contentValues.put("\"ventilazione\"", daoTax.getVentilazione());
		if (daoTax.getClock() != null)
			contentValues.put("\"clock\"", daoTax.getClock());
		if (daoTax.getLastUpdate() != null)
			contentValues.put("\"lastUpdate\"", daoTax.getLastUpdate().getTime() / 1000);
		if (daoTax.getLive() != null)
			contentValues.put("\"live\"", daoTax.getLive());
		return contentValues;
	}

	/**
	 * Unlike toContentValues, a selected field that is null is written as an explicit NULL, so
	 * update can clear a column; fields outside the selection are left out and keep their stored
	 * values. rate and lastUpdate are converted the same way as in toContentValues.
	 */
	public static ContentValues toContentValuesFiltered(final DAOTax daoTax, final FieldSelection fieldSelection)
	{
		final ContentValues contentValues = new ContentValues();
		if (FieldSelections.contains("id", fieldSelection))
		{
			if (daoTax.getId() != null)
				contentValues.put("\"id\"", daoTax.getId());
			else
				contentValues.putNull("\"id\"");
		}
		if (FieldSelections.contains("description", fieldSelection))
		{
			if (daoTax.getDescription() != null)
				contentValues.put("\"description\"", daoTax.getDescription());
			else
				contentValues.putNull("\"description\"");
		}
		if (FieldSelections.contains("rate", fieldSelection))
		{
			if (daoTax.getRate() != null)
				contentValues.put("\"rate\"", daoTax.getRate().toPlainString());
			else
				contentValues.putNull("\"rate\"");
		}
		if (FieldSelections.contains("local", fieldSelection))
		{
			if (daoTax.getLocal() != null)
				contentValues.put("\"local\"", daoTax.getLocal());
			else
				contentValues.putNull("\"local\"");
		}
		if (FieldSelections.contains("externalId", fieldSelection))
		{
			if (daoTax.getExternalId() != null)
				contentValues.put("\"externalId\"", daoTax.getExternalId());
			else
				contentValues.putNull("\"externalId\"");
		}
		if (FieldSelections.contains("nature", fieldSelection))
		{
			if (daoTax.getNature() != null)
				contentValues.put("\"nature\"", daoTax.getNature());
			else
				contentValues.putNull("\"nature\"");
		}
		if (FieldSelections.contains("noFiscalPrint", fieldSelection))
		{
			if (daoTax.getNoFiscalPrint() != null)
				contentValues.put("\"noFiscalPrint\"", daoTax.getNoFiscalPrint());
			else
				contentValues.putNull("\"noFiscalPrint\"");
		}
		if (FieldSelections.contains("noFiscalPrintOnMixedReceipt", fieldSelection))
		{
			if (daoTax.getNoFiscalPrintOnMixedReceipt() != null)
				contentValues.put("\"noFiscalPrintOnMixedReceipt\"", daoTax.getNoFiscalPrintOnMixedReceipt());
			else
				contentValues.putNull("\"noFiscalPrintOnMixedReceipt\"");
		}
		if (FieldSelections.contains("atecoCode", fieldSelection))
		{
			if (daoTax.getAtecoCode() != null)
				contentValues.put("\"atecoCode\"", daoTax.getAtecoCode());
			else
				contentValues.putNull("\"atecoCode\"");
		}
		if (FieldSelections.contains("ventilazione", fieldSelection))
		{
			if (daoTax.getVentilazione() != null)
				contentValues.put("\"ventilazione\"", daoTax.getVentilazione());
			else
				contentValues.putNull("\"ventilazione\"");
		}
		if (FieldSelections.contains("clock", fieldSelection))
		{
			if (daoTax.getClock() != null)
				contentValues.put("\"clock\"", daoTax.getClock());
			else
				contentValues.putNull("\"clock\"");
		}
		if (FieldSelections.contains("lastUpdate", fieldSelection))
		{
			if (daoTax.getLastUpdate() != null)
				contentValues.put("\"lastUpdate\"", daoTax.getLastUpdate().getTime() / 1000);
			else
				contentValues.putNull("\"lastUpdate\"");
		}
		if (FieldSelections.contains("live", fieldSelection))
		{
			if (daoTax.getLive() != null)
				contentValues.put("\"live\"", daoTax.getLive());
			else
				contentValues.putNull("\"live\"");
		}
		return contentValues;
	}

	/**
	 * Same scheme as the option binding where: conditions joined with AND in fixed order, one
	 * appended argument per ?, and an empty array becomes 0=1 to match nothing. Column names are
	 * unqualified because only the tax table is addressed. Null or empty criteria yield an empty
	 * selection.
	 */
	public static WhereClause where(final TaxCriteria criteria)
	{
		String selection = "";
		List<String> selectionArgs = new LinkedList<>();
		if (criteria != null && !criteria.isEmpty())
		{
			boolean set = false;
			if (criteria.ids != null)
			{
				if (criteria.ids.length == 0)
				{
					selection += "0=1";
				}
				else
				{
					selection += "\"id\" IN (";
					for (int i = 0; i < criteria.ids.length; i++)
					{
						if (i > 0)
							selection += ",";
						selection += "?";
						selectionArgs.add(String.valueOf(criteria.ids[i]));
					}
					selection += ")";
				}
				set = true;
			}
			// LIKE takes the value as given, so any % or _ wildcards must already be part of it.
			if (criteria.description != null)
			{
				if (set)
					selection += " AND ";
				selection += "\"description\" LIKE ?";
				selectionArgs.add(String.valueOf(criteria.description));
				set = true;
			}
			if (criteria.live != null)
			{
				if (set)
					selection += " AND ";
				selection += "\"live\" = ?";
				BindArgs.addBooleanArg(criteria.live, selectionArgs);
				set = true;
			}
			// clockFrom and zeroClock each add an exclusive lower bound and clockTo an inclusive
			// upper one; clockFrom 10 with clockTo 20 gives "clock" > ? AND "clock" <= ? with args
			// "10" and "20", selecting clocks above 10 up to and including 20.
			if (criteria.clockFrom != null)
			{
				if (set)
					selection += " AND ";
				selection += "\"clock\" > ?";
				selectionArgs.add(String.valueOf(criteria.clockFrom));
				set = true;
			}
			if (criteria.zeroClock != null)
			{
				if (set)
					selection += " AND ";
				selection += "\"clock\" > ?";
				selectionArgs.add(String.valueOf(criteria.zeroClock));
				set = true;
			}
			if (criteria.clockTo != null)
			{
				if (set)
					selection += " AND ";
				selection += "\"clock\" <= ?";
				selectionArgs.add(String.valueOf(criteria.clockTo));
				set = true;
			}
			if (criteria.clock != null)
			{
				if (set)
					selection += " AND ";
				selection += "\"clock\" = ?";
				selectionArgs.add(String.valueOf(criteria.clock));
				set = true;
			}
			if (criteria.externalIds != null)
			{
				if (set)
					selection += " AND ";
				if (criteria.externalIds.length == 0)
				{
					selection += "0=1";
				}
				else
				{
					selection += "\"externalId\" IN (";
					for (int i = 0; i < criteria.externalIds.length; i++)
					{
						if (i > 0)
							selection += ",";
						selection += "?";
						selectionArgs.add(String.valueOf(criteria.externalIds[i]));
					}
					selection += ")";
				}
				set = true;
			}
			// local is the last condition, so set is not updated after it.
			if (criteria.local != null)
			{
				if (set)
					selection += " AND ";
				selection += "\"local\" = ?";
				BindArgs.addBooleanArg(criteria.local, selectionArgs);
			}
		}
		return new WhereClause(selection, selectionArgs, 0);
	}

	public final void insert(final DAOTax daoTax) throws DataAccessException
	{
		System.currentTimeMillis();
		try
		{
			final ContentValues contentValues = toContentValues(daoTax);
			try
			{
				// CONFLICT_FAIL makes a constraint violation throw instead of replacing the
				// existing row; the throw is wrapped below, and the returned row id is discarded.
				database.insertWithOnConflict("tax", null, contentValues, SQLiteDatabase.CONFLICT_FAIL);
			}
			catch (Throwable t)
			{
				throw new DataAccessException(t);
			}
		}
		finally
		{
			if (Log.isLoggable(TAG, Log.INFO))
			{
				System.currentTimeMillis();
			}
		}
	}

	/**
	 * Returns the number of rows changed. An empty selection from where means no WHERE clause, so
	 * null or empty criteria update every row of tax.
	 */
	public final Integer update(final TaxCriteria criteria, final DAOTax daoTax, final FieldSelection fieldSelection) throws DataAccessException
	{
		System.currentTimeMillis();
		try
		{
			// If no field is selected the ContentValues is empty, and updateWithOnConflict then
			// throws IllegalArgumentException, which the catch below wraps.
			final ContentValues contentValues = toContentValuesFiltered(daoTax, fieldSelection);
			//where
			final WhereClause whereClause = where(criteria);
			final String where = whereClause.selection;
			final String[] selectionArgs = whereClause.args.toArray(new String[0]);
			try
			{
				// With CONFLICT_FAIL a constraint violation stops the statement with an exception
				// that becomes a DataAccessException; rows the statement changed before the
				// violation keep their new values.
				return database.updateWithOnConflict("tax", contentValues, where, selectionArgs, SQLiteDatabase.CONFLICT_FAIL);
			}
			catch (Throwable t)
			{
				throw new DataAccessException(t);
			}
		}
		finally
		{
			if (Log.isLoggable(TAG, Log.INFO))
			{
				System.currentTimeMillis();
			}
		}
	}
}
