/*
 * Writes DAOTicket objects to the SQLite ticket table. handleTicket inserts one row built by
 * toContentValues from the ticket's non-null fields. update changes the rows matched by buildWhere
 * and writes only the fields named in a FieldSelection, through toPartialContentValues. Both use
 * CONFLICT_FAIL and rethrow database errors as DataAccessException.
 */
package app.db.payment;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.payment.handler.TicketHandler;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.payment.entity.DAOTicket;

import filter.TicketFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SqliteTicketWriter implements TicketHandler {

  public static final String TAG = "SQLITE_MANAGE";

  static {
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  }

  /**
   * Every insert and update goes through this handle, and the class never opens or closes it.
   */
  public final SQLiteDatabase database;

  public SqliteTicketWriter(SQLiteDatabase datasource) {
    this.database = datasource;
  }

  /**
   * Puts only non-null fields, so a null field is left out of the INSERT and its column takes the
   * table default rather than NULL. lastUpdate is stored as whole seconds: a getTime() of 12345 ms
   * becomes 12.
   */
  public static ContentValues toContentValues(DAOTicket elem) {
    ContentValues values = new ContentValues();
    if (elem.getId() != null) {
      values.put("\"id\"", elem.getId());
    }
    if (elem.getDescription() != null) {
      values.put("\"description\"", elem.getDescription());
    }
    if (elem.getLocal() != null) {
      values.put("\"local\"", elem.getLocal());
    }
    if (elem.getClock() != null) {
      values.put("\"clock\"", elem.getClock());
    }
    if (elem.getLastUpdate() != null) {
      values.put("\"lastUpdate\"", elem.getLastUpdate().getTime() / 1000);
    }
    if (elem.getLive() != null) {
      values.put("\"live\"", elem.getLive());
    }
    return values;
  }

  /**
   * Unlike toContentValues, a selected field that is null is written as NULL, so an update can
   * clear a column. Unselected fields are left out and keep their stored value, and selecting id
   * makes the update rewrite the id column too.
   */
  public static ContentValues toPartialContentValues(DAOTicket elem, FieldSelection fieldSelection) {
    ContentValues values = new ContentValues();

    if (FieldSelections.isSelected("id", fieldSelection)) {
      if (elem.getId() != null) {
        values.put("\"id\"", elem.getId());
      } else {
        values.putNull("\"id\"");
      }
    }

    if (FieldSelections.isSelected("description", fieldSelection)) {
      if (elem.getDescription() != null) {
        values.put("\"description\"", elem.getDescription());
      } else {
        values.putNull("\"description\"");
      }
    }

    if (FieldSelections.isSelected("local", fieldSelection)) {
      if (elem.getLocal() != null) {
        values.put("\"local\"", elem.getLocal());
      } else {
        values.putNull("\"local\"");
      }
    }

    if (FieldSelections.isSelected("clock", fieldSelection)) {
      if (elem.getClock() != null) {
        values.put("\"clock\"", elem.getClock());
      } else {
        values.putNull("\"clock\"");
      }
    }

    if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
      if (elem.getLastUpdate() != null) {
        values.put("\"lastUpdate\"", elem.getLastUpdate().getTime() / 1000);
      } else {
        values.putNull("\"lastUpdate\"");
      }
    }

    if (FieldSelections.isSelected("live", fieldSelection)) {
      if (elem.getLive() != null) {
        values.put("\"live\"", elem.getLive());
      } else {
        values.putNull("\"live\"");
      }
    }

    return values;
  }

  /**
   * ids gives an IN list of ? placeholders, or 0=1 when empty. live adds "live" = ?, whose bound
   * argument BindArgs.addBooleanArg appends to params. Conditions join with AND, and column names
   * carry no table prefix.
   */
  public static WhereClause buildWhere(TicketFilter2 filterOptions) {
    String where = "";
    List<String> params = new LinkedList<>();

    if (filterOptions != null) {
      if (filterOptions.ids != null || filterOptions.live != null) {
        boolean needsAnd = false;

        if (filterOptions.ids != null) {
          if (filterOptions.ids.length == 0) {
            where += "0=1";
          } else {
              where += "\"id\" IN (";
            for (int i = 0; i < filterOptions.ids.length; i++) {
              if (i > 0) {
                where += ",";
              }
              where += "?";
              params.add(filterOptions.ids[i]);
            }
            where += ")";
          }
  
          needsAnd = true;
        }

        if (filterOptions.live != null) {
          if (needsAnd) {
            where += " AND ";
          }

          where += "\"live\" = ?";
          BindArgs.addBooleanArg(filterOptions.live, params);

          needsAnd = true;
        }
      }
    }

    return new WhereClause(where, params, 0);
  }



  @Override
  public final void handleTicket(DAOTicket elem) throws DataAccessException {
    long startTime = System.currentTimeMillis();
    try {

      ContentValues values = toContentValues(elem);
      try {
        // With CONFLICT_FAIL, insertWithOnConflict throws on a constraint violation instead of
        // returning -1, so the catch turns the violation into DataAccessException.
        database.insertWithOnConflict("ticket", null, values, SQLiteDatabase.CONFLICT_FAIL);
      } catch (Throwable e) {
        throw new DataAccessException(e);
      }

    } finally {
      if (Log.isLoggable(TAG, Log.INFO)) {
        long endTime = System.currentTimeMillis();
      }
    }
  };

  /**
   * Returns the number of rows changed. A null filter gives an empty selection, which leaves out
   * WHERE, so every ticket row is updated. If the selection names no fields, values is empty and
   * updateWithOnConflict throws, which comes out as DataAccessException.
   */
  public final Integer update(TicketFilter2 ticketFilter, DAOTicket elem, FieldSelection fieldSelection) throws DataAccessException {
    long startTime = System.currentTimeMillis();
    Integer result = null;

    try {
      ContentValues values = toPartialContentValues(elem, fieldSelection);
      WhereClause whereClause = buildWhere(ticketFilter);
      String where = whereClause.selection;
      String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);

      try {
        // Under SQLite's FAIL rule, a constraint violation stops the statement, but rows it
        // already changed stay changed.
        result = database.updateWithOnConflict("ticket", values, where, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
      } catch (Throwable e) {
        throw new DataAccessException(e);
      }

      return result;
    } finally {
      if (Log.isLoggable(TAG, Log.INFO)) {
        long endTime = System.currentTimeMillis();
      }
    }
  };

}
