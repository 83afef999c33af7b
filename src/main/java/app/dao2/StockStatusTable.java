/*
 * Reads and writes rows in the fixed stock_status table of the SQLiteDatabase passed to the
 * constructor. insert stores an entity through toContentValues, which omits null fields. update
 * pairs toUpdateContentValues with a selection that buildSelection builds from a filter;
 * toUpdateContentValues writes only the columns in a caller-supplied FieldSelection and turns
 * nulls into explicit NULLs. Quantities are stored as plain decimal text and lastUpdate as whole
 * seconds, and buildSelection's date condition uses the same seconds encoding. Both write paths
 * wrap any failure in DataAccessException.
 */
package app.dao2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import query.FieldSelection;
import query.FieldSelections;
import app.dal.filter.StockStatusFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.DAOStockStatus;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import androidx.fragment.app.l_2;

public final class StockStatusTable {

    /** The Constant TAG. */
    public static final String TAG = "SQLITE_MANAGE";

    /** The database. */
    public final SQLiteDatabase database;

    static {
        // The formatter is created but never kept
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }

    /**
     * Instantiates a new stock status table.
     *
     * @param pdatabase
     *            the database
     */
    public StockStatusTable(SQLiteDatabase pdatabase) {
        super();
        database = pdatabase;
    }

    /**
     * To content values.
     *
     * @param value
     *            the value
     * @return the content values
     */
    public static ContentValues toContentValues(DAOStockStatus value) {
        // Only non-null fields become columns, so on insert missing values fall back to the column
        // defaults instead of being stored as NULL.
        ContentValues cvItem = new ContentValues();
        if (value.getId() != null)
            cvItem.put("\"id\"", value.getId());
        // Quantity values are stored as the text returned by toPlainString, which keeps the digits
        // without exponent notation.
        if (value.getStockLevel() != null)
            cvItem.put("\"stockLevel\"", value.getStockLevel().toPlainString());
        if (value.getStockLevelDelta() != null)
            cvItem.put("\"stockLevelDelta\"", value.getStockLevelDelta().toPlainString());
        if (value.getIncomingQuantity() != null)
            cvItem.put("\"incomingQuantity\"", value.getIncomingQuantity().toPlainString());
        if (value.getIncomingQuantityDelta() != null)
            cvItem.put("\"incomingQuantityDelta\"", value.getIncomingQuantityDelta().toPlainString());
        if (value.getOutgoingQuantity() != null)
            cvItem.put("\"outgoingQuantity\"", value.getOutgoingQuantity().toPlainString());
        if (value.getOutgoingQuantityDelta() != null)
            cvItem.put("\"outgoingQuantityDelta\"", value.getOutgoingQuantityDelta().toPlainString());
        if (value.getRistoOutcomingQuantity() != null)
            cvItem.put("\"ristoOutcomingQuantity\"", value.getRistoOutcomingQuantity().toPlainString());
        if (value.getClock() != null)
            cvItem.put("\"clock\"", value.getClock());
        // lastUpdate is stored in whole seconds: the millisecond time is divided by 1000 and
        // truncated, e.g. 4500 ms becomes 4.
        if (value.getLastUpdate() != null)
            cvItem.put("\"lastUpdate\"", value.getLastUpdate().getTime() / 1000);
        if (value.getLive() != null)
            cvItem.put("\"live\"", value.getLive());
        return cvItem;
    }

    /**
     * To update content values.
     *
     * @param value
     *            the value
     * @param fields
     *            to save fields
     * @return the content values
     */
    public static ContentValues toUpdateContentValues(DAOStockStatus value, FieldSelection fields) {
        // Unlike toContentValues, a column listed in fields is written even when its getter
        // returns null; it becomes an explicit NULL, so an update can clear it. Columns that
        // FieldSelections.contains does not report for fields are left out and keep their stored
        // value.
        ContentValues cvItem = new ContentValues();
        if(FieldSelections.contains("id", fields)) {
            if (value.getId() != null)
                cvItem.put("\"id\"", value.getId());
            else
                cvItem.putNull("\"id\"");
        }
        if(FieldSelections.contains("stockLevel", fields)) {
            if (value.getStockLevel() != null)
                cvItem.put("\"stockLevel\"", value.getStockLevel().toPlainString());
            else
                cvItem.putNull("\"stockLevel\"");
        }
        if(FieldSelections.contains("stockLevelDelta", fields)) {
            if (value.getStockLevelDelta() != null)
                cvItem.put("\"stockLevelDelta\"", value.getStockLevelDelta().toPlainString());
            else
                cvItem.putNull("\"stockLevelDelta\"");
        }
        if(FieldSelections.contains("incomingQuantity", fields)) {
            if (value.getIncomingQuantity() != null)
                cvItem.put("\"incomingQuantity\"", value.getIncomingQuantity().toPlainString());
            else
                cvItem.putNull("\"incomingQuantity\"");
        }
        if(FieldSelections.contains("incomingQuantityDelta", fields)) {
            if (value.getIncomingQuantityDelta() != null)
                cvItem.put("\"incomingQuantityDelta\"", value.getIncomingQuantityDelta().toPlainString());
            else
                cvItem.putNull("\"incomingQuantityDelta\"");
        }
        if(FieldSelections.contains("outgoingQuantity", fields)) {
            if (value.getOutgoingQuantity() != null)
                cvItem.put("\"outgoingQuantity\"", value.getOutgoingQuantity().toPlainString());
            else
                cvItem.putNull("\"outgoingQuantity\"");
        }
        if(FieldSelections.contains("outgoingQuantityDelta", fields)) {
            if (value.getOutgoingQuantityDelta() != null)
                cvItem.put("\"outgoingQuantityDelta\"", value.getOutgoingQuantityDelta().toPlainString());
            else
                cvItem.putNull("\"outgoingQuantityDelta\"");
        }
        if(FieldSelections.contains("ristoOutcomingQuantity", fields)) {
            if (value.getRistoOutcomingQuantity() != null)
                cvItem.put("\"ristoOutcomingQuantity\"", value.getRistoOutcomingQuantity().toPlainString());
            else
                cvItem.putNull("\"ristoOutcomingQuantity\"");
        }
        if(FieldSelections.contains("clock", fields)) {
            if (value.getClock() != null)
                cvItem.put("\"clock\"", value.getClock());
            else
                cvItem.putNull("\"clock\"");
        }
        if(FieldSelections.contains("lastUpdate", fields)) {
            if (value.getLastUpdate() != null)
                cvItem.put("\"lastUpdate\"", value.getLastUpdate().getTime() / 1000);
            else
                cvItem.putNull("\"lastUpdate\"");
        }
        if(FieldSelections.contains("live", fields)) {
            if (value.getLive() != null)
                cvItem.put("\"live\"", value.getLive());
            else
                cvItem.putNull("\"live\"");
        }
        return cvItem;
    }

    /**
     * Builds the selection.
     *
     * @param filter
     *            the filter
     * @return the where clause
     */
    public static WhereClause buildSelection(StockStatusFilter2 filter) {
        // Builds a selection with ? placeholders and a matching argument list. A null or empty
        // filter yields an empty selection with no arguments, which update then applies to every
        // row.
        String selection = "";
        List<String> argsList = new LinkedList<String>();
        if (filter != null) {
            if (!filter.isEmpty()) {
                boolean isFirst = true;
                if (filter.ids != null) {
                    isFirst = false;
                    // A present but empty id list adds 0=1, matching no row; ids {"s1","s2"}
                    // instead give "id" IN (?,?) with arguments [s1, s2].
                    if (filter.ids.length == 0)
                        selection = "0=1";
                    else {
                        selection = "\"id\" IN (";
                        // The counter i only decides whether a comma precedes the next
                        // placeholder.
                        int i = 0;
                        for (String item : filter.ids) {
                            if (i > 0)
                                selection = l_2.concat(selection, ",");
                            selection = l_2.concat(selection, "?");
                            argsList.add(item);
                            i++;
                        }
                        selection = l_2.concat(selection, ")");
                    }
                }
                // externalIds restrict the idStockConfig column with the same empty-list and
                // placeholder rules.
                if (filter.externalIds != null) {
                    if (!isFirst)
                        selection = l_2.concat(selection, " AND ");
                    isFirst = false;
                    if (filter.externalIds.length == 0)
                        selection = l_2.concat(selection, "0=1");
                    else {
                        selection = l_2.concat(selection, "\"idStockConfig\" IN (");
                        int i = 0;
                        for (String item : filter.externalIds) {
                            if (i > 0)
                                selection = l_2.concat(selection, ",");
                            selection = l_2.concat(selection, "?");
                            argsList.add(item);
                            i++;
                        }
                        selection = l_2.concat(selection, ")");
                    }
                }
                if (filter.live != null) {
                    if (!isFirst)
                        selection = l_2.concat(selection, " AND ");
                    isFirst = false;
                    selection = l_2.concat(selection, "\"live\" = ?");
                    BindArgs.addBooleanArg(filter.live,argsList);
                }
                // clockFrom and zeroClock each add their own clock > ? test, so when both are set
                // both must hold. For example, clockFrom 5 and zeroClock 3 give "clock" > ? AND
                // "clock" > ? with arguments ["5", "3"].
                if (filter.clockFrom != null) {
                    if (!isFirst)
                        selection = l_2.concat(selection, " AND ");
                    isFirst = false;
                    selection = l_2.concat(selection, "\"clock\" > ?");
                    argsList.add(String.valueOf(filter.clockFrom));
                }
                if (filter.zeroClock != null) {
                    if (!isFirst)
                        selection = l_2.concat(selection, " AND ");
                    isFirst = false;
                    selection = l_2.concat(selection, "\"clock\" > ?");
                    argsList.add(String.valueOf(filter.zeroClock));
                }
                // clockTo is an inclusive upper bound, so together with clockFrom it selects
                // clockFrom < clock <= clockTo.
                if (filter.clockTo != null) {
                    if (!isFirst)
                        selection = l_2.concat(selection, " AND ");
                    isFirst = false;
                    selection = l_2.concat(selection, "\"clock\" <= ?");
                    argsList.add(String.valueOf(filter.clockTo));
                }
                // clock adds an exact match on top of any range conditions already added.
                if (filter.clock != null) {
                    if (!isFirst)
                        selection = l_2.concat(selection, " AND ");
                    isFirst = false;
                    selection = l_2.concat(selection, "\"clock\" = ?");
                    argsList.add(String.valueOf(filter.clock));
                }
                // date is converted to seconds the same way lastUpdate is stored, so both sides of
                // the comparison are in the same unit.
                if (filter.date != null) {
                    if (!isFirst)
                        selection = l_2.concat(selection, " AND ");
                    isFirst = false;
                    selection = l_2.concat(selection, "\"lastUpdate\" > ?");
                    argsList.add(String.valueOf(filter.date.getTime() / 1000));
                }
            }
        }
        return new WhereClause(selection, argsList, 0);
    }

    /**
     * Insert.
     *
     * @param daoStockStatus
     *            the dao stock status
     * @throws DataAccessException
     *             the data access exception
     */
    public final void insert(DAOStockStatus daoStockStatus) throws DataAccessException {
        // Inserts one row built by toContentValues into stock_status. Under CONFLICT_FAIL a
        // constraint violation such as a duplicate key raises an exception, which is rethrown
        // wrapped in DataAccessException along with any other failure.
        long msStart = 0;
        msStart = System.currentTimeMillis();
        try {
            ContentValues cvItems = toContentValues(daoStockStatus);
            try {
                database.insertWithOnConflict("stock_status", null, cvItems, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)){
                long msEnd = System.currentTimeMillis();
            }
        }
    }

    /**
     * Update.
     *
     * @param filter
     *            the filter
     * @param daoStockStatus
     *            the dao stock status
     * @param fields
     *            fields to update
     * @return the integer
     * @throws DataAccessException
     *             the data access exception
     */
    public final Integer update(StockStatusFilter2 filter, DAOStockStatus daoStockStatus, FieldSelection fields) throws DataAccessException {
        // Writes the columns selected by fields to every row matched by filter and returns the
        // number of rows changed. A null or empty filter leaves the selection empty, so
        // SQLiteDatabase adds no WHERE clause and all rows of stock_status are updated.
        Integer result = null;
        long msStart = 0;
        msStart = System.currentTimeMillis();
        try {
            ContentValues cvItems = toUpdateContentValues(daoStockStatus, fields);
            WhereClause selectionAndArgs = buildSelection(filter);
            String whereClause = selectionAndArgs.selection;
            // The array keeps the argument order of buildSelection, so each ? receives the value
            // added alongside it.
            String[] whereArgs = selectionAndArgs.args
                    .toArray(new String[selectionAndArgs.args.size()]);
            try {
                // Any Throwable from the call, including a constraint error under CONFLICT_FAIL,
                // is rethrown as DataAccessException.
                result = database.updateWithOnConflict("stock_status", cvItems, whereClause, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)){
                long msEnd = System.currentTimeMillis();
            }
        }
        return result;
    }

}
