package app.payment.handler;

import com.torvifen.fenlevia.dal.payment.entity.DAOTicket;

import dataaccess.DataAccessException;

/**
 * Single-method callback that receives one DAOTicket and may throw DataAccessException.
 */
public interface TicketHandler {
    void handleTicket(DAOTicket ticketFiscal) throws DataAccessException;
}
