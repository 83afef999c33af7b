/*
 * Read-only criteria: several transport document ids and a single purchase document id.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

/**
 * Ddt filter as the rest of the program sees it; DDTFilterImpl holds the data.
 */
public interface DDTFilter extends Parcelable {
	String[] getId();
	String getIdPurchaseDocument();
}
