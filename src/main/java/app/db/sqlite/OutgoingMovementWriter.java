/*
 * Writes outgoing_movement rows from DAOOutgoingMovement objects. insert converts every non-null
 * field with toContentValues. update converts only the selected fields with
 * toContentValuesFiltered and picks its rows with buildWhereClause, which holds the reader's
 * conditions with unqualified column names. Values use the encodings the reader decodes: decimals
 * as plain strings, the movement type as enum text, date and lastUpdate as whole seconds, and
 * datetime through the shared pattern. Both write methods wrap database errors in
 * DataAccessException and log their duration at INFO level.
 */
package app.db.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.bill.entity.DAOOutgoingMovement;

import dao.OutgoingMovementWriteApi;

import app.db.filter.AmountFilter;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;

public final class OutgoingMovementWriter implements OutgoingMovementWriteApi {
    public final static String TAG = "SQLITE_MANAGE";

    public final SQLiteDatabase database;

    /**
     * Same pattern as the reader's formatter, so datetime text round-trips with milliseconds.
     */
    public final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

    public OutgoingMovementWriter(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Null fields are left out, so an insert leaves those columns to the table's default or NULL.
     * Keys are double-quoted like the reader's column names.
     */
    public static ContentValues toContentValues(DAOOutgoingMovement object) {
        ContentValues cv = new ContentValues();

        if (object.getId() != null) {
            cv.put("\"id\"", object.getId());
        }

        if (object.getIdStockStatus() != null) {
            cv.put("\"idStockStatus\"", object.getIdStockStatus());
        }

        if (object.getIdOrderOutgoingMovement() != null) {
            cv.put("\"idOrderOutgoingMovement\"", object.getIdOrderOutgoingMovement());
        }

        if (object.getQuantity() != null) {
            // toPlainString avoids exponent notation, e.g. 1E+3 is stored as "1000", text the
            // reader's BigDecimal constructor parses back.
            cv.put("\"quantity\"", object.getQuantity().toPlainString());
        }

        if (object.getQuantityDelta() != null) {
            cv.put("\"quantityDelta\"", object.getQuantityDelta().toPlainString());
        }

        if (object.getQuantityDeltaSyncPending() != null) {
            cv.put("\"quantityDeltaSyncPending\"", object.getQuantityDeltaSyncPending().toPlainString());
        }

        if (object.getMovementType() != null) {
            // The reader parses this text back with DAOOutgoingMovementType.valueOf.
            cv.put("\"movementType\"", object.getMovementType().toString());
        }

        // Dates are stored as Unix seconds.
        if (object.getDate() != null) {
            // Integer division truncates: a getTime() of 5999 is stored as 5, so precision below
            // one second is lost.
            cv.put("\"date\"", object.getDate().getTime() / 1000);
        }

        if (object.getDatetime() != null) {
            // Unlike date, datetime keeps milliseconds through the .SSS part of the pattern.
            cv.put("\"datetime\"", dateTimeFormat.format(object.getDatetime()));
        }

        if (object.getClock() != null) {
            cv.put("\"clock\"", object.getClock());
        }

        if (object.getLastUpdate() != null) {
            cv.put("\"lastUpdate\"", object.getLastUpdate().getTime() / 1000);
        }

        if (object.getLive() != null) {
            // The reader maps any non-zero stored value to true.
            cv.put("\"live\"", object.getLive());
        }

        return cv;
    }

    /**
     * A selected field that is null is written as an explicit NULL, so an update clears that
     * column. Unselected fields are left out and keep their stored values. id is included only
     * when selected, so an update can rewrite the key.
     */
    public static ContentValues toContentValuesFiltered(DAOOutgoingMovement object, FieldSelection selections) {
        ContentValues cv = new ContentValues();

        if (FieldSelections.isSelected("id", selections)) {
            if (object.getId() != null) {
                cv.put("\"id\"", object.getId());
            } else {
                cv.putNull("\"id\"");
            }
        }

        if (FieldSelections.isSelected("idStockStatus", selections)) {
            if (object.getIdStockStatus() != null) {
                cv.put("\"idStockStatus\"", object.getIdStockStatus());
            } else {
                cv.putNull("\"idStockStatus\"");
            }
        }

        if (FieldSelections.isSelected("idOrderOutgoingMovement", selections)) {
            if (object.getIdOrderOutgoingMovement() != null) {
                cv.put("\"idOrderOutgoingMovement\"", object.getIdOrderOutgoingMovement());
            } else {
                cv.putNull("\"idOrderOutgoingMovement\"");
            }
        }

        if (FieldSelections.isSelected("quantity", selections)) {
            if (object.getQuantity() != null) {
                cv.put("\"quantity\"", object.getQuantity().toPlainString());
            } else {
                cv.putNull("\"quantity\"");
            }
        }

        if (FieldSelections.isSelected("quantityDelta", selections)) {
            if (object.getQuantityDelta() != null) {
                cv.put("\"quantityDelta\"", object.getQuantityDelta().toPlainString());
            } else {
                cv.putNull("\"quantityDelta\"");
            }
        }

        if (FieldSelections.isSelected("quantityDeltaSyncPending", selections)) {
            if (object.getQuantityDeltaSyncPending() != null) {
                cv.put("\"quantityDeltaSyncPending\"", object.getQuantityDeltaSyncPending().toPlainString());
            } else {
                cv.putNull("\"quantityDeltaSyncPending\"");
            }
        }

        if (FieldSelections.isSelected("movementType", selections)) {
            if (object.getMovementType() != null) {
                cv.put("\"movementType\"", object.getMovementType().toString());
            } else {
                cv.putNull("\"movementType\"");
            }
        }

        if (FieldSelections.isSelected("date", selections)) {
            if (object.getDate() != null) {
                cv.put("\"date\"", object.getDate().getTime() / 1000);
            } else {
                cv.putNull("\"date\"");
            }
        }

        if (FieldSelections.isSelected("datetime", selections)) {
            if (object.getDatetime() != null) {
                cv.put("\"datetime\"", dateTimeFormat.format(object.getDatetime()));
            } else {
                cv.putNull("\"datetime\"");
            }
        }

        if (FieldSelections.isSelected("clock", selections)) {
            if (object.getClock() != null) {
                cv.put("\"clock\"", object.getClock());
            } else {
                cv.putNull("\"clock\"");
            }
        }

        if (FieldSelections.isSelected("lastUpdate", selections)) {
            if (object.getLastUpdate() != null) {
                cv.put("\"lastUpdate\"", object.getLastUpdate().getTime() / 1000);
            } else {
                cv.putNull("\"lastUpdate\"");
            }
        }

        if (FieldSelections.isSelected("live", selections)) {
            if (object.getLive() != null) {
                cv.put("\"live\"", object.getLive());
            } else {
                cv.putNull("\"live\"");
            }
        }

        return cv;
    }

    /**
     * Same conditions as the reader's builder, but with bare column names because update addresses
     * a single table. An empty id array gives 0=1, so the update touches no rows.
     */
    public static WhereClause buildWhereClause(AmountFilter filter) {
        String where = "";
        List<String> args = new LinkedList<String>();

        boolean and = false;

        // With a null filter, or one with all four fields null, the selection is empty and the
        // update applies to every row of the table.
        if (filter != null && (filter.ids != null || filter.from != null || filter.to != null || filter.amount != null)) {
            if (filter.ids != null) {
                if (filter.ids.length == 0) {
                    // An empty id list matches no rows.
                    where = "0=1";
                } else {
                    where += "\"id\" IN (";

                    for (int i = 0; i < filter.ids.length; i += 1) {
                        if (i > 0) {
                            where += ",";
                        }
                        where += "?";

                        args.add(filter.ids[i]);
                    }

                    where += ")";
                }

                and = true;
            }

            if (filter.from != null) {
                if (and) {
                    where += " AND ";
                }

                where += "\"clock\" > ?";
                args.add(String.valueOf(filter.from));

                and = true;
            }

            if (filter.to != null) {
                if (and) {
                    where += " AND ";
                }

                where += "\"clock\" <= ?";
                args.add(String.valueOf(filter.to));

                and = true;
            }

            // NULL never satisfies <>, so rows whose quantityDeltaSyncPending is NULL are left
            // alone.
            if (filter.amount != null) {
                if (and) {
                    where += " AND ";
                }

                where += "\"quantityDeltaSyncPending\" <> ?";
                args.add(String.valueOf(filter.amount.toPlainString()));
            }
        }

        return new WhereClause(where, args, 0);
    }

    /**
     * CONFLICT_FAIL makes a constraint violation, such as a duplicate id, fail instead of
     * replacing the existing row. The row id the call returns is not used.
     */
    public void insert(DAOOutgoingMovement object) throws DataAccessException {
        final long startTs = System.currentTimeMillis();

        try {
            ContentValues entity = toContentValues(object);

            try {
                database.insertWithOnConflict("outgoing_movement", null, entity, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            // Logged in finally, so the duration is reported for failed calls as well.
            if (Log.isLoggable(TAG, Log.INFO)) {
                Log.i(TAG, "insert -> completed in " + (System.currentTimeMillis() - startTs) + "ms");
            }
        }
    }

    /**
     * Returns the number of rows updateWithOnConflict reports as changed, with CONFLICT_FAIL
     * stopping on a constraint violation.
     */
    public Integer update(AmountFilter filter, DAOOutgoingMovement object, FieldSelection selections) throws DataAccessException {
        final long startTs = System.currentTimeMillis();

        try {
            // A selection with no fields gives empty values, which updateWithOnConflict rejects
            // with an exception that is wrapped below like any other.
            ContentValues entity = toContentValuesFiltered(object, selections);

            WhereClause whereClause = buildWhereClause(filter);

            final String where = whereClause.selection;
            final String[] args = whereClause.args.toArray(new String[whereClause.args.size()]);

            try {
                return database.updateWithOnConflict("outgoing_movement", entity, where, args, SQLiteDatabase.CONFLICT_FAIL);
            } catch (Throwable t) {
                throw new DataAccessException(t);
            }
        } finally {
            if (Log.isLoggable(TAG, Log.INFO)) {
                Log.i(TAG, "update -> completed in " + (System.currentTimeMillis() - startTs) + "ms");
            }
        }
    }
}
