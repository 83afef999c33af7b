/*
 * Getters for a stored DDT tied to getIdBill: a Long number next to getIdDocumentNumbering,
 * transport data, and separate carrier and destination fields. It is Parcelable only, with no
 * synchronization state, and every value can be null.
 */
package com.torvifen.fenlevia.dal.bill.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * DAODDT as the rest of the program sees it; DAODDTImpl holds the data.
 */
public interface DAODDT extends Parcelable {
	String getId();
	String getIdBill();
	String getIdDocumentNumbering();
	Long getNumber();
	Boolean getNeedInvoice();
	Boolean getPrices();
	Integer getPackages();
	BigDecimal getWeight();
	String getTransportReason();
	String getAppearance();
	String getCarrierName();
	String getCarrierFirstname();
	String getCarrierLastname();
	String getCarrierCountry();
	String getCarrierVatNumber();
	String getDestinationStreet();
	String getDestinationCity();
	String getDestinationCountry();
	String getDestinationDistrict();
	String getDestinationZipcode();
	String getTransportNote();
}
