/*
 * Writes for DAOIncomingMovement: insert one, and delete or update by PriceRangeFilter, both
 * returning an Integer; update also takes a FieldSelection. Failures throw DataAccessException.
 */
package db;

import app.db.filter.PriceRangeFilter;
import com.torvifen.fenlevia.dal.bill.entity.DAOIncomingMovement;
import dataaccess.DataAccessException;
import query.FieldSelection;

/**
 * Implemented by IncomingMovementWriter.java
 */
public interface MovementWriter {
    void insert(DAOIncomingMovement item) throws DataAccessException;
    Integer delete(PriceRangeFilter filter) throws DataAccessException;
    Integer update(PriceRangeFilter filter, DAOIncomingMovement item, FieldSelection selection) throws DataAccessException;
}
