package app.payment.handler;

import filter.CustomPaymentFilterData;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Single-method contract returning one PagedResult for a page size and number, field selection,
 * sort order and CustomPaymentFilterData; may throw DataAccessException.
 */
public interface PaymentPageFetcher {
    PagedResult fetchPage(Integer pageSize, Integer pageNumber, FieldSelection fieldSelection, SortOrder sort, CustomPaymentFilterData application) throws DataAccessException;
}
