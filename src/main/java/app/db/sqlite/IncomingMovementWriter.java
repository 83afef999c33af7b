/*
 * Writes incoming_movement rows. insert stores every non-null field of an entity, update
 * overwrites only the selected fields of the rows a PriceRangeFilter matches, and delete removes
 * the matched rows. Entities become ContentValues through two mappers, toContentValues for inserts
 * and toContentValuesSelected for updates. Both use the encodings the reader decodes: decimals as
 * plain strings, movementType by name, date and lastUpdate as whole seconds, and datetime through
 * the shared pattern. buildWhere repeats the reader's filter logic with bare column names, so a
 * change to one belongs in both.
 */
package app.db.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import db.MovementWriter;
import app.db.filter.PriceRangeFilter;
import query.FieldSelection;
import query.FieldSelections;

import com.torvifen.fenlevia.dal.bill.entity.DAOIncomingMovement;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public final class IncomingMovementWriter extends Object implements MovementWriter {

	public static final String TAG = "SQLITE_MANAGE";
	/**
	 * Must match the reader's pattern; otherwise the stored datetime text parses back as null.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	public final SQLiteDatabase database;

	public IncomingMovementWriter(final SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * Leaves null fields out entirely instead of writing NULL, so an insert gives those columns
	 * whatever the table assigns to values not supplied.
	 */
	public static ContentValues toContentValues(final DAOIncomingMovement src) {
		final ContentValues values = new ContentValues();
		if (src.getId() != null) {
            values.put("\"id\"", src.getId());
        }
		if (src.getIdStockStatus() != null) {
            values.put("\"idStockStatus\"", src.getIdStockStatus());
        }
		if (src.getIdOrderIncomingMovement() != null) {
            values.put("\"idOrderIncomingMovement\"", src.getIdOrderIncomingMovement());
        }
		if (src.getQuantity() != null) {
            // Plain text without exponent notation lets the reader's new BigDecimal parse it back
            // to the same value.
            values.put("\"quantity\"", src.getQuantity().toPlainString());
        }
		if (src.getQuantityDelta() != null) {
            values.put("\"quantityDelta\"", src.getQuantityDelta().toPlainString());
        }
		if (src.getQuantityDeltaSyncPending() != null) {
            values.put("\"quantityDeltaSyncPending\"", src.getQuantityDeltaSyncPending().toPlainString());
        }
		if (src.getMovementType() != null) {
            values.put("\"movementType\"", src.getMovementType().toString());
        }
		if (src.getDate() != null) {
            // Integer division drops the milliseconds: 1500 ms since the epoch is stored as 1 and
            // reads back as 1000 ms.
            values.put("\"date\"", src.getDate().getTime() / 1000);
        }
		if (src.getDatetime() != null) {
            values.put("\"datetime\"", dateFormat.format(src.getDatetime()));
        }
		if (src.getClock() != null) {
            values.put("\"clock\"", src.getClock());
        }
		if (src.getLastUpdate() != null) {
            values.put("\"lastUpdate\"", src.getLastUpdate().getTime() / 1000);
        }
		if (src.getLive() != null) {
            // Stored through ContentValues as a Boolean; the reader treats 0 as false and any
            // other integer as true.
            values.put("\"live\"", src.getLive());
        }
		return values;
	}

    /**
     * Unlike toContentValues, a selected field whose value is null is written as an explicit NULL,
     * so an update clears it. Unselected fields are left out and keep their stored values.
     * Encodings match toContentValues field by field.
     */
    public static ContentValues toContentValuesSelected(final DAOIncomingMovement src, final FieldSelection selection) {

	    final ContentValues values = new ContentValues();

        if (FieldSelections.contains("id", selection)) {
            if (src.getId() != null) {
                values.put("\"id\"", src.getId());
            } else {
                values.putNull("\"id\"");
            }
        }
	    if (FieldSelections.contains("idStockStatus", selection)) {
            if (src.getIdStockStatus() != null) {
                values.put("\"idStockStatus\"", src.getIdStockStatus());
            } else {
                values.putNull("\"idStockStatus\"");
            }
        }
	    if (FieldSelections.contains("idOrderIncomingMovement", selection)) {
            if (src.getIdOrderIncomingMovement() != null) {
                values.put("\"idOrderIncomingMovement\"", src.getIdOrderIncomingMovement());
            } else {
                values.putNull("\"idOrderIncomingMovement\"");
            }
        }
	    if (FieldSelections.contains("quantity", selection)) {
            if (src.getQuantity() != null) {
                values.put("\"quantity\"", src.getQuantity().toPlainString());
            } else {
                values.putNull("\"quantity\"");
            }
        }
	    if (FieldSelections.contains("quantityDelta", selection)) {
            if (src.getQuantityDelta() != null) {
                values.put("\"quantityDelta\"", src.getQuantityDelta().toPlainString());
            } else {
                values.putNull("\"quantityDelta\"");
            }
        }
	    if (FieldSelections.contains("quantityDeltaSyncPending", selection)) {
            if (src.getQuantityDeltaSyncPending() != null) {
                values.put("\"quantityDeltaSyncPending\"", src.getQuantityDeltaSyncPending().toPlainString());
            } else {
                values.putNull("\"quantityDeltaSyncPending\"");
            }
        }
	    if (FieldSelections.contains("movementType", selection)) {
            if (src.getMovementType() != null) {
                values.put("\"movementType\"", src.getMovementType().toString());
            } else {
                values.putNull("\"movementType\"");
            }
        }
	    if (FieldSelections.contains("date", selection)) {
            if (src.getDate() != null) {
                values.put("\"date\"", src.getDate().getTime() / 1000);
            } else {
                values.putNull("\"date\"");
            }
        }
	    if (FieldSelections.contains("datetime", selection)) {
            if (src.getDatetime() != null) {
                values.put("\"datetime\"", dateFormat.format(src.getDatetime()));
            } else {
                values.putNull("\"datetime\"");
            }
        }
	    if (FieldSelections.contains("clock", selection)) {
            if (src.getClock() != null) {
                values.put("\"clock\"", src.getClock());
            } else {
                values.putNull("\"clock\"");
            }
        }
	    if (FieldSelections.contains("lastUpdate", selection)) {
            if (src.getLastUpdate() != null) {
                values.put("\"lastUpdate\"", src.getLastUpdate().getTime() / 1000);
            } else {
                values.putNull("\"lastUpdate\"");
            }
        }
	    if (FieldSelections.contains("live", selection)) {
            if (src.getLive() != null) {
                values.put("\"live\"", src.getLive());
            } else {
                values.putNull("\"live\"");
            }
        }

		return values;
    }

    /**
     * Uses the same placeholder order and empty-filter result as the reader's buildWhere, but with
     * bare column names because delete and update address the single table directly. Example: to 9
     * with amount 2.50 gives "clock" <= ? AND "quantityDeltaSyncPending" <> ? and args 9, 2.50.
     */
    public static WhereClause buildWhere(final PriceRangeFilter filter) {
        String where = "";
        final LinkedList<String> ids = new LinkedList<>();
        if (filter != null && (filter.ids != null || filter.from != null || filter.to != null || filter.amount != null)) {
	        boolean w = false;
            if (filter.ids != null) {
	            if (filter.ids.length == 0) {
		            // an empty id list matches no row
		            where = "0=1";
	            } else {
		            where = "\"id\" IN (";
		            // the step adds the current id to the arguments and advances the index
		            for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], ids, i, 1)) {
			            if (i > 0) {
				            where = l_2.concat(where, ",");
			            }
                        where = l_2.concat(where, "?");
		            }
		            where = l_2.concat(where, ")");
                }
                // Set even after 0=1, so later conditions still join with AND and the whole clause
                // stays false.
                w = true;
            }
            if (filter.from != null) {
	            if (w) {
		            where = l_2.concat(where, " AND ");
	            }
                where = l_2.concat(where, "\"clock\" > ?");
                // from is exclusive and to is inclusive, giving the range greater than from up to
                // and including to.
                ids.add(String.valueOf(filter.from));
	            w = true;
            }
            if (filter.to != null) {
	            if (w) {
		            where = l_2.concat(where, " AND ");
	            }
                where = l_2.concat(where, "\"clock\" <= ?");
                ids.add(String.valueOf(filter.to));
	            w = true;
            }
            if (filter.amount != null) {
	            if (w) {
		            where = l_2.concat(where, " AND ");
	            }
                where = l_2.concat(where, "\"quantityDeltaSyncPending\" <> ?");
                // toPlainString keeps the argument in the same plain form the mappers store.
                ids.add(String.valueOf(filter.amount.toPlainString()));
            }
        }
        return new WhereClause(where, ids, 0);
    }

	@Override
	public final void insert(final DAOIncomingMovement item) throws DataAccessException {
		// elapsed time is measured but not reported
		System.currentTimeMillis();
		try {
			final ContentValues values = toContentValues(item);
			try {
				// CONFLICT_FAIL makes a constraint violation throw, and the throw is wrapped
				// below; the returned row id is not used.
				this.database.insertWithOnConflict("incoming_movement", null, values, SQLiteDatabase.CONFLICT_FAIL);
			} catch (final Throwable e) {
				throw new DataAccessException(e);
			}
		} finally {
			if (Log.isLoggable(TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}
	}

    @Override
    public final Integer delete(final PriceRangeFilter filter) throws DataAccessException {
	    System.currentTimeMillis();
	    try {
            // A null or empty filter gives an empty selection, which SQLiteDatabase.delete treats
            // like null: no WHERE clause, so every row in the table is removed.
            final WhereClause where = buildWhere(filter);
            int deleted = 0;
            try {
                deleted = this.database.delete("incoming_movement", where.selection, where.args.toArray(new String[where.args.size()]));
            } catch (final Throwable e) {
                throw new DataAccessException(e);
            }
            // The number of rows removed, 0 when nothing matched.
            return deleted;
        } finally {
		    if (Log.isLoggable(TAG, Log.INFO)) {
			    System.currentTimeMillis();
		    }
	    }
    }

    @Override
    public final Integer update(final PriceRangeFilter filter, final DAOIncomingMovement item, final FieldSelection selection) throws DataAccessException {
	    System.currentTimeMillis();
	    try {
            // Only selected fields are written; the filter picks the target rows, and an empty
            // filter applies the update to the whole table.
            final ContentValues values = toContentValuesSelected(item, selection);
            final WhereClause where = buildWhere(filter);
            int updated = 0;
            try {
                // CONFLICT_FAIL turns a constraint violation into an exception, which is wrapped
                // as DataAccessException; the result is the number of rows changed.
                updated = this.database.updateWithOnConflict("incoming_movement", values, where.selection, where.args.toArray(new String[where.args.size()]), SQLiteDatabase.CONFLICT_FAIL);
            } catch (final Throwable e) {
                throw new DataAccessException(e);
            }
            return updated;
        } finally {
		    if (Log.isLoggable(TAG, Log.INFO)) {
			    System.currentTimeMillis();
		    }
	    }
    }
}
