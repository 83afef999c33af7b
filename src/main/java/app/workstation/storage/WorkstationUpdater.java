/*
 * Writes workstation objects to SQLite through the public database handle and the table named by
 * the public tableName field; both must be assigned before update runs. update converts the object
 * with toContentValuesWithNulls, builds a parameterised condition from the filter with
 * buildWhereClause, and runs one UPDATE over the matching rows. toContentValues is the sparse
 * variant that leaves null fields out. Column names are double-quoted but, unlike the reading
 * side, not qualified with a table name.
 */
package app.workstation.storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.postazioni.entity.impl.DAOWorkstationImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import query.FieldSelections;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import syncfilter.WorkstationQueryFilter;

public final class WorkstationUpdater {
	private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	public static final String TAG = "SQLITE_MANAGE";

	public SQLiteDatabase database;

	public String tableName;

	/**
	 * Returns how many rows the UPDATE changed. With CONFLICT_FAIL, a constraint violation stops
	 * the statement with an error, which is rethrown as DataAccessException, and rows changed
	 * before it stay changed. An empty filter produces no WHERE, so the values go to every row of
	 * the table.
	 */
	public final Integer update(WorkstationQueryFilter filter, DAOWorkstationImpl obj) throws DataAccessException {
		System.currentTimeMillis();
		try {
			ContentValues values = toContentValuesWithNulls(obj);

			WhereClause wc = buildWhereClause(filter);
			String where = wc.selection;
			List bindArgsList = wc.args;
			String[] bindArgs = (String[]) bindArgsList.toArray(new String[bindArgsList.size()]);
			try {
				return Integer.valueOf(database.updateWithOnConflict(tableName, values, where, bindArgs, SQLiteDatabase.CONFLICT_FAIL));
			}
			catch (Throwable t) {
				throw new DataAccessException(t);
			}
		}
		finally {
			if (Log.isLoggable(TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}
	}

	/**
	 * Only non-null fields are put, so an UPDATE built from these values would leave the other
	 * columns as they are. Keys are double-quoted column names.
	 */
	public static ContentValues toContentValues(DAOWorkstationImpl obj) {
		ContentValues values = new ContentValues();

		if (obj.id != null) {
			values.put("\"id\"", obj.id);
		}

		if (obj.name != null) {
			values.put("\"name\"", obj.name);
		}

		if (obj.idPrinter != null) {
			values.put("\"idPrinter\"", obj.idPrinter);
		}

		if (obj.kMonitorId != null) {
			values.put("\"kMonitorId\"", obj.kMonitorId);
		}

		if (obj.active != null) {
			values.put("\"active\"", obj.active);
		}

		if (obj.idRoom != null) {
			values.put("\"idRoom\"", obj.idRoom);
		}

		if (obj.getClock() != null) {
			values.put("\"clock\"", obj.getClock());
		}

		if (obj.getLastUpdate() != null) {
			// Milliseconds are truncated to whole seconds: 1700000000999 becomes 1700000000, which
			// WorkstationQuerier reads back as 1700000000000.
			Long longDate = obj.getLastUpdate().getTime() / 1000;
			values.put("\"lastUpdate\"", longDate);
		}

		if (obj.getLive() != null) {
			values.put("\"live\"", obj.getLive());
		}

		return values;
	}

	// Every selected field is written; a missing value clears the column.
	public static ContentValues toContentValuesWithNulls(DAOWorkstationImpl obj) {
		// When id passes isSelected, it is written too, so an update using these values also sets
		// id on every matched row.
		ContentValues values = new ContentValues();

		if (FieldSelections.isSelected("id", null)) {
			if (obj.id != null) {
				values.put("\"id\"", obj.id);
			} else {
				values.putNull("\"id\"");
			}
		}

		if (FieldSelections.isSelected("name", null)) {
			if (obj.name != null) {
				values.put("\"name\"", obj.name);
			} else {
				values.putNull("\"name\"");
			}
		}

		if (FieldSelections.isSelected("idPrinter", null)) {
			if (obj.idPrinter != null) {
				values.put("\"idPrinter\"", obj.idPrinter);
			} else {
				values.putNull("\"idPrinter\"");
			}
		}

		if (FieldSelections.isSelected("kMonitorId", null)) {
			if (obj.kMonitorId != null) {
				values.put("\"kMonitorId\"", obj.kMonitorId);
			} else {
				values.putNull("\"kMonitorId\"");
			}
		}

		if (FieldSelections.isSelected("active", null)) {
			if (obj.active != null) {
				values.put("\"active\"", obj.active);
			} else {
				values.putNull("\"active\"");
			}
		}

		if (FieldSelections.isSelected("idRoom", null)) {
			if (obj.idRoom != null) {
				values.put("\"idRoom\"", obj.idRoom);
			} else {
				values.putNull("\"idRoom\"");
			}
		}

		if (FieldSelections.isSelected("clock", null)) {
			if (obj.getClock() != null) {
				values.put("\"clock\"", obj.getClock());
			} else {
				values.putNull("\"clock\"");
			}
		}

		if (FieldSelections.isSelected("lastUpdate", null)) {
			if (obj.getLastUpdate() != null) {
				// Same truncating conversion to seconds as in toContentValues.
				Long longDate = obj.getLastUpdate().getTime() / 1000;
				values.put("\"lastUpdate\"", longDate);
			} else {
				values.putNull("\"lastUpdate\"");
			}
		}

		if (FieldSelections.isSelected("live", null)) {
			if (obj.getLive() != null) {
				values.put("\"live\"", obj.getLive());
			} else {
				values.putNull("\"live\"");
			}
		}

		return values;
	}

	/**
	 * Builds the same conditions as WorkstationQuerier.buildWhereClause, but with bare quoted
	 * column names, since the UPDATE names one table. The filter must not be null, because isEmpty
	 * is called on it directly. For example, names [x] and live false give "name" IN (?) AND
	 * "live" = ? with arguments x and 0.
	 */
	public static WhereClause buildWhereClause(WorkstationQueryFilter f) {
		List bindArgs = new LinkedList();
		String where = "";
		if (!f.isEmpty()) {
			// id
			boolean needsAnd = false;
			if (f.ids != null) {
				needsAnd = true;
				// an empty list matches no row
				if (f.ids.length == 0) {
					where += "0=1";
				} else {
					where += "\"id\" IN (";
					for (int i = 0; i < f.ids.length; i++) {
						if (i > 0) {
							where += ",";
						}
						where += "?";
						// Each block adds its placeholders and its text arguments together,
						// keeping them in the same order.
						bindArgs.add(String.valueOf(f.ids[i]));
					}
					where += ")";
				}
			}
			// name
			if (f.names != null) {
				if (needsAnd) {
					where += " AND ";
				}
				needsAnd = true;
				if (f.names.length == 0) {
					where += "0=1";
				} else {
					where += "\"name\" IN (";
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
				if (needsAnd) {
					where += " AND ";
				}
				needsAnd = true;
				if (f.idPrinters.length == 0) {
					where += "0=1";
				} else {
					where += "\"idPrinter\" IN (";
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
				if (needsAnd) {
					where += " AND ";
				}
				needsAnd = true;
				if (f.kMonitorIds.length == 0) {
					where += "0=1";
				} else {
					where += "\"kMonitorId\" IN (";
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
				if (needsAnd) {
					where += " AND ";
				}
				needsAnd = true;
				where += "\"active\" = ?";
				bindArgs.add(f.active.booleanValue() ? "1" : "0");
			}
			// live
			if (f.live != null) {
				if (needsAnd) {
					where += " AND ";
				}
				needsAnd = true;
				where += "\"live\" = ?";
				bindArgs.add(f.live.booleanValue() ? "1" : "0");
			}
			// clockAfter
			if (f.clockAfter != null) {
				if (needsAnd) {
					where += " AND ";
				}
				needsAnd = true;
				where += "\"clock\" > ?";
				bindArgs.add(String.valueOf(f.clockAfter));
			}
			// lastUpdateAfter
			if (f.lastUpdateAfter != null) {
				if (needsAnd) {
					where += " AND ";
				}
				needsAnd = true;
				where += "\"clock\" > ?";
				bindArgs.add(String.valueOf(f.lastUpdateAfter));
			}
			// clockBeforeOrEqual
			if (f.clockBeforeOrEqual != null) {
				if (needsAnd) {
					where += " AND ";
				}
				needsAnd = true;
				where += "\"clock\" <= ?";
				bindArgs.add(String.valueOf(f.clockBeforeOrEqual));
			}
			// clock
			if (f.clock != null) {
				// As the last condition, this block leaves needsAnd unchanged; a condition
				// appended after it must set needsAnd first.
				if (needsAnd) {
					where += " AND ";
				}
				where += "\"clock\" = ?";
				bindArgs.add(String.valueOf(f.clock));
			}
		}
		return new WhereClause(where, bindArgs, 0);
	}
}
