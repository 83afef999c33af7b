/*
 * Contract for reservation question writes: delete takes one entity, while insert also takes a
 * range filter and field selection and returns an Integer.
 */
package persistence.reservation;

import com.torvifen.fenlevia.dal.reservation.entity.DAOReservationQuestion;

import dataaccess.DataAccessException;
import query.FieldSelection;
import app.search.filter.RangeFilter;

public interface ReservationQuestionHandler {

	void delete(DAOReservationQuestion entity) throws DataAccessException;

	Integer insert(RangeFilter filter, DAOReservationQuestion entity, FieldSelection fieldSelection) throws DataAccessException;
}
