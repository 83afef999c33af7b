/*
 * Declares one find operation: a field selection, a sort order and a
 * ReconciliationTaxDepartmentFilter give a PagedResult, and storage failures surface as
 * DataAccessException.
 */
package billinvoicedao;

import dataaccess.DataAccessException;
import filter.reconciliation.ReconciliationTaxDepartmentFilter;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by SqliteDeferredInvoiceBillDao.java
 */
public interface DeferredInvoiceBillFinder {
    PagedResult find(FieldSelection fieldSelection, SortOrder sortOrder, ReconciliationTaxDepartmentFilter filter) throws DataAccessException;
}
