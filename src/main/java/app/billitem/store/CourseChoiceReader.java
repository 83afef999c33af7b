/*
 * Reads course_choice rows from an SQLite database into DAOCourseChoiceImpl objects. query turns a
 * field selection into a column list with buildProjection, a search filter into a parameterised
 * WHERE clause with buildSelection, and a sort order into an ORDER BY string with buildOrderBy. It
 * then runs one table query and maps every row through readCourseChoice. The same FieldSelection
 * must reach both buildProjection and readCourseChoice, because the reader only touches columns
 * that the selection says were projected. Results come back as a PagedResult holding the cursor's
 * row count and the mapped list.
 */
package app.billitem.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;

import com.torvifen.fenlevia.dal.menu.entity.DAOCourseChoice;
import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.menu.entity.impl.DAOCourseChoiceImpl;

import paging.PagedResult;

import filter.WorkstationSearchFilter;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import repository.CourseChoiceRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Its only instance state is the database handle passed to the constructor, which query uses for
 * every read.
 */
public final class CourseChoiceReader implements CourseChoiceRepository
 {
	/**
	 * Tag checked with Log.isLoggable inside query.
	 */
	public static final String TAG = "SQLITE_RETRIEVE";
	public final SQLiteDatabase database;

	private static final SimpleDateFormat localDateTimeFormatter  = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
	
	public CourseChoiceReader( SQLiteDatabase db) { this.database = db; }

	// From cursor

	static public DAOCourseChoiceImpl readCourseChoice( final Cursor cursor, final FieldSelection fieldSelection)
		{
		// id is read without checking the selection because buildProjection always projects it.
		// Every other column is read only when it is selected and not NULL, so an unselected
		// column and a stored NULL both end up as null in the object.
		final String id = cursor.isNull( cursor.getColumnIndex( "id"))? null:cursor.getString( cursor.getColumnIndex( "id"));
		final String idCourse = FieldSelections.isSelected("idCourse", fieldSelection) == false || cursor.isNull( cursor.getColumnIndex( "idCourse"))? null:cursor.getString( cursor.getColumnIndex( "idCourse") );
		final String idItem = FieldSelections.isSelected("idItem", fieldSelection) == false || cursor.isNull( cursor.getColumnIndex( "idItem"))? null:cursor.getString( cursor.getColumnIndex( "idItem") );
		final String idCategory = FieldSelections.isSelected("idCategory", fieldSelection) == false || cursor.isNull( cursor.getColumnIndex( "idCategory"))? null:cursor.getString( cursor.getColumnIndex( "idCategory") );
		java.math.BigDecimal multiplier = null;
		// multiplier is kept as text and parsed with BigDecimal's string constructor, so a stored
		// "1.50" comes back with scale 2. Text that is not a number throws NumberFormatException,
		// which query wraps in DataAccessException.
		if( FieldSelections.isSelected("multiplier",fieldSelection))
			if( !cursor.isNull( cursor.getColumnIndex( "multiplier")))
				{
				final String bd = cursor.getString( cursor.getColumnIndex( "multiplier"));
				multiplier = new java.math.BigDecimal( bd);
				}
		// Booleans are stored as integers and any non-zero value reads as true: 1 gives true, 0
		// gives false.
		final Boolean local = FieldSelections.isSelected("local", fieldSelection) == false || cursor.isNull( cursor.getColumnIndex( "local"))? null:(cursor.getInt( cursor.getColumnIndex( "local"))!=0) ;
		final Long clock = FieldSelections.isSelected("clock", fieldSelection) == false || cursor.isNull( cursor.getColumnIndex( "clock"))? null:CursorLongs.getLong( cursor, "clock") ;
		Date lastUpdate = null;
		// lastUpdate is stored in whole seconds and is read with 1000 as the scale factor,
		// matching the writer's division by 1000. Milliseconds dropped on write are not recovered,
		// e.g. 5,250 ms is stored as 5.
		if( FieldSelections.isSelected("lastUpdate", fieldSelection))
			if( !cursor.isNull( cursor.getColumnIndex("lastUpdate")))
				lastUpdate = new Date( CursorDates.getScaledLong( cursor, "lastUpdate", 1000l));
		final Boolean live = FieldSelections.isSelected("live", fieldSelection) == false || cursor.isNull( cursor.getColumnIndex( "live"))? null:(cursor.getInt( cursor.getColumnIndex( "live"))!=0) ;

		// clock, lastUpdate and live go through the constructor, while the remaining fields are
		// assigned directly afterwards.
		final DAOCourseChoiceImpl table = new DAOCourseChoiceImpl( clock, lastUpdate, live);

		table.id = id;
		table.idCourse = idCourse;
		table.idItem = idItem;
		table.idCategory = idCategory;
		table.multiplier = multiplier;
		table.local = local;

		return table;
		}

	// // Field selection

	public final String[] buildProjection( final FieldSelection fieldSelection)
		{
		// id is always first in the projection whatever the selection says, since readCourseChoice
		// reads it unconditionally. The other columns follow in a fixed order, table-qualified and
		// quoted, e.g. course_choice."idItem".
		final List<String> projections = new LinkedList<String>() { { add( "course_choice.\"id\""); } };
		if( FieldSelections.isSelected("idCourse",fieldSelection))
			projections.add( "course_choice.\"idCourse\"");
		if( FieldSelections.isSelected("idItem",fieldSelection))
			projections.add( "course_choice.\"idItem\"");
		if( FieldSelections.isSelected("idCategory",fieldSelection))
			projections.add( "course_choice.\"idCategory\"");
		if( FieldSelections.isSelected("multiplier",fieldSelection))
			projections.add( "course_choice.\"multiplier\"");
		if( FieldSelections.isSelected("local",fieldSelection))
			projections.add( "course_choice.\"local\"");
		if( FieldSelections.isSelected("clock",fieldSelection))
			projections.add( "course_choice.\"clock\"");
		if( FieldSelections.isSelected("lastUpdate",fieldSelection))
			projections.add( "course_choice.\"lastUpdate\"");
		if( FieldSelections.isSelected("live",fieldSelection))
			projections.add( "course_choice.\"live\"");
		return projections.toArray( new String[ projections.size()]);
		}

	// // Sorting criteria builder

	public final String buildOrderBy( final SortOrder s)
		{
		// Joins the sort keys with commas in the order their key set iterates. A value equal to
		// Integer -1 adds DESC, and any other value leaves SQLite's ascending default. Example:
		// {clock: -1, id: 1} gives course_choice."clock" DESC, course_choice."id". A null or empty
		// order returns "", so no ordering is applied.
		String sb = "";
		if(( s!= null) && ( s.size()> 0))
			{
			boolean first = true;
			Set<String> keys = s.keySet();
			Iterator<String> iSort = keys.iterator();
			while( iSort.hasNext())
				{
				String k = iSort.next();
				if(! first)
					sb+= ", ";
				sb += "course_choice.\"" + k + "\"";
				if(( s.get( k) instanceof Integer) && ((Integer)s.get( k)).equals( new Integer( -1)))
					sb+= " DESC";
				first = false;
				}
			}
		return sb;
		}

	// // Criteria builder

	public final WhereClause buildSelection( WorkstationSearchFilter filter)
		{
		// Each non-null filter part adds one condition, joined with AND in a fixed order. Every
		// value is bound through a ? placeholder, and its argument is appended to selectionArgs in
		// the same order. A null or empty filter leaves the selection empty, which selects every
		// row.
		String selection = "";
		final java.util.List<String> selectionArgs = new java.util.LinkedList<>();

		if( filter != null)
			if(! filter.isEmpty())
				{
				boolean somethingAdded=false;
				if( filter.ids != null)
					{
					// An empty array yields 0=1, which is never true, so the query returns no rows
					// instead of ignoring that part. ids = {} matches nothing, while ids = null
					// adds no condition.
					if( filter.ids.length == 0)
						selection += "0=1";
					else
						{
						// One placeholder per value: ids {"a","b"} gives course_choice."id" IN
						// (?,?) with args a, b.
						selection += "course_choice.\"id\" IN (";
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
						selection += "course_choice.\"idCourse\" IN (";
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
						selection += "course_choice.\"idItem\" IN (";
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
						selection += "course_choice.\"idCategory\" IN (";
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
					selection += "course_choice.\"live\" = ?";
					// Appends the boolean's bind value right after its placeholder, keeping
					// arguments aligned with the ? marks.
					BindArgs.addBooleanArg( filter.active, selectionArgs);
					somethingAdded = true;
					}
				if( filter.live != null)
					{
					if( somethingAdded)
						selection += " AND ";
					selection += "course_choice.\"local\" = ?";
					BindArgs.addBooleanArg( filter.live, selectionArgs);
					somethingAdded = true;
					}
				if( filter.clock != null)
					{
					if( somethingAdded)
						selection += " AND ";
					selection += "course_choice.\"clock\" > ?";
					// Numbers are bound as decimal strings. The comparison is strict, so clock = 7
					// keeps rows whose clock is above 7; clockFrom adds this same condition.
					selectionArgs.add( String.valueOf( filter.clock));
					somethingAdded = true;
					}
				if( filter.zeroClock != null && filter.zeroClock)
					{
					if( somethingAdded)
						selection += " AND ";
					selection += "course_choice.\"idItem\" IS NULL";
					somethingAdded = true;
					}
				if( filter.noClock != null && filter.noClock)
					{
					if( somethingAdded)
						selection += " AND ";
					selection += "course_choice.\"idCategory\" IS NULL";
					somethingAdded = true;
					}
				if( filter.clockFrom != null)
					{
					if( somethingAdded)
						selection += " AND ";
					selection += "course_choice.\"clock\" > ?";
					selectionArgs.add( String.valueOf( filter.clockFrom));
					somethingAdded = true;
					}
				if( filter.clockTo != null)
					{
					if( somethingAdded)
						selection += " AND ";
					// Together with clockFrom this forms a half-open window: clockFrom 10 and
					// clockTo 20 keep clocks 11 through 20.
					selection += "course_choice.\"clock\" <= ?";
					selectionArgs.add( String.valueOf( filter.clockTo));
					somethingAdded = true;
					}
				if( filter.lastUpdate != null)
					{
					if( somethingAdded)
						selection += " AND ";
					selection += "course_choice.\"clock\" = ?";
					selectionArgs.add( String.valueOf( filter.lastUpdate));
					somethingAdded = true;
					}
				}

		return new WhereClause( selection, selectionArgs, 0);
		}

	public final PagedResult query(final FieldSelection fieldSelection, final SortOrder sortOrder, WorkstationSearchFilter filter) throws DataAccessException
		{
		List<DAOCourseChoice> result = null;
		PagedResult pagedResult = null;
		Cursor cursor = null;
		final long start = System.currentTimeMillis();
		try
			{
			// offset stays 0, so the skip branch in the loop never runs and every row of the
			// cursor is mapped.
			Integer offset = 0;
			final String[] columns = buildProjection( fieldSelection);
			final String groupBy = null;
			final String having = null;

			String selection;
			String[] selectionArgs;
			final String orderBy;

			WhereClause whereClause = buildSelection( filter);
			selection = whereClause.selection;
			// The array keeps the order in which buildSelection added arguments, which is the
			// order of the ? placeholders.
			selectionArgs = whereClause.args.toArray(new String[whereClause.args.size()]);

			orderBy = buildOrderBy( sortOrder);

			if( Log.isLoggable( TAG, Log.DEBUG)) 
				{
				String.format( "columns: %s", Arrays.toString( columns));
				String.format( "where: %s", selection);
				String.format( "orderBy: %s", orderBy);
				}

			// Errors thrown by the query call itself are not wrapped and propagate unchanged,
			// though the finally block still runs.
			cursor = this.database.query( "course_choice",
				columns,
				selection,
				selectionArgs,
				groupBy,
				having,
				orderBy
				);

			// count is the cursor's full row count and sizes the list. The loop also stops once
			// the list reaches count, so at most count rows are mapped.
			final Integer count = cursor.getCount();
			int pointer = 0;
			cursor.moveToFirst();
			result = new ArrayList<>( count);
			try
				{
				// Rows before the offset are skipped
				while( (! cursor.isAfterLast()) && result.size() < count) 
					{
					if( pointer < offset)
						{
						pointer++;
						cursor.moveToNext();
						continue;
						}
					result.add( readCourseChoice( cursor, fieldSelection));
					pointer++;
					cursor.moveToNext();
					}
				}
			catch( final Throwable e) { throw new DataAccessException(e); }
			// Closing here and clearing the reference keeps the finally block from closing the
			// same cursor a second time.
			cursor.close();
			cursor = null;

			// The total given to PagedResult is the cursor's row count, which equals the list size
			// while offset is 0.
			pagedResult = new PagedResult( count, result);
 			return pagedResult;
			}
		finally
			{
			if( cursor != null) cursor.close();
			cursor = null;
			if( Log.isLoggable( TAG, Log.INFO)) 
				{
				final long stop = System.currentTimeMillis();
				}
			}
		}

	}
