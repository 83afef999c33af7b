/*
 * Getters for the DDT part of a purchase document, reached through getIdPurchaseDocument. A Long
 * getNumber sits next to a String getSupplierNumber. The transport, destination and carrier block
 * appears in the same order as in DAOPurchaseInvoice and DAOPurchaseOrderImpl. It is Parcelable
 * only.
 */
package com.torvifen.fenlevia.dal.bill.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOTransporter;

import java.math.BigDecimal;

/**
 * DAOPurchaseDDT as the rest of the program sees it; DAOPurchaseDDTImpl holds the data.
 */
public interface DAOPurchaseDDT extends Parcelable {
	String getId();
	String getIdPurchaseDocument();
	Long getNumber();
	String getSupplierNumber();
	Boolean getNeedInvoice();
	String getIdDocumentNumbering();
	Integer getPackages();
	Boolean getCosts();
	BigDecimal getWeight();
	String getTransportReason();
	String getTransportNote();
	DAOTransporter getTransporter();
	String getAppearance();
	String getDestinationStreet();
	String getDestinationCountry();
	String getDestinationCity();
	String getDestinationZipcode();
	String getDestinationDistrict();
	String getCarrierName();
	String getCarrierFirstname();
	String getCarrierLastname();
	String getCarrierVatNumber();
	String getCarrierCountry();
}
