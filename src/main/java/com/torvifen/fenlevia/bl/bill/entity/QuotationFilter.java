/*
 * A Parcelable quotation filter that exposes only an array of ids and has no setter.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

/**
 * Quotation filter as the rest of the program sees it; QuotationFilterImpl holds the data.
 */
public interface QuotationFilter extends Parcelable {
	String[] getId();
}
