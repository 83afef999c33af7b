/*
 * Declares the one read of purchase orders: a field selection, a sort order and a GroupFilter give
 * a paged result, and failures raise DataAccessException.
 */
package repository;

import app.db.filter.GroupFilter;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by SqlitePurchaseOrderDao.java
 */
public interface PurchaseOrderRepository {
    PagedResult query(FieldSelection fetch, SortOrder orderBy, GroupFilter filter) throws DataAccessException;
}
