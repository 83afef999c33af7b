/*
 * Plain data holder for a transport document tied to a bill by idBill, moved either through an
 * Android Parcel or through JSON mapping. The Parcel constructor reads twenty-one fields in
 * exactly the order writeToParcel writes them. Adding, removing or reordering a field means
 * changing both methods in step; otherwise every later field is read into the wrong slot. Each
 * getter and setter pair names the same JSON key and type, and every setter returns the DDT
 * itself, so calls chain.
 */
package com.torvifen.fenlevia.bl.bill.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.bill.entity.DDT;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Transport document (DDT) of a bill: its number, the goods' packages and weight, the carrier and
 * the destination.
 */
public class DDTImpl implements DDT {
	/**
	 * Android uses this to rebuild a DDT from a Parcel. newArray returns an array typed to the
	 * interface, so parcelled arrays hold DDT rather than DDTImpl.
	 */
	public static final Parcelable.Creator<DDT> CREATOR = new Parcelable.Creator<DDT>() {
		@Override
		public DDT createFromParcel(Parcel in) {
			return new DDTImpl(in);
		}

		@Override
		public DDT[] newArray(int size) {
			return new DDT[size];
		}
	};

	/**
	 * Public and mutable, like every field here. The accessors add no checks, so writing the field
	 * directly has the same effect as calling its setter.
	 */
	public String id;
	public String idBill;
	/**
	 * Boxed, so that null stays distinct from false. Unboxing a null into a boolean throws
	 * NullPointerException.
	 */
	public Boolean needInvoice;
	/**
	 * Stored next to idDocumentNumbering. This class neither assigns nor checks either value; it
	 * only carries them.
	 */
	public Long number;
	public String idDocumentNumbering;
	/**
	 * Boxed flag. As with needInvoice, a null passes through the Parcel and the accessors
	 * unchanged.
	 */
	public Boolean prices;
	/**
	 * Boxed count with no range check: negative or null values are kept as given.
	 */
	public Integer packages;
	/**
	 * Kept as a BigDecimal, so the Parcel carries it as a Serializable object and its scale
	 * survives. For example, 2.50 comes back as 2.50, not 2.5.
	 */
	public BigDecimal weight;
	/**
	 * transportReason, appearance and transportNote are free text with no length limit in this
	 * class.
	 */
	public String transportReason;
	public String appearance;
	/**
	 * The carrier fields sit side by side. Nothing here derives carrierName from carrierFirstname
	 * and carrierLastname, or requires any of them to be set.
	 */
	public String carrierName;
	public String carrierFirstname;
	public String carrierLastname;
	public String carrierVatNumber;
	public String carrierCountry;
	/**
	 * Destination address fields, all free strings with no format check on zipcode or country.
	 */
	public String destinationStreet;
	public String destinationCity;
	public String destinationZipcode;
	public String destinationDistrict;
	public String destinationCountry;
	public String transportNote;

	public DDTImpl() {
	}

	/**
	 * The reads must mirror writeToParcel field by field. readValue returns null for a field
	 * written as null, so no field needs a default.
	 */
	public DDTImpl(Parcel in) {
		id = (String) in.readValue(String.class.getClassLoader());
		idBill = (String) in.readValue(String.class.getClassLoader());
		needInvoice = (Boolean) in.readValue(Boolean.class.getClassLoader());
		number = (Long) in.readValue(Long.class.getClassLoader());
		idDocumentNumbering = (String) in.readValue(String.class.getClassLoader());
		prices = (Boolean) in.readValue(Boolean.class.getClassLoader());
		packages = (Integer) in.readValue(Integer.class.getClassLoader());
		weight = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
		transportReason = (String) in.readValue(String.class.getClassLoader());
		appearance = (String) in.readValue(String.class.getClassLoader());
		carrierName = (String) in.readValue(String.class.getClassLoader());
		carrierFirstname = (String) in.readValue(String.class.getClassLoader());
		carrierLastname = (String) in.readValue(String.class.getClassLoader());
		carrierVatNumber = (String) in.readValue(String.class.getClassLoader());
		carrierCountry = (String) in.readValue(String.class.getClassLoader());
		destinationStreet = (String) in.readValue(String.class.getClassLoader());
		destinationCity = (String) in.readValue(String.class.getClassLoader());
		destinationZipcode = (String) in.readValue(String.class.getClassLoader());
		destinationDistrict = (String) in.readValue(String.class.getClassLoader());
		destinationCountry = (String) in.readValue(String.class.getClassLoader());
		transportNote = (String) in.readValue(String.class.getClassLoader());
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes every field with writeValue, which tags each value with its type, so nulls and boxed
	 * numbers read back as the same type.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(id);
		out.writeValue(idBill);
		out.writeValue(needInvoice);
		out.writeValue(number);
		out.writeValue(idDocumentNumbering);
		out.writeValue(prices);
		out.writeValue(packages);
		out.writeValue(weight);
		out.writeValue(transportReason);
		out.writeValue(appearance);
		out.writeValue(carrierName);
		out.writeValue(carrierFirstname);
		out.writeValue(carrierLastname);
		out.writeValue(carrierVatNumber);
		out.writeValue(carrierCountry);
		out.writeValue(destinationStreet);
		out.writeValue(destinationCity);
		out.writeValue(destinationZipcode);
		out.writeValue(destinationDistrict);
		out.writeValue(destinationCountry);
		out.writeValue(transportNote);
	}

	/**
	 * The getter and setter of each property carry the same JSON name and type, and that name also
	 * matches the field name.
	 */
	@Override
	@JSONElement(name = "id", type = String.class)
	public String getId() {
		return id;
	}

	/**
	 * Like every setter here, stores the argument as given, null included, and returns this so
	 * several setters can chain on one DDT.
	 */
	@Override
	@JSONElement(name = "id", type = String.class)
	public DDT setId(String id) {
		this.id = id;
		return this;
	}

	/**
	 * idBill is the only link from this DDT back to its bill; the bill object itself is not held.
	 */
	@Override
	@JSONElement(name = "idBill", type = String.class)
	public String getIdBill() {
		return idBill;
	}

	@Override
	@JSONElement(name = "idBill", type = String.class)
	public DDT setIdBill(String idBill) {
		this.idBill = idBill;
		return this;
	}

	/**
	 * Returns the boxed value, so callers that test it as a boolean must handle null first.
	 */
	@Override
	@JSONElement(name = "needInvoice", type = Boolean.class)
	public Boolean getNeedInvoice() {
		return needInvoice;
	}

	@Override
	@JSONElement(name = "needInvoice", type = Boolean.class)
	public DDT setNeedInvoice(Boolean needInvoice) {
		this.needInvoice = needInvoice;
		return this;
	}

	@Override
	@JSONElement(name = "number", type = Long.class)
	public Long getNumber() {
		return number;
	}

	@Override
	@JSONElement(name = "number", type = Long.class)
	public DDT setNumber(Long number) {
		this.number = number;
		return this;
	}

	@Override
	@JSONElement(name = "idDocumentNumbering", type = String.class)
	public String getIdDocumentNumbering() {
		return idDocumentNumbering;
	}

	@Override
	@JSONElement(name = "idDocumentNumbering", type = String.class)
	public DDT setIdDocumentNumbering(String idDocumentNumbering) {
		this.idDocumentNumbering = idDocumentNumbering;
		return this;
	}

	@Override
	@JSONElement(name = "prices", type = Boolean.class)
	public Boolean getPrices() {
		return prices;
	}

	@Override
	@JSONElement(name = "prices", type = Boolean.class)
	public DDT setPrices(Boolean prices) {
		this.prices = prices;
		return this;
	}

	/**
	 * Returns the stored Integer as is; null is not replaced by zero.
	 */
	@Override
	@JSONElement(name = "packages", type = Integer.class)
	public Integer getPackages() {
		return packages;
	}

	@Override
	@JSONElement(name = "packages", type = Integer.class)
	public DDT setPackages(Integer packages) {
		this.packages = packages;
		return this;
	}

	/**
	 * Returns the BigDecimal exactly as it was set, with no rounding or scale change applied here.
	 */
	@Override
	@JSONElement(name = "weight", type = BigDecimal.class)
	public BigDecimal getWeight() {
		return weight;
	}

	@Override
	@JSONElement(name = "weight", type = BigDecimal.class)
	public DDT setWeight(BigDecimal weight) {
		this.weight = weight;
		return this;
	}

	@Override
	@JSONElement(name = "transportReason", type = String.class)
	public String getTransportReason() {
		return transportReason;
	}

	@Override
	@JSONElement(name = "transportReason", type = String.class)
	public DDT setTransportReason(String transportReason) {
		this.transportReason = transportReason;
		return this;
	}

	@Override
	@JSONElement(name = "appearance", type = String.class)
	public String getAppearance() {
		return appearance;
	}

	@Override
	@JSONElement(name = "appearance", type = String.class)
	public DDT setAppearance(String appearance) {
		this.appearance = appearance;
		return this;
	}

	/**
	 * Returns carrierName only. The first and last names have their own accessors and are not
	 * joined in.
	 */
	@Override
	@JSONElement(name = "carrierName", type = String.class)
	public String getCarrierName() {
		return carrierName;
	}

	@Override
	@JSONElement(name = "carrierName", type = String.class)
	public DDT setCarrierName(String carrierName) {
		this.carrierName = carrierName;
		return this;
	}

	@Override
	@JSONElement(name = "carrierFirstname", type = String.class)
	public String getCarrierFirstname() {
		return carrierFirstname;
	}

	@Override
	@JSONElement(name = "carrierFirstname", type = String.class)
	public DDT setCarrierFirstname(String carrierFirstname) {
		this.carrierFirstname = carrierFirstname;
		return this;
	}

	@Override
	@JSONElement(name = "carrierLastname", type = String.class)
	public String getCarrierLastname() {
		return carrierLastname;
	}

	@Override
	@JSONElement(name = "carrierLastname", type = String.class)
	public DDT setCarrierLastname(String carrierLastname) {
		this.carrierLastname = carrierLastname;
		return this;
	}

	@Override
	@JSONElement(name = "carrierVatNumber", type = String.class)
	public String getCarrierVatNumber() {
		return carrierVatNumber;
	}

	@Override
	@JSONElement(name = "carrierVatNumber", type = String.class)
	public DDT setCarrierVatNumber(String carrierVatNumber) {
		this.carrierVatNumber = carrierVatNumber;
		return this;
	}

	@Override
	@JSONElement(name = "carrierCountry", type = String.class)
	public String getCarrierCountry() {
		return carrierCountry;
	}

	@Override
	@JSONElement(name = "carrierCountry", type = String.class)
	public DDT setCarrierCountry(String carrierCountry) {
		this.carrierCountry = carrierCountry;
		return this;
	}

	@Override
	@JSONElement(name = "destinationStreet", type = String.class)
	public String getDestinationStreet() {
		return destinationStreet;
	}

	@Override
	@JSONElement(name = "destinationStreet", type = String.class)
	public DDT setDestinationStreet(String destinationStreet) {
		this.destinationStreet = destinationStreet;
		return this;
	}

	@Override
	@JSONElement(name = "destinationCity", type = String.class)
	public String getDestinationCity() {
		return destinationCity;
	}

	@Override
	@JSONElement(name = "destinationCity", type = String.class)
	public DDT setDestinationCity(String destinationCity) {
		this.destinationCity = destinationCity;
		return this;
	}

	/**
	 * The zipcode is a String, so leading zeros, as in 00100, are kept.
	 */
	@Override
	@JSONElement(name = "destinationZipcode", type = String.class)
	public String getDestinationZipcode() {
		return destinationZipcode;
	}

	@Override
	@JSONElement(name = "destinationZipcode", type = String.class)
	public DDT setDestinationZipcode(String destinationZipcode) {
		this.destinationZipcode = destinationZipcode;
		return this;
	}

	@Override
	@JSONElement(name = "destinationDistrict", type = String.class)
	public String getDestinationDistrict() {
		return destinationDistrict;
	}

	@Override
	@JSONElement(name = "destinationDistrict", type = String.class)
	public DDT setDestinationDistrict(String destinationDistrict) {
		this.destinationDistrict = destinationDistrict;
		return this;
	}

	@Override
	@JSONElement(name = "destinationCountry", type = String.class)
	public String getDestinationCountry() {
		return destinationCountry;
	}

	@Override
	@JSONElement(name = "destinationCountry", type = String.class)
	public DDT setDestinationCountry(String destinationCountry) {
		this.destinationCountry = destinationCountry;
		return this;
	}

	/**
	 * transportNote is the last field in both Parcel methods. A new field added after it must be
	 * appended at the end of both.
	 */
	@Override
	@JSONElement(name = "transportNote", type = String.class)
	public String getTransportNote() {
		return transportNote;
	}

	@Override
	@JSONElement(name = "transportNote", type = String.class)
	public DDT setTransportNote(String transportNote) {
		this.transportNote = transportNote;
		return this;
	}
}
