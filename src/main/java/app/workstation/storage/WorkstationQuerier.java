/*
 * Reads workstation rows from the SQLite table work_station and maps each one to a
 * DAOWorkstationImpl. query asks getColumns for the column list, buildWhereClause for a
 * parameterised condition and buildOrderBy for the sort, then passes all three to
 * SQLiteDatabase.query. It then walks the cursor, mapping each row with fromCursor. The field
 * selection given to query reaches both getColumns and fromCursor, so the two must agree on which
 * columns are present. The result is a PagedResult holding the total row count and the mapped
 * list.
 */
package app.workstation.storage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.postazioni.entity.impl.DAOWorkstationImpl;

import dao.DataAccess;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import syncfilter.WorkstationQueryFilter;

public final class WorkstationQuerier implements DataAccess {
	private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	public static final String TAG = "SQLITE_RETRIEVE";

	public final SQLiteDatabase database;

	public WorkstationQuerier(SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * Maps the row the cursor is currently on. id is read whatever the selection says, because
	 * getColumns always requests it. Every other field is read only when it is selected and not
	 * NULL, and is left null otherwise. A null in the result can therefore mean either "not
	 * selected" or "stored NULL". A selected column must be in the result, since getColumnIndex
	 * gives -1 for a name the cursor lacks.
	 */
	public static DAOWorkstationImpl fromCursor(Cursor c, FieldSelection fs) {
		String id;
		{
			if (c.isNull(c.getColumnIndex("id"))) {
				id = null;
			} else {
				id = c.getString(c.getColumnIndex("id"));
			}
		}

		String name;
		{
			String columnName = "name";
			if (FieldSelections.isSelected(columnName, fs) && !c.isNull(c.getColumnIndex(columnName))) {
				name = c.getString(c.getColumnIndex(columnName));
			} else {
				name = null;
			}
		}

		String idPrinter;
		{
			String columnName = "idPrinter";
			if (FieldSelections.isSelected(columnName, fs) && !c.isNull(c.getColumnIndex(columnName))) {
				idPrinter = c.getString(c.getColumnIndex(columnName));
			} else {
				idPrinter = null;
			}
		}

		String kMonitorId;
		{
			String columnName = "kMonitorId";
			if (FieldSelections.isSelected(columnName, fs) && !c.isNull(c.getColumnIndex(columnName))) {
				kMonitorId = c.getString(c.getColumnIndex(columnName));
			} else {
				kMonitorId = null;
			}
		}

		Boolean active;
		{
			String columnName = "active";
			if (FieldSelections.isSelected(columnName, fs) && !c.isNull(c.getColumnIndex(columnName))) {
				// Stored as an integer: 0 gives false, and any non-zero value, such as 1 or 2,
				// gives true.
				active = Boolean.valueOf(c.getInt(c.getColumnIndex(columnName)) != 0);
			} else {
				active = null;
			}
		}

		String idRoom;
		{
			String columnName = "idRoom";
			if (FieldSelections.isSelected(columnName, fs) && !c.isNull(c.getColumnIndex(columnName))) {
				idRoom = c.getString(c.getColumnIndex(columnName));
			} else {
				idRoom = null;
			}
		}

		Long clock;
		{
			String columnName = "clock";
			if (FieldSelections.isSelected(columnName, fs) && !c.isNull(c.getColumnIndex(columnName))) {
				clock = Long.valueOf(c.getLong(c.getColumnIndex(columnName)));
			} else {
				clock = null;
			}
		}

		Date lastUpdate;
		{
			String columnName = "lastUpdate";
			if (FieldSelections.isSelected(columnName, fs) && !c.isNull(c.getColumnIndex(columnName))) {
				// stored as seconds
				final long factor = 1000;
				// Seconds become milliseconds, so 1700000000 becomes 1700000000000.
				// WorkstationUpdater divides by 1000 on write, so sub-second parts do not survive
				// a round trip.
				lastUpdate = new Date(c.getLong(c.getColumnIndex(columnName)) * factor);
			} else {
				lastUpdate = null;
			}
		}

		Boolean live;
		{
			String columnName = "live";
			if (FieldSelections.isSelected(columnName, fs) && !c.isNull(c.getColumnIndex(columnName))) {
				live = Boolean.valueOf(c.getInt(c.getColumnIndex(columnName)) != 0);
			} else {
				live = null;
			}
		}

		return new DAOWorkstationImpl(active, live, clock, id, name, idPrinter, kMonitorId, idRoom, lastUpdate);
	}

	/**
	 * id always comes first, then each selected field in a fixed order. Every name is qualified
	 * with the table and double-quoted so it is read as an identifier. With nothing else selected,
	 * the array holds only the id column.
	 */
	public final String[] getColumns(FieldSelection fieldSelection) {
		List cols = new LinkedList();
		cols.add("work_station." + "\"id\"");
		if (FieldSelections.isSelected("name", fieldSelection)) {
				cols.add("work_station." + "\"name\"");
		}
		if (FieldSelections.isSelected("idPrinter", fieldSelection)) {
				cols.add("work_station." + "\"idPrinter\"");
		}
		if (FieldSelections.isSelected("kMonitorId", fieldSelection)) {
				cols.add("work_station." + "\"kMonitorId\"");
		}
		if (FieldSelections.isSelected("active", fieldSelection)) {
				cols.add("work_station." + "\"active\"");
		}
		if (FieldSelections.isSelected("idRoom", fieldSelection)) {
				cols.add("work_station." + "\"idRoom\"");
		}
		if (FieldSelections.isSelected("clock", fieldSelection)) {
				cols.add("work_station." + "\"clock\"");
		}
		if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
				cols.add("work_station." + "\"lastUpdate\"");
		}
		if (FieldSelections.isSelected("live", fieldSelection)) {
				cols.add("work_station." + "\"live\"");
		}
		return (String[]) cols.toArray(new String[cols.size()]);
	}

	/**
	 * Joins the keys into an ORDER BY body, in the order the SortOrder's key set yields them. Only
	 * an Integer equal to -1 adds DESC; any other value keeps SQL's default ascending order. For
	 * example, name→-1 and clock→1 give work_station."name" DESC, work_station."clock". A null or
	 * empty SortOrder returns "", which leaves the query unsorted.
	 */
	public final String buildOrderBy(SortOrder sortOrder) {
		String orderBy = "";
		if (sortOrder != null && sortOrder.size() > 0) {
			boolean needsComma = false;
			for (String sortField : sortOrder.keySet()) {
				if (needsComma) {
					orderBy += ", ";
				}
				needsComma = true;
				// quotes inside the name are doubled so it stays one identifier
				orderBy += "work_station." + "\"" + String.valueOf(sortField).replace("\"", "\"\"") + "\"";
				if (sortOrder.get(sortField) instanceof Integer) {
					if (sortOrder.get(sortField).equals(Integer.valueOf(-1))) {
						orderBy += " DESC";
					}
				}
			}
		}
		return orderBy;
	}

	/**
	 * Each block appends its SQL text and its bind arguments together, so placeholders and
	 * arguments stay in the same order, and set conditions are joined with AND. For ids a,b and
	 * active true, the text is work_station."id" IN (?,?) AND work_station."active" = ? with
	 * arguments a, b, 1. A null or empty filter gives "", which leaves the query without a WHERE,
	 * so every row is returned.
	 */
	public final WhereClause buildWhereClause(WorkstationQueryFilter f) {
		List bindArgs = new LinkedList();
		String where = "";
		if (f != null && !f.isEmpty()) {
			// id
			boolean needsAnd = false;
			// needsAnd records whether a condition has already been written, so later blocks
			// prefix AND only when something precedes them.
			if (f.ids != null) {
				needsAnd = true;

				// an empty list matches no row
				if (f.ids.length == 0) {
					where += "0=1";
				} else {
					where += "work_station." + "\"id\" IN (";
					for (int i = 0; i < f.ids.length; i++) {
						if (i > 0) {
							where += ",";
						}
						where += "?";
						// Values are bound as text through String.valueOf rather than spliced into
						// the SQL.
						bindArgs.add(String.valueOf(f.ids[i]));
					}
					where += ")";
				}
			}
			// name
			if (f.names != null) {
				if ((needsAnd)) {
					where += " AND ";
				}
				needsAnd = true;

				if (f.names.length == 0) {
					where += "0=1";
				} else {
					where += "work_station." + "\"name\" IN (";
					for (int i = 0; i < f.names.length; i++) {
						if (i > 0) {
							where += ",";
						}
						where += "?";
						bindArgs.add(String.valueOf(f.names[i]));
					}
					where += ")";
				}
			}
			// idPrinter
			if (f.idPrinters != null) {
				if ((needsAnd)) {
					where += " AND ";
				}
				needsAnd = true;

				if (f.idPrinters.length == 0) {
					where += "0=1";
				} else {
					where += "work_station." + "\"idPrinter\" IN (";
					for (int i = 0; i < f.idPrinters.length; i++) {
						if (i > 0) {
							where += ",";
						}
						where += "?";
						bindArgs.add(String.valueOf(f.idPrinters[i]));
					}
					where += ")";
				}
			}
			// kMonitorId
			if (f.kMonitorIds != null) {
				if ((needsAnd)) {
					where += " AND ";
				}
				needsAnd = true;

				if (f.kMonitorIds.length == 0) {
					where += "0=1";
				} else {
					where += "work_station." + "\"kMonitorId\" IN (";
					for (int i = 0; i < f.kMonitorIds.length; i++) {
						if (i > 0) {
							where += ",";
						}
						where += "?";
						bindArgs.add(String.valueOf(f.kMonitorIds[i]));
					}
					where += ")";
				}
			}
			// active
			if (f.active != null) {
				if ((needsAnd)) {
					where += " AND ";
				}
				needsAnd = true;
				where += "work_station." + "\"active\" = ?";
				// Booleans are compared as "1" or "0", matching the zero/non-zero reading in
				// fromCursor.
				bindArgs.add(f.active.booleanValue() ? "1" : "0");
			}
			// live
			if (f.live != null) {
				if ((needsAnd)) {
					where += " AND ";
				}
				needsAnd = true;
				where += "work_station." + "\"live\" = ?";
				bindArgs.add(f.live.booleanValue() ? "1" : "0");
			}
			// clockAfter
			if (f.clockAfter != null) {
				if ((needsAnd)) {
					where += " AND ";
				}
				needsAnd = true;
				where += "work_station." + "\"clock\" > ?";
				bindArgs.add(String.valueOf(f.clockAfter));
			}
			// lastUpdateAfter
			if (f.lastUpdateAfter != null) {
				if ((needsAnd)) {
					where += " AND ";
				}
				needsAnd = true;
				where += "work_station." + "\"clock\" > ?";
				bindArgs.add(String.valueOf(f.lastUpdateAfter));
			}
			// clockBeforeOrEqual
			if (f.clockBeforeOrEqual != null) {
				if ((needsAnd)) {
					where += " AND ";
				}
				needsAnd = true;
				where += "work_station." + "\"clock\" <= ?";
				bindArgs.add(String.valueOf(f.clockBeforeOrEqual));
			}
			// clock
			if (f.clock != null) {
				// As the last condition, this block leaves needsAnd unchanged; any condition added
				// after it must set needsAnd so the next AND is written.
				if ((needsAnd)) {
					where += " AND ";
				}
				where += "work_station." + "\"clock\" = ?";
				bindArgs.add(String.valueOf(f.clock));
			}
		}
		return new WhereClause(where, bindArgs, 0);
	}

	/**
	 * Returns every matching row: startRow is 0 and maxRows equals the cursor's count, so nothing
	 * is skipped or cut off. With no match, the loop does not run and the result holds count 0 and
	 * an empty list. Failures while mapping rows are rethrown as DataAccessException, and the
	 * finally block closes the cursor however the method exits.
	 */
	public final PagedResult query(FieldSelection fieldSelection, SortOrder sortOrder, WorkstationQueryFilter queryFilter) throws DataAccessException {
		System.currentTimeMillis();
		Cursor cursor = null;
		try {
			final Integer startRow = 0;
			String columns[] = getColumns(fieldSelection);

			WhereClause wc = buildWhereClause(queryFilter);
			String where = wc.selection;
			List bindArgsList = wc.args;
			// SQLiteDatabase.query takes a String array, so the argument list is copied into one
			// in the same order.
			String[] bindArgs = (String[]) bindArgsList.toArray(new String[bindArgsList.size()]);

			String orderBy = buildOrderBy(sortOrder);
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				String.format("columns: %s", Arrays.toString(columns));
				String.format("where: %s", where);
				String.format("orderBy: %s", orderBy);
			}
			cursor = database.query("work_station", columns, where, bindArgs, null, null, orderBy);
			int resultCount = cursor.getCount();
			cursor.moveToFirst();
			final Integer maxRows = resultCount;
			int rowIndex = 0;
			List resultList = new ArrayList(maxRows.intValue());
			try {
				while (!cursor.isAfterLast() && resultList.size() < maxRows.intValue()) {
					// Rows before startRow are skipped but still counted by rowIndex; with
					// startRow at 0, every row is kept.
					if (rowIndex >= startRow.intValue()) {
						DAOWorkstationImpl row = fromCursor(cursor, fieldSelection);
						resultList.add(row);
					}
					rowIndex++;
					cursor.moveToNext();
				}
				cursor.close();
				// The total is the cursor's full count, which here equals the list size.
				return new PagedResult(Integer.valueOf(resultCount), resultList);
			}
			catch (Throwable t) {
				throw new DataAccessException(t);
			}
		}
		finally {
			if (cursor != null) {
				cursor.close();
			}
			if (Log.isLoggable(TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}
	}
}
