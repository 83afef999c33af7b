package app.payment.handler;

import com.torvifen.fenlevia.dal.payment.entity.DAOTicketOption;

import filter.TicketOptionFilter2;
import dataaccess.DataAccessException;
import query.FieldSelection;

/**
 * Contract with two operations on a DAOTicketOption: handling it, and computing an Integer from it
 * using a TicketOptionFilter2 and a field selection; both may throw DataAccessException.
 */
public interface TicketOptionHandler {
    void handleTicketOption(DAOTicketOption optionFiscal) throws DataAccessException;

    Integer computeOptionValue(TicketOptionFilter2 filter, DAOTicketOption item, FieldSelection fields) throws DataAccessException;
}
