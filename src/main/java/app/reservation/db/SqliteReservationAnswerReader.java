/*
 * Reads reservation answer rows from SQLite and turns each into a DAOReservationAnswerImpl.
 * retrieve gets the column list from buildColumns, a WHERE string with its ? arguments from
 * buildSelection and the ORDER BY text from buildOrderBy. It then runs one query and copies rows
 * through readAnswer into a PagedResult built from the row count and the list. The same field
 * selection drives both buildColumns and readAnswer, so a column is read from the cursor only when
 * it was also queried.
 */
package app.reservation.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.BindPlaceholders;
import androidx.appcompat.widget.ConditionBuilder;
import androidx.fragment.app.SqlStrings;

import android.support.v4.media.StringBuilders;

import app.search.filter.StringListFilter;
import paging.PagedResult;
import persistence.reservation.ReservationAnswerQuery;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import com.torvifen.fenlevia.dal.reservation.entity.impl.DAOReservationAnswerImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SqliteReservationAnswerReader implements ReservationAnswerQuery {
   public static final String TAG = "SQLITE_RETRIEVE";
   public SQLiteDatabase database;
   public String tableName;

   static {
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
   }

   public SqliteReservationAnswerReader(SQLiteDatabase database) {
      this.database = database;
      this.tableName = "reservation_answer";
   }

   @Override
   public final PagedResult retrieve(FieldSelection fields, SortOrder order, StringListFilter filter) throws DataAccessException {
      // the timing values are not used
      System.currentTimeMillis();

      int index = 0;
      Cursor cursor = null;
      PagedResult answers;

      try {
         Integer offset = 0;
         String[] columns = this.buildColumns(fields);
         WhereClause whereClause = this.buildSelection(filter);
         String selection = whereClause.selection;
         List<String> argList = whereClause.args;
         String[] selectionArgs = argList.toArray(new String[argList.size()]);
         String orderBy = this.buildOrderBy(order);
         String table = this.tableName;
         if(Log.isLoggable("SQLITE_RETRIEVE", Log.DEBUG)) {
            String.format("columns: %s", new Object[]{Arrays.toString(columns)});
            String.format("where: %s", new Object[]{selection});
            String.format("orderBy: %s", new Object[]{orderBy});
         }

         // The query runs outside the inner try, so its failures leave as thrown, not as
         // DataAccessException, and the finally block still runs.
         cursor = this.database.query(table, columns, selection, selectionArgs, null, null, orderBy);
         int count = cursor.getCount();
         // On an empty result isAfterLast is true at once, so the loop never runs and the result
         // gets count 0 and an empty list.
         cursor.moveToFirst();
         // offset is fixed at 0 and limit equals the row count, so the loop keeps every row the
         // query returns; with 3 matches, index runs 0, 1, 2 and each row is added.
         Integer limit = count;
         List<DAOReservationAnswerImpl> results = new ArrayList(limit.intValue());

         try {
            while(!cursor.isAfterLast() && results.size() < limit.intValue()) {
               if(index >= offset.intValue()) {
                  results.add(readAnswer(cursor, fields));
               }

               ++index;
               cursor.moveToNext();
            }

            cursor.close();
            answers = new PagedResult(Integer.valueOf(count), results);
         } catch (Throwable e) {
            throw new DataAccessException(e);
         }
      } finally {
         // Runs on every path, so the cursor is released even when the query or row reading
         // throws.
         if(cursor != null) {
            cursor.close();
         }

         if(Log.isLoggable("SQLITE_RETRIEVE", Log.INFO)) {
            System.currentTimeMillis();
         }

      }

      return answers;
   }

   /**
    * Builds one answer from the cursor's current row without moving the cursor. id is always read.
    * Each other field is read only when FieldSelections.includes accepts it and the value is not
    * SQL NULL; otherwise it stays null. The selection check comes first, so columns that
    * buildColumns left out of the query are never looked up.
    */
   public static DAOReservationAnswerImpl readAnswer(Cursor cursor, FieldSelection fields) {
      String id = !cursor.isNull(cursor.getColumnIndex("id"))?cursor.getString(cursor.getColumnIndex("id")):null;
      String idReservation = FieldSelections.includes("idReservation", fields) && !cursor.isNull(cursor.getColumnIndex("idReservation"))?cursor.getString(cursor.getColumnIndex("idReservation")):null;
      String idReservationQuestion = FieldSelections.includes("idReservationQuestion", fields) && !cursor.isNull(cursor.getColumnIndex("idReservationQuestion"))?cursor.getString(cursor.getColumnIndex("idReservationQuestion")):null;
      String response = FieldSelections.includes("response", fields) && !cursor.isNull(cursor.getColumnIndex("response"))?cursor.getString(cursor.getColumnIndex("response")):null;
      DAOReservationAnswerImpl answer = new DAOReservationAnswerImpl(0);
      answer.id = id;
      answer.idReservation = idReservation;
      answer.idReservationQuestion = idReservationQuestion;
      answer.response = response;
      return answer;
   }

   /**
    * Puts id first and always, then idReservation, idReservationQuestion and response, in that
    * fixed order, when selected. For example, a selection holding only response gives two entries,
    * one for id and one for response, each built from tableName and a quoted column name.
    */
   public final String[] buildColumns(FieldSelection fields) {
      List<String> columns = new LinkedList();
      StringBuilder columnName = new StringBuilder();
      BindPlaceholders.addColumn(columnName, this.tableName, ".\"id\"", columns);
      if(FieldSelections.includes("idReservation", fields)) {
         SqlStrings.addJoined(this.tableName, ".\"idReservation\"", columns);
      }

      if(FieldSelections.includes("idReservationQuestion", fields)) {
         SqlStrings.addJoined(this.tableName, ".\"idReservationQuestion\"", columns);
      }

      if(FieldSelections.includes("response", fields)) {
         SqlStrings.addJoined(this.tableName, ".\"response\"", columns);
      }

      return columns.toArray(new String[columns.size()]);
   }

   /**
    * Joins the sort keys with ", " in the order the map's keySet yields them, qualifying each with
    * tableName. A key whose value is the Integer -1 sorts descending; any other value, including a
    * Long -1, leaves it ascending. A null or empty order returns an empty string.
    */
   public final String buildOrderBy(SortOrder order) {
      String orderByStatement = "";
      if(order != null && order.size() > 0) {
         boolean firstElement = true;

         for(String orderByKey : order.keySet()) {
            if(!firstElement) {
               orderByStatement = SqlStrings.append(orderByStatement, ", ");
            }

            orderByStatement = StringBuilders.appendAll(SqlStrings.copy(orderByStatement), this.tableName, ".\"", orderByKey, "\"");
            if (order.get(orderByKey) instanceof Integer && order.get(orderByKey).equals(-1)) {
               orderByStatement = SqlStrings.append(orderByStatement, " DESC");
            }

            firstElement = false;
         }
      }

      return orderByStatement;
   }

   /**
    * Maps ids to the id column, names to idReservation and codes to idReservationQuestion, each as
    * an IN list with one ? per value, joined with AND. A null array adds nothing. A null filter,
    * or one with all three arrays null, gives an empty string and no arguments.
    */
   public final WhereClause buildSelection(StringListFilter filter) {
      List<String> args = new LinkedList();
      String where = "";
      if(filter != null && (filter.ids != null || filter.names != null || filter.codes != null)) {
         boolean anded = false;
         if(filter.ids != null) {
            anded = true;
            // An empty but non-null array becomes 0=1, which matches no row, so the whole AND
            // chain matches nothing.
            if(filter.ids.length == 0) {
               where = "0=1";
            } else {
               where = StringBuilders.concat("", this.tableName, ".\"id\" IN (");

               // The loop's step is the index returned by BindPlaceholders.bind, which receives
               // each value, the shared args list and the current index; the ? marks written here
               // must match args in count and order.
               for(int i = 0; i < filter.ids.length; i = BindPlaceholders.bind(filter.ids[i], args, i, 1)) {
                  if(i > 0) {
                     where = SqlStrings.append(where, ",");
                  }

                  where = SqlStrings.append(where, "?");
               }

               where = SqlStrings.append(where, ")");
            }
         }

         if(filter.names != null) {
            if(anded) {
               where = SqlStrings.append(where, " AND ");
            }

            anded = true;
            if(filter.names.length == 0) {
               where = SqlStrings.append(where, "0=1");
            } else {
               where = ConditionBuilder.appendCondition(where, this.tableName, ".\"idReservation\" IN (");

               for(int i = 0; i < filter.names.length; i = BindPlaceholders.bind(filter.names[i], args, i, 1)) {
                  if(i > 0) {
                     where = SqlStrings.append(where, ",");
                  }

                  where = SqlStrings.append(where, "?");
               }

               where = SqlStrings.append(where, ")");
            }
         }

         if(filter.codes != null) {
            if(anded) {
               where = SqlStrings.append(where, " AND ");
            }

            if(filter.codes.length == 0) {
               where = SqlStrings.append(where, "0=1");
            } else {
               where = ConditionBuilder.appendCondition(where, this.tableName, ".\"idReservationQuestion\" IN (");

               for(int i = 0; i < filter.codes.length; i = BindPlaceholders.bind(filter.codes[i], args, i, 1)) {
                  if(i > 0) {
                     where = SqlStrings.append(where, ",");
                  }

                  where = SqlStrings.append(where, "?");
               }

               where = SqlStrings.append(where, ")");
            }
         }
      }

      return new WhereClause(where, args, 0);
   }

   /**
    * Leaves database and tableName null; both public fields must be assigned before retrieve is
    * called.
    */
   public SqliteReservationAnswerReader() {}
}
