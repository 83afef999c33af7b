/*
 * Reads rows of the scale table into DAOScaleImpl objects for the ScaleQuery interface. query
 * builds three pieces from the caller's inputs: the column list from a FieldSelection, an ORDER BY
 * string from a SortOrder and a parameterised WHERE clause from a ScaleDto. It runs them on the
 * shared SQLiteDatabase, then maps each cursor row with readScale using the same FieldSelection.
 * Because buildColumns and readScale consult the same selection, a field is read from the cursor
 * only when its column was requested; id is always requested and always read.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.SqlStrings;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.scale.entity.impl.DAOScaleImpl;

import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dao.ScaleQuery;
import filter.ScaleDto;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

/**
 *
 * DAL Read Part
 *
 */
public final class ScaleReader implements ScaleQuery {
  /**
   * Connection supplied at construction and used by every query call; this class never opens or
   * closes it.
   */
  public final SQLiteDatabase database;

  public static final String TAG = "SQLITE_RETRIEVE";

  static {
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  }

  public ScaleReader(SQLiteDatabase database) {
    this.database = database;
  }

  /**
   * Maps the cursor's current row to a DAOScaleImpl. The caller positions the cursor and must pass
   * the same FieldSelection that built its column list; unselected fields and SQL NULL values stay
   * null in the result.
   */
  public static DAOScaleImpl readScale(Cursor cursor, FieldSelection fields) {
    DAOScaleImpl scale = null;

    // Field id of type String
    String idScale = null;
    // id is read without a selection check because buildColumns always puts the id column in the
    // query.
    if (!cursor.isNull(cursor.getColumnIndex("id"))) {
      idScale = cursor.getString(cursor.getColumnIndex("id"));
    }

    // Field description of type String
    String description = null;
    // The selection test comes first so that, through short-circuit evaluation, a column left out
    // of the query is never looked up in the cursor.
    if (FieldSelections.isSelected("description", fields) && !cursor.isNull(cursor.getColumnIndex("description"))) {
      description = cursor.getString(cursor.getColumnIndex("description"));
    }

    // Field model of type String
    String model = null;
    if (FieldSelections.isSelected("model", fields) && !cursor.isNull(cursor.getColumnIndex("model"))) {
      model = cursor.getString(cursor.getColumnIndex("model"));
    }

    // Field config of type String
    String config = null;
    if (FieldSelections.isSelected("config", fields) && !cursor.isNull(cursor.getColumnIndex("config"))) {
      config = cursor.getString(cursor.getColumnIndex("config"));
    }

    // Field code of type String
    String code = null;
    if (FieldSelections.isSelected("code", fields) && !cursor.isNull(cursor.getColumnIndex("code"))) {
      code = cursor.getString(cursor.getColumnIndex("code"));
    }

    // Field clock of type Long
    Long clock = null;
    if (FieldSelections.isSelected("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock"))) {
      clock = cursor.getLong(cursor.getColumnIndex("clock"));
    }

    // Field lastUpdate of type Date
    Date lastUpdate = null;
    if (FieldSelections.isSelected("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))) {
      // The column holds seconds, as the writers store getTime() / 1000; multiplying by 1000
      // restores milliseconds, e.g. 1700000000 becomes 1700000000000.
      long milliseconds = cursor.getLong(cursor.getColumnIndex("lastUpdate")) * 1000L;
      lastUpdate = new Date(milliseconds);
    }

    // Field live of type Boolean
    Boolean live = null;
    if (FieldSelections.isSelected("live", fields) && !cursor.isNull(cursor.getColumnIndex("live"))) {
      // Stored as an integer: 0 gives false and any other value, such as 1 or 2, gives true.
      live = cursor.getInt(cursor.getColumnIndex("live")) != 0;
    }

    // clock, lastUpdate and live go through the constructor while the string fields are assigned
    // directly afterwards.
    scale = new DAOScaleImpl(clock, lastUpdate, live);

    scale.id = idScale;
    scale.description = description;
    scale.model = model;
    scale.config = config;
    scale.code = code;

    return scale;
  }

  /**
   * Builds the projection passed to SQLiteDatabase.query, each name table-qualified and
   * double-quoted; id is always first and the others follow in a fixed order when selected.
   */
  public String[] buildColumns(FieldSelection fields) {
    String[] columns;

    List<String> cols = SqlStrings.linkedListOf("scale.\"id\"");
    if (FieldSelections.isSelected("description", fields)) {
      cols.add("scale.\"description\"");
    }
    if (FieldSelections.isSelected("model", fields)) {
      cols.add("scale.\"model\"");
    }
    if (FieldSelections.isSelected("config", fields)) {
      cols.add("scale.\"config\"");
    }
    if (FieldSelections.isSelected("code", fields)) {
      cols.add("scale.\"code\"");
    }
    if (FieldSelections.isSelected("clock", fields)) {
      cols.add("scale.\"clock\"");
    }
    if (FieldSelections.isSelected("lastUpdate", fields)) {
      cols.add("scale.\"lastUpdate\"");
    }
    if (FieldSelections.isSelected("live", fields)) {
      cols.add("scale.\"live\"");
    }

    columns = cols.toArray(new String[cols.size()]);

    return columns;
  }

  /**
   * Builds ORDER BY text from the SortOrder's keys in their iteration order; a key mapped to the
   * Integer -1 sorts descending, anything else ascending, and a null or empty order gives an empty
   * string. Keys code with 1 then clock with -1 give scale."code", scale."clock" DESC.
   */
  public String buildOrderBy(SortOrder order) {
    String orderBy = "";
    if (order != null && order.size() > 0) {
      boolean first = true;
      for (String field : order.keySet()) {
        if (!first) {
          orderBy += ", ";
        }

        // double embedded quotes so the name stays a quoted identifier
        orderBy += "scale.\"" + field.replace("\"", "\"\"") + "\"";
        // The instanceof check means a -1 held as another type, such as Long, falls through to
        // ascending.
        if (order.get(field) instanceof Integer && order.get(field).equals(-1)) {
          orderBy += " DESC";
        }
        first = false;
      }
    }

    return orderBy;
  }

  /**
   * Turns the filter into a WHERE string with ? placeholders and a matching argument list,
   * appending each non-null criterion in fixed order joined by AND; a null or empty filter gives
   * an empty string. Example: ids {"a","b"} and clockUpTo 50 give scale."id" IN (?,?) AND
   * scale."clock" <= ? with arguments a, b, 50.
   */
  public WhereClause buildWhereClause(ScaleDto filter) {
    String where = "";
    List<String> whereParams = new LinkedList<>();
    boolean whereAdded = false;

    if (filter != null && !filter.isEmpty()) {
      if (filter.ids != null) {
        // An empty but non-null array becomes the always-false 0=1, so no rows match instead of
        // the condition being dropped; codes and models work the same way.
        if (filter.ids.length == 0) {
          where += "0=1";
        }
        else {
          where += "scale.\"id\" IN (";
          for (int i = 0; i < filter.ids.length; i++) {
            if (i > 0) {
              where += ",";
            }
            where += "?";
            // Values are bound as arguments, not spliced into the SQL, and are added in
            // placeholder order.
            whereParams.add(filter.ids[i]);
          }
          where += ")";
        }

        whereAdded = true;
      }

      if (filter.live != null) {
        if (whereAdded) {
          where += " AND ";
        }
        where += "scale.\"live\" = ?";
        // The live argument is added by BindArgs.addBooleanArg rather than String.valueOf, so its
        // bound form is decided there.
        BindArgs.addBooleanArg(filter.live, whereParams);
        whereAdded = true;
      }

      if (filter.clockAfter != null) {
        if (whereAdded) {
          where += " AND ";
        }
        where += "scale.\"clock\" > ?";
        whereParams.add(String.valueOf(filter.clockAfter));
        whereAdded = true;
      }

      if (filter.codes != null) {
        if (whereAdded) {
          where += " AND ";
        }
        if (filter.codes.length == 0) {
          where += "0=1";
        }
        else {
          where += "scale.\"code\" IN (";
          for (int i = 0; i < filter.codes.length; i++) {
            if (i > 0) {
              where += ",";
            }
            where += "?";
            whereParams.add(filter.codes[i]);
          }
          where += ")";
        }

        whereAdded = true;
      }

      if (filter.models != null) {
        if (whereAdded) {
          where += " AND ";
        }
        if (filter.models.length == 0) {
          where += "0=1";
        }
        else {
          where += "scale.\"model\" IN (";
          for (int i = 0; i < filter.models.length; i++) {
            if (i > 0) {
              where += ",";
            }
            where += "?";
            whereParams.add(filter.models[i]);
          }
          where += ")";
        }

        whereAdded = true;
      }

      // clockAfterSecond adds its own clock > condition next to clockAfter; when both are set,
      // both apply.
      if (filter.clockAfterSecond != null) {
        if (whereAdded) {
          where += " AND ";
        }
        where += "scale.\"clock\" > ?";
        whereParams.add(String.valueOf(filter.clockAfterSecond));
        whereAdded = true;
      }

      if (filter.clockUpTo != null) {
        if (whereAdded) {
          where += " AND ";
        }
        where += "scale.\"clock\" <= ?";
        whereParams.add(String.valueOf(filter.clockUpTo));
        whereAdded = true;
      }

      if (filter.clockEquals != null) {
        if (whereAdded) {
          where += " AND ";
        }
        where += "scale.\"clock\" = ?";
        // Last criterion, so whereAdded is not updated.
        whereParams.add(String.valueOf(filter.clockEquals));
      }
    }

    return new WhereClause(where, whereParams, 0);
  }


  /**
   * Returns the total row count with the mapped rows. Exceptions while reading rows are wrapped in
   * DataAccessException; ones from database.query itself sit outside the inner try and propagate
   * unchanged.
   */
  public PagedResult query(FieldSelection fields, SortOrder orderBy, ScaleDto filter) throws DataAccessException {
    long now = System.currentTimeMillis();

    Cursor cursor = null;
    try {

      Integer offset;
      List<DAOScaleImpl> result;
      Integer total;

      // The offset stays 0, so every row from the first on is mapped.
      offset = 0;
      String[] columns = buildColumns(fields);

      WhereClause whereClause = buildWhereClause(filter);
      String where = whereClause.selection;
      List<String> whereParams = whereClause.args;

      String orderClauses = buildOrderBy(orderBy);

      if (Log.isLoggable(TAG, Log.DEBUG)) {
        String.format("columns: %s", Arrays.toString(columns));
        String.format("where: %s", where);
        String.format("orderBy: %s", orderClauses);
      }

      cursor = database.query("scale", columns, where, whereParams.toArray(new String[whereParams.size()]), null, null, orderClauses);
      // getCount sizes the list and caps the loop; with no rows the cursor is already after the
      // last row, so the loop never runs and total is 0.
      total = cursor.getCount();

      result = new ArrayList<>(total);
      try {
        cursor.moveToFirst();
        int i = 0;
        while (!cursor.isAfterLast() && result.size() < total) {
          if (i >= offset) {
            result.add(readScale(cursor, fields));
          }
          i++;
          cursor.moveToNext();
        }
        cursor.close();

        return new PagedResult(total, result);
      }
      catch (Throwable throwable) {
        throw new DataAccessException(throwable);
      }
    }
    finally {
      // Closes the cursor on every path, including when the query or a row read throws.
      if (cursor != null) {
        cursor.close();
      }

      if (Log.isLoggable(TAG, Log.INFO)) {
        long elapsed = System.currentTimeMillis() - now;
      }
    }
  }
}
