/*
 * Looks up receipts by id filter, with field selection and sort order, returning a raw PagedResult
 * or throwing DataAccessException.
 */
package receiptstore;

import app.model.IdFilter;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Read side of the receipt table (SqliteReceiptReader).
 */
public interface ReceiptReader {
    PagedResult query(FieldSelection fields, SortOrder sortOrder, IdFilter filter) throws DataAccessException;
}
