/*
 * Reads the rows that match a CodeFilter with the given selection and sort, returning an untyped
 * PagedResult.
 */
package repository;

import app.db.filter.CodeFilter;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by PurchaseItemDao.java
 */
public interface ItemRepository2 {
    PagedResult retrieve(FieldSelection selection, SortOrder sort, CodeFilter filter) throws DataAccessException;
}
