/*
 * Two room map operations: one creates a room map from map criteria and selected fields and
 * returns an Integer, the other stores one.
 */
package app.dao;

import com.torvifen.fenlevia.dal.risto.entity.DAORoomMap;

import criteria.MapCriteria;
import dataaccess.DataAccessException;
import query.FieldSelection;

public interface RoomMapStore
{
	Integer createRoomMap(MapCriteria data, DAORoomMap roomMap, FieldSelection selectedFields) throws DataAccessException;

	void storeRoomMap(DAORoomMap roomMap) throws DataAccessException;
}
