/*
 * Persistence contract for DAOReconciliation: insert takes an entity, and save takes a
 * ReconciliationDeleteQuery filter, the entity and a field selection and returns an Integer.
 */
package welsarex;

import com.torvifen.fenlevia.dal.reconciliation.entity.DAOReconciliation;

import app.filters.ReconciliationDeleteQuery;

import dataaccess.DataAccessException;

import query.FieldSelection;

public interface WelsaRex {

	void insert(DAOReconciliation entity) throws DataAccessException;
	Integer save(ReconciliationDeleteQuery filter, DAOReconciliation entity, FieldSelection fieldSelection) throws DataAccessException;


}
