/*
 * Read-only, Parcelable, synchronized view of a deferred bill invoice row. It exposes the bill
 * invoice and receipt ids and a boxed invoiceLive flag.
 */
package com.torvifen.fenlevia.dal.deferred.invoice.bill.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row of the deferred_bill_invoice table: a receipt issued for a deferred invoice.
 */
public interface DAODeferredBillInvoice extends Parcelable, DAOSynchronizedEntity {
    String getId();
    Boolean getInvoiceLive();
    String getIdBillInvoice();
    String getIdReceipt();
}
