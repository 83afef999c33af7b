/*
 * Reads preset variation rows from one SQLite table into DAOPresetVariationImpl objects.
 * selectVariations builds the query from three helpers: columns for the projection, whereClause
 * for the selection and its bind arguments, and orderBy for the sort. It runs the query against
 * the shared db and table fields, then turns each cursor row into an entity through readVariation.
 * The same FieldSelection must reach both columns and readVariation, because readVariation only
 * reads columns that columns put in the projection. The db and table fields are public and are
 * never assigned here, so callers must set them before any instance method runs.
 */
package app.dao2;

import static query.FieldSelections.contains;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOPresetVariationImpl;

import paging.PagedResult;
import gc.ServiceLocator;
import app.dal.filter.QuantityFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.SortOrder;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class PresetVariationReader implements ServiceLocator {
  public static final String TAG = "SQLITE_RETRIEVE";

  /**
   * Handle that selectVariations queries; it is opened and owned by the caller, not by this class.
   */
  public SQLiteDatabase db;
  /**
   * Table name used both as the query target and as the prefix of every quoted column in the
   * projection, sort and selection.
   */
  public String table;

  private final static DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",
      Locale.ENGLISH);

  /**
   * Builds one entity from the cursor's current row and does not move the cursor. id is read
   * whether or not it is selected, which matches columns always projecting it; every other field
   * is null when it is unselected or when its column is SQL NULL.
   */
  public static DAOPresetVariationImpl readVariation(Cursor cur, FieldSelection eds) {
    String id2 = cur.isNull(cur.getColumnIndex("id")) ? null
        : cur.getString(cur.getColumnIndex("id"));

    // contains is tested before isNull so an unselected column, which is absent from the
    // projection, is never looked up by name.
    String description2 = contains("description", eds) && !cur.isNull(cur.getColumnIndex("description"))
        ? cur.getString(cur.getColumnIndex("description")) : null;

    String descriptionReceipt2 = contains("descriptionReceipt", eds)
        && !cur.isNull(cur.getColumnIndex("descriptionReceipt"))
        ? cur.getString(cur.getColumnIndex("descriptionReceipt")) : null;

    // Decimals are stored as text and parsed back; text that is not a number throws
    // NumberFormatException, which selectVariations wraps in DataAccessException.
    BigDecimal percentageVariation2 = contains("percentageVariation", eds)
        && !cur.isNull(cur.getColumnIndex("percentageVariation"))
        ? new BigDecimal(cur.getString(cur.getColumnIndex("percentageVariation"))) : null;

    BigDecimal variation2 = contains("variation", eds)
        && !cur.isNull(cur.getColumnIndex("variation"))
        ? new BigDecimal(cur.getString(cur.getColumnIndex("variation"))) : null;

    String localizedDescription2 = contains("localizedDescription", eds)
        && !cur.isNull(cur.getColumnIndex("localizedDescription"))
        ? cur.getString(cur.getColumnIndex("localizedDescription")) : null;

    Long clock2 = contains("clock", eds) && !cur.isNull(cur.getColumnIndex("clock"))
        ? android.support.v4.media.CursorLongs.getLong(cur, "clock") : null;

    // lastUpdate is stored in seconds
    Date lastUpdate2 = contains("lastUpdate", eds)
        && !cur.isNull(cur.getColumnIndex("lastUpdate"))
            ? new Date(android.support.v4.media.CursorDates.getScaledLong(cur, "lastUpdate", 1000L))
            : null;

    // Stored as an integer, so any nonzero value, not only 1, reads as true.
    Boolean live2 = contains("live", eds) && !cur.isNull(cur.getColumnIndex("live"))
        ? cur.getInt(cur.getColumnIndex("live")) != 0 : null;

    // clock, lastUpdate and live go through the constructor while the other fields are assigned
    // directly afterwards.
    DAOPresetVariationImpl entry = new DAOPresetVariationImpl(clock2, lastUpdate2, live2);
    entry.id = id2;
    entry.description = description2;
    entry.descriptionReceipt = descriptionReceipt2;
    entry.percentageVariation = percentageVariation2;
    entry.variation = variation2;
    entry.localizedDescription = localizedDescription2;

    return entry;
  }

  /**
   * Returns the quoted, table-prefixed projection in a fixed order, whatever order the selection
   * lists fields in; with table "t" and only description selected the result is t."id" followed by
   * t."description".
   */
  public final String[] columns(FieldSelection eds) {
    LinkedList<String> columns = new LinkedList<>();

    // id is projected unconditionally because readVariation reads it unconditionally.
    columns.add(table + ".\"id\"");

    if (contains("description", eds)) {
      columns.add(table + ".\"description\"");
    }

    if (contains("descriptionReceipt", eds)) {
      columns.add(table + ".\"descriptionReceipt\"");
    }

    if (contains("percentageVariation", eds)) {
      columns.add(table + ".\"percentageVariation\"");
    }

    if (contains("variation", eds)) {
      columns.add(table + ".\"variation\"");
    }

    if (contains("localizedDescription", eds)) {
      columns.add(table + ".\"localizedDescription\"");
    }

    if (contains("clock", eds)) {
      columns.add(table + ".\"clock\"");
    }

    if (contains("lastUpdate", eds)) {
      columns.add(table + ".\"lastUpdate\"");
    }

    if (contains("live", eds)) {
      columns.add(table + ".\"live\"");
    }

    return columns.toArray(new String[columns.size()]);
  }

  /**
   * Joins the sort keys into an ORDER BY body in the SortOrder's key order; a key whose value is
   * the Integer -1 sorts descending and any other value sorts ascending. With keys clock mapped to
   * -1 and id mapped to 1 on table "t", the result is t."clock" DESC, t."id". A null or empty
   * SortOrder gives an empty string, which Android's query treats as no ORDER BY.
   */
  public final String orderBy(SortOrder orderBy) {
    String statement = "";

    if (orderBy != null && orderBy.size() > 0) {
      boolean firstEntry = true;

      for (String field : orderBy.keySet()) {
        if (!firstEntry) {
          statement += ", ";
        }

        statement += table + ".\"" + field + "\"";

        if (orderBy.get(field) instanceof Integer && orderBy.get(field).equals(-1)) {
          statement += " DESC";
        }

        firstEntry = false;
      }
    }

    return statement;
  }

  /**
   * Builds a parameterized selection whose args list follows the placeholders in order. A null
   * filter, or one with all six fields null, gives an empty statement and no args, so the query
   * returns every row.
   */
  public final WhereClause whereClause(QuantityFilter filter) {
    LinkedList<String> args = new LinkedList<>();

    String statement = "";

    if (filter != null && (filter.ids != null || filter.active != null || filter.fromQuantity != null
        || filter.toQuantity != null || filter.fromPrice != null || filter.toPrice != null)) {
      boolean appendedEntry = false;

      if (filter.ids != null) {
        // An empty but non-null id array adds a condition that is always false, so the query
        // matches no rows instead of all of them.
        if (filter.ids.length == 0) {
          statement += "0=1";
        } else {
          statement += table + ".\"id\" IN (";

          for (int j = 0; j < filter.ids.length; j++) {
            args.add(filter.ids[j]);

            if (j > 0) {
              statement += ",";
            }

            statement += "?";
          }

          statement += ")";
        }

        appendedEntry = true;
      }

      if (filter.active != null) {
        if (appendedEntry) {
          statement += " AND ";
        }

        statement += table + ".\"live\" = ?";

        BindArgs.addBooleanArg(filter.active, args);

        appendedEntry = true;
      }

      // The four quantity and price bounds all test the clock column, using >, >, <= and = in that
      // order, each with its value bound as a string.
      if (filter.fromQuantity != null) {
        if (appendedEntry) {
          statement += " AND ";
        }

        statement += table + ".\"clock\" > ?";

        args.add(String.valueOf(filter.fromQuantity));

        appendedEntry = true;
      }

      if (filter.toQuantity != null) {
        if (appendedEntry) {
          statement += " AND ";
        }

        statement += table + ".\"clock\" > ?";

        args.add(String.valueOf(filter.toQuantity));

        appendedEntry = true;
      }

      if (filter.fromPrice != null) {
        if (appendedEntry) {
          statement += " AND ";
        }

        statement += table + ".\"clock\" <= ?";

        args.add(String.valueOf(filter.fromPrice));

        appendedEntry = true;
      }

      if (filter.toPrice != null) {
        if (appendedEntry) {
          statement += " AND ";
        }

        statement += table + ".\"clock\" = ?";

        args.add(String.valueOf(filter.toPrice));
      }
    }

    return new WhereClause(statement, args, 0);
  }

  /**
   * Runs the query and reads every row into a PagedResult together with the total row count. Only
   * failures after the query returns, including while reading rows, are wrapped in
   * DataAccessException; an exception from db.query itself or from building the clauses propagates
   * as thrown.
   */
  public final PagedResult selectVariations(FieldSelection eds, SortOrder orderBy,
      QuantityFilter filter)
          throws DataAccessException {
    long started = System.currentTimeMillis();
    Cursor cur = null;

    try {
      Integer pageIndex = 0;
      String[] columns = columns(eds);
      WhereClause whereClause = whereClause(filter);
      String where = whereClause.selection;
      String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
      String orderByString = orderBy(orderBy);

      if (Log.isLoggable(TAG, Log.DEBUG)) {
        String.format("columns: %s", Arrays.toString(columns));
        String.format("where: %s", where);
        String.format("orderBy: %s", orderByString);
      }

      cur = db.query(table, columns, where, whereArgs, null, null, orderByString);

      int count = cur.getCount();

      cur.moveToFirst();

      List<DAOPresetVariationImpl> content = new ArrayList<>(count);

      try {
        // Starts at row 0 because pageIndex is 0, and stops at the cursor's end or once count rows
        // are read; with an empty result count is 0 and the loop body never runs.
        for (int j = 0; !cur.isAfterLast() && content.size() < count; j++, cur
            .moveToNext()) {
          if (j >= pageIndex) {
            content.add(readVariation(cur, eds));
          }
        }

        cur.close();

        return new PagedResult(count, content);
      } catch (Throwable ex) {
        throw new DataAccessException(ex);
      }
    } finally {
      // Closes the cursor on every exit path, including when the query or reading threw.
      if (cur != null) {
        cur.close();
      }

      if (Log.isLoggable(TAG, Log.INFO)) {
        long ended = System.currentTimeMillis();
      }
    }
  }
}
