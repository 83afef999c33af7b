/*
 * One read: a page of rows for a FieldSelection, order and RecordFilter, whatever the parameter
 * names say; failures throw DataAccessException.
 */
package db;

import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import records.RecordFilter;

/**
 * Implemented by BarcodeScannerReader.java
 */
public interface BarcodeScannerRepository {
    PagedResult query(FieldSelection filter, SortOrder order, RecordFilter whereClause) throws DataAccessException;
}
