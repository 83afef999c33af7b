package app.reservation.search;

import com.torvifen.fenlevia.bl.reservation.entity.ReservationAnswerFilter;

import paging.PagedResult;
import service.ServiceException;
import query.FieldSelection;

/**
 * Searches reservation answers by filter and field selection only. It takes no paging or sort
 * arguments, unlike other searches.
 */
public interface ReservationAnswerSearch
{
    /**
     * Executes entities search query.
     *
     * @param subset   the field selection.
     * @param filter   the advanced filter.
     */
    PagedResult search(
            FieldSelection subset,
            ReservationAnswerFilter filter
    ) throws ServiceException;
}
