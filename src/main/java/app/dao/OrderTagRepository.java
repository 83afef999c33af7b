/*
 * Contract for a paged read filtered by OrderTagFilter2 and shaped by a field selection and a sort
 * order.
 */
package app.dao;

import dataaccess.DataAccessException;
import filters.OrderTagFilter2;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by OrderTagQuery.java
 */
public interface OrderTagRepository {
    PagedResult query(FieldSelection fields, SortOrder sortOrder, OrderTagFilter2 filter) throws DataAccessException;
}
