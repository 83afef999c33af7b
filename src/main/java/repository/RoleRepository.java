/*
 * One query method: selected fields, a sort order and a RoleFilter give an untyped paged result,
 * and failures raise DataAccessException.
 */
package repository;

import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;
import rolequery.RoleFilter;

/**
 * Reads roles.
 */
public interface RoleRepository {
    PagedResult query(FieldSelection fieldSelection, SortOrder sort, RoleFilter filter) throws DataAccessException;
}
