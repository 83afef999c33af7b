/*
 * Its CourseFilter2 comes from app.dal.filter, not from the filter package whose CourseFilter2
 * RemoteService uses.
 */
package repository;

import app.dal.filter.CourseFilter2;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by SqlitePriceDao.java
 */
public interface PriceRepository {
    PagedResult query(FieldSelection fields, SortOrder order, CourseFilter2 filter) throws DataAccessException;
}
