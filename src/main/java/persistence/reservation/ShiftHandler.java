package persistence.reservation;

import com.torvifen.fenlevia.dal.reservation.entity.DAOShift;

import dataaccess.DataAccessException;
import query.FieldSelection;
import reservationfilter.ShiftFilter;

/**
 * Deletes and inserts shifts, with the insert scoped by a shift filter.
 */
public interface ShiftHandler {

	void delete(DAOShift entity) throws DataAccessException;

	Integer insert(ShiftFilter filter, DAOShift entity, FieldSelection fieldSelection) throws DataAccessException;
}
