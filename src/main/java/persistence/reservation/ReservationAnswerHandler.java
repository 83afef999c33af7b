package persistence.reservation;

import com.torvifen.fenlevia.dal.reservation.entity.impl.DAOReservationAnswerImpl;

import dataaccess.DataAccessException;
import query.FieldSelection;
import app.search.filter.StringListFilter;

/**
 * Inserts reservation answer entities, and updates them scoped by a string list filter.
 */
public interface ReservationAnswerHandler {

	void insert(DAOReservationAnswerImpl entity) throws DataAccessException;

	Integer update(StringListFilter filter, DAOReservationAnswerImpl entity, FieldSelection fieldSelection) throws DataAccessException;
}
