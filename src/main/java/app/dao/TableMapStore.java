/*
 * Two table map operations: one creates a table map from a table map filter and selected fields
 * and returns an Integer, the other stores one.
 */
package app.dao;

import com.torvifen.fenlevia.dal.risto.entity.DAOTableMap;

import he.TableMapFilter2;
import dataaccess.DataAccessException;
import query.FieldSelection;

public interface TableMapStore
{
	Integer createTableMap(TableMapFilter2 data, DAOTableMap tableMap, FieldSelection selectedFields) throws DataAccessException;

	void storeTableMap(DAOTableMap tableMap) throws DataAccessException;
}
