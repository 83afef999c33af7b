/*
 * Saves a ReconciliationTax first and then its child collections. save counts rows with the
 * object's id through a ReconciliationTaxRetriever over SqliteReconciliationTaxDao2. It takes the
 * update path when exactly one row matches and the insert path otherwise. It then passes each
 * department to ReconciliationTaxDepartmentManager.INSTANCE.save and each payment to
 * ReconciliationTaxPaymentManager.INSTANCE.save. Each child save does its own id lookup, so a
 * child is handled on its own lookup whatever the parent's lookup found. While a child is saved,
 * this instance's monitor and the child manager's monitor are both held, taken in that order.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTax;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxDepartment;
import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxPayment;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxFilterImpl;
import com.torvifen.fenlevia.bl.util.entity.impl.StorageResponseImpl;
import dao.mapping.DaoConverter;
import dataaccess.DataAccessException;
import welsarex.ReconciliationTaxDao;
import dal.reconciliation.sqlite.SqliteReconciliationTaxDao;
import dal.reconciliation.sqlite.SqliteReconciliationTaxDao2;
import app.reconciliation2.ReconciliationTaxRetriever;
import service.ServiceException;

public final class ReconciliationTaxManager {

	public static final ReconciliationTaxManager INSTANCE = new ReconciliationTaxManager();

	public final synchronized void save(ReconciliationTax pojo, SQLiteDatabase db) throws ServiceException {

		// check if object exists in database with same id

		ReconciliationTaxFilterImpl filter = new ReconciliationTaxFilterImpl();

		filter.ids = new String[] { pojo.getId() };

		SqliteReconciliationTaxDao2 sqliteReconciliationTaxDao2 = new SqliteReconciliationTaxDao2(db);

		ReconciliationTaxRetriever retriever = new ReconciliationTaxRetriever(sqliteReconciliationTaxDao2);
		Integer totalCount = retriever.execute(null, filter).getTotalCount();

		// The rule is the same as in the department manager: a null count or any count other than
		// 1 (for example 0 or 3) takes the insert path, and the null check prevents an unboxing
		// NullPointerException.
		if ((totalCount == null) || (totalCount != 1))
		{
			insert(pojo, db);
		}
		else
		{
			update(pojo, filter, db);
		}

		// A null collection is skipped. A ServiceException from one child ends the loop, so later
		// children are not saved, while the parent step has already run.
		if (pojo.getReconciliationTaxDepartments() != null) {
			for (ReconciliationTaxDepartment child : pojo.getReconciliationTaxDepartments()) {
				ReconciliationTaxDepartmentManager.INSTANCE.save(child, db);
			}
		}
		// Payments are processed only after every department has been saved.
		if (pojo.getReconciliationTaxPayments() != null) {
			for (ReconciliationTaxPayment child : pojo.getReconciliationTaxPayments()) {
				ReconciliationTaxPaymentManager.INSTANCE.save(child, db);
			}
		}

		new StorageResponseImpl().setResult(Boolean.TRUE);
	}

	public final synchronized void insert(ReconciliationTax pojo, SQLiteDatabase db)
			throws ServiceException {

		ReconciliationTaxDao reconciliationTaxDao = new SqliteReconciliationTaxDao(db);

		// A DataAccessException from the DAO call is rethrown as a ServiceException.
		try {
			reconciliationTaxDao.delete(DaoConverter.toDaoReconciliationTax(pojo));
		} catch (DataAccessException e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * Receives the id filter that save built for the single matching row.
	 */
	public final synchronized void update(ReconciliationTax pojo, ReconciliationTaxFilterImpl filter, SQLiteDatabase db)
			throws ServiceException {

		SqliteReconciliationTaxDao sqliteReconciliationTaxDao = new SqliteReconciliationTaxDao(db);

		DaoConverter daoConverter = new DaoConverter(sqliteReconciliationTaxDao, 23);

		daoConverter.queryReconciliationTaxes(filter, pojo);

	}

}
