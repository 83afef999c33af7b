/*
 * Stores one promo usage in public fields, parcels it for Android through CREATOR, the Parcel
 * constructor and writeToParcel, and maps it to JSON through annotated getter and setter pairs.
 * The Parcel constructor reads promo id, device id and quantity in the order writeToParcel writes
 * them, and changing one order without the other breaks unparceling.
 */
package com.torvifen.fenlevia.bl.fidelity.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.fidelity.entity.PromoUsage;

import java.math.BigDecimal;

import org.daltelin.framework.serialization.JSONElement;

/**
 * How many units of an app promo a customer device used.
 */
public class PromoUsageImpl implements PromoUsage {
	public static final Parcelable.Creator<PromoUsage> CREATOR = new Parcelable.Creator<PromoUsage>() {
		@Override
		public PromoUsage createFromParcel(Parcel in) {
			return new PromoUsageImpl(in);
		}

		@Override
		public PromoUsage[] newArray(int size) {
			return new PromoUsage[size];
		}
	};

	public Long idAppPromo;
	public String idAppCustomerDevice;
	/**
	 * The quantity goes to a Parcel through serialization and to JSON as BigDecimal, so for
	 * example 1.5 units keep their exact value.
	 */
	public BigDecimal quantity;

	public PromoUsageImpl() {
	}

	/**
	 * writeValue writes a null as a typed null, so an unset field comes back null and a partly
	 * filled usage survives parceling unchanged.
	 */
	public PromoUsageImpl(Parcel in) {
		idAppPromo = (Long) in.readValue(Long.class.getClassLoader());
		idAppCustomerDevice = (String) in.readValue(String.class.getClassLoader());
		quantity = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeValue(idAppPromo);
		out.writeValue(idAppCustomerDevice);
		out.writeValue(quantity);
	}

	@Override
	@JSONElement(name = "idAppPromo", type = Long.class)
	public Long getIdAppPromo() {
		return idAppPromo;
	}

	@Override
	@JSONElement(name = "idAppPromo", type = Long.class)
	public PromoUsage setIdAppPromo(Long idAppPromo) {
		this.idAppPromo = idAppPromo;
		return this;
	}

	@Override
	@JSONElement(name = "idAppCustomerDevice", type = String.class)
	public String getIdAppCustomerDevice() {
		return idAppCustomerDevice;
	}

	@Override
	@JSONElement(name = "idAppCustomerDevice", type = String.class)
	public PromoUsage setIdAppCustomerDevice(String idAppCustomerDevice) {
		this.idAppCustomerDevice = idAppCustomerDevice;
		return this;
	}

	@Override
	@JSONElement(name = "quantity", type = BigDecimal.class)
	public BigDecimal getQuantity() {
		return quantity;
	}

	@Override
	@JSONElement(name = "quantity", type = BigDecimal.class)
	public PromoUsage setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
		return this;
	}
}
