/*
 * Read-only criteria: arrays of purchase transport document ids and of purchase document ids.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

/**
 * Purchaseddt filter as the rest of the program sees it; PurchaseDDTFilterImpl holds the data.
 */
public interface PurchaseDDTFilter extends Parcelable {
	String[] getId();
	String[] getIdPurchaseDocument();
}
