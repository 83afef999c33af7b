/*
 * Single-method contract: given two integer ids, selected fields, a sort order and map criteria,
 * return a paged result.
 */
package app.dao;

import paging.PagedResult;
import criteria.MapCriteria;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.SortOrder;

public interface IdRequestHandler
{
	PagedResult handle(Integer resourceId, Integer id2, FieldSelection selectedFields, SortOrder fieldOrder, MapCriteria criteria) throws DataAccessException;
}
