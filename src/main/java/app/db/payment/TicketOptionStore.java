/*
 * Writes ticket option rows to the ticket_option table. handleTicketOption saves a whole option
 * with insert-or-replace, using toContentValues, which skips null fields. computeOptionValue
 * updates the rows a filter matches, writing only the chosen fields. It gets the values from
 * toContentValuesFor and the unqualified WHERE text and bind arguments from buildFilterQuery.
 * Every SQLite failure is rethrown as DataAccessException. lastUpdate is kept as seconds and
 * amount as a plain decimal string, the forms the retrievers read back.
 */
package app.db.payment;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.payment.entity.DAOTicketOption;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import filter.TicketOptionFilter2;
import app.payment.handler.TicketOptionHandler;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class TicketOptionStore
  implements TicketOptionHandler
{
  public static final String TAG = "SQLITE_MANAGE";
  public final SQLiteDatabase database;
  
  static
  {
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  }
  
  public TicketOptionStore(SQLiteDatabase database)
  {
    this.database = database;
  }
  
  /**
   * Only non-null fields are put. When a row is replaced, SQLite deletes the conflicting row
   * before inserting, so columns left out here are not carried over from the old row.
   */
  public static ContentValues toContentValues(DAOTicketOption option)
  {
    ContentValues values = new ContentValues();
    if (option.getId() != null) {
      values.put("\"id\"", option.getId());
    }
    if (option.getAmount() != null) {
      values.put("\"amount\"", option.getAmount().toPlainString());
    }
    if (option.getIdTicket() != null) {
      values.put("\"idTicket\"", option.getIdTicket());
    }
    if (option.getLocal() != null) {
      values.put("\"local\"", option.getLocal());
    }
    if (option.getClock() != null) {
      values.put("\"clock\"", option.getClock());
    }
    if (option.getLastUpdate() != null) {
      // Integer division drops the milliseconds: 12,345,678 ms is stored as 12,345.
      values.put("\"lastUpdate\"", Long.valueOf(option.getLastUpdate().getTime() / 1000L));
    }
    if (option.getLive() != null) {
      values.put("\"live\"", option.getLive());
    }
    return values;
  }
  
  /**
   * Unlike toContentValues, every selected field is put even when null, as an explicit NULL, so an
   * update can clear a column. Unselected fields are left out and keep their stored values. id can
   * be selected here too, so an update can change ids.
   */
  public static ContentValues toContentValuesFor(DAOTicketOption option, FieldSelection fields)
  {
    ContentValues values = new ContentValues();
    if (FieldSelections.isSelected("id", fields)) {
      if (option.getId() != null) {
        values.put("\"id\"", option.getId());
      } else {
        values.putNull("\"id\"");
      }
    }
    if (FieldSelections.isSelected("amount", fields)) {
      if (option.getAmount() != null) {
        values.put("\"amount\"", option.getAmount().toPlainString());
      } else {
        values.putNull("\"amount\"");
      }
    }
    if (FieldSelections.isSelected("idTicket", fields)) {
      if (option.getIdTicket() != null) {
        values.put("\"idTicket\"", option.getIdTicket());
      } else {
        values.putNull("\"idTicket\"");
      }
    }
    if (FieldSelections.isSelected("local", fields)) {
      if (option.getLocal() != null) {
        values.put("\"local\"", option.getLocal());
      } else {
        values.putNull("\"local\"");
      }
    }
    if (FieldSelections.isSelected("clock", fields)) {
      if (option.getClock() != null) {
        values.put("\"clock\"", option.getClock());
      } else {
        values.putNull("\"clock\"");
      }
    }
    if (FieldSelections.isSelected("lastUpdate", fields)) {
      if (option.getLastUpdate() != null) {
        values.put("\"lastUpdate\"", Long.valueOf(option.getLastUpdate().getTime() / 1000L));
      } else {
        values.putNull("\"lastUpdate\"");
      }
    }
    if (FieldSelections.isSelected("live", fields)) {
      if (option.getLive() != null) {
        values.put("\"live\"", option.getLive());
      } else {
        values.putNull("\"live\"");
      }
    }
    return values;
  }
  
  /**
   * Builds the same conditions, in the same argument order, as the retrievers' version. Here the
   * columns are bare quoted names with no table prefix, because the update names ticket_option
   * directly. The method is static because it uses no instance state.
   */
  public static WhereClause buildFilterQuery(TicketOptionFilter2 filter)
  {
    LinkedList args = new LinkedList();
    String where = "";
    if (filter != null)
    {
      String[] ids = filter.id;
      if ((ids != null) || (filter.idTicket != null) || (filter.live != null))
      {
        boolean hasCondition;
        if (ids != null)
        {
          // An empty non-null array gives the always-false 0=1, so the filter matches nothing.
          if (ids.length == 0)
          {
            where = "0=1";
          }
          else
          {
            String clause = "\"id\" IN (";
            // o0_2.addBindArg adds the value to the bind arguments and returns the next index
            for (int i = 0; i < filter.id.length; i = o0_2.addBindArg(filter.id[i], args, i, 1))
            {
              if (i > 0) {
                clause = l_2.concat(clause, ",");
              }
              clause = l_2.concat(clause, "?");
            }
            where = l_2.concat(clause, ")");
          }
          // Set even in the empty case, so a later condition is still joined with AND.
          hasCondition = true;
        }
        else
        {
          hasCondition = false;
        }
        if (filter.idTicket != null)
        {
          if (hasCondition) {
            where = l_2.concat(where, " AND ");
          }
          if (filter.idTicket.length == 0)
          {
            where = l_2.concat(where, "0=1");
          }
          else
          {
            // Starts from where, so an earlier id condition and its AND stay in front.
            String clause = l_2.concat(where, "\"idTicket\" IN (");
            for (int i = 0; i < filter.idTicket.length; i = o0_2.addBindArg(filter.idTicket[i], args, i, 1))
            {
              if (i > 0) {
                clause = l_2.concat(clause, ",");
              }
              clause = l_2.concat(clause, "?");
            }
            where = l_2.concat(clause, ")");
          }
          hasCondition = true;
        }
        if (filter.live != null)
        {
          if (hasCondition) {
            where = l_2.concat(where, " AND ");
          }
          where = l_2.concat(where, "\"live\" = ?");
          // The live argument comes after every IN value, matching its place last in the text.
          BindArgs.addBooleanArg(filter.live, args);
        }
      }
    }
    return new WhereClause(where, args, 0);
  }
  
  @Override
  public final void handleTicketOption(DAOTicketOption option)
    throws DataAccessException
  {
    System.currentTimeMillis();
    try
    {
      ContentValues values = toContentValues(option);
      try
      {
        // SQLiteDatabase.CONFLICT_REPLACE means a row with an existing key
        // is replaced, not rejected.
        this.database.insertWithOnConflict("ticket_option", null, values, SQLiteDatabase.CONFLICT_REPLACE);
      }
      catch (Throwable e)
      {
        // Any exception from the insert is wrapped. The row id that insertWithOnConflict returns
        // is not used.
        throw new DataAccessException(e);
      }
    }
    finally
    {
      if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
        System.currentTimeMillis();
      }
    }
  }
  
  /**
   * Updates every row matching filter with the selected fields and returns how many rows changed,
   * which is 0 when none match. A null or empty filter gives an empty selection, so every row in
   * ticket_option is updated. If no fields are selected, the values are empty and SQLiteDatabase
   * rejects the update, which reaches the caller as DataAccessException.
   */
  @Override
  public final Integer computeOptionValue(TicketOptionFilter2 filter, DAOTicketOption option, FieldSelection fields)
    throws DataAccessException
  {
    System.currentTimeMillis();
    Integer updated;
    try
    {
      ContentValues values = toContentValuesFor(option, fields);
      WhereClause whereClause = buildFilterQuery(filter);
      String selection = whereClause.selection;
      List argList = whereClause.args;
      String[] selectionArgs = (String[])argList.toArray(new String[argList.size()]);
      try
      {
        // CONFLICT_FAIL stops the statement at the first constraint violation and raises an error.
        // SQLite keeps the changes made to earlier rows.
        updated = this.database.updateWithOnConflict("ticket_option", values, selection, selectionArgs, SQLiteDatabase.CONFLICT_FAIL);
      }
      catch (Throwable e)
      {
        throw new DataAccessException(e);
      }
    }
    finally
    {
      if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
        System.currentTimeMillis();
      }
    }
    return updated;
  }
}
