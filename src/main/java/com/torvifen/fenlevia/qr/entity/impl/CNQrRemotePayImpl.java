/*
 * Carries the id of a bill on top of the shared QR header, parcelled after type and version;
 * setters return this class, so chains keep access to setBill.
 */
package com.torvifen.fenlevia.qr.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import org.daltelin.framework.serialization.JSONElement;

/**
 * QR code of a bill to pay remotely: the id of the bill.
 */
public class CNQrRemotePayImpl extends CNQrImpl {

	/**
	 * Hides the parent's CREATOR so a remote pay QR comes back from a Parcel with its bill.
	 */
	public static final Parcelable.Creator<CNQrRemotePayImpl> CREATOR = new Parcelable.Creator<CNQrRemotePayImpl>() {
		@Override
		public CNQrRemotePayImpl createFromParcel(Parcel source) {
			return new CNQrRemotePayImpl(source);
		}

		@Override
		public CNQrRemotePayImpl[] newArray(int size) {
			return new CNQrRemotePayImpl[size];
		}
	};

	public String bill;

	public CNQrRemotePayImpl() {
	}

	public CNQrRemotePayImpl(Parcel source) {
		super(source);
		bill = (String) source.readValue(String.class.getClassLoader());
	}

	/**
	 * Header before bill; the constructor reads in this same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(bill);
	}

	@JSONElement(bind = "bill", name = "bill", type = String.class)
	public String getBill() {
		return bill;
	}

	@JSONElement(bind = "bill", name = "bill", type = String.class)
	public CNQrRemotePayImpl setBill(String value) {
		this.bill = value;
		return this;
	}
}
