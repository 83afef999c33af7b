package app.payment.handler;

import filter.TicketOptionFilter2;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Single-method contract returning one PagedResult for a page size and number, field selection,
 * sort order and TicketOptionFilter2; may throw DataAccessException.
 */
public interface FilteredPageFetcher {
    PagedResult fetchFilteredPage(Integer pageSize, Integer pageNumber, FieldSelection fieldSelection, SortOrder sort, TicketOptionFilter2 filter) throws DataAccessException;
}
