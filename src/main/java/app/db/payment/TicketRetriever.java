/*
 * Reads ticket rows from SQLite into DAOTicketImpl objects, one page at a time. query combines
 * columnNames, buildFilterQuery and orderBy, each qualified with tableAlias, and runs a single
 * database query. It then skips cursor rows up to the start position and turns each kept row into
 * a ticket with readTicket. Filtering is by id list and live flag only. Paging is done in memory
 * over the full result, and the total returned is the full match count. database and tableAlias
 * are public with no setter here, so they must be assigned before query is called.
 */
package app.db.payment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.appcompat.widget.BindPlaceholders;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.payment.entity.impl.DAOTicketImpl;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import filter.TicketFilter2;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class TicketRetriever
{
  public static final String TAG = "SQLITE_RETRIEVE";
  public SQLiteDatabase database;
  /**
   * Passed as the table argument and also placed in front of every column in the select list,
   * WHERE and ORDER BY, so one value has to serve both roles.
   */
  public String tableAlias;
  
  static
  {
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  }
  
  /**
   * Reads the cursor's current row without moving the cursor. id is read unconditionally, because
   * columnNames always selects it. Every other field is filled only when it is selected and its
   * column is not NULL, so a null field can mean either "not selected" or "stored NULL".
   */
  public static DAOTicketImpl readTicket(Cursor cursor, FieldSelection fields)
  {
    String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
    String description = (FieldSelections.isSelected("description", fields)) && (!cursor.isNull(cursor.getColumnIndex("description")))
      ? cursor.getString(cursor.getColumnIndex("description")) : null;
    // Any non-zero integer reads as true.
    Boolean local = (FieldSelections.isSelected("local", fields)) && (!cursor.isNull(cursor.getColumnIndex("local")))
      ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("local")) != 0) : null;
    Long clock = (FieldSelections.isSelected("clock", fields)) && (!cursor.isNull(cursor.getColumnIndex("clock")))
      ? android.support.v4.media.CursorLongs.getLong(cursor, "clock") : null;
    Date lastUpdate;
    if ((FieldSelections.isSelected("lastUpdate", fields)) && (!cursor.isNull(cursor.getColumnIndex("lastUpdate")))) {
      // lastUpdate is held in seconds, and 1000L is the factor passed when reading it back, so the
      // Date has no millisecond part.
      lastUpdate = new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L));
    } else {
      lastUpdate = null;
    }
    Boolean live = (FieldSelections.isSelected("live", fields)) && (!cursor.isNull(cursor.getColumnIndex("live")))
      ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("live")) != 0) : null;
    DAOTicketImpl ticket = new DAOTicketImpl(clock, lastUpdate, live);
    ticket.id = id;
    ticket.description = description;
    ticket.local = local;
    return ticket;
  }
  
  /**
   * Adds id first in every case, then description, local, clock, lastUpdate and live, each only
   * when selected. The order follows no rule readTicket needs, since it looks columns up by name.
   */
  public final String[] columnNames(FieldSelection fields)
  {
    LinkedList columns = new LinkedList();
    StringBuilder builder = new StringBuilder();
    String table = this.tableAlias;
    BindPlaceholders.addColumn(builder, table, ".\"id\"", columns);
    if (FieldSelections.isSelected("description", fields)) {
      l_2.addColumn(table, ".\"description\"", columns);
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
   * Produces one comma-separated term per sort key, in the order keySet yields them. Each key is
   * quoted and qualified with tableAlias, and only an Integer value of -1 adds DESC. Keys go into
   * the SQL text, not into bind arguments. A null or empty sortOrder gives an empty string, which
   * adds no ORDER BY.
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
   * Handles at most two conditions, the id IN list and live equality, joined by AND, with bind
   * values added in the same order as their placeholders. For example, ids {"a","b"} with live set
   * gives two placeholders in the IN list, then AND, then the live placeholder, and the args are
   * "a", "b", then the live argument. A null filter, or one with both fields null, gives empty
   * text and matches every row.
   */
  public final WhereClause buildFilterQuery(TicketFilter2 filter)
  {
    LinkedList args = new LinkedList();
    String where = "";
    if (filter != null)
    {
      String[] ids = filter.ids;
      if ((ids != null) || (filter.live != null))
      {
        String table = this.tableAlias;
        boolean hasCondition;
        if (ids != null)
        {
          // Set before the empty check, so the always-false 0=1 used for an empty array is still
          // followed by AND when live is present.
          hasCondition = true;
          if (ids.length == 0)
          {
            where = "0=1";
          }
          else
          {
            String clause = android.support.v4.media.a_2.concat("", table, ".\"id\" IN (");
            // o0_2.addBindArg adds the value to the bind arguments and returns the next index
            for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], args, i, 1))
            {
              if (i > 0) {
                clause = l_2.concat(clause, ",");
              }
              clause = l_2.concat(clause, "?");
            }
            where = l_2.concat(clause, ")");
          }
        }
        else
        {
          hasCondition = false;
        }
        if (filter.live != null)
        {
          if (hasCondition) {
            where = l_2.concat(where, " AND ");
          }
          where = androidx.appcompat.widget.c_2.concat(where, table, ".\"live\" = ?");
          BindArgs.addBooleanArg(filter.live, args);
        }
      }
    }
    return new WhereClause(where, args, 0);
  }
  
  /**
   * Validates start and limit, runs one query for all matching rows and returns a PagedResult
   * holding the full match count and the requested slice.
   */
  public final PagedResult query(Integer start, Integer limit, FieldSelection fields, SortOrder sortOrder, TicketFilter2 filter)
    throws DataAccessException
  {
    System.currentTimeMillis();
    int position = 0;
    Cursor cursor = null;
    PagedResult result;
    try
    {
      Integer offset;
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
      // A null limit means no limit. Zero or a negative value is rejected before the query runs.
      if ((limit != null) && (limit.intValue() <= 0)) {
        throw new DataAccessException("Invalid limit parameter!");
      }
      String[] columns = columnNames(fields);
      WhereClause whereClause = buildFilterQuery(filter);
      String selection = whereClause.selection;
      List argList = whereClause.args;
      String[] selectionArgs = (String[])argList.toArray(new String[argList.size()]);
      String order = orderBy(sortOrder);
      String table = this.tableAlias;
      if (Log.isLoggable("SQLITE_RETRIEVE", Log.DEBUG))
      {
        String.format("columns: %s", Arrays.toString(columns));
        String.format("where: %s", selection);
        String.format("orderBy: %s", order);
      }
      cursor = this.database.query(table, columns, selection, selectionArgs, null, null, order);
      // count is the full match count, reported as the total whatever the page size.
      int count = cursor.getCount();
      cursor.moveToFirst();
      Integer pageSize;
      if (limit == null) {
        pageSize = count;
      } else {
        pageSize = limit;
      }
      ArrayList list = new ArrayList(pageSize.intValue());
      try
      {
        // The offset is applied by stepping, not in SQL. With 5 matching rows, start 2 and no
        // limit, pageSize is 5, positions 0 and 1 are skipped, and 3 tickets are returned with a
        // total of 5. A start at or past count gives an empty list.
        while ((!cursor.isAfterLast()) && (list.size() < pageSize.intValue()))
        {
          if (position >= offset.intValue()) {
            list.add(readTicket(cursor, fields));
          }
          position++;
          cursor.moveToNext();
        }
        cursor.close();
        result = new PagedResult(Integer.valueOf(count), list);
      }
      catch (Throwable e)
      {
        // A failure while reading rows is wrapped as DataAccessException, then passes through the
        // outer handler, which closes the cursor.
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
}
