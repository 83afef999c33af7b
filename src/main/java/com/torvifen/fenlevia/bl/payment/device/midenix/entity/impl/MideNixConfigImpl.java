/*
 * Keeps the drawer's address and credentials in public fields. The JSONElement-annotated accessors
 * reach them for JSON, and writeToParcel with the Parcel constructor reach them for Parcel
 * transport. Both paths carry the same three fields, and setters return this for chaining.
 */
package com.torvifen.fenlevia.bl.payment.device.midenix.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.device.midenix.entity.MideNixConfig;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Connection settings of a MideNix cash drawer, kept as JSON in the device config.
 */
public class MideNixConfigImpl implements MideNixConfig {
	/**
	 * Builds a config from a Parcel and returns arrays typed as the interface.
	 */
	public static final Parcelable.Creator<MideNixConfig> CREATOR = new Parcelable.Creator<MideNixConfig>() {
		@Override
		public MideNixConfig createFromParcel(Parcel in) {
			return new MideNixConfigImpl(in);
		}

		@Override
		public MideNixConfig[] newArray(int size) {
			return new MideNixConfig[size];
		}
	};

	public String address;
	public String username;
	public String password;

	public MideNixConfigImpl() {
	}

	/**
	 * Reads address, username and password in writeToParcel's order. A new field must be added at
	 * the same position in both.
	 */
	public MideNixConfigImpl(Parcel in) {
		address = (String) in.readValue(String.class.getClassLoader());
		username = (String) in.readValue(String.class.getClassLoader());
		password = (String) in.readValue(String.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(address);
		out.writeValue(username);
		out.writeValue(password);
	}

	/**
	 * Key names match the field names, and each getter and setter pair must keep the same name and
	 * type.
	 */
	@Override
	@JSONElement(name = "address", type = String.class)
	public String getAddress() {
		return address;
	}

	@Override
	@JSONElement(name = "address", type = String.class)
	public MideNixConfig setAddress(String address) {
		this.address = address;
		return this;
	}

	@Override
	@JSONElement(name = "username", type = String.class)
	public String getUsername() {
		return username;
	}

	@Override
	@JSONElement(name = "username", type = String.class)
	public MideNixConfig setUsername(String username) {
		this.username = username;
		return this;
	}

	@Override
	@JSONElement(name = "password", type = String.class)
	public String getPassword() {
		return password;
	}

	@Override
	@JSONElement(name = "password", type = String.class)
	public MideNixConfig setPassword(String password) {
		this.password = password;
		return this;
	}
}
