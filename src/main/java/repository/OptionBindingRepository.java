/*
 * A single read filtered by ItemCategoryFilter; results come back as an untyped PagedResult, and
 * failures as DataAccessException.
 */
package repository;

import app.dal.filter.ItemCategoryFilter;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by OptionBindingRetriever.java
 */
public interface OptionBindingRepository {
    PagedResult retrieve(FieldSelection fieldSelection, SortOrder sortOrder, ItemCategoryFilter filter) throws DataAccessException;
}
