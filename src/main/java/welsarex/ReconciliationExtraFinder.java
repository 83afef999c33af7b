/*
 * Lookup contract: find returns a PagedResult for an ItemImageFilterValues filter, a field
 * selection and a sort order.
 */
package welsarex;

import app.filters.ItemImageFilterValues;

import paging.PagedResult;

import dataaccess.DataAccessException;

import query.FieldSelection;
import query.SortOrder;

public interface ReconciliationExtraFinder {

	PagedResult find(FieldSelection fieldSelection, SortOrder sortOrder,
					 ItemImageFilterValues filter) throws DataAccessException;

}
