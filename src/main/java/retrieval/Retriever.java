/*
 * Generic read contract: T is the row type returned in the PagedResult and F is the filter type
 * that narrows which rows come back.
 */
package retrieval;

import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Reads the entities of one table that match a filter.
 */
public interface Retriever<T, F> {
    PagedResult<T> retrieve(FieldSelection fieldSelection, SortOrder sortOrder, F filter) throws DataAccessException;
}
