/*
 * Declares a paged fetch driven by field selection, sort order and user query; may throw
 * DataAccessException.
 */
package app.position.fetch;

import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import app.dao.query.UserQuery;

public interface PositionFetcher
{
	PagedResult fetch(final FieldSelection fields, final SortOrder sortOrder, final UserQuery query) throws DataAccessException;
}
