/*
 * One read: a page of rows for the chosen fields, order and ModifierFilter; failures throw
 * DataAccessException.
 */
package datasource;

import app.dal.filter.ModifierFilter;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by SalesModeReader.java
 */
public interface SalesModeSource {
    PagedResult query(FieldSelection selection, SortOrder order, ModifierFilter filter) throws DataAccessException;
}
