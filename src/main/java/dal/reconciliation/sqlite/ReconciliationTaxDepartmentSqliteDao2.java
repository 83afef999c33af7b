/*
 * Loads rows of the reconciliation_tax_department SQLite table into
 * DAOReconciliationTaxDepartmentImpl objects and returns them in a PagedResult. find asks
 * buildColumns for the column list, buildWhere for a parameterised WHERE clause and buildOrderBy
 * for the sort clause, runs one query, then walks the cursor and converts each row with mapRow.
 * mapRow receives the same FieldSelection that shaped the column list, so it reads only columns
 * that were actually fetched. The id column is always selected and always read. Every other field
 * stays null when it was not selected or when its SQL value is NULL.
 */
package dal.reconciliation.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.reconciliation.entity.impl.DAOReconciliationTaxDepartmentImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import app.filters.ItemTagFilterArrays;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import welsarex.ReconciliationTaxDepartmentFinder;

/**
 * Holds no state besides the database handle, so each call to find builds its clauses from its own
 * arguments alone.
 */
public final class ReconciliationTaxDepartmentSqliteDao2 implements ReconciliationTaxDepartmentFinder {
 
	/**
	 * Log tag checked with Log.isLoggable before the debug and timing work in find.
	 */
	public static final String TAG = "SQLITE_RETRIEVE" ;
	/**
	 * Pattern with millisecond precision and a literal T between date and time. The English locale
	 * keeps the formatted text the same whatever the device locale is.
	 */
	private static final SimpleDateFormat TODB_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH) ;
	
	/**
	 * Converts the cursor's current row into a new DAOReconciliationTaxDepartmentImpl. The cursor
	 * must already be positioned on a row. The selection must be the one passed to buildColumns: a
	 * field that is selected but has no fetched column gets index -1 from getColumnIndex. Fields
	 * left out of the selection stay null.
	 */
	public static DAOReconciliationTaxDepartmentImpl mapRow (Cursor cursor, FieldSelection selection) {
		String id = null ;
		// Read without a selection check because buildColumns adds the id column unconditionally.
		if (!cursor.isNull(cursor.getColumnIndex("id"))) id = cursor.getString(cursor.getColumnIndex("id")) ;
		
		String idReconciliationTax = null ;
		if (FieldSelections.contains("idReconciliationTax", selection) && !cursor.isNull(cursor.getColumnIndex("idReconciliationTax"))) idReconciliationTax = cursor.getString(cursor.getColumnIndex("idReconciliationTax")) ;
		
		String idDepartment = null ;
		if (FieldSelections.contains("idDepartment", selection) && !cursor.isNull(cursor.getColumnIndex("idDepartment"))) idDepartment = cursor.getString(cursor.getColumnIndex("idDepartment")) ;
		
		BigDecimal originalReceiptsAmount = null ;
		// Each amount is fetched as text and parsed with new BigDecimal, so it never passes
		// through a Java double. It is then forced to five decimals with HALF_UP. For example
		// "12.3456789" becomes 12.34568 and "7" becomes 7.00000. Text that cannot be parsed throws
		// NumberFormatException, which find wraps in a DataAccessException.
		if (FieldSelections.contains("originalReceiptsAmount", selection) && !cursor.isNull(cursor.getColumnIndex("originalReceiptsAmount"))) originalReceiptsAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("originalReceiptsAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal originalNotCashedAmount = null ;
		if (FieldSelections.contains("originalNotCashedAmount", selection) && !cursor.isNull(cursor.getColumnIndex("originalNotCashedAmount"))) originalNotCashedAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("originalNotCashedAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal originalInvoicesAmount = null ;
		if (FieldSelections.contains("originalInvoicesAmount", selection) && !cursor.isNull(cursor.getColumnIndex("originalInvoicesAmount"))) originalInvoicesAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("originalInvoicesAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal originalReceiptsCanceledAmount = null ;
		// The value comes from the table column originalCanceledAmount. buildColumns aliases that
		// column to originalReceiptsCanceledAmount, so the lookup by this name finds it.
		if (FieldSelections.contains("originalReceiptsCanceledAmount", selection) && !cursor.isNull(cursor.getColumnIndex("originalReceiptsCanceledAmount"))) originalReceiptsCanceledAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("originalReceiptsCanceledAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal originalCreditNotesAmount = null ;
		if (FieldSelections.contains("originalCreditNotesAmount", selection) && !cursor.isNull(cursor.getColumnIndex("originalCreditNotesAmount"))) originalCreditNotesAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("originalCreditNotesAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal originalCashAmount = null ;
		if (FieldSelections.contains("originalCashAmount", selection) && !cursor.isNull(cursor.getColumnIndex("originalCashAmount"))) originalCashAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("originalCashAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal originalElectronicAmount = null ;
		if (FieldSelections.contains("originalElectronicAmount", selection) && !cursor.isNull(cursor.getColumnIndex("originalElectronicAmount"))) originalElectronicAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("originalElectronicAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal originalDiscountOnPaymentAmount = null ;
		if (FieldSelections.contains("originalDiscountOnPaymentAmount", selection) && !cursor.isNull(cursor.getColumnIndex("originalDiscountOnPaymentAmount"))) originalDiscountOnPaymentAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("originalDiscountOnPaymentAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal originalTicketsAmount = null ;
		if (FieldSelections.contains("originalTicketsAmount", selection) && !cursor.isNull(cursor.getColumnIndex("originalTicketsAmount"))) originalTicketsAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("originalTicketsAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal originalDeferredReceiptsAmount = null ;
		if (FieldSelections.contains("originalDeferredReceiptsAmount", selection) && !cursor.isNull(cursor.getColumnIndex("originalDeferredReceiptsAmount"))) originalDeferredReceiptsAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("originalDeferredReceiptsAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal receiptsAmount = null ;
		if (FieldSelections.contains("receiptsAmount", selection) && !cursor.isNull(cursor.getColumnIndex("receiptsAmount"))) receiptsAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("receiptsAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal notCashedAmount = null ;
		if (FieldSelections.contains("notCashedAmount", selection) && !cursor.isNull(cursor.getColumnIndex("notCashedAmount"))) notCashedAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("notCashedAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal invoicesAmount = null ;
		if (FieldSelections.contains("invoicesAmount", selection) && !cursor.isNull(cursor.getColumnIndex("invoicesAmount"))) invoicesAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("invoicesAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal receiptsCanceledAmount = null ;
		// Filled from the canceledAmount column, which buildColumns exposes under the alias
		// receiptsCanceledAmount.
		if (FieldSelections.contains("receiptsCanceledAmount", selection) && !cursor.isNull(cursor.getColumnIndex("receiptsCanceledAmount"))) receiptsCanceledAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("receiptsCanceledAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal creditNotesAmount = null ;
		if (FieldSelections.contains("creditNotesAmount", selection) && !cursor.isNull(cursor.getColumnIndex("creditNotesAmount"))) creditNotesAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("creditNotesAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal cashAmount = null ;
		if (FieldSelections.contains("cashAmount", selection) && !cursor.isNull(cursor.getColumnIndex("cashAmount"))) cashAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("cashAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal electronicAmount = null ;
		if (FieldSelections.contains("electronicAmount", selection) && !cursor.isNull(cursor.getColumnIndex("electronicAmount"))) electronicAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("electronicAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal discountOnPaymentAmount = null ;
		if (FieldSelections.contains("discountOnPaymentAmount", selection) && !cursor.isNull(cursor.getColumnIndex("discountOnPaymentAmount"))) discountOnPaymentAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("discountOnPaymentAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal ticketsAmount = null ;
		if (FieldSelections.contains("ticketsAmount", selection) && !cursor.isNull(cursor.getColumnIndex("ticketsAmount"))) ticketsAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("ticketsAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal deferredReceiptsAmount = null ;
		if (FieldSelections.contains("deferredReceiptsAmount", selection) && !cursor.isNull(cursor.getColumnIndex("deferredReceiptsAmount"))) deferredReceiptsAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("deferredReceiptsAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal originalBillsAmount = null ;
		if (FieldSelections.contains("originalBillsAmount", selection) && !cursor.isNull(cursor.getColumnIndex("originalBillsAmount"))) originalBillsAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("originalBillsAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal originalBillsCanceledAmount = null ;
		if (FieldSelections.contains("originalBillsCanceledAmount", selection) && !cursor.isNull(cursor.getColumnIndex("originalBillsCanceledAmount"))) originalBillsCanceledAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("originalBillsCanceledAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		BigDecimal originalInvoicesCanceledAmount = null ;
		if (FieldSelections.contains("originalInvoicesCanceledAmount", selection) && !cursor.isNull(cursor.getColumnIndex("originalInvoicesCanceledAmount"))) originalInvoicesCanceledAmount = new BigDecimal(cursor.getString(cursor.getColumnIndex("originalInvoicesCanceledAmount"))).setScale(5, RoundingMode.HALF_UP) ;
		
		// The object is built only after every column has been read, so a parse failure part-way
		// through leaves no half-filled instance behind.
		DAOReconciliationTaxDepartmentImpl result = new DAOReconciliationTaxDepartmentImpl() ;
		result.id = id ;
		result.idReconciliationTax = idReconciliationTax ;
		result.idDepartment = idDepartment ;
		result.originalReceiptsAmount = originalReceiptsAmount ;
		result.originalNotCashedAmount = originalNotCashedAmount ;
		result.originalInvoicesAmount = originalInvoicesAmount ;
		result.originalReceiptsCanceledAmount = originalReceiptsCanceledAmount ;
		result.originalCreditNotesAmount = originalCreditNotesAmount ;
		result.originalCashAmount = originalCashAmount ;
		result.originalElectronicAmount = originalElectronicAmount ;
		result.originalDiscountOnPaymentAmount = originalDiscountOnPaymentAmount ;
		result.originalTicketsAmount = originalTicketsAmount ;
		result.originalDeferredReceiptsAmount = originalDeferredReceiptsAmount ;
		result.receiptsAmount = receiptsAmount ;
		result.notCashedAmount = notCashedAmount ;
		result.invoicesAmount = invoicesAmount ;
		result.receiptsCanceledAmount = receiptsCanceledAmount ;
		result.creditNotesAmount = creditNotesAmount ;
		result.cashAmount = cashAmount ;
		result.electronicAmount = electronicAmount ;
		result.discountOnPaymentAmount = discountOnPaymentAmount ;
		result.ticketsAmount = ticketsAmount ;
		result.deferredReceiptsAmount = deferredReceiptsAmount ;
		result.originalBillsAmount = originalBillsAmount ;
		result.originalBillsCanceledAmount = originalBillsCanceledAmount ;
		result.originalInvoicesCanceledAmount = originalInvoicesCanceledAmount ;
		return result ;
	}

	/**
	 * Handle used for every query. This class never opens or closes it.
	 */
	public final SQLiteDatabase database ;
	
	public ReconciliationTaxDepartmentSqliteDao2(SQLiteDatabase database) {
		this.database = database ;
	}

	/**
	 * Returns every matching row; there is no paging. The count in the PagedResult equals the
	 * number of rows the query returned.
	 */
	@Override
	public final PagedResult find (FieldSelection selection, SortOrder ordering, ItemTagFilterArrays filters) throws DataAccessException {
		// timing and debug strings are computed but never written to the log
		System.currentTimeMillis();
		Cursor cursor = null ;
		try {
			// With skip at zero the idx >= skip test always passes, so no row is dropped.
			Integer skip = 0 ;
			String[] columns = buildColumns(selection) ;
			WhereClause where = buildWhere(filters) ;
			String sql = where.selection ;
			final List<String> args = where.args ;
			// Bind arguments go into the query in the same order as the ? placeholders that
			// buildWhere appended.
			String[] params = args.toArray(new String[args.size()]) ;
			String orderBy = buildOrderBy(ordering) ;
			
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				String.format("columns: %s", Arrays.toString(columns)) ;
				String.format("where: %s", sql) ;
				String.format("orderBy: %s", orderBy) ;
			}		
			
			// The empty WHERE and ORDER BY strings that buildWhere and buildOrderBy return for
			// null or empty input leave those clauses out of the query. A SQL error thrown here
			// happens outside the inner try, so it reaches the caller unwrapped rather than as a
			// DataAccessException.
			cursor = database.query("reconciliation_tax_department", columns, sql, params, null, null, orderBy) ;
			
			// The total row count sets the list's capacity and caps how many rows the loop may
			// add.
			Integer count = cursor.getCount();
			// On an empty result the cursor is already past the end, so the loop body never runs
			// and find returns an empty list with count 0.
			cursor.moveToFirst();
			
			int idx = 0 ;
			List<DAOReconciliationTaxDepartmentImpl> result = new ArrayList<DAOReconciliationTaxDepartmentImpl>(count);
			try {
			while (!cursor.isAfterLast()) {
				// Stops adding once the list holds count entries, even if the cursor still reports
				// further rows.
				if (result.size() >= count)  break ;
				if (idx >= skip) {
					result.add(mapRow(cursor, selection));
				}
				idx++ ;
				cursor.moveToNext();
			}
			// Closed before the PagedResult is built. The finally block closes it again on every
			// path, including when mapRow throws.
			cursor.close() ;
			return new PagedResult(count, result);
			} catch (Throwable ex) {
				// Wraps any failure during row mapping, such as a bad number or a missing column,
				// in a single DataAccessException type.
				throw new DataAccessException(ex) ;
			}
		} finally {
			// Runs whether the query succeeded, threw, or mapping failed, so the cursor is
			// released on every exit.
			if (cursor != null) cursor.close();
			if (Log.isLoggable(TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}
	}
	
	/**
	 * Builds table-qualified, double-quoted column names for the columns named in the selection. A
	 * field absent from the selection is simply not fetched.
	 */
	public final String[] buildColumns(final FieldSelection selection) {
		final LinkedList<String> result = new LinkedList<String>() ;
		// Always the first column; mapRow relies on it being present.
		result.add("reconciliation_tax_department.\"id\"");
		if (FieldSelections.contains("idReconciliationTax", selection)) result.add("reconciliation_tax_department.\"idReconciliationTax\"");
		if (FieldSelections.contains("idDepartment", selection)) result.add("reconciliation_tax_department.\"idDepartment\"");
		if (FieldSelections.contains("originalReceiptsAmount", selection)) result.add("reconciliation_tax_department.\"originalReceiptsAmount\"");
		if (FieldSelections.contains("originalNotCashedAmount", selection)) result.add("reconciliation_tax_department.\"originalNotCashedAmount\"");
		if (FieldSelections.contains("originalInvoicesAmount", selection)) result.add("reconciliation_tax_department.\"originalInvoicesAmount\"");
		// Reads column originalCanceledAmount but names it originalReceiptsCanceledAmount in the
		// result, matching the name mapRow looks up.
		if (FieldSelections.contains("originalReceiptsCanceledAmount", selection)) result.add("reconciliation_tax_department.\"originalCanceledAmount\" AS \"originalReceiptsCanceledAmount\"");
		if (FieldSelections.contains("originalCreditNotesAmount", selection)) result.add("reconciliation_tax_department.\"originalCreditNotesAmount\"");
		if (FieldSelections.contains("originalCashAmount", selection)) result.add("reconciliation_tax_department.\"originalCashAmount\"");
		if (FieldSelections.contains("originalElectronicAmount", selection)) result.add("reconciliation_tax_department.\"originalElectronicAmount\"");
		if (FieldSelections.contains("originalDiscountOnPaymentAmount", selection)) result.add("reconciliation_tax_department.\"originalDiscountOnPaymentAmount\"");
		if (FieldSelections.contains("originalTicketsAmount", selection)) result.add("reconciliation_tax_department.\"originalTicketsAmount\"");
		if (FieldSelections.contains("originalDeferredReceiptsAmount", selection)) result.add("reconciliation_tax_department.\"originalDeferredReceiptsAmount\"");
		if (FieldSelections.contains("receiptsAmount", selection)) result.add("reconciliation_tax_department.\"receiptsAmount\"");
		if (FieldSelections.contains("notCashedAmount", selection)) result.add("reconciliation_tax_department.\"notCashedAmount\"");
		if (FieldSelections.contains("invoicesAmount", selection)) result.add("reconciliation_tax_department.\"invoicesAmount\"");
		// Reads column canceledAmount under the alias receiptsCanceledAmount, the name mapRow
		// expects.
		if (FieldSelections.contains("receiptsCanceledAmount", selection)) result.add("reconciliation_tax_department.\"canceledAmount\" AS \"receiptsCanceledAmount\"");
		if (FieldSelections.contains("creditNotesAmount", selection)) result.add("reconciliation_tax_department.\"creditNotesAmount\"");
		if (FieldSelections.contains("cashAmount", selection)) result.add("reconciliation_tax_department.\"cashAmount\"");
		if (FieldSelections.contains("electronicAmount", selection)) result.add("reconciliation_tax_department.\"electronicAmount\"");
		if (FieldSelections.contains("discountOnPaymentAmount", selection)) result.add("reconciliation_tax_department.\"discountOnPaymentAmount\"");
		if (FieldSelections.contains("ticketsAmount", selection)) result.add("reconciliation_tax_department.\"ticketsAmount\"");
		if (FieldSelections.contains("deferredReceiptsAmount", selection)) result.add("reconciliation_tax_department.\"deferredReceiptsAmount\"");
		if (FieldSelections.contains("originalBillsAmount", selection)) result.add("reconciliation_tax_department.\"originalBillsAmount\"");
		if (FieldSelections.contains("originalBillsCanceledAmount", selection)) result.add("reconciliation_tax_department.\"originalBillsCanceledAmount\"");
		if (FieldSelections.contains("originalInvoicesCanceledAmount", selection)) result.add("reconciliation_tax_department.\"originalInvoicesCanceledAmount\"");
		// Column order follows the checks above. mapRow looks columns up by name, so it does not
		// depend on this order.
		return result.toArray(new String[result.size()]) ;
	}

	/**
	 * Turns the SortOrder into an ORDER BY clause. Null or empty ordering gives "". Each key is
	 * placed verbatim inside double quotes, not bound as a parameter. Keys appear in the order
	 * keySet iterates them.
	 */
	public final String buildOrderBy(final SortOrder ordering) {
		String result = "" ;
		if (ordering != null && ordering.size() > 0) {
			Integer order ;
			boolean start = true ;
			// Example: keys receiptsAmount mapped to -1 and id mapped to 1 give
			// reconciliation_tax_department."receiptsAmount" DESC,
			// reconciliation_tax_department."id".
			for (String key : ordering.keySet()) {
				if (!start) result += ", " ;
				start = false ;
				result += "reconciliation_tax_department." + "\"" + key + "\"";
				// Only an Integer equal to -1 adds DESC. Any other number, or a non-Integer value,
				// falls back to SQLite's default ascending order.
				if (ordering.get(key) instanceof Integer) {
					order = (Integer) ordering.get(key) ;
					if (order.equals(-1)) result += " DESC" ;
				}			
			}
		}
		return result ;
	}

	/**
	 * Builds the WHERE text and its bind arguments from up to three optional filters joined by
	 * AND. ids match the id column, idTags match idReconciliationTax, and names match
	 * idDepartment. Null filters give an empty clause and no arguments.
	 */
	public final WhereClause buildWhere(final ItemTagFilterArrays filters) {
		final List<String> args = new LinkedList<String>() ;
		final StringBuilder sql = new StringBuilder() ;
		if (filters != null) {
			boolean idPending = false ;
			// A null array puts no constraint on its column. An empty array adds 0=1, which
			// matches no row.
			if (filters.ids != null || filters.idTags != null || filters.names != null) {
				if (filters.ids != null) {
					// Example: ids of "a" and "b" with an empty names array yield
					// reconciliation_tax_department."id" IN (?,?) AND 0=1, with arguments a and b.
					if (filters.ids.length == 0) {
						sql.append("0=1") ;
					} else {
						sql.append("reconciliation_tax_department.").append("\"id\"").append(" IN (") ;
						// One ? per value, and the value is added to args in the same pass, so
						// placeholders and arguments stay aligned.
						for (int i = 0 ; i < filters.ids.length ; i++) {
							if (i > 0) sql.append(",") ;
							sql.append("?") ;
							args.add(filters.ids[i]) ;
						}
						sql.append(")") ;
					}
					// Tells the later filters they must put AND in front of their condition.
					idPending = true ;
				}
				if (filters.idTags != null) {
					if (idPending) sql.append(" AND ") ;
					if (filters.idTags.length == 0) {
						sql.append("0=1") ;
					} else {
						sql.append("reconciliation_tax_department.").append("\"idReconciliationTax\"").append(" IN (") ;
						for (int i = 0 ; i < filters.idTags.length ; i++) {
							if (i > 0) sql.append(",") ;
							sql.append("?") ;
							args.add(filters.idTags[i]) ;
						}
						sql.append(")") ;
					}
					idPending = true ;
				}
				// This is the last filter, so it never sets idPending.
				if (filters.names != null) {
					if (idPending) sql.append(" AND ") ;
					if (filters.names.length == 0) {
						sql.append("0=1") ;
					} else {
						sql.append("reconciliation_tax_department.").append("\"idDepartment\"").append(" IN (") ;
						for (int i = 0 ; i < filters.names.length ; i++) {
							if (i > 0) sql.append(",") ;
							sql.append("?") ;
							args.add(filters.names[i]) ;
						}
						sql.append(")") ;
					}
				}
			}
		}
		// The SQL text and the argument list are returned together. find turns the list into the
		// array of bind arguments for the query.
		return new WhereClause(sql.toString(), args, 0);
	}

}
