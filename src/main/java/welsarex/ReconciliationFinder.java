/*
 * Lookup contract whose find takes pageSkip and pageSize alongside a field selection, a sort order
 * and a ReconciliationDeleteQuery filter, and returns a PagedResult.
 */
package welsarex;

import app.filters.ReconciliationDeleteQuery;

import paging.PagedResult;

import dataaccess.DataAccessException;

import query.FieldSelection;
import query.SortOrder;

public interface ReconciliationFinder {

	PagedResult find(Integer pageSkip, Integer pageSize, FieldSelection fieldSelection, SortOrder sortOrder,
					 ReconciliationDeleteQuery filter) throws DataAccessException;

}
