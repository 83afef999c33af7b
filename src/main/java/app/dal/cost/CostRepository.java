/*
 * Contract for one read that returns a paged result shaped by a field selection, a sort order and
 * a multi-value filter.
 */
package app.dal.cost;

import app.filter2.MultiValueFilter;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by SqliteCostReader.java
 */
public interface CostRepository {
    PagedResult retrieve(FieldSelection fieldSelections, SortOrder sort, MultiValueFilter filter) throws DataAccessException;
}
