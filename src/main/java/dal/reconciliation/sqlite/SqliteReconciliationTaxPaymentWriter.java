/*
 * Writes rows of the reconciliation_tax_payment table. save updates the rows matched by an id or
 * idReconciliationTax filter, writing only the selected fields, and returns how many rows changed.
 * The other entry point inserts a row built from every non-null field of an entity. Both use
 * CONFLICT_FAIL and wrap database errors in DataAccessException. The entity fields
 * originalReceiptsCanceledAmount and receiptsCanceledAmount are stored in the columns
 * originalCanceledAmount and canceledAmount, mirroring the aliases used when reading.
 */
package dal.reconciliation.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.reconciliation.entity.impl.DAOReconciliationTaxPaymentImpl;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import query.FieldSelection;
import query.FieldSelections;
import app.filters.ItemIdFilterArrays;
import welsarex.ReconciliationTaxPaymentDao;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public final class SqliteReconciliationTaxPaymentWriter implements ReconciliationTaxPaymentDao {

	public static final String TAG = "SQLITE_MANAGE";
	private static final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

	public final SQLiteDatabase database;

	public SqliteReconciliationTaxPaymentWriter(SQLiteDatabase database) {
		this.database = database;
	}

	@Override
	public Integer save(ItemIdFilterArrays filter, DAOReconciliationTaxPaymentImpl entity, FieldSelection fields) throws DataAccessException {
		System.currentTimeMillis();

		try {
			ContentValues values = toPartialContentValues(entity, fields);

			WhereClause where = buildWhereClause(filter);
			String[] whereArgs = where.args.toArray(new String[where.args.size()]);
			try {
				// Under CONFLICT_FAIL, a constraint violation stops the statement and throws, and
				// the exception is wrapped. The returned number is the count of rows updated.
				return database.updateWithOnConflict("reconciliation_tax_payment", values, where.selection, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
			} catch (Throwable exc) {
				throw new DataAccessException(exc);
			}
		} finally {
			if(Log.isLoggable(TAG, Log.INFO))
				System.currentTimeMillis();
		}
	}

	@Override
    public void delete(DAOReconciliationTaxPaymentImpl entity) throws DataAccessException {
		System.currentTimeMillis();

		try {
			ContentValues values = toContentValues(entity);
			try {
				database.insertWithOnConflict("reconciliation_tax_payment", null, values, SQLiteDatabase.CONFLICT_FAIL);
			} catch (Throwable exc) {
				throw new DataAccessException(exc);
			}
		} finally {
			if(Log.isLoggable(TAG, Log.INFO))
				System.currentTimeMillis();
		}
	}

	/**
	 * Null fields are left out, so on insert those columns take the table's default. Amounts use
	 * toPlainString so no exponent is stored; for example, 1E+3 is written as "1000", which the
	 * reader's BigDecimal parse accepts.
	 */
	public static ContentValues toContentValues(DAOReconciliationTaxPaymentImpl reconciliationTaxPayment) {
		ContentValues values = new ContentValues();

		if(reconciliationTaxPayment.id != null) values.put("\"id\"", reconciliationTaxPayment.id);
		if(reconciliationTaxPayment.idReconciliationTax != null) values.put("\"idReconciliationTax\"", reconciliationTaxPayment.idReconciliationTax);
		if(reconciliationTaxPayment.paymentType != null) values.put("\"paymentType\"", reconciliationTaxPayment.paymentType.toString());
		if(reconciliationTaxPayment.idCustomPayment != null) values.put("\"idCustomPayment\"", reconciliationTaxPayment.idCustomPayment);
		if(reconciliationTaxPayment.originalReceiptsAmount != null) values.put("\"originalReceiptsAmount\"", reconciliationTaxPayment.originalReceiptsAmount.toPlainString());
		if(reconciliationTaxPayment.receiptsAmount != null) values.put("\"receiptsAmount\"", reconciliationTaxPayment.receiptsAmount.toPlainString());
		// The entity field name and the column name differ here and on the next line. Renaming
		// either side must also update the reader's AS aliases.
		if(reconciliationTaxPayment.originalReceiptsCanceledAmount != null) values.put("\"originalCanceledAmount\"", reconciliationTaxPayment.originalReceiptsCanceledAmount.toPlainString());
		if(reconciliationTaxPayment.receiptsCanceledAmount != null) values.put("\"canceledAmount\"", reconciliationTaxPayment.receiptsCanceledAmount.toPlainString());
		if(reconciliationTaxPayment.originalBillsAmount != null) values.put("\"originalBillsAmount\"", reconciliationTaxPayment.originalBillsAmount.toPlainString());
		if(reconciliationTaxPayment.originalBillsCanceledAmount != null) values.put("\"originalBillsCanceledAmount\"", reconciliationTaxPayment.originalBillsCanceledAmount.toPlainString());
		if(reconciliationTaxPayment.originalInvoicesAmount != null) values.put("\"originalInvoicesAmount\"", reconciliationTaxPayment.originalInvoicesAmount.toPlainString());
		if(reconciliationTaxPayment.originalInvoicesCanceledAmount != null) values.put("\"originalInvoicesCanceledAmount\"", reconciliationTaxPayment.originalInvoicesCanceledAmount.toPlainString());

		return values;
	}

	/**
	 * Unlike toContentValues, a selected field that is null is written as SQL NULL, so save can
	 * clear a column, while unselected fields are left untouched. For a selection holding only
	 * receiptsAmount on an entity whose receiptsAmount is null, the result is a single entry,
	 * "receiptsAmount" set to NULL.
	 */
	public static ContentValues toPartialContentValues(DAOReconciliationTaxPaymentImpl reconciliationTaxPayment, FieldSelection fieldSelection) {
		ContentValues values = new ContentValues();

		if(FieldSelections.isSelected("id", fieldSelection)) if(reconciliationTaxPayment.id != null) values.put("\"id\"", reconciliationTaxPayment.id); else values.putNull("\"id\"");
		if(FieldSelections.isSelected("idReconciliationTax", fieldSelection)) if(reconciliationTaxPayment.idReconciliationTax != null) values.put("\"idReconciliationTax\"", reconciliationTaxPayment.idReconciliationTax); else values.putNull("\"idReconciliationTax\"");
		if(FieldSelections.isSelected("paymentType", fieldSelection)) if(reconciliationTaxPayment.paymentType != null) values.put("\"paymentType\"", reconciliationTaxPayment.paymentType.toString()); else values.putNull("\"paymentType\"");
		if(FieldSelections.isSelected("idCustomPayment", fieldSelection)) if(reconciliationTaxPayment.idCustomPayment != null) values.put("\"idCustomPayment\"", reconciliationTaxPayment.idCustomPayment); else values.putNull("\"idCustomPayment\"");
		if(FieldSelections.isSelected("originalReceiptsAmount", fieldSelection)) if(reconciliationTaxPayment.originalReceiptsAmount != null) values.put("\"originalReceiptsAmount\"", reconciliationTaxPayment.originalReceiptsAmount.toPlainString()); else values.putNull("\"originalReceiptsAmount\"");
		if(FieldSelections.isSelected("receiptsAmount", fieldSelection)) if(reconciliationTaxPayment.receiptsAmount != null) values.put("\"receiptsAmount\"", reconciliationTaxPayment.receiptsAmount.toPlainString()); else values.putNull("\"receiptsAmount\"");
		if(FieldSelections.isSelected("originalReceiptsCanceledAmount", fieldSelection)) if(reconciliationTaxPayment.originalReceiptsCanceledAmount != null) values.put("\"originalCanceledAmount\"", reconciliationTaxPayment.originalReceiptsCanceledAmount.toPlainString()); else values.putNull("\"originalCanceledAmount\"");
		if(FieldSelections.isSelected("receiptsCanceledAmount", fieldSelection)) if(reconciliationTaxPayment.receiptsCanceledAmount != null) values.put("\"canceledAmount\"", reconciliationTaxPayment.receiptsCanceledAmount.toPlainString()); else values.putNull("\"canceledAmount\"");
		if(FieldSelections.isSelected("originalBillsAmount", fieldSelection)) if(reconciliationTaxPayment.originalBillsAmount != null) values.put("\"originalBillsAmount\"", reconciliationTaxPayment.originalBillsAmount.toPlainString()); else values.putNull("\"originalBillsAmount\"");
		if(FieldSelections.isSelected("originalBillsCanceledAmount", fieldSelection)) if(reconciliationTaxPayment.originalBillsCanceledAmount != null) values.put("\"originalBillsCanceledAmount\"", reconciliationTaxPayment.originalBillsCanceledAmount.toPlainString()); else values.putNull("\"originalBillsCanceledAmount\"");
		if(FieldSelections.isSelected("originalInvoicesAmount", fieldSelection)) if(reconciliationTaxPayment.originalInvoicesAmount != null) values.put("\"originalInvoicesAmount\"", reconciliationTaxPayment.originalInvoicesAmount.toPlainString()); else values.putNull("\"originalInvoicesAmount\"");
		if(FieldSelections.isSelected("originalInvoicesCanceledAmount", fieldSelection)) if(reconciliationTaxPayment.originalInvoicesCanceledAmount != null) values.put("\"originalInvoicesCanceledAmount\"", reconciliationTaxPayment.originalInvoicesCanceledAmount.toPlainString()); else values.putNull("\"originalInvoicesCanceledAmount\"");

		return values;
	}

	/**
	 * Uses the same rules as the reader's version, but with unqualified column names, since the
	 * update names only one table. For ids [a] and an empty idItems array, the selection is "id"
	 * IN (?) AND 0=1, which matches nothing.
	 */
	public static WhereClause buildWhereClause(ItemIdFilterArrays filter) {
		LinkedList<String> params = new LinkedList<String>();
		String where = "";

		if(filter != null && (filter.ids != null || filter.idItems != null)) {
			boolean filter1_applied = false;
			if(filter.ids != null){
				if(filter.ids.length == 0) {
					where = "0=1";
				} else {
					where += "\"id\" IN (";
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
				if(filter1_applied) where += " AND ";
				if(filter.idItems.length == 0) {
					where += "0=1";
				} else {
					where += "\"idReconciliationTax\" IN (";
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
