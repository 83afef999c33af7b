/*
 * Single-method contract that returns a paged result for selected fields, a sort order and room
 * criteria.
 */
package app.dao;

import paging.PagedResult;
import criteria.RoomCriteria;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.SortOrder;

public interface ResponseHandler
{
	PagedResult handle(FieldSelection selectedFields, SortOrder fieldOrder, RoomCriteria criteria ) throws DataAccessException;
}
