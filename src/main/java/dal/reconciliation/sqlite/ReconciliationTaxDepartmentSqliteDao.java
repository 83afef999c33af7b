/*
 * Writes rows of the reconciliation_tax_department SQLite table from
 * DAOReconciliationTaxDepartmentImpl objects for ReconciliationTaxDepartmentDao callers. insert
 * turns every non-null field into a column value through toContentValues and adds one row. save
 * builds a partial value set through toPartialContentValues and a parameterized filter through
 * buildWhereClause, then updates the matching rows. Both run on the one SQLiteDatabase given to
 * the constructor and wrap any failure from the database call in DataAccessException. Column names
 * are written in double quotes, and two fields are stored under column names that differ from the
 * field names.
 */
package dal.reconciliation.sqlite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torvifen.fenlevia.dal.reconciliation.entity.impl.DAOReconciliationTaxDepartmentImpl;

import app.filters.ItemTagFilterArrays;
import query.FieldSelection;
import query.FieldSelections;
import dataaccess.DataAccessException;
import dataaccess.WhereClause;
import welsarex.ReconciliationTaxDepartmentDao;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public final class ReconciliationTaxDepartmentSqliteDao implements ReconciliationTaxDepartmentDao
{
	/**
	 * Log tag whose INFO level is checked in the finally block of both save and insert.
	 */
	public static final String TAG = "SQLITE_MANAGE";
	/**
	 * Supplied by the caller and used by both save and insert; this class never opens or closes
	 * it.
	 */
	public final SQLiteDatabase database;

	static
	{
		new SimpleDateFormat ( "yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH );
	}

	public ReconciliationTaxDepartmentSqliteDao (
			final SQLiteDatabase database )
	{
		this.database = database;
	}

	/**
	 * Builds the values for a full-row insert. A null field is left out entirely, so its column
	 * takes the table's default instead of being sent an explicit NULL. Amounts are stored as text
	 * from toPlainString, so a value written as 1E+3 is stored as "1000" and never in exponent
	 * form.
	 */
	public static ContentValues toContentValues ( DAOReconciliationTaxDepartmentImpl dao )
	{
		ContentValues values = new ContentValues ();
		if ( dao.id != null )
			values.put ( "\"id\"", dao.id );
		if ( dao.idReconciliationTax != null )
			values.put ( "\"idReconciliationTax\"", dao.idReconciliationTax );
		if ( dao.idDepartment != null )
			values.put ( "\"idDepartment\"", dao.idDepartment );

		if ( dao.originalReceiptsAmount != null )
			values.put ( "\"originalReceiptsAmount\"", dao.originalReceiptsAmount.toPlainString () );
		if ( dao.originalNotCashedAmount != null )
			values.put ( "\"originalNotCashedAmount\"", dao.originalNotCashedAmount.toPlainString () );
		if ( dao.originalInvoicesAmount != null )
			values.put ( "\"originalInvoicesAmount\"", dao.originalInvoicesAmount.toPlainString () );
		// The field originalReceiptsCanceledAmount is stored in column originalCanceledAmount, and
		// toPartialContentValues uses the same mapping, so renaming the column means changing both
		// methods.
		if ( dao.originalReceiptsCanceledAmount != null )
			values.put ( "\"originalCanceledAmount\"", dao.originalReceiptsCanceledAmount.toPlainString () );
		if ( dao.originalCreditNotesAmount != null )
			values.put ( "\"originalCreditNotesAmount\"", dao.originalCreditNotesAmount.toPlainString () );
		if ( dao.originalCashAmount != null )
			values.put ( "\"originalCashAmount\"", dao.originalCashAmount.toPlainString () );
		if ( dao.originalElectronicAmount != null )
			values.put ( "\"originalElectronicAmount\"", dao.originalElectronicAmount.toPlainString () );
		if ( dao.originalDiscountOnPaymentAmount != null )
			values.put ( "\"originalDiscountOnPaymentAmount\"", dao.originalDiscountOnPaymentAmount.toPlainString () );
		if ( dao.originalTicketsAmount != null )
			values.put ( "\"originalTicketsAmount\"", dao.originalTicketsAmount.toPlainString () );
		if ( dao.originalDeferredReceiptsAmount != null )
			values.put ( "\"originalDeferredReceiptsAmount\"", dao.originalDeferredReceiptsAmount.toPlainString () );

		if ( dao.receiptsAmount != null )
			values.put ( "\"receiptsAmount\"", dao.receiptsAmount.toPlainString () );
		if ( dao.notCashedAmount != null )
			values.put ( "\"notCashedAmount\"", dao.notCashedAmount.toPlainString () );
		if ( dao.invoicesAmount != null )
			values.put ( "\"invoicesAmount\"", dao.invoicesAmount.toPlainString () );
		// receiptsCanceledAmount is stored in column canceledAmount, with the same mapping as in
		// toPartialContentValues.
		if ( dao.receiptsCanceledAmount != null )
			values.put ( "\"canceledAmount\"", dao.receiptsCanceledAmount.toPlainString () );
		if ( dao.creditNotesAmount != null )
			values.put ( "\"creditNotesAmount\"", dao.creditNotesAmount.toPlainString () );
		if ( dao.cashAmount != null )
			values.put ( "\"cashAmount\"", dao.cashAmount.toPlainString () );
		if ( dao.electronicAmount != null )
			values.put ( "\"electronicAmount\"", dao.electronicAmount.toPlainString () );
		if ( dao.discountOnPaymentAmount != null )
			values.put ( "\"discountOnPaymentAmount\"", dao.discountOnPaymentAmount.toPlainString () );
		if ( dao.ticketsAmount != null )
			values.put ( "\"ticketsAmount\"", dao.ticketsAmount.toPlainString () );
		if ( dao.deferredReceiptsAmount != null )
			values.put ( "\"deferredReceiptsAmount\"", dao.deferredReceiptsAmount.toPlainString () );
		if ( dao.originalBillsAmount != null )
			values.put ( "\"originalBillsAmount\"", dao.originalBillsAmount.toPlainString () );
		if ( dao.originalBillsCanceledAmount != null )
			values.put ( "\"originalBillsCanceledAmount\"", dao.originalBillsCanceledAmount.toPlainString () );
		if ( dao.originalInvoicesCanceledAmount != null )
			values.put ( "\"originalInvoicesCanceledAmount\"", dao.originalInvoicesCanceledAmount.toPlainString () );

		return values;
	}

	/**
	 * Builds values for an update limited to the fields that FieldSelections.isSelected reports as
	 * chosen. Unlike toContentValues, a selected field that is null is written as an explicit
	 * NULL, so the update clears that column. An unselected field is left out, and its column
	 * keeps its current value. Example: with only cashAmount selected and dao.cashAmount null, the
	 * result holds just cashAmount = NULL.
	 */
	public static ContentValues toPartialContentValues (
			DAOReconciliationTaxDepartmentImpl dao, FieldSelection fieldSelection )
	{
		ContentValues values = new ContentValues ();
		if ( FieldSelections.isSelected ( "id", fieldSelection ) )
		{
			if ( dao.id != null )
				values.put ( "\"id\"", dao.id );
			else
				values.putNull ( "\"id\"" );
		}
		if ( FieldSelections.isSelected ( "idReconciliationTax", fieldSelection ) )
		{
			if ( dao.idReconciliationTax != null )
				values.put ( "\"idReconciliationTax\"", dao.idReconciliationTax );
			else
				values.putNull ( "\"idReconciliationTax\"" );
		}
		if ( FieldSelections.isSelected ( "idDepartment", fieldSelection ) )
		{
			if ( dao.idDepartment != null )
				values.put ( "\"idDepartment\"", dao.idDepartment );
			else
				values.putNull ( "\"idDepartment\"" );
		}

		if ( FieldSelections.isSelected ( "originalReceiptsAmount", fieldSelection ) )
		{
			if ( dao.originalReceiptsAmount != null )
				values.put ( "\"originalReceiptsAmount\"", dao.originalReceiptsAmount.toPlainString () );
			else
				values.putNull ( "\"originalReceiptsAmount\"" );
		}
		if ( FieldSelections.isSelected ( "originalNotCashedAmount", fieldSelection ) )
		{
			if ( dao.originalNotCashedAmount != null )
				values.put ( "\"originalNotCashedAmount\"", dao.originalNotCashedAmount.toPlainString () );
			else
				values.putNull ( "\"originalNotCashedAmount\"" );
		}
		if ( FieldSelections.isSelected ( "originalInvoicesAmount", fieldSelection ) )
		{
			if ( dao.originalInvoicesAmount != null )
				values.put ( "\"originalInvoicesAmount\"", dao.originalInvoicesAmount.toPlainString () );
			else
				values.putNull ( "\"originalInvoicesAmount\"" );
		}
		// Selected under the field name originalReceiptsCanceledAmount but written to column
		// originalCanceledAmount.
		if ( FieldSelections.isSelected ( "originalReceiptsCanceledAmount", fieldSelection ) )
		{
			if ( dao.originalReceiptsCanceledAmount != null )
				values.put ( "\"originalCanceledAmount\"", dao.originalReceiptsCanceledAmount.toPlainString () );
			else
				values.putNull ( "\"originalCanceledAmount\"" );
		}
		if ( FieldSelections.isSelected ( "originalCreditNotesAmount", fieldSelection ) )
		{
			if ( dao.originalCreditNotesAmount != null )
				values.put ( "\"originalCreditNotesAmount\"", dao.originalCreditNotesAmount.toPlainString () );
			else
				values.putNull ( "\"originalCreditNotesAmount\"" );
		}
		if ( FieldSelections.isSelected ( "originalCashAmount", fieldSelection ) )
		{
			if ( dao.originalCashAmount != null )
				values.put ( "\"originalCashAmount\"", dao.originalCashAmount.toPlainString () );
			else
				values.putNull ( "\"originalCashAmount\"" );
		}
		if ( FieldSelections.isSelected ( "originalElectronicAmount", fieldSelection ) )
		{
			if ( dao.originalElectronicAmount != null )
				values.put ( "\"originalElectronicAmount\"", dao.originalElectronicAmount.toPlainString () );
			else
				values.putNull ( "\"originalElectronicAmount\"" );
		}
		if ( FieldSelections.isSelected ( "originalDiscountOnPaymentAmount", fieldSelection ) )
		{
			if ( dao.originalDiscountOnPaymentAmount != null )
				values.put ( "\"originalDiscountOnPaymentAmount\"", dao.originalDiscountOnPaymentAmount.toPlainString () );
			else
				values.putNull ( "\"originalDiscountOnPaymentAmount\"" );
		}
		if ( FieldSelections.isSelected ( "originalTicketsAmount", fieldSelection ) )
		{
			if ( dao.originalTicketsAmount != null )
				values.put ( "\"originalTicketsAmount\"", dao.originalTicketsAmount.toPlainString () );
			else
				values.putNull ( "\"originalTicketsAmount\"" );
		}
		if ( FieldSelections.isSelected ( "originalDeferredReceiptsAmount", fieldSelection ) )
		{
			if ( dao.originalDeferredReceiptsAmount != null )
				values.put ( "\"originalDeferredReceiptsAmount\"", dao.originalDeferredReceiptsAmount.toPlainString () );
			else
				values.putNull ( "\"originalDeferredReceiptsAmount\"" );
		}

		if ( FieldSelections.isSelected ( "receiptsAmount", fieldSelection ) )
		{
			if ( dao.receiptsAmount != null )
				values.put ( "\"receiptsAmount\"", dao.receiptsAmount.toPlainString () );
			else
				values.putNull ( "\"receiptsAmount\"" );
		}
		if ( FieldSelections.isSelected ( "notCashedAmount", fieldSelection ) )
		{
			if ( dao.notCashedAmount != null )
				values.put ( "\"notCashedAmount\"", dao.notCashedAmount.toPlainString () );
			else
				values.putNull ( "\"notCashedAmount\"" );
		}
		if ( FieldSelections.isSelected ( "invoicesAmount", fieldSelection ) )
		{
			if ( dao.invoicesAmount != null )
				values.put ( "\"invoicesAmount\"", dao.invoicesAmount.toPlainString () );
			else
				values.putNull ( "\"invoicesAmount\"" );
		}
		// Selected under the field name receiptsCanceledAmount but written to column
		// canceledAmount.
		if ( FieldSelections.isSelected ( "receiptsCanceledAmount", fieldSelection ) )
		{
			if ( dao.receiptsCanceledAmount != null )
				values.put ( "\"canceledAmount\"", dao.receiptsCanceledAmount.toPlainString () );
			else
				values.putNull ( "\"canceledAmount\"" );
		}
		if ( FieldSelections.isSelected ( "creditNotesAmount", fieldSelection ) )
		{
			if ( dao.creditNotesAmount != null )
				values.put ( "\"creditNotesAmount\"", dao.creditNotesAmount.toPlainString () );
			else
				values.putNull ( "\"creditNotesAmount\"" );
		}
		if ( FieldSelections.isSelected ( "cashAmount", fieldSelection ) )
		{
			if ( dao.cashAmount != null )
				values.put ( "\"cashAmount\"", dao.cashAmount.toPlainString () );
			else
				values.putNull ( "\"cashAmount\"" );
		}
		if ( FieldSelections.isSelected ( "electronicAmount", fieldSelection ) )
		{
			if ( dao.electronicAmount != null )
				values.put ( "\"electronicAmount\"", dao.electronicAmount.toPlainString () );
			else
				values.putNull ( "\"electronicAmount\"" );
		}
		if ( FieldSelections.isSelected ( "discountOnPaymentAmount", fieldSelection ) )
		{
			if ( dao.discountOnPaymentAmount != null )
				values.put ( "\"discountOnPaymentAmount\"", dao.discountOnPaymentAmount.toPlainString () );
			else
				values.putNull ( "\"discountOnPaymentAmount\"" );
		}
		if ( FieldSelections.isSelected ( "ticketsAmount", fieldSelection ) )
		{
			if ( dao.ticketsAmount != null )
				values.put ( "\"ticketsAmount\"", dao.ticketsAmount.toPlainString () );
			else
				values.putNull ( "\"ticketsAmount\"" );
		}
		if ( FieldSelections.isSelected ( "deferredReceiptsAmount", fieldSelection ) )
		{
			if ( dao.deferredReceiptsAmount != null )
				values.put ( "\"deferredReceiptsAmount\"", dao.deferredReceiptsAmount.toPlainString () );
			else
				values.putNull ( "\"deferredReceiptsAmount\"" );
		}
		if ( FieldSelections.isSelected ( "originalBillsAmount", fieldSelection ) )
		{
			if ( dao.originalBillsAmount != null )
				values.put ( "\"originalBillsAmount\"", dao.originalBillsAmount.toPlainString () );
			else
				values.putNull ( "\"originalBillsAmount\"" );
		}
		if ( FieldSelections.isSelected ( "originalBillsCanceledAmount", fieldSelection ) )
		{
			if ( dao.originalBillsCanceledAmount != null )
				values.put ( "\"originalBillsCanceledAmount\"", dao.originalBillsCanceledAmount.toPlainString () );
			else
				values.putNull ( "\"originalBillsCanceledAmount\"" );
		}
		if ( FieldSelections.isSelected ( "originalInvoicesCanceledAmount", fieldSelection ) )
		{
			if ( dao.originalInvoicesCanceledAmount != null )
				values.put ( "\"originalInvoicesCanceledAmount\"", dao.originalInvoicesCanceledAmount.toPlainString () );
			else
				values.putNull ( "\"originalInvoicesCanceledAmount\"" );
		}

		return values;
	}

	/**
	 * Turns the filter into a parameterized condition. Each non-null array adds one IN list of ?
	 * placeholders, the lists are joined by AND, and each value goes into args in placeholder
	 * order. ids filter the id column, idTags the idReconciliationTax column, and names the
	 * idDepartment column. Example: ids {a, b} and names {x} with idTags null give "id" IN (?,?)
	 * AND "idDepartment" IN (?), with args a, b, x.
	 */
	public static WhereClause buildWhereClause ( ItemTagFilterArrays filter )
	{
		LinkedList<String> args = new LinkedList<String> ();
		// Stays empty when the filter is null or all three arrays are null, which gives a
		// statement with no WHERE condition.
		String where = "";
		if ( filter != null && ( filter.ids != null || filter.idTags != null || filter.names != null ) )
		{
			boolean condition = false;
			if ( filter.ids != null )
			{
				// An empty but non-null array yields 0=1, which matches no row and avoids the
				// invalid SQL "IN ()". An empty list therefore selects nothing rather than
				// everything.
				if ( filter.ids.length == 0 )
				{
					where += "0=1";
				}
				else
				{
					where += "\"id\" IN (";
					for ( int i = 0; i < filter.ids.length; i++ )
					{
						if ( i > 0 )
							where += ",";
						where += "?";
						args.add ( filter.ids [ i ] );
					}
					where += ")";
				}
				// Marks that a term is already present, so the next term is preceded by AND.
				condition = true;
			}
			if ( filter.idTags != null )
			{
				if ( condition )
				{
					where += " AND ";
				}
				if ( filter.idTags.length == 0 )
				{
					where += "0=1";
				}
				else
				{
					where += "\"idReconciliationTax\" IN (";
					for ( int i = 0; i < filter.idTags.length; i++ )
					{
						if ( i > 0 )
							where += ",";
						where += "?";
						args.add ( filter.idTags [ i ] );
					}
					where += ")";
				}
				condition = true;
			}
			// This is the last term, so it does not set condition.
			if ( filter.names != null )
			{
				if ( condition )
				{
					where += " AND ";
				}
				if ( filter.names.length == 0 )
				{
					where += "0=1";
				}
				else
				{
					where += "\"idDepartment\" IN (";
					for ( int i = 0; i < filter.names.length; i++ )
					{
						if ( i > 0 )
							where += ",";
						where += "?";
						args.add ( filter.names [ i ] );
					}
					where += ")";
				}
			}
		}
		return new WhereClause ( where, args, 0 );
	}

	/**
	 * Updates every row matched by the filter with the selected fields of dao and returns how many
	 * rows changed. If the filter gives an empty condition, SQLiteDatabase adds no WHERE and every
	 * row in the table is updated. If no field is selected, the content values are empty, which
	 * the platform rejects with IllegalArgumentException, and that reaches the caller as
	 * DataAccessException.
	 */
	@Override
	public final Integer save (
			final ItemTagFilterArrays filter,
			final DAOReconciliationTaxDepartmentImpl dao,
			FieldSelection fieldSelection )
			throws DataAccessException
	{
		// elapsed time is sampled but never reported
		System.currentTimeMillis ();
		try
		{
			// Both builder calls sit outside the inner try, so an exception they raise, such as a
			// NullPointerException for a null dao, propagates unwrapped.
			final ContentValues contentValues = toPartialContentValues ( dao, fieldSelection );
			final WhereClause whereClause = buildWhereClause ( filter );
			try
			{
				// With CONFLICT_FAIL, a constraint violation aborts this statement with an
				// exception instead of replacing or ignoring rows. The args are copied into an
				// array in the same order as their placeholders.
				int n = this.database.updateWithOnConflict (
						"reconciliation_tax_department",
						contentValues,
						whereClause.selection,
						whereClause.args.toArray ( new String [ whereClause.args.size () ] ),
						SQLiteDatabase.CONFLICT_FAIL );
				return Integer.valueOf ( n );
			}
			catch ( Throwable e )
			{
				// Any Throwable from the database call, including runtime errors, is rethrown
				// wrapped in DataAccessException.
				throw new DataAccessException ( e );
			}
		}
		finally
		{
			if ( Log.isLoggable ( TAG, Log.INFO ) )
			{
				System.currentTimeMillis ();
			}
		}
	}

	/**
	 * Adds one row holding every non-null field of dao; the row id returned by
	 * insertWithOnConflict is not passed back to the caller.
	 */
	@Override
	public final void insert ( DAOReconciliationTaxDepartmentImpl dao ) throws DataAccessException
	{
		// elapsed time is sampled but never reported
		System.currentTimeMillis ();
		try
		{
			// Built outside the inner try, so a null dao fails here with an unwrapped
			// NullPointerException.
			final ContentValues contentValues = toContentValues ( dao );
			try
			{
				// With CONFLICT_FAIL, a constraint violation such as a duplicate id raises an
				// exception, which is wrapped below, instead of being skipped.
				this.database.insertWithOnConflict ( "reconciliation_tax_department",
						null, contentValues, SQLiteDatabase.CONFLICT_FAIL );
			}
			catch ( Throwable e )
			{
				throw new DataAccessException ( e );
			}
		}
		finally
		{
			if ( Log.isLoggable ( TAG, Log.INFO ) )
			{
				System.currentTimeMillis ();
			}
		}
	}
}
