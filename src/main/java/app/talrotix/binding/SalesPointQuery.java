/*
 * Defines a retrieval returning a PagedResult from a field selection, sort order and binding
 * filter; unlike SalesPointCircuitQuery, it takes no offset or limit.
 */
package app.talrotix.binding;

import paging.PagedResult;

import dataaccess.DataAccessException;

import query.FieldSelection;
import query.SortOrder;

import app.talrotix.filter.CustomerAuthenticatorBindingFilterData;

public interface SalesPointQuery {

    PagedResult retrieve(FieldSelection fieldSelection, SortOrder sortOrder,
                         CustomerAuthenticatorBindingFilterData filter)
            throws DataAccessException;
}
