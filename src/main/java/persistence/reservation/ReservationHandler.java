package persistence.reservation;

import com.torvifen.fenlevia.dal.reservation.entity.DAOReservation;

import dataaccess.DataAccessException;

/**
 * Deletes reservation entities.
 */
public interface ReservationHandler {

	void delete(DAOReservation entity) throws DataAccessException;
}
