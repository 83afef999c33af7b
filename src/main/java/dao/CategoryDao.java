/*
 * Declares one read call taking fields, order and an ItemSearchFilter; it returns a raw
 * PagedResult or throws DataAccessException.
 */
package dao;

import app.dal.filter.ItemSearchFilter;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by CategoryQuery.java
 */
public interface CategoryDao {
    PagedResult query(FieldSelection select, SortOrder order, ItemSearchFilter filter) throws DataAccessException;
}
