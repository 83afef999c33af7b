/*
 * Contract for shift period writes: delete takes a single entity, while insert takes a
 * CombinedFilter, an entity and a field selection and returns an Integer.
 */
package persistence.reservation;

import com.torvifen.fenlevia.dal.reservation.entity.DAOShiftPeriod;

import dataaccess.DataAccessException;
import query.FieldSelection;
import app.search.filter.CombinedFilter;

public interface ShiftPeriodHandler {

	void delete(DAOShiftPeriod entity) throws DataAccessException;

	Integer insert(CombinedFilter filter, DAOShiftPeriod entity, FieldSelection fieldSelection) throws DataAccessException;
}
