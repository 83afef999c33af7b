/*
 * Stores the drawer's address and port in public fields. The annotated accessors map them to the
 * JSON keys address and port, and they are copied through a Parcel in that same order. Setters
 * return this for chaining, and a fresh instance has both fields null.
 */
package com.torvifen.fenlevia.bl.payment.device.quanenex.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.device.quanenex.entity.QuanenexConfig;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Connection settings of a Quanenex cash drawer, kept as JSON in the device config.
 */
public class QuanenexConfigImpl implements QuanenexConfig {
	public static final Parcelable.Creator<QuanenexConfig> CREATOR = new Parcelable.Creator<QuanenexConfig>() {
		@Override
		public QuanenexConfig createFromParcel(Parcel in) {
			return new QuanenexConfigImpl(in);
		}

		@Override
		public QuanenexConfig[] newArray(int size) {
			return new QuanenexConfig[size];
		}
	};

	public String address;
	/**
	 * This is an Integer wrapper, so unboxing a null port to int throws NullPointerException.
	 */
	public Integer port;

	public QuanenexConfigImpl() {
	}

	/**
	 * Reads the address first and then the port, matching writeToParcel.
	 */
	public QuanenexConfigImpl(Parcel in) {
		address = (String) in.readValue(String.class.getClassLoader());
		port = (Integer) in.readValue(Integer.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(address);
		out.writeValue(port);
	}

	@Override
	@JSONElement(name = "address", type = String.class)
	public String getAddress() {
		return address;
	}

	@Override
	@JSONElement(name = "address", type = String.class)
	public QuanenexConfig setAddress(String address) {
		this.address = address;
		return this;
	}

	@Override
	@JSONElement(name = "port", type = Integer.class)
	public Integer getPort() {
		return port;
	}

	@Override
	@JSONElement(name = "port", type = Integer.class)
	public QuanenexConfig setPort(Integer port) {
		this.port = port;
		return this;
	}
}
