/*
 * Contract for shift writes: delete takes a single entity, while insert takes a ShiftFilter2, an
 * entity and a field selection and returns an Integer.
 */
package persistence.reservation;

import com.torvifen.fenlevia.dal.reservation.entity.DAOShift;

import dataaccess.DataAccessException;
import query.FieldSelection;
import app.search.filter.ShiftFilter2;

public interface ShiftHandler {

	void delete(DAOShift entity) throws DataAccessException;

	Integer insert(ShiftFilter2 filter, DAOShift entity, FieldSelection fieldSelection) throws DataAccessException;
}
