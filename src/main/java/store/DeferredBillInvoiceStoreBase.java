/*
 * Write contract for deferred bill invoices: insert stores one DAODeferredBillInvoiceImpl, and
 * update applies the selected fields of data to the rows a ReconciliationTaxFilter matches and
 * returns an Integer; both raise DataAccessException.
 */
package store;

import com.torvifen.fenlevia.dal.deferred.invoice.bill.entity.impl.DAODeferredBillInvoiceImpl;
import dataaccess.DataAccessException;
import filter.reconciliation.ReconciliationTaxFilter;
import query.FieldSelection;

/**
 * Implemented by DeferredBillInvoiceWriter.java
 */
public interface DeferredBillInvoiceStoreBase {
    void insert(DAODeferredBillInvoiceImpl data) throws DataAccessException;
    Integer update(ReconciliationTaxFilter filter, DAODeferredBillInvoiceImpl data, FieldSelection field) throws DataAccessException;
}
