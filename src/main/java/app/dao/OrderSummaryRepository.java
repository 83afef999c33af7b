/*
 * Contract for a paged read filtered by OrderSummaryFilter2, with a field selection and a sort
 * order, failing with DataAccessException.
 */
package app.dao;

import dataaccess.DataAccessException;
import filters.OrderSummaryFilter2;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by OrderSummaryQuery.java
 */
public interface OrderSummaryRepository {
    PagedResult query(FieldSelection fields, SortOrder sortOrder, OrderSummaryFilter2 filter) throws DataAccessException;
}
