/*
 * Loads rows of the reconciliation_tax table as DAOReconciliationTaxImpl entities for the
 * ReconciliationTaxFinder contract. find drives each call: columns turns the FieldSelection into a
 * SELECT list, and buildWhere turns the three filter arrays into a selection with ? placeholders
 * and matching arguments. orderBy turns the sort map into ORDER BY text, and fromCursor maps each
 * row back using the same FieldSelection. The only state is the database given to the constructor,
 * and every find opens and closes its own cursor. columns and fromCursor decide field by field
 * from one selection, so a field added or renamed in one must change in the other.
 */
package dal.reconciliation.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.reconciliation.entity.impl.DAOReconciliationTaxImpl;

import app.filters.ItemImageFilterArrays;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import paging.PagedResult;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import welsarex.ReconciliationTaxFinder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Reads reconciliation_tax rows into DAOReconciliationTaxImpl entities, selecting only the
 * requested fields and filtering by id, idReconciliation and idTax lists.
 */
public final class SqliteReconciliationTaxDao2 implements ReconciliationTaxFinder {
	/**
	 * Log tag whose level find checks with Log.isLoggable.
	 */
	public static final String TAG = "SQLITE_RETRIEVE";
	
	/**
	 * Handed in by the caller and never opened or closed here; find only queries it and closes the
	 * cursors it gets back.
	 */
	public final SQLiteDatabase database; 

	/**
	 * SimpleDateFormat is not thread-safe, so this shared static instance must not be used from
	 * several threads at once.
	 */
	private static final SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
	
	/**
	 * Stores the database as given, with no check; a null one fails only when find runs its query.
	 */
	public SqliteReconciliationTaxDao2(final SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * Runs one query and returns every matching row, with no offset or limit applied. The same
	 * fields value goes to columns and to fromCursor, so each row is read back with exactly the
	 * columns that were selected. Exceptions thrown while building or running the query pass
	 * through unchanged; only failures while reading rows are wrapped in DataAccessException. A
	 * filter matching nothing gives a PagedResult with total 0 and an empty list.
	 */
	@Override
	public final PagedResult<DAOReconciliationTaxImpl> find(final FieldSelection fields, final SortOrder sort, final ItemImageFilterArrays urls) throws DataAccessException {
		System.currentTimeMillis();
		// Starts null so the finally can tell whether query ever returned a cursor.
		Cursor cursor = null;
		try {
			final String[] columns = columns(fields);
			// Selection text and argument list come from one call, so the ? placeholders and
			// values stay paired; two ids and one urls entry give id IN (?,?) AND idTax IN (?)
			// with three args.
			final WhereClause where = buildWhere(urls);
			final String sql = where.selection;
			// Bind arguments follow the placeholder order built by buildWhere.
			final String[] bindArgs = where.args.toArray(new String[where.args.size()]);
			final String orderBy = orderBy(sort);
			
			if(Log.isLoggable(TAG, Log.DEBUG)) {
				String.format("columns: %s", Arrays.toString(columns));
				String.format("where: %s", sql);
				String.format("orderBy: %s", orderBy);
			}
			
			// Grouping and having are passed as null, so each matching table row becomes exactly
			// one result row and one entity.
			cursor = database.query("reconciliation_tax", columns, sql, bindArgs, null, null, orderBy);
			
			// getCount makes SQLite step through the whole result, so the full row count is known
			// before any row is read; it also sizes the list.
			final Integer totalCount = cursor.getCount();
			// totalCount is unboxed for the capacity; an empty result gives an empty list of
			// capacity zero.
			final List<DAOReconciliationTaxImpl> result = new ArrayList<DAOReconciliationTaxImpl>(totalCount);
			
			// On an empty result moveToFirst leaves the cursor after the last row, so the loop
			// runs zero times and an empty page is returned.
			cursor.moveToFirst();
			int currentIndex = 0;
			// This inner try covers row reading and the return; exceptions escaping it are
			// converted below, and the outer finally still runs afterwards.
			try {
				// The size check stops once totalCount rows are collected, so the loop cannot
				// outgrow the count even if the cursor were to report more rows.
				while (!cursor.isAfterLast() && result.size() < totalCount) {
					// currentIndex starts at 0 and only grows, so every row is kept; the result is
					// never offset.
					if (currentIndex >= 0) {
						// Each row is mapped with the same fields used for columns; a malformed
						// amount makes fromCursor throw, which ends the whole find, not just that
						// row.
						result.add(SqliteReconciliationTaxDao2.<DAOReconciliationTaxImpl>fromCursor(cursor, fields));
					}
					currentIndex++;
					// moveToNext past the last row sets isAfterLast, which ends the loop.
					cursor.moveToNext();
				}
				// The cursor is closed here and again in finally; closing an already closed Cursor
				// has no effect, so the double close is harmless.
				cursor.close();
				// The total passed to PagedResult is the full row count, and since every row is
				// kept it matches the number of entities in the list.
				return new PagedResult<DAOReconciliationTaxImpl>(totalCount, result);
			} catch(Throwable e) {
				// Throwable is caught, so even an Error raised while reading rows leaves this
				// method as a DataAccessException.
				throw new DataAccessException(e);
			}
		} finally {
			// The finally block closes the cursor also when query, the count or the where building
			// throws.
			if (cursor != null) {
				cursor.close();
			}
			
			if(Log.isLoggable(TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}
	}

	/**
	 * Builds the SELECT list in a fixed order: id first, then each selected field in the order of
	 * the checks below, whatever order the selection holds. A name the code does not check for
	 * adds nothing. Example: a selection of cashAmount and receiptsCanceledAmount gives id, then
	 * canceledAmount AS receiptsCanceledAmount, then cashAmount.
	 */
	public final String[] columns(final FieldSelection fields) {
		final List<String> result = new LinkedList<String>();
		// The id column is always selected, whatever the selection says, because fromCursor reads
		// it unconditionally; with an empty selection the query still returns one column.
		result.add("reconciliation_tax.\"id\"");
		// idReconciliation and idTax are the two columns buildWhere can filter on besides id.
		if (FieldSelections.contains("idReconciliation", fields)) result.add("reconciliation_tax.\"idReconciliation\"");
		if (FieldSelections.contains("idTax", fields)) result.add("reconciliation_tax.\"idTax\"");
		if (FieldSelections.contains("originalReceiptsAmount", fields)) result.add("reconciliation_tax.\"originalReceiptsAmount\"");
		if (FieldSelections.contains("originalNotCashedAmount", fields)) result.add("reconciliation_tax.\"originalNotCashedAmount\"");
		if (FieldSelections.contains("originalInvoicesAmount", fields)) result.add("reconciliation_tax.\"originalInvoicesAmount\"");
		// The entity field originalReceiptsCanceledAmount maps to column originalCanceledAmount;
		// the alias makes the result column carry the entity name, which fromCursor looks up by
		// name.
		if (FieldSelections.contains("originalReceiptsCanceledAmount", fields)) result.add("reconciliation_tax.\"originalCanceledAmount\" AS \"originalReceiptsCanceledAmount\"");
		if (FieldSelections.contains("originalCreditNotesAmount", fields)) result.add("reconciliation_tax.\"originalCreditNotesAmount\"");
		if (FieldSelections.contains("originalPendingGoodsAmount", fields)) result.add("reconciliation_tax.\"originalPendingGoodsAmount\"");
		if (FieldSelections.contains("originalNotCashedServicesAmount", fields)) result.add("reconciliation_tax.\"originalNotCashedServicesAmount\"");
		if (FieldSelections.contains("originalDeferredReceiptsAmount", fields)) result.add("reconciliation_tax.\"originalDeferredReceiptsAmount\"");
		if (FieldSelections.contains("originalNotCashedGiftsAmount", fields)) result.add("reconciliation_tax.\"originalNotCashedGiftsAmount\"");
		if (FieldSelections.contains("originalCashAmount", fields)) result.add("reconciliation_tax.\"originalCashAmount\"");
		if (FieldSelections.contains("originalElectronicAmount", fields)) result.add("reconciliation_tax.\"originalElectronicAmount\"");
		if (FieldSelections.contains("originalDiscountOnPaymentAmount", fields)) result.add("reconciliation_tax.\"originalDiscountOnPaymentAmount\"");
		if (FieldSelections.contains("originalTicketsAmount", fields)) result.add("reconciliation_tax.\"originalTicketsAmount\"");
		// The non-original amounts follow; each is selected under its own column name, except
		// canceledAmount, aliased below.
		if (FieldSelections.contains("receiptsAmount", fields)) result.add("reconciliation_tax.\"receiptsAmount\"");
		if (FieldSelections.contains("notCashedAmount", fields)) result.add("reconciliation_tax.\"notCashedAmount\"");
		if (FieldSelections.contains("invoicesAmount", fields)) result.add("reconciliation_tax.\"invoicesAmount\"");
		// Same aliasing as above: column canceledAmount is read back under the name
		// receiptsCanceledAmount, so dropping the AS clause would make fromCursor find no such
		// column.
		if (FieldSelections.contains("receiptsCanceledAmount", fields)) result.add("reconciliation_tax.\"canceledAmount\" AS \"receiptsCanceledAmount\"");
		if (FieldSelections.contains("creditNotesAmount", fields)) result.add("reconciliation_tax.\"creditNotesAmount\"");
		if (FieldSelections.contains("cashAmount", fields)) result.add("reconciliation_tax.\"cashAmount\"");
		if (FieldSelections.contains("electronicAmount", fields)) result.add("reconciliation_tax.\"electronicAmount\"");
		if (FieldSelections.contains("discountOnPaymentAmount", fields)) result.add("reconciliation_tax.\"discountOnPaymentAmount\"");
		if (FieldSelections.contains("ticketsAmount", fields)) result.add("reconciliation_tax.\"ticketsAmount\"");
		if (FieldSelections.contains("pendingGoodsAmount", fields)) result.add("reconciliation_tax.\"pendingGoodsAmount\"");
		if (FieldSelections.contains("notCashedServicesAmount", fields)) result.add("reconciliation_tax.\"notCashedServicesAmount\"");
		if (FieldSelections.contains("deferredReceiptsAmount", fields)) result.add("reconciliation_tax.\"deferredReceiptsAmount\"");
		if (FieldSelections.contains("notCashedGiftsAmount", fields)) result.add("reconciliation_tax.\"notCashedGiftsAmount\"");
		// The last three amounts are stored under their entity names, so no alias is needed.
		if (FieldSelections.contains("originalBillsAmount", fields)) result.add("reconciliation_tax.\"originalBillsAmount\"");
		if (FieldSelections.contains("originalBillsCanceledAmount", fields)) result.add("reconciliation_tax.\"originalBillsCanceledAmount\"");
		if (FieldSelections.contains("originalInvoicesCanceledAmount", fields)) result.add("reconciliation_tax.\"originalInvoicesCanceledAmount\"");
		// Copied from the LinkedList into an array because SQLiteDatabase.query takes a String[]
		// of columns.
		return result.<String>toArray(new String[result.size()]);
	}

	/**
	 * Turns the sort map into ORDER BY text without the keyword. Example: key cashAmount mapped to
	 * Integer -1, then key id mapped to 1, give reconciliation_tax."cashAmount" DESC,
	 * reconciliation_tax."id".
	 */
	public final String orderBy(final SortOrder sort) {
		String sql = "";
		// A null or empty sort returns an empty string, which query() treats as no ORDER BY.
		if (sort != null && sort.size() > 0) {
			boolean first = true;
			// Keys are emitted in the map's iteration order, which becomes the sort priority. Key
			// names go into the SQL verbatim inside double quotes, not as bound parameters.
			for (final String s : sort.keySet()) {
				// The separator goes before every key but the first, so the text never starts or
				// ends with a comma.
				if (!first) {
					sql += ", ";
				}
				sql += "reconciliation_tax.\"" + s + "\"";
				// Only an Integer value of -1 gives DESC; any other value, including a Long -1,
				// sorts ascending by SQLite's default.
				if (sort.get(s) instanceof Integer) {
					if (sort.get(s).equals(-1)) {
						// DESC is appended right after its own key, so each key carries its own
						// direction.
						sql += " DESC";
					}
				}
				first = false;
			}
		}
		return sql;
	}

	/**
	 * Builds the selection from the three arrays of images: ids filters column id, idItems filters
	 * idReconciliation and urls filters idTax, in that order, with placeholders and args appended
	 * in step. A null images object adds nothing, the same as all three arrays being null.
	 * Example: ids holding a and b, idItems null and urls empty give reconciliation_tax."id" IN
	 * (?,?) AND 0=1 with args a, b, so no row matches.
	 */
	public final WhereClause buildWhere(final ItemImageFilterArrays images) {
		String where = "";
		// args only grows by appending, in the same order the ? marks are written into where.
		final List<String> args = new LinkedList<String>();
		// Each non-null array adds one condition, joined with AND; a null array adds none. With
		// all three null the clause is empty and every row matches.
		if (images != null && (images.ids != null || images.idItems != null || images.urls != null)) {
			// Tracks whether a condition is already written, so AND is put only between
			// conditions.
			boolean is_first_condition = true;
			if (images.ids != null) {
				// An empty but non-null array means "match nothing": 0=1 is emitted instead of an
				// IN list, since an empty IN () would be invalid SQL.
				if (images.ids.length == 0) {
					where += "0=1";
				} else {
					where += "reconciliation_tax.\"id\"" + " IN (";
					// One ? is written per element, with a comma before all but the first; three
					// ids give IN (?,?,?).
					for (int i = 0; i < images.ids.length; i++) {
						if (i > 0) {
							where += ",";
						}
						where += "?";
						// Values are bound as ? parameters, never spliced into the SQL, and args
						// keeps them in the same order as the placeholders; String.format("%s")
						// turns a null element into the text "null".
						args.add(String.format("%s", images.ids[i]));
					}
					where += ")";
				}
				// Set even when 0=1 was written, since that still counts as a condition needing
				// AND before the next one.
				is_first_condition = false;
			}
			if (images.idItems != null) {
				// AND is written only if the ids condition came first.
				if (!is_first_condition) {
					where += " AND ";
				}
				// An empty idItems writes 0=1 after any id condition, so ids holding a with an
				// empty idItems matches nothing.
				if (images.idItems.length == 0) {
					where += "0=1";
				} else {
					where += "reconciliation_tax.\"idReconciliation\"" + " IN (";
					// Placeholders here continue the args list after any ids values, matching
					// their position in the text.
					for (int i = 0; i < images.idItems.length; i++) {
						if (i > 0) {
							where += ",";
						}
						where += "?";
						args.add(String.format("%s", images.idItems[i]));
					}
					where += ")";
				}
				// Needed only for urls, the one check that follows.
				is_first_condition = false;
			}
			// urls is last, so it reads is_first_condition but never sets it.
			if (images.urls != null) {
				// AND joins urls to whichever earlier condition was written, ids or idItems.
				if (!is_first_condition) {
					where += " AND ";
				}
				if (images.urls.length == 0) {
					where += "0=1";
				} else {
					where += "reconciliation_tax.\"idTax\"" + " IN (";
					for (int i = 0; i < images.urls.length; i++) {
						if (i > 0) {
							where += ",";
						}
						where += "?";
						// urls values are bound against idTax, after all ids and idItems values.
						args.add(String.format("%s", images.urls[i]));
					}
					where += ")";
				}
			}
		}
		// The clause is the text with no leading WHERE, as SQLiteDatabase.query expects for its
		// selection argument.
		return new WhereClause(where, args, 0);
	}

	/**
	 * Create entity collected from cursor.
	 */
	public static DAOReconciliationTaxImpl fromCursor(final Cursor cursor, final FieldSelection fields) {
		// The id is taken without a selection check because columns() always includes it.
		final String id = cursor.isNull(cursor.getColumnIndex("id")) ? null : cursor.getString(cursor.getColumnIndex("id"));
		// Each optional field is read only when it was selected, because columns() omitted
		// unselected ones and getColumnIndex would then return -1; an unselected or SQL NULL value
		// both yield null.
		final String idReconciliation = FieldSelections.contains("idReconciliation", fields) && !cursor.isNull(cursor.getColumnIndex("idReconciliation")) ? cursor.getString(cursor.getColumnIndex("idReconciliation")) : null;
		// Ids come back through getString, so a numeric stored id arrives as its decimal text.
		final String idTax = FieldSelections.contains("idTax", fields) && !cursor.isNull(cursor.getColumnIndex("idTax")) ? cursor.getString(cursor.getColumnIndex("idTax")) : null;
		// Amounts are read as text and parsed, not as doubles, so no binary rounding enters; they
		// are then fixed to five decimals with half-up rounding, e.g. "12.345675" becomes 12.34568
		// and "3" becomes 3.00000. A stored value that is not a valid decimal makes the BigDecimal
		// constructor throw NumberFormatException.
		final BigDecimal originalReceiptsAmount = FieldSelections.contains("originalReceiptsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalReceiptsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalReceiptsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		// HALF_UP rounds ties away from zero, so "-2.000005" becomes -2.00001; exponent text such
		// as "1.5E+2" also parses and becomes 150.00000.
		final BigDecimal originalNotCashedAmount = FieldSelections.contains("originalNotCashedAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalNotCashedAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalNotCashedAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal originalInvoicesAmount = FieldSelections.contains("originalInvoicesAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalInvoicesAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalInvoicesAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		// Read under the alias originalReceiptsCanceledAmount that columns gives column
		// originalCanceledAmount; the plain column name is not in the result.
		final BigDecimal originalReceiptsCanceledAmount = FieldSelections.contains("originalReceiptsCanceledAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalReceiptsCanceledAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalReceiptsCanceledAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal originalCreditNotesAmount = FieldSelections.contains("originalCreditNotesAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalCreditNotesAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalCreditNotesAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal originalPendingGoodsAmount = FieldSelections.contains("originalPendingGoodsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalPendingGoodsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalPendingGoodsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal originalNotCashedServicesAmount = FieldSelections.contains("originalNotCashedServicesAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalNotCashedServicesAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalNotCashedServicesAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal originalDeferredReceiptsAmount = FieldSelections.contains("originalDeferredReceiptsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalDeferredReceiptsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalDeferredReceiptsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal originalNotCashedGiftsAmount = FieldSelections.contains("originalNotCashedGiftsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalNotCashedGiftsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalNotCashedGiftsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal originalCashAmount = FieldSelections.contains("originalCashAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalCashAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalCashAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal originalElectronicAmount = FieldSelections.contains("originalElectronicAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalElectronicAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalElectronicAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal originalDiscountOnPaymentAmount = FieldSelections.contains("originalDiscountOnPaymentAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalDiscountOnPaymentAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalDiscountOnPaymentAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal originalTicketsAmount = FieldSelections.contains("originalTicketsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalTicketsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalTicketsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal receiptsAmount = FieldSelections.contains("receiptsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("receiptsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("receiptsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal notCashedAmount = FieldSelections.contains("notCashedAmount", fields) && !cursor.isNull(cursor.getColumnIndex("notCashedAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("notCashedAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal invoicesAmount = FieldSelections.contains("invoicesAmount", fields) && !cursor.isNull(cursor.getColumnIndex("invoicesAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("invoicesAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal receiptsCanceledAmount = FieldSelections.contains("receiptsCanceledAmount", fields) && !cursor.isNull(cursor.getColumnIndex("receiptsCanceledAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("receiptsCanceledAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal creditNotesAmount = FieldSelections.contains("creditNotesAmount", fields) && !cursor.isNull(cursor.getColumnIndex("creditNotesAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("creditNotesAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal cashAmount = FieldSelections.contains("cashAmount", fields) && !cursor.isNull(cursor.getColumnIndex("cashAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("cashAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal electronicAmount = FieldSelections.contains("electronicAmount", fields) && !cursor.isNull(cursor.getColumnIndex("electronicAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("electronicAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal discountOnPaymentAmount = FieldSelections.contains("discountOnPaymentAmount", fields) && !cursor.isNull(cursor.getColumnIndex("discountOnPaymentAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("discountOnPaymentAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal ticketsAmount = FieldSelections.contains("ticketsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("ticketsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("ticketsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal pendingGoodsAmount = FieldSelections.contains("pendingGoodsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("pendingGoodsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("pendingGoodsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal notCashedServicesAmount = FieldSelections.contains("notCashedServicesAmount", fields) && !cursor.isNull(cursor.getColumnIndex("notCashedServicesAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("notCashedServicesAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal deferredReceiptsAmount = FieldSelections.contains("deferredReceiptsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("deferredReceiptsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("deferredReceiptsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal notCashedGiftsAmount = FieldSelections.contains("notCashedGiftsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("notCashedGiftsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("notCashedGiftsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal originalBillsAmount = FieldSelections.contains("originalBillsAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalBillsAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalBillsAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal originalBillsCanceledAmount = FieldSelections.contains("originalBillsCanceledAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalBillsCanceledAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalBillsCanceledAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		final BigDecimal originalInvoicesCanceledAmount = FieldSelections.contains("originalInvoicesCanceledAmount", fields) && !cursor.isNull(cursor.getColumnIndex("originalInvoicesCanceledAmount")) ? new BigDecimal(cursor.getString(cursor.getColumnIndex("originalInvoicesCanceledAmount"))).setScale(5, RoundingMode.HALF_UP) : null;
		// Fields not selected stay null on the entity, so callers cannot tell an unselected field
		// from a stored NULL.
		final DAOReconciliationTaxImpl result = new DAOReconciliationTaxImpl();
		// Values are assigned straight to the entity's fields; no setter or check runs, so a null
		// from above is stored as is.
		result.id = id;
		result.idReconciliation = idReconciliation;
		result.idTax = idTax;
		result.originalReceiptsAmount = originalReceiptsAmount;
		result.originalNotCashedAmount = originalNotCashedAmount;
		result.originalInvoicesAmount = originalInvoicesAmount;
		result.originalReceiptsCanceledAmount = originalReceiptsCanceledAmount;
		result.originalCreditNotesAmount = originalCreditNotesAmount;
		result.originalPendingGoodsAmount = originalPendingGoodsAmount;
		result.originalNotCashedServicesAmount = originalNotCashedServicesAmount;
		result.originalDeferredReceiptsAmount = originalDeferredReceiptsAmount;
		result.originalNotCashedGiftsAmount = originalNotCashedGiftsAmount;
		result.originalCashAmount = originalCashAmount;
		result.originalElectronicAmount = originalElectronicAmount;
		result.originalDiscountOnPaymentAmount = originalDiscountOnPaymentAmount;
		result.originalTicketsAmount = originalTicketsAmount;
		result.receiptsAmount = receiptsAmount;
		result.notCashedAmount = notCashedAmount;
		result.invoicesAmount = invoicesAmount;
		result.receiptsCanceledAmount = receiptsCanceledAmount;
		result.creditNotesAmount = creditNotesAmount;
		result.cashAmount = cashAmount;
		result.electronicAmount = electronicAmount;
		result.discountOnPaymentAmount = discountOnPaymentAmount;
		result.ticketsAmount = ticketsAmount;
		result.pendingGoodsAmount = pendingGoodsAmount;
		result.notCashedServicesAmount = notCashedServicesAmount;
		result.deferredReceiptsAmount = deferredReceiptsAmount;
		result.notCashedGiftsAmount = notCashedGiftsAmount;
		result.originalBillsAmount = originalBillsAmount;
		result.originalBillsCanceledAmount = originalBillsCanceledAmount;
		result.originalInvoicesCanceledAmount = originalInvoicesCanceledAmount;
		// The cursor stays on its row; moving to the next one is left to the caller, as find does.
		return result;
	}
}
