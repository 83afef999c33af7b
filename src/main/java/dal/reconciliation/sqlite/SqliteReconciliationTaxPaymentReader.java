/*
 * Reads rows of the reconciliation_tax_payment table into DAOReconciliationTaxPaymentImpl
 * entities. The caller chooses which columns to load, the sort order, and optional id and
 * idReconciliationTax filters. find builds the column list, the selection with its bound arguments
 * and the ORDER BY text, runs one query, and maps each row with fromCursor. buildColumns and
 * fromCursor must agree on the field selection, because fromCursor reads a column by name only
 * when that field is selected. The result pairs the matched row count with the mapped entities.
 */
package dal.reconciliation.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.payment.entity.enumeration.DAOPaymentType;
import com.torvifen.fenlevia.dal.reconciliation.entity.impl.DAOReconciliationTaxPaymentImpl;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import app.filters.ItemIdFilterArrays;
import paging.PagedResult;
import welsarex.ReconciliationTaxPaymentFinder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SqliteReconciliationTaxPaymentReader implements ReconciliationTaxPaymentFinder {

	public static final String TAG = "SQLITE_RETRIEVE";
	private static final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	/**
	 * The database is supplied by the caller; nothing in this class opens or closes it.
	 */
	public final SQLiteDatabase database;

	public SqliteReconciliationTaxPaymentReader(SQLiteDatabase database) {
		this.database = database;
	}

	@Override
	public PagedResult find(FieldSelection fieldSelections, SortOrder sortOrder, ItemIdFilterArrays filter) throws DataAccessException {
		System.currentTimeMillis();
		
		Cursor cursor = null;
		try {
			String[] columns = buildColumns(fieldSelections);

			WhereClause where = buildWhereClause(filter);
			// Bound arguments follow the order in which buildWhereClause appended its "?"
			// placeholders, so the two must stay in step.
			String[] whereArgs = where.args.toArray(new String[where.args.size()]);
			String orderBy = buildOrderBy(sortOrder);

			if(Log.isLoggable(TAG, Log.DEBUG)){
				String.format("columns: %s", Arrays.toString(columns));
				String.format("where: %s", where.selection);
				String.format("orderBy: %s", orderBy);
			}

			// GROUP BY and HAVING are unused. An empty orderBy string from buildOrderBy adds no
			// ORDER BY clause, so SQLite decides the row order.
			cursor = database.query(
				"reconciliation_tax_payment", 
				columns, 
				where.selection, 
				whereArgs, 
				null, 
				null, 
				orderBy
			);
			
			// The count is used both as the list capacity and as the reported total, so the total
			// is the number of rows the filter matched.
			Integer totalCount = cursor.getCount();
			// On an empty result, moveToFirst leaves the cursor after the last row, so the loop
			// never runs and an empty list is returned with a total of 0.
			cursor.moveToFirst();
			List<DAOReconciliationTaxPaymentImpl> entities = new ArrayList<DAOReconciliationTaxPaymentImpl>(totalCount);
			
			try {
				int index = 0;
				// rows before this index are not returned
				int skip = 0;
				while (!cursor.isAfterLast() && entities.size() < totalCount) {
					if (index >= skip) {
						entities.add(fromCursor(cursor, fieldSelections));
					}
					index++;
					cursor.moveToNext();
				}

				cursor.close();

				return new PagedResult(totalCount, entities);
				
			} catch (Throwable exc) {
				// Mapping failures end up here, such as a paymentType text that is not an enum
				// constant name, or an amount string that BigDecimal cannot parse.
				throw new DataAccessException(exc);
			}
		} finally {
			if(cursor != null) cursor.close();
			
			if(Log.isLoggable(TAG, Log.INFO))
				System.currentTimeMillis();
		}
	}

	/**
	 * The id column is always queried, because fromCursor reads it without checking the selection.
	 * Each other column is added only when its field is selected. For a selection holding only
	 * paymentType, the result is reconciliation_tax_payment."id" and
	 * reconciliation_tax_payment."paymentType".
	 */
	public String[] buildColumns(FieldSelection fieldSelections) {
		LinkedList<String> columns = new LinkedList<String>();
		columns.add("reconciliation_tax_payment.\"id\"");

		if(FieldSelections.isSelected("idReconciliationTax", fieldSelections)) {
			columns.add("reconciliation_tax_payment.\"idReconciliationTax\"");
		}
		if(FieldSelections.isSelected("paymentType", fieldSelections)) {
			columns.add("reconciliation_tax_payment.\"paymentType\"");
		}
		if(FieldSelections.isSelected("idCustomPayment", fieldSelections)) {
			columns.add("reconciliation_tax_payment.\"idCustomPayment\"");
		}
		if(FieldSelections.isSelected("originalReceiptsAmount", fieldSelections)) {
			columns.add("reconciliation_tax_payment.\"originalReceiptsAmount\"");
		}
		if(FieldSelections.isSelected("receiptsAmount", fieldSelections)) {
			columns.add("reconciliation_tax_payment.\"receiptsAmount\"");
		}
		if(FieldSelections.isSelected("originalReceiptsCanceledAmount", fieldSelections)) {
			// The stored column is originalCanceledAmount. The alias gives the cursor column the
			// entity's field name, which is the name fromCursor looks up. The same holds for
			// canceledAmount on the next field.
			columns.add("reconciliation_tax_payment.\"originalCanceledAmount\" AS \"originalReceiptsCanceledAmount\"");
		}
		if(FieldSelections.isSelected("receiptsCanceledAmount", fieldSelections)) {
			columns.add("reconciliation_tax_payment.\"canceledAmount\" AS \"receiptsCanceledAmount\"");
		}
		if(FieldSelections.isSelected("originalBillsAmount", fieldSelections)) {
			columns.add("reconciliation_tax_payment.\"originalBillsAmount\"");
		}
		if(FieldSelections.isSelected("originalBillsCanceledAmount", fieldSelections)) {
			columns.add("reconciliation_tax_payment.\"originalBillsCanceledAmount\"");
		}
		if(FieldSelections.isSelected("originalInvoicesAmount", fieldSelections)) {
			columns.add("reconciliation_tax_payment.\"originalInvoicesAmount\"");
		}
		if(FieldSelections.isSelected("originalInvoicesCanceledAmount", fieldSelections)) {
			columns.add("reconciliation_tax_payment.\"originalInvoicesCanceledAmount\"");
		}

		return columns.toArray(new String[columns.size()]);
	}

	/**
	 * Each unselected field is set to null without touching the cursor, since a column missing
	 * from the query has no index to read. Amounts are read as text and scaled to 5 decimals with
	 * HALF_UP, so "12.345678" becomes 12.34568 and "7" becomes 7.00000. paymentType is read back
	 * with valueOf, so the stored text must be an exact constant name.
	 */
	public static DAOReconciliationTaxPaymentImpl fromCursor(Cursor cursor, FieldSelection fieldSelections) {
		String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
		String idReconciliationTax = (!FieldSelections.isSelected("idReconciliationTax", fieldSelections) || cursor.isNull(cursor.getColumnIndex("idReconciliationTax"))) ? null : cursor.getString(cursor.getColumnIndex("idReconciliationTax"));
		DAOPaymentType paymentType = (!FieldSelections.isSelected("paymentType", fieldSelections) || cursor.isNull(cursor.getColumnIndex("paymentType"))) ? null : DAOPaymentType.valueOf(cursor.getString(cursor.getColumnIndex("paymentType")));
		String idCustomPayment = (!FieldSelections.isSelected("idCustomPayment", fieldSelections) || cursor.isNull(cursor.getColumnIndex("idCustomPayment"))) ? null : cursor.getString(cursor.getColumnIndex("idCustomPayment"));
		BigDecimal originalReceiptsAmount = (!FieldSelections.isSelected("originalReceiptsAmount", fieldSelections) || cursor.isNull(cursor.getColumnIndex("originalReceiptsAmount"))) ? null : new BigDecimal(cursor.getString(cursor.getColumnIndex("originalReceiptsAmount"))).setScale(5, RoundingMode.HALF_UP);
		BigDecimal receiptsAmount = (!FieldSelections.isSelected("receiptsAmount", fieldSelections) || cursor.isNull(cursor.getColumnIndex("receiptsAmount"))) ? null : new BigDecimal(cursor.getString(cursor.getColumnIndex("receiptsAmount"))).setScale(5, RoundingMode.HALF_UP);
		BigDecimal originalReceiptsCanceledAmount = (!FieldSelections.isSelected("originalReceiptsCanceledAmount", fieldSelections) || cursor.isNull(cursor.getColumnIndex("originalReceiptsCanceledAmount"))) ? null : new BigDecimal(cursor.getString(cursor.getColumnIndex("originalReceiptsCanceledAmount"))).setScale(5, RoundingMode.HALF_UP);
		BigDecimal receiptsCanceledAmount = (!FieldSelections.isSelected("receiptsCanceledAmount", fieldSelections) || cursor.isNull(cursor.getColumnIndex("receiptsCanceledAmount"))) ? null : new BigDecimal(cursor.getString(cursor.getColumnIndex("receiptsCanceledAmount"))).setScale(5, RoundingMode.HALF_UP);
		BigDecimal originalBillsAmount = (!FieldSelections.isSelected("originalBillsAmount", fieldSelections) || cursor.isNull(cursor.getColumnIndex("originalBillsAmount"))) ? null : new BigDecimal(cursor.getString(cursor.getColumnIndex("originalBillsAmount"))).setScale(5, RoundingMode.HALF_UP);
		BigDecimal originalBillsCanceledAmount = (!FieldSelections.isSelected("originalBillsCanceledAmount", fieldSelections) || cursor.isNull(cursor.getColumnIndex("originalBillsCanceledAmount"))) ? null : new BigDecimal(cursor.getString(cursor.getColumnIndex("originalBillsCanceledAmount"))).setScale(5, RoundingMode.HALF_UP);
		BigDecimal originalInvoicesAmount = (!FieldSelections.isSelected("originalInvoicesAmount", fieldSelections) || cursor.isNull(cursor.getColumnIndex("originalInvoicesAmount"))) ? null : new BigDecimal(cursor.getString(cursor.getColumnIndex("originalInvoicesAmount"))).setScale(5, RoundingMode.HALF_UP);
		BigDecimal originalInvoicesCanceledAmount = (!FieldSelections.isSelected("originalInvoicesCanceledAmount", fieldSelections) || cursor.isNull(cursor.getColumnIndex("originalInvoicesCanceledAmount"))) ? null : new BigDecimal(cursor.getString(cursor.getColumnIndex("originalInvoicesCanceledAmount"))).setScale(5, RoundingMode.HALF_UP);

		DAOReconciliationTaxPaymentImpl entity = new DAOReconciliationTaxPaymentImpl();
		entity.id = id;
		entity.idReconciliationTax = idReconciliationTax;
		entity.paymentType = paymentType;
		entity.idCustomPayment = idCustomPayment;
		entity.originalReceiptsAmount = originalReceiptsAmount;
		entity.receiptsAmount = receiptsAmount;
		entity.originalReceiptsCanceledAmount = originalReceiptsCanceledAmount;
		entity.receiptsCanceledAmount = receiptsCanceledAmount;
		entity.originalBillsAmount = originalBillsAmount;
		entity.originalBillsCanceledAmount = originalBillsCanceledAmount;
		entity.originalInvoicesAmount = originalInvoicesAmount;
		entity.originalInvoicesCanceledAmount = originalInvoicesCanceledAmount;
		return entity;
	}

	/**
	 * Keys are used in the map's iteration order and inserted as quoted identifiers, not bound
	 * arguments. Only an Integer value of -1 gives DESC; any other value sorts ascending. For
	 * entries paymentType=-1 then id=1, the result is reconciliation_tax_payment."paymentType"
	 * DESC, reconciliation_tax_payment."id". A null or empty sortOrder gives "".
	 */
	public String buildOrderBy(SortOrder sortOrder) {
		String orderBy = "";

		if(sortOrder != null && sortOrder.size() > 0){
			boolean firstConfig = true;
			for (String col : sortOrder.keySet()) {
				if(!firstConfig) orderBy += ", ";
				orderBy += "reconciliation_tax_payment.\"" + col + "\"";
				if(sortOrder.get(col) instanceof Integer && sortOrder.get(col).equals(-1)){
					orderBy += " DESC";
				}
				firstConfig = false;
			}
		}

		return orderBy;
	}

	
	/**
	 * A null array leaves its column unrestricted, and an empty array becomes 0=1, which matches
	 * no rows. If both arrays are null or the filter is null, the selection is empty and every row
	 * matches. For ids [a,b] and idItems [t], the selection is reconciliation_tax_payment."id" IN
	 * (?,?) AND reconciliation_tax_payment."idReconciliationTax" IN (?), with args a, b, t.
	 */
	public WhereClause buildWhereClause(ItemIdFilterArrays filter) {
		LinkedList<String> params = new LinkedList<String>();
		String where = "";

		if(filter != null && (filter.ids != null || filter.idItems != null)) {
			boolean filter1_applied = false;
			if(filter.ids != null){
				if(filter.ids.length == 0) {
					where = "0=1";
				} else {
					where += "reconciliation_tax_payment.\"id\" IN (";
					for(int i = 0; i < filter.ids.length; i++) {
						if(i > 0) where += ",";
						where += "?";
						params.add(filter.ids[i]);
					}
					where += ")";
				}
				filter1_applied = true;
			}

			if(filter.idItems != null){
				// The AND is added only when the ids condition was written first, so a lone
				// idItems condition has no leading AND.
				if(filter1_applied) where += " AND ";
				if(filter.idItems.length == 0) {
					where += "0=1";
				} else {
					where += "reconciliation_tax_payment.\"idReconciliationTax\" IN (";
					for(int i = 0; i < filter.idItems.length; i++) {
						if(i > 0) where += ",";
						where += "?";
						params.add(filter.idItems[i]);
					}
					where += ")";
				}
			}
		}

		return new WhereClause(where, params, 0);
	}

}
