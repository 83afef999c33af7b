/*
 * Keeps the drawer address in one public field. The annotated accessors map it to the JSON key
 * address, and writeToParcel with the Parcel constructor carry it through a Parcel. The default
 * constructor leaves it null.
 */
package com.torvifen.fenlevia.bl.payment.device.vne.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.device.vne.entity.VNEConfig;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Connection settings of a VNE cash drawer, kept as JSON in the device config.
 */
public class VNEConfigImpl implements VNEConfig {
	public static final Parcelable.Creator<VNEConfig> CREATOR = new Parcelable.Creator<VNEConfig>() {
		@Override
		public VNEConfig createFromParcel(Parcel in) {
			return new VNEConfigImpl(in);
		}

		@Override
		public VNEConfig[] newArray(int size) {
			return new VNEConfig[size];
		}
	};

	public String address;

	public VNEConfigImpl() {
	}

	/**
	 * The one readValue matches the single writeValue, so a second field would have to be added to
	 * both at the same position.
	 */
	public VNEConfigImpl(Parcel in) {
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
	public VNEConfig setAddress(String address) {
		this.address = address;
		return this;
	}
}
