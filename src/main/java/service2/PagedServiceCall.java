/*
 * Declares an execute taking page, page size, field selection, sort order and ImageSelection,
 * returning a PagedResult or throwing DataAccessException.
 */
package service2;

import app.selection.ImageSelection;

import dataaccess.DataAccessException;

import paging.PagedResult;

import query.FieldSelection;
import query.SortOrder;

public interface PagedServiceCall {

    PagedResult execute(Integer page, Integer pageSize, FieldSelection fe, SortOrder sortOrder, ImageSelection image) throws DataAccessException;

}
