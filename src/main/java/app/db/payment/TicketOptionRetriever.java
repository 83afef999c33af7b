/*
 * Reads ticket option rows from SQLite into DAOTicketOptionImpl objects, one page at a time.
 * fetchFilteredPage builds three pieces, each qualified by tableAlias: the select list from
 * columnNames, the WHERE text and bind arguments from buildFilterQuery, and the ORDER BY text from
 * orderBy. It runs one query on database, skips cursor rows up to the start position and turns
 * each kept row into an option with readOption. Paging happens in memory over the full result, and
 * the total it returns is the full match count. database and tableAlias are public fields with no
 * setter here, so they must be assigned before any query.
 */
package app.db.payment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.appcompat.widget.BindPlaceholders;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.payment.entity.impl.DAOTicketOptionImpl;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import filter.TicketOptionFilter2;
import app.payment.handler.FilteredPageFetcher;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class TicketOptionRetriever
  implements FilteredPageFetcher
{
  public static final String TAG = "SQLITE_RETRIEVE";
  public SQLiteDatabase database;
  /**
   * Passed as the table argument of the query and also placed in front of every column in the
   * select list, ORDER BY and WHERE, so the same value has to work in both roles.
   */
  public String tableAlias;
  
  static
  {
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  }
  
  /**
   * Builds one option from the cursor's current row without moving the cursor. id is read whether
   * or not it was selected, matching columnNames, which always adds it. Every other field is read
   * only when it is selected and its column is not NULL, otherwise it stays null. So a null field
   * in the result can mean either "not selected" or "stored as NULL".
   */
  public static DAOTicketOptionImpl readOption(Cursor cursor, FieldSelection fields)
  {
    String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
    BigDecimal amount;
    if ((FieldSelections.isSelected("amount", fields)) && (!cursor.isNull(cursor.getColumnIndex("amount")))) {
      // amount is read as text and parsed. The store writes it with BigDecimal.toPlainString, so
      // both sides use the same decimal string form.
      amount = new BigDecimal(cursor.getString(cursor.getColumnIndex("amount")));
    } else {
      amount = null;
    }
    String idTicket = (FieldSelections.isSelected("idTicket", fields)) && (!cursor.isNull(cursor.getColumnIndex("idTicket")))
      ? cursor.getString(cursor.getColumnIndex("idTicket")) : null;
    // Booleans are held as integers; any non-zero value reads as true.
    Boolean local = (FieldSelections.isSelected("local", fields)) && (!cursor.isNull(cursor.getColumnIndex("local")))
      ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("local")) != 0) : null;
    Long clock = (FieldSelections.isSelected("clock", fields)) && (!cursor.isNull(cursor.getColumnIndex("clock")))
      ? android.support.v4.media.CursorLongs.getLong(cursor, "clock") : null;
    Date lastUpdate;
    if ((FieldSelections.isSelected("lastUpdate", fields)) && (!cursor.isNull(cursor.getColumnIndex("lastUpdate")))) {
      // The store writes lastUpdate as whole seconds (getTime() / 1000), and 1000L is the factor
      // passed when reading it back. Milliseconds do not survive the round trip: 12,345,678 ms is
      // stored as 12,345.
      lastUpdate = new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L));
    } else {
      lastUpdate = null;
    }
    Boolean live = (FieldSelections.isSelected("live", fields)) && (!cursor.isNull(cursor.getColumnIndex("live")))
      ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("live")) != 0) : null;
    DAOTicketOptionImpl option = new DAOTicketOptionImpl(clock, lastUpdate, live);
    option.id = id;
    option.amount = amount;
    option.idTicket = idTicket;
    option.local = local;
    return option;
  }
  
  @Override
  public final PagedResult fetchFilteredPage(Integer start, Integer limit, FieldSelection fields, SortOrder sortOrder, TicketOptionFilter2 filter)
    throws DataAccessException
  {
    System.currentTimeMillis();
    int position = 0;
    Cursor cursor = null;
    PagedResult result;
    try
    {
      Integer offset;
      // A null start means the first row. A negative start, or a limit of zero or less, is
      // rejected before any query runs.
      if (start == null)
      {
        offset = 0;
      }
      else
      {
        if (start.intValue() < 0) {
          throw new DataAccessException("Invalid start parameter!");
        }
        offset = start;
      }
      if ((limit != null) && (limit.intValue() <= 0)) {
        throw new DataAccessException("Invalid limit parameter!");
      }
      String[] columns = columnNames(fields);
      WhereClause whereClause = buildFilterQuery(filter);
      String selection = whereClause.selection;
      List argList = whereClause.args;
      // The bind arguments keep the order in which buildFilterQuery added them, which is the order
      // their placeholders appear in the selection text.
      String[] selectionArgs = (String[])argList.toArray(new String[argList.size()]);
      String order = orderBy(sortOrder);
      String table = this.tableAlias;
      if (Log.isLoggable("SQLITE_RETRIEVE", Log.DEBUG))
      {
        String.format("columns: %s", Arrays.toString(columns));
        String.format("where: %s", selection);
        String.format("orderBy: %s", order);
      }
      // groupBy and having are null. An empty selection or order string leaves out the WHERE or
      // ORDER BY, so a null filter returns every row.
      cursor = this.database.query(table, columns, selection, selectionArgs, null, null, order);
      // count is the total number of matching rows. It becomes the result's total whatever start
      // and limit are.
      int count = cursor.getCount();
      cursor.moveToFirst();
      Integer pageSize;
      // Without a limit, the page may hold every row from the offset onward.
      if (limit == null) {
        pageSize = count;
      } else {
        pageSize = limit;
      }
      ArrayList list = new ArrayList(pageSize.intValue());
      try
      {
        // The offset is applied by stepping over rows, not in SQL. With 10 matching rows, start 3
        // and limit 4, positions 0 to 2 are skipped and positions 3 to 6 are kept, giving 4 items
        // and a total of 10. A start at or past count gives an empty list.
        while ((!cursor.isAfterLast()) && (list.size() < pageSize.intValue()))
        {
          if (position >= offset.intValue()) {
            list.add(readOption(cursor, fields));
          }
          position++;
          cursor.moveToNext();
        }
        cursor.close();
        result = new PagedResult(Integer.valueOf(count), list);
      }
      catch (Throwable e)
      {
        // Any failure while reading rows, such as an amount text that BigDecimal cannot parse, is
        // wrapped in DataAccessException.
        throw new DataAccessException(e);
      }
    }
    catch (Throwable e)
    {
      // cursor is still null when the failure came before the query returned, for example on an
      // invalid start or limit.
      if (cursor != null) {
        cursor.close();
      }
      if (Log.isLoggable("SQLITE_RETRIEVE", Log.INFO)) {
        System.currentTimeMillis();
      }
      throw e;
    }
    cursor.close();
    if (Log.isLoggable("SQLITE_RETRIEVE", Log.INFO)) {
      System.currentTimeMillis();
    }
    return result;
  }
  
  /**
   * Adds the id column first in every case, because readOption reads id unconditionally. Every
   * other column is added only when selected, in the order amount, idTicket, local, clock,
   * lastUpdate, live.
   */
  public final String[] columnNames(FieldSelection fields)
  {
    LinkedList columns = new LinkedList();
    StringBuilder builder = new StringBuilder();
    String table = this.tableAlias;
    BindPlaceholders.addColumn(builder, table, ".\"id\"", columns);
    if (FieldSelections.isSelected("amount", fields)) {
      l_2.addColumn(table, ".\"amount\"", columns);
    }
    if (FieldSelections.isSelected("idTicket", fields)) {
      l_2.addColumn(table, ".\"idTicket\"", columns);
    }
    if (FieldSelections.isSelected("local", fields)) {
      l_2.addColumn(table, ".\"local\"", columns);
    }
    if (FieldSelections.isSelected("clock", fields)) {
      l_2.addColumn(table, ".\"clock\"", columns);
    }
    if (FieldSelections.isSelected("lastUpdate", fields)) {
      l_2.addColumn(table, ".\"lastUpdate\"", columns);
    }
    if (FieldSelections.isSelected("live", fields)) {
      l_2.addColumn(table, ".\"live\"", columns);
    }
    return (String[])columns.toArray(new String[columns.size()]);
  }
  
  /**
   * Produces one term per sort key, in the order keySet yields them, separated by commas. Each key
   * is quoted and qualified with tableAlias. A key mapped to the Integer -1 gets DESC; any other
   * value sorts ascending. Keys go into the SQL text itself, not into bind arguments. A null or
   * empty sortOrder gives an empty string, which adds no ORDER BY.
   */
  public final String orderBy(SortOrder sortOrder)
  {
    String order = "";
    if ((sortOrder != null) && (sortOrder.size() > 0))
    {
      boolean first = true;
      for (String key : sortOrder.keySet())
      {
        if (!first) {
          order = l_2.concat(order, ", ");
        }
        order = android.support.v4.media.a_2.appendAll(l_2.newBuilder(order), this.tableAlias, ".\"", key, "\"");
        // a value of -1 marks descending order
        if ((sortOrder.get(key) instanceof Integer) && (sortOrder.get(key).equals(-1))) {
          order = l_2.concat(order, " DESC");
        }
        first = false;
      }
    }
    return order;
  }
  
  /**
   * Turns each non-null filter array into an IN list with one placeholder per element. Conditions
   * are joined by AND in the order id, idTicket, live, and bind values are added in that same
   * order so they line up with the placeholders. A null filter, or one whose three fields are all
   * null, gives empty text and no arguments, which matches every row.
   */
  public final WhereClause buildFilterQuery(TicketOptionFilter2 filter)
  {
    LinkedList args = new LinkedList();
    String where = "";
    if (filter != null)
    {
      String[] ids = filter.id;
      if ((ids != null) || (filter.idTicket != null) || (filter.live != null))
      {
        String table = this.tableAlias;
        boolean hasCondition;
        if (ids != null)
        {
          // An empty but non-null array must match nothing, and SQL has no empty IN list, so the
          // always-false 0=1 is used instead.
          if (ids.length == 0)
          {
            where = "0=1";
          }
          else
          {
            String clause = android.support.v4.media.a_2.concat("", table, ".\"id\" IN (");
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
          // Set even for an empty array, so that a later condition is still joined with AND.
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
            // Unlike the id clause, this one starts from where, so any id condition and the AND
            // already added stay in front.
            String clause = androidx.appcompat.widget.c_2.concat(where, table, ".\"idTicket\" IN (");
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
          where = androidx.appcompat.widget.c_2.concat(where, table, ".\"live\" = ?");
          // live is the only single-value condition. Its argument is added after every IN value,
          // matching its place last in the text.
          BindArgs.addBooleanArg(filter.live, args);
        }
      }
    }
    return new WhereClause(where, args, 0);
  }
}
