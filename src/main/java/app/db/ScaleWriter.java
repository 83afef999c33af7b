/*
 * Converts DAOScale objects to ContentValues and updates matching rows in the table named by the
 * table field. update pairs toContentValuesOrNull for the new values with buildWhereClause for the
 * row filter, then runs one updateWithOnConflict on the database field. Neither field is set
 * within this class, so the caller must assign database and table before calling update.
 */
package app.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.scale.entity.DAOScale;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import filter.ScaleDto;
import query.FieldSelections;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

/**
 *
 * DAL Manager or Writer Part
 *
 */
public final class ScaleWriter {
  public static final String TAG = "SQLITE_MANAGE";
  /**
   * Not final and with no constructor here; read only by update, like table.
   */
  public SQLiteDatabase database;

  public String table;

  static {
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  }

  /**
   * Builds values for only the non-null properties, so an absent property is left out rather than
   * written as NULL; keys are double-quoted column names.
   */
  public static ContentValues toContentValues(DAOScale p) {
    ContentValues values = new ContentValues();
    if (p.getId() != null) {
      values.put("\"id\"", p.getId());
    }
    if (p.getDescription() != null) {
      values.put("\"description\"", p.getDescription());
    }
    if (p.getModel() != null) {
      values.put("\"model\"", p.getModel());
    }
    if (p.getConfig() != null) {
      values.put("\"config\"", p.getConfig());
    }
    if (p.getCode() != null) {
      values.put("\"code\"", p.getCode());
    }
    if (p.getClock() != null) {
      values.put("\"clock\"", p.getClock());
    }
    if (p.getLastUpdate() != null) {
      // Dates are stored as whole seconds; integer division truncates, so getTime() 1700000000999
      // becomes 1700000000.
      values.put("\"lastUpdate\"", p.getLastUpdate().getTime() / 1000);
    }
    if (p.getLive() != null) {
      values.put("\"live\"", p.getLive());
    }
    return values;
  }

  /**
   * Unlike toContentValues, each column that FieldSelections.isSelected reports for a null
   * selection is always written, a null property becoming an explicit SQL NULL, so an update built
   * from it can clear columns.
   */
  public static ContentValues toContentValuesOrNull(DAOScale p) {
    ContentValues values = new ContentValues();
    if (FieldSelections.isSelected("id", null)) {
      if (p.getId() != null) {
        values.put("\"id\"", p.getId());
      }
      else {
        values.putNull("\"id\"");
      }
    }
    if (FieldSelections.isSelected("description", null)) {
      if (p.getDescription() != null) {
        values.put("\"description\"", p.getDescription());
      }
      else {
        values.putNull("\"description\"");
      }
    }
    if (FieldSelections.isSelected("model", null)) {
      if (p.getModel() != null) {
        values.put("\"model\"", p.getModel());
      }
      else {
        values.putNull("\"model\"");
      }
    }
    if (FieldSelections.isSelected("config", null)) {
      if (p.getConfig() != null) {
        values.put("\"config\"", p.getConfig());
      }
      else {
        values.putNull("\"config\"");
      }
    }
    if (FieldSelections.isSelected("code", null)) {
      if (p.getCode() != null) {
        values.put("\"code\"", p.getCode());
      }
      else {
        values.putNull("\"code\"");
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
   * Same criteria, order and 0=1 handling as ScaleReader.buildWhereClause, but with unqualified
   * column names since the update touches one table. filter must be non-null because isEmpty is
   * called on it directly; an empty filter gives an empty selection and no arguments.
   */
  public static WhereClause buildWhereClause(ScaleDto filter) {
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

      if (filter.live != null) {
        if (whereAdded) {
          where += " AND ";
        }
        where += "\"live\" = ?";
        BindArgs.addBooleanArg(filter.live, whereParams);
        whereAdded = true;
      }

      if (filter.clockAfter != null) {
        if (whereAdded) {
          where += " AND ";
        }
        where += "\"clock\" > ?";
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
          where += "\"code\" IN (";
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
          where += "\"model\" IN (";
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

      // This and clockAfter each add a clock > condition; when both are set, a row must pass both.
      if (filter.clockAfterSecond != null) {
        if (whereAdded) {
          where += " AND ";
        }
        where += "\"clock\" > ?";
        whereParams.add(String.valueOf(filter.clockAfterSecond));
        whereAdded = true;
      }

      if (filter.clockUpTo != null) {
        if (whereAdded) {
          where += " AND ";
        }
        where += "\"clock\" <= ?";
        whereParams.add(String.valueOf(filter.clockUpTo));
        whereAdded = true;
      }

      if (filter.clockEquals != null) {
        if (whereAdded) {
          where += " AND ";
        }
        where += "\"clock\" = ?";
        // Last criterion, so whereAdded is left unchanged.
        whereParams.add(String.valueOf(filter.clockEquals));
      }
    }

    return new WhereClause(where, whereParams, 0);
  }

  /**
   * Returns the number of rows changed. With an empty selection updateWithOnConflict adds no
   * WHERE, so an empty filter updates every row in the table.
   */
  public Integer update(ScaleDto scaleDto, DAOScale updateDto) throws DataAccessException {
    long now = System.currentTimeMillis();

    try {

      Integer result = null;

      ContentValues contentValues = toContentValuesOrNull(updateDto);

      WhereClause whereClause = buildWhereClause(scaleDto);
      String where = whereClause.selection;
      List<String> whereParams = whereClause.args;

      try {
        // CONFLICT_FAIL makes a constraint violation abort this statement with an exception, which
        // is wrapped in DataAccessException together with any other failure from the call.
        result = database.updateWithOnConflict(table, contentValues, where, whereParams.toArray(new String[whereParams.size()]), SQLiteDatabase.CONFLICT_FAIL);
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
