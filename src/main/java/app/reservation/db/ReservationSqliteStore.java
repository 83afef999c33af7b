/*
 * Converts reservation entities and filters into what Android's SQLiteDatabase expects, then runs
 * an insert, a filtered delete and a filtered update against the "reservation" table. Entity
 * values go through toContentValues for inserts and toUpdateValues for partial updates.
 * buildWhereClause turns a ReservationFilter into a selection string with "?" markers and a
 * parallel list of string bind arguments. All instances share the static date formatter. Dates are
 * written either as formatted text or as whole epoch seconds depending on the column, so filters
 * must compare each column in that same form. Failures from the database calls are rethrown as
 * DataAccessException.
 */
package app.reservation.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.reservation.entity.DAOReservation;

import filters.ReservationFilter;
import persistence.reservation.ReservationHandler;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * SQLite persistence for {@link DAOReservation} entities.
 *
 */
public final class ReservationSqliteStore implements ReservationHandler {
	/** tag used to enable/disable logging. */
	public static final String TAG = "SQLITE_MANAGE";

	/** standard DateFormat (ISO 8601) for Dates. */
	public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	/** underlying SQLite connection. */
	public final SQLiteDatabase database;

	/** Creates a new Handler backed by the provided SQLite connection. */
	public ReservationSqliteStore(SQLiteDatabase database) {
		// The connection is only held here, never opened or closed, so its lifetime belongs to the
		// caller; every operation below runs directly on it.
		this.database = database;
	}

	/** maps the source prototype to ContentValues. */
	public static ContentValues toContentValues(DAOReservation prototype) {
		// Builds values for an insert. A null property gets no entry at all, so the row takes the
		// column's default (or NULL) instead of an explicit value. Keys carry double quotes so
		// SQLite reads them as quoted identifiers. referenceDate, startDatetime and endDatetime
		// are stored as zone-less ISO text. startDate, endDate and lastUpdate are stored as epoch
		// seconds via getTime()/1000, which truncates: 1,700,000,999 ms becomes 1,700,000. Status
		// and source are stored as their toString text.
		ContentValues destination = new ContentValues();

		// \"[id]\"
		if (prototype.getId() != null) destination.put("\"id\"", prototype.getId());
		// \"[name]\"
		if (prototype.getName() != null) destination.put("\"name\"", prototype.getName());
		// \"[email]\"
		if (prototype.getEmail() != null) destination.put("\"email\"", prototype.getEmail());
		// \"[phone]\"
		if (prototype.getPhone() != null) destination.put("\"phone\"", prototype.getPhone());
		// \"[idCustomer]\"
		if (prototype.getIdCustomer() != null) destination.put("\"idCustomer\"", prototype.getIdCustomer());
		// \"[idOrganization]\"
		if (prototype.getIdOrganization() != null) destination.put("\"idOrganization\"", prototype.getIdOrganization());
		// \"[guests]\"
		if (prototype.getGuests() != null) destination.put("\"guests\"", prototype.getGuests());
		// \"[idShift]\"
		if (prototype.getIdShift() != null) destination.put("\"idShift\"", prototype.getIdShift());
		// \"[status]\"
		if (prototype.getStatus() != null) destination.put("\"status\"", prototype.getStatus().toString());
		// \"[referenceDate]\"
		if (prototype.getReferenceDate() != null) destination.put("\"referenceDate\"", ReservationSqliteStore.isoDateFormat.format(prototype.getReferenceDate()));
		// \"[startDatetime]\"
		if (prototype.getStartDatetime() != null) destination.put("\"startDatetime\"", ReservationSqliteStore.isoDateFormat.format(prototype.getStartDatetime()));
		// \"[startDate]\"
		if (prototype.getStartDate() != null) destination.put("\"startDate\"", prototype.getStartDate().getTime() / 1000);
		// \"[endDatetime]\"
		if (prototype.getEndDatetime() != null) destination.put("\"endDatetime\"", ReservationSqliteStore.isoDateFormat.format(prototype.getEndDatetime()));
		// \"[endDate]\"
		if (prototype.getEndDate() != null) destination.put("\"endDate\"", prototype.getEndDate().getTime() / 1000);
		// \"[source]\"
		if (prototype.getSource() != null) destination.put("\"source\"", prototype.getSource().toString());
		// \"[note]\"
		if (prototype.getNote() != null) destination.put("\"note\"", prototype.getNote());
		// \"[idRequestedRoom]\"
		if (prototype.getIdRequestedRoom() != null) destination.put("\"idRequestedRoom\"", prototype.getIdRequestedRoom());
		// \"[tablesCompositionConfirmed]\"
		if (prototype.getTablesCompositionConfirmed() != null) destination.put("\"tablesCompositionConfirmed\"", prototype.getTablesCompositionConfirmed());
		// \"[walkIn]\"
		if (prototype.getWalkIn() != null) destination.put("\"walkIn\"", prototype.getWalkIn());
		// \"[idNoShow]\"
		if (prototype.getIdNoShow() != null) destination.put("\"idNoShow\"", prototype.getIdNoShow());
		// \"[clock]\"
		if (prototype.getClock() != null) destination.put("\"clock\"", prototype.getClock());
		// \"[lastUpdate]\"
		if (prototype.getLastUpdate() != null) destination.put("\"lastUpdate\"", prototype.getLastUpdate().getTime() / 1000);
		// \"[live]\"
		if (prototype.getLive() != null) destination.put("\"live\"", prototype.getLive());

		return destination;
	}

	/** maps the source prototype to ContentValues using the provided FieldSelection. */
	public static ContentValues toUpdateValues(DAOReservation prototype, FieldSelection fieldSelection) {
		// Builds values for a partial update. Only columns named by fieldSelection get an entry,
		// and a selected property that is null is written as an explicit SQL NULL. So selecting a
		// field clears it, while leaving it unselected keeps the stored value. The name passed to
		// FieldSelections.isSelected is unquoted, while the ContentValues key is quoted.
		ContentValues destination = new ContentValues();

		// \"[id]\"
		if (FieldSelections.isSelected("id", fieldSelection)) {
			// This null check chooses between the real value and putNull; without the else branch,
			// a selected but null field would be skipped instead of cleared.
			if (prototype.getId() != null) {
				destination.put("\"id\"", prototype.getId());
			} else {
				destination.putNull("\"id\"");
			}
		}
		// \"[name]\"
		if (FieldSelections.isSelected("name", fieldSelection)) {
			if (prototype.getName() != null) {
				destination.put("\"name\"", prototype.getName());
			} else {
				destination.putNull("\"name\"");
			}
		}
		// \"[email]\"
		if (FieldSelections.isSelected("email", fieldSelection)) {
			if (prototype.getEmail() != null) {
				destination.put("\"email\"", prototype.getEmail());
			} else {
				destination.putNull("\"email\"");
			}
		}
		// \"[phone]\"
		if (FieldSelections.isSelected("phone", fieldSelection)) {
			if (prototype.getPhone() != null) {
				destination.put("\"phone\"", prototype.getPhone());
			} else {
				destination.putNull("\"phone\"");
			}
		}
		// \"[idCustomer]\"
		if (FieldSelections.isSelected("idCustomer", fieldSelection)) {
			if (prototype.getIdCustomer() != null) {
				destination.put("\"idCustomer\"", prototype.getIdCustomer());
			} else {
				destination.putNull("\"idCustomer\"");
			}
		}
		// \"[idOrganization]\"
		if (FieldSelections.isSelected("idOrganization", fieldSelection)) {
			if (prototype.getIdOrganization() != null) {
				destination.put("\"idOrganization\"", prototype.getIdOrganization());
			} else {
				destination.putNull("\"idOrganization\"");
			}
		}
		// \"[guests]\"
		if (FieldSelections.isSelected("guests", fieldSelection)) {
			if (prototype.getGuests() != null) {
				destination.put("\"guests\"", prototype.getGuests());
			} else {
				destination.putNull("\"guests\"");
			}
		}
		// \"[idShift]\"
		if (FieldSelections.isSelected("idShift", fieldSelection)) {
			if (prototype.getIdShift() != null) {
				destination.put("\"idShift\"", prototype.getIdShift());
			} else {
				destination.putNull("\"idShift\"");
			}
		}
		// \"[status]\"
		if (FieldSelections.isSelected("status", fieldSelection)) {
			if (prototype.getStatus() != null) {
				// Status is stored as its toString text, so a status filter matches only when its
				// bound value equals that same text.
				destination.put("\"status\"", prototype.getStatus().toString());
			} else {
				destination.putNull("\"status\"");
			}
		}
		// \"[referenceDate]\"
		if (FieldSelections.isSelected("referenceDate", fieldSelection)) {
			if (prototype.getReferenceDate() != null) {
				// Stored as text. The pattern writes fixed-width fields from year down to
				// milliseconds, so string order matches time order, which the >= comparison in
				// buildWhereClause relies on.
				destination.put("\"referenceDate\"", ReservationSqliteStore.isoDateFormat.format(prototype.getReferenceDate()));
			} else {
				destination.putNull("\"referenceDate\"");
			}
		}
		// \"[startDatetime]\"
		if (FieldSelections.isSelected("startDatetime", fieldSelection)) {
			if (prototype.getStartDatetime() != null) {
				destination.put("\"startDatetime\"", ReservationSqliteStore.isoDateFormat.format(prototype.getStartDatetime()));
			} else {
				destination.putNull("\"startDatetime\"");
			}
		}
		// \"[startDate]\"
		if (FieldSelections.isSelected("startDate", fieldSelection)) {
			if (prototype.getStartDate() != null) {
				// Epoch seconds, truncated: a start of 90,500 ms is stored as 90. buildWhereClause
				// compares this column against values passed through DateArgs.addScaled with a
				// factor of 1000.
				destination.put("\"startDate\"", prototype.getStartDate().getTime() / 1000);
			} else {
				destination.putNull("\"startDate\"");
			}
		}
		// \"[endDatetime]\"
		if (FieldSelections.isSelected("endDatetime", fieldSelection)) {
			if (prototype.getEndDatetime() != null) {
				destination.put("\"endDatetime\"", ReservationSqliteStore.isoDateFormat.format(prototype.getEndDatetime()));
			} else {
				destination.putNull("\"endDatetime\"");
			}
		}
		// \"[endDate]\"
		if (FieldSelections.isSelected("endDate", fieldSelection)) {
			if (prototype.getEndDate() != null) {
				destination.put("\"endDate\"", prototype.getEndDate().getTime() / 1000);
			} else {
				destination.putNull("\"endDate\"");
			}
		}
		// \"[source]\"
		if (FieldSelections.isSelected("source", fieldSelection)) {
			if (prototype.getSource() != null) {
				destination.put("\"source\"", prototype.getSource().toString());
			} else {
				destination.putNull("\"source\"");
			}
		}
		// \"[note]\"
		if (FieldSelections.isSelected("note", fieldSelection)) {
			if (prototype.getNote() != null) {
				destination.put("\"note\"", prototype.getNote());
			} else {
				destination.putNull("\"note\"");
			}
		}
		// \"[idRequestedRoom]\"
		if (FieldSelections.isSelected("idRequestedRoom", fieldSelection)) {
			if (prototype.getIdRequestedRoom() != null) {
				destination.put("\"idRequestedRoom\"", prototype.getIdRequestedRoom());
			} else {
				destination.putNull("\"idRequestedRoom\"");
			}
		}
		// \"[tablesCompositionConfirmed]\"
		if (FieldSelections.isSelected("tablesCompositionConfirmed", fieldSelection)) {
			if (prototype.getTablesCompositionConfirmed() != null) {
				destination.put("\"tablesCompositionConfirmed\"", prototype.getTablesCompositionConfirmed());
			} else {
				destination.putNull("\"tablesCompositionConfirmed\"");
			}
		}
		// \"[walkIn]\"
		if (FieldSelections.isSelected("walkIn", fieldSelection)) {
			if (prototype.getWalkIn() != null) {
				destination.put("\"walkIn\"", prototype.getWalkIn());
			} else {
				destination.putNull("\"walkIn\"");
			}
		}
		// \"[idNoShow]\"
		if (FieldSelections.isSelected("idNoShow", fieldSelection)) {
			if (prototype.getIdNoShow() != null) {
				destination.put("\"idNoShow\"", prototype.getIdNoShow());
			} else {
				destination.putNull("\"idNoShow\"");
			}
		}
		// \"[clock]\"
		if (FieldSelections.isSelected("clock", fieldSelection)) {
			if (prototype.getClock() != null) {
				destination.put("\"clock\"", prototype.getClock());
			} else {
				destination.putNull("\"clock\"");
			}
		}
		// \"[lastUpdate]\"
		if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
			if (prototype.getLastUpdate() != null) {
				// lastUpdate uses the same seconds form as startDate and endDate.
				destination.put("\"lastUpdate\"", prototype.getLastUpdate().getTime() / 1000);
			} else {
				destination.putNull("\"lastUpdate\"");
			}
		}
		// \"[live]\"
		if (FieldSelections.isSelected("live", fieldSelection)) {
			if (prototype.getLive() != null) {
				destination.put("\"live\"", prototype.getLive());
			} else {
				destination.putNull("\"live\"");
			}
		}

		// The result is empty when fieldSelection selects nothing; update then passes those empty
		// values to the database call.
		return destination;
	}

	/** Builds a WhereClause using the provided ReservationFilter. */
	public static WhereClause buildWhereClause(ReservationFilter source) {
		// Values are collected in the exact order their "?" markers are appended. SQLite binds by
		// position, so reordering the blocks below without moving their arguments would pair
		// values with the wrong column.
		final List<String> bindArgs = new LinkedList<String>();
		// Stays empty when the filter is null or empty. An empty selection puts no WHERE on delete
		// or update, so every row in the table is affected.
		String whereClause = "";

		// A filter that is non-null but reports itself empty is handled exactly like null.
		if (source != null && !source.isEmpty()) {
			// Tracks whether any condition has been written yet, so " AND " is placed only between
			// conditions and never before the first one.
			boolean requiresAnd = false;

			// id
			if (source.id != null) {
				// A null array means no constraint. A non-null but empty array becomes the
				// always-false 0=1, which keeps an empty id list from widening the query to all
				// rows. That branch assigns the text directly because id is the first criterion
				// and the clause is still empty.
				if (source.id.length == 0) {
					// always false
					whereClause = "0=1";
				} else {
					whereClause = l_2.concat(whereClause, "\"id\" IN (");
					// o0_2.addBindArg adds the value to bindArgs and returns the next index
					for (int i = 0; i < source.id.length; i = o0_2.addBindArg(source.id[i], bindArgs, i, 1)) {
						// A comma goes only before the second and later markers, giving ?,?,? with
						// no leading comma.
						if (i > 0) whereClause = l_2.concat(whereClause, ",");
						whereClause = l_2.concat(whereClause, "?");
					}
					whereClause = l_2.concat(whereClause, ")");
				}
				// Set even in the 0=1 branch so that the next criterion still joins with AND.
				requiresAnd = true;
			}

			// name
			if (source.name != null) {
				if (requiresAnd) {
					whereClause = l_2.concat(whereClause, " AND ");
				}

				// Same null-versus-empty rule as id, but 0=1 is appended after any pending AND, so
				// one empty list makes the whole conjunction false. For example, id [5] with name
				// [] gives "id" IN (?) AND 0=1, which matches nothing.
				if (source.name.length == 0) {
					// always false
					whereClause = l_2.concat(whereClause, "0=1");
				} else {
					whereClause = l_2.concat(whereClause, "\"name\" IN (");
					for (int i = 0; i < source.name.length; i = o0_2.addBindArg(source.name[i], bindArgs, i, 1)) {
						if (i > 0) whereClause = l_2.concat(whereClause, ",");
						whereClause = l_2.concat(whereClause, "?");
					}
					whereClause = l_2.concat(whereClause, ")");
				}
				requiresAnd = true;
			}

			// idCustomer
			if (source.idCustomer != null) {
				if (requiresAnd) {
					whereClause = l_2.concat(whereClause, " AND ");
				}

				if (source.idCustomer.length == 0) {
					// always false
					whereClause = l_2.concat(whereClause, "0=1");
				} else {
					whereClause = l_2.concat(whereClause, "\"idCustomer\" IN (");
					for (int i = 0; i < source.idCustomer.length; i = o0_2.addBindArg(source.idCustomer[i], bindArgs, i, 1)) {
						if (i > 0) whereClause = l_2.concat(whereClause, ",");
						whereClause = l_2.concat(whereClause, "?");
					}
					whereClause = l_2.concat(whereClause, ")");
				}
				requiresAnd = true;
			}

			// contact
			if (source.contact != null) {
				if (requiresAnd) {
					whereClause = l_2.concat(whereClause, " AND ");
				}

				if (source.contact.length == 0) {
					// always false
					whereClause = l_2.concat(whereClause, "0=1");
				} else {
					whereClause = l_2.concat(whereClause, "\"contact\" IN (");
					for (int i = 0; i < source.contact.length; i = o0_2.addBindArg(source.contact[i], bindArgs, i, 1)) {
						if (i > 0) whereClause = l_2.concat(whereClause, ",");
						whereClause = l_2.concat(whereClause, "?");
					}
					whereClause = l_2.concat(whereClause, ")");
				}
				requiresAnd = true;
			}

			// status
			if (source.status != null) {
				if (requiresAnd) {
					whereClause = l_2.concat(whereClause, " AND ");
				}

				if (source.status.length == 0) {
					// always false
					whereClause = l_2.concat(whereClause, "0=1");
				} else {
					whereClause = l_2.concat(whereClause, "\"status\" IN (");
					for (int i = 0; i < source.status.length; i = o0_2.addBindArg(source.status[i], bindArgs, i, 1)) {
						if (i > 0) whereClause = l_2.concat(whereClause, ",");
						whereClause = l_2.concat(whereClause, "?");
					}
					whereClause = l_2.concat(whereClause, ")");
				}
				requiresAnd = true;
			}

			// gteStartDate
			if (source.startFrom != null) {
				if (requiresAnd) {
					whereClause = l_2.concat(whereClause, " AND ");
				}

				// startFrom is an inclusive lower bound and startTo an exclusive upper bound.
				// Together they select a half-open range, so adjacent ranges never share a row.
				whereClause = l_2.concat(whereClause, "\"startDate\" >= ?");
				// The column holds epoch seconds, and the bind value comes from DateArgs.addScaled
				// with 1000; it must end up in that same unit for the comparison to hold.
				com.google.android.material.datepicker.DateArgs.addScaled(source.startFrom, 1000l, bindArgs);

				requiresAnd = true;
			}

			// ltStartDate
			if (source.startTo != null) {
				if (requiresAnd) {
					whereClause = l_2.concat(whereClause, " AND ");
				}

				whereClause = l_2.concat(whereClause, "\"startDate\" < ?");
				com.google.android.material.datepicker.DateArgs.addScaled(source.startTo, 1000l, bindArgs);

				requiresAnd = true;
			}

			// ltEndDate
			if (source.endTo != null) {
				if (requiresAnd) {
					whereClause = l_2.concat(whereClause, " AND ");
				}

				// endDate is offered only an exclusive upper bound; this filter has no lower bound
				// on end.
				whereClause = l_2.concat(whereClause, "\"endDate\" < ?");
				com.google.android.material.datepicker.DateArgs.addScaled(source.endTo, 1000l, bindArgs);

				requiresAnd = true;
			}

			// gteReferenceDate
			if (source.referenceDateFrom != null) {
				if (requiresAnd) {
					whereClause = l_2.concat(whereClause, " AND ");
				}

				whereClause = l_2.concat(whereClause, "\"referenceDate\" >= ?");
				// Uses the formatter shared with the writers above, so both sides of the text
				// comparison have the same zone-less layout.
				bindArgs.add(ReservationSqliteStore.isoDateFormat.format(source.referenceDateFrom));

				requiresAnd = true;
			}

			// gtClock
			if (source.clockFrom != null) {
				if (requiresAnd) {
					whereClause = l_2.concat(whereClause, " AND ");
				}

				// clockFrom is exclusive: with clockFrom 5 and clockTo 8, rows with clock 6, 7 and
				// 8 match.
				whereClause = l_2.concat(whereClause, "\"clock\" > ?");
				bindArgs.add(String.valueOf(source.clockFrom));

				requiresAnd = true;
			}

			// gtLastUpdate, matched against the clock column
			if (source.zeroClock != null) {
				if (requiresAnd) {
					whereClause = l_2.concat(whereClause, " AND ");
				}

				// Adds a second strict lower bound on the same clock column. When both this and
				// clockFrom are set, the larger of the two decides which rows remain.
				whereClause = l_2.concat(whereClause, "\"clock\" > ?");
				bindArgs.add(String.valueOf(source.zeroClock));

				requiresAnd = true;
			}

			// lteClock
			if (source.clockTo != null) {
				if (requiresAnd) {
					whereClause = l_2.concat(whereClause, " AND ");
				}

				// An inclusive upper bound that pairs with the exclusive lower bounds above to
				// form the range (from, to].
				whereClause = l_2.concat(whereClause, "\"clock\" <= ?");
				bindArgs.add(String.valueOf(source.clockTo));

				requiresAnd = true;
			}

			// clock
			if (source.clock != null) {
				if (requiresAnd) {
					whereClause = l_2.concat(whereClause, " AND ");
				}

				// Exact match. Any range bounds set alongside it still apply, so if the value
				// falls outside them, nothing matches.
				whereClause = l_2.concat(whereClause, "\"clock\" = ?");
				bindArgs.add(String.valueOf(source.clock));

				requiresAnd = true;
			}

			// live
			if (source.live != null) {
				if (requiresAnd) {
					whereClause = l_2.concat(whereClause, " AND ");
				}

				whereClause = l_2.concat(whereClause, "\"live\" = ?");
				// Bound through BindArgs.addBooleanArg rather than String.valueOf as the clock
				// values are. Because this is the last criterion, requiresAnd is not updated
				// afterwards.
				BindArgs.addBooleanArg(source.live, bindArgs);
			}
		}

		// Returns the selection text and argument list together; callers convert the list to an
		// array in the same order.
		return new WhereClause(whereClause, bindArgs, 0);
	}

	/**
	 * Inserts one row built from every non-null property. With CONFLICT_FAIL, a constraint
	 * violation ends the statement with an exception, which the catch wraps. The row id returned
	 * by insertWithOnConflict is not used.
	 */
	@Override
	public final void insert(DAOReservation prototype) throws DataAccessException {
		// timing calls whose results are not used
		System.currentTimeMillis();
		try {
			// Mapping happens outside the inner try, so a failure here (for example a null
			// prototype) propagates as is rather than as DataAccessException.
			ContentValues contentValues = toContentValues(prototype);

			try {
				this.database.insertWithOnConflict("reservation", null, contentValues, SQLiteDatabase.CONFLICT_FAIL);
			} catch (Throwable throwable) {
				// Any Throwable, Errors included, is wrapped, so callers see a single checked type
				// for database failures.
				throw new DataAccessException(throwable);
			}

		} finally {
			// The finally block runs on both the success path and the wrapped-exception path.
			if (Log.isLoggable(ReservationSqliteStore.TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}
	}

	/**
	 * Deletes every row matching the filter and returns how many were removed. A null or empty
	 * filter yields an empty selection, and SQLiteDatabase.delete then removes every row in the
	 * table.
	 */
	public final Integer delete(ReservationFilter filter) throws DataAccessException {
		System.currentTimeMillis();
		try {
			WhereClause whereClause = ReservationSqliteStore.buildWhereClause(filter);

			String whereStatement = whereClause.selection;

			// The list becomes an array in insertion order, which keeps each argument aligned with
			// its "?" marker.
			String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
			Integer rowsDeleted;
			try {
				rowsDeleted = this.database.delete("reservation", whereStatement, whereArgs);
			} catch (Throwable throwable) {
				throw new DataAccessException(throwable);
			}

			// The count is 0 when nothing matched, including whenever the clause contains 0=1.
			return rowsDeleted;
		} finally {
			if (Log.isLoggable(ReservationSqliteStore.TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}
	}

	/**
	 * Applies the selected fields of prototype to every row matching the filter and returns how
	 * many rows changed. A null or empty filter updates the whole table.
	 */
	public final Integer update(ReservationFilter filter, DAOReservation prototype, FieldSelection fieldSelection) throws DataAccessException {
		System.currentTimeMillis();
		try {
			// If fieldSelection selects no field, the values are empty; updateWithOnConflict
			// rejects empty values with an IllegalArgumentException, which the catch below turns
			// into DataAccessException.
			ContentValues contentValues = toUpdateValues(prototype, fieldSelection);

			WhereClause whereClause = ReservationSqliteStore.buildWhereClause(filter);

			String whereStatement = whereClause.selection;

			String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
			Integer updatedRows;
			try {
				// CONFLICT_FAIL stops at the first row that breaks a constraint, and rows this
				// statement had already changed keep their changes.
				updatedRows = this.database.updateWithOnConflict("reservation", contentValues, whereStatement, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
			} catch (Throwable throwable) {
				throw new DataAccessException(throwable);
			}

			return updatedRows;
		} finally {
			if (Log.isLoggable(ReservationSqliteStore.TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}
	}
}
