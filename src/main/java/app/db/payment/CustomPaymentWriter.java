/*
 * Writes custom_payment rows in SQLite: handleCustomPayment inserts a whole DAOCustomPayment, and
 * update changes the columns named by a FieldSelection in every row matching a filter.
 * toContentValues and toPartialContentValues map the entity to column values. They differ in how
 * they treat null fields. buildSelection produces the WHERE clause and positional arguments for
 * update. Booleans are written as values that the reader decodes from integers, and lastUpdate is
 * written in whole seconds.
 */
package app.db.payment;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.payment.entity.DAOCustomPayment;

import app.payment.handler.CustomPaymentHandler;
import filter.CustomPaymentFilterData;
import query.FieldSelection;
import query.FieldSelections;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class CustomPaymentWriter implements CustomPaymentHandler {

  private static final SimpleDateFormat sqliteDateFormat = new SimpleDateFormat(
      "yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

  /**
   * Used only as the tag passed to Log.isLoggable in the finally blocks.
   */
  public static final String TAG = "SQLITE_MANAGE";

  public final SQLiteDatabase db;

  public CustomPaymentWriter(SQLiteDatabase db) {
    this.db = db;
  }

  /**
   * Inserts one row built from every non-null field of obj, so null fields take the column's
   * default. With CONFLICT_FAIL, a constraint violation such as a duplicate key aborts this
   * insert.
   */
  @Override
  public final void handleCustomPayment(DAOCustomPayment obj) throws DataAccessException {
    System.currentTimeMillis();
    try {
      // toContentValues runs outside the inner try, so an exception from it, such as one caused by
      // a null obj, is not wrapped in DataAccessException.
      ContentValues cv = toContentValues(obj);
      try {
        db.insertWithOnConflict(
            "custom_payment",
            null,
            cv,
            SQLiteDatabase.CONFLICT_FAIL
        );
      } catch (Throwable at) {
        throw new DataAccessException(at);
      }
    } finally {
      if (Log.isLoggable(TAG, Log.INFO)) {
        System.currentTimeMillis();
      }
    }
  }


  /**
   * Returns the number of rows changed. Only the selected fields are written, and a selected field
   * that is null in obj becomes SQL NULL.
   */
  public final Integer
  update(final CustomPaymentFilterData filter, DAOCustomPayment obj, FieldSelection fields)
      throws DataAccessException {
    System.currentTimeMillis();
    try {
      ContentValues cv = toPartialContentValues(obj, fields);
      WhereClause selection = buildSelection(filter);
      String whereClause = selection.selection;
      String[] whereArgs = (String[]) selection.args.toArray(
          new String[selection.args.size()]);
      try {
        // An empty where clause from a null or empty filter adds no WHERE, so every row in the
        // table is updated. If no field is selected, cv is empty and the update throws, which
        // reaches the caller as DataAccessException.
        return db.updateWithOnConflict(
            "custom_payment",
            cv,
            whereClause,
            whereArgs,
            SQLiteDatabase.CONFLICT_FAIL
        );
      } catch (Throwable at) {
        throw new DataAccessException(at);
      }
    } finally {
      if (Log.isLoggable(TAG, Log.INFO)) {
        System.currentTimeMillis();
      }
    }
  }

  /**
   * Omits null fields instead of writing NULL. In an insert, those columns therefore keep their
   * defaults.
   */
  public static ContentValues toContentValues(DAOCustomPayment obj) {
    ContentValues cv = new ContentValues();
    if (obj.getId() != null) {
      cv.put("\"id\"", obj.getId());
    }
    if (obj.getDescription() != null) {
      cv.put("\"description\"", obj.getDescription());
    }
    if (obj.getChangeEnabled() != null) {
      cv.put("\"changeEnabled\"", obj.getChangeEnabled());
    }
    if (obj.getCollectableType() != null) {
      cv.put("\"collectableType\"", obj.getCollectableType().toString());
    }
    if (obj.getLocal() != null) {
      cv.put("\"local\"", obj.getLocal());
    }
    if (obj.getExternalId() != null) {
      cv.put("\"externalId\"", obj.getExternalId());
    }
    if (obj.getPaymentSystem() != null) {
      cv.put("\"paymentSystem\"", obj.getPaymentSystem());
    }
    if (obj.getPaymentGateway() != null) {
      cv.put("\"paymentGateway\"", obj.getPaymentGateway());
    }
    if (obj.getLocalizedDescription() != null) {
      cv.put("\"localizedDescription\"", obj.getLocalizedDescription());
    }
    if (obj.getClock() != null) {
      cv.put("\"clock\"", obj.getClock());
    }
    // lastUpdate is stored in seconds
    if (obj.getLastUpdate() != null) {
      // Integer division drops the sub-second part: getTime() of 1234567 ms is stored as 1234, and
      // reads back as 1234000 ms.
      cv.put("\"lastUpdate\"", obj.getLastUpdate().getTime() / 1000);
    }
    if (obj.getLive() != null) {
      cv.put("\"live\"", obj.getLive());
    }
    return cv;
  }

  /**
   * Differs from toContentValues in that a selected field set to null is written as an explicit
   * NULL, while an unselected field is left out and keeps its stored value. Example: selecting
   * only description on an object whose description is null clears that column and leaves the
   * others untouched.
   */
  public static ContentValues toPartialContentValues(DAOCustomPayment obj, FieldSelection fields) {
    ContentValues cv = new ContentValues();
    // id can be selected here, so an update can rewrite or null the key of every matching row.
    if (FieldSelections.isSelected("id", fields)) {
      if (obj.getId() != null) {
        cv.put("\"id\"", obj.getId());
      } else {
        cv.putNull("\"id\"");
      }
    }
    if (FieldSelections.isSelected("description", fields)) {
      if (obj.getDescription() != null) {
        cv.put("\"description\"", obj.getDescription());
      } else {
        cv.putNull("\"description\"");
      }
    }
    if (FieldSelections.isSelected("changeEnabled", fields)) {
      if (obj.getChangeEnabled() != null) {
        cv.put("\"changeEnabled\"", obj.getChangeEnabled());
      } else {
        cv.putNull("\"changeEnabled\"");
      }
    }
    if (FieldSelections.isSelected("collectableType", fields)) {
      if (obj.getCollectableType() != null) {
        cv.put("\"collectableType\"", obj.getCollectableType().toString());
      } else {
        cv.putNull("\"collectableType\"");
      }
    }
    if (FieldSelections.isSelected("local", fields)) {
      if (obj.getLocal() != null) {
        cv.put("\"local\"", obj.getLocal());
      } else {
        cv.putNull("\"local\"");
      }
    }
    if (FieldSelections.isSelected("externalId", fields)) {
      if (obj.getExternalId() != null) {
        cv.put("\"externalId\"", obj.getExternalId());
      } else {
        cv.putNull("\"externalId\"");
      }
    }
    if (FieldSelections.isSelected("paymentSystem", fields)) {
      if (obj.getPaymentSystem() != null) {
        cv.put("\"paymentSystem\"", obj.getPaymentSystem());
      } else {
        cv.putNull("\"paymentSystem\"");
      }
    }
    if (FieldSelections.isSelected("paymentGateway", fields)) {
      if (obj.getPaymentGateway() != null) {
        cv.put("\"paymentGateway\"", obj.getPaymentGateway());
      } else {
        cv.putNull("\"paymentGateway\"");
      }
    }
    if (FieldSelections.isSelected("localizedDescription", fields)) {
      if (obj.getLocalizedDescription() != null) {
        cv.put("\"localizedDescription\"", obj.getLocalizedDescription());
      } else {
        cv.putNull("\"localizedDescription\"");
      }
    }
    if (FieldSelections.isSelected("clock", fields)) {
      if (obj.getClock() != null) {
        cv.put("\"clock\"", obj.getClock());
      } else {
        cv.putNull("\"clock\"");
      }
    }
    if (FieldSelections.isSelected("lastUpdate", fields)) {
      if (obj.getLastUpdate() != null) {
        cv.put("\"lastUpdate\"", obj.getLastUpdate().getTime() / 1000);
      } else {
        cv.putNull("\"lastUpdate\"");
      }
    }
    if (FieldSelections.isSelected("live", fields)) {
      if (obj.getLive() != null) {
        cv.put("\"live\"", obj.getLive());
      } else {
        cv.putNull("\"live\"");
      }
    }
    return cv;
  }

  /**
   * Matches the conditions and argument order of the reader's buildSelection, but uses bare quoted
   * column names, because the update names a single table. A null or empty filter returns an empty
   * clause.
   */
  public static WhereClause buildSelection(final CustomPaymentFilterData filter) {
    List<String> whereArgs = new LinkedList<>();
    String whereClause = "";
    if (filter != null && !filter.isEmpty()) {
      boolean op = false;

        if (filter.ids != null) {
          if (op) {
            whereClause += " AND ";
          }
          op = true;
          // An empty id array produces 0=1, so the update matches no rows and returns 0.
          if (filter.ids.length == 0) {
            whereClause += "0=1";
          } else {
            whereClause += "\"id\" IN (";
            for (int i = 0; i < filter.ids.length; i++) {
              if (i > 0) {
                whereClause += ",";
              }
              whereClause += "?";
              whereArgs.add(String.valueOf(filter.ids[i]));
            }
            whereClause += ")";
          }
       }
      if (filter.live != null) {
        if (op) {
          whereClause += " AND ";
        }
        op = true;
        whereClause += "\"live\" = ?";
        BindArgs
            .addBooleanArg(filter.live, whereArgs);
      }
      if (filter.description != null) {
        if (op) {
          whereClause += " AND ";
        }
        op = true;
        // The description is matched with LIKE as a bound argument, so % and _ in it act as
        // wildcards.
        whereClause += "\"description\" LIKE ?";
        whereArgs.add(String.valueOf(filter.description));
      }
      if (filter.externalIds != null) {
        if (op) {
          whereClause += " AND ";
        }
        op = true;
        if (filter.externalIds.length == 0) {
          whereClause += "0=1";
        } else {
          whereClause += "\"externalId\" IN (";
          for (int i = 0; i < filter.externalIds.length; i++) {
            if (i > 0) {
              whereClause += ",";
            }
            whereClause += "?";
            whereArgs.add(String.valueOf(filter.externalIds[i]));
          }
          whereClause += ")";
        }
      }
      if (filter.paymentGateway != null) {
        if (op) {
          whereClause += " AND ";
        }
        op = true;
        whereClause += "\"paymentGateway\" = ?";
        BindArgs
            .addBooleanArg(filter.paymentGateway, whereArgs);
      }
      if (filter.paymentSystems != null) {
        if (op) {
          whereClause += " AND ";
        }
        op = true;
        if (filter.paymentSystems.length == 0) {
          whereClause += "0=1";
        } else {
          whereClause += "\"paymentSystem\" IN (";
          for (int i = 0; i < filter.paymentSystems.length; i++) {
            if (i > 0) {
              whereClause += ",";
            }
            whereClause += "?";
            whereArgs.add(String.valueOf(filter.paymentSystems[i]));
          }
          whereClause += ")";
        }
      }
      if (filter.local != null) {
        if (op) {
          whereClause += " AND ";
        }
        op = true;
        whereClause += "\"local\" = ?";
        BindArgs
            .addBooleanArg(filter.local, whereArgs);
      }
      if (filter.clock != null) {
        if (op) {
          whereClause += " AND ";
        }
        // Rows are selected only when their clock is strictly greater than the filter value.
        whereClause += "\"clock\" > ?";
        whereArgs.add(String.valueOf(filter.clock));
      }
    }
    return new WhereClause(whereClause, whereArgs, 0);
  }
}
