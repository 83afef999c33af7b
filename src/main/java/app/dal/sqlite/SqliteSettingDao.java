/*
 * Reads rows of the SQLite "settings" table as DAOSettingImpl objects behind SettingRepository.
 * retrieve builds the column list, the WHERE text with its bind arguments, and the ORDER BY text
 * from the field selection, filter and sort order. It then runs one query, skips rows up to start,
 * and reads at most limit rows, returning them with the total count of matching rows.
 * cursorToSetting maps a single row and reads only the selected, non-null columns. The only state
 * held is the database handle passed at construction.
 */
package app.dal.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.app.dal.settings.entity.impl.DAOSettingImpl;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.filter.SettingFilter2;
import paging.PagedResult;
import repository.SettingRepository;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SqliteSettingDao implements SettingRepository {

   // The date format created here is not retained.
   static {
      new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
   }

   /**
    * The Log.isLoggable calls in retrieve pass this same string literally.
    */
   public static final String TAG = "SQLITE_RETRIEVE";

   public final SQLiteDatabase database;

   public SqliteSettingDao(SQLiteDatabase database) {
      this.database = database;
   }

   /**
    * Reads the row the cursor points at. id is always read; every other field is set only when it
    * is selected and non-null in that row, and is null otherwise. The cursor needs a column for
    * each selected field, which columns(fields) provides for the same selection. Integer flags
    * become true when non-zero, and lastUpdate is read with factor 1000, the same factor where
    * uses for timestamp filters.
    */
   public static DAOSettingImpl cursorToSetting(Cursor cursor, FieldSelection fields) {
      DAOSettingImpl setting;
      setting = new DAOSettingImpl(cursor.isNull(cursor.getColumnIndex("id")) ? null
            : cursor.getString(cursor.getColumnIndex("id")),
            FieldSelections.isSelected("key", fields) && !cursor.isNull(cursor.getColumnIndex("key"))
            ? cursor.getString(cursor.getColumnIndex("key")) : null,
            FieldSelections.isSelected("value", fields) && !cursor.isNull(cursor.getColumnIndex("value"))
            ? cursor.getString(cursor.getColumnIndex("value")) : null,
            FieldSelections.isSelected("device", fields) && !cursor.isNull(cursor.getColumnIndex("device"))
            ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("device")) != 0) : null,
            FieldSelections.isSelected("local", fields) && !cursor.isNull(cursor.getColumnIndex("local"))
            ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("local")) != 0) : null,
            FieldSelections.isSelected("clock", fields) && !cursor.isNull(cursor.getColumnIndex("clock"))
            ? android.support.v4.media.CursorLongs.getLong(cursor, "clock") : null,
            FieldSelections.isSelected("lastUpdate", fields) && !cursor.isNull(cursor.getColumnIndex("lastUpdate"))
            ? new Date(android.support.v4.media.CursorDates.getScaledLong(cursor, "lastUpdate", 1000L)) : null,
            FieldSelections.isSelected("live", fields) && !cursor.isNull(cursor.getColumnIndex("live"))
            ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndex("live")) != 0) : null);
      return setting;
   }

   /**
    * Checks the paging values, runs one query over all matching rows and pages in memory. For
    * example, with 25 matching rows, start 10 and limit 10 return rows 10 to 19 with count 25,
    * start 20 returns rows 20 to 24, and a null limit returns every row from start onward.
    */
   @Override
   public final PagedResult retrieve(Integer start, Integer limit, FieldSelection fields, SortOrder sortOrder, SettingFilter2 filter) {
      try {
         System.currentTimeMillis();
         int index = 0;
         Cursor cursor = null;
         PagedResult result;
         try {
            Integer offset;
            // A null start means the first row; a negative start fails before any query runs.
            if (start == null) {
               offset = 0;
            } else {
               if (start.intValue() < 0) {
                  throw new DataAccessException("Invalid start parameter!");
               }
               offset = start;
            }
            // Limit may be null but must not be zero or negative.
            if (limit != null && limit.intValue() <= 0) {
               throw new DataAccessException("Invalid limit parameter!");
            }
            String[] columns = this.columns(fields);
            WhereClause whereClause = this.where(filter);
            String selection = whereClause.selection;
            List args = whereClause.args;
            // Bind arguments stay in the order in which where added them, matching its ?
            // placeholders.
            String[] selectionArgs = (String[]) args.toArray(new String[args.size()]);
            String orderBy = this.orderBy(sortOrder);
            if (Log.isLoggable("SQLITE_RETRIEVE", Log.DEBUG)) {
               String.format("columns: %s", Arrays.toString(columns));
               String.format("where: %s", selection);
               String.format("orderBy: %s", orderBy);
            }

            // There is no GROUP BY or HAVING; an empty selection or orderBy string leaves that
            // clause out, so all rows come back in database order.
            cursor = this.database.query("settings", columns, selection, selectionArgs, null, null, orderBy);
            // count is the total number of matching rows and is reported in PagedResult whatever
            // start and limit are.
            int count = cursor.getCount();
            // On an empty result isAfterLast is already true, so the loop below adds nothing and
            // the page is empty.
            cursor.moveToFirst();
            Integer pageSize;
            if (limit == null) {
               // Without a limit, the page can hold every row.
               pageSize = count;
            } else {
               pageSize = limit;
            }

            ArrayList settings = new ArrayList<>(pageSize.intValue());
            try {
               // Rows before the offset are skipped, then at most pageSize rows are read.
               while (!cursor.isAfterLast() && settings.size() < pageSize.intValue()) {
                  if (index >= offset.intValue()) {
                     settings.add(cursorToSetting(cursor, fields));
                  }
                  index++;
                  cursor.moveToNext();
               }
               cursor.close();
               result = new PagedResult(Integer.valueOf(count), settings);
            } catch (Throwable e) {
               throw new DataAccessException(e);
            }
         } catch (Throwable e) {
            // The outer handler closes the cursor if the query got that far, then rethrows the
            // throwable unchanged.
            if (cursor != null) {
               cursor.close();
            }

            if (Log.isLoggable("SQLITE_RETRIEVE", Log.INFO)) {
               System.currentTimeMillis();
            }

            throw e;
         }

         cursor.close();
         if (Log.isLoggable("SQLITE_RETRIEVE", Log.INFO)) {
            System.currentTimeMillis();
         }

         return result;
      } catch (Throwable undeclared) {
         // retrieve declares no checked exceptions, so a DataAccessException or any other
         // throwable leaves through sneakyThrow.
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * id always comes first so that cursorToSetting can read it; the selected fields follow in a
    * fixed order, each qualified with the settings table.
    */
   public final String[] columns(FieldSelection fields) {
      List columns = l_2.columnListOf("settings.\"id\"");
      if (FieldSelections.isSelected("key", fields)) {
         columns.add("settings.\"key\"");
      }

      if (FieldSelections.isSelected("value", fields)) {
         columns.add("settings.\"value\"");
      }

      if (FieldSelections.isSelected("device", fields)) {
         columns.add("settings.\"device\"");
      }

      if (FieldSelections.isSelected("local", fields)) {
         columns.add("settings.\"local\"");
      }

      if (FieldSelections.isSelected("clock", fields)) {
         columns.add("settings.\"clock\"");
      }

      if (FieldSelections.isSelected("lastUpdate", fields)) {
         columns.add("settings.\"lastUpdate\"");
      }

      if (FieldSelections.isSelected("live", fields)) {
         columns.add("settings.\"live\"");
      }

      return (String[]) columns.toArray(new String[columns.size()]);
   }

   /**
    * Builds ORDER BY text with the keys in sortOrder's key iteration order, which sets their sort
    * priority; a null or empty sortOrder yields an empty string, and any value other than the
    * Integer -1 sorts ascending. For example, key 1 followed by lastUpdate -1 gives
    * settings."key", settings."lastUpdate" DESC.
    */
   public final String orderBy(SortOrder sortOrder) {
      String orderBy = "";
      if (sortOrder != null && sortOrder.size() > 0) {
         boolean first = true;
         for (String key : sortOrder.keySet()) {
            if (!first) {
               orderBy = l_2.concat(orderBy, ", ");
            }

            orderBy = android.support.v4.media.a_2.concat(orderBy, "settings.\"", key, "\"");
            // A value of -1 means descending order.
            if (sortOrder.get(key) instanceof Integer && sortOrder.get(key).equals(-1)) {
               orderBy = l_2.concat(orderBy, " DESC");
            }
            first = false;
         }
      }

      return orderBy;
   }

   /**
    * Returns the selection text and its bind arguments in placeholder order; a null or empty
    * filter gives empty text and no arguments. Conditions that are present are joined with AND in
    * the fixed order below. For example, keys a and b with live set give settings."key" IN (?,?)
    * AND settings."live" = ? and the args a, b, then the live value.
    */
   public final WhereClause where(SettingFilter2 filter) {
      LinkedList args = new LinkedList<>();
      String where = "";
      if (filter != null && !filter.isEmpty()) {
         boolean hasCondition;
         // ids is checked first, so this branch assigns where outright; each later branch appends
         // to the text already there.
         if (filter.ids != null) {
            // An empty list matches no rows.
            if (filter.ids.length == 0) {
               where = "0=1";
            } else {
               String clause = "settings.\"id\" IN (";
               for (int index = 0; index < filter.ids.length; index = o0_2.addBindArg(filter.ids[index], args, index, 1)) {
                  if (index > 0) {
                     clause = l_2.concat(clause, ",");
                  }
                  clause = l_2.concat(clause, "?");
               }
               where = l_2.concat(clause, ")");
            }
            hasCondition = true;
         } else {
            hasCondition = false;
         }

         if (filter.keys != null) {
            if (hasCondition) {
               where = l_2.concat(where, " AND ");
            }
            if (filter.keys.length == 0) {
               where = l_2.concat(where, "0=1");
            } else {
               // The clause starts from the current where text, which keeps earlier conditions and
               // the AND just added.
               String clause = l_2.concat(where, "settings.\"key\" IN (");
               for (int index = 0; index < filter.keys.length; index = o0_2.addBindArg(filter.keys[index], args, index, 1)) {
                  if (index > 0) {
                     clause = l_2.concat(clause, ",");
                  }
                  clause = l_2.concat(clause, "?");
               }
               where = l_2.concat(clause, ")");
            }
            hasCondition = true;
         }

         if (filter.values != null) {
            if (hasCondition) {
               where = l_2.concat(where, " AND ");
            }
            if (filter.values.length == 0) {
               where = l_2.concat(where, "0=1");
            } else {
               String clause = l_2.concat(where, "settings.\"value\" IN (");
               for (int index = 0; index < filter.values.length; index = o0_2.addBindArg(filter.values[index], args, index, 1)) {
                  if (index > 0) {
                     clause = l_2.concat(clause, ",");
                  }
                  clause = l_2.concat(clause, "?");
               }
               where = l_2.concat(clause, ")");
            }
            hasCondition = true;
         }

         if (filter.device != null) {
            if (hasCondition) {
               where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(where, "settings.\"device\" = ?");
            // The boolean is added as a bind argument in the same branch as its placeholder, which
            // keeps the two aligned.
            BindArgs.addBooleanArg(filter.device, args);
            hasCondition = true;
         }

         if (filter.timestamp != null) {
            if (hasCondition) {
               where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(where, "settings.\"lastUpdate\" = ?");
            // The timestamp is added with factor 1000, the same factor cursorToSetting uses when
            // reading lastUpdate.
            com.google.android.material.datepicker.DateArgs.addScaled(filter.timestamp, 1000L, args);
            hasCondition = true;
         }

         if (filter.live != null) {
            if (hasCondition) {
               where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(where, "settings.\"live\" = ?");
            BindArgs.addBooleanArg(filter.live, args);
            hasCondition = true;
         }

         if (filter.local != null) {
            if (hasCondition) {
               where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(where, "settings.\"local\" = ?");
            BindArgs.addBooleanArg(filter.local, args);
            hasCondition = true;
         }

         // minClock and clockAfter both add a clock > ? test; when both are set, both must hold,
         // so the larger value decides.
         if (filter.minClock != null) {
            if (hasCondition) {
               where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(where, "settings.\"clock\" > ?");
            args.add(String.valueOf(filter.minClock));
            hasCondition = true;
         }

         if (filter.clockAfter != null) {
            if (hasCondition) {
               where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(where, "settings.\"clock\" > ?");
            args.add(String.valueOf(filter.clockAfter));
            hasCondition = true;
         }

         if (filter.maxClock != null) {
            if (hasCondition) {
               where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(where, "settings.\"clock\" <= ?");
            args.add(String.valueOf(filter.maxClock));
            hasCondition = true;
         }

         // This last branch does not update hasCondition because no condition follows it; a
         // condition added after it would need that update.
         if (filter.clock != null) {
            if (hasCondition) {
               where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(where, "settings.\"clock\" = ?");
            args.add(String.valueOf(filter.clock));
         }
      }

      return new WhereClause(where, args, 0);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
