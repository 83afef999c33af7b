/*
 * Insert adds one receipt; update writes the selected fields of the given receipt to the rows the
 * id filter matches and returns an Integer.
 */
package receiptstore;

import com.torvifen.fenlevia.dal.receipt.entity.impl.DAOReceiptImpl;

import app.model.IdFilter;
import dataaccess.DataAccessException;
import query.FieldSelection;

/**
 * Write side of the receipt table (SqliteReceiptWriter).
 */
public interface ReceiptStoreBase {
    void insert(DAOReceiptImpl value) throws DataAccessException;

    Integer update(IdFilter filter, DAOReceiptImpl value, FieldSelection fields) throws DataAccessException;
}
