/*
 * Runs a cash flow movement search on a given SQLite database and returns the paged result.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.cash.flow.entity.impl.CashFlowMovementFilterImpl;

import app.cashflow2.CashFlowMovementMapper;
import app.cashflow.SqliteCashFlowMovementRetriever;
import paging.PagedResult;
import service.ServiceException;

public final class CashFlowQueries {

	public static final CashFlowQueries INSTANCE = new CashFlowQueries();

	/**
	 * A new retriever and mapper are built on the database for each call. The mapper's first
	 * argument is passed as null.
	 */
	public static PagedResult findMovements(SQLiteDatabase db, CashFlowMovementFilterImpl filter) throws ServiceException {
		SqliteCashFlowMovementRetriever retriever = new SqliteCashFlowMovementRetriever(db);
		CashFlowMovementMapper mapper = new CashFlowMovementMapper(retriever);
		return mapper.findMovements(null, filter);
	}
}
