package binding.query;

import paging.PagedResult;
import dal.DataAccessException;
import projection.FieldSelection;
import projection.SortOrder;
import app.filter.model.ReconciliationFilter;

/**
 * Queries bindings with a field projection, a sort order and a reconciliation filter, returning a
 * paged result.
 */
public interface BindingRetriever {
    PagedResult query(FieldSelection fields, SortOrder sorts, ReconciliationFilter filter) throws DataAccessException;
}
