package app.role.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.permission.entity.DAORoleLog;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import ld.RoleLogFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;

/**
 * Writes role_log rows through an open SQLiteDatabase. The where-clause logic mirrors
 * RoleLogReader.buildSelection, but without the table prefix on columns.
 */
public final class RoleLogUpdater {
  public static final String TAG = "SQLITE_MANAGE";
  private static final SimpleDateFormat SDF =
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  public final SQLiteDatabase database;

  public RoleLogUpdater(SQLiteDatabase database) {
    this.database = database;
  }

  /**
   * Puts only non-null fields into the result, so a null field is left out of the statement
   * instead of being written as NULL.
   */
  public static ContentValues toValues(final DAORoleLog item) {
    ContentValues cvs = new ContentValues();
    if (item.getId() != null) cvs.put("\"id\"", item.getId());
    if (item.getDefaultRole() != null) cvs.put("\"defaultRole\"", item.getDefaultRole());
    if (item.getIdRole() != null) cvs.put("\"idRole\"", item.getIdRole());
    if (item.getLog() != null) cvs.put("\"log\"", item.getLog());
    if (item.getClock() != null) cvs.put("\"clock\"", item.getClock());
    // Stored in whole seconds and the milliseconds are dropped: 1700000000999 ms becomes
    // 1700000000. RoleLogReader multiplies it back by 1000.
    if (item.getLastUpdate() != null)
      cvs.put("\"lastUpdate\"", item.getLastUpdate().getTime() / 1000);
    if (item.getLive() != null) cvs.put("\"live\"", item.getLive());
    return cvs;
  }

  /**
   * Unlike toValues, every field that passes isSelected is written, and a null field becomes an
   * explicit SQL NULL. An update through this method therefore clears columns the item leaves
   * null.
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
    // Same seconds conversion as toValues, so the stored value matches what RoleLogReader expects.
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
   * filter must be non-null, because isEmpty is called on it directly. An empty filter yields an
   * empty selection, which SQLite update applies to every row.
   */
  public static WhereClause buildSelection(RoleLogFilter filter) {
    String sb = "";
    List<String> whereArgs = new LinkedList<>();
    boolean hasPre = false;
    if (!filter.isEmpty()) {
      if (filter.ids != null) {
        hasPre = true;
        // An empty array must match nothing. "0=1" stays valid SQL where "IN ()" would not.
        if (filter.ids.length == 0) {
          sb += "0=1";
        } else {
          sb += "\"id\" IN (";
          for (int i = 0; i < filter.ids.length; i++) {
            if (i > 0) sb += ",";
            sb += "?";
            whereArgs.add(String.valueOf(filter.ids[i]));
          }
          sb += ")";
        }
      }
      // Only an explicit TRUE adds the IS NULL test. FALSE and null both add no condition.
      if (filter.defaultRoleIsNull != null && filter.defaultRoleIsNull.booleanValue() == true) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "\"defaultRole\" IS NULL";
      }
      if (filter.idRoleIsNull != null && filter.idRoleIsNull.booleanValue() == true) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "\"idRole\" IS NULL";
      }
      if (filter.defaultRoles != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        if (filter.defaultRoles.length == 0) {
          sb += "0=1";
        } else {
          sb += "\"defaultRole\" IN (";
          for (int i = 0; i < filter.defaultRoles.length; i++) {
            if (i > 0) sb += ",";
            sb += "?";
            whereArgs.add(String.valueOf(filter.defaultRoles[i]));
          }
          sb += ")";
        }
      }
      if (filter.idRoles != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        if (filter.idRoles.length == 0) {
          sb += "0=1";
        } else {
          sb += "\"idRole\" IN (";
          for (int i = 0; i < filter.idRoles.length; i++) {
            if (i > 0) sb += ",";
            sb += "?";
            whereArgs.add(String.valueOf(filter.idRoles[i]));
          }
          sb += ")";
        }
      }
      if (filter.logs != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        if (filter.logs.length == 0) {
          sb += "0=1";
        } else {
          sb += "\"log\" IN (";
          for (int i = 0; i < filter.logs.length; i++) {
            if (i > 0) sb += ",";
            sb += "?";
            whereArgs.add(String.valueOf(filter.logs[i]));
          }
          sb += ")";
        }
      }
      if (filter.clockGreaterThan != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "\"clock\" > ?";
        whereArgs.add(String.valueOf(filter.clockGreaterThan));
      }
      // Builds the same ">" test as clockGreaterThan. If both are set, both conditions are ANDed.
      if (filter.clockNewerThan != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "\"clock\" > ?";
        whereArgs.add(String.valueOf(filter.clockNewerThan));
      }
      if (filter.clockUpTo != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "\"clock\" <= ?";
        whereArgs.add(String.valueOf(filter.clockUpTo));
      }
      if (filter.clockEquals != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "\"clock\" = ?";
        whereArgs.add(String.valueOf(filter.clockEquals));
      }
      if (filter.live != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "\"live\" = ?";
        // Selection args are strings, so the boolean is sent as "1" or "0" to compare with the
        // stored integer.
        whereArgs.add(filter.live ? "1" : "0");
      }
    }
    return new WhereClause(sb, whereArgs, 0);
  }

  /**
   * Returns the number of rows changed. Any failure from the update itself is rethrown as
   * DataAccessException.
   */
  public final Integer update(final RoleLogFilter filter, final DAORoleLog item)
      throws DataAccessException {
    long start = System.currentTimeMillis();
    try {
      ContentValues cvs = toValuesWithNulls(item);
      WhereClause where = buildSelection(filter);
      String[] whereArgs =
          where.selectionArgs.toArray(new String[where.selectionArgs.size()]);
      try {
        // CONFLICT_FAIL stops the statement at the first constraint violation and raises an error,
        // instead of replacing or ignoring the row.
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
