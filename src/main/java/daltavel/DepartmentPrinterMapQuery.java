/*
 * Declares one read call taking fields, sort order and a SearchFilter; it answers with a raw
 * PagedResult or throws DataAccessException.
 */
package daltavel;

import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import query2.SearchFilter;

/**
 * Implemented by DepartmentPrinterMapReader
 */
public interface DepartmentPrinterMapQuery {
    PagedResult query(FieldSelection fieldSelection, SortOrder sortOrder, SearchFilter filter) throws DataAccessException;
}
