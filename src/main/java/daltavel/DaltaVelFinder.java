/*
 * Declares a paged, field-selected, sorted and filtered query over DaltaVel records, failing with
 * DataAccessException.
 */
package daltavel;

import dataaccess.DataAccessException;

import query.FieldSelection;
import query.SortOrder;

import filter.DaltaVelFilter;

import query.QueryResult;

public interface DaltaVelFinder
{
	QueryResult find(Integer offset, Integer size, FieldSelection fields, SortOrder sortOrder, DaltaVelFilter filter) throws DataAccessException;
}
