/*
 * Writes sku-supplier-code rows into a SQLite table whose name is held in a field. toContentValues
 * converts an entity into values that contain only its non-null properties. toUpdateValues builds
 * the column set for an update and writes NULL for properties that are null. update combines
 * toUpdateValues with the selection from buildWhere and runs one conflict-failing UPDATE. database
 * and table must be assigned before update is called, since no constructor here sets them.
 */
package app.dal.sqlite2;

import static query.FieldSelections.contains;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.app.dal.supplier.entity.DAOSkuSupplierCode;

import app.filter2.SkuSupplierCodeFilter2;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SkuSupplierCodeStore {
  public static final String TAG = "SQLITE_MANAGE";

  public SQLiteDatabase database;

  /**
   * Target table for update. buildWhere writes unqualified column names, so its selection works
   * against whatever table this names.
   */
  public String table;

  static {
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
  }

  /**
   * Copies each non-null property under a double-quoted column name. Unlike toUpdateValues, it
   * leaves null properties out entirely rather than storing them as NULL.
   */
  public static ContentValues toContentValues(DAOSkuSupplierCode daoSkuSupplierCode) {
    ContentValues contentValues = new ContentValues();

    if (daoSkuSupplierCode.getId() != null) contentValues.put("\"id\"", daoSkuSupplierCode.getId());
    if (daoSkuSupplierCode.getIdSku() != null) contentValues.put("\"idSku\"", daoSkuSupplierCode.getIdSku());
    if (daoSkuSupplierCode.getIdSupplier() != null) contentValues.put("\"idSupplier\"", daoSkuSupplierCode.getIdSupplier());
    if (daoSkuSupplierCode.getCode() != null) contentValues.put("\"code\"", daoSkuSupplierCode.getCode());
    if (daoSkuSupplierCode.getLocal() != null) contentValues.put("\"local\"", daoSkuSupplierCode.getLocal());
    if (daoSkuSupplierCode.getClock() != null) contentValues.put("\"clock\"", daoSkuSupplierCode.getClock());
    // The date is stored as whole seconds: the getTime() milliseconds are divided by 1000 with
    // truncation, so 5999 ms becomes 5.
    if (daoSkuSupplierCode.getLastUpdate() != null) contentValues.put("\"lastUpdate\"", (daoSkuSupplierCode.getLastUpdate().getTime() / 1000));
    if (daoSkuSupplierCode.getLive() != null) contentValues.put("\"live\"", daoSkuSupplierCode.getLive());

    return contentValues;
  }

  /**
   * Decides for each column, through contains with a null selection, whether that column takes
   * part in the update. A participating column is set to the entity's value, or explicitly to NULL
   * when the property is null, so the update can clear stored values.
   */
  public static ContentValues toUpdateValues(DAOSkuSupplierCode daoSkuSupplierCode) {
    ContentValues updateValues = new ContentValues();

    if(contains("id", null)) {
      if(daoSkuSupplierCode.getId() != null) updateValues.put("\"id\"", daoSkuSupplierCode.getId());
      else updateValues.putNull("\"id\"");
    }

    if(contains("idSku", null)) {
      if(daoSkuSupplierCode.getIdSku() != null) updateValues.put("\"idSku\"", daoSkuSupplierCode.getIdSku());
      else updateValues.putNull("\"idSku\"");
    }

    if(contains("idSupplier", null)) {
      if(daoSkuSupplierCode.getIdSupplier() != null) updateValues.put("\"idSupplier\"", daoSkuSupplierCode.getIdSupplier());
      else updateValues.putNull("\"idSupplier\"");
    }

    if(contains("code", null)) {
      if(daoSkuSupplierCode.getCode() != null) updateValues.put("\"code\"", daoSkuSupplierCode.getCode());
      else updateValues.putNull("\"code\"");
    }

    if(contains("local", null)) {
      if(daoSkuSupplierCode.getLocal() != null) updateValues.put("\"local\"", daoSkuSupplierCode.getLocal());
      else updateValues.putNull("\"local\"");
    }

    if(contains("clock", null)) {
      if(daoSkuSupplierCode.getClock() != null) updateValues.put("\"clock\"", daoSkuSupplierCode.getClock());
      else updateValues.putNull("\"clock\"");
    }

    if(contains("lastUpdate", null)) {
      if(daoSkuSupplierCode.getLastUpdate() != null) updateValues.put("\"lastUpdate\"", (daoSkuSupplierCode.getLastUpdate().getTime() / 1000));
      else updateValues.putNull("\"lastUpdate\"");
    }

    if(contains("live", null)) {
      if(daoSkuSupplierCode.getLive() != null) updateValues.put("\"live\"", daoSkuSupplierCode.getLive());
      else updateValues.putNull("\"live\"");
    }

    return updateValues;
  }

    /**
     * Follows the same scheme as the retriever's selection builder, but columns are unqualified
     * and the filter must not be null, because isEmpty is called on it directly. A null array
     * criterion adds nothing, and an empty one adds 0=1 so that nothing matches. Example: skuIds
     * s1 with codes c1 and c2 give "idSku" IN (?) AND "code" IN (?,?) with args s1, c1, c2.
     */
    @SuppressWarnings("unchecked")
  public static WhereClause buildWhere(SkuSupplierCodeFilter2 filter) {
    final List<String> args = new LinkedList<String>();
    StringBuilder sql = new StringBuilder();
    boolean hasPrevious = false;

    if (!filter.isEmpty()) {
      if (filter.ids != null) {
        hasPrevious = true;

        if (filter.ids.length == 0) {
          sql.append("0=1");
        }
        else {

          sql.append("\"id\"").append(" IN (");
          // each step binds the current value and yields the next index
          for (int i=0; i<filter.ids.length; i = o0_2.addBindArg(filter.ids[i], args, i, 1)) {
            if (i > 0) sql.append(",");
            sql.append("?");
          }
          sql.append(")");
        }
      }

      if (filter.skuIds != null) {
        if (hasPrevious) sql.append(" AND ");

        hasPrevious = true;

        if (filter.skuIds.length == 0) {
          sql.append("0=1");
        } else {

          sql.append("\"idSku\"").append(" IN (");
          for (int i=0; i<filter.skuIds.length; i = o0_2.addBindArg(filter.skuIds[i], args, i, 1)) {
            if (i > 0) sql.append(",");
            sql.append("?");
          }
          sql.append(")");
        }
      }

      if (filter.supplierIds != null) {
        if (hasPrevious) sql.append(" AND ");
        hasPrevious = true;

        if (filter.supplierIds.length == 0) {
          sql.append("0=1");
        } else {
          sql.append("\"idSupplier\"").append(" IN (");
          for (int i=0; i<filter.supplierIds.length; i = o0_2.addBindArg(filter.supplierIds[i], args, i, 1)) {
            if (i > 0) sql.append(",");
            sql.append("?");
          }
          sql.append(")");
        }
      }

      if (filter.codes != null) {
        if (hasPrevious) sql.append(" AND ");
        hasPrevious = true;

        if (filter.codes.length == 0) {
          sql.append("0=1");
        } else {
          sql.append("\"code\"").append(" IN (");
          for (int i=0; i<filter.codes.length; i = o0_2.addBindArg(filter.codes[i], args, i, 1)) {
            if (i > 0) sql.append(",");
            sql.append("?");
          }
          sql.append(")");
        }
      }

      if (filter.fromClock != null) {
        if (hasPrevious) sql.append(" AND ");
        hasPrevious = true;

        sql.append("\"clock\" > ?");
        args.add(String.valueOf(filter.fromClock));
      }

      if (filter.clockGreaterThan != null) {
        if (hasPrevious) sql.append(" AND ");
        hasPrevious = true;

        sql.append("\"clock\" > ?");
        args.add(String.valueOf(filter.clockGreaterThan));
      }

      if (filter.toClock != null) {
        if (hasPrevious) sql.append(" AND ");
        hasPrevious = true;

        sql.append("\"clock\" <= ?");
        args.add(String.valueOf(filter.toClock));
      }

      if (filter.clock != null) {
        if (hasPrevious) sql.append(" AND ");
        hasPrevious = true;

        sql.append("\"clock\" = ?");
        args.add(String.valueOf(filter.clock));
      }

      if (filter.live != null) {
        if (hasPrevious) sql.append(" AND ");
        hasPrevious = true;

        sql.append("\"live\" = ?");
        BindArgs.addBooleanArg(filter.live, args);
      }

      // local is the final condition, so it leaves hasPrevious unchanged.
      if (filter.local != null) {
        if (hasPrevious) sql.append(" AND ");

        sql.append("\"local\" = ?");
        BindArgs.addBooleanArg(filter.local, args);
      }
    }

    return new WhereClause(sql.toString(), args, 0);
  }

  /**
   * Returns the affected-row count reported by updateWithOnConflict. With CONFLICT_FAIL, a
   * constraint violation aborts the statement with an exception, while rows the statement already
   * changed stay changed; the inner catch wraps that exception in DataAccessException. Failures
   * while building the values or the selection happen outside that catch and propagate unwrapped.
   * An empty selection updates every row of the table.
   */
  public Integer update(SkuSupplierCodeFilter2 filter, DAOSkuSupplierCode daoSkuSupplierCode) throws DataAccessException {
    System.currentTimeMillis();

    try {

      ContentValues updateValues = toUpdateValues(daoSkuSupplierCode);
      WhereClause whereClause = buildWhere(filter);
      String where = whereClause.selection;
      // Bind values are passed as strings, in the order that buildWhere appended them.
      String[] bindings = whereClause.args.toArray(new String[whereClause.args.size()]);

      try {
        return database.updateWithOnConflict(table, updateValues, where, bindings, SQLiteDatabase.CONFLICT_FAIL);
      } catch (Throwable t) {
        throw new DataAccessException(t);
      }
    } finally {
      if (Log.isLoggable(TAG, Log.INFO)) {
        System.currentTimeMillis();
      }
    }
  }
}
