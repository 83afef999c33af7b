/*
 * Reads one page of item list sales point rows, shaped by field selection, sort order and filter.
 * Failures come as DataAccessException.
 */
package app.cache;

import dataaccess.DataAccessException;
import model.ItemListSalesPointFilter2;
import query.FieldSelection;
import query.SortOrder;
import paging.PagedResult;

/**
 * Implemented by ItemListSalesPointSqliteDao.java
 */
public interface ItemListSalesPointDao {
    PagedResult select(FieldSelection _selection, SortOrder _order, ItemListSalesPointFilter2 _filter) throws DataAccessException;
}
