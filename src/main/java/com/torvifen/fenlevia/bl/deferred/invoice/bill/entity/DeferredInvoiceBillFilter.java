/*
 * Declares read-only id array criteria on the link, the bill and the invoice.
 */
package com.torvifen.fenlevia.bl.deferred.invoice.bill.entity;

/**
 * Filter on deferred invoice bills.
 */
public interface DeferredInvoiceBillFilter {
	String[] getId();
	String[] getIdBill();
	String[] getIdInvoice();
}
