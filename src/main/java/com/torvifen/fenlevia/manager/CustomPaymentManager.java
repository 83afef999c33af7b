/*
 * Reads and writes custom payments against a given SQLite database. findPayments wraps a kind 0
 * QueryTask in a Single, and save uses that query to decide whether to update or insert.
 */
package com.torvifen.fenlevia.manager;

import io.reactivex.Single;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.payment.entity.CustomPayment;
import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentFilterImpl;
import com.torvifen.fenlevia.dal.payment.entity.DAOCustomPayment;

import dao.mapping.DaoConverter;
import query.FieldSelection;
import dataaccess.DataAccessException;
import app.db.payment.CustomPaymentReader;
import app.db.payment.CustomPaymentWriter;
import app.payment.handler.CustomPaymentHandler;
import payment.mapping.DefaultCustomPaymentLoader;
import query.QueryResult;
import imageloader.ResultMapper;
import service.ServiceException;

public final class CustomPaymentManager {

	public static final CustomPaymentManager INSTANCE = new CustomPaymentManager();

	/**
	 * Single.create runs nothing until the Single is subscribed. On subscription, QueryTask case 0
	 * calls queryCustomPayments with this offset, page size, selection and filter. Errors are
	 * turned into a value by ResultMapper(7) instead of being signalled.
	 */
	public static Single findPayments(SQLiteDatabase db, CustomPaymentFilterImpl planFilter, FieldSelection fieldSelection, Integer offset, Integer pageSize) {
		CustomPaymentReader customPaymentReaderInstance = new CustomPaymentReader(db);
		DefaultCustomPaymentLoader mofInstance = new DefaultCustomPaymentLoader(customPaymentReaderInstance);
		QueryTask queryTask = new QueryTask(mofInstance, offset, pageSize, fieldSelection, planFilter, 0);
		return Single.create(queryTask).onErrorReturn(new ResultMapper(7));
	}

	/**
	 * When local is unset, it becomes true only if the payment has a sales point id. For example,
	 * a payment whose id matches no row gives a total of 0 and goes to insert, while a match of 1
	 * or more updates the rows selected by that id filter.
	 */
	public synchronized void save(CustomPayment customPayment, SQLiteDatabase db) throws ServiceException {
		if(customPayment.getLocal() == null) {
			customPayment.setLocal(customPayment.getIdSalesPoint() != null);
		}
		CustomPaymentFilterImpl paymentModelFilter = new CustomPaymentFilterImpl();
		paymentModelFilter.ids = new String[]{customPayment.getId()};
		Single observable = findPayments(db, paymentModelFilter, null, null, null);
		// blockingGet runs the query on the calling thread and waits, while this method already
		// holds the manager lock.
		Number total = ((QueryResult)observable.blockingGet()).getTotalCount();
		// The manager lock is held across the existence check and the write, so two calls
		// that save the same new id at once cannot both end up inserting.
		if(total.intValue() >= 1) {
			synchronized (this) {
				CustomPaymentWriter customPaymentWriter = new CustomPaymentWriter(db);
				DaoConverter converter = new DaoConverter(customPaymentWriter, 16);
				try {
					DAOCustomPayment info = DaoConverter.toDaoCustomPayment(customPayment);
					customPaymentWriter.update(DaoConverter.toCustomPaymentFilterData(paymentModelFilter), info, converter.selectFields(null));
				} catch (DataAccessException e) {
					throw new ServiceException(e);
				}
			}
		} else {
			insert(customPayment, db);
		}
	}

	/**
	 * Converts the payment to its DAO form and hands it to the writer. A DataAccessException is
	 * rethrown wrapped in a ServiceException.
	 */
	public synchronized void insert(CustomPayment payment, SQLiteDatabase db) throws ServiceException {
		CustomPaymentHandler customPaymentHandler = new CustomPaymentWriter(db);
		try {
			DAOCustomPayment info = DaoConverter.toDaoCustomPayment(payment);
			customPaymentHandler.handleCustomPayment(info);
		} catch(DataAccessException e) {
			throw new ServiceException(e);
		}
	}

}
