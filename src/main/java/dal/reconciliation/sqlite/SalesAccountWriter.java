/*
 * Writes sales_account rows for DAOSalesAccount objects through SQLiteDatabase. insert converts
 * every non-null property with toContentValues. update combines toContentValuesForFields, which
 * writes exactly the selected columns, with buildSelection, which turns a filter into a WHERE
 * clause and its arguments. Database failures in either call reach the caller as
 * DataAccessException.
 */
package dal.reconciliation.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.reconciliation.entity.DAOSalesAccount;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.filters.ItemImageFilterValues;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public final class SalesAccountWriter {

    public static final String TAG = "SQLITE_MANAGE";

    public final SQLiteDatabase db;

    private static final SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public SalesAccountWriter(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Puts only non-null properties, so a null property is left out of the insert and the column
     * gets its default value.
     */
    public static ContentValues toContentValues(DAOSalesAccount salesAccount) {

        ContentValues values = new ContentValues();

        if (salesAccount.getId() != null) {
            values.put("\"id\"", salesAccount.getId());
        }

        if (salesAccount.getDescription() != null) {
            values.put("\"description\"", salesAccount.getDescription());
        }

        if (salesAccount.getSalesAccountType() != null) {
            values.put("\"salesAccountType\"", salesAccount.getSalesAccountType().toString());
        }

        if (salesAccount.getClock() != null) {
            values.put("\"clock\"", salesAccount.getClock());
        }

        // lastUpdate is stored in seconds
        if (salesAccount.getLastUpdate() != null) {
            // Integer division truncates: 1,234,567 ms is stored as 1234, and the 567 ms are lost.
            values.put("\"lastUpdate\"", (salesAccount.getLastUpdate().getTime() / 1000L));
        }

        if (salesAccount.getLive() != null) {
            values.put("\"live\"", salesAccount.getLive());
        }

        return values;
    }

    /**
     * Every selected field gets a value, and a null property becomes an explicit NULL. An update
     * can therefore clear a column, while unselected columns are not touched.
     */
    public static ContentValues toContentValuesForFields(DAOSalesAccount salesAccount, FieldSelection fieldSelection) {

        ContentValues values = new ContentValues();

        if (FieldSelections.isSelected("id", fieldSelection)) {
            if (salesAccount.getId() != null) {
                values.put("\"id\"", salesAccount.getId());
            } else {
                values.putNull("\"id\"");
            }
        }

        if (FieldSelections.isSelected("description", fieldSelection)) {
            if (salesAccount.getDescription() != null) {
                values.put("\"description\"", salesAccount.getDescription());
            } else {
                values.putNull("\"description\"");
            }
        }

        if (FieldSelections.isSelected("salesAccountType", fieldSelection)) {
            if (salesAccount.getSalesAccountType() != null) {
                values.put("\"salesAccountType\"", salesAccount.getSalesAccountType().toString());
            } else {
                values.putNull("\"salesAccountType\"");
            }
        }

        if (FieldSelections.isSelected("clock", fieldSelection)) {
            if (salesAccount.getClock() != null) {
                values.put("\"clock\"", salesAccount.getClock());
            } else {
                values.putNull("\"clock\"");
            }
        }

        if (FieldSelections.isSelected("lastUpdate", fieldSelection)) {
            if (salesAccount.getLastUpdate() != null) {
                values.put("\"lastUpdate\"", (salesAccount.getLastUpdate().getTime() / 1000L));
            } else {
                values.putNull("\"lastUpdate\"");
            }
        }

        if (FieldSelections.isSelected("live", fieldSelection)) {
            if (salesAccount.getLive() != null) {
                values.put("\"live\"", salesAccount.getLive());
            } else {
                values.putNull("\"live\"");
            }
        }

        return values;
    }

    /**
     * Builds the values from all non-null properties and inserts one row; the returned row id is
     * not used.
     */
    public final void insert(DAOSalesAccount salesAccount) throws DataAccessException {
        final long start = System.currentTimeMillis();

        try {
            ContentValues values = toContentValues(salesAccount);
            try {
                // With CONFLICT_FAIL a constraint violation, such as a duplicate key, aborts the
                // statement; the exception is wrapped in DataAccessException.
                db.insertWithOnConflict("sales_account", null, values, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(SalesAccountWriter.TAG, Log.INFO)) {
                long end = System.currentTimeMillis();
            }
        }

    }

    /**
     * Builds the same conditions as the reader's buildWhere, in the same order, but uses
     * unqualified column names because the update targets the single sales_account table.
     */
    public static WhereClause buildSelection(ItemImageFilterValues filter) {

        LinkedList<String> args = new LinkedList<>();

        String where = "";

        if (filter != null && !filter.isEmpty()) {

            boolean needAnd = false;

            if (filter.ids != null) {

                // an empty list matches no row
                if (filter.ids.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"id\" IN (";
                    // As in the reader, the index advances to whatever o0_2.addBindArg returns for
                    // the current id, args and index.
                    for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], args, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }

                needAnd = true;
            }

            if (filter.idItem != null) {

                if (needAnd) {
                    where += " AND ";
                }

                where += "\"description\" = ?";

                args.add(String.valueOf(filter.idItem));

                needAnd = true;
            }

            if (filter.urls != null) {

                if (needAnd) {
                    where += " AND ";
                }

                if (filter.urls.length == 0) {
                    where += "0=1";
                } else {
                    where += "\"salesAccountType\" IN (";
                    for (int i = 0; i < filter.urls.length; i = o0_2.addBindArg(filter.urls[i], args, i, 1)) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";
                    }
                    where += ")";
                }

                needAnd = true;
            }

            // clock and clockFrom are both strict lower bounds here too, so clock 5 with clockFrom
            // 7 keeps only rows with clock above 7.
            if (filter.clock != null) {

                if (needAnd) {
                    where += " AND ";
                }

                where += "\"clock\" > ?";
                args.add(String.valueOf(filter.clock));

                needAnd = true;
            }

            if (filter.clockFrom != null) {

                if (needAnd) {
                    where += " AND ";
                }

                where += "\"clock\" > ?";
                args.add(String.valueOf(filter.clockFrom));

                needAnd = true;
            }

            if (filter.clockTo != null) {

                if (needAnd) {
                    where += " AND ";
                }

                where += "\"clock\" <= ?";
                args.add(String.valueOf(filter.clockTo));

                needAnd = true;
            }

            if (filter.zeroClock != null) {

                if (needAnd) {
                    where += " AND ";
                }

                where += "\"live\" = ?";
                BindArgs.addBooleanArg(filter.zeroClock, args);
            }
        }

        return new WhereClause(where, args, 0);
    }

    /**
     * Updates every row that matches filterValues, writing the columns chosen by fieldSelection,
     * and returns the number of rows changed. A null or empty filter gives an empty selection, so
     * no WHERE clause restricts the update.
     */
    public final Integer update(ItemImageFilterValues filterValues, DAOSalesAccount salesAccount, FieldSelection fieldSelection) throws DataAccessException {
        final long start = System.currentTimeMillis();
        Integer saved;

        try {
            ContentValues values = toContentValuesForFields(salesAccount, fieldSelection);

            WhereClause whereClause = buildSelection(filterValues);
            String where = whereClause.selection;
            String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);

            try {
                // A field selection that picks no column leaves the values empty, and
                // updateWithOnConflict rejects it with IllegalArgumentException, which is wrapped
                // here as well.
                saved = db.updateWithOnConflict("sales_account", values, where, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(SalesAccountWriter.TAG, Log.INFO)) {
                long end = System.currentTimeMillis();
            }
        }

        return saved;
    }
}
