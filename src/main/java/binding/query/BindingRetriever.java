/*
 * Declares a binding query returning a PagedResult for a field selection, sort order and
 * ReconciliationFilter.
 */
package binding.query;

import paging.PagedResult;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.SortOrder;
import app.filter.model.ReconciliationFilter;

public interface BindingRetriever {
    PagedResult query(FieldSelection fields, SortOrder sorts, ReconciliationFilter filter) throws DataAccessException;
}
