/*
 * Paged read of document reasons: offset and limit bound the page, while an ItemOptionFilter, a
 * field selection and a sort order shape its content.
 */
package store;

import app.db.filter.ItemOptionFilter;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by DocumentReasonReader.java
 */
public interface DocumentReasonReadStore {
    PagedResult query(Integer offset, Integer limit, FieldSelection fields, SortOrder order, ItemOptionFilter filter) throws DataAccessException;
}
