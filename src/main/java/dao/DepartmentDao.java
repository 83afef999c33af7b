/*
 * Declares one find call taking fields, order and a DepartmentFilter2; unlike its siblings it
 * returns a QueryResult, not a PagedResult.
 */
package dao;

import app.dal.filter.DepartmentFilter2;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.QueryResult;
import query.SortOrder;

/**
 * Implemented by DepartmentSqliteDao.java
 */
public interface DepartmentDao {
    QueryResult find(FieldSelection fields, SortOrder order, DepartmentFilter2 filter) throws DataAccessException;
}
