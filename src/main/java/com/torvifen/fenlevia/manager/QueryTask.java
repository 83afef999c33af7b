/*
 * Runs one paged database query when subscribed, with kind choosing both the query and the types
 * expected in target and filter. Each branch builds its reader or loader, runs the query with the
 * stored offset, limit and field selection, and emits the result through onSuccess. A
 * DataAccessException is rethrown as a ServiceException. Single.create passes a throw from
 * subscribe on as an error.
 */
package com.torvifen.fenlevia.manager;

import android.database.sqlite.SQLiteDatabase;
import android.os.Parcelable;

import androidx.navigation.DaoLoader;

import com.torvifen.fenlevia.bl.bill.entity.DocumentReasonFilter;
import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplayFeatureFilter;
import com.torvifen.fenlevia.bl.customerdisplay.entity.CustomerDisplayFilter;
import com.torvifen.fenlevia.bl.payment.entity.CustomPaymentFilter;
import com.torvifen.fenlevia.bl.payment.entity.TicketFilter;
import com.torvifen.fenlevia.bl.payment.entity.TicketOptionFilter;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVelFilter;

import java.util.Collection;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import query.FieldSelection;
import query.SortOrder;
import dataaccess.DataAccessException;
import app.customerdisplay.loader.CustomerDisplayFeatureLoader;
import app.loader.RecordLoader;
import app.fentemex.EntityQueryAdapter;
import paging.PagedResult;
import app.db.payment.CustomPaymentReader;
import app.db.payment.TicketOptionRetriever;
import app.db.payment.TicketRetriever;
import payment.mapping.AbstractCustomPaymentLoader;
import payment.mapping.DefaultCustomPaymentLoader;
import payment.mapping.PaymentRecordMapper;
import app.database.printer.DaltaVelReader;
import app.db.sqlite.DocumentReasonReader;
import app.db.filter.ItemOptionFilter;
import store.DocumentReasonReadStore;
import service.ServiceException;
import filter.TicketFilter2;
import kotlin.Pair;

public final class QueryTask implements SingleOnSubscribe {

	/**
	 * Values 0 to 5 select an explicit case, and any other value falls through to the ticket
	 * option query.
	 */
	public final int kind;
	/**
	 * This is a loader for kinds 0 to 2 and an SQLiteDatabase for the others. A mismatch fails
	 * with a ClassCastException only when the task is subscribed.
	 */
	public final Object target;
	public final Integer offset;
	public final Integer limit;
	public final FieldSelection fieldSelection;
	public final Parcelable filter;

	/**
	 * The last argument becomes kind.
	 */
	public QueryTask(Object target, Integer offset, Integer limit, FieldSelection fieldSelection, Parcelable filter, int base) {
		this.kind = base;
		this.target = target;
		this.offset = offset;
		this.limit = limit;
		this.fieldSelection = fieldSelection;
		this.filter = filter;
	}

	@Override
	public final void subscribe(SingleEmitter resultCallback) throws ServiceException {
		FieldSelection fieldSelection = this.fieldSelection;
		Integer limit = this.limit;
		Integer offset = this.offset;
		int base = this.kind;
		Parcelable args = this.filter;
		Object obj = this.target;
		switch(base) {
			// This is the custom payment search used by CustomPaymentManager.findPayments.
			case 0: {
				AbstractCustomPaymentLoader customPaymentLoader = (DefaultCustomPaymentLoader) obj;
				CustomPaymentFilter customPaymentFilter = (CustomPaymentFilter) args;
				resultCallback.onSuccess(customPaymentLoader.queryCustomPayments(offset, limit, fieldSelection, customPaymentFilter));
				return;
			}
			// Searches customer display features, with null passed as the sort order.
			case 1: {
				CustomerDisplayFeatureLoader featureLoader = (CustomerDisplayFeatureLoader) obj;
				CustomerDisplayFeatureFilter featureFilter = (CustomerDisplayFeatureFilter) args;
				resultCallback.onSuccess(featureLoader.search(offset, limit, fieldSelection, null, featureFilter));
				return;
			}
			// Searches customer displays, again with no sort order.
			case 2: {
				RecordLoader recordLoader = (RecordLoader) obj;
				CustomerDisplayFilter displayFilter = (CustomerDisplayFilter) args;
				resultCallback.onSuccess(recordLoader.findCustomerDisplays(offset, limit, fieldSelection, null, displayFilter));
				return;
			}
			// Builds a document reason reader on the database with its table alias, then wraps it
			// in a DaoLoader that converts the selection and sort order to DAO form.
			case 3: {
				SQLiteDatabase db = (SQLiteDatabase) obj;
				DocumentReasonFilter reasonFilter = (DocumentReasonFilter) args;
				DocumentReasonReader reader = new DocumentReasonReader();
				reader.database = db;
				reader.alias = "document_reason";
				DaoLoader ristoReasonsMapper = new DaoLoader(reader);
				// The reason filter is copied field by field into the query object that the reader
				// takes.
				ItemOptionFilter reasonQuery = new ItemOptionFilter();
				reasonQuery.ids = reasonFilter.getId();
				reasonQuery.names = reasonFilter.getDescription();
				reasonQuery.pageSize = reasonFilter.getClock();
				reasonQuery.limit = reasonFilter.getClockFrom();
				reasonQuery.page = reasonFilter.getClockTo();
				reasonQuery.offset = reasonFilter.getZeroClock();
				reasonQuery.active = reasonFilter.getLive();
				FieldSelection daoFields = ristoReasonsMapper.toDaoSelection(fieldSelection);
				SortOrder sortOrder = ristoReasonsMapper.toDaoSortOrder(null);
				PagedResult pagedResult;
				try {
					PagedResult rows = ((DocumentReasonReadStore) ristoReasonsMapper.dao).query(offset, limit, daoFields, sortOrder, reasonQuery);
					// The total count from the raw rows is kept, while the records are converted
					// to entities, so paging totals match the DAO query.
					pagedResult = new PagedResult<>(rows.totalCount, ristoReasonsMapper.toEntities(rows.records));
				} catch (DataAccessException e) {
					throw new ServiceException(e);
				}
				resultCallback.onSuccess(pagedResult);
				return;
			}
			// The record loader's client is set to a custom payment loader on the same database
			// before the printer map search runs.
			case 4: {
				SQLiteDatabase db = (SQLiteDatabase) obj;
				DaltaVelFilter printerMapFilter = (DaltaVelFilter) args;
				DaltaVelReader daltaVelReaderInstance = new DaltaVelReader(db);
				RecordLoader recordLoader = new RecordLoader(daltaVelReaderInstance);
				CustomPaymentReader mof = new CustomPaymentReader(db);
				recordLoader.client = new DefaultCustomPaymentLoader(mof);
				resultCallback.onSuccess(recordLoader.findPaymentPrinterMaps(offset, limit, fieldSelection, null, printerMapFilter));
				return;
			}
			case 5: {
				SQLiteDatabase db = (SQLiteDatabase) obj;
				TicketFilter ticketFilter = (TicketFilter) args;
				TicketRetriever retriever = new TicketRetriever();
				retriever.database = db;
				retriever.tableAlias = "ticket";
				PaymentRecordMapper paymentTicketMapper = new PaymentRecordMapper(retriever);
				// Only ids and the live flag are taken from the ticket filter. The DAO query runs
				// with no sort order.
				TicketFilter2 ticketQuery = new TicketFilter2();
				ticketQuery.ids = ticketFilter.getId();
				ticketQuery.live = ticketFilter.getLive();
				FieldSelection daoFields = paymentTicketMapper.buildFieldSelection(fieldSelection);
				PagedResult pagedResult;
				try {
					PagedResult rows = retriever.query(offset, limit, daoFields, null, ticketQuery);
					// The records are mapped with the caller's original field selection, while the
					// DAO query received the converted one.
					pagedResult = new PagedResult<>(rows.totalCount, paymentTicketMapper.mapRecords(rows.records, fieldSelection));
				} catch (DataAccessException e) {
					throw new ServiceException(e);
				}
				resultCallback.onSuccess(pagedResult);
				return;
			}
			// Reached for any kind other than 0 to 5, and runs a ticket option search through
			// EntityQueryAdapter.
			default: {
				SQLiteDatabase db = (SQLiteDatabase) obj;
				TicketOptionFilter optionFilter = (TicketOptionFilter) args;
				TicketOptionRetriever ticketOptionRetriever = new TicketOptionRetriever();
				ticketOptionRetriever.database = db;
				ticketOptionRetriever.tableAlias = "ticket_option";
				resultCallback.onSuccess(new EntityQueryAdapter(ticketOptionRetriever).searchTicketOptions(offset, limit, fieldSelection, optionFilter));
				return;
			}
		}
	}
}
