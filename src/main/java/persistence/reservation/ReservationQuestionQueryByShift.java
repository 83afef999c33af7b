/*
 * Contract for reading reservation questions narrowed by a ReservationFilter, taking offset,
 * limit, field selection and sort order as well.
 */
package persistence.reservation;

import dataaccess.DataAccessException;
import query.FieldSelection;
import query.SortOrder;
import filters.ReservationFilter;
import paging.PagedResult;

public interface ReservationQuestionQueryByShift {

	PagedResult retrieve(Integer offset, Integer limit, FieldSelection fieldSelection, SortOrder sortOrder, ReservationFilter reservationFilter) throws DataAccessException;
}
