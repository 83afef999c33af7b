/*
 * Insert adds one document connection; update writes the selected fields of the given object to
 * the rows the ConnectionFilter matches and returns an Integer.
 */
package repository;

import app.db.filter.ConnectionFilter;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAODocumentConnectionImpl;
import dataaccess.DataAccessException;
import query.FieldSelection;

/**
 * Implemented by DocumentConnectionSqliteWriter.java
 */
public interface DocumentConnectionWriter {
    void insert(DAODocumentConnectionImpl dao) throws DataAccessException;
    Integer update(ConnectionFilter filter, DAODocumentConnectionImpl dao, FieldSelection fields) throws DataAccessException;
}
