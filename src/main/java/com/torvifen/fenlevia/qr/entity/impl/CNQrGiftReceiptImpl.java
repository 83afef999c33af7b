/*
 * Adds one string, the bill id, to the shared header; it is parcelled after type and version and
 * carries bind bill on both accessors.
 */
package com.torvifen.fenlevia.qr.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import org.daltelin.framework.serialization.JSONElement;

/**
 * QR code of a gift receipt: the id of its bill.
 */
public class CNQrGiftReceiptImpl extends CNQrImpl {

	/**
	 * Needed here so an unparcelled gift receipt keeps its bill instead of becoming a plain
	 * CNQrImpl.
	 */
	public static final Parcelable.Creator<CNQrGiftReceiptImpl> CREATOR = new Parcelable.Creator<CNQrGiftReceiptImpl>() {
		@Override
		public CNQrGiftReceiptImpl createFromParcel(Parcel source) {
			return new CNQrGiftReceiptImpl(source);
		}

		@Override
		public CNQrGiftReceiptImpl[] newArray(int size) {
			return new CNQrGiftReceiptImpl[size];
		}
	};

	public String bill;

	public CNQrGiftReceiptImpl() {
	}

	/**
	 * Header first through super, then bill, matching writeToParcel; a null bill reads back as
	 * null.
	 */
	public CNQrGiftReceiptImpl(Parcel source) {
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
	public CNQrGiftReceiptImpl setBill(String value) {
		this.bill = value;
		return this;
	}
}
