/*
 * Writes changes to the price table. update turns a DAOPrice into ContentValues with toValues and
 * a CourseFilter2 into a parameterized selection with priceWhereClause, then passes both to
 * SQLiteDatabase.updateWithOnConflict and returns its count of changed rows. implToValues is a
 * second mapping that leaves out null fields instead of writing SQL NULL, so which mapping a
 * caller uses decides whether missing values clear columns or leave them as they are. Column names
 * are double-quoted without a table prefix because every statement targets the single price table.
 */
package app.dao2;

import static query.FieldSelections.contains;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.DAOPrice;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOPriceImpl;

import app.dal.filter.CourseFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public final class PriceUpdater {
  public static final String TAG = "SQLITE_MANAGE";

  public final SQLiteDatabase db;

  private final static DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",
      Locale.ENGLISH);

  public PriceUpdater(SQLiteDatabase db) {
    this.db = db;
  }

  /**
   * Puts only non-null fields into the values, so an update built from them leaves the columns of
   * null fields unchanged.
   */
  public static ContentValues implToValues(DAOPriceImpl entry) {
    ContentValues values = new ContentValues();

    if (entry.id != null) {
      values.put("\"id\"", entry.id);
    }

    if (entry.idItem != null) {
      values.put("\"idItem\"", entry.idItem);
    }

    if (entry.idSku != null) {
      values.put("\"idSku\"", entry.idSku);
    }

    if (entry.idOptionValueBinding != null) {
      values.put("\"idOptionValueBinding\"", entry.idOptionValueBinding);
    }

    if (entry.idSalesMode != null) {
      values.put("\"idSalesMode\"", entry.idSalesMode);
    }

    if (entry.idCourseChoice != null) {
      values.put("\"idCourseChoice\"", entry.idCourseChoice);
    }

    // toPlainString keeps the stored text free of exponent notation: a price of 1E+3 is stored as
    // "1000".
    if (entry.price != null) {
      values.put("\"price\"", entry.price.toPlainString());
    }

    if (entry.percentagePrice != null) {
      values.put("\"percentagePrice\"", entry.percentagePrice.toPlainString());
    }

    if (entry.local != null) {
      values.put("\"local\"", entry.local);
    }

    if (entry.getClock() != null) {
      values.put("\"clock\"", entry.getClock());
    }

    // Dates are stored as whole seconds; a value of 1,700,000,123 ms is stored as 1,700,000, and
    // the leftover milliseconds are dropped by integer division.
    if (entry.getLastUpdate() != null) {
      values.put("\"lastUpdate\"", entry.getLastUpdate().getTime() / 1000L);
    }

    if (entry.getLive() != null) {
      values.put("\"live\"", entry.getLive());
    }

    return values;
  }

  /**
   * Unlike implToValues, a null getter result here is written as an explicit SQL NULL, so the
   * column is cleared. Each column is written only when contains reports that field as selected
   * for a null selection.
   */
  public static ContentValues toValues(DAOPrice entry) {
    ContentValues values = new ContentValues();

    if (contains("id", null)) {
      if (entry.getId() != null) {
        values.put("\"id\"", entry.getId());
      } else {
        values.putNull("\"id\"");
      }
    }

    if (contains("idItem", null)) {
      if (entry.getIdItem() != null) {
        values.put("\"idItem\"", entry.getIdItem());
      } else {
        values.putNull("\"idItem\"");
      }
    }

    if (contains("idSku", null)) {
      if (entry.getIdSku() != null) {
        values.put("\"idSku\"", entry.getIdSku());
      } else {
        values.putNull("\"idSku\"");
      }
    }

    if (contains("idOptionValueBinding", null)) {
      if (entry.getIdOptionValueBinding() != null) {
        values.put("\"idOptionValueBinding\"", entry.getIdOptionValueBinding());
      } else {
        values.putNull("\"idOptionValueBinding\"");
      }
    }

    if (contains("idSalesMode", null)) {
      if (entry.getIdSalesMode() != null) {
        values.put("\"idSalesMode\"", entry.getIdSalesMode());
      } else {
        values.putNull("\"idSalesMode\"");
      }
    }

    if (contains("idCourseChoice", null)) {
      if (entry.getIdCourseChoice() != null) {
        values.put("\"idCourseChoice\"", entry.getIdCourseChoice());
      } else {
        values.putNull("\"idCourseChoice\"");
      }
    }

    if (contains("price", null)) {
      if (entry.getPrice() != null) {
        values.put("\"price\"", entry.getPrice().toPlainString());
      } else {
        values.putNull("\"price\"");
      }
    }

    if (contains("percentagePrice", null)) {
      if (entry.getPercentagePrice() != null) {
        values.put("\"percentagePrice\"", entry.getPercentagePrice().toPlainString());
      } else {
        values.putNull("\"percentagePrice\"");
      }
    }

    if (contains("local", null)) {
      if (entry.getLocal() != null) {
        values.put("\"local\"", entry.getLocal());
      } else {
        values.putNull("\"local\"");
      }
    }

    if (contains("clock", null)) {
      if (entry.getClock() != null) {
        values.put("\"clock\"", entry.getClock());
      } else {
        values.putNull("\"clock\"");
      }
    }

    if (contains("lastUpdate", null)) {
      if (entry.getLastUpdate() != null) {
        values.put("\"lastUpdate\"", entry.getLastUpdate().getTime() / 1000L);
      } else {
        values.putNull("\"lastUpdate\"");
      }
    }

    if (contains("live", null)) {
      if (entry.getLive() != null) {
        values.put("\"live\"", entry.getLive());
      } else {
        values.putNull("\"live\"");
      }
    }

    return values;
  }

  /**
   * Maps each filter field onto a price column and joins the conditions with AND: ids to id, names
   * to idItem, codes to idSalesMode, tags to idSku, departmentIds to idOptionValueBinding and
   * categoryIds to idCourseChoice. Args are appended in placeholder order. The filter must not be
   * null, since isEmpty is called on it.
   */
  public static WhereClause priceWhereClause(CourseFilter2 filter) {
    LinkedList<String> args = new LinkedList<>();

    String statement = "";

    // An empty filter leaves the statement empty, and updateWithOnConflict adds no WHERE for an
    // empty selection, so the update then applies to every row of price.
    if (!filter.isEmpty()) {
      boolean appendedEntry = false;

      if (filter.ids != null) {
        // A non-null but empty array adds the always-false 0=1, so no row matches rather than the
        // condition being skipped.
        if (filter.ids.length == 0) {
          statement += "0=1";
        } else {
          statement += "\"id\" IN (";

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

      if (filter.names != null) {
        if (appendedEntry) {
          statement += " AND ";
        }

        if (filter.names.length == 0) {
          statement += "0=1";
        } else {
          statement += "\"idItem\" IN (";

          for (int j = 0; j < filter.names.length; j++) {
            args.add(filter.names[j]);

            if (j > 0) {
              statement += ",";
            }

            statement += "?";
          }

          statement += ")";
        }

        appendedEntry = true;
      }

      if (filter.codes != null) {
        if (appendedEntry) {
          statement += " AND ";
        }

        if (filter.codes.length == 0) {
          statement += "0=1";
        } else {
          statement += "\"idSalesMode\" IN (";

          for (int j = 0; j < filter.codes.length; j++) {
            args.add(filter.codes[j]);

            if (j > 0) {
              statement += ",";
            }

            statement += "?";
          }

          statement += ")";
        }

        appendedEntry = true;
      }

      if (filter.tags != null) {
        if (appendedEntry) {
          statement += " AND ";
        }

        if (filter.tags.length == 0) {
          statement += "0=1";
        } else {
          statement += "\"idSku\" IN (";

          for (int j = 0; j < filter.tags.length; j++) {
            args.add(filter.tags[j]);

            if (j > 0) {
              statement += ",";
            }

            statement += "?";
          }

          statement += ")";
        }

        appendedEntry = true;
      }

      if (filter.departmentIds != null) {
        if (appendedEntry) {
          statement += " AND ";
        }

        if (filter.departmentIds.length == 0) {
          statement += "0=1";
        } else {
          statement += "\"idOptionValueBinding\" IN (";

          for (int j = 0; j < filter.departmentIds.length; j++) {
            args.add(filter.departmentIds[j]);

            if (j > 0) {
              statement += ",";
            }

            statement += "?";
          }

          statement += ")";
        }

        appendedEntry = true;
      }

      if (filter.categoryIds != null) {
        if (appendedEntry) {
          statement += " AND ";
        }

        if (filter.categoryIds.length == 0) {
          statement += "0=1";
        } else {
          statement += "\"idCourseChoice\" IN (";

          for (int j = 0; j < filter.categoryIds.length; j++) {
            args.add(filter.categoryIds[j]);

            if (j > 0) {
              statement += ",";
            }

            statement += "?";
          }

          statement += ")";
        }

        appendedEntry = true;
      }

      // The active, archived, deleted and locked flags only add an IS NULL test when they are
      // true; false and null both add nothing.
      if (filter.active != null && filter.active) {
        if (appendedEntry) {
          statement += " AND ";
        }

        statement += "\"idSalesMode\" IS NULL";

        appendedEntry = true;
      }

      // visible and enabled bind a boolean against live and local, so unlike the flags above,
      // false also filters.
      if (filter.visible != null) {
        if (appendedEntry) {
          statement += " AND ";
        }

        statement += "\"live\" = ?";

        BindArgs.addBooleanArg(filter.visible, args);

        appendedEntry = true;
      }

      // toPrice, toQuantity, fromQuantity and fromPrice all test the clock column, using >, >, <=
      // and = in that order.
      if (filter.toPrice != null) {
        if (appendedEntry) {
          statement += " AND ";
        }

        statement += "\"clock\" > ?";

        args.add(String.valueOf(filter.toPrice));

        appendedEntry = true;
      }

      if (filter.toQuantity != null) {
        if (appendedEntry) {
          statement += " AND ";
        }

        statement += "\"clock\" > ?";

        args.add(String.valueOf(filter.toQuantity));

        appendedEntry = true;
      }

      if (filter.fromQuantity != null) {
        if (appendedEntry) {
          statement += " AND ";
        }

        statement += "\"clock\" <= ?";

        args.add(String.valueOf(filter.fromQuantity));

        appendedEntry = true;
      }

      if (filter.fromPrice != null) {
        if (appendedEntry) {
          statement += " AND ";
        }

        statement += "\"clock\" = ?";

        args.add(String.valueOf(filter.fromPrice));

        appendedEntry = true;
      }

      if (filter.enabled != null) {
        if (appendedEntry) {
          statement += " AND ";
        }

        statement += "\"local\" = ?";

        BindArgs.addBooleanArg(filter.enabled, args);

        appendedEntry = true;
      }

      if (filter.archived != null && filter.archived) {
        if (appendedEntry) {
          statement += " AND ";
        }

        statement += "\"idSku\" IS NULL";

        appendedEntry = true;
      }

      if (filter.deleted != null && filter.deleted) {
        if (appendedEntry) {
          statement += " AND ";
        }

        statement += "\"idItem\" IS NULL";

        appendedEntry = true;
      }

      if (filter.locked != null && filter.locked) {
        if (appendedEntry) {
          statement += " AND ";
        }

        statement += "\"idOptionValueBinding\" IS NULL";
      }
    }

    return new WhereClause(statement, args, 0);
  }

  /**
   * Returns the number of rows changed. Failures in toValues or priceWhereClause, such as a null
   * filter, propagate unwrapped; only the database call is wrapped in DataAccessException.
   */
  public final Integer update(CourseFilter2 filter, DAOPrice dao) throws DataAccessException {
    long started = System.currentTimeMillis();

    final String table = "price";

    try {
      ContentValues values = toValues(dao);

      WhereClause whereClause = priceWhereClause(filter);
      String where = whereClause.selection;
      String[] whereArgs =
          whereClause.args.toArray(new String[whereClause.args.size()]);

      try {
          // With CONFLICT_IGNORE, SQLite skips a row whose update would break a constraint and
          // goes on with the other rows instead of failing the statement, so the returned count
          // can be smaller than the number of matching rows.
          return db.updateWithOnConflict(table, values, where, whereArgs, SQLiteDatabase.CONFLICT_IGNORE);
      } catch (Throwable ex) {
        throw new DataAccessException(ex);
      }
    } finally {
      if (Log.isLoggable(TAG, Log.INFO)) {
        long ended = System.currentTimeMillis();
      }
    }
  }
}
