/*
 * Write contract for bill line promotions: insert adds one row, and update changes the selected
 * fields of the rows an IdListFilter picks and returns an Integer result.
 */
package store;

import app.db.filter.IdListFilter;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOBillItemPromoImpl;
import dataaccess.DataAccessException;
import query.FieldSelection;

/**
 * Implemented by BillItemPromoManager.java
 */
public interface BillItemPromoStore {
    void insert(DAOBillItemPromoImpl object) throws DataAccessException;
    Integer update( IdListFilter filter, DAOBillItemPromoImpl values, FieldSelection fieldSelection) throws DataAccessException;
}
