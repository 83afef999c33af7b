/*
 * One query method that names FieldSelection, SortOrder and DataAccessException by their full
 * package instead of importing them; failures surface as DataAccessException.
 */
package repository;

import he.TableStatusFilter2;
import paging.PagedResult;

/**
 * Table status rows of the SQLite store, read with a field selection, a sort order and a filter.
 */
public interface TableStatusRepository {
    PagedResult query(query.FieldSelection include, query.SortOrder order, TableStatusFilter2 filter) throws dataaccess.DataAccessException;
}
