/*
 * One read: a page of rows for the chosen fields, order and SupplierFilter2; failures throw
 * DataAccessException.
 */
package e9;

import app.filter2.SupplierFilter2;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by SupplierSqliteDao.java
 */
public interface SupplierRepository {
    PagedResult query(FieldSelection fieldSelection, SortOrder sortOrder, SupplierFilter2 filter) throws DataAccessException;
}
