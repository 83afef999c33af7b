package persistence.reservation;

import com.torvifen.fenlevia.dal.reservation.entity.impl.DAOReservationAnswerImpl;

import dataaccess.DataAccessException;
import query.FieldSelection;
import app.search.filter.StringListFilter;

/**
 * Deletes and inserts reservation answer entities, with the insert scoped by a string list filter.
 */
public interface ReservationAnswerHandler {

	void delete(DAOReservationAnswerImpl entity) throws DataAccessException;

	Integer insert(StringListFilter filter, DAOReservationAnswerImpl entity, FieldSelection fieldSelection) throws DataAccessException;
}
