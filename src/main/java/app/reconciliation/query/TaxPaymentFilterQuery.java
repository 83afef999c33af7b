package app.reconciliation.query;

import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxPaymentFilterImpl;

import result.PagedResult;
import service.ServiceException;
import fields.FieldSelection;

public interface TaxPaymentFilterQuery {

    /**
     * Runs the tax payment reconciliation filter and returns a paged result limited to the
     * selected fields.
     */
    PagedResult execute(FieldSelection fieldSelection, ReconciliationTaxPaymentFilterImpl filter) throws ServiceException;
}
