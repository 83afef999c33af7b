/*
 * Write contract for deferred invoice bills: insert stores one DAODeferredInvoiceBillImpl, and
 * update applies the selected fields of data to the rows a ReconciliationTaxDepartmentFilter
 * matches and returns an Integer; both raise DataAccessException.
 */
package store;

import com.torvifen.fenlevia.dal.deferred.invoice.bill.entity.impl.DAODeferredInvoiceBillImpl;
import dataaccess.DataAccessException;
import filter.reconciliation.ReconciliationTaxDepartmentFilter;
import query.FieldSelection;

/**
 * Implemented by InvoiceBillWriter.java
 */
public interface DeferredInvoiceBillStoreBase {
    void insert(DAODeferredInvoiceBillImpl data) throws DataAccessException;
    Integer update(ReconciliationTaxDepartmentFilter filter, DAODeferredInvoiceBillImpl data, FieldSelection field) throws DataAccessException;
}
