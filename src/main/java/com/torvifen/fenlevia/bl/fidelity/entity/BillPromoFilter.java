/*
 * Parcelable filter for BillPromo records, with String arrays for ids, bill, customer device,
 * customer, fidelity system, promo, communication and fidelity account. Each field has a getter
 * and a setter returning the filter for chaining.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

/**
 * Bill promo filter as the rest of the program sees it; BillPromoFilterImpl holds the data.
 */
public interface BillPromoFilter extends Parcelable {
	BillPromoFilter setId(String[] id);
	String[] getId();
	BillPromoFilter setIdBill(String[] idBill);
	String[] getIdBill();
	BillPromoFilter setIdCustomerDevice(String[] idCustomerDevice);
	String[] getIdCustomerDevice();
	BillPromoFilter setIdCustomer(String[] idCustomer);
	String[] getIdCustomer();
	BillPromoFilter setFidelitySystem(String[] fidelitySystem);
	String[] getFidelitySystem();
	BillPromoFilter setIdPromo(String[] idPromo);
	String[] getIdPromo();
	BillPromoFilter setIdCommunication(String[] idCommunication);
	String[] getIdCommunication();
	BillPromoFilter setIdFidelityAccount(String[] idFidelityAccount);
	String[] getIdFidelityAccount();
	/**
	 * Order is a single value, not an array like the other fields.
	 */
	BillPromoFilter setOrder(Integer order);
	Integer getOrder();
}
