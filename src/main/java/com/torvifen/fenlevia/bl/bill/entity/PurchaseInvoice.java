/*
 * Parcelable contract for the invoice part of a purchase document, tied to it by
 * idPurchaseDocument. It holds the number and numbering, the supplier number, a due date and
 * datetime, the paid and shipping flags, and shipping data such as packages, weight, transport
 * reason and note, Transporter, appearance, destination and carrier. Getters come first in
 * alphabetical order, then setters that return the invoice for chaining.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.enumeration.Transporter;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Purchase invoice as the rest of the program sees it; PurchaseInvoiceImpl holds the data.
 */
public interface PurchaseInvoice extends Parcelable {
	String getAppearance();
	String getCarrierCountry();
	String getCarrierFirstname();
	String getCarrierLastname();
	String getCarrierName();
	String getCarrierVatNumber();
	String getDestinationCity();
	String getDestinationCountry();
	String getDestinationDistrict();
	String getDestinationStreet();
	String getDestinationZipcode();
	/**
	 * The due date and the due datetime are two separate Date fields.
	 */
	Date getDueDate();
	Date getDueDatetime();
	String getId();
	String getIdDocumentNumbering();
	String getIdPurchaseDocument();
	/**
	 * The number is a Long tied to idDocumentNumbering; supplierNumber is a String.
	 */
	Long getNumber();
	Integer getPackages();
	/**
	 * Boxed flags: payed and shipping may be null as well as true or false.
	 */
	Boolean getPayed();
	/**
	 * The shipping flag sits beside the shipping fields; nothing in this interface makes those
	 * fields depend on it.
	 */
	Boolean getShipping();
	String getSupplierNumber();
	String getTransportNote();
	String getTransportReason();
	Transporter getTransporter();
	/**
	 * BigDecimal keeps the weight exact.
	 */
	BigDecimal getWeight();
	PurchaseInvoice setAppearance(String appearance);
	PurchaseInvoice setCarrierCountry(String carrierCountry);
	PurchaseInvoice setCarrierFirstname(String carrierFirstname);
	PurchaseInvoice setCarrierLastname(String carrierLastname);
	PurchaseInvoice setCarrierName(String carrierName);
	PurchaseInvoice setCarrierVatNumber(String carrierVatNumber);
	PurchaseInvoice setDestinationCity(String destinationCity);
	PurchaseInvoice setDestinationCountry(String destinationCountry);
	PurchaseInvoice setDestinationDistrict(String destinationDistrict);
	PurchaseInvoice setDestinationStreet(String destinationStreet);
	PurchaseInvoice setDestinationZipcode(String destinationZipcode);
	PurchaseInvoice setDueDate(Date dueDate);
	PurchaseInvoice setDueDatetime(Date dueDatetime);
	PurchaseInvoice setId(String id);
	PurchaseInvoice setIdDocumentNumbering(String idDocumentNumbering);
	PurchaseInvoice setIdPurchaseDocument(String idPurchaseDocument);
	PurchaseInvoice setNumber(Long number);
	PurchaseInvoice setPackages(Integer packages);
	PurchaseInvoice setPayed(Boolean payed);
	PurchaseInvoice setShipping(Boolean shipping);
	PurchaseInvoice setSupplierNumber(String supplierNumber);
	PurchaseInvoice setTransportNote(String transportNote);
	PurchaseInvoice setTransportReason(String transportReason);
	PurchaseInvoice setTransporter(Transporter transporter);
	PurchaseInvoice setWeight(BigDecimal weight);
}
