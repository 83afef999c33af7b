/*
 * Declares one read call taking fieldSelection, sortOrder and an OwnerFilter; it returns a raw
 * PagedResult or throws DataAccessException.
 */
package dao;

import app.db.filter.OwnerFilter;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by SqliteQuotationDao.java
 */
public interface QuotationDao2 {
    PagedResult query(FieldSelection fieldSelection, SortOrder sortOrder, OwnerFilter ownerFilter) throws DataAccessException;
}
