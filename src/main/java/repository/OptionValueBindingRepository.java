/*
 * A query narrowed by a TaxFilter2, with field selection and sort order; records arrive untyped in
 * a PagedResult.
 */
package repository;

import app.dal.filter.TaxFilter2;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by OptionValueBindingReader.java
 */
public interface OptionValueBindingRepository {
    PagedResult query(FieldSelection select, SortOrder order, TaxFilter2 filter) throws DataAccessException;
}
