/*
 * Write contract for credit notes: insert adds one DAOCreditNoteImpl, and update writes the
 * selected fields of data to the rows filterArgs picks and returns an Integer; both fail with
 * DataAccessException.
 */
package creditnotegateway;

import app.cashflow.filter.CashFlowMovementFilterArgs;
import com.torvifen.fenlevia.dal.credit.note.entity.impl.DAOCreditNoteImpl;
import dataaccess.DataAccessException;
import query.FieldSelection;

/**
 * Implemented by SqliteCreditNoteWriter.java
 */
public interface CreditNoteWriteGateway {
    void insert(DAOCreditNoteImpl item) throws DataAccessException;
    Integer update( CashFlowMovementFilterArgs filterArgs, DAOCreditNoteImpl data, FieldSelection fields ) throws DataAccessException;
}
