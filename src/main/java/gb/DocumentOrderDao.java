/*
 * Writes of DAODocumentOrderImpl: insert one, or update those a DocumentOrderCriteria selects with
 * a FieldSelection, update returning an Integer; failures throw DataAccessException.
 */
package gb;

import app.db.filter.DocumentOrderCriteria;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAODocumentOrderImpl;
import dataaccess.DataAccessException;
import query.FieldSelection;

/**
 * Implemented by DocumentOrderStore.java
 */
public interface DocumentOrderDao {
    Integer update(DocumentOrderCriteria criteria, DAODocumentOrderImpl order, FieldSelection fieldSelection) throws DataAccessException;
    void insert(DAODocumentOrderImpl order) throws DataAccessException;
}
