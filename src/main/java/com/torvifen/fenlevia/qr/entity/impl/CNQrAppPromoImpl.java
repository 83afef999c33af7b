/*
 * Implements the app promotion QR on top of CNQrImpl, so a parcel holds type and version first and
 * then the customer, communication, device and promo ids. The getter and setter of each id carry
 * identical JSONElement values, so a bind changed on one must be changed on the other.
 */
package com.torvifen.fenlevia.qr.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.qr.entity.CNQrAppPromo;

import org.daltelin.framework.serialization.JSONElement;

/**
 * QR code of a promotion sent to a customer through the app.
 */
public class CNQrAppPromoImpl extends CNQrImpl implements CNQrAppPromo {

	/**
	 * Typed on the interface, so createFromParcel yields a CNQrAppPromo and newArray a
	 * CNQrAppPromo array rather than an array of this class.
	 */
	public static final Parcelable.Creator<CNQrAppPromo> CREATOR = new Parcelable.Creator<CNQrAppPromo>() {
		@Override
		public CNQrAppPromo createFromParcel(Parcel source) {
			return new CNQrAppPromoImpl(source);
		}

		@Override
		public CNQrAppPromo[] newArray(int size) {
			return new CNQrAppPromo[size];
		}
	};

	/**
	 * Public and mutable, so code can set them directly without going through the setters.
	 */
	public String idCustomer;
	public String idCommunication;
	public String idAppCustomerDevice;
	public String idPromo;

	public CNQrAppPromoImpl() {
	}

	/**
	 * Read order must match writeToParcel exactly: header through super, then customer,
	 * communication, device, promo; swapping two reads would put each id in the other's field.
	 */
	public CNQrAppPromoImpl(Parcel source) {
		super(source);
		idCustomer = (String) source.readValue(String.class.getClassLoader());
		idCommunication = (String) source.readValue(String.class.getClassLoader());
		idAppCustomerDevice = (String) source.readValue(String.class.getClassLoader());
		idPromo = (String) source.readValue(String.class.getClassLoader());
	}

	/**
	 * Writes the header first so a reader of any CNQrImpl kind finds type and version at the start
	 * of the parcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeValue(idCustomer);
		dest.writeValue(idCommunication);
		dest.writeValue(idAppCustomerDevice);
		dest.writeValue(idPromo);
	}

	@JSONElement(bind = "cstm", name = "idCustomer", type = String.class)
	@Override
	public String getIdCustomer() {
		return idCustomer;
	}

	@JSONElement(bind = "cstm", name = "idCustomer", type = String.class)
	@Override
	public CNQrAppPromo setIdCustomer(String value) {
		this.idCustomer = value;
		return this;
	}

	@JSONElement(bind = "comm", name = "idCommunication", type = String.class)
	@Override
	public String getIdCommunication() {
		return idCommunication;
	}

	@JSONElement(bind = "comm", name = "idCommunication", type = String.class)
	@Override
	public CNQrAppPromo setIdCommunication(String value) {
		this.idCommunication = value;
		return this;
	}

	@JSONElement(bind = "dev", name = "idAppCustomerDevice", type = String.class)
	@Override
	public String getIdAppCustomerDevice() {
		return idAppCustomerDevice;
	}

	@JSONElement(bind = "dev", name = "idAppCustomerDevice", type = String.class)
	@Override
	public CNQrAppPromo setIdAppCustomerDevice(String value) {
		this.idAppCustomerDevice = value;
		return this;
	}

	@JSONElement(bind = "promo", name = "idPromo", type = String.class)
	@Override
	public String getIdPromo() {
		return idPromo;
	}

	@JSONElement(bind = "promo", name = "idPromo", type = String.class)
	@Override
	public CNQrAppPromo setIdPromo(String value) {
		this.idPromo = value;
		return this;
	}
}
