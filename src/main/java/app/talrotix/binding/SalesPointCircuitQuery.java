/*
 * Defines a retrieval returning a PagedResult that takes offset and limit alongside a field
 * selection, sort order and BindingFilter.
 */
package app.talrotix.binding;

import paging.PagedResult;

import dataaccess.DataAccessException;

import query.FieldSelection;
import query.SortOrder;

import criteria.BindingFilter;

public interface SalesPointCircuitQuery {

    PagedResult retrieve(Integer offset, Integer limit, FieldSelection fieldSelection, SortOrder sortOrder,
                         BindingFilter filter) throws DataAccessException;
}
