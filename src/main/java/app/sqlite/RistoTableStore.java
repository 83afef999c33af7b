/*
 * Turns restaurant-table entities into SQLite column values and builds filtered UPDATE statements
 * for the "risto_table" table. toContentValues copies only the non-null fields, while
 * toUpdateValues copies exactly the fields named in a FieldSelection and writes explicit NULLs for
 * missing values. buildWhereClause turns a RistoTableFilter into a parameterised selection string
 * plus bind arguments. update chains the two builders and runs the statement, wrapping any failure
 * in DataAccessException.
 */
package app.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOTableImpl;

import he.RistoTableFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public final class RistoTableStore {

  public static final String     TAG    = "SQLITE_MANAGE";

  /**
   * Database handle that update runs against; it is set once by the constructor and never
   * replaced.
   */
  public final SQLiteDatabase db;

  private static final SimpleDateFormat sqlDateFormat = new SimpleDateFormat( "yyyy-MM-dd\'T\'HH:mm:ss.SSS", Locale.ENGLISH );

  public RistoTableStore(final SQLiteDatabase db) {
    this.db = db;
  }

  /**
   * Column names are wrapped in double quotes so SQLite reads them as identifiers exactly as
   * written. A null field is left out, not stored as NULL, so on insert the column falls back to
   * its schema default.
   */
  public static ContentValues toContentValues(final DAOTableImpl entity) {
    final ContentValues values = new ContentValues();
    if (entity.id != null) {
      values.put("\"id\"", entity.id);
    }
    if (entity.name != null) {
      values.put("\"name\"", entity.name);
    }
    if (entity.seatsAvailable != null) {
      values.put("\"seatsAvailable\"", entity.seatsAvailable);
    }
    if (entity.idOrder != null) {
      values.put("\"idOrder\"", entity.idOrder);
    }
    if (entity.idRoom != null) {
      values.put("\"idRoom\"", entity.idRoom);
    }
    if (entity.idParent != null) {
      values.put("\"idParent\"", entity.idParent);
    }
    if (entity.externalId != null) {
      values.put("\"externalId\"", entity.externalId);
    }
    if (entity.getClock() != null) {
      values.put("\"clock\"", entity.getClock());
    }
    if (entity.getLastUpdate() != null) {
      // Stored as whole seconds: the millisecond value is divided by 1000 and truncated, so 5,999
      // ms becomes 5.
      values.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000);
    }
    if (entity.getLive() != null) {
      values.put("\"live\"", entity.getLive());
    }
    return values;
  }

  /**
   * Unlike toContentValues, a field named in the selection is always written, and a null value
   * becomes an explicit SQL NULL, which clears the column. A field left out of the selection
   * leaves the stored value untouched.
   */
  public static ContentValues toUpdateValues(final DAOTableImpl entity, final FieldSelection fields) {
    final ContentValues values = new ContentValues();
    // Each block checks selection membership first, so an empty selection gives empty values and
    // the entity is not read at all.
    if (FieldSelections.contains( "id", fields )) {
      if (entity.id != null) {
        values.put("\"id\"", entity.id);
      } else {
        values.putNull( "\"id\"" );
      }
    }
    if (FieldSelections.contains( "name", fields )) {
      if (entity.name != null) {
        values.put("\"name\"", entity.name);
      } else {
        values.putNull( "\"name\"" );
      }
    }
    if (FieldSelections.contains( "seatsAvailable", fields )) {
      if (entity.seatsAvailable != null) {
        values.put("\"seatsAvailable\"", entity.seatsAvailable);
      } else {
        values.putNull( "\"seatsAvailable\"" );
      }
    }
    if (FieldSelections.contains( "idOrder", fields )) {
      if (entity.idOrder != null) {
        values.put("\"idOrder\"", entity.idOrder);
      } else {
        values.putNull( "\"idOrder\"" );
      }
    }
    if (FieldSelections.contains( "idRoom", fields )) {
      if (entity.idRoom != null) {
        values.put("\"idRoom\"", entity.idRoom);
      } else {
        values.putNull( "\"idRoom\"" );
      }
    }
    if (FieldSelections.contains( "idParent", fields )) {
      if (entity.idParent != null) {
        values.put("\"idParent\"", entity.idParent);
      } else {
        values.putNull( "\"idParent\"" );
      }
    }
    if (FieldSelections.contains( "externalId", fields )) {
      if (entity.externalId != null) {
        values.put("\"externalId\"", entity.externalId);
      } else {
        values.putNull( "\"externalId\"" );
      }
    }
    if (FieldSelections.contains( "clock", fields )) {
      if (entity.getClock() != null) {
        values.put("\"clock\"", entity.getClock());
      } else {
        values.putNull( "\"clock\"" );
      }
    }
    if (FieldSelections.contains( "lastUpdate", fields )) {
      if (entity.getLastUpdate() != null) {
        values.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000);
      } else {
        values.putNull( "\"lastUpdate\"" );
      }
    }
    if (FieldSelections.contains( "live", fields )) {
      if (entity.getLive() != null) {
        values.put("\"live\"", entity.getLive());
      } else {
        values.putNull( "\"live\"" );
      }
    }
    return values;
  }

  /**
   * Each non-null filter field adds one condition, and the conditions are joined with AND in a
   * fixed order. For example, id {"a","b"} with idRoom {"r"} gives "\"id\" IN (?,?) AND \"idRoom\"
   * IN (?)" with the args a, b, r in the same order as their placeholders.
   */
  public static WhereClause buildWhereClause(final RistoTableFilter filter) {
    String where = "";
    final LinkedList<String> args = new LinkedList<>();
    // When the filter reports itself empty, the selection stays "" with no args.
    if (!filter.isEmpty()) {
      // Becomes true once any condition has been written, so every later condition is prefixed
      // with " AND " and the first one is not.
      boolean stopWhere = false;
      if (filter.id != null) {
        stopWhere = true;
        // an empty list matches no row
        if (filter.id.length == 0) {
          where += "0=1";
        } else {
          where += "\"id\" IN (";
          // One "?" placeholder per element, separated by commas. The values go to args and are
          // never spliced into the SQL text.
          for (int ii = 0; ii < filter.id.length; ii++) {
            if (ii > 0) {
              where += ",";
            }
            where += "?";
            args.add( filter.id[ii] );
          }
          where += ")";
        }
      }
      if (filter.idRoom != null) {
        if (stopWhere) {
          where += " AND ";
        }
        stopWhere = true;
        if (filter.idRoom.length == 0) {
          where += "0=1";
        } else {
          where += "\"idRoom\" IN (";
          for (int ii = 0; ii < filter.idRoom.length; ii++) {
            if (ii > 0) {
              where += ",";
            }
            where += "?";
            args.add( filter.idRoom[ii] );
          }
          where += ")";
        }
      }
      if (filter.idOrder != null) {
        if (stopWhere) {
          where += " AND ";
        }
        stopWhere = true;
        if (filter.idOrder.length == 0) {
          where += "0=1";
        } else {
          where += "\"idOrder\" IN (";
          for (int ii = 0; ii < filter.idOrder.length; ii++) {
            if (ii > 0) {
              where += ",";
            }
            where += "?";
            args.add( filter.idOrder[ii] );
          }
          where += ")";
        }
      }
      // Adds a condition only when the flag is TRUE. FALSE or null leaves idOrder unconstrained;
      // it does not require idOrder to be non-null.
      if ((filter.idOrderNull != null) && filter.idOrderNull) {
        if (stopWhere) {
          where += " AND ";
        }
        stopWhere = true;
        where += "\"idOrder\" IS NULL";
      }
      if (filter.idTableStatus != null) {
        if (stopWhere) {
          where += " AND ";
        }
        stopWhere = true;
        if (filter.idTableStatus.length == 0) {
          where += "0=1";
        } else {
          where += "\"idTableStatus\" IN (";
          for (int ii = 0; ii < filter.idTableStatus.length; ii++) {
            if (ii > 0) {
              where += ",";
            }
            where += "?";
            args.add( filter.idTableStatus[ii] );
          }
          where += ")";
        }
      }
      if (filter.seatsAvailable != null) {
        if (stopWhere) {
          where += " AND ";
        }
        stopWhere = true;
        if (filter.seatsAvailable.length == 0) {
          where += "0=1";
        } else {
          where += "\"seatsAvailable\" IN (";
          for (int ii = 0; ii < filter.seatsAvailable.length; ii++) {
            if (ii > 0) {
              where += ",";
            }
            where += "?";
            // The bind-argument list holds only strings, so numbers are converted: seat count 4
            // binds as "4".
            args.add( String.valueOf( filter.seatsAvailable[ii] ) );
          }
          where += ")";
        }
      }
      if (filter.idParent != null) {
        if (stopWhere) {
          where += " AND ";
        }
        stopWhere = true;
        if (filter.idParent.length == 0) {
          where += "0=1";
        } else {
          where += "\"idParent\" IN (";
          for (int ii = 0; ii < filter.idParent.length; ii++) {
            if (ii > 0) {
              where += ",";
            }
            where += "?";
            args.add( filter.idParent[ii] );
          }
          where += ")";
        }
      }
      if (filter.live != null) {
        if (stopWhere) {
          where += " AND ";
        }
        stopWhere = true;
        where += "\"live\" = ?";
        // The live flag is turned into a bind argument by BindArgs.addBooleanArg, to match the
        // single placeholder above.
        BindArgs.addBooleanArg( filter.live, args );
      }
      if (filter.clockFrom != null) {
        if (stopWhere) {
          where += " AND ";
        }
        stopWhere = true;
        where += "\"clock\" > ?";
        args.add( String.valueOf( filter.clockFrom ) );
      }
      // Adds a second, separate strict "clock >" condition. With clockFrom 10 and zeroClock 15,
      // both must hold, so only clock values above 15 match.
      if (filter.zeroClock != null) {
        if (stopWhere) {
          where += " AND ";
        }
        stopWhere = true;
        where += "\"clock\" > ?";
        args.add( String.valueOf( filter.zeroClock ) );
      }
      // The upper bound is inclusive while clockFrom is exclusive: clockFrom 10 and clockTo 20
      // match clock values 11 through 20 when the values are integers.
      if (filter.clockTo != null) {
        if (stopWhere) {
          where += " AND ";
        }
        stopWhere = true;
        where += "\"clock\" <= ?";
        args.add( String.valueOf( filter.clockTo ) );
      }
      if (filter.clock != null) {
        if (stopWhere) {
          where += " AND ";
        }
        stopWhere = true;
        where += "\"clock\" = ?";
        args.add( String.valueOf( filter.clock ) );
      }
      if ((filter.idParentNull != null) && filter.idParentNull) {
        if (stopWhere) {
          where += " AND ";
        }
        stopWhere = true;
        where += "\"idParent\" IS NULL";
      }
    }
    return new WhereClause(where, args, 0);
  }

  /**
   * Returns the number of rows changed, boxed as an Integer. Only the columns in fields are
   * written, on every row that matches filter.
   */
  public final Integer update(final RistoTableFilter filter, final DAOTableImpl entity, final FieldSelection fields) throws DataAccessException {
    System.currentTimeMillis();
    try {
      final ContentValues values = RistoTableStore.toUpdateValues(entity, fields);
      final WhereClause where = RistoTableStore.buildWhereClause( filter );
      // SQLiteDatabase takes the arguments as a String array in placeholder order, so the list is
      // copied in its original order.
      final String[] whereArgs = where.args.toArray( new String[ where.args.size() ] );
      try {
        // When the filter adds no conditions, the selection is empty and updateWithOnConflict runs
        // without a WHERE clause, so every row in the table is updated. With CONFLICT_FAIL, a
        // constraint violation stops the statement with an exception.
        return this.db.updateWithOnConflict(
                      "risto_table",
                      values,
                      where.selection,
                      whereArgs,
                      SQLiteDatabase.CONFLICT_FAIL
        );
      } catch (Throwable e) {
        // Every failure from the database call, including runtime errors, reaches callers only as
        // DataAccessException.
        throw new DataAccessException(e);
      }
    } finally {
      if (Log.isLoggable( TAG, Log.INFO )) {
        System.currentTimeMillis();
      }
    }
  }

}
