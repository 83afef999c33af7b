/*
 * Converts item-tag records to SQLite column values and a TagQuery into a parameterized WHERE
 * clause; update applies the selected columns to every row the clause matches. Null fields are
 * dropped by toContentValues but become explicit NULL in the selective variant that update uses.
 * The public database and table fields are shared state update reads, so they must be assigned
 * before the first call. SQLite failures surface as DataAccessException.
 */
package app.dao.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOItemTag;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import ne.TagQuery;
import query.FieldSelections;

public final class TagDbManager
{
  /**
   * Tag consulted by Log.isLoggable in update.
   */
  public static final String TAG = "SQLITE_MANAGE" ;

  /**
   * Database handle update writes through; callers assign it.
   */
  public SQLiteDatabase database;
  
  /**
   * Table update writes to.
   */
  public String table;

static {
  new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH) ;
}

/**
 * Only non-null fields become quoted-column entries; a missing idTag, for example, simply leaves
 * that key out.
 */
public static ContentValues toContentValues(final DAOItemTag item) {
  final ContentValues values = new ContentValues() ;
  final Object id = item.getId() ;
  if (id != null) {
                values.put("\"id\"", item.getId()) ;
            }
  final Object idItem = item.getIdItem() ;
  if (idItem != null) {
                values.put("\"idItem\"", item.getIdItem()) ;
            }
  final Object idTag = item.getIdTag() ;
  if (idTag != null) {
                values.put("\"idTag\"", item.getIdTag()) ;
            }
  final Object clock = item.getClock() ;
  if (clock != null) {
                values.put("\"clock\"", item.getClock()) ;
            }
  final Object lastUpdate = item.getLastUpdate() ;
  if (lastUpdate != null) {
                // Divides by 1000 and discards the remainder: 999 becomes 0 and 12,345 becomes 12.
                values.put("\"lastUpdate\"", item.getLastUpdate().getTime() / 1000L) ;
            }
  final Object live = item.getLive() ;
  if (live != null) {
                values.put("\"live\"", item.getLive()) ;
            }
  return values ;
}

/**
 * A column appears only when isSelected accepts its name; a selected column with a null field is
 * written as NULL, so update clears it.
 */
public static ContentValues toContentValuesForColumns(final DAOItemTag item) {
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
  if (FieldSelections.isSelected("idTag", null)) {
    final Object idTag = item.getIdTag() ;
    if (idTag != null) {
      values.put("\"idTag\"", item.getIdTag()) ;
    }
    else
                values.putNull("\"idTag\"") ;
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
 * Builds id, idItem and idTag IN lists, then live, then the clock bounds, joined with AND; tags
 * have no position filter. Example: tagIds {3} with clockAtMost 50 gives "idTag" IN (?) AND
 * "clock" <= ?.
 */
public static WhereClause buildWhereClause(final TagQuery query) {
  final List<String> args = new LinkedList<String>() ;
  String where = "" ;
  if (!query.isEmpty()) {
    boolean addAnd = false ;
    if (query.ids != null) {
      addAnd = true ;
      // An empty array becomes the never-true 0=1, so such a query updates no rows.
      if (query.ids.length == 0)
            where = "0=1" ;
          else {
        where += "\"id\" IN (" ;
        for (int i = 0 ; i < query.ids.length ; i = o0_2.addBindArg(query.ids[i], args, i, 1)) {
          if (i > 0)
                where += "," ;
              ;
          where += "?" ;
        }
        where += ")" ;
      }
    }
    if (query.itemIds != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      if (query.itemIds.length == 0)
            where += "0=1" ;
          else {
        where += "\"idItem\" IN (" ;
        for (int i = 0 ; i < query.itemIds.length ; i = o0_2.addBindArg(query.itemIds[i], args, i, 1)) {
          if (i > 0)
                where += "," ;
              ;
          where += "?" ;
        }
        where += ")" ;
      }
    }
    if (query.tagIds != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      if (query.tagIds.length == 0)
            where += "0=1" ;
          else {
        where += "\"idTag\" IN (" ;
        // The next index is o0_2.addBindArg's return for this element, the list, the index and 1;
        // the loop stops once that return reaches tagIds.length.
        for (int i = 0 ; i < query.tagIds.length ; i = o0_2.addBindArg(query.tagIds[i], args, i, 1)) {
          if (i > 0)
                where += "," ;
              ;
          where += "?" ;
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
    if (query.clockGreaterThan != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      where += "\"clock\" > ?" ;
      args.add(String.valueOf(query.clockGreaterThan)) ;
    }
    // Another strict lower bound next to clockGreaterThan; both apply, so the larger value wins.
    if (query.changedSinceClock != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      where += "\"clock\" > ?" ;
      args.add(String.valueOf(query.changedSinceClock)) ;
    }
    if (query.clockAtMost != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      where += "\"clock\" <= ?" ;
      args.add(String.valueOf(query.clockAtMost)) ;
    }
    // An exact match that still ANDs with any bounds above; clockEquals 5 with clockAtMost 4
    // matches no row.
    if (query.clockEquals != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      where += "\"clock\" = ?" ;
      args.add(String.valueOf(query.clockEquals)) ;
    }
  }
  return new WhereClause(where, args, 0) ;
}

/**
 * Returns how many rows updateWithOnConflict changed. Under CONFLICT_FAIL, rows changed before a
 * constraint violation stay changed. Any Throwable from the call is rethrown as
 * DataAccessException.
 */
public final Integer update(final TagQuery query, final DAOItemTag item) throws DataAccessException {
System.currentTimeMillis();
Integer cursor;
  try {
    final ContentValues values = toContentValuesForColumns(item) ;
    final WhereClause whereClause = buildWhereClause(query) ;
    try {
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
