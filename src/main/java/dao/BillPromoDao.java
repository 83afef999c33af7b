/*
 * Write contract: insert takes one DAOBillPromoImpl, while update takes a BillPromoFilter2, a bean
 * and a FieldSelection and answers with an Integer.
 */
package dao;

import app.db.filter.BillPromoFilter2;
import com.torvifen.fenlevia.dal.bill.entity.impl.DAOBillPromoImpl;
import dataaccess.DataAccessException;
import query.FieldSelection;

/**
 * Implemented by SqliteBillPromoDao.java
 */
public interface BillPromoDao {
    void insert(DAOBillPromoImpl bean) throws DataAccessException;
    Integer update(BillPromoFilter2 filter, DAOBillPromoImpl bean, FieldSelection fieldSelection) throws DataAccessException;
}
