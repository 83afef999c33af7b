/*
 * Writes DAOPresetVariation objects into the preset_variation table. insert builds column values
 * with toContentValues and stores one row. update builds values with toPartialContentValues and a
 * WHERE clause from a QuantityFilter with buildSelection, then changes the matching rows. Decimals
 * are stored as plain strings and lastUpdate as whole seconds. Any database error is wrapped in
 * DataAccessException.
 */
package app.dao2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.DAOPresetVariation;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import app.dal.filter.QuantityFilter;
import query.FieldSelection;
import query.FieldSelections;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import store.PresetVariationStoreBase;

public final class PresetVariationWriter implements PresetVariationStoreBase
{
    public static final String TAG = "SQLITE_MANAGE";
    /**
     * Database that both writes use; it comes from the constructor.
     */
    public final SQLiteDatabase db;
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public PresetVariationWriter(SQLiteDatabase db)
    {
        this.db = db;
    }

    /**
     * Puts in only the non-null fields, so on insert a null field leaves its column to the table's
     * default.
     */
    public static ContentValues toContentValues(DAOPresetVariation item)
    {
        ContentValues values = new ContentValues();
        if(item.getId() != null)
        {
            values.put("\"id\"", item.getId());
        }
        if(item.getDescription() != null)
        {
            values.put("\"description\"", item.getDescription());
        }
        if(item.getDescriptionReceipt() != null)
        {
            values.put("\"descriptionReceipt\"", item.getDescriptionReceipt());
        }
        if(item.getPercentageVariation() != null)
        {
            // toPlainString never uses exponent notation, so 1E+2 is stored as "100".
            values.put("\"percentageVariation\"", item.getPercentageVariation().toPlainString());
        }
        if(item.getVariation() != null)
        {
            values.put("\"variation\"", item.getVariation().toPlainString());
        }
        if(item.getLocalizedDescription() != null)
        {
            values.put("\"localizedDescription\"", item.getLocalizedDescription());
        }
        if(item.getClock() != null)
        {
            values.put("\"clock\"", item.getClock());
        }
        // Integer division drops the milliseconds: 1500 ms is stored as 1.
        if(item.getLastUpdate() != null)
        {
            // stored in seconds
            values.put("\"lastUpdate\"", item.getLastUpdate().getTime() / 1000);
        }
        if(item.getLive() != null)
        {
            values.put("\"live\"", item.getLive());
        }

        return values;
    }

    /**
     * Puts in only the selected fields, and a selected field that is null is written as an
     * explicit NULL. For example, selecting only description on an item with a null description
     * clears that column and leaves the others as they are.
     */
    public static ContentValues toPartialContentValues(DAOPresetVariation item, FieldSelection fieldSelection)
    {
        ContentValues values = new ContentValues();
        if(FieldSelections.isSelected("id", fieldSelection))
        {
            if(item.getId() != null)
            {
                values.put("\"id\"", item.getId());
            }
            else
            {
                // putNull, unlike skipping the key, makes the update write NULL into the column.
                values.putNull("\"id\"");
            }
        }
        if(FieldSelections.isSelected("description", fieldSelection))
        {
            if(item.getDescription() != null)
            {
                values.put("\"description\"", item.getDescription());
            }
            else
            {
                values.putNull("\"description\"");
            }
        }
        if(FieldSelections.isSelected("descriptionReceipt", fieldSelection))
        {
            if(item.getDescriptionReceipt() != null)
            {
                values.put("\"descriptionReceipt\"", item.getDescriptionReceipt());
            }
            else
            {
                values.putNull("\"descriptionReceipt\"");
            }
        }
        if(FieldSelections.isSelected("percentageVariation", fieldSelection))
        {
            if(item.getPercentageVariation() != null)
            {
                values.put("\"percentageVariation\"", item.getPercentageVariation().toPlainString());
            }
            else
            {
                values.putNull("\"percentageVariation\"");
            }
        }
        if(FieldSelections.isSelected("variation", fieldSelection))
        {
            if(item.getVariation() != null)
            {
                values.put("\"variation\"", item.getVariation().toPlainString());
            }
            else
            {
                values.putNull("\"variation\"");
            }
        }
        if(FieldSelections.isSelected("localizedDescription", fieldSelection))
        {
            if(item.getLocalizedDescription() != null)
            {
                values.put("\"localizedDescription\"", item.getLocalizedDescription());
            }
            else
            {
                values.putNull("\"localizedDescription\"");
            }
        }
        if(FieldSelections.isSelected("clock", fieldSelection))
        {
            if(item.getClock() != null)
            {
                values.put("\"clock\"", item.getClock());
            }
            else
            {
                values.putNull("\"clock\"");
            }
        }
        if(FieldSelections.isSelected("lastUpdate", fieldSelection))
        {
            if(item.getLastUpdate() != null)
            {
                values.put("\"lastUpdate\"", item.getLastUpdate().getTime() / 1000);
            }
            else
            {
                values.putNull("\"lastUpdate\"");
            }
        }
        if(FieldSelections.isSelected("live", fieldSelection))
        {
            if(item.getLive() != null)
            {
                values.put("\"live\"", item.getLive());
            }
            else
            {
                values.putNull("\"live\"");
            }
        }

        return values;
    }

    /**
     * Builds the WHERE clause for update from unqualified column names, joining conditions with
     * AND and binding each value as a "?" argument in placeholder order. If the filter is null or
     * all six fields are null, where is empty.
     */
    public static WhereClause buildSelection(QuantityFilter filter)
    {
        List<String> selectionArgs = new LinkedList<>();
        String where = "";
        // Lists the six fields one by one, so any new filter field must be added here as well as
        // below.
        if (filter != null && (filter.ids != null || filter.active != null || filter.fromQuantity != null || filter.toQuantity != null || filter.fromPrice != null || filter.toPrice != null))
        {
            boolean flag = false;
            if (filter.ids != null)
            {
                // An empty id list matches no row
                if (filter.ids.length == 0)
                {
                    where = "0=1";
                }
                else
                {
                    where = l_2.concat(where, "\"id\" IN (");
                    for (int i = 0; i < filter.ids.length; i++)
                    {
                        if (i > 0) where = l_2.concat(where, ",");
                        where = l_2.concat(where, "?");
                        selectionArgs.add(String.valueOf(filter.ids[i]));
                    }
                    where = l_2.concat(where, ")");
                }
                flag = true;
            }
            // The active flag is matched against the live column.
            if (filter.active != null)
            {
                if (flag) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "\"live\" = ?");
                BindArgs.addBooleanArg(filter.active, selectionArgs);
                flag = true;
            }
            // fromQuantity becomes a strict lower bound on clock: 5 keeps clock 6 and up.
            if (filter.fromQuantity != null)
            {
                if (flag) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "\"clock\" > ?");
                selectionArgs.add(String.valueOf(filter.fromQuantity));
                flag = true;
            }
            // toQuantity writes the same "clock > ?" condition, so setting it together with
            // fromQuantity adds two lower bounds.
            if (filter.toQuantity != null)
            {
                if (flag) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "\"clock\" > ?");
                selectionArgs.add(String.valueOf(filter.toQuantity));
                flag = true;
            }
            // fromPrice becomes an inclusive upper bound on clock.
            if (filter.fromPrice != null)
            {
                if (flag) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "\"clock\" <= ?");
                selectionArgs.add(String.valueOf(filter.fromPrice));
                flag = true;
            }
            // toPrice requires clock to equal the given value exactly.
            if (filter.toPrice != null)
            {
                if (flag) where = l_2.concat(where, " AND ");
                where = l_2.concat(where, "\"clock\" = ?");
                selectionArgs.add(String.valueOf(filter.toPrice));
                flag = true;
            }
        }
        return new WhereClause(where, selectionArgs, 0);
    }

    /**
     * Inserts one row from the item's non-null fields. A constraint violation such as a duplicate
     * key throws, and the error is rethrown as DataAccessException. The new row id is discarded.
     */
    public final void insert(DAOPresetVariation variation) throws DataAccessException
    {
        System.currentTimeMillis();
        try
        {
            String tableName = "preset_variation";
            ContentValues values = toContentValues(variation);
            try
            {
                db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_FAIL);
            } catch(Throwable t)
            {
                throw new DataAccessException(t);
            }
        } finally
        {
            if(Log.isLoggable(TAG, Log.INFO))
            {
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Returns how many rows changed. An empty where from buildSelection updates every row in the
     * table.
     */
    public final Integer update(QuantityFilter filter, DAOPresetVariation variation, FieldSelection fieldSelection) throws DataAccessException
    {
        System.currentTimeMillis();
        try
        {
            String tableName = "preset_variation";
            // If the selection names no fields, values is empty. Android then rejects the update,
            // and the error surfaces as DataAccessException.
            ContentValues values = toPartialContentValues(variation, fieldSelection);
            WhereClause selection = buildSelection(filter);
            String where = selection.selection;
            String[] whereArgs = selection.args.toArray(new String[selection.args.size()]);
            try
            {
                // Under CONFLICT_FAIL, a constraint error stops the statement, but rows it already
                // changed stay changed.
                return db.updateWithOnConflict(tableName, values, where, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch(Throwable t)
            {
                throw new DataAccessException(t);
            }
        } finally
        {
            if(Log.isLoggable(TAG, Log.INFO))
            {
                System.currentTimeMillis();
            }
        }
    }
}
