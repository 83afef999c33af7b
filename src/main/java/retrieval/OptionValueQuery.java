/*
 * Contract for reading option values as a paged result, ordered by a SortOrder and narrowed by a
 * SkuFilter2; read failures raise DataAccessException.
 */
package retrieval;

import app.dal.filter.SkuFilter2;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by OptionValueRetriever.java
 */
public interface OptionValueQuery {
    PagedResult query(FieldSelection fieldSelection, SortOrder sortOrder, SkuFilter2 skuFilter) throws DataAccessException;
}
