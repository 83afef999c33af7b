package app.reconciliation.query;

import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxDepartmentFilterImpl;

import result.PagedResult;
import service.ServiceException;
import fields.FieldSelection;

public interface TaxDepartmentFilterQuery {

    /**
     * Runs the tax department reconciliation filter and returns a paged result limited to the
     * selected fields.
     */
    PagedResult execute(FieldSelection fieldSelection, ReconciliationTaxDepartmentFilterImpl filter) throws ServiceException;
}
