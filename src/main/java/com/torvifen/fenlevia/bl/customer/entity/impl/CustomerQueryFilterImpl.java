/*
 * Keeps the four search strings in public fields, hands them out through chaining setters, and
 * copies them through an Android Parcel; each JSONElement pair ties a property to a JSON key of
 * the same name. The Parcel constructor reads name, vatNumber, taxCode and email in the same order
 * writeToParcel writes them.
 */
package com.torvifen.fenlevia.bl.customer.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.customer.entity.CustomerQueryFilter;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Text search on customers by name, VAT number, tax code or email.
 */
public class CustomerQueryFilterImpl implements CustomerQueryFilter {
	/**
	 * Typed on the CustomerQueryFilter interface, so newArray returns the interface array and
	 * createFromParcel always builds a CustomerQueryFilterImpl.
	 */
	public static final Parcelable.Creator<CustomerQueryFilter> CREATOR = new Parcelable.Creator<CustomerQueryFilter>() {
		@Override
		public CustomerQueryFilter createFromParcel(Parcel in) {
			return new CustomerQueryFilterImpl(in);
		}

		@Override
		public CustomerQueryFilter[] newArray(int size) {
			return new CustomerQueryFilter[size];
		}
	};

	public String name;
	public String vatNumber;
	public String taxCode;
	public String email;

	public CustomerQueryFilterImpl() {
	}

	public CustomerQueryFilterImpl(Parcel in) {
		// Every field uses readValue, matching writeValue in writeToParcel; a null string
		// round-trips as null, so an unset criterion stays unset.
		name = (String) in.readValue(String.class.getClassLoader());
		vatNumber = (String) in.readValue(String.class.getClassLoader());
		taxCode = (String) in.readValue(String.class.getClassLoader());
		email = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The order must match the Parcel constructor; swapping two writes would silently swap the
		// values, since all four are strings and the casts still succeed.
		out.writeValue(name);
		out.writeValue(vatNumber);
		out.writeValue(taxCode);
		out.writeValue(email);
	}

	@Override
	@JSONElement(name = "name", type = String.class)
	public String getName() {
		return name;
	}

	@Override
	@JSONElement(name = "name", type = String.class)
	public CustomerQueryFilter setName(String name) {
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
	public CustomerQueryFilter setVatNumber(String vatNumber) {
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
	public CustomerQueryFilter setTaxCode(String taxCode) {
		this.taxCode = taxCode;
		return this;
	}

	@Override
	@JSONElement(name = "email", type = String.class)
	public String getEmail() {
		return email;
	}

	@Override
	@JSONElement(name = "email", type = String.class)
	public CustomerQueryFilter setEmail(String email) {
		this.email = email;
		return this;
	}
}
