/*
 * Reads rows of the table_map SQLite table into DAOTableMapImpl beans for the
 * TableIdRequestHandler interface, with optional paging. handle validates start and limit, gets
 * the column list from getColumns, the selection and bind arguments from buildWhere and the sort
 * text from buildOrderBy, runs one query, and converts the rows in the requested window with
 * readTableMap. getColumns and readTableMap must stay in step, since readTableMap reads only
 * columns the same field selection requested, plus id. Paging walks the cursor instead of using
 * SQL, so the returned total covers every matching row.
 */
package fe;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.risto.entity.enumeration.DAOTableMapShape;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOTableMapImpl;

import paging.PagedResult;

import app.dao.TableIdRequestHandler;

import he.TableMapFilter2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

public final class StockMovementFilterData implements TableIdRequestHandler {
  public static final String TAG = "SQLITE_RETRIEVE";

  public final SQLiteDatabase database;

  static {
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  }

  /**
   * constructor, takes the database connection as argument
   * @param database Database handle
   */
  public StockMovementFilterData(final SQLiteDatabase database) {
    this.database= database;
  }

  /**
   * Follows the same rule per column: id always, other columns only when selected and not NULL,
   * otherwise null. The && stops before isNull is handed the -1 index of an unfetched column.
   */
  public static DAOTableMapImpl readTableMap(final Cursor cursor, final FieldSelection fields) {
    final String c_id= cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
    final String c_idTable= FieldSelections.isSelected("idTable", fields) && !cursor.isNull(cursor.getColumnIndex("idTable")) ? cursor.getString(cursor.getColumnIndex("idTable")) : null;
    final String c_idRoomMap= FieldSelections.isSelected("idRoomMap", fields) && !cursor.isNull(cursor.getColumnIndex("idRoomMap")) ? cursor.getString(cursor.getColumnIndex("idRoomMap")) : null;
    final Integer c_tableWidth= FieldSelections.isSelected("tableWidth", fields) && !cursor.isNull(cursor.getColumnIndex("tableWidth")) ? CursorLongs.getInt(cursor, "tableWidth") : null;
    final Integer c_tableHeight= FieldSelections.isSelected("tableHeight", fields) && !cursor.isNull(cursor.getColumnIndex("tableHeight")) ? CursorLongs.getInt(cursor, "tableHeight") : null;
    final Integer c_positionX= FieldSelections.isSelected("positionX", fields) && !cursor.isNull(cursor.getColumnIndex("positionX")) ? CursorLongs.getInt(cursor, "positionX") : null;
    final Integer c_positionY= FieldSelections.isSelected("positionY", fields) && !cursor.isNull(cursor.getColumnIndex("positionY")) ? CursorLongs.getInt(cursor, "positionY") : null;
    // The stored text goes to DAOTableMapShape.valueOf; if valueOf rejects it, the exception is
    // thrown inside handle's row loop and surfaces as a DataAccessException.
    final DAOTableMapShape c_tableShape= FieldSelections.isSelected("tableShape", fields) && !cursor.isNull(cursor.getColumnIndex("tableShape")) ? DAOTableMapShape.valueOf(cursor.getString(cursor.getColumnIndex("tableShape"))) : null;
    final Float c_rotation= FieldSelections.isSelected("rotation", fields) && !cursor.isNull(cursor.getColumnIndex("rotation")) ? cursor.getFloat(cursor.getColumnIndex("rotation")) : null;
    final Integer c_seatsAvailable= FieldSelections.isSelected("seatsAvailable", fields) && !cursor.isNull(cursor.getColumnIndex("seatsAvailable")) ? CursorLongs.getInt(cursor, "seatsAvailable") : null;
    final Long c_clock= FieldSelections.isSelected("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock")) ? CursorLongs.getLong(cursor, "clock") : null;
    final Date c_lastUpdate= FieldSelections.isSelected("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
    final Boolean c_live= FieldSelections.isSelected("live", fields) && !cursor.isNull(cursor.getColumnIndex("live")) ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;

    // clock, lastUpdate and live go through the constructor; the remaining values are assigned as
    // fields afterwards.
    final DAOTableMapImpl bean= new DAOTableMapImpl(c_clock, c_lastUpdate, c_live);
      bean.id= c_id;
      bean.idTable= c_idTable;
      bean.idRoomMap= c_idRoomMap;
      bean.tableWidth= c_tableWidth;
      bean.tableHeight= c_tableHeight;
      bean.positionX= c_positionX;
      bean.positionY= c_positionY;
      bean.tableShape= c_tableShape;
      bean.rotation= c_rotation;
      bean.seatsAvailable= c_seatsAvailable;
    return bean;
  }


  @Override
  public PagedResult handle(Integer start, Integer limit, final FieldSelection fields, final SortOrder sort, final TableMapFilter2 filter) throws DataAccessException {
    // timing probe; the value is not used
    System.currentTimeMillis();
    Cursor cursor= null;
    try {
      // A null start means the first row, and a negative start is rejected before any query runs;
      // the finally block still executes with cursor null.
      if(start == null) start= 0;
      else if(start < 0) throw new DataAccessException("Invalid start parameter!");
      // A null limit is allowed and later means all rows; zero or a negative value is rejected.
      if(limit != null && limit <= 0) throw new DataAccessException("Invalid limit parameter!");

      final String[] columns = getColumns(fields);
      final WhereClause where_clause= buildWhere(filter);
      final String where= where_clause.selection;
      final String[] whereArgs = where_clause.args.toArray(new String[where_clause.args.size()]);

      final String orderBy = buildOrderBy(sort);

      if(Log.isLoggable(TAG, Log.DEBUG)) {
        String.format("columns: %s", Arrays.toString(columns));
        String.format("where: %s", where);
        String.format("orderBy: %s", orderBy);
      }

      // A failure in the query itself propagates unwrapped, since only the row loop is inside the
      // catch below.
      cursor= database.query("table_map",columns,where,whereArgs,null,null,orderBy);

      // Count of all matching rows, independent of start and limit; it becomes the total in the
      // PagedResult.
      final int resultSize= cursor.getCount();

      int cursor_index= 0;

      cursor.moveToFirst();
      // Example: 30 matching rows with start 10 and limit 5 make the loop walk indices 0 to 14,
      // add rows 10 to 14, and stop once the list holds 5. With start 40 the cursor runs out
      // first, giving an empty list while the total is still 30.
      if(limit == null) limit= resultSize;
      final ArrayList rs= new ArrayList(limit);

      try {
        while(!cursor.isAfterLast() && rs.size() < limit) {
          if(cursor_index >= start) {
            rs.add(readTableMap(cursor, fields));
          }
          ++cursor_index;
          cursor.moveToNext();
        }

        cursor.close();
        return new PagedResult(resultSize, rs);
      } catch(final Throwable t) {
        throw new DataAccessException(t);
      }
    } finally {

      // Closes the cursor when an exception left the try before the close above.
      if(cursor!=null) cursor.close();
      if(Log.isLoggable(TAG,Log.INFO)) { System.currentTimeMillis(); }
    }
  }

  /**
   * Always starts with id, then adds each selected field in a fixed order, qualified with the
   * table name and quoted.
   */
  public String[] getColumns(final FieldSelection fields) {
    final LinkedList col = l_2.columnListOf("table_map.\"id\"");
    if(FieldSelections.isSelected("idTable", fields)) col.add("table_map.\"idTable\"");
    if(FieldSelections.isSelected("idRoomMap", fields)) col.add("table_map.\"idRoomMap\"");
    if(FieldSelections.isSelected("tableWidth", fields)) col.add("table_map.\"tableWidth\"");
    if(FieldSelections.isSelected("tableHeight", fields)) col.add("table_map.\"tableHeight\"");
    if(FieldSelections.isSelected("positionX", fields)) col.add("table_map.\"positionX\"");
    if(FieldSelections.isSelected("positionY", fields)) col.add("table_map.\"positionY\"");
    if(FieldSelections.isSelected("tableShape", fields)) col.add("table_map.\"tableShape\"");
    if(FieldSelections.isSelected("rotation", fields)) col.add("table_map.\"rotation\"");
    if(FieldSelections.isSelected("seatsAvailable", fields)) col.add("table_map.\"seatsAvailable\"");
    if(FieldSelections.isSelected("clock", fields)) col.add("table_map.\"clock\"");
    if(FieldSelections.isSelected("lastUpdate", fields)) col.add("table_map.\"lastUpdate\"");
    if(FieldSelections.isSelected("live", fields)) col.add("table_map.\"live\"");
    return (String[]) col.toArray(new String[col.size()]);
  }

  /**
   * Same rule as for tables: keys in iteration order joined by commas, DESC only for an Integer
   * value of -1, and an empty string for a null or empty order.
   */
  public String buildOrderBy(final SortOrder order) {
    String orderBy= "";
    if (order != null && order.size() > 0) {
      boolean first= true;
      for (String property : order.keySet()) {
        if (!first) orderBy= l_2.concat(orderBy, ", ");
        orderBy= a_2.concat(orderBy, "table_map.\"", property, "\"");
        if (order.get(property) instanceof Integer) {
          if (order.get(property).equals(-1)) {
            orderBy= l_2.concat(orderBy, " DESC");
          }
        }
        first = false;
      }
    }
    return orderBy;
  }

  /**
   * Only ids, idTables and live are consulted; when the filter is null or all three are null, the
   * selection is empty and no arguments are returned, so the query is not narrowed. Arguments are
   * appended in the same order as their placeholders.
   */
  public WhereClause buildWhere(final TableMapFilter2 filter) {
    final LinkedList args= new LinkedList();
    String where= "";
    if(filter != null && (filter.ids != null || filter.idTables != null || filter.live != null)) {
      boolean where_appended= false;
      if(filter.ids != null) {
        // An empty ids array produces 0=1, which no row satisfies, so the result is empty rather
        // than unfiltered.
        if(filter.ids.length == 0) where= "0=1";
        else {
          where= "table_map.\"id\" IN (";
          for(int i= 0; i < filter.ids.length; i= o0_2.addBindArg(filter.ids[i], args, i, 1)) {
            if (i > 0) where= l_2.concat(where, ",");
            where= l_2.concat(where, "?");
          }
          where= l_2.concat(where, ")");
        }
        where_appended = true;
      }
      if(filter.idTables != null) {
        if(where_appended) where= l_2.concat(where, " AND ");
        if(filter.idTables.length == 0) where= l_2.concat(where, "0=1");
        else {
          where= l_2.concat(where, "table_map.\"idTable\" IN (");
          for(int i= 0; i < filter.idTables.length; i= o0_2.addBindArg(filter.idTables[i], args, i, 1)) {
            if (i > 0) where= l_2.concat(where, ",");
            where= l_2.concat(where, "?");
          }
          where= l_2.concat(where, ")");
        }
        where_appended = true;
      }
      // Example: ids set to [x] plus a live value gives table_map."id" IN (?) AND table_map."live"
      // = ?. As the last clause it leaves where_appended unchanged.
      if(filter.live != null) {
        if(where_appended) where= l_2.concat(where, " AND ");
        where= l_2.concat(where, "table_map.\"live\" = ?");
        BindArgs.addBooleanArg(filter.live, args);
      }
    }
    return new WhereClause(where,args,0);
  }

}
