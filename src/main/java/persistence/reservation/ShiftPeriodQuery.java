/*
 * Contract for reading shift periods with offset and limit, plus field selection, sort order and a
 * CombinedFilter, into a PagedResult.
 */
package persistence.reservation;

import dataaccess.DataAccessException;
import query.FieldSelection;
import query.SortOrder;
import app.search.filter.CombinedFilter;
import paging.PagedResult;

public interface ShiftPeriodQuery {

	PagedResult retrieve(Integer offset, Integer limit, FieldSelection fieldSelection, SortOrder sortOrder, CombinedFilter combinedFilter) throws DataAccessException;
}
