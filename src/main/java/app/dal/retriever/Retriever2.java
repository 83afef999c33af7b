package app.dal.retriever;

import app.dal.filter.TaxCriteria;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOTaxImpl;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by TaxSqliteRetriever.java
 */
public interface Retriever2 {
    PagedResult<DAOTaxImpl> retrieve(FieldSelection fieldSelection, SortOrder sortOrder, TaxCriteria criteria) throws DataAccessException;
}
