/*
 * Single-method contract that returns a paged result for selected fields, a sort order and an
 * order filter.
 */
package app.dao;

import paging.PagedResult;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.SortOrder;
import filter.OrderFilter2;

public interface RequestHandler
{
	PagedResult handle(FieldSelection selectedFields, SortOrder fieldOrder, OrderFilter2 criteria) throws DataAccessException;
}
