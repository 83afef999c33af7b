/*
 * Writes to the risto_outgoing_movement table: it turns an entity into ContentValues, builds a
 * WHERE clause from a filter, and applies deletes and updates against the caller's SQLiteDatabase.
 * Values are encoded the way the reader decodes them. Quantity becomes plain decimal text, date
 * and lastUpdate become whole seconds, and datetime becomes text in the shared pattern. delete and
 * update each build the clause first and wrap any database failure in DataAccessException.
 */
package app.dao2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.items.entity.impl.DAORistoOutgoingMovementImpl;

import app.dal.filter.MovementFilter;
import query.FieldSelections;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class OutgoingMovementWriter {
    /**
     * Log tag checked before the timing block in delete and update.
     */
    public static final String TAG = "SQLITE_MANAGE";
    /**
     * Must use the same pattern as the reader, so datetime text written here parses there and
     * matches the reader's range filters.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    public final SQLiteDatabase db;

    public OutgoingMovementWriter(final SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Copies only non-null fields into double-quoted column keys. A null entity field leaves its
     * column out of the values and never writes SQL NULL, so the database keeps that column's
     * existing or default value.
     */
    public static ContentValues toContentValues(final DAORistoOutgoingMovementImpl content) {
        final ContentValues contentValues = new ContentValues();
        if (content.id != null) {
            contentValues.put("\"id\"", content.id);
        }
        if (content.idStockStatus != null) {
            contentValues.put("\"idStockStatus\"", content.idStockStatus);
        }
        if (content.idOrder != null) {
            contentValues.put("\"idOrder\"", content.idOrder);
        }
        if (content.idSku != null) {
            contentValues.put("\"idSKu\"", content.idSku);
        }
        if (content.quantity != null) {
            // toPlainString avoids exponent notation, so a value such as 1E+3 is stored as 1000
            // and parses back in the reader.
            contentValues.put("\"quantity\"", content.quantity.toPlainString());
        }
        if (content.date != null) {
            // Integer division drops the milliseconds: 1500 ms is stored as 1 and reads back as
            // 1000 ms.
            contentValues.put("\"date\"", content.date.getTime() / 1000);
        }
        if (content.datetime != null) {
            contentValues.put("\"datetime\"", dateFormat.format(content.datetime));
        }
        if (content.getClock() != null) {
            contentValues.put("\"clock\"", content.getClock());
        }
        if (content.getLastUpdate() != null) {
            contentValues.put("\"lastUpdate\"", content.getLastUpdate().getTime() / 1000);
        }
        if (content.getLive() != null) {
            contentValues.put("\"live\"", content.getLive());
        }
        return contentValues;
    }

    /**
     * Unlike toContentValues, this writes SQL NULL for every null field instead of omitting the
     * column. An update through it therefore clears columns the entity leaves null. Each column is
     * gated by FieldSelections.contains with a null selection, and what that returns for null
     * decides which columns are written, id included.
     */
    public static ContentValues toNullableContentValues(final DAORistoOutgoingMovementImpl content) {
        final ContentValues contentValues = new ContentValues();
        if (FieldSelections.contains("id", null)) {
            if (content.id != null) {
                contentValues.put("\"id\"", content.id);
            } else {
                contentValues.putNull("\"id\"");
            }
        }
        if (FieldSelections.contains("idStockStatus", null)) {
            if (content.idStockStatus != null) {
                contentValues.put("\"idStockStatus\"", content.idStockStatus);
            } else {
                contentValues.putNull("\"idStockStatus\"");
            }
        }
        if (FieldSelections.contains("idOrder", null)) {
            if (content.idOrder != null) {
                contentValues.put("\"idOrder\"", content.idOrder);
            } else {
                contentValues.putNull("\"idOrder\"");
            }
        }
        if (FieldSelections.contains("idSKu", null)) {
            if (content.idSku != null) {
                contentValues.put("\"idSKu\"", content.idSku);
            } else {
                contentValues.putNull("\"idSKu\"");
            }
        }
        if (FieldSelections.contains("quantity", null)) {
            if (content.quantity != null) {
                contentValues.put("\"quantity\"", content.quantity.toPlainString());
            } else {
                contentValues.putNull("\"quantity\"");
            }
        }
        if (FieldSelections.contains("date", null)) {
            if (content.date != null) {
                contentValues.put("\"date\"", content.date.getTime() / 1000);
            } else {
                contentValues.putNull("\"date\"");
            }
        }
        if (FieldSelections.contains("datetime", null)) {
            if (content.datetime != null) {
                // Same shared pattern as the reader, so the stored text sorts and compares in time
                // order.
                contentValues.put("\"datetime\"", dateFormat.format(content.datetime));
            } else {
                contentValues.putNull("\"datetime\"");
            }
        }
        if (FieldSelections.contains("clock", null)) {
            if (content.getClock() != null) {
                contentValues.put("\"clock\"", content.getClock());
            } else {
                contentValues.putNull("\"clock\"");
            }
        }
        if (FieldSelections.contains("lastUpdate", null)) {
            if (content.getLastUpdate() != null) {
                contentValues.put("\"lastUpdate\"", content.getLastUpdate().getTime() / 1000);
            } else {
                contentValues.putNull("\"lastUpdate\"");
            }
        }
        if (FieldSelections.contains("live", null)) {
            if (content.getLive() != null) {
                contentValues.put("\"live\"", content.getLive());
            } else {
                contentValues.putNull("\"live\"");
            }
        }
        return contentValues;
    }

    /**
     * Same criteria, order and positional binding as the reader's buildWhere, but with unqualified
     * column names because delete and update pass the table name separately. The filter must not
     * be null, since isEmpty is called on it directly. An empty filter gives an empty selection,
     * which SQLiteDatabase treats as no WHERE clause, so delete or update then affects every row.
     */
    public static WhereClause buildWhere(final MovementFilter filter) {
        String sqlWhere = "";
        List<String> sqlArgs = new LinkedList<String>();
        boolean combineWith = false;
        if (!filter.isEmpty()) {
        if (filter.ids != null) {
            // An empty array makes the clause always false, so a delete with ids {} removes
            // nothing rather than everything.
            if (filter.ids.length == 0) {
                sqlWhere += "0=1";
            } else {
                sqlWhere += "\"id\" IN (";
                for (int i = 0; i < filter.ids.length; i++) {
                    if (i > 0) {
                        sqlWhere += ",";
                    }
                    sqlWhere += "?";
                    sqlArgs.add(filter.ids[i]);
                }
                sqlWhere += ")";
            }        combineWith = true;
            }
        if (filter.stockStatusIds != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            if (filter.stockStatusIds.length == 0) {
                sqlWhere += "0=1";
            } else {
                sqlWhere += "\"idStockStatus\" IN (";
                for (int i = 0; i < filter.stockStatusIds.length; i++) {
                    if (i > 0) {
                        sqlWhere += ",";
                    }
                    sqlWhere += "?";
                    sqlArgs.add(filter.stockStatusIds[i]);
                }
                sqlWhere += ")";
            }        combineWith = true;
            }
        if (filter.orderIds != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            if (filter.orderIds.length == 0) {
                sqlWhere += "0=1";
            } else {
                sqlWhere += "\"idOrder\" IN (";
                for (int i = 0; i < filter.orderIds.length; i++) {
                    if (i > 0) {
                        sqlWhere += ",";
                    }
                    sqlWhere += "?";
                    sqlArgs.add(filter.orderIds[i]);
                }
                sqlWhere += ")";
            }        combineWith = true;
            }
        if (filter.idSkus != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            if (filter.idSkus.length == 0) {
                sqlWhere += "0=1";
            } else {
                sqlWhere += "\"idSku\" IN (";
                for (int i = 0; i < filter.idSkus.length; i++) {
                    if (i > 0) {
                        sqlWhere += ",";
                    }
                    sqlWhere += "?";
                    sqlArgs.add(filter.idSkus[i]);
                }
                sqlWhere += ")";
            }
            combineWith = true;
        }
        if (filter.live != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            // The flag is bound as the text 1 or 0 to compare with the stored integer.
            sqlWhere += "\"live\" = ?";
            sqlArgs.add(filter.live ? "1" : "0");
            combineWith = true;
        }
        if (filter.clockAfter != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            // Clock bounds are ANDed, so clockAfter 5 with clockUntil 9 keeps rows with clock 6
            // through 9.
            sqlWhere += "\"clock\" > ?";
            sqlArgs.add(String.valueOf(filter.clockAfter));
            combineWith = true;
        }
        if (filter.clockAfterAlt != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            sqlWhere += "\"clock\" > ?";
            sqlArgs.add(String.valueOf(filter.clockAfterAlt));
            combineWith = true;
        }
        if (filter.clockUntil != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            sqlWhere += "\"clock\" <= ?";
            sqlArgs.add(String.valueOf(filter.clockUntil));
            combineWith = true;
        }
        if (filter.clockEquals != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            sqlWhere += "\"clock\" = ?";
            sqlArgs.add(String.valueOf(filter.clockEquals));
            combineWith = true;
        }
        if (filter.dateFrom != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            // Both datetime bounds are inclusive and are formatted in the stored pattern so the
            // text comparison follows time order.
            sqlWhere += "\"datetime\" >= ?";
            sqlArgs.add(dateFormat.format(filter.dateFrom));
            combineWith = true;
        }
        if (filter.dateTo != null) {
            if (combineWith) {
                sqlWhere += " AND ";
            }
            sqlWhere += "\"datetime\" <= ?";
            sqlArgs.add(dateFormat.format(filter.dateTo));
            combineWith = true;
        }
        }
        return new WhereClause(sqlWhere, sqlArgs, 0);
    }

    /**
     * Deletes every row the filter matches and returns the count reported by
     * SQLiteDatabase.delete.
     */
    public final Integer delete(MovementFilter filter) throws DataAccessException {
        final long startTime = System.currentTimeMillis();

        try {
            WhereClause whereClause = buildWhere(filter);
            String where = whereClause.selection;
            List<String> whereParams = whereClause.args;
            String[] selectionArgs = whereParams.toArray(new String[whereParams.size()]);

            try {
                return db.delete("risto_outgoing_movement", where, selectionArgs);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long endTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Writes the nullable form of the entity to every row the filter matches, so fields left null
     * in content become SQL NULL in those rows, and returns the number of rows changed.
     * CONFLICT_FAIL makes a constraint violation abort the statement with an exception, which is
     * rethrown as DataAccessException. Rows already changed by that statement keep their changes.
     */
    public final Integer update(MovementFilter filter, DAORistoOutgoingMovementImpl content) throws DataAccessException {
        final long startTime = System.currentTimeMillis();

        try {
            ContentValues contentValues = toNullableContentValues(content);

            WhereClause whereClause = buildWhere(filter);
            String where = whereClause.selection;
            List<String> whereParams = whereClause.args;
            String[] selectionArgs = whereParams.toArray(new String[whereParams.size()]);

            try {
                return db.updateWithOnConflict("risto_outgoing_movement", contentValues, where, selectionArgs, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                final long endTime = System.currentTimeMillis();
            }
        }
    }
}
