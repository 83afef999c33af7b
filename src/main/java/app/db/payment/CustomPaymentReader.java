/*
 * Reads rows of the SQLite table custom_payment as pages of DAOCustomPayment objects, fetching
 * only the columns a FieldSelection asks for. fetchPage turns the caller's selection, filter and
 * sort order into a projection, a WHERE clause with bound arguments, and an ORDER BY clause. It
 * then walks the cursor to cut out the requested page and maps each row with fromCursor.
 * getColumns and fromCursor consult the same FieldSelection, so every column fromCursor reads was
 * also put in the query's projection.
 */
package app.db.payment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.payment.entity.DAOCustomPayment;
import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOCollectableType;
import com.torvifen.fenlevia.dal.payment.entity.impl.DAOCustomPaymentImpl;

import app.payment.handler.PaymentPageFetcher;
import filter.CustomPaymentFilterData;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class CustomPaymentReader implements PaymentPageFetcher{

  private static final SimpleDateFormat sqliteDateFormat =
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

  /**
   * Used only as the tag passed to Log.isLoggable, which decides whether the debug and info blocks
   * in fetchPage run.
   */
  public static final String TAG = "SQLITE_RETRIEVE";

  /**
   * Every query in this class runs on this handle; the class never opens or closes it.
   */
  public final SQLiteDatabase db;

  public CustomPaymentReader(SQLiteDatabase db) { this.db = db; }

  /**
   * Paging is done in Java rather than with SQL LIMIT/OFFSET: the full filtered, sorted result is
   * queried, rows before start are skipped, and rows are collected until limit is reached. Any
   * failure while reading rows is rethrown as DataAccessException.
   */
  @Override
  public final PagedResult fetchPage(Integer start, Integer limit, FieldSelection
      fields, SortOrder orderBy, CustomPaymentFilterData filter)
      throws DataAccessException {
    System.currentTimeMillis();

    Cursor cr = null;
    try {
      // A null start means the page begins at the first row; a negative start is rejected before
      // any query runs.
      start = (start != null) ? start : 0;
      if (start < 0)
        throw new DataAccessException(
            "Invalid start parameter!");
      // A null limit is allowed and later means "all remaining rows"; zero or a negative limit is
      // rejected.
      if (limit != null && limit <= 0)
        throw new DataAccessException(
            "Invalid limit parameter!");

      String[] columns = getColumns(fields);
      WhereClause whereClause = buildSelection(filter);
      String selection = whereClause.selection;
      // The WHERE arguments are kept in the same order as the ? placeholders that buildSelection
      // appended, so they bind positionally.
      String[] selectionArgs = (String[]) whereClause.args.
          toArray(new String[whereClause.args.size()]);
      String orderByClause = buildOrderBy(orderBy);

      if (Log.isLoggable(TAG, Log.DEBUG)) {
        String colStr = Arrays.toString(columns);
        String.format("columns: %s", colStr);
        String.format("where: %s",
            selection);
        String.format("orderBy: %s",
            orderByClause);
      }

      // An empty selection string adds no WHERE clause and an empty orderByClause adds no ORDER
      // BY, so an absent filter or sort returns every row in the database's order.
      cr = db.query("custom_payment", columns, selection,
        selectionArgs, null, null, orderByClause);

      // size is the count of all rows matching the filter, not the page size; the caller receives
      // it as the total in PagedResult.
      Integer size = cr.getCount();
      int readed = 0;
      cr.moveToFirst();
      // With no limit, the page may hold every matching row. Because size is the cursor's row
      // count, that is also the largest capacity the list can need.
      limit = (limit != null) ? limit : size;
      ArrayList<DAOCustomPayment> res = new ArrayList<>(limit);
      try {
        // Example: start=2, limit=3 over 10 rows skips rows 0 and 1, adds rows 2, 3 and 4, then
        // stops because res holds 3 items. On an empty cursor isAfterLast is true at once, and the
        // loop adds nothing.
        while (!cr.isAfterLast() && res.size() < limit) {
          if (readed >=start){
            res.add(fromCursor(cr, fields));
          }
          readed++;
          cr.moveToNext();
        }
        cr.close();
        return new PagedResult(size, res);
      } catch (Throwable rt) {
        throw new DataAccessException(rt);
      }
    } finally {
      // Closes the cursor on every path, including when the query or the mapping throws before the
      // close inside the try.
      if (cr != null)
        cr.close();
      if (Log.isLoggable(TAG, Log.INFO))
        System.currentTimeMillis();
    }
  }

  /**
   * Builds one DAOCustomPayment from the cursor's current row without moving the cursor. Columns
   * that are not selected, or that hold SQL NULL, become null in the result.
   */
  public static DAOCustomPaymentImpl fromCursor(Cursor cr, FieldSelection fields) {
    // id is read without checking the selection because getColumns always puts it in the
    // projection.
    String id = cr.isNull(cr.getColumnIndex("id")) ?
        null :
        cr.getString(cr.getColumnIndex("id"));
    // The selection is checked before getColumnIndex because a column missing from the projection
    // has no index in this cursor.
    String description = !FieldSelections.isSelected("description", fields) ?
        null :
        cr.isNull(cr.getColumnIndex("description")) ?
            null :
            cr.getString(cr.getColumnIndex("description"));
    // Booleans are stored as integers: any non-zero value reads as true, and 0 reads as false.
    Boolean changeEnabled = !FieldSelections.isSelected("changeEnabled", fields) ?
        null :
        cr.isNull(cr.getColumnIndex("changeEnabled")) ?
            null :
            cr.getInt(cr.getColumnIndex("changeEnabled")) != 0;
    // The stored text must equal the name of a DAOCollectableType constant exactly. Otherwise
    // valueOf throws IllegalArgumentException.
    DAOCollectableType collectableType = !FieldSelections
        .isSelected("collectableType", fields) ?
        null :
        cr.isNull(cr.getColumnIndex("collectableType")) ?
            null :
            DAOCollectableType
                .valueOf(cr.getString(cr.getColumnIndex("collectableType")));
    Boolean local = !FieldSelections.isSelected("local", fields) ?
        null :
        cr.isNull(cr.getColumnIndex("local")) ?
            null :
            cr.getInt(cr.getColumnIndex("local")) != 0;
    String externalId = !FieldSelections.isSelected("externalId", fields) ?
        null :
        cr.isNull(cr.getColumnIndex("externalId")) ?
            null :
            cr.getString(cr.getColumnIndex("externalId"));
    String paymentSystem = !FieldSelections.isSelected("paymentSystem", fields) ?
        null :
        cr.isNull(cr.getColumnIndex("paymentSystem")) ?
            null :
            cr.getString(cr.getColumnIndex("paymentSystem"));
    Boolean paymentGateway = !FieldSelections.isSelected("paymentGateway", fields) ?
        null :
        cr.isNull(cr.getColumnIndex("paymentGateway")) ?
            null :
            cr.getInt(cr.getColumnIndex("paymentGateway")) != 0;
    String localizedDescription =
        !FieldSelections.isSelected("localizedDescription", fields) ?
            null :
            cr.isNull(cr.getColumnIndex("localizedDescription")) ?
                null :
                cr.getString(cr.getColumnIndex("localizedDescription"));
    Long clock = !FieldSelections.isSelected("clock", fields) ?
        null :
        cr.isNull(cr.getColumnIndex("clock")) ?
            null :
            android.support.v4.media.CursorLongs.getLong(cr,
                "clock");
    // lastUpdate is stored in seconds and scaled back to milliseconds
    Date lastUpdate = !FieldSelections.isSelected("lastUpdate", fields) ?
        null :
        cr.isNull(cr.getColumnIndex("lastUpdate")) ?
            null :
            new Date(
                    android.support.v4.media.CursorDates
                            .getScaledLong(cr,
                                "lastUpdate", 1000L)
            );
    Boolean live = !FieldSelections.isSelected("live", fields) ?
        null :
        cr.isNull(cr.getColumnIndex("live")) ?
            null :
            cr.getInt(cr.getColumnIndex("live")) != 0;

    // clock, lastUpdate and live go through the constructor, while the remaining fields are
    // assigned directly afterwards.
    DAOCustomPaymentImpl payment = new DAOCustomPaymentImpl(clock, lastUpdate, live);
    payment.id = id;
    payment.description = description;
    payment.changeEnabled = changeEnabled;
    payment.collectableType = collectableType;
    payment.local = local;
    payment.externalId = externalId;
    payment.paymentSystem = paymentSystem;
    payment.paymentGateway = paymentGateway;
    payment.localizedDescription = localizedDescription;

    return payment;
  }

  /**
   * Builds the projection for fetchPage. It starts with the id column, adds one table-qualified,
   * quoted column for each selected field, and uses the same field names that fromCursor checks.
   */
  public final String[] getColumns(FieldSelection fields) {
    List<String> columns = l_2.columnListOf(
        "custom_payment.\"id\"");
    if (FieldSelections.isSelected("description", fields))
      columns.add(
          "custom_payment.\"description\"");
    if (FieldSelections.isSelected("changeEnabled", fields))
      columns.add(
          "custom_payment.\"changeEnabled\"");
    if (FieldSelections.isSelected("collectableType", fields))
      columns.add(
          "custom_payment.\"collectableType\"");
    if (FieldSelections.isSelected("local", fields))
      columns.add("custom_payment.\"local\"");
    if (FieldSelections.isSelected("externalId", fields))
      columns.add(
          "custom_payment.\"externalId\"");
    if (FieldSelections.isSelected("paymentSystem", fields))
      columns.add(
          "custom_payment.\"paymentSystem\"");
    if (FieldSelections.isSelected("paymentGateway", fields))
      columns.add(
          "custom_payment.\"paymentGateway\"");
    if (FieldSelections.isSelected("localizedDescription", fields))
      columns.add("custom_payment.\"localizedDescription\"");
    if (FieldSelections.isSelected("clock", fields))
      columns.add("custom_payment.\"clock\"");
    if (FieldSelections.isSelected("lastUpdate", fields))
      columns.add("custom_payment.\"lastUpdate\"");
    if (FieldSelections.isSelected("live", fields))
      columns.add("custom_payment.\"live\"");
    return columns.toArray(new String[columns.size()]);
  }

  /**
   * Joins each key of the sort order into a comma-separated list of table-qualified columns, in
   * the order keySet returns the keys. Example: {clock: -1, id: 1} gives custom_payment."clock"
   * DESC, custom_payment."id". A null or empty sort order returns "".
   */
  public final String buildOrderBy(SortOrder orderBy) {
    String orderByClause = "";
    if (orderBy != null && orderBy.size() > 0) {
      boolean op = false;
      for (String key : orderBy.keySet()) {
        if (op)
          orderByClause += ", ";
        op = true;
        orderByClause += "custom_payment.\"" + key + "\"";
        // Only an Integer equal to -1 selects descending order; any other value, including a Long
        // -1, leaves SQLite's default ascending order.
        if (orderBy.get(key) instanceof Integer && orderBy.get(key).equals(-1))
          orderByClause += " DESC";
      }
    }
    return orderByClause;
  }

  /**
   * Builds the AND-joined conditions and their positional arguments. Example: ids {"a","b"} with
   * live set gives custom_payment."id" IN (?,?) AND custom_payment."live" = ?, with args a, b and
   * then the live argument. A null or empty filter gives an empty clause that matches all rows.
   */
  public final WhereClause buildSelection(final CustomPaymentFilterData filter) {
    List<String> whereArgs = new LinkedList<>();
    String whereClause = "";
    if (filter != null && !filter.isEmpty()) {
      boolean op = false;
      if (filter.ids != null) {
        if (op)
          whereClause += " AND ";
        op = true;
        // An empty id array yields the always-false 0=1, so asking for no ids returns no rows
        // instead of producing invalid SQL "IN ()".
        if (filter.ids.length == 0)
          whereClause += "0=1";
        else {
          whereClause += "custom_payment.\"id\"" + " IN (";
          for (int i = 0; i < filter.ids.length; i++) {
            if (i > 0)
              whereClause += ",";
            whereClause += "?";
            whereArgs.add(String.valueOf(filter.ids[i]));
          }
          whereClause += ")";
        }
      }
      if (filter.live != null) {
        if (op)
          whereClause += " AND ";
        op = true;
        whereClause += "custom_payment.\"live\""
            + " = ?";
        // The boolean is bound through BindArgs into the same argument list, keeping its position
        // aligned with this ? placeholder.
        BindArgs
            .addBooleanArg(filter.live, whereArgs);
      }
      if (filter.description != null) {
        if (op)
          whereClause += " AND ";
        op = true;
        whereClause += "custom_payment.\"description\""
            + " LIKE ?";
        whereArgs.add(String.valueOf(filter.description));
      }
      if (filter.externalIds != null) {
        if (op)
          whereClause += " AND ";
        op = true;
        if (filter.externalIds.length == 0)
          whereClause += "0=1";
        else {
          whereClause +=
              "custom_payment.\"externalId\""
                  + " IN (";
          for (int i = 0; i < filter.externalIds.length; i++) {
            if (i > 0)
              whereClause += ",";
            whereClause += "?";
            whereArgs.add(String.valueOf(filter.externalIds[i]));
          }
          whereClause += ")";
        }
      }
      if (filter.paymentGateway != null) {
        if (op)
          whereClause += " AND ";
        op = true;
        whereClause +=
            "custom_payment.\"paymentGateway\""
                + " = ?";
        BindArgs
            .addBooleanArg(filter.paymentGateway, whereArgs);
      }
      if (filter.paymentSystems != null) {
        if (op)
          whereClause += " AND ";
        op = true;
        if (filter.paymentSystems.length == 0)
          whereClause += "0=1";
        else {
          whereClause +=
              "custom_payment.\"paymentSystem\""
                  + " IN (";
          for (int i = 0; i < filter.paymentSystems.length; i++) {
            if (i > 0)
              whereClause += ",";
            whereClause += "?";
            whereArgs.add(String.valueOf(filter.paymentSystems[i]));
          }
          whereClause += ")";
        }
      }
      if (filter.local != null) {
        if (op)
          whereClause += " AND ";
        op = true;
        whereClause += "custom_payment.\"local\""
            + " = ?";
        BindArgs
            .addBooleanArg(filter.local, whereArgs);
      }
      if (filter.clock != null) {
        if (op)
          whereClause += " AND ";
        // The comparison is strict: rows whose clock equals the filter value are excluded.
        whereClause += "custom_payment.\"clock\""
            + " > ?";
        whereArgs.add(String.valueOf(filter.clock));
      }
    }
    return new WhereClause(whereClause, whereArgs, 0);
  }
}
