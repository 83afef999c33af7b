/*
 * Maps reconciliation entities onto the SQLite table named reconciliation and runs insert, update
 * and delete against it through one SQLiteDatabase handle. insert stores each non-null property
 * that toContentValues reads. save writes only the fields a FieldSelection names, built by
 * toUpdateValues, to the rows matched by a WHERE clause from buildSelection. delete uses that same
 * clause on its own. buildSelection joins the query's filters with AND into ? placeholders plus a
 * list of string arguments kept in the same order, and failures inside the database calls are
 * rethrown as DataAccessException. Amounts are stored as plain decimal text, the reference date as
 * formatted text, and the date and last-update times as epoch seconds.
 */
package dal.reconciliation.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.appcompat.widget.o0_2;

import com.bugsnag.android.BindArgs;
import com.torvifen.fenlevia.dal.reconciliation.entity.DAOReconciliation;
import com.google.android.material.datepicker.DateArgs;

import app.filters.ReconciliationDeleteQuery;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import welsarex.WelsaRex;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * The only instance state is the database handle, so each call goes straight to SQLite. The static
 * mappers and buildSelection can also be called without an instance, and save and delete share
 * buildSelection so both filter rows the same way.
 */
public final class SqliteWelsaRex
		  implements WelsaRex {

	/**
	 * Pattern for the referenceDate text: date and time to milliseconds with a literal T between
	 * them and no zone offset, so the text shows the formatter's default time zone. Locale.ENGLISH
	 * keeps the digits ASCII whatever the device locale is.
	 */
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
	
	/**
	 * Log tag checked at INFO level when each operation ends. At 13 characters it is within the
	 * 23-character limit that Log.isLoggable enforces on older Android releases.
	 */
	public static final String TAG = "SQLITE_MANAGE";

	/**
	 * Shared by insert, save and delete. This class never opens it, closes it or starts a
	 * transaction on it, so those stay with whoever passes it in.
	 */
	public final SQLiteDatabase database;

	public SqliteWelsaRex(SQLiteDatabase database) {

		this.database = database;
	}

	/**
	 * Writes one row from the entity's non-null properties. With CONFLICT_FAIL a constraint
	 * violation, such as a duplicate key, aborts the statement and the exception comes back as
	 * DataAccessException. The row id of the new row is not kept.
	 */
	@Override
	public final void insert(DAOReconciliation entity) throws DataAccessException {
		System.currentTimeMillis();
		try {
			// Mapping sits outside the inner try, so a null entity fails with a plain
			// NullPointerException, not DataAccessException.
			ContentValues values = SqliteWelsaRex.toContentValues(entity);
			try {
				// A null nullColumnHack works while at least one property is set. If every
				// property is null the values are empty and SQLite rejects the resulting INSERT,
				// which also surfaces as DataAccessException.
				database.insertWithOnConflict("reconciliation", null, values, SQLiteDatabase.CONFLICT_FAIL);
			} catch (Throwable tx) {
				// Catching Throwable wraps runtime exceptions and Errors alike, so callers see one
				// checked exception type for any failure of the statement itself.
				throw new DataAccessException(tx);
			}
		} finally {
			if (Log.isLoggable(TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}
	}

	/**
	 * Changes only the columns that selection names, on the rows that query matches, and returns
	 * how many rows changed. For example, a query with ids 4 and 9 where only row 4 exists returns
	 * 1. A field that is selected but null on the entity is written as NULL.
	 */
	@Override
	public final Integer save(ReconciliationDeleteQuery query, DAOReconciliation entity, FieldSelection selection) throws DataAccessException {
		System.currentTimeMillis();
		Integer result = null;
		try {
			ContentValues values = SqliteWelsaRex.toUpdateValues(entity, selection);
			// This runs before the inner try, so an exception from building the clause is not
			// wrapped. A null or empty query gives an empty clause and no arguments.
			WhereClause whereClause = buildSelection(query);
			try {
				// The argument list is copied into an array of exactly its size, in the order of
				// the ? marks. If selection names no field the values are empty, and
				// updateWithOnConflict rejects them with IllegalArgumentException, which the catch
				// below turns into DataAccessException.
				result = database.updateWithOnConflict("reconciliation", values, whereClause.selection, whereClause.args.toArray(new String[whereClause.args.size()]), SQLiteDatabase.CONFLICT_FAIL);
			} catch (Throwable tx) {
				throw new DataAccessException(tx);
			}
		} finally {
			if (Log.isLoggable(TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}
		// Any normal return carries the count set by the update. A failure leaves by exception, so
		// null does not reach the caller.
		return result;
	}

	/**
	 * Removes the rows matched by query, using the same clause as save, and returns the number
	 * removed. For example, a query with an empty ids array builds 0=1 and removes 0 rows.
	 */
	public final Integer delete(ReconciliationDeleteQuery query) throws DataAccessException {
		System.currentTimeMillis();
		Integer result = null;
		try {
			WhereClause whereClause = buildSelection(query);
			try {
				// SQLiteDatabase.delete adds a WHERE only for a non-empty clause, so the empty
				// clause from a null or empty query removes every row of the table.
				result = database.delete("reconciliation", whereClause.selection, whereClause.args.toArray(new String[whereClause.args.size()]));
			} catch (Throwable tx) {
				throw new DataAccessException(tx);
			}
		} finally {
			if (Log.isLoggable(TAG, Log.INFO)) {
				System.currentTimeMillis();
			}
		}
		return result;
	}
	
	/**
	 * Builds insert values from non-null properties only, so a null property's column is left out
	 * and SQLite gives it the column default or NULL. Keys are wrapped in double quotes so SQLite
	 * reads each one as an identifier spelt exactly as written. The result is empty when every
	 * property is null.
	 */
	public static ContentValues toContentValues(DAOReconciliation entity) {
		ContentValues values = new ContentValues();
		if (entity.getId() != null) {
			values.put("\"id\"", entity.getId());
		}
		if (entity.getNumber() != null) {
			values.put("\"number\"", entity.getNumber());
		}
		if (entity.getSerialNumber() != null) {
			values.put("\"serialNumber\"", entity.getSerialNumber());
		}
		if (entity.getReconciliationType() != null) {
			// The type is stored as its toString text, so matching it on read or in a filter
			// depends on that text staying the same.
			values.put("\"reconciliationType\"", entity.getReconciliationType().toString());
		}
		if (entity.getOriginalReceiptsCount() != null) {
			values.put("\"originalReceiptsCount\"", entity.getOriginalReceiptsCount());
		}
		if (entity.getOriginalReceiptsAmount() != null) {
			// toPlainString writes exact decimal text with no exponent and keeps the scale. For
			// example, 1.5E+3 becomes "1500" and 12.50 stays "12.50". All amount columns below
			// follow this.
			values.put("\"originalReceiptsAmount\"", entity.getOriginalReceiptsAmount().toPlainString());
		}
		if (entity.getOriginalNotCashedAmount() != null) {
			values.put("\"originalNotCashedAmount\"", entity.getOriginalNotCashedAmount().toPlainString());
		}
		if (entity.getOriginalFirstInvoice() != null) {
			values.put("\"originalFirstInvoice\"", entity.getOriginalFirstInvoice());
		}
		if (entity.getOriginalLastInvoice() != null) {
			values.put("\"originalLastInvoice\"", entity.getOriginalLastInvoice());
		}
		if (entity.getOriginalInvoicesCount() != null) {
			values.put("\"originalInvoicesCount\"", entity.getOriginalInvoicesCount());
		}
		if (entity.getOriginalInvoicesFromReceiptsAmount() != null) {
			values.put("\"originalInvoicesFromReceiptsAmount\"", entity.getOriginalInvoicesFromReceiptsAmount().toPlainString());
		}
		if (entity.getOriginalInvoicesAmount() != null) {
			// Property and column names differ here: getOriginalInvoicesAmount fills the
			// originalDirectInvoicesAmount column.
			values.put("\"originalDirectInvoicesAmount\"", entity.getOriginalInvoicesAmount().toPlainString());
		}
		if (entity.getOriginalCreditNotesCount() != null) {
			values.put("\"originalCreditNotesCount\"", entity.getOriginalCreditNotesCount());
		}
		if (entity.getOriginalCreditNotesAmount() != null) {
			values.put("\"originalCreditNotesAmount\"", entity.getOriginalCreditNotesAmount().toPlainString());
		}
		if (entity.getOriginalReceiptsCanceledCount() != null) {
			// The canceled-receipts properties map to columns without the Receipts part:
			// originalCanceledCount here and originalCanceledAmount just below.
			values.put("\"originalCanceledCount\"", entity.getOriginalReceiptsCanceledCount());
		}
		if (entity.getOriginalReceiptsCanceledAmount() != null) {
			values.put("\"originalCanceledAmount\"", entity.getOriginalReceiptsCanceledAmount().toPlainString());
		}
		if (entity.getOriginalCashAmount() != null) {
			values.put("\"originalCashAmount\"", entity.getOriginalCashAmount().toPlainString());
		}
		if (entity.getOriginalElectronicAmount() != null) {
			values.put("\"originalElectronicAmount\"", entity.getOriginalElectronicAmount().toPlainString());
		}
		if (entity.getOriginalDiscountOnPaymentAmount() != null) {
			values.put("\"originalDiscountOnPaymentAmount\"", entity.getOriginalDiscountOnPaymentAmount().toPlainString());
		}
		if (entity.getOriginalTicketsAmount() != null) {
			values.put("\"originalTicketsAmount\"", entity.getOriginalTicketsAmount().toPlainString());
		}
		if (entity.getOriginalTicketsCount() != null) {
			values.put("\"originalTicketsCount\"", entity.getOriginalTicketsCount());
		}
		if (entity.getOriginalDeferredReceiptsAmount() != null) {
			values.put("\"originalDeferredReceiptsAmount\"", entity.getOriginalDeferredReceiptsAmount().toPlainString());
		}
		if (entity.getReceiptsCount() != null) {
			values.put("\"receiptsCount\"", entity.getReceiptsCount());
		}
		if (entity.getReceiptsAmount() != null) {
			values.put("\"receiptsAmount\"", entity.getReceiptsAmount().toPlainString());
		}
		if (entity.getNotCashedAmount() != null) {
			values.put("\"notCashedAmount\"", entity.getNotCashedAmount().toPlainString());
		}
		if (entity.getFirstInvoice() != null) {
			values.put("\"firstInvoice\"", entity.getFirstInvoice());
		}
		if (entity.getLastInvoice() != null) {
			values.put("\"lastInvoice\"", entity.getLastInvoice());
		}
		if (entity.getInvoicesCount() != null) {
			values.put("\"invoicesCount\"", entity.getInvoicesCount());
		}
		if (entity.getInvoicesFromReceiptsAmount() != null) {
			values.put("\"invoicesFromReceiptsAmount\"", entity.getInvoicesFromReceiptsAmount().toPlainString());
		}
		if (entity.getInvoicesAmount() != null) {
			// Renamed like its original counterpart: getInvoicesAmount fills directInvoicesAmount.
			values.put("\"directInvoicesAmount\"", entity.getInvoicesAmount().toPlainString());
		}
		if (entity.getCreditNotesCount() != null) {
			values.put("\"creditNotesCount\"", entity.getCreditNotesCount());
		}
		if (entity.getCreditNotesAmount() != null) {
			values.put("\"creditNotesAmount\"", entity.getCreditNotesAmount().toPlainString());
		}
		if (entity.getReceiptsCanceledCount() != null) {
			// getReceiptsCanceledCount and getReceiptsCanceledAmount fill canceledCount and
			// canceledAmount.
			values.put("\"canceledCount\"", entity.getReceiptsCanceledCount());
		}
		if (entity.getReceiptsCanceledAmount() != null) {
			values.put("\"canceledAmount\"", entity.getReceiptsCanceledAmount().toPlainString());
		}
		if (entity.getCashAmount() != null) {
			values.put("\"cashAmount\"", entity.getCashAmount().toPlainString());
		}
		if (entity.getElectronicAmount() != null) {
			values.put("\"electronicAmount\"", entity.getElectronicAmount().toPlainString());
		}
		if (entity.getDiscountOnPaymentAmount() != null) {
			values.put("\"discountOnPaymentAmount\"", entity.getDiscountOnPaymentAmount().toPlainString());
		}
		if (entity.getTicketsAmount() != null) {
			values.put("\"ticketsAmount\"", entity.getTicketsAmount().toPlainString());
		}
		if (entity.getTicketsCount() != null) {
			values.put("\"ticketsCount\"", entity.getTicketsCount());
		}
		if (entity.getDeferredReceiptsAmount() != null) {
			values.put("\"deferredReceiptsAmount\"", entity.getDeferredReceiptsAmount().toPlainString());
		}
		if (entity.getOriginalBillsCount() != null) {
			values.put("\"originalBillsCount\"", entity.getOriginalBillsCount());
		}
		if (entity.getOriginalBillsAmount() != null) {
			values.put("\"originalBillsAmount\"", entity.getOriginalBillsAmount().toPlainString());
		}
		if (entity.getOriginalBillsCanceledCount() != null) {
			values.put("\"originalBillsCanceledCount\"", entity.getOriginalBillsCanceledCount());
		}
		if (entity.getOriginalBillsCanceledAmount() != null) {
			values.put("\"originalBillsCanceledAmount\"", entity.getOriginalBillsCanceledAmount().toPlainString());
		}
		if (entity.getOriginalInvoicesCanceledCount() != null) {
			values.put("\"originalInvoicesCanceledCount\"", entity.getOriginalInvoicesCanceledCount());
		}
		if (entity.getOriginalInvoicesCanceledAmount() != null) {
			values.put("\"originalInvoicesCanceledAmount\"", entity.getOriginalInvoicesCanceledAmount().toPlainString());
		}
		if (entity.getIdWorkshift() != null) {
			// idWorkshift is the column that buildSelection filters with the query's idWorkshifts
			// array.
			values.put("\"idWorkshift\"", entity.getIdWorkshift());
		}
		if (entity.getIdSalesAccount() != null) {
			values.put("\"idSalesAccount\"", entity.getIdSalesAccount());
		}
		if (entity.getIdUserApp() != null) {
			values.put("\"idUserApp\"", entity.getIdUserApp());
		}
		if (entity.getIdUserFO() != null) {
			values.put("\"idUserFO\"", entity.getIdUserFO());
		}
		if (entity.getReferenceDate() != null) {
			// referenceDate is stored as DATE_FORMAT text, not as seconds like date and
			// lastUpdate, so the two kinds of time column compare differently in SQL.
			values.put("\"referenceDate\"", DATE_FORMAT.format(entity.getReferenceDate()));
		}
		if (entity.getDate() != null) {
			// Integer division drops the milliseconds, so 1,700 ms after the epoch is stored as 1.
			// buildSelection's dateFrom and dateTo filters work on this column.
			values.put("\"date\"", entity.getDate().getTime() / 1000L);
		}
		if (entity.getIdDevice() != null) {
			values.put("\"idDevice\"", entity.getIdDevice());
		}
		if (entity.getEReconciliationStatus() != null) {
			// eReconciliationStatus and sdiStatus are also stored as their toString text.
			values.put("\"eReconciliationStatus\"", entity.getEReconciliationStatus().toString());
		}
		if (entity.getSdiStatus() != null) {
			values.put("\"sdiStatus\"", entity.getSdiStatus().toString());
		}
		if (entity.getClock() != null) {
			// clock is the column compared against clockAfter, clockAfterOther and clockUpTo in
			// buildSelection.
			values.put("\"clock\"", entity.getClock());
		}
		if (entity.getLastUpdate() != null) {
			// Seconds as for date, with the milliseconds truncated the same way.
			values.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000L);
		}
		if (entity.getLive() != null) {
			values.put("\"live\"", entity.getLive());
		}
		return values;
	}

	/**
	 * Builds update values for the fields that selection names. Unlike toContentValues, a selected
	 * null property is written as NULL, while an unselected one is left out so its column keeps
	 * its stored value. Selection keys are property names, and some differ from column names:
	 * invoicesAmount selects directInvoicesAmount.
	 */
	public static ContentValues toUpdateValues(DAOReconciliation entity, FieldSelection selection) {
		ContentValues values = new ContentValues();
		if (FieldSelections.isSelected("id", selection)) {
			if (entity.getId() != null) {
				values.put("\"id\"", entity.getId());
			} else {
				// putNull keeps the key in the values, so the UPDATE sets this column to NULL
				// rather than skipping it.
				values.putNull("\"id\"");
			}
		}
		if (FieldSelections.isSelected("number", selection)) {
			if (entity.getNumber() != null) {
				values.put("\"number\"", entity.getNumber());
			} else {
				values.putNull("\"number\"");
			}
		}
		if (FieldSelections.isSelected("serialNumber", selection)) {
			if (entity.getSerialNumber() != null) {
				values.put("\"serialNumber\"", entity.getSerialNumber());
			} else {
				values.putNull("\"serialNumber\"");
			}
		}
		if (FieldSelections.isSelected("reconciliationType", selection)) {
			if (entity.getReconciliationType() != null) {
				values.put("\"reconciliationType\"", entity.getReconciliationType().toString());
			} else {
				values.putNull("\"reconciliationType\"");
			}
		}
		if (FieldSelections.isSelected("originalReceiptsCount", selection)) {
			if (entity.getOriginalReceiptsCount() != null) {
				values.put("\"originalReceiptsCount\"", entity.getOriginalReceiptsCount());
			} else {
				values.putNull("\"originalReceiptsCount\"");
			}
		}
		if (FieldSelections.isSelected("originalReceiptsAmount", selection)) {
			if (entity.getOriginalReceiptsAmount() != null) {
				values.put("\"originalReceiptsAmount\"", entity.getOriginalReceiptsAmount().toPlainString());
			} else {
				values.putNull("\"originalReceiptsAmount\"");
			}
		}
		if (FieldSelections.isSelected("originalNotCashedAmount", selection)) {
			if (entity.getOriginalNotCashedAmount() != null) {
				values.put("\"originalNotCashedAmount\"", entity.getOriginalNotCashedAmount().toPlainString());
			} else {
				values.putNull("\"originalNotCashedAmount\"");
			}
		}
		if (FieldSelections.isSelected("originalFirstInvoice", selection)) {
			if (entity.getOriginalFirstInvoice() != null) {
				values.put("\"originalFirstInvoice\"", entity.getOriginalFirstInvoice());
			} else {
				values.putNull("\"originalFirstInvoice\"");
			}
		}
		if (FieldSelections.isSelected("originalLastInvoice", selection)) {
			if (entity.getOriginalLastInvoice() != null) {
				values.put("\"originalLastInvoice\"", entity.getOriginalLastInvoice());
			} else {
				values.putNull("\"originalLastInvoice\"");
			}
		}
		if (FieldSelections.isSelected("originalInvoicesCount", selection)) {
			if (entity.getOriginalInvoicesCount() != null) {
				values.put("\"originalInvoicesCount\"", entity.getOriginalInvoicesCount());
			} else {
				values.putNull("\"originalInvoicesCount\"");
			}
		}
		if (FieldSelections.isSelected("originalInvoicesFromReceiptsAmount", selection)) {
			if (entity.getOriginalInvoicesFromReceiptsAmount() != null) {
				values.put("\"originalInvoicesFromReceiptsAmount\"", entity.getOriginalInvoicesFromReceiptsAmount().toPlainString());
			} else {
				values.putNull("\"originalInvoicesFromReceiptsAmount\"");
			}
		}
		// The selection key is the property name originalInvoicesAmount, but the column written is
		// originalDirectInvoicesAmount. Adding or renaming a field means keeping both names right.
		if (FieldSelections.isSelected("originalInvoicesAmount", selection)) {
			if (entity.getOriginalInvoicesAmount() != null) {
				values.put("\"originalDirectInvoicesAmount\"", entity.getOriginalInvoicesAmount().toPlainString());
			} else {
				values.putNull("\"originalDirectInvoicesAmount\"");
			}
		}
		if (FieldSelections.isSelected("originalCreditNotesCount", selection)) {
			if (entity.getOriginalCreditNotesCount() != null) {
				values.put("\"originalCreditNotesCount\"", entity.getOriginalCreditNotesCount());
			} else {
				values.putNull("\"originalCreditNotesCount\"");
			}
		}
		if (FieldSelections.isSelected("originalCreditNotesAmount", selection)) {
			if (entity.getOriginalCreditNotesAmount() != null) {
				values.put("\"originalCreditNotesAmount\"", entity.getOriginalCreditNotesAmount().toPlainString());
			} else {
				values.putNull("\"originalCreditNotesAmount\"");
			}
		}
		// originalReceiptsCanceledCount selects the originalCanceledCount column, and the amount
		// below follows the same pattern.
		if (FieldSelections.isSelected("originalReceiptsCanceledCount", selection)) {
			if (entity.getOriginalReceiptsCanceledCount() != null) {
				values.put("\"originalCanceledCount\"", entity.getOriginalReceiptsCanceledCount());
			} else {
				values.putNull("\"originalCanceledCount\"");
			}
		}
		if (FieldSelections.isSelected("originalReceiptsCanceledAmount", selection)) {
			if (entity.getOriginalReceiptsCanceledAmount() != null) {
				values.put("\"originalCanceledAmount\"", entity.getOriginalReceiptsCanceledAmount().toPlainString());
			} else {
				values.putNull("\"originalCanceledAmount\"");
			}
		}
		if (FieldSelections.isSelected("originalCashAmount", selection)) {
			if (entity.getOriginalCashAmount() != null) {
				values.put("\"originalCashAmount\"", entity.getOriginalCashAmount().toPlainString());
			} else {
				values.putNull("\"originalCashAmount\"");
			}
		}
		if (FieldSelections.isSelected("originalElectronicAmount", selection)) {
			if (entity.getOriginalElectronicAmount() != null) {
				values.put("\"originalElectronicAmount\"", entity.getOriginalElectronicAmount().toPlainString());
			} else {
				values.putNull("\"originalElectronicAmount\"");
			}
		}
		if (FieldSelections.isSelected("originalDiscountOnPaymentAmount", selection)) {
			if (entity.getOriginalDiscountOnPaymentAmount() != null) {
				values.put("\"originalDiscountOnPaymentAmount\"", entity.getOriginalDiscountOnPaymentAmount().toPlainString());
			} else {
				values.putNull("\"originalDiscountOnPaymentAmount\"");
			}
		}
		if (FieldSelections.isSelected("originalTicketsAmount", selection)) {
			if (entity.getOriginalTicketsAmount() != null) {
				values.put("\"originalTicketsAmount\"", entity.getOriginalTicketsAmount().toPlainString());
			} else {
				values.putNull("\"originalTicketsAmount\"");
			}
		}
		if (FieldSelections.isSelected("originalTicketsCount", selection)) {
			if (entity.getOriginalTicketsCount() != null) {
				values.put("\"originalTicketsCount\"", entity.getOriginalTicketsCount());
			} else {
				values.putNull("\"originalTicketsCount\"");
			}
		}
		if (FieldSelections.isSelected("originalDeferredReceiptsAmount", selection)) {
			if (entity.getOriginalDeferredReceiptsAmount() != null) {
				values.put("\"originalDeferredReceiptsAmount\"", entity.getOriginalDeferredReceiptsAmount().toPlainString());
			} else {
				values.putNull("\"originalDeferredReceiptsAmount\"");
			}
		}
		if (FieldSelections.isSelected("receiptsCount", selection)) {
			if (entity.getReceiptsCount() != null) {
				values.put("\"receiptsCount\"", entity.getReceiptsCount());
			} else {
				values.putNull("\"receiptsCount\"");
			}
		}
		if (FieldSelections.isSelected("receiptsAmount", selection)) {
			if (entity.getReceiptsAmount() != null) {
				values.put("\"receiptsAmount\"", entity.getReceiptsAmount().toPlainString());
			} else {
				values.putNull("\"receiptsAmount\"");
			}
		}
		if (FieldSelections.isSelected("notCashedAmount", selection)) {
			if (entity.getNotCashedAmount() != null) {
				values.put("\"notCashedAmount\"", entity.getNotCashedAmount().toPlainString());
			} else {
				values.putNull("\"notCashedAmount\"");
			}
		}
		if (FieldSelections.isSelected("firstInvoice", selection)) {
			if (entity.getFirstInvoice() != null) {
				values.put("\"firstInvoice\"", entity.getFirstInvoice());
			} else {
				values.putNull("\"firstInvoice\"");
			}
		}
		if (FieldSelections.isSelected("lastInvoice", selection)) {
			if (entity.getLastInvoice() != null) {
				values.put("\"lastInvoice\"", entity.getLastInvoice());
			} else {
				values.putNull("\"lastInvoice\"");
			}
		}
		if (FieldSelections.isSelected("invoicesCount", selection)) {
			if (entity.getInvoicesCount() != null) {
				values.put("\"invoicesCount\"", entity.getInvoicesCount());
			} else {
				values.putNull("\"invoicesCount\"");
			}
		}
		if (FieldSelections.isSelected("invoicesFromReceiptsAmount", selection)) {
			if (entity.getInvoicesFromReceiptsAmount() != null) {
				values.put("\"invoicesFromReceiptsAmount\"", entity.getInvoicesFromReceiptsAmount().toPlainString());
			} else {
				values.putNull("\"invoicesFromReceiptsAmount\"");
			}
		}
		// invoicesAmount selects the directInvoicesAmount column, matching the insert mapping.
		if (FieldSelections.isSelected("invoicesAmount", selection)) {
			if (entity.getInvoicesAmount() != null) {
				values.put("\"directInvoicesAmount\"", entity.getInvoicesAmount().toPlainString());
			} else {
				values.putNull("\"directInvoicesAmount\"");
			}
		}
		if (FieldSelections.isSelected("creditNotesCount", selection)) {
			if (entity.getCreditNotesCount() != null) {
				values.put("\"creditNotesCount\"", entity.getCreditNotesCount());
			} else {
				values.putNull("\"creditNotesCount\"");
			}
		}
		if (FieldSelections.isSelected("creditNotesAmount", selection)) {
			if (entity.getCreditNotesAmount() != null) {
				values.put("\"creditNotesAmount\"", entity.getCreditNotesAmount().toPlainString());
			} else {
				values.putNull("\"creditNotesAmount\"");
			}
		}
		// receiptsCanceledCount and receiptsCanceledAmount select canceledCount and
		// canceledAmount.
		if (FieldSelections.isSelected("receiptsCanceledCount", selection)) {
			if (entity.getReceiptsCanceledCount() != null) {
				values.put("\"canceledCount\"", entity.getReceiptsCanceledCount());
			} else {
				values.putNull("\"canceledCount\"");
			}
		}
		if (FieldSelections.isSelected("receiptsCanceledAmount", selection)) {
			if (entity.getReceiptsCanceledAmount() != null) {
				values.put("\"canceledAmount\"", entity.getReceiptsCanceledAmount().toPlainString());
			} else {
				values.putNull("\"canceledAmount\"");
			}
		}
		if (FieldSelections.isSelected("cashAmount", selection)) {
			if (entity.getCashAmount() != null) {
				values.put("\"cashAmount\"", entity.getCashAmount().toPlainString());
			} else {
				values.putNull("\"cashAmount\"");
			}
		}
		if (FieldSelections.isSelected("electronicAmount", selection)) {
			if (entity.getElectronicAmount() != null) {
				values.put("\"electronicAmount\"", entity.getElectronicAmount().toPlainString());
			} else {
				values.putNull("\"electronicAmount\"");
			}
		}
		if (FieldSelections.isSelected("discountOnPaymentAmount", selection)) {
			if (entity.getDiscountOnPaymentAmount() != null) {
				values.put("\"discountOnPaymentAmount\"", entity.getDiscountOnPaymentAmount().toPlainString());
			} else {
				values.putNull("\"discountOnPaymentAmount\"");
			}
		}
		if (FieldSelections.isSelected("ticketsAmount", selection)) {
			if (entity.getTicketsAmount() != null) {
				values.put("\"ticketsAmount\"", entity.getTicketsAmount().toPlainString());
			} else {
				values.putNull("\"ticketsAmount\"");
			}
		}
		if (FieldSelections.isSelected("ticketsCount", selection)) {
			if (entity.getTicketsCount() != null) {
				values.put("\"ticketsCount\"", entity.getTicketsCount());
			} else {
				values.putNull("\"ticketsCount\"");
			}
		}
		if (FieldSelections.isSelected("deferredReceiptsAmount", selection)) {
			if (entity.getDeferredReceiptsAmount() != null) {
				values.put("\"deferredReceiptsAmount\"", entity.getDeferredReceiptsAmount().toPlainString());
			} else {
				values.putNull("\"deferredReceiptsAmount\"");
			}
		}
		if (FieldSelections.isSelected("originalBillsCount", selection)) {
			if (entity.getOriginalBillsCount() != null) {
				values.put("\"originalBillsCount\"", entity.getOriginalBillsCount());
			} else {
				values.putNull("\"originalBillsCount\"");
			}
		}
		if (FieldSelections.isSelected("originalBillsAmount", selection)) {
			if (entity.getOriginalBillsAmount() != null) {
				values.put("\"originalBillsAmount\"", entity.getOriginalBillsAmount().toPlainString());
			} else {
				values.putNull("\"originalBillsAmount\"");
			}
		}
		if (FieldSelections.isSelected("originalBillsCanceledCount", selection)) {
			if (entity.getOriginalBillsCanceledCount() != null) {
				values.put("\"originalBillsCanceledCount\"", entity.getOriginalBillsCanceledCount());
			} else {
				values.putNull("\"originalBillsCanceledCount\"");
			}
		}
		if (FieldSelections.isSelected("originalBillsCanceledAmount", selection)) {
			if (entity.getOriginalBillsCanceledAmount() != null) {
				values.put("\"originalBillsCanceledAmount\"", entity.getOriginalBillsCanceledAmount().toPlainString());
			} else {
				values.putNull("\"originalBillsCanceledAmount\"");
			}
		}
		if (FieldSelections.isSelected("originalInvoicesCanceledCount", selection)) {
			if (entity.getOriginalInvoicesCanceledCount() != null) {
				values.put("\"originalInvoicesCanceledCount\"", entity.getOriginalInvoicesCanceledCount());
			} else {
				values.putNull("\"originalInvoicesCanceledCount\"");
			}
		}
		if (FieldSelections.isSelected("originalInvoicesCanceledAmount", selection)) {
			if (entity.getOriginalInvoicesCanceledAmount() != null) {
				values.put("\"originalInvoicesCanceledAmount\"", entity.getOriginalInvoicesCanceledAmount().toPlainString());
			} else {
				values.putNull("\"originalInvoicesCanceledAmount\"");
			}
		}
		if (FieldSelections.isSelected("idWorkshift", selection)) {
			if (entity.getIdWorkshift() != null) {
				values.put("\"idWorkshift\"", entity.getIdWorkshift());
			} else {
				values.putNull("\"idWorkshift\"");
			}
		}
		if (FieldSelections.isSelected("idSalesAccount", selection)) {
			if (entity.getIdSalesAccount() != null) {
				values.put("\"idSalesAccount\"", entity.getIdSalesAccount());
			} else {
				values.putNull("\"idSalesAccount\"");
			}
		}
		if (FieldSelections.isSelected("idUserApp", selection)) {
			if (entity.getIdUserApp() != null) {
				values.put("\"idUserApp\"", entity.getIdUserApp());
			} else {
				values.putNull("\"idUserApp\"");
			}
		}
		if (FieldSelections.isSelected("idUserFO", selection)) {
			if (entity.getIdUserFO() != null) {
				values.put("\"idUserFO\"", entity.getIdUserFO());
			} else {
				values.putNull("\"idUserFO\"");
			}
		}
		// Same DATE_FORMAT text as on insert, so updated and inserted rows hold text in one
		// format.
		if (FieldSelections.isSelected("referenceDate", selection)) {
			if (entity.getReferenceDate() != null) {
				values.put("\"referenceDate\"", DATE_FORMAT.format(entity.getReferenceDate()));
			} else {
				values.putNull("\"referenceDate\"");
			}
		}
		// Seconds with the milliseconds truncated, as on insert, so updated rows stay comparable
		// with the date ranges in buildSelection.
		if (FieldSelections.isSelected("date", selection)) {
			if (entity.getDate() != null) {
				values.put("\"date\"", entity.getDate().getTime() / 1000L);
			} else {
				values.putNull("\"date\"");
			}
		}
		if (FieldSelections.isSelected("idDevice", selection)) {
			if (entity.getIdDevice() != null) {
				values.put("\"idDevice\"", entity.getIdDevice());
			} else {
				values.putNull("\"idDevice\"");
			}
		}
		if (FieldSelections.isSelected("eReconciliationStatus", selection)) {
			if (entity.getEReconciliationStatus() != null) {
				values.put("\"eReconciliationStatus\"", entity.getEReconciliationStatus().toString());
			} else {
				values.putNull("\"eReconciliationStatus\"");
			}
		}
		if (FieldSelections.isSelected("sdiStatus", selection)) {
			if (entity.getSdiStatus() != null) {
				values.put("\"sdiStatus\"", entity.getSdiStatus().toString());
			} else {
				values.putNull("\"sdiStatus\"");
			}
		}
		if (FieldSelections.isSelected("clock", selection)) {
			if (entity.getClock() != null) {
				values.put("\"clock\"", entity.getClock());
			} else {
				values.putNull("\"clock\"");
			}
		}
		// lastUpdate is also held in seconds, truncated like date.
		if (FieldSelections.isSelected("lastUpdate", selection)) {
			if (entity.getLastUpdate() != null) {
				values.put("\"lastUpdate\"", entity.getLastUpdate().getTime() / 1000L);
			} else {
				values.putNull("\"lastUpdate\"");
			}
		}
		if (FieldSelections.isSelected("live", selection)) {
			if (entity.getLive() != null) {
				values.put("\"live\"", entity.getLive());
			} else {
				values.putNull("\"live\"");
			}
		}
		// Empty when selection names none of the fields checked above.
		return values;
	}

	/**
	 * Turns the query's filters into ? placeholders joined by AND, with args filled in the same
	 * order because SQLite binds by position. A null query, or one whose isEmpty is true, gives an
	 * empty clause and no args. For example, ids 3 and 8 with number 5 give "id" IN (?,?) AND
	 * "number" = ? with three bound values.
	 */
	public static WhereClause buildSelection(ReconciliationDeleteQuery query) {
		List<String> args = new LinkedList<String>();
		String whereClause = "";
		if (query != null && !query.isEmpty()) {
			// flag records whether a condition has been written yet, so each later condition is
			// prefixed with AND and the first one is not.
			boolean flag = false;
			if (query.ids != null) {
				flag = true;
				if (query.ids.length == 0) {
					// An empty ids array means no id is wanted, so 0=1 makes the clause match
					// nothing instead of dropping the filter. Plain assignment is enough because
					// the clause is still empty at this point.
					whereClause = "0=1";
				} else {
					whereClause += "\"id\" IN (";
					// the loop step binds the current element and advances the index
					for (int i = 0; i < query.ids.length; i = o0_2.addBindArg(query.ids[i], args, i, 1)) {
						// A comma goes before each placeholder except the first, so three ids give
						// (?,?,?).
						if (i > 0) {
							whereClause += ",";
						}
						whereClause += "?";
					}
					whereClause += ")";
				}
			}
			// The date range is half-open, with dateFrom inclusive and dateTo exclusive, so two
			// ranges that share a bound do not overlap. The 1000 factor goes with the date column,
			// which is written in seconds.
			if (query.dateFrom != null) {
				if (flag) {
					whereClause += " AND ";
				}
				flag = true;
				whereClause += "\"date\" >= ?";
				DateArgs.addScaled(query.dateFrom, 1000L, args);
			}
			if (query.dateTo != null) {
				if (flag) {
					whereClause += " AND ";
				}
				flag = true;
				whereClause += "\"date\" < ?";
				DateArgs.addScaled(query.dateTo, 1000L, args);
			}
			// Arguments are held only as strings, so number is bound as its String.valueOf text.
			if (query.number != null) {
				if (flag) {
					whereClause += " AND ";
				}
				flag = true;
				whereClause += "\"number\" = ?";
				args.add(String.valueOf(query.number));
			}
			if (query.reconciliationTypes != null) {
				if (flag) {
					whereClause += " AND ";
				}
				flag = true;
				// As with ids, an empty array adds 0=1, and since conditions are joined by AND the
				// whole clause then matches no row, whatever the other filters are.
				if (query.reconciliationTypes.length == 0) {
					whereClause += "0=1";
				} else {
					whereClause += "\"reconciliationType\" IN (";
					// One placeholder per type, comma-separated, built the same way as the id
					// list.
					for (int i = 0; i < query.reconciliationTypes.length; i = o0_2.addBindArg(query.reconciliationTypes[i], args, i, 1)) {
						if (i > 0) {
							whereClause += ",";
						}
						whereClause += "?";
					}
					whereClause += ")";
				}
			}
			if (query.idWorkshifts != null) {
				if (flag) {
					whereClause += " AND ";
				}
				flag = true;
				// An empty idWorkshifts array also makes the clause match no row.
				if (query.idWorkshifts.length == 0) {
					whereClause += "0=1";
				} else {
					whereClause += "\"idWorkshift\" IN (";
					for (int i = 0; i < query.idWorkshifts.length; i = o0_2.addBindArg(query.idWorkshifts[i], args, i, 1)) {
						if (i > 0) {
							whereClause += ",";
						}
						whereClause += "?";
					}
					whereClause += ")";
				}
			}
			if (query.clockAfter != null) {
				if (flag) {
					whereClause += " AND ";
				}
				flag = true;
				whereClause += "\"clock\" > ?";
				args.add(String.valueOf(query.clockAfter));
			}
			// clockAfter and clockAfterOther each add their own clock > ? condition. When both are
			// set the larger one decides: 10 and 25 keep only rows with a clock above 25.
			if (query.clockAfterOther != null) {
				if (flag) {
					whereClause += " AND ";
				}
				flag = true;
				whereClause += "\"clock\" > ?";
				args.add(String.valueOf(query.clockAfterOther));
			}
			// With clockUpTo the clock window is open below and closed above, so after 10 and up
			// to 20 keeps whole-number clocks 11 through 20.
			if (query.clockUpTo != null) {
				if (flag) {
					whereClause += " AND ";
				}
				flag = true;
				whereClause += "\"clock\" <= ?";
				args.add(String.valueOf(query.clockUpTo));
			}
			if (query.live != null) {
				if (flag) {
					whereClause += " AND ";
				}
				// flag is not set after live because no later condition reads it. A condition
				// added below this one must set flag here as well, or it would be appended without
				// AND.
				whereClause += "\"live\" = ?";
				BindArgs.addBooleanArg(query.live, args);
			}
		}
		return new WhereClause(whereClause, args, 0);
	}
}
