/*
 * Lookup contract: find returns a PagedResult for an ItemIdFilterArrays filter, a field selection
 * and a sort order, or throws DataAccessException.
 */
package welsarex;

import app.filters.ItemIdFilterArrays;

import paging.PagedResult;

import dataaccess.DataAccessException;

import query.FieldSelection;
import query.SortOrder;

public interface ReconciliationTaxPaymentFinder {

	PagedResult find(FieldSelection fieldSelection, SortOrder sortOrder,
					 ItemIdFilterArrays filter) throws DataAccessException;

}
