/*
 * Declares one read call taking fields, sorts and a SortOptions passed as filters, returning a raw
 * PagedResult.
 */
package daltavel;

import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import query2.SortOptions;

/**
 * Implemented by PrinterRetriever
 */
public interface PrinterRepository2 {
    PagedResult retrieve(FieldSelection fields, SortOrder sorts, SortOptions filters) throws DataAccessException;
}
