/*
 * Declares a search that returns a PagedResult for a field selection, sort order and IdSelection,
 * failing with DataAccessException.
 */
package locale2;

import app.selection.ids.IdSelection;

import dataaccess.DataAccessException;

import paging.PagedResult;

import query.FieldSelection;
import query.SortOrder;

public interface LocalizedStringSearch {

    PagedResult search(FieldSelection fieldSelection, SortOrder sortOrder, IdSelection ids) throws DataAccessException;

}
