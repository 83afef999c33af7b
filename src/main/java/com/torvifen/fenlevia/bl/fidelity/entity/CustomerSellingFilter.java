/*
 * Parcelable filter over customer sales: String arrays of ids, customer ids, bill ids and bill
 * types, plus a Boolean document flag.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Customer selling filter as the rest of the program sees it; CustomerSellingFilterImpl holds the data.
 */
public interface CustomerSellingFilter extends Parcelable {
	CustomerSellingFilter setId(String[] id);
	CustomerSellingFilter setIdCustomer(String[] idCustomer);
	CustomerSellingFilter setIdBill(String[] idBill);
	CustomerSellingFilter setBillType(String[] billType);
	CustomerSellingFilter setDocument(Boolean document);
}
