/*
 * Lookup contract: find returns a PagedResult for an ItemImageFilterArrays filter, a field
 * selection and a sort order.
 */
package welsarex;

import app.filters.ItemImageFilterArrays;

import paging.PagedResult;

import dataaccess.DataAccessException;

import query.FieldSelection;
import query.SortOrder;

public interface ReconciliationTaxFinder {

	PagedResult find(FieldSelection fieldSelection, SortOrder sortOrder,
					 ItemImageFilterArrays filter) throws DataAccessException;

}
