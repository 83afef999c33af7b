/*
 * Parcelable contract for one transport document, tied to a bill by idBill. It holds the
 * document's number and numbering, a prices flag, the package count and weight, the carrier's
 * identity and the destination address. Each setter returns the DDT so calls chain.
 */
package com.torvifen.fenlevia.bl.bill.entity;

import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Transport document (DDT) of a bill: its number, the goods' packages and weight, the carrier and
 * the destination.
 */
public interface DDT extends Parcelable {
	String getId();
	DDT setId(String id);
	String getIdBill();
	DDT setIdBill(String idBill);
	Boolean getNeedInvoice();
	DDT setNeedInvoice(Boolean needInvoice);
	/**
	 * A Long number; idDocumentNumbering below names the numbering it belongs to.
	 */
	Long getNumber();
	DDT setNumber(Long number);
	String getIdDocumentNumbering();
	DDT setIdDocumentNumbering(String idDocumentNumbering);
	Boolean getPrices();
	DDT setPrices(Boolean prices);
	Integer getPackages();
	DDT setPackages(Integer packages);
	/**
	 * BigDecimal, so the weight keeps its exact decimal digits.
	 */
	BigDecimal getWeight();
	DDT setWeight(BigDecimal weight);
	String getTransportReason();
	DDT setTransportReason(String transportReason);
	String getAppearance();
	DDT setAppearance(String appearance);
	String getCarrierName();
	DDT setCarrierName(String carrierName);
	/**
	 * Carrier data comes as a name plus a separate first and last name, a VAT number and a
	 * country, all plain strings.
	 */
	String getCarrierFirstname();
	DDT setCarrierFirstname(String carrierFirstname);
	String getCarrierLastname();
	DDT setCarrierLastname(String carrierLastname);
	String getCarrierVatNumber();
	DDT setCarrierVatNumber(String carrierVatNumber);
	String getCarrierCountry();
	DDT setCarrierCountry(String carrierCountry);
	String getDestinationStreet();
	DDT setDestinationStreet(String destinationStreet);
	String getDestinationCity();
	DDT setDestinationCity(String destinationCity);
	String getDestinationZipcode();
	DDT setDestinationZipcode(String destinationZipcode);
	String getDestinationDistrict();
	DDT setDestinationDistrict(String destinationDistrict);
	String getDestinationCountry();
	DDT setDestinationCountry(String destinationCountry);
	String getTransportNote();
	DDT setTransportNote(String transportNote);
}
