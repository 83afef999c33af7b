/*
 * One read: a page of rows for the chosen fields, order and BarcodeFilter; failures throw
 * DataAccessException.
 */
package db;

import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import records.BarcodeFilter;

/**
 * Implemented by BarcodeSqliteReader.java
 */
public interface BarcodeRetriever {
    PagedResult query( FieldSelection fields, SortOrder sortOrder, BarcodeFilter filter ) throws DataAccessException;
}
