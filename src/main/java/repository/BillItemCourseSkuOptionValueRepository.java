/*
 * A single query: field selection, sort order and a PrinterSearchFilter go in, and a raw
 * PagedResult comes out, with failures as DataAccessException.
 */
package repository;

import dataaccess.DataAccessException;
import filter.PrinterSearchFilter;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by SqliteBillItemCourseSkuOptionValueDao.java
 */
public interface BillItemCourseSkuOptionValueRepository {
    PagedResult query(FieldSelection fields, SortOrder order, PrinterSearchFilter filter) throws DataAccessException;
}
