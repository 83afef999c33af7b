/*
 * Reads rows of the SQLite table item_supplier into DAOItemSupplierImpl objects. query assembles
 * its inputs from the other methods: columns turns a FieldSelection into the projection,
 * buildWhere turns an ItemSupplierFilter2 into a parameterised selection with its bind values, and
 * orderBy turns a SortOrder into an ordering string. It then runs one database query and maps each
 * cursor row through mapRow. The same FieldSelection has to reach both columns and mapRow, because
 * mapRow only reads columns that columns selected. The result is a PagedResult holding the row
 * count and the mapped list.
 */
package app.dal.sqlite2;

import static query.FieldSelections.contains;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.app.dal.supplier.entity.impl.DAOItemSupplierImpl;

import app.filter2.ItemSupplierFilter2;

import paging.PagedResult;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.SortOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class ItemSupplierRetriever {
  public static final String TAG = "SQLITE_RETRIEVE";
  /**
   * Handle supplied at construction; query runs every statement against it and does not close it.
   */
  public final SQLiteDatabase database;

  static {
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  }

  public ItemSupplierRetriever(SQLiteDatabase database) {
    this.database = database;
  }

  /**
   * Builds one object from the cursor's current row. The id is always read, matching columns,
   * which always projects it. Every other property is read only when fields contains its name and
   * the stored value is not SQL NULL; otherwise it stays null, so a null property means either
   * "not selected" or "stored as NULL". The cursor must include the columns that columns(fields)
   * produces for the same fields.
   */
  public static DAOItemSupplierImpl mapRow(Cursor cursor, FieldSelection fields) {
    String obj_id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
    String obj_idItem = contains("idItem", fields) && !cursor.isNull(cursor.getColumnIndex("idItem")) ? cursor.getString(cursor.getColumnIndex("idItem")) : null;
    String obj_idSupplier = contains("idSupplier", fields) && !cursor.isNull(cursor.getColumnIndex("idSupplier")) ? cursor.getString(cursor.getColumnIndex("idSupplier")) : null;
    // Booleans are stored as integers: 0 maps to false, and any other value maps to true.
    Boolean obj_local = contains("local", fields) && !cursor.isNull(cursor.getColumnIndex("local")) ? cursor.getInt(cursor.getColumnIndex("local")) != 0 : null;
    Long obj_clock = contains("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock")) ? android.support.v4.media.CursorLongs.getLong(cursor, "clock") : null;
    Date obj_lastUpdate = contains("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate")) ? new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null;
    Boolean obj_live = contains("live", fields) && !cursor.isNull(cursor.getColumnIndex("live")) ? cursor.getInt(cursor.getColumnIndex("live")) != 0 : null;
    // clock, lastUpdate and live go through the constructor; the remaining properties are assigned
    // directly afterwards.
    DAOItemSupplierImpl obj = new DAOItemSupplierImpl(obj_clock, obj_lastUpdate, obj_live);
    obj.id = obj_id;
    obj.idItem = obj_idItem;
    obj.idSupplier = obj_idSupplier;
    obj.local = obj_local;
    return obj;
  }

  /**
   * Projects id unconditionally and each other column only when fields contains it, in a fixed
   * order. Names are table-qualified and double-quoted as identifiers.
   */
  public String[] columns(FieldSelection fields) {
    List<String> list = new LinkedList<String>();

    list.add("item_supplier.\"id\"");
    if (contains("idItem", fields)) list.add("item_supplier.\"idItem\"");
    if (contains("idSupplier", fields)) list.add("item_supplier.\"idSupplier\"");
    if (contains("local", fields)) list.add("item_supplier.\"local\"");
    if (contains("clock", fields)) list.add("item_supplier.\"clock\"");
    if (contains("lastUpdate", fields)) list.add("item_supplier.\"lastUpdate\"");
    if (contains("live", fields)) list.add("item_supplier.\"live\"");

    return list.toArray(new String[list.size()]);
  }

  /**
   * Joins the sort keys, in the SortOrder's key iteration order, into a comma-separated list of
   * qualified columns. Only a value that is the Integer -1 adds DESC; any other value sorts
   * ascending. For example, clock -1 then id 1 gives item_supplier."clock" DESC,
   * item_supplier."id". A null or empty sort yields an empty string, which SQLiteDatabase.query
   * leaves out of the statement.
   */
  public String orderBy(SortOrder sort) {
    StringBuilder sb = new StringBuilder();

    if (sort != null && sort.size() > 0) {
      boolean first = true;
      for (String key : sort.keySet()) {
        if( !first ) {
          sb.append(", ");
        }
        sb.append("item_supplier.\"").append(key).append("\"");
        if (sort.get(key) instanceof Integer && sort.get(key).equals(-1)) {
          sb.append(" DESC");
        }
        first = false;
      }
    }

    return sb.toString();
  }

  /**
   * Builds an AND-joined selection and its positional bind values in one pass, so each ? lines up
   * with the value added to args at the same point. A null filter, or one whose isEmpty is true,
   * gives an empty selection that matches all rows. For an array criterion, null means no
   * constraint, while an empty array writes 0=1 so that nothing matches. Example: ids a and b with
   * clockUntil 5 give item_supplier."id" IN (?,?) AND item_supplier."clock" <= ? with args a, b,
   * 5.
   */
  public WhereClause buildWhere(ItemSupplierFilter2 filter) {
    final List<String> args = new LinkedList<String>();
    StringBuilder sql = new StringBuilder();
    // Set once a condition has been written, so that the next condition knows to prepend AND.
    boolean hasPrevious = false;

    if (filter != null && !filter.isEmpty()) {
      if (filter.ids != null) {
        hasPrevious = true;

        if (filter.ids.length == 0) {
          sql.append("0=1");
        } else {
          sql.append("item_supplier.\"id\"").append(" IN (");
          // each step binds the current value and yields the next index
          for (int i=0; i<filter.ids.length; i = o0_2.addBindArg(filter.ids[i], args, i, 1)) {
            if (i > 0) sql.append(",");
            sql.append("?");
          }
          sql.append(")");
        }
      }
      if (filter.itemIds != null) {
        if (hasPrevious) sql.append(" AND ");

        hasPrevious = true;

        if (filter.itemIds.length == 0) {
          sql.append("0=1");
        } else {
          sql.append("item_supplier.\"idItem\"").append(" IN (");
          for (int i=0; i<filter.itemIds.length; i = o0_2.addBindArg(filter.itemIds[i], args, i, 1)) {
            if (i > 0) sql.append(",");
            sql.append("?");
          }
          sql.append(")");
        }
      }
      if (filter.supplierIds != null) {
        if(hasPrevious) sql.append(" AND ");

        hasPrevious = true;

        if (filter.supplierIds.length == 0) {
          sql.append("0=1");
        } else {
          sql.append("item_supplier.\"idSupplier\"").append(" IN (");
          for (int i=0; i<filter.supplierIds.length; i = o0_2.addBindArg(filter.supplierIds[i], args, i, 1)) {
            if (i > 0) sql.append(",");
            sql.append("?");
          }
          sql.append(")");
        }
      }
      if(filter.clockFrom != null) {
        if(hasPrevious) sql.append(" AND ");

        hasPrevious = true;

        sql.append("item_supplier.\"clock\" > ?");
        // Clock bounds are bound as their String.valueOf text, like every other argument in this
        // list.
        args.add(String.valueOf(filter.clockFrom));
      }
      if(filter.clockAfter != null) {
        if(hasPrevious) sql.append(" AND ");

        hasPrevious = true;

        sql.append("item_supplier.\"clock\" > ?");
        args.add(String.valueOf(filter.clockAfter));
      }
      if(filter.clockUntil != null) {
        if(hasPrevious) sql.append(" AND ");

        hasPrevious = true;

        sql.append("item_supplier.\"clock\" <= ?");
        args.add(String.valueOf(filter.clockUntil));
      }
      if(filter.clock != null) {
        if(hasPrevious) sql.append(" AND ");

        hasPrevious = true;

        sql.append("item_supplier.\"clock\" = ?");
        args.add(String.valueOf(filter.clock));
      }
      if(filter.live != null) {
        if(hasPrevious) sql.append(" AND ");

        hasPrevious = true;

        sql.append("item_supplier.\"live\" = ?");
        BindArgs.addBooleanArg(filter.live, args);
      }
      // As the last condition, local does not set hasPrevious, so any condition added after it
      // would have to set it.
      if(filter.local != null) {
        if(hasPrevious) sql.append(" AND ");

        sql.append("item_supplier.\"local\" = ?");
        BindArgs.addBooleanArg(filter.local, args);
      }
    }

    return new WhereClause(sql.toString(), args, 0);
  }

  /**
   * Runs one query with the projection, selection, bindings and ordering built above, with no
   * GROUP BY or HAVING. totalItemsCount is the cursor's full row count, and the list is presized
   * to it. A failure while reading rows is wrapped in DataAccessException. The outer catch then
   * closes the cursor if it was opened and rethrows.
   */
  public PagedResult query(FieldSelection fields, SortOrder sort, ItemSupplierFilter2 filter) throws DataAccessException {
    System.currentTimeMillis();
    Cursor cursor = null;

    try {
      String[] columns = columns(fields);
      WhereClause whereClause = buildWhere(filter);
      String where = whereClause.selection;
      String[] bindings = whereClause.args.toArray(new String[whereClause.args.size()]);
      String orderBy = orderBy(sort);
      // With offset 0 and limit 0, the loop below maps every row, because a limit of 0 or less
      // means no cap.
      int offset = 0;
      Integer limit = 0;

      Integer totalItemsCount = 0;

      if (Log.isLoggable(TAG, Log.DEBUG)) {
        String.format("columns: %s", Arrays.toString(columns));
        String.format("where: %s", where);
        String.format("orderBy: %s", orderBy);
      }

      cursor = database.query("item_supplier", columns, where, bindings, null, null, orderBy);

      if (totalItemsCount <= 0) {
        totalItemsCount = cursor.getCount();
      }

      // On an empty cursor, moveToFirst fails and isAfterLast is already true, so the loop is
      // skipped and the result is an empty list with a count of 0.
      cursor.moveToFirst();

      int cursorPosition = 0;

      List<DAOItemSupplierImpl> items = new ArrayList<DAOItemSupplierImpl>(totalItemsCount);

      try {
        while (!cursor.isAfterLast()) {
          // A row is kept when it is at or past offset and, for a positive limit, the list is
          // still short of that limit. For example, offset 2 and limit 3 over 10 rows would keep
          // positions 2, 3 and 4.
          if((limit <= 0 || limit > items.size()) && cursorPosition >= offset) {
            items.add(mapRow(cursor, fields));
          }

          cursor.moveToNext();
          cursorPosition++;
        }

        // Closed here on success; the outer catch covers the failure path.
        cursor.close();
      } catch (Throwable t) {
        throw new DataAccessException(t);
      }

      return new PagedResult(totalItemsCount, items);

    } catch (Throwable e) {
      if (cursor != null) {
        cursor.close();
      }
      throw e;
    } finally {
      if (Log.isLoggable(TAG, Log.INFO)) {
        System.currentTimeMillis();
      }
    }
  }
}
