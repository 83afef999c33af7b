/*
 * Writes rows of the customer_display_feature SQLite table. insert stores a whole entity, while
 * update changes only the selected fields on the rows a range filter matches. toContentValues
 * feeds insert and skips null fields; toContentValuesPartial feeds update and writes an explicit
 * NULL for a selected field that is null. Both store lastUpdate as whole seconds. Both operations
 * use CONFLICT_FAIL and rethrow any failure as DataAccessException.
 */
package app.sqlite.dao;

import static query.FieldSelections.contains;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import app.customerdisplay.dao.CustomerDisplayFeatureDao;

import com.torvifen.fenlevia.dal.customerdisplay.entity.DAOCustomerDisplayFeature;

import app.receipt.model.ReceiptRangeFilter;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SqliteCustomerDisplayFeatureWriter implements CustomerDisplayFeatureDao {
    public static final String TAG = "SQLITE_MANAGE";

    /**
     * Kept as given; this class never opens or closes the database.
     */
    public final SQLiteDatabase database;

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public SqliteCustomerDisplayFeatureWriter(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Null fields are left out of the insert, so those columns take the table default. lastUpdate
     * is stored as milliseconds divided by 1000, so 5,250 ms becomes 5.
     */
    public static ContentValues toContentValues(DAOCustomerDisplayFeature e) {
        ContentValues values = new ContentValues();

        if (e.getId() != null)
            values.put("\"id\"", e.getId());

        if (e.getIdCustomerDisplay() != null)
            values.put("\"idCustomerDisplay\"", e.getIdCustomerDisplay());

        if (e.getFeature() != null)
            values.put("\"feature\"", e.getFeature());

        if (e.getClock() != null)
            values.put("\"clock\"", e.getClock());

        if (e.getLastUpdate() != null)
            values.put("\"lastUpdate\"", e.getLastUpdate().getTime() / 1000);

        if (e.getLive() != null)
            values.put("\"live\"", e.getLive());

        return values;
    }

    /**
     * Only fields named in subset are written, and a selected null field is written as NULL, which
     * clears the column; unnamed fields keep their stored values. If subset names none of the six
     * fields, the values are empty, and Android's update rejects empty values, which surfaces here
     * as DataAccessException.
     */
    public static ContentValues toContentValuesPartial(DAOCustomerDisplayFeature e, FieldSelection subset) {
        ContentValues values = new ContentValues();

        if (contains("id", subset))
            if (e.getId() != null)
                values.put("\"id\"", e.getId());
            else
                values.putNull("\"id\"");

        if (contains("idCustomerDisplay", subset))
            if (e.getIdCustomerDisplay() != null)
                values.put("\"idCustomerDisplay\"", e.getIdCustomerDisplay());
            else
                values.putNull("\"idCustomerDisplay\"");

        if (contains("feature", subset))
            if (e.getFeature() != null)
                values.put("\"feature\"", e.getFeature());
            else
                values.putNull("\"feature\"");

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
     * Builds the same conditions as the reader: ids on id, billIds on idCustomerDisplay and the
     * number fields on clock, with bare quoted column names because an update targets this one
     * table. An empty array becomes 0=1 so nothing matches, and a null filter, or one whose fields
     * are all null, gives an empty selection.
     */
    public static WhereClause buildWhereClause(ReceiptRangeFilter in) {

        List<String> args = new LinkedList<>();
        String where = "";
        if (in != null && (in.ids != null || in.billIds != null || in.fromNumber != null || in.toNumber != null || in.fromZNumber != null || in.toZNumber != null)) {
            boolean prev = false;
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
            if (in.billIds != null) {
                if (prev)
                    where += " AND ";
                else
                    prev = true;
                if (in.billIds.length == 0)
                    where += "0=1";
                else {
                    where += "\"idCustomerDisplay\" IN (";
                    for (int i = 0; i < in.billIds.length; i = o0_2.addBindArg(in.billIds[i], args, i, 1)) {
                        if (i > 0)
                            where += ",";
                        where += "?";
                    }
                    where += ")";
                }
            }
            if (in.fromNumber != null) {
                if (prev)
                    where += " AND ";
                else
                    prev = true;
                where += "\"clock\" > ?";
                args.add(String.valueOf(in.fromNumber));
            }
            if (in.toNumber != null) {
                if (prev)
                    where += " AND ";
                else
                    prev = true;
                where += "\"clock\" > ?";
                args.add(String.valueOf(in.toNumber));
            }
            if (in.fromZNumber != null) {
                if (prev)
                    where += " AND ";
                else
                    prev = true;
                where += "\"clock\" <= ?";
                args.add(String.valueOf(in.fromZNumber));
            }
            if (in.toZNumber != null) {
                if (prev)
                    where += " AND ";
                else
                    prev = true;
                where += "\"clock\" = ?";
                args.add(String.valueOf(in.toZNumber));
            }
        }
        return new WhereClause(where, args, 0);
    }

    /**
     * Returns the number of rows changed, and an empty selection updates every row of the table.
     * Under CONFLICT_FAIL a constraint violation stops the statement but keeps the changes it
     * already made to earlier rows; that exception, like any other, is rethrown as
     * DataAccessException.
     */
    @Override
    public final Integer update(ReceiptRangeFilter filter, DAOCustomerDisplayFeature patch, FieldSelection subset) throws DataAccessException {
        long time = System.currentTimeMillis();
        try {
            ContentValues var = toContentValuesPartial(patch, subset);

            WhereClause whereClause = buildWhereClause(filter);
            String where = whereClause.selection;
            List<String> args = whereClause.args;

            try {
                return database.updateWithOnConflict(
                        "customer_display_feature",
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

    /**
     * Inserts one row built from the non-null fields. Under CONFLICT_FAIL a constraint violation
     * throws instead of replacing an existing row, and the error is wrapped in
     * DataAccessException.
     */
    @Override
    public final void insert(DAOCustomerDisplayFeature e) throws DataAccessException {
        long time = System.currentTimeMillis();
        try {
            ContentValues values = toContentValues(e);

            try {
                database.insertWithOnConflict("customer_display_feature", null, values, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable exc) {
                throw new DataAccessException(exc);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long duration = System.currentTimeMillis() - time;
            }
        }
    }
}
