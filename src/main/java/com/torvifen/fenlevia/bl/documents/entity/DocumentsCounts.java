/*
 * Synced record of document counts for one year and month, with one Integer for each sale or
 * purchase document kind plus a sale documents delta. All getters come first and all setters
 * after. Each setter returns the record, so several counts can be set in one chained expression.
 */
package com.torvifen.fenlevia.bl.documents.entity;

import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Documents counts as the rest of the program sees it; DocumentsCountsImpl holds the data.
 */
public interface DocumentsCounts extends SynchronizedEntity {
	Integer getYear();
	Integer getMonth();
	Integer getSaleDeferredInvoices();
	Integer getSaleInvoices();
	Integer getSaleReceipts();
	Integer getSaleBills();
	Integer getSaleReceiptForDeferredInvoices();
	Integer getSaleCreditNotes();
	Integer getSaleOrders();
	Integer getSaleDdts();
	Integer getSaleQuotations();
	Integer getPurchaseInvoices();
	Integer getPurchaseOrders();
	Integer getPurchaseDdts();
	/**
	 * The delta is one more Integer beside the per-kind counts; nothing here derives it from them,
	 * so it is set like any other field.
	 */
	Integer getSaleDocumentsDelta();
	DocumentsCounts setYear(Integer year);
	DocumentsCounts setMonth(Integer month);
	DocumentsCounts setSaleDeferredInvoices(Integer saleDeferredInvoices);
	DocumentsCounts setSaleInvoices(Integer saleInvoices);
	DocumentsCounts setSaleReceipts(Integer saleReceipts);
	DocumentsCounts setSaleBills(Integer saleBills);
	DocumentsCounts setSaleReceiptForDeferredInvoices(Integer saleReceiptForDeferredInvoices);
	DocumentsCounts setSaleCreditNotes(Integer saleCreditNotes);
	DocumentsCounts setSaleOrders(Integer saleOrders);
	DocumentsCounts setSaleDdts(Integer saleDdts);
	DocumentsCounts setSaleQuotations(Integer saleQuotations);
	DocumentsCounts setPurchaseInvoices(Integer purchaseInvoices);
	DocumentsCounts setPurchaseOrders(Integer purchaseOrders);
	DocumentsCounts setPurchaseDdts(Integer purchaseDdts);
	DocumentsCounts setSaleDocumentsDelta(Integer saleDocumentsDelta);
}
