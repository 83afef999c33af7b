/*
 * Contract for inserting one purchase order entity, reporting failures as DataAccessException.
 */
package app.db.source;

import com.torvifen.fenlevia.dal.bill.entity.impl.DAOPurchaseOrderImpl;
import dataaccess.DataAccessException;

/**
 * Implemented by PurchaseOrderWriter.java
 */
public interface PurchaseOrderWriteSource {
    void insert(DAOPurchaseOrderImpl object) throws DataAccessException;
}
