/*
 * Reads rows of the deferred_bill_invoice SQLite table into DAODeferredBillInvoiceImpl objects.
 * query builds three things and passes them to SQLiteDatabase.query: a column list from the field
 * selection, a WHERE clause with positional bind values from the filter, and an ORDER BY string
 * from the sort order. It then converts each cursor row with fromCursor, using the same field
 * selection. getProjection and fromCursor must agree on the selected fields, and id is always both
 * projected and read. All matching rows come back at once in a PagedResult with their count.
 */
package db.billinvoice;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;
import androidx.fragment.app.l_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.deferred.invoice.bill.entity.impl.DAODeferredBillInvoiceImpl;

import paging.PagedResult;

import filter.reconciliation.ReconciliationTaxFilter;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import store.BillInvoiceReader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Locale;

/**
 * Holds only the database handle, and each query call builds its own strings and cursor.
 */
public final class DeferredBillInvoiceReader implements BillInvoiceReader {
	public static final String TAG = "SQLITE_RETRIEVE";

	static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	public final SQLiteDatabase database;

	public DeferredBillInvoiceReader(SQLiteDatabase database)  {
		this.database = database;
    }

	/**
	 * Reads the row the cursor is on and leaves the cursor where it is, so the caller must
	 * position it. id is read unconditionally, so every projection must include it. The other
	 * columns are read only when selected, because a column missing from the cursor gives
	 * getColumnIndex -1. A field that is unselected and a field that is SQL NULL both stay null,
	 * so a null here can mean either.
	 */
	public static DAODeferredBillInvoiceImpl fromCursor(Cursor cursor, FieldSelection field) {
		String id = null;
		Boolean invoiceLive = null;
		String idBillInvoice = null;
		String idReceipt = null;

		if (!cursor.isNull(cursor.getColumnIndex("id")))
			id = cursor.getString(cursor.getColumnIndex("id"));

		if (FieldSelections.isSelected("invoiceLive", field)) {
			if (!cursor.isNull(cursor.getColumnIndex("invoiceLive")))
				invoiceLive = (cursor.getInt(cursor.getColumnIndex("invoiceLive")) != 0);
		}

		if (FieldSelections.isSelected("idBillInvoice", field)) {
			if (!cursor.isNull(cursor.getColumnIndex("idBillInvoice")))
				idBillInvoice = cursor.getString(cursor.getColumnIndex("idBillInvoice"));
		}

		if (FieldSelections.isSelected("idReceipt", field)) {
			if (!cursor.isNull(cursor.getColumnIndex("idReceipt")))
				idReceipt = cursor.getString(cursor.getColumnIndex("idReceipt"));
		}

		DAODeferredBillInvoiceImpl data = new DAODeferredBillInvoiceImpl(0);
		data.id = id;
		data.invoiceLive = invoiceLive;
		data.idBillInvoice = idBillInvoice;
		data.idReceipt = idReceipt;
		return data;
	}

	/**
	 * Column names are qualified by table and double-quoted. id comes first whatever the selection
	 * says, so fromCursor can always read it. Example: a selection of only idReceipt gives
	 * {deferred_bill_invoice."id", deferred_bill_invoice."idReceipt"}.
	 */
	public String[] getProjection(FieldSelection field) {
        LinkedList<String> projection = l_2.columnListOf("deferred_bill_invoice.\"id\"");
		if (FieldSelections.isSelected("invoiceLive", field))
			projection.add("deferred_bill_invoice.\"invoiceLive\"");
		if (FieldSelections.isSelected("idBillInvoice", field))
			projection.add("deferred_bill_invoice.\"idBillInvoice\"");
		if (FieldSelections.isSelected("idReceipt", field))
			projection.add("deferred_bill_invoice.\"idReceipt\"");
		return projection.toArray(new String[projection.size()]);
	}

	/**
	 * Joins the sort keys in the map's iteration order. The keys go into the SQL text as they are,
	 * not as bind values, so they must be column names. An Integer value of -1 adds DESC, and any
	 * other value keeps ascending order. Example: idReceipt→-1 then id→1 gives
	 * deferred_bill_invoice."idReceipt" DESC, deferred_bill_invoice."id". A null or empty order
	 * gives the empty string, meaning no ORDER BY.
	 */
	public String buildOrderBy(SortOrder order) {
		String orderBy = "";
		if (order != null && order.size() > 0) {
			boolean first = true;
			for (String key : order.keySet()) {
				if (!first)
					orderBy += ", ";
				orderBy += "deferred_bill_invoice.\"" + key + "\"";
				if (order.get(key) instanceof Integer && order.get(key).equals(-1))
					orderBy += " DESC";
				first = false;
			}
		}
		return orderBy;
	}

	/**
	 * Each non-null filter array adds one condition, joined with AND, and a null array adds
	 * nothing. An empty array adds 0=1, so the whole clause matches no row. Placeholders are
	 * appended in the same order as their values enter whereBind, which keeps each ? aligned with
	 * its argument. Example: ids {a,b} and idsEnabled true give deferred_bill_invoice."id" IN
	 * (?,?) AND deferred_bill_invoice."invoiceLive" = ? with three bind values.
	 */
	public WhereClause buildWhere(ReconciliationTaxFilter filter) {
		String where = "";
		boolean cond = false;
		LinkedList<String> whereBind = new LinkedList<String>();

		if (filter != null) {
			if (filter.ids != null || filter.idsEnabled != null || filter.idReconciliationTaxes != null || filter.idDepartments != null) {
				if (filter.ids != null) {
					// an empty list of values matches no row
					if (filter.ids.length == 0) {
						where += "0=1";
					} else {
						where += "deferred_bill_invoice.\"id\" IN (";
						// the step adds the value as bind argument and advances the index
						for (int i = 0; i < filter.ids.length; i = o0_2.addBindArg(filter.ids[i], whereBind, i, 1)) {
							if (i > 0)
								where += ",";
							where += "?";
						}
						where += ")";
					}
					// Records that a condition exists, so the next one is prefixed with AND.
					cond = true;
				}

				if (filter.idsEnabled != null) {
					if (cond)
						where += " AND ";
					where += "deferred_bill_invoice.\"invoiceLive\" = ?";
					BindArgs.addBooleanArg(filter.idsEnabled, whereBind);
					cond = true;
				}

				if (filter.idReconciliationTaxes != null) {
					if (cond)
						where += " AND ";
					if (filter.idReconciliationTaxes.length == 0) {
						where += "0=1";
					} else {
						where += "deferred_bill_invoice.\"idBillInvoice\" IN (";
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
						where += "deferred_bill_invoice.\"idReceipt\" IN (";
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

		// With a null filter, or all four fields null, the selection is empty and
		// SQLiteDatabase.query returns every row of the table.
		return new WhereClause(where, whereBind, 0);
	}

	/**
	 * Runs one query for the whole filtered and sorted set and returns every matching row.
	 */
	@Override
	public PagedResult query(FieldSelection field, SortOrder orderBy, ReconciliationTaxFilter filter) throws DataAccessException {
		long _start = System.currentTimeMillis();

		Cursor cursor = null;
		int foundRows = 0;

		// Errors from building the clauses or from database.query itself are not caught by the
		// inner catch, so they propagate unwrapped.
		try {
			String[] columns = getProjection(field);
			String tables = "deferred_bill_invoice";

			WhereClause where = buildWhere(filter);

			String whereClause = where.selection;
			// Converts the bind values to the String[] that SQLiteDatabase.query takes, in the
			// same order as the ? marks.
			String[] whereArgs = where.args.toArray(new String[where.args.size()]);

			String ob = buildOrderBy(orderBy);

			if (Log.isLoggable(TAG, Log.DEBUG)) {
				String.format("columns: %s", Arrays.toString(columns));
				String.format("where: %s", whereClause);
				String.format("orderBy: %s", ob);
			}

			cursor = database.query(tables, columns, whereClause, whereArgs, null, null, ob);
			// The row count both sizes the list and becomes the count in the PagedResult.
			foundRows = cursor.getCount();
			// On an empty result this leaves the cursor after the last row, so the loop below does
			// not run.
			cursor.moveToFirst();

			ArrayList<DAODeferredBillInvoiceImpl> data = new ArrayList<DAODeferredBillInvoiceImpl>(foundRows);
			try {
				int i = 0;
				// Stops at the end of the cursor or once foundRows objects are collected,
				// whichever comes first.
				while (!cursor.isAfterLast() && data.size() < foundRows) {
					if (i >= 0)
						data.add(fromCursor(cursor, field));
					i++;
					cursor.moveToNext();
				}

				cursor.close();

				return new PagedResult(foundRows, data);
			} catch (Throwable e) {
				// Any failure while reading rows, including runtime errors from the cursor, is
				// rethrown as DataAccessException.
				throw new DataAccessException(e);
			}
		} finally {
			// Closes the cursor on every path out, including when an exception leaves the read
			// loop.
			if (cursor != null)
				cursor.close();
			if (Log.isLoggable(TAG, Log.INFO)) {
				long _elapsed = System.currentTimeMillis() - _start;
			}
		}
	}
}
