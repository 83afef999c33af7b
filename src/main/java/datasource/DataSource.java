/*
 * One read: a page of rows for the returned fields, order and FenteMexItemCriteria; failures throw
 * DataAccessException.
 */
package datasource;

import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import sync.FenteMexItemCriteria;

/**
 * Read side of the parked bill items (FenteMexItemReader).
 */
public interface DataSource {
    PagedResult query(FieldSelection returningFields, SortOrder orderBy, FenteMexItemCriteria criteria) throws DataAccessException;
}
