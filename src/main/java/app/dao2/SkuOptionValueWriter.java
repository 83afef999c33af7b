/*
 * Converts DAOSkuOptionValueImpl objects into SQLite ContentValues and updates matching rows of a
 * sku_option_value style table. update puts the pieces together: toContentValuesWithNulls supplies
 * the column values, buildWhere turns an OptionFilter2 into a parameterised selection, and
 * updateWithOnConflict applies them to the table named by tableName. The two public fields
 * database and tableName are shared state that must be set before update is called. lastUpdate is
 * written as whole seconds, matching the reader that multiplies by 1000.
 */
package app.dao2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.dal.filter.OptionFilter2;

import com.torvifen.fenlevia.dal.items.entity.impl.DAOSkuOptionValueImpl;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SkuOptionValueWriter {

    public static final String TAG = "SQLITE_MANAGE";

    private static final SimpleDateFormat s_dateInputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    /**
     * Both fields start null, and update uses both without checking them, so callers must assign
     * them first.
     */
    public SQLiteDatabase database;
    public String tableName;

    /**
     * Only non-null properties are written. An absent key in an update leaves that column
     * unchanged, whereas in an insert it lets the column take its default.
     */
    public static ContentValues toContentValues(DAOSkuOptionValueImpl item) {
        ContentValues cv = new ContentValues();
        if (item.id != null)
            cv.put("\"id\"", item.id);
        if (item.idOptionValueBinding != null)
            cv.put("\"idOptionValueBinding\"", item.idOptionValueBinding);
        if (item.idSku != null)
            cv.put("\"idSku\"", item.idSku);
        if (item.getClock() != null)
            cv.put("\"clock\"", item.getClock());
        // Milliseconds are divided by 1000 using integer division, so 1500 ms is stored as 1; the
        // sub-second part is lost and reads back as 1000 ms.
        if (item.getLastUpdate() != null)
            cv.put("\"lastUpdate\"", (Long) (item.getLastUpdate().getTime() / 1000));
        if (item.getLive() != null)
            cv.put("\"live\"", item.getLive());
        return cv;
    }

    // Like toContentValues, but writes explicit NULLs for selected fields without a value
    public static ContentValues toContentValuesWithNulls(DAOSkuOptionValueImpl item) {
        // Each labelled block asks FieldSelections.isIncluded with a null selection, so which
        // columns are written depends entirely on how that call treats a null selection. For an
        // included field, a null property becomes SQL NULL and overwrites the stored value.
        ContentValues cv = new ContentValues();
        fields:
        {
            String f = "id";
            FieldSelection fs = null;
            if (FieldSelections.isIncluded(f, fs)) {
                if (item.id != null)
                    cv.put("\"id\"", item.id);
                else
                    cv.putNull("\"id\"");
            }
        }
        fields:
        {
            String f = "idOptionValueBinding";
            FieldSelection fs = null;
            if (FieldSelections.isIncluded(f, fs)) {
                if (item.idOptionValueBinding != null)
                    cv.put("\"idOptionValueBinding\"", item.idOptionValueBinding);
                else
                    cv.putNull("\"idOptionValueBinding\"");
            }
        }
        fields:
        {
            String f = "idSku";
            FieldSelection fs = null;
            if (FieldSelections.isIncluded(f, fs)) {
                if (item.idSku != null)
                    cv.put("\"idSku\"", item.idSku);
                else
                    cv.putNull("\"idSku\"");
            }
        }
        fields:
        {
            String f = "clock";
            FieldSelection fs = null;
            if (FieldSelections.isIncluded(f, fs)) {
                if (item.getClock() != null)
                    cv.put("\"clock\"", item.getClock());
                else
                    cv.putNull("\"clock\"");
            }
        }
        fields:
        {
            String f = "lastUpdate";
            FieldSelection fs = null;
            if (FieldSelections.isIncluded(f, fs)) {
                // Uses the same seconds conversion as toContentValues, so both paths store
                // lastUpdate in the same unit.
                if (item.getLastUpdate() != null)
                    cv.put("\"lastUpdate\"", (Long) (item.getLastUpdate().getTime() / 1000));
                else
                    cv.putNull("\"lastUpdate\"");
            }
        }
        fields:
        {
            String f = "live";
            FieldSelection fs = null;
            if (FieldSelections.isIncluded(f, fs)) {
                if (item.getLive() != null)
                    cv.put("\"live\"", item.getLive());
                else
                    cv.putNull("\"live\"");
            }
        }
        return cv;
    }

    /**
     * Builds the same predicates as the reader, but with unqualified column names, because the
     * update names its target table separately. The filter must be non-null, since isEmpty is
     * called on it directly. An empty filter yields an empty selection.
     */
    public static WhereClause buildWhere(OptionFilter2 filter) {
        List<String> whereArgs = new LinkedList<String>();
        String where = "";
        if (!filter.isEmpty()) {
            boolean hasPredicates = false;
            if (filter.ids != null) {
                hasPredicates = true;
                // An empty array gives 0=1, so the update then touches no rows.
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; i++) {
                        if (i > 0)
                            where += ",";
                        where += "?";
                        whereArgs.add(filter.ids[i]);
                    }
                    where += ")";
                }
            }
            if (filter.names != null) {
                if (hasPredicates)
                    where += " AND ";
                hasPredicates = true;
                if (filter.names.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"idSku\" IN (";
                    for (int i = 0; i < filter.names.length; i++) {
                        if (i > 0)
                            where += ",";
                        where += "?";
                        whereArgs.add(filter.names[i]);
                    }
                    where += ")";
                }
            }
            if (filter.codes != null) {
                if (hasPredicates)
                    where += " AND ";
                hasPredicates = true;
                if (filter.codes.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"idOptionValueBinding\" IN (";
                    for (int i = 0; i < filter.codes.length; i++) {
                        if (i > 0)
                            where += ",";
                        where += "?";
                        whereArgs.add(filter.codes[i]);
                    }
                    where += ")";
                }
            }
            if (filter.active != null && filter.active) {
                if (hasPredicates)
                    where += " AND ";
                hasPredicates = true;
                where += "\"clock\" IS NULL";
            }
            // As in the reader, fromPrice is bound to an equality test on clock and toPrice to a
            // strict greater-than test.
            if (filter.fromPrice != null) {
                if (hasPredicates)
                    where += " AND ";
                hasPredicates = true;
                where += "\"clock\" = ?";
                whereArgs.add(String.valueOf(filter.fromPrice));
            }
            if (filter.toPrice != null) {
                if (hasPredicates)
                    where += " AND ";
                hasPredicates = true;
                where += "\"clock\" > ?";
                whereArgs.add(String.valueOf(filter.toPrice));
            }
        }
        return new WhereClause(where, whereArgs, 0);
    }

    /**
     * Returns the number of rows changed. With an empty selection, updateWithOnConflict adds no
     * WHERE clause, so every row in tableName is updated.
     */
    public final Integer update(OptionFilter2 filter, DAOSkuOptionValueImpl item) throws DataAccessException {
        long startTimestamp = System.currentTimeMillis();
        try {
            // The values are built before the selection, so a bad item fails before the filter is
            // examined.
            ContentValues values = toContentValuesWithNulls(item);
            String where = null;
            String[] whereArgs = null;
            WhereClause whereClause = buildWhere(filter);
            where = whereClause.selection;
            List<String> listWhereArgs = whereClause.args;
            whereArgs = listWhereArgs.toArray(new String[listWhereArgs.size()]);
            long count;
            try {
                // CONFLICT_FAIL stops the statement on a constraint violation, and Android reports
                // that as an exception, which is wrapped here as a DataAccessException.
                count = database.updateWithOnConflict(tableName, values, where, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
            // The long count is narrowed to int, which holds any row count below about 2.1
            // billion.
            return (int) count;
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long endTimestamp = System.currentTimeMillis();
            }
        }
    }
}
