/*
 * Holds a purchase transport document record made of 24 public fields: identifiers, numbering,
 * status and invoice flags, a package count, weight, transport details, a destination address and
 * carrier details. writeToParcel moves it across an Android Parcel by writing every field as one
 * value in declaration order. CREATOR reads the values back in that same order through the
 * setters. The annotated getters and setters give each field a JSON key equal to its field name.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.PurchaseDDT;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.DDTStatus;
import com.torvifen.fenlevia.bl.bill.entity.enumeration.Transporter;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

public class PurchaseDDTImpl implements PurchaseDDT {

	/**
	 * Android finds this field by the name CREATOR. It fills a default instance through its
	 * setters, one readValue per field, and ignores the setters' return values.
	 */
	public static final Parcelable.Creator<PurchaseDDT> CREATOR = new Parcelable.Creator<PurchaseDDT>() {
		@Override
		public PurchaseDDT createFromParcel(Parcel in) {

			PurchaseDDTImpl purchaseDDT = new PurchaseDDTImpl();

			// The order of these reads is the wire format and must match writeToParcel exactly,
			// since the values carry no field names. Swapping two String reads would silently
			// exchange their contents, while swapping reads of different types would fail the
			// cast.
			purchaseDDT.setId((String)in.readValue(String.class.getClassLoader()));
			purchaseDDT.setIdPurchaseDocument((String)in.readValue(String.class.getClassLoader()));
			// Number, packages, weight and the two Boolean flags are boxed types written with
			// writeValue. A null in any of them therefore survives the round trip as null rather
			// than becoming zero or false.
			purchaseDDT.setNumber((Long)in.readValue(Long.class.getClassLoader()));
			purchaseDDT.setSupplierNumber((String)in.readValue(String.class.getClassLoader()));
			purchaseDDT.setStatus((DDTStatus)in.readValue(DDTStatus.class.getClassLoader()));
			purchaseDDT.setNeedInvoice((Boolean)in.readValue(Boolean.class.getClassLoader()));
			purchaseDDT.setIdDocumentNumbering((String)in.readValue(String.class.getClassLoader()));
			purchaseDDT.setPackages((Integer)in.readValue(Integer.class.getClassLoader()));
			purchaseDDT.setCosts((Boolean)in.readValue(Boolean.class.getClassLoader()));
			purchaseDDT.setWeight((BigDecimal)in.readValue(BigDecimal.class.getClassLoader()));
			purchaseDDT.setTransportReason((String)in.readValue(String.class.getClassLoader()));
			purchaseDDT.setTransportNote((String)in.readValue(String.class.getClassLoader()));
			purchaseDDT.setTransporter((Transporter)in.readValue(Transporter.class.getClassLoader()));
			purchaseDDT.setAppearance((String)in.readValue(String.class.getClassLoader()));
			purchaseDDT.setDestinationStreet((String)in.readValue(String.class.getClassLoader()));
			purchaseDDT.setDestinationCountry((String)in.readValue(String.class.getClassLoader()));
			purchaseDDT.setDestinationCity((String)in.readValue(String.class.getClassLoader()));
			purchaseDDT.setDestinationZipcode((String)in.readValue(String.class.getClassLoader()));
			purchaseDDT.setDestinationDistrict((String)in.readValue(String.class.getClassLoader()));
			purchaseDDT.setCarrierName((String)in.readValue(String.class.getClassLoader()));
			purchaseDDT.setCarrierFirstname((String)in.readValue(String.class.getClassLoader()));
			purchaseDDT.setCarrierLastname((String)in.readValue(String.class.getClassLoader()));
			purchaseDDT.setCarrierVatNumber((String)in.readValue(String.class.getClassLoader()));
			purchaseDDT.setCarrierCountry((String)in.readValue(String.class.getClassLoader()));
			
			return purchaseDDT;
		}
		
		@Override
		public PurchaseDDT[] newArray(int size) {
			return new PurchaseDDT[size];
		}
	};

	/**
	 * The fields are public and mutable, and the setters below only assign them. Setting a field
	 * directly has the same effect as calling its setter.
	 */
	public String 			id;
	public String			idPurchaseDocument;
	public Long 			number;
	public String 			supplierNumber;
	public DDTStatus 		status;
	public Boolean 		needInvoice;
	public String 			idDocumentNumbering;
	public Integer 		packages;
	public Boolean 		costs;
	public BigDecimal 		weight;
	public String 			transportReason;
	public String 			transportNote;
	public Transporter 	transporter;
	public String 			appearance;
	public String 			destinationStreet;
	public String 			destinationCountry;
	public String 			destinationCity;
	public String 			destinationZipcode;
	public String 			destinationDistrict;
	public String 			carrierName;
	public String 			carrierFirstname;
	public String 			carrierLastname;
	public String 			carrierVatNumber;
	public String 			carrierCountry;

	/**
	 * Leaves every field null. CREATOR relies on this and then fills each field from the Parcel.
	 */
	public PurchaseDDTImpl() {
		super();
	}

	/**
	 * Returns 0 because the Parcel holds no file descriptors.
	 */
	@Override
	public final int describeContents() {
		return 0;
	}

	/**
	 * Writes the 24 fields in declaration order with no count or marker before them, so a reader
	 * must consume exactly 24 values in this order.
	 */
	@Override
	public final void writeToParcel(Parcel dest, int flags) { 
		dest.writeValue(this.id);
		dest.writeValue(this.idPurchaseDocument);
		dest.writeValue(this.number);
		dest.writeValue(this.supplierNumber);
		dest.writeValue(this.status);
		dest.writeValue(this.needInvoice);
		dest.writeValue(this.idDocumentNumbering);
		dest.writeValue(this.packages);
		dest.writeValue(this.costs);
		dest.writeValue(this.weight);
		dest.writeValue(this.transportReason);
		dest.writeValue(this.transportNote);
		dest.writeValue(this.transporter);
		dest.writeValue(this.appearance);
		dest.writeValue(this.destinationStreet);
		dest.writeValue(this.destinationCountry);
		dest.writeValue(this.destinationCity);
		dest.writeValue(this.destinationZipcode);
		dest.writeValue(this.destinationDistrict);
		dest.writeValue(this.carrierName);
		dest.writeValue(this.carrierFirstname);
		dest.writeValue(this.carrierLastname);
		dest.writeValue(this.carrierVatNumber);
		dest.writeValue(this.carrierCountry);
	}

	/**
	 * Each getter returns its field as stored, with no default or conversion. The JSONElement name
	 * equals the field name, and the type equals the field's declared class.
	 */
	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return this.id;
	}

	@JSONElement(name = "idPurchaseDocument", type = String.class)
	@Override
	public String getIdPurchaseDocument() {
		return this.idPurchaseDocument;
	}

	@Override
	@JSONElement(name = "number", type = Long.class)
	public Long getNumber() {
		return this.number;
	}

	@Override
	@JSONElement(name = "supplierNumber", type = String.class)
	public String getSupplierNumber() {
		return this.supplierNumber;
	}

	/**
	 * Status and transporter are enum-typed fields. Their JSON type names the enum class itself.
	 */
	@JSONElement(name = "status", type = DDTStatus.class)
	public DDTStatus getStatus() {
		return this.status;
	}

	@Override
	@JSONElement(name = "needInvoice", type = Boolean.class)
	public Boolean getNeedInvoice() {
		return this.needInvoice;
	}

	@Override
	@JSONElement(name = "idDocumentNumbering", type = String.class)
	public String getIdDocumentNumbering() {
		return this.idDocumentNumbering;
	}

	@Override
	@JSONElement(name = "packages", type = Integer.class)
	public Integer getPackages() {
		return this.packages;
	}

	@Override
	@JSONElement(name = "costs", type = Boolean.class)
	public Boolean getCosts() {
		return this.costs;
	}

	@Override
	@JSONElement(name = "weight", type = BigDecimal.class)
	public BigDecimal getWeight() {
		return this.weight;
	}

	@Override
	@JSONElement(name = "transportReason", type = String.class)
	public String getTransportReason() {
		return this.transportReason;
	}

	@Override
	@JSONElement(name = "transportNote", type = String.class)
	public String getTransportNote() {
		return this.transportNote;
	}

	@Override
	@JSONElement(name = "transporter", type = Transporter.class)
	public Transporter getTransporter() {
		return this.transporter;
	}

	@Override
	@JSONElement(name = "appearance", type = String.class)
	public String getAppearance() {
		return this.appearance;
	}

	/**
	 * The five destination fields together make up an address. Nothing here checks or combines
	 * them: each is mapped and parcelled on its own.
	 */
	@Override
	@JSONElement(name = "destinationStreet", type = String.class)
	public String getDestinationStreet() {
		return this.destinationStreet;
	}

	@Override
	@JSONElement(name = "destinationCountry", type = String.class)
	public String getDestinationCountry() {
		return this.destinationCountry;
	}

	@Override
	@JSONElement(name = "destinationCity", type = String.class)
	public String getDestinationCity() {
		return this.destinationCity;
	}

	@Override
	@JSONElement(name = "destinationZipcode", type = String.class)
	public String getDestinationZipcode() {
		return this.destinationZipcode;
	}

	@Override
	@JSONElement(name = "destinationDistrict", type = String.class)
	public String getDestinationDistrict() {
		return this.destinationDistrict;
	}

	/**
	 * The carrier is described both by a single name and by separate first and last names. The
	 * class keeps all of them independently and enforces no rule between them.
	 */
	@Override
	@JSONElement(name = "carrierName", type = String.class)
	public String getCarrierName() {
		return this.carrierName;
	}

	@Override
	@JSONElement(name = "carrierFirstname", type = String.class)
	public String getCarrierFirstname() {
		return this.carrierFirstname;
	}

	@Override
	@JSONElement(name = "carrierLastname", type = String.class)
	public String getCarrierLastname() {
		return this.carrierLastname;
	}

	@Override
	@JSONElement(name = "carrierVatNumber", type = String.class)
	public String getCarrierVatNumber() {
		return this.carrierVatNumber;
	}

	@Override
	@JSONElement(name = "carrierCountry", type = String.class)
	public String getCarrierCountry() {
		return this.carrierCountry;
	}

	/**
	 * Setters assign the value unchanged, accept null, and return this so several calls can be
	 * chained in one expression.
	 */
	@Override
	@JSONElement(name = "id", type = String.class)
	public PurchaseDDT setId(String id) {
		this.id = id;
		return this;
	}

	@JSONElement(name = "idPurchaseDocument", type = String.class)
	@Override
	public PurchaseDDT setIdPurchaseDocument(String idPurchaseDocument) {
		this.idPurchaseDocument = idPurchaseDocument;
		return this;
	}

	@Override
	@JSONElement(name = "number", type = Long.class)
	public PurchaseDDT setNumber(Long number) {
		this.number = number;
		return this;
	}

	@Override
	@JSONElement(name = "supplierNumber", type = String.class)
	public PurchaseDDT setSupplierNumber(String supplierNumber) {
		this.supplierNumber = supplierNumber;
		return this;
	}

	@JSONElement(name = "status", type = DDTStatus.class)
	public PurchaseDDT setStatus(DDTStatus status) {
		this.status = status;
		return this;
	}

	@Override
	@JSONElement(name = "needInvoice", type = Boolean.class)
	public PurchaseDDT setNeedInvoice(Boolean needInvoice) {
		this.needInvoice = needInvoice;
		return this;
	}

	@Override
	@JSONElement(name = "idDocumentNumbering", type = String.class)
	public PurchaseDDT setIdDocumentNumbering(String idDocumentNumbering) {
		this.idDocumentNumbering = idDocumentNumbering;
		return this;
	}

	/**
	 * Accepts any Integer, including null or a negative value, since no range is enforced here.
	 */
	@Override
	@JSONElement(name = "packages", type = Integer.class)
	public PurchaseDDT setPackages(Integer packages) {
		this.packages = packages;
		return this;
	}

	@Override
	@JSONElement(name = "costs", type = Boolean.class)
	public PurchaseDDT setCosts(Boolean costs) {
		this.costs = costs;
		return this;
	}

	/**
	 * Stores the given BigDecimal without applying any scale or rounding.
	 */
	@Override
	@JSONElement(name = "weight", type = BigDecimal.class)
	public PurchaseDDT setWeight(BigDecimal weight) {
		this.weight = weight;
		return this;
	}

	@Override
	@JSONElement(name = "transportReason", type = String.class)
	public PurchaseDDT setTransportReason(String transportReason) {
		this.transportReason = transportReason;
		return this;
	}

	@Override
	@JSONElement(name = "transportNote", type = String.class)
	public PurchaseDDT setTransportNote(String transportNote) {
		this.transportNote = transportNote;
		return this;
	}

	@Override
	@JSONElement(name = "transporter", type = Transporter.class)
	public PurchaseDDT setTransporter(Transporter transporter) {
		this.transporter = transporter;
		return this;
	}

	@Override
	@JSONElement(name = "appearance", type = String.class)
	public PurchaseDDT setAppearance(String appearance) {
		this.appearance = appearance;
		return this;
	}

	@Override
	@JSONElement(name = "destinationStreet", type = String.class)
	public PurchaseDDT setDestinationStreet(String destinationStreet) {
		this.destinationStreet = destinationStreet;
		return this;
	}

	@Override
	@JSONElement(name = "destinationCountry", type = String.class)
	public PurchaseDDT setDestinationCountry(String destinationCountry) {
		this.destinationCountry = destinationCountry;
		return this;
	}

	@Override
	@JSONElement(name = "destinationCity", type = String.class)
	public PurchaseDDT setDestinationCity(String destinationCity) {
		this.destinationCity = destinationCity;
		return this;
	}

	@Override
	@JSONElement(name = "destinationZipcode", type = String.class)
	public PurchaseDDT setDestinationZipcode(String destinationZipcode) {
		this.destinationZipcode = destinationZipcode;
		return this;
	}

	@Override
	@JSONElement(name = "destinationDistrict", type = String.class)
	public PurchaseDDT setDestinationDistrict(String destinationDistrict) {
		this.destinationDistrict = destinationDistrict;
		return this;
	}

	@Override
	@JSONElement(name = "carrierName", type = String.class)
	public PurchaseDDT setCarrierName(String carrierName) {
		this.carrierName = carrierName;
		return this;
	}

	@Override
	@JSONElement(name = "carrierFirstname", type = String.class)
	public PurchaseDDT setCarrierFirstname(String carrierFirstname) {
		this.carrierFirstname = carrierFirstname;
		return this;
	}

	@Override
	@JSONElement(name = "carrierLastname", type = String.class)
	public PurchaseDDT setCarrierLastname(String carrierLastname) {
		this.carrierLastname = carrierLastname;
		return this;
	}

	@Override
	@JSONElement(name = "carrierVatNumber", type = String.class)
	public PurchaseDDT setCarrierVatNumber(String carrierVatNumber) {
		this.carrierVatNumber = carrierVatNumber;
		return this;
	}

	@Override
	@JSONElement(name = "carrierCountry", type = String.class)
	public PurchaseDDT setCarrierCountry(String carrierCountry) {
		this.carrierCountry = carrierCountry;
		return this;
	}

}
