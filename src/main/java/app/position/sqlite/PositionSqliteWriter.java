/*
 * Writes changes to position rows in a SQLite table. update turns a DAOPosition into column values
 * with toFilteredContentValues, builds the selection and bind arguments with buildWhereClause, and
 * runs a single update on the table named by tableName. No constructor sets database or tableName,
 * so both must be assigned before update is called. toContentValues is a second conversion that
 * leaves null fields out instead of writing them as NULL.
 */
package app.position.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.sync.filter.EntityFilter;
import query.FieldSelections;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.position.entity.DAOPosition;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public final class PositionSqliteWriter
{
	public static final String TAG = "SQLITE_MANAGE";
	/**
	 * Handle used by update; assigned from outside, since no constructor sets it.
	 */
	public SQLiteDatabase database;
	/**
	 * Target table for update; the where clause uses unqualified column names, so it applies to
	 * whichever table this names.
	 */
	public String tableName;
	
	static {
		new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
	}
	
	/**
	 * Puts only the non-null fields under quoted column names, so a null field is absent from the
	 * values rather than set to NULL.
	 */
	public static ContentValues toContentValues(final DAOPosition position) {
		final ContentValues contentValues = new ContentValues();
		if (position.getId() != null) {
			contentValues.put("\"id\"", position.getId());
		}
		if (position.getPosition() != null) {
			contentValues.put("\"position\"", position.getPosition());
		}
		if (position.getIdCategory() != null) {
			contentValues.put("\"idCategory\"", position.getIdCategory());
		}
		if (position.getIdDepartment() != null) {
			contentValues.put("\"idDepartment\"", position.getIdDepartment());
		}
		if (position.getIdItem() != null) {
			contentValues.put("\"idItem\"", position.getIdItem());
		}
		if (position.getClock() != null) {
			contentValues.put("\"clock\"", position.getClock());
		}
		if (position.getLastUpdate() != null) {
			// Dates are stored as whole seconds: milliseconds are divided by 1000, so 1500 ms
			// becomes 1 and 999 ms becomes 0.
			contentValues.put("\"lastUpdate\"", position.getLastUpdate().getTime() / 1000L);
		}
		if (position.getLive() != null) {
			// SQLite keeps the Boolean as 1 or 0, which the reader maps back by testing for
			// nonzero.
			contentValues.put("\"live\"", position.getLive());
		}
		return contentValues;
	}
	
	/**
	 * Writes a column only when isSelected, called with a null selection, reports it. A selected
	 * column whose getter returns null is put as SQL NULL, so an update overwrites it with NULL
	 * rather than leaving the old value.
	 */
	public static ContentValues toFilteredContentValues(final DAOPosition position) {
		final ContentValues contentValues = new ContentValues();
		if (FieldSelections.isSelected("id", null)) {
			if (position.getId() != null) {
				contentValues.put("\"id\"", position.getId());
			}
			else {
				contentValues.putNull("\"id\"");
			}
		}
		if (FieldSelections.isSelected("position", null)) {
			if (position.getPosition() != null) {
				contentValues.put("\"position\"", position.getPosition());
			}
			else {
				contentValues.putNull("\"position\"");
			}
		}
		if (FieldSelections.isSelected("idCategory", null)) {
			if (position.getIdCategory() != null) {
				contentValues.put("\"idCategory\"", position.getIdCategory());
			}
			else {
				contentValues.putNull("\"idCategory\"");
			}
		}
		if (FieldSelections.isSelected("idDepartment", null)) {
			if (position.getIdDepartment() != null) {
				contentValues.put("\"idDepartment\"", position.getIdDepartment());
			}
			else {
				contentValues.putNull("\"idDepartment\"");
			}
		}
		if (FieldSelections.isSelected("idItem", null)) {
			if (position.getIdItem() != null) {
				contentValues.put("\"idItem\"", position.getIdItem());
			}
			else {
				contentValues.putNull("\"idItem\"");
			}
		}
		if (FieldSelections.isSelected("clock", null)) {
			if (position.getClock() != null) {
				contentValues.put("\"clock\"", position.getClock());
			}
			else {
				contentValues.putNull("\"clock\"");
			}
		}
		if (FieldSelections.isSelected("lastUpdate", null)) {
			if (position.getLastUpdate() != null) {
				contentValues.put("\"lastUpdate\"", position.getLastUpdate().getTime() / 1000L);
			}
			else {
				contentValues.putNull("\"lastUpdate\"");
			}
		}
		if (FieldSelections.isSelected("live", null)) {
			if (position.getLive() != null) {
				contentValues.put("\"live\"", position.getLive());
			}
			else {
				contentValues.putNull("\"live\"");
			}
		}
		return contentValues;
	}
	
	/**
	 * Builds the same conditions, order and argument pairing as the reader's clause, but without
	 * the position. prefix, since update names its table separately. The filter must not be null,
	 * because isEmpty is called on it directly; an empty filter yields an empty selection, which
	 * makes update touch every row.
	 */
	public static WhereClause buildWhereClause(final EntityFilter filter) {
		final LinkedList<String> args = new LinkedList<String>();
		String s = "";
		if (!filter.isEmpty()) {
			int n = 0;
			if (filter.entityTables != null) {
				if (filter.entityTables.length == 0) {
					s = "0=1";
				}
				else {
					String inClause = "\"id\" IN (";
					// Each o0_2.addBindArg call adds the current value to args and returns the next index.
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
				// An empty list matches nothing through 0=1, so an update with such a filter
				// changes no rows.
				if (filter.types.length == 0) {
					s = l_2.concat(s, "0=1");
				}
				else {
					String inClause = l_2.concat(s, "\"position\" IN (");
					for (int j = 0; j < filter.types.length; ++j) {
						if (j > 0) {
							inClause = l_2.concat(inClause, ",");
						}
						inClause = l_2.concat(inClause, "?");
						// Numbers are bound as text, e.g. 3 as "3".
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
					String inClause = l_2.concat(s, "\"idDepartment\" IN (");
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
					String inClause = l_2.concat(s, "\"idItem\" IN (");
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
			// Only a true flag adds the IS NULL test; false or null adds nothing.
			if (filter.enabledFlag != null && (boolean)filter.enabledFlag) {
				if (n != 0) {
					s = l_2.concat(s, " AND ");
				}
				s = l_2.concat(s, "\"idItem\" IS NULL");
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
					String inClause = l_2.concat(s, "\"idCategory\" IN (");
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
				s = l_2.concat(s, "\"idCategory\" IS NULL");
				n = 1;
			}
			// Each time bound compares against clock and binds its value as decimal text.
			if (filter.startTime != null) {
				if (n != 0) {
					s = l_2.concat(s, " AND ");
				}
				s = l_2.concat(s, "\"clock\" > ?");
				args.add(String.valueOf(filter.startTime));
				n = 1;
			}
			if (filter.endTime != null) {
				if (n != 0) {
					s = l_2.concat(s, " AND ");
				}
				s = l_2.concat(s, "\"clock\" > ?");
				args.add(String.valueOf(filter.endTime));
				n = 1;
			}
			if (filter.createdAt != null) {
				if (n != 0) {
					s = l_2.concat(s, " AND ");
				}
				s = l_2.concat(s, "\"clock\" <= ?");
				args.add(String.valueOf(filter.createdAt));
				n = 1;
			}
			if (filter.updatedAt != null) {
				if (n != 0) {
					s = l_2.concat(s, " AND ");
				}
				s = l_2.concat(s, "\"clock\" = ?");
				args.add(String.valueOf(filter.updatedAt));
				n = 1;
			}
			// Last condition, so n is not updated after it.
			if (filter.syncedFlag != null) {
				if (n != 0) {
					s = l_2.concat(s, " AND ");
				}
				s = l_2.concat(s, "\"live\" = ?");
				BindArgs.addBooleanArg(filter.syncedFlag, args);
			}
		}
		return new WhereClause(s, args, 0);
	}
	
	/**
	 * Returns the number of rows the update changed, 0 when none match. Errors from the update
	 * call are wrapped in DataAccessException, while errors in building the values or the clause
	 * propagate as thrown.
	 */
	public final Integer update(final EntityFilter filter, final DAOPosition position) throws DataAccessException {
		System.currentTimeMillis();
		Integer updated;
		try {
			final ContentValues filteredContentValues = toFilteredContentValues(position);
			final WhereClause whereClause = buildWhereClause(filter);
			final String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
			try {
				// A constraint clash makes the update fail; the clashing row is not replaced.
				updated = this.database.updateWithOnConflict(this.tableName, filteredContentValues, whereClause.selection, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
			}
			catch (Throwable t) {
				throw new DataAccessException(t);
			}
		}
		finally {
			if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
				System.currentTimeMillis();
			}
		}
		return updated;
	}
}
