/*
 * Mutable holder for a Cashinfinity address and port, reachable three ways: the public fields, the
 * annotated accessors used for JSON, and a parcel form holding the address and then the port.
 */
package com.torvifen.fenlevia.bl.payment.device.cashinfinity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.device.cashinfinity.entity.CashinfinityConfig;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Connection settings of a Cashinfinity (Glory) cash drawer, kept as JSON in the device config.
 */
public class CashinfinityConfigImpl implements CashinfinityConfig {
	public static final Parcelable.Creator<CashinfinityConfig> CREATOR = new Parcelable.Creator<CashinfinityConfig>() {
		@Override
		public CashinfinityConfig createFromParcel(Parcel in) {
			return new CashinfinityConfigImpl(in);
		}

		@Override
		public CashinfinityConfig[] newArray(int size) {
			return new CashinfinityConfig[size];
		}
	};

	/**
	 * Public, so other code can change the value without going through the setters.
	 */
	public String address;
	/**
	 * Boxed Integer, so an unset port stays null rather than zero, and readValue returns that
	 * null.
	 */
	public Integer port;

	public CashinfinityConfigImpl() {
	}

	public CashinfinityConfigImpl(Parcel in) {
		// Reads must follow the write order in writeToParcel, address then port, or the values
		// land in the wrong fields and the cast fails.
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
	public CashinfinityConfig setAddress(String address) {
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
	public CashinfinityConfig setPort(Integer port) {
		this.port = port;
		return this;
	}
}
