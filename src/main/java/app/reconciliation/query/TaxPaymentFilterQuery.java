/*
 * Defines a tax-payment reconciliation lookup that takes a field selection and filter and returns
 * a PagedResult, failing with ServiceException.
 */
package app.reconciliation.query;

import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxPaymentFilterImpl;

import paging.PagedResult;
import service.ServiceException;
import query.FieldSelection;

public interface TaxPaymentFilterQuery {

    PagedResult execute(FieldSelection fieldSelection, ReconciliationTaxPaymentFilterImpl filter) throws ServiceException;
}
