/*
 * Contract for reading reservation tables into a PagedResult from a field selection, sort order
 * and multi-value filter, with no offset or limit.
 */
package persistence.reservation;

import dataaccess.DataAccessException;
import query.FieldSelection;
import query.SortOrder;
import app.search.filter.MultiValueFilter;
import paging.PagedResult;

public interface ReservationTableQuery {

	PagedResult retrieve(FieldSelection fieldSelection, SortOrder sortOrder, MultiValueFilter multiValueFilter) throws DataAccessException;
}
