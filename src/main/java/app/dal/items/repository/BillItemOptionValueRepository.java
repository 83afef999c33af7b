/*
 * Contract for inserting one option-value entity, reporting any storage failure as
 * DataAccessException.
 */
package app.dal.items.repository;

import com.torvifen.fenlevia.dal.items.entity.impl.DAOBillItemOptionValueImpl;
import dataaccess.DataAccessException;

/**
 * Implemented by BillItemOptionValueSqliteManager.java
 */
public interface BillItemOptionValueRepository {
    void insert(DAOBillItemOptionValueImpl entity) throws DataAccessException;
}
