/*
 * Maps shift entities onto rows of the SQLite "shift" table through a single SQLiteDatabase
 * handle. Two static converters turn an entity into ContentValues: one copies only non-null
 * fields, the other writes exactly the selected fields and stores NULL where a value is missing. A
 * third static helper turns a filter into a parameterised selection string with a matching
 * argument list. The two instance methods combine these helpers with insertWithOnConflict or
 * updateWithOnConflict under CONFLICT_FAIL and wrap any failure in DataAccessException.
 */
package app.reservation.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.reservation.entity.DAOShift;
import app.search.filter.ShiftFilter2;
import persistence.reservation.ShiftHandler;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Its only instance state is the database handle passed to the constructor, so calls do not depend
 * on each other; the class never opens or closes that handle.
 */
public final class SqliteShiftDao implements ShiftHandler {
  /**
   * Used only to check whether INFO logging is enabled after each write.
   */
  public static final String TAG = "SQLITE_MANAGE";
  public final SQLiteDatabase database;

  static {
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  }

  public SqliteShiftDao(SQLiteDatabase database) {
    this.database = database;
  }

  /**
   * Null fields are left out rather than written as NULL, so an insert leaves those columns at
   * their column defaults. Every key is wrapped in double quotes so SQL reads each column name as
   * an identifier, whatever the word. lastUpdate is stored as whole epoch seconds; for example,
   * 1,700,000,000,999 ms becomes 1,700,000,000 after integer division.
   */
  public static ContentValues toValues(DAOShift shift) {
    ContentValues cv = new ContentValues();
    if(shift.getId() != null) {
      cv.put("\"id\"", shift.getId());
    }
    if(shift.getName() != null) {
      cv.put("\"name\"", shift.getName());
    }
    if(shift.getRepetitionType() != null) {
      // Stored as the value's toString text, so filter values for this column must use the same
      // text form.
      cv.put("\"repetitionType\"", shift.getRepetitionType().toString());
    }
    if(shift.getWeeklyRepetition() != null) {
      cv.put("\"weeklyRepetition\"", shift.getWeeklyRepetition());
    }
    if(shift.getStart() != null) {
      cv.put("\"start\"", shift.getStart());
    }
    if(shift.getDuration() != null) {
      cv.put("\"duration\"", shift.getDuration());
    }
    if(shift.getReservationDefaultDuration() != null) {
      cv.put("\"reservationDefaultDuration\"", shift.getReservationDefaultDuration());
    }
    if(shift.getTimeslotDuration() != null) {
      cv.put("\"timeslotDuration\"", shift.getTimeslotDuration());
    }
    if(shift.getCapacity() != null) {
      cv.put("\"capacity\"", shift.getCapacity());
    }
    if(shift.getClock() != null) {
      cv.put("\"clock\"", shift.getClock());
    }
    if(shift.getLastUpdate() != null) {
      cv.put("\"lastUpdate\"", shift.getLastUpdate().getTime() / 1000L);
    }
    if(shift.getLive() != null) {
      cv.put("\"live\"", shift.getLive());
    }
    return cv;
  }

  /**
   * Unlike toValues, a selected field that is null is written as an explicit NULL, so an update
   * can clear that column, while unselected fields are left out and keep their stored values. For
   * example, selecting name and capacity on a shift named "A" with no capacity yields name = 'A'
   * and capacity = NULL.
   */
  public static ContentValues toValuesForFields(DAOShift shift, FieldSelection fields) {
    ContentValues cv = new ContentValues();
    if(FieldSelections.contains("id", fields)) {
      if(shift.getId() != null) {
        cv.put("\"id\"", shift.getId());
      } else {
        cv.putNull("\"id\"");
      }
    }
    if(FieldSelections.contains("name", fields)) {
      if(shift.getName() != null) {
        cv.put("\"name\"", shift.getName());
      } else {
        cv.putNull("\"name\"");
      }
    }
    if(FieldSelections.contains("repetitionType", fields)) {
      if(shift.getRepetitionType() != null) {
        cv.put("\"repetitionType\"", shift.getRepetitionType().toString());
      } else {
        cv.putNull("\"repetitionType\"");
      }
    }
    if(FieldSelections.contains("weeklyRepetition", fields)) {
      if(shift.getWeeklyRepetition() != null) {
        cv.put("\"weeklyRepetition\"", shift.getWeeklyRepetition());
      } else {
        cv.putNull("\"weeklyRepetition\"");
      }
    }
    if(FieldSelections.contains("start", fields)) {
      if(shift.getStart() != null) {
        cv.put("\"start\"", shift.getStart());
      } else {
        cv.putNull("\"start\"");
      }
    }
    if(FieldSelections.contains("duration", fields)) {
      if(shift.getDuration() != null) {
        cv.put("\"duration\"", shift.getDuration());
      } else {
        cv.putNull("\"duration\"");
      }
    }
    if(FieldSelections.contains("reservationDefaultDuration", fields)) {
      if(shift.getReservationDefaultDuration() != null) {
        cv.put("\"reservationDefaultDuration\"", shift.getReservationDefaultDuration());
      } else {
        cv.putNull("\"reservationDefaultDuration\"");
      }
    }
    if(FieldSelections.contains("timeslotDuration", fields)) {
      if(shift.getTimeslotDuration() != null) {
        cv.put("\"timeslotDuration\"", shift.getTimeslotDuration());
      } else {
        cv.putNull("\"timeslotDuration\"");
      }
    }
    if(FieldSelections.contains("capacity", fields)) {
      if(shift.getCapacity() != null) {
        cv.put("\"capacity\"", shift.getCapacity());
      } else {
        cv.putNull("\"capacity\"");
      }
    }
    if(FieldSelections.contains("clock", fields)) {
      if(shift.getClock() != null) {
        cv.put("\"clock\"", shift.getClock());
      } else {
        cv.putNull("\"clock\"");
      }
    }
    if(FieldSelections.contains("lastUpdate", fields)) {
      if(shift.getLastUpdate() != null) {
        cv.put("\"lastUpdate\"", shift.getLastUpdate().getTime() / 1000L);
      } else {
        cv.putNull("\"lastUpdate\"");
      }
    }
    if(FieldSelections.contains("live", fields)) {
      if(shift.getLive() != null) {
        cv.put("\"live\"", shift.getLive());
      } else {
        cv.putNull("\"live\"");
      }
    }
    return cv;
  }

  /**
   * Adds one condition for each non-null filter member in a fixed order, joins them with AND, and
   * appends one positional argument per ? in that same order so the placeholders and arguments
   * line up. A null or empty filter yields an empty selection with no arguments. For example, ids
   * {3, 5} with live true gives "id" IN (?,?) AND "live" = ? with arguments "3", "5", "1".
   */
  public static WhereClause buildWhereClause(ShiftFilter2 filter) {
    LinkedList<Object> lst = new LinkedList<>();
    String clause = "";
    if(filter != null && !filter.isEmpty()) {
      // Records whether a condition has already been written, so " AND " appears only between
      // conditions and never at the start.
      boolean opened = false;
      if(filter.ids != null) {
        // A non-null but empty array produces 0=1, which matches no row, instead of the invalid IN
        // ().
        if(filter.ids.length == 0) {
          clause = clause + "0=1";
        } else {
          clause = clause + "\"id\" IN (";
          for(int b = 0; b < filter.ids.length; b++) {
            if(b > 0) {
              clause = clause + ",";
            }
            clause = clause + "?";
            // Each argument is added as a String because insert later copies this list into a
            // String[], and toArray would throw ArrayStoreException on any other type.
            lst.add(String.valueOf(filter.ids[b]));
          }
          clause = clause + ")";
        }
        opened = true;
      }
      if(filter.names != null) {
        if(opened) {
          clause = clause + " AND ";
        }
        if(filter.names.length == 0) {
          clause = clause + "0=1";
        } else {
          clause = clause + "\"name\" IN (";
          for(int b = 0; b < filter.names.length; b++) {
            if(b > 0) {
              clause = clause + ",";
            }
            clause = clause + "?";
            lst.add(String.valueOf(filter.names[b]));
          }
          clause = clause + ")";
        }
        opened = true;
      }
      if(filter.repetitionTypes != null) {
        if(opened) {
          clause = clause + " AND ";
        }
        if(filter.repetitionTypes.length == 0) {
          clause = clause + "0=1";
        } else {
          clause = clause + "\"repetitionType\" IN (";
          for(int b = 0; b < filter.repetitionTypes.length; b++) {
            if(b > 0) {
              clause = clause + ",";
            }
            clause = clause + "?";
            lst.add(String.valueOf(filter.repetitionTypes[b]));
          }
          clause = clause + ")";
        }
        opened = true;
      }
      if(filter.clockFrom != null) {
        if(opened) {
          clause = clause + " AND ";
        }
        clause = clause + "\"clock\" > ?";
        lst.add(String.valueOf(filter.clockFrom));
        opened = true;
      }
      if(filter.clockAfter != null) {
        if(opened) {
          clause = clause + " AND ";
        }
        clause = clause + "\"clock\" > ?";
        lst.add(String.valueOf(filter.clockAfter));
        opened = true;
      }
      if(filter.clockTo != null) {
        if(opened) {
          clause = clause + " AND ";
        }
        clause = clause + "\"clock\" <= ?";
        lst.add(String.valueOf(filter.clockTo));
        opened = true;
      }
      if(filter.clockEquals != null) {
        if(opened) {
          clause = clause + " AND ";
        }
        clause = clause + "\"clock\" = ?";
        lst.add(String.valueOf(filter.clockEquals));
        opened = true;
      }
      if(filter.live != null) {
        if(opened) {
          clause = clause + " AND ";
        }
        clause = clause + "\"live\" = ?";
        // The Boolean becomes "1" or "0", matching how Boolean values put through ContentValues
        // are bound in SQLite. No flag is set here because this is the last condition.
        lst.add(filter.live ? "1" : "0");
      }
    }
    return new WhereClause(clause, lst, 0);
  }

  /**
   * Under CONFLICT_FAIL, insertWithOnConflict throws when a constraint is violated instead of
   * returning -1, and the catch wraps that exception in DataAccessException.
   */
  @Override
  public final void delete(DAOShift entity) throws DataAccessException {
    System.currentTimeMillis();
    try {
      ContentValues value = toValues(entity);
      try {
        this.database.insertWithOnConflict("shift", null, value, SQLiteDatabase.CONFLICT_FAIL);
      } catch(Throwable e) {
        throw new DataAccessException(e);
      }
    } finally {
      if(Log.isLoggable(TAG, Log.INFO)) {
        System.currentTimeMillis();
      }
    }
  }

  /**
   * Returns the row count reported by updateWithOnConflict. A null or empty filter yields an empty
   * selection, which SQLiteDatabase sends without a WHERE clause, so every row in the table is
   * updated. If no fields are selected, the ContentValues is empty, the update call throws, and
   * the catch wraps that exception.
   */
  @Override
  public final Integer insert(ShiftFilter2 filter, DAOShift data,
                 FieldSelection fields) throws DataAccessException {
    System.currentTimeMillis();
    try {
      ContentValues value = toValuesForFields(data, fields);
      WhereClause where = buildWhereClause(filter);
      List<?> args = where.args;
      // Relies on buildWhereClause adding only Strings to the list.
      String[] selectionArgs = args.toArray(new String[args.size()]);
      try {
        return this.database.updateWithOnConflict("shift", value, where.selection, selectionArgs, SQLiteDatabase.CONFLICT_FAIL);
      } catch(Throwable e) {
        throw new DataAccessException(e);
      }
    } finally {
      if(Log.isLoggable(TAG, Log.INFO)) {
        System.currentTimeMillis();
      }
    }
  }
}
