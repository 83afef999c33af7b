package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

/**
 * Purchase invoice filter as the rest of the program sees it; PurchaseInvoiceFilterImpl holds the data.
 */
public interface PurchaseInvoiceFilter extends Parcelable {
	String[] getId();
	String[] getIdPurchaseDocument();
}
