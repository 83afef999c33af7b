/*
 * Declares a Parcelable link between a bill and the invoice it is gathered into, holding each both
 * as an id and as an object; setters return the link for chaining.
 */
package com.torvifen.fenlevia.bl.deferred.invoice.bill.entity;

import android.os.Parcelable;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.invoice.entity.Invoice;

/**
 * A bill collected into a deferred invoice.
 */
public interface DeferredInvoiceBill extends Parcelable {
	String getId();
	DeferredInvoiceBill setId(String id);
	String getIdBill();
	DeferredInvoiceBill setIdBill(String idBill);
	Bill getBill();
	DeferredInvoiceBill setBill(Bill bill);
	String getIdInvoice();
	DeferredInvoiceBill setIdInvoice(String idInvoice);
	Invoice getInvoice();
	DeferredInvoiceBill setInvoice(Invoice invoice);
}
