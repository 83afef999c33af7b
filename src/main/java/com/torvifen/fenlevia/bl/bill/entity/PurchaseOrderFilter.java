/*
 * Read-only criteria: arrays of purchase order ids and purchase document ids to match.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

/**
 * Purchase order filter as the rest of the program sees it; PurchaseOrderFilterImpl holds the data.
 */
public interface PurchaseOrderFilter extends Parcelable {
	String[] getId();
	String[] getIdPurchaseDocument();
}
