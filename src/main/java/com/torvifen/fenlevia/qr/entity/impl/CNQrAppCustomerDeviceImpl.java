/*
 * Extends the shared QR header with a customer id and an app device id; both are parcelled after
 * the header and exposed to the JSON framework through annotated accessors whose setters return
 * this class, so chains keep its type.
 */
package com.torvifen.fenlevia.qr.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import org.daltelin.framework.serialization.JSONElement;

/**
 * QR code that identifies a customer by the device of their app.
 */
public class CNQrAppCustomerDeviceImpl extends CNQrImpl {

	/**
	 * Declared here so unparcelling builds this class and reads its two ids; the inherited CREATOR
	 * would build a plain CNQrImpl.
	 */
	public static final Parcelable.Creator<CNQrAppCustomerDeviceImpl> CREATOR = new Parcelable.Creator<CNQrAppCustomerDeviceImpl>() {
		@Override
		public CNQrAppCustomerDeviceImpl createFromParcel(Parcel source) {
			return new CNQrAppCustomerDeviceImpl(source);
		}

		@Override
		public CNQrAppCustomerDeviceImpl[] newArray(int size) {
			return new CNQrAppCustomerDeviceImpl[size];
		}
	};

	public String idCustomer;
	public String idAppCustomerDevice;

	public CNQrAppCustomerDeviceImpl() {
	}

	/**
	 * super(source) reads type and version first; the two ids then follow in the order
	 * writeToParcel writes them, and null ids survive the round trip.
	 */
	public CNQrAppCustomerDeviceImpl(Parcel source) {
		super(source);
		idCustomer = (String) source.readValue(String.class.getClassLoader());
		idAppCustomerDevice = (String) source.readValue(String.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(idCustomer);
		dest.writeValue(idAppCustomerDevice);
	}

	@JSONElement(bind = "cstm", name = "idCustomer", type = String.class)
	public String getIdCustomer() {
		return idCustomer;
	}

	@JSONElement(bind = "cstm", name = "idCustomer", type = String.class)
	public CNQrAppCustomerDeviceImpl setIdCustomer(String value) {
		this.idCustomer = value;
		return this;
	}

	@JSONElement(bind = "dev", name = "idAppCustomerDevice", type = String.class)
	public String getIdAppCustomerDevice() {
		return idAppCustomerDevice;
	}

	@JSONElement(bind = "dev", name = "idAppCustomerDevice", type = String.class)
	public CNQrAppCustomerDeviceImpl setIdAppCustomerDevice(String value) {
		this.idAppCustomerDevice = value;
		return this;
	}
}
