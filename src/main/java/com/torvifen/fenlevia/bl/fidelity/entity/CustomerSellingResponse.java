/*
 * Parcelable response pairing a CustomerSelling list of bills with a CustomerSellingValue of month
 * and year figures.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Customer selling response as the rest of the program sees it; CustomerSellingResponseImpl holds the data.
 */
public interface CustomerSellingResponse extends Parcelable {
	CustomerSellingResponse setSelling(CustomerSelling selling);
	CustomerSellingResponse setSellingValue(CustomerSellingValue sellingValue);
}
