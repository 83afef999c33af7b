package app.payment.handler;

import com.torvifen.fenlevia.dal.payment.entity.DAOCustomPayment;

import dataaccess.DataAccessException;

/**
 * Single-method callback that receives one DAOCustomPayment and may throw DataAccessException.
 */
public interface CustomPaymentHandler {
    void handleCustomPayment(DAOCustomPayment entity) throws DataAccessException;
}
