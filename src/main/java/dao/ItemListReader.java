/*
 * Declares one read call taking fields, orderBy and an ItemListFilter2; it returns a raw
 * PagedResult or throws DataAccessException.
 */
package dao;

import dataaccess.DataAccessException;
import model.ItemListFilter2;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by ItemListSqliteRetriever.java
 */
public interface ItemListReader {
    PagedResult query(FieldSelection fields, SortOrder orderBy, ItemListFilter2 filter) throws DataAccessException;
}
