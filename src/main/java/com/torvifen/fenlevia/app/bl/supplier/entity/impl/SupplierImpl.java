/*
 * Concrete supplier that keeps every field in a public mutable field and moves it through
 * Android's Parcel. writeToParcel first lets SynchronizedEntityImpl write its part and then
 * appends the thirteen supplier fields; CREATOR calls the Parcel constructor, which reads them
 * back in the same order. Each getter and setter pair shares one JSONElement name, which ties the
 * Java property to its key for the serialization framework.
 */
package com.torvifen.fenlevia.app.bl.supplier.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.bl.supplier.entity.Supplier;
import com.torvifen.fenlevia.bl.sync.entity.impl.SynchronizedEntityImpl;

import org.daltelin.framework.serialization.JSONElement;

/**
 * A supplier goods are bought from.
 */
public class SupplierImpl extends SynchronizedEntityImpl implements Supplier {
	/**
	 * Android looks up this public static CREATOR by name when it unparcels a Supplier. It always
	 * builds a SupplierImpl, so every Supplier read from a parcel is this class. newArray only
	 * allocates an empty typed array of the requested size.
	 */
	public static final Parcelable.Creator<Supplier> CREATOR = new Parcelable.Creator<Supplier>() {
		@Override
		public Supplier createFromParcel(Parcel in) {
			return new SupplierImpl(in);
		}

		@Override
		public Supplier[] newArray(int size) {
			return new Supplier[size];
		}
	};

	/**
	 * The fields are public and nothing checks them, so any of them may be null, including after a
	 * round trip through a parcel.
	 */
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
	public Boolean local;

	public SupplierImpl() {
	}

	/**
	 * Rebuilds a supplier from a parcel. super(in) must run first because the superclass data was
	 * written first, and each later readValue takes the next value in exactly writeToParcel's
	 * order. Reading local before externalId would cast a Boolean to String and throw
	 * ClassCastException. Swapping two String reads would fail silently and exchange their values.
	 */
	public SupplierImpl(Parcel in) {
		super(in);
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

	/**
	 * Writes the superclass data, then the supplier fields in a fixed order that the Parcel
	 * constructor mirrors. A new field must be appended at the same position in both methods.
	 * writeValue tags each value with its type and accepts null, so nullable fields need no
	 * separate presence flag.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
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

	/**
	 * The getter and setter of each property carry the same JSONElement name and type. Keep both
	 * identical when renaming, or the two directions stop naming the same key.
	 */
	@Override
	@JSONElement(name = "name", type = String.class)
	public String getName() {
		return name;
	}

	/**
	 * Setters assign without validation and return this, so calls chain, as in new
	 * SupplierImpl().setName(n).setCity(c).
	 */
	@Override
	@JSONElement(name = "name", type = String.class)
	public Supplier setName(String name) {
		this.name = name;
		return this;
	}

	@Override
	@JSONElement(name = "vatNumber", type = String.class)
	public String getVatNumber() {
		return vatNumber;
	}

	@Override
	@JSONElement(name = "vatNumber", type = String.class)
	public Supplier setVatNumber(String vatNumber) {
		this.vatNumber = vatNumber;
		return this;
	}

	@Override
	@JSONElement(name = "taxCode", type = String.class)
	public String getTaxCode() {
		return taxCode;
	}

	@Override
	@JSONElement(name = "taxCode", type = String.class)
	public Supplier setTaxCode(String taxCode) {
		this.taxCode = taxCode;
		return this;
	}

	@Override
	@JSONElement(name = "street", type = String.class)
	public String getStreet() {
		return street;
	}

	@Override
	@JSONElement(name = "street", type = String.class)
	public Supplier setStreet(String street) {
		this.street = street;
		return this;
	}

	@Override
	@JSONElement(name = "city", type = String.class)
	public String getCity() {
		return city;
	}

	@Override
	@JSONElement(name = "city", type = String.class)
	public Supplier setCity(String city) {
		this.city = city;
		return this;
	}

	@Override
	@JSONElement(name = "zipcode", type = String.class)
	public String getZipcode() {
		return zipcode;
	}

	@Override
	@JSONElement(name = "zipcode", type = String.class)
	public Supplier setZipcode(String zipcode) {
		this.zipcode = zipcode;
		return this;
	}

	@Override
	@JSONElement(name = "district", type = String.class)
	public String getDistrict() {
		return district;
	}

	@Override
	@JSONElement(name = "district", type = String.class)
	public Supplier setDistrict(String district) {
		this.district = district;
		return this;
	}

	@Override
	@JSONElement(name = "country", type = String.class)
	public String getCountry() {
		return country;
	}

	@Override
	@JSONElement(name = "country", type = String.class)
	public Supplier setCountry(String country) {
		this.country = country;
		return this;
	}

	@Override
	@JSONElement(name = "phoneNumber", type = String.class)
	public String getPhoneNumber() {
		return phoneNumber;
	}

	@Override
	@JSONElement(name = "phoneNumber", type = String.class)
	public Supplier setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
		return this;
	}

	@Override
	@JSONElement(name = "email", type = String.class)
	public String getEmail() {
		return email;
	}

	@Override
	@JSONElement(name = "email", type = String.class)
	public Supplier setEmail(String email) {
		this.email = email;
		return this;
	}

	@Override
	@JSONElement(name = "note", type = String.class)
	public String getNote() {
		return note;
	}

	@Override
	@JSONElement(name = "note", type = String.class)
	public Supplier setNote(String note) {
		this.note = note;
		return this;
	}

	@Override
	@JSONElement(name = "externalId", type = String.class)
	public String getExternalId() {
		return externalId;
	}

	@Override
	@JSONElement(name = "externalId", type = String.class)
	public Supplier setExternalId(String externalId) {
		this.externalId = externalId;
		return this;
	}

	/**
	 * local is a Boolean object, not a primitive, so it keeps three states: true, false, and null
	 * when never set.
	 */
	@Override
	@JSONElement(name = "local", type = Boolean.class)
	public Boolean getLocal() {
		return local;
	}

	@Override
	@JSONElement(name = "local", type = Boolean.class)
	public Supplier setLocal(Boolean local) {
		this.local = local;
		return this;
	}
}
