/*
 * Lookup contract whose find returns a PagedResult for an ItemTagFilterArrays filter, a field
 * selection and a sort order.
 */
package welsarex;

import app.filters.ItemTagFilterArrays;

import paging.PagedResult;

import dataaccess.DataAccessException;

import query.FieldSelection;
import query.SortOrder;

public interface ReconciliationTaxDepartmentFinder {

	PagedResult find(FieldSelection fieldSelection, SortOrder sortOrder,
					 ItemTagFilterArrays filter) throws DataAccessException;

}
