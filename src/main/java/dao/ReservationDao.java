/*
 * Declares retrieve, which takes Integer start and limit ahead of fieldSelection, orderBy and a
 * ReservationFilter, returning a raw PagedResult or throwing DataAccessException.
 */
package dao;

import dataaccess.DataAccessException;
import filters.ReservationFilter;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by SqliteReservationDao.java
 */
public interface ReservationDao {
    PagedResult retrieve( Integer start, Integer limit, FieldSelection fieldSelection, SortOrder orderBy, ReservationFilter filter ) throws DataAccessException;
}
