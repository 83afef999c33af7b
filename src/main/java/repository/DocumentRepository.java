/*
 * Typed with its record class, so callers get DAOPurchaseDocumentImpl records without casting;
 * rows are chosen by a CountFilter.
 */
package repository;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseDocumentImpl;
import dataaccess.DataAccessException;
import app.db.filter.CountFilter;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by PurchaseDocumentDao.java
 */
public interface DocumentRepository {
    PagedResult<DAOPurchaseDocumentImpl> query(FieldSelection fields, SortOrder order, CountFilter filter) throws DataAccessException;
}
