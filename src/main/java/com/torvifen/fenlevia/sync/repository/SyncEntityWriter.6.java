package com.torvifen.fenlevia.sync.repository;

import android.database.sqlite.SQLiteDatabase;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillFilter;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.bill.entity.DDT;
import com.torvifen.fenlevia.bl.bill.entity.DocumentConnection;
import com.torvifen.fenlevia.bl.bill.entity.DocumentOrder;
import com.torvifen.fenlevia.bl.bill.entity.Quotation;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.BillType;
import com.torvifen.fenlevia.bl.bill.entity.impl.BillFilterImpl;
import com.torvifen.fenlevia.bl.credit.note.entity.CreditNote;
import com.torvifen.fenlevia.bl.credit.note.entity.CreditNoteFilter;
import com.torvifen.fenlevia.bl.credit.note.entity.impl.CreditNoteFilterImpl;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredBillInvoice;
import com.torvifen.fenlevia.bl.deferred.invoice.bill.entity.DeferredInvoiceBill;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;
import com.torvifen.fenlevia.bl.invoice.entity.Invoice;
import com.torvifen.fenlevia.bl.items.entity.BillItemOptionValue;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSku;
import com.torvifen.fenlevia.bl.menu.entity.BillItemCourseSkuOptionValue;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.receipt.entity.Receipt;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import com.torvifen.fenlevia.bl.sync.entity.SyncNotErrorResponse;
import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;
import com.torvifen.fenlevia.manager.DocumentNumberManager;
import com.torvifen.fenlevia.manager.DocumentOrderManager;

import courses.CourseSkuDao;
import creditnotes.CreditNoteDao;
import creditnotes.CreditNoteReadDao;
import customers.CustomerDao;
import exceptions.ServiceException;
import filters.FilterConverter;
import app.helpers.LicenseUtils;
import linking.LinkedEntityService;
import app.callbacks.PaymentListener;
import lookup.CreditNoteLookup;
import menu.CourseSkuService;
import options.OptionValueDao;
import paging.PagedResult;
import persistence.DataAccessException;
import queries.BillDocumentQuery;
import queries.BillItemDetailQuery;
import queries.BillPromoQuery;
import queries.BillQuery;
import sorting.SortOrder;
import sqlite.BillDao;
import sqlite.BillDocumentDao;
import sqlite.BillItemDao;
import sqlite.BillItemDetailDao;
import sqlite.BillPromoDao;
import app.db.sqlite.BillSqliteDao;
import store.BillStore;
import tables.TableDao;
import writers.DaoWriter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SyncEntityWriter {
	public final StorageManager storageManager;
	public final DocumentNumberManager documentNumberManager;
	public final PaymentListener crashReporter;
	public final SortOrder filterParams;

	/**
	 * Persists the bills received from the server, merging deferred invoices and
	 * document connections with the local copies and saving every linked entity.
	 */
	public final void saveBills(final SQLiteDatabase sqLiteDatabase, SyncNotErrorResponse syncResponse) throws ServiceException {
		// Each bill from the response goes through the same steps: merge with the local copy,
		// assign ids to its children, drop the old rows, then save.
		List<Bill> billList = getNewsList(syncResponse, SyncEntityList.billsList);
		Bill originalBill;
		String originalInvoiceIds = null;
		ArrayList<String> invoiceIdList = new ArrayList<>();
		for (Bill billMessage : billList) {
			logSerialized(billMessage);
			BillFilter billFilter = new BillFilterImpl()
						.setId(new String[]{billMessage.getId()});
			// Build the bill query together with the services it reads the linked entities from
			CustomerDao customerDao = new CustomerDao(sqLiteDatabase);
			LinkedEntityService customerService = new LinkedEntityService(customerDao);
			TableDao tableDao = new TableDao(sqLiteDatabase);
			LinkedEntityService tableService = new LinkedEntityService(tableDao);
			BillDao tableBillDao = new BillDao(sqLiteDatabase);
			BillQuery tableBillQuery = new BillQuery(tableBillDao, null);
			switch (tableService.kind) {
				case 0:
					tableService.billQuery = tableBillQuery;
					break;
				default:
					tableService.billQuery = tableBillQuery;
					break;
			}
			BillItemDao billItemDao = new BillItemDao(sqLiteDatabase);
			androidx.navigation.h_2 itemQuery = new androidx.navigation.h_2(billItemDao);
			OptionValueDao optionValueDao = new OptionValueDao(sqLiteDatabase);
			androidx.navigation.h_2 optionValueQuery = new androidx.navigation.h_2(optionValueDao);
			BillItemDetailDao detailDao = new BillItemDetailDao(sqLiteDatabase);
			BillItemDetailQuery detailQuery = new BillItemDetailQuery(detailDao);
			CourseSkuDao courseSkuDao = new CourseSkuDao(sqLiteDatabase);
			CourseSkuService courseSkuService = new CourseSkuService(courseSkuDao, null);
			courseSkuService.optionValueQuery = optionValueQuery;
			courseSkuService.detailQuery = detailQuery;
			BillDocumentDao documentDao = new BillDocumentDao(sqLiteDatabase);
			BillDocumentQuery documentQuery = new BillDocumentQuery(documentDao, null);
			documentQuery.optionValueQuery = optionValueQuery;
			documentQuery.detailQuery = detailQuery;
			documentQuery.courseSkuService = courseSkuService;
			BillDao billDao = new BillDao(sqLiteDatabase);
			BillQuery billQuery = new BillQuery(billDao, null);
			billQuery.itemQuery = itemQuery;
			billQuery.documentQuery = documentQuery;
			customerService.linkedService = tableService;
			billQuery.linkedService = customerService;
			BillPromoDao promoDao = new BillPromoDao(sqLiteDatabase);
			billQuery.promoQuery = new BillPromoQuery(promoDao);
			// The stored copy of the bill is looked up by id, with its items, documents, customer,
			// table and promos. The first record is used, or null when none is found.
			PagedResult billResult = billQuery.queryBills(billFilter, null, null);
			originalBill = billResult.getRecords() != null && billResult.getRecords().iterator().hasNext()
					? (Bill) android.support.v4.media.c_2.f(billResult)
					: null;
			Boolean newConnectionIsAdded = false;
			// Connections that exist only locally are appended to the server message, so they
			// survive the delete-and-save below. Two connections match when both the bill id and
			// the purchase document id are equal, ignoring case.
			if (originalBill != null && originalBill.getDocumentConnections() != null && !originalBill.getDocumentConnections().isEmpty()) {
				for (DocumentConnection connection : originalBill.getDocumentConnections()) {
					boolean existInRemote = false;
					if (billMessage.getDocumentConnections() != null) {
						for (DocumentConnection localConnection : billMessage.getDocumentConnections()) {
							if (equalsIgnoreCaseNullSafe(localConnection.getIdBill(), connection.getIdBill()) &&
									equalsIgnoreCaseNullSafe(localConnection.getIdPurchaseDocument(), connection.getIdPurchaseDocument())) {
								existInRemote = true;
							}
						}
					}
					if (!existInRemote) {
						if(billMessage.getDocumentConnections()!=null){
							billMessage.getDocumentConnections().add(connection);
							// The local clock is copied, which keeps the bill marked as changed
							// locally.
							billMessage.setClock(originalBill.getClock());
						} else {
							billMessage.setDocumentConnections(new ArrayList<DocumentConnection>());
							billMessage.getDocumentConnections().add(connection);
							billMessage.setClock(originalBill.getClock());
						}
						newConnectionIsAdded = true;
					}
				}
			}
			Boolean invoiceLiveChanged = Boolean.FALSE;
			// Deferred invoices are merged only for receipts of deferred invoices that already
			// have a local copy.
			if (billMessage.getBillType().compareTo(BillType.RECEIPT_FOR_DEFERRED_INVOICE) == 0) {
				if (originalBill != null && originalBill.getReceipt() != null && originalBill.getReceipt().getDeferredInvoices() != null) {
					invoiceLiveChanged = false;
					for (DeferredBillInvoice deferredInvoice : originalBill.getReceipt().getDeferredInvoices()) {
						// The merge runs only if at least one local deferred invoice carries a
						// linked invoice with a non-null live value.
						if (deferredInvoice.getBillInvoice() != null && deferredInvoice.getBillInvoice().getLive() != null) {
							invoiceLiveChanged = true;
						}
					}
					if (invoiceLiveChanged) {
						invoiceLiveChanged = false;
						ArrayList<DeferredBillInvoice> billInvoiceRemove = new ArrayList<>();
						for (DeferredBillInvoice deferredBillInvoice : originalBill.getReceipt().getDeferredInvoices()) {
							String idBillInvoice = deferredBillInvoice.getIdBillInvoice();
							DeferredBillInvoice revDeferredBillInvoice = null;
							if ((billMessage.getReceipt() != null) && (billMessage.getReceipt().getDeferredInvoices() != null)) {
								for (DeferredBillInvoice candidate : billMessage.getReceipt().getDeferredInvoices()) {
									// This assumes each server deferred invoice has a non-null
									// idBillInvoice.
									if (candidate.getIdBillInvoice().equalsIgnoreCase(idBillInvoice)) {
										revDeferredBillInvoice = candidate;
										break;
									}
								}
							}
							// A deferred invoice missing from the server message is kept by adding
							// it there. Its id is then collected so its live flag is refreshed at
							// the end.
							if (revDeferredBillInvoice == null) {
								// This reads billMessage.getReceipt() without a null check. It
								// relies on the server message for this bill type carrying a
								// receipt.
								if (billMessage.getReceipt().getDeferredInvoices() == null) {
									billMessage.getReceipt().setDeferredInvoices(new ArrayList<DeferredBillInvoice>());
								}
								billMessage.getReceipt().getDeferredInvoices().add(deferredBillInvoice);
								billMessage.setClock(originalBill.getClock());
								invoiceLiveChanged = true;
							} else if (revDeferredBillInvoice.getInvoiceLive() == deferredBillInvoice.getInvoiceLive()) {
								billInvoiceRemove.add(deferredBillInvoice);
							} else {
								invoiceLiveChanged = true;
								billMessage.setClock(originalBill.getClock());
							}
							if (invoiceLiveChanged) {
								invoiceIdList.add(deferredBillInvoice.getIdBillInvoice());
							}
						}
						if (!billInvoiceRemove.isEmpty()) {
							originalBill.getReceipt().getDeferredInvoices().removeAll(billInvoiceRemove);
						}
					}
				}
			}
			String idBill = billMessage.getId();
			List<BillItem> billItemList = billMessage.getItems();
			if (billItemList != null) {
				for (BillItem billItem : billItemList) {
					String idBillItem = billItem.getId();
					// Every child entity below gets a new random id and is pointed at its parent's
					// id. So identifiers sent by the server for these children are never kept.
					billItem.setIdBill(idBill);
					List<BillItemOptionValue> billItemOptionValueList = billItem.getBillItemOptionValue();
					if (billItemOptionValueList != null) {
						for (BillItemOptionValue billItemOptionValue : billItemOptionValueList) {
							billItemOptionValue.setId(LicenseUtils.randomUuid());
							billItemOptionValue.setIdBillItem(idBillItem);
						}
					}
					List<BillItemCourseSku> billItemCourseSkuList = billItem.getBillItemCourseSku();
					if (billItemCourseSkuList != null) {
						for (BillItemCourseSku billItemCourseSku : billItemCourseSkuList) {
							// The course sku id is held in a variable because its option values
							// must point to it.
							String idBillItemCourseSku = LicenseUtils.randomUuid();
							billItemCourseSku.setId(idBillItemCourseSku);
							billItemCourseSku.setIdBillItem(idBillItem);
							List<BillItemCourseSkuOptionValue> billItemCourseSkuOptionValueList = billItemCourseSku.getBillItemCourseSkuOptionValue();
							if (billItemCourseSkuOptionValueList != null) {
								for (BillItemCourseSkuOptionValue billItemCourseSkuOptionValue : billItemCourseSkuOptionValueList) {
									billItemCourseSkuOptionValue.setId(LicenseUtils.randomUuid());
									billItemCourseSkuOptionValue.setIdBillItemCourseSku(idBillItemCourseSku);
								}
							}
						}
					}
					List<BillItemPromo> billItemPromoList = billItem.getBillItemPromo();
					if (billItemPromoList != null) {
						for (BillItemPromo billItemPromo : billItemPromoList) {
							billItemPromo.setId(LicenseUtils.randomUuid());
							billItemPromo.setIdBillItem(idBillItem);
						}
					}
				}
			}
			List<BillPromo> billPromoList = billMessage.getBillPromoList();
			if (billPromoList != null) {
				for (BillPromo billPromo : billPromoList) {
					billPromo.setId(LicenseUtils.randomUuid());
					billPromo.setIdBill(idBill);
				}
			}
			List<Payment> paymentList = billMessage.getPayments();
			DocumentLinker.linkPayments(idBill, null, paymentList);
			Invoice invoice = billMessage.getInvoice();
			if (invoice != null) {
				// The invoice id is held in a variable so its deferred bills can reference it. An
				// invoice counts as deferred only when its deferred bill list is non-empty.
				String idInvoice = LicenseUtils.randomUuid();
				invoice.setId(idInvoice);
				invoice.setIdBill(idBill);
				invoice.setDeferred(invoice.getDeferredBills() != null && !invoice.getDeferredBills().isEmpty());
				List<DeferredInvoiceBill> deferredInvoiceBillList = invoice.getDeferredBills();
				if (deferredInvoiceBillList != null) {
					for (DeferredInvoiceBill deferredInvoiceBill : deferredInvoiceBillList) {
						deferredInvoiceBill.setId(LicenseUtils.randomUuid());
						deferredInvoiceBill.setIdInvoice(idInvoice);
					}
				}
			}
			Receipt receipt = billMessage.getReceipt();
			if (receipt != null) {
				// The receipt id is held in a variable so its deferred invoices can reference it.
				String receiptId = LicenseUtils.randomUuid();
				receipt.setId(receiptId);
				receipt.setIdBill(idBill);
				List<DeferredBillInvoice> deferredBillInvoiceList = receipt.getDeferredInvoices();
				if (deferredBillInvoiceList != null) {
					for (DeferredBillInvoice deferredBillInvoice : deferredBillInvoiceList) {
						deferredBillInvoice.setId(LicenseUtils.randomUuid());
						deferredBillInvoice.setIdReceipt(receiptId);
					}
				}
			}
			CreditNote creditNote = billMessage.getCreditNote();
			if (creditNote != null) {
				creditNote.setId(LicenseUtils.randomUuid());
				creditNote.setIdBill(idBill);
			}

			DDT ddt = billMessage.getDdt();
			if (ddt != null) {
				ddt.setId(LicenseUtils.randomUuid());
				ddt.setIdBill(idBill);
			}
			DocumentOrder receivedDocumentOrder = billMessage.getDocumentOrder();
			if(receivedDocumentOrder!=null){
				receivedDocumentOrder.setId(LicenseUtils.randomUuid());
				receivedDocumentOrder.setIdBill(idBill);
			}

			Quotation receivedQuotation = billMessage.getQuotation();
			if(receivedQuotation!=null) {
				receivedQuotation.setId(LicenseUtils.randomUuid());
				receivedQuotation.setIdBill(idBill);
			}

			List<DocumentConnection> documentConnectionList = billMessage.getDocumentConnections();
			DocumentLinker.linkConnections(idBill, null, documentConnectionList);
			// The clock is reset to 0 only when the server copy was taken as is. If a local
			// document connection or deferred invoice was merged in, the local clock set above is
			// kept, so the merged state is not marked as in sync.
			if (!invoiceLiveChanged && !newConnectionIsAdded) {
				billMessage.setClock(0L);
			}
			// The movements of the local items are passed on before the local bill is deleted.
			// After the delete they can no longer be read from the stored copy.
			if (originalBill != null && originalBill.getItems() != null) {
				for (BillItem billItem : originalBill.getItems()) {
					if (billItem.getBillItemCourseSku() != null) {
						for (BillItemCourseSku billItemCourseSku : billItem.getBillItemCourseSku()) {
							if (billItemCourseSku.getStockMovement() != null) {
								com.bugsnag.android.n_2.z0(sqLiteDatabase, billItemCourseSku.getStockMovement());
							}
							if (billItemCourseSku.getOutgoingMovement() != null) {
								com.bugsnag.android.n_2.y0(sqLiteDatabase, billItemCourseSku.getOutgoingMovement());
							}
						}
					}
					if (billItem.getStockMovement() != null) {
						com.bugsnag.android.n_2.z0(sqLiteDatabase, billItem.getStockMovement());
					}
					if (billItem.getOutgoingMovement() != null) {
						com.bugsnag.android.n_2.y0(sqLiteDatabase, billItem.getOutgoingMovement());
					}
				}
			}

			// The local bill is deleted before the server copy is saved. The child records written
			// below get fresh random ids, so saving them without deleting first would leave the
			// old children alongside the new ones.
			if (originalBill != null) {
				final BillStore billStore = new BillSqliteDao(sqLiteDatabase);
				BillFilter billFilterDelete = new BillFilterImpl()
						.setId(new String[]{originalBill.getId()});
				try {
					billStore.delete(FilterConverter.toQueryFilter(billFilterDelete));
				} catch (DataAccessException e) {
					throw new ServiceException(e);
				}

			}
			// The bill row is saved before its children, which all reference idBill.
			storageManager.saveBill(billMessage, sqLiteDatabase);
			if (billMessage.getBillPromoList() != null) {
				for (BillPromo billPromo : billMessage.getBillPromoList()) {
					storageManager.saveBillPromo(billPromo, sqLiteDatabase);
				}
			}
			if (billMessage.getDocumentConnections() != null) {
				for (DocumentConnection connection : billMessage.getDocumentConnections()) {
					storageManager.saveDocumentConnection(connection, sqLiteDatabase);
				}
			}
			if (billMessage.getCreditNote() != null) {
				CreditNote savedCreditNote = billMessage.getCreditNote();
				// The lookup and the write happen under the storageManager lock, so the existence
				// check and the insert or update are not interleaved with another writer using the
				// same lock.
				synchronized (storageManager) {
					CreditNoteDao creditNoteDao = new CreditNoteDao(sqLiteDatabase);
					DaoWriter creditNoteWriter = new DaoWriter(creditNoteDao, 23);
					CreditNoteReadDao creditNoteReadDao = new CreditNoteReadDao(sqLiteDatabase);
					CreditNoteLookup creditNoteLookup = new CreditNoteLookup(creditNoteReadDao);
					CreditNoteFilter creditNoteFilter = new CreditNoteFilterImpl().setId(new String[]{savedCreditNote.getId()});
					// Update the credit note when it is already stored, insert it otherwise
					if (creditNoteLookup.find(null, creditNoteFilter).getTotalCount().intValue() == 1) {
						creditNoteWriter.update(creditNoteFilter, savedCreditNote);
					} else {
						creditNoteWriter.insert(savedCreditNote);
					}
				}
			}
			// The read and movedToTable flags come from the local order when it has them, and
			// otherwise default to false. The server copy never overrides them once they are set
			// locally.
			if (billMessage.getDocumentOrder() != null) {
				if((originalBill!=null) && (originalBill.getDocumentOrder()!=null) && (originalBill.getDocumentOrder().getRead()!=null)) {
					billMessage.getDocumentOrder().setRead(originalBill.getDocumentOrder().getRead());
				} else {
					billMessage.getDocumentOrder().setRead(false);
				}
				if((originalBill!=null) && (originalBill.getDocumentOrder()!=null) && (originalBill.getDocumentOrder().getMovedToTable()!=null)) {
					billMessage.getDocumentOrder().setMovedToTable(originalBill.getDocumentOrder().getMovedToTable());
				} else {
					billMessage.getDocumentOrder().setMovedToTable(false);
				}
				DocumentOrderManager.INSTANCE.saveOrder(billMessage.getDocumentOrder(), sqLiteDatabase);
			}

			if (billMessage.getQuotation() != null) {
				storageManager.saveQuotation(billMessage.getQuotation(), sqLiteDatabase);
			}

			if(billMessage.getDdt()!=null) {
				storageManager.saveDdt(billMessage.getDdt(), sqLiteDatabase);
			}

			if (billMessage.getReceipt() != null) {
				Receipt savedReceipt = billMessage.getReceipt();
				storageManager.saveReceipt(savedReceipt, sqLiteDatabase);
				if (savedReceipt.getDeferredInvoices() != null) {
					for (DeferredBillInvoice deferredBillInvoice : savedReceipt.getDeferredInvoices()) {
						storageManager.saveDeferredBillInvoice(deferredBillInvoice, sqLiteDatabase);
					}
				}
			}
			if (billMessage.getInvoice() != null) {
				Invoice savedInvoice = billMessage.getInvoice();
				storageManager.saveInvoice(billMessage.getInvoice(), sqLiteDatabase);
				if (savedInvoice.getDeferredBills() != null) {
					for (DeferredInvoiceBill deferredInvoiceBill : savedInvoice.getDeferredBills()) {
						storageManager.saveDeferredInvoiceBill(deferredInvoiceBill, sqLiteDatabase);
					}
				}
			}
			if (billMessage.getPayments() != null) {
				for (Payment payment : billMessage.getPayments()) {
					storageManager.savePayment(payment, sqLiteDatabase);
				}
			}
			// Items are saved only when the list is non-empty. Each item's promos, course skus,
			// option values and movements are saved right after the item.
			if (billMessage.getItems() != null && !billMessage.getItems().isEmpty()) {
				for (BillItem billItem : billMessage.getItems()) {
					storageManager.saveBillItem(billItem, sqLiteDatabase);
					if (billItem.getBillItemPromo() != null) {
						for (BillItemPromo billItemPromo : billItem.getBillItemPromo()) {
							storageManager.saveBillItemPromo(billItemPromo, sqLiteDatabase);
						}
					}
					if (billItem.getBillItemCourseSku() != null) {
						for (BillItemCourseSku billItemCourseSku : billItem.getBillItemCourseSku()) {
							storageManager.saveBillItemCourseSku(billItemCourseSku, sqLiteDatabase);
							// Movements are stored with clock 0 and zero pending deltas, so the
							// saved quantities are not counted again as local changes.
							if (billItemCourseSku.getStockMovement() != null) {
								billItemCourseSku.getStockMovement().setClock(0L);
								billItemCourseSku.getStockMovement().setQuantityDelta(BigDecimal.ZERO);
								billItemCourseSku.getStockMovement().setQuantityDeltaSyncPending(BigDecimal.ZERO);
								storageManager.saveStockMovement(sqLiteDatabase, billItemCourseSku.getStockMovement());
							}
							if (billItemCourseSku.getOutgoingMovement() != null) {
								billItemCourseSku.getOutgoingMovement().setClock(0L);
								billItemCourseSku.getOutgoingMovement().setQuantityDelta(BigDecimal.ZERO);
								billItemCourseSku.getOutgoingMovement().setQuantityDeltaSyncPending(BigDecimal.ZERO);
								storageManager.saveOutgoingMovement(sqLiteDatabase, billItemCourseSku.getOutgoingMovement());
							}
							if (billItemCourseSku.getBillItemCourseSkuOptionValue() != null) {
								for (BillItemCourseSkuOptionValue billItemCourseSkuOptionValue : billItemCourseSku.getBillItemCourseSkuOptionValue()) {
									storageManager.saveBillItemCourseSkuOptionValue(billItemCourseSkuOptionValue, sqLiteDatabase);
								}
							}
						}
					}
					if (billItem.getBillItemOptionValue() != null) {
						for (BillItemOptionValue billItemOptionValue : billItem.getBillItemOptionValue()) {
							storageManager.saveBillItemOptionValue(billItemOptionValue, sqLiteDatabase);
						}
					}
					if (billItem.getStockMovement() != null) {
						billItem.getStockMovement().setClock(0L);
						billItem.getStockMovement().setQuantityDelta(BigDecimal.ZERO);
						billItem.getStockMovement().setQuantityDeltaSyncPending(BigDecimal.ZERO);
						storageManager.saveStockMovement(sqLiteDatabase, billItem.getStockMovement());
					}
					if (billItem.getOutgoingMovement() != null) {
						billItem.getOutgoingMovement().setClock(0L);
						billItem.getOutgoingMovement().setQuantityDelta(BigDecimal.ZERO);
						billItem.getOutgoingMovement().setQuantityDeltaSyncPending(BigDecimal.ZERO);
						storageManager.saveOutgoingMovement(sqLiteDatabase, billItem.getOutgoingMovement());
					}
				}
			}
		}
		Iterator<String> invoiceIdIterator = invoiceIdList.iterator();
		while(invoiceIdIterator.hasNext()) {
			String idBillInvoice = invoiceIdIterator.next();
			// The first id starts from an empty string with no comma, and later ids add a leading
			// comma. For ids a and o'x this gives 'a','o''x'. Single quotes are doubled because
			// the list is pasted straight into the SQL text below.
			originalInvoiceIds = originalInvoiceIds == null ? "" : originalInvoiceIds.concat(",");
			originalInvoiceIds = originalInvoiceIds.concat("'" + String.valueOf(idBillInvoice).replace("'", "''") + "'");
		}


		// This runs only when at least one deferred invoice id was collected, so the IN list is
		// never empty. It runs after every bill has been saved, so bill.live is read from the rows
		// just written.
		if (originalInvoiceIds != null) {
			// Copy the live flag of each listed bill into the deferred invoices that refer to it
			String updateLivesSql = "UPDATE deferred_bill_invoice SET invoiceLive =  (SELECT bill.live    FROM deferred_bill_invoice AS a   JOIN bill ON bill.id = a.idBillInvoice   WHERE deferred_bill_invoice.id = a.id) WHERE deferred_bill_invoice.idBillInvoice IN (" +
					originalInvoiceIds +
					" ) ";
			try {
				sqLiteDatabase.execSQL(updateLivesSql);
			} catch (Throwable e) {
				throw new ServiceException(e);
			}
		}
	}

}
