/*
 * Stores the four address strings, parcels them in a fixed order and exposes them through
 * accessors annotated with the binds ind, cap, com and prov. It does not extend CNQrImpl, so its
 * parcel has no type or version in front.
 */
package com.torvifen.fenlevia.qr.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.qr.entity.QROrganizationAddress;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Registered address of an organization.
 */
public class QROrganizationAddressImpl implements QROrganizationAddress {

	/**
	 * Typed on the interface, so readers get a QROrganizationAddress whose concrete class is
	 * always this one.
	 */
	public static final Parcelable.Creator<QROrganizationAddress> CREATOR = new Parcelable.Creator<QROrganizationAddress>() {
		@Override
		public QROrganizationAddress createFromParcel(Parcel source) {
			return new QROrganizationAddressImpl(source);
		}

		@Override
		public QROrganizationAddress[] newArray(int size) {
			return new QROrganizationAddress[size];
		}
	};

	/**
	 * Public, so they can be set without the setters; any of them may stay null.
	 */
	public String street;
	public String zipcode;
	public String city;
	public String province;

	public QROrganizationAddressImpl() {
	}

	/**
	 * No super call: street, zipcode, city and province are read from the start in the order
	 * writeToParcel uses, and moving a line on only one side would shift every later field.
	 */
	public QROrganizationAddressImpl(Parcel source) {
		street = (String) source.readValue(String.class.getClassLoader());
		zipcode = (String) source.readValue(String.class.getClassLoader());
		city = (String) source.readValue(String.class.getClassLoader());
		province = (String) source.readValue(String.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(street);
		dest.writeValue(zipcode);
		dest.writeValue(city);
		dest.writeValue(province);
	}

	/**
	 * Zero, as the four strings carry no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@JSONElement(bind = "ind", name = "street", type = String.class)
	@Override
	public String getStreet() {
		return street;
	}

	/**
	 * Same binding as the getter, so a bind changed on one accessor must change on the other.
	 */
	@JSONElement(bind = "ind", name = "street", type = String.class)
	@Override
	public QROrganizationAddress setStreet(String value) {
		this.street = value;
		return this;
	}

	@JSONElement(bind = "cap", name = "zipcode", type = String.class)
	@Override
	public String getZipcode() {
		return zipcode;
	}

	@JSONElement(bind = "cap", name = "zipcode", type = String.class)
	@Override
	public QROrganizationAddress setZipcode(String value) {
		this.zipcode = value;
		return this;
	}

	@JSONElement(bind = "com", name = "city", type = String.class)
	@Override
	public String getCity() {
		return city;
	}

	@JSONElement(bind = "com", name = "city", type = String.class)
	@Override
	public QROrganizationAddress setCity(String value) {
		this.city = value;
		return this;
	}

	@JSONElement(bind = "prov", name = "province", type = String.class)
	@Override
	public String getProvince() {
		return province;
	}

	@JSONElement(bind = "prov", name = "province", type = String.class)
	@Override
	public QROrganizationAddress setProvince(String value) {
		this.province = value;
		return this;
	}
}
