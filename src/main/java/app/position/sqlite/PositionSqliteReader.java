/*
 * Reads rows of the SQLite table position into DAOPositionImpl objects. queryPositions drives the
 * read: buildColumns gives the column list, buildWhereClause the selection and its bind arguments,
 * and buildOrderBy the sort. It runs one query and turns each cursor row into an object with
 * readPosition. The same field selection must reach both buildColumns and readPosition, since
 * readPosition looks up by name only the columns that buildColumns requested. The whole result
 * comes back as one page whose total is the cursor's row count.
 */
package app.position.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.sync.filter.EntityFilter;
import paging.PagedResult;
import app.position.store.PositionReader;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.position.entity.impl.DAOPositionImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

public final class PositionSqliteReader implements PositionReader
{
	public static final String TAG = "SQLITE_RETRIEVE";
	/**
	 * Handle supplied by the constructor and used for every query; this class never closes it.
	 */
	public final SQLiteDatabase database;
	
	static {
		new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
	}
	
	public PositionSqliteReader(final SQLiteDatabase database) {
		this.database = database;
	}
	
	/**
	 * Builds one object from the cursor's current row without moving the cursor. The id is read
	 * whenever it is non-null, because buildColumns always requests it. Every other field is read
	 * only when it is both selected and non-null, and otherwise stays null, so a null field can
	 * mean either not selected or stored as NULL.
	 */
	public static DAOPositionImpl readPosition(final Cursor cursor, final FieldSelection fieldSelection) {
		final String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
		final Integer position = FieldSelections.isSelected("position", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("position"))
				? CursorLongs.getInt(cursor, "position") : null;
		final String idCategory = FieldSelections.isSelected("idCategory", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idCategory"))
				? cursor.getString(cursor.getColumnIndex("idCategory")) : null;
		final String idDepartment = FieldSelections.isSelected("idDepartment", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idDepartment"))
				? cursor.getString(cursor.getColumnIndex("idDepartment")) : null;
		final String idItem = FieldSelections.isSelected("idItem", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("idItem"))
				? cursor.getString(cursor.getColumnIndex("idItem")) : null;
		final Long clock = FieldSelections.isSelected("clock", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("clock"))
				? CursorLongs.getLong(cursor, "clock") : null;
		final Date lastUpdate;
		if (FieldSelections.isSelected("lastUpdate", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) {
			// The writer stores whole seconds by dividing milliseconds by 1000, and the scale 1000
			// passed here matches that unit; sub-second parts are already lost, e.g. 1500 ms was
			// stored as 1.
			lastUpdate = new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L));
		}
		else {
			lastUpdate = null;
		}
		// The flag is held as an integer: 0 reads as false and any other value, such as 1 or 2,
		// reads as true.
		final Boolean live = FieldSelections.isSelected("live", fieldSelection) && !cursor.isNull(cursor.getColumnIndex("live"))
				? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("live")) != 0) : null;
		// clock, lastUpdate and live go through the constructor; the remaining fields are assigned
		// directly afterwards.
		final DAOPositionImpl daoPositionImpl = new DAOPositionImpl(clock, lastUpdate, live);
		daoPositionImpl.id = id;
		daoPositionImpl.position = position;
		daoPositionImpl.idCategory = idCategory;
		daoPositionImpl.idDepartment = idDepartment;
		daoPositionImpl.idItem = idItem;
		return daoPositionImpl;
	}
	
	/**
	 * Gives table-qualified, quoted names in a fixed order, starting with id whatever the
	 * selection says; every later column is added only when selected, so a selection of just clock
	 * yields id and clock.
	 */
	public final String[] buildColumns(final FieldSelection fieldSelection) {
		final LinkedList<String> columns = l_2.columnListOf("position.\"id\"");
		if (FieldSelections.isSelected("position", fieldSelection)) {
			columns.add("position.\"position\"");
		}
		if (FieldSelections.isSelected("idCategory", fieldSelection)) {
			columns.add("position.\"idCategory\"");
		}
		if (FieldSelections.isSelected("idDepartment", fieldSelection)) {
			columns.add("position.\"idDepartment\"");
		}
		if (FieldSelections.isSelected("idItem", fieldSelection)) {
			columns.add("position.\"idItem\"");
		}
		if (FieldSelections.isSelected("clock", fieldSelection)) {
			columns.add("position.\"clock\"");
		}
		if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
			columns.add("position.\"lastUpdate\"");
		}
		if (FieldSelections.isSelected("live", fieldSelection)) {
			columns.add("position.\"live\"");
		}
		return columns.toArray(new String[columns.size()]);
	}
	
	/**
	 * A null or empty sort order gives an empty string, which the query treats as no ORDER BY.
	 * Keys follow the sort order's own iteration order, and n is 1 only for the first key, so a
	 * comma goes before every later key.
	 */
	public final String buildOrderBy(final SortOrder sortOrder) {
		String s = "";
		if (sortOrder != null && sortOrder.size() > 0) {
			int n = 1;
			for (final String key : sortOrder.keySet()) {
				if (n == 0) {
					s = l_2.concat(s, ", ");
				}
				s = a_2.concat(s, "position.\"", key, "\"");
				// Only an Integer equal to -1 gives DESC; any other value, including a Long -1,
				// keeps ascending order.
				if (sortOrder.get(key) instanceof Integer && sortOrder.get(key).equals(-1)) {
					s = l_2.concat(s, " DESC");
				}
				n = 0;
			}
		}
		return s;
	}
	
	/**
	 * Turns the filter into one selection string plus bind arguments; a null or empty filter gives
	 * an empty selection with no arguments, so every row matches. Each present filter field adds
	 * one condition in a fixed order and appends its arguments in the same order as its
	 * placeholders, which the query relies on to pair them.
	 */
	public final WhereClause buildWhereClause(final EntityFilter filter) {
		final LinkedList<String> args = new LinkedList<String>();
		String s = "";
		if (filter != null && !filter.isEmpty()) {
			// n becomes 1 once any condition is written, so each later condition is prefixed with
			// AND.
			int n = 0;
			if (filter.entityTables != null) {
				// An empty array, unlike a null one, means match nothing: 0=1 is false for every
				// row.
				if (filter.entityTables.length == 0) {
					s = "0=1";
				}
				else {
					String inClause = "position.\"id\" IN (";
					for (int i = 0; i < filter.entityTables.length; i = o0_2.addBindArg(filter.entityTables[i], args, i, 1)) {
						if (i > 0) {
							inClause = l_2.concat(inClause, ",");
						}
						inClause = l_2.concat(inClause, "?");
					}
					s = l_2.concat(inClause, ")");
				}
				n = 1;
			}
			if (filter.types != null) {
				if (n != 0) {
					s = l_2.concat(s, " AND ");
				}
				if (filter.types.length == 0) {
					s = l_2.concat(s, "0=1");
				}
				else {
					String inClause = l_2.concat(s, "position.\"position\" IN (");
					// This loop adds its own arguments, turning each number into text, e.g. 3
					// binds as "3".
					for (int j = 0; j < filter.types.length; ++j) {
						if (j > 0) {
							inClause = l_2.concat(inClause, ",");
						}
						inClause = l_2.concat(inClause, "?");
						args.add(String.valueOf(filter.types[j]));
					}
					s = l_2.concat(inClause, ")");
				}
				n = 1;
			}
			if (filter.ids != null) {
				if (n != 0) {
					s = l_2.concat(s, " AND ");
				}
				if (filter.ids.length == 0) {
					s = l_2.concat(s, "0=1");
				}
				else {
					String inClause = l_2.concat(s, "position.\"idDepartment\" IN (");
					for (int k = 0; k < filter.ids.length; k = o0_2.addBindArg(filter.ids[k], args, k, 1)) {
						if (k > 0) {
							inClause = l_2.concat(inClause, ",");
						}
						inClause = l_2.concat(inClause, "?");
					}
					s = l_2.concat(inClause, ")");
				}
				n = 1;
			}
			if (filter.codes != null) {
				if (n != 0) {
					s = l_2.concat(s, " AND ");
				}
				if (filter.codes.length == 0) {
					s = l_2.concat(s, "0=1");
				}
				else {
					String inClause = l_2.concat(s, "position.\"idItem\" IN (");
					for (int l = 0; l < filter.codes.length; l = o0_2.addBindArg(filter.codes[l], args, l, 1)) {
						if (l > 0) {
							inClause = l_2.concat(inClause, ",");
						}
						inClause = l_2.concat(inClause, "?");
					}
					s = l_2.concat(inClause, ")");
				}
				n = 1;
			}
			// Only a true flag adds a condition; false and null both leave idItem unfiltered, and
			// archivedFlag below works the same way for idCategory.
			if (filter.enabledFlag != null && (boolean)filter.enabledFlag) {
				if (n != 0) {
					s = l_2.concat(s, " AND ");
				}
				s = l_2.concat(s, "position.\"idItem\" IS NULL");
				n = 1;
			}
			if (filter.names != null) {
				if (n != 0) {
					s = l_2.concat(s, " AND ");
				}
				if (filter.names.length == 0) {
					s = l_2.concat(s, "0=1");
				}
				else {
					String inClause = l_2.concat(s, "position.\"idCategory\" IN (");
					for (int m = 0; m < filter.names.length; m = o0_2.addBindArg(filter.names[m], args, m, 1)) {
						if (m > 0) {
							inClause = l_2.concat(inClause, ",");
						}
						inClause = l_2.concat(inClause, "?");
					}
					s = l_2.concat(inClause, ")");
				}
				n = 1;
			}
			if (filter.archivedFlag != null && (boolean)filter.archivedFlag) {
				if (n != 0) {
					s = l_2.concat(s, " AND ");
				}
				s = l_2.concat(s, "position.\"idCategory\" IS NULL");
				n = 1;
			}
			if (filter.startTime != null) {
				if (n != 0) {
					s = l_2.concat(s, " AND ");
				}
				s = l_2.concat(s, "position.\"clock\" > ?");
				args.add(String.valueOf(filter.startTime));
				n = 1;
			}
			if (filter.endTime != null) {
				if (n != 0) {
					s = l_2.concat(s, " AND ");
				}
				s = l_2.concat(s, "position.\"clock\" > ?");
				args.add(String.valueOf(filter.endTime));
				n = 1;
			}
			if (filter.createdAt != null) {
				if (n != 0) {
					s = l_2.concat(s, " AND ");
				}
				s = l_2.concat(s, "position.\"clock\" <= ?");
				args.add(String.valueOf(filter.createdAt));
				n = 1;
			}
			if (filter.updatedAt != null) {
				if (n != 0) {
					s = l_2.concat(s, " AND ");
				}
				s = l_2.concat(s, "position.\"clock\" = ?");
				args.add(String.valueOf(filter.updatedAt));
				n = 1;
			}
			// This is the last condition, so n is not updated after it.
			if (filter.syncedFlag != null) {
				if (n != 0) {
					s = l_2.concat(s, " AND ");
				}
				s = l_2.concat(s, "position.\"live\" = ?");
				BindArgs.addBooleanArg(filter.syncedFlag, args);
			}
		}
		return new WhereClause(s, args, 0);
	}
	
	/**
	 * Reads every matching row: offset is 0 and limit equals the row count, so the loop stops only
	 * at the end of the cursor. Errors while reading rows are wrapped in DataAccessException,
	 * while errors in building the clauses or running the query propagate as thrown; the finally
	 * block closes the cursor either way.
	 */
	public final PagedResult queryPositions(final FieldSelection fieldSelection, final SortOrder sortOrder, final EntityFilter entityFilter) throws DataAccessException {
		System.currentTimeMillis();
		int index = 0;
		Cursor query = null;
		try {
			final Integer offset = 0;
			final String[] columns = this.buildColumns(fieldSelection);
			final WhereClause whereClause = this.buildWhereClause(entityFilter);
			final String clause = whereClause.selection;
			final String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
			final String orderBy = this.buildOrderBy(sortOrder);
			if (Log.isLoggable("SQLITE_RETRIEVE", Log.DEBUG)) {
				String.format("columns: %s", Arrays.toString(columns));
				String.format("where: %s", clause);
				String.format("orderBy: %s", orderBy);
			}
			// groupBy and having are null, and an empty selection or orderBy adds no WHERE or
			// ORDER BY.
			query = this.database.query("position", columns, clause, whereArgs, null, null, orderBy);
			final int count = query.getCount();
			// On an empty cursor isAfterLast is already true, so the loop adds nothing and the
			// result is an empty list with total 0.
			query.moveToFirst();
			final Integer limit = count;
			final ArrayList<DAOPositionImpl> list = new ArrayList<DAOPositionImpl>(limit.intValue());
			try {
				while (!query.isAfterLast() && list.size() < limit.intValue()) {
					// With offset 0 every visited row is kept; e.g. a count of 3 gives three
					// objects and a total of 3.
					if (index >= offset.intValue()) {
						list.add(readPosition(query, fieldSelection));
					}
					index++;
					query.moveToNext();
				}
				query.close();
				return new PagedResult(Integer.valueOf(count), list);
			}
			catch (Throwable t) {
				throw new DataAccessException(t);
			}
		}
		finally {
			// Closing here covers the paths that throw before the close inside the try.
			if (query != null) {
				query.close();
			}
			if (Log.isLoggable("SQLITE_RETRIEVE", Log.INFO)) {
				System.currentTimeMillis();
			}
		}
	}
}
