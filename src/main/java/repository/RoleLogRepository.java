/*
 * Contract for reading role log entries as a paged result of DAORoleLogImpl rows, narrowed by a
 * RoleLogFilter2 and ordered by a SortOrder.
 */
package repository;

import com.torvifen.fenlevia.dal.permission.entity.impl.DAORoleLogImpl;

import dataaccess.DataAccessException;
import ld.RoleLogFilter2;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Reads the role log.
 */
public interface RoleLogRepository {
    PagedResult<DAORoleLogImpl> query(FieldSelection select, SortOrder sort, RoleLogFilter2 filter) throws DataAccessException;
}
