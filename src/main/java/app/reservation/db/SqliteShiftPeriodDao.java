/*
 * Maps shift-period entities onto rows of the SQLite "shift_period" table in the same way:
 * converters build ContentValues, a filter becomes a parameterised selection, and two methods
 * write through insertWithOnConflict or updateWithOnConflict with CONFLICT_FAIL. Start and end
 * dates are written as text through one shared date format, while lastUpdate is stored as epoch
 * seconds. Any failure from the database is rethrown as DataAccessException.
 */
package app.reservation.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.reservation.entity.DAOShiftPeriod;
import app.search.filter.CombinedFilter;
import persistence.reservation.ShiftPeriodHandler;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Holds only the database handle given to the constructor; the class never opens or closes it.
 */
public final class SqliteShiftPeriodDao implements ShiftPeriodHandler {
  public static final String TAG = "SQLITE_MANAGE";
  /**
   * Shared by every conversion in this class; it writes local-time text with a literal T between
   * the date and a time of day given down to milliseconds.
   */
  public static final SimpleDateFormat dateFormat;
  public final SQLiteDatabase database;

  static {
    dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  }

  public SqliteShiftPeriodDao(SQLiteDatabase database) {
    this.database = database;
  }

  /**
   * Null fields are left out, so an insert leaves those columns at their defaults. The two date
   * columns are stored as formatted text while lastUpdate is stored as integer seconds, so these
   * two kinds of time column cannot be compared with each other directly.
   */
  public static ContentValues toValues(DAOShiftPeriod shiftPeriod) {
    ContentValues cv = new ContentValues();
    if(shiftPeriod.getId() != null) {
      cv.put("\"id\"", shiftPeriod.getId());
    }
    if(shiftPeriod.getIdShift() != null) {
      cv.put("\"idShift\"", shiftPeriod.getIdShift());
    }
    if(shiftPeriod.getStartDate() != null) {
      cv.put("\"startDate\"", dateFormat.format(shiftPeriod.getStartDate()));
    }
    if(shiftPeriod.getEndDate() != null) {
      cv.put("\"endDate\"", dateFormat.format(shiftPeriod.getEndDate()));
    }
    if(shiftPeriod.getClock() != null) {
      cv.put("\"clock\"", shiftPeriod.getClock());
    }
    if(shiftPeriod.getLastUpdate() != null) {
      cv.put("\"lastUpdate\"", shiftPeriod.getLastUpdate().getTime() / 1000L);
    }
    if(shiftPeriod.getLive() != null) {
      cv.put("\"live\"", shiftPeriod.getLive());
    }
    return cv;
  }

  /**
   * Every selected field is written, and a null value becomes an explicit NULL so an update can
   * clear it; unselected fields are left out and stay unchanged. For example, selecting only
   * endDate on a period without an end date sets endDate to NULL and changes nothing else.
   */
  public static ContentValues toValuesForFields(DAOShiftPeriod shiftPeriod,
                                                 FieldSelection fields) {
    ContentValues cv = new ContentValues();
    if(FieldSelections.contains("id", fields)) {
      if(shiftPeriod.getId() != null) {
        cv.put("\"id\"", shiftPeriod.getId());
      } else {
        cv.putNull("\"id\"");
      }
    }
    if(FieldSelections.contains("idShift", fields)) {
      if(shiftPeriod.getIdShift() != null) {
        cv.put("\"idShift\"", shiftPeriod.getIdShift());
      } else {
        cv.putNull("\"idShift\"");
      }
    }
    if(FieldSelections.contains("startDate", fields)) {
      if(shiftPeriod.getStartDate() != null) {
        cv.put("\"startDate\"", dateFormat.format(shiftPeriod.getStartDate()));
      } else {
        cv.putNull("\"startDate\"");
      }
    }
    if(FieldSelections.contains("endDate", fields)) {
      if(shiftPeriod.getEndDate() != null) {
        cv.put("\"endDate\"", dateFormat.format(shiftPeriod.getEndDate()));
      } else {
        cv.putNull("\"endDate\"");
      }
    }
    if(FieldSelections.contains("clock", fields)) {
      if(shiftPeriod.getClock() != null) {
        cv.put("\"clock\"", shiftPeriod.getClock());
      } else {
        cv.putNull("\"clock\"");
      }
    }
    if(FieldSelections.contains("lastUpdate", fields)) {
      if(shiftPeriod.getLastUpdate() != null) {
        cv.put("\"lastUpdate\"", shiftPeriod.getLastUpdate().getTime() / 1000L);
      } else {
        cv.putNull("\"lastUpdate\"");
      }
    }
    if(FieldSelections.contains("live", fields)) {
      if(shiftPeriod.getLive() != null) {
        cv.put("\"live\"", shiftPeriod.getLive());
      } else {
        cv.putNull("\"live\"");
      }
    }
    return cv;
  }

  /**
   * Builds AND-joined conditions in a fixed order with one positional argument per ?, and returns
   * an empty selection for a null or empty filter. The names values are matched against the
   * idShift column. For example, an empty keys array together with flagged false gives 0=1 AND
   * "live" = ? with the single argument "0", which matches no row.
   */
  public static WhereClause buildWhereClause(CombinedFilter filter) {
    LinkedList<Object> lst = new LinkedList<>();
    String clause = "";
    if(filter != null && !filter.isEmpty()) {
      boolean opened = false;
      if(filter.keys != null) {
        // An empty but non-null array produces 0=1 rather than the invalid IN ().
        if(filter.keys.length == 0) {
          clause = clause + "0=1";
        } else {
          clause = clause + "\"id\" IN (";
          for(int b = 0; b < filter.keys.length; b++) {
            if(b > 0) {
              clause = clause + ",";
            }
            clause = clause + "?";
            lst.add(String.valueOf(filter.keys[b]));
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
          clause = clause + "\"idShift\" IN (";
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
      if(filter.minFrom != null) {
        if(opened) {
          clause = clause + " AND ";
        }
        clause = clause + "\"clock\" > ?";
        lst.add(String.valueOf(filter.minFrom));
        opened = true;
      }
      if(filter.minTo != null) {
        if(opened) {
          clause = clause + " AND ";
        }
        clause = clause + "\"clock\" > ?";
        lst.add(String.valueOf(filter.minTo));
        opened = true;
      }
      if(filter.maxFrom != null) {
        if(opened) {
          clause = clause + " AND ";
        }
        clause = clause + "\"clock\" <= ?";
        lst.add(String.valueOf(filter.maxFrom));
        opened = true;
      }
      if(filter.maxTo != null) {
        if(opened) {
          clause = clause + " AND ";
        }
        clause = clause + "\"clock\" = ?";
        lst.add(String.valueOf(filter.maxTo));
        opened = true;
      }
      if(filter.flagged != null) {
        if(opened) {
          clause = clause + " AND ";
        }
        clause = clause + "\"live\" = ?";
        // Booleans are compared as "1" or "0", the form in which Boolean values from ContentValues
        // are bound.
        lst.add(filter.flagged ? "1" : "0");
      }
    }
    return new WhereClause(clause, lst, 0);
  }

  /**
   * CONFLICT_FAIL makes insertWithOnConflict throw on a constraint violation rather than return
   * -1, and the catch turns that exception into DataAccessException.
   */
  @Override
  public final void delete(DAOShiftPeriod shiftPeriod) throws DataAccessException {
    System.currentTimeMillis();
    try {
      ContentValues value = toValues(shiftPeriod);
      try {
        this.database.insertWithOnConflict("shift_period", null, value, SQLiteDatabase.CONFLICT_FAIL);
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
   * Returns the number of rows updated. An empty selection updates every row in shift_period, and
   * an empty field selection makes the update call throw, which the catch wraps in
   * DataAccessException.
   */
  @Override
  public final Integer insert(CombinedFilter filter, DAOShiftPeriod data,
                 FieldSelection fields) throws DataAccessException {
    System.currentTimeMillis();
    try {
      ContentValues value = toValuesForFields(data, fields);
      WhereClause where = buildWhereClause(filter);
      List<?> args = where.args;
      // Works only because buildWhereClause adds nothing but Strings to the argument list.
      String[] selectionArgs = args.toArray(new String[args.size()]);
      try {
        return this.database.updateWithOnConflict("shift_period", value, where.selection,
                selectionArgs, SQLiteDatabase.CONFLICT_FAIL);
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
