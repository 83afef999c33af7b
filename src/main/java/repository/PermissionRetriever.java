/*
 * Queries permission rows narrowed by a PermissionFilter2; a filter with no field set matches
 * every row.
 */
package repository;

import dataaccess.DataAccessException;
import paging.PagedResult;
import permissionfilter.PermissionFilter2;
import query.FieldSelection;
import query.SortOrder;

/**
 * Reads the permissions of roles.
 */
public interface PermissionRetriever {
    PagedResult query(FieldSelection fieldSelection, SortOrder sortOrder, PermissionFilter2 filter) throws DataAccessException;
}
