/*
 * A single-method contract whose insert reports failure as DataAccessException.
 */
package persistence.reservation;

import com.torvifen.fenlevia.dal.reservation.entity.DAOReservation;

import dataaccess.DataAccessException;

/**
 * Inserts reservation entities.
 */
public interface ReservationHandler {

	void insert(DAOReservation entity) throws DataAccessException;
}
