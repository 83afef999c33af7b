package app.reservation.search;

import com.torvifen.fenlevia.bl.reservation.entity.ShiftPeriodFilter;

import paging.PagedResult;
import service.ServiceException;
import query.FieldSelection;
import query.SortOrder;

/**
 * Pages shift periods that match a filter. Start and limit bound the page and sort fixes the
 * result order.
 */
public interface ShiftPeriodSearch
{
    /**
     * Executes entities search query.
     *
     * @param start    the start position in the resulting query.
     * @param limit    the max size of the resulting query.
     * @param subset   the field selection.
     * @param sort     the sort order.
     * @param filter   the advanced filter.
     */
    PagedResult search(
            Integer start,
            Integer limit,
            FieldSelection subset,
            SortOrder sort,
            ShiftPeriodFilter filter
    ) throws ServiceException;
}
