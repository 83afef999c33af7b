/*
 * Reads rows of the stock_status table from an SQLite database into DAOStockStatusImpl objects.
 * retrieve builds three query parts and runs one query: the column list from a FieldSelection, a
 * WHERE clause with bind arguments from a filter, and an ORDER BY from a SortOrder. It then
 * converts each cursor row with fromCursor and wraps the list and the row count in a PagedResult.
 * The table name set in the constructor qualifies every column in all three builders. fromCursor
 * reads a field only when it was selected, so buildColumns and fromCursor must agree on the same
 * field names.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.support.v4.media.StringBuilders;

import androidx.appcompat.widget.BindPlaceholders;
import androidx.appcompat.widget.StringConcats;
import androidx.fragment.app.SqlStrings;

import com.bugsnag.android.BindArgs;
import com.google.android.material.datepicker.DateArgs;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOStockStatusImpl;

import app.dal.filter.StockStatusFilter2;

import paging.PagedResult;

import retrieval.Retriever;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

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

public final class StockStatusRetriever implements Retriever<DAOStockStatusImpl, StockStatusFilter2> {
  /**
   * Tag checked with Log.isLoggable before the debug and timing steps in retrieve.
   */
  public static final String TAG = "SQLITE_RETRIEVE";

  public final SQLiteDatabase database;

  public final String tableName;

  private static final SimpleDateFormat dateFormat =
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

  /**
   * The table name is fixed, and the given database is used for every query this instance runs.
   */
  public StockStatusRetriever(final SQLiteDatabase database) {
    this.database = database;
    this.tableName = "stock_status";
  };

  /**
   * Converts the row the cursor is on now and does not move the cursor. The id is always read,
   * while each other field is read only if it is selected and not NULL in the row, and stays null
   * otherwise. Decimal columns are read as text and parsed with BigDecimal, so "12.50" keeps scale
   * 2. Text that is not a number throws NumberFormatException, which retrieve wraps in
   * DataAccessException.
   */
  public static DAOStockStatusImpl fromCursor(final Cursor cursor,
      final FieldSelection fieldSelection) {
    final String id = cursor.isNull(cursor.getColumnIndex("id")) ? null
        : cursor.getString(cursor.getColumnIndex("id"));
    final BigDecimal stockLevel =
        FieldSelections.isSelected("stockLevel", fieldSelection)
            && !cursor.isNull(cursor.getColumnIndex("stockLevel"))
                ? new BigDecimal(cursor
                    .getString(cursor.getColumnIndex("stockLevel")))
                : null;
    final BigDecimal stockLevelDelta =
        FieldSelections.isSelected("stockLevelDelta", fieldSelection)
            && !cursor.isNull(cursor.getColumnIndex("stockLevelDelta"))
                ? new BigDecimal(cursor
                    .getString(cursor.getColumnIndex("stockLevelDelta")))
                : null;
    final BigDecimal incomingQuantity =
        FieldSelections.isSelected("incomingQuantity", fieldSelection)
            && !cursor.isNull(cursor.getColumnIndex("incomingQuantity"))
                ? new BigDecimal(cursor
                    .getString(cursor.getColumnIndex("incomingQuantity")))
                : null;
    final BigDecimal incomingQuantityDelta =
        FieldSelections.isSelected("incomingQuantityDelta", fieldSelection)
            && !cursor.isNull(cursor.getColumnIndex("incomingQuantityDelta"))
                ? new BigDecimal(cursor
                    .getString(cursor.getColumnIndex("incomingQuantityDelta")))
                : null;
    final BigDecimal outgoingQuantity =
        FieldSelections.isSelected("outgoingQuantity", fieldSelection)
            && !cursor.isNull(cursor.getColumnIndex("outgoingQuantity"))
                ? new BigDecimal(cursor
                    .getString(cursor.getColumnIndex("outgoingQuantity")))
                : null;
    final BigDecimal outgoingQuantityDelta =
        FieldSelections.isSelected("outgoingQuantityDelta", fieldSelection)
            && !cursor.isNull(cursor.getColumnIndex("outgoingQuantityDelta"))
                ? new BigDecimal(cursor
                    .getString(cursor.getColumnIndex("outgoingQuantityDelta")))
                : null;
    final BigDecimal ristoOutcomingQuantity =
        FieldSelections.isSelected("ristoOutcomingQuantity", fieldSelection)
            && !cursor.isNull(cursor.getColumnIndex("ristoOutcomingQuantity"))
                ? new BigDecimal(cursor.getString(
                    cursor.getColumnIndex("ristoOutcomingQuantity")))
                : null;
    final Long clock =
        FieldSelections.isSelected("clock", fieldSelection)
            && !cursor.isNull(cursor.getColumnIndex("clock"))
                ? CursorLongs.getLong(cursor, "clock")
                : null;
    // The stored value goes through CursorDates with the factor 1000, the same factor buildWhere
    // passes to DateArgs for filter.date.
    final Date lastUpdate =
        FieldSelections.isSelected("lastUpdate", fieldSelection)
            && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))
                ? new Date(
                    CursorDates.getLongScaled(cursor, "lastUpdate", 1000L))
                : null;
    // The column holds an integer, so 0 gives false and any other value gives true.
    final Boolean live =
        FieldSelections.isSelected("live", fieldSelection)
            && !cursor.isNull(cursor.getColumnIndex("live"))
                ? cursor.getInt(cursor.getColumnIndex("live")) != 0
                : null;
    // clock, lastUpdate and live go through the constructor, and the other fields are set directly
    // afterwards.
    final DAOStockStatusImpl targetObject = new DAOStockStatusImpl(clock, lastUpdate, live);
    targetObject.id = id;
    targetObject.stockLevel = stockLevel;
    targetObject.stockLevelDelta = stockLevelDelta;
    targetObject.incomingQuantity = incomingQuantity;
    targetObject.incomingQuantityDelta = incomingQuantityDelta;
    targetObject.outgoingQuantity = outgoingQuantity;
    targetObject.outgoingQuantityDelta = outgoingQuantityDelta;
    targetObject.ristoOutcomingQuantity = ristoOutcomingQuantity;
    return targetObject;
  }

  @Override
  public final PagedResult retrieve(final FieldSelection fieldSelection,
      final SortOrder sortOrder, final StockStatusFilter2 filter) throws DataAccessException {
    final long ti = System.currentTimeMillis();
    Cursor cursor = null;
    final PagedResult pagedResult;
    try {
      // Offset stays 0 and the limit below equals the full row count, so the loop copies every
      // matching row. For example, 3 matching rows give a PagedResult with count 3 and a list of 3
      // objects.
      Integer offset = 0;
      final String[] columns = buildColumns(fieldSelection);
      WhereClause where = buildWhere(filter);
      final String whereString = where.selection;
      // Every bind argument has to be a String here, because the list is copied into a String
      // array.
      final String[] whereArgs = where.args.toArray(new String[where.args.size()]);
      final String orderBy = buildOrderBy(sortOrder);
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        String.format("columns: %s", Arrays.toString(columns));
        String.format("where: %s", whereString);
        String.format("orderBy: %s", orderBy);
      }
      // No GROUP BY or HAVING is used. An empty selection matches all rows, and an empty orderBy
      // leaves the row order to SQLite.
      cursor = database.query(tableName, columns, whereString, whereArgs, null, null, orderBy);
      final int count = cursor.getCount();
      // On an empty result moveToFirst finds no row and isAfterLast is true, so the loop does not
      // run and the list stays empty with count 0.
      cursor.moveToFirst();
      Integer limit = count;
      final List<DAOStockStatusImpl> result = new ArrayList<>(limit);
      Integer numrec = 0;
      // Any failure while converting rows, such as a bad decimal, is wrapped in
      // DataAccessException and reaches the outer catch.
      try {
        while (!cursor.isAfterLast() && result.size() < limit) {
          if (numrec >= offset) {
            result.add(fromCursor(cursor, fieldSelection));
          }
          numrec++;
          cursor.moveToNext();
        }
        cursor.close();

        pagedResult = new PagedResult(count, result);
      } catch (Throwable e) {
        throw new DataAccessException(e);
      }
    } catch (Throwable e) {
      // The cursor may be null if the query itself failed. Otherwise it is closed here so a failed
      // call does not keep it open before the exception is rethrown.
      if (cursor != null) {
        cursor.close();
      }
      if (Log.isLoggable(TAG, Log.INFO)) {
        final long t = System.currentTimeMillis() - ti;
      }
      throw e;
    }
    cursor.close();
    if (Log.isLoggable(TAG, Log.INFO)) {
      final long t = System.currentTimeMillis() - ti;
    }
    return pagedResult;
  }

  /**
   * Each SortOrder key becomes a quoted, table-qualified column, in the key set's order. An
   * Integer value of -1 adds DESC, and any other value sorts ascending. For example, clock=-1 then
   * id=1 gives stock_status."clock" DESC, stock_status."id". A null or empty SortOrder gives "".
   */
  public final String buildOrderBy(final SortOrder sortOrder) {
    String orderBy = "";
    if (sortOrder != null && sortOrder.size() > 0) {
      boolean first = true;
      for (final String elem : sortOrder.keySet()) {
        if (!first) {
          orderBy = SqlStrings.concat(orderBy, ", ");
        }
        orderBy = StringBuilders.appendAll(
            SqlStrings.newBuilder(orderBy),
            tableName,
            ".\"",
            elem,
            "\"");
        // The instanceof check means only an Integer -1 counts as descending, so a Long -1 sorts
        // ascending.
        if (sortOrder.get(elem) instanceof Integer && sortOrder.get(elem).equals(Integer.valueOf(-1))) {
          orderBy = SqlStrings.concat(orderBy, " DESC");
        }
        first = false;
      }
    }
    return orderBy;
  }

  /**
   * Column names are table-qualified and quoted, and they follow a fixed order. The id is added
   * every time because fromCursor always reads it, and the other columns are added only when
   * selected.
   */
  public final String[] buildColumns(final FieldSelection fieldSelection) {
    List<String> columns = new LinkedList<>();
    StringBuilder builder = new StringBuilder();
    BindPlaceholders.appendAndAdd(builder, tableName, ".\"id\"", columns);
    if (FieldSelections.isSelected("stockLevel", fieldSelection)) {
      SqlStrings.addConcat(tableName, ".\"stockLevel\"", columns);
    }
    if (FieldSelections.isSelected("stockLevelDelta", fieldSelection)) {
      SqlStrings.addConcat(tableName, ".\"stockLevelDelta\"", columns);
    }
    if (FieldSelections.isSelected("incomingQuantity", fieldSelection)) {
      SqlStrings.addConcat(tableName, ".\"incomingQuantity\"", columns);
    }
    if (FieldSelections.isSelected("incomingQuantityDelta", fieldSelection)) {
      SqlStrings.addConcat(tableName, ".\"incomingQuantityDelta\"", columns);
    }
    if (FieldSelections.isSelected("outgoingQuantity", fieldSelection)) {
      SqlStrings.addConcat(tableName, ".\"outgoingQuantity\"", columns);
    }
    if (FieldSelections.isSelected("outgoingQuantityDelta", fieldSelection)) {
      SqlStrings.addConcat(tableName, ".\"outgoingQuantityDelta\"", columns);
    }
    if (FieldSelections.isSelected("ristoOutcomingQuantity", fieldSelection)) {
      SqlStrings.addConcat(tableName, ".\"ristoOutcomingQuantity\"", columns);
    }
    if (FieldSelections.isSelected("clock", fieldSelection)) {
      SqlStrings.addConcat(tableName, ".\"clock\"", columns);
    }
    if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
      SqlStrings.addConcat(tableName, ".\"lastUpdate\"", columns);
    }
    if (FieldSelections.isSelected("live", fieldSelection)) {
      SqlStrings.addConcat(tableName, ".\"live\"", columns);
    }
    return columns.toArray(new String[columns.size()]);
  }

  /**
   * Conditions are joined with AND in a fixed order, and first tracks whether an AND is needed.
   * Each ? gets exactly one argument appended in the same order, so placeholders and arguments
   * must stay aligned. A null or empty filter gives "" with no arguments, which matches every row.
   * For example, ids {"a","b"} with live set gives stock_status."id" IN (?,?) AND
   * stock_status."live" = ?.
   */
  public final WhereClause buildWhere(final StockStatusFilter2 filter) {
    String where = "";
    final List<Object> args;
    args = new LinkedList<>();
    boolean first = true;
    if (filter != null && !filter.isEmpty()) {
      if (filter.ids != null) {
        // an empty id list matches no rows
        if (filter.ids.length == 0) {
          where = "0=1";
        } else {
          where = StringBuilders.concat("", tableName, ".\"id\" IN (");
          // each step adds the bind argument and returns the next index
          for (int i = 0; i < filter.ids.length; i = BindPlaceholders.addAndNext(filter.ids[i], args, i, 1)) {
            // Every placeholder after the first is preceded by a comma, so two ids give (?,?).
            if (i > 0) {
              where = SqlStrings.concat(where, ",");
            }
            where = SqlStrings.concat(where, "?");
          }
          where = SqlStrings.concat(where, ")");
        }
        first = false;
      }
      if (filter.externalIds != null) {
        if (!first) {
          where = SqlStrings.concat(where, " AND ");
        }
        // The same rules apply to externalIds, which match the idStockConfig column: an empty
        // array matches nothing, and otherwise there is one placeholder per element.
        if (filter.externalIds.length == 0) {
          where = SqlStrings.concat(where, "0=1");
        } else {
          where = StringConcats.concat(where, tableName, ".\"idStockConfig\" IN (");
          for (int i = 0; i < filter.externalIds.length; i = BindPlaceholders.addAndNext(filter.externalIds[i], args, i, 1)) {
            if (i > 0) {
              where = SqlStrings.concat(where, ",");
            }
            where = SqlStrings.concat(where, "?");
          }
          where = SqlStrings.concat(where, ")");
        }
        first = false;
      }
      if (filter.live != null) {
        if (!first) {
          where = SqlStrings.concat(where, " AND ");
        }
        where = StringConcats.concat(where, tableName, ".\"live\" = ?");
        BindArgs.addArg(filter.live, args);
        first = false;
      }
      if (filter.clockFrom != null) {
        if (!first) {
          where = SqlStrings.concat(where, " AND ");
        }
        where = StringConcats.concat(where, tableName, ".\"clock\" > ?");
        // Numbers are bound as decimal strings. clockFrom is exclusive and clockTo is inclusive,
        // so clockFrom 10 with clockTo 20 matches clocks 11 through 20.
        args.add(String.valueOf(filter.clockFrom));
        first = false;
      }
      // zeroClock adds a second strict lower bound on clock, and a row must pass both this one and
      // clockFrom.
      if (filter.zeroClock != null) {
        if (!first) {
          where = SqlStrings.concat(where, " AND ");
        }
        where = StringConcats.concat(where, tableName, ".\"clock\" > ?");
        args.add(String.valueOf(filter.zeroClock));
        first = false;
      }
      if (filter.clockTo != null) {
        if (!first) {
          where = SqlStrings.concat(where, " AND ");
        }
        where = StringConcats.concat(where, tableName, ".\"clock\" <= ?");
        args.add(String.valueOf(filter.clockTo));
        first = false;
      }
      // An exact clock match is ANDed with any bounds set above, so a clock outside those bounds
      // matches nothing.
      if (filter.clock != null) {
        if (!first) {
          where = SqlStrings.concat(where, " AND ");
        }
        where = StringConcats.concat(where, tableName, ".\"clock\" = ?");
        args.add(String.valueOf(filter.clock));
        first = false;
      }
      // Matches rows whose lastUpdate is strictly after the date. The date is scaled by 1000 to
      // the same stored form that fromCursor reads.
      if (filter.date != null) {
        if (!first) {
          where = SqlStrings.concat(where, " AND ");
        }
        where = StringConcats.concat(where, tableName, ".\"lastUpdate\" > ?");
        DateArgs.addScaled(filter.date, 1000L, args);
      }

    }
    return new WhereClause(where, args, 0);
  }
}
