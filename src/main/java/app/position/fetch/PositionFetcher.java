package app.position.fetch;

import app.dal.DataAccessException;
import app.paging.PagedResult;
import app.query.FieldSelection;
import app.query.SortOrder;
import app.request.UserQuery;

/**
 * Paged fetch of positions with field selection, sort order and user query.
 */
public interface PositionFetcher
{
	/**
	 * Failures of the data layer surface as DataAccessException.
	 */
	PagedResult fetch(final FieldSelection p0, final SortOrder p1, final UserQuery p2) throws DataAccessException;
}
