/*
 * Concrete text query for suppliers that stores four optional strings and travels through
 * Android's Parcel. It extends no class, so its parcel holds only these four values. writeToParcel
 * writes them and the Parcel constructor reads them back in the same order.
 */
package com.torvifen.fenlevia.app.bl.supplier.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.app.bl.supplier.entity.SupplierQueryFilter;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Text search on suppliers by name, VAT number, tax code or email.
 */
public class SupplierQueryFilterImpl implements SupplierQueryFilter {
	/**
	 * Required by Android to rebuild the query from a parcel; it always produces a
	 * SupplierQueryFilterImpl.
	 */
	public static final Parcelable.Creator<SupplierQueryFilter> CREATOR = new Parcelable.Creator<SupplierQueryFilter>() {
		@Override
		public SupplierQueryFilter createFromParcel(Parcel in) {
			return new SupplierQueryFilterImpl(in);
		}

		@Override
		public SupplierQueryFilter[] newArray(int size) {
			return new SupplierQueryFilter[size];
		}
	};

	public String name;
	public String vatNumber;
	public String taxCode;
	public String email;

	public SupplierQueryFilterImpl() {
	}

	/**
	 * Reads name, vatNumber, taxCode and email in writeToParcel's order. All four are Strings, so
	 * a mismatch would not fail but would put a value under the wrong field.
	 */
	public SupplierQueryFilterImpl(Parcel in) {
		name = (String) in.readValue(String.class.getClassLoader());
		vatNumber = (String) in.readValue(String.class.getClassLoader());
		taxCode = (String) in.readValue(String.class.getClassLoader());
		email = (String) in.readValue(String.class.getClassLoader());
	}

	/**
	 * Zero signals that the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(name);
		out.writeValue(vatNumber);
		out.writeValue(taxCode);
		out.writeValue(email);
	}

	/**
	 * Each property's getter and setter share a JSONElement name, and the setters return this for
	 * chaining.
	 */
	@Override
	@JSONElement(name = "name", type = String.class)
	public String getName() {
		return name;
	}

	@Override
	@JSONElement(name = "name", type = String.class)
	public SupplierQueryFilter setName(String name) {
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
	public SupplierQueryFilter setVatNumber(String vatNumber) {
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
	public SupplierQueryFilter setTaxCode(String taxCode) {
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
	public SupplierQueryFilter setEmail(String email) {
		this.email = email;
		return this;
	}
}
