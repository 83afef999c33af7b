/*
 * Saves a ReconciliationTaxPayment using the same id-count pattern. Here the id is keyed in the
 * filter's firstValues, reads go through SqliteReconciliationTaxPaymentReader and writes go
 * through SqliteReconciliationTaxPaymentWriter. When exactly one row matches, update converts the
 * payment and copies the filter arrays into an ItemIdFilterArrays. It then calls the writer's save
 * with the field list from DaoConverter.selectFields(null). Any other count goes to insert. The
 * methods synchronize on the instance, and ReconciliationTaxManager reaches that instance through
 * INSTANCE once for each payment child.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.reconciliation.entity.ReconciliationTaxPayment;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationTaxPaymentFilterImpl;
import com.torvifen.fenlevia.bl.util.entity.impl.StorageResponseImpl;
import com.torvifen.fenlevia.dal.reconciliation.entity.impl.DAOReconciliationTaxPaymentImpl;
import app.filters.ItemIdFilterArrays;
import dao.mapping.DaoConverter;
import dataaccess.DataAccessException;
import welsarex.ReconciliationTaxPaymentDao;
import dal.reconciliation.sqlite.SqliteReconciliationTaxPaymentReader;
import dal.reconciliation.sqlite.SqliteReconciliationTaxPaymentWriter;
import app.reconciliation2.ReconciliationTaxPaymentLoader;
import service.ServiceException;

public final class ReconciliationTaxPaymentManager {

	public static final ReconciliationTaxPaymentManager INSTANCE = new ReconciliationTaxPaymentManager();

	public final synchronized void save(ReconciliationTaxPayment pojo, SQLiteDatabase db)
			throws ServiceException {

		// check if object exists in database with same id
		ReconciliationTaxPaymentFilterImpl filter = new ReconciliationTaxPaymentFilterImpl();

		// The id goes into firstValues, which update later copies into the DAO filter's ids.
		filter.firstValues = new String[] { pojo.getId() };

		SqliteReconciliationTaxPaymentReader sqliteReconciliationTaxPaymentReader = new SqliteReconciliationTaxPaymentReader(db);

		ReconciliationTaxPaymentLoader reconciliationTaxPaymentLoader = new ReconciliationTaxPaymentLoader(
				sqliteReconciliationTaxPaymentReader);
		// Only the total count is used; the null first argument is passed to execute unchanged.
		Integer totalCount = reconciliationTaxPaymentLoader.execute(null, filter).getTotalCount();

		// For example, a count of 0 or 2 takes the insert path and a count of 1 takes update. The
		// null check keeps the != comparison from unboxing null.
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

	public final synchronized void insert(ReconciliationTaxPayment pojo, SQLiteDatabase db)
			throws ServiceException {

		ReconciliationTaxPaymentDao reconciliationTaxPaymentDao = new SqliteReconciliationTaxPaymentWriter(db);

		// DataAccessException is wrapped in ServiceException, so callers see only the
		// service-level exception type.
		try {
			reconciliationTaxPaymentDao.delete(DaoConverter.toDaoReconciliationTaxPayment(pojo));
		} catch (DataAccessException e) {
			throw new ServiceException(e);
		}
	}

	public final synchronized void update(ReconciliationTaxPayment pojo, ReconciliationTaxPaymentFilterImpl filter, SQLiteDatabase db)
			throws ServiceException {

		ReconciliationTaxPaymentDao reconciliationTaxPaymentDao = new SqliteReconciliationTaxPaymentWriter(db);

		// The converter is built here only to supply the field list that is passed to save below.
		DaoConverter daoConverter = new DaoConverter(reconciliationTaxPaymentDao, 24);

		try {
			DAOReconciliationTaxPaymentImpl daoPayment = DaoConverter.toDaoReconciliationTaxPayment(pojo);
			// DAO-level filter built from the business filter arrays
			ItemIdFilterArrays daoFilter = new ItemIdFilterArrays();
			// The arrays are shared, not copied; secondValues stays null when save built the
			// filter, because save sets only firstValues.
			daoFilter.ids = filter.firstValues;
			daoFilter.idItems = filter.secondValues;
			// The writer receives the DAO filter, the converted payment and selectFields(null). A
			// DataAccessException from the conversion or from save is rethrown as a
			// ServiceException.
			reconciliationTaxPaymentDao.save(daoFilter, daoPayment, daoConverter.selectFields(null));
		} catch (DataAccessException e) {
			throw new ServiceException(e);
		}

	}

}
