/*
 * Converts quotation entities into SQLite column values and writes them to the table named by
 * `tableName` through the `database` handle. The public `database` and `tableName` fields must be
 * set before `insert` or `update` is called. `insert` writes every field that is not null.
 * `update` writes only the selected fields, on the rows matched by an id filter that
 * `buildIdWhereClause` turns into a parameterised clause. Any failure from the SQLite call is
 * rethrown as `DataAccessException`.
 */
package app.db.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.db.filter.OwnerFilter;
import dao.QuotationDao;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAOQuotationImpl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class QuotationSqliteDao implements QuotationDao {

    /**
     * `SimpleDateFormat` keeps mutable parse state and has no time zone set here, so text is
     * rendered in the device's default zone.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    public static final String TAG = "SQLITE_MANAGE";

    /**
     * All threads share one formatter, so it is locked while formatting.
     */
    private static String formatDatetime(Date value) {
        synchronized (dateFormat) {
            return dateFormat.format(value);
        }
    }

    public SQLiteDatabase database;
    public String tableName;

    /**
     * Null fields are left out, so on insert those columns take their table defaults. Column names
     * are double-quoted as SQL identifiers.
     */
    public static ContentValues toContentValues(DAOQuotationImpl item) {
        ContentValues result = new ContentValues();
        if (item.id != null) result.put("\"id\"", item.id);
        if (item.idBill != null) result.put("\"idBill\"", item.idBill);
        if (item.title != null) result.put("\"title\"", item.title);
        if (item.number != null) result.put("\"number\"", item.number);
        if (item.idDocumentNumbering != null) result.put("\"idDocumentNumbering\"", item.idDocumentNumbering);
        // Stored as seconds since the epoch.
        if (item.expirationDate != null) result.put("\"expirationDate\"", item.expirationDate.getTime() / 1000L);
        // Unlike `expirationDate`, this column keeps millisecond precision as formatted text. The
        // seconds value above comes from integer division, so 1500 ms becomes 1 and the extra 500
        // ms are dropped.
        if (item.expirationDatetime != null) result.put("\"expirationDatetime\"", formatDatetime(item.expirationDatetime));
        return result;
    }

    /**
     * Only columns named in `fields` appear, so the update touches just those. A selected field
     * that is null is written as SQL NULL rather than skipped, which lets callers clear a column.
     */
    public static ContentValues toPartialContentValues(DAOQuotationImpl item, FieldSelection fields) {
        ContentValues result = new ContentValues();
        if (FieldSelections.contains("id", fields)) if (item.id != null) result.put("\"id\"", item.id); else result.putNull("\"id\"");
        if (FieldSelections.contains("idBill", fields)) if (item.idBill != null) result.put("\"idBill\"", item.idBill); else result.putNull("\"idBill\"");
        if (FieldSelections.contains("title", fields)) if (item.title != null) result.put("\"title\"", item.title); else result.putNull("\"title\"");
        if (FieldSelections.contains("number", fields)) if (item.number != null) result.put("\"number\"", item.number); else result.putNull("\"number\"");
        if (FieldSelections.contains("idDocumentNumbering", fields)) if (item.idDocumentNumbering != null) result.put("\"idDocumentNumbering\"", item.idDocumentNumbering); else result.putNull("\"idDocumentNumbering\"");
        if (FieldSelections.contains("expirationDate", fields)) if (item.expirationDate != null) result.put("\"expirationDate\"", item.expirationDate.getTime() / 1000L); else result.putNull("\"expirationDate\"");
        if (FieldSelections.contains("expirationDatetime", fields)) if (item.expirationDatetime != null) result.put("\"expirationDatetime\"", formatDatetime(item.expirationDatetime)); else result.putNull("\"expirationDatetime\"");
        return result;
    }

    /**
     * For ids {"a","b"} this builds `"id" IN (?,?)` with args ["a","b"], so the values are bound
     * and never spliced into the SQL. A null filter or null id array yields an empty clause with
     * no args.
     */
    public static WhereClause buildIdWhereClause(OwnerFilter filter) {
        String clause = "";
        List<String> args = new LinkedList<String>();
        if (filter != null) {
            if (filter.ids != null) {
                // An empty id list matches no rows.
                if (filter.ids.length == 0) {
                    clause = "0=1";
                } else {
                    clause += "\"id\" IN (";
                    for (int i = 0; i < filter.ids.length; i++) {
                        if (i > 0) clause += ",";
                        clause += "?";
                        args.add(filter.ids[i]);
                    }
                    clause += ")";
                }
            }
        }
        return new WhereClause(clause, args, 0);
    }

    /**
     * Conflicts such as a duplicate id abort the insert, and the returned row id is discarded. Any
     * `Throwable` from the call, including errors, is wrapped.
     */
    public final void insert(DAOQuotationImpl item) throws DataAccessException {
        long t1 = System.currentTimeMillis();
        try {
            ContentValues values = toContentValues(item);
            try {
                database.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long t2 = System.currentTimeMillis();
            }
        }
    }

    /**
     * Returns the count of rows changed. The argument list is copied into an array because the
     * SQLite API takes `String[]`.
     */
    public final Integer update(OwnerFilter filter, DAOQuotationImpl item, FieldSelection fields) throws DataAccessException {
        long t1 = System.currentTimeMillis();
        try {
            ContentValues values = toPartialContentValues(item, fields);
            WhereClause whereClause = buildIdWhereClause(filter);
            try {
                return database.updateWithOnConflict(tableName, values, whereClause.selection, whereClause.args.toArray(new String[whereClause.args.size()]), SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                long t2 = System.currentTimeMillis();
            }
        }
    }

}
