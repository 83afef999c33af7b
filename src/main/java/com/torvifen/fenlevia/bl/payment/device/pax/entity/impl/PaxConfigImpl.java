/*
 * Keeps the two terminal flags in public Boolean fields. The annotated accessors read and write
 * them as JSON, and writeToParcel with the Parcel constructor copy them through a Parcel. There is
 * no address or port here, unlike the Ingenico config.
 */
package com.torvifen.fenlevia.bl.payment.device.pax.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.payment.device.pax.entity.PaxConfig;

import org.daltelin.framework.serialization.JSONElement;

/**
 * Settings of a PAX card terminal, kept as JSON in the device config: test mode and whether the terminal prints its own receipt.
 */
public class PaxConfigImpl implements PaxConfig {
	public static final Parcelable.Creator<PaxConfig> CREATOR = new Parcelable.Creator<PaxConfig>() {
		@Override
		public PaxConfig createFromParcel(Parcel in) {
			return new PaxConfigImpl(in);
		}

		@Override
		public PaxConfig[] newArray(int size) {
			return new PaxConfig[size];
		}
	};

	/**
	 * Both flags are wrappers and start null. Testing them with Boolean.TRUE.equals treats null as
	 * false without unboxing.
	 */
	public Boolean testMode;
	public Boolean printTicketOnPOS;

	public PaxConfigImpl() {
	}

	/**
	 * Reads testMode and then printTicketOnPOS, matching writeToParcel.
	 */
	public PaxConfigImpl(Parcel in) {
		testMode = (Boolean) in.readValue(Boolean.class.getClassLoader());
		printTicketOnPOS = (Boolean) in.readValue(Boolean.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(testMode);
		out.writeValue(printTicketOnPOS);
	}

	@Override
	@JSONElement(name = "testMode", type = Boolean.class)
	public Boolean getTestMode() {
		return testMode;
	}

	@Override
	@JSONElement(name = "testMode", type = Boolean.class)
	public PaxConfig setTestMode(Boolean testMode) {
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
	public PaxConfig setPrintTicketOnPOS(Boolean printTicketOnPOS) {
		this.printTicketOnPOS = printTicketOnPOS;
		return this;
	}
}
