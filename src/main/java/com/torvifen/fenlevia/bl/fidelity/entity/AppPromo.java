/*
 * Parcelable app promotion for a fidelity account, with its AppPromoType, validity start and end
 * dates, a BigDecimal limit and quantity, a description and a receipt description, and a
 * PromoDetail such as BillDiscountPromoDetail or BillItemDiscountPromoDetail. It also carries the
 * AppCommunication entries that reference it and its AppPromoUsage records; setters return
 * AppPromo so they can be chained.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.enumeration.AppPromoType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * App promo as the rest of the program sees it; AppPromoImpl holds the data.
 */
public interface AppPromo extends Parcelable {
	Long getId();
	AppPromo setId(Long id);
	AppPromo setIdFidelityAccount(Long idFidelityAccount);
	AppPromo setLive(Boolean live);
	AppPromoType getPromoType();
	AppPromo setPromoType(AppPromoType promoType);
	BigDecimal getLimit();
	AppPromo setLimit(BigDecimal limit);
	Date getValidityStartDate();
	AppPromo setValidityStartDate(Date validityStartDate);
	Date getValidityEndDate();
	AppPromo setValidityEndDate(Date validityEndDate);
	AppPromo setDescription(String description);
	String getDescriptionReceipt();
	AppPromo setDescriptionReceipt(String descriptionReceipt);
	PromoDetail getDetails();
	AppPromo setDetails(PromoDetail details);
	AppPromo setLastUpdate(Date lastUpdate);
	AppPromo setAppCommunications(List<AppCommunication> appCommunications);
	/**
	 * Each AppPromoUsage names a device, a date and a quantity.
	 */
	List<AppPromoUsage> getUsages();
	AppPromo setUsages(List<AppPromoUsage> usages);
	BigDecimal getQuantity();
	AppPromo setQuantity(BigDecimal quantity);
}
