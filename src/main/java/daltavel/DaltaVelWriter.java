/*
 * Declares saving a DAODaltaVel with a filter and field selection, returning an Integer, and
 * deleting one.
 */
package daltavel;

import com.torvifen.fenlevia.dal.printer.entity.DAODaltaVel;

import dataaccess.DataAccessException;

import query.FieldSelection;

import filter.DaltaVelFilter;

public interface DaltaVelWriter
{
	Integer save(DaltaVelFilter daltaVelFilter2, DAODaltaVel daltaVel, FieldSelection select)  throws DataAccessException;

	void delete(DAODaltaVel daltaVel)  throws DataAccessException;
}
