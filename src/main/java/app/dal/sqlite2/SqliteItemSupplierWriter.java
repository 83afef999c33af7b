/*
 * Updates rows of an item-supplier table through SQLiteDatabase. update converts the entity with
 * toContentValuesWithNulls, builds a WHERE string and bind arguments from an ItemSupplierFilter2
 * with buildSelection, and runs updateWithOnConflict on the table named by the table field.
 * toContentValues is a variant that puts only non-null properties. The database and table fields
 * are public and set by the caller, so both must be assigned before update runs.
 */
package app.dal.sqlite2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.app.dal.supplier.entity.DAOItemSupplier;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import app.filter2.ItemSupplierFilter2;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public final class SqliteItemSupplierWriter {

	/**
	 * No constructor assigns these fields; the caller must set them before update.
	 */
	public SQLiteDatabase database;
	public String table;
	public static final String TAG = "SQLITE_MANAGE";
	
	private final static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Puts only non-null properties, so a write using these values leaves the other columns
     * unchanged. Keys are double-quoted column names.
     */
    public static ContentValues toContentValues(DAOItemSupplier itemSupplier) {
        final ContentValues dest = new ContentValues();

        if (itemSupplier.getId() != null)
        	dest.put("\"id\"", itemSupplier.getId());
        if (itemSupplier.getIdItem() != null)
        	dest.put("\"idItem\"", itemSupplier.getIdItem());
        if (itemSupplier.getIdSupplier() != null)
        	dest.put("\"idSupplier\"", itemSupplier.getIdSupplier());
        if (itemSupplier.getLocal() != null)
        	dest.put("\"local\"", itemSupplier.getLocal());
        if (itemSupplier.getClock() != null)
        	dest.put("\"clock\"", itemSupplier.getClock());
        if (itemSupplier.getLastUpdate() != null) {
        	// Stored as whole seconds. Integer division truncates, so 90999 ms becomes 90.
        	long _tmp = itemSupplier.getLastUpdate().getTime() / 1000L; // secondi
        	dest.put("\"lastUpdate\"", _tmp);
        }
        if (itemSupplier.getLive() != null)
        	dest.put("\"live\"", itemSupplier.getLive());

        return dest;
    }
    
    /**
     * For each property that FieldSelections.contains reports for the selection, writes either its
     * value or an explicit NULL. A null property therefore clears the column instead of leaving it
     * untouched.
     */
    public static ContentValues toContentValuesWithNulls(DAOItemSupplier itemSupplier) {
        final ContentValues dest = new ContentValues();

        FieldSelection fields = null;
        
        if (FieldSelections.contains("id", fields)) {
	        if (itemSupplier.getId() != null)
	        	dest.put("\"id\"", itemSupplier.getId());
	        else
	        	dest.putNull("\"id\"");
        }

        if (FieldSelections.contains("idItem", fields)) {
	        if (itemSupplier.getIdItem() != null)
	        	dest.put("\"idItem\"", itemSupplier.getIdItem());
	        else
	        	dest.putNull("\"idItem\"");
        }

        if (FieldSelections.contains("idSupplier", fields)) {
	        if (itemSupplier.getIdSupplier() != null)
	        	dest.put("\"idSupplier\"", itemSupplier.getIdSupplier());
	        else
	        	dest.putNull("\"idSupplier\"");
        }

        if (FieldSelections.contains("local", fields)) {
	        if (itemSupplier.getLocal() != null)
	        	dest.put("\"local\"", itemSupplier.getLocal());
	        else
	        	dest.putNull("\"local\"");
        }

        if (FieldSelections.contains("clock", fields)) {
	        if (itemSupplier.getClock() != null)
	        	dest.put("\"clock\"", itemSupplier.getClock());
	        else
	        	dest.putNull("\"clock\"");
        }

        if (FieldSelections.contains("lastUpdate", fields)) {
	        if (itemSupplier.getLastUpdate() != null) {
	        	long _tmp = itemSupplier.getLastUpdate().getTime() / 1000L; // secondi
	        	dest.put("\"lastUpdate\"", _tmp);
	        } else {
	        	dest.putNull("\"lastUpdate\"");
	        }
        }

        if (FieldSelections.contains("live", fields)) {
	        if (itemSupplier.getLive() != null)
	        	dest.put("\"live\"", itemSupplier.getLive());
	        else
	        	dest.putNull("\"live\"");
        }

        return dest;
    }
	
	/**
	 * filter must not be null, because isEmpty is called on it directly. The rules match the cost
	 * reader's, except that column names are not table-qualified. A present but empty array gives
	 * 0=1, and conditions are joined with AND in a fixed order. For example, idItems x plus live
	 * yields "idItem" IN (?) AND "live" = ?, with x bound first.
	 */
	public static WhereClause buildSelection(final ItemSupplierFilter2 filter) {
		LinkedList<String> whereClauses = new LinkedList<String>();
		String where = "";
		if (!filter.isEmpty()) {
			boolean whereInit = false;
			if (filter.getIds() != null) {
				whereInit = true;
				if (filter.getIds().length == 0) {
					where = l_2.concat(where, "0=1");
				} else {
					where = l_2.concat(where, "\"id\" IN (");
					for (int i=0; i<filter.getIds().length; i++) {
						if (i>0)
							where = l_2.concat(where, ",");
						where = l_2.concat(where, "?");
						whereClauses.add(filter.getIds()[i]);
					}
					where = l_2.concat(where, ")");
				}
			}
			if (filter.getIdItems() != null) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				if (filter.getIdItems().length == 0) {
					where = l_2.concat(where, "0=1");
				} else {
					where = l_2.concat(where, "\"idItem\" IN (");
					for (int i=0; i<filter.getIdItems().length; i++) {
						if (i>0)
							where = l_2.concat(where, ",");
						where = l_2.concat(where, "?");
						whereClauses.add(filter.getIdItems()[i]);
					}
					where = l_2.concat(where, ")");
				}
			}
			if (filter.getIdSuppliers() != null) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				if (filter.getIdSuppliers().length == 0) {
					where = l_2.concat(where, "0=1");
				} else {
					where = l_2.concat(where, "\"idSupplier\" IN (");
					for (int i=0; i<filter.getIdSuppliers().length; i++) {
						if (i>0)
							where = l_2.concat(where, ",");
						where = l_2.concat(where, "?");
						whereClauses.add(filter.getIdSuppliers()[i]);
					}
					where = l_2.concat(where, ")");
				}
			}
			// getClockFrom and getClockAfter both give a strict greater-than, so a row whose clock
			// equals the bound is excluded.
			if (filter.getClockFrom() != null) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				where = l_2.concat(where, "\"clock\" > ?");
				whereClauses.add(String.valueOf(filter.getClockFrom()));
			}
			if (filter.getClockAfter() != null) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				where = l_2.concat(where, "\"clock\" > ?");
				whereClauses.add(String.valueOf(filter.getClockAfter()));
			}
			// Inclusive upper bound, unlike the strict lower bounds above.
			if (filter.getClockUntil() != null) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				where = l_2.concat(where, "\"clock\" <= ?");
				whereClauses.add(String.valueOf(filter.getClockUntil()));
			}
			if (filter.getClock()      != null) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				where = l_2.concat(where, "\"clock\" = ?");
				whereClauses.add(String.valueOf(filter.getClock()));
			}
			if (filter.getLive()       != null) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				where = l_2.concat(where, "\"live\" = ?");
				BindArgs.addBooleanArg(filter.getLive(), whereClauses);
			}
			if (filter.getLocal()       != null) {
				if (whereInit)
					where = l_2.concat(where, " AND ");
				whereInit = true;
				where = l_2.concat(where, "\"local\" = ?");
				BindArgs.addBooleanArg(filter.getLocal(), whereClauses);
			}
		}
		return new WhereClause(where, whereClauses, 0);
	}
    
    /**
     * Returns the number of rows updateWithOnConflict reports as changed. With CONFLICT_FAIL, a
     * constraint violation aborts the statement and keeps any rows it already changed; the
     * resulting exception is wrapped in DataAccessException. Errors from building the values or
     * the selection propagate unwrapped.
     */
    public final Integer update(ItemSupplierFilter2 filter, DAOItemSupplier itemSupplier) throws DataAccessException {
		System.currentTimeMillis();
		Integer affectedRows = null;
		try {
			ContentValues contentValues = toContentValuesWithNulls(itemSupplier);
			String where = null;
			String[] selectionArgs = null;
			{ // where
				WhereClause whereClause = buildSelection(filter);
				where = whereClause.selection;
				selectionArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
			}
			
			try {
				affectedRows = this.database.updateWithOnConflict(table, contentValues, where, selectionArgs, SQLiteDatabase.CONFLICT_FAIL);
			} catch (Throwable ex) {
				throw new DataAccessException(ex);
			}
		} finally {
			if (Log.isLoggable(TAG, Log.INFO))
				System.currentTimeMillis();
		}
    	return affectedRows;
    }
	
}
