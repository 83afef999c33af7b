/*
 * Maps item-connection records to SQLite column values and a ConnectionQuery to a parameterized
 * WHERE clause; update combines the two to rewrite matching rows. The two conversion methods treat
 * nulls differently: the plain one omits null fields, and the column-selective one sends them as
 * explicit NULL. update always uses the selective one, so only the columns FieldSelections accepts
 * are touched. The static helpers keep no state; update needs the public database and table fields
 * assigned beforehand and reports any SQLite failure as DataAccessException.
 */
package app.dao.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.schedaprodotto.entity.DAOItemConnection;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import ne.ConnectionQuery;
import query.FieldSelections;

public final class ItemConnectionDbManager
{
  /**
   * Log tag checked only in update's finally block.
   */
  public static final String TAG = "SQLITE_MANAGE" ;

  /**
   * Must be set before update is called; nothing in this class assigns it.
   */
  public SQLiteDatabase database;
  
  /**
   * Target table for update, passed unchanged to SQLite.
   */
  public String table;

static {
  new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH) ;
}

/**
 * Null fields are skipped, so an absent idConnectedItem or connectionType does not appear among
 * the values at all. Keys carry literal double quotes so the generated SQL names the columns as
 * quoted identifiers.
 */
public static ContentValues toContentValues(final DAOItemConnection item) {
  final ContentValues values = new ContentValues() ;
  final Object id = item.getId() ;
  if (id != null) {
                values.put("\"id\"", item.getId()) ;
            }
  final Object idItem = item.getIdItem() ;
  if (idItem != null) {
                values.put("\"idItem\"", item.getIdItem()) ;
            }
  final Object idConnectedItem = item.getIdConnectedItem() ;
  if (idConnectedItem != null) {
                values.put("\"idConnectedItem\"", item.getIdConnectedItem()) ;
            }
  final Object connectionType = item.getConnectionType() ;
  if (connectionType != null) {
                values.put("\"connectionType\"", item.getConnectionType()) ;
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
                // Truncating division by 1000: a getTime() of 2,000,500 becomes 2,000.
                values.put("\"lastUpdate\"", item.getLastUpdate().getTime() / 1000L) ;
            }
  final Object live = item.getLive() ;
  if (live != null) {
                values.put("\"live\"", item.getLive()) ;
            }
  return values ;
}

/**
 * Each column is included only if FieldSelections.isSelected accepts its name, with null as the
 * second argument. Once a column is included, a null field becomes putNull, so an update sets the
 * column to NULL instead of skipping it.
 */
public static ContentValues toContentValuesForColumns(final DAOItemConnection item) {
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
  if (FieldSelections.isSelected("idConnectedItem", null)) {
    final Object idConnectedItem = item.getIdConnectedItem() ;
    if (idConnectedItem != null) {
      values.put("\"idConnectedItem\"", item.getIdConnectedItem()) ;
    }
    else
                values.putNull("\"idConnectedItem\"") ;
  }
  if (FieldSelections.isSelected("connectionType", null)) {
    final Object connectionType = item.getConnectionType() ;
    if (connectionType != null) {
      values.put("\"connectionType\"", item.getConnectionType()) ;
    }
    else
                values.putNull("\"connectionType\"") ;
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
 * Each non-null filter adds one condition and the first one sets addAnd, so every later condition
 * is prefixed with AND. Placeholders follow the fixed order ids, idItems, idConnectedItems,
 * connectionTypes, positions, live, then the clock filters. Example: idItems {4} and
 * connectionTypes {a, b} give "idItem" IN (?) AND "connectionType" IN (?,?).
 */
public static WhereClause buildWhereClause(final ConnectionQuery query) {
  final List<String> args = new LinkedList<String>() ;
  String where = "" ;
  if (!query.isEmpty()) {
    boolean addAnd = false ;
    if (query.ids != null) {
      addAnd = true ;
      // An empty ids array gives 0=1, which matches nothing. Plain assignment is enough here
      // because where is still empty at this point.
      if (query.ids.length == 0)
            where = "0=1" ;
          else {
        where += "\"id\" IN (" ;
        // The loop index advances to whatever o0_2.addBindArg returns for the current element, the
        // list, the index and 1, so termination depends on that return eventually reaching
        // ids.length.
        for (int i = 0 ; i < query.ids.length ; i = o0_2.addBindArg(query.ids[i], args, i, 1)) {
          if (i > 0)
                where += "," ;
              ;
          where += "?" ;
        }
        where += ")" ;
      }
    }
    if (query.idItems != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      if (query.idItems.length == 0)
            where += "0=1" ;
          else {
        where += "\"idItem\" IN (" ;
        for (int i = 0 ; i < query.idItems.length ; i = o0_2.addBindArg(query.idItems[i], args, i, 1)) {
          if (i > 0)
                where += "," ;
              ;
          where += "?" ;
        }
        where += ")" ;
      }
    }
    if (query.idConnectedItems != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      if (query.idConnectedItems.length == 0)
            where += "0=1" ;
          else {
        where += "\"idConnectedItem\" IN (" ;
        // Same empty-array and step rules as the id filters, applied to the idConnectedItem
        // column.
        for (int i = 0 ; i < query.idConnectedItems.length ; i = o0_2.addBindArg(query.idConnectedItems[i], args, i, 1)) {
          if (i > 0)
                where += "," ;
              ;
          where += "?" ;
        }
        where += ")" ;
      }
    }
    if (query.connectionTypes != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      if (query.connectionTypes.length == 0)
            where += "0=1" ;
          else {
        where += "\"connectionType\" IN (" ;
        for (int i = 0 ; i < query.connectionTypes.length ; i = o0_2.addBindArg(query.connectionTypes[i], args, i, 1)) {
          if (i > 0)
                where += "," ;
              ;
          where += "?" ;
        }
        where += ")" ;
      }
    }
    if (query.positions != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      if (query.positions.length == 0)
            where += "0=1" ;
          else {
        where += "\"position\" IN (" ;
        // Unlike the other list filters, each position is bound through String.valueOf with a
        // plain increment; {0, 3} binds "0" and "3".
        for (int i = 0 ; i < query.positions.length ; i++) {
          if (i > 0)
                where += "," ;
              ;
          where += "?" ;
          args.add(String.valueOf(query.positions[i])) ;
        }
        where += ")" ;
      }
    }
    // The argument appended for live comes from BindArgs.addBooleanArg, not from String.valueOf.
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
    // sinceClock adds a second strict lower bound, independent of clockGreaterThan; with both set,
    // rows must exceed the larger of the two.
    if (query.sinceClock != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      where += "\"clock\" > ?" ;
      args.add(String.valueOf(query.sinceClock)) ;
    }
    // Combined with a lower bound this gives a half-open range: clockGreaterThan 10 and
    // clockAtMost 20 keep clock in (10, 20].
    if (query.clockAtMost != null) {
      if (addAnd)
            where += " AND " ;
      addAnd = true ;
      where += "\"clock\" <= ?" ;
      args.add(String.valueOf(query.clockAtMost)) ;
    }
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
 * Returns the changed-row count from updateWithOnConflict. CONFLICT_FAIL aborts at the first
 * constraint violation without undoing rows already changed. Every Throwable, including Errors, is
 * wrapped in DataAccessException.
 */
public final Integer update(final ConnectionQuery query, final DAOItemConnection item) throws DataAccessException {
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
