/*
 * Getters for a promo line: three String ids and a BigDecimal variation. It is Parcelable but not
 * synchronized.
 */
package com.torvifen.fenlevia.dal.bill.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * DAOBillItemPromo as the rest of the program sees it; DAOBillItemPromoImpl holds the data.
 */
public interface DAOBillItemPromo extends Parcelable {
	String getId();
	String getIdBillItem();
	String getIdPromo();
	BigDecimal getVariation();
}
