/*
 * Read contract for purchase invoices, filtered by a TagFilter2 and shaped by a field selection
 * and a sort order, returning a paged result.
 */
package store;

import app.db.filter.TagFilter2;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by PurchaseInvoiceRetriever.java
 */
public interface PurchaseInvoiceStore {
    PagedResult query( FieldSelection fieldSelection, SortOrder sortOrder, TagFilter2 filter) throws DataAccessException;
}
