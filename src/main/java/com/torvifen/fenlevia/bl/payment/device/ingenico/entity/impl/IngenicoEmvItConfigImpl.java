/*
 * Stores the four terminal settings in public fields and exposes them in two ways. The
 * JSONElement-annotated getters and setters name the JSON keys the config is kept under, while
 * writeToParcel and the Parcel constructor move the same fields through a Parcel. Setters return
 * this for chaining, and a fresh instance has every field null.
 */
package com.torvifen.fenlevia.bl.payment.device.ingenico.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.device.ingenico.entity.IngenicoEmvItConfig;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Settings of an Ingenico card terminal, kept as JSON in the device config: where it answers, test mode and whether the terminal prints its own receipt.
 */
public class IngenicoEmvItConfigImpl implements IngenicoEmvItConfig {
	/**
	 * Rebuilds a config from a Parcel and gives out arrays typed as the interface.
	 */
	public static final Parcelable.Creator<IngenicoEmvItConfig> CREATOR = new Parcelable.Creator<IngenicoEmvItConfig>() {
		@Override
		public IngenicoEmvItConfig createFromParcel(Parcel in) {
			return new IngenicoEmvItConfigImpl(in);
		}

		@Override
		public IngenicoEmvItConfig[] newArray(int size) {
			return new IngenicoEmvItConfig[size];
		}
	};

	public String address;
	/**
	 * This is an Integer wrapper, so a missing port stays null; unboxing it into an int throws
	 * NullPointerException.
	 */
	public Integer port;
	public Boolean testMode;
	public Boolean printTicketOnPOS;

	public IngenicoEmvItConfigImpl() {
	}

	/**
	 * Reads address, port, testMode and printTicketOnPOS in the same order writeToParcel writes
	 * them. A new field must go at the same position in both.
	 */
	public IngenicoEmvItConfigImpl(Parcel in) {
		address = (String) in.readValue(String.class.getClassLoader());
		port = (Integer) in.readValue(Integer.class.getClassLoader());
		testMode = (Boolean) in.readValue(Boolean.class.getClassLoader());
		printTicketOnPOS = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(address);
		out.writeValue(port);
		out.writeValue(testMode);
		out.writeValue(printTicketOnPOS);
	}

	/**
	 * The getter and setter of each property carry the same key name and type, so renaming a key
	 * means changing both annotations together.
	 */
	@Override
	@JSONElement(name = "address", type = String.class)
	public String getAddress() {
		return address;
	}

	@Override
	@JSONElement(name = "address", type = String.class)
	public IngenicoEmvItConfig setAddress(String address) {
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
	public IngenicoEmvItConfig setPort(Integer port) {
		this.port = port;
		return this;
	}

	@Override
	@JSONElement(name = "testMode", type = Boolean.class)
	public Boolean getTestMode() {
		return testMode;
	}

	@Override
	@JSONElement(name = "testMode", type = Boolean.class)
	public IngenicoEmvItConfig setTestMode(Boolean testMode) {
		this.testMode = testMode;
		return this;
	}

	@Override
	@JSONElement(name = "printTicketOnPOS", type = Boolean.class)
	public Boolean getPrintTicketOnPOS() {
		return printTicketOnPOS;
	}

	@Override
	@JSONElement(name = "printTicketOnPOS", type = Boolean.class)
	public IngenicoEmvItConfig setPrintTicketOnPOS(Boolean printTicketOnPOS) {
		this.printTicketOnPOS = printTicketOnPOS;
		return this;
	}
}
