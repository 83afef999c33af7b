/*
 * Declares read-only criteria by id, invoice bill and receipt, plus an invoiceLive flag.
 */
package com.torvifen.fenlevia.bl.deferred.invoice.bill.entity;

/**
 * Filter on deferred bill invoices.
 */
public interface DeferredBillInvoiceFilter {
	String[] getId();
	Boolean getInvoiceLive();
	String[] getIdBillInvoice();
	String[] getIdReceipt();
}
