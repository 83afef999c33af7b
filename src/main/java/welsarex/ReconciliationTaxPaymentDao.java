/*
 * Persistence contract for DAOReconciliationTaxPaymentImpl: save takes an ItemIdFilterArrays
 * filter, the entity and a field selection and returns an Integer, and delete takes an entity.
 */
package welsarex;

import app.filters.ItemIdFilterArrays;

import com.torvifen.fenlevia.dal.reconciliation.entity.impl.DAOReconciliationTaxPaymentImpl;

import dataaccess.DataAccessException;

import query.FieldSelection;

public interface ReconciliationTaxPaymentDao {

	Integer save(ItemIdFilterArrays filter, DAOReconciliationTaxPaymentImpl entity, FieldSelection fieldSelection) throws DataAccessException;
	void delete(DAOReconciliationTaxPaymentImpl entity) throws DataAccessException;


}
