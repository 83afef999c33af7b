/*
 * Reads rows of the SQLite table role_log into DAORoleLogImpl objects and returns them as a
 * PagedResult. The query method builds three parts: a column list from the field selection, a
 * parameterized WHERE clause from the filter, and an ORDER BY from the sort order. It runs them as
 * one database query and maps each row with fromCursor. fromCursor is given the same selection, so
 * the fields it reads match the columns that were requested. The count in the result is the
 * cursor's row count.
 */
package app.role.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.permission.entity.impl.DAORoleLogImpl;

import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import repository.RoleLogRepository;
import ld.RoleLogFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

public final class RoleLogReader implements RoleLogRepository {
  public static final String TAG = "SQLITE_RETRIEVE";
  private static final SimpleDateFormat SDF =
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  /**
   * The class uses this connection as given and never opens or closes it.
   */
  public final SQLiteDatabase database;

  public RoleLogReader(SQLiteDatabase database) {
    this.database = database;
  }

  /**
   * The id is always read, because columns always requests it. Every other field is read only when
   * it is selected and its value is not NULL, and is left null otherwise. The && evaluates
   * isSelected first, so a column that was never requested is never looked up.
   */
  public static DAORoleLogImpl fromCursor(Cursor cursor, FieldSelection select) {
    String idE =
        cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
    String defaultRoleE =
        FieldSelections.isSelected("defaultRole", select)
                && !cursor.isNull(cursor.getColumnIndex("defaultRole"))
            ? cursor.getString(cursor.getColumnIndex("defaultRole"))
            : null;
    String idRoleE =
        FieldSelections.isSelected("idRole", select) && !cursor.isNull(cursor.getColumnIndex("idRole"))
            ? cursor.getString(cursor.getColumnIndex("idRole"))
            : null;
    String logE =
        FieldSelections.isSelected("log", select) && !cursor.isNull(cursor.getColumnIndex("log"))
            ? cursor.getString(cursor.getColumnIndex("log"))
            : null;
    Long clockE =
        FieldSelections.isSelected("clock", select) && !cursor.isNull(cursor.getColumnIndex("clock"))
            ? Long.valueOf(cursor.getLong(cursor.getColumnIndex("clock")))
            : null;
    // The stored value counts seconds and Date wants milliseconds. For example, a stored 90
    // becomes new Date(90000).
    Date lastUpdateE =
        (FieldSelections.isSelected("lastUpdate", select) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")))
            ? new Date(cursor.getLong(cursor.getColumnIndex("lastUpdate")) * 1000)
            : null;
    // Any nonzero integer reads as true and 0 reads as false.
    Boolean liveE =
        (FieldSelections.isSelected("live", select) && !cursor.isNull(cursor.getColumnIndex("live")))
            ? cursor.getInt(cursor.getColumnIndex("live")) != 0
            : null;
    DAORoleLogImpl roleLog = new DAORoleLogImpl(clockE, lastUpdateE, liveE);
    roleLog.setId(idE);
    roleLog.setDefaultRole(defaultRoleE);
    roleLog.setIdRole(idRoleE);
    roleLog.setLog(logE);
    return roleLog;
  }

  /**
   * The id column is included whatever the selection says, since fromCursor reads it
   * unconditionally. Column order here does not matter, because fromCursor finds each column by
   * name.
   */
  public final String[] columns(FieldSelection select) {
    List<String> columns = new LinkedList<>();
    columns.add("role_log.\"id\"");
    if (FieldSelections.isSelected("defaultRole", select)) columns.add("role_log.\"defaultRole\"");
    if (FieldSelections.isSelected("idRole", select)) columns.add("role_log.\"idRole\"");
    if (FieldSelections.isSelected("log", select)) columns.add("role_log.\"log\"");
    if (FieldSelections.isSelected("clock", select)) columns.add("role_log.\"clock\"");
    if (FieldSelections.isSelected("lastUpdate", select)) columns.add("role_log.\"lastUpdate\"");
    if (FieldSelections.isSelected("live", select)) columns.add("role_log.\"live\"");
    return columns.toArray(new String[columns.size()]);
  }

  /**
   * Builds a comma-separated list in the order of the sort's keys. For example, {clock: -1, id: 1}
   * gives role_log."clock" DESC, role_log."id". A key is descending only when its value is the
   * Integer -1; any other value sorts ascending. A null or empty sort gives an empty string.
   */
  public final String orderBy(SortOrder sort) {
    String sb = "";
    if (sort != null && sort.size() > 0) {
      boolean first = true;
      for (String prop : sort.keySet()) {
        if (!first) sb += ", ";
        sb += "role_log.\"" + prop + "\"";
        if (sort.get(prop) instanceof Integer && sort.get(prop).equals(-1)) sb += " DESC";
        first = false;
      }
    }
    return sb;
  }

  /**
   * Each condition becomes one clause, and hasPre inserts " AND " before every clause after the
   * first. Values are bound as ? placeholders, with their args added in the same order. An empty
   * value array adds "0=1", so nothing matches. A null or empty filter gives an empty selection
   * with no args. For example, id ["a","b"] with live true gives role_log."id" IN (?,?) AND
   * role_log."live" = ? with args a, b, 1.
   */
  public final WhereClause buildSelection(RoleLogFilter2 filter) {
    String sb = "";
    List<String> whereArgs = new LinkedList<>();
    boolean hasPre = false;
    if (filter != null && !filter.isEmpty()) {
      if (filter.id != null) {
        hasPre = true;
        if (filter.id.length == 0) {
          sb += "0=1";
        } else {
          sb += "role_log.\"id\" IN (";
          for (int i = 0; i < filter.id.length; i++) {
            if (i > 0) sb += ",";
            sb += "?";
            whereArgs.add(String.valueOf(filter.id[i]));
          }
          sb += ")";
        }
      }
      // The null checks add a clause only when the flag is TRUE. A FALSE flag adds nothing; it
      // does not mean IS NOT NULL.
      if (filter.defaultRoleIsNull != null && filter.defaultRoleIsNull.booleanValue() == true) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "role_log.\"defaultRole\" IS NULL";
      }
      if (filter.idRoleNull != null && filter.idRoleNull.booleanValue() == true) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "role_log.\"idRole\" IS NULL";
      }
      if (filter.defaultRole != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        if (filter.defaultRole.length == 0) {
          sb += "0=1";
        } else {
          sb += "role_log.\"defaultRole\" IN (";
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
          sb += "role_log.\"idRole\" IN (";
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
          sb += "role_log.\"log\" IN (";
          for (int i = 0; i < filter.log.length; i++) {
            if (i > 0) sb += ",";
            sb += "?";
            whereArgs.add(String.valueOf(filter.log[i]));
          }
          sb += ")";
        }
      }
      // This lower bound is exclusive, while clockTo below is inclusive. Together they select the
      // range (clockFrom, clockTo].
      if (filter.clockFrom != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "role_log.\"clock\" > ?";
        whereArgs.add(String.valueOf(filter.clockFrom));
      }
      if (filter.zeroClock != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "role_log.\"clock\" > ?";
        whereArgs.add(String.valueOf(filter.zeroClock));
      }
      if (filter.clockTo != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "role_log.\"clock\" <= ?";
        whereArgs.add(String.valueOf(filter.clockTo));
      }
      if (filter.clock != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "role_log.\"clock\" = ?";
        whereArgs.add(String.valueOf(filter.clock));
      }
      if (filter.live != null) {
        if (hasPre) sb += " AND ";
        hasPre = true;
        sb += "role_log.\"live\" = ?";
        // The value is bound as "1" or "0", matching the integer form that fromCursor turns back
        // into a Boolean.
        whereArgs.add(filter.live ? "1" : "0");
      }
    }
    return new WhereClause(sb, whereArgs, 0);
  }

  /**
   * The offset is 0 and the limit equals the cursor's row count, so every row is copied. The
   * counter i tracks visited rows, and only rows at or past the offset are mapped.
   */
  @Override
  public final PagedResult<DAORoleLogImpl> query(
      FieldSelection select, SortOrder sort, RoleLogFilter2 filter) throws DataAccessException {
    long start = System.currentTimeMillis();
    int i = 0;
    Cursor cursor = null;
    try {
      Integer offset = (0);
      String[] cols = columns(select);
      WhereClause where = buildSelection(filter);
      String[] whereArgs =
          where.args.toArray(new String[where.args.size()]);
      String order = orderBy(sort);
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        String.format("columns: %s", Arrays.toString(cols));
        String.format("where: %s", where.selection);
        String.format("orderBy: %s", order);
      }
      Integer count = null;
      // There is no GROUP BY or HAVING. An exception from this call is outside the inner try, so
      // it propagates without being wrapped.
      cursor = database.query("role_log", cols, where.selection, whereArgs, null, null, order);
      count = cursor.getCount();
      Integer limit = count;
      List<DAORoleLogImpl> result = new ArrayList<>(limit.intValue());
      try {
        for (cursor.moveToFirst();
            !cursor.isAfterLast() && result.size() < limit.intValue();
            cursor.moveToNext()) {
          if (i >= offset.intValue()) {
            DAORoleLogImpl item = fromCursor(cursor, select);
            result.add(item);
          }
          i++;
        }
        cursor.close();
        return new PagedResult<>(count, result);
      } catch (Throwable t) {
        throw new DataAccessException(t);
      }
    } finally {
      // Runs on every path, including after an exception, so the cursor is always released.
      if (cursor != null) cursor.close();
      if (Log.isLoggable(TAG, Log.INFO)) {
        long time = System.currentTimeMillis() - start;
      }
    }
  }

}
