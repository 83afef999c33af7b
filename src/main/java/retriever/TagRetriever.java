/*
 * Same shape as ItemTagRetriever but filtered by TagFilter; it returns an untyped PagedResult and
 * reports failures as DataAccessException.
 */
package retriever;

import dataaccess.DataAccessException;
import filter.TagFilter;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Reads tags.
 */
public interface TagRetriever {
    PagedResult query(FieldSelection fields, SortOrder sortOrder, TagFilter filters) throws DataAccessException;
}
