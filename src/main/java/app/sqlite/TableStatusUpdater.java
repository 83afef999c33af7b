/*
 * Updates rows of the "table_status" SQLite table from a table-status entity and a filter.
 * updateRows builds the column values with toContentValuesFiltered and the parameterised WHERE
 * text and arguments with buildWhereClause. It then passes both to updateWithOnConflict.
 * toContentValues is a separate mapping that writes only non-null fields. The only instance state
 * is the SQLiteDatabase given to the constructor.
 */
package app.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOTableStatusImpl;
import he.TableStatusFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class TableStatusUpdater {

	private static final SimpleDateFormat ISO_8601_DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	public static final String TAG = "SQLITE_MANAGE";

	/**
	 * updateRows writes through this handle; this class neither opens nor closes it.
	 */
	public final SQLiteDatabase database;

	public TableStatusUpdater(final SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * Only non-null fields are copied, so an absent field leaves its column out entirely rather
	 * than setting it to NULL. Column names are wrapped in double quotes, which makes SQLite read
	 * them as identifiers. amount goes in through toPlainString, so a BigDecimal of 1E+3 is stored
	 * as "1000" with no exponent.
	 */
	public static ContentValues toContentValues(final DAOTableStatusImpl entity) {
		final ContentValues values = new ContentValues();
		if (entity.id != null) {
			values.put("\"id\"", entity.id);
		}
		if (entity.amount != null) {
			values.put("\"amount\"", entity.amount.toPlainString());
		}
		if (entity.currentCourse != null) {
			values.put("\"currentCourse\"", entity.currentCourse);
		}
		if (entity.lastServiceTime != null) {
			// getTime is milliseconds since the epoch, and integer division keeps whole seconds
			// only: 12999 ms becomes 12, dropping the fraction. The same conversion is used for
			// openingTime and lastUpdate.
			values.put("\"lastServiceTime\"", entity.lastServiceTime.getTime() / 1000L);
		}
		if (entity.maxCourse != null) {
			values.put("\"maxCourse\"", entity.maxCourse);
		}
		if (entity.openingTime != null) {
			values.put("\"openingTime\"", entity.openingTime.getTime() / 1000L);
		}
		if (entity.seatsBusy != null) {
			values.put("\"seatsBusy\"", entity.seatsBusy);
		}
		if (entity.status != null) {
			values.put("\"status\"", entity.status);
		}
		if (entity.idCoverCharge != null) {
			values.put("\"idCoverCharge\"", entity.idCoverCharge);
		}
		if (entity.idOpenerUser != null) {
			values.put("\"idOpenerUser\"", entity.idOpenerUser);
		}
		if (entity.idTable != null) {
			values.put("\"idTable\"", entity.idTable);
		}
		if (entity.idParentTable != null) {
			values.put("\"idParentTable\"", entity.idParentTable);
		}
		if (entity.getClock() != null) {
			values.put("\"clock\"", entity.getClock());
		}
		if (entity.getLastUpdate() != null) {
			values.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000L);
		}
		if (entity.getLive() != null) {
			values.put("\"live\"", entity.getLive());
		}
		return values;
	}

	/**
	 * A field is written only when the selection names it, so unselected columns keep their stored
	 * values in an update. A selected field that is null is written as an explicit NULL, so the
	 * update clears that column. This is unlike toContentValues, which would skip the null field.
	 */
	public static ContentValues toContentValuesFiltered(final DAOTableStatusImpl entity,
			final FieldSelection selection) {
		final ContentValues values = new ContentValues();
		if (FieldSelections.isSelected("id", selection)) {
			if (entity.id != null) {
				values.put("\"id\"", entity.id);
			} else {
				values.putNull("\"id\"");
			}
		}
		if (FieldSelections.isSelected("amount", selection)) {
			if (entity.amount != null) {
				values.put("\"amount\"", entity.amount.toPlainString());
			} else {
				values.putNull("\"amount\"");
			}
		}
		if (FieldSelections.isSelected("currentCourse", selection)) {
			if (entity.currentCourse != null) {
				values.put("\"currentCourse\"", entity.currentCourse);
			} else {
				values.putNull("\"currentCourse\"");
			}
		}
		if (FieldSelections.isSelected("lastServiceTime", selection)) {
			if (entity.lastServiceTime != null) {
				values.put("\"lastServiceTime\"", entity.lastServiceTime.getTime() / 1000L);
			} else {
				values.putNull("\"lastServiceTime\"");
			}
		}
		if (FieldSelections.isSelected("maxCourse", selection)) {
			if (entity.maxCourse != null) {
				values.put("\"maxCourse\"", entity.maxCourse);
			} else {
				values.putNull("\"maxCourse\"");
			}
		}
		if (FieldSelections.isSelected("openingTime", selection)) {
			if (entity.openingTime != null) {
				values.put("\"openingTime\"", entity.openingTime.getTime() / 1000L);
			} else {
				values.putNull("\"openingTime\"");
			}
		}
		if (FieldSelections.isSelected("seatsBusy", selection)) {
			if (entity.seatsBusy != null) {
				values.put("\"seatsBusy\"", entity.seatsBusy);
			} else {
				values.putNull("\"seatsBusy\"");
			}
		}
		if (FieldSelections.isSelected("status", selection)) {
			if (entity.status != null) {
				values.put("\"status\"", entity.status);
			} else {
				values.putNull("\"status\"");
			}
		}
		if (FieldSelections.isSelected("idCoverCharge", selection)) {
			if (entity.idCoverCharge != null) {
				values.put("\"idCoverCharge\"", entity.idCoverCharge);
			} else {
				values.putNull("\"idCoverCharge\"");
			}
		}
		if (FieldSelections.isSelected("idOpenerUser", selection)) {
			if (entity.idOpenerUser != null) {
				values.put("\"idOpenerUser\"", entity.idOpenerUser);
			} else {
				values.putNull("\"idOpenerUser\"");
			}
		}
		if (FieldSelections.isSelected("idTable", selection)) {
			if (entity.idTable != null) {
				values.put("\"idTable\"", entity.idTable);
			} else {
				values.putNull("\"idTable\"");
			}
		}
		if (FieldSelections.isSelected("idParentTable", selection)) {
			if (entity.idParentTable != null) {
				values.put("\"idParentTable\"", entity.idParentTable);
			} else {
				values.putNull("\"idParentTable\"");
			}
		}
		if (FieldSelections.isSelected("clock", selection)) {
			if (entity.getClock() != null) {
				values.put("\"clock\"", entity.getClock());
			} else {
				values.putNull("\"clock\"");
			}
		}
		if (FieldSelections.isSelected("lastUpdate", selection)) {
			if (entity.getLastUpdate() != null) {
				values.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000L);
			} else {
				values.putNull("\"lastUpdate\"");
			}
		}
		if (FieldSelections.isSelected("live", selection)) {
			if (entity.getLive() != null) {
				values.put("\"live\"", entity.getLive());
			} else {
				values.putNull("\"live\"");
			}
		}
		return values;
	}

	/**
	 * Builds SQL with ? placeholders and a whereArgs list whose order must match them, joining
	 * conditions with AND through the written flag. An empty filter yields an empty string and no
	 * arguments. A null array adds no condition, while an empty array adds 0=1, which no row
	 * satisfies. For example, ids of length 2 plus live gives "id" IN (?,?) AND "live" = ?.
	 */
	public static WhereClause buildWhereClause(final TableStatusFilter2 filter) {
		final List<String> whereArgs = new LinkedList<String>();
		String sql = "";
		if (!filter.isEmpty()) {
			boolean written = false;
			if (filter.ids != null) {
				if (filter.ids.length == 0) {
					sql += "0=1";
				} else {
					sql += "\"id\" IN (";
					// These id loops pass each element, whereArgs, the index and 1 to
					// o0_2.addBindArg, and take the next index from its return value.
					// seatsAvailable below instead increments i and appends to whereArgs directly.
					for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], whereArgs, i, 1)) {
						if (i > 0) {
							sql += ",";
						}
						sql += "?";
					}
					sql += ")";
				}
				written = true;
			}
			if (filter.idTables != null) {
				if (written) {
					sql += " AND ";
				}
				if (filter.idTables.length == 0) {
					sql += "0=1";
				} else {
					sql += "\"idTable\" IN (";
					for (int i = 0; i < filter.idTables.length; i = o0_2.addBindArg(filter.idTables[i], whereArgs, i, 1)) {
						if (i > 0) {
							sql += ",";
						}
						sql += "?";
					}
					sql += ")";
				}
				written = true;
			}
			if (filter.idOpenerUsers != null) {
				if (written) {
					sql += " AND ";
				}
				if (filter.idOpenerUsers.length == 0) {
					sql += "0=1";
				} else {
					sql += "\"idOpenerUser\" IN (";
					for (int i = 0; i < filter.idOpenerUsers.length; i = o0_2.addBindArg(filter.idOpenerUsers[i], whereArgs, i, 1)) {
						if (i > 0) {
							sql += ",";
						}
						sql += "?";
					}
					sql += ")";
				}
				written = true;
			}
			if (filter.seatsAvailable != null) {
				if (written) {
					sql += " AND ";
				}
				if (filter.seatsAvailable.length == 0) {
					sql += "0=1";
				} else {
					sql += "\"seatsAvailable\" IN (";
					for (int i = 0; i < filter.seatsAvailable.length; i++) {
						if (i > 0) {
							sql += ",";
						}
						sql += "?";
						// Each value is bound as its String.valueOf text, in the same order as the
						// ? written just before it.
						whereArgs.add(String.valueOf(filter.seatsAvailable[i]));
					}
					sql += ")";
				}
				written = true;
			}
			// The clock conditions combine with AND. For example, clockGreaterThan 10 with
			// clockAtMost 20 yields "clock" > ? AND "clock" <= ? with arguments "10" and "20".
			if (filter.clockGreaterThan != null) {
				if (written) {
					sql += " AND ";
				}
				sql += "\"clock\" > ?";
				whereArgs.add(String.valueOf(filter.clockGreaterThan));
				written = true;
			}
			if (filter.clockAfter != null) {
				if (written) {
					sql += " AND ";
				}
				sql += "\"clock\" > ?";
				whereArgs.add(String.valueOf(filter.clockAfter));
				written = true;
			}
			if (filter.clockAtMost != null) {
				if (written) {
					sql += " AND ";
				}
				sql += "\"clock\" <= ?";
				whereArgs.add(String.valueOf(filter.clockAtMost));
				written = true;
			}
			if (filter.clock != null) {
				if (written) {
					sql += " AND ";
				}
				sql += "\"clock\" = ?";
				whereArgs.add(String.valueOf(filter.clock));
				written = true;
			}
			if (filter.live != null) {
				if (written) {
					sql += " AND ";
				}
				sql += "\"live\" = ?";
				// BindArgs.addBooleanArg supplies the argument for this placeholder in place of a
				// direct whereArgs.add.
				BindArgs.addBooleanArg(filter.live, whereArgs);
				written = true;
			}
			if (filter.idParentTables != null) {
				if (written) {
					sql += " AND ";
				}
				if (filter.idParentTables.length == 0) {
					sql += "0=1";
				} else {
					sql += "\"idParentTable\" IN (";
					for (int i = 0; i < filter.idParentTables.length; i = o0_2.addBindArg(filter.idParentTables[i], whereArgs, i, 1)) {
						if (i > 0) {
							sql += ",";
						}
						sql += "?";
					}
					sql += ")";
				}
			}
		}
		return new WhereClause(sql, whereArgs, 0);
	}

	/**
	 * Update rows selected by filter.
	 */
	public final Integer updateRows(final TableStatusFilter2 filter, final DAOTableStatusImpl entity,
			final FieldSelection selection) throws DataAccessException {
		final long timeBegin = System.currentTimeMillis();
		try {
			// If the selection picks no field, values is empty, and Android's updateWithOnConflict
			// rejects empty values with IllegalArgumentException. That exception is then wrapped
			// below.
			final ContentValues values = toContentValuesFiltered(entity, selection);
			// When the filter is empty, whereString is empty, and Android then issues the UPDATE
			// without a WHERE clause, changing every row.
			final WhereClause whereClause = buildWhereClause(filter);
			final String whereString = whereClause.selection;
			final List<String> whereArgs = whereClause.args;
			// Converting to an array keeps list order, so each argument still lines up with its
			// placeholder.
			final String[] whereArgsArray = whereArgs.toArray(new String[whereArgs.size()]);
			try {
				// The return value is the number of rows changed. With CONFLICT_FAIL, a constraint
				// violation stops the statement, while rows already changed by it before the
				// violation stay changed.
				final Integer result = database.updateWithOnConflict("table_status", values, whereString,
						whereArgsArray, SQLiteDatabase.CONFLICT_FAIL);
				return result;
			} catch (Throwable e) {
				// Any Throwable from the update, Errors included, reaches the caller only as a
				// DataAccessException.
				throw new DataAccessException(e);
			}
		} finally {
			if (Log.isLoggable(TAG, Log.INFO)) {
				final long timeEnd = System.currentTimeMillis();
			}
		}
	}

}
