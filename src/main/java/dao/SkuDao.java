/*
 * One read: a page of rows for the chosen fields, order and VariantFilter; failures throw
 * DataAccessException.
 */
package dao;

import app.dal.filter.VariantFilter;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by SQLiteSkuDao.java
 */
public interface SkuDao {
    PagedResult query(FieldSelection selection, SortOrder sortOrder, VariantFilter filter) throws DataAccessException;
}
