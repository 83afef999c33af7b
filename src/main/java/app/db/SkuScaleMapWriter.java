/*
 * Converts DAOSkuScaleMap objects to ContentValues and updates rows of the sku_scale_map table.
 * update combines toContentValuesOrNull for the new column values with buildWhereClause for the
 * row filter in one updateWithOnConflict call on the database given at construction. The
 * conversion and filter methods are static and need no instance.
 */
package app.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.scale.entity.DAOSkuScaleMap;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import filter.SkuScaleMapDto;
import query.FieldSelections;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

/**
 *
 * DAL Write Part
 *
 */
public final class SkuScaleMapWriter {
  public static final String TAG = "SQLITE_MANAGE";
  public final SQLiteDatabase database;

  static {
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  }

  public SkuScaleMapWriter(SQLiteDatabase database) {
    this.database = database;
  }

  /**
   * Writes only non-null properties under double-quoted column names, so absent ones are left out;
   * lastUpdate goes in as whole seconds via integer division, e.g. 1700000000999 ms becomes
   * 1700000000.
   */
  public static ContentValues toContentValues(DAOSkuScaleMap p) {
    ContentValues values = new ContentValues();
    if (p.getId() != null) {
      values.put("\"id\"", p.getId());
    }
    if (p.getIdSku() != null) {
      values.put("\"idSku\"", p.getIdSku());
    }
    if (p.getIdScale() != null) {
      values.put("\"idScale\"", p.getIdScale());
    }
    if (p.getValue() != null) {
      values.put("\"value\"", p.getValue());
    }
    if (p.getClock() != null) {
      values.put("\"clock\"", p.getClock());
    }
    if (p.getLastUpdate() != null) {
      values.put("\"lastUpdate\"", p.getLastUpdate().getTime() / 1000);
    }
    if (p.getLive() != null) {
      values.put("\"live\"", p.getLive());
    }
    return values;
  }

  /**
   * Every column that FieldSelections.isSelected reports for a null selection is written, a null
   * property as SQL NULL, so updates built from this can clear idSku, value or other columns.
   */
  public static ContentValues toContentValuesOrNull(DAOSkuScaleMap p) {
    ContentValues values = new ContentValues();
    if (FieldSelections.isSelected("id", null)) {
      if (p.getId() != null) {
        values.put("\"id\"", p.getId());
      }
      else {
        values.putNull("\"id\"");
      }
    }
    if (FieldSelections.isSelected("idSku", null)) {
      if (p.getIdSku() != null) {
        values.put("\"idSku\"", p.getIdSku());
      }
      else {
        values.putNull("\"idSku\"");
      }
    }
    if (FieldSelections.isSelected("idScale", null)) {
      if (p.getIdScale() != null) {
        values.put("\"idScale\"", p.getIdScale());
      }
      else {
        values.putNull("\"idScale\"");
      }
    }
    if (FieldSelections.isSelected("value", null)) {
      if (p.getValue() != null) {
        values.put("\"value\"", p.getValue());
      }
      else {
        values.putNull("\"value\"");
      }
    }
    if (FieldSelections.isSelected("clock", null)) {
      if (p.getClock() != null) {
        values.put("\"clock\"", p.getClock());
      }
      else {
        values.putNull("\"clock\"");
      }
    }
    if (FieldSelections.isSelected("lastUpdate", null)) {
      if (p.getLastUpdate() != null) {
        values.put("\"lastUpdate\"", p.getLastUpdate().getTime() / 1000);
      }
      else {
        values.putNull("\"lastUpdate\"");
      }
    }
    if (FieldSelections.isSelected("live", null)) {
      if (p.getLive() != null) {
        values.put("\"live\"", p.getLive());
      }
      else {
        values.putNull("\"live\"");
      }
    }
    return values;
  }

  /**
   * Builds a WHERE string with ? placeholders and arguments in matching order, joining non-null
   * criteria with AND; a null array is skipped while an empty one becomes 0=1 and matches nothing.
   * Example: idScale 7 and values {"x","y"} give "idScale" = ? AND "value" IN (?,?) with arguments
   * 7, x, y. filter must be non-null since isEmpty is called on it directly.
   */
  public static WhereClause buildWhereClause(SkuScaleMapDto filter) {
    String where = "";
    List<String> whereParams = new LinkedList<>();
    boolean whereAdded = false;

    if (!filter.isEmpty()) {
      if (filter.ids != null) {
        if (filter.ids.length == 0) {
          where += "0=1";
        }
        else {
          where += "\"id\" IN (";
          for (int i = 0; i < filter.ids.length; i++) {
            if (i > 0) {
              where += ",";
            }
            where += "?";
            whereParams.add(filter.ids[i]);
          }
          where += ")";
        }

        whereAdded = true;
      }

      if (filter.idScale != null) {
        if (whereAdded) {
          where += " AND ";
        }
        where += "\"idScale\" = ?";
        // idScale is turned into text with String.valueOf, since every argument in the list is a
        // string.
        whereParams.add(String.valueOf(filter.idScale));
        whereAdded = true;
      }

      if (filter.idSkus != null) {
        if (whereAdded) {
          where += " AND ";
        }
        if (filter.idSkus.length == 0) {
          where += "0=1";
        }
        else {
          where += "\"idSku\" IN (";
          for (int i = 0; i < filter.idSkus.length; i++) {
            if (i > 0) {
              where += ",";
            }
            where += "?";
            whereParams.add(filter.idSkus[i]);
          }
          where += ")";
        }

        whereAdded = true;
      }

      // value and values are independent: when both are set, a row must equal value and also be in
      // values.
      if (filter.value != null) {
        if (whereAdded) {
          where += " AND ";
        }
        where += "\"value\" = ?";
        whereParams.add(String.valueOf(filter.value));
        whereAdded = true;
      }

      if (filter.values != null) {
        if (whereAdded) {
          where += " AND ";
        }
        if (filter.values.length == 0) {
          where += "0=1";
        }
        else {
          where += "\"value\" IN (";
          for (int i = 0; i < filter.values.length; i++) {
            if (i > 0) {
              where += ",";
            }
            where += "?";
            whereParams.add(filter.values[i]);
          }
          where += ")";
        }

        whereAdded = true;
      }

      // clock and clockFrom both add a clock > condition and clockTo an upper bound with <=; with
      // clockFrom 10 and clockTo 20, rows with clock 11 through 20 pass.
      if (filter.clock != null) {
        if (whereAdded) {
          where += " AND ";
        }
        where += "\"clock\" > ?";
        whereParams.add(String.valueOf(filter.clock));
        whereAdded = true;
      }

      if (filter.live != null) {
        if (whereAdded) {
          where += " AND ";
        }
        where += "\"live\" = ?";
        // The live argument is added by BindArgs.addBooleanArg rather than String.valueOf, so its
        // bound form is decided there.
        BindArgs.addBooleanArg(filter.live, whereParams);
        whereAdded = true;
      }

      if (filter.clockFrom != null) {
        if (whereAdded) {
          where += " AND ";
        }
        where += "\"clock\" > ?";
        whereParams.add(String.valueOf(filter.clockFrom));
        whereAdded = true;
      }

      if (filter.clockTo != null) {
        if (whereAdded) {
          where += " AND ";
        }
        where += "\"clock\" <= ?";
        whereParams.add(String.valueOf(filter.clockTo));
        whereAdded = true;
      }

      if (filter.clockExact != null) {
        if (whereAdded) {
          where += " AND ";
        }
        where += "\"clock\" = ?";
        // Last criterion, so whereAdded is not updated.
        whereParams.add(String.valueOf(filter.clockExact));
      }
    }

    return new WhereClause(where, whereParams, 0);
  }

  /**
   * Returns the number of rows changed. An empty filter gives an empty selection, which
   * updateWithOnConflict runs without a WHERE, changing every row.
   */
  public Integer update(SkuScaleMapDto skuScaleMapDto, DAOSkuScaleMap updateDto) throws DataAccessException {
    long now = System.currentTimeMillis();

    try {

      Integer result = null;

      ContentValues contentValues = toContentValuesOrNull(updateDto);

      WhereClause whereClause = buildWhereClause(skuScaleMapDto);
      String where = whereClause.selection;
      List<String> whereParams = whereClause.args;

      try {
        // CONFLICT_FAIL aborts the statement on a constraint violation; that and any other failure
        // from the call is rethrown as DataAccessException.
        result = database.updateWithOnConflict("sku_scale_map", contentValues, where, whereParams.toArray(new String[whereParams.size()]), SQLiteDatabase.CONFLICT_FAIL);
      }
      catch (Throwable throwable) {
        throw new DataAccessException(throwable);
      }

      return result;
    }
    finally {
      if (Log.isLoggable(TAG, Log.INFO)) {
        long elapsed = System.currentTimeMillis() - now;
      }
    }
  }
}
