/*
 * Writes bill-item option-value rows into the SQLite table bill_item_option_value. insert turns an
 * entity into column values with toContentValues and adds one row. update pairs
 * toUpdateContentValues, which builds the SET part, with buildWhereClause, which picks the rows.
 * Only errors thrown by the database call itself are rethrown as DataAccessException. The instance
 * keeps nothing but the database handle passed to its constructor, so opening and closing it
 * belong to the caller, and the static helpers share no state and can be used alone.
 */
package app.dao2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvifen.fenlevia.dal.items.entity.impl.DAOBillItemOptionValueImpl;

import query.FieldSelection;
import query.FieldSelections;
import app.dal.filter.ItemTagFilter2;
import app.dal.items.repository.BillItemOptionValueRepository;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Each write runs straight against the one SQLiteDatabase with no transaction started here, so a
 * caller that needs several writes to succeed or fail together must wrap them itself.
 */
public final class BillItemOptionValueSqliteManager implements BillItemOptionValueRepository {
    public static final String TAG = "SQLITE_MANAGE";

    @NonNull
    public final SQLiteDatabase database;

    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public BillItemOptionValueSqliteManager(@NonNull final SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final void insert(@NonNull final DAOBillItemOptionValueImpl entity) throws DataAccessException {
        System.currentTimeMillis();
        try {
            // Only non-null fields become columns, so an unset field leaves that column at its
            // table default instead of writing NULL.
            final ContentValues values = toContentValues(entity);
            try {
                // With CONFLICT_FAIL a constraint violation, such as a repeated id, stops the
                // statement; any Throwable from the call is wrapped in DataAccessException, and
                // the returned row id is discarded.
                database.insertWithOnConflict("bill_item_option_value", null, values, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                // elapsed time is taken but not reported
                System.currentTimeMillis();
            }
        }
    }



    /**
     * Returns the number of rows SQLite reports as changed. A null filter, or one whose ids and
     * names are both null, gives an empty selection, which Android treats like no WHERE clause, so
     * every row in the table is updated. Exceptions from building the values or the clause are not
     * wrapped.
     */
    public final Integer update(@NonNull final ItemTagFilter2 filter, @NonNull final DAOBillItemOptionValueImpl entity, @Nullable final FieldSelection fields) throws DataAccessException {
        System.currentTimeMillis();
        final int rows;
        try {
            final ContentValues values = toUpdateContentValues(entity, fields);
            final WhereClause whereClause = buildWhereClause(filter);
            // The placeholder arguments are copied into a String array because
            // updateWithOnConflict takes String[]; their order must match the ? marks in the
            // selection.
            String[] args = new String[whereClause.args.size()];
            args = whereClause.args.toArray(args);

            try {
                rows = database.updateWithOnConflict("bill_item_option_value", values, whereClause.selection, args, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                // elapsed time is taken but not reported
                System.currentTimeMillis();
            }
        }
        return rows;
    }







    // value persiters
    
    public static ContentValues toContentValues(@NonNull DAOBillItemOptionValueImpl entity) {
        // Column names are double-quoted so SQLite reads them as identifiers, and the two price
        // fields are stored as toPlainString text, so a value such as 1.5E+1 is written as 15
        // without exponent form.
        final ContentValues ret = new ContentValues();

        if (entity.getId() != null) {
            ret.put("\"id\"", entity.getId());
        }
        if (entity.getIdOptionValue() != null) {
            ret.put("\"idOptionValue\"", entity.getIdOptionValue());
        }
        if (entity.getIdBillItem() != null) {
            ret.put("\"idBillItem\"", entity.getIdBillItem());
        }
        if (entity.getPrice() != null) {
            ret.put("\"price\"", entity.getPrice().toPlainString());
        }
        if (entity.getPercentagePrice() != null) {
            ret.put("\"percentagePrice\"", entity.getPercentagePrice().toPlainString());
        }
        return ret;
    }

    /**
     * Writes a column only when FieldSelections.contains reports it as selected; a selected column
     * whose entity value is null becomes an explicit SQL NULL, so an update can clear it, while
     * unselected columns stay untouched.
     */
    public static ContentValues toUpdateContentValues(@NonNull DAOBillItemOptionValueImpl entity, @Nullable final FieldSelection fields) {
        final ContentValues ret = new ContentValues();
        if (FieldSelections.contains("id", fields)) {
            if (entity.getId() != null) {
                ret.put("\"id\"", entity.getId());
            } else {
                ret.putNull("\"id\"");
            }
        }
        if (FieldSelections.contains("idOptionValue", fields)) {
            if (entity.getIdOptionValue() != null) {
                ret.put("\"idOptionValue\"", entity.getIdOptionValue());
            } else {
                ret.putNull("\"idOptionValue\"");
            }
        }
        if (FieldSelections.contains("idBillItem", fields)) {
            if (entity.getIdBillItem() != null) {
                ret.put("\"idBillItem\"", entity.getIdBillItem());
            } else {
                ret.putNull("\"idBillItem\"");
            }
        }
        if (FieldSelections.contains("price", fields)) {
            if (entity.getPrice() != null) {
                ret.put("\"price\"", entity.getPrice().toPlainString());
            } else {
                ret.putNull("\"price\"");
            }
        }
        if (FieldSelections.contains("percentagePrice", fields)) {
            if (entity.getPercentagePrice() != null) {
                ret.put("\"percentagePrice\"", entity.getPercentagePrice().toPlainString());
            } else {
                ret.putNull("\"percentagePrice\"");
            }
        }
        return ret;
    }

    
    /**
     * Example: ids {4, 7} and names {9} give "id" IN (?,?) AND "idBillItem" IN (?) with args [4,
     * 7, 9]. An empty array yields 0=1, which matches no row, so an empty list updates nothing
     * rather than everything.
     */
    public static WhereClause buildWhereClause(final ItemTagFilter2 criteria) {
        final List<String> argsList = new LinkedList<>();
        String whereClause = "";
        if (criteria != null) {
            if (criteria.getIds() != null || criteria.getNames() != null) {
                boolean found = false;
                if (criteria.getIds() != null) {
                    if (criteria.getIds().length == 0) {
                        whereClause = "0=1";
                    } else {
                        whereClause += "\"id\" IN (";
                        for (int i = 0; i < criteria.getIds().length; i++) {
                            if (i > 0) {
                                whereClause += ",";
                            }
                            whereClause += "?";
                            argsList.add(String.valueOf(criteria.getIds()[i]));
                        }
                        whereClause += ")";
                    }
                    found = true;
                }
                if (criteria.getNames() != null) {
                    if (found) {
                        whereClause += " AND ";
                    }
                    if (criteria.getNames().length == 0) {
                        whereClause += "0=1";
                    } else {
                        whereClause += "\"idBillItem\" IN (";
                        for (int i = 0; i < criteria.getNames().length; i++) {
                            if (i > 0) {
                                whereClause += ",";
                            }
                            whereClause += "?";
                            argsList.add(String.valueOf(criteria.getNames()[i]));
                        }
                        whereClause += ")";
                    }
                }
            }
        }
        return new WhereClause(whereClause, argsList, 0);
    }

}
