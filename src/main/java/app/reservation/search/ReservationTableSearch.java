package app.reservation.search;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationTableFilter;

import paging.PagedResult;
import service.ServiceException;
import query.FieldSelection;

/**
 * Searches reservation tables by filter and field selection. It takes no start, limit or sort
 * arguments.
 */
public interface ReservationTableSearch
{
    /**
     * Executes entities search query.
     *
     * @param subset   the field selection.
     * @param filter   the advanced filter.
     */
    PagedResult search(
            FieldSelection subset,
            ReservationTableFilter filter
    ) throws ServiceException;
}
