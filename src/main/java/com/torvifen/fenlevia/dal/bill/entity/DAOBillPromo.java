/*
 * Getters for a bill-level promo. Unlike DAOBill, getFidelitySystem returns a String here, and
 * getOrder is a boxed Integer.
 */
package com.torvifen.fenlevia.dal.bill.entity;

import android.os.Parcelable;

/**
 * DAOBillPromo as the rest of the program sees it; DAOBillPromoImpl holds the data.
 */
public interface DAOBillPromo extends Parcelable {
	String getFidelitySystem();
	String getId();
	String getIdBill();
	String getIdCommunication();
	String getIdCustomerDevice();
	String getIdFidelityAccount();
	String getIdPromo();
	Integer getOrder();
}
