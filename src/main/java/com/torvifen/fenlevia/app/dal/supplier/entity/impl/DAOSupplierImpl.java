/*
 * Holds a supplier as a synchronized row: identity, tax numbers, postal address, contacts, a note,
 * an external id and a local flag, all as public fields. The interface setters return DAOSupplier,
 * so values can be set in one chain. For parcelling, the base entity's fields are written first
 * and then the fourteen fields from id to local in declaration order. The Parcel constructor reads
 * them back in that same sequence, and both sides must change together.
 */
package com.torvifen.fenlevia.app.dal.supplier.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.dal.supplier.entity.DAOSupplier;
import com.torvifen.fenlevia.dal.sync.entity.impl.DAOSynchronizedEntityImpl;

import java.util.Date;

/**
 * Supplier row as stored.
 */
public class DAOSupplierImpl extends DAOSynchronizedEntityImpl implements DAOSupplier {
	/**
	 * Creates suppliers from a parcel through the Parcel constructor. Arrays are typed as
	 * DAOSupplier so they hold any implementation.
	 */
	public static final Parcelable.Creator<DAOSupplier> CREATOR = new Parcelable.Creator<DAOSupplier>() {
		@Override
		public DAOSupplier createFromParcel(Parcel in) {
			return new DAOSupplierImpl(in);
		}

		@Override
		public DAOSupplier[] newArray(int size) {
			return new DAOSupplier[size];
		}
	};

	/**
	 * Every field is a nullable object type, so a supplier may carry only some of its data. For
	 * example, a row with just id and name keeps null for the address fields.
	 */
	public String id;
	public String name;
	public String vatNumber;
	public String taxCode;
	public String street;
	public String city;
	public String zipcode;
	public String district;
	public String country;
	public String phoneNumber;
	public String email;
	public String note;
	public String externalId;
	/**
	 * local is a Boolean, not a boolean, so it has three states; null stays distinct from false
	 * through a parcel round trip.
	 */
	public Boolean local;

	public DAOSupplierImpl() {
	}

	public DAOSupplierImpl(Long clock, Date lastUpdate, Boolean live) {
		super(clock, lastUpdate, live);
	}

	/**
	 * super(in) must come first, because the base class wrote its fields before id. Each readValue
	 * then takes the next value, so the order from id to local must match writeToParcel exactly.
	 */
	public DAOSupplierImpl(Parcel in) {
		super(in);
		id = (String) in.readValue(String.class.getClassLoader());
		name = (String) in.readValue(String.class.getClassLoader());
		vatNumber = (String) in.readValue(String.class.getClassLoader());
		taxCode = (String) in.readValue(String.class.getClassLoader());
		street = (String) in.readValue(String.class.getClassLoader());
		city = (String) in.readValue(String.class.getClassLoader());
		zipcode = (String) in.readValue(String.class.getClassLoader());
		district = (String) in.readValue(String.class.getClassLoader());
		country = (String) in.readValue(String.class.getClassLoader());
		phoneNumber = (String) in.readValue(String.class.getClassLoader());
		email = (String) in.readValue(String.class.getClassLoader());
		note = (String) in.readValue(String.class.getClassLoader());
		externalId = (String) in.readValue(String.class.getClassLoader());
		local = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes through writeValue, which accepts null, so missing address or contact fields are
	 * still written and keep their place in the sequence.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeValue(id);
		out.writeValue(name);
		out.writeValue(vatNumber);
		out.writeValue(taxCode);
		out.writeValue(street);
		out.writeValue(city);
		out.writeValue(zipcode);
		out.writeValue(district);
		out.writeValue(country);
		out.writeValue(phoneNumber);
		out.writeValue(email);
		out.writeValue(note);
		out.writeValue(externalId);
		out.writeValue(local);
	}

	@Override
	public String getId() {
		return id;
	}

	/**
	 * Like every setter here, this stores the value as given, without checks, and returns this as
	 * DAOSupplier for chaining.
	 */
	@Override
	public DAOSupplier setId(String id) {
		this.id = id;
		return this;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public DAOSupplier setName(String name) {
		this.name = name;
		return this;
	}

	@Override
	public String getVatNumber() {
		return vatNumber;
	}

	@Override
	public DAOSupplier setVatNumber(String vatNumber) {
		this.vatNumber = vatNumber;
		return this;
	}

	@Override
	public String getTaxCode() {
		return taxCode;
	}

	@Override
	public DAOSupplier setTaxCode(String taxCode) {
		this.taxCode = taxCode;
		return this;
	}

	@Override
	public String getStreet() {
		return street;
	}

	@Override
	public DAOSupplier setStreet(String street) {
		this.street = street;
		return this;
	}

	@Override
	public String getCity() {
		return city;
	}

	@Override
	public DAOSupplier setCity(String city) {
		this.city = city;
		return this;
	}

	@Override
	public String getZipcode() {
		return zipcode;
	}

	@Override
	public DAOSupplier setZipcode(String zipcode) {
		this.zipcode = zipcode;
		return this;
	}

	@Override
	public String getDistrict() {
		return district;
	}

	@Override
	public DAOSupplier setDistrict(String district) {
		this.district = district;
		return this;
	}

	@Override
	public String getCountry() {
		return country;
	}

	@Override
	public DAOSupplier setCountry(String country) {
		this.country = country;
		return this;
	}

	@Override
	public String getPhoneNumber() {
		return phoneNumber;
	}

	@Override
	public DAOSupplier setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
		return this;
	}

	@Override
	public String getEmail() {
		return email;
	}

	@Override
	public DAOSupplier setEmail(String email) {
		this.email = email;
		return this;
	}

	@Override
	public String getNote() {
		return note;
	}

	@Override
	public DAOSupplier setNote(String note) {
		this.note = note;
		return this;
	}

	@Override
	public String getExternalId() {
		return externalId;
	}

	@Override
	public DAOSupplier setExternalId(String externalId) {
		this.externalId = externalId;
		return this;
	}

	@Override
	public Boolean getLocal() {
		return local;
	}

	/**
	 * Last field in the parcel order; any new field appended after it must also be read after
	 * local in the Parcel constructor.
	 */
	@Override
	public DAOSupplier setLocal(Boolean local) {
		this.local = local;
		return this;
	}
}
