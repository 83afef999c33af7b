/*
 * Declares an execute taking a field selection, sort order and ConnectionSelection, returning a
 * PagedResult or throwing DataAccessException.
 */
package service2;

import app.selection.ConnectionSelection;

import dataaccess.DataAccessException;

import paging.PagedResult;

import query.FieldSelection;
import query.SortOrder;

public interface ServiceCall {

	PagedResult execute(FieldSelection fe, SortOrder sortOrder, ConnectionSelection child) throws DataAccessException;

}
