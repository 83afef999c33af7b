/*
 * Parcelable filter criteria: arrays of invoice ids and bill ids, plus an optional deferred flag.
 */
package com.torvifen.fenlevia.bl.invoice.entity;

import android.os.Parcelable;

public interface InvoiceFilter extends Parcelable {
    String IDBILL = "idBill";
    String DEFERRED = "deferred";
    String ID = "id";

    String[] getId();

    String[] getIdBill();

    Boolean getDeferred();
}
