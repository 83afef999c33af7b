/*
 * Single-method contract that returns a paged result for selected fields, a sort order and a table
 * filter.
 */
package app.dao;

import paging.PagedResult;
import he.RistoTableFilter;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.SortOrder;

public interface ReplyHandler
{
	PagedResult handle(FieldSelection selectedFields, SortOrder fieldOrder, RistoTableFilter criteria) throws DataAccessException;
}
