/*
 * Parcelable record tying a promo to one bill, with String ids for the bill, promo, communication,
 * customer device and fidelity account, a fidelity system name, an Integer order, its list of
 * BillItemPromo entries and the AppCommunication object.
 */
package com.torvifen.fenlevia.bl.fidelity.entity;

import android.os.Parcelable;

import java.util.List;

/**
 * Bill promo as the rest of the program sees it; BillPromoImpl holds the data.
 */
public interface BillPromo extends Parcelable {
	String getId();
	BillPromo setId(String id);
	String getIdBill();
	BillPromo setIdBill(String idBill);
	String getIdPromo();
	BillPromo setIdPromo(String idPromo);
	/**
	 * idCommunication is a String, although AppCommunication ids are Long.
	 */
	String getIdCommunication();
	BillPromo setIdCommunication(String idCommunication);
	String getFidelitySystem();
	BillPromo setFidelitySystem(String fidelitySystem);
	String getIdCustomerDevice();
	BillPromo setIdCustomerDevice(String idCustomerDevice);
	String getIdFidelityAccount();
	BillPromo setIdFidelityAccount(String idFidelityAccount);
	/**
	 * Integer is an object type, so the order may be null.
	 */
	Integer getOrder();
	BillPromo setOrder(Integer order);
	List<BillItemPromo> getBillItemPromos();
	BillPromo setBillItemPromos(List<BillItemPromo> billItemPromos);
	AppCommunication getAppCommunication();
	BillPromo setAppCommunication(AppCommunication appCommunication);
}
