/*
 * Defines a tax-department reconciliation lookup that takes a field selection and filter and
 * returns a PagedResult, failing with ServiceException.
 */
package app.reconciliation.query;

import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxDepartmentFilterImpl;

import paging.PagedResult;
import service.ServiceException;
import query.FieldSelection;

public interface TaxDepartmentFilterQuery {

    PagedResult execute(FieldSelection fieldSelection, ReconciliationTaxDepartmentFilterImpl filter) throws ServiceException;
}
