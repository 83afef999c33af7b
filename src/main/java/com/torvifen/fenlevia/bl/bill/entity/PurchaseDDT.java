/*
 * Parcelable contract for the transport document of a purchase, tied to it by idPurchaseDocument.
 * It holds two numbers, a status, an invoice-needed flag, the package count, a costs flag, the
 * weight, a transport reason and note, a Transporter, the appearance, the destination address and
 * the carrier's identity. Getters are listed first, then setters that return the DDT for chaining.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.enumeration.DDTStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.Transporter;

import java.math.BigDecimal;

/**
 * Purchaseddt as the rest of the program sees it; PurchaseDDTImpl holds the data.
 */
public interface PurchaseDDT extends Parcelable {
	String getId();
	String getIdPurchaseDocument();
	/**
	 * Two numbers: a Long number with its numbering id, and supplierNumber as a String, so it can
	 * hold more than digits.
	 */
	Long getNumber();
	String getSupplierNumber();
	DDTStatus getStatus();
	Boolean getNeedInvoice();
	String getIdDocumentNumbering();
	Integer getPackages();
	Boolean getCosts();
	/**
	 * BigDecimal keeps the weight exact.
	 */
	BigDecimal getWeight();
	String getTransportReason();
	String getTransportNote();
	/**
	 * Transporter is an enum, while the carrier fields below are plain strings.
	 */
	Transporter getTransporter();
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
	PurchaseDDT setId(String id);
	PurchaseDDT setIdPurchaseDocument(String idPurchaseDocument);
	PurchaseDDT setNumber(Long number);
	PurchaseDDT setSupplierNumber(String supplierNumber);
	PurchaseDDT setStatus(DDTStatus status);
	PurchaseDDT setNeedInvoice(Boolean needInvoice);
	PurchaseDDT setIdDocumentNumbering(String idDocumentNumbering);
	PurchaseDDT setPackages(Integer packages);
	PurchaseDDT setCosts(Boolean costs);
	PurchaseDDT setWeight(BigDecimal weight);
	PurchaseDDT setTransportReason(String transportReason);
	PurchaseDDT setTransportNote(String transportNote);
	PurchaseDDT setTransporter(Transporter transporter);
	PurchaseDDT setAppearance(String appearance);
	PurchaseDDT setDestinationStreet(String destinationStreet);
	PurchaseDDT setDestinationCountry(String destinationCountry);
	PurchaseDDT setDestinationCity(String destinationCity);
	PurchaseDDT setDestinationZipcode(String destinationZipcode);
	PurchaseDDT setDestinationDistrict(String destinationDistrict);
	PurchaseDDT setCarrierName(String carrierName);
	PurchaseDDT setCarrierFirstname(String carrierFirstname);
	PurchaseDDT setCarrierLastname(String carrierLastname);
	PurchaseDDT setCarrierVatNumber(String carrierVatNumber);
	PurchaseDDT setCarrierCountry(String carrierCountry);
}
