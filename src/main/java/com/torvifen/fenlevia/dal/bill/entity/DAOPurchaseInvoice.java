/*
 * Getters for the invoice part of a purchase document, reached through getIdPurchaseDocument.
 * Beside its numbers it adds a due date and datetime and the Boolean getPayed and getShipping
 * flags. These are followed by the transport, destination and carrier block shared with
 * DAOPurchaseDDT and DAOPurchaseOrderImpl. It is Parcelable only.
 */
package com.torvifen.fenlevia.dal.bill.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.dal.bill.entity.enumeration.DAOTransporter;

import java.math.BigDecimal;
import java.util.Date;

/**
 * DAOPurchaseInvoice as the rest of the program sees it; DAOPurchaseInvoiceImpl holds the data.
 */
public interface DAOPurchaseInvoice extends Parcelable {
	String getId();
	String getIdPurchaseDocument();
	Long getNumber();
	String getSupplierNumber();
	String getIdDocumentNumbering();
	Date getDueDate();
	Date getDueDatetime();
	Boolean getPayed();
	Boolean getShipping();
	Integer getPackages();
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
