/*
 * Query contract like CountedQuery but filtered by SearchCriteria, returning a PagedResult or
 * throwing DataAccessException.
 */
package app.documents;

import paging.PagedResult;

import query.FieldSelection;
import query.SortOrder;

import query.SearchCriteria;

import dataaccess.DataAccessException;

public interface PagedQuery {

  PagedResult query(FieldSelection select, SortOrder order, SearchCriteria criteria) throws DataAccessException;
}
