/*
 * Queries by a single id filter with field selection and ordering; the untyped PagedResult leaves
 * casting the records to callers.
 */
package repository;

import app.db.filter.SingleIdFilter;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by DdtSqliteRetriever.java
 */
public interface BillRetriever {
    PagedResult query(FieldSelection fields, SortOrder orderBy, SingleIdFilter filter) throws DataAccessException;
}
