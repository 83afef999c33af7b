/*
 * Writes rows of the customer_display SQLite table. insert stores every non-null field of an
 * entity, and update applies a field-selected patch to the rows that a ReceiptPatch filter
 * selects. toContentValues and toContentValuesPartial map entity fields to quoted column names and
 * store lastUpdate in whole seconds. buildWhereClause turns the filter into a parameterised
 * selection. Both operations use CONFLICT_FAIL and rethrow failures as DataAccessException.
 */
package app.sqlite.dao;

import static query.FieldSelections.contains;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOCustomerDisplay;

import app.customerdisplay.dao.CustomerDisplayDao;
import app.receipt.model.ReceiptPatch;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SqliteCustomerDisplayWriter implements CustomerDisplayDao {
    public static final String TAG = "SQLITE_MANAGE";

    public final SQLiteDatabase database;

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public SqliteCustomerDisplayWriter(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Null fields are omitted, so the insert leaves those columns to the table default. lastUpdate
     * is stored as getTime()/1000, which drops milliseconds, so 5,250 ms becomes 5.
     */
    public static ContentValues toContentValues(DAOCustomerDisplay e) {
        ContentValues values = new ContentValues();

        if (e.getId() != null)
            values.put("\"id\"", e.getId());

        if (e.getDescription() != null)
            values.put("\"description\"", e.getDescription());

        if (e.getPairingCode() != null)
            values.put("\"pairingCode\"", e.getPairingCode());

        if (e.getClock() != null)
            values.put("\"clock\"", e.getClock());

        if (e.getLastUpdate() != null)
            values.put("\"lastUpdate\"", e.getLastUpdate().getTime() / 1000);

        if (e.getLive() != null)
            values.put("\"live\"", e.getLive());

        return values;
    }

    /**
     * Writes only the fields named in subset and uses NULL for a selected field that is null, so
     * an update can clear it; unselected columns are untouched. A subset naming none of these
     * fields yields empty values, which Android's update rejects, reported as DataAccessException.
     */
    public static ContentValues toContentValuesPartial(DAOCustomerDisplay e, FieldSelection subset) {
        ContentValues values = new ContentValues();

        if (contains("id", subset))
            if (e.getId() != null)
                values.put("\"id\"", e.getId());
            else
                values.putNull("\"id\"");

        if (contains("description", subset))
            if (e.getDescription() != null)
                values.put("\"description\"", e.getDescription());
            else
                values.putNull("\"description\"");

        if (contains("pairingCode", subset))
            if (e.getPairingCode() != null)
                values.put("\"pairingCode\"", e.getPairingCode());
            else
                values.putNull("\"pairingCode\"");

        if (contains("clock", subset))
            if (e.getClock() != null)
                values.put("\"clock\"", e.getClock());
            else
                values.putNull("\"clock\"");

        if (contains("lastUpdate", subset))
            if (e.getLastUpdate() != null)
                values.put("\"lastUpdate\"", e.getLastUpdate().getTime() / 1000);
            else
                values.putNull("\"lastUpdate\"");

        if (contains("live", subset))
            if (e.getLive() != null)
                values.put("\"live\"", e.getLive());
            else
                values.putNull("\"live\"");

        return values;
    }

    /**
     * Maps the filter onto this table's columns: ids onto id, number and zNumber onto clock > ?,
     * startNumber onto clock <= ?, endNumber onto clock = ?, printed onto live and lotteryCode
     * onto pairingCode. Conditions are joined with AND in this order, and bind values are appended
     * in the same order. For example, printed true with lotteryCode "X7" gives "live" = ? AND
     * "pairingCode" = ?, bound to the boolean and then "X7".
     */
    public static WhereClause buildWhereClause(ReceiptPatch in) {
        List<String> args = new LinkedList<>();
        String where = "";
        // A null filter, or one that isEmpty reports as empty, gives an empty selection, which
        // matches every row.
        if (in == null || in.isEmpty())
            where = "";
        else {
            boolean prev = false;
            // An empty ids array becomes 0=1, so nothing matches; a null array adds no condition.
            if (in.ids != null)
                if (in.ids.length == 0) {
                    where += "0=1";
                    prev = true;
                } else {
                    where += "\"id\" IN (";
                    for (int i = 0; i < in.ids.length; i = o0_2.addBindArg(in.ids[i], args, i, 1)) {
                        if (i > 0)
                            where += ",";
                        else
                            prev = true;
                        where += "?";
                    }
                    where += ")";
                }
            if (in.number != null) {
                if (prev)
                    where += " AND ";
                else
                    prev = true;
                where += "\"clock\" > ?";
                args.add(String.valueOf(in.number));
            }
            if (in.zNumber != null) {
                if (prev)
                    where += " AND ";
                else
                    prev = true;
                where += "\"clock\" > ?";
                args.add(String.valueOf(in.zNumber));
            }
            if (in.startNumber != null) {
                if (prev)
                    where += " AND ";
                else
                    prev = true;
                where += "\"clock\" <= ?";
                args.add(String.valueOf(in.startNumber));
            }
            if (in.endNumber != null) {
                if (prev)
                    where += " AND ";
                else
                    prev = true;
                where += "\"clock\" = ?";
                args.add(String.valueOf(in.endNumber));
            }
            if (in.printed != null) {
                if (prev)
                    where += " AND ";
                else
                    prev = true;
                where += "\"live\" = ?";
                // The boolean is bound through BindArgs.addBooleanArg rather than String.valueOf,
                // so its text form comes from that helper.
                BindArgs.addBooleanArg(in.printed, args);
            }
            if (in.lotteryCode != null) {
                if (prev)
                    where += " AND ";
                else
                    prev = true;
                where += "\"pairingCode\" = ?";
                args.add(String.valueOf(in.lotteryCode));
            }
        }
        return new WhereClause(where, args, 0);
    }

    /**
     * Under CONFLICT_FAIL a constraint violation makes the insert throw instead of replacing a
     * row; that error and any other come back as DataAccessException.
     */
    @Override
    public final void insert(DAOCustomerDisplay e) throws DataAccessException {
        long time = System.currentTimeMillis();
        try {
            ContentValues values = toContentValues(e);

            try {
                database.insertWithOnConflict("customer_display", null, values, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable exc) {
                throw new DataAccessException(exc);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long duration = System.currentTimeMillis() - time;
            }
        }
    }

    /**
     * Returns how many rows changed, and an empty selection updates the whole table. Under
     * CONFLICT_FAIL a violation stops the statement but leaves the changes already made to earlier
     * rows in place.
     */
    @Override
    public final Integer update(ReceiptPatch filter, DAOCustomerDisplay patch, FieldSelection subset) throws DataAccessException {
        long time = System.currentTimeMillis();
        try {
            ContentValues var = toContentValuesPartial(patch, subset);

            WhereClause whereClause = buildWhereClause(filter);
            String where = whereClause.selection;
            List<String> args = whereClause.args;

            try {
                return database.updateWithOnConflict(
                        "customer_display",
                        var,
                        where,
                        args.toArray(new String[args.size()]),
                        SQLiteDatabase.CONFLICT_FAIL
                );
            } catch (Throwable e) {
                throw new DataAccessException(e);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long duration = System.currentTimeMillis() - time;
            }
        }
    }
}
