/*
 * One read: a QueryResult, not a page, for the chosen fields, order and StockConfigFilter;
 * failures throw DataAccessException.
 */
package dao;

import dataaccess.DataAccessException;
import filter.StockConfigFilter;
import query.FieldSelection;
import query.QueryResult;
import query.SortOrder;

/**
 * Implemented by StockConfigSqliteDao.java
 */
public interface StockConfigDao {
    QueryResult find(FieldSelection fields, SortOrder order, StockConfigFilter filter) throws DataAccessException;
}
