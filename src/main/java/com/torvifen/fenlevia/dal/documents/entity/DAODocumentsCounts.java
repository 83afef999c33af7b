/*
 * Read-only, Parcelable view of a monthly counts row keyed by year and month. It has one Integer
 * per sale or purchase document kind, plus getSaleDocumentsDelta. Every value is boxed, so a
 * missing count reads as null, not zero.
 */
package com.torvifen.fenlevia.dal.documents.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.sync.entity.DAOSynchronizedEntity;

/**
 * Row of the documents_counts table: documents issued in one month, by kind.
 */
public interface DAODocumentsCounts extends Parcelable, DAOSynchronizedEntity {
    String getId();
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
    Integer getSaleDocumentsDelta();
}
