/*
 * Reads the rows that a DepartmentFilter3 matches, shaped by selection and sort order, as an
 * untyped PagedResult.
 */
package repository;

import app.dal.filter.DepartmentFilter3;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by OptionQuery.java
 */
public interface OptionRepository {
    PagedResult query(FieldSelection selection, SortOrder sortOrder, DepartmentFilter3 filter) throws DataAccessException;
}
