/*
 * Writes of DAOInvoiceImpl: insert one, or update those a DepartmentFilter2 selects with a
 * FieldSelection, returning an Integer; failures throw DataAccessException.
 */
package dc;

import com.torvifen.fenlevia.dal.invoice.entity.impl.DAOInvoiceImpl;
import dataaccess.DataAccessException;
import filter.department.DepartmentFilter2;
import query.FieldSelection;

/**
 * Implemented by InvoiceSqliteDao.java
 */
public interface InvoiceStorage {
    void insert(DAOInvoiceImpl obj) throws DataAccessException;
    Integer update(DepartmentFilter2 filter, DAOInvoiceImpl obj, FieldSelection fields) throws DataAccessException;
}
