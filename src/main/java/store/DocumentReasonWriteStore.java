/*
 * Write side for document reasons, filtered by the same ItemOptionFilter type as the read side:
 * insert adds one row, and update changes the selected fields of the matching rows.
 */
package store;

import app.db.filter.ItemOptionFilter;
import com.torvifen.fenlevia.dal.bill.entity.DAODocumentReason;
import dataaccess.DataAccessException;
import query.FieldSelection;

/**
 * Implemented by DocumentReasonWriter.java
 */
public interface DocumentReasonWriteStore {
    void insert(DAODocumentReason document) throws DataAccessException;
    Integer update(ItemOptionFilter filter, DAODocumentReason document, FieldSelection fields) throws DataAccessException;
}
