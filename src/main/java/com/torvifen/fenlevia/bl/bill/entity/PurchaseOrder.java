/*
 * Parcelable contract for the order part of a purchase document, tied to it by idPurchaseDocument.
 * It holds the number and numbering, the supplier number, the workflow state and status, and
 * shipping data such as packages, weight, transport reason and note, Transporter, appearance,
 * destination address and carrier identity. Setters return the order for chaining.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.enumeration.OrderInternalWorkflowStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.OrderStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.Transporter;

import java.math.BigDecimal;

/**
 * Purchase order as the rest of the program sees it; PurchaseOrderImpl holds the data.
 */
public interface PurchaseOrder extends Parcelable {
	String getId();
	/**
	 * The parameter is named purchaseOrderId but sets the same id that getId returns.
	 */
	PurchaseOrder setId(String purchaseOrderId);
	String getIdPurchaseDocument();
	PurchaseOrder setIdPurchaseDocument(String idPurchaseDocument);
	Long getNumber();
	PurchaseOrder setNumber(Long number);
	String getSupplierNumber();
	PurchaseOrder setSupplierNumber(String supplierNumber);
	/**
	 * The internal workflow state and the status can only be read through this interface; no
	 * setters are declared for them.
	 */
	OrderInternalWorkflowStatus getInternalWorkflowStatus();
	OrderStatus getStatus();
	String getIdDocumentNumbering();
	PurchaseOrder setIdDocumentNumbering(String idDocumentNumbering);
	Integer getPackages();
	PurchaseOrder setPackages(Integer packages);
	/**
	 * BigDecimal keeps the weight exact; packages is a boxed Integer that may be null.
	 */
	BigDecimal getWeight();
	PurchaseOrder setWeight(BigDecimal weight);
	String getTransportReason();
	PurchaseOrder setTransportReason(String transportReason);
	String getTransportNote();
	PurchaseOrder setTransportNote(String transportNote);
	Transporter getTransporter();
	PurchaseOrder setTransporter(Transporter transporter);
	String getAppearance();
	PurchaseOrder setAppearance(String appearance);
	String getDestinationStreet();
	PurchaseOrder setDestinationStreet(String destinationStreet);
	String getDestinationCountry();
	PurchaseOrder setDestinationCountry(String destinationCountry);
	String getDestinationCity();
	PurchaseOrder setDestinationCity(String destinationCity);
	String getDestinationZipcode();
	PurchaseOrder setDestinationZipcode(String destinationZipcode);
	String getDestinationDistrict();
	PurchaseOrder setDestinationDistrict(String destinationDistrict);
	String getCarrierName();
	PurchaseOrder setCarrierName(String carrierName);
	String getCarrierFirstname();
	PurchaseOrder setCarrierFirstname(String carrierFirstname);
	String getCarrierLastname();
	PurchaseOrder setCarrierLastname(String carrierLastname);
	String getCarrierVatNumber();
	PurchaseOrder setCarrierVatNumber(String carrierVatNumber);
	String getCarrierCountry();
	PurchaseOrder setCarrierCountry(String carrierCountry);
}
