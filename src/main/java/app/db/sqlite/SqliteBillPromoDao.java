/*
 * Turns bill-promo beans into SQLite rows and writes them to the table named by `table`, using the
 * connection held in `db`. `insert` stores each non-null bean field. `update` writes only the
 * fields picked by a `FieldSelection` and applies them to the rows matched by a WHERE clause,
 * which `buildWhere` derives from the filter's id arrays. Both `db` and `table` must be assigned
 * before either method is called. The bean's `order` field is stored in the column `promoOrder`.
 */
package app.db.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import app.db.filter.BillPromoFilter2;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAOBillPromoImpl;

import dao.BillPromoDao;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SqliteBillPromoDao implements BillPromoDao {
	public static final String TAG = "SQLITE_MANAGE";

	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	/**
	 * Used as is by `insert` and `update`; both must be set first, or those calls fail on a null
	 * connection or table name.
	 */
	public SQLiteDatabase db;
	public String table;

	/**
	 * Adds only the fields that are non-null, so on insert any column left out takes the table's
	 * default or NULL. For example, a bean with just `id` and `idBill` set gives two entries.
	 */
	public static ContentValues toContentValues(DAOBillPromoImpl bean) {
		ContentValues values = new ContentValues();
		if (bean.id != null)
			values.put("\"id\"", bean.id);
		if (bean.idBill != null)
			values.put("\"idBill\"", bean.idBill);
		if (bean.idPromo != null)
			values.put("\"idPromo\"", bean.idPromo);
		if (bean.idCommunication != null)
			values.put("\"idCommunication\"", bean.idCommunication);
		if (bean.fidelitySystem != null)
			values.put("\"fidelitySystem\"", bean.fidelitySystem);
		if (bean.idCustomerDevice != null)
			values.put("\"idCustomerDevice\"", bean.idCustomerDevice);
		if (bean.idFidelityAccount != null)
			values.put("\"idFidelityAccount\"", bean.idFidelityAccount);
		if (bean.order != null)
			values.put("\"promoOrder\"", bean.order);
		return values;
	}

	/**
	 * Every selected field is written, either as its value or as an explicit NULL, so an update
	 * clears selected columns that the bean leaves null. Unselected columns are left out and keep
	 * their stored values. For example, selecting only `idPromo` on a bean whose `idPromo` is null
	 * gives one entry, `"idPromo"` = NULL.
	 */
	public static ContentValues toFilteredContentValues(DAOBillPromoImpl bean, FieldSelection fieldSelection) {
		ContentValues values = new ContentValues();
		if (FieldSelections.isSelected("id", fieldSelection))
			if (bean.id != null)
				values.put("\"id\"", bean.id);
			else
				values.putNull("\"id\"");
		;
		if (FieldSelections.isSelected("idBill", fieldSelection))
			if (bean.idBill != null)
				values.put("\"idBill\"", bean.idBill);
			else
				values.putNull("\"idBill\"");
		;
		if (FieldSelections.isSelected("idPromo", fieldSelection))
			if (bean.idPromo != null)
				values.put("\"idPromo\"", bean.idPromo);
			else
				values.putNull("\"idPromo\"");
		;
		if (FieldSelections.isSelected("idCommunication", fieldSelection))
			if (bean.idCommunication != null)
				values.put("\"idCommunication\"", bean.idCommunication);
			else
				values.putNull("\"idCommunication\"");
		;
		if (FieldSelections.isSelected("fidelitySystem", fieldSelection))
			if (bean.fidelitySystem != null)
				values.put("\"fidelitySystem\"", bean.fidelitySystem);
			else
				values.putNull("\"fidelitySystem\"");
		;
		if (FieldSelections.isSelected("idCustomerDevice", fieldSelection))
			if (bean.idCustomerDevice != null)
				values.put("\"idCustomerDevice\"", bean.idCustomerDevice);
			else
				values.putNull("\"idCustomerDevice\"");
		;
		if (FieldSelections.isSelected("idFidelityAccount", fieldSelection))
			if (bean.idFidelityAccount != null)
				values.put("\"idFidelityAccount\"", bean.idFidelityAccount);
			else
				values.putNull("\"idFidelityAccount\"");
		;
		if (FieldSelections.isSelected("order", fieldSelection))
			if (bean.order != null)
				values.put("\"promoOrder\"", bean.order);
			else
				values.putNull("\"promoOrder\"");
		;
		return values;
	}

	/**
	 * Each non-null filter array adds one `IN` condition with one `?` per element, and the
	 * conditions are joined with AND. Arguments are appended in the same order as the
	 * placeholders. For example, id = {"a","b"} and idPromo = {"p"} give `"id" IN (?,?) AND
	 * "idPromo" IN (?)` with arguments [a, b, p]. A null or empty filter gives an empty selection.
	 * An empty array gives `0=1`, which matches no row.
	 */
	public static WhereClause buildWhere(BillPromoFilter2 filter) {
		LinkedList<String> arguments = new LinkedList<String>();

		String where = "";
		if (filter == null || filter.isEmpty())
			where = "";
		else {
			// Records whether a condition has already been written, so " AND " goes only between
			// conditions and never at the start.
			boolean added = false;
			if (filter.id != null) {
				added = true;
				// The id condition is always the first one, so it assigns `where` rather than
				// appending to it.
				if (filter.id.length == 0)
					where = "0=1";
				else {
					where = "\"id\" IN (";
					for (int i = 0; i < filter.id.length; i++) {
						if (i > 0)
							where = l_2.concat(where, ",");
						where = l_2.concat(where, "?");
						arguments.add(filter.id[i]);
					}
					where = l_2.concat(where, ")");
				}
			}
			if (filter.idBill != null) {
				if (added)
					where = l_2.concat(where, " AND ");
				added = true;
				if (filter.idBill.length == 0)
					where = l_2.concat(where, "0=1");
				else {
					where = l_2.concat(where, "\"idBill\" IN (");
					for (int i = 0; i < filter.idBill.length; i++) {
						if (i > 0)
							where = l_2.concat(where, ",");
						where = l_2.concat(where, "?");
						arguments.add(filter.idBill[i]);
					}
					where = l_2.concat(where, ")");
				}
			}
			if (filter.idPromo != null) {
				if (added)
					where = l_2.concat(where, " AND ");
				added = true;
				if (filter.idPromo.length == 0)
					where = l_2.concat(where, "0=1");
				else {
					where = l_2.concat(where, "\"idPromo\" IN (");
					for (int i = 0; i < filter.idPromo.length; i++) {
						if (i > 0)
							where = l_2.concat(where, ",");
						where = l_2.concat(where, "?");
						arguments.add(filter.idPromo[i]);
					}
					where = l_2.concat(where, ")");
				}
			}
			if (filter.idCommunication != null) {
				if (added)
					where = l_2.concat(where, " AND ");
				added = true;
				if (filter.idCommunication.length == 0)
					where = l_2.concat(where, "0=1");
				else {
					where = l_2.concat(where, "\"idCommunication\" IN (");
					for (int i = 0; i < filter.idCommunication.length; i++) {
						if (i > 0)
							where = l_2.concat(where, ",");
						where = l_2.concat(where, "?");
						arguments.add(filter.idCommunication[i]);
					}
					where = l_2.concat(where, ")");
				}
			}
			if (filter.fidelitySystem != null) {
				if (added)
					where = l_2.concat(where, " AND ");
				added = true;
				if (filter.fidelitySystem.length == 0)
					where = l_2.concat(where, "0=1");
				else {
					where = l_2.concat(where, "\"fidelitySystem\" IN (");
					for (int i = 0; i < filter.fidelitySystem.length; i++) {
						if (i > 0)
							where = l_2.concat(where, ",");
						where = l_2.concat(where, "?");
						arguments.add(filter.fidelitySystem[i]);
					}
					where = l_2.concat(where, ")");
				}
			}
			if (filter.idCustomerDevice != null) {
				if (added)
					where = l_2.concat(where, " AND ");
				added = true;
				if (filter.idCustomerDevice.length == 0)
					where = l_2.concat(where, "0=1");
				else {
					where = l_2.concat(where, "\"idCustomerDevice\" IN (");
					for (int i = 0; i < filter.idCustomerDevice.length; i++) {
						if (i > 0)
							where = l_2.concat(where, ",");
						where = l_2.concat(where, "?");
						arguments.add(filter.idCustomerDevice[i]);
					}
					where = l_2.concat(where, ")");
				}
			}
			if (filter.idFidelityAccount != null) {
				if (added)
					where = l_2.concat(where, " AND ");
				added = true;
				if (filter.idFidelityAccount.length == 0)
					where = l_2.concat(where, "0=1");
				else {
					where = l_2.concat(where, "\"idFidelityAccount\" IN (");
					for (int i = 0; i < filter.idFidelityAccount.length; i++) {
						if (i > 0)
							where = l_2.concat(where, ",");
						where = l_2.concat(where, "?");
						arguments.add(filter.idFidelityAccount[i]);
					}
					where = l_2.concat(where, ")");
				}
			}
		}

		return new WhereClause(where, arguments, 0);
	}

	@Override
	public final void insert(DAOBillPromoImpl bean) throws DataAccessException {
		long t = System.currentTimeMillis();
		try {
			ContentValues values = toContentValues(bean);
			try {
				// With CONFLICT_FAIL a constraint violation, such as a duplicate key, throws; that
				// error and any other failure reach the caller as a DataAccessException. The row
				// id that is returned is ignored.
				this.db.insertWithOnConflict(this.table, null, values, SQLiteDatabase.CONFLICT_FAIL);
			} catch (Throwable e) {
				throw new DataAccessException(e);
			}
		} finally {
			if (Log.isLoggable(TAG, Log.INFO)) {
				t = System.currentTimeMillis() - t;
			}
		}
	}

	@Override
	public final Integer update(BillPromoFilter2 filter, DAOBillPromoImpl bean, FieldSelection fieldSelection) throws DataAccessException {
		long t = System.currentTimeMillis();
		try {
			ContentValues values = toFilteredContentValues(bean, fieldSelection);
			// An empty filter gives an empty selection, and SQLiteDatabase treats that as having
			// no WHERE clause, so every row in the table is updated.
			WhereClause whereClause = buildWhere(filter);
			String where = whereClause.selection;
			String[] arguments = null;
			List<String> _arguments = whereClause.args;
			arguments = _arguments.toArray(new String[_arguments.size()]);
			try {
				// Returns the number of rows changed; a filter that yields `0=1` changes none and
				// gives 0.
				return this.db.updateWithOnConflict(this.table, values, where, arguments, SQLiteDatabase.CONFLICT_FAIL);
			} catch (Throwable e) {
				throw new DataAccessException(e);
			}
		} finally {
			if (Log.isLoggable(TAG, Log.INFO)) {
				t = System.currentTimeMillis() - t;
			}
		}
	}

}
