/*
 * One read: a page of rows for the chosen fields, order and OptionFilter2; a failed read throws
 * DataAccessException.
 */
package dao;

import app.dal.filter.OptionFilter2;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by SkuOptionValueReader.java
 */
public interface SkuOptionValueRetriever {
    PagedResult query(FieldSelection fields, SortOrder orderBy, OptionFilter2 filter) throws DataAccessException;
}
