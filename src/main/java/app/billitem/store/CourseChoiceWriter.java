/*
 * Writes course_choice data back to SQLite. toContentValues and toContentValuesWithNulls turn a
 * DAOCourseChoice into a ContentValues row: the first leaves out null fields, and the second
 * writes them as SQL NULL. buildSelection builds the same filter conditions as the reader but with
 * unqualified column names. update combines the null-preserving values with that WHERE clause in a
 * single updateWithOnConflict call. tableName and database are public fields with no constructor
 * to set them, so both must be assigned before update is called.
 */
package app.billitem.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.menu.entity.DAOCourseChoice;

import filter.WorkstationSearchFilter;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class CourseChoiceWriter {
	public static final String TAG = "SQLITE_MANAGE";
	public String tableName;
	public SQLiteDatabase database;
	private static final SimpleDateFormat localDateTimeFormatter  = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	// // Fill content row from business object
	public static ContentValues toContentValues( final DAOCourseChoice table)
		{
		// Only non-null fields are put, so omitted columns are simply not written. Stored forms
		// match what the reader parses: multiplier as plain text, booleans as Boolean, and
		// lastUpdate as whole seconds.
		final ContentValues values = new ContentValues();

		if( table.getId() != null)
			values.put( "\"id\"", table.getId());
		if( table.getIdCourse() != null)
			values.put( "\"idCourse\"", table.getIdCourse());
		if( table.getIdItem() != null)
			values.put( "\"idItem\"", table.getIdItem());
		if( table.getIdCategory() != null)
			values.put( "\"idCategory\"", table.getIdCategory());
		if( table.getMultiplier() != null)
			values.put( "\"multiplier\"", table.getMultiplier().toPlainString());
		if( table.getLocal() != null)
			values.put( "\"local\"", table.getLocal());
		if( table.getClock() != null)
			values.put( "\"clock\"", table.getClock());
		if( table.getLastUpdate() != null)
			values.put( "\"lastUpdate\"", table.getLastUpdate().getTime() / 1000l);
		if( table.getLive() != null)
			values.put( "\"live\"", table.getLive());

		return values;

		}
	public static ContentValues toContentValuesWithNulls( final DAOCourseChoice table)
		{
		// A column is included only when FieldSelections.isSelected reports it for a null
		// selection. An included column whose value is null becomes an explicit SQL NULL via
		// putNull, so an update using these values clears that column instead of leaving it
		// unchanged.
		final ContentValues values = new ContentValues();

		// When selected, id is part of the values too, so an update sets id to the object's id, or
		// to NULL if it has none, on every row the filter matches.
		if( FieldSelections.isSelected("id",null))
			if( table.getId() != null)
				values.put( "\"id\"", table.getId());
			else
			  values.putNull("\"id\"");
		if( FieldSelections.isSelected("idCourse",null))
			if( table.getIdCourse() != null)
				values.put( "\"idCourse\"", table.getIdCourse());
			else
			  values.putNull("\"idCourse\"");
		if( FieldSelections.isSelected("idItem",null))
			if( table.getIdItem() != null)
				values.put( "\"idItem\"", table.getIdItem());
			else
			  values.putNull("\"idItem\"");
		if( FieldSelections.isSelected("idCategory",null))
			if( table.getIdCategory() != null)
				values.put( "\"idCategory\"", table.getIdCategory());
			else
			  values.putNull("\"idCategory\"");
		if( FieldSelections.isSelected("multiplier",null))
			if( table.getMultiplier() != null)
				values.put( "\"multiplier\"", table.getMultiplier().toPlainString());
			else
			  values.putNull("\"multiplier\"");
		if( FieldSelections.isSelected("local",null))
			if( table.getLocal() != null)
				values.put( "\"local\"", table.getLocal());
			else
			  values.putNull("\"local\"");
		if( FieldSelections.isSelected("clock",null))
			if( table.getClock() != null)
				values.put( "\"clock\"", table.getClock());
			else
			  values.putNull("\"clock\"");
		if( FieldSelections.isSelected("lastUpdate",null))
			if( table.getLastUpdate() != null)
				values.put( "\"lastUpdate\"", table.getLastUpdate().getTime() / 1000l);
			else
			  values.putNull("\"lastUpdate\"");
		if( FieldSelections.isSelected("live",null))
			if( table.getLive() != null)
				values.put( "\"live\"", table.getLive());
			else
			  values.putNull("\"live\"");

		return values;

		}

	// // Criteria builder

	public static WhereClause buildSelection( WorkstationSearchFilter filter)
		{
		// Column names are unqualified, which is enough for this single-table update. filter must
		// not be null, because isEmpty is called on it without a check. An empty filter leaves the
		// selection empty.
		String selection = "";
		final java.util.List<String> selectionArgs = new java.util.LinkedList<>();

		if(! filter.isEmpty())
			{
			boolean somethingAdded=false;
			if( filter.ids != null)
				{
				// 0=1 makes an empty id array match no row, so an update with ids = {} changes
				// nothing rather than every row.
				if( filter.ids.length == 0)
					selection += "0=1";
				else
					{
					selection += "\"id\" IN (";
					for( int selectionIndex = 0; selectionIndex < filter.ids.length; selectionIndex++)
						{
						if( selectionIndex > 0)
							selection += ",";
						selection += "?";
						selectionArgs.add( filter.ids[ selectionIndex]);
						}
					selection += ")";
					}
				somethingAdded = true;
				}
			if( filter.names != null)
				{
				if( somethingAdded)
					selection += " AND ";
				if( filter.names.length == 0)
					selection += "0=1";
				else
					{
					selection += "\"idCourse\" IN (";
					for( int selectionIndex = 0; selectionIndex < filter.names.length; selectionIndex++)
						{
						if( selectionIndex > 0)
							selection += ",";
						selection += "?";
						selectionArgs.add( filter.names[ selectionIndex]);
						}
					selection += ")";
					}
				somethingAdded = true;
				}
			if( filter.printerIds != null)
				{
				if( somethingAdded)
					selection += " AND ";
				if( filter.printerIds.length == 0)
					selection += "0=1";
				else
					{
					selection += "\"idItem\" IN (";
					for( int selectionIndex = 0; selectionIndex < filter.printerIds.length; selectionIndex++)
						{
						if( selectionIndex > 0)
							selection += ",";
						selection += "?";
						selectionArgs.add( filter.printerIds[ selectionIndex]);
						}
					selection += ")";
					}
				somethingAdded = true;
				}
			if( filter.kMonitorIds != null)
				{
				if( somethingAdded)
					selection += " AND ";
				if( filter.kMonitorIds.length == 0)
					selection += "0=1";
				else
					{
					selection += "\"idCategory\" IN (";
					for( int selectionIndex = 0; selectionIndex < filter.kMonitorIds.length; selectionIndex++)
						{
						if( selectionIndex > 0)
							selection += ",";
						selection += "?";
						selectionArgs.add( filter.kMonitorIds[ selectionIndex]);
						}
					selection += ")";
					}
				somethingAdded = true;
				}
			if( filter.active != null)
				{
				if( somethingAdded)
					selection += " AND ";
				selection += "\"live\" = ?";
				BindArgs.addBooleanArg( filter.active, selectionArgs);
				somethingAdded = true;
				}
			if( filter.live != null)
				{
				if( somethingAdded)
					selection += " AND ";
				selection += "\"local\" = ?";
				BindArgs.addBooleanArg( filter.live, selectionArgs);
				somethingAdded = true;
				}
			if( filter.clock != null)
				{
				if( somethingAdded)
					selection += " AND ";
				// Same strict bound as the reader: clock = 7 selects rows whose clock is above 7.
				selection += "\"clock\" > ?";
				selectionArgs.add( String.valueOf( filter.clock));
				somethingAdded = true;
				}
			if( filter.zeroClock != null && filter.zeroClock)
				{
				if( somethingAdded)
					selection += " AND ";
				selection += "\"idItem\" IS NULL";
				somethingAdded = true;
				}
			if( filter.noClock != null && filter.noClock)
				{
				if( somethingAdded)
					selection += " AND ";
				selection += "\"idCategory\" IS NULL";
				somethingAdded = true;
				}
			if( filter.clockFrom != null)
				{
				if( somethingAdded)
					selection += " AND ";
				selection += "\"clock\" > ?";
				selectionArgs.add( String.valueOf( filter.clockFrom));
				somethingAdded = true;
				}
			if( filter.clockTo != null)
				{
				if( somethingAdded)
					selection += " AND ";
				selection += "\"clock\" <= ?";
				selectionArgs.add( String.valueOf( filter.clockTo));
				somethingAdded = true;
				}
			if( filter.lastUpdate != null)
				{
				if( somethingAdded)
					selection += " AND ";
				selection += "\"clock\" = ?";
				selectionArgs.add( String.valueOf( filter.lastUpdate));
				somethingAdded = true;
				}
			}

		return new WhereClause( selection, selectionArgs, 0);
		}

	public final Integer update(WorkstationSearchFilter filter, final DAOCourseChoice table) throws DataAccessException
		{
		Integer done = 0;
		final long start = System.currentTimeMillis();
		try {
			// Uses the null-preserving conversion, so fields that are null on the object are
			// written as NULL to every matched row.
			final ContentValues values = toContentValuesWithNulls( table);

			String where;
			String[] whereArgs;

			// An empty filter yields an empty where, which updateWithOnConflict treats as no
			// restriction, so every row in the table is updated.
			WhereClause whereClause = buildSelection( filter);
			where = whereClause.selection;
			whereArgs = whereClause.args.toArray( new String[ whereClause.args.size()]);

			// With CONFLICT_FAIL, a constraint violation stops the statement with an error, and
			// rows it already changed stay changed. The error reaches the caller as
			// DataAccessException. On success, done holds the number of rows changed.
			try { done = this.database.updateWithOnConflict( this.tableName, values, where, whereArgs, SQLiteDatabase.CONFLICT_FAIL); }
			catch( final Throwable e) { throw new DataAccessException(e); }
		} finally {
			if( Log.isLoggable( TAG, Log.INFO)) 
				{
				final long stop = System.currentTimeMillis();
				}
			}
		return done;
		}


	}
