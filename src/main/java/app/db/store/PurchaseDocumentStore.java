/*
 * Declares the writes on purchase documents: inserting one, and deleting or updating those a
 * CountFilter selects, where update also takes a FieldSelection. Every call can fail with
 * DataAccessException.
 */
package app.db.store;

import app.db.filter.CountFilter;
import com.torvifen.fenlevia.dal.bill.entity.DAOPurchaseDocument;
import dataaccess.DataAccessException;
import query.FieldSelection;

/**
 * Implemented by PurchaseDocumentDao.java
 */
public interface PurchaseDocumentStore {
    void insert(DAOPurchaseDocument document) throws DataAccessException;
    Integer delete(CountFilter filter) throws DataAccessException;
    Integer update(CountFilter filter, DAOPurchaseDocument document, FieldSelection fields) throws DataAccessException;
}
