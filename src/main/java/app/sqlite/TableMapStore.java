/*
 * Maps table-layout entities to SQLite column values and writes them to the "table_map" table
 * through the app.dao.TableMapStore interface. toContentValues feeds storeTableMap, which inserts
 * one row. toUpdateValues and buildWhereClause feed createTableMap, which runs an UPDATE on the
 * rows matching a TableMapFilter2, not an insert. Database errors from either write are wrapped in
 * DataAccessException.
 */
package app.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.risto.entity.DAOTableMap;

import he.TableMapFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

/**
 * The interface is named by its full package name because it has the same simple name as this
 * class.
 */
public final class TableMapStore implements app.dao.TableMapStore {

  public static final String     TAG    = "SQLITE_MANAGE";

  public final SQLiteDatabase db;

  private static final SimpleDateFormat sqlDateFormat = new SimpleDateFormat( "yyyy-MM-dd\'T\'HH:mm:ss.SSS", Locale.ENGLISH );

  public TableMapStore(final SQLiteDatabase db) {
    this.db = db;
  }

  /**
   * Null getters are skipped, so the inserted row takes schema defaults for those columns.
   */
  public static ContentValues toContentValues(final DAOTableMap entity) {
    final ContentValues values = new ContentValues();
    if (entity.getId() != null) {
      values.put("\"id\"", entity.getId());
    }
    if (entity.getIdTable() != null) {
      values.put("\"idTable\"", entity.getIdTable());
    }
    if (entity.getIdRoomMap() != null) {
      values.put("\"idRoomMap\"", entity.getIdRoomMap());
    }
    if (entity.getTableWidth() != null) {
      values.put("\"tableWidth\"", entity.getTableWidth());
    }
    if (entity.getTableHeight() != null) {
      values.put("\"tableHeight\"", entity.getTableHeight());
    }
    if (entity.getPositionX() != null) {
      values.put("\"positionX\"", entity.getPositionX());
    }
    if (entity.getPositionY() != null) {
      values.put("\"positionY\"", entity.getPositionY());
    }
    if (entity.getTableShape() != null) {
      // The shape is stored as the text its toString returns, not as a number.
      values.put("\"tableShape\"", entity.getTableShape().toString());
    }
    if (entity.getRotation() != null) {
      values.put("\"rotation\"", entity.getRotation());
    }
    if (entity.getSeatsAvailable() != null) {
      values.put("\"seatsAvailable\"", entity.getSeatsAvailable());
    }
    if (entity.getClock() != null) {
      values.put("\"clock\"", entity.getClock());
    }
    if (entity.getLastUpdate() != null) {
      // Milliseconds are divided by 1000 and truncated to whole seconds: 2,500 ms is stored as 2.
      values.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000);
    }
    if (entity.getLive() != null) {
      values.put("\"live\"", entity.getLive());
    }
    return values;
  }

  /**
   * Only the fields named in the selection are put into the values. For those fields, a null value
   * becomes an explicit SQL NULL, which clears the stored column.
   */
  public static ContentValues toUpdateValues(final DAOTableMap entity, final FieldSelection fields) {
    final ContentValues values = new ContentValues();
    if (FieldSelections.contains( "id", fields )) {
      if (entity.getId() != null) {
        values.put("\"id\"", entity.getId());
      } else {
        values.putNull( "\"id\"" );
      }
    }
    if (FieldSelections.contains( "idTable", fields )) {
      if (entity.getIdTable() != null) {
        values.put("\"idTable\"", entity.getIdTable());
      } else {
        values.putNull( "\"idTable\"" );
      }
    }
    if (FieldSelections.contains( "idRoomMap", fields )) {
      if (entity.getIdRoomMap() != null) {
        values.put("\"idRoomMap\"", entity.getIdRoomMap());
      } else {
        values.putNull( "\"idRoomMap\"" );
      }
    }
    if (FieldSelections.contains( "tableWidth", fields )) {
      if (entity.getTableWidth() != null) {
        values.put("\"tableWidth\"", entity.getTableWidth());
      } else {
        values.putNull( "\"tableWidth\"" );
      }
    }
    if (FieldSelections.contains( "tableHeight", fields )) {
      if (entity.getTableHeight() != null) {
        values.put("\"tableHeight\"", entity.getTableHeight());
      } else {
        values.putNull( "\"tableHeight\"" );
      }
    }
    if (FieldSelections.contains( "positionX", fields )) {
      if (entity.getPositionX() != null) {
        values.put("\"positionX\"", entity.getPositionX());
      } else {
        values.putNull( "\"positionX\"" );
      }
    }
    if (FieldSelections.contains( "positionY", fields )) {
      if (entity.getPositionY() != null) {
        values.put("\"positionY\"", entity.getPositionY());
      } else {
        values.putNull( "\"positionY\"" );
      }
    }
    if (FieldSelections.contains( "tableShape", fields )) {
      if (entity.getTableShape() != null) {
        values.put("\"tableShape\"", entity.getTableShape().toString());
      } else {
        values.putNull( "\"tableShape\"" );
      }
    }
    if (FieldSelections.contains( "rotation", fields )) {
      if (entity.getRotation() != null) {
        values.put("\"rotation\"", entity.getRotation());
      } else {
        values.putNull( "\"rotation\"" );
      }
    }
    if (FieldSelections.contains( "seatsAvailable", fields )) {
      if (entity.getSeatsAvailable() != null) {
        values.put("\"seatsAvailable\"", entity.getSeatsAvailable());
      } else {
        values.putNull( "\"seatsAvailable\"" );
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
   * A null filter, or one whose ids, idTables and live are all null, gives an empty selection with
   * no args. No other filter field is read here.
   */
  public static WhereClause buildWhereClause(final TableMapFilter2 filter) {
    String where = "";
    final LinkedList<String> args = new LinkedList<>();
    if (filter != null) {
      // Checked before any condition is written, so the AND-joining below starts only when there
      // is at least one condition.
      if ((filter.ids != null) || (filter.idTables != null) || (filter.live != null)) {
        boolean stopWhere = false;
        if (filter.ids != null) {
          stopWhere = true;
          // an empty list matches no row
          if (filter.ids.length == 0) {
            where += "0=1";
          } else {
            where += "\"id\" IN (";
            // Example: ids {"x","y","z"} gives "\"id\" IN (?,?,?)" with args x, y, z. An empty
            // array gives "0=1" instead, so no row matches.
            for (int ii = 0; ii < filter.ids.length; ii++) {
              if (ii > 0) {
                where += ",";
              }
              where += "?";
              args.add( filter.ids[ii] );
            }
            where += ")";
          }
        }
        if (filter.idTables != null) {
          if (stopWhere) {
            where += " AND ";
          }
          stopWhere = true;
          if (filter.idTables.length == 0) {
            where += "0=1";
          } else {
            where += "\"idTable\" IN (";
            for (int ii = 0; ii < filter.idTables.length; ii++) {
              if (ii > 0) {
                where += ",";
              }
              where += "?";
              args.add( filter.idTables[ii] );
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
          // Appends the bind argument for the "live = ?" placeholder just written.
          BindArgs.addBooleanArg( filter.live, args );
        }
      }
    }
    return new WhereClause(where, args, 0);
  }

  /**
   * Despite being reached through createTableMap, this runs an UPDATE, not an insert, and returns
   * the number of matching rows that changed. An empty or null filter leaves the selection empty,
   * so every row of table_map receives the selected fields.
   */
  @Override
  public final Integer createTableMap(final TableMapFilter2 filter, final DAOTableMap entity, final FieldSelection fields) throws DataAccessException {
    System.currentTimeMillis();
    try {
      final ContentValues values = TableMapStore.toUpdateValues(entity, fields);
      final WhereClause where = TableMapStore.buildWhereClause( filter );
      // Arguments are copied into an array in placeholder order, as SQLiteDatabase requires.
      final String[] whereArgs = where.args.toArray( new String[ where.args.size() ] );
      try {
        // With CONFLICT_FAIL, a constraint violation ends the statement with an exception instead
        // of replacing or skipping rows.
        return this.db.updateWithOnConflict(
                      "table_map",
                      values,
                      where.selection,
                      whereArgs,
                      SQLiteDatabase.CONFLICT_FAIL
        );
      } catch (Throwable e) {
        throw new DataAccessException(e);
      }
    } finally {
      if (Log.isLoggable( TAG, Log.INFO )) {
        System.currentTimeMillis();
      }
    }
  }

  /**
   * Inserts one row built from the entity's non-null fields; the row id returned by the insert is
   * discarded.
   */
  @Override
  public final void storeTableMap(final DAOTableMap entity) throws DataAccessException {
    System.currentTimeMillis();
    try {
      final ContentValues values = TableMapStore.toContentValues(entity);
      try {
        // The null second argument is insertWithOnConflict's null-column hack, which only matters
        // when values is empty.
        this.db.insertWithOnConflict(
                      "table_map",
                      null,
                      values,
                      SQLiteDatabase.CONFLICT_FAIL
        );
      } catch (Throwable e) {
        // Any failure, including a constraint violation under CONFLICT_FAIL, is rethrown as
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
