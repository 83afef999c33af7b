/*
 * Declares a parcelable filter that selects receipts by arrays of ids and bill ids.
 */
package com.torvifen.fenlevia.bl.receipt.entity;

import android.os.Parcelable;

public interface ReceiptFilter extends Parcelable {

    String ID = "id";
    String IDBILL = "idBill";

    String[] getId();

    String[] getIdBill();
}
