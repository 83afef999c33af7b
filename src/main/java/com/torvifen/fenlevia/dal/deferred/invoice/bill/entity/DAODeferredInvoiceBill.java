/*
 * Read-only, Parcelable, synchronized view of a row that links a bill, by idBill, to an invoice,
 * by idInvoice.
 */
package com.torvifen.fenlevia.dal.deferred.invoice.bill.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row of the deferred_invoice_bill table: a bill collected into a deferred invoice.
 */
public interface DAODeferredInvoiceBill extends Parcelable, DAOSynchronizedEntity {
    String getId();
    String getIdBill();
    String getIdInvoice();
}
