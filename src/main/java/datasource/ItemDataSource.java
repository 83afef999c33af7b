/*
 * One read, retrieve, returning a page for the given take, fields, order and ItemDetailFilter;
 * failures throw DataAccessException.
 */
package datasource;

import app.dal.filter.ItemDetailFilter;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by SqliteItemRepository.java
 */
public interface ItemDataSource {
    PagedResult retrieve(Integer take, FieldSelection select, SortOrder orderBy, ItemDetailFilter filter) throws DataAccessException;
}
