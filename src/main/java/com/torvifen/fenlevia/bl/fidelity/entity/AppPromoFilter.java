/*
 * Parcelable filter for AppPromo lookups: arrays of promo ids, account ids, sales point ids and
 * promo type names, plus from and to bounds on both validity dates.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.util.Date;

/**
 * App promo filter as the rest of the program sees it; AppPromoFilterImpl holds the data.
 */
public interface AppPromoFilter extends Parcelable {
	AppPromoFilter setId(Long[] id);
	AppPromoFilter setIdFidelityAccount(Long[] idFidelityAccount);
	AppPromoFilter setIdFidelitySalesPoint(Long[] idFidelitySalesPoint);
	/**
	 * Promo types are given as strings here, while AppPromo itself holds an AppPromoType.
	 */
	AppPromoFilter setPromoType(String[] promoType);
	AppPromoFilter setValidityStartDateFrom(Date validityStartDateFrom);
	AppPromoFilter setValidityStartDateTo(Date validityStartDateTo);
	AppPromoFilter setValidityEndDateFrom(Date validityEndDateFrom);
	AppPromoFilter setValidityEndDateTo(Date validityEndDateTo);
	AppPromoFilter setValidityEndDateIsNull(Boolean validityEndDateIsNull);
}
