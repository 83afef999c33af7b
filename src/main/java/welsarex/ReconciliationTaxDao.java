/*
 * Persistence contract for DAOReconciliationTaxImpl: save takes an ItemImageFilterArrays filter,
 * the entity and a field selection and returns an Integer, and delete takes an entity.
 */
package welsarex;

import app.filters.ItemImageFilterArrays;

import com.torvifen.fenlevia.dal.reconciliation.entity.impl.DAOReconciliationTaxImpl;

import dataaccess.DataAccessException;

import query.FieldSelection;

public interface ReconciliationTaxDao {

	Integer save(ItemImageFilterArrays filter, DAOReconciliationTaxImpl entity, FieldSelection fieldSelection) throws DataAccessException;
	void delete(DAOReconciliationTaxImpl entity) throws DataAccessException;


}
