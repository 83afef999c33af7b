/*
 * Declares queryInvoices, taking properties, order and an InvoiceFilter and returning a raw
 * PagedResult or throwing DataAccessException.
 */
package dao;

import dataaccess.DataAccessException;
import filter.InvoiceFilter;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by SqliteInvoiceDao.java
 */
public interface InvoiceDao {
    PagedResult queryInvoices(FieldSelection properties, SortOrder order, InvoiceFilter filter) throws DataAccessException;
}
