/*
 * One query method: selected fields, a sort order and an ItemTagFilter give an untyped paged
 * result, or DataAccessException on failure.
 */
package retriever;

import dataaccess.DataAccessException;
import filter.ItemTagFilter;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Reads the tags bound to items.
 */
public interface ItemTagRetriever {
    PagedResult query(FieldSelection fields, SortOrder sortOrder, ItemTagFilter filters) throws DataAccessException;
}
