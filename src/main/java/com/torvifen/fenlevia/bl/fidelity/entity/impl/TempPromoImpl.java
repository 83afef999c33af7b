/*
 * Bundles a pending app promo with the customer device id, the customer id and the remaining
 * quantity. It is read and written through annotated accessor pairs and passed between Android
 * components as a Parcel. All four fields go through Parcel.writeValue, so each may be null. The
 * Parcel constructor must read them in exactly the write order: appCommunication,
 * idCustomerDevice, idCustomer, quantity. Setters return this so a promo can be built in one
 * chain.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.AppCommunication;
import com.torvifen.fenlevia.bl.fidelity.entity.TempPromo;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

/**
 * An app promo scanned from a customer's QR code, waiting to be applied to the bill, with the
 * quantity still usable.
 */
public class TempPromoImpl implements TempPromo {
	public static final Parcelable.Creator<TempPromo> CREATOR = new Parcelable.Creator<TempPromo>() {
		@Override
		public TempPromo createFromParcel(Parcel in) {
			return new TempPromoImpl(in);
		}

		@Override
		public TempPromo[] newArray(int size) {
			return new TempPromo[size];
		}
	};

	public AppCommunication appCommunication;
	public String idCustomerDevice;
	public String idCustomer;
	public BigDecimal quantity;

	public TempPromoImpl() {
	}

	public TempPromoImpl(Parcel in) {
		// The AppCommunicationImpl class loader lets readValue resolve the class name stored with
		// the parcelled communication. Reordering these reads without the same change in
		// writeToParcel would put values into the wrong fields.
		appCommunication = (AppCommunication) in.readValue(AppCommunicationImpl.class.getClassLoader());
		idCustomerDevice = (String) in.readValue(String.class.getClassLoader());
		idCustomer = (String) in.readValue(String.class.getClassLoader());
		// BigDecimal has no dedicated Parcel type, so writeValue stores it as a Serializable and
		// readValue restores it with its scale intact.
		quantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(appCommunication);
		out.writeValue(idCustomerDevice);
		out.writeValue(idCustomer);
		out.writeValue(quantity);
	}

	/**
	 * The annotation gives AppCommunicationImpl as the concrete type for the interface-typed
	 * property.
	 */
	@Override
	@JSONElement(name = "appCommunication", type = AppCommunicationImpl.class)
	public AppCommunication getAppCommunication() {
		return appCommunication;
	}

	@Override
	@JSONElement(name = "appCommunication", type = AppCommunicationImpl.class)
	public TempPromo setAppCommunication(AppCommunication appCommunication) {
		this.appCommunication = appCommunication;
		return this;
	}

	@Override
	@JSONElement(name = "idCustomerDevice", type = String.class)
	public String getIdCustomerDevice() {
		return idCustomerDevice;
	}

	@Override
	@JSONElement(name = "idCustomerDevice", type = String.class)
	public TempPromo setIdCustomerDevice(String idCustomerDevice) {
		this.idCustomerDevice = idCustomerDevice;
		return this;
	}

	@Override
	@JSONElement(name = "idCustomer", type = String.class)
	public String getIdCustomer() {
		return idCustomer;
	}

	@Override
	@JSONElement(name = "idCustomer", type = String.class)
	public TempPromo setIdCustomer(String idCustomer) {
		this.idCustomer = idCustomer;
		return this;
	}

	@Override
	@JSONElement(name = "quantity", type = BigDecimal.class)
	public BigDecimal getQuantity() {
		return quantity;
	}

	@Override
	@JSONElement(name = "quantity", type = BigDecimal.class)
	public TempPromo setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
		return this;
	}
}
