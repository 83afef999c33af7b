/*
 * Reads quotation rows from the `quotation` table into beans. `query` builds the column list from
 * a `FieldSelection`, the WHERE clause from the owner filter's ids and the ORDER BY from a
 * `SortOrder`. It then reads every row through `readQuotation` and returns them with the row count
 * in a `PagedResult`. The id column is always read; other fields are read only when selected.
 * `expirationDate` is read as a number through a scaled long, while `expirationDatetime` is stored
 * as text and parsed with `DATE_FORMAT`.
 */
package app.db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.media.a_2;
import android.support.v4.media.CursorDates;
import android.support.v4.media.CursorLongs;
import android.util.Log;

import androidx.fragment.app.l_2;

import app.db.filter.OwnerFilter;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAOQuotationImpl;

import paging.PagedResult;

import dao.QuotationDao2;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SqliteQuotationDao implements QuotationDao2 {
	public static final String TAG = "SQLITE_RETRIEVE";

	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	public final SQLiteDatabase db;

	public SqliteQuotationDao(SQLiteDatabase db) {
		this.db = db;
	}

	/**
	 * The cursor must hold the columns that `getColumns` lists for the same selection. Unselected
	 * fields stay null, and so does a selected column that holds SQL NULL.
	 */
	public static DAOQuotationImpl readQuotation(Cursor c, FieldSelection fieldSelection) {
		// Primary key
		String id = c.isNull(c.getColumnIndex("id")) ? null : c.getString(c.getColumnIndex("id"));
		String idBill = null;
		if (FieldSelections.isSelected("idBill", fieldSelection))
			idBill = c.isNull(c.getColumnIndex("idBill")) ? null : c.getString(c.getColumnIndex("idBill"));
		String title = null;
		if (FieldSelections.isSelected("title", fieldSelection))
			title = c.isNull(c.getColumnIndex("title")) ? null : c.getString(c.getColumnIndex("title"));
		Long number = null;
		if (FieldSelections.isSelected("number", fieldSelection))
			number = c.isNull(c.getColumnIndex("number")) ? null : CursorLongs.getLong(c, "number");
		String idDocumentNumbering = null;
		if (FieldSelections.isSelected("idDocumentNumbering", fieldSelection))
			idDocumentNumbering = c.isNull(c.getColumnIndex("idDocumentNumbering")) ? null : c.getString(c.getColumnIndex("idDocumentNumbering"));
		Date expirationDate = null;
		if (FieldSelections.isSelected("expirationDate", fieldSelection)) {
			expirationDate = c.isNull(c.getColumnIndex("expirationDate")) ? null : new Date(CursorDates.getScaledLong(c, "expirationDate", 1000L));
		}
		Date expirationDatetime = null;
		if (FieldSelections.isSelected("expirationDatetime", fieldSelection)) {
			String _expirationDatetime = c.isNull(c.getColumnIndex("expirationDatetime")) ? null : c.getString(c.getColumnIndex("expirationDatetime"));
			try {
				// Text that does not match `DATE_FORMAT` leaves `expirationDatetime` null and
				// raises no error.
				expirationDatetime = (_expirationDatetime == null) ? null : DATE_FORMAT.parse(_expirationDatetime);
			} catch (ParseException e) {
				// Cannot parse date
			}
		}

		DAOQuotationImpl quotation = new DAOQuotationImpl(0);
		quotation.id = id;
		quotation.idBill = idBill;
		quotation.title = title;
		quotation.number = number;
		quotation.idDocumentNumbering = idDocumentNumbering;
		quotation.expirationDate = expirationDate;
		quotation.expirationDatetime = expirationDatetime;
		return quotation;
	}

	/**
	 * The id is always the first column, because `readQuotation` reads it whatever the selection.
	 * Column names carry the table prefix, while the cursor is looked up by the bare name, so the
	 * two lists must be kept in step when a field is added.
	 */
	public final String[] getColumns(FieldSelection fieldSelection) {
		LinkedList<String> columns = l_2.columnListOf("quotation.\"id\"");
		if (FieldSelections.isSelected("idBill", fieldSelection))
			columns.add("quotation.\"idBill\"");
		if (FieldSelections.isSelected("title", fieldSelection))
			columns.add("quotation.\"title\"");
		if (FieldSelections.isSelected("number", fieldSelection))
			columns.add("quotation.\"number\"");
		if (FieldSelections.isSelected("idDocumentNumbering", fieldSelection))
			columns.add("quotation.\"idDocumentNumbering\"");
		if (FieldSelections.isSelected("expirationDate", fieldSelection))
			columns.add("quotation.\"expirationDate\"");
		if (FieldSelections.isSelected("expirationDatetime", fieldSelection))
			columns.add("quotation.\"expirationDatetime\"");
		return columns.toArray(new String[columns.size()]);
	}

	/**
	 * Keys are used in the map's iteration order. Only the Integer -1 gives DESC; any other value
	 * sorts ascending. For example, {title: 1, number: -1} gives `quotation."title",
	 * quotation."number" DESC`. A null or empty order gives "", so the query applies no ordering.
	 */
	public final String buildOrderBy(SortOrder sortOrder) {
		String orderBy = "";
		if (sortOrder != null && sortOrder.size() > 0) {
			boolean first = true;
			for (String p : sortOrder.keySet()) {
				if (!first)
					orderBy = l_2.concat(orderBy, ", ");
				orderBy = a_2.concat(orderBy, "quotation.\"", p, "\"");
				if (sortOrder.get(p) instanceof Integer && sortOrder.get(p).equals(-1))
					orderBy = l_2.concat(orderBy, " DESC");
				first = false;
			}
		}
		return orderBy;
	}

	/**
	 * A null filter or null ids give no restriction. An empty ids array gives `0=1`, so no
	 * quotation matches. Otherwise one `?` is added per id, with the arguments in the same order.
	 */
	public final WhereClause buildWhere(OwnerFilter ownerFilter) {
		LinkedList<String> arguments = new LinkedList<String>();

		String where = "";
		if (ownerFilter != null && ownerFilter.ids != null) {
			if (ownerFilter.ids == null)
				where = "";
			else if (ownerFilter.ids.length == 0)
				where = "0=1";
			else {
				where = "quotation.\"id\" IN (";
				for (int i = 0; i < ownerFilter.ids.length; i++) {
					if (i > 0)
						where = l_2.concat(where, ",");
					where = l_2.concat(where, "?");
					arguments.add(ownerFilter.ids[i]);
				}
				where = l_2.concat(where, ")");
			}
		}

		return new WhereClause(where, arguments, 0);
	}

	@Override
	public final PagedResult query(FieldSelection fieldSelection, SortOrder sortOrder, OwnerFilter ownerFilter) throws DataAccessException {
		long t = System.currentTimeMillis();
		Cursor c = null;
		try {
			// With skip at 0, rows are kept from the first one onward.
			Integer skip = 0;

			String[] columns = getColumns(fieldSelection);

			WhereClause whereClause = buildWhere(ownerFilter);
			String where = whereClause.selection;
			String[] arguments = null;
			List<String> _arguments = whereClause.args;
			arguments = _arguments.toArray(new String[_arguments.size()]);

			String groupBy = null;

			String having = null;

			String orderBy = buildOrderBy(sortOrder);

			if (Log.isLoggable(TAG, Log.DEBUG)) {
				String.format("columns: %s", Arrays.toString(columns));
				String.format("where: %s", where);
				String.format("orderBy: %s", orderBy);
			}

			c = db.query("quotation", columns, where, arguments, groupBy, having, orderBy);
			int size = c.getCount();
			// On an empty result the cursor is already after the last row, so the loop below does
			// not run and the list stays empty.
			c.moveToFirst();
			List<DAOQuotationImpl> list = new ArrayList<DAOQuotationImpl>(size);
			// Only failures while reading the rows are wrapped
			try {
				int i = 0;
				// Stops when the cursor runs out or when the list holds `size` rows. Every row
				// counted by `getCount` is read.
				while (!c.isAfterLast() && (list.size() < size || size == 0)) {
					if (i >= skip) {
						DAOQuotationImpl p = readQuotation(c, fieldSelection);
						list.add(p);
					}
					i++;
					c.moveToNext();
				}
				c.close();

				return new PagedResult(size, list);
			} catch (Throwable e) {
				throw new DataAccessException(e);
			}
		} finally {
			// Also closes the cursor when reading fails. `c` is still null if `db.query` itself
			// throws.
			if (c != null)
				c.close();

			if (Log.isLoggable(TAG, Log.INFO)) {
				t = System.currentTimeMillis() - t;
			}
		}
	}

}
