/*
 * Mutable holder for a Cashmatic drawer address, carried in a parcel as one value and in JSON
 * under the key address.
 */
package com.torvifen.fenlevia.bl.payment.device.cashmatic.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.device.cashmatic.entity.CashmaticConfig;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Connection settings of a Cashmatic cash drawer, kept as JSON in the device config.
 */
public class CashmaticConfigImpl implements CashmaticConfig {
	/**
	 * Android finds this field by name to rebuild the object; it hands the parcel to the parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<CashmaticConfig> CREATOR = new Parcelable.Creator<CashmaticConfig>() {
		@Override
		public CashmaticConfig createFromParcel(Parcel in) {
			return new CashmaticConfigImpl(in);
		}

		@Override
		public CashmaticConfig[] newArray(int size) {
			return new CashmaticConfig[size];
		}
	};

	public String address;

	public CashmaticConfigImpl() {
	}

	public CashmaticConfigImpl(Parcel in) {
		// This is the only value in the parcel; readValue gives back null if the address was never
		// set.
		address = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(address);
	}

	@Override
	@JSONElement(name = "address", type = String.class)
	public String getAddress() {
		return address;
	}

	@Override
	@JSONElement(name = "address", type = String.class)
	public CashmaticConfig setAddress(String address) {
		this.address = address;
		return this;
	}
}
