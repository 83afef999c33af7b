/*
 * Contract for reading reservation answers as a PagedResult, shaped by field selection, sort order
 * and a string list filter.
 */
package persistence.reservation;

import dataaccess.DataAccessException;
import query.FieldSelection;
import query.SortOrder;
import app.search.filter.StringListFilter;
import paging.PagedResult;

public interface ReservationAnswerQuery {

	PagedResult retrieve(FieldSelection fieldSelection, SortOrder sortOrder, StringListFilter listFilter) throws DataAccessException;
}
