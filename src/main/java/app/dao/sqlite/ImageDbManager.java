/*
 * Turns image records into SQLite column values and turns an ImageQuery into a parameterized WHERE
 * clause; update joins the two to change matching rows. toContentValues copies only the fields
 * that are not null. toContentValuesForColumns writes only the columns FieldSelections reports as
 * selected, and it writes nulls as explicit NULL. The static helpers hold no state, but update
 * reads the public database and table fields, so those must be set before it runs. A failure
 * inside the SQLite call reaches the caller as DataAccessException.
 */
package app.dao.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOItemImage;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import queries.ImageQuery;
import query.FieldSelections;

public final class ImageDbManager
{
  /**
   * Log tag that update checks in its finally block; the other managers in this package use the
   * same value.
   */
  public static final String TAG = "SQLITE_MANAGE" ;

  /**
   * Open database that update writes through; no constructor assigns it, so callers must set it
   * first.
   */
  public SQLiteDatabase database;
  
  /**
   * Table name handed as given to updateWithOnConflict.
   */
  public String table;

static {
  new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH) ;
}

/**
 * Builds values for a full row: a null field is left out, so the result never names that column.
 * Each key is wrapped in double quotes so the SQL built from it uses quoted identifiers.
 */
public static ContentValues toContentValues(final DAOItemImage item) {
  final ContentValues values = new ContentValues() ;
  final Object id = item.getId() ;
  if (id != null) {
                values.put("\"id\"", item.getId()) ;
            }
  final Object idItem = item.getIdItem() ;
  if (idItem != null) {
                values.put("\"idItem\"", item.getIdItem()) ;
            }
  final Object imageUrl = item.getImageUrl() ;
  if (imageUrl != null) {
                values.put("\"imageUrl\"", item.getImageUrl()) ;
            }
  final Object position = item.getPosition() ;
  if (position != null) {
                values.put("\"position\"", item.getPosition()) ;
            }
  final Object clock = item.getClock() ;
  if (clock != null) {
                values.put("\"clock\"", item.getClock()) ;
            }
  final Object lastUpdate = item.getLastUpdate() ;
  if (lastUpdate != null) {
                // Integer division by 1000 drops the remainder, so a getTime() of 1,700,000,999 is
                // stored as 1,700,000.
                values.put("\"lastUpdate\"", item.getLastUpdate().getTime() / 1000L) ;
            }
  final Object live = item.getLive() ;
  if (live != null) {
                values.put("\"live\"", item.getLive()) ;
            }
  return values ;
}

/**
 * Used by update. A selected column whose field is null gets an explicit NULL, so the update
 * clears it. A column that is not selected is left out, and update leaves it unchanged.
 */
public static ContentValues toContentValuesForColumns(final DAOItemImage item) {
  final ContentValues values = new ContentValues() ;

  if (FieldSelections.isSelected("id", null)) {
    final Object id = item.getId() ;
    if (id != null) {
      values.put("\"id\"", item.getId()) ;
    }
    else
                values.putNull("\"id\"") ;
  }
  if (FieldSelections.isSelected("idItem", null)) {
    final Object idItem = item.getIdItem() ;
    if (idItem != null) {
      values.put("\"idItem\"", item.getIdItem()) ;
    }
    else
                values.putNull("\"idItem\"") ;
  }
  if (FieldSelections.isSelected("imageUrl", null)) {
    final Object imageUrl = item.getImageUrl() ;
    if (imageUrl != null) {
      values.put("\"imageUrl\"", item.getImageUrl()) ;
    }
    else
                values.putNull("\"imageUrl\"") ;
  }
  if (FieldSelections.isSelected("position", null)) {
    final Object position = item.getPosition() ;
    if (position != null) {
      values.put("\"position\"", item.getPosition()) ;
    }
    else
                values.putNull("\"position\"") ;
  }
  if (FieldSelections.isSelected("clock", null)) {
    final Object clock = item.getClock() ;
    if (clock != null) {
      values.put("\"clock\"", item.getClock()) ;
    }
    else
                values.putNull("\"clock\"") ;
  }
  if (FieldSelections.isSelected("lastUpdate", null)) {
    final Object lastUpdate = item.getLastUpdate() ;
    if (lastUpdate != null) {
      values.put("\"lastUpdate\"", item.getLastUpdate().getTime() / 1000L) ;
    }
    else
                values.putNull("\"lastUpdate\"") ;
  }
  if (FieldSelections.isSelected("live", null)) {
    final Object live = item.getLive() ;
    if (live != null) {
      values.put("\"live\"", item.getLive()) ;
    }
    else
                values.putNull("\"live\"") ;
  }
  return values ;
}

/**
 * Adds one condition for each non-null query field and joins them with AND, in a fixed order: id,
 * idItem, imageUrl, position, live, then the clock bounds. For example, id {7, 9} with live set
 * gives "id" IN (?,?) AND "live" = ?. An empty query leaves both the selection and the argument
 * list empty.
 */
public static WhereClause buildWhereClause(final ImageQuery query) {
  final List<String> args = new LinkedList<String>() ;
  String where = "" ;
  if (!query.isEmpty()) {
    boolean addAnd = false ;
    if (query.id != null) {
      addAnd = true ;
      // A non-null but empty array becomes 0=1, which no row satisfies, so no rows are updated and
      // no empty IN () is written.
      if (query.id.length == 0)
            where = "0=1" ;
          else {
        where += "\"id\" IN (" ;
        // The step expression passes the element, args, the index and 1 to o0_2.addBindArg and
        // uses its return value as the next index. The loop ends only when that value reaches the
        // array length.
        for (int i = 0 ; i < query.id.length ; i = o0_2.addBindArg(query.id[i], args, i, 1)) {
          if (i > 0)
                where += "," ;
              ;
          where += "?" ;
        }
        where += ")" ;
      }
    }
    if (query.idItem != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      if (query.idItem.length == 0)
            where += "0=1" ;
          else {
        where += "\"idItem\" IN (" ;
        for (int i = 0 ; i < query.idItem.length ; i = o0_2.addBindArg(query.idItem[i], args, i, 1)) {
          if (i > 0)
                where += "," ;
              ;
          where += "?" ;
        }
        where += ")" ;
      }
    }
    if (query.imageUrl != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      if (query.imageUrl.length == 0)
            where += "0=1" ;
          else {
        where += "\"imageUrl\" IN (" ;
        for (int i = 0 ; i < query.imageUrl.length ; i = o0_2.addBindArg(query.imageUrl[i], args, i, 1)) {
          if (i > 0)
                where += "," ;
              ;
          where += "?" ;
        }
        where += ")" ;
      }
    }
    if (query.position != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      if (query.position.length == 0)
            where += "0=1" ;
          else {
        where += "\"position\" IN (" ;
        // Positions are bound with String.valueOf and a plain i++ step, so {2, 5} gives IN (?,?)
        // with arguments "2" and "5".
        for (int i = 0 ; i < query.position.length ; i++) {
          if (i > 0)
                where += "," ;
              ;
          where += "?" ;
          args.add(String.valueOf(query.position[i])) ;
        }
        where += ")" ;
      }
    }
    if (query.live != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      where += "\"live\" = ?" ;
      BindArgs.addBooleanArg(query.live, args) ;
    }
    if (query.clockFrom != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      where += "\"clock\" > ?" ;
      args.add(String.valueOf(query.clockFrom)) ;
    }
    // clockFrom and zeroClock each add a strict lower bound on clock; when both are set, the
    // larger value decides.
    if (query.zeroClock != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      where += "\"clock\" > ?" ;
      args.add(String.valueOf(query.zeroClock)) ;
    }
    if (query.clockTo != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      where += "\"clock\" <= ?" ;
      args.add(String.valueOf(query.clockTo)) ;
    }
    if (query.clock != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      where += "\"clock\" = ?" ;
      args.add(String.valueOf(query.clock)) ;
    }
  }
  return new WhereClause(where, args, 0) ;
}

/**
 * Returns the number of rows updateWithOnConflict changed. With CONFLICT_FAIL, a constraint
 * violation stops the statement but keeps any rows it already changed. Any Throwable from the
 * call, Errors included, is rethrown wrapped in DataAccessException.
 */
public final Integer update(final ImageQuery query, final DAOItemImage item) throws DataAccessException {
System.currentTimeMillis();
Integer cursor;
  try {
    final ContentValues values = toContentValuesForColumns(item) ;
    final WhereClause whereClause = buildWhereClause(query) ;
    try {
      // The list is copied to an array in order, so the i-th argument binds to the i-th
      // placeholder.
      cursor = database.updateWithOnConflict(table, values, whereClause.selection, whereClause.args.toArray(new String[whereClause.args.size()]),  SQLiteDatabase.CONFLICT_FAIL);
    }
    catch (final Throwable e) {
      throw new DataAccessException(e) ;
    }
    return cursor ;
  }
  finally {
    if (Log.isLoggable(TAG, Log.INFO))
      System.currentTimeMillis() ;
  }
}
}
