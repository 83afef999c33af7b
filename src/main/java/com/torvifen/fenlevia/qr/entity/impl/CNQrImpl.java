/*
 * Holds the type and version shared by every QR kind and writes them to a Parcel in that order;
 * subclasses call its Parcel constructor and writeToParcel first, then add their own fields, so
 * these two always lead a parcel.
 */
package com.torvifen.fenlevia.qr.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.qr.entity.CNQr;
import com.torvifen.fenlevia.qr.entity.enumeration.CNQrType;

import org.daltelin.framework.serialization.JSONElement;

/**
 * A QR code of an unknown or generic kind; the kinds with data extend it.
 */
public class CNQrImpl implements CNQr {

	/**
	 * Builds a plain CNQrImpl and reads only the two header fields.
	 */
	public static final Parcelable.Creator<CNQr> CREATOR = new Parcelable.Creator<CNQr>() {
		@Override
		public CNQr createFromParcel(Parcel source) {
			return new CNQrImpl(source);
		}

		@Override
		public CNQr[] newArray(int size) {
			return new CNQr[size];
		}
	};

	public CNQrType qrType;
	public Integer qrVersion;

	public CNQrImpl() {
	}

	/**
	 * qrType then qrVersion, the same order writeToParcel uses; either may be null, since
	 * writeValue and readValue carry null.
	 */
	public CNQrImpl(Parcel source) {
		qrType = (CNQrType) source.readValue(CNQrType.class.getClassLoader());
		qrVersion = (Integer) source.readValue(Integer.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(qrType);
		dest.writeValue(qrVersion);
	}

	/**
	 * Returns 0 because no field holds a file descriptor, here or in any subclass in this package.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@JSONElement(bind = "type", name = "qrType", type = CNQrType.class)
	@Override
	public CNQrType getQrType() {
		return qrType;
	}

	@JSONElement(bind = "type", name = "qrType", type = CNQrType.class)
	@Override
	public CNQr setQrType(CNQrType value) {
		this.qrType = value;
		return this;
	}

	@JSONElement(bind = "version", name = "qrVersion", type = Integer.class)
	@Override
	public Integer getQrVersion() {
		return qrVersion;
	}

	@JSONElement(bind = "version", name = "qrVersion", type = Integer.class)
	@Override
	public CNQr setQrVersion(Integer value) {
		this.qrVersion = value;
		return this;
	}
}
