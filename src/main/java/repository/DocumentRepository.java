package repository;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseDocumentImpl;
import dataaccess.DataAccessException;
import filter.DocumentFilter;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by PurchaseDocumentDao.java
 */
public interface DocumentRepository {
    PagedResult<DAOPurchaseDocumentImpl> query(FieldSelection fields, SortOrder order, DocumentFilter filter) throws DataAccessException;
}
