/*
 * Writes reservation answer rows to the reservation_answer SQLite table. insert converts a whole
 * answer with toContentValues and adds one row. update converts only the selected fields with
 * toUpdateValues, builds a WHERE string and ? arguments with buildWhereClause, and changes every
 * matching row. Both run the database call inside a try that rethrows any failure as
 * DataAccessException.
 */
package app.reservation.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.BindPlaceholders;
import androidx.fragment.app.SqlStrings;

import app.search.filter.StringListFilter;
import persistence.reservation.ReservationAnswerHandler;
import query.FieldSelection;
import query.FieldSelections;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import com.torvifen.fenlevia.dal.reservation.entity.impl.DAOReservationAnswerImpl;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SqliteReservationAnswerWriter implements ReservationAnswerHandler {
   public static final String TAG = "SQLITE_MANAGE";
   public final SQLiteDatabase database;

   static {
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
   }

   public SqliteReservationAnswerWriter(SQLiteDatabase database) {
      this.database = database;
   }

   @Override
   public final void insert(DAOReservationAnswerImpl answer) throws DataAccessException {
      // the timing values are not used
      System.currentTimeMillis();

      try {
         // Conversion happens outside the inner try, so a null answer fails with an exception that
         // is not wrapped as DataAccessException.
         ContentValues values = toContentValues(answer);
         String table = "reservation_answer";

         try {
            // A row with a clashing key makes the insert fail; the stored row is not replaced.
            this.database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_FAIL);
         } catch (Throwable e) {
            throw new DataAccessException(e);
         }
      } finally {
         if(Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
            System.currentTimeMillis();
         }

      }

   }

   /**
    * Returns the number of rows changed. Fields outside the selection keep their stored values,
    * and a selected field whose value is null is written as NULL.
    */
   @Override
   public final Integer update(StringListFilter filter, DAOReservationAnswerImpl answer, FieldSelection fields) throws DataAccessException {
      // the timing values are not used
      System.currentTimeMillis();

      Integer updated;
      try {
         ContentValues values = toUpdateValues(answer, fields);
         WhereClause whereClause = buildWhereClause(filter);
         String selection = whereClause.selection;
         List<String> argList = whereClause.args;
         String[] selectionArgs = argList.toArray(new String[argList.size()]);
         String table = "reservation_answer";

         // When no field is selected the ContentValues is empty; Android's update rejects empty
         // values with an IllegalArgumentException, which surfaces here as DataAccessException.
         try {
            // Uses CONFLICT_FAIL as insert does; an empty selection string updates every row in
            // the table.
            updated = this.database.updateWithOnConflict(table, values, selection, selectionArgs, SQLiteDatabase.CONFLICT_FAIL);
         } catch (Throwable e) {
            throw new DataAccessException(e);
         }
      } finally {
         if(Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
            System.currentTimeMillis();
         }

      }

      return updated;
   }

   /**
    * Uses the same filter rules as the reader's selection builder: ids, names and codes map to id,
    * idReservation and idReservationQuestion IN lists joined with AND, and empty arrays become
    * 0=1. Here, though, column names carry no table prefix. For example, ids {"a","b"} with names
    * and codes null give an id IN list with two ? marks.
    */
   public static WhereClause buildWhereClause(StringListFilter filter) {
      List<String> args = new LinkedList();
      String where = "";
      if(filter != null && (filter.ids != null || filter.names != null || filter.codes != null)) {
         boolean alreadyAdded = false;
         if(filter.ids != null) {
            alreadyAdded = true;
            if(filter.ids.length == 0) {
               where = "0=1";
            } else {
               where = "\"id\" IN (";

               // The loop's step is the index BindPlaceholders.bind returns; the ? marks must
               // match the args list in count and order.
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
            if(alreadyAdded) {
               where = SqlStrings.append(where, " AND ");
            }

            alreadyAdded = true;
            if(filter.names.length == 0) {
               where = SqlStrings.append(where, "0=1");
            } else {
               where = SqlStrings.append(where, "\"idReservation\" IN (");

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
            if(alreadyAdded) {
               where = SqlStrings.append(where, " AND ");
            }

            if(filter.codes.length == 0) {
               where = SqlStrings.append(where, "0=1");
            } else {
               where = SqlStrings.append(where, "\"idReservationQuestion\" IN (");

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
    * Puts only the fields the selection includes, keyed by quoted column names. A selected null
    * becomes an explicit NULL, so the update clears that column. Selecting id lets an update
    * change the key itself, subject to CONFLICT_FAIL.
    */
   public static ContentValues toUpdateValues(DAOReservationAnswerImpl answer, FieldSelection fields) {
      ContentValues values = new ContentValues();
      if(FieldSelections.includes("id", fields)) {
         if(answer.id != null) {
            values.put("\"id\"", answer.id);
         } else {
            values.putNull("\"id\"");
         }
      }

      if(FieldSelections.includes("idReservation", fields)) {
         if(answer.idReservation != null) {
            values.put("\"idReservation\"", answer.idReservation);
         } else {
            values.putNull("\"idReservation\"");
         }
      }

      if(FieldSelections.includes("idReservationQuestion", fields)) {
         if(answer.idReservationQuestion != null) {
            values.put("\"idReservationQuestion\"", answer.idReservationQuestion);
         } else {
            values.putNull("\"idReservationQuestion\"");
         }
      }

      if(FieldSelections.includes("response", fields)) {
         if(answer.response != null) {
            values.put("\"response\"", answer.response);
         } else {
            values.putNull("\"response\"");
         }
      }

      return values;
   }

   /**
    * Unlike toUpdateValues, this leaves null fields out entirely, so the insert does not name
    * those columns and SQLite fills them with the column defaults.
    */
   public static ContentValues toContentValues(DAOReservationAnswerImpl answer) {
      ContentValues values = new ContentValues();
      if(answer.id != null) {
         values.put("\"id\"", answer.id);
      }

      if(answer.idReservation != null) {
         values.put("\"idReservation\"", answer.idReservation);
      }

      if(answer.idReservationQuestion != null) {
         values.put("\"idReservationQuestion\"", answer.idReservationQuestion);
      }

      if(answer.response != null) {
         values.put("\"response\"", answer.response);
      }

      return values;
   }
}
