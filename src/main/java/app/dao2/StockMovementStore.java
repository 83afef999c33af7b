/*
 * Maps stock movement records to rows of the stock_movement SQLite table and back into SQL
 * arguments. insert writes every non-null field, update writes only the fields a FieldSelection
 * picks, and delete removes the rows that match. update and delete both call buildWhereClause,
 * which turns a StockMovementFilter2 into a parameterised condition plus its argument strings in
 * placeholder order. The converters and the filter share dateFormat for datetime values, so stored
 * text and filter bounds have the same form. Any Throwable from a database call is rethrown as
 * DataAccessException, so callers handle one checked type.
 */
package app.dao2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.items.entity.DAOStockMovement;

import app.dal.filter.StockMovementFilter2;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Holds no state beyond the database handle. The converters and buildWhereClause are static and
 * can be used without an instance.
 */
public final class StockMovementStore
{
    /**
     * The pattern gives fixed-width, zero-padded text with milliseconds in the JVM default time
     * zone. For four-digit years, string order then matches time order, which the text comparisons
     * on datetime in buildWhereClause rely on. It is created once in the static block and shared
     * by every caller.
     */
    public static final SimpleDateFormat dateFormat;
    /**
     * Supplied by the caller; nothing in this class opens or closes it.
     */
    public final SQLiteDatabase database;
    /**
     * Same value as the tag literal passed to Log.isLoggable in insert, update and delete.
     */
    public static final String TAG = "SQLITE_MANAGE";
    
    public StockMovementStore(final SQLiteDatabase database) {
        this.database = database;
    }
    
    public final void insert(final DAOStockMovement daoStockMovement) throws DataAccessException {
        System.currentTimeMillis();
        try {
            // Null fields are left out of values, so those columns take the table's default on
            // insert rather than an explicit NULL.
            final ContentValues values = toContentValues(daoStockMovement);
            try {
                // A row that clashes on a unique key makes the insert throw; the stored row
                // is kept.
                this.database.insertWithOnConflict("stock_movement", null, values, SQLiteDatabase.CONFLICT_FAIL);
            }
            catch (Throwable t) {
                // Catching Throwable also wraps errors raised inside the database call, and the
                // cause is kept. The finally block runs on both the normal path and the failing
                // path.
                throw new DataAccessException(t);
            }
        }
        finally {
            if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
    
    public final Integer update(final StockMovementFilter2 filter, final DAOStockMovement daoStockMovement, final FieldSelection selection) throws DataAccessException {
        System.currentTimeMillis();
        try {
            // Both the values and the WHERE clause are built outside the inner try, so an
            // exception from either one propagates as is rather than as DataAccessException.
            final ContentValues contentValuesWithSelection = toContentValuesWithSelection(daoStockMovement, selection);
            final WhereClause where = buildWhereClause(filter);
            // When the filter is null or empty, whereSql is the empty string and there are no
            // arguments. Android's SQLiteDatabase then adds no WHERE, so the update reaches every
            // row of the table.
            final String whereSql = where.selection;
            final List<String> whereArgs = where.args;
            // The array order must match the ? placeholders in whereSql. For example, two ids give
            // "id" IN (?,?) followed by any later conditions, and arguments are bound by position.
            final String[] array = whereArgs.toArray(new String[whereArgs.size()]);
            try {
                // CONFLICT_FAIL applies here too. The return value is the number of
                // rows changed, which is 0 when the filter matches nothing.
                return this.database.updateWithOnConflict("stock_movement", contentValuesWithSelection, whereSql, array, SQLiteDatabase.CONFLICT_FAIL);
            }
            catch (Throwable t) {
                throw new DataAccessException(t);
            }
        }
        finally {
            if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
    
    public final Integer delete(final StockMovementFilter2 filter) throws DataAccessException {
        System.currentTimeMillis();
        try {
            // With a null or empty filter the clause is empty, so the delete removes every row;
            // the returned count is the number of rows removed.
            final WhereClause where = buildWhereClause(filter);
            final String whereSql = where.selection;
            final List<String> whereArgs = where.args;
            final String[] array = whereArgs.toArray(new String[whereArgs.size()]);
            try {
                return this.database.delete("stock_movement", whereSql, array);
            }
            catch (Throwable t) {
                throw new DataAccessException(t);
            }
        }
        finally {
            if (Log.isLoggable("SQLITE_MANAGE", Log.INFO)) {
                System.currentTimeMillis();
            }
        }
    }
    
    /**
     * Column keys are wrapped in double quotes so SQLite reads them as identifiers, even where a
     * name could clash with an SQL keyword. Unlike toContentValuesWithSelection, nothing here
     * writes NULL.
     */
    public static ContentValues toContentValues(final DAOStockMovement daoStockMovement) {
        final ContentValues contentValues = new ContentValues();
        if (daoStockMovement.getId() != null) {
            contentValues.put("\"id\"", daoStockMovement.getId());
        }
        if (daoStockMovement.getIdStockStatus() != null) {
            contentValues.put("\"idStockStatus\"", daoStockMovement.getIdStockStatus());
        }
        if (daoStockMovement.getIdUserApp() != null) {
            contentValues.put("\"idUserApp\"", daoStockMovement.getIdUserApp());
        }
        if (daoStockMovement.getIdUserFo() != null) {
            contentValues.put("\"idUserFo\"", daoStockMovement.getIdUserFo());
        }
        if (daoStockMovement.getQuantity() != null) {
            // toPlainString writes decimal text with no exponent, the same form that the
            // quantityDeltaSyncPending filter compares against.
            contentValues.put("\"quantity\"", daoStockMovement.getQuantity().toPlainString());
        }
        if (daoStockMovement.getQuantityDelta() != null) {
            contentValues.put("\"quantityDelta\"", daoStockMovement.getQuantityDelta().toPlainString());
        }
        if (daoStockMovement.getQuantityDeltaSyncPending() != null) {
            contentValues.put("\"quantityDeltaSyncPending\"", daoStockMovement.getQuantityDeltaSyncPending().toPlainString());
        }
        if (daoStockMovement.getMovementType() != null) {
            // Stored as the value's toString text, like userType below.
            contentValues.put("\"movementType\"", daoStockMovement.getMovementType().toString());
        }
        if (daoStockMovement.getUserType() != null) {
            contentValues.put("\"userType\"", daoStockMovement.getUserType().toString());
        }
        if (daoStockMovement.getDate() != null) {
            // Stored as whole epoch seconds: the millisecond value from getTime() divided by 1000
            // truncates, so 1,234,567 ms becomes 1234 and sub-second precision is lost.
            contentValues.put("\"date\"", daoStockMovement.getDate().getTime() / 1000L);
        }
        if (daoStockMovement.getDatetime() != null) {
            // Unlike date, datetime keeps milliseconds, as formatted text from the shared
            // dateFormat. This is the same form used for the datetimeFrom and datetimeTo filter
            // bounds.
            contentValues.put("\"datetime\"", StockMovementStore.dateFormat.format(daoStockMovement.getDatetime()));
        }
        if (daoStockMovement.getNote() != null) {
            contentValues.put("\"note\"", daoStockMovement.getNote());
        }
        if (daoStockMovement.getCost() != null) {
            contentValues.put("\"cost\"", daoStockMovement.getCost().toPlainString());
        }
        if (daoStockMovement.getClock() != null) {
            contentValues.put("\"clock\"", daoStockMovement.getClock());
        }
        if (daoStockMovement.getLastUpdate() != null) {
            // Same seconds truncation as date, so 1,999 ms and 1,000 ms both store 1.
            contentValues.put("\"lastUpdate\"", daoStockMovement.getLastUpdate().getTime() / 1000L);
        }
        if (daoStockMovement.getLive() != null) {
            contentValues.put("\"live\"", daoStockMovement.getLive());
        }
        return contentValues;
    }
    
    /**
     * Builds update values from the selection. A selected field that is null is written as an
     * explicit NULL so the update clears that column. A field that is not selected is absent, and
     * the update leaves its stored value unchanged.
     */
    public static ContentValues toContentValuesWithSelection(final DAOStockMovement daoStockMovement, final FieldSelection selection) {
        final ContentValues contentValues = new ContentValues();
        if (FieldSelections.isSelected("id", selection)) {
            if (daoStockMovement.getId() != null) {
                contentValues.put("\"id\"", daoStockMovement.getId());
            }
            else {
                contentValues.putNull("\"id\"");
            }
        }
        if (FieldSelections.isSelected("idStockStatus", selection)) {
            if (daoStockMovement.getIdStockStatus() != null) {
                contentValues.put("\"idStockStatus\"", daoStockMovement.getIdStockStatus());
            }
            else {
                contentValues.putNull("\"idStockStatus\"");
            }
        }
        if (FieldSelections.isSelected("idUserApp", selection)) {
            if (daoStockMovement.getIdUserApp() != null) {
                contentValues.put("\"idUserApp\"", daoStockMovement.getIdUserApp());
            }
            else {
                contentValues.putNull("\"idUserApp\"");
            }
        }
        if (FieldSelections.isSelected("idUserFo", selection)) {
            if (daoStockMovement.getIdUserFo() != null) {
                contentValues.put("\"idUserFo\"", daoStockMovement.getIdUserFo());
            }
            else {
                contentValues.putNull("\"idUserFo\"");
            }
        }
        if (FieldSelections.isSelected("quantity", selection)) {
            if (daoStockMovement.getQuantity() != null) {
                contentValues.put("\"quantity\"", daoStockMovement.getQuantity().toPlainString());
            }
            else {
                contentValues.putNull("\"quantity\"");
            }
        }
        if (FieldSelections.isSelected("quantityDelta", selection)) {
            if (daoStockMovement.getQuantityDelta() != null) {
                contentValues.put("\"quantityDelta\"", daoStockMovement.getQuantityDelta().toPlainString());
            }
            else {
                contentValues.putNull("\"quantityDelta\"");
            }
        }
        if (FieldSelections.isSelected("quantityDeltaSyncPending", selection)) {
            if (daoStockMovement.getQuantityDeltaSyncPending() != null) {
                contentValues.put("\"quantityDeltaSyncPending\"", daoStockMovement.getQuantityDeltaSyncPending().toPlainString());
            }
            else {
                contentValues.putNull("\"quantityDeltaSyncPending\"");
            }
        }
        if (FieldSelections.isSelected("movementType", selection)) {
            if (daoStockMovement.getMovementType() != null) {
                contentValues.put("\"movementType\"", daoStockMovement.getMovementType().toString());
            }
            else {
                contentValues.putNull("\"movementType\"");
            }
        }
        if (FieldSelections.isSelected("userType", selection)) {
            if (daoStockMovement.getUserType() != null) {
                contentValues.put("\"userType\"", daoStockMovement.getUserType().toString());
            }
            else {
                contentValues.putNull("\"userType\"");
            }
        }
        if (FieldSelections.isSelected("date", selection)) {
            if (daoStockMovement.getDate() != null) {
                // Uses the same seconds unit as toContentValues, so inserted rows and updated rows
                // agree.
                contentValues.put("\"date\"", daoStockMovement.getDate().getTime() / 1000L);
            }
            else {
                contentValues.putNull("\"date\"");
            }
        }
        if (FieldSelections.isSelected("datetime", selection)) {
            if (daoStockMovement.getDatetime() != null) {
                // Uses the same text form as on insert, so the datetime range filters still order
                // updated rows correctly.
                contentValues.put("\"datetime\"", StockMovementStore.dateFormat.format(daoStockMovement.getDatetime()));
            }
            else {
                contentValues.putNull("\"datetime\"");
            }
        }
        if (FieldSelections.isSelected("note", selection)) {
            if (daoStockMovement.getNote() != null) {
                contentValues.put("\"note\"", daoStockMovement.getNote());
            }
            else {
                contentValues.putNull("\"note\"");
            }
        }
        if (FieldSelections.isSelected("cost", selection)) {
            if (daoStockMovement.getCost() != null) {
                contentValues.put("\"cost\"", daoStockMovement.getCost().toPlainString());
            }
            else {
                contentValues.putNull("\"cost\"");
            }
        }
        if (FieldSelections.isSelected("clock", selection)) {
            if (daoStockMovement.getClock() != null) {
                contentValues.put("\"clock\"", daoStockMovement.getClock());
            }
            else {
                contentValues.putNull("\"clock\"");
            }
        }
        if (FieldSelections.isSelected("lastUpdate", selection)) {
            if (daoStockMovement.getLastUpdate() != null) {
                // Truncated to seconds exactly as on insert.
                contentValues.put("\"lastUpdate\"", daoStockMovement.getLastUpdate().getTime() / 1000L);
            }
            else {
                contentValues.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.isSelected("live", selection)) {
            if (daoStockMovement.getLive() != null) {
                contentValues.put("\"live\"", daoStockMovement.getLive());
            }
            else {
                contentValues.putNull("\"live\"");
            }
        }
        // Holds one entry per selected field, whether that entry is a value or NULL.
        return contentValues;
    }
    
    // o0_2.addBindArg adds the value to the argument list and returns the next loop index
    public static WhereClause buildWhereClause(final StockMovementFilter2 filter) {
        // Bind arguments are added in the same order as their ? placeholders are written into the
        // clause text; the positional binding in update and delete depends on that order.
        final LinkedList<String> linkedList = new LinkedList<String>();
        // Remains empty when filter is null or isEmpty() reports true, which means no condition at
        // all.
        String string = "";
        if (filter != null && !filter.isEmpty()) {
            // b records whether a condition has already been written, so each later condition is
            // preceded by " AND " and the first one is not.
            boolean b = false;
            if (filter.ids != null) {
                // An empty id array must match nothing, so it becomes 0=1, which is false for
                // every row. A null array adds no condition at all.
                if (filter.ids.length == 0) {
                    string = "0=1";
                }
                else {
                    String f = "\"id\" IN (";
                    // Three ids give "id" IN (?,?,?): a comma goes before every placeholder after
                    // the first, and each id is added as one bind argument.
                    for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], linkedList, i, 1)) {
                        if (i > 0) {
                            f = l_2.concat(f, ",");
                        }
                        f = l_2.concat(f, "?");
                    }
                    string = l_2.concat(f, ")");
                }
                b = true;
            }
            // Each list field follows the same pattern: null skips the condition, an empty array
            // gives 0=1, and otherwise it becomes an IN list with one argument per element.
            if (filter.idStockStatuses != null) {
                if (b) {
                    string = l_2.concat(string, " AND ");
                }
                if (filter.idStockStatuses.length == 0) {
                    string = l_2.concat(string, "0=1");
                }
                else {
                    String f3 = l_2.concat(string, "\"idStockStatus\" IN (");
                    for (int j = 0; j < filter.idStockStatuses.length; j = o0_2.addBindArg(filter.idStockStatuses[j], linkedList, j, 1)) {
                        if (j > 0) {
                            f3 = l_2.concat(f3, ",");
                        }
                        f3 = l_2.concat(f3, "?");
                    }
                    string = l_2.concat(f3, ")");
                }
                b = true;
            }
            if (filter.idUserApps != null) {
                if (b) {
                    string = l_2.concat(string, " AND ");
                }
                if (filter.idUserApps.length == 0) {
                    string = l_2.concat(string, "0=1");
                }
                else {
                    String f6 = l_2.concat(string, "\"idUserApp\" IN (");
                    for (int k = 0; k < filter.idUserApps.length; k = o0_2.addBindArg(filter.idUserApps[k], linkedList, k, 1)) {
                        if (k > 0) {
                            f6 = l_2.concat(f6, ",");
                        }
                        f6 = l_2.concat(f6, "?");
                    }
                    string = l_2.concat(f6, ")");
                }
                b = true;
            }
            if (filter.idPurchaseDocuments != null) {
                if (b) {
                    string = l_2.concat(string, " AND ");
                }
                if (filter.idPurchaseDocuments.length == 0) {
                    string = l_2.concat(string, "0=1");
                }
                else {
                    String f8 = l_2.concat(string, "\"idPurchaseDocument\" IN (");
                    for (int l = 0; l < filter.idPurchaseDocuments.length; l = o0_2.addBindArg(filter.idPurchaseDocuments[l], linkedList, l, 1)) {
                        if (l > 0) {
                            f8 = l_2.concat(f8, ",");
                        }
                        f8 = l_2.concat(f8, "?");
                    }
                    string = l_2.concat(f8, ")");
                }
                b = true;
            }
            // Adds one placeholder, and BindArgs.addBooleanArg supplies its argument in the same
            // position of the list.
            if (filter.live != null) {
                if (b) {
                    string = l_2.concat(string, " AND ");
                }
                string = l_2.concat(string, "\"live\" = ?");
                BindArgs.addBooleanArg(filter.live, linkedList);
                b = true;
            }
            // clockFrom is exclusive and clockTo is inclusive. With clockFrom 5 and clockTo 8 the
            // clause reads "clock" > ? AND "clock" <= ?, so rows with clock 6, 7 and 8 match.
            if (filter.clockFrom != null) {
                if (b) {
                    string = l_2.concat(string, " AND ");
                }
                string = l_2.concat(string, "\"clock\" > ?");
                // The value is sent as its decimal text, and SQLite's column affinity governs how
                // it compares with the stored clock.
                linkedList.add(String.valueOf(filter.clockFrom));
                b = true;
            }
            if (filter.zeroClock != null) {
                if (b) {
                    string = l_2.concat(string, " AND ");
                }
                string = l_2.concat(string, "\"clock\" > ?");
                linkedList.add(String.valueOf(filter.zeroClock));
                b = true;
            }
            if (filter.clockTo != null) {
                if (b) {
                    string = l_2.concat(string, " AND ");
                }
                string = l_2.concat(string, "\"clock\" <= ?");
                linkedList.add(String.valueOf(filter.clockTo));
                b = true;
            }
            // An exact clock value is combined with any range conditions using AND, so it can only
            // narrow the result.
            if (filter.clock != null) {
                if (b) {
                    string = l_2.concat(string, " AND ");
                }
                string = l_2.concat(string, "\"clock\" = ?");
                linkedList.add(String.valueOf(filter.clock));
                b = true;
            }
            // Both datetime bounds are inclusive and compare formatted text, which relies on
            // dateFormat producing fixed-width text in time order.
            if (filter.datetimeFrom != null) {
                if (b) {
                    string = l_2.concat(string, " AND ");
                }
                string = l_2.concat(string, "\"datetime\" >= ?");
                linkedList.add(StockMovementStore.dateFormat.format(filter.datetimeFrom));
                b = true;
            }
            if (filter.datetimeTo != null) {
                if (b) {
                    string = l_2.concat(string, " AND ");
                }
                string = l_2.concat(string, "\"datetime\" <= ?");
                linkedList.add(StockMovementStore.dateFormat.format(filter.datetimeTo));
                b = true;
            }
            // Matches rows whose stored text differs from the given plain value. Rows where the
            // column is NULL never match, because <> with NULL is not true in SQL. This is the
            // last condition, so b does not need to be set.
            if (filter.quantityDeltaSyncPending != null) {
                if (b) {
                    string = l_2.concat(string, " AND ");
                }
                string = l_2.concat(string, "\"quantityDeltaSyncPending\" <> ?");
                linkedList.add(String.valueOf(filter.quantityDeltaSyncPending.toPlainString()));
            }
        }
        // The argument list holds one entry per ? in string, in order.
        return new WhereClause(string, linkedList, 0);
    }
    
    static {
        // Locale.ENGLISH keeps the formatted digits ASCII whatever the device locale, so stored
        // values and filter bounds stay in one comparable form.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    }
}
