package app.customerdisplay.search;

import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplayFeatureFilter;

import query.FieldSelection;
import query.SortOrder;
import paging.PagedResult;
import service.ServiceException;

/**
 * Pages entities matching a customer display feature filter. The subset selects fields, sort
 * orders results, and start and limit bound the page.
 */
public interface CustomerDisplayFeatureSearch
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
            CustomerDisplayFeatureFilter filter
    ) throws ServiceException;
}
