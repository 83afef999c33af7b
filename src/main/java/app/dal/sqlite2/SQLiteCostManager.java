/*
 * Builds SQLite inputs for DAOCost rows and runs filtered updates against a table. update takes
 * column values from toFilteredContentValues and the selection string with its bind arguments from
 * buildWhereClause, then passes both, with the tableName and database fields, to
 * updateWithOnConflict. Both fields must be assigned before update is called. toContentValues is a
 * separate mapping that leaves out null fields instead of writing NULL. Every column name is
 * written in double quotes so SQLite reads it as a quoted identifier.
 */
package app.dal.sqlite2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.app.dal.supplier.entity.DAOCost;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.filter2.MultiValueFilter;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/** Manages SQLite operations for DAOCost */
public final class SQLiteCostManager  {

  public static final String TAG = "SQLITE_MANAGE";

  /**
   * Read by update for every call; update has nothing else to tell it which table or connection to
   * use.
   */
  public String tableName;
  public SQLiteDatabase database;
  private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

  /**
   * Puts a value only for each non-null field, so a null field is absent from the result rather
   * than stored as NULL. The column then keeps whatever the statement or the table gives it.
   */
  public static ContentValues toContentValues(DAOCost modelObject) {
    ContentValues values = new ContentValues();
    if (modelObject.getId() != null) {
      values.put("\"id\"", modelObject.getId());
    }
    if (modelObject.getIdItem() != null) {
      values.put("\"idItem\"", modelObject.getIdItem());
    }
    if (modelObject.getIdSku() != null) {
      values.put("\"idSku\"", modelObject.getIdSku());
    }
    if (modelObject.getIdSupplier() != null) {
      values.put("\"idSupplier\"", modelObject.getIdSupplier());
    }
    if (modelObject.getCost() != null) {
      // toPlainString keeps exponent notation out of the stored text, so a value of 1E+3 is
      // written as "1000".
      values.put("\"cost\"", modelObject.getCost().toPlainString());
    }
    if (modelObject.getVariation1() != null) {
      values.put("\"variation1\"", modelObject.getVariation1().toPlainString());
    }
    if (modelObject.getVariation2() != null) {
      values.put("\"variation2\"", modelObject.getVariation2().toPlainString());
    }
    if (modelObject.getVariation3() != null) {
      values.put("\"variation3\"", modelObject.getVariation3().toPlainString());
    }
    if (modelObject.getVariation4() != null) {
      values.put("\"variation4\"", modelObject.getVariation4().toPlainString());
    }
    if (modelObject.getLocal() != null) {
      values.put("\"local\"", modelObject.getLocal());
    }
    if (modelObject.getIdDepartment() != null) {
      values.put("\"idDepartment\"", modelObject.getIdDepartment());
    }
    if (modelObject.getClock() != null) {
      values.put("\"clock\"", modelObject.getClock());
    }
    if (modelObject.getLastUpdate() != null) {
      // Milliseconds become whole seconds by integer division, dropping the remainder: 1500 ms is
      // stored as 1.
      values.put("\"lastUpdate\"", modelObject.getLastUpdate().getTime() / 1000);
    }
    if (modelObject.getLive() != null) {
      values.put("\"live\"", modelObject.getLive());
    }
    return values;
  }

  /**
   * Includes a column only when FieldSelections.isSelected reports its name. A selected column
   * whose field is null gets an explicit NULL, so an update clears that column rather than leaving
   * it as it was. An unselected column is left out entirely and an update does not touch it.
   */
  public static ContentValues toFilteredContentValues(DAOCost modelObject) {
    ContentValues values = new ContentValues();
    if (FieldSelections.isSelected("id", null)) {
      if (modelObject.getId() != null) {
        values.put("\"id\"", modelObject.getId());
      } else {
        values.putNull("\"id\"");
      }
    }
    if (FieldSelections.isSelected("idItem", null)) {
      if (modelObject.getIdItem() != null) {
        values.put("\"idItem\"", modelObject.getIdItem());
      } else {
        values.putNull("\"idItem\"");
      }
    }
    if (FieldSelections.isSelected("idSku", null)) {
      if (modelObject.getIdSku() != null) {
        values.put("\"idSku\"", modelObject.getIdSku());
      } else {
        values.putNull("\"idSku\"");
      }
    }
    if (FieldSelections.isSelected("idSupplier", null)) {
      if (modelObject.getIdSupplier() != null) {
        values.put("\"idSupplier\"", modelObject.getIdSupplier());
      } else {
        values.putNull("\"idSupplier\"");
      }
    }
    if (FieldSelections.isSelected("cost", null)) {
      if (modelObject.getCost() != null) {
        values.put("\"cost\"", modelObject.getCost().toPlainString());
      } else {
        values.putNull("\"cost\"");
      }
    }
    if (FieldSelections.isSelected("variation1", null)) {
      if (modelObject.getVariation1() != null) {
        values.put("\"variation1\"", modelObject.getVariation1().toPlainString());
      } else {
        values.putNull("\"variation1\"");
      }
    }
    if (FieldSelections.isSelected("variation2", null)) {
      if (modelObject.getVariation2() != null) {
        values.put("\"variation2\"", modelObject.getVariation2().toPlainString());
      } else {
        values.putNull("\"variation2\"");
      }
    }
    if (FieldSelections.isSelected("variation3", null)) {
      if (modelObject.getVariation3() != null) {
        values.put("\"variation3\"", modelObject.getVariation3().toPlainString());
      } else {
        values.putNull("\"variation3\"");
      }
    }
    if (FieldSelections.isSelected("variation4", null)) {
      if (modelObject.getVariation4() != null) {
        values.put("\"variation4\"", modelObject.getVariation4().toPlainString());
      } else {
        values.putNull("\"variation4\"");
      }
    }
    if (FieldSelections.isSelected("local", null)) {
      if (modelObject.getLocal() != null) {
        values.put("\"local\"", modelObject.getLocal());
      } else {
        values.putNull("\"local\"");
      }
    }
    if (FieldSelections.isSelected("idDepartment", null)) {
      if (modelObject.getIdDepartment() != null) {
        values.put("\"idDepartment\"", modelObject.getIdDepartment());
      } else {
        values.putNull("\"idDepartment\"");
      }
    }
    if (FieldSelections.isSelected("clock", null)) {
      if (modelObject.getClock() != null) {
        values.put("\"clock\"", modelObject.getClock());
      } else {
        values.putNull("\"clock\"");
      }
    }
    if (FieldSelections.isSelected("lastUpdate", null)) {
      if (modelObject.getLastUpdate() != null) {
        values.put("\"lastUpdate\"", modelObject.getLastUpdate().getTime() / 1000);
      } else {
        values.putNull("\"lastUpdate\"");
      }
    }
    if (FieldSelections.isSelected("live", null)) {
      if (modelObject.getLive() != null) {
        values.put("\"live\"", modelObject.getLive());
      } else {
        values.putNull("\"live\"");
      }
    }
    return values;
  }

  /**
   * Adds one fragment for each non-null filter member, joined with " AND ". The added flag keeps
   * the separator out before the first fragment. Bind values go into args in the same order as
   * their placeholders, which positional ? binding relies on. An empty filter yields an empty
   * selection and no arguments.
   */
  public static WhereClause buildWhereClause(final MultiValueFilter filter) {
    List<String> args = new LinkedList<String>();
    boolean added = false;
    String where = "";
    if (!filter.isEmpty()) {
      // At most append including one fragment for 'ids'
      if (filter.ids != null) {
        // An empty array produces 0=1, which matches no row. A null array adds no condition at
        // all.
        if (filter.ids.length == 0) {
          where = "0=1";
        } else {
          where = "\"id\" IN (";
          // o0_2.addBindArg adds the value to the bind arguments and advances the index
          for (int si = 0; si < filter.ids.length; si = o0_2.addBindArg(filter.ids[si], args, si, 1)) {
            // A comma goes only before the second and later placeholders, so three ids give "id"
            // IN (?,?,?) with three arguments.
            if (si > 0) {
              where = l_2.concat(where, ",");
            }
            where = l_2.concat(where, "?");
          }
          where = l_2.concat(where, ")");
        }
        added = true;
      }
      // At most append including one fragment for 'roleIds'
      if (filter.roleIds != null) {
        if (added) {
          where = l_2.concat(where, " AND ");
        }
        if (filter.roleIds.length == 0) {
          where = l_2.concat(where, "0=1");
        } else {
          where = l_2.concat(where, "\"idItem\" IN (");
          // roleIds restrict the idItem column, and each element is bound the same way as the ids.
          for (int si = 0; si < filter.roleIds.length; si = o0_2.addBindArg(filter.roleIds[si], args, si, 1)) {
            if (si > 0) {
              where = l_2.concat(where, ",");
            }
            where = l_2.concat(where, "?");
          }
          where = l_2.concat(where, ")");
        }
        added = true;
      }
      // At most append including one fragment for 'usernames'
      if (filter.usernames != null) {
        if (added) {
          where = l_2.concat(where, " AND ");
        }
        if (filter.usernames.length == 0) {
          where = l_2.concat(where, "0=1");
        } else {
          where = l_2.concat(where, "\"idSku\" IN (");
          // usernames restrict the idSku column, with one placeholder per element.
          for (int si = 0; si < filter.usernames.length; si = o0_2.addBindArg(filter.usernames[si], args, si, 1)) {
            if (si > 0) {
              where = l_2.concat(where, ",");
            }
            where = l_2.concat(where, "?");
          }
          where = l_2.concat(where, ")");
        }
        added = true;
      }
      // At most append including one fragment for 'passwords'
      if (filter.passwords != null) {
        if (added) {
          where = l_2.concat(where, " AND ");
        }
        if (filter.passwords.length == 0) {
          where = l_2.concat(where, "0=1");
        } else {
          where = l_2.concat(where, "\"idSupplier\" IN (");
          // passwords restrict the idSupplier column, with one placeholder per element.
          for (int si = 0; si < filter.passwords.length; si = o0_2.addBindArg(filter.passwords[si], args, si, 1)) {
            if (si > 0) {
              where = l_2.concat(where, ",");
            }
            where = l_2.concat(where, "?");
          }
          where = l_2.concat(where, ")");
        }
        added = true;
      }

      // Strictly greater, so a row whose clock equals the given value is excluded.
      if (filter.clock != null) {
        if (added) {
          where = l_2.concat(where, " AND ");
        }
        where = l_2.concat(where, "\"clock\" > ?");
        args.add(String.valueOf(filter.clock));
        added = true;
      }

      // Also compares against the clock column with >. Given both clock and lastUpdate, a row must
      // have a clock above each of them.
      if (filter.lastUpdate != null) {
        if (added) {
          where = l_2.concat(where, " AND ");
        }
        where = l_2.concat(where, "\"clock\" > ?");
        args.add(String.valueOf(filter.lastUpdate));
        added = true;
      }

      // An inclusive upper bound on clock: with clock 5 and live 9, rows with clock 6 through 9
      // match.
      if (filter.live != null) {
        if (added) {
          where = l_2.concat(where, " AND ");
        }
        where = l_2.concat(where, "\"clock\" <= ?");
        args.add(String.valueOf(filter.live));
        added = true;
      }
      
      // The id member matches the clock column exactly.
      if (filter.id != null) {
        if (added) {
          where = l_2.concat(where, " AND ");
        }
        where = l_2.concat(where, "\"clock\" = ?");
        args.add(String.valueOf(filter.id));
        added = true;
      }

      if (filter.administrator != null) {
        if (added) {
          where = l_2.concat(where, " AND ");
        }
        where = l_2.concat(where, "\"live\" = ?");
        // The administrator value is bound against the live column through BindArgs.addBooleanArg.
        BindArgs.addBooleanArg(filter.administrator, args);
        added = true;
      }

      if (filter.active != null) {
        if (added) {
          where = l_2.concat(where, " AND ");
        }
        where = l_2.concat(where, "\"local\" = ?");
        // The active value is bound against the local column through BindArgs.addBooleanArg.
        BindArgs.addBooleanArg(filter.active, args);
        added = true;
      }

      // Only TRUE adds the IS NULL test on idSku; FALSE or null adds nothing, and this fragment
      // binds no argument.
      if (filter.deleted != null && filter.deleted) {
        if (added) {
          where = l_2.concat(where, " AND ");
        }
        where = l_2.concat(where, "\"idSku\" IS NULL");
        added = true;
      }

      // This is the last fragment, so added is not set afterward. As with deleted, only TRUE adds
      // the test, here on idItem.
      if (filter.disabled != null && filter.disabled) {
        if (added) {
          where = l_2.concat(where, " AND ");
        }
        where = l_2.concat(where, "\"idItem\" IS NULL");
      }
    }
    return new WhereClause(where, args, 0);
  }

  /**
   * Returns the number of rows changed. Only the columns selected by FieldSelections are written.
   * Any error raised while building or running the statement reaches the caller as
   * DataAccessException.
   */
  public final Integer update(final MultiValueFilter filter, final DAOCost object) throws DataAccessException {
    System.currentTimeMillis();
    try {
      final ContentValues values = toFilteredContentValues(object);
      WhereClause where = buildWhereClause(filter);
      String whereClause = where.selection;
      // The array keeps the list order, so each argument still lines up with its placeholder.
      String[] args = where.args.toArray(new String[where.args.size()]);
      try {
        // With CONFLICT_FAIL, a constraint violation stops the statement, but rows it already
        // changed stay changed. With an empty selection SQLiteDatabase omits the WHERE clause, and
        // every row is updated.
        return this.database.updateWithOnConflict(this.tableName, values, whereClause, args,
            SQLiteDatabase.CONFLICT_FAIL);
      } catch (final Throwable $e) {
        // Catching Throwable means runtime errors and SQLite exceptions alike are rethrown as
        // DataAccessException, with the original as its cause.
        throw new DataAccessException($e);
      }
    } finally {
      if (Log.isLoggable(TAG, Log.INFO)) {
        System.currentTimeMillis();
      }
    }
  }
}
