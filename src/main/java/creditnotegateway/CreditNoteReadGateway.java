/*
 * Read contract: query takes a field selection, a sort order and filter arguments, returns a
 * PagedResult and reports failures as DataAccessException.
 */
package creditnotegateway;

import app.cashflow.filter.CashFlowMovementFilterArgs;
import dataaccess.DataAccessException;
import paging.PagedResult;
import query.FieldSelection;
import query.SortOrder;

/**
 * Implemented by SqliteCreditNoteReader.java
 */
public interface CreditNoteReadGateway {
    PagedResult query( FieldSelection fields, SortOrder order, CashFlowMovementFilterArgs filterArgs ) throws DataAccessException;
}
