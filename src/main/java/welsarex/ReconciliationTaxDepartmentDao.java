/*
 * Persistence contract for DAOReconciliationTaxDepartmentImpl: save takes an ItemTagFilterArrays
 * filter, the entity and a field selection and returns an Integer, and insert takes a single
 * entity.
 */
package welsarex;

import app.filters.ItemTagFilterArrays;

import com.torvifen.fenlevia.dal.reconciliation.entity.impl.DAOReconciliationTaxDepartmentImpl;

import dataaccess.DataAccessException;

import query.FieldSelection;

public interface ReconciliationTaxDepartmentDao {

	Integer save(ItemTagFilterArrays filter, DAOReconciliationTaxDepartmentImpl entity, FieldSelection fieldSelection) throws DataAccessException;
	void insert(DAOReconciliationTaxDepartmentImpl entity) throws DataAccessException;


}
