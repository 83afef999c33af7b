/*
 * Declares a Parcelable link from a receipt to an invoice bill, holding each both by id and as an
 * object, plus an invoiceLive flag; setters return the link for chaining. The id and object forms
 * are separate properties, so both must be set to keep them consistent.
 */
package com.torvifen.fenlevia.bl.deferred.invoice.bill.entity;

import android.os.Parcelable;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.receipt.entity.Receipt;

/**
 * A receipt issued for a deferred invoice: links the receipt to the invoice bill it settles.
 */
public interface DeferredBillInvoice extends Parcelable {
	String getId();
	DeferredBillInvoice setId(String id);
	Boolean getInvoiceLive();
	DeferredBillInvoice setInvoiceLive(Boolean invoiceLive);
	String getIdBillInvoice();
	DeferredBillInvoice setIdBillInvoice(String idBillInvoice);
	Bill getBillInvoice();
	DeferredBillInvoice setBillInvoice(Bill billInvoice);
	String getIdReceipt();
	DeferredBillInvoice setIdReceipt(String idReceipt);
	Receipt getReceipt();
	DeferredBillInvoice setReceipt(Receipt receipt);
}
