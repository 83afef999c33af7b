/*
 * Reads order-lock rows from one SQLite table into DAOOrderLockImpl objects for the API_OrderLock
 * interface. queryLocks drives the flow: buildColumns turns the FieldSelection into
 * table-qualified columns, buildWhere turns the LockFilter into a parameterized selection with
 * bound values, and buildOrderBy turns the SortOrder into an ORDER BY string; it then runs the
 * query and maps each cursor row through readOrderLock. The database and tableName fields are
 * shared by every builder and must be set before any query. The same FieldSelection must reach
 * both buildColumns and readOrderLock, since the reader looks columns up by the names the builder
 * selects.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.risto.entity.enumeration.LockOperation;
import com.torvifen.fenlevia.dal.risto.entity.enumeration.LockState;
import com.torvifen.fenlevia.dal.risto.entity.enumeration.LockType;
import com.torvifen.fenlevia.dal.risto.entity.impl.DAOOrderLockImpl;

import app.api.API_OrderLock;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.filter.LockFilter;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import paging.PagedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class OrderLockSqliteRetriever implements API_OrderLock {
   public static final String TAG = "SQLITE_RETRIEVE";
   /**
    * Handle every query runs against; must be set before queryLocks is called.
    */
   public SQLiteDatabase database;
   /**
    * Prefix for every column, condition and sort key, so it must name the queried table.
    */
   public String tableName;

   static {
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
   }

   /**
    * Each selected field becomes a quoted column qualified by tableName, in this fixed order
    * whatever the selection's order; unselected fields are left out, so an empty selection yields
    * an empty array.
    */
   public final String[] buildColumns(FieldSelection fieldSelection) {
      List<String> fieldList = new LinkedList();
      if (FieldSelections.contains("id", fieldSelection)) {
         fieldList.add(this.tableName + ".\"id\"");
      }
      if (FieldSelections.contains("idUser", fieldSelection)) {
         fieldList.add(this.tableName + ".\"idUser\"");
      }
      if (FieldSelections.contains("idDevice", fieldSelection)) {
         fieldList.add(this.tableName + ".\"idDevice\"");
      }
      if (FieldSelections.contains("deviceDesc", fieldSelection)) {
         fieldList.add(this.tableName + ".\"deviceDesc\"");
      }
      if (FieldSelections.contains("ownerIdDevice", fieldSelection)) {
         fieldList.add(this.tableName + ".\"ownerIdDevice\"");
      }
      if (FieldSelections.contains("lockType", fieldSelection)) {
         // The stored column is type, aliased to lockType so readOrderLock finds it under the
         // field name.
         fieldList.add(this.tableName + ".\"type\" AS \"lockType\"");
      }
      if (FieldSelections.contains("operation", fieldSelection)) {
         fieldList.add(this.tableName + ".\"operation\"");
      }
      if (FieldSelections.contains("state", fieldSelection)) {
         fieldList.add(this.tableName + ".\"state\"");
      }
      if (FieldSelections.contains("lockTime", fieldSelection)) {
         fieldList.add(this.tableName + ".\"lockTime\"");
      }
      if (FieldSelections.contains("idRoom", fieldSelection)) {
         fieldList.add(this.tableName + ".\"idRoom\"");
      }
      return fieldList.toArray(new String[fieldList.size()]);
   }

   /**
    * Joins each sort key as a quoted, table-qualified column, separated by commas; only the
    * Integer value -1 adds DESC, and any other value sorts ascending. For keys id mapped to 1 then
    * lockTime mapped to -1 the result is T."id", T."lockTime" DESC. A null or empty order returns
    * an empty string.
    */
   public final String buildOrderBy(SortOrder sortOrder) {
      String query = "";
      if (sortOrder != null && sortOrder.size() > 0) {
         boolean first = true;

         for(String fieldName : sortOrder.keySet()) {
            if (!first) {
               query = query + ", ";
            }

            query = query + this.tableName + ".\"" + fieldName + "\"";
            if (sortOrder.get(fieldName) instanceof Integer && sortOrder.get(fieldName).equals(-1)) {
               query = query + " DESC";
            }

            first = false;
         }
      }

      return query;
   }

   /**
    * Builds an AND-joined selection from up to three filter parts, each with ? placeholders whose
    * values go into args in the same order. Example: ids {"a","b"} with idDevice 7 gives T."id" IN
    * (?,?) AND T."idDevice" = ? with args a, b, "7". A null filter, or one whose three parts are
    * all null, gives an empty selection and no args.
    */
   public final WhereClause buildWhere(LockFilter itemFilter) {
      List<Object> args = new LinkedList();
      String where = "";
      if (itemFilter != null && (itemFilter.ids != null || itemFilter.idDevice != null || itemFilter.types != null)) {
         // false once a condition has been written and the next one needs " AND "
         boolean allowAdd = true;
         String tablePrefix = this.tableName;
         if (itemFilter.ids != null) {
            if (itemFilter.ids.length == 0) {
               // an empty id list matches no rows
               where = "0=1";
            } else {
               where = "" + tablePrefix + ".\"id\" IN (";

               for(int i = 0; i < itemFilter.ids.length; ++i) {
                  if (i > 0) {
                     where = where + ",";
                  }

                  where = where + "?";
                  args.add(itemFilter.ids[i]);
               }

               where = where + ")";
            }

            // Set after either branch, so a later condition is still joined with AND after 0=1.
            allowAdd = false;
         }

         if (itemFilter.idDevice != null) {
            if (!allowAdd) {
               where = where + " AND ";
            }

            where = where + tablePrefix + ".\"idDevice\" = ?";
            // The device id is bound in its string form.
            args.add(String.valueOf(itemFilter.idDevice));
            allowAdd = false;
         }

         if (itemFilter.types != null) {
            if (!allowAdd) {
               where = where + " AND ";
            }

            // An empty types array also forces no rows, and still gets its AND prefix after an
            // earlier condition.
            if (itemFilter.types.length == 0) {
               where = where + "0=1";
            } else {
               where = where + tablePrefix + ".\"type\" IN (";

               for(int i = 0; i < itemFilter.types.length; ++i) {
                  if (i > 0) {
                     where = where + ",";
                  }

                  where = where + "?";
                  args.add(itemFilter.types[i]);
               }

               where = where + ")";
            }
         }
      }

      return new WhereClause(where, args, 0);
   }

   /**
    * Builds one entity from the cursor's current row; a field stays null when it is unselected or
    * its column is NULL. Enum columns go through valueOf, which throws IllegalArgumentException on
    * a name the enum lacks.
    */
   public static DAOOrderLockImpl readOrderLock(Cursor cursor, FieldSelection selectedFields) {
      String id = null;
      if (FieldSelections.contains("id", selectedFields) && !cursor.isNull(cursor.getColumnIndex("id"))) {
         id = cursor.getString(cursor.getColumnIndex("id"));
      }

      String idUser = null;
      if (FieldSelections.contains("idUser", selectedFields) && !cursor.isNull(cursor.getColumnIndex("idUser"))) {
         idUser = cursor.getString(cursor.getColumnIndex("idUser"));
      }

      String idDevice = null;
      if (FieldSelections.contains("idDevice", selectedFields) && !cursor.isNull(cursor.getColumnIndex("idDevice"))) {
         idDevice = cursor.getString(cursor.getColumnIndex("idDevice"));
      }

      String deviceDesc = null;
      if (FieldSelections.contains("deviceDesc", selectedFields) && !cursor.isNull(cursor.getColumnIndex("deviceDesc"))) {
         deviceDesc = cursor.getString(cursor.getColumnIndex("deviceDesc"));
      }

      String ownerIdDevice = null;
      if (FieldSelections.contains("ownerIdDevice", selectedFields) && !cursor.isNull(cursor.getColumnIndex("ownerIdDevice"))) {
         ownerIdDevice = cursor.getString(cursor.getColumnIndex("ownerIdDevice"));
      }

      LockType lockType = null;
      if (FieldSelections.contains("lockType", selectedFields) && !cursor.isNull(cursor.getColumnIndex("lockType"))) {
         lockType = LockType.valueOf(cursor.getString(cursor.getColumnIndex("lockType")));
      }

      LockOperation operation = null;
      if (FieldSelections.contains("operation", selectedFields) && !cursor.isNull(cursor.getColumnIndex("operation"))) {
         operation = LockOperation.valueOf(cursor.getString(cursor.getColumnIndex("operation")));
      }

      LockState state = null;
      if (FieldSelections.contains("state", selectedFields) && !cursor.isNull(cursor.getColumnIndex("state"))) {
         state = LockState.valueOf(cursor.getString(cursor.getColumnIndex("state")));
      }

      Date lockTime = null;
      if (FieldSelections.contains("lockTime", selectedFields) && !cursor.isNull(cursor.getColumnIndex("lockTime"))) {
         // The column holds seconds; multiplying by 1000 gives the milliseconds Date expects, so
         // 90 becomes 90000.
         long timestamp = cursor.getLong(cursor.getColumnIndex("lockTime")) * 1000L;
         lockTime = new Date(timestamp);
      }

      String idRoom = null;
      if (FieldSelections.contains("idRoom", selectedFields) && !cursor.isNull(cursor.getColumnIndex("idRoom"))) {
         idRoom = cursor.getString(cursor.getColumnIndex("idRoom"));
      }

      DAOOrderLockImpl item = new DAOOrderLockImpl();
      item.id = id;
      item.idUser = idUser;
      item.idDevice = idDevice;
      item.deviceDesc = deviceDesc;
      item.ownerIdDevice = ownerIdDevice;
      item.lockType = lockType;
      item.operation = operation;
      item.state = state;
      item.lockTime = lockTime;
      item.idRoom = idRoom;
      return item;
   }

   /**
    * Runs the query and returns the total row count together with the mapped entities. A failure
    * while reading rows, including an unknown enum name, is rethrown as DataAccessException.
    */
   public final PagedResult queryLocks(FieldSelection fieldSelection, SortOrder sortOrder, LockFilter itemFilter) throws DataAccessException {
      Cursor cursor = null;
      long methodStartTimeMillis = System.currentTimeMillis();
      long methodStopTimeMillis;

      try {
         Integer pageSize = 0;
         String[] columns = this.buildColumns(fieldSelection);
         WhereClause filterClause = this.buildWhere(itemFilter);
         String where = filterClause.selection;
         List args = filterClause.args;
         // Bound values must be an array parallel to the ? placeholders in where.
         String[] values = (String[])args.toArray(new String[args.size()]);
         String orderBy = this.buildOrderBy(sortOrder);
         String table = this.tableName;
         if (Log.isLoggable("SQLITE_RETRIEVE", Log.DEBUG)) {
            String.format("columns: %s", Arrays.toString(columns));
            String.format("where: %s", where);
            String.format("orderBy: %s", orderBy);
         }

         cursor = this.database.query(table, columns, where, values, null, null, orderBy);
         // resultSize counts every matching row and also caps the list, so all rows are mapped.
         int resultSize = cursor.getCount();
         int maxResults = resultSize;
         // On an empty result the cursor is already after the last row, so the loop ends at once
         // and an empty list is returned.
         cursor.moveToFirst();
         List<DAOOrderLockImpl> entList = new ArrayList(maxResults);
         int currRecord = 0;

         try {
            while(true) {
               if (!cursor.isAfterLast()) {
                  if (entList.size() < maxResults) {
                     // With pageSize at 0 this branch never runs, so no leading rows are skipped.
                     if (currRecord < pageSize) {
                        ++currRecord;
                        cursor.moveToNext();
                        continue;
                     }

                     DAOOrderLockImpl lock = readOrderLock(cursor, fieldSelection);
                     entList.add(lock);
                     ++currRecord;
                     cursor.moveToNext();
                     continue;
                  }
               }

               cursor.close();
               // The total passed here is the full cursor count, which equals the list size.
               return new PagedResult(Integer.valueOf(resultSize), entList);
            }
         } catch (Throwable e) {
            throw new DataAccessException(e);
         }
      } finally {
         // Closes the cursor on every exit path, including an exception from the query or the row
         // loop.
         if (cursor != null) {
            cursor.close();
         }

         if (Log.isLoggable("SQLITE_RETRIEVE", Log.INFO)) {
            methodStopTimeMillis = System.currentTimeMillis();
         }

      }
   }
}
