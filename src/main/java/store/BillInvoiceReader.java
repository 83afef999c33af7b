/*
 * Read contract for bill invoices: a ReconciliationTaxFilter, a field selection and a sort order
 * give a paged result, with failures raised as DataAccessException.
 */
package store;

import dataaccess.DataAccessException;
import filter.reconciliation.ReconciliationTaxFilter;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by DeferredBillInvoiceReader.java
 */
public interface BillInvoiceReader {
    PagedResult query(FieldSelection field, SortOrder orderBy, ReconciliationTaxFilter filter) throws DataAccessException;
}
