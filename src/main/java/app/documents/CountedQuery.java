/*
 * Query contract taking a field selection, a sort order and PageBounds, returning a PagedResult or
 * throwing DataAccessException.
 */
package app.documents;

import paging.PagedResult;

import query.PageBounds;

import dataaccess.DataAccessException;

import query.FieldSelection;
import query.SortOrder;

public interface CountedQuery {

  PagedResult query(FieldSelection select, SortOrder order, PageBounds maxCriteria) throws DataAccessException;
}
