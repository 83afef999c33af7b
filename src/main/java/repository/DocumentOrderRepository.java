/*
 * Unlike the other readers here, find takes start and limit for paging ahead of the selection,
 * sort and DocumentOrderCriteria.
 */
package repository;

import app.db.filter.DocumentOrderCriteria;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by DocumentOrderSqliteRepository.java
 */
public interface DocumentOrderRepository {
    PagedResult find(Integer start, Integer limit, FieldSelection fieldSelection, SortOrder sortOrder, DocumentOrderCriteria criteria) throws DataAccessException;
}
