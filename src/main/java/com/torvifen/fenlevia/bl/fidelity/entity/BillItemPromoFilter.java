/*
 * Parcelable filter for BillItemPromo records by String arrays of ids, promo ids and bill item
 * ids, each with a getter and a chainable setter.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Bill item promo filter as the rest of the program sees it; BillItemPromoFilterImpl holds the data.
 */
public interface BillItemPromoFilter extends Parcelable {
	BillItemPromoFilter setIdPromo(String[] idPromo);
	String[] getIdPromo();
	BillItemPromoFilter setId(String[] id);
	String[] getId();
	BillItemPromoFilter setIdBillItem(String[] idBillItem);
	String[] getIdBillItem();
}
