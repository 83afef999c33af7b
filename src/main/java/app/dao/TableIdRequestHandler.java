/*
 * Single-method contract that returns a paged result for two integer ids, selected fields, a sort
 * order and a table map filter.
 */
package app.dao;

import paging.PagedResult;
import he.TableMapFilter2;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.SortOrder;

public interface TableIdRequestHandler
{
	PagedResult handle(Integer resourceId, Integer id2, FieldSelection selectedFields, SortOrder fieldOrder, TableMapFilter2 criteria) throws DataAccessException;
}
