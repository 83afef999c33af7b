/*
 * The single read returns a raw PagedResult, so callers cast its records; data failures surface as
 * DataAccessException.
 */
package parkedbilldao;

import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import sync.QueryOptions;

/**
 * Read side of the parked bills (FenteMexRetriever).
 */
public interface FenteMexDao {
    PagedResult retrieve(FieldSelection fieldSelection, SortOrder sortOrder, QueryOptions queryOptions) throws DataAccessException;
}
