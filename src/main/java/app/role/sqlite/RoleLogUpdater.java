/*
 * Writes changes to the SQLite table role_log. The update method turns a DAORoleLog into
 * ContentValues with toValuesWithNulls and builds a WHERE clause from the filter with the static
 * buildSelection. It then runs one updateWithOnConflict with CONFLICT_FAIL and returns the number
 * of rows changed. Column names are quoted but have no table prefix, because the statement targets
 * a single table. toValues is a second mapping that leaves out null fields instead of writing
 * NULL.
 */
package app.role.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.permission.entity.DAORoleLog;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import ld.RoleLogFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;

public final class RoleLogUpdater {
  public static final String TAG = "SQLITE_MANAGE";
  private static final SimpleDateFormat SDF =
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  public final SQLiteDatabase database;

  public RoleLogUpdater(SQLiteDatabase database) {
    this.database = database;
  }

  /**
   * Only non-null fields are put, so an update built from these values leaves the other columns
   * unchanged. lastUpdate is stored in whole seconds, and the integer division truncates. For
   * example, 90999 ms becomes 90, and the reader turns it back into 90000 ms.
   */
  public static ContentValues toValues(final DAORoleLog item) {
    ContentValues cvs = new ContentValues();
    if (item.getId() != null) cvs.put("\"id\"", item.getId());
    if (item.getDefaultRole() != null) cvs.put("\"defaultRole\"", item.getDefaultRole());
    if (item.getIdRole() != null) cvs.put("\"idRole\"", item.getIdRole());
    if (item.getLog() != null) cvs.put("\"log\"", item.getLog());
    if (item.getClock() != null) cvs.put("\"clock\"", item.getClock());
    if (item.getLastUpdate() != null)
      cvs.put("\"lastUpdate\"", item.getLastUpdate().getTime() / 1000);
    if (item.getLive() != null) cvs.put("\"live\"", item.getLive());
    return cvs;
  }

  /**
   * Each field that isSelected includes, given a null selection, is always written. A null value
   * becomes an explicit SQL NULL rather than being left out, so an update built from these values
   * overwrites those columns. lastUpdate uses the same milliseconds-to-seconds truncation as
   * toValues.
   */
  public static ContentValues toValuesWithNulls(final DAORoleLog item) {
    ContentValues cvs = new ContentValues();
    if (FieldSelections.isSelected("id", null)) {
      if (item.getId() != null) cvs.put("\"id\"", item.getId());
      else cvs.putNull("\"id\"");
    }
    if (FieldSelections.isSelected("defaultRole", null)) {
      if (item.getDefaultRole() != null) cvs.put("\"defaultRole\"", item.getDefaultRole());
      else cvs.putNull("\"defaultRole\"");
    }
    if (FieldSelections.isSelected("idRole", null)) {
      if (item.getIdRole() != null) cvs.put("\"idRole\"", item.getIdRole());
      else cvs.putNull("\"idRole\"");
    }
    if (FieldSelections.isSelected("log", null)) {
      if (item.getLog() != null) cvs.put("\"log\"", item.getLog());
      else cvs.putNull("\"log\"");
    }
    if (FieldSelections.isSelected("clock", null)) {
      if (item.getClock() != null) cvs.put("\"clock\"", item.getClock());
      else cvs.putNull("\"clock\"");
    }
    if (FieldSelections.isSelected("lastUpdate", null)) {
      if (item.getLastUpdate() != null)
        cvs.put("\"lastUpdate\"", item.getLastUpdate().getTime() / 1000);
      else cvs.putNull("\"lastUpdate\"");
    }
    if (FieldSelections.isSelected("live", null)) {
      if (item.getLive() != null) cvs.put("\"live\"", item.getLive());
      else cvs.putNull("\"live\"");
    }
    return cvs;
  }

  /**
   * Follows the same clause rules as the reader's buildSelection: clauses are joined with AND, a ?
   * is bound for each value, an empty array becomes "0=1", and only TRUE null-flags count. The
   * filter must not be null, because isEmpty is called on it directly. An empty filter gives an
   * empty selection, and an update with an empty selection adds no WHERE clause, so it affects
   * every row.
   */
  public static WhereClause buildSelection(RoleLogFilter2 filter) {
    String sb = "";
    List<String> whereArgs = new LinkedList<>();
    boolean hasPre = false;
    if (!filter.isEmpty()) {
      if (filter.id != null) {
        hasPre = true;
        if (filter.id.length == 0) {
          sb += "0=1";
        } else {
          sb += "\"id\" IN (";
          for (int i = 0; i < filter.id.length; i++) {
            if (i > 0) sb += ",";
            sb += "?";
            whereArgs.add(String.valueOf(filter.id[i]));
          }
          sb += ")";
        }
      }
      if (filter.defaultRoleIsNull != null && filter.defaultRoleIsNull.booleanValue() == true) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "\"defaultRole\" IS NULL";
      }
      if (filter.idRoleNull != null && filter.idRoleNull.booleanValue() == true) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "\"idRole\" IS NULL";
      }
      if (filter.defaultRole != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        if (filter.defaultRole.length == 0) {
          sb += "0=1";
        } else {
          sb += "\"defaultRole\" IN (";
          for (int i = 0; i < filter.defaultRole.length; i++) {
            if (i > 0) sb += ",";
            sb += "?";
            whereArgs.add(String.valueOf(filter.defaultRole[i]));
          }
          sb += ")";
        }
      }
      if (filter.idRole != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        if (filter.idRole.length == 0) {
          sb += "0=1";
        } else {
          sb += "\"idRole\" IN (";
          for (int i = 0; i < filter.idRole.length; i++) {
            if (i > 0) sb += ",";
            sb += "?";
            whereArgs.add(String.valueOf(filter.idRole[i]));
          }
          sb += ")";
        }
      }
      if (filter.log != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        if (filter.log.length == 0) {
          sb += "0=1";
        } else {
          sb += "\"log\" IN (";
          for (int i = 0; i < filter.log.length; i++) {
            if (i > 0) sb += ",";
            sb += "?";
            whereArgs.add(String.valueOf(filter.log[i]));
          }
          sb += ")";
        }
      }
      // The lower bound is exclusive and clockTo is inclusive.
      if (filter.clockFrom != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "\"clock\" > ?";
        whereArgs.add(String.valueOf(filter.clockFrom));
      }
      if (filter.zeroClock != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "\"clock\" > ?";
        whereArgs.add(String.valueOf(filter.zeroClock));
      }
      if (filter.clockTo != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "\"clock\" <= ?";
        whereArgs.add(String.valueOf(filter.clockTo));
      }
      if (filter.clock != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "\"clock\" = ?";
        whereArgs.add(String.valueOf(filter.clock));
      }
      if (filter.live != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "\"live\" = ?";
        // The Boolean is bound as "1" or "0".
        whereArgs.add(filter.live ? "1" : "0");
      }
    }
    return new WhereClause(sb, whereArgs, 0);
  }

  /**
   * Returns the number of rows the update changed. With CONFLICT_FAIL, a constraint violation
   * stops the statement and raises an exception, which is wrapped in a DataAccessException. Rows
   * changed before the violation keep their new values.
   */
  public final Integer update(final RoleLogFilter2 filter, final DAORoleLog item)
      throws DataAccessException {
    long start = System.currentTimeMillis();
    try {
      ContentValues cvs = toValuesWithNulls(item);
      WhereClause where = buildSelection(filter);
      String[] whereArgs =
          where.args.toArray(new String[where.args.size()]);
      // Only the database call is wrapped. An exception thrown while building the values or the
      // selection propagates as it is.
      try {
        return database.updateWithOnConflict("role_log", cvs, where.selection, whereArgs,
            SQLiteDatabase.CONFLICT_FAIL);
      } catch (Throwable t) {
        throw new DataAccessException(t);
      }
    } finally {
      if (Log.isLoggable(TAG, Log.INFO)) {
        long time = System.currentTimeMillis() - start;
      }
    }
  }
}
