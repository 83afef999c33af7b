/*
 * Writes changes to rows of the payment_device_map table through the database handle given to the
 * constructor. update converts a DAOAlroVioMap with toContentValuesWithNulls, picks the target
 * rows with buildSelection from a DeviceMapCriteria, and runs one SQLite update with
 * CONFLICT_FAIL. toContentValues is a separate conversion that omits null fields instead of
 * writing NULL. Column names here are bare quoted identifiers, without the table prefix that the
 * query class uses.
 */
package app.device.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.payment.device.entity.DAOAlroVioMap;
import com.torvifen.fenlevia.dal.payment.device.entity.impl.DAOAlroVioMapImpl;

import criteria.DeviceMapCriteria;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class AlroVioMapUpdater {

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
  private static final String TABLE_NAME = "payment_device_map";
  /**
   * Sqlite database instance.
   */
  public final SQLiteDatabase database;

  public AlroVioMapUpdater(final SQLiteDatabase database) {
    this.database = database;
  }

  /**
   * Puts an entry only for fields that are not null. A missing key keeps that column out of the
   * statement entirely instead of clearing it. lastUpdate is stored as whole seconds, so
   * 1,700,000,123,456 ms becomes 1,700,000,123 and the milliseconds are dropped. paymentType is
   * stored as its toString text.
   */
  public static ContentValues toContentValues(final DAOAlroVioMapImpl value) {
    final ContentValues values = new ContentValues();
    if (value.id != null) {
      values.put("\"id\"", value.id);
    }
    if (value.idAlroVio != null) {
      values.put("\"idAlroVio\"", value.idAlroVio);
    }
    if (value.paymentType != null) {
      values.put("\"paymentType\"", value.paymentType.toString());
    }
    if (value.idCustomPayment != null) {
      values.put("\"idCustomPayment\"", value.idCustomPayment);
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
   * Unlike toContentValues, this writes every column that FieldSelections.isUpdatable allows for a
   * null selection, using SQL NULL for a null getter. An update therefore clears those columns
   * rather than keeping their old values. That includes id, which on every matched row is then set
   * from the value's own id. lastUpdate uses the same millisecond-to-second division as
   * toContentValues.
   */
  public static ContentValues toContentValuesWithNulls(final DAOAlroVioMap value) {
    final ContentValues values = new ContentValues();
    if (FieldSelections.isUpdatable("id", null)) {
      if (value.getId() != null) {
        values.put("\"id\"", value.getId());
      } else {
        values.putNull("\"id\"");
      }
    }
    if (FieldSelections.isUpdatable("idAlroVio", null)) {
      if (value.getIdAlroVio() != null) {
        values.put("\"idAlroVio\"", value.getIdAlroVio());
      } else {
        values.putNull("\"idAlroVio\"");
      }
    }
    if (FieldSelections.isUpdatable("paymentType", null)) {
      if (value.getPaymentType() != null) {
        values.put("\"paymentType\"", value.getPaymentType().toString());
      } else {
        values.putNull("\"paymentType\"");
      }
    }
    if (FieldSelections.isUpdatable("idCustomPayment", null)) {
      if (value.getIdCustomPayment() != null) {
        values.put("\"idCustomPayment\"", value.getIdCustomPayment());
      } else {
        values.putNull("\"idCustomPayment\"");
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
   * Uses the same filters, argument order and empty-array rule as the query-side selection, but
   * criteria itself must not be null because its fields are read without a check. A criteria with
   * no filter set yields an empty where, and update then applies to every row of the table.
   */
  public static WhereClause buildSelection(final DeviceMapCriteria criteria) {
    String where = "";
    final List<String> whereArgs = new LinkedList<>();

    if (criteria.ids != null || criteria.alroVioIds != null || criteria.paymentTypes != null || criteria.clock != null || criteria.live != null) {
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
      if (criteria.alroVioIds != null) {
        if (withOnClause) {
          where = l_2.concat(where, " AND ");
        }
        if (criteria.alroVioIds.length == 0) {
          where = l_2.concat(where, "0=1");
        } else {
          where = l_2.concat(where, "\"idAlroVio\" IN (");
          for (int i = 0; i < criteria.alroVioIds.length; i = o0_2.addBindArg(criteria.alroVioIds[i], whereArgs, i, 1)) {
            if (i > 0) {
              where = l_2.concat(where, ",");
            }
            where = l_2.concat(where, "?");
          }
          where = l_2.concat(where, ")");
        }
        withOnClause = true;
      }
      if (criteria.paymentTypes != null) {
        if (withOnClause) {
          where = l_2.concat(where, " AND ");
        }
        if (criteria.paymentTypes.length == 0) {
          where = l_2.concat(where, "0=1");
        } else {
          where = l_2.concat(where, "\"paymentType\" IN (");
          for (int i = 0; i < criteria.paymentTypes.length; i = o0_2.addBindArg(criteria.paymentTypes[i], whereArgs, i, 1)) {
            if (i > 0) {
              where = l_2.concat(where, ",");
            }
            where = l_2.concat(where, "?");
          }
          where = l_2.concat(where, ")");
        }
        withOnClause = true;
      }
      // Conditions are written without the table prefix because an update statement names only one
      // table.
      if (criteria.clock != null) {
        if (withOnClause) {
          where = l_2.concat(where, " AND ");
        }
        where = l_2.concat(where, "\"clock\" > ?");
        // The clock bound is strict: rows whose clock equals the criteria clock are left out.
        whereArgs.add(String.valueOf(criteria.clock));
        withOnClause = true;
      }
      if (criteria.live != null) {
        if (withOnClause) {
          where = l_2.concat(where, " AND ");
        }
        where = l_2.concat(where, "\"live\" = ?");
        BindArgs.addBooleanArg(criteria.live, whereArgs);
      }
    }

    return new WhereClause(where, whereArgs, 0);
  }

  /**
   * Returns the number of rows the update changed, as reported by updateWithOnConflict. Under
   * CONFLICT_FAIL a constraint violation stops the statement, keeps any row changes it already
   * made, and is rethrown as DataAccessException. A NullPointerException from a null criteria is
   * raised before the inner try, so it is not wrapped.
   */
  public final Integer update(final DeviceMapCriteria criteria, final DAOAlroVioMap value) throws DataAccessException {
    final long startTime = System.currentTimeMillis();
    try {
      final ContentValues values = toContentValuesWithNulls(value);
      final WhereClause whereClause = buildSelection(criteria);
      final String where = whereClause.selection;
      final List<String> whereArgs = whereClause.args;
      try {
        return database.updateWithOnConflict(TABLE_NAME, values, where, whereArgs.toArray(new String[whereArgs.size()]), SQLiteDatabase.CONFLICT_FAIL);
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
