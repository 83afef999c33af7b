/*
 * Persistence contract for DAODocumentsCounts: saving takes bounds, the entity and a field
 * selection and returns an Integer, and deleting removes an entity.
 */
package app.documents;

import com.torvifen.fenlevia.dal.documents.entity.DAODocumentsCounts;

import query.PageBounds;

import dataaccess.DataAccessException;

import query.FieldSelection;

public interface DocumentsCountsStore {

  Integer save(PageBounds maxCriteria, DAODocumentsCounts dto, FieldSelection select) throws DataAccessException;

  void delete(DAODocumentsCounts entity) throws DataAccessException;

}
