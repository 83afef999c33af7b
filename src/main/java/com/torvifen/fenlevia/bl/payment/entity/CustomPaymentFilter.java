/*
 * Query criteria for custom payments, Parcelable so they can be passed between components. Setters
 * return CustomPaymentFilterImpl rather than the interface, so chained calls continue on the
 * implementation type.
 */
package com.torvifen.fenlevia.bl.payment.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.entity.impl.CustomPaymentFilterImpl;

/**
 * Custom payment filter as the rest of the program sees it; CustomPaymentFilterImpl holds the data.
 */
public interface CustomPaymentFilter extends Parcelable {
	/**
	 * The id, external id and payment system criteria take arrays that can hold several values
	 * each. Description, the flags and clock take a single value.
	 */
	CustomPaymentFilterImpl setPaymentSystem(String[] paymentSystems);
	CustomPaymentFilterImpl setDescription(String description);
	CustomPaymentFilterImpl setExternalId(String[] externalIds);
	CustomPaymentFilterImpl setId(String[] ids);
	CustomPaymentFilterImpl setLive(Boolean live);
	CustomPaymentFilterImpl setPaymentGateway(Boolean paymentGateway);
	CustomPaymentFilterImpl setLocal(Boolean local);
	CustomPaymentFilterImpl setClock(Long clock);
	Long getClock();
	String getDescription();
	String[] getExternalId();
	String[] getId();
	Boolean getLive();
	Boolean getLocal();
	Boolean getPaymentGateway();
	String[] getPaymentSystem();
}
