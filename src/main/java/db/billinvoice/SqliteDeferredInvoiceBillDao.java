/*
 * Reads deferred_invoice_bill rows from an SQLite database into DAODeferredInvoiceBillImpl objects
 * for DeferredInvoiceBillFinder. find builds the projection with columns, the parameterised WHERE
 * clause with buildWhere and the ORDER BY string with buildOrderBy, then runs database.query and
 * maps each cursor row through fromCursor. columns and fromCursor must be given the same field
 * selection. Every matching row comes back in one PagedResult.
 */
package db.billinvoice;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.l_2;

import billinvoicedao.DeferredInvoiceBillFinder;

import com.torvifen.fenlevia.dal.deferred.invoice.bill.entity.impl.DAODeferredInvoiceBillImpl;

import paging.PagedResult;

import filter.reconciliation.ReconciliationTaxDepartmentFilter;

import dataaccess.DataAccessException;
import dataaccess.WhereClause;

import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class SqliteDeferredInvoiceBillDao implements DeferredInvoiceBillFinder {

	/**
	 * Log tag whose DEBUG and INFO levels find checks.
	 */
	public static final String TAG = "SQLITE_RETRIEVE";

	static {
		new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH );
	}

	/**
	 * Database queried by find; the constructor stores it as given.
	 */
	public final SQLiteDatabase database;
	
	public SqliteDeferredInvoiceBillDao( final SQLiteDatabase database ) {
		this.database = database;
	}
	
	/**
	 * Maps the cursor's current row. id is read whenever it is not null, while idBill and
	 * idInvoice are read only if selected and not null, and are otherwise left null. The cursor
	 * must come from columns with the same selection, because getColumnIndex returns -1 for a
	 * column outside the projection.
	 */
	public static DAODeferredInvoiceBillImpl fromCursor( final Cursor cursor, final FieldSelection fieldSelection ) {
		final String id = ( !cursor.isNull( cursor.getColumnIndex( "id" )) ) ? cursor.getString( cursor.getColumnIndex( "id" )) : null;
		final String idBill = ( FieldSelections.isSelected( "idBill", fieldSelection ) && !cursor.isNull( cursor.getColumnIndex( "idBill" ))) ? cursor.getString( cursor.getColumnIndex( "idBill" )) : null;
		final String idInvoice = ( FieldSelections.isSelected( "idInvoice", fieldSelection ) && !cursor.isNull( cursor.getColumnIndex( "idInvoice" ))) ? cursor.getString( cursor.getColumnIndex( "idInvoice" )) : null;
		final DAODeferredInvoiceBillImpl _result = new DAODeferredInvoiceBillImpl(0);
_result.id = id;
_result.idBill = idBill;
_result.idInvoice = idInvoice;

		return _result;
	}
	
	/**
	 * The qualified id column always comes first, then idBill and idInvoice in that order when
	 * selected, so selecting only idInvoice gives two entries.
	 */
	public final String[] columns(final FieldSelection fieldSelection) {
		final List<String> fields = l_2.columnListOf( "deferred_invoice_bill.\"id\"" );
		if( FieldSelections.isSelected( "idBill", fieldSelection )) fields.add( "deferred_invoice_bill.\"idBill\"" );
		if( FieldSelections.isSelected( "idInvoice", fieldSelection )) fields.add( "deferred_invoice_bill.\"idInvoice\"" );
		final String[] _result_ = new String[fields.size()];
		return fields.toArray(_result_);
	}


/**
 * A null or empty sortOrder gives an empty string, which the query treats as no ordering. Each
 * key, in keySet order, becomes a quoted, table-qualified column, with a comma before every key
 * after the first. Only an Integer value of -1 adds DESC, so any other value, even a Long -1,
 * sorts ascending.
 */
public final String buildOrderBy( final SortOrder sortOrder ) {
	String orderBy = "";
	if( sortOrder != null && sortOrder.size() > 0 ) {
		boolean first = true;
		for( final String key : sortOrder.keySet() ) {
			if( !first ) orderBy = l_2.concat( orderBy, ", " );
			orderBy = android.support.v4.media.a_2.concat( orderBy, "deferred_invoice_bill.\"", key, "\"" );
		
			if (sortOrder.get(key) instanceof Integer && sortOrder.get(key).equals(-1)) {
				orderBy = l_2.concat( orderBy, " DESC" );
			}
			first = false;
		}
	}
	return orderBy;
}


/**
 * Each non-null array adds one condition, ANDed in the order ids, idReconciliationTaxes,
 * idDepartments against the id, idBill and idInvoice columns. An empty array adds 0=1, which
 * matches no row, and a null filter or three null arrays leave the clause empty. Each value gets
 * its own ? with its argument appended in step, so ids {a, b} plus idDepartments {x} give id IN
 * (?,?) AND idInvoice IN (?) with args a, b, x.
 */
public final WhereClause buildWhere(ReconciliationTaxDepartmentFilter filter) {
	final List<Object> whereArgs = new LinkedList<Object>();
	String where = "";
	if( filter != null && ( filter.ids != null || filter.idReconciliationTaxes != null || filter.idDepartments != null )) {
		boolean addAnd = false;
		if( filter.ids != null ) {
			if( filter.ids.length == 0 ) {
				where = "0=1";
			}
			else {
				where = "deferred_invoice_bill.\"id\" IN (";
				for( int n = 0; n < filter.ids.length; n++) {
					if( n > 0 ) where = l_2.concat( where, "," );
					where = l_2.concat( where, "?" );
					whereArgs.add( filter.ids[n] );
				}
				where = l_2.concat( where, ")" );
			}
			addAnd = true;
		}
		if( filter.idReconciliationTaxes != null ) {
			if( addAnd ) where = l_2.concat( where, " AND " );
			if( filter.idReconciliationTaxes.length == 0 ) {
				where = l_2.concat( where, "0=1" );
			}
			else {
				where = l_2.concat( where, "deferred_invoice_bill.\"idBill\" IN (" );
				for( int n = 0; n < filter.idReconciliationTaxes.length; n++) {
					if( n > 0 ) where = l_2.concat( where, "," );
					where = l_2.concat( where, "?" );
					whereArgs.add( filter.idReconciliationTaxes[n] );
				}
				where = l_2.concat( where, ")" );
			}
			addAnd = true;
		}
		if( filter.idDepartments != null ) {
			if( addAnd ) where = l_2.concat( where, " AND " );
			if( filter.idDepartments.length == 0 ) {
				where = l_2.concat( where, "0=1" );
			}
			else {
				where = l_2.concat( where, "deferred_invoice_bill.\"idInvoice\" IN (" );
				for( int n = 0; n < filter.idDepartments.length; n++) {
					if( n > 0 ) where = l_2.concat( where, "," );
					where = l_2.concat( where, "?" );
					whereArgs.add( filter.idDepartments[n] );
				}
				where = l_2.concat( where, ")" );
			}
		}
	}
	return new WhereClause(where, whereArgs, 0 );
}

@Override
public final PagedResult find(final FieldSelection fieldSelection, final SortOrder sortOrder,
		final ReconciliationTaxDepartmentFilter filter) throws DataAccessException {

	System.currentTimeMillis();
	Cursor cursor = null;
	final PagedResult result;
	try {
		final String[] columns = columns(fieldSelection);
		final WhereClause whereClause = buildWhere(filter);
		final String where = whereClause.selection;
		// Every filter value must be a String, or this copy throws ArrayStoreException, which
		// escapes unwrapped because it runs outside the inner try.
		final String[] whereArgs = whereClause.args.toArray(new String[whereClause.args.size()]);
		final String orderBy = buildOrderBy( sortOrder );

		if( Log.isLoggable( TAG, Log.DEBUG )) {
			String.format( "columns: %s", Arrays.toString(columns));
			String.format( "where: %s", where);
			String.format( "orderBy: %s", orderBy);
		}
		final String table = "deferred_invoice_bill";
		cursor = database.query( table, columns, where, whereArgs, null, null, orderBy );

		// With a skip of 0 and a size equal to the row count, the loop reads every row and the
		// offset check always passes. An empty cursor is after last at once, which gives an empty
		// list.
		final Integer pageTotal = Integer.valueOf(cursor.getCount());
		final Integer pageSkip = 0;
		final Integer pageSize = pageTotal;

		cursor.moveToFirst();
		int offset = 0;
		final List<DAODeferredInvoiceBillImpl> tmpResults = new ArrayList<DAODeferredInvoiceBillImpl>(pageTotal);
		try {
			while( !cursor.isAfterLast() && tmpResults.size() < pageSize ) {
				if( offset >= pageSkip ) {
					tmpResults.add(fromCursor( cursor, fieldSelection ));
				}
				offset++;
				cursor.moveToNext();
			}

			cursor.close();
		
			result = new PagedResult(pageTotal, tmpResults);
		}
		catch( final Throwable throwable ) {
			// Errors while reading rows become DataAccessException, errors from the query itself
			// propagate unchanged, and the finally block closes the cursor on every path.
			throw new DataAccessException( throwable );
		}
	}
	finally {
		if (cursor != null) {
			cursor.close();
		}
		if( Log.isLoggable( TAG, Log.INFO )) {
			System.currentTimeMillis();
		}
	}
	return result;
}
}
