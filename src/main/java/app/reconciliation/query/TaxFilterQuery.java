/*
 * Defines a tax reconciliation lookup that takes a field selection and filter and returns a
 * PagedResult, failing with ServiceException.
 */
package app.reconciliation.query;

import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxFilterImpl;

import paging.PagedResult;
import service.ServiceException;
import query.FieldSelection;

public interface TaxFilterQuery {

    PagedResult execute(FieldSelection fieldSelection, ReconciliationTaxFilterImpl filter) throws ServiceException;
}
