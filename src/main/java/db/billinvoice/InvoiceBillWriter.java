/*
 * Inserts and updates rows of the table named by the table field, using DAODeferredInvoiceBillImpl
 * objects with id, idBill and idInvoice. insert builds its values inline from the non-null fields.
 * update uses toContentValues, which writes only the selected fields and turns a selected null
 * into SQL NULL, and matches rows through buildWhere on a ReconciliationTaxDepartmentFilter.
 * database and table must be set before either call.
 */
package db.billinvoice;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.torvifen.fenlevia.dal.deferred.invoice.bill.entity.impl.DAODeferredInvoiceBillImpl;

import filter.reconciliation.ReconciliationTaxDepartmentFilter;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;

import store.DeferredInvoiceBillStoreBase;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public final class InvoiceBillWriter implements DeferredInvoiceBillStoreBase {
	public static final String TAG = "SQLITE_MANAGE";

	static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	public SQLiteDatabase database;
	public String table;

	/**
	 * insert does not use this. It covers selected fields only, so a selected null clears the
	 * column. Example: a selection of only idBill, with idBill null, gives {"idBill"=NULL}, which
	 * empties idBill in every matched row. With nothing selected it returns empty values, which
	 * the update rejects.
	 */
	public static ContentValues toContentValues(DAODeferredInvoiceBillImpl data, FieldSelection field) {
		ContentValues v = new ContentValues();

		if (FieldSelections.isSelected("id", field)) {
			if (data.id != null) {
				v.put("\"id\"", data.id);
			} else {
				v.putNull("\"id\"");
			}
		}

		if (FieldSelections.isSelected("idBill", field)) {
			if (data.idBill != null) {
				v.put("\"idBill\"", data.idBill);
			} else {
				v.putNull("\"idBill\"");
			}
		}

		if (FieldSelections.isSelected("idInvoice", field)) {
			if (data.idInvoice != null) {
				v.put("\"idInvoice\"", data.idInvoice);
			} else {
				v.putNull("\"idInvoice\"");
			}
		}
		return v;
	}


	/**
	 * Three optional conditions: ids on id, idReconciliationTaxes on idBill, and idDepartments on
	 * idInvoice, joined with AND in that order. Example: ids {"x"} and idDepartments {"p","q"}
	 * give "id" IN (?) AND "idInvoice" IN (?,?) with bind values x, p, q. A null filter, or all
	 * three fields null, gives an empty selection, so the update changes every row.
	 */
	public static WhereClause buildWhere(ReconciliationTaxDepartmentFilter filter) {
		String where = "";
		boolean cond = false;
		LinkedList<String> whereBind = new LinkedList<String>();

		if (filter != null) {
			if (filter.ids != null || filter.idReconciliationTaxes != null || filter.idDepartments != null) {
				if (filter.ids != null) {
					// an empty list of values matches no row
					if (filter.ids.length == 0) {
						where += "0=1";
					} else {
						where += "\"id\" IN (";
						// the step adds the value as bind argument and advances the index
						for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], whereBind, i, 1)) {
							if (i > 0)
								where += ",";
							where += "?";
						}
						where += ")";
					}
					cond = true;
				}

				if (filter.idReconciliationTaxes != null) {
					if (cond)
						where += " AND ";
					// An empty array still adds 0=1 after any AND, so the whole clause matches no
					// row.
					if (filter.idReconciliationTaxes.length == 0) {
						where += "0=1";
					} else {
						where += "\"idBill\" IN (";
						for (int i = 0; i < filter.idReconciliationTaxes.length; i = o0_2.addBindArg(filter.idReconciliationTaxes[i], whereBind, i, 1)) {
							if (i > 0)
								where += ",";
							where += "?";
						}
						where += ")";
					}
					cond = true;
				}

				// This is the last condition, so cond is not set after it.
				if (filter.idDepartments != null) {
					if (cond)
						where += " AND ";
					if (filter.idDepartments.length == 0) {
						where += "0=1";
					} else {
						where += "\"idInvoice\" IN (";
						for (int i = 0; i < filter.idDepartments.length; i = o0_2.addBindArg(filter.idDepartments[i], whereBind, i, 1)) {
							if (i > 0)
								where += ",";
							where += "?";
						}
						where += ")";
					}
				}
			}
		}

		return new WhereClause(where, whereBind, 0);
	}

	@Override
	public void insert(DAODeferredInvoiceBillImpl data) throws DataAccessException {
		long _start = System.currentTimeMillis();

		try {
			// Only non-null fields go in, so a null leaves the column at its default instead of
			// writing NULL, unlike update.
			ContentValues values = new ContentValues();

			if (data.id != null)
				values.put("\"id\"", data.id);
			if (data.idBill != null)
				values.put("\"idBill\"", data.idBill);
			if (data.idInvoice != null)
				values.put("\"idInvoice\"", data.idInvoice);

			try {
				database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_FAIL);
			} catch (Throwable e) {
				throw new DataAccessException(e);
			}
		} finally {
			if (Log.isLoggable(TAG, Log.INFO)) {
				long _elapsed = System.currentTimeMillis() - _start;
			}
		}
	}

	@Override
	public Integer update(ReconciliationTaxDepartmentFilter filter, DAODeferredInvoiceBillImpl data, FieldSelection field) throws DataAccessException {
		long _start = System.currentTimeMillis();

		try {
			// If no field is selected the values are empty, updateWithOnConflict throws, and the
			// error surfaces as DataAccessException.
			ContentValues values = toContentValues(data, field);

			WhereClause where = buildWhere(filter);
			String whereClause = where.selection;
			String[] whereArgs = where.args.toArray(new String[where.args.size()]);

			try {
				// Returns the number of rows changed; under CONFLICT_FAIL, changes made before a
				// failing row are kept.
				return database.updateWithOnConflict(table, values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
			} catch (Throwable e) {
				throw new DataAccessException(e);
			}
		} finally {
			if (Log.isLoggable(TAG, Log.INFO)) {
				long _elapsed = System.currentTimeMillis() - _start;
			}
		}
	}
}
