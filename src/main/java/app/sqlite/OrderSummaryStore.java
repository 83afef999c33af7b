/*
 * Maps order-summary entities to SQLite column values and builds parameterized WHERE clauses from
 * a filter, then uses both to insert or update rows in a configurable table. insert converts every
 * non-null field with toContentValues and inserts it. update converts only the selected fields
 * with toContentValuesFiltered, builds its selection with buildQuery, and applies it. Both writes
 * use CONFLICT_FAIL and read the database and tableName fields directly, so those fields must be
 * set first. Any Throwable raised by the SQLite call itself is rethrown as a DataAccessException.
 */
package app.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.dao.OrderStore;

import com.torvifen.fenlevia.dal.risto.entity.DAOOrderSummary;

import filters.OrderSummaryFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class OrderSummaryStore implements OrderStore
{
   public static final String TAG = "SQLITE_MANAGE";
   /**
    * Shared by every instance and by both converters. It writes millisecond-precision text with a
    * literal T and no zone offset, so times are rendered in the JVM's default time zone.
    */
   public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
   /**
    * Must refer to an open database before insert or update is called; neither method checks it.
    */
   public SQLiteDatabase database;
   /**
    * Passed as given to insertWithOnConflict and updateWithOnConflict as the target table.
    */
   public String tableName;

    /** builds the entity values for every non-null column */
   public static ContentValues toContentValues(DAOOrderSummary entity)
   {
      // Keys are wrapped in double quotes so SQLite reads them as quoted identifiers. A null field
      // adds no key, so an inserted row leaves that column to its table default.
      ContentValues cv = new ContentValues();
            
      if(entity.getId() != null)
      {
      	 cv.put("\"id\"", entity.getId());
         
      }
      
      if(entity.getOpeningTime() != null)
      {
      	 cv.put("\"openingTime\"", dateFormat.format(entity.getOpeningTime()));
         
      }
      
      if(entity.getClosingTime() != null)
      {
      	 cv.put("\"closingTime\"", dateFormat.format(entity.getClosingTime()));
         
      }
      
      if(entity.getCovers() != null)
      {
      	 cv.put("\"covers\"", entity.getCovers());
         
      }
      
      if(entity.getIdTable() != null)
      {
      	 cv.put("\"idTable\"", entity.getIdTable());
         
      }
      
      if(entity.getIdOpenerUser() != null)
      {
      	 cv.put("\"idOpenerUser\"", entity.getIdOpenerUser());
         
      }
      
      if(entity.getIdCoverCharge() != null)
      {
      	 cv.put("\"idCoverCharge\"", entity.getIdCoverCharge());
         
      }
      
      if(entity.getIdCoverChargeBillItem() != null)
      {
      	 cv.put("\"idCoverChargeBillItem\"", entity.getIdCoverChargeBillItem());
         
      }
      
      if(entity.getAmount() != null)
      {
      	 // toPlainString keeps the text free of exponent notation; a BigDecimal of 1E+3 is stored
      	 // as "1000".
      	 cv.put("\"amount\"", entity.getAmount().toPlainString());
         
      }
      
      if(entity.getIdDevice() != null)
      {
      	 cv.put("\"idDevice\"", entity.getIdDevice());
         
      }
      
      if(entity.getCode() != null)
      {
      	 cv.put("\"code\"", entity.getCode());
         
      }
      
      if(entity.getIdReservation() != null)
      {
      	 cv.put("\"idReservation\"", entity.getIdReservation());
         
      }
      
      if(entity.getClock() != null)
      {
      	 cv.put("\"clock\"", entity.getClock());
         
      }
      
      if(entity.getLastUpdate() != null)
      {
      	 // Integer division drops the milliseconds: a time of 1500 ms past the epoch is stored as
      	 // 1. Other dates in this method are stored as formatted text instead.
      	 cv.put("\"lastUpdate\"", entity.getLastUpdate().getTime()/1000);
         
      }
      
      if(entity.getLive() != null)
      {
      	 cv.put("\"live\"", entity.getLive());
         
      }
      
      return cv;
   }

   /** builds the entity values for the selected columns, storing null for unset ones */
   public static ContentValues toContentValuesFiltered(DAOOrderSummary entity, FieldSelection fs)
   {
      // Unlike toContentValues, a selected field that is null becomes an explicit NULL, so an
      // update clears that column. A column that is not selected is left out and keeps its stored
      // value.
      ContentValues cv = new ContentValues();
            
      if(FieldSelections.isSelected("id", fs))
      {
         if(entity.getId() != null)
         {
         	 cv.put("\"id\"", entity.getId());
            
         }
         else
         {
            cv.putNull("\"id\"");
         }
         
      }
      
      if(FieldSelections.isSelected("openingTime", fs))
      {
         if(entity.getOpeningTime() != null)
         {
         	 cv.put("\"openingTime\"", dateFormat.format(entity.getOpeningTime()));
            
         }
         else
         {
            cv.putNull("\"openingTime\"");
         }
         
      }
      
      if(FieldSelections.isSelected("closingTime", fs))
      {
         if(entity.getClosingTime() != null)
         {
         	 cv.put("\"closingTime\"", dateFormat.format(entity.getClosingTime()));
            
         }
         else
         {
            cv.putNull("\"closingTime\"");
         }
         
      }
      
      if(FieldSelections.isSelected("covers", fs))
      {
         if(entity.getCovers() != null)
         {
         	 cv.put("\"covers\"", entity.getCovers());
            
         }
         else
         {
            cv.putNull("\"covers\"");
         }
         
      }
      
      if(FieldSelections.isSelected("idTable", fs))
      {
         if(entity.getIdTable() != null)
         {
         	 cv.put("\"idTable\"", entity.getIdTable());
            
         }
         else
         {
            cv.putNull("\"idTable\"");
         }
         
      }
      
      if(FieldSelections.isSelected("idOpenerUser", fs))
      {
         if(entity.getIdOpenerUser() != null)
         {
         	 cv.put("\"idOpenerUser\"", entity.getIdOpenerUser());
            
         }
         else
         {
            cv.putNull("\"idOpenerUser\"");
         }
         
      }
      
      if(FieldSelections.isSelected("idCoverCharge", fs))
      {
         if(entity.getIdCoverCharge() != null)
         {
         	 cv.put("\"idCoverCharge\"", entity.getIdCoverCharge());
            
         }
         else
         {
            cv.putNull("\"idCoverCharge\"");
         }
         
      }
      
      if(FieldSelections.isSelected("idCoverChargeBillItem", fs))
      {
         if(entity.getIdCoverChargeBillItem() != null)
         {
         	 cv.put("\"idCoverChargeBillItem\"", entity.getIdCoverChargeBillItem());
            
         }
         else
         {
            cv.putNull("\"idCoverChargeBillItem\"");
         }
         
      }
      
      if(FieldSelections.isSelected("amount", fs))
      {
         if(entity.getAmount() != null)
         {
         	 cv.put("\"amount\"", entity.getAmount().toPlainString());
            
         }
         else
         {
            cv.putNull("\"amount\"");
         }
         
      }
      
      if(FieldSelections.isSelected("idDevice", fs))
      {
         if(entity.getIdDevice() != null)
         {
         	 cv.put("\"idDevice\"", entity.getIdDevice());
            
         }
         else
         {
            cv.putNull("\"idDevice\"");
         }
         
      }
      
      if(FieldSelections.isSelected("code", fs))
      {
         if(entity.getCode() != null)
         {
         	 cv.put("\"code\"", entity.getCode());
            
         }
         else
         {
            cv.putNull("\"code\"");
         }
         
      }
      
      if(FieldSelections.isSelected("idReservation", fs))
      {
         if(entity.getIdReservation() != null)
         {
         	 cv.put("\"idReservation\"", entity.getIdReservation());
            
         }
         else
         {
            cv.putNull("\"idReservation\"");
         }
         
      }
      
      if(FieldSelections.isSelected("clock", fs))
      {
         if(entity.getClock() != null)
         {
         	 cv.put("\"clock\"", entity.getClock());
            
         }
         else
         {
            cv.putNull("\"clock\"");
         }
         
      }
      
      if(FieldSelections.isSelected("lastUpdate", fs))
      {
         if(entity.getLastUpdate() != null)
         {
         	 // Same whole-second conversion as in toContentValues, so filtered and unfiltered
         	 // writes store lastUpdate in the same form.
         	 cv.put("\"lastUpdate\"", entity.getLastUpdate().getTime()/1000);
            
         }
         else
         {
            cv.putNull("\"lastUpdate\"");
         }
         
      }
      
      if(FieldSelections.isSelected("live", fs))
      {
         if(entity.getLive() != null)
         {
         	 cv.put("\"live\"", entity.getLive());
            
         }
         else
         {
            cv.putNull("\"live\"");
         }
         
      }
      
      return cv;
   }

   /** builds the WHERE query clause and its arguments */
   public static WhereClause buildQuery(OrderSummaryFilter2 filter)
   {
   	  String query = "";
      List<String> arguments = new LinkedList<String>();
      
   	  // A null or empty filter yields an empty selection with no arguments. Android's update
   	  // treats an empty selection as having no WHERE, so update with such a filter touches every
   	  // row in the table.
   	  if(filter == null || filter.isEmpty())
   	  {
   		  return new WhereClause(query, arguments, 0);
   	  }
   	  
   	  // Tracks whether a predicate has already been written, so " AND " goes only between
   	  // predicates. Every predicate is combined with AND.
   	  boolean atLeastOnePredicate = false;
   	  
       {
          if(filter.ids != null)
          {
            atLeastOnePredicate = true;

            // A non-null but empty array becomes the always-false predicate 0=1, so the filter
            // matches no rows instead of being ignored.
            if(filter.ids.length == 0)
            {
               query += "0=1";
            }
            else
            {
         	  query += "\"id\" IN (";
         
              // Writes one placeholder per value and binds the value separately, so no value text
              // enters the SQL. For example, ids {"a","b"} gives "id" IN (?,?) with arguments [a,
              // b].
              for(int i = 0; i < filter.ids.length; i++)
              {
                  if(i > 0)
                  {
                     query += ",";
                  }
            	  
                  query += "?";
                  arguments.add(filter.ids[i]);
              }
         
               query += ")";
            }
         }
       }// end 'id' clause
       
       {
          if(filter.covers != null)
          {
            if(atLeastOnePredicate)
            {
               query += " AND ";
            }
            else
            {
            	atLeastOnePredicate = true;
            }

            if(filter.covers.length == 0)
            {
               query += "0=1";
            }
            else
            {
         	  query += "\"covers\" IN (";
         
              for(int i = 0; i < filter.covers.length; i++)
              {
                  if(i > 0)
                  {
                     query += ",";
                  }
            	  
                  query += "?";
                  // Values are bound as strings because the clause carries only String arguments.
                  arguments.add(String.valueOf(filter.covers[i]));
              }
         
               query += ")";
            }
        	 
          }
       }// end 'covers' clause
       
       {
          if(filter.idTables != null)
          {
            if(atLeastOnePredicate)
            {
               query += " AND ";
            }
            else
            {
            	atLeastOnePredicate = true;
            }

            if(filter.idTables.length == 0)
            {
               query += "0=1";
            }
            else
            {
         	  query += "\"idTable\" IN (";
         
              for(int i = 0; i < filter.idTables.length; i++)
              {
                  if(i > 0)
                  {
                     query += ",";
                  }
            	  
                  query += "?";
                  arguments.add(filter.idTables[i]);
              }
         
               query += ")";
            }
         }
       }// end 'idTable' clause
       
       {
          if(filter.idOpenerUsers != null)
          {
            if(atLeastOnePredicate)
            {
               query += " AND ";
            }
            else
            {
            	atLeastOnePredicate = true;
            }

            if(filter.idOpenerUsers.length == 0)
            {
               query += "0=1";
            }
            else
            {
         	  query += "\"idOpenerUser\" IN (";
         
              for(int i = 0; i < filter.idOpenerUsers.length; i++)
              {
                  if(i > 0)
                  {
                     query += ",";
                  }
            	  
                  query += "?";
                  arguments.add(filter.idOpenerUsers[i]);
              }
         
               query += ")";
            }
         }
       }// end 'idOpenerUser' clause
       
       {
          if(filter.minClock != null)
          {
            if(atLeastOnePredicate)
            {
               query += " AND ";
            }
            else
            {
            	atLeastOnePredicate = true;
            }
            
            // minClock and sinceClock both produce a strict greater-than test. If both are set,
            // both predicates apply: minClock 5 with sinceClock 8 gives clock > 5 AND clock > 8,
            // so only rows above 8 pass.
            query += "\"clock\" > ?";
            
            {
            	arguments.add(String.valueOf(filter.minClock));
            	
            }
         }
       }// end 'minClock' clause
       
       {
          if(filter.sinceClock != null)
          {
            if(atLeastOnePredicate)
            {
               query += " AND ";
            }
            else
            {
            	atLeastOnePredicate = true;
            }
            
            query += "\"clock\" > ?";
            
            {
            	arguments.add(String.valueOf(filter.sinceClock));
            	
            }
         }
       }// end 'minClockExclusive' clause
       
       {
          if(filter.maxClock != null)
          {
            if(atLeastOnePredicate)
            {
               query += " AND ";
            }
            else
            {
            	atLeastOnePredicate = true;
            }
            
            // This upper bound is inclusive while the lower bounds are exclusive. With minClock 5
            // and maxClock 10, the clocks that pass run from 6 through 10.
            query += "\"clock\" <= ?";
            
            {
            	arguments.add(String.valueOf(filter.maxClock));
            	
            }
         }
       }// end 'maxClock' clause
       
       {
          if(filter.clock != null)
          {
            if(atLeastOnePredicate)
            {
               query += " AND ";
            }
            else
            {
            	atLeastOnePredicate = true;
            }
            
            // Can combine with the range bounds; if the exact value lies outside them, no row
            // matches.
            query += "\"clock\" = ?";
            
            {
            	arguments.add(String.valueOf(filter.clock));
            	
            }
         }
       }// end 'clock' clause
       
       {
          if(filter.live != null)
          {
            if(atLeastOnePredicate)
            {
               query += " AND ";
            }
            else
            {
            	atLeastOnePredicate = true;
            }
            
            query += "\"live\" = ?";
            
            {
            	// booleans are stored as 1/0
            	arguments.add(filter.live ? "1" : "0");
            	
            }
         }
       }// end 'live' clause
       
   	  // The argument list grows in the same order the placeholders are appended. This order is
   	  // what keeps each value bound to its own ? position.
   	  return new WhereClause(query, arguments, 0);
   }
   
	public final void insert(DAOOrderSummary entity) throws DataAccessException
	{
		// elapsed time is measured but not reported
		System.currentTimeMillis();

		try
		{
			// Runs outside the inner try, so an exception raised while converting the entity
			// propagates unwrapped.
			ContentValues cv = toContentValues(entity);

			try
			{
				// With CONFLICT_FAIL, a constraint violation throws rather than replacing or
				// skipping the row. The row id this call returns is discarded.
				database.insertWithOnConflict(tableName, null, cv, SQLiteDatabase.CONFLICT_FAIL);
			}
			catch (Throwable rex)
			{
				// Catching Throwable means callers see any failure of the insert call only as a
				// DataAccessException, with the original as its cause.
				throw new DataAccessException(rex);
			}
		}
		finally
		{
			if(Log.isLoggable(TAG, Log.INFO))
			{
				System.currentTimeMillis();
			}
		}
	}

	public final Integer update(OrderSummaryFilter2 filter, DAOOrderSummary entity, FieldSelection fs) throws DataAccessException
	{
		// elapsed time is measured but not reported
		System.currentTimeMillis();

		// Assigned only inside the inner try. Every other path leaves the method by throwing, so
		// the return below always has a value.
		final Integer rowsAffected;
		try
		{
			// The FieldSelection decides which columns are written. If it selects none, the values
			// are empty, and Android's update rejects empty values with an
			// IllegalArgumentException, which the inner catch wraps.
			ContentValues cv = toContentValuesFiltered(entity, fs);

			final WhereClause wc = buildQuery(filter);

			String whereClause = wc.selection;
			// Turns the argument list into an array in placeholder order, as updateWithOnConflict
			// expects.
			String[] whereArgs = wc.args.toArray(new String[ wc.args.size() ]);

			try
			{
				// Returns the number of rows changed. This is 0 when the filter matches nothing,
				// for example when an empty id array produced 0=1.
				rowsAffected = database.updateWithOnConflict(tableName, cv, whereClause, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
			}
			catch (Throwable rex)
			{
				// Wraps any Throwable from the update call, so constraint failures under
				// CONFLICT_FAIL also reach callers as a DataAccessException.
				throw new DataAccessException(rex);
			}
		}
		finally
		{
			// Runs whether the write succeeded or threw, since it is in the finally block.
			if(Log.isLoggable(TAG, Log.INFO))
			{
				System.currentTimeMillis();
			}
		}

		// The count is boxed from the int returned by updateWithOnConflict.
		return rowsAffected;
	}
}
