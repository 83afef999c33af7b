package app.payment.handler;

import app.criteria.TicketOptionFilter2;
import app.dal.DataAccessException;
import app.paging.PagedResult;
import app.request.FieldSelection;
import app.request.SortOrder;

public interface FilteredPageFetcher {
    /**
     * Returns one page of ticket options filtered by the given filter, in the given sort order.
     */
    PagedResult fetchFilteredPage(Integer pageSize, Integer pageNumber, FieldSelection fieldSelection, SortOrder sort, TicketOptionFilter2 filter) throws DataAccessException;
}
