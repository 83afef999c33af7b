/*
 * Contract for reservation table writes: delete takes one entity; insert also takes a multi-value
 * filter and a field selection and returns an Integer.
 */
package persistence.reservation;

import com.torvifen.fenlevia.dal.reservation.entity.impl.DAOReservationTableImpl;

import dataaccess.DataAccessException;
import query.FieldSelection;
import app.search.filter.MultiValueFilter;

public interface ReservationTableHandler {

	void delete(DAOReservationTableImpl entity) throws DataAccessException;

	Integer insert(MultiValueFilter filter, DAOReservationTableImpl entity, FieldSelection fieldSelection) throws DataAccessException;
}
