/*
 * Persists a ReconciliationTaxDepartment through a shared instance. save counts rows with the
 * object's id, using a ReconciliationTaxDepartmentLoader over a
 * ReconciliationTaxDepartmentSqliteDao2. When exactly one row matches, it passes the object and
 * that id filter to update; any other count, null included, sends it to insert. insert converts
 * the object with DaoConverter and writes it through a ReconciliationTaxDepartmentSqliteDao. All
 * three methods synchronize on the instance, so the insert or update call made from save re-enters
 * a monitor that is already held. The caller supplies the SQLiteDatabase on every call, and no
 * connection is kept between calls.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxDepartmentFilterImpl;
import com.torvifen.fenlevia.bl.util.entity.impl.StorageResponseImpl;
import dao.mapping.DaoConverter;
import dataaccess.DataAccessException;
import welsarex.ReconciliationTaxDepartmentDao;
import dal.reconciliation.sqlite.ReconciliationTaxDepartmentSqliteDao;
import dal.reconciliation.sqlite.ReconciliationTaxDepartmentSqliteDao2;
import app.reconciliation2.ReconciliationTaxDepartmentLoader;
import service.ServiceException;

public final class ReconciliationTaxDepartmentManager {

	/**
	 * Callers that go through this instance share one monitor, so their saves on it run one at a
	 * time.
	 */
	public static final ReconciliationTaxDepartmentManager INSTANCE = new ReconciliationTaxDepartmentManager();

	public final synchronized void save(ReconciliationTaxDepartment pojo,
			SQLiteDatabase db)
					throws ServiceException {

		// check if object exists in database with same id
		ReconciliationTaxDepartmentFilterImpl filter = new ReconciliationTaxDepartmentFilterImpl();

		// The filter matches on a one-element array that holds only this object's id.
		filter.ids = new String[] { pojo.getId() };

		ReconciliationTaxDepartmentSqliteDao2 reconciliationTaxDepartmentSqliteDao2 = new ReconciliationTaxDepartmentSqliteDao2(db);

		ReconciliationTaxDepartmentLoader reconciliationTaxDepartmentLoader = new ReconciliationTaxDepartmentLoader(
				reconciliationTaxDepartmentSqliteDao2);
		// The null first argument is passed through as is, and only the total count of the result
		// is read.
		Integer totalCount = reconciliationTaxDepartmentLoader.execute(null, filter).getTotalCount();

		// The null test comes first because totalCount != 1 unboxes the Integer and would throw on
		// null. For example, a count of 0 (no row) or 2 (two rows with the id) both take the
		// insert path; only a count of exactly 1 updates.
		if ((totalCount == null) || (totalCount != 1))
		{
			insert(pojo, db);
		}
		else
		{
			update(pojo, filter, db);
		}

		new StorageResponseImpl().setResult(Boolean.TRUE);
	}

	public final synchronized void insert(ReconciliationTaxDepartment pojo, SQLiteDatabase db)
			throws ServiceException {

		ReconciliationTaxDepartmentDao reconciliationTaxDepartmentDao = new ReconciliationTaxDepartmentSqliteDao(db);

		// Any DataAccessException from the DAO is rethrown as a ServiceException, with the
		// original exception kept as its cause.
		try {
			reconciliationTaxDepartmentDao.insert(DaoConverter.toDaoReconciliationTaxDepartment(pojo));
		} catch (DataAccessException e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * save calls this with the filter it built, so the filter holds only the single id that
	 * matched.
	 */
	public final synchronized void update(ReconciliationTaxDepartment pojo, ReconciliationTaxDepartmentFilterImpl filter, SQLiteDatabase db)
			throws ServiceException {

		ReconciliationTaxDepartmentSqliteDao reconciliationTaxDepartmentSqliteDao = new ReconciliationTaxDepartmentSqliteDao(db);

		DaoConverter daoConverter = new DaoConverter(reconciliationTaxDepartmentSqliteDao, 22);


		daoConverter.queryReconciliationTaxDepartments(filter, pojo);
	}

}
