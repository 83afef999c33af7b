/*
 * Defines how one sales-point circuit binding DAO is saved; storage failures surface as
 * DataAccessException.
 */
package app.talrotix.binding;

import com.torvifen.fenlevia.dal.talrotix.entity.DAOSalesPointCircuitBinding;

import dataaccess.DataAccessException;

public interface SalesPointCircuitBindingWriter {
    void save(DAOSalesPointCircuitBinding dao) throws DataAccessException;
}
