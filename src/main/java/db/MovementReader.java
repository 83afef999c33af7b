/*
 * One read: a page of rows for the chosen fields, order and PriceRangeFilter; failures throw
 * DataAccessException.
 */
package db;

import app.db.filter.PriceRangeFilter;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by IncomingMovementReader.java
 */
public interface MovementReader {
    PagedResult query(FieldSelection selection, SortOrder order, PriceRangeFilter filter) throws DataAccessException;
}
