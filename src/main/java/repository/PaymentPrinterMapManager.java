/*
 * Insert adds one DaltaVel. Save takes a filter, an object and a field selection, the same shape
 * as the update methods, and returns an Integer.
 */
package repository;

import com.torvifen.fenlevia.dal.printer.entity.DAODaltaVel;
import dataaccess.DataAccessException;
import filter.DaltaVelFilter;
import query.FieldSelection;

/**
 * Implemented by DaltaVelWriter.java
 */
public interface PaymentPrinterMapManager {
    Integer save(DaltaVelFilter filter, DAODaltaVel daltaVel, FieldSelection fieldSelection) throws DataAccessException;
    void insert(DAODaltaVel daltaVel) throws DataAccessException;
}
