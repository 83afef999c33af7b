/*
 * Same layout as the gift receipt: the header, then one bill id, parcelled in that order and
 * exposed with bind bill on its getter and setter.
 */
package com.torvifen.fenlevia.qr.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import org.daltelin.framework.serialization.JSONElement;

/**
 * QR code of an order: the id of its bill.
 */
public class CNQrOrderImpl extends CNQrImpl {

	/**
	 * Own creator so unparcelling yields a CNQrOrderImpl with its bill rather than a bare header.
	 */
	public static final Parcelable.Creator<CNQrOrderImpl> CREATOR = new Parcelable.Creator<CNQrOrderImpl>() {
		@Override
		public CNQrOrderImpl createFromParcel(Parcel source) {
			return new CNQrOrderImpl(source);
		}

		@Override
		public CNQrOrderImpl[] newArray(int size) {
			return new CNQrOrderImpl[size];
		}
	};

	public String bill;

	public CNQrOrderImpl() {
	}

	/**
	 * super must read first because writeToParcel writes the header before bill.
	 */
	public CNQrOrderImpl(Parcel source) {
		super(source);
		bill = (String) source.readValue(String.class.getClassLoader());
	}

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
	public CNQrOrderImpl setBill(String value) {
		this.bill = value;
		return this;
	}
}
