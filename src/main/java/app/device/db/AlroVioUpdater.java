/*
 * Updates rows of a caller-chosen table that holds DAOAlroVioImpl entities. The class declares no
 * constructor, so tableName and database are public fields that must both be set before update is
 * called; update passes them straight to updateWithOnConflict. update writes every updatable
 * column via toContentValuesWithNulls. It chooses rows with buildSelection, which turns a
 * DeviceCriteria into an AND-joined WHERE string of ? placeholders with a matching argument list.
 * toContentValues is the alternative conversion that leaves null fields out.
 */
package app.device.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.payment.device.entity.impl.DAOAlroVioImpl;

import criteria.DeviceCriteria;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class AlroVioUpdater {

  /**
   * Logtag.
   */
  public static final String TAG = "SQLITE_MANAGE";

  static {
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  }

  /**
   * Table name.
   */
  public String tableName;

  /**
   * Sqlite database instance.
   */
  public SQLiteDatabase database;


  /**
   * Only non-null fields become entries, so absent columns are left untouched by a statement using
   * these values. lastUpdate is divided by 1000 to whole seconds, so 1,700,000,999 ms is stored as
   * 1,700,000.
   */
  public static ContentValues toContentValues(final DAOAlroVioImpl value) {
    final ContentValues values = new ContentValues();
    if (value.id != null) {
      values.put("\"id\"", value.id);
    }
    if (value.description != null) {
      values.put("\"description\"", value.description);
    }
    if (value.config != null) {
      values.put("\"config\"", value.config);
    }
    if (value.model != null) {
      values.put("\"model\"", value.model);
    }
    if (value.getClock() != null) {
      values.put("\"clock\"", value.getClock());
    }
    if (value.getLastUpdate() != null) {
      values.put("\"lastUpdate\"", (value.getLastUpdate().getTime() / 1000L));
    }
    if (value.getLive() != null) {
      values.put("\"live\"", value.getLive());
    }

    return values;
  }

  /**
   * Writes NULL for each null field whose column FieldSelections.isUpdatable allows, so an update
   * resets those columns instead of keeping them, id included. The local column, which
   * buildSelection can filter on, is never written by either conversion.
   */
  public static ContentValues toContentValuesWithNulls(final DAOAlroVioImpl value) {
    final ContentValues values = new ContentValues();
    if (FieldSelections.isUpdatable("id", null)) {
      if (value.id != null) {
        values.put("\"id\"", value.id);
      } else {
        values.putNull("\"id\"");
      }
    }
    if (FieldSelections.isUpdatable("description", null)) {
      if (value.description != null) {
        values.put("\"description\"", value.description);
      } else {
        values.putNull("\"description\"");
      }
    }
    if (FieldSelections.isUpdatable("config", null)) {
      if (value.config != null) {
        values.put("\"config\"", value.config);
      } else {
        values.putNull("\"config\"");
      }
    }
    if (FieldSelections.isUpdatable("model", null)) {
      if (value.model != null) {
        values.put("\"model\"", value.model);
      } else {
        values.putNull("\"model\"");
      }
    }
    if (FieldSelections.isUpdatable("clock", null)) {
      if (value.getClock() != null) {
        values.put("\"clock\"", value.getClock());
      } else {
        values.putNull("\"clock\"");
      }
    }
    if (FieldSelections.isUpdatable("lastUpdate", null)) {
      if (value.getLastUpdate() != null) {
        values.put("\"lastUpdate\"", (value.getLastUpdate().getTime() / 1000L));
      } else {
        values.putNull("\"lastUpdate\"");
      }
    }
    if (FieldSelections.isUpdatable("live", null)) {
      if (value.getLive() != null) {
        values.put("\"live\"", value.getLive());
      } else {
        values.putNull("\"live\"");
      }
    }

    return values;
  }

  /**
   * When DeviceCriteria.isEmpty reports true, the clause is empty and update touches every row.
   * Otherwise conditions and arguments follow this order: ids, models, live, local, clock,
   * clockFrom, clockTo, zeroClock. A null array leaves its filter off, while an empty array adds
   * 0=1 and matches nothing.
   */
  public static WhereClause buildSelection(final DeviceCriteria criteria) {
    String where = "";
    final List<String> whereArgs = new LinkedList<>();
    if (!criteria.isEmpty()) {
      boolean withOnClause = false;
      if (criteria.ids != null) {
        if (criteria.ids.length == 0) {
          where = "0=1";
        } else {
          where = "\"id\" IN (";
          // each loop step binds the current value and moves to the next index
          for (int i = 0; i < criteria.ids.length; i = o0_2.addBindArg(criteria.ids[i], whereArgs, i, 1)) {
            if (i > 0) {
              where = l_2.concat(where, ",");
            }
            where = l_2.concat(where, "?");
          }
          where = l_2.concat(where, ")");
        }
        withOnClause = true;
      }

      if (criteria.models != null) {
        if (withOnClause) {
          where = l_2.concat(where, " AND ");
        }
        if (criteria.models.length == 0) {
          where = l_2.concat(where, "0=1");
        } else {
          where = l_2.concat(where, "\"model\" IN (");
          for (int i = 0; i < criteria.models.length; i = o0_2.addBindArg(criteria.models[i], whereArgs, i, 1)) {
            if (i > 0) {
              where = l_2.concat(where, ",");
            }
            where = l_2.concat(where, "?");
          }
          where = l_2.concat(where, ")");
        }
        withOnClause = true;

      }
      if (criteria.live != null) {
        if (withOnClause) {
          where = l_2.concat(where, " AND ");
        }
        where = l_2.concat(where, "\"live\" = ?");
        BindArgs.addBooleanArg(criteria.live, whereArgs);
        withOnClause = true;
      }
      // local is filtered the same way as live, with its bound form coming from
      // BindArgs.addBooleanArg.
      if (criteria.local != null) {
        if (withOnClause) {
          where = l_2.concat(where, " AND ");
        }
        where = l_2.concat(where, "\"local\" = ?");
        BindArgs.addBooleanArg(criteria.local, whereArgs);
        withOnClause = true;
      }
      if (criteria.clock != null) {
        if (withOnClause) {
          where = l_2.concat(where, " AND ");
        }
        where = l_2.concat(where, "\"clock\" > ?");
        whereArgs.add(String.valueOf(criteria.clock));
        withOnClause = true;
      }
      // clockFrom uses the same strict > as clock. When both are set, the tighter bound wins.
      if (criteria.clockFrom != null) {
        if (withOnClause) {
          where = l_2.concat(where, " AND ");
        }
        where = l_2.concat(where, "\"clock\" > ?");
        whereArgs.add(String.valueOf(criteria.clockFrom));
        withOnClause = true;
      }

      // clockTo is inclusive. With clockFrom 100 and clockTo 200, the arguments are the texts 100
      // and 200, and rows with clock 101 through 200 match.
      if (criteria.clockTo != null) {
        if (withOnClause) {
          where = l_2.concat(where, " AND ");
        }
        where = l_2.concat(where, "\"clock\" <= ?");
        whereArgs.add(String.valueOf(criteria.clockTo));
        withOnClause = true;
      }

      // zeroClock requires an exact clock match and, as the last condition, leaves withOnClause
      // unchanged. Combined with a clock of 5 it contradicts the strict bound, since 5 > 5 is
      // false, and no row matches.
      if (criteria.zeroClock != null) {
        if (withOnClause) {
          where = l_2.concat(where, " AND ");
        }
        where = l_2.concat(where, "\"clock\" = ?");
        whereArgs.add(String.valueOf(criteria.zeroClock));
      }
    }

    return new WhereClause(where, whereArgs, 0);
  }

  /**
   * Returns the count of changed rows in tableName. A constraint violation under CONFLICT_FAIL
   * stops the statement, keeps its earlier row changes and surfaces as DataAccessException; errors
   * raised while building the values or the clause are not wrapped.
   */
  public final Integer update(final DeviceCriteria criteria, final DAOAlroVioImpl value) throws DataAccessException {
    final long startTime = System.currentTimeMillis();
    try {
      final ContentValues values = toContentValuesWithNulls(value);
      final WhereClause whereClause = buildSelection(criteria);
      final String where = whereClause.selection;
      final List<String> whereArgs = whereClause.args;
      try {
        return database.updateWithOnConflict(tableName, values, where, whereArgs.toArray(new String[whereArgs.size()]), SQLiteDatabase.CONFLICT_FAIL);
      } catch (final Throwable throwable) {
        throw new DataAccessException(throwable);
      }
    } finally {
      if (Log.isLoggable(TAG, Log.INFO)) {
        final long endTime = System.currentTimeMillis();
      }
    }
  }

}
