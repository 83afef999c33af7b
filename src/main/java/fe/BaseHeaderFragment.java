/*
 * Reads rows of the risto_table SQLite table into DAOTableImpl beans for the ReplyHandler
 * interface. handle gets the column list from getColumns, the selection text and bind arguments
 * from buildWhere and the sort text from buildOrderBy, then runs one query and turns each cursor
 * row into a bean with readTable. getColumns and readTable must stay in step: readTable reads a
 * column only when the same field selection asked for it, and both always include id. Every
 * matching row is returned together with the total count.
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
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOTableImpl;

import paging.PagedResult;

import app.dao.ReplyHandler;

import he.RistoTableFilter;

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

public final class BaseHeaderFragment implements ReplyHandler {
  public static final String TAG = "SQLITE_RETRIEVE";

  /**
   * Used by handle for its query; this class receives the handle in its constructor and neither
   * opens nor closes it.
   */
  public final SQLiteDatabase database;

  static {
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  }

  /**
   * constructor, takes the database connection as argument
   * @param database Database handle
   */
  public BaseHeaderFragment(final SQLiteDatabase database) {
    this.database= database;
  }

  /**
   * Builds one bean from the cursor's current row without moving the cursor. id is read on every
   * call because getColumns always requests it. Every other column is read only when
   * FieldSelections.isSelected reports it selected, and the && stops before isNull is handed the
   * -1 that getColumnIndex gives for a column the query never fetched. Unselected fields and SQL
   * NULLs both end as null in the bean.
   */
  public static DAOTableImpl readTable(final Cursor cursor, final FieldSelection fields) {
    final String c_id= cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
    final String c_name= FieldSelections.isSelected("name", fields) && !cursor.isNull(cursor.getColumnIndex("name")) ? cursor.getString(cursor.getColumnIndex("name")) : null;
    final Integer c_seatsAvailable= FieldSelections.isSelected("seatsAvailable", fields) && !cursor.isNull(cursor.getColumnIndex("seatsAvailable")) ? CursorLongs.getInt(cursor, "seatsAvailable") : null;
    final String c_idOrder= FieldSelections.isSelected("idOrder", fields) && !cursor.isNull(cursor.getColumnIndex("idOrder")) ? cursor.getString(cursor.getColumnIndex("idOrder")) : null;
    final String c_idRoom= FieldSelections.isSelected("idRoom", fields) && !cursor.isNull(cursor.getColumnIndex("idRoom")) ? cursor.getString(cursor.getColumnIndex("idRoom")) : null;
    final String c_idParent= FieldSelections.isSelected("idParent", fields) && !cursor.isNull(cursor.getColumnIndex("idParent")) ? cursor.getString(cursor.getColumnIndex("idParent")) : null;
    final String c_externalId= FieldSelections.isSelected("externalId", fields) && !cursor.isNull(cursor.getColumnIndex("externalId")) ? cursor.getString(cursor.getColumnIndex("externalId")) : null;
    final Long c_clock= FieldSelections.isSelected("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock")) ? CursorLongs.getLong(cursor, "clock") : null;
    final Date c_lastUpdate= FieldSelections.isSelected("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new Date(CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
    // A stored 0 gives false, and any other integer, such as 1 or 2, gives true.
    final Boolean c_live= FieldSelections.isSelected("live", fields) && !cursor.isNull(cursor.getColumnIndex("live")) ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;

    // clock, lastUpdate and live go through the constructor; the remaining values are set as
    // fields afterwards.
    final DAOTableImpl bean= new DAOTableImpl(c_clock, c_lastUpdate, c_live);
      bean.id= c_id;
      bean.name= c_name;
      bean.seatsAvailable= c_seatsAvailable;
      bean.idOrder= c_idOrder;
      bean.idRoom= c_idRoom;
      bean.idParent= c_idParent;
      bean.externalId= c_externalId;
    return bean;
  }


  @Override
  public PagedResult handle(final FieldSelection fields, final SortOrder sort, final RistoTableFilter filter) throws DataAccessException {
    // timing probe; the value is not used
    System.currentTimeMillis();
    Cursor cursor= null;
    try {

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

      // If the query itself fails, the exception leaves handle unwrapped, because only the row
      // loop below sits inside the catch that converts errors to DataAccessException.
      cursor= database.query("risto_table",columns,where,whereArgs,null,null,orderBy);

      // Count of all matching rows; it becomes the total in the returned PagedResult.
      final int resultSize= cursor.getCount();

      int cursor_index= 0;

      // On an empty result the cursor is already past the end after moveToFirst, so the loop does
      // not run and an empty list comes back with a count of 0.
      cursor.moveToFirst();
      // With start fixed at 0 and limit equal to the row count, the loop collects every row; for 3
      // rows, indices 0, 1 and 2 are all added.
      final Integer start = 0;
      final Integer limit = resultSize;
      final ArrayList rs= new ArrayList(limit);

      try {
        while(!cursor.isAfterLast() && rs.size() < limit) {
          if(cursor_index >= start) {
            rs.add(readTable(cursor, fields));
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
   * Always starts with the id column, then adds each selected field in a fixed order, qualified
   * with the table name and quoted. Example: a selection of name and clock yields id, name and
   * clock in that order.
   */
  public String[] getColumns(final FieldSelection fields) {
    final LinkedList col = l_2.columnListOf("risto_table.\"id\"");
    if(FieldSelections.isSelected("name", fields)) col.add("risto_table.\"name\"");
    if(FieldSelections.isSelected("seatsAvailable", fields)) col.add("risto_table.\"seatsAvailable\"");
    if(FieldSelections.isSelected("idOrder", fields)) col.add("risto_table.\"idOrder\"");
    if(FieldSelections.isSelected("idRoom", fields)) col.add("risto_table.\"idRoom\"");
    if(FieldSelections.isSelected("idParent", fields)) col.add("risto_table.\"idParent\"");
    if(FieldSelections.isSelected("externalId", fields)) col.add("risto_table.\"externalId\"");
    if(FieldSelections.isSelected("clock", fields)) col.add("risto_table.\"clock\"");
    if(FieldSelections.isSelected("lastUpdate", fields)) col.add("risto_table.\"lastUpdate\"");
    if(FieldSelections.isSelected("live", fields)) col.add("risto_table.\"live\"");
    return (String[]) col.toArray(new String[col.size()]);
  }

  /**
   * Joins the sort keys in the SortOrder's key iteration order, separated by commas. A key whose
   * value is the Integer -1 gets DESC; any other value, including a non-Integer, adds nothing, so
   * that column sorts ascending. Example: name mapped to 1 and clock to -1 gives
   * risto_table."name", risto_table."clock" DESC. A null or empty order yields an empty string.
   */
  public String buildOrderBy(final SortOrder order) {
    String orderBy= "";
    if (order != null && order.size() > 0) {
      boolean first= true;
      for (String property : order.keySet()) {
        if (!first) orderBy= l_2.concat(orderBy, ", ");
        orderBy= a_2.concat(orderBy, "risto_table.\"", property, "\"");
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
   * Builds the selection text and its bind arguments together, appending each clause's arguments
   * at the point where its placeholders are written, so the args list lines up with the ? marks. A
   * null filter, or one whose isEmpty is true, gives an empty selection and no arguments.
   * where_appended records whether a condition already exists, so each later one is prefixed with
   * AND.
   */
  public WhereClause buildWhere(final RistoTableFilter filter) {
    final LinkedList args= new LinkedList();
    String where= "";
    if(filter != null && !filter.isEmpty()) {
      boolean where_appended= false;
      if(filter.id != null) {
        // An empty id array produces 0=1, a condition no row satisfies, so asking for none of the
        // ids returns no rows rather than all of them.
        if(filter.id.length == 0) where= "0=1";
        else {
          where= "risto_table.\"id\" IN (";
          // The loop's next index is the value returned by o0_2.addBindArg, which is also handed
          // the current element and the args list.
          for(int i= 0; i < filter.id.length; i= o0_2.addBindArg(filter.id[i], args, i, 1)) {
            if (i > 0) where= l_2.concat(where, ",");
            where= l_2.concat(where, "?");
          }
          where= l_2.concat(where, ")");
        }
        where_appended = true;
      }
      if(filter.idRoom != null) {
        // Example: id set to [a, b] and idRoom set to [r] give risto_table."id" IN (?,?) AND
        // risto_table."idRoom" IN (?).
        if(where_appended) where= l_2.concat(where, " AND ");
        if(filter.idRoom.length == 0) where= l_2.concat(where, "0=1");
        else {
          where= l_2.concat(where, "risto_table.\"idRoom\" IN (");
          for(int i= 0; i < filter.idRoom.length; i= o0_2.addBindArg(filter.idRoom[i], args, i, 1)) {
            if (i > 0) where= l_2.concat(where, ",");
            where= l_2.concat(where, "?");
          }
          where= l_2.concat(where, ")");
        }
        where_appended = true;
      }
      if(filter.idOrder != null) {
        if(where_appended) where= l_2.concat(where, " AND ");
        if(filter.idOrder.length == 0) where= l_2.concat(where, "0=1");
        else {
          where= l_2.concat(where, "risto_table.\"idOrder\" IN (");
          for(int i= 0; i < filter.idOrder.length; i= o0_2.addBindArg(filter.idOrder[i], args, i, 1)) {
            if (i > 0) where= l_2.concat(where, ",");
            where= l_2.concat(where, "?");
          }
          where= l_2.concat(where, ")");
        }
        where_appended = true;
      }
      // Only a Boolean true adds the IS NULL test; null or false leaves idOrder unconstrained by
      // this flag.
      if(filter.idOrderNull != null && filter.idOrderNull) {
        if(where_appended) where= l_2.concat(where, " AND ");
        where= l_2.concat(where, "risto_table.\"idOrder\" IS NULL");
        where_appended = true;
      }
      // idTableStatus is filtered on even though getColumns never selects it, so the condition
      // works without the value being read back.
      if(filter.idTableStatus != null) {
        if(where_appended) where= l_2.concat(where, " AND ");
        if(filter.idTableStatus.length == 0) where= l_2.concat(where, "0=1");
        else {
          where= l_2.concat(where, "risto_table.\"idTableStatus\" IN (");
          for(int i= 0; i < filter.idTableStatus.length; i= o0_2.addBindArg(filter.idTableStatus[i], args, i, 1)) {
            if (i > 0) where= l_2.concat(where, ",");
            where= l_2.concat(where, "?");
          }
          where= l_2.concat(where, ")");
        }
        where_appended = true;
      }
      if(filter.seatsAvailable != null) {
        if(where_appended) where= l_2.concat(where, " AND ");
        if(filter.seatsAvailable.length == 0) where= l_2.concat(where, "0=1");
        else {
          where= l_2.concat(where, "risto_table.\"seatsAvailable\" IN (");
          // Each integer is bound as its decimal string, so 4 becomes the argument "4".
          for(int i= 0; i < filter.seatsAvailable.length; ++i) {
            if (i > 0) where= l_2.concat(where, ",");
            where= l_2.concat(where, "?");
            args.add(String.valueOf(filter.seatsAvailable[i]));
          }
          where= l_2.concat(where, ")");
        }
        where_appended = true;
      }
      if(filter.idParent != null) {
        if(where_appended) where= l_2.concat(where, " AND ");
        if(filter.idParent.length == 0) where= l_2.concat(where, "0=1");
        else {
          where= l_2.concat(where, "risto_table.\"idParent\" IN (");
          for(int i= 0; i < filter.idParent.length; i= o0_2.addBindArg(filter.idParent[i], args, i, 1)) {
            if (i > 0) where= l_2.concat(where, ",");
            where= l_2.concat(where, "?");
          }
          where= l_2.concat(where, ")");
        }
        where_appended = true;
      }
      if(filter.live != null) {
        if(where_appended) where= l_2.concat(where, " AND ");
        where= l_2.concat(where, "risto_table.\"live\" = ?");
        // The boolean's bind argument is added by BindArgs.addBooleanArg rather than by
        // String.valueOf.
        BindArgs.addBooleanArg(filter.live, args);
        where_appended = true;
      }
      // clockFrom and zeroClock add the same strict "clock > ?" test. When both are set,
      // both conditions are added, so the larger value decides.
      if(filter.clockFrom != null) {
        if(where_appended) where= l_2.concat(where, " AND ");
        where= l_2.concat(where, "risto_table.\"clock\" > ?");
        args.add(String.valueOf(filter.clockFrom));
        where_appended = true;
      }
      if(filter.zeroClock != null) {
        if(where_appended) where= l_2.concat(where, " AND ");
        where= l_2.concat(where, "risto_table.\"clock\" > ?");
        args.add(String.valueOf(filter.zeroClock));
        where_appended = true;
      }
      // Together with a lower bound above, this gives a half-open range. Example: zeroClock=5 and
      // clockTo=9 match clocks 6 through 9.
      if(filter.clockTo != null) {
        if(where_appended) where= l_2.concat(where, " AND ");
        where= l_2.concat(where, "risto_table.\"clock\" <= ?");
        args.add(String.valueOf(filter.clockTo));
        where_appended = true;
      }
      // An exact clock match is ANDed with any range set above, so a row matches only when its
      // clock also lies inside that range.
      if(filter.clock != null) {
        if(where_appended) where= l_2.concat(where, " AND ");
        where= l_2.concat(where, "risto_table.\"clock\" = ?");
        args.add(String.valueOf(filter.clock));
        where_appended = true;
      }
      // As the final clause it has no later condition to prefix, so where_appended is left
      // unchanged.
      if(filter.idParentNull != null && filter.idParentNull) {
        if(where_appended) where= l_2.concat(where, " AND ");
        where= l_2.concat(where, "risto_table.\"idParent\" IS NULL");
      }
    }
    return new WhereClause(where,args,0);
  }

}
