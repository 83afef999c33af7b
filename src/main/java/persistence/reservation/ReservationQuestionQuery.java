/*
 * Contract for reading reservation questions with offset and limit, alongside field selection,
 * sort order and a range filter, into a PagedResult.
 */
package persistence.reservation;

import dataaccess.DataAccessException;
import query.FieldSelection;
import query.SortOrder;
import app.search.filter.RangeFilter;
import paging.PagedResult;

public interface ReservationQuestionQuery {

	PagedResult retrieve(Integer offset, Integer limit, FieldSelection fieldSelection, SortOrder sortOrder, RangeFilter rangeFilter) throws DataAccessException;
}
